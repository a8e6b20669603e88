/*
 * Entry screen for word study, where the group size can be changed before starting. size starts at
 * 30. The size dialog's three listeners set it to 10, 20 or 30, show a toast and save the value
 * with MmkvUtils under "size". Start sends the current value to WordNewActivity as the "size"
 * extra. The calendar icon opens RiLiActivity, and the information ad is loaded into flAd on every
 * resume.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.databinding.ActivityJzgdBinding
import com.zaltabex.module_host.dialog.ChangeSizeDialog

/**
 * 背单词入口：可设置每组单词数量后开始学习
 */
class JzgdActivity : BaseActivity() {

    private val binding by lazy { ActivityJzgdBinding.inflate(layoutInflater) }

    /**
     * Holds the last choice made in this instance, which is the value the Start button sends.
     */
    var size = 30

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        binding.ivBack.setOnClickListener { finish() }
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, not only the first, with the fixed key "jzgdInfoAd".
        AdUtil.showInformationAd(this, binding.flAd, "jzgdInfoAd")
    }

    private fun initView() {
        binding.ivRili.setOnClickListener {
            startActivity(Intent(this, RiLiActivity::class.java))
        }
        // size is read when the button is tapped, so a choice made in the dialog beforehand is
        // included.
        binding.btnStart.setOnClickListener {
            startActivity(
                Intent(this, WordNewActivity::class.java)
                    .putExtra("size", size),
            )
        }
        binding.ivChangeSize.setOnClickListener {
            // A new dialog is built on each tap, and its three listeners are attached before
            // show().
            val dialog = ChangeSizeDialog(this)
            dialog.setMl10Listener {
                size = 10
                ToastUtils.showShort("单词数量已设置为10个")
                MmkvUtils.save("size", size)
            }
            dialog.setMl20Listener {
                size = 20
                ToastUtils.showShort("单词数量已设置为20个")
                MmkvUtils.save("size", size)
            }
            dialog.setMl30Listener {
                size = 30
                ToastUtils.showShort("单词数量已设置为30个")
                MmkvUtils.save("size", size)
            }
            dialog.show()
        }
    }
}
