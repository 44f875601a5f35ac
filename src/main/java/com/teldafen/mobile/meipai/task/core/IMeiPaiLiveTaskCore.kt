/*
 * An interface with no members; MeiPaiLiveTaskCoreImpl is registered against it.
 */
package com.teldafen.mobile.meipai.task.core

interface IMeiPaiLiveTaskCore
