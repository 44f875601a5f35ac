/*
 * Declares an empty interface that MPChannelRevenueCoreImpl is registered under through
 * DartsRegister.
 */
package com.teldafen.mobile.meipai.webact.core

interface IMPChannelRevenueCore
