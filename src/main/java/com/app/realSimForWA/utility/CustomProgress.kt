package com.app.realSimForWA.utility

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.app.realSimForWA.R

/**
 * CustomProgress class
 * A modal spinner, on the custom_progress layout, shown while a number is being taken.
 */
class CustomProgress(context: Context) {
    private val dialog = Dialog(context)

    init {
        dialog.setContentView(R.layout.custom_progress)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
