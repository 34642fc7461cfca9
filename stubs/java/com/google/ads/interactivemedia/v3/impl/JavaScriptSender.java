// Stand-in for IMA's JavaScript bridge sender type (library not served).
package com.google.ads.interactivemedia.v3.impl;

public interface JavaScriptSender {
}
