/*
 * Bound service that drives a spoken weather broadcast from an ImageView button. onCreate takes
 * the shared VoiceBroadcaster, stops the background sound when speech ends, and listens for call
 * state so that a ringing or active call resets playback. A client binds, receives VoiceBinder and
 * calls bindVoiceButton. Its click handler switches between speaking the current city's weather
 * with the sun sound and stopping both. The static idle flag records which state the button is in,
 * and onDestroy resets playback and stops listening for calls.
 */
package com.lu.weather.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import app.core.stats.event.EventTracker;
import app.device.LocaleUtils;
import app.weather.AppConfig;
import app.weather.util.SoundPlayer;
import app.weather.util.VoiceBroadcaster;
import app.weather.util.WeatherStore;
import app.weather.util.WeatherTextFormatter;

/**
 * A bound service that hands out VoiceBinder. The player, button and idle flag are static so
 * resetVoice can run without an instance.
 */
public class VoicePlayService extends Service {
    public static VoiceBroadcaster voicePlayer;
    public static ImageView voiceButton;
    /**
     * true means nothing is playing. The click handler flips it, and resetVoice sets it back to
     * true.
     */
    public static boolean idle = true;
    public VoiceBinder binder = new VoiceBinder();
    private PhoneStateListener phoneStateListener;

    public static ImageView setVoiceButton(ImageView button) {

        voiceButton = button;
        return voiceButton;
    }

    public static VoiceBroadcaster getVoicePlayer() {

        return voicePlayer;
    }

    public static boolean isIdle() {
        return idle;
    }

    public static boolean setIdle(boolean value) {
        idle = value;
        return idle;
    }

    /**
     * Stops both the background sound and the speech and restores the idle icon.
     * setVoiceButton(voiceButton) stores the same value again and returns the current button.
     */
    public static void resetVoice() {
        idle = true;
        SoundPlayer.stop();
        VoiceBroadcaster player = getVoicePlayer();
        if (player != null) {
            player.stop();
        }
        ImageView button = setVoiceButton(voiceButton);
        if (button != null) {
            button.setBackgroundResource(R.drawable.weather_voice);
        }
    }

    public class VoiceBinder extends Binder {
        public void bindVoiceButton(final ImageView button) {
            // The button is stored even when it is null, so a null call clears the reference that
            // resetVoice would update.
            setVoiceButton(button);
            if (button == null) {
                return;
            }
            // The icon follows the player's current state, so a button bound again during speech
            // shows the playing icon. voicePlayer is assigned in onCreate, which runs before a
            // bind can return this binder.
            if (getVoicePlayer().isSpeaking()) {
                button.setBackgroundResource(R.drawable.voice_playing);
            } else {
                button.setBackgroundResource(R.drawable.weather_voice);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        EventTracker.onEvent(getApplicationContext(), "ClickVoiceBtn");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With no network a retry toast is shown and the playing state is left
                    // unchanged.
                    if (!WeatherStore.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(getApplicationContext(), getString(R.string.click_retry), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Unsupported locales always use the voice name xiaoqi; other locales use the
                    // saved default voice name.
                    if (!LocaleUtils.isSupportedLocale()) {
                        getVoicePlayer().setVoiceName("xiaoqi");
                    } else {
                        getVoicePlayer().setVoiceName(WeatherStore.getDefaultVoicePersonName(getApplicationContext()));
                    }
                    if (isIdle()) {
                        // The icon and the idle flag switch before speaking starts, so a second
                        // click takes the stop branch.
                        button.setBackgroundResource(R.drawable.voice_playing);
                        getVoicePlayer().setVoiceIcon(button);
                        setIdle(false);
                        WeatherInfo weatherInfo = null;
                        // This uses the same AppConfig.currentCityIndex city index as the
                        // notification. weatherInfo stays null when nothing is stored.
                        if (WeatherStore.getWeatherInfoMap().size() > 0 && WeatherStore.getCityList().size() > 0) {
                            weatherInfo = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(AppConfig.currentCityIndex));
                        }

                        getVoicePlayer().addIconView(button);
                        getVoicePlayer().speak(WeatherTextFormatter.buildVoiceBroadcast(weatherInfo, false));


                        SoundPlayer.play(R.raw.sun);

                    } else {
                        // This stop branch undoes each step of the start branch: icon, flag,
                        // background sound, speech and the icon registration.
                        button.setBackgroundResource(R.drawable.weather_voice);
                        setIdle(true);
                        SoundPlayer.stop();
                        getVoicePlayer().stop();
                        getVoicePlayer().removeIconView(button);
                    }
                }
            });
        }
    }

    @Override
    public IBinder onBind(Intent intent) {

        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        voicePlayer = VoiceBroadcaster.getInstance();
        voicePlayer.setListener(new VoiceBroadcaster.SpeakCallback() {
            @Override
            public void onSpeakFinished() {
                SoundPlayer.stop();
            }
        });
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Ringing or off-hook resets playback, and returning to idle does not resume it.
                if (state == TelephonyManager.CALL_STATE_IDLE) {

                } else {
                    resetVoice();
                }
            }
        };
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetVoice();
        // Cleared after resetVoice so the reset can still restore the icon, and so the static
        // field no longer holds the view once the service ends.
        voiceButton = null;
        if (phoneStateListener != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
