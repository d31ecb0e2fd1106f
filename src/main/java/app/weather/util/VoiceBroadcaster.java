/*
 * Wraps one process-wide cloud speech synthesizer that reads weather text aloud. getInstance
 * builds the object lazily; the constructor takes the application context and creates the
 * synthesizer at once. Each speak call first resets and re-applies every synthesis parameter, then
 * starts playback with the shared synthesizerListener. When playback ends without error, that
 * listener tells the registered SpeakCallback and resets voiceIcon's background. The icon list is
 * only stored and handed back to callers.
 */
package app.weather.util;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.lu.base.BaseApplication;
import com.lu.weatherlib.R;

import java.util.ArrayList;

import app.device.LocaleUtils;
import lib.core.path.PathProvider;

public class VoiceBroadcaster {
    // 语音合成对象
    public SpeechSynthesizer synthesizer;
    public String voiceName;
    public ImageView voiceIcon;
    public ArrayList<ImageView> iconViews;
    public Context context; // 应用上下文
    public SpeakCallback listener;

    public interface SpeakCallback {
        void onSpeakFinished();
    }

    /**
     * The constructor is public, so other instances can exist alongside this shared one.
     */
    public static VoiceBroadcaster instance;

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists;
     * the second check stops two threads that both saw null from each building one.
     */
    public static VoiceBroadcaster getInstance() {
        if (instance == null) {
            synchronized (VoiceBroadcaster.class) {
                if (instance == null) {
                    instance = new VoiceBroadcaster();
                }
            }
        }
        return instance;
    }

    public VoiceBroadcaster() {
        // Uses the application context, so the long-lived singleton holds no reference to an
        // Activity.
        context = BaseApplication.getAppContext();
        // Runs after the field initializers, so initListener is already set when createSynthesizer
        // receives it.
        initSynthesizer();
    }

    public void addIconView(ImageView iconView) {
        if (iconViews == null) {
            iconViews = new ArrayList<>();
        }
        // Duplicates are allowed, so one view added twice stays listed until it is removed twice.
        iconViews.add(iconView);
    }

    public void speak(String text) {
        // 设置参数
        setParameters();
        // 朗读文本
        int code = synthesizer.startSpeaking(text, synthesizerListener);
        if (code != 0) {
            System.out.println("语音合成失败,错误码: " + code);
        }
    }

    public ArrayList<ImageView> getIconViews() {
        return iconViews;
    }

    public final String getVoiceName() {
        return voiceName;
    }

    // 初始化合成对象
    public final void initSynthesizer() {
        // The speech utility must exist before createSynthesizer is called, so this order is
        // required.
        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID");
        synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
        System.out.println("mTts init()  = " + synthesizer);
    }

    public boolean isSpeaking() {
        if (synthesizer == null) return false;
        return synthesizer.isSpeaking();
    }

    public void removeIconView(ImageView iconView) {
        if (iconViews != null && iconViews.contains(iconView)) {
            // remove(Object) drops only the first equal entry.
            iconViews.remove(iconView);
        }
    }

    public void setListener(SpeakCallback listener) {
        this.listener = listener;
    }

    public final void setParameters() {
        // 清空参数
        synthesizer.setParameter("params", null);
        // 使用云端合成引擎
        synthesizer.setParameter("engine_type", "cloud");
        // 设置在线合成发音人
        synthesizer.setParameter("voice_name", getVoiceName());
        if (!LocaleUtils.isChinese()) {
            synthesizer.setParameter("voice_name", "catherine");
        }
        //设置合成语速
        synthesizer.setParameter("speed", "50");
        //设置合成音调
        synthesizer.setParameter("pitch", "50");
        //设置合成音量
        synthesizer.setParameter("volume", "50");

        //设置播放器音频流类型
        synthesizer.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        synthesizer.setParameter("request_audio_focus", "true");

        // 设置音频保存格式与路径
        synthesizer.setParameter("audio_format", "wav");
        // Each utterance is saved to the same file under the provider's base path, replacing the
        // previous one.
        synthesizer.setParameter("tts_audio_path", PathProvider.getInstance().getBasePath() + "msc/tts.wav");
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public void setVoiceIcon(ImageView voiceIcon) {
        this.voiceIcon = voiceIcon;
    }

    public void stop() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    // 初始化监听器
    public InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            System.out.println("InitListener init() code = " + code);
        }
    };

    // 合成监听器
    public SynthesizerListener synthesizerListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            System.out.println("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            System.out.println("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            System.out.println("继续播放");
        }

        @Override
        public void onSpeakProgress(int progress, int beginPos, int endPos) {
            System.out.println("播放进度 ： " + progress);
        }

        @Override
        public void onBufferProgress(int progress, int beginPos, int endPos, String info) {
            System.out.println("合成进度 ： " + progress);
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Listener and icon updates happen only on success; an error is only logged and the
            // icon keeps its current background.
            if (error == null) {
                if (listener != null) {
                    listener.onSpeakFinished();
                }
                if (voiceIcon != null) {
                    voiceIcon.setBackgroundResource(R.drawable.weather_voice);
                }
                System.out.println("播放完成");
            } else if (error != null) {
                System.out.println("播放错误： " + error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

}
