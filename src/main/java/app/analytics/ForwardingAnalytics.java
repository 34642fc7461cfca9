/*
 * Wraps another AnalyticsApi and passes each call straight through with the same arguments,
 * returning the delegate's result unchanged. It keeps no state besides the delegate and adds no
 * checks, so any behaviour, including thread rules and timeouts, comes from the wrapped instance.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.ads.AnalyticsApi;

/**
 * A wrapper around an {@link AnalyticsApi} that forwards all calls to the wrapped instance.
 */
public final class ForwardingAnalytics extends AnalyticsBase {

    /**
     * Set once in the constructor and never replaced, so the wrapped target cannot change after
     * construction.
     */
    public final AnalyticsApi delegate;

    /**
     * No null check: a null delegate is accepted here and only fails with NullPointerException on
     * the first forwarded call.
     */
    public ForwardingAnalytics(AnalyticsApi analyticsApi) {
        this.delegate = analyticsApi;
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        this.delegate.beginAdUnitExposure(str);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        this.delegate.endAdUnitExposure(str);
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
    }

    @Override
    public final long getSessionTimestamp() {
        return this.delegate.getSessionTimestamp();
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final void setConsent(Bundle bundle) {
        this.delegate.setConsent(bundle);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override
    public final void logEventFromApp(String str, String str2, Bundle bundle) {
        this.delegate.logEventFromApp(str, str2, bundle);
    }
}
