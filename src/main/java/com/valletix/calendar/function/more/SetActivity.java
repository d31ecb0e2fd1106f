/*
 * Serves as the app's settings menu: one onClick switch routes each row's tap to another screen,
 * an in-app web page, an update check or a rating prompt, and logs analytics events for some rows.
 * initView binds the views, initListener wires them, and onResume shows or hides the debug row
 * according to AppConfig.debugMode. All web pages open through openUrl in the same web activity,
 * with the is_hide_ad extra set to true.
 */
package com.valletix.calendar.function.more;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.function.more.feedback.FeedbackActivity;
import com.valletix.frame.KActivity;
import com.lu.recommendapp.activity.WebActivity;

import app.core.AppConfig;
import app.module.update.util.ErrorHandler;
import app.core.stats.event.EventTracker;
import app.support.RatingHelper;
import app.device.DisplayUtils;
import app.ads.config.AppHelper;

public class SetActivity extends KActivity implements View.OnClickListener {

    public BaseTitleBar titleBar;
    public TextView calendarSetText;
    public TextView updateText;
    public TextView feedbackText;
    public TextView privacyAgreementText;
    public TextView commonServiceText;
    public TextView thirdPartyText;
    public TextView aboutText;
    public TextView notificationText;
    public TextView adSetText;
    public TextView debugText;
    public TextView appCollectionText;

    @Override
    public void initAd() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The title bar's back button goes through backListener, which just finishes, while every
        // row shares this activity as its listener, so all row taps pass the fast-click check in
        // onClick.
        titleBar.setOnBackClickListener(backListener);
        calendarSetText.setOnClickListener(this);
        updateText.setOnClickListener(this);
        feedbackText.setOnClickListener(this);
        privacyAgreementText.setOnClickListener(this);
        commonServiceText.setOnClickListener(this);
        appCollectionText.setOnClickListener(this);
        thirdPartyText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        notificationText.setOnClickListener(this);
        adSetText.setOnClickListener(this);
        // These two rows have no fields; they are looked up here only to attach the listener, and
        // onClick tells them apart by id.
        findViewById(R.id.deviceInfoText).setOnClickListener(this);
        findViewById(R.id.recordText).setOnClickListener(this);
    }

    public BaseTitleBar.BackClickListener backListener = new BaseTitleBar.BackClickListener() {

        @Override
        public void onBack() {
            finish();
        }
    };

    @Override
    public void initView() {

        customStatusBar = true;
        DisplayUtils.setStatusBar(this, getResources().getColor(
                2131099958), 1);

        titleBar = (BaseTitleBar) findView(R.id.titleBar);
        calendarSetText = (TextView) findViewById(R.id.calendarSetText);
        updateText = (TextView) findViewById(R.id.updateText);
        feedbackText = (TextView) findViewById(R.id.feedbackText);
        debugText = (TextView) findViewById(R.id.debugText);
        privacyAgreementText = (TextView) findViewById(R.id.privacyAgreementText);
        commonServiceText = (TextView) findViewById(R.id.commonServiceText);
        appCollectionText = (TextView) findViewById(R.id.appCollectionText);
        thirdPartyText = (TextView) findViewById(R.id.thirdPartyText);
        aboutText = (TextView) findViewById(R.id.aboutText);
        adSetText = (TextView) findViewById(R.id.adSetText);
        titleBar.setVisibleBack(View.VISIBLE);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(2131821764);

        notificationText = (TextView) findViewById(R.id.notificationText);

        // The registered number from the application instance is inserted into a format string
        // resource and shown in the registeredNumText view.
        String recordText = String.format(getString(2131821965), MyApplication.getInstance().getRegisteredNumber());
        ((TextView) findView(R.id.registeredNumText)).setText(recordText);
    }

    @Override
    public int getLayoutId() {

        return 2131492943;
    }

    @Override
    public String getPageName() {
        return "SetActivity";
    }

    @Override
    public void onClick(View view) {
        // A second tap within the fast-click window is dropped, so a double tap cannot open two
        // screens.
        if (FastClickUtil.isFastDoubleClick()) {

            return;
        }

        // Rows are matched by view id; any id not listed falls through to default, and nothing
        // happens.
        switch (view.getId()) {
            case R.id.calendarSetText:
                startActivity(new Intent(SetActivity.this,
                        CalendarSetActivity.class));

                EventTracker.onEvent(MyApplication.getContext(), "Set_CalendarSet");

                break;
            case R.id.updateText:
                AppHelper.trackEvent("More_Set_Update");

                ErrorHandler.checkUpdate(this, SetActivity.class.getName(),
                        getString(com.lu.calendar.R.string.app_name),
                        2131231647, true);
                break;
            case R.id.feedbackText:
                FeedbackActivity.launch(this);
                break;
            case R.id.privacyAgreementText:
                AppHelper.trackEvent("More_Set_PrivacyAgreement");

                // The privacy, common-service, third-party and filing-record pages all open
                // through openUrl; only some of these rows log an event.
                openUrl("https://www.app-vendor.example/page_news/protocol/privacy_calendar.html");
                break;
            case R.id.commonServiceText:

                openUrl("https://www.app-vendor.example/page_news/protocol/common_service.jsp?appName=calendar_common");
                break;
            case R.id.appCollectionText:

                startActivity(new Intent(this, AppCollectionInfoActivity.class));
                break;
            case R.id.thirdPartyText:

                openUrl("https://www.app-vendor.example/page_ashionweather/protocol/partners_info.html");

                EventTracker.onEvent(MyApplication.getContext(), "More_Set_ThirdParty");

                break;
            case R.id.aboutText:
                // The about row asks RatingHelper for a rating prompt instead of opening a
                // separate screen.
                RatingHelper.requestRating(this);
                break;
            case R.id.notificationText:
                startActivity(new Intent(this, NotificationSetActivity.class));
                break;
            case R.id.adSetText:
                startActivity(new Intent(this, AdSetActivity.class));
                break;
            case R.id.recordText:
                openUrl("https://beian.miit.gov.cn/");
                break;

            case R.id.deviceInfoText:

                // The device-permission row opens PrivacySetActivity and logs its own event after
                // starting it.
                startActivity(new Intent(this, PrivacySetActivity.class));

                EventTracker.onEvent(MyApplication.getContext(), "More_Set_DevicePermissions");

                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so a change to AppConfig.debugMode made on another screen
        // shows when the user returns.
        refreshDebugVisibility();
    }

    public final void openUrl(String url) {

        Intent intent = new Intent(SetActivity.this, WebActivity.class);
        // The target page travels in the "URL" extra, and is_hide_ad is true for every page opened
        // from here.
        intent.putExtra("URL", url);
        intent.putExtra("is_hide_ad", true);
        startActivity(intent);
    }

    public final void refreshDebugVisibility() {

        // findViewById gives null when the layout has no debugText view; in that case the
        // visibility is left untouched.
        if (debugText == null) {

            return;
        }

        if (AppConfig.debugMode) {

            debugText.setVisibility(View.VISIBLE);

        } else {

            debugText.setVisibility(View.GONE);
        }
    }
}
