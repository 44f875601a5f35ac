// Stand-in for the host app's share sheet, handed to the plug-in as its YY2MPShareAction.
package com.yy.mobile.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.teldafen.mobile.meipai.api.YY2MPShareAction;
import com.teldafen.mobile.meipai.api.YYShareCallback;
import com.teldafen.mobile.meipai.api.YYShareInfo;

public class ShareSheet implements YY2MPShareAction {
    public YYShareInfo lastInfo;
    private YYShareCallback callback;

    @Override
    public void showShareDialog(Activity activity, YYShareInfo info, YYShareCallback callback, boolean isAnchor) {
        lastInfo = info;
        this.callback = callback;
        new AlertDialog.Builder(activity).setTitle(info.getTitle()).setMessage(info.getUrl()).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback != null) {
            callback.onShareResult(resultCode == Activity.RESULT_OK);
        }
    }
}
