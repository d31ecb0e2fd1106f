/*
 * Works like the ApiCallbacks wrapper, but a successful response also hands over the server's Date
 * header as epoch milliseconds.
 */
package app.network.callback;

import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimedCallbackAdapter<T> implements Callback<T> {
    public final TimedListener<T> callback;

    public TimedCallbackAdapter(TimedListener<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (callback == null) {
            return;
        }
        if (response.isSuccessful()) {
            // Stays 0 when the header is missing or cannot be parsed by Date.parse, because that
            // exception is only printed, so 0 means no usable server time.
            long date = 0;
            String headerDateStr = response.headers().get("date");
            try {
                date = Date.parse(headerDateStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.onSuccess(response.body(), date);
        } else {
            ResponseBody errorBody = response.errorBody();
            try {
                // Error bodies are read as text; a read failure sends the fixed text IOException.
                callback.onError(errorBody.string());
            } catch (IOException e) {
                callback.onError("IOException");
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (callback == null) {
            return;
        }
        callback.onError(t.getMessage());
    }
}
