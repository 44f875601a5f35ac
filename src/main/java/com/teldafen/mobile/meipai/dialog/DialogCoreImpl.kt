/*
 * Member-less IUnionDialogCore implementation registered through DartsRegister.
 */
package com.teldafen.mobile.meipai.dialog

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.ui.dialog.IUnionDialogCore

@DartsRegister(dependent = IUnionDialogCore::class)
class DialogCoreImpl : IUnionDialogCore
