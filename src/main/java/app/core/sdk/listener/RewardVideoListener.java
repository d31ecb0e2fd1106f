package app.core.sdk.listener;

/**
 * 激励视频结果：看完（可发放奖励）或出错/无广告。
 */
public interface RewardVideoListener {
    void onVideoError();

    void onVideoComplete();
}
