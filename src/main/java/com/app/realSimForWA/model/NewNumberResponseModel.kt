package com.app.realSimForWA.model

import com.google.gson.annotations.SerializedName

/**
 * NewNumberResponseModel class
 * @property deviceId
 * @property numbers
 * It consist of list of new numbers
 * Get/Set method
 */
class NewNumberResponseModel(
    /**
     * New Number response model
     */
    @SerializedName("device_id")
    var deviceId: String? = null,
    /**
     * Array list of get list
     */
    @SerializedName("numbers")
    var numbers: ArrayList<NewNumberModel> = arrayListOf()
)
