/*
 * Fetches material categories and material files from a remote HTTP API and exposes each result as
 * a cold Flow. Every call goes through one lazily built Retrofit service. Its OkHttp client has
 * 15-second read and connect timeouts and a StubServerInterceptor, plus full body logging in debug
 * builds. Each request gets default query values: page 1, page size 100, the package name as
 * app_id, the current time and a 32-character random nonce. Gson maps responses into BaseResult
 * wrappers, and each public function unwraps the payload, turning nulls and any thrown exception
 * into an empty list.
 */
package com.zaltabex.module_host.utils

import com.blankj.utilcode.util.AppUtils
import com.zaltabex.libbasecoreui.StubServerInterceptor
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

object MaterialUtils {

    private const val MATERIAL_BASE_URL = "http://materials.example/api/v1/"

    /**
     * The client and service are built only on first access, when any public flow is first
     * collected, and are reused afterwards. AppConfigInfo.APP_DEBUG is read at that moment only,
     * so changing it later does not add or remove logging.
     */
    private val materialApi: MaterialApiService by lazy {
        val builder = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(StubServerInterceptor())
        if (AppConfigInfo.APP_DEBUG) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(MATERIAL_BASE_URL)
            .build()
            .create(MaterialApiService::class.java)
    }

    data class Category(
        val category_alias: String?,
        val category_name: String?,
        val children: List<Category>?,
        val cover: String?,
        val create_time: String?,
        val id: String? = null,
        val _id: String? = null,
        val json_data: Any?,
        val label: Int = 0,
        val parent_category_id: String?,
        val payment: Int = 0,
        val shelf: Int = 0,
        val weight: Int = 0
    ) {
        /**
         * Uses id when it is non-blank, otherwise _id even if blank, otherwise "". Example: id = "
         * " and _id = "42" gives "42"; both null gives "".
         */
        fun resolvedId(): String = id?.takeIf { it.isNotBlank() } ?: _id ?: ""

        /**
         * category_name wins unless it is null or blank; then category_alias is used, with null
         * becoming "".
         */
        fun displayName(): String = category_name?.takeIf { it.isNotBlank() } ?: category_alias.orEmpty()
    }

    data class Material(
        val _id: String?,
        val app_id: String?,
        val category: Category?,
        val collection_num: Int = 0,
        val cover: String?,
        val create_time: String?,
        val directory: Category?,
        val hit_num: Int = 0,
        val json_data: Any? = null,
        val label: Int = 0,
        val material_alias: String?,
        val material_name: String?,
        val old_id: String?,
        val payment: Int = 0,
        val preview: String?,
        val proportion: Any? = null,
        val recommend_user: Any? = null,
        val recommend_user_category: Any? = null,
        val share_num: Int = 0,
        val shelf: Int = 0,
        val temperature: Int = 0,
        val type: Int = 0,
        val use_num: Int = 0,
        val weight: Int = 0,
        val zip_path: String?
    )

    /**
     * The public functions read only data from this wrapper; code and msg are parsed but not
     * consulted.
     */
    private data class BaseResult<T>(
        val code: Int,
        val data: T,
        val msg: String?
    )

    /**
     * The root endpoint nests its category list one level deeper than the child and file
     * endpoints, next to a total count.
     */
    private data class RootCategoryData(
        val data: List<Category>?,
        val total: Int
    )

    /**
     * Default arguments are evaluated on every call, so each request carries a fresh timestamp and
     * nonce. The public functions pass no page, so only the first page of up to 100 entries is
     * requested.
     */
    private interface MaterialApiService {

        @GET("GetCategory")
        @Headers("Content-Type: application/json")
        suspend fun getRootCategoryList(
            @Query("page") page: Int = 1,
            @Query("pageSize") pageSize: Int = 100,
            @Query("app_id") appId: String = AppUtils.getAppPackageName(),
            @Query("timestamp") timestamp: Long = System.currentTimeMillis(),
            @Query("nonce") nonce: String = randomSequence(32)
        ): BaseResult<RootCategoryData>

