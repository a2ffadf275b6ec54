/*
 * Builds Retrofit clients for the backend: one shared client for the main API and one for the
 * statistics endpoint, each created on demand and cached in the companion. Every request passes
 * through an OkHttp interceptor that adds headers from Constant. ApiService is created from the
 * client on first use. The base URL is fixed when a client is built, after serverUrl may redirect
 * it.
 */
package com.telmelio.duanjuapp.api

import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.IPUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 *单例模式的RetrofitClient
 */
class RetrofitClient
 // 避免外部实例化
 // 初始化 Retrofit 构造器
 private constructor(url: String) {
    private lateinit var retrofit: Retrofit

    init {
        // 初始化 OkHttpClient
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient.Builder()
        // The interceptor reads Constant.token and Constant.uid on each request, so changing them
        // affects later calls without rebuilding the client.
        builder.addInterceptor(Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
                .addHeader("token", Constant.token)
                .addHeader("X-Request-Channel", "juHaiShortDrama")
                .addHeader("company-owner", "acme")
                .addHeader("openId", Constant.uid)
                .addHeader("User-Agent", System.getProperty("http.agent"))
            chain.proceed(requestBuilder.build())
        })

        // serverUrl runs only here, so changing app.server.url later does not move a client that
        // is already cached.
        retrofit = Retrofit.Builder().baseUrl(serverUrl(url))
            .addConverterFactory(GsonConverterFactory.create())
            .client(builder.build())
            .build()
    }

    // 简单的接口调用
    val apiService: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }

    companion object {
        private const val DEFAULT_URL = "https://api.example/backend-vrbt-app/"

        const val INSERT_CODE_URL = "https://service.example/backend-vrbt/"

        const val SHARE_URL = "https://share.example/ai_vrbt/v4"

        const val WX_DAIKOU_URL = "https://service.example/"

        /**
         * With the System property app.server.url set (e.g. "http://127.0.0.1:41234"), a base URL
         * keeps its path on that server instead of its own scheme and host; unset, it stays.
         */
        fun serverUrl(url: String): String = System.getProperty("app.server.url")
            ?.let { url.replaceFirst(Regex("^[a-z]+://[^/]+"), it.trimEnd('/')) } ?: url

        private var instance: RetrofitClient? = null
        private var codeInstance: RetrofitClient? = null

        @Throws
        fun getInstance(hostUrl: String = DEFAULT_URL): RetrofitClient {
            // When IPUtil.checkWifiProxy() is true, each call returns a new client that is not
            // cached, and the cache is left untouched.
            if (IPUtil.checkWifiProxy()) return  RetrofitClient("")
            // The first call that finds instance null fixes its hostUrl; later calls get the
            // cached client whatever URL they pass. The second null check inside the lock stops
            // two threads from each building a client.
            if (instance == null) {
                synchronized(RetrofitClient::class) {
                    if (instance == null) {
                        instance = RetrofitClient(hostUrl)
                    }
                }
            }
            return instance!!
        }

        @Throws
        //统计代码
        fun getCodeInstance(hostUrl: String = INSERT_CODE_URL): RetrofitClient {
            if (IPUtil.checkWifiProxy()) return RetrofitClient("")
            if (codeInstance == null) {
                synchronized(RetrofitClient::class) {
                    if (codeInstance == null) {
                        codeInstance = RetrofitClient(hostUrl)
                    }
                }
            }
            return codeInstance!!
        }
    }

    // Resets only the main client, so the next getInstance builds a new one; codeInstance stays
    // cached.
    fun clearHost() {
        instance = null
    }
}
