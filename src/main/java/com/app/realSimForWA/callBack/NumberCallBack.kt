package com.app.realSimForWA.callBack

import com.app.realSimForWA.model.NumberModel

/**
 * NumberCallBack class
 * This interface provide call back for code copied, number copied and number delete.
 */
interface NumberCallBack {
    /**
     * model and the copied strings below are nullable and need null checks.
     */
    fun onNumberDeleteCallBack(position: Int, model: NumberModel?)
    fun onCodeCopiedCallBack(code: String?)
    fun onNumberCopiedCallBack(number: String?)
}