        @GET("GetChildCategory")
        @Headers("Content-Type: application/json")
        suspend fun getChildCategoryByCategoryId(
            @Query("category_id") categoryId: String,
            @Query("page") page: Int = 1,
            @Query("pageSize") pageSize: Int = 100,
            @Query("app_id") appId: String = AppUtils.getAppPackageName(),
            @Query("timestamp") timestamp: Long = System.currentTimeMillis(),
            @Query("nonce") nonce: String = randomSequence(32)
        ): BaseResult<List<Category>?>

        @GET("GetFiles")
        @Headers("Content-Type: application/json")
        suspend fun getMaterialListByCategoryId(
            @Query("category_id") categoryId: String,
            @Query("page") page: Int = 1,
            @Query("pageSize") pageSize: Int = 100,
            @Query("app_id") appId: String = AppUtils.getAppPackageName(),
            @Query("timestamp") timestamp: Long = System.currentTimeMillis(),
            @Query("nonce") nonce: String = randomSequence(32)
        ): BaseResult<List<Material>?>
    }

    /**
     * 获取素材分类
     */
    fun getRootCategoryList(): Flow<List<Category>> = flow {
        // Two levels are unwrapped here: the BaseResult payload, then its list. Network, HTTP or
        // parsing failures thrown inside the flow become a single empty list, so a collector
        // cannot tell a failure from an empty result.
        emit(materialApi.getRootCategoryList().data?.data.orEmpty())
    }.catch { emit(emptyList()) }

    /**
     * 根据素材分类id获取子分类
     */
    fun getChildCategoryByCategoryId(categoryId: String): Flow<List<Category>> = flow {
        // categoryId is sent unchanged as a query value; a blank id is still requested.
        emit(materialApi.getChildCategoryByCategoryId(categoryId).data.orEmpty())
    }.catch { emit(emptyList()) }

    /**
     * No request is made until the flow is collected, and each collection makes a new request.
     */
    fun getMaterialListByCategoryId(categoryId: String): Flow<List<Material>> = flow {
        emit(materialApi.getMaterialListByCategoryId(categoryId).data.orEmpty())
    }.catch { emit(emptyList()) }

    /**
     * 随机生成 n 位字符串
     */
    private fun randomSequence(length: Int): String {
        // A new Random is created for each nonce and shared by all of its characters.
        val rnd = Random()
        val sb = StringBuffer()
        // Appends exactly length characters; a length of 0 returns "".
        for (i in 0 until length) {
            sb.append(randomValue(rnd))
        }
        return sb.toString()
    }

    /**
     * 随机生成为数字和字母
     */
    private fun randomValue(random: Random, sum: Int = 3): Char {
        // With the default sum of 3, each character class is picked with equal chance. As a
        // result, digits make up about a third of a nonce even though there are only ten of them.
        // Example: nextInt(3) = 1, then nextInt(10) = 7, gives 48 + 7, the character '7'.
        return when (random.nextInt(sum)) {
            // 随机返回小写字母
            0 -> (97 + random.nextInt(26)).toChar()
            // 随机返回数字
            1 -> (48 + random.nextInt(10)).toChar()
            // 随机返回大写字母
            else -> (65 + random.nextInt(26)).toChar()
        }
    }

    /**
     * Builds the same kind of client as materialApi, but for any Retrofit interface T and base
     * URL, with a new client on each call. T must be reified so that T::class.java is available at
     * runtime.
     */
    private inline fun <reified T> createApi(baseUrl: String) =
        OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(StubServerInterceptor())
            .apply {
                // APP_DEBUG is checked at each call here, unlike materialApi, which reads it once.
                if (AppConfigInfo.APP_DEBUG) {
                    addInterceptor(
                        HttpLoggingInterceptor()
                            .setLevel(HttpLoggingInterceptor.Level.BODY)
                    )
                }
            }
            .let {
                Retrofit.Builder()
                    .client(it.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    .build()
                    .create(T::class.java)
            }
}
