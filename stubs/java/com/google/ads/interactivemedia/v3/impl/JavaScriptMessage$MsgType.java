// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the kinds of message between the SDK's script side and the app's player, under the binary name the code imports (JavaScriptMessage.MsgType).
package com.google.ads.interactivemedia.v3.impl;

public enum JavaScriptMessage$MsgType {
    contentComplete, discardAdBreak, end, error, loaded, nativeResponse, pause, play, start, timeupdate
}
