/*
 * Adapts Retrofit callbacks to a two-method ResultListener. A 2xx response delivers its body,
 * while an error status or a transport failure delivers a message string.
 */
package app.network.callback;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallbacks {

    public interface ResultListener<T> {
        void onSuccess(T data);

        void onError(String errMsg);
    }

    public static class CallbackWrapper<T> implements Callback<T> {
        public final ResultListener<T> callback;

        public CallbackWrapper(ResultListener<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A null listener turns every response into a no-op.
            if (callback == null) {
                return;
            }
            if (response.isSuccessful()) {
                callback.onSuccess(response.body());
            } else {
                ResponseBody errorBody = response.errorBody();
                try {
                    // The error body is read as text and passed on; if reading it fails, the fixed
                    // text IOException is sent instead.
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
            // Passes the throwable's message, which may be null.
            callback.onError(t.getMessage());
        }
    }
}
