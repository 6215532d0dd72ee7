package com.samsung.android.mcf.discovery;

import android.os.Bundle;

import com.samsung.android.mcf.common.Utils;

/**
 * Scan settings that round-trip through a Bundle: getBundle() writes the same six keys the Bundle
 * constructor reads back.
 */
public class McfScanData {
    private static final String KEY_SERVICE_ID = "serviceID";
    private static final String KEY_SCAN_MODE = "scanMode";
    private static final String KEY_SCREEN_OFF_SCAN = "screenOffScan";
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_TIMEOUT = "timeout";
    private static final String KEY_CONTENTS_FILTER = "contentsFilter";

    /**
     * No scan is performed.
     */
    public static final int MODE_NO_SCAN = -1;

    /**
     * Perform a scan with low power consumption. (default)
     */
    public static final int MODE_LOW_POWER = 0;

    /**
     * Balance between scan latency and power consumption.
     */
    public static final int MODE_BALANCED = 2;

    /**
     * Discover devices as quickly as possible.
     */
    public static final int MODE_LOW_LATENCY = 3;

    /**
     * Report scan result to McfDeviceDiscoverCallback only when the advertisement data is different from the previous.
     */
    public static final int REPORT_TYPE_DATA_CHANGED = 0;

    /**
     * Always report scanned result to McfDeviceDiscoverCallback.
     */
    public static final int REPORT_TYPE_ALWAYS = 1;

    public static final int MAX_TIMEOUT = 3600000; // 1 hour
    public static final int INFINITE_TIMEOUT = 0; // unlimited timeout
    public static final int DEFAULT_TIMEOUT = 30000; // 30 seconds

    /**
     * No filtering of the scan output contents. (default)
     */
    public static final int CONTENTS_FILTER_ALL = 0;

    public static final int CONTENTS_FILTER_BYTE = 1;

    public static final int CONTENTS_FILTER_JSON = 2;

    private final int bleSID;
    private int scanMode;
    private final boolean needScreenOffScan;
    private final int reportType;
    private int timeout;
    private final int contentsFilter;

    public McfScanData(int bleSID, int scanMode, boolean needScreenOffScan, int reportType, int timeout,
                       int contentsFilter) {
        this.bleSID = bleSID;
        this.scanMode = scanMode;
        this.needScreenOffScan = needScreenOffScan;
        this.reportType = reportType;
        this.timeout = timeout;
        this.contentsFilter = contentsFilter;
    }

    /**
     * Missing keys fall back to bleSID 0, MODE_LOW_POWER, no screen-off scan,
     * REPORT_TYPE_DATA_CHANGED, INFINITE_TIMEOUT and CONTENTS_FILTER_ALL. The timeout default is 0
     * here but 30 seconds in Builder, and none of build()'s checks run.
     */
    public McfScanData(Bundle data) {
        this.bleSID = data.getInt(KEY_SERVICE_ID, 0);
        this.scanMode = data.getInt(KEY_SCAN_MODE, MODE_LOW_POWER);
        this.needScreenOffScan = data.getBoolean(KEY_SCREEN_OFF_SCAN, false);
        this.reportType = data.getInt(KEY_REPORT_TYPE, REPORT_TYPE_DATA_CHANGED);
        this.timeout = data.getInt(KEY_TIMEOUT, INFINITE_TIMEOUT);
        this.contentsFilter = data.getInt(KEY_CONTENTS_FILTER, CONTENTS_FILTER_ALL);
    }

    /**
     * Only the service id and the screen-off flag come from the bundle. Report type, timeout and
     * contents filter are always reset to their defaults, even when the bundle carries them.
     */
    public McfScanData(Bundle data, int scanMode) {
        this.bleSID = data.getInt(KEY_SERVICE_ID, 0);
        this.scanMode = scanMode;
        this.needScreenOffScan = data.getBoolean(KEY_SCREEN_OFF_SCAN, false);
        this.reportType = REPORT_TYPE_DATA_CHANGED;
        this.timeout = INFINITE_TIMEOUT;
        this.contentsFilter = CONTENTS_FILTER_ALL;
    }

    public int getBleSID() {
        return bleSID;
    }

    /**
     * Each call returns a new Bundle, so changing it does not affect this object.
     */
    public Bundle getBundle() {
        Bundle data = new Bundle();
        data.putInt(KEY_SERVICE_ID, bleSID);
        data.putInt(KEY_SCAN_MODE, scanMode);
        data.putBoolean(KEY_SCREEN_OFF_SCAN, needScreenOffScan);
        data.putInt(KEY_REPORT_TYPE, reportType);
        data.putInt(KEY_TIMEOUT, timeout);
        data.putInt(KEY_CONTENTS_FILTER, contentsFilter);

        return data;
    }

    /**
     * Only return scan results that contain specific information.
     *
     * @return the contentsFilter value of the scan
     * @see CONTENTS_FILTER_ALL
     * @see CONTENTS_FILTER_JSON
     * @see CONTENTS_FILTER_BYTE
     */
    public int getContentsFilter() {
        return contentsFilter;
    }

    /**
     * @return The report type of scan results.
     * @see REPORT_TYPE_DATA_CHANGED
     * @see REPORT_TYPE_ALWAYS
     */
    public int getReportType() {
        return reportType;
    }

