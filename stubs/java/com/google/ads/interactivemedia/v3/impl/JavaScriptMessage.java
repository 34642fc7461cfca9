// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): a message to the SDK's script side.
package com.google.ads.interactivemedia.v3.impl;

public final class JavaScriptMessage {
    public final JavaScriptMessage$MsgChannel channel;
    public final JavaScriptMessage$MsgType type;
    public final String sid;
    public final Object data;

    public JavaScriptMessage(JavaScriptMessage$MsgChannel channel, JavaScriptMessage$MsgType type, String sid, Object data) {
        this.channel = channel;
        this.type = type;
        this.sid = sid;
        this.data = data;
    }
}
