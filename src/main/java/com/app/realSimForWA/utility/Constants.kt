package com.app.realSimForWA.utility

/**
 * Constants class
 * The bearer token that ApiClient sends, and whether its cached client was built with one.
 */
object Constants {
    var authentication_header_token = ""
    var istokenset = false
}
