/*
 * Lets the user choose a city for weather in one of four ways: tapping a grid of preset cities,
 * locating the device, filtering a local city list while typing, or, outside the Chinese locale
 * only, searching online. Every path ends in a WeatherFetchTask. That task reports back to this
 * activity's onSuccess or onFailure, which hide the progress overlay and then open the main
 * weather screen or ask for location permission. The search text decides which of the grid, the
 * result list and the empty view is shown, and cityList holds the rows the list displays. A static
 * LocationCallback set from outside is notified after a successful fetch.
 */
package com.lu.weather.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.sdk.activity.WeatherMainAct;
import com.lu.weatherlib.R;

import track.page.stats.PageTracker;

import java.util.List;

import app.device.LocaleUtils;
import app.support.LocationHelper;
import app.weather.AppConfig;
import app.weather.adapter.CityGridAdapter;
import app.weather.adapter.CityListAdapter;
import app.weather.city.CityDatabase;
import app.weather.locate.LocationCache;
import app.weather.task.WeatherFetchTask;
import app.weather.util.WeatherStore;
import app.core.net.state.NetworkUtils;
import app.locator.LocationListener;

public class AddCityActivity extends BaseListActivity implements PageTracker.PageSource, WeatherFetchTask.WeatherCallback {
    public GridView gridView;
    public CityGridAdapter gridAdapter;
    public View gridLayout;
    public View noContentLayout;
    /**
     * True when the launching intent carries isFromShortCut; with no saved city it makes onCreate
     * start locating instead of showing a hint.
     */
    public boolean fromShortCut;
    public ImageButton deleteButton;
    public EditText searchEditText;
    public ImageButton searchButton;
    public View listLayout;

