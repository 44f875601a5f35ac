/*
 * A medal list that is empty by default, plus optional tips text.
 */
package com.teldafen.mobile.meipai.fansclub.bean

class MedalsBean {
    var medalsData: List<FansClubMedalBean> = listOf()
    var tips: String? = null
}
