/*
 * Checks the plugin entry's core lifecycle against the registrations listed in the map of
 * meipai$$$DartsFactory$$$proxy. After the main action, each key resolves through ICoreManagerBase
 * to one instance of its type. The destroy action unregisters the cores, and a key's factory impl
 * is one object shared with the static accessor.
 */
package com.teldafen.mobile.meipai

import com.teldafen.mobile.meipai.pay.IMPPayCore
import com.yy.android.sniper.apt.darts.`meipai$$$DartsFactory$$$proxy`
import com.yymobile.core.ICoreManagerBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeipaiPluginEntryTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun mainActionServesEveryCoreAsOneObjectUntilDestroy() {
        MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_MAIN")
        // Sent twice so registration has to cope with a repeated main action.
        MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_MAIN")
        val keys = `meipai$$$DartsFactory$$$proxy`().dartsMap.keys
        // Pins the exact number of registrations, so adding or removing one fails here.
        assertEquals(30, keys.size)
        for (key in keys) {
            val core = ICoreManagerBase.getCore(key as Class<Any>)
            assertTrue(key.name, key.isInstance(core))
            assertSame(core, ICoreManagerBase.getCore(key))
        }
        MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_DESTROY")
        assertNull(ICoreManagerBase.getCore(IMPPayCore::class.java))
    }

    @Test
    fun factoriesShareOneLazySingletonPerImplementation() {
        val core = `meipai$$$DartsFactory$$$proxy`().dartsMap[IMPPayCore::class.java]!!.impl
        assertSame(core, `meipai$$$DartsFactory$$$proxy`().dartsMap[IMPPayCore::class.java]!!.impl)
        // The static accessor and the map entry's impl must be the same object.
        assertSame(core, `meipai$$$DartsFactory$$$proxy`.getMPPayCoreImplInstance())
    }
}
