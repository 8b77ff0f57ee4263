// Stand-in for CheckVersionLib (com.allenliu.versionchecklib, not served): told when the user declines a forced update.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
