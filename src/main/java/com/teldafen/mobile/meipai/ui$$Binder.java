/*
 * Routes JavaScript bridge calls for the "ui" module to handler objects, choosing the handler by
 * method name. It follows the same call order as the data module: inject() fills the name list and
 * clears the handler cache, invoke() creates handlers the first time they are needed and caches
 * them under their class names, and release() frees those that implement JsLifecycleProvider.
 * startCertifyActivity is the only branch that can defer its work: a cross-process parameter with
 * a delegate runs the handler later with an Activity that the delegate supplies. Some branches
 * return a value directly, and the others answer only through the callback.
 */
package com.teldafen.mobile.meipai;

import android.app.Activity;
import android.content.Context;

import com.teldafen.mobile.meipai.certify.StartCertifyActivity;
import com.teldafen.mobile.meipai.js.GotoMeipaiPage;
import com.teldafen.mobile.meipai.js.MeipaiBasicInfo;
import com.teldafen.mobile.meipai.js.MeipaiJsComponent;
import com.teldafen.mobile.meipai.js.TurntableJsBridge;
import com.teldafen.mobile.meipai.js.VerifiedAccount;
import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.js.ExecuteJsMethod;
import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ui$$Binder implements JsBinder {
  /**
   * Handler cache keyed by fully qualified class name; entries persist until the next inject()
   * clears them, and release() does not remove them.
   */
  private Map<String,Object> objects;
  private List<String> methods;

  public void inject() {
    if (objects == null)       objects = new ConcurrentHashMap<>();
    // Clearing here drops any handlers cached before, so a re-injected binder starts with fresh
    // instances.
    objects.clear();
    if (methods == null) methods = new CopyOnWriteArrayList<>();
    methods.clear();
    methods.add("startCertifyActivity");
    methods.add("vendorDeviceid");
    methods.add("vendorChanneltoken");
    methods.add("vendorClientid");
    methods.add("isYoungsterMode");
    methods.add("showYoungsterDialog");
    methods.add("openMeiPaiRouteUrl");
    methods.add("isVerifiedAccount");
    methods.add("openGift");
    methods.add("closeDial");
    methods.add("isDialRunning");
  }

  @Override
  public String invoke(String method,final String param, final IApiModule.IJSCallback callback,JsApiParam jsApiParam) {
    // invoke() must follow inject(), because the cache is read below without checking for null.
    if(method == null) return null;
    Context context;
    String retStr = null;
    if ("startCertifyActivity".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.certify.StartCertifyActivity") == null) objects.put("com.teldafen.mobile.meipai.certify.StartCertifyActivity",new StartCertifyActivity());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      // A plain or null parameter runs the handler at once with the context from the holder, which
      // is null when the parameter or its holder is missing.
      if(jsApiParam == null || !(jsApiParam instanceof BaseCrossProcessApiParam)) {
        ((StartCertifyActivity)objects.get("com.teldafen.mobile.meipai.certify.StartCertifyActivity")).invoke(param,context,callback);
        return null;
      } else {
        BaseCrossProcessApiParam baseCrossProcessApiParam = (BaseCrossProcessApiParam) jsApiParam;
        // Even a cross-process parameter falls back to a direct call when it carries no delegate.
        if(baseCrossProcessApiParam == null || baseCrossProcessApiParam.getJsMethodDelegate() == null){
            ((StartCertifyActivity)objects.get("com.teldafen.mobile.meipai.certify.StartCertifyActivity")).invoke(param,context,callback);
          return null;
        } else {
          // The delegate decides when and with which Activity the handler runs, so this call
          // returns before the handler finishes and control falls through to return null.
          baseCrossProcessApiParam.getJsMethodDelegate().executeJsMethod( new ExecuteJsMethod() {
            @Override
            public void onExecuteJsMethod(Activity context) {
                ((StartCertifyActivity)objects.get("com.teldafen.mobile.meipai.certify.StartCertifyActivity")).invoke(param,context,callback);
                return;
            }
          });
        }
      }
    } else if ("vendorDeviceid".equals(method)) {
      // vendorDeviceid, vendorChanneltoken and vendorClientid share one MeipaiBasicInfo instance.
      // For example, a first vendorDeviceid creates it and a later vendorClientid reuses it.
      if (objects.get("com.teldafen.mobile.meipai.js.MeipaiBasicInfo") == null) objects.put("com.teldafen.mobile.meipai.js.MeipaiBasicInfo",new MeipaiBasicInfo());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      // Unlike vendorChanneltoken, this branch and vendorClientid return the handler's string to
      // the caller as well as passing the callback.
      retStr = ((MeipaiBasicInfo)objects.get("com.teldafen.mobile.meipai.js.MeipaiBasicInfo")).getDeviceId(callback);
    } else if ("vendorChanneltoken".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.MeipaiBasicInfo") == null) objects.put("com.teldafen.mobile.meipai.js.MeipaiBasicInfo",new MeipaiBasicInfo());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      ((MeipaiBasicInfo)objects.get("com.teldafen.mobile.meipai.js.MeipaiBasicInfo")).getAccessToken(callback);
    } else if ("vendorClientid".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.MeipaiBasicInfo") == null) objects.put("com.teldafen.mobile.meipai.js.MeipaiBasicInfo",new MeipaiBasicInfo());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      retStr = ((MeipaiBasicInfo)objects.get("com.teldafen.mobile.meipai.js.MeipaiBasicInfo")).getClientId(callback);
    } else if ("isYoungsterMode".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.MeipaiJsComponent") == null) objects.put("com.teldafen.mobile.meipai.js.MeipaiJsComponent",new MeipaiJsComponent());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      // The handler's result is serialized with JsonParser before it is returned, so the caller
      // receives JSON text rather than the raw value.
      retStr =JsonParser.toJson(((MeipaiJsComponent)objects.get("com.teldafen.mobile.meipai.js.MeipaiJsComponent")).isYoungsterMode(param));
    } else if ("showYoungsterDialog".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.MeipaiJsComponent") == null) objects.put("com.teldafen.mobile.meipai.js.MeipaiJsComponent",new MeipaiJsComponent());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      ((MeipaiJsComponent)objects.get("com.teldafen.mobile.meipai.js.MeipaiJsComponent")).showYoungsterDialog();
    } else if ("openMeiPaiRouteUrl".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.GotoMeipaiPage") == null) objects.put("com.teldafen.mobile.meipai.js.GotoMeipaiPage",new GotoMeipaiPage());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      ((GotoMeipaiPage)objects.get("com.teldafen.mobile.meipai.js.GotoMeipaiPage")).invoke(param,context);
    } else if ("isVerifiedAccount".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.VerifiedAccount") == null) objects.put("com.teldafen.mobile.meipai.js.VerifiedAccount",new VerifiedAccount());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      ((VerifiedAccount)objects.get("com.teldafen.mobile.meipai.js.VerifiedAccount")).invoke(callback);
    } else if ("openGift".equals(method)) {
      // openGift, closeDial and isDialRunning all reuse the same cached TurntableJsBridge, so any
      // state it keeps is shared across the three calls.
      if (objects.get("com.teldafen.mobile.meipai.js.TurntableJsBridge") == null) objects.put("com.teldafen.mobile.meipai.js.TurntableJsBridge",new TurntableJsBridge());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      ((TurntableJsBridge)objects.get("com.teldafen.mobile.meipai.js.TurntableJsBridge")).OpenMPGiftCompone(param,callback);
    } else if ("closeDial".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.TurntableJsBridge") == null) objects.put("com.teldafen.mobile.meipai.js.TurntableJsBridge",new TurntableJsBridge());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      ((TurntableJsBridge)objects.get("com.teldafen.mobile.meipai.js.TurntableJsBridge")).CloseMPTurntableCompone(callback);
    } else if ("isDialRunning".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.TurntableJsBridge") == null) objects.put("com.teldafen.mobile.meipai.js.TurntableJsBridge",new TurntableJsBridge());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      ((TurntableJsBridge)objects.get("com.teldafen.mobile.meipai.js.TurntableJsBridge")).IsDialRunnig(param,callback);
  } else {
      // Unknown names return this fixed string, while matched names return null or a handler
      // result.
      return "error:not match the method";
    }
    // Only the vendorDeviceid, vendorClientid and isYoungsterMode branches set this; the deferred
    // startCertifyActivity path also ends here with null.
    return retStr;

  }
  public void release() {
    // Each cached handler that implements JsLifecycleProvider is released once per call; calling
    // release() again releases the same instances again, since none are removed.
    if (objects != null && objects.values() != null) {
      for (Object o:objects.values()) {
        if (o != null && o instanceof JsLifecycleProvider) {
          ((JsLifecycleProvider)o).release();
        }
      }
    }
  }

  @Override
  public boolean contains(String method) {
    // Before inject() the list is null, so every name is reported as absent.
    if (methods != null)
      return methods.contains(method);
    return false;
  }

  public String getModuleName() {
    return "ui";
  }
}
