// Stand-in for the host's components factory interface.
package com.yy.mobile.ui.basicchanneltemplate.component;

public interface IComponentsFactory {
    Component createComponent(String name);
}
