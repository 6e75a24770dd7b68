// Stand-in for MoPub 5.x NativeErrorCode (com.mopub:mopub-sdk-native-static): the one code the
// stand-ins report.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL;

    public int getIntCode() {
        return ordinal();
    }
}
