/*
 * A single-method listener that receives a computed result, as CallbackTask delivers it.
 */
package app.ui.callback;

public interface ResultCallback<T> {
    void onResult(T result);
}
