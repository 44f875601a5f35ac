/*
 * The binding contract: updateItem gets one guard-list item and its adapter position.
 */
package com.teldafen.mobile.meipai.guard.guardlist

interface IGuardInfoViewHolder {
    fun updateItem(data: IGuardInfoItem, position: Int)
}
