/*
 * A common type for guard-list items; it declares no members.
 */
package com.teldafen.mobile.meipai.guard.guardlist

interface IGuardInfoItem
