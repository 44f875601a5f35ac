// Stand-in for the host app's orientation helper.
package com.yy.mobile.util

import android.app.Activity
import android.content.res.Configuration

fun Activity?.isPortrait(): Boolean =
    this?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
