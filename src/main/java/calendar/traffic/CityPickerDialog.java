/*
 * Dialog for choosing a city from a wheel and reporting the choice as a TrafficBean. loadCities
 * starts a presenter load whose result reaches onTrafficList; that method fills cities and
 * cityNames, reinitialises an existing wheel and shows the dialog only on the main activity's
 * calendar tab. onCreate inflates the layout, centers the window and builds the wheel; wheel
 * changes come back through onText and update selectedCity. Confirm dismisses the dialog, then
 * confirmSelection looks up the city id, saves the name in TrafficCityStore and passes the bean to
 * the listener.
 */
package calendar.traffic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.function.MainActivity;
import com.valletix.calendar.function.traffic.CityPicker;
import com.valletix.calendar.function.traffic.TrafficBean;
import com.valletix.calendar.function.traffic.presenter.TrafficCityListPresenter;
import com.lu.base.BaseApplication;
import com.lu.calendar.R;

import java.util.ArrayList;

import app.core.stats.event.EventTracker;
import app.device.Logger;
import app.core.sdk.UserSession;
import app.traffic.callback.TextCallback;
import app.traffic.callback.TrafficCallback;
import app.traffic.listener.TrafficListCallback;

public class CityPickerDialog extends Dialog implements TextCallback, TrafficListCallback {
    public Context context;
    public TrafficCityListPresenter presenter;
    /**
     * The last list from onTrafficList; confirmSelection reads it to look up the id of the chosen
     * name.
     */
    public ArrayList<TrafficBean> cities;

    public CityPicker picker;
    public FrameLayout pickerContainer; // 滚轮布局，以备后期重刷数据
    public TextView confirmButton; // 确定
    public TextView cancelButton; // 取消
    public TrafficCallback listener;
    public String selectedCity; // 当前选中的城市名
    public String[] cityNames;  // 城市名列表
    /**
     * Set only in onText when the wheel reports a different name, and not cleared anywhere in this
     * class.
     */
    public boolean cityChanged;

    public CityPickerDialog(Context context) {
        super(context, 2131886829);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493103);

        // initViews must run before refreshPicker, because refreshPicker adds the wheel to
        // pickerContainer, which initViews assigns.
        initViews();
        // 初始化加载时重刷滚轮
        setWindowGravity();
        refreshPicker();
    }


    public final void setWindowGravity() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    public final void initViews() {
        TextView titleView = findViewById(R.id.title);
        pickerContainer = findViewById(R.id.picker);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setTextColor(getContext().getResources().getColor(2131099950));
        bindClicks();
    }


    public final void bindClicks() {
        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * Registers this dialog as the wheel's change listener, so scrolling reaches onText, and seeds
     * the wheel with the current selectedCity and cityNames.
     */
    public final CityPicker createPicker() {
        picker = new CityPicker(getContext());
        // 记录更改
        picker.setOnChangeLisener(this);
        picker.initWheel(selectedCity, cityNames);
        return picker;
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * The dialog is dismissed first; confirmSelection only reads fields, which stay set after
     * dismissal.
     */
    private void onConfirmClicked(View v) {
        dismiss();
        // 确定时选中城市
        confirmSelection();
    }


    @Override
    public void onText(String text) {
        // Empty or unchanged names are ignored, so cityChanged becomes true only on a real change.
        if (!TextUtils.isEmpty(text) && !text.equals(selectedCity)) {
            selectedCity = text;
            cityChanged = true;
        }
    }

    @Override
    public void onTrafficList(ArrayList<TrafficBean> list) {
        // A null list is treated as a failed load and only shows the toast; the previous cities
        // are kept.
        if (list != null) {
            if (cities == null) {
                cities = new ArrayList<>();
            }
            cities.clear();
            cities.addAll(list);
            // cityNames holds the names in the same order as cities.
            cityNames = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                cityNames[i] = list.get(i).getCityName();
            }
            // 已创建的滚轮按新列表重刷
            if (picker != null) {
                picker.initWheel(selectedCity, cityNames);
            }

            // 仅当前处于主页日历页时显示
            if (MainActivity.class.getName().equals(UserSession.currentActivityName) && "CALENDER_TABLE".equals(UserSession.currentTab)) {
                show();
            }
        } else {
            Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The presenter is created on the first call and reused; each load answers through
     * onTrafficList.
     */
    public void loadCities(FragmentActivity activity) {
        if (presenter == null) {
            presenter = new TrafficCityListPresenter(this, activity);
        }
        presenter.loadCities();
    }

    // 清空容器后重建滚轮
    public final void refreshPicker() {
        int count = pickerContainer.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                pickerContainer.removeViewAt(i);
            }
        }

        picker = createPicker();
        pickerContainer.addView(picker);
    }

    public void setListener(TrafficCallback listener) {
        this.listener = listener;
    }

    /**
     * Sets the name without touching cityChanged, so a selection made in code does not trigger the
     * change event on confirm.
     */
    public void selectCity(String cityName) {
        selectedCity = cityName;
        if (picker != null) {
            picker.initWheel(cityName, cityNames);
        }
    }

    /**
     * Does nothing without a listener. The city id stays unset when no entry in cities has the
     * chosen name.
     */
    public final void confirmSelection() {
        if (listener != null) {
            TrafficBean city = new TrafficBean();
            city.setCityName(selectedCity);
            if (BaseApplication.isSdkInitialized()) {
                Logger.i("尾号限行 选择城市：" + selectedCity);
            }

            // The loop does not stop at a match, so the last entry with that name supplies the id.
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).getCityName().equals(selectedCity)) {
                    city.setCityId(cities.get(i).getCityId());
                }
            }

            // The name is saved before the listener runs, so the listener can read the new choice
            // from TrafficCityStore.
            TrafficCityStore.getInstance().setCityName(selectedCity);
            this.listener.onTraffic(city);
            if (cityChanged) {
                // 统计用户更改限号城市
                EventTracker.onEvent(MyApplication.getInstance(), "Home_Restriction_City");
            }
        }
    }
}
