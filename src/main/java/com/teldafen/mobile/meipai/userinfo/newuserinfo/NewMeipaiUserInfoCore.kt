/*
 * An interface with no members; NewMeipaiUserInfoCoreImpl is registered against it.
 */
package com.teldafen.mobile.meipai.userinfo.newuserinfo

interface NewMeipaiUserInfoCore
