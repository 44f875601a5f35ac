// Stand-in for the host's viewing room interface.
package com.duowan.mobile.basemedia.watchlive.activity;

import android.support.v4.app.FragmentActivity;

import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam;

public interface IViewingRoom<P extends IChannelBaseParam> {
    FragmentActivity getActivity();

    DialogManager getDialogManager();

    P getChannelBaseParam();
}
