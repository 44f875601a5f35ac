/*
 * A class with no constructor parameters and no members.
 */
package com.teldafen.mobile.meipai.guard.guardlist

class MPDissmissListDialogEvent
