// Stand-in for the host's audience scene finder (asks the registry for the delegate).
package com.yy.mobile.ui.ylink;

import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam;
import com.duowan.mobile.basemedia.watchlive.template.IViewScene;
import com.duowan.mobile.basemedia.watchlive.template.ViewingRoomContext;
import com.yymobile.core.ICoreManagerBase;

import io.reactivex.Flowable;

public class ExpandAudienceFindSceneStrategy {
    public Flowable<IViewScene<IChannelBaseParam>> findScene(ViewingRoomContext context, IChannelBaseParam param) {
        FindSceneStrategyDelegate delegate = ICoreManagerBase.getCore(FindSceneStrategyDelegate.class);
        return delegate == null ? Flowable.empty() : delegate.findScene(context, param);
    }

    public interface FindSceneStrategyDelegate {
        Flowable<IViewScene<IChannelBaseParam>> findScene(ViewingRoomContext context, IChannelBaseParam param);
    }
}
