/*
 * Core interface with no members; MeiPaiWeekCardCoreImpl is registered for it.
 */
package com.teldafen.mobile.meipai.card.core

interface IMeiPaiWeekCardCore
