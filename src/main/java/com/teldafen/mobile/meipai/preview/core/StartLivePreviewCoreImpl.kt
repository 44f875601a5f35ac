/*
 * Registered through DartsRegister against IStartLivePreviewCore, with no members of its own.
 */
package com.teldafen.mobile.meipai.preview.core

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.pluginstartlive.startlivecore.IStartLivePreviewCore

@DartsRegister(dependent = IStartLivePreviewCore::class)
class StartLivePreviewCoreImpl : IStartLivePreviewCore
