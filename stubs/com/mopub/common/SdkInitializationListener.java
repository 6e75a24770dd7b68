// Stand-in for MoPub 5.x SdkInitializationListener (com.mopub:mopub-sdk).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
