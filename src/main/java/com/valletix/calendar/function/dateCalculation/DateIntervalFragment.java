/*
 * Lets the user pick a start date and an end date, then asks DateIntervalPresenter to work out the
 * interval between them. Both dates start as today, and each is changed through pickDate on its
 * own TextView. The query passes both texts to the presenter. The presenter answers through one of
 * two EventListener callbacks. onEvent shows a two-part result in resultLayout, and onScreen shows
 * a single text in resultText and logs a tracking event. Each callback hides the other's view, so
 * only one kind of result is visible at a time.
 */
package com.valletix.calendar.function.dateCalculation;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.dateCalculation.presenter.DateIntervalPresenter;
import com.valletix.calendar.utils.DateStyle;
import com.valletix.widget.datepicker.bean.DateType;

import java.util.Date;

import app.analytics.EventListener;
import app.calendar.DateUtils;
import app.picker.dialog.SingleDatePickerDialog;
import app.core.stats.event.EventTracker;

/**
 * 日期间隔
 */
public class DateIntervalFragment extends BaseFragment implements View.OnClickListener, EventListener {
    public ConstraintLayout startDateLayout;  //起始日期
    public ConstraintLayout endDateLayout;  //结束日期
    public TextView startDateText;  //起始日期的时间
    public TextView endDateText;  //结束时间
    public TextView resultText;  //查询结果的时间间隔
    /**
     * Created in initView with this fragment passed for both arguments. The results come back
     * through onEvent and onScreen.
     */
    public DateIntervalPresenter presenter;
    public ConstraintLayout resultLayout;   //查询结果的布局
    public TextView firstResultText;  //第一个结果显示
    public TextView secondResultText;  //第二个结果显示

    @Override
    public int getLayoutId() {
        return R.layout.fragment_date_interval;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        startDateLayout = findView(root,R.id.layout_start_date);
        endDateLayout = findView(root,R.id.layout_end_date);
        startDateText = findView(root,R.id.text_start_date);
        endDateText  = findView(root,R.id.text_end_date);
        // Both texts use the YYYY_MM_DD_CN style, which pickDate parses back and the presenter
        // receives as raw strings.
        String today = DateUtils.todayWithPattern(DateStyle.YYYY_MM_DD_CN.getValue());
        startDateText.setText(today);
        endDateText.setText(today);
        ((TextView) findView(root,R.id.button_query)).setOnClickListener(this);
        resultText = findView(root,R.id.text_date_interval_result);
        resultLayout = findView(root,R.id.layout_date_interval_result);
        firstResultText = findView(root, R.id.text_date_interval_first_date);
        secondResultText = findView(root,R.id.text_date_interval_second_date);
        presenter = new DateIntervalPresenter(this,this);
    }

    @Override
    public String getPageName() {
        return "日期间隔";
    }

    /**
     * 选择日期
     */
    public final void pickDate(final TextView showResultTextView) {
        SingleDatePickerDialog dialog = new SingleDatePickerDialog(getActivity());
        dialog.setTitle(getResources().getString(R.string.choose_day));
        dialog.setDescVisible(false);
        dialog.setDateType(DateType.TYPE_YMD);
        dialog.setDate(DateUtils.parseWithStyle(showResultTextView.getText().toString(), DateStyle.YYYY_MM_DD_CN));
        dialog.setChangeListener(null);
        // The submit listener ignores its argument and writes today's date.
        dialog.setSubmitListener(date -> showResultTextView.setText(DateUtils.formatOrEmpty(new Date(System.currentTimeMillis()), DateStyle.YYYY_MM_DD_CN.getValue())));
        dialog.setConfirmListener(date -> showResultTextView.setText(DateUtils.formatOrEmpty(date, DateStyle.YYYY_MM_DD_CN.getValue())));
        dialog.show();
    }


    /**
     * Shows the two-part result and hides the single-line result.
     */
    @Override
    public void onEvent(String key, String value) {
        resultText.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        firstResultText.setText(key);
        secondResultText.setText(value);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_start_date: //第一个日期
                pickDate(startDateText);
                break;
            case R.id.layout_end_date:  //结束时间
                pickDate(endDateText);
                break;
            case R.id.button_query:  //查询
                // Passes the two texts as they are shown. The presenter does the parsing and the
                // arithmetic.
                presenter.showInterval(startDateText.getText().toString(),endDateText.getText().toString());
                break;
        }
    }

    /**
     * Shows the single-line result and hides the two-part layout. The tracked label wraps the
     * string as "间隔…天".
     */
    @Override
    public void onScreen(String date) {
        resultLayout.setVisibility(View.GONE);
        resultText.setVisibility(View.VISIBLE);
        resultText.setText(date);
        EventTracker.onEvent(MyApplication.getInstance(), "DateCalculation_Query", "Interval", "间隔" + date + "天");
    }
}
