package com.app.realSimForWA.model

/**
 * NumberListResponse class
 * This class provide list of number, countries and strings data
 * @property device_id
 * @property ask_review
 * @property numbers
 * @property countries
 * @property strings
 * Get method
 */
data class NumberListResponse (
    val device_id: String?,
    val ask_review:Boolean,
    val numbers: ArrayList<NumberModel> = arrayListOf(),
    val countries: ArrayList<CountryModel> = arrayListOf(),
    val strings: Strings
)
