/*
 * Core interface with no members; MPGiftCoreImpl is registered for it.
 */
package com.teldafen.mobile.meipai.gift.core

interface IMPGiftCore
