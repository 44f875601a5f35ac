/*
 * An Rx Function that turns a scene name into a view scene. It logs the channel sid with the name
 * and returns a scene that carries that name and builds the matching viewing room.
 */
package com.teldafen.mobile.meipai.template.audience

import com.duowan.mobile.basemedia.watchlive.activity.DLViewingRoom
import com.duowan.mobile.basemedia.watchlive.activity.IViewingRoom
import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam
import com.duowan.mobile.basemedia.watchlive.template.IViewScene
import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Function

/** "MeiPaiLiveOver" shows the host's plain room (the ended live's cover); other codes the MeiPai room. */
class FindSceneMapper(private val param: IChannelBaseParam) : Function<String, IViewScene<IChannelBaseParam>> {

    override fun apply(function: String): IViewScene<IChannelBaseParam> {
        MLog.info("FindSceneMapper", "channel ${param.sid}: scene $function")
        // Each mapped name gets a new scene object, and each createViewingRoom call builds a new
        // room.
        return object : IViewScene<IChannelBaseParam> {
            // The name is the mapped string itself. QueryResultMapper's two results, MeiPai and
            // MeiPaiLiveOver, therefore give the two room kinds chosen below.
            override fun getName() = function

            override fun createViewingRoom(parent: IViewingRoom<IChannelBaseParam>): DLViewingRoom =
                if (function == "MeiPaiLiveOver") DLViewingRoom(parent) else MeiPaiAudienceViewingRoom(parent)
        }
    }
}
