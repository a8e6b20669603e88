/*
 * Drives a bottom dictionary sheet: it looks up a word in a coroutine, fills the sheet with the
 * phonetics, meanings, word forms and tags, and toggles the word's collected state. A lookup first
 * calls showLoading to clear the sheet, and then, if the lookup succeeds, bindResult to fill it.
 * currentResult, job and audioPlayer are shared between these paths, and hide() cancels the lookup
 * and releases audio. Tapping a word form starts a new lookup that replaces the sheet's content.
 * clampSheetHeight runs after each show or bind so that the scrollable body fits under a height
 * cap.
 */
package com.zaltabex.module_host.utils

import android.app.Activity
import android.graphics.Color
import android.media.MediaPlayer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.DictLookupResult
import com.zaltabex.module_host.bean.DictWordForm
import com.zaltabex.module_host.repository.TranslateRepository
import com.zaltabex.module_host.repository.WordCollectStore
import com.zaltabex.module_host.widget.FlowTagLayout

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 划词释义弹窗绑定工具：查词、渲染结果、发音与收藏。
 *
 * 显示/隐藏通过 sheetMask 与 dictSheet 的可见性控制。
 */
class DictLookupBinder(
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val sheetMask: View,
    private val dictSheet: View,
    private val exerciseSheet: View? = null,
    private val tvWord: TextView,
    private val tvUs: TextView,
    private val tvUk: TextView,
    private val tvUsLabel: TextView,
    private val tvUkLabel: TextView,
    private val ivUs: ImageView,
    private val ivUk: ImageView,
    private val llMeanings: LinearLayout,
    private val llForms: LinearLayout,
    private val vTagDivider: View,
    private val llTags: ViewGroup,
    private val llCollect: View,
    private val tvCollect: TextView? = null
) {

    /**
     * The lookup currently in flight, kept so that a newer lookup or hide() can cancel it.
     */
    private var job: Job? = null
    /**
     * At most one player is kept, and it is replaced on each playback; the callbacks compare
     * against it by identity so that a stale player is not started or nulled out.
     */
    private var audioPlayer: MediaPlayer? = null
    /**
     * Stays null while loading, which makes the collect click listener return early until a result
     * has been bound.
     */
    private var currentResult: DictLookupResult? = null

    /** 收藏状态变化回调（参数：word, 当前是否收藏） */
    var onCollectChanged: ((word: String, collected: Boolean) -> Unit)? = null

    /**
     * A blank or whitespace-only word returns before onBefore runs, so the caller's pre-action is
     * skipped and the sheet stays as it was.
     */
    fun lookup(word: String, onBefore: (() -> Unit)? = null) {
        val term = word.trim()
        if (term.isBlank()) return
        onBefore?.invoke()
        showLoading(term)
        // Cancels any lookup still running, so a slower earlier result cannot overwrite the sheet
        // for the new word, nor its cancellation close it.
        job?.cancel()
        job = scope.launch {
            runCatching { TranslateRepository.lookupDict(term) }
                .onSuccess { bindResult(it) }
                .onFailure {
                    // The cancellation reaches this point because runCatching catches everything,
                    // including the CancellationException of a job cancelled by a newer lookup or
                    // by hide(); returning here keeps that cancellation from closing the sheet or
                    // showing an error toast.
                    if (it is CancellationException) return@onFailure
                    hide()
                    ToastUtils.showShort(it.message ?: "查词失败")
                }
        }
    }

    /**
     * Resets every section to a placeholder so that nothing from the previous word stays visible:
     * only the US row shows the loading text, the UK row is hidden, the lists are emptied and
     * collecting is disabled.
     */
    fun showLoading(word: String) {
        sheetMask.visibility = View.VISIBLE
        dictSheet.visibility = View.VISIBLE
        exerciseSheet?.visibility = View.GONE
        configurePhoneticFlow()
        tvWord.text = word
        tvUsLabel.visibility = View.GONE
        (tvUs.parent as? View)?.visibility = View.VISIBLE
        tvUs.visibility = View.VISIBLE
        tvUs.text = "查询中…"
        ivUs.visibility = View.GONE
        (tvUk.parent as? View)?.visibility = View.GONE
        tvUkLabel.visibility = View.GONE
        tvUk.visibility = View.GONE
        ivUk.visibility = View.GONE
        llMeanings.removeAllViews()
        llForms.removeAllViews()
        llForms.visibility = View.GONE
        vTagDivider.visibility = View.GONE
        llTags.removeAllViews()
        llTags.visibility = View.GONE
        llCollect.isEnabled = false
        currentResult = null
        tvCollect?.text = "收藏生词"
        clampSheetHeight()
    }

    /**
     * Both phonetic rows are bound first, and then the fallback below may re-show the US row as a
     * "no phonetic" line. The meanings, forms and tags are rebuilt from scratch, so calling this
     * repeatedly does not stack views.
     */
    fun bindResult(result: DictLookupResult) {
        sheetMask.visibility = View.VISIBLE
        dictSheet.visibility = View.VISIBLE
        exerciseSheet?.visibility = View.GONE
        configurePhoneticFlow()
        tvWord.text = result.word
        bindPhonetic(
            hasPhonetic = result.phoneticUs.isNotBlank(),
            label = tvUsLabel,
            phonetic = tvUs,
            speaker = ivUs,
            text = result.phoneticUs,
            audioUrl = result.audioUs
        )
        bindPhonetic(
            hasPhonetic = result.phoneticUk.isNotBlank(),
            label = tvUkLabel,
            phonetic = tvUk,
            speaker = ivUk,
            text = result.phoneticUk,
            audioUrl = result.audioUk
        )
        // When both phonetics are blank, bindPhonetic has hidden both panels, so the US panel is
        // reused here to show a placeholder without a label or speaker.
        if (result.phoneticUs.isBlank() && result.phoneticUk.isBlank()) {
            (tvUs.parent as? View)?.visibility = View.VISIBLE
            tvUsLabel.visibility = View.GONE
            tvUs.visibility = View.VISIBLE
            tvUs.text = "暂无音标"
            ivUs.visibility = View.GONE
            (tvUk.parent as? View)?.visibility = View.GONE
        }
        llMeanings.removeAllViews()
        // Fallback order: the meaning list, then the single translation string, then a
        // placeholder, so the meanings area is never left empty.
        val meanings = when {
            result.meanings.isNotEmpty() -> result.meanings
            result.translation.isNotBlank() -> listOf(result.translation)
            else -> listOf("暂无释义")
        }
        meanings.forEachIndexed { index, meaning ->
            llMeanings.addView(createMeaningView(meaning, index > 0))
        }
        bindForms(result.forms)
        bindTags(result.tags)
        currentResult = result
        llCollect.isEnabled = true
        refreshCollectButton()
        // Reads currentResult at click time rather than capturing result, so the toggle always
        // targets the word on screen; the listener is set again on every bind, replacing the
        // earlier one.
        val collectClick = View.OnClickListener {
            val target = currentResult ?: return@OnClickListener
            val collected = WordCollectStore.toggle(target)
            refreshCollectButton()
            ToastUtils.showShort(if (collected) "生词已收藏" else "已取消收藏")
            onCollectChanged?.invoke(target.word, collected)
        }
        llCollect.setOnClickListener(collectClick)
        tvCollect?.setOnClickListener(collectClick)
        clampSheetHeight()
    }

    /**
     * The work is posted because the heights and widths it reads are only valid after the sheet
     * has been laid out. The scroll body gets the space left under a cap of 59% of the screen
     * height, once padding and an estimated header and collect area are taken out, and it has a
     * floor of 120dp. Example at density 2, with a 2000px screen, zero padding, and views not yet
     * measured or missing: the cap is 1180, the header area is 48+32+34+28+2+36=180, the collect
     * area is 56+2+40+38=136, and the body maximum is 864. A 900px content height is then clamped
     * to 864, while content of 864 or less keeps WRAP_CONTENT.
     */
    private fun clampSheetHeight() {
        val scrollView = resolveScrollView() ?: return
        dictSheet.post {
            val maxSheetHeight = (activity.resources.displayMetrics.heightPixels * 0.59f).toInt()
            val sheetVerticalPadding = dictSheet.paddingTop + dictSheet.paddingBottom
            val collectDivider = dictSheet.findViewById<View>(R.id.v_dict_collect_divider)
            val collectHeight = llCollect.height.coerceAtLeast(dp(28))
            val collectAreaHeight = collectHeight +
                    (collectDivider?.height ?: dp(1)) +
                    dp(20) +
                    dp(19)
            val headerHeight = tvWord.height.coerceAtLeast(dp(24))
            val phoneticHeight = dictSheet.findViewById<View>(R.id.ll_dict_phonetic)?.height ?: dp(16)
            val headerAreaHeight = headerHeight + phoneticHeight + dp(17) + dp(14) + dp(1) + dp(18)
            val moduleScrollMaxHeight = (
                    maxSheetHeight -
                            sheetVerticalPadding -
                            headerAreaHeight -
                            collectAreaHeight
                    ).coerceAtLeast(dp(120))

            val contentWidth = (
                    dictSheet.width -
                            dictSheet.paddingStart -
                            dictSheet.paddingEnd
                    ).coerceAtLeast(0)
            // The child is measured with an AT_MOST width and an UNSPECIFIED height, which gives
            // its natural full height no matter how tall the scroll view currently is.
            val child = scrollView.getChildAt(0)
            child?.measure(
                View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val contentHeight = child?.measuredHeight ?: 0
            scrollView.layoutParams = scrollView.layoutParams.apply {
                height = if (contentHeight <= moduleScrollMaxHeight) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    moduleScrollMaxHeight
                }
            }
            scrollView.requestLayout()
        }
    }

    /**
     * The scroll view is found by its id; if that fails, the grandparent of the meanings container
     * is used when it is a NestedScrollView.
     */
    private fun resolveScrollView(): NestedScrollView? {
        return dictSheet.findViewById<NestedScrollView>(R.id.sv_dict_body)
            ?: (llMeanings.parent?.parent as? NestedScrollView)
    }

    /**
     * The gaps are applied only when the phonetic row is a FlowTagLayout; any other view type
     * leaves the layout untouched.
     */
    private fun configurePhoneticFlow() {
        (dictSheet.findViewById<View>(R.id.ll_dict_phonetic) as? FlowTagLayout)?.apply {
            setHorizontalGap(dp(40))
            setVerticalGap(dp(8))
        }
    }

    private fun refreshCollectButton() {
        // A null result or word counts as not collected.
        val collected = currentResult?.word?.let { WordCollectStore.contains(it) } == true
        tvCollect?.text = if (collected) "已收藏" else "收藏生词"
    }

    /**
     * When there is no phonetic text, all four views are hidden. Otherwise the same click handler
     * goes on the panel, label, text and speaker, so tapping anywhere on the row plays the audio,
     * and a blank audio URL only shows a toast.
     */
    private fun bindPhonetic(
        hasPhonetic: Boolean,
        label: TextView,
        phonetic: TextView,
        speaker: ImageView,
        text: String,
        audioUrl: String
    ) {
        val phoneticPanel = phonetic.parent as? View
        if (!hasPhonetic) {
            phoneticPanel?.visibility = View.GONE
            label.visibility = View.GONE
            phonetic.visibility = View.GONE
            speaker.visibility = View.GONE
            return
        }
        phoneticPanel?.visibility = View.VISIBLE
        label.visibility = View.VISIBLE
        phonetic.visibility = View.VISIBLE
        phonetic.text = text
        speaker.visibility = View.VISIBLE
        speaker.setImageResource(R.drawable.ic_dict_speaker)
        val speakClick = View.OnClickListener {
            if (audioUrl.isBlank()) {
                ToastUtils.showShort("暂无发音")
            } else {
                playAudio(audioUrl)
            }
        }
        speaker.setOnClickListener(speakClick)
        phonetic.setOnClickListener(speakClick)
        label.setOnClickListener(speakClick)
        phoneticPanel?.setOnClickListener(speakClick)
    }

    /**
     * Only meanings after the first get explicit layout params with a 6dp top margin; the first
     * keeps whatever defaults its parent applies when it is added.
     */
    private fun createMeaningView(text: String, withTopMargin: Boolean): TextView {
        return TextView(activity).apply {
            this.text = text
            setTextColor(Color.WHITE)
            textSize = 14f
            includeFontPadding = false
            setLineSpacing(dp(4).toFloat(), 1f)
            if (withTopMargin) {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dp(6)
                }
            }
        }
    }

    /**
     * Forms are laid out two per row with equal weights. With an odd count, the last row is padded
     * with an empty weighted view so that the last form keeps half the width instead of
     * stretching. Example with 3 forms: row 0 holds forms 0 and 1, and row 1 holds form 2 and a
     * spacer, with a 14dp top margin. A single form is shown alone at full width.
     */
    private fun bindForms(forms: List<DictWordForm>) {
        llForms.removeAllViews()
        if (forms.isEmpty()) {
            llForms.visibility = View.GONE
            return
        }
        llForms.visibility = View.VISIBLE
        if (forms.size == 1) {
            llForms.addView(createFormLine(forms[0], fullWidth = true))
            return
        }
        var index = 0
        while (index < forms.size) {
            val row = LinearLayout(activity).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    if (index > 0) topMargin = dp(14)
                }
            }
            row.addView(
                createFormLine(forms[index], fullWidth = false).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                }
            )
            if (index + 1 < forms.size) {
                row.addView(
                    createFormLine(forms[index + 1], fullWidth = false).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                    }
                )
            } else {
                row.addView(
                    View(activity).apply {
                        layoutParams = LinearLayout.LayoutParams(0, 0, 1f)
                    }
                )
            }
            llForms.addView(row)
            index += 2
        }
    }

    /**
     * Only the word after the label prefix is clickable; its span runs from prefix.length to the
     * end. Tapping it calls lookup, which resets and refills this same sheet for that word.
     */
    private fun createFormLine(form: DictWordForm, fullWidth: Boolean): TextView {
        val prefix = "${form.label}："
        val fullText = "$prefix${form.word}"
        val spannable = SpannableString(fullText)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    lookup(form.word)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#508FFF")
                    ds.isFakeBoldText = true
                    ds.isUnderlineText = false
                }
            },
            prefix.length,
            fullText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return TextView(activity).apply {
            text = spannable
            setTextColor(Color.WHITE)
            textSize = 14f
            includeFontPadding = false
            // A ClickableSpan does not get click events without LinkMovementMethod, and the
            // transparent highlight removes the press background behind the span.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            if (fullWidth) gravity = Gravity.START
        }
    }

    /**
     * The divider is shown only when there is at least one tag.
     */
    private fun bindTags(tags: List<String>) {
        llTags.removeAllViews()
        if (tags.isEmpty()) {
            vTagDivider.visibility = View.GONE
            llTags.visibility = View.GONE
            return
        }
        vTagDivider.visibility = View.VISIBLE
        llTags.visibility = View.VISIBLE
        tags.forEach { tag -> llTags.addView(createTagView(tag)) }
    }

    /**
     * Each tag is kept on a single line, and an overlong tag is cut with an end ellipsis.
     */
    private fun createTagView(tag: String): TextView {
        return TextView(activity).apply {
            text = tag
            setTextColor(Color.parseColor("#F09250"))
            textSize = 14f
            includeFontPadding = false
            setPadding(dp(8), dp(6), dp(8), dp(6))
            setBackgroundResource(R.drawable.bg_dict_tag)
            maxLines = 1
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The previous player is stopped and released before a new one is created. Preparation is
     * asynchronous, and start happens in the prepared callback only if this player is still the
     * current one, so a quick second tap never plays two clips.
     */
    private fun playAudio(url: String) {
        runCatching {
            audioPlayer?.runCatching {
                if (isPlaying) stop()
            }
            audioPlayer?.release()
            audioPlayer = null
            val player = MediaPlayer()
            audioPlayer = player
            player.setDataSource(url)
            player.setOnPreparedListener { prepared ->
                if (audioPlayer === prepared) prepared.start()
            }
            player.setOnCompletionListener { completed ->
                completed.release()
                if (audioPlayer === completed) audioPlayer = null
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener, which would release the player a second time.
            player.setOnErrorListener { failed, _, _ ->
                failed.release()
                if (audioPlayer === failed) audioPlayer = null
                ToastUtils.showShort("发音播放失败")
                true
            }
            player.prepareAsync()
        }.onFailure {
            audioPlayer?.release()
            audioPlayer = null
            ToastUtils.showShort("发音播放失败")
        }
    }

    /**
     * Hides the sheet without clearing its content or restoring exerciseSheet; the next
     * showLoading resets the content.
     */
    fun hide() {
        job?.cancel()
        audioPlayer?.release()
        audioPlayer = null
        sheetMask.visibility = View.GONE
        dictSheet.visibility = View.GONE
    }

    /**
     * Converts dp to px and rounds to the nearest value, for example dp(1) at a density of 2.75
     * gives 3.25, truncated to 3.
     */
    private fun dp(value: Int): Int =
        (value * activity.resources.displayMetrics.density + 0.5f).toInt()
}
