/*
 * Builds a lookup table from each MapAppType ordinal to a fixed case number, NONE to 1 through
 * GOOGLE to 6, so a switch over MapAppType can index it.
 */
package app.permission;

import app.map.MapAppType;

public abstract class MapAppTypeSwitchMap {
    public static final int[] $SwitchMap$app$map$MapAppType;

    static {
        int[] iArr = new int[MapAppType.values().length];
        // Each assignment has its own try, so a constant absent at runtime throws
        // NoSuchFieldError, which is swallowed; its slot stays 0 and the others are still filled.
        try {
            iArr[MapAppType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MapAppType.NAVER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MapAppType.KAKAO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[MapAppType.T_SKT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[MapAppType.T_GENERAL.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[MapAppType.GOOGLE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$app$map$MapAppType = iArr;
    }
}
