// Stand-in for the start-live plug-in's key for the plug-in's live agreement core.
package com.yy.mobile.pluginstartlive.startlivecore.agreement;

public interface IAgreementCore {
}
