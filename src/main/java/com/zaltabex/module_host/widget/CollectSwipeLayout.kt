/*
 * onInterceptTouchEvent takes over a gesture once the finger has moved horizontally past the touch
 * slop, and by more than it moved vertically. From then on, onTouchEvent moves the card's
 * translationX within [-menuWidth, 0] and snaps it open or closed on release. A companion
 * WeakReference tracks the open row without keeping a detached row alive, so starting a drag in
 * another row closes the old one first.
 */
package com.zaltabex.module_host.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * 收藏列表的左滑行：最后一个子 View 是卡片，第一个子 View 是卡片下面靠右的删除按钮。
 * 左滑超过按钮一半宽度时停在打开位置；同一时间只有一行打开。
 */
class CollectSwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * The card's offset when the finger went down, so dragging an already open row continues from
     * -menuWidth instead of jumping back to 0.
     */
    private var startOffset = 0f
    private var dragging = false

    private val content: View get() = getChildAt(childCount - 1)
    private val menuWidth: Float get() = getChildAt(0).width.toFloat()

    /**
     * True for any leftward offset, including part way through a drag.
     */
    fun isOpen(): Boolean = content.translationX < 0f

    fun close() {
        content.animate().translationX(0f).setDuration(150).start()
        // opened is cleared only if it points at this row, so closing some other row does not lose
        // track of the open one.
        if (opened?.get() === this) opened = null
    }

    /** Closes at once, without animation (a recycled row must start closed). */
    fun resetClosed() {
        // Cancelling first stops a running open or close animation from moving the card again
        // after it has been set to 0.
        content.animate().cancel()
        content.translationX = 0f
        if (opened?.get() === this) opened = null
    }

    private fun open() {
        content.animate().translationX(-menuWidth).setDuration(150).start()
        opened = WeakReference(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = content.translationX
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // For example, with a touch slop of 8, dx -12 and dy 5 start a drag, while dx -12
                // and dy 20 do not, so the vertical scroll goes to the parent.
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    // Stops ancestors from intercepting the rest of this gesture.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    if (opened?.get() !== this) closeOpened()
                }
            }
        }
        // Returning true takes the gesture away from the children, and the following events go to
        // onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE ->
                content.translationX = (startOffset + ev.x - downX).coerceIn(-menuWidth, 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // For example, with menuWidth 200, an offset of -120 (past -100) opens the row,
                // while -80 closes it.
                if (content.translationX < -menuWidth / 2f) open() else close()
            }
        }
        // Always true, so this row keeps getting the move and up events even when no child
        // consumed the down event.
        return true
    }

    companion object {
        private var opened: WeakReference<CollectSwipeLayout>? = null

        /** Closes the row that is open, if any. */
        @JvmStatic
        fun closeOpened() {
            opened?.get()?.close()
            // opened is cleared even when the referenced row is already gone.
            opened = null
        }
    }
}
