/*
 * Holds unrelated static helpers plus an abstract task type: an ad-consent check, array widening,
 * recursive file deletion, capacity growth, reflective resource-cache and tracing probes, an
 * instant-app check cached per application context, and a preferences DataStore factory. Most
 * reflective lookups run once and are kept in static fields, with a matching "fetched" flag so
 * that a failed lookup is not retried. Subclasses supply execute, which launch runs on a new
 * thread and callSafely runs on the caller's thread while catching every Throwable. The consent
 * methods only work once the static consentInformation field has been assigned elsewhere.
 */
package compat;

import app.util.PermissionUtils;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

import app.logging.LogLevel;
import app.logging.Logger;

import app.diagnostics.LogEntry;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.ViewTreeOnBackPressedDispatcherOwner;
import androidx.appcompat.widget.TooltipCompat;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.leanback.transition.f_2;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import kotlin.properties.ReadOnlyProperty;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.ads.pB;
import com.google.android.gms.internal.ads.tB;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import registry.ListenerRegistry;

import kotlinx.coroutines.CoroutineScope;


import com.google.android.ump.ConsentInformation;

public abstract class CompatHelper implements f_2 {
    /**
     * Together with instantAppCache, this forms the isInstantApp cache: the result is reused only
     * while the same application context object is passed in.
     */
    public static Context appContext;
    public static Boolean instantAppCache;
    public static Field resourceField;
    public static Field unthemedEntriesField;
    public static boolean unthemedEntriesFieldFetched;
    public static boolean themedResourceCacheClassFetched;
    public static Class themedResourceCacheClass;
    public static boolean resourceFieldFetched;
    public static Field secondaryField;
    public static boolean secondaryFieldFetched;
    /**
     * Looked up once by isTracingEnabled together with traceTagApp, and then reused for every
     * later reflective call.
     */
    public static Method isTagEnabledMethod;
    public static long traceTagApp;
    public static long cachedValue;
    /**
     * Must be assigned before getConsentInformation is called, or that method throws;
     * canRequestAds checks it first and returns false while it is null.
     */
    public static ConsentInformation consentInformation;
    /** When Back was last pressed on the live-TV player (a second press within 2 s leaves it). */
    public static long lastBackPressTime;

    /**
     * Only two status values can give true: 1 always does, and 3 defers to the SDK's own
     * canRequestAds. Any other status gives false, for example 0 or 2.
     */
    public static boolean canRequestAds() {
        ConsentInformation current = consentInformation;
        if (current == null) {
            return false;
        }
        ConsentInformation consentInfo = getConsentInformation();
        int status = consentInfo.getConsentStatus();
        int result = 0;
        Log.d("GdprHelper", "consentStatus: " + status + ", canRequestAds: " + getConsentInformation().canRequestAds());
        if (status != 1) {
            if (status == 3) {
                result = getConsentInformation().canRequestAds() ? 1 : 0;
            }
        } else {
            result = 1;
        }
        return result != 0;
    }

    /**
     * An int[] is widened element by element into a new long[], and a long[] is returned as the
     * same array instance. Any other type, or null, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] iArr = (int[]) serializable;
            long[] jArr = new long[iArr.length];
            for (int i = 0; i < iArr.length; i++) {
                jArr[i] = iArr[i];
            }
            return jArr;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * A directory whose listing fails returns false at once and nothing in it is touched.
     * Otherwise every child is attempted even after one fails, and only the children are deleted,
     * not the directory itself. A plain file's delete result is ignored, so it always reports
     * true.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return false;
            }
            boolean allDeleted = true;
            for (File child : files) {
                boolean deleted = deleteRecursively(child);
                allDeleted = (allDeleted && deleted) ? true : false;
            }
            return allDeleted;
        }
        file.delete();
        return true;
    }

    public abstract Object execute();

    /** Runs execute on a thread of its own (the in-app ad SDK's tasks call it launch or start). */
    public final void launch() {
        // Each call starts a fresh thread and discards the value that execute returns.
        new Thread(this::execute).start();
    }

    public final void start() {
        launch();
    }

    // Grows the capacity by half, or to the next power of two that fits minCapacity.
    public static int newCapacity(int oldCapacity, int minCapacity) {
        // A negative minCapacity means the caller's size computation overflowed. For example, old
        // 10 and min 12 give 5+10+1 = 16, and old 4 and min 20 give 7, which is too small, so
        // highestOneBit(19)<<1 = 32. A sum that wraps negative is clamped to MAX_VALUE.
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int capacity = (oldCapacity >> 1) + oldCapacity + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }

