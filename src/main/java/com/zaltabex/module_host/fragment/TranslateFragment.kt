/*
 * Drives a Chinese/Japanese translation screen: trimmed input is written into the view model's
 * query, and translated text flows back from the model into the output view. A tap on translate
 * first goes through AdUtil.clickAdAndPayWithIncentiveMode, and only its callback submits the
 * query and reveals the result panel. The swap button changes the local flag and the model's
 * direction together, so the two stay in step. Speaking and copying both act on whatever the
 * output view currently shows.
 */
package com.zaltabex.module_host.fragment

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.module_host.databinding.FragmentTranslateBinding
import com.zaltabex.module_host.model.TranslateModel
import com.zaltabex.module_host.utils.TTS
import com.zaltabex.module_host.utils.TransLanguage
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class TranslateFragment : BaseFragment<FragmentTranslateBinding>() {
    val model by viewModels<TranslateModel>()
    /**
     * Starts true, so the first swap tap takes the else branch and switches to Japanese to
     * Chinese.
     */
    var isZhToJp: Boolean = true

    override fun initView() {
        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        // Initialised here so TTS.mSpeech is set up before the speak button can use it.
        TTS.initVoice(context)

        binding.tvFy.setOnClickListener {
            AdUtil.clickAdAndPayWithIncentiveMode(requireActivity(), 3) {
                translateText()
                // The panel is shown whenever the callback runs, including when translateText only
                // showed the empty-input toast.
                binding.clFy.visibility = View.VISIBLE
            }
        }
        binding.ivBf.setOnClickListener {
            // QUEUE_FLUSH drops any speech still playing, so only the current output is read.
            TTS.mSpeech.speak(binding.tvOutput.text.toString(), TextToSpeech.QUEUE_FLUSH, null)
        }
        binding.ivFy.setOnClickListener {
            copyText(binding.tvOutput.text.toString())
        }
        binding.ivTransform.setOnClickListener {
            // The flag records the current direction: while false, a tap sets Chinese to Japanese
            // and sets the flag.
            if (!isZhToJp) {
                binding.tvFirst.text = "中文"
                binding.tvSecond.text = "日文"
                model.getTransKind().value = TransLanguage.CToJ
                isZhToJp = !isZhToJp
            } else {
                binding.tvFirst.text = "日文"
                binding.tvSecond.text = "中文"
                model.getTransKind().value = TransLanguage.JToC
                isZhToJp = !isZhToJp
            }
        }
    }

    override fun initModel() {
        lifecycleScope.launchWhenResumed {
            launch {
                // Collection runs only while the fragment is resumed, and collectLatest abandons
                // handling of an older result once a newer one arrives.
                model.translateContent().collectLatest { content ->
                    binding.tvOutput.text = content
                    // The listener is rebound on each result, so the dialog always shows the
                    // latest translation.
                    binding.tvOutput.setOnClickListener {
                        AlertDialog.Builder(requireContext())
                            .setCancelable(true)
                            .setTitle("翻译")
                            .setMessage(content)
                            .show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AdUtil.showInformationAd(requireActivity(), binding.flAd, "fyinfoAd")
    }

    private fun translateText() {
        // Because of trim, whitespace-only input such as "  " counts as empty and only shows the
        // toast.
        val input = binding.etInput.text.toString().trim()
        if (input.isEmpty()) {
            ToastUtils.showLong("请输入正确内容后再点击翻译")
        } else {
            LogUtils.d("输入内容为:${input}")
            // This logs the previous query, since it is read before the assignment below replaces
            // it.
            LogUtils.d("翻译内容为:${model.query.value}")
            model.query.value = input
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etInput.windowToken, 0) //隐藏键盘
        }
    }

    private fun copyText(text: String) {
        val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", text)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.showLong("已复制")
    }
}
