/*
 * Bundles an ArticleUtils.Article with display titles, a tag and its type code, a view count, an
 * optional cover resource and a placeholder flag into one immutable value.
 */
package com.zaltabex.module_host.bean

import com.shangyi.lib_article.net.ArticleUtils

data class HomeEnArticleItem(
    val article: ArticleUtils.Article,
    val primaryTitle: String,
    val secondaryTitle: String,
    val tag: String,
    val tagType: Int,
    val viewCount: Int,
    val coverRes: Int = 0,
    val isPlaceholder: Boolean = false
) {
    /**
     * Compile-time Int tag codes from 1 to 4.
     */
    companion object {
        const val TAG_BILINGUAL = 1
        const val TAG_PHRASE = 2
        const val TAG_MINUTE = 3
        const val TAG_VIDEO = 4
    }
}
