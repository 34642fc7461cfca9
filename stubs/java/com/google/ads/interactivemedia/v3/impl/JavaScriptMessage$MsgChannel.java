// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the channels of those messages, under the binary name the code imports (JavaScriptMessage.MsgChannel).
package com.google.ads.interactivemedia.v3.impl;

public enum JavaScriptMessage$MsgChannel {
    adsLoader, videoDisplay1, nativeXhr
}