    /**
     * @return The scan mode that can be applied to all scans.
     * @see MODE_LOW_POWER
     * @see MODE_BALANCED
     * @see MODE_LOW_LATENCY
     */
    public int getScanMode() {
        return scanMode;
    }

    /**
     * @return The timeout setting for scanning.
     * @see INFINITE_TIMEOUT
     * @see DEFAULT_TIMEOUT
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * @return A flag to keep the scan turned on even when the screen goes off.
     * @see Builder#setScreenOffScan(boolean)
     */
    public boolean isNeedScreenOffScan() {
        return needScreenOffScan;
    }

    /**
     * Changes the scan mode.
     *
     * @param scanMode the new scan mode
     */
    public void setScanMode(int scanMode) {
        // No range check here, so build()'s rule that a stronger mode needs a finite timeout is
        // not applied again.
        this.scanMode = scanMode;
    }

    /**
     * Changes the scan timeout.
     *
     * @param timeout the new scan timeout. INFINITE_TIMEOUT(=0) means no timeout.
     * @see INFINITE_TIMEOUT
     * @see MAX_TIMEOUT
     */
    public void setTimeout(int timeout) {
        // Not range-checked, unlike Builder.setTimeout. 0 means no timeout.
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        // The id is printed in hex, e.g. 255 becomes "id=0xff".
        return "{id=0x" + Integer.toHexString(bleSID) + ", mode=" + scanMode + ", screen=" + needScreenOffScan
                + ", report=" + reportType + ", timeout=" + timeout + ", filter=" + contentsFilter + "}";
    }

    /**
     * scanMode and reportType start at 0, which is MODE_LOW_POWER and REPORT_TYPE_DATA_CHANGED.
     * bleSID starts at 0, meaning not set.
     */
    public static final class Builder {
        private int bleSID;
        private int scanMode;
        private boolean needScreenOffScan;
        private int reportType;
        private int contentsFilter;
        private int timeout;

        {
            // The Builder default is 30000 ms. The Bundle constructors default to INFINITE_TIMEOUT
            // instead.
            timeout = DEFAULT_TIMEOUT;
            contentsFilter = CONTENTS_FILTER_ALL;
        }

        /**
         * @return McfScanData
         */
        public McfScanData build() {
            // bleSID stays 0 until setScanData() is called, so a Builder without it cannot build.
            if (bleSID == 0)
                throw new IllegalArgumentException("setScanData is Requirement");

            // Modes above 0 (MODE_BALANCED, MODE_LOW_LATENCY) need a finite timeout of at most
            // MAX_TIMEOUT. MODE_BALANCED with timeout 0 is rejected, while MODE_LOW_POWER or
            // MODE_NO_SCAN with 0 is accepted. setTimeout() already blocks values above the
            // maximum, so in practice this catches 0.
            if (scanMode > 0 && (timeout == 0 || timeout > MAX_TIMEOUT))
                throw new IllegalArgumentException(
                        "scanMode is too strong to perform a long timeout set scan");

            return new McfScanData(bleSID, scanMode, needScreenOffScan, reportType, timeout,
                    contentsFilter);
        }

        /**
         * Filter the scan output based on contents.
         *
         * @param contentsFilter the type of contents filter
         * @return Builder
         */
        public Builder setContentsFilter(int contentsFilter) {
            this.contentsFilter = contentsFilter;
            return this;
        }

        /**
         * set the report type of scan results.
         *
         * @param reportType the report type
         * @return Builder
         */
        public Builder setRssiReport(int reportType) {
            this.reportType = reportType;
            return this;
        }

        /**
         * @param id        The service id to scan
         * @return Builder
         * @throws IllegalArgumentException if both flags have the same value
         */
        public Builder setScanData(int id, boolean foreScan, boolean bleScan) {
            // Exactly one of foreScan and bleScan must be true; (true, true) and (false, false)
            // both throw.
            if (foreScan == bleScan) {
                throw new IllegalArgumentException("wrong scan data");
            }

            // build() rejects the result if this returns 0.
            this.bleSID = Utils.getBleServiceId(id, foreScan, bleScan);
            return this;
        }

        /**
         * set the scan mode.
         *
         * @param scanMode The scan mode to be performed.
         * @return Builder
         */
        public Builder setScanMode(int scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        /**
         * set whether the scan continues while the screen is off.
         *
         * @param needScreenOffScan the flag whether to continue when the screen turn off.
         * @return Builder
         */
        public Builder setScreenOffScan(boolean needScreenOffScan) {
            this.needScreenOffScan = needScreenOffScan;
            return this;
        }

        /**
         * set the scan timeout.
         *
         * @param timeout the time to scan
         * @return Builder
         * @throws IllegalArgumentException if the timeout is out of range,
         *                                  negative or more than MAX_TIMEOUT(1 hour)
         * @see INFINITE_TIMEOUT
         * @see MAX_TIMEOUT
         */
        public Builder setTimeout(int timeout) {
            // Both bounds are inclusive: 0 (infinite) and 3600000 are accepted, while -1 and
            // 3600001 throw.
            if (timeout < 0 || timeout > MAX_TIMEOUT)
                throw new IllegalArgumentException("timeout is out of range");

            this.timeout = timeout;
            return this;
        }
    }
}
