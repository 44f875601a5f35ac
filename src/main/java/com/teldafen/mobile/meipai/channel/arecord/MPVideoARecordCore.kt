/*
 * Checks whether the current channel's live is marked violated and, if so, shows an OK dialog on
 * the main thread. The returned Disposable lets the caller cancel the query.
 */
package com.teldafen.mobile.meipai.channel.arecord

import android.app.Activity
import com.duowan.mobile.basemedia.watchlive.activity.DialogManager
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.channel.videoinfo.MPVideoInfoMgr
import com.yy.ent.mobile.meipai.videolist.pb.nano.MeiPaiVideoList.VideoInfo
import com.yymobile.core.ICoreManagerBase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

object MPVideoARecordCore {
    fun queryIsAnchorViolated(activity: Activity, dialogManager: DialogManager): Disposable {
        // With no current channel, an already-disposed Disposable is returned and nothing is
        // queried.
        val info = ICoreManagerBase.getChannelLinkCore().getCurrentChannelInfo() ?: return Disposables.disposed()
        // The filter turns the Single into a Maybe, so any status other than VIOLATED completes
        // silently. Query errors reach the empty handler and show nothing.
        return MPVideoInfoMgr.queryVideoInfo(info.topSid, info.subSid)
            .filter { it.liveStatus == VideoInfo.VIOLATED }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dialogManager.showOkDialog(activity.getString(R.string.mp_anchor_violated)) }, {})
    }
}
