/*
 * Turns a long press on a TextView into a highlighted word or phrase, with a floating bar offering
 * lookup, copy or cancel. attach installs a touch listener that schedules a 500 ms press. If the
 * finger stays within touch slop, selectAt resolves the word range and swaps in highlighted text,
 * and showAction places the bar above the selection. The selection fields are shared state that
 * hideAction uses to restore the text before clearing them. The buttons, the mask and scrolling
 * all end in hideAction, so at most one selection exists at a time.
 */
package com.zaltabex.module_host.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ToastUtils
import java.util.Locale
import kotlin.math.hypot

class EnglishWordSelectHelper(
    private val activity: Activity,
    private val root: View,
    private val actionBar: LinearLayout,
    private val tvLookup: TextView,
    private val tvCopy: TextView,
    private val tvCancel: TextView,
    private val dictBinder: DictLookupBinder,
    private val scrollView: NestedScrollView? = null,
    private val actionMask: View? = null,
    private val phraseProvider: () -> List<String> = { emptyList() },
    private val decorateText: ((String) -> CharSequence)? = null,
    private val restoreText: ((TextView, String) -> Unit)? = null
) {
    // The handler runs on the main looper, so the delayed press runs on the UI thread where the
    // views can be changed.
    private val handler = Handler(Looper.getMainLooper())
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var pressRunnable: Runnable? = null
    // An empty word, a null view and -1 offsets mean nothing is selected; hideAction resets to
    // this state.
    private var selectedWord = ""
    private var selectedView: TextView? = null
    private var selectedStart = -1
    private var selectedEnd = -1
    // Holds the unhighlighted text that was shown before selection, which hideAction puts back.
    private var sourceText = ""

    val isActionVisible: Boolean
        get() = actionBar.visibility == View.VISIBLE

    init {
        tvLookup.setOnClickListener {
            // The word is read first because hideAction clears selectedWord.
            val word = selectedWord
            hideAction()
            if (word.isNotBlank()) dictBinder.lookup(word)
        }
        tvCopy.setOnClickListener {
            val word = selectedWord
            hideAction()
            if (word.isBlank()) return@setOnClickListener
            val clipboard = activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("word", word))
            ToastUtils.showShort("已复制")
        }
        tvCancel.setOnClickListener { hideAction() }
        // The empty listener makes the bar clickable, so taps on its background are consumed
        // instead of reaching the views beneath.
        actionBar.setOnClickListener { }
        actionMask?.setOnClickListener { hideAction() }
        // The bar's position is computed once from screen coordinates, so any scroll dismisses it
        // instead of leaving it misplaced.
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (isActionVisible) hideAction()
        })
    }

    // Pass the plain text when the view shows decorated text, so tap offsets index the same
    // characters.
    fun attach(textView: TextView, originalText: String = textView.text?.toString().orEmpty()) {
        textView.isLongClickable = true
        // These locals live in the listener closure, so each attached view keeps its own down
        // position.
        var downX = 0f
        var downY = 0f
        var downRawX = 0f
        var downRawY = 0f

        textView.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    downRawX = event.rawX
                    downRawY = event.rawY
                    cancelPress()
                    // The runnable uses the down coordinates, not later move positions.
                    pressRunnable = Runnable {
                        if (selectAt(textView, originalText, downX, downY)) {
                            // Stops a parent such as the scroll view from taking over the gesture
                            // once a word is selected; ACTION_UP or ACTION_CANCEL releases this.
                            v.parent?.requestDisallowInterceptTouchEvent(true)
                            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            showAction(textView, downRawX, downRawY)
                        }
                    }
                    handler.postDelayed(pressRunnable!!, 500L)
                }
                MotionEvent.ACTION_MOVE -> {
                    // With a touchSlop of 24 px, a move of (20, 20) gives a distance of about
                    // 28.3, which cancels the pending press.
                    if (hypot((event.x - downX).toDouble(), (event.y - downY).toDouble()) > touchSlop) {
                        cancelPress()
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    cancelPress()
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the events to the TextView's own handling.
            false
        }
    }

    private fun cancelPress() {
        pressRunnable?.let { handler.removeCallbacks(it) }
        pressRunnable = null
    }

    private fun selectAt(textView: TextView, original: String, x: Float, y: Float): Boolean {
        // An earlier selection, in this view or another, is restored before a new one is made.
        selectedView?.let { hideAction() }
        // A blank original falls back to the view's current text.
        val plainText = original.ifBlank { textView.text?.toString().orEmpty() }
        if (plainText.isBlank()) return false

        // The offset is taken from the displayed layout, so decorated text must keep the same
        // character positions as plainText.
        val offset = textView.getOffsetForPosition(x, y).coerceIn(0, plainText.length)
        val range = resolveWordRange(plainText, offset) ?: return false
        val word = plainText.substring(range.first, range.second)

        selectedWord = word
        selectedView = textView
        selectedStart = range.first
        selectedEnd = range.second
        sourceText = plainText
        // The highlight spans use plain-text offsets on the decorated text, which assumes
        // decoration keeps the length.
        val spannable = SpannableString(decorateText?.invoke(plainText) ?: plainText)
        spannable.setSpan(
            BackgroundColorSpan(Color.parseColor("#663A7AFE")),
            range.first,
            range.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.WHITE),
            range.first,
            range.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            range.first,
            range.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable

        return selectedWord.isNotBlank()
    }

    private fun resolveWordRange(text: String, offset: Int): Pair<Int, Int>? {
        if (text.isEmpty()) return null

        // An offset equal to the length, such as a tap after the last character, is clamped to the
        // last index: length 5 gives index 4.
        var index = offset.coerceIn(0, text.lastIndex.coerceAtLeast(0))
        // Phrases match case-insensitively as whole words, bounded by non-letters, and must
        // contain the tapped index; the widest match wins. For example, with "look" and "look up"
        // in "Please look up", a tap on "look" returns the 7-character "look up".
        val phrase = phraseProvider()
            .asSequence()
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .sortedByDescending { it.length }
            .mapNotNull { item ->
                val lowerText = text.lowercase(Locale.US)
                val lowerItem = item.lowercase(Locale.US)
                var start = 0

                while (start <= lowerText.length - lowerItem.length) {
                    val matchIndex = lowerText.indexOf(lowerItem, start)
                    if (matchIndex < 0) break
                    val matchEnd = matchIndex + lowerItem.length
                    val hasLeftBoundary = matchIndex == 0 || !text[matchIndex - 1].isLetter()
                    val hasRightBoundary = matchEnd >= text.length || !text[matchEnd].isLetter()
                    if (hasLeftBoundary && hasRightBoundary && index in matchIndex until matchEnd) {
                        return@mapNotNull matchIndex to matchEnd
                    }
                    // Advancing by one also finds later and overlapping occurrences when an
                    // earlier one doesn't contain the tap.
                    start = matchIndex + 1
                }
                null
            }
            .maxByOrNull { it.second - it.first }
        if (phrase != null) return phrase

        // A tap on a non-letter picks the word just before it. In "cat." a tap on '.' (index 3)
        // steps back to 't' and selects "cat"; two non-letters in a row select nothing.
        if (!text[index].isLetter()) {
            val candidate = (index - 1).coerceAtLeast(0)
            if (!text[candidate].isLetter()) return null
            index = candidate
        }

        // The range grows over letters in both directions and the end is exclusive. In "a big
        // dog", index 3 gives start 2 and end 4, returned as (2, 5), which is "big".
        var start = index
        while (start > 0 && text[start - 1].isLetter()) start -= 1
        var end = index
        while (end < text.lastIndex && text[end + 1].isLetter()) end += 1
        return start to end + 1
    }

    private fun showAction(textView: TextView, rawX: Float, rawY: Float) {
        actionMask?.visibility = View.VISIBLE
        actionBar.visibility = View.VISIBLE
        actionBar.bringToFront()
        // Posting waits for a layout pass after the bar becomes visible; on first show its size
        // may still be zero, hence the 184×40 dp minimums.
        actionBar.post {
            val params = actionBar.layoutParams as FrameLayout.LayoutParams
            val width = actionBar.width.coerceAtLeast(dp(184))
            val height = actionBar.height.coerceAtLeast(dp(40))
            val rootLocation = IntArray(2)
            root.getLocationOnScreen(rootLocation)
            // This fallback, used when there is no layout, puts the bar 16 dp above the raw touch
            // point, converted into root coordinates.
            var targetX = rawX - rootLocation[0]
            var targetY = rawY - rootLocation[1] - height - dp(16)

            val layout = textView.layout
            if (layout != null && selectedStart >= 0 && selectedEnd > selectedStart) {
                val textLocation = IntArray(2)
                textView.getLocationOnScreen(textLocation)
                val line = layout.getLineForOffset(selectedStart)
                val bounds = Rect()
                layout.getLineBounds(line, bounds)
                val startX = layout.getPrimaryHorizontal(selectedStart)
                val endX = layout.getPrimaryHorizontal(selectedEnd)
                // Layout positions start inside the view's padding and compound drawables.
                targetX = (startX + endX) / 2f + (textLocation[0] - rootLocation[0]) + textView.totalPaddingLeft
                // The bar's bottom sits 10 dp above the top of the line where the selection
                // starts.
                targetY = (textLocation[1] - rootLocation[1] + textView.totalPaddingTop + bounds.top - height - dp(10)).toFloat()
            }

            params.gravity = Gravity.TOP or Gravity.START
            // The bar is centred on the target and kept 16 dp from both edges; the upper bound is
            // floored at 16 dp so coerceIn still works when the root is narrower than the bar.
            params.leftMargin = (targetX - width / 2f).toInt().coerceIn(dp(16), (root.width - width - dp(16)).coerceAtLeast(dp(16)))
            // The top margin is at least 72 dp and keeps 24 dp clear at the bottom.
            params.topMargin = targetY.toInt().coerceIn(dp(72), (root.height - height - dp(24)).coerceAtLeast(dp(72)))
            actionBar.layoutParams = params
        }
    }

    // With nothing selected, it only cancels a pending press and hides the bar and mask.
    fun hideAction() {
        cancelPress()
        actionMask?.visibility = View.GONE
        actionBar.visibility = View.GONE
        selectedView?.let { textView ->
            val original = sourceText
            // restoreText lets the caller reapply decoration; without it the view gets plain text
            // and loses any decorated spans.
            if (restoreText != null) {
                restoreText.invoke(textView, original)
            } else {
                textView.text = original
            }
        }
        selectedWord = ""
        selectedView = null
        selectedStart = -1
        selectedEnd = -1
        sourceText = ""
    }

    private fun dp(value: Int): Int {
        // Rounds to the nearest pixel: at density 1.75, 10 dp is 17.5 + 0.5, which gives 18 px.
        return (value * activity.resources.displayMetrics.density + 0.5f).toInt()
    }
}
