/*
 * Maps service interface classes to shared implementation objects so that other modules can look
 * up an implementation by its interface class. Building a factory object fills a per-object
 * HashMap. Each key is an interface class, and each value is a Darts wrapper holding a callback
 * that calls one of the static getters; each getter reads the instance field of a private nested
 * holder class. The JVM initializes a holder class only when it is first touched, so filling the
 * map builds no implementation, and later reads return the same object. The holders are static, so
 * every factory object of this class hands out the same implementations.
 */
package com.yy.android.sniper.apt.darts;

import com.teldafen.mobile.meipai.card.core.IMeiPaiWeekCardCore;
import com.teldafen.mobile.meipai.card.core.MeiPaiWeekCardCoreImpl;
import com.teldafen.mobile.meipai.channel.core.MeipaiChannelLinkCoreImpl;
import com.teldafen.mobile.meipai.channel.startlive.MeiPaiStartLiveChecker;
import com.teldafen.mobile.meipai.chat.viewmodel.MPRoleModuleCoreImpl;
import com.teldafen.mobile.meipai.dialog.DialogCoreImpl;
import com.teldafen.mobile.meipai.entrance.fanlist.core.IMPFanlistCore;
import com.teldafen.mobile.meipai.entrance.fanlist.core.MPFanlistCoreImpl;
import com.teldafen.mobile.meipai.entrance.hourlist.core.IMPHourlistCore;
import com.teldafen.mobile.meipai.entrance.hourlist.core.MPHourlistCoreImpl;
import com.teldafen.mobile.meipai.entrance.recharge.core.IMPFirstChargeCore;
import com.teldafen.mobile.meipai.entrance.recharge.core.MPFirstChargeCoreImpl;
import com.teldafen.mobile.meipai.entrance.weeklist.core.IMPWeeklistCore;
import com.teldafen.mobile.meipai.entrance.weeklist.core.MPWeeklistCoreImpl;
import com.teldafen.mobile.meipai.fansclub.core.IMPFansclubCore;
import com.teldafen.mobile.meipai.fansclub.core.MPFansClubCoreImpl;
import com.teldafen.mobile.meipai.gift.core.IMPGiftCore;
import com.teldafen.mobile.meipai.gift.core.IMeiPaiAnchorGiftCore;
import com.teldafen.mobile.meipai.gift.core.MPGiftCoreImpl;
import com.teldafen.mobile.meipai.gift.core.MeiPaiAnchorGiftCoreImpl;
import com.teldafen.mobile.meipai.guard.protocol.IMPGuardCore;
import com.teldafen.mobile.meipai.guard.protocol.MPGuardCoreImpl;
import com.teldafen.mobile.meipai.lianmai.repo.MeiPaiLineRepository;
import com.teldafen.mobile.meipai.liveagreement.impl.MeipaiLiveAgreementCoreImpl;
import com.teldafen.mobile.meipai.login.MeiPaiLiveTemplateLoginFailCoreImpl;
import com.teldafen.mobile.meipai.pay.IMPPayCore;
import com.teldafen.mobile.meipai.pay.MPPayCoreImpl;
import com.teldafen.mobile.meipai.pk.core.IMeiPaiPkCore;
import com.teldafen.mobile.meipai.pk.core.MeiPaiPkCoreImpl;
import com.teldafen.mobile.meipai.popularity.api.IMeiPaiCallApi;
import com.teldafen.mobile.meipai.popularity.api.MeiPaiCallApiImpl;
import com.teldafen.mobile.meipai.preview.core.IMobileLiveFilterCore;
import com.teldafen.mobile.meipai.preview.core.IStickerFilterCore;
import com.teldafen.mobile.meipai.preview.core.MobileLiveFilterCoreImpl;
import com.teldafen.mobile.meipai.preview.core.StartLivePreviewCoreImpl;
import com.teldafen.mobile.meipai.preview.core.StickerFilterCoreImpl;
import com.teldafen.mobile.meipai.preview.core.VideoFilterCoreImpl;
import com.teldafen.mobile.meipai.share.MeipaiShareCoreImp;
import com.teldafen.mobile.meipai.task.core.IMeiPaiLiveTaskCore;
import com.teldafen.mobile.meipai.task.core.MeiPaiLiveTaskCoreImpl;
import com.teldafen.mobile.meipai.template.audience.MeiPaiFindSceneStrategy;
import com.teldafen.mobile.meipai.turntable.core.IMPTurntableCore;
import com.teldafen.mobile.meipai.turntable.core.MPTurntableCoreImpl;
import com.teldafen.mobile.meipai.userinfo.newuserinfo.NewMeipaiUserInfoCore;
import com.teldafen.mobile.meipai.userinfo.newuserinfo.NewMeipaiUserInfoCoreImpl;
import com.teldafen.mobile.meipai.vehicle.Protocols.IMeiPaiVehicleInfo;
import com.teldafen.mobile.meipai.vehicle.Protocols.VehicleCoreImpl;
import com.teldafen.mobile.meipai.webact.core.IMPChannelRevenueCore;
import com.teldafen.mobile.meipai.webact.core.MPChannelRevenueCoreImpl;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.pluginstartlive.component.api.StartLiveCheckCore;
import com.yy.mobile.pluginstartlive.lianmai.inchannel.repo.LineRepository;
import com.yy.mobile.pluginstartlive.startlivecore.IStartLivePreviewCore;
import com.yy.mobile.pluginstartlive.startlivecore.IVideoFilterCore;
import com.yy.mobile.pluginstartlive.startlivecore.agreement.IAgreementCore;
import com.yy.mobile.ui.dialog.IUnionDialogCore;
import com.yy.mobile.ui.ylink.ExpandAudienceFindSceneStrategy;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.live.template.LiveTemplateLoginFailCore;
import com.yymobile.core.role.RoleModuleCore;
import com.yymobile.core.share.IShareCore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于生产用于模块间自动依赖注入的对象(由{@link Darts}对象包装)，
 * 每个实现类以懒加载单例的方式提供
 */
