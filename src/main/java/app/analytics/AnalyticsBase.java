/*
 * Abstract AnalyticsApi base with no members of its own.
 */
package app.analytics;

import app.ads.AnalyticsApi;

public abstract class AnalyticsBase implements AnalyticsApi {
}
