// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the bridge to the SDK's script side (its sender).
package com.google.ads.interactivemedia.v3.impl;

/**
 * No WebView runs behind this bridge, unlike the SDK's.
 */
public final class JavaScriptBridge {
    public final JavaScriptSenderImpl sender;

    public JavaScriptBridge(JavaScriptSenderImpl sender) {
        this.sender = sender;
    }
}
