/*
 * Declares the singleton object that Spdt.currentFlavor returns as the flavor value.
 */
package com.teldafen.mobile.spdt.annotation

object MEIPAI
