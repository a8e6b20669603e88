/*
 * Shows a list of playlist id strings as video cards. Each of the three known ids maps to a fixed
 * image, title and description, and any other id falls back to the first entry's values. Tapping a
 * card goes through AdUtil's incentive flow with the hosting activity, and its callback then
 * navigates by ARouter path to the playlist player, passing the id as playListId. The context
 * given to the constructor must be a FragmentActivity, since the click handler casts it.
 */
package com.zaltabex.module_host.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.adapter.BaseSingleRVAdapter
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui1.R
import com.zaltabex.module_host.databinding.ItemVideoBinding

class VideoAdapter(context: Context, data: MutableList<String>) :
    BaseSingleRVAdapter<String, ItemVideoBinding>(context, data) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemVideoBinding {
        return ItemVideoBinding.inflate(from, parent, false)
    }

    override fun bindView(binding: ItemVideoBinding, entity: String, position: Int) {
        binding.ivSpjx.setImageResource(imageOf(entity))
        binding.midTx.text = titleOf(entity)
        // The same title string fills both midTx and tvTitle.
        binding.tvTitle.text = titleOf(entity)
        binding.tvDesc.text = descOf(entity)

        binding.itemCl.setOnClickListener {
            // Navigation runs only inside the callback passed to AdUtil, so whether and when the
            // player opens is decided by that call.
            AdUtil.clickAdAndPayWithIncentiveMode(context as FragmentActivity, 2) {
                ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                    .withString("playListId", entity)
                    .withInt("style", 1)
                    .withInt("videoType", 0)
                    .navigation()
            }
        }
    }

    /**
     * Ids not listed here get the first image, so an unknown id still renders a complete card.
     */
    private fun imageOf(id:String):Int{
        return when(id){
            "iqy_a_19rrh6pw81" -> R.mipmap.img_spjx_1
            "iqy_playlist445668002" -> R.mipmap.img_spjx_2
            "iqy_a_19rrh08klx" -> R.mipmap.img_spjx_3
            else -> R.mipmap.img_spjx_1
        }
    }

    private fun titleOf(id:String):String{
        return when(id){
            "iqy_a_19rrh6pw81" -> "学习日语基础入门"
            "iqy_playlist445668002" -> "日语零基础学习"
            "iqy_a_19rrh08klx" -> "日语进阶"
            else -> "学习日语基础入门"
        }
    }

    /**
     * The fallback description repeats the first entry's title rather than its description.
     */
    private fun descOf(id:String):String{
        return when(id){
            "iqy_a_19rrh6pw81" -> "简单日语学习五十音"
            "iqy_playlist445668002" -> "从零基础到N1,每天直播教程日语"
            "iqy_a_19rrh08klx" -> "跟老师一对一学习"
            else -> "学习日语基础入门"
        }
    }
}
