/*
 * Loads the events of one calendar day and publishes them as a full list (historyList) and as a
 * short list of at most two entries (shortList). Each list is posted together with the requested
 * date in dateLiveData. loadHistoryForDate checks an in-memory cache keyed by month and day first,
 * and stores only successful full-list answers. loadShortList always goes to the network. Both
 * loaders share pendingCall, so starting either one cancels a request the other still has pending,
 * and onCleared cancels whatever remains.
 */
package app.today.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valletix.calendar.function.todayhistory.net.bean.Events;

import app.network.callback.ApiCallbacks;
import app.today.net.HistoryEventRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class HistoryListViewModel extends ViewModel {
    public final MutableLiveData<List<HistoryEvent>> historyListMutable = new MutableLiveData<>();
    public final MutableLiveData<Long> dateMutable = new MutableLiveData<>();
    public LiveData<List<HistoryEvent>> historyList = historyListMutable;

    public final MutableLiveData<List<HistoryEvent>> shortListMutable = new MutableLiveData<>();
    // titles containing any of these words are left out of the short list
    public final String[] deathKeywords = new String[]{
            "出生", "诞生", "逝世", "去世", "病死",
            "自杀", "牺牲", "被杀", "阵亡", "病逝",
            "诞辰", "遇难", "落网", "血案", "裸体",
            "死亡", "辞世", "遇刺", "身亡", "拷打",
            "自缢", "丧生", "惨案", "血洗", "被埋",
            "寿辰", "失踪", "辞职", "离婚", "罹难", "空难", "离世"
    };
    public LiveData<List<HistoryEvent>> shortList = shortListMutable;

    public LiveData<Long> dateLiveData = dateMutable;

    public final HistoryEventRepository repository;
    public final Map<String, List<HistoryEvent>> cache = new HashMap<>();
    public Call<Events> pendingCall;
    /** The date of the latest full-list request; answers for an earlier one are dropped. */
    public long requestedMillis;

    public HistoryListViewModel() {
        repository = HistoryEventRepository.getInstance();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (pendingCall != null && !pendingCall.isCanceled()) {
            pendingCall.cancel();
        }
    }

    /**
     * For month 10, day 1 the key is "TODAY_HISTORY_10_1_"; the year is not part of the key, so
     * the same day in every year shares one entry.
     */
    public final String buildCacheKey(int month, int day) {
        return "TODAY_HISTORY_" + month + "_" + day + "_";
    }

    /**
     * Keeps only the text before the first 年 in the timer, so "1949年10月1日" gives "1949".
     */
    public final HistoryEvent convert(Events.ResultMsgBean bean) {
        String timer = bean.getTimer();
        String[] strings = timer.split("年");
        return new HistoryEvent(strings[0], bean.getId(), bean.getTitle());
    }

    public void loadHistoryForDate(final long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Calendar months are 0-based, so adding 1 gives 1 for January.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        final String key = buildCacheKey(month, day);
        // Recorded before the cache check, so a callback from any earlier request sees a different
        // value and is dropped.
        requestedMillis = timeMillis;
        List<HistoryEvent> cache = getCached(key);
        // A cache hit answers without the network and cancels any pending request.
        if (cache != null) {
            if (pendingCall != null) {
                pendingCall.cancel();
                pendingCall = null;
            }
            this.dateMutable.postValue(timeMillis);
            historyListMutable.postValue(cache);
            return;
        }

        if (pendingCall != null) {
            pendingCall.cancel();
        }

        pendingCall = repository.fetchEvents(month, day, new ApiCallbacks.ResultListener<Events>() {
            @Override
            public void onSuccess(Events bean) {
                // A reply for an older date is ignored, for example when the user moved to another
                // day before it arrived.
                if (requestedMillis != timeMillis) return;
                // A missing result list is treated as a failure and posts an empty list.
                if (bean.getResultMsg() == null) {
                    onError("");
                    return;
                }
                List<HistoryEvent> result = new ArrayList<>();
                for (Events.ResultMsgBean msgBean : bean.getResultMsg()) {
                    result.add(convert(msgBean));
                }
                dateMutable.postValue(timeMillis);
                historyListMutable.postValue(result);
                pendingCall = null;
                // Only successful replies are cached, so a day whose request failed is fetched
                // again on the next call.
                HistoryListViewModel.this.cache.put(key, result);
            }

            @Override
            public void onError(String msg) {
                if (requestedMillis != timeMillis) return;
                dateMutable.postValue(timeMillis);
                historyListMutable.postValue(new ArrayList<HistoryEvent>());
                pendingCall = null;
            }
        });
    }

    public void loadShortList(final long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        pendingCall = repository.fetchEvents(month, day, new ApiCallbacks.ResultListener<Events>() {
            @Override
            public void onSuccess(Events bean) {
                // Null or empty results go through onError and give an empty short list. Unlike
                // the full list, this path does not compare requestedMillis, so a late reply still
                // posts its date.
                if (bean.getResultMsg() == null || bean.getResultMsg().size() == 0) {
                    onError("");
                    return;
                }
                // Walks the events in server order and stops once two pass the keyword filter:
                // with events A, B, C, where B's title holds a keyword, the list is A, C.
                int max = 2;
                final ArrayList<HistoryEvent> shortList = new ArrayList<>(max);
                Iterator<Events.ResultMsgBean> iterator = bean.getResultMsg().iterator();
                while (iterator.hasNext() && shortList.size() < max) {
                    HistoryEvent next = convert(iterator.next());
                    boolean add = true;
                    for (String key : deathKeywords) {
                        if (next.getTitle().contains(key)) {
                            add = false;
                            break;
                        }
                    }
                    if (add) {
                        shortList.add(next);
                    }
                }
                dateMutable.postValue(timeMillis);
                shortListMutable.postValue(shortList);
                pendingCall = null;
            }

            @Override
            public void onError(String msg) {
                dateMutable.postValue(timeMillis);
                shortListMutable.postValue(new ArrayList<HistoryEvent>());
                pendingCall = null;
            }
        });
    }

    /**
     * Returns null when the key is absent; only non-null lists are ever stored, so null always
     * means a cache miss.
     */
    public final List<HistoryEvent> getCached(String cacheKey) {
        if (cache.containsKey(cacheKey)) {
            return cache.get(cacheKey);
        }
        return null;
    }
}
