// Stand-in for the host app's key for the plug-in's share core.
package com.yymobile.core.share;

public interface IShareCore {
}
