// Stand-in for the host app's key for the plug-in's role module core.
package com.yymobile.core.role;

public interface RoleModuleCore {
}
