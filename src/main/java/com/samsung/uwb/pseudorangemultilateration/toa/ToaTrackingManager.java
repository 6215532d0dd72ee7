/*
 * Collects diagnostics from ToaManager and writes them to the Android log. Setters store the
 * latest pose, distance and estimates, count calls and resets, and build space-separated lines in
 * mStr whose field groups are prefixed by numeric tags, such as 10 for pose and 50 for positions.
 * setDistance starts a line that setLocation1 extends and then clears, while setLocation builds a
 * complete line on its own. The pose and both positions are static, so constructing a new instance
 * resets them for every instance.
 */
package com.samsung.uwb.pseudorangemultilateration.toa;

import android.util.Log;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;

public class ToaTrackingManager {
    public static final String TAG = "UwbToaTrackingManager";

    /**
     * Numeric prefixes written before each field group in the log lines.
     */
    public static int TAG_POSE = 10;
    public static int TAG_POSE_INTERVAL = 11;
    public static int TAG_DISTANCE = 20;
    public static int TAG_DISTANCE_STATUS = 21;
    public static int TAG_MEASUREMENT_LENGTH = 30;
    public static int TAG_POSITION = 50;


    /**
     * Static, so every instance shares it; setPose keeps it current for the pose fields in each
     * line.
     */
    public static Vector3D mCurrentPose;
    public static Vector3D mTagPosition;  // with Kalman filter
    public static Vector3D mTagPosition1; // just by UWB only
    public double mDistance;
    public double mAngle;
    public double mDOP;
    public double mRMS;
    public int mCountDistance;
    public int mCountLocation;
    public int mCountLocation1;

    /**
     * Reset codes; only RESET_DUE_TO_START is written, as the last field of each setLocation line.
     */
    public final static int RESET_DUE_TO_START = 0x0400;
    public final static int RESET_DUE_TO_AR_POSE = 0x0401;
    public final static int RESET_DUE_TO_RMS = 0x0402;
    public final static int RESET_DUE_TO_ANGLE_DIFF = 0x0403;
    public int mResetCountAr;
    public int mResetCountRms;
    public int mResetCountAngle;
    public String mStr;

    /**
     * Uses zero positions and sentinel values for distance, angle, DOP and RMS until the first
     * report.
     */
    public ToaTrackingManager() {

        mCurrentPose = new Vector3D(0, 0, 0);
        mTagPosition = new Vector3D(0, 0, 0);
        mTagPosition1 = new Vector3D(0, 0, 0);
        mDistance = 100.0;
        mAngle = 9999.0;
        mDOP = 9999.0;
        mRMS = 9999.0;
        mCountDistance = 0;
        mCountLocation = 0;
        mCountLocation1 = 0;
        mResetCountAr = 0;
        mResetCountRms = 0;
        mResetCountAngle = 0;
    }

    @Override
    public void finalize() {
        // Logs the three reset counters before zeroing them along with the call counters.
        Log.e(TAG, String.format("FINALIZE: %d %d %d", mResetCountAr, mResetCountRms, mResetCountAngle));
        mCountDistance = 0;
        mCountLocation = 0;
        mCountLocation1 = 0;
        mResetCountAr = 0;
        mResetCountRms = 0;
        mResetCountAngle = 0;
    }

    public void setArPoseEstimation(boolean start) {
        if (start) {
            Log.e(TAG, "AR_POSE_ESTIMATION_START:");
        } else {
            Log.e(TAG, "AR_POSE_ESTIMATION_PAUSE:");
        }
    }

    public void setArPoseStatus(ToaManager.AR_POSE_STATUS status) {
        if (status == ToaManager.AR_POSE_STATUS.TRACKING) {
            Log.e(TAG, "AR_POSE_START:");
        } else if (status == ToaManager.AR_POSE_STATUS.PAUSED) {
            Log.e(TAG, "AR_POSE_PAUSE:");
        } else if (status == ToaManager.AR_POSE_STATUS.STOPPED) {
            Log.e(TAG, "AR_POSE_STOP:");
        }
    }

