// Stand-in for the host's audience live room: shows the found scene's room, joins the channel.
package com.yy.mobile.ui.ylink;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.duowan.mobile.basemedia.watchlive.activity.DLViewingRoom;
import com.duowan.mobile.basemedia.watchlive.activity.DialogManager;
import com.duowan.mobile.basemedia.watchlive.activity.IViewingRoom;
import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam;
import com.duowan.mobile.basemedia.watchlive.template.IViewScene;
import com.duowan.mobile.basemedia.watchlive.template.ViewingRoomContext;
import com.yymobile.core.server.ChannelServer;
import com.yymobile.core.slipchannel.SlipChannel;

import io.reactivex.disposables.Disposable;

public class AudienceLiveViewingRoom implements IViewingRoom<IChannelBaseParam> {
    private static FragmentActivity frontActivity;
    private final FragmentActivity activity;
    private final IChannelBaseParam param;
    private final DialogManager dialogManager;
    private final SlipChannel mSlipChannel = new SlipChannel();
    private SlipChannelDelegate slipChannelDelegate;
    private Disposable finding;
    private String sceneName;
    private DLViewingRoom room;

    public AudienceLiveViewingRoom(FragmentActivity activity, IChannelBaseParam param) {
        this.activity = activity;
        this.param = param;
        dialogManager = new DialogManager(activity);
    }

    public FragmentActivity getActivity() { return activity; }

    public static FragmentActivity getFrontActivity() { return frontActivity; }

    public DialogManager getDialogManager() { return dialogManager; }

    public IChannelBaseParam getChannelBaseParam() { return param; }

    public SlipChannel getmSlipChannel() { return mSlipChannel; }

    public void setSlipChannelDelegate(SlipChannelDelegate delegate) { slipChannelDelegate = delegate; }

    public DLViewingRoom getRoom() { return room; }

    public void onCreate(Bundle savedInstanceState) {
        frontActivity = activity;
        finding = new ExpandAudienceFindSceneStrategy().findScene(new ViewingRoomContext(), param).subscribe(this::show);
        ChannelServer.join(param.getSid(), param.getSsid());
    }

    private void show(IViewScene<IChannelBaseParam> scene) {
        if (scene.getName().equals(sceneName)) return;
        if (room != null) room.onDestroy();
        sceneName = scene.getName();
        room = scene.createViewingRoom(this);
        room.onCreate(null);
        room.onAllUIComponentDone();
    }

    public void onDestroy() {
        if (frontActivity == activity) frontActivity = null;
        finding.dispose();
        if (room != null) room.onDestroy();
        ChannelServer.leave();
    }

    public interface SlipChannelDelegate {
        boolean canSlip();
    }
}
