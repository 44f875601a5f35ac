/*
 * Picks the function code a channel opens with and turns each code into a view scene. A code that
 * is neither "default" nor blank, on a channel whose sid matches the last queried one, is passed
 * straight through. Otherwise "MeiPai" is emitted at once, then a code mapped from a video-info
 * query, or "MeiPaiLiveOver" if that query fails. The last queried channel is kept as state
 * between calls.
 */
package com.teldafen.mobile.meipai.template.audience

import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam
import com.duowan.mobile.basemedia.watchlive.template.IViewScene
import com.duowan.mobile.basemedia.watchlive.template.ViewingRoomContext
import com.teldafen.mobile.meipai.channel.videoinfo.MPVideoInfoMgr
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.ui.ylink.ExpandAudienceFindSceneStrategy
import com.yy.mobile.util.log.MLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * <p> 美拍用于查找是否直播中的逻辑</p>
 * <p> 这里会查询一次MeiPai获取视频是否直播中的接口 </p>
 */
@DartsRegister(dependent = ExpandAudienceFindSceneStrategy.FindSceneStrategyDelegate::class)
class MeiPaiFindSceneStrategy : ExpandAudienceFindSceneStrategy.FindSceneStrategyDelegate {

    companion object {
        private const val TAG = "MeiPaiFindSceneStrategy"
    }

    /**
     * Starts at sid 0, so the first lookup on any non-zero sid always queries.
     */
    private var lastChannelWhenFindFunction: ChannelId = ChannelId(0, 0)

    /**
     * find scene by function
     */
    override fun findScene(
        context: ViewingRoomContext,
        param: IChannelBaseParam
    ): Flowable<IViewScene<IChannelBaseParam>> {
        // On the query path two codes are emitted, so subscribers get two scenes from one call.
        return findFunction(param).map(FindSceneMapper(param))
    }

    private fun findFunction(param: IChannelBaseParam): Flowable<String> {
        val currentFunction: String = param.function    // param中解析的function
        val currentChannel = ChannelId(param.sid, param.ssid)
        MLog.info(TAG, "findFunction, current function = $currentFunction", )

        // 在频道没有变动，而且function不为空的时候，就直接返回param中的function，否则需要查询
        val needQuery = currentFunction == "default"
                || currentFunction.isBlank()    // default的时候要查询美拍判断
                || currentChannel != lastChannelWhenFindFunction
        return if(!needQuery) {
            Flowable.just(param.function)
        } else {
            // Recorded before the query completes, so a repeat lookup on the same sid with a
            // usable function skips the query even while one is still running.
            lastChannelWhenFindFunction = currentChannel
            // 先发出默认的功能码，再发出查询结果
            val loadPreliveSource
                    = Flowable.just("MeiPai")
            // 查询视频信息
            val queryIsLiving = MPVideoInfoMgr.queryVideoInfo(currentChannel.sid, currentChannel.ssid)
                .retry(QueryRetryPredicate)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(QueryErrorLogger)
                .map(QueryResultMapper)
                .onErrorReturnItem("MeiPaiLiveOver")    // 接口返回有问题，就返回播完的功能码
                .toFlowable()
            // 把返回不同功能码的结果，merge成流返回
            Flowable.merge(loadPreliveSource, queryIsLiving)
        }
    }

    /**
     * 频道相关信息，用于判断频道是否有切换
     */
    private data class ChannelId(val sid: Long, val ssid: Long) {

        // 重写equals，只和sid比较
        override fun equals(other: Any?): Boolean {
            // Only sid counts, so ChannelId(5, 1) equals ChannelId(5, 2) and an ssid change alone
            // never forces a query.
            return if(other is ChannelId) {
                other.sid == sid
            } else {
                false
            }
        }

        /**
         * Uses sid alone to stay consistent with equals.
         */
        override fun hashCode(): Int {
            return sid.hashCode()
        }
    }
}
