/*
 * Loads one event's full content and publishes it to observers through resultLiveData. loadEvent
 * starts the request through the shared repository and keeps the call in pendingCall, which
 * onCleared cancels. On success, convert builds the event, formatting the year with formatTimer
 * and removing selected HTML tags with stripHtml.
 */
package app.today.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valletix.calendar.function.todayhistory.net.bean.EventContent;

import app.network.callback.ApiCallbacks;
import app.today.net.HistoryEventRepository;

import retrofit2.Call;

public class HistoryEventViewModel extends ViewModel {

    public final MutableLiveData<HistoryEvent> resultLiveDataMutable = new MutableLiveData<>();
    public LiveData<HistoryEvent> resultLiveData = resultLiveDataMutable;

    public Call pendingCall;
    public final HistoryEventRepository repository;
    public String scriptRegex = "<script>.*?</script>";
    public String imgRegex = "<img.*?>";
    public String anchorRegex = "<a.*?>";
    public String anchorCloseTag = "</a>";
    public String spanRegex = "<span.*?>";
    public String spanCloseTag = "</span>";
    public String fontRegex = "<font.*?>";
    public String fontCloseTag = "</font>";

    public HistoryEventViewModel() {
        repository = HistoryEventRepository.getInstance();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (pendingCall != null && !pendingCall.isCanceled()) {
            pendingCall.cancel();
            pendingCall = null;
        }
    }

    public final HistoryEvent convert(EventContent.ResultMsgBean bean) {
        Log.i("青禾", "convert: 转换之前");
        return new HistoryEvent(formatTimer(bean.getTimer()), bean.getId(), bean.getTitle(), stripHtml(bean.getContent()));
    }

    /**
     * Each pattern uses a lazy .*? so it stops at the first '>', removing only the tag and keeping
     * its text: "<a href=x>Rome</a>" becomes "Rome". Script blocks are removed together with their
     * contents.
     */
    public final String stripHtml(String source) {
        return source.replaceAll(scriptRegex, "")
                .replaceAll(imgRegex, "")
                .replaceAll(anchorRegex, "")
                .replaceAll(anchorCloseTag, "")
                .replaceAll(spanRegex, "")
                .replaceAll(spanCloseTag, "")
                .replaceAll(fontRegex, "")
                .replaceAll(fontCloseTag, "");
    }

    /**
     * A value starting with "-" has the minus replaced by a fixed prefix text, so "-221" becomes
     * that prefix followed by "221"; any other value is returned unchanged.
     */
    public final String formatTimer(String title) {
        // a leading "-" marks a year before the common era
        if (title.startsWith("-")) {
            String[] split = title.split("-");
            if (split.length > 1) {
                title = "(公元前)" + split[1];
            }
        }
        return title;
    }

    public void loadEvent(int id) {
        pendingCall = repository.fetchEvent(id, new ApiCallbacks.ResultListener<EventContent>() {
            @Override
            public void onSuccess(EventContent eventContent) {
                resultLiveDataMutable.postValue(convert(eventContent.getResultMsg()));
            }

            @Override
            public void onError(String msg) {
                // On failure, observers still get a value: an empty event with id 0, no content
                // and an empty title.
                resultLiveDataMutable.postValue(new HistoryEvent());
            }
        });
    }
}
