package com.app.realSimForWA.model

import com.google.gson.annotations.SerializedName

/**
 * NewNumberModel class
 * This class consist of new number model
 * @property id
 * @property dialCode
 * @property twoLetterCode
 * @property number
 * @property status
 * @property sms
 * @property code
 * @property createdAt
 * Get/Set method
 */
data class NewNumberModel(
    /*New number model*/
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("dial_code")
    var dialCode: String? = null,
    @SerializedName("two_letter_code")
    var twoLetterCode: String? = null,
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("sms")
    var sms: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null
)
