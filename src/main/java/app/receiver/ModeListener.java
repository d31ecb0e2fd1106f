package app.receiver;

// 模式变化通知接口
 public interface ModeListener {
     /**
      * Neither callback carries data, so the implementer must work out what changed.
      */
     void onModeChanged(); // 模式变化回调
     void onStatusChanged(); // 状态变化回调
 }
