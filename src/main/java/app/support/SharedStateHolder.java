/*
 * Holds an int kind and two untyped slots, data and owner, and serves several unrelated jobs; the
 * constructor chosen decides what the slots hold, and each method casts them to the types it
 * needs. The no-argument constructor sets up the version-status cache used by
 * resolveClientVersion. The single-Object constructor sets up the name=value list used by addParam
 * and toString. The AppInstance constructor leaves data null for the installation-file methods.
 * Only toString reads kind, so calling a method on a holder built for another job fails at a cast
 * or on a null slot.
 */
package app.support;

import common.HandlerHolder;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.internal.ads.Yw;
import com.google.android.gms.internal.ads.cA;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.x2_2;
import com.tv.common.activity.AdPlayActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import builders.EntryBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import checks.Checks;

import app.ads.AdServiceProvider;
import app.ads.DiagnosticLog;
import app.ads.FeatureFlags;
import app.ads.NetworkResponseHandler;
import app.ads.PendingTrigger;
import app.ads.RequestHandler;
import app.ads.ScheduledTask;
import app.ads.ServiceHost;
import app.ads.TriggerRegistrar;
import app.ads.ui.ActivityHolder;
import app.ads.ui.AdPlayRunnable;

import ads.video2.AdCallback;
import ads.video.SdkAdEventListener;
import ads.video.SdkAdManager;
import ads.video.SdkAdTypeMap;

import adevents.AdEvent;
import adevents.AdEventListener;
import adevents.AdEventType;
import analytics.Analytics;
import api.ClientVersionInfo;
import appcore.AppInstance;
import availability.AvailabilityChecker;
import availability.AvailabilityCheckerBase;
import configerror.RolloutsParseException;
import crashfiles.MarkerDirectory;
import crashreport.CrashReportController;
import crashsettings.CrashSettings;
import installations.InstallationEntry;
import installations.InstallationState;
import player.session.JsonTypeAdapter;
import remoteconfig.ConfigSnapshot;
import remoteconfig.ConfigStore;
import rollouts.RolloutEntry;
import rollouts.RolloutEntryBuilder;
import rollouts.RolloutSet;
import rules.EvaluationScope;
import tasks.PendingValue;
import tasks.ResponseCallback;
import util.CommonUtils;

public final class SharedStateHolder implements RequestHandler, ResponseCallback {
    /**
     * Set once by each constructor; among the methods only toString reads it, to choose the list
     * format for kind 0.
     */
    public final int kind;
    /**
     * data and owner hold whatever the constructor put there, and their runtime types change with
     * kind.
     */
    public Object data;
    public Object owner;
    /** Kind 15: the error listeners (owner) as the in-app ad SDK's cache reads them. */
    public Object listeners;

    /**
     * Kind 1: data is an empty SparseIntArray cache from client version to status, and owner is
     * the shared AvailabilityChecker that resolveClientVersion asks on a cache miss.
     */
    public SharedStateHolder() {
        this.kind = 1;
        AvailabilityChecker checker = AvailabilityChecker.INSTANCE;
        this.data = new SparseIntArray();
        this.owner = checker;
    }

    @Override
    public final void onResponseError(String source, int status, Throwable error, byte[] body, Map headers) {
        ((NetworkResponseHandler) this.owner).handleResponse(true, status, error, body);
    }

