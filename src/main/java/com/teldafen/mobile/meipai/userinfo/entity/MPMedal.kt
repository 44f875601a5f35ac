/*
 * Medal id and icon, with JSON keys set by SerializedName; every parameter has a default value.
 */
package com.teldafen.mobile.meipai.userinfo.entity

import com.google.gson.annotations.SerializedName
import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class MPMedal(@SerializedName("medalId") val medalId: Long = 0,
                   @SerializedName("medalIcon") val medalIcon: String? = "")
