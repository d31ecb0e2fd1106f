package app.main.news.callback;

import com.uc.application.infoflow.model.bean.dataitem.Data;

/**
 * Result of one channel page request: the parsed data (null when the reply had none), or an
 * error message.
 */
public interface DataCallback {
    void onData(Data data);

    void onError(String msg);
}
