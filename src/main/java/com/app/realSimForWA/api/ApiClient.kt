/*
 * Builds and caches one Retrofit ApiInterface on OkHttp, with Gson parsing and RxJava2 call
 * adapters. getClient is the entry point. It keeps rebuilding the client while
 * Constants.istokenset is false, so callers get a fresh client on every call until a non-empty
 * token exists; after that, the cached one is returned. The token lives in Constants as shared
 * state: getClient writes istokenset, and the header interceptor reads the token.
 */
package com.app.realSimForWA.api

import com.app.realSimForWA.utility.Constants
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Api client for communication between server and app
 */
object ApiClient {

    private var apiClient: ApiInterface? = null

    /**
     * The token is read from Constants on every request, not when the client is built, so a later
     * token change reaches the cached client without a rebuild.
     */
    private val headerAuthorizationInterceptor = Interceptor { chain ->
        var request = chain.request()
        val headers = request.headers.newBuilder()
            .add("Authorization", "Bearer " + Constants.authentication_header_token).build()
        request = request.newBuilder().headers(headers).build()
        chain.proceed(request)
    }

    fun getClient(): ApiInterface {
        // A rebuild happens when there is no client yet or no token has been seen. With an empty
        // token, istokenset stays false, so every call builds a new client.
        if (apiClient == null || !Constants.istokenset) {
            val loggingInterceptor = HttpLoggingInterceptor()

            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // Keep the bearer token out of the request log
            loggingInterceptor.redactHeader("Authorization")

            val okHttpClient: OkHttpClient

            // An empty token gives a client with no Authorization interceptor; a non-empty one
            // adds the interceptor and marks istokenset so the next call reuses the client.
            okHttpClient = if (Constants.authentication_header_token.isEmpty()) {
                Constants.istokenset = false
                OkHttpClient.Builder()
                    .connectTimeout(500, TimeUnit.SECONDS)
                    .readTimeout(500, TimeUnit.SECONDS)
                    .writeTimeout(500, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build()
            } else {
                Constants.istokenset = true
                OkHttpClient.Builder()
                    .connectTimeout(500, TimeUnit.SECONDS)
                    .readTimeout(500, TimeUnit.SECONDS)
                    .writeTimeout(500, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(headerAuthorizationInterceptor)
                    .build()
            }

            // The system property "api.base_url" points the app at another server, such as the
            // numbers server stand-in on this machine.
            val builder = Retrofit.Builder()
                .baseUrl(System.getProperty("api.base_url", APIConstants.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())


            apiClient = builder.client(okHttpClient)
                .build()
                .create(ApiInterface::class.java)
        }
        return apiClient!!
    }
}
