/*
 * Declares three GET calls whose whole address comes from the @Url argument, so callers build the
 * path and device_id query themselves. Each call returns an RxJava Observable of the raw Response.
 */
package com.app.realSimForWA.api

import com.app.realSimForWA.model.NewNumberResponseModel
import com.app.realSimForWA.model.NumberListResponse
import com.app.realSimForWA.model.NumberModel
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit Api interface 
 */
interface ApiInterface {
    @GET
    fun getNumberList(@Url url: String): Observable<Response<NumberListResponse>>

    @GET
    fun getNewNumber(@Url url: String): Observable<Response<NewNumberResponseModel>>

    @GET
    fun deleteNumber(@Url url: String): Observable<Response<ArrayList<NumberModel>>>


}
