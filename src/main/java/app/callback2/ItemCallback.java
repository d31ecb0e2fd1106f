/*
 * Callback receiving one item of type T with its list position.
 */
package app.callback2;

public interface ItemCallback<T> {
    void onItem(T o, int position);
}
