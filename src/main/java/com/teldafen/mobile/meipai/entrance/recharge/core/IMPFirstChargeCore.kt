/*
 * Core interface with no members; MPFirstChargeCoreImpl is registered for it.
 */
package com.teldafen.mobile.meipai.entrance.recharge.core

interface IMPFirstChargeCore
