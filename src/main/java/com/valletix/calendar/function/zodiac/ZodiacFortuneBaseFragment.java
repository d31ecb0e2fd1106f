/*
 * Shared base for the three fortune tabs: initView binds the fortune layout's text views and seeds
 * zodiacData from ZodiacManager's selected zodiac. Subclasses decide when to load and which
 * presenter to use, then hand the returned bean to updateFortune, which writes each text field on
 * the UI thread.
 */
package com.valletix.calendar.function.zodiac;

import android.view.View;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.zodiac.ZodiacDataBean;

import app.zodiac.ui.ZodiacManager;

public abstract class ZodiacFortuneBaseFragment extends BaseFragment {

    public TextView scriptView;
    public TextView yiView;
    public TextView jiView;
    public TextView comprehensiveView;
    public TextView careerView;
    public TextView loveView;
    public TextView healthView;

    /**
     * Starts as the selected zodiac read from ZodiacManager in initView. Subclasses overwrite it
     * when the activity posts a change and again when a presenter returns its result.
     */
    public ZodiacDataBean zodiacData;

    @Override
    public void loadData() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        scriptView = (TextView) findView(view, R.id.tv_his);
        yiView = (TextView) findView(view, R.id.tv_yi);
        jiView = (TextView) findView(view, R.id.tv_ji);

        comprehensiveView = (TextView) findView(view, R.id.tv_zonghe);
        careerView = (TextView) findView(view, R.id.tv_shiye);
        loveView = (TextView) findView(view, R.id.tv_aiqing);
        healthView = (TextView) findView(view, R.id.tv_jiankang);

        zodiacData = ZodiacManager.getInstance().getSelectedZodiac();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zodiac_fortune;
    }

    @Override
    public String getPageName() {
        return null;
    }


    /**
     * Runs on the UI thread through the host activity, so a presenter can call back from any
     * thread before the views are touched. A null bean leaves every view unchanged. Each view is
     * null-checked because the call may arrive before initView has bound it.
     */
    public void updateFortune(final ZodiacDataBean bean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean != null) {
                    if (scriptView != null) {
                        // The script line is shown wrapped in literal double quotes.
                        scriptView.setText("\""+bean.getScript()+"\"");
                    }
                    if (yiView != null) {
                        yiView.setText(bean.getYi());
                    }
                    if (jiView != null) {
                        jiView.setText(bean.getJi());
                    }

                    if (comprehensiveView != null) {
                        comprehensiveView.setText(bean.getComprehensiveFortune());
                    }
                    if (careerView != null) {
                        careerView.setText(bean.getCareerFortune());
                    }
                    if (loveView != null) {
                        loveView.setText(bean.getLoveFortune());
                    }
                    if (healthView != null) {
                        healthView.setText(bean.getHealthFortune());
                    }
                }
            }
        });
    }
}
