/*
 * An Rx error consumer that only logs a failed video-info query under the MeiPaiFindSceneStrategy
 * tag.
 */
package com.teldafen.mobile.meipai.template.audience

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

object QueryErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        MLog.error("MeiPaiFindSceneStrategy", "queryVideoInfo failed: $error")
    }
}
