/*
 * Medal data with all eleven fields mutable and defaulting to zero or empty. That allows building
 * it with no arguments and filling it in later; as a data class, its equality compares every
 * field.
 */
package com.teldafen.mobile.meipai.fansclub.bean

data class FansClubMedalBean(var id: Long = 0,
                             var avatar: String = "",
                             var club_name: String = "",
                             var screen_name: String = "",
                             var intimacy: Int = 0,
                             var intimacy_level: Int = 0,
                             var expired_at: Long = 0,
                             var validity_overlong: Int = 0,
                             var medal_status: Int = 0,
                             var living_id: Int = 0,
                             var prices: Int = 0)
