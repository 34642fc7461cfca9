// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): a request's AutoPlayState, under the binary name the code imports (AdsRequestImpl.AutoPlayState).
package com.google.ads.interactivemedia.v3.impl;

public enum AdsRequestImpl$AutoPlayState {
    /**
     * Fewer states than the SDK's.
     */
    UNKNOWN
}
