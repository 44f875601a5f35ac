/*
 * Maps video info to a scene name: LIVING status gives MeiPai, and every other status gives
 * MeiPaiLiveOver.
 */
package com.teldafen.mobile.meipai.template.audience

import com.yy.ent.mobile.meipai.videolist.pb.nano.MeiPaiVideoList
import io.reactivex.functions.Function

object QueryResultMapper : Function<MeiPaiVideoList.VideoInfo, String> {
    override fun apply(info: MeiPaiVideoList.VideoInfo) =
        if (info.liveStatus == MeiPaiVideoList.VideoInfo.LIVING) "MeiPai" else "MeiPaiLiveOver"
}
