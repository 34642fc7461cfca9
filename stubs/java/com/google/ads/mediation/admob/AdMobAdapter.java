// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): the AdMob adapter whose extras (npa) a request carries.
package com.google.ads.mediation.admob;

/**
 * Empty here, unlike the SDK's AdMob adapter.
 */
public final class AdMobAdapter {
}
