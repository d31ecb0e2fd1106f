/*
 * Callback contract with one argumentless method, invoked to signal that something succeeded.
 */
package app.weather.callback.success;

public interface SuccessListener {
    void onSuccess();
}
