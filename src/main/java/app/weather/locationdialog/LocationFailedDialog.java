/*
 * Shows a fixed-width dialog after a location failure. It offers two actions: one opens the
 * location settings and the other opens the system settings, and both dismiss the dialog. onCreate
 * inflates the layout at 284 dp wide and looks up the views. It then picks the message strings
 * from the OS level and device, applies read-mode theme colors, and sizes the text by the current
 * text size setting.
 */
package app.weather.locationdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lu.textsize.TextSizeManager;
import com.lu.weatherlib.R;

import app.device.DensityUtils;
import app.device.DeviceInfoCache;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.support.LocationHelper;
import app.textsize.TextSizeHelper;

public class LocationFailedDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private TextView detailsView;
    private TextView settingsView;
    private View layerView;
    private View contentLayout;

    public LocationFailedDialog(Context context) {

        super(context, R.style.first_dialog_style);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(getContext());
    }

    private void initViews(Context context) {

        ViewGroup view = (ViewGroup) View.inflate(context,
                R.layout.layout_dialog_location_failed, null);

        // 设置弹框尺寸和内容
        int viewWidth = DensityUtils.dip2px(context, 284.0F);
        setContentView(view, new ViewGroup.LayoutParams(viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        layerView = findViewById(R.id.viewLayer);
        contentLayout = findViewById(R.id.ll_all);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        detailsView = (TextView) findViewById(R.id.tv_details);
        settingsView = (TextView) findViewById(R.id.tv_settings);

        // The view lookups above must finish before these steps, since each of them writes to
        // those fields.
        updateText();
        applyStyles();
        applyTextSize();
        bindClicks();
    }

    /**
     * On API 31 and above, it is true for either of two brands. On API 30, it is true only for one
     * brand whose DeviceInfoCache.getBrand value exactly matches a listed string. Every other OS
     * level gives false.
     */
    public final boolean needsPreciseHint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return DensityUtils.isBrand("huawei")
                    || DensityUtils.isBrand("vivo")
                    ;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            if (DensityUtils.isBrand("vivo")) {
                String model = DeviceInfoCache.getInstance().getBrand();
                if (!TextUtils.isEmpty(model)) {
                    if (model.equals("v2190a")
                            || model.equals("v2162a")
                            || model.equals("v2130a")
                            || model.equals("v2163a")
                            || model.equals("v2102a")
                            ) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void updateText() {
        if (needsPreciseHint()) {
            detailsView.setText(R.string.to_enable_precise_location);
            contentView.setText(R.string.location_fail_hint_12);
        } else {
            detailsView.setText(R.string.to_enable_location);
            contentView.setText(R.string.location_fail_hint);
        }
    }

    private void applyStyles() {
        ReadModeViews.setBackgroundResources(
                ReadModeTheme.titleBarBackgroundColor,
                contentLayout
        );
        // The layer is forced visible whatever the layout declares, and then tinted with the
        // theme's layer color.
        layerView.setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(
                ReadModeTheme.layerColor,
                layerView
        );
        ReadModeViews.setTextViewColors(
                ReadModeTheme.textColor,
                titleView
        );
        ReadModeViews.setTextViewColors(
                ReadModeTheme.textAlpha66,
                contentView
        );
    }

    /**
     * Cases exist only for MIDDLE, LARGE and MAX. Any other size keeps the text sizes set in the
     * layout.
     */
    private void applyTextSize() {
        switch (TextSizeManager.currentSize) {
            case MIDDLE:
                TextSizeHelper.applyLarge(titleView);
                TextSizeHelper.applySmall(contentView, detailsView, settingsView);
                break;
            case LARGE:
                TextSizeHelper.applyLarge(titleView);
                TextSizeHelper.applyMedium(contentView, detailsView, settingsView);
                break;
            case MAX:
                TextSizeHelper.applyHuge(titleView);
                TextSizeHelper.applyLarge(contentView, detailsView, settingsView);
                break;
        }
    }

    /**
     * Each action starts its screen first and then dismisses the dialog.
     */
    private void bindClicks() {

        detailsView.setOnClickListener(v -> {
            LocationHelper.openLocationSettings(getContext());
            LocationFailedDialog.this.dismiss();
        });

        settingsView.setOnClickListener(v -> {
            getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
            LocationFailedDialog.this.dismiss();
        });
    }

}
