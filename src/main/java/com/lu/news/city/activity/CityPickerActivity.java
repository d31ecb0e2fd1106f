/*
 * Screen where the user picks a city, either from a letter-indexed list of top cities or from a
 * keyword search over the city database. initData chooses the mode: with launch extras it edits an
 * existing saved channel (UPDATE), otherwise it hands the chosen name back to the caller (ADD).
 * initView must run before initListener, because the listeners attach to views and to the index
 * adapter that initView creates through initAdapters. Typing in the search box swaps the index
 * list for the search result list and back, and the shared searchResults list is refilled in place
 * so its adapter sees each new result set.
 */
package com.lu.news.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.mode.AdSwitch;
import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import app.device.DensityUtils;
import app.readmode.ThemeColors;
import app.weather.city2.CityDatabase;
import app.weather.city.picker.CityListAdapter;
import app.weather.city.picker.CityPickerAdapter;
import app.news.helper.ChannelStorage;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;
import app.device.DisplayUtils;

import com.lu.news.BaseActivity;
import com.lu.news.R;
import com.lu.news.city.CityInfo;
import com.lu.news.city.bean.CityPickerEntity;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.textsize.TextSizeManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CityPickerActivity extends BaseActivity
        implements View.OnClickListener
        {

    public CityPickerAdapter indexAdapter;
    public CityListAdapter searchAdapter;
    public ImageButton backButton;
    public TextView searchButton;
    public EditText searchEdit;
    public ImageButton deleteButton;
    public View modeLayer;

    /**
     * Loaded only in UPDATE mode; it stays null in ADD mode, where updateCity is never reached.
     */
    public List<ChannelItemEntity> channelItems;
    /**
     * Index in channelItems of the channel being edited; it stays -1 when no saved channel
     * matches, and updateCity then does nothing.
     */
    public int position = -1;
    public ChannelItemEntity channelItem;
    /**
     * True when the edited channel is named "本地"; together with the two hot-city flags it is sent
     * in the UPDATE_CITY broadcast.
     */
    public boolean isLocal = false;
    public boolean isRemoveHotCity = false;
    public boolean isAddHotCity = false;

    /**
     * Time of the last letter-index stats event, used to throttle that event.
     */
    public long lastScrollTime;
    public IndexableLayout indexableLayout;
    public ListView searchListView;

    /**
     * The launching intent, reused as the result intent in ADD mode.
     */
    public Intent intent;

    /**
     * Backing list for searchAdapter; it is cleared and refilled in place rather than replaced, so
     * the adapter keeps pointing at it.
     */
    public List<CityInfo> searchResults;



    public enum FromMethod {
        UPDATE, ADD
    }

    /**
     * UPDATE when the activity was started with extras, ADD otherwise.
     */
    public FromMethod fromMethod = FromMethod.ADD;

    public final void applyTextSize() {
        // SMALL and MIDDLE both get the small style; any other value leaves the views unchanged.
        switch (TextSizeManager.currentSize) {
            case SMALL: {
                TextSizeHelper.applySmall(searchEdit);
                TextSizeHelper.applySmall(searchButton);
                break;
            }
            case MIDDLE: {
                TextSizeHelper.applySmall(searchEdit);
                TextSizeHelper.applySmall(searchButton);
                break;
            }
            case LARGE: {
                TextSizeHelper.applyLarge(searchEdit);
                TextSizeHelper.applyLarge(searchButton);
                break;
            }
            case MAX: {
                TextSizeHelper.applyExtraLarge(searchEdit);
                TextSizeHelper.applyExtraLarge(searchButton);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The index list is filled once here from the top-city query, while the search adapter starts
     * on an empty list that filterCities refills.
     */
    public final void initAdapters() {
        indexAdapter = new CityPickerAdapter(this);
        indexableLayout.setAdapter(indexAdapter);
        indexableLayout.setOverlayStyle_Center();
        indexAdapter.setData(buildCityEntities());
        indexableLayout.setCompareMode(1);
        indexableLayout.setIndexBarVisibility(true);
        searchResults = new ArrayList<>();
        searchAdapter = new CityListAdapter(this, searchResults);
        searchListView.setAdapter(searchAdapter);
    }

    /**
     * 获取城市列表数据
     */
    public final List<CityPickerEntity> buildCityEntities() {
        // Builds index entries from the top-city query, skipping the two excluded names, and
        // copies only id, both names and leaderZh into each entry.
        List<CityPickerEntity> list = new ArrayList<>();
        List<CityInfo> hotCityInfos = CityDatabase.getInstance(this).getTopCities();
        for (int i = 0; i < hotCityInfos.size(); i++) {
            if (!hotCityInfos.get(i).getNameChinese().equals("新加坡") &&
                    !hotCityInfos.get(i).getNameChinese().equals("台北")) {
                CityPickerEntity entity = new CityPickerEntity();
                entity.setId(hotCityInfos.get(i).getId());
                entity.setNameChinese(hotCityInfos.get(i).getNameChinese());
                entity.setNameEnglish(hotCityInfos.get(i).getNameEnglish());
                entity.setLeaderZh(hotCityInfos.get(i).getLeaderZh());
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * Linear scan of the hot-city query, which is a different query from the top-city list shown
     * in the index, matching the Chinese name exactly.
     */
    public final boolean isHotCity(String cityName) {
        List<CityInfo> cityInfoList = CityDatabase.getInstance(this).getHotCities();
        for (int i = 0; i < cityInfoList.size(); i++) {
            if (cityInfoList.get(i).getNameChinese().equals(cityName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 搜索城市数据处理
     */
    public final void filterCities(String keyword) {
        // Creates the list and adapter if this runs before initAdapters.
        if (searchResults == null) {
            searchResults = new ArrayList<>();
            searchAdapter = new CityListAdapter(this, searchResults);
            searchListView.setAdapter(searchAdapter);
        }
        // Clearing and adding keeps the adapter's list instance, so notifyDataSetChanged shows the
        // new matches.
        searchResults.clear();
        searchResults.addAll(CityDatabase.getInstance(this).searchCities(keyword));
        searchAdapter.notifyDataSetChanged();
    }

    public final void onCitySelected(String cityName) {
        // Refuses the pick and shows a toast if the name is already a saved channel or equals
        // SpUtils.currentCity.
        List<ChannelItemEntity> list = ChannelStorage.loadMyChannelList(this, ChannelItemEntity.class);
        for (int m = 0; m < list.size(); m++) {
            if (cityName.equals(list.get(m).getName()) || cityName.equals(SpUtils.currentCity)) {
                Toast.makeText(this, "已添加该城市！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        switch (fromMethod) {
            case ADD:
                // ADD mode returns the name under the "city" extra with RESULT_OK on the launching
                // intent.
                intent.putExtra("city", cityName);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // UPDATE mode finishes even when updateCity skipped the change because position was
            // invalid.
            case UPDATE:
                updateCity(cityName);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Renames the edited saved channel by prefixing "city", so a pick of Wuhan is stored as
     * cityWuhan, then saves the list and broadcasts UPDATE_CITY with the position, the entity
     * passed in at launch and the local and hot-city flags.
     */
    public final void updateCity(String cityName) {
        if (position > -1 && position < channelItems.size()) {
            channelItems.get(position).setName("city" + cityName);
            if (isLocal) {
                // A local channel that gets a city is marked fixed.
                channelItems.get(position).setIs_fixed(true);
            }
            if (isHotCity(cityName)) {
                isAddHotCity = true;
            } else {
                isAddHotCity = false;
            }
            Intent intent = new Intent();
            intent.putExtra("Position", position);
            intent.setAction("UPDATE_CITY");
            intent.putExtra("entity", channelItem);
            intent.putExtra("isLocation", isLocal);
            intent.putExtra("isAddHotCity", isAddHotCity);
            intent.putExtra("isRemoveHotCity", isRemoveHotCity);
            // The list is saved before the broadcast, so any receiver that reloads the saved list
            // on this broadcast sees the new name.
            ChannelStorage.saveMyChannelList(this, channelItems);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initData() {
        // Any non-null extras bundle means UPDATE mode; it must carry a "channelItemEntity" entry,
        // or channelItem is null and getName throws.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Update
            fromMethod = FromMethod.UPDATE;
            ChannelItemEntity entity = (ChannelItemEntity) bundle.getSerializable("channelItemEntity");
            channelItem = entity;
            // Records the edited channel's name; ADD mode clears it to null below.
            SpUtils.selectedChannelName = channelItem.getName();
            channelItems = ChannelStorage.loadMyChannelList(this, ChannelItemEntity.class);
            if (channelItem.getName().equals("本地")) {
                isLocal = true;
            } else {
                isLocal = false;
                // Remembers that the channel being replaced was a hot city, so the broadcast can
                // report its removal.
                if (isHotCity(channelItem.getName())) {
                    isRemoveHotCity = true;
                } else {
                    isRemoveHotCity = false;
                }
            }
            // The first saved channel with an equal name gives the position; position stays -1 if
            // none matches.
            for (int i = 0; i < channelItems.size(); i++) {
                if (channelItem.getName().equals(channelItems.get(i).getName())) {
                    position = i;
                    break;
                }
            }
        } else {
            SpUtils.selectedChannelName = null;
        }
    }

    @Override
    public void initListener() {

        backButton.setOnClickListener(this);

        searchButton.setOnClickListener(this);

        searchEdit.addTextChangedListener(searchTextWatcher);

        deleteButton.setOnClickListener(this);

        indexAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityPickerEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityPickerEntity entity) {
                String cityName = entity.getNameChinese();
                onCitySelected(cityName);
            }
        });

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position indexes searchResults, the same list the ListView adapter shows.
                String cityName = searchResults.get(position).getNameChinese();
                onCitySelected(cityName);
            }
        });

        indexableLayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll callback with dx and dy both 0 comes from a layout pass rather than a
                // finger drag and is counted here as a letter-index jump; for example, with events
                // at 1000 ms and 2000 ms the second is dropped (1000 is not over 1500), while one
                // at 2600 ms fires.
                if (dx == 0 && dy == 0) {
                    // Report the letter-index event at most once every 1.5 seconds
                    if (System.currentTimeMillis() - lastScrollTime > 1500) {
                        EventTracker.onEvent(getApplicationContext(), "UCNews_City_LetterIndex");
                        lastScrollTime = System.currentTimeMillis();
                    }
                }
            }
        });
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by the interface.
     */
    public TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text of only spaces counts as empty, so it restores the index list and the search
            // label instead of searching.
            if (TextUtils.isEmpty(s.toString().trim())) {
                deleteButton.setVisibility(View.GONE);
                indexableLayout.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
                searchButton.setText(getResources().getString(R.string.label_search));
            } else {
                deleteButton.setVisibility(View.VISIBLE);
                // Results are filtered before the search list becomes visible, so it never shows
                // stale matches.
                filterCities(s.toString().trim());
                indexableLayout.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
                searchButton.setText(getResources().getString(R.string.label_cancel));
            }
        }

    };

    @Override
    public void initView() {

        // The layout must be set first, because every findViewById below depends on it.
        setContentView(R.layout.activity_city_picker);

        intent = getIntent();

        backButton = (ImageButton) findViewById(R.id.imgBtnBack);
        // With AdSwitch on, the back button becomes a 32 dp square with 6 dp start and 4 dp end
        // margins, matching the top-bar icon chosen in updateReadMode.
        if (AdSwitch.isEnabled()) {
            RelativeLayout.LayoutParams initThemeParams =
                    (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            initThemeParams.width = DensityUtils.dpToPx(this, 32);
            initThemeParams.height = DensityUtils.dpToPx(this, 32);
            initThemeParams.setMargins(DensityUtils.dpToPx(this, 6), 0, DensityUtils.dpToPx(this, 4), 0);
            backButton.setLayoutParams(initThemeParams);
        }
        searchButton = (TextView) findViewById(R.id.btnSearch);
        searchEdit = (EditText) findViewById(R.id.edtSearch);
        deleteButton = (ImageButton) findViewById(R.id.edtDeleteButton);
        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        searchListView = (ListView) findViewById(R.id.lvSearchCity);
        modeLayer = findViewById(R.id.viewModeLayer);

        // Must follow the lookups above, since initAdapters uses indexableLayout and
        // searchListView, and updateReadMode uses those plus modeLayer, deleteButton and
        // backButton.
        initAdapters();

        updateReadMode();

        applyTextSize();

        // Starting the clock now means no letter-index event can fire in the first 1.5 seconds.
        lastScrollTime = System.currentTimeMillis();
    }

    @Override
    public void initAd() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBtnBack) {
            finish();
        } else if (v.getId() == R.id.edtDeleteButton){
            // Clearing the text triggers the watcher, which hides the search results and shows the
            // index list again.
            searchEdit.setText("");
            searchEdit.clearFocus();
        } else if (v.getId() == R.id.btnSearch) {
            // The search button is labelled cancel while text is present, so it also clears the
            // query.
            searchEdit.setText("");
            searchEdit.clearFocus();
        }
    }

    @Override
    public void updateReadMode() {
        // Applies the current read-mode theme: it shows the overlay layer with the layer color,
        // then colors the page, title bar, both lists, divider, search box, icons and status bar.
        View[] oTabViews = new View[2];
        oTabViews[0] = findViewById(R.id.rlAll);
        oTabViews[1] = findViewById(R.id.llyTitle);
        View listView = searchListView;
        View recyclerView = indexableLayout;
        View[] oViews = {oTabViews[0], oTabViews[1], listView, recyclerView};
        modeLayer.setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, modeLayer);
        // Background color of the page, title bar and lists
        ReadModeViews.setBackgroundResources(
                ReadModeTheme.backgroundColor, oViews[0], oViews[1], oViews[2], oViews[3]);
        ReadModeViews.setBackgroundResources(
                ReadModeTheme.titleBarBackgroundColor,
                findViewById(R.id.rlTitle));
        ReadModeViews.setTextViewColors(
                ThemeColors.textColor, (TextView) findViewById(R.id.tvTitle));
        ReadModeViews.setBackgroundResources(
                ReadModeTheme.lineColor,
                findViewById(R.id.viewLiine));
        ReadModeViews.setBackgroundResources(
                ReadModeTheme.searchBackground, findViewById(R.id.edtSearch));
        ReadModeViews.setImageResource(deleteButton, ReadModeTheme.deleteIcon);
        ReadModeViews.setEditTextColors(
                ReadModeTheme.textColor,
                searchEdit);
        ReadModeViews.setEditHintColors(
                ReadModeTheme.hintTextColor,
                searchEdit);
        DisplayUtils.setStatusBarColor(this, this.getResources()
                .getColor(ReadModeTheme.statusBarColor));
        // Picks the back icon that matches the back button size set in initView.
        if (AdSwitch.isEnabled()) {
            ReadModeViews.setImageResource(backButton, ReadModeTheme.topBarBackIcon);
        } else {
            ReadModeViews.setImageResource(backButton, ReadModeTheme.backButtonIcon);
        }
    }

    @Override
    public String getPageName() {
        return "城市选择界面";
    }
}
