package com.app.realSimForWA.screens

import android.content.Context
import android.os.Bundle
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity
import io.reactivex.disposables.Disposable

/**
 * BaseActivity class
 * Base of the app's screens: the locale helper's activity (updateLocale), the screen's context and
 * the Rx request the screen keeps and disposes.
 */
open class BaseActivity : LocaleAwareCompatActivity() {

    lateinit var mContext: Context
    var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
    }
}
