package com.app.realSimForWA.callBack

/**
 * CountryCallBack class
 * Call back when a country is clicked
 */
interface CountryCallBack {
    /**
     * Receives the list position of the clicked country, not the model.
     */
    fun onCountryClick(position: Int)
}
