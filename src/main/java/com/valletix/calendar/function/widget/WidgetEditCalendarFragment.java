/*
 * A page of the widget style editor that must be hosted by WidgetEditCalendarStyleActivity. It
 * shows a preview name, the app name and an action button whose text comes from a settable
 * resource id. Its clicks are passed to the host: showing fragment 1, saving and finishing, or
 * requesting permission. The preview data and the title id can be set before the view exists;
 * onActivityCreated applies them when it binds the views.
 */
package com.valletix.calendar.function.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.lu.calendar.R;

/**
 * 描述：
 * 添加小组件，日历样式设置Fragment
 */
public class WidgetEditCalendarFragment extends Fragment {

    /**
     * Default resource id for the action button. setTitleResId must be called before
     * onActivityCreated to have any effect, because it only stores the value.
     */
    public int titleResId = 2131821620;
    public TextView tvAction;
    public TextView tvPreview;
    public String previewName;
    public int previewNameColor;
    public WidgetEditCalendarStyleActivity editStyleActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131493488, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        editStyleActivity = (WidgetEditCalendarStyleActivity) getActivity();
        // Both title views open the style tab, and each is guarded against fast double taps.
        getView().findViewById(R.id.tv_edit_style_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                showStyleTab();
            }
        });
        getView().findViewById(R.id.tv_edit_style_title_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                showStyleTab();
            }
        });
        getView().findViewById(R.id.tv_edit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                editStyleActivity.saveAndFinish();
            }
        });
        tvAction = getView().findViewById(R.id.tv_widget_edit_permission);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                editStyleActivity.requestPermission();
            }
        });
        tvPreview = getView().findViewById(R.id.tv_widget_preview_name);
        // The title resource is shown on the action button, not on a title view.
        tvAction.setText(titleResId);
        TextView tvAppName = getView().findViewById(R.id.tv_widget_preview_app_name);
        tvAppName.setText(getAppName());

        // The preview is replayed only if a non-empty name was stored earlier through
        // setPreviewData; otherwise tvPreview keeps its layout text.
        if (!TextUtils.isEmpty(previewName)) {
            showPreview(previewName, previewNameColor);
        }
    }

    /**
     * Reads a string resource and, when the old name differs from app_name, replaces the old name
     * inside it. Any exception returns the string unchanged.
     */
    public final String getAppName() {
        String appName = getString(2131820586);

        try {
            String oldName = getString(2131821900);
            String newName = getString(R.string.app_name);
            if (!oldName.equals(newName)) {
                if (appName.contains(oldName)) {
                    appName = appName.replace(oldName, newName);
                }
            }
        } catch (Exception e) {
        }
        return appName;
    }


    /**
     * Call only after onActivityCreated, because tvPreview is null before that.
     */
    public void showPreview(String name, int nameColor) {
        tvPreview.setText(name);
        tvPreview.setTextColor(nameColor);
    }

    /**
     * Only stores the values and does not touch the views. They are applied in onActivityCreated,
     * or they need a later showPreview call.
     */
    public void setPreviewData(String name, int nameColor) {
        this.previewName = name;
        this.previewNameColor = nameColor;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void onNameSelected(@Nullable String name) {

    }

    public final void showStyleTab() {
        // Passes index 1 to the host's showFragment.
        editStyleActivity.showFragment(1);
    }
}
