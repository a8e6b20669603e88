/*
 * Binds article items into video cards with a two-line title, a tag that falls back to a fixed
 * label when blank, a view count and a cover. Unlike the collect card adapter, a non-zero local
 * coverRes takes priority here over the remote URL.
 */
package com.zaltabex.module_host.adapter

import android.text.TextUtils
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltabex.libbasecoreui.widget.RoundImageView
import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.HomeEnArticleItem

class EnglishVideoCardAdapter :
    BaseQuickAdapter<HomeEnArticleItem, BaseViewHolder>(R.layout.item_english_video_card, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: HomeEnArticleItem) {
        holder.setText(R.id.tv_title, item.primaryTitle)
        holder.setText(R.id.tv_tag, item.tag.ifBlank { "双语视频" })
        holder.setText(R.id.tv_views, "${item.viewCount}人浏览")

        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.maxLines = 2
        tvTitle.ellipsize = TextUtils.TruncateAt.END

        val cover = holder.getView<RoundImageView>(R.id.iv_cover)
        when {
            item.coverRes != 0 -> cover.setImageResource(item.coverRes)
            // Reached only when coverRes is 0; a null or blank URL falls through to the default
            // cover.
            !item.article.cover.isNullOrBlank() -> Glide.with(context)
                .load(item.article.cover)
                .placeholder(R.drawable.bg_home_cover)
                .into(cover)
            else -> cover.setImageResource(R.drawable.bg_home_cover)
        }
    }
}
