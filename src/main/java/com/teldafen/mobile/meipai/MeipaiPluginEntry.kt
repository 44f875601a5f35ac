/*
 * Routes the host's action strings to the plug-in's registrations. The main action adds the Darts
 * factory, the ui and data JS binders and the component factory. The main destroy action removes
 * the same objects. The started flag keeps both actions idempotent. The anchor actions only set or
 * clear the anchor container's component names and ignore that flag.
 */
package com.teldafen.mobile.meipai

import com.duowan.mobile.entlive.ComponentsFactoryIpml_meipai
import com.yy.android.sniper.apt.darts.`meipai$$$DartsFactory$$$proxy`
import com.yy.mobile.js.JsApi
import com.yy.mobile.pluginstartlive.template.container.AnchorLiveComponentContainer
import com.yy.mobile.ui.basicchanneltemplate.component.ComponentMaker
import com.yymobile.core.ICoreManagerBase

/**
 * What the host calls with each action of [BuildConfig.LAUNCH_MODE]. The main action hands the host
 * the plug-in's cores, JS modules and components once, until the main destroy action takes them back.
 */
object MeipaiPluginEntry {
    /**
     * Single instances, so the destroy action removes exactly the objects the main action added.
     */
    private val darts = `meipai$$$DartsFactory$$$proxy`()
    private val components = ComponentsFactoryIpml_meipai()
    private var started = false

    fun onAction(action: String) {
        when (action) {
            "START_ACTION_MEIPAI_MAIN" -> if (!started) {
                started = true
                ICoreManagerBase.addDartsFactory(darts)
                JsApi.addBinder(`ui$$Binder`())
                JsApi.addBinder(`data$$Binder`())
                ComponentMaker.addGlobalFactory(components)
            }
            "START_ACTION_MEIPAI_DESTROY" -> if (started) {
                started = false
                ICoreManagerBase.removeDartsFactory(darts)
                // Binders are removed by module name, matching the ui and data modules added
                // above.
                JsApi.removeBinder("ui")
                JsApi.removeBinder("data")
                ComponentMaker.removeGlobalFactory(components)
            }
            "START_MEIPAI_ANCHOR_ACTION" -> AnchorLiveComponentContainer.setPluginComponentNames(
                listOf("MeiPaiAnchorDurationComponent", "MeiPaiAnchorInteractiveComponent", "MeiPaiAnchorTipsComponent")
            )
            "DESTROY_MEIPAI_ANCHOR_ACTION" -> AnchorLiveComponentContainer.setPluginComponentNames(emptyList())
        }
    }
}
