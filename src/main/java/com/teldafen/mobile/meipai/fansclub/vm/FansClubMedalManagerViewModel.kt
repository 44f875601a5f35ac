/*
 * Turns fan-club medal bus events into LiveData values for observers. Subscription starts in the
 * init block through a generated event binder and ends in onCleared, so events arrive for the
 * whole life of the ViewModel. A medal-list event is converted from raw string maps into
 * FansClubMedalBean objects and published as one MedalsBean with the event's tips, while a
 * medal-operation event is passed on unchanged. Both handlers assign value directly, which
 * LiveData only permits on the main thread.
 */
package com.teldafen.mobile.meipai.fansclub.vm

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.teldafen.mobile.meipai.fansclub.bean.FansClubMedalBean
import com.teldafen.mobile.meipai.fansclub.bean.MedalsBean
import com.teldafen.mobile.meipai.fansclub.event.FansClubUserMedalsEvent
import com.teldafen.mobile.meipai.fansclub.event.FansClubUserOptMedalEvent
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.util.StringUtils

/**
 * @功能: 勋章管理viewModel
 * @作用: 一些liveData
 */
class FansClubMedalManagerViewModel : ViewModel(), EventCompat {
    companion object {
        const val TAG = "FansClubMedalManagerViewModel"
    }

    /**
     * 获取勋章列表LiveData
     */
    var mFansClubMedalsLiveData = MutableLiveData<MedalsBean>()

    /**
     * 操作勋章LiveData
     */
    var mFansClubOptMedalLiveData = MutableLiveData<FansClubUserOptMedalEvent>()


    /**
     * Created on the first bind and reused after that; it stays null until onEventBind runs.
     */
    private var mFansClubMedalManagerViewModelSniperEventBinder: EventBinder? = null

    @BusEvent
    fun onFansClubUserMedalsEvent(event: FansClubUserMedalsEvent) {
        val medalsBean = MedalsBean()
        val fansClubMedalBeans = ArrayList<FansClubMedalBean>()
        // Each item is cast to a string-keyed map and each value to String?, so an item that is
        // not a map, or a value that is not a string, throws ClassCastException and stops the
        // whole conversion.
        for (item in event.medals) {
            val fansClubMedalBean = FansClubMedalBean()
            val map = item as Map<String, Any>

            fansClubMedalBean.id = StringUtils.safeParseLong(map["anchorid"] as String?)
            fansClubMedalBean.avatar = map["avatar"] as String? ?: ""
            fansClubMedalBean.club_name = map["clubname"] as String? ?: ""
            fansClubMedalBean.screen_name = map["nickname"] as String? ?: ""
            fansClubMedalBean.intimacy = StringUtils.safeParseInt(map["score"] as String?)
            fansClubMedalBean.intimacy_level = StringUtils.safeParseInt(map["level"] as String?)
            fansClubMedalBean.expired_at = StringUtils.safeParseLong(map["deadline"] as String?)
            // Inverted flag: an orderable of "0" gives validity_overlong 1, and any other parsed
            // number, for example "1", gives 0.
            fansClubMedalBean.validity_overlong =
                if (StringUtils.safeParseInt(map["orderable"] as String?) == 0) 1 else 0
            fansClubMedalBean.medal_status = StringUtils.safeParseInt(map["status"] as String?)
            fansClubMedalBean.living_id = StringUtils.safeParseInt(map["live"] as String?)
            fansClubMedalBean.prices = StringUtils.safeParseInt(map["price"] as String?)

            fansClubMedalBeans.add(fansClubMedalBean)
        }
        // The list is published only once it is complete, so observers never see a partly built
        // list.
        medalsBean.medalsData = fansClubMedalBeans
        medalsBean.tips = event.tips
        mFansClubMedalsLiveData.value = medalsBean
    }

    @BusEvent
    fun onFansClubUserOptMedalEvent(event: FansClubUserOptMedalEvent) {
        mFansClubOptMedalLiveData.value = event
    }


    /**
     * Unbinding here stops bus events from reaching a ViewModel whose owner is gone.
     */
    override fun onCleared() {
        super.onCleared()
        //解绑订阅回调
        onEventUnBind()
    }

    /**
     * 订阅回调
     */
    override fun onEventBind() {
        if (mFansClubMedalManagerViewModelSniperEventBinder == null) {
            mFansClubMedalManagerViewModelSniperEventBinder =
                `FansClubMedalManagerViewModel$$EventBinder`()
        }
        mFansClubMedalManagerViewModelSniperEventBinder!!.bindEvent(this)

    }

    /**
     * 解绑订阅回调
     */
    override fun onEventUnBind() {
        // Unbinding is skipped when no binder was ever created.
        if (mFansClubMedalManagerViewModelSniperEventBinder != null) {
            mFansClubMedalManagerViewModelSniperEventBinder!!.unBindEvent()
        }
    }


    /**
     * This block must stay below the binder field declaration: initializers run in order, so an
     * earlier init would store the binder and then the field initializer would reset it to null.
     */
    init {
        onEventBind()
    }
}
