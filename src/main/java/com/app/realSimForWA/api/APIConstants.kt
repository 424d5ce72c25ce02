/*
 * Holds the server base URL and the endpoint paths, each ending in a device_id query key that
 * still needs its value.
 */
package com.app.realSimForWA.api

/**
 * Constant class
 */
object APIConstants {

    const val BASE_URL = "https://numbers-api.example/"

    const val take_free_number = "take-free-number?device_id="
    const val take_number = "take-number?device_id="
    const val number_list = "list?device_id="
    const val delete_number = "delete-number?device_id="
}