@SuppressWarnings({"rawtypes", "unused", "hiding"})
public final class meipai$$$DartsFactory$$$proxy implements DartsFactory {

    private List<Darts> mDartsList;
    // Keyed by the interface class a caller asks for, not by the implementation class. It is
    // filled once in init, returned as is by getDartsMap, and holds 30 entries after construction.
    private Map<Class,Darts> mDartsMap;

    // Builds the complete map before returning, so getDartsMap on a fully constructed object never
    // returns a null field.
    public meipai$$$DartsFactory$$$proxy() {
        // Runs before the constructor returns. It touches none of the holder classes, so
        // construction stays cheap however costly the implementation constructors are.
        init();
    }

    // Registers one Darts per interface in a fixed pattern: wrap a callback around a static
    // getter, then put it under the interface class. A new service needs a holder class, a getter
    // and a block here; without the block the implementation is reachable only through its static
    // getter. HashMap.put replaces an existing value, so registering the same interface twice
    // would keep only the later entry; the 30 keys used here are all distinct.
    private void init(){
        // A fresh map for each factory object, so entries put here are not shared between factory
        // objects, even though the implementations they lead to are.
        mDartsMap=new HashMap<>();
        // Every entry passes the literal true as the first constructor argument. The anonymous
        // callback defers the lookup, so creating this Darts does not create the gift
        // implementation.
        Darts  dart0 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                // Goes through the static getter instead of constructing directly, so repeated
                // calls return the one held object rather than a new one each time.
                return meipai$$$DartsFactory$$$proxy.getMPGiftCoreImplInstance();
            }
        });
        mDartsMap.put(IMPGiftCore.class,dart0);
        Darts  dart1 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMeiPaiWeekCardCoreImplInstance();
            }
        });
        mDartsMap.put(IMeiPaiWeekCardCore.class,dart1);
        Darts  dart2 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMeipaiLiveAgreementCoreImplInstance();
            }
        });
        // The key comes from a different package than the implementation: lookups for
        // IAgreementCore resolve to MeipaiLiveAgreementCoreImpl.
        mDartsMap.put(IAgreementCore.class,dart2);
        Darts  dart3 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMPGuardCoreImplInstance();
            }
        });
        mDartsMap.put(IMPGuardCore.class,dart3);
        Darts  dart4 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMeiPaiLiveTemplateLoginFailCoreImplInstance();
            }
        });
        mDartsMap.put(LiveTemplateLoginFailCore.class,dart4);
        Darts  dart5 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMeiPaiLiveTaskCoreImplInstance();
            }
        });
        mDartsMap.put(IMeiPaiLiveTaskCore.class,dart5);
        Darts  dart6 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMPPayCoreImplInstance();
            }
        });
        // Lookups for IMPPayCore get the object held by MPPayCoreImplDartsInnerInstance, the same
        // one getMPPayCoreImplInstance returns to direct callers.
        mDartsMap.put(IMPPayCore.class,dart6);
        Darts  dart7 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMPTurntableCoreImplInstance();
            }
        });
        mDartsMap.put(IMPTurntableCore.class,dart7);
        Darts  dart8 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMPFansClubCoreImplInstance();
            }
        });
        mDartsMap.put(IMPFansclubCore.class,dart8);
        Darts  dart9 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMeiPaiStartLiveCheckerInstance();
            }
        });
        // StartLiveCheckCore is bound to MeiPaiStartLiveChecker, whose name does not end in Impl;
        // key and value types need not follow a shared naming pattern.
        mDartsMap.put(StartLiveCheckCore.class,dart9);
        Darts  dart10 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMeipaiChannelLinkCoreImplInstance();
            }
        });
        mDartsMap.put(IChannelLinkCore.class,dart10);
        Darts  dart11 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getStickerFilterCoreImplInstance();
            }
        });
        mDartsMap.put(IStickerFilterCore.class,dart11);
        Darts  dart12 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getVideoFilterCoreImplInstance();
            }
        });
        // IVideoFilterCore comes from the startlivecore package, while the sticker and mobile live
        // filter keys next to it come from this module's preview package; all three values are
        // preview-package classes.
        mDartsMap.put(IVideoFilterCore.class,dart12);
        Darts  dart13 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getStartLivePreviewCoreImplInstance();
            }
        });
        mDartsMap.put(IStartLivePreviewCore.class,dart13);
        Darts  dart14 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMobileLiveFilterCoreImplInstance();
            }
        });
        mDartsMap.put(IMobileLiveFilterCore.class,dart14);
        Darts  dart15 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMeiPaiLineRepositoryInstance();
            }
        });
        // Lookups for LineRepository return MeiPaiLineRepository, so code written against
        // LineRepository receives this module's repository through the map.
        mDartsMap.put(LineRepository.class,dart15);
        Darts  dart16 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMeipaiShareCoreImpInstance();
            }
        });
        // IShareCore resolves to MeipaiShareCoreImp; note the Imp suffix when searching for the
        // holder and getter.
        mDartsMap.put(IShareCore.class,dart16);
        Darts  dart17 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getNewMeipaiUserInfoCoreImplInstance();
            }
        });
        mDartsMap.put(NewMeipaiUserInfoCore.class,dart17);
        Darts  dart18 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getDialogCoreImplInstance();
            }
        });
        // IUnionDialogCore resolves to DialogCoreImpl, a key and value whose names share little,
        // so the getter named in the callback is the reliable link.
        mDartsMap.put(IUnionDialogCore.class,dart18);
        Darts  dart19 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMeiPaiFindSceneStrategyInstance();
            }
        });
        // The key is the nested type ExpandAudienceFindSceneStrategy.FindSceneStrategyDelegate.
        // Callers must pass that nested class object, not the outer class, to find this entry.
        mDartsMap.put(ExpandAudienceFindSceneStrategy.FindSceneStrategyDelegate.class,dart19);
        Darts  dart20 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMPRoleModuleCoreImplInstance();
            }
        });
        // RoleModuleCore resolves to MPRoleModuleCoreImpl from the chat viewmodel package.
        mDartsMap.put(RoleModuleCore.class,dart20);
        Darts  dart21 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMPFirstChargeCoreImplInstance();
            }
        });
        mDartsMap.put(IMPFirstChargeCore.class,dart21);
        Darts  dart22 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMPHourlistCoreImplInstance();
            }
        });
        mDartsMap.put(IMPHourlistCore.class,dart22);
        Darts  dart23 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMPWeeklistCoreImplInstance();
            }
        });
        mDartsMap.put(IMPWeeklistCore.class,dart23);
        Darts  dart24 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMPFanlistCoreImplInstance();
            }
        });
        mDartsMap.put(IMPFanlistCore.class,dart24);
        Darts  dart25 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMeiPaiAnchorGiftCoreImplInstance();
            }
        });
        mDartsMap.put(IMeiPaiAnchorGiftCore.class,dart25);
        Darts  dart26 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMPChannelRevenueCoreImplInstance();
            }
        });
        mDartsMap.put(IMPChannelRevenueCore.class,dart26);
        Darts  dart27 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getVehicleCoreImplInstance();
            }
        });
        // IMeiPaiVehicleInfo resolves to VehicleCoreImpl, reached through
        // getVehicleCoreImplInstance.
        mDartsMap.put(IMeiPaiVehicleInfo.class,dart27);
        Darts  dart28 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMeiPaiCallApiImplInstance();
            }
        });
        mDartsMap.put(IMeiPaiCallApi.class,dart28);
        Darts  dart29 =new Darts(true,new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return meipai$$$DartsFactory$$$proxy.getMeiPaiPkCoreImplInstance();
            }
        });
        // Last registration. After this line the map holds 30 entries, dart0 through dart29, one
        // per interface.
        mDartsMap.put(IMeiPaiPkCore.class,dart29);
    }

    /**
     * 获取空的DartsMap
     */
    public static Map<Class , Darts> getStaticDartsMap(){
        // Creates a new empty map on every call. Nothing is put into it, and it is unrelated to
        // the map built in init, so changes to one never show in the other.
        Map<Class,Darts> mDartsMap=new HashMap<Class,Darts>();
        return mDartsMap;
    }

    /**
     * 获取本模块Darts组成的DartsMap（key:类类型，value:模块生成的Darts）
     * @return DartsMap
     */
    @Override
    public Map<Class , Darts> getDartsMap(){
        // Returns the field itself, not a copy, so a caller that adds or removes entries changes
        // what this factory returns on later calls.
        return mDartsMap;
    }

    /**
     * 获取本Darts生成工厂的类名
     * @return 本{@link DartsFactory}的类名
     */
    @Override
    public String getDartsFactoryName(){
        // A fixed literal equal to this class's simple name. Renaming the class does not update
        // it, so both must change together.
        return "meipai$$$DartsFactory$$$proxy";
    }

    // Returns the concrete type, so code can use it without the map. The first call initializes
    // the holder and thus builds MPGiftCoreImpl once; later calls, from here or from the dart0
    // callback, return that same object.
    public static MPGiftCoreImpl getMPGiftCoreImplInstance() {
        return MPGiftCoreImplDartsInnerInstance.instance;
    }
    public static MeiPaiWeekCardCoreImpl getMeiPaiWeekCardCoreImplInstance() {
        return MeiPaiWeekCardCoreImplDartsInnerInstance.instance;
    }
    public static MeipaiLiveAgreementCoreImpl getMeipaiLiveAgreementCoreImplInstance() {
        return MeipaiLiveAgreementCoreImplDartsInnerInstance.instance;
    }
    public static MPGuardCoreImpl getMPGuardCoreImplInstance() {
        return MPGuardCoreImplDartsInnerInstance.instance;
    }
    public static MeiPaiLiveTemplateLoginFailCoreImpl getMeiPaiLiveTemplateLoginFailCoreImplInstance() {
        return MeiPaiLiveTemplateLoginFailCoreImplDartsInnerInstance.instance;
    }
    public static MeiPaiLiveTaskCoreImpl getMeiPaiLiveTaskCoreImplInstance() {
        return MeiPaiLiveTaskCoreImplDartsInnerInstance.instance;
    }
    public static MPPayCoreImpl getMPPayCoreImplInstance() {
        return MPPayCoreImplDartsInnerInstance.instance;
    }
    public static MPTurntableCoreImpl getMPTurntableCoreImplInstance() {
        return MPTurntableCoreImplDartsInnerInstance.instance;
    }
    public static MPFansClubCoreImpl getMPFansClubCoreImplInstance() {
        return MPFansClubCoreImplDartsInnerInstance.instance;
    }
    // Reading the holder's field is the only thing that builds MeiPaiStartLiveChecker. Until this
    // getter or the StartLiveCheckCore callback runs, no checker exists.
    public static MeiPaiStartLiveChecker getMeiPaiStartLiveCheckerInstance() {
        return MeiPaiStartLiveCheckerDartsInnerInstance.instance;
    }
    public static MeipaiChannelLinkCoreImpl getMeipaiChannelLinkCoreImplInstance() {
        return MeipaiChannelLinkCoreImplDartsInnerInstance.instance;
    }
    public static StickerFilterCoreImpl getStickerFilterCoreImplInstance() {
        return StickerFilterCoreImplDartsInnerInstance.instance;
    }
    public static VideoFilterCoreImpl getVideoFilterCoreImplInstance() {
        return VideoFilterCoreImplDartsInnerInstance.instance;
    }
    public static StartLivePreviewCoreImpl getStartLivePreviewCoreImplInstance() {
        return StartLivePreviewCoreImplDartsInnerInstance.instance;
    }
    public static MobileLiveFilterCoreImpl getMobileLiveFilterCoreImplInstance() {
        return MobileLiveFilterCoreImplDartsInnerInstance.instance;
    }
    public static MeiPaiLineRepository getMeiPaiLineRepositoryInstance() {
        return MeiPaiLineRepositoryDartsInnerInstance.instance;
    }
    public static MeipaiShareCoreImp getMeipaiShareCoreImpInstance() {
        return MeipaiShareCoreImpDartsInnerInstance.instance;
    }
    public static NewMeipaiUserInfoCoreImpl getNewMeipaiUserInfoCoreImplInstance() {
        return NewMeipaiUserInfoCoreImplDartsInnerInstance.instance;
    }
    public static DialogCoreImpl getDialogCoreImplInstance() {
        return DialogCoreImplDartsInnerInstance.instance;
    }
    // Shared by every factory object and by the FindSceneStrategyDelegate entry of each. Any state
    // held in the strategy is therefore visible to all lookups.
    public static MeiPaiFindSceneStrategy getMeiPaiFindSceneStrategyInstance() {
        return MeiPaiFindSceneStrategyDartsInnerInstance.instance;
    }
    public static MPRoleModuleCoreImpl getMPRoleModuleCoreImplInstance() {
        return MPRoleModuleCoreImplDartsInnerInstance.instance;
    }
    public static MPFirstChargeCoreImpl getMPFirstChargeCoreImplInstance() {
        return MPFirstChargeCoreImplDartsInnerInstance.instance;
    }
    public static MPHourlistCoreImpl getMPHourlistCoreImplInstance() {
        return MPHourlistCoreImplDartsInnerInstance.instance;
    }
    public static MPWeeklistCoreImpl getMPWeeklistCoreImplInstance() {
        return MPWeeklistCoreImplDartsInnerInstance.instance;
    }
    public static MPFanlistCoreImpl getMPFanlistCoreImplInstance() {
        return MPFanlistCoreImplDartsInnerInstance.instance;
    }
    public static MeiPaiAnchorGiftCoreImpl getMeiPaiAnchorGiftCoreImplInstance() {
        return MeiPaiAnchorGiftCoreImplDartsInnerInstance.instance;
    }
    public static MPChannelRevenueCoreImpl getMPChannelRevenueCoreImplInstance() {
        return MPChannelRevenueCoreImplDartsInnerInstance.instance;
    }
    public static VehicleCoreImpl getVehicleCoreImplInstance() {
        return VehicleCoreImplDartsInnerInstance.instance;
    }
    public static MeiPaiCallApiImpl getMeiPaiCallApiImplInstance() {
        return MeiPaiCallApiImplDartsInnerInstance.instance;
    }
    // Last getter. Like the others it has no parameters, no null check and no fallback; what it
    // returns is whatever the holder's initialization produced.
    public static MeiPaiPkCoreImpl getMeiPaiPkCoreImplInstance() {
        return MeiPaiPkCoreImplDartsInnerInstance.instance;
    }

    // The JVM initializes this nested class, and so runs the constructor below, only on the first
    // read of instance. It does so at most once even when several threads read at the same time,
    // because class initialization runs under the class initialization lock. If the constructor
    // throws, that first read fails with ExceptionInInitializerError, every later read fails with
    // NoClassDefFoundError, and the construction is not retried.
    private static class MPGiftCoreImplDartsInnerInstance {
        /**
         * Final, so the reference never changes after class initialization and all callers share
         * one object for as long as the class stays loaded.
         */
        private static final MPGiftCoreImpl instance = new MPGiftCoreImpl();
    }

    private static class MeiPaiWeekCardCoreImplDartsInnerInstance {
        private static final MeiPaiWeekCardCoreImpl instance = new MeiPaiWeekCardCoreImpl();
    }

    private static class MeipaiLiveAgreementCoreImplDartsInnerInstance {
        private static final MeipaiLiveAgreementCoreImpl instance = new MeipaiLiveAgreementCoreImpl();
    }

    private static class MPGuardCoreImplDartsInnerInstance {
        private static final MPGuardCoreImpl instance = new MPGuardCoreImpl();
    }

    private static class MeiPaiLiveTemplateLoginFailCoreImplDartsInnerInstance {
        private static final MeiPaiLiveTemplateLoginFailCoreImpl instance = new MeiPaiLiveTemplateLoginFailCoreImpl();
    }

    private static class MeiPaiLiveTaskCoreImplDartsInnerInstance {
        private static final MeiPaiLiveTaskCoreImpl instance = new MeiPaiLiveTaskCoreImpl();
    }

    private static class MPPayCoreImplDartsInnerInstance {
        private static final MPPayCoreImpl instance = new MPPayCoreImpl();
    }

    private static class MPTurntableCoreImplDartsInnerInstance {
        private static final MPTurntableCoreImpl instance = new MPTurntableCoreImpl();
    }

    private static class MPFansClubCoreImplDartsInnerInstance {
        private static final MPFansClubCoreImpl instance = new MPFansClubCoreImpl();
    }

    // Same holder mechanism although the held type's name lacks an Impl suffix. This is the object
    // the StartLiveCheckCore entry returns.
    private static class MeiPaiStartLiveCheckerDartsInnerInstance {
        private static final MeiPaiStartLiveChecker instance = new MeiPaiStartLiveChecker();
    }

    private static class MeipaiChannelLinkCoreImplDartsInnerInstance {
        private static final MeipaiChannelLinkCoreImpl instance = new MeipaiChannelLinkCoreImpl();
    }

    private static class StickerFilterCoreImplDartsInnerInstance {
        private static final StickerFilterCoreImpl instance = new StickerFilterCoreImpl();
    }

    private static class VideoFilterCoreImplDartsInnerInstance {
        private static final VideoFilterCoreImpl instance = new VideoFilterCoreImpl();
    }

    private static class StartLivePreviewCoreImplDartsInnerInstance {
        private static final StartLivePreviewCoreImpl instance = new StartLivePreviewCoreImpl();
    }

    private static class MobileLiveFilterCoreImplDartsInnerInstance {
        private static final MobileLiveFilterCoreImpl instance = new MobileLiveFilterCoreImpl();
    }

    // Backs both getMeiPaiLineRepositoryInstance and the LineRepository entry, so code using
    // either path sees the same repository state.
    private static class MeiPaiLineRepositoryDartsInnerInstance {
        private static final MeiPaiLineRepository instance = new MeiPaiLineRepository();
    }

    private static class MeipaiShareCoreImpDartsInnerInstance {
        private static final MeipaiShareCoreImp instance = new MeipaiShareCoreImp();
    }

    private static class NewMeipaiUserInfoCoreImplDartsInnerInstance {
        private static final NewMeipaiUserInfoCoreImpl instance = new NewMeipaiUserInfoCoreImpl();
    }

    private static class DialogCoreImplDartsInnerInstance {
        private static final DialogCoreImpl instance = new DialogCoreImpl();
    }

    // Backs the FindSceneStrategyDelegate entry, so one strategy object serves every lookup
    // through any factory object.
    private static class MeiPaiFindSceneStrategyDartsInnerInstance {
        private static final MeiPaiFindSceneStrategy instance = new MeiPaiFindSceneStrategy();
    }

    private static class MPRoleModuleCoreImplDartsInnerInstance {
        private static final MPRoleModuleCoreImpl instance = new MPRoleModuleCoreImpl();
    }

    // MPFirstChargeCoreImpl is constructed only when getMPFirstChargeCoreImplInstance or the
    // IMPFirstChargeCore callback first reads this field.
    private static class MPFirstChargeCoreImplDartsInnerInstance {
        private static final MPFirstChargeCoreImpl instance = new MPFirstChargeCoreImpl();
    }

    private static class MPHourlistCoreImplDartsInnerInstance {
        private static final MPHourlistCoreImpl instance = new MPHourlistCoreImpl();
    }

    private static class MPWeeklistCoreImplDartsInnerInstance {
        private static final MPWeeklistCoreImpl instance = new MPWeeklistCoreImpl();
    }

    private static class MPFanlistCoreImplDartsInnerInstance {
        private static final MPFanlistCoreImpl instance = new MPFanlistCoreImpl();
    }

    private static class MeiPaiAnchorGiftCoreImplDartsInnerInstance {
        private static final MeiPaiAnchorGiftCoreImpl instance = new MeiPaiAnchorGiftCoreImpl();
    }

    // Backs the IMPChannelRevenueCore entry. As with every holder here, the implementation's
    // no-argument constructor is the only way the object is made, so it cannot receive arguments
    // from the factory.
    private static class MPChannelRevenueCoreImplDartsInnerInstance {
        private static final MPChannelRevenueCoreImpl instance = new MPChannelRevenueCoreImpl();
    }

    private static class VehicleCoreImplDartsInnerInstance {
        private static final VehicleCoreImpl instance = new VehicleCoreImpl();
    }

    private static class MeiPaiCallApiImplDartsInnerInstance {
        private static final MeiPaiCallApiImpl instance = new MeiPaiCallApiImpl();
    }

    // Final holder, reached through getMeiPaiPkCoreImplInstance and the IMeiPaiPkCore entry
    // dart29. Construction of the PK core waits until one of those is used.
    private static class MeiPaiPkCoreImplDartsInnerInstance {
        private static final MeiPaiPkCoreImpl instance = new MeiPaiPkCoreImpl();
    }
}
