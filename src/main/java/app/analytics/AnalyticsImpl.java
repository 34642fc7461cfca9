/*
 * Answers AnalyticsApi calls from a MeasurementServices instance and its MeasurementCore, both
 * fixed at construction. Exposure calls are timed with the boot-based elapsed clock, while app
 * events and consent use wall-clock time. The two property queries refuse to run on the analytics
 * worker thread or the main thread; otherwise they run a task through the TaskExecutor, wait up to
 * 5000 ms for it to fill an AtomicReference, and treat a still-null reference as a timeout. Every
 * refusal or timeout logs a warning and returns an empty collection rather than throwing.
 */
package app.analytics;

import android.os.Bundle;
import android.os.SystemClock;

import android.os.Looper;
import com.google.android.gms.internal.ads.wL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;

import app.ads.ConditionalPropertiesTask;
import app.ads.DataHelper;
import app.ads.EventRecorder;
import app.ads.MeasurementCore;
import app.ads.MeasurementServices;
import app.ads.ScreenInfo;
import app.ads.ScreenTracker;
import app.ads.TaskExecutor;
import app.ads.UserProperty;

import com.google.android.gms.common.util.DefaultClock;

/**
 * Implementation of the {@link app.ads.AnalyticsApi} interface backed by the measurement services.
 */
public final class AnalyticsImpl extends AnalyticsBase {
    public final MeasurementCore appMeasurement;
    public final MeasurementServices services;

    public AnalyticsImpl(MeasurementServices measurementServices) {
        // The constructor fails fast: services must be non-null and its core initialized, and that
        // core is kept as appMeasurement for later calls.
        Preconditions.checkNotNull(measurementServices);
        this.services = measurementServices;
        MeasurementCore measurementCore = measurementServices.core;
        MeasurementServices.checkInitialized(measurementCore);
        this.appMeasurement = measurementCore;
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        MeasurementServices services2 = this.services;
        EventRecorder recorder = services2.getEventRecorder();
        // getClass() on the clock only throws if it is null; the time itself comes from
        // SystemClock.elapsedRealtime, which counts from boot and ignores wall-clock changes.
        services2.clock.getClass();
        recorder.beginExposure(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        MeasurementServices services2 = this.services;
        EventRecorder recorder = services2.getEventRecorder();
        services2.clock.getClass();
        recorder.endExposure(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final String getAppInstanceId() {
        return (String) this.appMeasurement.appInstanceIdRef.get();
    }

    @Override
    public final String getCurrentScreenClass() {
        MeasurementCore measurementCore = this.appMeasurement;
        ScreenTracker screenTracker = ((MeasurementServices) measurementCore.host).screenTracker;
        // Throws unless the screen tracker is initialized; with no current screen the result is
        // null.
        MeasurementServices.checkInitialized(screenTracker);
        ScreenInfo screenInfo = screenTracker.current;
        if (screenInfo != null) {
            return screenInfo.screenClass;
        }
        return null;
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementCore measurementCore = this.appMeasurement;
        ScreenTracker screenTracker = ((MeasurementServices) measurementCore.host).screenTracker;
        MeasurementServices.checkInitialized(screenTracker);
        ScreenInfo screenInfo = screenTracker.current;
        if (screenInfo != null) {
            return screenInfo.screenName;
        }
        return null;
    }

    @Override
    public final String getGmpAppId() {
        return (String) this.appMeasurement.appInstanceIdRef.get();
    }

    @Override
    public final int getMaxUserProperties(String str) {
        // A null or empty name throws; any other name gets the fixed limit of 25.
        Preconditions.checkNotEmpty(str);
        return 25;
    }

    @Override
    public final long getSessionTimestamp() {
        DataHelper dataHelper = this.services.dataHelper;
        // The helper is checked before use, and each call asks newTimestamp for a value rather
        // than returning a cached one.
        MeasurementServices.checkHelper(dataHelper);
        return dataHelper.newTimestamp();
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        MeasurementServices services2 = this.services;
        MeasurementCore measurementCore = services2.core;
        // Initialization is rechecked on every call, here on services.core rather than on the
        // field stored at construction.
        MeasurementServices.checkInitialized(measurementCore);
        measurementCore.logEventInternal(str, str2, bundle);
    }

    @Override
    public final void logEventFromApp(String str, String str2, Bundle bundle) {
        MeasurementCore measurementCore = this.appMeasurement;
        ((DefaultClock) measurementCore.getClock()).getClass();
        // The clock is only null-checked; the timestamp is System.currentTimeMillis, passed to
        // logEventAt with two true flags.
        measurementCore.logEventAt(str, str2, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void setConsent(Bundle bundle) {
        MeasurementCore measurementCore = this.appMeasurement;
        ((DefaultClock) measurementCore.getClock()).getClass();
        measurementCore.setConsentAt(bundle, System.currentTimeMillis());
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        MeasurementCore measurementCore = this.appMeasurement;
        // Blocking is refused on the worker thread and on the main thread; both cases log a
        // warning and fall through to an empty list.
        if (measurementCore.getScheduler().isWorkerThread()) {
            measurementCore.getLogger().warn.log("Cannot get conditional user properties from analytics worker thread");
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            measurementCore.getLogger().warn.log("Cannot get conditional user properties from main thread");
        } else {
            AtomicReference atomicReference = new AtomicReference();
            TaskExecutor taskExecutor = ((MeasurementServices) measurementCore.host).taskExecutor;
            MeasurementServices.checkExecutor(taskExecutor);
            // runAndWait waits at most 5000 ms; the task places its list in atomicReference, which
            // stays null on timeout.
            taskExecutor.runAndWait(atomicReference, 5000L, "get conditional user properties", new ConditionalPropertiesTask(measurementCore, atomicReference, str, str2));
            List list = (List) atomicReference.get();
            if (list != null) {
                return DataHelper.toBundleList(list);
            }
            measurementCore.getLogger().warn.logValue("Timed out waiting for get conditional user properties", null);
        }
        return new ArrayList(0);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        ArrayMap properties;
        MeasurementCore measurementCore = this.appMeasurement;
        if (measurementCore.getScheduler().isWorkerThread()) {
            measurementCore.getLogger().warn.log("Cannot get user properties from analytics worker thread");
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            measurementCore.getLogger().warn.log("Cannot get user properties from main thread");
        } else {
            AtomicReference atomicReference = new AtomicReference();
            TaskExecutor taskExecutor = ((MeasurementServices) measurementCore.host).taskExecutor;
            MeasurementServices.checkExecutor(taskExecutor);
            taskExecutor.runAndWait(atomicReference, 5000L, "get user properties", new wL(measurementCore, atomicReference, str, str2, z));
            List<UserProperty> list = (List) atomicReference.get();
            if (list == null) {
                measurementCore.getLogger().warn.logValue("Timed out waiting for handle get user properties, includeInternal", Boolean.valueOf(z));
                // Timeout returns the immutable empty map, as do the thread refusals, while
                // success returns a mutable ArrayMap.
                return Collections.emptyMap();
            }
            // Sized to the returned list; properties with a null value are skipped, and a repeated
            // name keeps its last value. Example: a=1, b=null, a=2 gives {a=2}.
            properties = new ArrayMap(list.size());
            for (UserProperty userProperty : list) {
                Object value = userProperty.getValue();
                if (value != null) {
                    properties.put(userProperty.name, value);
                }
            }
            return properties;
        }
        return Collections.emptyMap();
    }
}