    // Clears the unthemed entries of a ThemedResourceCache through reflection.
    public static void flushThemedResourceCache(Object cache) {
        LongSparseArray  entries;
        if (!themedResourceCacheClassFetched) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            // The flag is set even when the class is missing, so the lookup and its error log
            // happen at most once per process.
            themedResourceCacheClassFetched = true;
        }
        Class cls = themedResourceCacheClass;
        if (cls == null) {
            return;
        }
        if (!unthemedEntriesFieldFetched) {
            try {
                Field declaredField = cls.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.e("ResourcesFlusher", "", e);
            }
            // As with the class, a missing field is remembered as null and never looked up again.
            unthemedEntriesFieldFetched = true;
        }
        Field field = unthemedEntriesField;
        if (field == null) {
            return;
        }
        entries = null;
        try {
            entries = (LongSparseArray ) field.get(cache);
        } catch (IllegalAccessException e) {
            Log.e("ResourcesFlusher", "", e);
        }
        if (entries != null) {
            entries.clear();
        }
    }

    public static Calendar cloneCalendar(Calendar calendar, Locale locale) {
        // A null calendar yields the current time in the given locale. Otherwise only the instant
        // is carried over into a new calendar for that locale, not the time zone or other settings
        // of the source.
        if (calendar == null) {
            return Calendar.getInstance(locale);
        }
        long timeInMillis = calendar.getTimeInMillis();
        Calendar calendar2 = Calendar.getInstance(locale);
        calendar2.setTimeInMillis(timeInMillis);
        return calendar2;
    }

    public static int getColumnIndex(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        // Falls back to the backquoted form, so "id" is retried as "`id`". If neither name exists,
        // getColumnIndexOrThrow throws IllegalArgumentException.
        return columnIndex >= 0 ? columnIndex : cursor.getColumnIndexOrThrow("`".concat(str + "`"));
    }

    public static ConsentInformation getConsentInformation() {
        ConsentInformation current = consentInformation;
        if (current != null) {
            return current;
        }
        // Throws Kotlin's UninitializedPropertyAccessException naming the field, so callers never
        // receive null.
        Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
        throw null;
    }

    public static boolean isDescendant(ViewGroup viewGroup, View view) {
        // The walk starts at view itself, so a view counts as its own descendant, and it stops at
        // the first parent that is not a View, such as the view root.
        while (view != null) {
            if (view == viewGroup) {
                return true;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    public static boolean isTracingEnabled() {
        boolean enabled;
        try {
            // Trace.isEnabled is tried first while no reflective method is cached. On platforms
            // without it, the linkage error is swallowed and the code falls through to reflection.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError unused) {
        }
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            // The hidden TRACE_TAG_APP constant and isTagEnabled method are cached after the first
            // success, so later calls skip the field and method lookups.
            enabled = ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled is rethrown, unwrapped when it is a
            // RuntimeException. Any other reflection failure is logged at verbose level and
            // reported as tracing off.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            enabled = false;
        }
        return enabled;
    }

    public static synchronized boolean isInstantApp(Context context) {
        Boolean cached;
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        // A cache hit requires the same application context instance as last time; any other
        // context clears the cache and recomputes it.
        if (cachedContext != null && (cached = instantAppCache) != null && cachedContext == applicationContext) {
            return cached;
        }
        instantAppCache = null;
        if (Build.VERSION.SDK_INT >= 26) {
            instantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            try {
                // Below API 26 there is no PackageManager query, so the presence of the
                // instant-apps runtime class on the class loader is taken as the answer.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException unused) {
                instantAppCache = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return instantAppCache.booleanValue();
    }

    public static ReadOnlyProperty createCoroutineScope(String str, ReplaceFileCorruptionHandler storeHandler) {
        // No migrations are supplied, because the defaults function returns an empty list for
        // every context.
        kotlin.jvm.functions.Function1 defaults = context -> CollectionsKt.emptyList();
        CoroutineDispatcher scheduler = Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        scheduler.getClass();
        // The SupervisorJob keeps one failed child coroutine from cancelling the DataStore's whole
        // IO scope.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(scheduler.plus(job));
        Intrinsics.checkNotNullParameter(str, "name");
        // Returns a property delegate for a preferences DataStore with the given name, where
        // storeHandler decides what replaces a corrupt file.
        return PreferenceDataStoreDelegateKt.preferencesDataStore(str, storeHandler, defaults, scope);
    }

    public static final void setBackPressedDispatcherOwner(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        // Stores the owner on the view so that views in the same tree can look it up.
        ViewTreeOnBackPressedDispatcherOwner.set(view, onBackPressedDispatcherOwner);
    }

    public static void setTooltipText(View view, CharSequence charSequence) {
        // Native tooltips exist from API 26 on; older versions go through the AppCompat helper.
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(charSequence);
            return;
        }
        TooltipCompat.setTooltipText(view, charSequence);
    }

    public static pB createWrapper(tB tBVar) {
        return new pB(tBVar);
    }

    @Override // androidx.leanback.transition.f_2
    public float b(View view) {
        return view.getTranslationX();
    }

    @Override // androidx.leanback.transition.f_2
    public Property c() {
        return View.TRANSLATION_X;
    }

    /**
     * Unlike launch, this runs execute on the caller's thread and turns any Throwable into an
     * ERROR log entry instead of propagating it.
     */
    public Object callSafely() {
        try {
            return execute();
        } catch (Throwable th) {
            Logger.log(new LogEntry(PermissionUtils.decode(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{}), PermissionUtils.decode(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{}), LogLevel.ERROR, th));
            if (ListenerRegistry.instance == null) {
                // Double-checked creation under the RegistryLock class keeps concurrent failures
                // from building two registries.
                synchronized (lock.RegistryLock.class) {
                    if (ListenerRegistry.instance == null) {
                        ListenerRegistry.instance = new ListenerRegistry(3);
                    }
                }
            }
            ListenerRegistry registry = ListenerRegistry.instance;
            th.getMessage();
            Iterator it = registry.listeners.iterator();
            if (it.hasNext()) {
                it.next();
                throw null;
            }
            // Reached only when the registry has no listeners, in which case the failure gives
            // null.
            return null;
        }
    }
}
