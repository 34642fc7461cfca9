// Stand-in, while the browser developer's BrowserActivity is missing, for its companion's open(context, url): it starts this placeholder screen with the url.
package com.torvovel.tv.aibrowser.ui.browser

import android.app.Activity
import android.content.Context
import android.content.Intent

class BrowserActivity : Activity() {
    companion object {
        fun open(context: Context, url: String) {
            context.startActivity(Intent(context, BrowserActivity::class.java).putExtra("url", url))
        }
    }
}
