package lib.core.video.listener;

/**
 * 视频播放完成，或用户在完成后点了重播。
 */
public interface VideoCompletionListener {
    void onCompletion();

    void onPlayRestart();
}
