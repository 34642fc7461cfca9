package compat;

import permission.PermissionUtils;

import runtime.Job;
import runtime.Tracker;

import scheduling.Scheduler;

import checks.Intrinsics;

import logging.LogLevel;
import logging.Logger;

import events.LogEntry;

import codec.StringCodec;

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

import store.StoreDelegate;

import dispatch.StreamParser;

import com.google.android.gms.internal.ads.Gq;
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

import tooltip.TooltipHandler;
import tooltip.TooltipSetter;

import registry.ListenerRegistry;

import scopes.ScopeHandle;

import security.CertificateChainCleaner;

import v4.ConsentInformation;

public abstract class CompatHelper implements f_2 {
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
    public static Method isTagEnabledMethod;
    public static long traceTagApp;
    public static long cachedValue;
    public static ConsentInformation consentInformation;

    public static boolean canRequestAds() {
        boolean initialized;
        ConsentInformation current = consentInformation;
        if (current == null) {
            return false;
        }
        ConsentInformation consentInfo = getConsentInformation();
        int status;
        synchronized (consentInfo.lock) {
            initialized = consentInfo.initialized;
        }
        int result = 0;
        if (!initialized) {
            status = 0;
        } else {
            status = consentInfo.storage.preferences.getInt("consent_status", 0);
        }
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

    // Grows the capacity by half, or to the next power of two that fits minCapacity.
    public static int newCapacity(int oldCapacity, int minCapacity) {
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
        return columnIndex >= 0 ? columnIndex : cursor.getColumnIndexOrThrow("`".concat(str + "`"));
    }

    public static ConsentInformation getConsentInformation() {
        ConsentInformation current = consentInformation;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitialized("consentInformation");
        throw null;
    }

    public static boolean isDescendant(ViewGroup viewGroup, View view) {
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
            enabled = ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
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
        if (cachedContext != null && (cached = instantAppCache) != null && cachedContext == applicationContext) {
            return cached;
        }
        instantAppCache = null;
        if (CertificateChainCleaner.isAtLeastO()) {
            instantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException unused) {
                instantAppCache = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return instantAppCache.booleanValue();
    }

    public static StoreDelegate createCoroutineScope(String str, handler.StoreHandler storeHandler) {
        store.StoreDefaults defaults = store.StoreDefaults.INSTANCE;
        Scheduler scheduler = Tracker.defaultScheduler;
        Job job = Intrinsics.newJob();
        scheduler.getClass();
        ScopeHandle scope = factory.ScopeFactory.create(StringCodec.combine(scheduler, job));
        Intrinsics.checkNotNull("name", str);
        return new StoreDelegate(str, storeHandler, defaults, scope);
    }

    public static final void setBackPressedDispatcherOwner(View view, StreamParser onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNull("<this>", view);
        Intrinsics.checkNotNull("onBackPressedDispatcherOwner", onBackPressedDispatcherOwner);
        view.setTag(2131428176, onBackPressedDispatcherOwner);
    }

    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipSetter.apply(view, charSequence);
            return;
        }
        TooltipHandler  pending = TooltipHandler.pendingHandler;
        if (pending != null && pending.anchor == view) {
            TooltipHandler.setPendingHandler(null);
        }
        if (TextUtils.isEmpty(charSequence)) {
            TooltipHandler  active = TooltipHandler.activeHandler;
            if (active != null && active.anchor == view) {
                active.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new TooltipHandler(view, charSequence);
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

    public Object callSafely() {
        try {
            return execute();
        } catch (Throwable th) {
            Logger.log(new LogEntry(PermissionUtils.decode(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{}), PermissionUtils.decode(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{}), LogLevel.ERROR, th));
            if (ListenerRegistry.instance == null) {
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
                Gq.y(it.next());
                throw null;
            }
            return null;
        }
    }
}
