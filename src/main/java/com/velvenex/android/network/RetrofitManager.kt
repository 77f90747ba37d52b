package com.velvenex.android.network

import app.api.ApiService
import app.prefs.SecurePrefs
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitManager {

    val backendApi: ApiService

    val chatApi: ApiService

    val cachedBackendApi: ApiService

    /**
     * Both interceptors are initialised before the init block below because Kotlin runs property
     * initialisers and init blocks in textual order; createHttpClient reads them there, so moving
     * these below init would hand it uninitialised values.
     */
    val cacheInterceptor = CacheInterceptor()

    val authCacheInterceptor = AuthCacheInterceptor()

    class NULL_TO_EMPTY_STRING_ADAPTER {
        // Returns the string at the reader's position, or consumes a JSON null and returns an
        // empty string, so a null field reads as "" rather than null.
        fun fromJson(reader: JsonReader): String {
            if (reader.peek() != JsonReader.Token.NULL) {
                return reader.nextString()
            }
            reader.nextNull<Any>()
            return ""
        }
    }

    fun createMoshi(): Moshi {
        return Moshi.Builder().build()
    }

    /**
     * cache = true picks CacheInterceptor, which adds no token; false picks AuthCacheInterceptor.
     * The logging interceptor is attached but set to NONE, so it writes nothing.
     */
    fun createHttpClient(cache: Boolean): OkHttpClient {
        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.NONE
        return if (cache) {
            OkHttpClient.Builder().addInterceptor(logger).addNetworkInterceptor(cacheInterceptor).build()
        } else {
            OkHttpClient.Builder().addInterceptor(logger).addNetworkInterceptor(authCacheInterceptor).build()
        }
    }

    class CacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val requestBuilder = request.newBuilder().addHeader("Content-Type", "application/json").addHeader("Accept", "application/json")
            val newRequest = requestBuilder.build()
            val response = chain.proceed(newRequest)

            val responseBuilder = response.newBuilder()
            responseBuilder.removeHeader("Pragma")
            responseBuilder.header("Cache-Control", "public, max-age=2419220")
            return responseBuilder.build()
        }
    }

    class AuthCacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val requestBuilder = request.newBuilder().addHeader("Content-Type", "application/json").addHeader("Accept", "application/json")
            val prefs = SecurePrefs
            // The Authorization header is added only when a token is stored, in the form "Bearer
            // <token>"; with none, the request goes out with only the JSON headers.
            if (prefs.getString("token") != null)
                requestBuilder.addHeader("Authorization", "${"Bearer"} ${prefs.getString("token")}")
            val newRequest = requestBuilder.build()

            val response = chain.proceed(newRequest)
            val responseBuilder = response.newBuilder()
            responseBuilder.removeHeader("Pragma")
            responseBuilder.header("Cache-Control", "public, max-age=2419220")
            return responseBuilder.build()
        }
    }

    init {
        val builder = Retrofit.Builder()
        builder.baseUrl(System.getProperty("velvenex.backend.url", "https://backend.service.example"))


        val adapter = MoshiConverterFactory.create(createMoshi())
        builder.addConverterFactory(adapter)
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())
        builder.client(createHttpClient(false))
        backendApi = builder.build().create(ApiService::class.java)

        val builder2 = Retrofit.Builder()
        builder2.baseUrl(System.getProperty("velvenex.chat.url", "https://chat.service.example"))


        val adapter2 = MoshiConverterFactory.create(createMoshi())
        builder2.addConverterFactory(adapter2)
        builder2.addCallAdapterFactory(CoroutineCallAdapterFactory())
        builder2.client(createHttpClient(false))
        chatApi = builder2.build().create(ApiService::class.java)

        val builder3 = Retrofit.Builder()
        builder3.baseUrl(System.getProperty("velvenex.backend.url", "https://backend.service.example"))


        val adapter3 = MoshiConverterFactory.create(createMoshi())
        builder3.addConverterFactory(adapter3)
        builder3.addCallAdapterFactory(CoroutineCallAdapterFactory())
        builder3.client(createHttpClient(true))
        cachedBackendApi = builder3.build().create(ApiService::class.java)
    }
}
