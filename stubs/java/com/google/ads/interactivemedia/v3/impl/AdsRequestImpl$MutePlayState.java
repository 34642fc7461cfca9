// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): a request's MutePlayState, under the binary name the code imports (AdsRequestImpl.MutePlayState).
package com.google.ads.interactivemedia.v3.impl;

public enum AdsRequestImpl$MutePlayState {
    /**
     * Fewer states than the SDK's.
     */
    UNKNOWN
}
