/*
 * An interface with no members; MeiPaiPkCoreImpl is registered against it.
 */
package com.teldafen.mobile.meipai.pk.core

interface IMeiPaiPkCore
