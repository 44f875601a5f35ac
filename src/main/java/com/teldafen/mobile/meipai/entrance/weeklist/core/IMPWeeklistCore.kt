/*
 * Core interface with no members; MPWeeklistCoreImpl is registered for it.
 */
package com.teldafen.mobile.meipai.entrance.weeklist.core

interface IMPWeeklistCore
