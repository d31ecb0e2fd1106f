/*
 * Result callback whose success also receives a server time in milliseconds.
 */
package app.network.callback;

public interface TimedListener<T> {
    void onSuccess(T data, long date);

    void onError(String errMsg);
}
