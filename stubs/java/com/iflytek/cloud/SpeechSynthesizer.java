package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the iFlytek speech SDK's text-to-speech engine. It makes no sound: the text it
 * would say is kept (getSpokenText) and startSpeaking reports begin, full progress and completion
 * without error through the listener, on the main thread. Like the SDK, createSynthesizer gives
 * null until SpeechUtility.createUtility ran.
 */
public class SpeechSynthesizer {

    private static SpeechSynthesizer synthesizer;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean speaking;
    private String spokenText;

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (key == null) {
            return false;
        }
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        speaking = true;
        spokenText = text;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    speaking = false;
                    return;
                }
                listener.onSpeakBegin();
                int length = text == null ? 0 : text.length();
                listener.onBufferProgress(100, 0, length, null);
                listener.onSpeakProgress(100, 0, length);
                if (speaking) {
                    speaking = false;
                    listener.onCompleted(null);
                }
            }
        });
        return 0;
    }

    public void stopSpeaking() {
        speaking = false;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    /** What this engine was last asked to say: the stand-in's output in place of sound. */
    public String getSpokenText() {
        return spokenText;
    }
}
