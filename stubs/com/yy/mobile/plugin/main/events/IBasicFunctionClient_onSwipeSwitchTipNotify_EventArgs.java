// Stand-in for the host's bus event: show the swipe-to-switch tip.
package com.yy.mobile.plugin.main.events;

public class IBasicFunctionClient_onSwipeSwitchTipNotify_EventArgs {
}
