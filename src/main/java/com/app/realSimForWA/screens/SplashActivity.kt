/*
 * Shows a splash screen, then opens HomeActivity and finishes itself. onCreate schedules the jump
 * after 1.5 s. onPause cancels it and clears start, so a later onResume schedules it again after 2
 * s.
 */
package com.app.realSimForWA.screens

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.app.realSimForWA.databinding.ActivitySplashBinding

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    private lateinit var handler: Handler
    private lateinit var binding: ActivitySplashBinding
    /**
     * True until the first onPause, which keeps onResume from posting a second jump on the initial
     * start.
     */
    private var start: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val goToHome = Intent(this@SplashActivity, HomeActivity::class.java)

            startActivity(goToHome)
            finish()
        }, 1500)
    }

    override fun onResume() {
        super.onResume()
        if (!start) {
            handler.postDelayed({
                val goToHome = Intent(this@SplashActivity, HomeActivity::class.java)
                startActivity(goToHome)
                finish()
            }, 2000)
        }
    }

    override fun onPause() {
        super.onPause()
        start = false
        // Removing every pending callback keeps the jump from firing while the screen is hidden.
        handler.removeCallbacksAndMessages(null)
    }
}
