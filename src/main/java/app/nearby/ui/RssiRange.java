/*
 * Field-free value type. equals reduces to a type check, because comparing the constant 0.001 with
 * itself always gives 0, and hashCode mixes only constants. So every RssiRange equals every other
 * and they all share one hash.
 */
package app.nearby.ui;

import app.pool.StringUtil;

// Holds fixed values only: rssiMin -90, rssiMax -50, kalmanR 0.001, test mode off.
public final class RssiRange {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RssiRange)) {
            return false;
        }
        return Double.compare(0.001d, 0.001d) == 0;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false) + StringUtil.combineHashDouble(0.001d, StringUtil.combineHashInt(-50, Integer.hashCode(-90) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "RssiRange(rssiMin=" + -90 + ", rssiMax=" + -50 + ", kalmanR=0.001, isTestModeEnabled=" + false + ")";
    }
}
