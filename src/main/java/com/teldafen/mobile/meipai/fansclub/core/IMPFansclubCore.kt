/*
 * Core interface with no members; MPFansClubCoreImpl is registered for it.
 */
package com.teldafen.mobile.meipai.fansclub.core

interface IMPFansclubCore
