// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): a message to the SDK's script side (JavaScriptMessage) under the name the R8 build gave it.
package com.google.ads.interactivemedia.v3.impl;

public final class b_2 {
    public final JavaScriptMessage$MsgChannel channel;
    public final JavaScriptMessage$MsgType type;
    public final String sid;
    public final Object data;

    public b_2(JavaScriptMessage$MsgChannel channel, JavaScriptMessage$MsgType type, String sid, Object data) {
        this.channel = channel;
        this.type = type;
        this.sid = sid;
        this.data = data;
    }
}
