package com.zaltabex.module_host.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.zaltabex.libbasecoreui.BaseApplication;

import java.util.Locale;

public class TTS {

    public static TextToSpeech mSpeech;

    /**
     * Each call replaces the shared static engine, shutting the one it replaces down.
     */
    public static void initVoice(Context context) {

        if (mSpeech != null) {
            mSpeech.shutdown();
        }

        mSpeech = new TextToSpeech(context,

                new TextToSpeech.OnInitListener() {

                    @Override

                    public void onInit(int status) {

                        // Failed initialisation is silent, and mSpeech still holds the engine that
                        // failed.
                        if (status == TextToSpeech.SUCCESS) {

                            // Reads mSpeech, so this relies on the callback running after the
                            // constructor has returned and the field is set.
                            int result = mSpeech.setLanguage(Locale.CHINA);

                            if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE

                                    && result != TextToSpeech.LANG_AVAILABLE) {

                                Toast.makeText(BaseApplication.getApplication(), "TTS暂时不支持这种语音的朗读！", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                });
    }

    /**
     * Speaks text in the given language, then sets the engine back to Chinese for the other
     * speak buttons.
     */
    public static void speak(String text, Locale locale) {
        mSpeech.setLanguage(locale);
        mSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        mSpeech.setLanguage(Locale.CHINA);
    }
}
