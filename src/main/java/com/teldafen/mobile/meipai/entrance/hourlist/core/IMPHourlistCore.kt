/*
 * Core interface with no members; MPHourlistCoreImpl is registered for it.
 */
package com.teldafen.mobile.meipai.entrance.hourlist.core

interface IMPHourlistCore
