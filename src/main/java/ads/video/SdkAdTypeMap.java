/*
 * Switch lookup tables. The first maps each SdkAdType ordinal to a case number in the static
 * block, for example RESUMED to 1 and LOADED to 6. Every other slot stays 0, which falls to a
 * switch's default. Each assignment has its own try, so a missing enum constant leaves its slot 0
 * instead of failing class loading.
 */
package ads.video;

import sdkevents.SdkAdType;

public abstract class SdkAdTypeMap {
    public static final int[] $SwitchMap$sdkevents$SdkAdType;
    /** The SDK's state events by their cases: started 1, loaded 2, first quartile 3, midpoint 4 (pause and resume have none). */
    public static final int[] $SwitchMap$adevents$AdEventType = {1, 2, 0, 3, 4, 0};

    static {
        int[] iArr = new int[SdkAdType.values().length];
        try {
            iArr[SdkAdType.RESUMED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SdkAdType.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SdkAdType.STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[SdkAdType.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[SdkAdType.COMPLETED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[SdkAdType.LOADED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$sdkevents$SdkAdType = iArr;
    }
}