    public void setDistance(double distance, int status) {
        mCountDistance++;
        if (status == ToaManager.STATUS_OK) {
            mDistance = distance;
        } else {
            mDistance = ToaManager.DEFAULT_MAX_DISTANCE;
        }

        mDistance = distance;
        // Produces 10: x y z 20: d 21: status, using the last pose from setPose, and keeps the
        // line in mStr for setLocation1 to extend.
        mStr = String.format("%d: %.3f %.3f %.3f %d: %.3f %d: %d", TAG_POSE,
                mCurrentPose.getX(), mCurrentPose.getY(), mCurrentPose.getZ(),
                TAG_DISTANCE, (float) mDistance,
                TAG_DISTANCE_STATUS, status);
        Log.d(TAG, mStr);
    }

    public void setFirstSelection() {
        Log.e(TAG, "FIRST_SELECTION:");
    }

    /**
     * Rebuilds mStr from scratch with the pose, the last distance and STATUS_OK, then appends tag
     * 50 with the Kalman and raw positions, RMS, DOP, angle and RESET_DUE_TO_START.
     */
    public void setLocation(Vector3D kalman, Vector3D uwb, double rms, double dop, double angle) {
        mCountLocation++;
        mTagPosition = kalman;
        mTagPosition1 = uwb;

        mStr = String.format("%d: %.3f %.3f %.3f %d: %.3f %d: %d", TAG_POSE,
                mCurrentPose.getX(), mCurrentPose.getY(), mCurrentPose.getZ(),
                TAG_DISTANCE, (float) mDistance, TAG_DISTANCE_STATUS, ToaManager.STATUS_OK);
        mStr += String.format(" %d: %.3f %.3f %.3f %.3f %.3f %.3f %.3f %.3f %.3f %d", TAG_POSITION,
                (float) kalman.getX(), (float) kalman.getY(), (float) kalman.getZ(),
                (float) uwb.getX(), (float) uwb.getY(), (float) uwb.getZ(),
                (float) rms, (float) dop, (float) angle, RESET_DUE_TO_START);
        Log.e(TAG, mStr);
    }

    /**
     * Appends to whatever mStr holds, usually the distance line from setDistance, then clears it
     * so the next call starts from an empty line.
     */
    public void setLocation1(Vector3D kalman, Vector3D uwb, double rms, double dop, double angle) {
        mCountLocation1++;
        mTagPosition = kalman;
        mTagPosition1 = uwb;

        mStr += String.format(" %d: %.3f %.3f %.3f %.3f %.3f %.3f %.3f %.3f %.3f", TAG_POSITION,
                (float) kalman.getX(), (float) kalman.getY(), (float) kalman.getZ(),
                (float) uwb.getX(), (float) uwb.getY(), (float) uwb.getZ(),
                (float) rms, (float) dop, (float) angle);
        Log.e(TAG, mStr);
        mStr = "";
    }

    public void setMeasurementLength(int length) {
        Log.e(TAG,"Measurement: " + length);
    }

    public void setPose(Vector3D position) {
        mCurrentPose = position;
    }

    /**
     * Start resets are not counted; each other reason raises its own counter.
     */
    public void setReset(ToaManager.RESET_REASON reason) {
        if (reason == ToaManager.RESET_REASON.RESET_DUE_TO_AR_POSE) {
            mResetCountAr++;
        } else if (reason == ToaManager.RESET_REASON.RESET_DUE_TO_RMS) {
            mResetCountRms++;
        } else if (reason == ToaManager.RESET_REASON.RESET_DUE_TO_ANGLE_DIFF) {
            mResetCountAngle++;
        }
    }

    /**
     * Stores the RMS and re-logs the stored positions, DOP and angle through setLocation.
     */
    public void setRms(double rms) {
        mRMS = rms;
        setLocation(mTagPosition, mTagPosition1, mRMS, mDOP, mAngle);
    }
}