    /**
     * Rows of the search result list. It is replaced on each text change by the local database
     * search and is null while the box is empty; onListItemClick indexes into it by row position.
     */
    public List<CityInfo> cityList;
    public CityListAdapter cityAdapter;
    public RelativeLayout progressLayout;
    /**
     * Static, so one callback is shared by every instance of this activity; set through
     * setLocationCallback and fired after each fetch that returns data.
     */
    public static LocationCallback locationCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_add_city);

        Intent intent = getIntent();
        if (intent != null) {
            fromShortCut = intent.getBooleanExtra("isFromShortCut", false);
        }

        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 输入框
        searchEditText = (EditText) findViewById(R.id.searchEditText);
        searchEditText.setOnFocusChangeListener(focusListener);
        deleteButton = (ImageButton) findViewById(R.id.textDeleteButton);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires textWatcher, which applies the same visibilities;
                // these calls set them directly as well.
                deleteButton.setVisibility(View.GONE);
                searchEditText.setText("");

                gridLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                noContentLayout.setVisibility(View.GONE);
            }
        });

        // 列表
        listLayout = findViewById(R.id.listLinearLayout);
        listLayout.setVisibility(View.GONE);
        cityAdapter = new CityListAdapter(this);
        setListAdapter(cityAdapter);
        searchEditText.addTextChangedListener(textWatcher);

        // 网格布局
        gridLayout = findViewById(R.id.gridLinearLayout);
        gridLayout.setVisibility(View.VISIBLE);
        gridView = (GridView) findViewById(R.id.gridView);
        // Outside the Chinese locale the grid drops to two columns; otherwise the column count
        // from the layout is kept.
        if (!LocaleUtils.isChinese()) {
            gridView.setNumColumns(2);
        }
        gridAdapter = new CityGridAdapter(this);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 网络不给力
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), getString(R.string.start_network_setvice_message),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // 定位
                if (position == 0) {
                    locateFromGrid(AddCityActivity.this);
                    return;
                }

                CityInfo cityInfo = WeatherStore.getCityInfoList(AddCityActivity.this).get(position - 1);
                // A null preset entry shows the slow-network toast instead of starting a fetch.
                if (cityInfo != null) {
                    new WeatherFetchTask(AddCityActivity.this, cityInfo, AddCityActivity.this).execute();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.loading_network_slow),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 搜索按钮
        searchButton = (ImageButton) findViewById(R.id.searchBtnLayout);
        searchButton.setOnClickListener(new SearchClickListener(this));

        noContentLayout = findViewById(R.id.noContentLayout);
        noContentLayout.setVisibility(View.GONE);

        progressLayout = (RelativeLayout) findViewById(R.id.rl_addcity_progressbar);
        // Returning true consumes every touch on the progress overlay, so while it is visible taps
        // do not reach the views beneath it.
        progressLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // With no saved city, a shortcut launch goes straight to locating; any other launch only
        // shows a hint.
        if (WeatherStore.getCityList().size() == 0) {
            if (fromShortCut) {
                startLocating();
            } else {
                Toast.makeText(this, R.string.toast_city_null, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 网格布局中的定位城市
     */
    public static void locateFromGrid(AddCityActivity addCityActivity) {
        addCityActivity.startLocating();
    }

    /**
     * 监听输入框焦点变化
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                InputMethodManager inputManager = (InputMethodManager) AddCityActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(searchEditText.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                searchEditText.setSelection(0, searchEditText.getText().length());
            }
        }
    };

    /**
     * 监听输入框的变化
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = searchEditText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                deleteButton.setVisibility(View.GONE);
                cityList = null;
                gridLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                noContentLayout.setVisibility(View.GONE);
            } else {
                deleteButton.setVisibility(View.VISIBLE);
                cityList = CityDatabase.getInstance(AddCityActivity.this).searchCities(text);

                gridLayout.setVisibility(View.GONE);
                if (cityList != null && cityList.size() > 0) {
                    listLayout.setVisibility(View.VISIBLE);
                    noContentLayout.setVisibility(View.GONE);
                } else {
                    // With no local match, the empty view appears only in the Chinese locale;
                    // elsewhere both list and empty view stay hidden, and the search button's
                    // online lookup, which only runs outside that locale, is the next step.
                    if (WeatherStore.isChineseLocale()) {
                        listLayout.setVisibility(View.GONE);
                        noContentLayout.setVisibility(View.VISIBLE);
                    } else {
                        listLayout.setVisibility(View.GONE);
                        noContentLayout.setVisibility(View.GONE);
                    }
                }
            }

            // The adapter is always handed the current cityList, null included, so list rows and
            // cityList indices stay in step.
            cityAdapter.setCities(cityList);
            cityAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Clearing non-blank search text fires textWatcher, which restores the grid; the grid adapter
     * is refreshed on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 清空之前的搜索结果
        if (!TextUtils.equals(searchEditText.getText().toString().trim(), "")) {
            searchEditText.setText("");
        }

        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the keyboard first, then refuses to leave while no city is saved, so the user stays
     * here until one is added.
     */
    @Override
    public void onBackPressed() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive(searchEditText)) {
            inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }

        if (WeatherStore.getCityList().size() == 0) {
            Toast.makeText(this, R.string.toast_city_null, Toast.LENGTH_SHORT).show();
            return;
        }

        super.onBackPressed();
    }

    /**
     * position indexes cityList, which textWatcher keeps matched to the adapter's rows.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        CityInfo cityInfo = cityList.get(position);
        new WeatherFetchTask(this, cityInfo, this).execute();
    }

    @Override
    public String getPageTitle() {
        return "添加城市页面";
    }

    /**
     * Hides the overlay for any result. A null WeatherInfo stops there; data opens the main
     * weather screen, passing on the umUrl and umUrlTitle extras this activity was started with,
     * then notifies the shared callback.
     */
    @Override
    public void onSuccess(WeatherInfo weatherInfo) {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }

        if (weatherInfo != null) {
            Intent intent = new Intent(this, WeatherMainAct.class);
            Intent originIntent = getIntent();
            if (null != originIntent) {
                intent.putExtra("umUrl", originIntent.getStringExtra("umUrl"));
                intent.putExtra("umUrlTitle", originIntent.getStringExtra("umUrlTitle"));
            }
            startActivity(intent);
            if (locationCallback != null) {
                locationCallback.onLocationReady();
            }
        }
    }

    /**
     * A failed fetch hides the overlay and then asks for coarse location permission through
     * LocationHelper with the location prompt strings.
     */
    @Override
    public void onFailure() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }

        LocationHelper.requestPermission(this, R.string.permission_location_title,
                R.string.permission_location_content,
                R.string.permission_location_btn,
                R.string.permission_location_toast,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Only request code 50 is handled: when the first permission in the result is granted,
     * locating starts again; a denial or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 50:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startLocating();
                }
                break;
        }
    }

    /**
     * Handles the search button. It reads the trimmed text into searchText, which the worker
     * thread reads later, and starts an online lookup only when the text is non-empty, the network
     * is up and the locale is not Chinese.
     */
    public static class SearchClickListener implements View.OnClickListener {
        /**
         * 查询的输入框
         */
        public String searchText;
        public final AddCityActivity activity;

        SearchClickListener(AddCityActivity addCityActivity) {
            this.activity = addCityActivity;
        }

        @Override
        public void onClick(View v) {
            boolean empty;
            try {
                searchText = activity.searchEditText.getText().toString().trim();
                empty = TextUtils.isEmpty(searchText);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (empty) {
                return;
            }

            // 网络不给力
            if (!NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.start_network_setvice_message),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (WeatherStore.isChineseLocale()) {
                return;
            }
            // Hides the local result list before the online request starts.
            activity.listLayout.setVisibility(View.GONE);

            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.widget_requesting_data),
                    Toast.LENGTH_SHORT).show();
            // The online lookup runs on a new plain thread, off the UI thread.
            new Thread(new SearchWorkerRunnable(this)).start();
        }
    }

    /**
     * Queries cities online with the listener's searchText and fetches weather for the first match
     * only; a null or empty result goes back to the UI thread as a SlowNetworkToastRunnable.
     */
    public static class SearchWorkerRunnable implements Runnable {
        public final SearchClickListener clickListener;

        SearchWorkerRunnable(SearchClickListener searchClickListener) {
            this.clickListener = searchClickListener;
        }

        @Override
        public void run() {
            List<CityInfo> cityInfoList = CityDatabase.searchCitiesOnline(
                    clickListener.activity.getApplicationContext(), clickListener.searchText, false);
            if ((null != cityInfoList) && (cityInfoList.size() > 0)) {
                CityInfo cityInfo = cityInfoList.get(0);
                new WeatherFetchTask(clickListener.activity, cityInfo, clickListener.activity).execute();
            } else {
                // Views and toasts are updated on the UI thread, so the no-result path is posted
                // there.
                clickListener.activity.runOnUiThread(new SlowNetworkToastRunnable(this));
            }
        }
    }

    /**
     * Shows the empty view and a slow-network toast when the online search found nothing.
     */
    public static class SlowNetworkToastRunnable implements Runnable {
        public final SearchWorkerRunnable workerRunnable;

        SlowNetworkToastRunnable(SearchWorkerRunnable workerRunnable) {
            this.workerRunnable = workerRunnable;
        }

        @Override
        public void run() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && Looper.myLooper() != Looper.getMainLooper()) {
                Looper.loop();
            }
            workerRunnable.clickListener.activity.noContentLayout.setVisibility(View.VISIBLE);
            Toast.makeText(workerRunnable.clickListener.activity.getApplicationContext(),
                    workerRunnable.clickListener.activity.getString(R.string.loading_network_slow),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 开始定位并显示加载进度条
     */
    public final void startLocating() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }

        LocationCache.getInstance().locate(new LocationListener() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                LocationCache.getInstance().saveLocation(aMapLocation);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LocationCache.getInstance().resolveCity(aMapLocation);

                        // 请求天气
                        new WeatherFetchTask(AddCityActivity.this, AppConfig.currentCity, AddCityActivity.this).execute();
                    }
                }).start();
            }

            @Override
            public void onFailure(int errorCode, AMapLocation aMapLocation) {
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.GONE);
                }
                LocationHelper.requestPermission(AddCityActivity.this, R.string.permission_location_title,
                        R.string.permission_location_content,
                        R.string.permission_location_btn,
                        R.string.permission_location_toast,
                        Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }, false);
    }

    /**
     * 定位成功之后的回调
     */
    public interface LocationCallback {
        void onLocationReady();
    }

    /**
     * Replaces the single shared callback; passing null stops the notification.
     */
    public static void setLocationCallback(LocationCallback locationCallback) {
        AddCityActivity.locationCallback = locationCallback;
    }
}
