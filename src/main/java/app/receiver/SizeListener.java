/*
 * Callback pair for size changes and adjustments; implementers supply both.
 */
package app.receiver;

 public interface SizeListener {
     void onSizeChanged(); // 尺寸变化回调
     void onSizeAdjusted(); // 尺寸调整回调
 }
