/*
 * Loads the address passed in the "url" extra into a WebView with JavaScript enabled; without the
 * extra, the view stays blank.
 */
package com.app.realSimForWA.screens

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.realSimForWA.databinding.ActivityWebBinding

class WebActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val target = intent.getStringExtra("url")
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        if (target != null) {
            binding.webView.loadUrl(target)
        }
    }
}