    /**
     * Walks data as a list of SdkAdEventListener and applies the same event to each listener's
     * manager in turn, so one event can drive several managers. The case number comes from
     * SdkAdTypeMap's table indexed by the event type's ordinal.
     */
    public final void dispatchAdEvent(AdEvent event) {
        for (SdkAdEventListener listener : (List<SdkAdEventListener>) this.data) {
            SdkAdManager sdkAdManager = listener.manager;
            CommonUtils.checkParameter("this$0", sdkAdManager);
            AdEventType type = event.getType();
            // events without a type match no case
            int eventCase = type == null ? -1 : SdkAdTypeMap.$SwitchMap$adevents$AdEventType[type.ordinal()];
            if (eventCase == 1) {
                // Cases 1 and 4 post an AdPlayRunnable to the held activity's UI thread, with mode
                // 0 and 1 respectively; both skip that step when no ad is held.
                ActivityHolder heldAd = sdkAdManager.currentAd;
                if (heldAd != null) {
                    AdPlayActivity adActivity = heldAd.activity;
                    adActivity.runOnUiThread(new AdPlayRunnable(adActivity, 0));
                }
            } else if (eventCase == 2) {
                // Marks the manager ready and fires the load callback at most once, because it is
                // cleared right after. A repeated case-2 event still logs and sets ready but calls
                // nothing.
                sdkAdManager.ready = true;
                Log.i("SdkAdManager", "all ads load completed");
                if (sdkAdManager.loadCallback != null) {
                    sdkAdManager.loadCallback.onAdLoaded();
                }
                sdkAdManager.loadCallback = null;
                Analytics.INSTANCE.logEvent("sdk_ad_request_suc");
            } else if (eventCase == 3) {
                Analytics.INSTANCE.logEvent("sdk_ad_first_quartile");
            } else if (eventCase == 4) {
                Analytics.INSTANCE.logEvent("sdk_ad_midpoint");
                ActivityHolder heldAd = sdkAdManager.currentAd;
                if (heldAd != null) {
                    AdPlayActivity adActivity = heldAd.activity;
                    adActivity.runOnUiThread(new AdPlayRunnable(adActivity, 1));
                }
            } else if (eventCase == 5) {
                Analytics.INSTANCE.logEvent("sdk_ad_third_quartile");
            } else if (eventCase == 6) {
                Log.i("SdkAdManager", "all ads completed");
                Analytics analytics = Analytics.INSTANCE;
                analytics.logEvent("sdk_ad_completed");
                // The end event is logged and the activity finished only when an ad is held. The
                // all-completed call needs both a non-null adListener and a non-null result from
                // getAdManagerIfReady.
                if (sdkAdManager.currentAd != null) {
                    analytics.logEvent("sdk_ad_end");
                    sdkAdManager.currentAd.activity.finish();
                }
                if (sdkAdManager.adListener != null) {
                    AdServiceProvider provider = AdCallback.Companion;
                    AdCallback adManagerIfReady = AdServiceProvider.getAdManagerIfReady();
                    if (adManagerIfReady != null) {
                        adManagerIfReady.onAllAdsCompleted();
                    }
                }
            }
        }
    }

    /**
     * Here owner must be a list of AdEventListener; buildConfig is called once per listener inside
     * the loop, not once for all.
     */
    public final void notifyListeners(JsonTypeAdapter adEvent) {
        Iterator it = ((List) this.owner).iterator();
        while (it.hasNext()) {
            ((AdEventListener) it.next()).onEvent(adEvent.buildConfig());
        }
    }

    /**
     * data must be the list made by the single-Object constructor. The pair is stored as one
     * "key=value" string built by concatenation, so a null value becomes "key=null".
     */
    public final void addParam(String key, Object value) {
        String str;
        str = key + "=" + value;
        ((List) this.data).add(str);
    }

    /**
     * Kind 0: owner must be non-null because toString reads its class name, and data starts as an
     * empty list that addParam fills.
     */
    public SharedStateHolder(Object ownerValue) {
        this.kind = 0;
        Checks.notNull(ownerValue);
        this.owner = ownerValue;
        this.data = new ArrayList();
    }

    @Override // java.lang.Object
    public final String toString() {
        // For kind 0 the result is the owner's simple class name followed by the added pairs in
        // insertion order. For example, a Foo owner after addParam("a", 1) and addParam("b", 2)
        // gives "Foo{a=1, b=2}". The separator goes only between entries, so an empty list gives
        // "Foo{}". Any other kind uses Object's default.
        if (this.kind == 0) {
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.owner.getClass().getSimpleName());
            sb.append('{');
            int size = ((List) this.data).size();
            for (int index = 0; index < size; index++) {
                sb.append((String) ((List) this.data).get(index));
                if (index < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
        return super.toString();
    }

    /**
     * owner is a MarkerDirectory and data is the marker's file name. An existing marker is left as
     * is, since createNewFile then just returns false, and an IOException is logged, not thrown.
     */
    public void createMarkerFile() {
        try {
            MarkerDirectory markerDirectory = (MarkerDirectory) this.owner;
            new File((File) markerDirectory.directory, (String) this.data).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.data), e);
        }
    }

