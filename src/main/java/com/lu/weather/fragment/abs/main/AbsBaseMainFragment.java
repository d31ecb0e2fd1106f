/*
 * Inflates the main weather layout once, wraps it in a HeaderHolder and a WeatherHeaderPresenter,
 * and lets the presenter create the child city fragments. Later onCreateView calls return the same
 * view after detaching it from any old parent. As a page-change listener it passes the selected
 * index to the presenter, and each resume hides the shared loading dialog.
 */
package com.lu.weather.fragment.abs.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.lu.weather.fragment.abs.AbsBaseFragment;
import com.lu.weatherlib.R;

import app.weather.page.base.WeatherHeaderPresenter;
import app.weather.ui.header.HeaderHolder;
import app.weather.util.WeatherStore;
import app.weather.AppConfig;

@SuppressLint("InflateParams")
public class AbsBaseMainFragment extends AbsBaseFragment implements ViewPager.OnPageChangeListener {
    public HeaderHolder headerHolder;
    public View rootView;
    public WeatherHeaderPresenter pagerController;//代理类

    @Override
    public void loadData() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without a parent, so no layout params from the container are applied.
            rootView = inflater.inflate(R.layout.weather_main_fragment, null);
            // If the list does not reach index currentCityIndex, the index is reset to 0. For
            // example, currentCityIndex 2 with only 2 cities becomes 0.
            if (WeatherStore.getCityList().size() < AppConfig.currentCityIndex + 1) {
                AppConfig.currentCityIndex = 0;
            }
            headerHolder = new HeaderHolder(getActivity(), rootView);

            // Gives the header's view pager a bottom margin of margin_50 in pixels.
            headerHolder.setViewMargins(headerHolder.viewPager,0,0,0,
                    (int) getResources().getDimension(R.dimen.margin_50));
            pagerController = new WeatherHeaderPresenter(getActivity(), headerHolder);
            // The city pages are managed by this fragment's child fragment manager.
            pagerController.initFragments( this, getChildFragmentManager());
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pagerController = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // Forwards the selected page index to the presenter.
        pagerController.setCurrentWeather(i);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public String getPageName()
    {
        // The EventTracker page name depends on whether the locale is Chinese.
        if (WeatherStore.isChineseLocale())
            return  "中文主页";
        else
            return "英文主页";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != AppConfig.loadingDialog) {
            AppConfig.loadingDialog.hide();
        }
    }

}
