/*
 * Holds two optional labels that Gson fills from the JSON keys country_list and search.
 */
package com.app.realSimForWA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Strings {
    @SerializedName("country_list")
    @Expose
    var countryList: String? = null

    @SerializedName("search")
    @Expose
    var search: String? = null
}
