/*
 * Displays a web page whose address arrives as an intent extra, and lets the back key step through
 * the web history before closing the screen. start builds that intent, initView loads the extra
 * into the web view, and onDestroy destroys the web view after the base class has finished.
 */
package com.zaltabex.module_host.activity

import android.content.Context
import android.content.Intent
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.model.HomePageModel
import com.zaltabex.module_host.databinding.ActivityShowDocBinding

open class ShowDocActivity : BaseViewModelActivity2<HomePageModel, ActivityShowDocBinding>(){
    companion object {
        /**
         * This is the extra key that start and initView share, so both must use it for the address
         * to arrive.
         */
        private const val URL: String = "URL"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, ShowDocActivity::class.java).putExtra(URL, url))
        }
    }

    override fun createViewModel(): HomePageModel {
        return HomePageModel()
    }

    override fun createViewBinding(): ActivityShowDocBinding {
        return ActivityShowDocBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing extra leaves the web view blank instead of failing.
        intent.getStringExtra(URL)?.let {
            binding.webview.loadUrl(it)
        }
        binding.topBarBack.setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        binding.webview.destroy()
    }
}
