/*
 * Field-less event; the binder forwards each one to onFansClubUserOptMedalEvent.
 */
package com.teldafen.mobile.meipai.fansclub.event

class FansClubUserOptMedalEvent
