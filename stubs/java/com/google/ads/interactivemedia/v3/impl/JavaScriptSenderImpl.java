// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the sender of messages to the SDK's script side; here the script side is the ads manager AdsManagerImpl.
package com.google.ads.interactivemedia.v3.impl;

public final class JavaScriptSenderImpl implements JavaScriptSender {
    public final AdsManagerImpl manager;

    public JavaScriptSenderImpl(AdsManagerImpl manager) {
        this.manager = manager;
    }

    public void send(JavaScriptMessage message) {
        // Goes straight to the manager, not to a WebView.
        manager.onMessage(message);
    }
}
