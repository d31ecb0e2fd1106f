/*
 * Callback pair for a state change and a state reset; implementers supply both.
 */
package app.receiver;

 public interface StateListener {
     void onStateChanged(); // 状态变化回调
     void onStateReset(); // 状态重置回调
 }
