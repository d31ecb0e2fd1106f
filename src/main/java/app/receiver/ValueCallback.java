/*
 * Generic single-method callback that receives one value of type T.
 */
package app.receiver;

 public interface ValueCallback<T> {
     void onValueReceived(T value);
 }
