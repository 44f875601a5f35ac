/*
 * An interface with no members; MPPayCoreImpl is registered against it.
 */
package com.teldafen.mobile.meipai.pay

interface IMPPayCore
