// Stand-in for the host's bus event: the signed-in account changed.
package com.yy.mobile.plugin.main.events;

public class IAuthClient_onLoginAccountChanged_EventArgs {
}
