/*
 * Binds home-list article items into cards with primary and secondary titles, a tag styled by
 * tagType, a view count and a cover. hideMinuteSubtitle is fixed at construction and adds a
 * list-wide rule on top of the per-item blank check for the secondary line. Text, sizing and tag
 * styling are all set on every bind, so a recycled row carries nothing over from its earlier item.
 */
package com.zaltabex.module_host.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltabex.libbasecoreui.widget.RoundImageView
import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.HomeEnArticleItem

/**
 * 首页英文条目列表。
 * [hideMinuteSubtitle] 为 true 时，tagType 为 3 的条目不显示副标题。
 */
class HomeEnArticleAdapter(
    private val hideMinuteSubtitle: Boolean = false,
) : BaseQuickAdapter<HomeEnArticleItem, BaseViewHolder>(R.layout.item_home_en_article, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: HomeEnArticleItem) {
        // Hidden when the secondary text is blank, or when the adapter was built with
        // hideMinuteSubtitle and the item is TAG_MINUTE; with the default false, a minute item
        // with text stays visible.
        val secHidden = item.secondaryTitle.isBlank() ||
            (hideMinuteSubtitle && item.tagType == HomeEnArticleItem.TAG_MINUTE)
        holder.setText(R.id.tv_primary, item.primaryTitle)
        holder.setText(R.id.tv_secondary, item.secondaryTitle)
        holder.setGone(R.id.tv_secondary, secHidden)
        holder.setText(R.id.tv_tag, item.tag)
        holder.setText(R.id.tv_views, "${item.viewCount}人浏览")

        val tvPrimary = holder.getView<TextView>(R.id.tv_primary)
        tvPrimary.maxLines = 2
        tvPrimary.ellipsize = TextUtils.TruncateAt.END
        val tvSecondary = holder.getView<TextView>(R.id.tv_secondary)
        tvSecondary.maxLines = 1
        tvSecondary.ellipsize = TextUtils.TruncateAt.END

        // Forces the row's minimum height to zero on every bind, so the card sizes to its content.
        holder.itemView.minimumHeight = 0

        val tag = holder.getView<TextView>(R.id.tv_tag)
        // tagType: 2 = phrase, 3 = minute, otherwise bilingual
        when (item.tagType) {
            HomeEnArticleItem.TAG_PHRASE -> {
                tag.setBackgroundResource(R.drawable.bg_tag_phrase)
                tag.setTextColor(ContextCompat.getColor(context, R.color.home_tag_phrase))
            }
            HomeEnArticleItem.TAG_MINUTE -> {
                tag.setBackgroundResource(R.drawable.bg_tag_minute)
                tag.setTextColor(ContextCompat.getColor(context, R.color.home_tag_minute))
            }
            else -> {
                tag.setBackgroundResource(R.drawable.bg_tag_bilingual)
                tag.setTextColor(ContextCompat.getColor(context, R.color.home_tag_bilingual))
            }
        }

        val cover = holder.getView<RoundImageView>(R.id.iv_cover)
        // A non-zero coverRes wins over the remote URL. A blank or null URL with no resource shows
        // the default cover. A load still pending for the row's earlier item is dropped first.
        Glide.with(context).clear(cover)
        when {
            item.coverRes != 0 -> cover.setImageResource(item.coverRes)
            !item.article.cover.isNullOrBlank() -> Glide.with(context)
                .load(item.article.cover).placeholder(R.drawable.bg_home_cover)
                .into(cover)
            else -> cover.setImageResource(R.drawable.bg_home_cover)
        }
    }
}
