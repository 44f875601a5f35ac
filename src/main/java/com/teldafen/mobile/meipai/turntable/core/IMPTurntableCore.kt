/*
 * An interface with no members; MPTurntableCoreImpl is registered against it.
 */
package com.teldafen.mobile.meipai.turntable.core

interface IMPTurntableCore
