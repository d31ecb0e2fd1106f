/*
 * Callback interface that hands one string of data to its implementer.
 */
package app.traffic.callback;

public interface TextCallback {

    void onText(String data);
}
