package ads.video;

import sdkevents.SdkAdType;

public abstract class SdkAdTypeMap {
    public static final int[] $SwitchMap$sdkevents$SdkAdType;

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
