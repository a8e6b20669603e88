/*
 * Binds saved article items into swipeable cards: each bind closes the row's swipe layout, fills
 * titles, tag and view count, styles the tag by tagType, picks a cover and wires two click paths.
 * The delete area hands the item to onDelete. A tap on the card body first closes an open swipe,
 * and only when the swipe is already closed forwards the row's current position to the item click
 * listener set on BaseQuickAdapter. Rows are recycled, so each view property touched here is set
 * again on every bind.
 */
package com.zaltabex.module_host.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltabex.libbasecoreui.widget.RoundImageView
import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.widget.CollectSwipeLayout

/**
 * 收藏列表卡片，可左滑露出删除按钮。
 */
class CollectCardAdapter(
    private val hideSecondary: Boolean,
    private val onDelete: (HomeEnArticleItem) -> Unit,
) : BaseQuickAdapter<HomeEnArticleItem, BaseViewHolder>(R.layout.item_collect_card, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: HomeEnArticleItem) {
        val swipe = holder.getView<CollectSwipeLayout>(R.id.swipe)
        // A recycled row may still be swiped open from its earlier item; closing it here keeps the
        // new item from appearing with its delete button exposed.
        swipe.resetClosed()

        // The secondary line is hidden for the whole list when hideSecondary is set, or per item
        // when its text is empty or whitespace only.
        val secGone = hideSecondary || item.secondaryTitle.isBlank()
        holder.setText(R.id.tv_primary, item.primaryTitle)
        holder.setText(R.id.tv_secondary, item.secondaryTitle)
        holder.setGone(R.id.tv_secondary, secGone)
        holder.setText(R.id.tv_tag, item.tag)
        // The count is followed by a fixed suffix, e.g. 120 shows as "120人浏览".
        holder.setText(R.id.tv_views, "${item.viewCount}人浏览")

        val tvPrimary = holder.getView<TextView>(R.id.tv_primary)
        tvPrimary.maxLines = 2
        tvPrimary.ellipsize = TextUtils.TruncateAt.END
        val tvSecondary = holder.getView<TextView>(R.id.tv_secondary)
        tvSecondary.maxLines = 1
        tvSecondary.ellipsize = TextUtils.TruncateAt.END

        val tag = holder.getView<TextView>(R.id.tv_tag)
        // tagType: 2 = phrase, 3 = minute, 4 = collected video, otherwise bilingual
        when (item.tagType) {
            HomeEnArticleItem.TAG_PHRASE -> {
                tag.setBackgroundResource(R.drawable.bg_tag_phrase)
                tag.setTextColor(ContextCompat.getColor(context, R.color.home_tag_phrase))
            }
            HomeEnArticleItem.TAG_MINUTE -> {
                tag.setBackgroundResource(R.drawable.bg_tag_minute)
                tag.setTextColor(ContextCompat.getColor(context, R.color.home_tag_minute))
            }
            HomeEnArticleItem.TAG_VIDEO -> {
                tag.setBackgroundResource(R.drawable.bg_tag_collect_video)
                // Unlike the other branches, this colour is a fixed ARGB literal rather than a
                // colour resource.
                tag.setTextColor(0xFF7196FF.toInt())
            }
            else -> {
                tag.setBackgroundResource(R.drawable.bg_tag_bilingual)
                tag.setTextColor(ContextCompat.getColor(context, R.color.home_tag_bilingual))
            }
        }

        val cover = holder.getView<RoundImageView>(R.id.iv_cover)
        // Cover priority: a non-blank remote URL comes first, with the default cover as
        // placeholder and error image; then a non-zero coverRes that resolves to a drawable or
        // mipmap; otherwise the default cover.
        if (!item.article.cover.isNullOrBlank()) {
            Glide.with(context).load(item.article.cover)
                .placeholder(R.drawable.bg_home_cover)
                .error(R.drawable.bg_home_cover)
                .into(cover)
        } else if (item.coverRes != 0 && isUsableImageRes(item.coverRes)) {
            cover.setImageResource(item.coverRes)
        } else {
            cover.setImageResource(R.drawable.bg_home_cover)
        }

        holder.getView<View>(R.id.fl_delete).setOnClickListener {
            onDelete(item)
        }
        holder.getView<View>(R.id.ll_card).setOnClickListener { v ->
            if (swipe.isOpen()) {
                swipe.close()
                return@setOnClickListener
            }
            // The position is read when the click happens, not captured at bind, so it follows
            // inserts and removals; NO_POSITION is skipped.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                getOnItemClickListener()?.onItemClick(this, v, pos)
            }
        }
    }

    /**
     * Any id whose type is not drawable or mipmap, or whose lookup throws, yields false, so
     * coverRes falls back to the default cover.
     */
    private fun isUsableImageRes(resId: Int): Boolean = runCatching {
        when (context.resources.getResourceTypeName(resId)) {
            "drawable", "mipmap" -> true
            else -> false
        }
    }.getOrDefault(false)
}
