/*
 * Maps a simple class name to a new instance of one of eight plug-in components. ComponentMaker
 * receives this factory from MeipaiPluginEntry on the main action and loses it on the main destroy
 * action.
 */
package com.duowan.mobile.entlive;

import com.teldafen.mobile.meipai.function.anchor.MeiPaiAnchorDurationComponent;
import com.teldafen.mobile.meipai.function.anchor.MeiPaiAnchorInteractiveComponent;
import com.teldafen.mobile.meipai.function.anchor.MeiPaiAnchorTipsComponent;
import com.teldafen.mobile.meipai.preview.PreviewAddLabelComponent;
import com.teldafen.mobile.meipai.preview.PreviewCoverComponent;
import com.teldafen.mobile.meipai.preview.PreviewTopComponent;
import com.teldafen.mobile.meipai.touch.MeiPaiTouchComponent;
import com.teldafen.mobile.meipai.touch.MeipaiAfterClearComponent;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponentsFactory;

/**
 * Creates the components of module "meipai" by simple class name; null for a name it does not know.
 */
@SuppressWarnings("rawtypes")
public class ComponentsFactoryIpml_meipai implements IComponentsFactory {
  @Override
  public Component createComponent(String name) {
    if ("PreviewTopComponent".equals(name)) {
      return new PreviewTopComponent();
    } else if ("PreviewCoverComponent".equals(name)) {
      return new PreviewCoverComponent();
    } else if ("PreviewAddLabelComponent".equals(name)) {
      return new PreviewAddLabelComponent();
    } else if ("MeiPaiAnchorDurationComponent".equals(name)) {
      return new MeiPaiAnchorDurationComponent();
    } else if ("MeiPaiAnchorInteractiveComponent".equals(name)) {
      return new MeiPaiAnchorInteractiveComponent();
    } else if ("MeiPaiAnchorTipsComponent".equals(name)) {
      return new MeiPaiAnchorTipsComponent();
    } else if ("MeiPaiTouchComponent".equals(name)) {
      return new MeiPaiTouchComponent();
    } else if ("MeipaiAfterClearComponent".equals(name)) {
      return new MeipaiAfterClearComponent();
    }
    // Any unknown name falls through to here, and so does null, because equals is called on the
    // literal.
    return null;
  }
}
