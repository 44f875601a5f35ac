/*
 * Medals as string maps plus optional tips, forwarded by the event binder.
 */
package com.teldafen.mobile.meipai.fansclub.event

class FansClubUserMedalsEvent(val medals: List<Map<String, String>>, val tips: String?)
