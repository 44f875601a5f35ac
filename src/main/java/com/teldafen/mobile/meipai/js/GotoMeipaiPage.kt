package com.teldafen.mobile.meipai.js

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.JsonParser

/** Opens the route URL of the param `{"url": "..."}` with a VIEW intent. */
class GotoMeipaiPage {
    fun invoke(param: String?, context: Context?) {
        // With no context, nothing opens.
        context ?: return
        // A param without a string "url" throws here.
        val url = JsonParser.parseString(param).asJsonObject.get("url").asString
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
