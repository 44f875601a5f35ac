/*
 * User info with a mutable uid. MeiPaiUserInfoCore caches by that uid, so changing it later leaves
 * the entry under the old key.
 */
package com.teldafen.mobile.meipai.userinfo.entity

interface MPUserInfo {
    var uid: Long
}
