/*
 * An interface with no members; MeiPaiCallApiImpl is registered against it.
 */
package com.teldafen.mobile.meipai.popularity.api

interface IMeiPaiCallApi
