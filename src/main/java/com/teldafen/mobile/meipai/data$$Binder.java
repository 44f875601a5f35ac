/*
 * Routes JavaScript bridge calls for the "data" module to handler objects, choosing the handler by
 * method name. inject() must run before invoke(), because it creates the name list that contains()
 * checks and the handler cache that invoke() reads without a null check. invoke() creates each
 * handler the first time it is needed and caches it under its fully qualified class name, so every
 * name served by the same class shares one instance. release() then frees the cached handlers that
 * implement JsLifecycleProvider.
 */
package com.teldafen.mobile.meipai;

import android.content.Context;

import com.teldafen.mobile.meipai.js.MeipaiBasicInfo;
import com.teldafen.mobile.meipai.js.MeipaiFansRank;
import com.teldafen.mobile.meipai.js.MpToken;
import com.teldafen.mobile.meipai.js.MpUid;
import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class data$$Binder implements JsBinder {
  /**
   * Handler cache keyed by fully qualified class name; it is empty after inject() and invoke()
   * fills it one handler at a time.
   */
  private Map<String,Object> objects;
  /**
   * Method names this module answers to, as filled by inject(); contains() reads it.
   */
  private List<String> methods;

  public void inject() {
    if (objects == null)       objects = new ConcurrentHashMap<>();
    // Clearing drops handlers cached by an earlier inject, so the next invoke() builds fresh
    // instances.
    objects.clear();
    if (methods == null) methods = new CopyOnWriteArrayList<>();
    methods.clear();
    methods.add("getUserInfo");
    methods.add("appVersion");
    methods.add("getAnchorId");
    methods.add("getLiveId");
    methods.add("getThirdToken");
    methods.add("getThirdUid");
  }

  @Override
  public String invoke(String method,String param, final IApiModule.IJSCallback callback,JsApiParam jsApiParam) {
    if(method == null) return null;
    Context context;
    // Stays null for every branch except getThirdUid, whose handler returns a string; the other
    // branches answer only through the callback.
    String retStr = null;
    if ("getUserInfo".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.MeipaiBasicInfo") == null) objects.put("com.teldafen.mobile.meipai.js.MeipaiBasicInfo",new MeipaiBasicInfo());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      ((MeipaiBasicInfo)objects.get("com.teldafen.mobile.meipai.js.MeipaiBasicInfo")).getUserInfo(callback);
    } else if ("appVersion".equals(method)) {
      // appVersion, getAnchorId and getLiveId share one MeipaiFansRank: getAnchorId on an empty
      // cache creates it, and a later getLiveId reuses that same instance.
      if (objects.get("com.teldafen.mobile.meipai.js.MeipaiFansRank") == null) objects.put("com.teldafen.mobile.meipai.js.MeipaiFansRank",new MeipaiFansRank());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      ((MeipaiFansRank)objects.get("com.teldafen.mobile.meipai.js.MeipaiFansRank")).getAppVersion(param,callback);
    } else if ("getAnchorId".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.MeipaiFansRank") == null) objects.put("com.teldafen.mobile.meipai.js.MeipaiFansRank",new MeipaiFansRank());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      ((MeipaiFansRank)objects.get("com.teldafen.mobile.meipai.js.MeipaiFansRank")).getAnchorId(param,callback);
    } else if ("getLiveId".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.MeipaiFansRank") == null) objects.put("com.teldafen.mobile.meipai.js.MeipaiFansRank",new MeipaiFansRank());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      ((MeipaiFansRank)objects.get("com.teldafen.mobile.meipai.js.MeipaiFansRank")).getLiveId(param,callback);
    } else if ("getThirdToken".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.MpToken") == null) objects.put("com.teldafen.mobile.meipai.js.MpToken",new MpToken());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      ((MpToken)objects.get("com.teldafen.mobile.meipai.js.MpToken")).invoke(callback);
    } else if ("getThirdUid".equals(method)) {
      if (objects.get("com.teldafen.mobile.meipai.js.MpUid") == null) objects.put("com.teldafen.mobile.meipai.js.MpUid",new MpUid());
      if(jsApiParam == null || jsApiParam.getContextHolder() == null) context = null;
      else context = jsApiParam.getContextHolder().get();
      retStr = ((MpUid)objects.get("com.teldafen.mobile.meipai.js.MpUid")).invoke(callback);
  } else {
      // Unknown names return this fixed string, while matched names return null or the getThirdUid
      // result.
      return "error:not match the method";
    }
    return retStr;

  }
  public void release() {
    // Cached handlers are released but stay in the map; entries that do not implement
    // JsLifecycleProvider are skipped.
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
    return "data";
  }
}
