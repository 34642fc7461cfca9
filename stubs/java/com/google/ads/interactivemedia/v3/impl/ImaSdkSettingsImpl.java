// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): the SDK's settings (none read).
package com.google.ads.interactivemedia.v3.impl;

/**
 * Holds no settings; the SDK's settings carry values such as the language.
 */
public final class ImaSdkSettingsImpl {
}
