// Stand-in for the host app's key for the plug-in's dialog core.
package com.yy.mobile.ui.dialog;

public interface IUnionDialogCore {
}
