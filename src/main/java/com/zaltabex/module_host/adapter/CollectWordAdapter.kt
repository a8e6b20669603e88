/*
 * Binds collected words into swipeable rows that show the word, its trimmed US phonetic and its
 * meanings joined into one line, with separate callbacks for playing audio and for deleting. A
 * card tap closes an open swipe instead of opening the item; otherwise it passes the row's live
 * position to the adapter's item click listener.
 */
package com.zaltabex.module_host.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.CollectedWord
import com.zaltabex.module_host.widget.CollectSwipeLayout

/**
 * 收藏列表单词行，可发音，可左滑删除。
 */
class CollectWordAdapter(
    private val onDelete: (CollectedWord) -> Unit,
    private val onPlay: (CollectedWord) -> Unit,
) : BaseQuickAdapter<CollectedWord, BaseViewHolder>(R.layout.item_collect_word, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: CollectedWord) {
        val swipe = holder.getView<CollectSwipeLayout>(R.id.swipe)
        swipe.resetClosed()

        holder.setText(R.id.tv_word, item.word)
        // Trimming before the blank check hides the phonetic line when it holds only whitespace.
        val phonetic = item.phoneticUs.trim()
        holder.setGone(R.id.tv_phonetic, phonetic.isBlank())
        holder.setText(R.id.tv_phonetic, phonetic)
        // Meanings are joined with a full-width semicolon, e.g. ["a", "b"] becomes "a；b"; an empty
        // list yields an empty string.
        holder.setText(R.id.tv_meanings, item.meanings.joinToString("；"))

        val tvMeanings = holder.getView<TextView>(R.id.tv_meanings)
        tvMeanings.maxLines = 2
        tvMeanings.ellipsize = TextUtils.TruncateAt.END

        holder.getView<View>(R.id.iv_speaker).setOnClickListener { onPlay(item) }
        holder.getView<View>(R.id.fl_delete).setOnClickListener { onDelete(item) }

        holder.getView<View>(R.id.ll_card).setOnClickListener { v ->
            if (swipe.isOpen()) {
                swipe.close()
                return@setOnClickListener
            }
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                getOnItemClickListener()?.onItemClick(this, v, pos)
            }
        }
    }
}
