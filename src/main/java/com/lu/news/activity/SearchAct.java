/*
 * Runs the search screen, where typed text is turned into live suggestions and a chosen query is
 * opened in a detail activity. The TextWatcher hands trimmed input to a DelayedTextDispatcher,
 * which later calls onDelayedText, then fetchSuggestions, an OkHttp request, searchCallback, and
 * finally applySuggestions on the UI thread. A suggestion, history or hot-word tap, or the search
 * button, ends in search, which fills the URL template and calls openDetail. The shared flag
 * searchEnabled gates the watcher while code writes into the input itself. History is reloaded
 * from SearchHistory in onResume and saved in onPause, while hot words come from a HotSearch cache
 * refreshed over the network; two receivers react to connectivity and to theme or text-size
 * broadcasts.
 */
package com.lu.news.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lu.autoupdate.ApplicationType;
import com.lu.news.NewsDetailActivity;
import com.lu.news.R;
import com.lu.news.VideoNewsDetailActivity;
import com.lu.readmode.ReadModeManager;
import com.lu.recommendapp.activity.base.BaseActivity;
import com.lu.recommendapp.view.MyGridView;
import com.lu.textsize.TextSizeManager;
import com.lu.view.CustomWebView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.core.AppConfig;
import app.config.mode.AdSwitch;
import app.core.stats.event.EventTracker;
import ad.params.AdParamFactory;
import app.net.OkHttpHelper;
import app.core.net.state.NetworkUtils;
import app.readmode.ThemeColors;
import app.search.cache.HotSearch;
import app.search.cache.SearchHistory;
import app.news.helper.NewsUtils;
import lib.core.news.helper.NewsWebHelper;
import app.news.helper.SearchUrlBuilder;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;
import ad.promo.DelayedTextDispatcher;
import app.device.DisplayUtils;
import app.device.DensityUtils;
import app.device.LocaleUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({ "deprecation", "unchecked" })
public class SearchAct extends BaseActivity implements View.OnClickListener, DelayedTextDispatcher.TextCallback {

    // Upper bound on hot-word grid cells; with 30 cached words HotWordAdapter.getCount reports 24,
    // so the rest are never shown.
    private static final int HOT_WORD_LIMIT = 24;

    // Row width of the history grid. HistoryAdapter.getCount pads an odd-sized list with one blank
    // cell so the last row is full, e.g. 3 entries give 4 cells.
    private static final int GRID_VIEW_MIN_COUNT = 2;

    // Read from the "url" and "title" extras; a non-empty initialUrl makes initListener prefill
    // the input and show the keyboard.
    public String initialUrl = null;
    public String initialTitle = null;

    // Gate for the TextWatcher: while false, edits do not schedule a suggestion fetch. Click
    // handlers lower it around their own setText so the filled keyword is not re-fetched, and
    // fetchSuggestions lowers it until searchCallback succeeds or fails.
    public boolean searchEnabled = true;

    public ImageButton backButton;

    public ListView suggestionList;

    public TextView searchButton, hotLabel, historyLabel;

    public EditText searchInput;

    // Last URL built by search from the query and searchUrlTemplate.
    public String finalUrl;

    public View modeLayer, webContainer, hotLoadingAnim;

    public View noNetLayout;

    // suggestions is a staging list filled on the UI thread by searchCallback and copied into the
    // adapter; historyList holds queries newest first; hotWords holds the cached or downloaded hot
    // list.
    public List<String> suggestions, historyList, hotWords;

    public NetConnectReceiver netReceiver;

    public RefreshReceiver refreshReceiver;

    // Static, so one client is shared by every instance; loadHotWords creates it lazily, while
    // suggestion requests go through OkHttpHelper instead.
    public static OkHttpClient httpClient;

    public MyGridView hotGrid, historyGrid;

    public ScrollView searchScroll;

    public LinearLayout historyLayout;

    public RelativeLayout hotLayout;

    public ImageView clearInputButton;

    public NewsWebHelper newsWebHelper;

    public SearchHistory historyManager;

    public HotSearch hotWordStore;

    // URL pattern from the "SEARCH_URL" extra, completed per query by
    // SearchUrlBuilder.fillTemplate.
    public String searchUrlTemplate;

    public Button retryButton;

    // Runs on the main looper; setTextDelayed schedules onDelayedText and openDetail calls
    // cancelPending so a queued fetch is dropped when leaving the screen.
    public DelayedTextDispatcher mainHandler;

