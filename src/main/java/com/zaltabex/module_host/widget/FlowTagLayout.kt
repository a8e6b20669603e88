/*
 * onMeasure and onLayout walk the visible children in the same order with the same wrap test.
 * Measuring finds the widest line and the sum of the line heights; layout places each child at a
 * running x and y. Margins count toward each child's size, and GONE children take no space and add
 * no gap. The layout-params overrides keep every child's params as MarginLayoutParams, which the
 * casts in both passes rely on.
 */
package com.zaltabex.module_host.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * 流式布局：子 View 从左到右排，一行放不下时换行；行内、行间的间距可设。
 */
class FlowTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    private var horizontalGap = 0
    private var verticalGap = 0

    /**
     * requestLayout makes the new gap apply on the next pass; the same holds for setVerticalGap.
     */
    fun setHorizontalGap(gap: Int) {
        horizontalGap = gap
        requestLayout()
    }

    fun setVerticalGap(gap: Int) {
        verticalGap = gap
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // The width left for children inside the padding. Under UNSPECIFIED this is never used to
        // wrap.
        val maxLine = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var widest = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Each child is measured against the whole width, with none counted as used, wherever
            // it ends up on its line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A line wraps only when it already holds a child, so a child wider than maxLine sits
            // alone on its own line. Under UNSPECIFIED everything stays on one line. For example,
            // with maxLine 300, a gap of 10 and widths 120, 120, 80: 120+10+120=250 fits,
            // 250+10+80=340 wraps, so widest is 250.
            if (lineWidth > 0 && widthMode != MeasureSpec.UNSPECIFIED && lineWidth + horizontalGap + w > maxLine) {
                height += lineHeight + verticalGap
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += if (lineWidth > 0) horizontalGap + w else w
            lineHeight = maxOf(lineHeight, h)
            widest = maxOf(widest, lineWidth)
        }
        // The last line's height is added with no trailing vertical gap. With no visible children,
        // height stays 0 and only the padding is measured.
        height += lineHeight
        // resolveSize takes the given size under EXACTLY and caps the wanted size under AT_MOST.
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The right edge comes from the width actually given, which may differ from the measured
        // width.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // x already includes the gap after the previous child, so this is the same test as in
            // onMeasure when the final width equals the measured spec size. x > paddingLeft means
            // the line is not empty.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight + verticalGap
                lineHeight = 0
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w + horizontalGap
            lineHeight = maxOf(lineHeight, h)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams = MarginLayoutParams(p)

    /**
     * Params that are not MarginLayoutParams are rejected, so addView converts them through
     * generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: LayoutParams): Boolean = p is MarginLayoutParams
}
