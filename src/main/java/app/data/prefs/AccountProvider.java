/*
 * Maps the integer numbers of the account-provider enum to constants and back, in the form
 * protobuf-lite uses for enum fields. forNumber turns a stored number into a constant, getNumber
 * turns a constant back into its number, and internalValueMap checks whether a number is known by
 * asking forNumber.
 */
package app.data.prefs;

import com.google.protobuf.Internal;

public enum AccountProvider implements Internal.EnumLite {
    NONE(0),
    KAKAO(1),
    NAVER(2),
    ONE(3),
    T_GENERAL(4),
    T_SKT(5),
    GOOGLE(6),
    /**
     * Stands for a number read from storage that matches none of the constants above; it carries
     * -1 only as a placeholder and has no real number.
     */
    UNRECOGNIZED(-1);
    
    private static final Internal.EnumVerifier internalValueMap = new LoginTypeVerifier();
    private final int value;

    private AccountProvider(int i) {
        this.value = i;
    }

    /**
     * Returns null for any number without a constant, including -1: forNumber(6) gives GOOGLE,
     * while forNumber(7) and forNumber(-1) both give null.
     */
    public static AccountProvider forNumber(int i) {
        if (i == 0) {
            return NONE;
        }
        if (i == 1) {
            return KAKAO;
        }
        if (i == 2) {
            return NAVER;
        }
        if (i == 3) {
            return ONE;
        }
        if (i == 4) {
            return T_GENERAL;
        }
        if (i == 5) {
            return T_SKT;
        }
        if (i != 6) {
            return null;
        }
        return GOOGLE;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