    public ArrayAdapter<String> suggestionAdapter;

    public HistoryAdapter historyAdapter;

    public ImageButton deleteHistoryButton;

    public HotWordAdapter hotAdapter;

    public boolean nightMode;

    // Color resource id from the launch extra; 0 means none was passed and applyStatusBarColor
    // falls back to the day background color.
    public int statusBarColor;

    // Submits the current input from the soft keyboard. Returning false leaves the event
    // unconsumed, so the default editor handling still runs.
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The Enter key is matched only on ACTION_DOWN, so one press with its down and up
            // events submits once, not twice.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || ((null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())))
                submitInput(SearchAct.this);
            return false;
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            // Nothing below runs while the gate is closed or the device is offline, so the
            // search-button label logic further down is the only part reached then.
            if (searchEnabled) {
                if (NetworkUtils.isNetworkAvailable(SearchAct.this)) {
                    // Empty or whitespace-only input brings back the history and hot-word scroll
                    // area and hides the suggestion list and clear button; any other text does the
                    // reverse.
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        getSearchScrollOf(SearchAct.this).setVisibility(View.VISIBLE);
                        suggestionList.setVisibility(View.GONE);
                        getHistoryAdapter(SearchAct.this).notifyDataSetChanged();
                        getClearInputButton(SearchAct.this).setVisibility(View.GONE);
                    } else {
                        getSearchScrollOf(SearchAct.this).setVisibility(View.GONE);
                        getClearInputButton(SearchAct.this).setVisibility(View.VISIBLE);
                    }
                    // Empty text is passed on too; fetchSuggestions returns before making a
                    // request for it.
                    getMainHandler(SearchAct.this).setTextDelayed(s.toString().trim());
                }
            }

            if (AppConfig.appType == ApplicationType.BROWSER) {
                searchButton.setText(getResources().getString(R.string.label_search));
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    String urlString = s.toString().replaceAll(" ", "");
                    if (NewsUtils.isUrl(urlString)) {
                        searchButton.setText(getResources().getString(R.string.label_into));
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    // Runs on an OkHttp worker thread, so list and view updates are posted to the UI thread. Both
    // outcomes reopen the searchEnabled gate that fetchSuggestions closed.
    public Callback searchCallback = new Callback() {
        @Override
        public void onFailure(final Call call, IOException e) {
            e.printStackTrace();
            searchEnabled = true;
        }

        @Override
        public void onResponse(final Call call, final Response response) throws IOException {
            searchEnabled = true;
            String resultStr = response.body().string();
            if (TextUtils.isEmpty(resultStr)) {
                return;
            }
            try {
                // Expects a top-level array whose element at index 1 is the suggestion array, e.g.
                // ["abc",["abc news","abc tv"]] yields two entries; a missing or non-array element
                // throws and lands in the catch.
                JSONArray jsonData = new JSONArray(resultStr);
                JSONArray array = jsonData.getJSONArray(1);
                final List<String> result = new ArrayList<String>();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        String suggestion = array.getString(i);
                        // Empty strings are dropped so the list never shows blank rows.
                        if (!TextUtils.isEmpty(suggestion)) {
                            result.add(suggestion);
                        }
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        suggestions.clear();
                        suggestions.addAll(result);
                        showSuggestions(SearchAct.this);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context such as a
    // service or the application.
    public static void start(Context context, String url, String appName, int applogo, int color) {
        Intent intent = new Intent(context, SearchAct.class);
        intent.putExtra("SEARCH_URL", url);
        intent.putExtra("appName", appName);
        intent.putExtra("applogo", applogo);
        intent.putExtra("statusBarColor", color);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Keeps each query once, newest first: with [b, a], adding a gives [a, b]. There is no size
    // cap here, and changes reach storage only in onPause.
    public void addToHistory(String query) {
        if (historyList.contains(query))
            historyList.remove(query);
        historyList.add(0, query);
    }

    // LARGE and MIDDLE share one mapping. In each case the button gets one step larger than the
    // input and the two section labels one step smaller.
    public final void applyTextSize() {
        switch (TextSizeManager.currentSize) {
            case SMALL:
                TextSizeHelper.applySmall(searchInput);
                TextSizeHelper.applyMedium(searchButton);
                TextSizeHelper.applyExtraSmall(historyLabel, hotLabel);
                break;
            case LARGE:
            case MIDDLE:
                TextSizeHelper.applyMedium(searchInput);
                TextSizeHelper.applyLarge(searchButton);
                TextSizeHelper.applySmall(historyLabel, hotLabel);
                break;
            case MAX:
                TextSizeHelper.applyLarge(searchInput);
                TextSizeHelper.applyExtraLarge(searchButton);
                TextSizeHelper.applyMedium(historyLabel, hotLabel);
                break;
        }
    }

    public void initSuggestionList() {
        suggestions = new ArrayList<String>();
        suggestionAdapter = new SuggestionAdapter(this, R.layout.layout_textview);
        suggestionList = findView(R.id.lvSearchContent);
        suggestionList.setAdapter(suggestionAdapter);
        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressWarnings("rawtypes")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String keyword = (String) parent.getItemAtPosition(position);
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                // Unlike hot words, a chosen suggestion is recorded in history before it is
                // searched.
                addToHistory(keyword);
                // The gate is closed while the keyword is written into the input, so the watcher
                // does not start a new fetch for it, then reopened after the search starts.
                searchEnabled = false;
                searchInput.setText(keyword);
                searchInput.setSelection(keyword.length());
                search(keyword);
                searchInput.clearFocus();
                searchEnabled = true;
            }
        });
    }

    // Downloads the hot-word list; offline it only shows the no-network state. The URL comes from
    // stored preferences, falling back to a built-in address when none is stored.
    public void loadHotWords() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showNoNetworkState();
            return;
        }
        if (httpClient == null)
            httpClient = new OkHttpClient();
        String url = AdParamFactory.getPrefString("URL_HOT_WORD");
        if (TextUtils.isEmpty(url)) {
            url = "http://www.hotwords.example/weather/getNewsHotWords_realtime";
        }
        Request request = new Request.Builder().url(url).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                // A failed request only hides the loading animation; cached hot words stay as they
                // were.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (hotLoadingAnim != null) {
                            hotLoadingAnim.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                String resultStr;
                try {
                    resultStr = response.body().string();
                } catch (IOException e) {
                    // A body read failure is routed to onFailure so the loading animation is
                    // hidden the same way.
                    onFailure(call, e);
                    return;
                }
                try {
                    JSONArray jsonData = new JSONArray(resultStr);
                    // An empty response returns early and keeps the cached hot words. The list is
                    // replaced only when replacement entries exist.
                    int size = jsonData.length();
                    final List<String> newWords = new ArrayList<String>();
                    if (size <= 0) {
                        return;
                    }
                    for (int i = 0; i < size; i++) {
                        // Each element must be an object with a "title" string; one bad element
                        // throws JSONException and the whole batch is discarded.
                        JSONObject jObject = jsonData.getJSONObject(i);
                        newWords.add(jObject.getString("title"));
                    }
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (hotLoadingAnim != null) {
                                hotLoadingAnim.setVisibility(View.GONE);
                            }
                            // The list object is cleared and refilled in place rather than
                            // replaced, because HotWordAdapter reads hotWords directly.
                            // saveHotList persists it so the next initData starts from these
                            // words.
                            hotWords.clear();
                            hotWords.addAll(newWords);
                            hotWordStore.saveHotList(hotWords);
                            refreshHotAdapter();
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Builds the history section; it is shown only under a Chinese locale, and the in-memory list
    // starts as a copy of the stored history.
    public final void initHistory() {
        searchScroll = findView(R.id.scrollViewSearch);
        historyLabel = findView(R.id.tvHistory);
        deleteHistoryButton = findView(R.id.ivBtn_delete);
        historyLayout = findView(R.id.ll_searchHistory);

        if (LocaleUtils.isChineseLocale()) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }

        deleteHistoryButton.setOnClickListener(this);

        historyManager = new SearchHistory(this);
        historyList = new ArrayList<String>();
        List<String> tmpList = historyManager.getHistory();
        historyList.addAll(tmpList);
        historyAdapter = new HistoryAdapter(this, R.layout.item_search_history_girdview);
        historyGrid = (MyGridView) findView(R.id.myGridViewHistory);
        historyGrid.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();

        historyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings({ "rawtypes" })
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position equal to the list size is the blank padding cell added by
                // HistoryAdapter.getCount, so a tap there does nothing.
                if (position == getHistoryList(SearchAct.this).size())
                    return;
                String keyword = (String) parent.getItemAtPosition(position);
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }

                addToHistory(keyword);
                searchEnabled = false;
                searchInput.setText(keyword);
                searchInput.setSelection(keyword.length());
                EventTracker.onEvent(SearchAct.this, "SearchPage_HistoryRecord_Click");
                search(keyword);
                searchInput.clearFocus();
                searchEnabled = true;
            }
        });
    }

    // Called from initView only under a Chinese locale, so hotAdapter and hotGrid stay null
    // otherwise. The loading animation shows only when initData found no cached words.
    public final void initHotWords() {
        hotLayout = findView(R.id.ll_searchHot);
        hotLabel = findView(R.id.tvHot);
        hotLoadingAnim = findView(R.id.hot_load_anim);
        hotLayout.setVisibility(View.VISIBLE);
        if (hotWords.size() == 0)
            hotLoadingAnim.setVisibility(View.VISIBLE);
        hotAdapter = new HotWordAdapter(this, R.layout.item_search_history_girdview);
        hotGrid = (MyGridView) findView(R.id.myGridViewHot);
        hotGrid.setAdapter(hotAdapter);
        hotAdapter.notifyDataSetChanged();
        hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressWarnings("rawtypes")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String keyword = (String) parent.getItemAtPosition(position);
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }

                // Hot-word taps are logged and searched but, unlike suggestions and history, not
                // added to history.
                searchEnabled = false;
                searchInput.setText(keyword);
                searchInput.setSelection(keyword.length());
                EventTracker.onEvent(SearchAct.this, "SearchPage_HotSearch_Click");
                search(keyword);
                searchInput.clearFocus();
                searchEnabled = true;
            }
        });
    }

    // noNetLayout and retryButton must already be found, which initView does before calling this.
    public final void initWebView() {
        newsWebHelper = new NewsWebHelper(this, (CustomWebView) findView(R.id.webkit));
        newsWebHelper.setErrorLayout(noNetLayout);
        newsWebHelper.setRetryButton(retryButton);
        newsWebHelper.setLoadingView(findViewById(R.id.loadingAnim));
    }

    public boolean isNightMode() {
        return nightMode;
    }

    // hotAdapter is null when the hot section was never built, so the check keeps non-Chinese
    // locales from failing here.
    public void refreshHotAdapter() {
        if (hotAdapter != null)
            hotAdapter.notifyDataSetChanged();
    }

    // Listens for connectivity changes from initData onward; onDestroy unregisters it.
    public final void registerNetReceiver() {
        netReceiver = new NetConnectReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, filter);
    }

    // Four actions are registered, but RefreshReceiver acts only on the two "IS_REFRESH_UI_CASE_"
    // ones; the other two are received and ignored.
    public final void registerRefreshReceiver() {
        refreshReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("IS_CHANCE_MODE");
        filter.addAction("IS_REFRESH_UI_CASE_READ_MODE");
        filter.addAction("IS_CHANCE_SIZE");
        filter.addAction("IS_REFRESH_UI_CASE_TEXT_SIZE");
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
                filter);
    }

    // Ad-disabled or special mode takes the theme color and returns early. Otherwise night mode
    // uses the night background, and day mode uses the passed color at full alpha 255, or the day
    // background when that color is 0.
    public void applyStatusBarColor() {
        if (AdSwitch.isAdDisabled() || AdSwitch.isSpecialMode()) {
            DisplayUtils.setStatusBarColor(this, getResources().getColor(ReadModeTheme.statusBarColor));
            return;
        }
        switch (ReadModeManager.mode) {
            case NIGHT:
                DisplayUtils.setStatusBarColor(this, app.news.helper.ThemeColors.getNightBackgroundColor(this));
                break;
            default:
                if (statusBarColor == 0) {
                    DisplayUtils.setStatusBarColor(this, app.news.helper.ThemeColors.getDayBackgroundColor(this));
                } else {
                    DisplayUtils.setStatusBarColorAlpha(this, getResources().getColor(statusBarColor), 255);
                }
                break;
        }
    }

    public final void setWebContainerVisible(boolean isVisible) {
        if (isVisible) {
            webContainer.setVisibility(View.VISIBLE);
        } else {
            webContainer.setVisibility(View.GONE);
        }
    }

    // Cancels a pending delayed fetch and hides the keyboard first. The activity's own launch
    // intent is reused and retargeted, so its extras such as SEARCH_URL and statusBarColor travel
    // with the new URL to the video or plain detail activity.
    public void openDetail(String url) {
        if (mainHandler != null) {
            mainHandler.cancelPending();
        }
        hideSoftInput();
        Intent intent = getIntent();
        intent.setClass(this, NewsUtils.isVideoUrl(url) ? VideoNewsDetailActivity.class
                : NewsDetailActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("is_vis_title", false);
        intent.putExtra("isShare", true);
        startActivity(intent);
    }

    // When connectivity returns it hides the error layout, reshows hot words under a Chinese
    // locale and downloads them only if none are held; losing connectivity shows the no-network
    // state.
    public class NetConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                if (getNoNetLayout(SearchAct.this) != null) {
                    getNoNetLayout(SearchAct.this).setVisibility(View.GONE);
                }
                if (LocaleUtils.isChineseLocale()) {
                    getHotLayout(SearchAct.this).setVisibility(View.VISIBLE);
                }
                if (hotWords != null && hotWords.size() == 0) {
                    loadHotWords();
                }
            } else {
                showNoNetworkState();
            }
        }
    }

    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The theme is applied first, then both grids are redrawn, because their getView
            // methods read the theme colors on every bind.
            if (intent.getAction().equals("IS_REFRESH_UI_CASE_READ_MODE")) {
                updateReadMode();
                refreshHotAdapter();
                getHistoryAdapter(SearchAct.this).notifyDataSetChanged();
            } else if (intent.getAction().equals("IS_REFRESH_UI_CASE_TEXT_SIZE")) {
                applyTextSizeOf(SearchAct.this);
                refreshHotAdapter();
                getHistoryAdapter(SearchAct.this).notifyDataSetChanged();
            }
        }
    }

    // Raw ArrayAdapter holding the suggestion strings; applySuggestions refills it from
    // suggestions.
    public class SuggestionAdapter extends ArrayAdapter {

        public int layoutId;

        public Context context;

        public SuggestionAdapter(Context context, int id) {
            super(context, id);
            this.context = context;
            this.layoutId = id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SuggestionHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(layoutId, null);
                // The holder is built once per inflated row, so its text size is set at creation;
                // text and divider colors are reapplied on every bind.
                holder = new SuggestionHolder(convertView.findViewById(R.id.text1),
                        convertView.findViewById(R.id.view_line));
                convertView.setTag(holder);
            } else {
                holder = (SuggestionHolder) convertView.getTag();
            }

            String content = (String) getItem(position);
            holder.label.setText(content);
            // The divider is hidden under the last row only, and recycled rows get it back
            // otherwise.
            if (position == getCount() - 1)
                holder.lineView.setVisibility(View.GONE);
            else
                holder.lineView.setVisibility(View.VISIBLE);

            ReadModeViews.setTextViewColors(ReadModeTheme.textColor, holder.label);
            ReadModeViews.setBackgroundResources(ThemeColors.headerColor, holder.lineView);

            return convertView;
        }

        public class SuggestionHolder {
            public TextView label;

            public View lineView;

            /**
             * v is already the R.id.text1 view, and findViewById on a view matches the view
             * itself, so label is that view.
             */
            public SuggestionHolder(View v, View view) {
                label = (TextView) v.findViewById(R.id.text1);
                this.lineView = view;
                // Suggestion rows use sizes a step or two above the grids, e.g. MAX gives huge
                // here but large in the hot and history grids.
                switch (TextSizeManager.currentSize) {
                    case SMALL:
                        TextSizeHelper.applyLarge(label);
                        break;
                    case LARGE:
                    case MIDDLE:
                        TextSizeHelper.applyExtraLarge(label);
                        break;
                    case MAX:
                        TextSizeHelper.applyHuge(label);
                        break;
                }
            }
        }

    }

    public class HotWordAdapter extends BaseAdapter {

        public LayoutInflater inflater;

        public Context context;

        public int layoutId;

        public HotWordAdapter(Context context, int layoutId) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.layoutId = layoutId;
        }

        /**
         * Caps the grid at HOT_WORD_LIMIT and reports 0 when the list is null.
         */
        @Override
        public int getCount() {
            int len = 0;
            if (hotWords == null) {
                len = 0;
            } else if (hotWords.size() > HOT_WORD_LIMIT) {
                len = HOT_WORD_LIMIT;
            } else {
                len = hotWords.size();
            }
            return len;
        }

        @Override
        public Object getItem(int position) {
            return hotWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HotWordHolder holder;
            if (convertView == null) {
                holder = new HotWordHolder();
                convertView = inflater.inflate(layoutId, null);
                holder.label = (TextView) convertView.findViewById(R.id.tv_item_search_history_gird);
                convertView.setTag(holder);
            } else {
                holder = (HotWordHolder) convertView.getTag();
            }

            ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, holder.label);
            ReadModeViews.setTextViewColors(ReadModeTheme.textColor, holder.label);
            // The size check leaves a cell blank instead of throwing if the list shrank between
            // getCount and getView.
            if (hotWords != null && hotWords.size() > position) {
                holder.label.setText(hotWords.get(position));
            } else {
                holder.label.setText("");
            }
            switch (TextSizeManager.currentSize) {
                case SMALL:
                    TextSizeHelper.applySmall(holder.label);
                    break;
                case LARGE:
                case MIDDLE:
                    TextSizeHelper.applyMedium(holder.label);
                    break;
                case MAX:
                    TextSizeHelper.applyLarge(holder.label);
                    break;
            }
            return convertView;
        }

        public class HotWordHolder {

            public TextView label;

            public HotWordHolder() {
            }
        }

    }

    public class HistoryAdapter extends BaseAdapter {

        public LayoutInflater inflater;

        public Context context;

        public int layoutId;

        public HistoryAdapter(Context context, int layoutId) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.layoutId = layoutId;
        }

        /**
         * GRID_VIEW_MIN_COUNT - 2 is 0, so an odd size gets one extra blank cell: 3 entries give 4
         * cells, 4 give 4, empty gives 0.
         */
        @Override
        public int getCount() {
            if (getHistoryList(SearchAct.this).size() % GRID_VIEW_MIN_COUNT != GRID_VIEW_MIN_COUNT - 2) {
                return getHistoryList(SearchAct.this).size() + 1;
            } else {
                return getHistoryList(SearchAct.this).size();
            }
        }

        @Override
        public Object getItem(int position) {
            return getHistoryList(SearchAct.this).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HistoryHolder holder;
            if (convertView == null) {
                holder = new HistoryHolder();
                convertView = inflater.inflate(layoutId, null);
                holder.label = (TextView) convertView.findViewById(R.id.tv_item_search_history_gird);
                convertView.setTag(holder);
            } else {
                holder = (HistoryHolder) convertView.getTag();
            }

            ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, holder.label);
            ReadModeViews.setTextViewColors(ReadModeTheme.textColor, holder.label);
            // The padding cell has no list entry, so it shows empty text instead of calling get
            // with an out-of-range index.
            if (position == getHistoryList(SearchAct.this).size()) {
                holder.label.setText("");
            } else {
                holder.label.setText((CharSequence) getHistoryList(SearchAct.this).get(position));
            }
            switch (TextSizeManager.currentSize) {
                case SMALL:
                    TextSizeHelper.applySmall(holder.label);
                    break;
                case LARGE:
                case MIDDLE:
                    TextSizeHelper.applyMedium(holder.label);
                    break;
                case MAX:
                    TextSizeHelper.applyLarge(holder.label);
                    break;
            }
            return convertView;
        }

        public class HistoryHolder {
            public TextView label;

            public HistoryHolder() {
            }
        }
    }

    @Override
    public String getPageName() {
        return "搜索关键字页面";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    // Reads the launch extras and loads cached hot words. initHotWords checks hotWords.size(), so
    // the list must exist before initView runs. The dispatcher's callback is this activity,
    // through onDelayedText.
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            nightMode = intent.getBooleanExtra("is_open_night_mode", false);
            searchUrlTemplate = intent.getStringExtra("SEARCH_URL");
            statusBarColor = intent.getIntExtra("statusBarColor", 0);
            initialUrl = intent.getStringExtra("url");
            initialTitle = intent.getStringExtra("title");
        }
        hotWords = new ArrayList<String>();
        hotWordStore = new HotSearch(this);
        List<String> cachedHotWords = hotWordStore.getHotList();
        if (cachedHotWords != null && cachedHotWords.size() > 0) {
            hotWords.addAll(cachedHotWords);
        }
        mainHandler = new DelayedTextDispatcher(getMainLooper());
        mainHandler.setCallback(this);
        searchEnabled = true;
        registerNetReceiver();
    }

    // With an initialUrl, the watcher is detached while the URL is written in, so the prefill does
    // not start a fetch. The keyboard is requested from a one-shot Timer after 998 ms, posted back
    // to the UI thread because Timer runs on its own thread.
    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearInputButton.setOnClickListener(this);
        searchInput.addTextChangedListener(textWatcher);
        searchInput.setOnEditorActionListener(editorActionListener);
        if (initialUrl != null && !initialUrl.isEmpty() && initialUrl.length() > 0) {
            searchEnabled = true;
            searchInput.removeTextChangedListener(textWatcher);
            searchInput.setText(initialUrl);
            searchButton.setText(getResources().getString(R.string.label_into));
            clearInputButton.setVisibility(View.VISIBLE);
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(true);
            searchInput.requestFocus();
            searchInput.selectAll();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager inputManager = (InputMethodManager) searchInput
                                    .getContext().getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(searchInput, 0);
                        }
                    });
                }

            }, 998);
            // A title, when present, is queued as a suggestion query even though the input shows
            // the URL.
            if (initialTitle != null && !initialTitle.isEmpty() && initialTitle.length() > 0) {
                mainHandler.setTextDelayed(initialTitle);
            }
            // The watcher is reattached and the gate closed, so later typing fetches nothing until
            // a search response or a list tap sets searchEnabled back to true.
            searchInput.addTextChangedListener(textWatcher);
            searchEnabled = false;
        }
    }

    // Views are found before the web helper and history section need them, and hot words are built
    // and downloaded only under a Chinese locale. updateReadMode runs last because it styles the
    // grids and suggestion list created above.
    @Override
    public void initView() {
        backButton = findView(R.id.imgBtnBack);
        // Wide layout resizes the back button to 32 dp square with 6 dp and 4 dp side margins.
        if (AdSwitch.isWideLayout()) {
            LinearLayout.LayoutParams lpImg = (LinearLayout.LayoutParams) backButton.getLayoutParams();
            lpImg.width = DensityUtils.dpToPx(this, 32.0F);
            lpImg.height = DensityUtils.dpToPx(this, 32.0F);
            lpImg.setMargins(DensityUtils.dpToPx(this, 6.0F), 0, DensityUtils.dpToPx(this, 4.0F), 0);
            backButton.setLayoutParams(lpImg);
        }
        searchButton = findView(R.id.btnSearch);

        searchInput = findView(R.id.edtSearch);
        modeLayer = findView(R.id.viewModeLayer);

        webContainer = findView(R.id.flWebView);
        noNetLayout = findView(R.id.netInfoLayout);
        retryButton = findView(R.id.noNetButton);

        clearInputButton = findView(R.id.edtDeleteButton);

        setWebContainerVisible(false);
        initWebView();
        initHistory();
        if (LocaleUtils.isChineseLocale()) {
            initHotWords();
            loadHotWords();
        }
        initSuggestionList();
        updateReadMode();
        applyTextSize();
        registerRefreshReceiver();
    }

    @Override
    public void initAd() {

    }

    // The no-network state appears only when there are no hot words to show, so cached words stay
    // visible offline. The retry button is relabelled to open network settings.
    public void showNoNetworkState() {
        if (noNetLayout != null && (hotWords == null || hotWords.size() == 0)) {
            if (hotLayout != null) {
                hotLayout.setVisibility(View.GONE);
            }
            noNetLayout.setVisibility(View.VISIBLE);
            retryButton.setText(R.string.network_setting);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBtnBack) {
            onBackPressed();
        } else if (id == R.id.btnSearch) {
            searchFromInput();
        } else if (id == R.id.noNetButton) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                noNetLayout.setVisibility(View.GONE);
                searchFromInput();
            } else
                NetworkUtils.openNetworkSettings(this);
        } else if (id == R.id.ivBtn_delete) {
            // Clears both the in-memory list and the stored history, so the next onResume does not
            // bring the entries back.
            EventTracker.onEvent(this, "SearchPage_DeleteHistory_Click");
            historyLayout.setVisibility(View.GONE);
            historyList.clear();
            historyManager.clear();
        } else if (id == R.id.edtDeleteButton) {
            searchInput.setText("");
        }
    }

    // Trims the input, ignores blank text, records the query in history and opens it.
    public final void searchFromInput() {
        if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
            return;
        }
        addToHistory(searchInput.getText().toString().trim());
        search(searchInput.getText().toString().trim());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            netReceiver = null;
        }
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
    }

    // Saves history here, since addToHistory changes only memory; onResume reloads the same list
    // from storage.
    @Override
    public void onPause() {
        super.onPause();
        historyManager.saveHistory(historyList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the in-memory list with the stored one. Under a non-Chinese locale the section
        // is only ever hidden here, never shown.
        historyList.clear();
        List<String> tmpList = historyManager.getHistory();
        historyList.addAll(tmpList);
        if (historyList.size() > 0) {
            if (LocaleUtils.isChineseLocale()) {
                historyLayout.setVisibility(View.VISIBLE);
            }
            historyAdapter.notifyDataSetChanged();
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    // Closes the searchEnabled gate until searchCallback runs, so typing in the meantime does not
    // queue more fetches.
    public final void fetchSuggestions(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        searchEnabled = false;
        String url = SearchUrlBuilder.buildSearchUrl(query);
        OkHttpHelper.enqueueGet(url, searchCallback);
        searchInput.clearFocus();
    }

    // Fills the template with the raw query and opens the result, so every search path ends in
    // openDetail.
    public void search(String query) {
        finalUrl = SearchUrlBuilder.fillTemplate(query, searchUrlTemplate);
        openDetail(finalUrl);
    }

    public final void applySuggestions() {
        // ArrayAdapter.addAll exists from API 11, so on older devices the suggestion list is never
        // shown. It replaces the history scroll area and hides the web loading view.
        if (Build.VERSION.SDK_INT >= 11) {
            searchScroll.setVisibility(View.GONE);
            suggestionList.setVisibility(View.VISIBLE);
            newsWebHelper.setLoadingVisibility(View.GONE);
            suggestionAdapter.clear();
            suggestionAdapter.addAll(suggestions);
            suggestionAdapter.notifyDataSetChanged();
        }
    }

    // DelayedTextDispatcher callback, invoked on the main looper once the delay set by
    // setTextDelayed has passed.
    @Override
    public void onDelayedText(String query) {
        fetchSuggestions(query);
    }

    // Applies the current theme's colors and icons to every themed view of the page, finishing
    // with the status bar; the back icon depends on the wide-layout switch.
    @Override
    public void updateReadMode() {
        View[] viewList = { findView(R.id.rlAll), suggestionList, searchScroll };
        modeLayer.setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, modeLayer);
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, viewList);
        ReadModeViews.setBackgroundResources(app.readmode3.ReadModeTheme.titleBarBackgroundColor, (View) findView(R.id.llyTitle));
        ReadModeViews.setBackgroundResources(ThemeColors.headerColor, historyGrid, hotGrid, (View) findView(R.id.viewLiine));
        ReadModeViews.setBackgroundResources(ThemeColors.labelColor, (View) findView(R.id.ll_line));
        ReadModeViews.setBackgroundResources(ReadModeTheme.searchBackground, (View) findView(R.id.rl_edtSearch));
        ReadModeViews.setImageResource(clearInputButton, ReadModeTheme.deleteIcon);
        ReadModeViews.setEditTextColors(ReadModeTheme.textColor, searchInput);
        ReadModeViews.setEditHintColors(ReadModeTheme.hintTextColor, searchInput);
        ReadModeViews.setTextViewColors(ReadModeTheme.accentColor, searchButton);
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, historyLabel, hotLabel);
        applyStatusBarColor();

        if (AdSwitch.isWideLayout()) {
            ReadModeViews.setImageResource(backButton, ReadModeTheme.topBarBackIcon);
        } else {
            ReadModeViews.setImageResource(backButton, ReadModeTheme.backButtonIconSecondary);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    // These static accessors hand the listeners and receivers above the activity's fields and
    // methods through an explicit instance.
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static List getHistoryList(SearchAct act) {
        return act.historyList;
    }

    public static HistoryAdapter getHistoryAdapter(SearchAct mainPage) {
        return mainPage.historyAdapter;
    }

    public static ImageView getClearInputButton(SearchAct mainPage) {
        return mainPage.clearInputButton;
    }

    public static DelayedTextDispatcher getMainHandler(SearchAct mainPage) {
        return mainPage.mainHandler;
    }

    public static ScrollView getSearchScrollOf(SearchAct mainPage) {
        return mainPage.searchScroll;
    }

    public static void showSuggestions(SearchAct mainPage) {
        mainPage.applySuggestions();
    }

    public static RelativeLayout getHotLayout(SearchAct mainPage) {
        return mainPage.hotLayout;
    }

    public static View getNoNetLayout(SearchAct mainPage) {
        return mainPage.noNetLayout;
    }

    public static void applyTextSizeOf(SearchAct mainPage) {
        mainPage.applyTextSize();
    }

    public static void submitInput(SearchAct mainPage) {
        mainPage.searchFromInput();
    }
}