    /**
     * Builds one entry per element of the snapshot's rollout metadata, each stamped with the
     * snapshot's template version. The parameter value is looked up first in the data store's
     * cached snapshot, then in the owner store's, and is "" when neither has it. Any JSON error,
     * such as a missing rolloutId, variantId or affectedParameterKeys, aborts the whole parse with
     * RolloutsParseException rather than skipping that entry.
     */
    public RolloutSet parseRolloutsState(ConfigSnapshot config) throws RolloutsParseException {
        String activeValue;
        JSONArray activeRollouts = config.rolloutsMetadata;
        long templateVersion = config.templateVersion;
        HashSet hashSet = new HashSet();
        for (int index = 0; index < activeRollouts.length(); index++) {
            try {
                JSONObject jsonObject = activeRollouts.getJSONObject(index);
                String rolloutId = jsonObject.getString("rolloutId");
                JSONArray affectedParamKeys = jsonObject.getJSONArray("affectedParameterKeys");
                String parameterValue = "";
                // Only the first affected key is kept; more than one key is logged as a warning,
                // and an empty array yields the key "".
                if (affectedParamKeys.length() > 1) {
                    Object[] formatArgs = {rolloutId, affectedParamKeys};
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", formatArgs));
                }
                String parameterKey = affectedParamKeys.optString(0, "");
                ConfigSnapshot activeSnapshot = ((ConfigStore) this.data).getCachedSnapshot();
                if (activeSnapshot != null) {
                    try {
                        // getString throws when the key is absent, which here only means the value
                        // is not in this snapshot, so the lookup moves on to the owner store.
                        activeValue = activeSnapshot.values.getString(parameterKey);
                    } catch (JSONException ignored) {
                        activeValue = null;
                    }
                } else {
                    activeValue = null;
                }
                if (activeValue == null) {
                    ConfigSnapshot fallbackSnapshot = ((ConfigStore) this.owner).getCachedSnapshot();
                    String fallbackValue = null;
                    if (fallbackSnapshot != null) {
                        try {
                            fallbackValue = fallbackSnapshot.values.getString(parameterKey);
                        } catch (JSONException ignored) {
                        }
                    }
                    if (fallbackValue != null) {
                        parameterValue = fallbackValue;
                    }
                } else {
                    parameterValue = activeValue;
                }
                int marker = RolloutEntry.initMarker;
                RolloutEntryBuilder builder = new RolloutEntryBuilder();
                if (rolloutId != null) {
                    builder.rolloutId = rolloutId;
                    String variantIdentifier = jsonObject.getString("variantId");
                    if (variantIdentifier != null) {
                        builder.variantId = variantIdentifier;
                        if (parameterKey != null) {
                            builder.parameterKey = parameterKey;
                            builder.parameterValue = parameterValue;
                            builder.templateVersion = templateVersion;
                            builder.setFlags |= 1;
                            hashSet.add(builder.build());
                        } else {
                            throw new NullPointerException("Null parameterKey");
                        }
                    } else {
                        throw new NullPointerException("Null variantId");
                    }
                } else {
                    throw new NullPointerException("Null rolloutId");
                }
            } catch (JSONException e) {
                throw new RolloutsParseException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        // Entries are gathered in a HashSet, so the result keeps no order from the metadata array.
        return new RolloutSet(hashSet);
    }

    /**
     * Builds the path lazily and once, checking twice around a lock on this so that concurrent
     * first callers agree on one File. It calls ensureActive before reading the app. For example,
     * persistence key K gives PersistedInstallation.K.json in the files directory.
     */
    public File getInstallationFile() {
        if (((File) this.data) == null) {
            synchronized (this) {
                if (((File) this.data) == null) {
                    AppInstance app = (AppInstance) this.owner;
                    app.ensureActive();
                    File filesDir = app.context.getFilesDir();
                    this.data = new File(filesDir, "PersistedInstallation." + ((AppInstance) this.owner).getPersistenceKey() + ".json");
                }
            }
        }
        return (File) this.data;
    }

    /**
     * Writes every field of the entry to a fresh temp file in the files directory, with the status
     * stored as its enum ordinal, and then renames that file over the installation file. Readers
     * therefore see either the old file or the new one in full. JSON and I/O failures, including a
     * failed rename, are swallowed and the call returns normally.
     */
    public void writeInstallation(InstallationEntry entry) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", entry.fid);
            jSONObject.put("Status", entry.status.ordinal());
            jSONObject.put("AuthToken", entry.authToken);
            jSONObject.put("RefreshToken", entry.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject.put("FisError", entry.fisError);
            AppInstance app = (AppInstance) this.owner;
            app.ensureActive();
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(createTempFile)) {
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            }
            if (!createTempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    @Override
    public PendingValue onSettingsLoaded(Object loadedSettings) {
        if (((CrashSettings) loadedSettings) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            CrashReportController.prepare((CrashReportController) ((HandlerHolder) ((com.google.ads.interactivemedia.v3.impl.x_2) this.owner).c).value);
            ((CrashReportController) ((HandlerHolder) ((com.google.ads.interactivemedia.v3.impl.x_2) this.owner).c).value).reportAction.runOn(null, (Executor) this.data);
            ((CrashReportController) ((HandlerHolder) ((com.google.ads.interactivemedia.v3.impl.x_2) this.owner).c).value).reportsSent.setResult(null);
        }
        return Yw.p(null);
    }

    /**
     * Runs when trigger registration fails, and must be called on the registrar's worker thread.
     * With the retry flag off it records the failure and stops. Otherwise it requeues the pending
     * trigger in data, schedules a retry after retryDelaySeconds and doubles that delay. If the
     * delay starts at 1, the waits run 1, 2, 4 and so on up to 64 seconds; the delay then becomes
     * 128, and the next failure resets it to 1 without scheduling.
     */
    public void retryRegistration(final Throwable error) {
        ((TriggerRegistrar) this.owner).checkOnWorkerThread();
        TriggerRegistrar registrar = (TriggerRegistrar) this.owner;
        // Cleared before any branch, so every exit leaves registration marked as not in progress.
        registrar.registrationInProgress = false;
        if (!registrar.getConfig().isEnabled(null, FeatureFlags.TRIGGER_RETRY)) {
            ((TriggerRegistrar) this.owner).onRegistrationFailed();
            ((TriggerRegistrar) this.owner).getLogger().error.logArg("registerTriggerAsync failed with throwable", error);
            return;
        }
        ((TriggerRegistrar) this.owner).getPendingTriggers().add((PendingTrigger) this.data);
        TriggerRegistrar registrar2 = (TriggerRegistrar) this.owner;
        if (registrar2.retryDelaySeconds > 64) {
            registrar2.retryDelaySeconds = 1;
            ((TriggerRegistrar) this.owner).getLogger().warn.logPair(DiagnosticLog.wrap(((TriggerRegistrar) this.owner).getIdentity().getAppId()), DiagnosticLog.wrap(error.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
            return;
        }
        ((TriggerRegistrar) this.owner).getLogger().warn.logArgs("registerTriggerAsync failed. App ID, delay in seconds, throwable", DiagnosticLog.wrap(((TriggerRegistrar) this.owner).getIdentity().getAppId()), DiagnosticLog.wrap(String.valueOf(((TriggerRegistrar) this.owner).retryDelaySeconds)), DiagnosticLog.wrap(error.toString()));
        TriggerRegistrar registrar3 = (TriggerRegistrar) this.owner;
        int delaySeconds = registrar3.retryDelaySeconds;
        if (registrar3.retryTask == null) {
            // The scheduled task is created once and reused for later retries.
            registrar3.retryTask = new ScheduledTask(registrar3, (ServiceHost) registrar3.host, 0);
        }
        // Converts seconds to milliseconds; the delay is at most 64 at this point.
        registrar3.retryTask.schedule(delaySeconds * 1000);
        // back off: double the delay for the next attempt
        ((TriggerRegistrar) this.owner).retryDelaySeconds <<= 1;
    }

    /**
     * Reads the whole installation file in 16 KB chunks and parses it as JSON. A missing,
     * unreadable or malformed file is treated as an empty object, so every field takes its
     * default: null strings, zero times and status ordinal 0.
     */
    public InstallationEntry readInstallation() {
        JSONObject jSONObject;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        try {
            try (FileInputStream fileInputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                jSONObject = new JSONObject(byteArrayOutputStream.toString());
            }
        } catch (IOException | JSONException ignored) {
            jSONObject = new JSONObject();
        }
        String fid = jSONObject.optString("Fid", null);
        int status = jSONObject.optInt("Status", 0);
        String authToken = jSONObject.optString("AuthToken", null);
        String refreshToken = jSONObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L);
        String fisError = jSONObject.optString("FisError", null);
        int marker = InstallationEntry.initMarker;
        EntryBuilder builder = new EntryBuilder(13);
        builder.tokenCreationEpochInSecs = 0L;
        // The builder starts with ATTEMPT_MIGRATION and zero times, then each value is overwritten
        // from the JSON. Status is mapped back from its stored ordinal, the reverse of what
        // writeInstallation does.
        builder.setStatus(InstallationState.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.fid = fid;
        builder.setStatus(InstallationState.values()[status]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.expiresInSecs = expiresInSecs;
        builder.fisError = fisError;
        return builder.build();
    }

    /**
     * Returns the cached status for this version when there is one. Otherwise a higher cached
     * version with status 0 settles it as 0, and only when none exists is the owner's checker
     * asked; either result is then cached. For example, with cache {12: 0}, version 10 gives 0
     * without a check, while version 14 calls getStatus.
     */
    public int resolveClientVersion(Context context, ClientVersionInfo clientVersionInfo) {
        Checks.notNull(context);
        Checks.notNull(clientVersionInfo);
        int clientVersion = clientVersionInfo.getVersion();
        int status = ((SparseIntArray) this.data).get(clientVersion, -1);
        if (status != -1) {
            return status;
        }
        // status is preset to 0 so that breaking out on a matching key returns 0, while running
        // past the last key sets -1 and leads to the checker call.
        status = 0;
        int index = 0;
        while (true) {
            if (index >= ((SparseIntArray) this.data).size()) {
                status = -1;
                break;
            }
            int keyAt = ((SparseIntArray) this.data).keyAt(index);
            // a higher cached version that resolved to 0 also covers this one
            if (keyAt > clientVersion && ((SparseIntArray) this.data).get(keyAt) == 0) {
                break;
            }
            index++;
        }
        if (status == -1) {
            status = ((AvailabilityCheckerBase) this.owner).getStatus(context, clientVersion);
        }
        ((SparseIntArray) this.data).put(clientVersion, status);
        return status;
    }

    /**
     * Runs every entry of data in ascending key order against one shared wrapper of target. After
     * each run, the clone of target's field taken just before is put back when the code is 2 or
     * -1, where -1 stands for a result that is not of the checked type. The entries of owner run
     * afterwards, also in key order, with no clone or restore.
     */
    public void evaluateRules(EvaluationScope scope, cA target) {
        m3_2 wrapper = new m3_2(target);
        for (Integer dataKey : (Set<Integer>) ((TreeMap) this.data).keySet()) {
            com.google.android.gms.internal.measurement.c_2 snapshot = (com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) target.J).clone();
            com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.o_2) ((TreeMap) this.data).get(dataKey)).d(scope, Collections.singletonList(wrapper));
            int code = result instanceof com.google.android.gms.internal.measurement.g_2 ? x2_2.L(result.b()) : -1;
            if (code == 2 || code == -1) {
                target.J = snapshot;
            }
        }
        for (Integer ownerKey : (Set<Integer>) ((TreeMap) this.owner).keySet()) {
            com.google.android.gms.internal.measurement.n_2 outcome = ((com.google.android.gms.internal.measurement.o_2) ((TreeMap) this.owner).get(ownerKey)).d(scope, Collections.singletonList(wrapper));
            if (outcome instanceof com.google.android.gms.internal.measurement.g_2) {
                x2_2.L(outcome.b());
            }
        }
    }

    /**
     * Kind 9: data holds the context and owner stays null.
     */
    public SharedStateHolder(Context context) {
        this.kind = 9;
        this.data = context;
        this.owner = null;
    }

    /**
     * Kinds 7 and 12 leave both slots null for the caller to fill. Kind 15 makes two lists, with
     * listeners being the same list as owner. Any other kind gets two TreeMaps, the shape that
     * evaluateRules reads.
     */
    public SharedStateHolder(int kind) {
        this.kind = kind;
        if (kind != 7 && kind != 12) {
            if (kind != 15) {
                this.data = new TreeMap();
                this.owner = new TreeMap();
            } else {
                this.owner = new ArrayList();
                this.data = new ArrayList();
                this.listeners = this.owner;
            }
        }
    }

    /**
     * Takes owner, then kind, then data, while the next constructor takes data, owner, kind, so
     * the argument order decides which slot each value lands in.
     */
    public SharedStateHolder(Object ownerValue, int kind, Object dataValue) {
        this.kind = kind;
        this.data = dataValue;
        this.owner = ownerValue;
    }

    public SharedStateHolder(Object dataValue, Object ownerValue, int kind) {
        this.kind = kind;
        this.data = dataValue;
        this.owner = ownerValue;
    }

    /**
     * Kind 13: data starts null and is filled by getInstallationFile on first use.
     */
    public SharedStateHolder(AppInstance app) {
        this.kind = 13;
        this.owner = app;
    }
}
