package com.app.realSimForWA.utility

import android.content.Context
import android.widget.Toast
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Utils class
 * Null checks for the server's strings, toasts and the server's error messages.
 */
object Utils {

    /**
     * Returns the value, or "" when it is null.
     */
    fun checkNull(value: String?): String {
        return checkNull(value, "")
    }

    /**
     * Returns the value, or the default when it is null or empty.
     */
    fun checkNull(value: String?, default: String): String {
        return if (value.isNullOrEmpty()) default else value
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the "message" of the server's JSON error body as a toast; a body without one shows
     * nothing.
     */
    fun handleErrorMessage(errorBody: ResponseBody, context: Context) {
        try {
            val message = JSONObject(errorBody.string()).optString("message")
            if (message.isNotEmpty()) {
                showToast(context, message)
            }
        } catch (e: Exception) {
        }
    }
}
