// Stand-in for the host app's key for the plug-in's live-template login-failure core.
package com.yymobile.core.live.template;

public interface LiveTemplateLoginFailCore {
}
