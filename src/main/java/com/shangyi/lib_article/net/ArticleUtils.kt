/*
 * Fetches one page of a category's articles and exposes it as a one-shot Flow. The Retrofit
 * service is built on first use, and Gson maps the JSON by field name onto the nested
 * ArticleResult, ArticleListData and Article types. Every request passes through
 * StubServerInterceptor, which decides the host it finally reaches.
 */
package com.shangyi.lib_article.net

import com.zaltabex.libbasecoreui.StubServerInterceptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Articles of a category from the article API.
 */
object ArticleUtils {

    private const val ARTICLE_BASE_URL = "http://api.example/api/v1/"

    /**
     * Built lazily on first access. Relative paths such as "article" are resolved against the base
     * URL, which Retrofit requires to end with a slash.
     */
    private val articleApi: ArticleApiService by lazy {
        Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(StubServerInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ARTICLE_BASE_URL)
            .build()
            .create(ArticleApiService::class.java)
    }

    /**
     * The property names are the JSON keys as they stand, since Gson maps by name.
     */
    data class Article(
        val article_link: String,
        val category: String,
        val cover: String?,
        val create_time: String,
        val id: Int,
        val keyword: String?,
        val remark: String?,
        val status: Int,
        val title: String?
    )

    private data class ArticleResult(val code: Int, val data: ArticleListData?, val msg: String?)

    private data class ArticleListData(val data_list: List<Article>?)

    private interface ArticleApiService {
        /**
         * The defaults ask for page 1 with 50 entries, so callers pass only the category.
         */
        @GET("article")
        suspend fun getArticleList(
            @Query("category") category: String,
            @Query("page") page: Int = 1,
            @Query("page_size") pageSize: Int = 50
        ): ArticleResult
    }

    /**
     * One list: the first 50 articles of the category. A failed request gives an empty list.
     */
    fun getArticleList(category: String): Flow<List<Article>> = flow {
        // A null data or null data_list also gives an empty list, and catch turns a thrown network
        // or parse error into one empty list instead of failing the collector.
        emit(articleApi.getArticleList(category).data?.data_list.orEmpty())
    }.catch { emit(emptyList()) }
}
