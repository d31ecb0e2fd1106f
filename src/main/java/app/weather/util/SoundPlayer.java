package app.weather.util;

import android.media.MediaPlayer;

import com.lu.base.BaseApplication;

/**
 * Plays one raw sound at a time (the background music of the voice report).
 */
public class SoundPlayer {

    public static MediaPlayer player;

    public static synchronized void play(int rawRes) {
        stop();
        try {
            player = MediaPlayer.create(BaseApplication.getAppContext(), rawRes);
            if (player != null) {
                player.setOnCompletionListener(mp -> stop());
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player = null;
        }
    }
}
