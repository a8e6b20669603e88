/*
 * Shows a web page in the binding's WebView, taking the title and URL from the intent extras that
 * start sets. Back steps through the WebView's history before it leaves the screen.
 */
package com.shangyi.lib_article.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.module_host.databinding.ActivityWebBinding

/**
 * Shows an article's page; its title is the screen's title.
 */
class ArticleWebActivity : BaseActivity() {

    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        /**
         * A missing url extra leaves the WebView blank, and a missing title leaves the screen
         * without a title.
         */
        fun start(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, ArticleWebActivity::class.java).putExtra(URL, url).putExtra(TITLE, title))
        }
    }

    private lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra(TITLE)
        intent.getStringExtra(URL)?.let { binding.web.loadUrl(it) }
    }

    override fun onBackPressed() {
        // While there is history, back goes to the previous page; the screen closes only from the
        // first page.
        if (binding.web.canGoBack()) binding.web.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView's resources once the activity's own teardown has run; the binding's
        // WebView is not touched after this.
        binding.web.destroy()
    }
}
