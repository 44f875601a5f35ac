/*
 * Core interface with no members; MPFanlistCoreImpl is registered for it.
 */
package com.teldafen.mobile.meipai.entrance.fanlist.core

interface IMPFanlistCore
