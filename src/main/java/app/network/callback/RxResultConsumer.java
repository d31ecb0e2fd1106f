/*
 * Splits an RxJava Retrofit Result into onSuccess with the body or onError with a throwable.
 */
package app.network.callback;

import io.reactivex.functions.Consumer;

import retrofit2.adapter.rxjava2.Result;

public abstract class RxResultConsumer<T> implements Consumer<Result<T>> {
    @Override
    public void accept(Result<T> result) throws Exception {
        try {
            if (result.isError()) {
                onError(result.error());
            } else {
                if (result.response().isSuccessful()) {
                    onSuccess(result.response().body());
                } else {
                    // A non-2xx status carries no throwable here, so onError gets null.
                    onError(null);
                }
            }
        } catch (Exception e) {
            // Also catches exceptions thrown by onSuccess itself, which then reach onError.
            onError(e);
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onError(Throwable e);
}
