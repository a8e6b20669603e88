/*
 * Binds DanCi words to item_word pages. Each page has a hidden layout (clOld) and a revealed
 * layout (clKnow), chosen by the word's show flag. Tapping tvKnow goes through AdUtil's incentive
 * flow, and its callback reveals the page and sets show to true. Tapping tvNext hides tvNext,
 * shows tvKnow again and hands the page's position to the NextCallbackInterface the host set.
 * Japanese text is spoken through the host's SpeakInterface, while Chinese and English go straight
 * to TTS.mSpeech.
 */
package com.zaltabex.module_host.adapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zaltabex.libbasecoreui.adapter.BaseSingleRVAdapter;
import com.zaltabex.libbasecoreui.utils.AdUtil;
import com.zaltabex.module_host.databinding.ItemWordBinding;
import com.zaltabex.module_host.db.DanCi;
import com.zaltabex.module_host.utils.TTS;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WordAdapter extends BaseSingleRVAdapter<DanCi, ItemWordBinding> {

    /**
     * Host callback for the next button; it must be set before a next tap, because the listener
     * calls it without a null check.
     */
    NextCallbackInterface nextCallbackInterface;
    private SpeakInterface speakInterface;
    /**
     * The same list passed to the base class; the activity reads it to find the word finished on a
     * next tap.
     */
    public List<DanCi> datas;

    public WordAdapter(Context context, List<DanCi> wordBeans) {
        super(context, wordBeans);
        // TTS.initVoice runs here with the adapter's context, before any row can bind and play
        // speech.
        TTS.initVoice(context);
        datas =  wordBeans;

    }


    @Override
    protected ItemWordBinding getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {

        return ItemWordBinding.inflate(inflater, parent, false);
    }


    @Override
    protected void bindView(final ItemWordBinding binding, final DanCi wordBean, final int position) {

        // show is kept on the DanCi object itself, so the chosen layout survives view recycling.
        if (wordBean.show) {
            binding.clKnow.setVisibility(View.VISIBLE);
            binding.clOld.setVisibility(View.GONE);
        } else {
            binding.clKnow.setVisibility(View.GONE);
            binding.clOld.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.INVISIBLE);
            binding.tvKnow.setVisibility(View.VISIBLE);
        }

        binding.tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context must be a FragmentActivity, or this cast throws; the page is
                // revealed only when AdUtil calls invoke.
                AdUtil.clickAdAndPayWithIncentiveMode((FragmentActivity) context, 1, 1, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        binding.clKnow.setVisibility(View.VISIBLE);
                        binding.clOld.setVisibility(View.GONE);
                        binding.tvNext.setVisibility(View.VISIBLE);
                        binding.tvKnow.setVisibility(View.INVISIBLE);

                        // Marks the word so later binds of this position open on the revealed
                        // layout.
                        wordBean.show = true;

                        return null;
                    }
                });
            }
        });



        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.clKnow.setVisibility(View.VISIBLE);
                binding.clOld.setVisibility(View.GONE);
                binding.tvNext.setVisibility(View.INVISIBLE);
                binding.tvKnow.setVisibility(View.VISIBLE);
                // position is the one captured when this row was bound.
                nextCallbackInterface.onNextClick(v, position);
            }
        });


        binding.ivSoundJp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // speakInterface must be set by the host before a sound icon is tapped; the
                // activity routes it to TTS with the Japanese locale.
                speakInterface.speak(wordBean.thirdLang);
            }
        });
        binding.ivSoundCh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QUEUE_FLUSH drops any speech still queued or playing before this text starts.
                TTS.mSpeech.speak(wordBean.chinese, TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        binding.tvWordJp.setText(wordBean.thirdLang);
        binding.tvWordCh.setText(wordBean.chinese);

        binding.tvWordChKnow.setText(wordBean.chinese);
        binding.tvWordJpKnow.setText(wordBean.thirdLang);
        binding.tvWordEnKnow.setText(wordBean.eng);


        binding.ivSoundChKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTS.mSpeech.speak(wordBean.chinese, TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        binding.ivSoundEnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTS.mSpeech.speak(wordBean.eng, TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        binding.ivSoundJpKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakInterface.speak(wordBean.thirdLang);
            }
        });


        // showBannerAd is called for flAd on every bind, including rebinds of a page already seen.
        AdUtil.showBannerAd((FragmentActivity) context, binding.flAd);


    }

    public interface NextCallbackInterface {
        void onNextClick(View v, int position);
    }

    public void setNextCallbackInterface(NextCallbackInterface callbackInterface) {
        this.nextCallbackInterface = callbackInterface;
    }

    public void setSpeakInterface(SpeakInterface speakInterface) {
        this.speakInterface = speakInterface;
    }

    public interface SpeakInterface {
        void speak(String text);
    }
}
