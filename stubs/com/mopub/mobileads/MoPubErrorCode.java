// Stand-in for MoPub 5.x MoPubErrorCode (com.mopub:mopub-sdk): the one code the stand-ins report.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
