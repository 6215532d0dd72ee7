/*
 * Estimates a tag's position by pairing each distance reading with the device pose where it was
 * taken, then solving over a sliding window of those pairs. feedInArData keeps the latest pose and
 * decides when pose tracking counts as started or paused. feedInUwbData turns a reading into a
 * sample only once the pose has moved far enough, then runs solvePosition. solvePosition chains a
 * least squares fit, a DOP check, a height and RMS check, an extended Kalman filter on x and y,
 * and an angle check; any of these can reject the sample or call reset to clear all history.
 * initialize must run first, since reset reports to the ToaTrackingManager it creates, and
 * feedInArData, feedInUwbData, reset, getResetReason and getTagPosition all hold mLock.
 */
package com.samsung.uwb.pseudorangemultilateration.toa;

import android.util.Log;

import com.samsung.uwb.pseudorangemultilateration.solver.DopManager;
import com.samsung.uwb.pseudorangemultilateration.solver.ExtendedKalmanFilter;
import com.samsung.uwb.pseudorangemultilateration.solver.LeastSquaresOptimizer;

import java.util.ArrayList;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D;
import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;

public class ToaManager {
    private static final String TAG = "UwbToaManager";
    private final static boolean DBG = false;

    /**
     * Bound on the solved tag height: isTagPositionValid rejects any estimate whose z lies outside
     * -2.0 to 2.0.
     */
    private static final double DEVICE_POSE_HEIGHT = 2.0;
    private final static int MINIMUM_MEASUREMENT = 4; // 최소 UWB측정결과
    private final static int MAXIMUM_MEASUREMENT = 20; // 최대 UWB측정결과
    /**
     * Lower and upper clamp for the DOP threshold that solvePosition derives from the tag's
     * distance to the newest pose.
     */
    private final static int MINIMUM_DOP = 10;
    private final static int MAXIMUM_DOP = 20;
    /**
     * Minimum movement, in pose units, from the last accepted pose before a new reading becomes a
     * sample.
     */
    private static final double DEFAULT_POSE_INTERVAL = 0.2;
    /**
     * A least squares RMS above this value rejects the estimate and resets all state.
     */
    private static final double DEFAULT_MAX_RMS = 1.0;
    /**
     * Referenced by ToaTrackingManager.setDistance for readings whose status is not STATUS_OK.
     */
    public final static double DEFAULT_MAX_DISTANCE = 100.0;
    public final static double DEFAULT_MAX_ANGLE_DOP_RMS = 9999.0;

    /**
     * In setArPoseStatus, only a change to a value other than TRACKING triggers a reset.
     */
    public enum AR_POSE_STATUS {
        TRACKING,
        PAUSED,
        STOPPED
    }

    public enum LOCATION_RESULT {
        SOLVE_POSITION_FAIL,
        SOLVE_POSITION_SUCCESS
    }

    /**
     * Status value that ToaTrackingManager treats as a good reading; feedInUwbData itself only
     * forwards status for logging.
     */
    public final static int STATUS_OK = 0;

    // 칼만 필터 및 최소자승법
    private LeastSquaresOptimizer mLeastSquaresOptimizer;
    /**
     * Like the optimizer and the DOP manager, rebuilt from scratch on every reset, so no fit or
     * filter state survives one.
     */
    private ExtendedKalmanFilter mExtendedKalmanFilter;
    private DopManager mDopManager;

    // UWB 측정 이력 리스트
    private ArrayList<UwbData> mDataList;
    // UWB 측정값
    private double mDistance;
    /**
     * Angle in degrees between the directions from the newest pose to the filtered estimate and to
     * the raw estimate; 9999.0 after a reset marks it as not yet computed.
     */
    private double mAngle;
    // Device Pose
    private Vector3D mCurrentPose;
    /**
     * Pose of the last accepted sample; only isPoseIntervalValid advances it.
     */
    private Vector3D mPrevPose;
    // 태그 추정 위치
    private Vector3D mTagPosition;
    /**
     * Raw least squares result, while mTagPosition holds the Kalman output with z fixed at 0.
     */
    private Vector3D mTagPosition1;
    // 추정 성능 지표
    private double mDOP;
    private double mRMS;

    // Final Filtering
    private int mAngleResetCount;
    private DescriptiveStatistics mStatsDistance;
    /**
     * Collects the RMS of each estimate that passes the height check; cleared on reset.
     */
    private DescriptiveStatistics mStatsRms;

    /**
     * Becomes true after three changed poses and false after three unchanged ones; while false, no
     * reading is accepted as a sample.
     */
    private boolean isArStarted; // AR관련
    private int posePauseCount;
    private int poseStartCount;
    private boolean isFirstSelectionDone;
    /**
     * An AR pose reset runs only while this is true and clears it, so a second one does nothing
     * until a changed pose arrives while isArStarted is false.
     */
    private boolean isArTracking;

    public enum RESET_REASON {
        RESET_DUE_TO_START, // 알고리즘 시작
        RESET_DUE_TO_AR_POSE, // AR Pose 추적 중단
        RESET_DUE_TO_RMS, // 추정과정 RMS 이상 (RMS가 추정과정에 너무 큼)
        RESET_DUE_TO_ANGLE_DIFF, // 칼만 필터 추정결과가 잘못 튐
    }

    private RESET_REASON mResetReason;
    // 상태 관련
    private AR_POSE_STATUS mArPoseStatus = AR_POSE_STATUS.PAUSED;

    private ToaTrackingManager mTrackingManager;

    /**
     * Guards state shared by the pose and distance feeds; reset takes it too, and Java monitors
     * are reentrant, so solvePosition can call reset while the lock is held.
     */
    final Object mLock = new Object();

    /**
     * One sample: the pose at which a reading was taken and that reading after scaling, in the
     * same axis order as mCurrentPose.
     */
    public static class UwbData {
        public float Distance;
        public Vector3D Point;

        private UwbData(Vector3D p, float d) {
            Point = p;
            Distance = d;
        }
    }

    // 추정 거리 결과 반환
    private double getDistance() {
        return mDistance;
    }

    // 추정 DOP 결과 반환
    private double getDop() {
        return mDOP;
    }

    // 추정 RMS 결과 반환
    private double getRms() {
        return mRMS;
    }

    // 추정 UWB 단독 위치 결과 반환
    private float[] getTagPosition1() {
        // Reorders to x, z, y, undoing the y/z swap applied to incoming poses in feedInArData.
        return new float[]{(float) mTagPosition1.getX(), (float) mTagPosition1.getZ(), (float) mTagPosition1.getY()};
    }

    /**
     * Last raw pose array given to feedInArData; the assignment there copies the reference, so
     * this is the caller's array itself.
     */
    private float prevPose[] = new float[3];

    // AR Pose 간에 간격체크
    private boolean isPoseIntervalValid() {
        if (!isArStarted) {
            return false;
        }

        if (Vector3D.distance(mCurrentPose, mPrevPose) < DEFAULT_POSE_INTERVAL) {
            return false;
        }

        mPrevPose = mCurrentPose;

        return true;
    }

    // 추정된 태그 위치 결과 체크
    private boolean isTagPositionValid(Vector3D tagPosition) {
        if (tagPosition.getZ() < -DEVICE_POSE_HEIGHT || tagPosition.getZ() > DEVICE_POSE_HEIGHT) {
            return false;
        }

        mStatsRms.addValue(mRMS);
        double rmsMean = mStatsRms.getMean();
        double rmsStd = mStatsRms.getStandardDeviation();
        double rmsCurr = mRMS;
        if (DEFAULT_MAX_RMS < rmsCurr) {
            reset(RESET_REASON.RESET_DUE_TO_RMS);
            return false;
        }

        return true;
    }

    // AR 측정결과랑 UWB 측정값을 하나로 변환하여 리스트에 추가
    private void makeUwbData() {
        UwbData data = new UwbData(mCurrentPose, (float) mDistance);

        mDataList.add(data);
        if (mDataList.size() > MAXIMUM_MEASUREMENT) {
            mDataList.remove(0);
        }
    }

    // 변수들 초기화
    private void reset(RESET_REASON resetReason) {
        synchronized (mLock) {
            mResetReason = resetReason; // 리셋 이유

            if (mResetReason == RESET_REASON.RESET_DUE_TO_AR_POSE) {
                if (!isArTracking)
                    return;

                isArTracking = false;
            } else if (mResetReason != RESET_REASON.RESET_DUE_TO_START) {
                mTrackingManager.setLocation1(mTagPosition, mTagPosition1, mRMS, mDOP, mAngle);
            }

            Log.e(TAG, "reset : " + getResetReason());
            mTrackingManager.setReset(mResetReason);

            // Vector3D is immutable, so sharing one origin instance lets none of these fields
            // affect another.
            mTagPosition = mTagPosition1 = mPrevPose = mCurrentPose = new Vector3D(0.0, 0.0, 0.0);
            mAngleResetCount = 0;
            // 9999.0 fills angle, DOP and RMS until the next solve sets real values.
            mAngle = 9999.0;
            mDOP = 9999.0;
            mRMS = 9999.0;
            isFirstSelectionDone = false;
            mLeastSquaresOptimizer = new LeastSquaresOptimizer(0);
            mDopManager = new DopManager();
            mDataList = new ArrayList<>();
            mStatsRms = new DescriptiveStatistics();
            mStatsDistance = new DescriptiveStatistics();

            // The filter works on two-element x/y states, so every matrix here is 2x2, and X0 is
            // the origin because mTagPosition was just zeroed.
            double[][] arr1 = {
                    {1, 0},
                    {0, 1}
            };
            Array2DRowRealMatrix M = new Array2DRowRealMatrix(arr1); // M
            double[][] arr2 = {
                    {0.1, 0},
                    {0, 0.1}
            };
            //  Q
            Array2DRowRealMatrix Q = new Array2DRowRealMatrix(arr2);
            ArrayRealVector X0 = new ArrayRealVector(new double[]{mTagPosition.getX(), mTagPosition.getY()});
            double[][] arr3 = {
                    {5, 0},
                    {0, 5}
            };
            // R
            Array2DRowRealMatrix R = new Array2DRowRealMatrix(arr3);
            // initial value P_k
            double[][] arr5 = {
                    {0.1, 0},
                    {0, 0.1}
            };
            Array2DRowRealMatrix P_k = new Array2DRowRealMatrix(arr5);

            mExtendedKalmanFilter = new ExtendedKalmanFilter(M, null, Q, X0, R, P_k);
        }
    }

    /**
     * Returns success only if every stage passes; each early return leaves the window intact, so
     * the next sample retries with more data.
     */
    private LOCATION_RESULT solvePosition() {
        // 안정적인 추정을 위해서 기준보다 작은 데이터는 무시함
        int L = mDataList.size();
        if (L < MINIMUM_MEASUREMENT) { // 측정값이 4 보다 작다
            // Logs the current window size so short windows are visible in the trace.
            mTrackingManager.setMeasurementLength(L);
            return LOCATION_RESULT.SOLVE_POSITION_FAIL;
        }

        // UWB 데이터 로직
        Vector3D[] point = new Vector3D[L];
        double[] distance = new double[L];
        for (int i = 0; i < L; i++) {
            UwbData data = mDataList.get(i);
            point[i] = data.Point;
            distance[i] = data.Distance;
        }

        // 의사거리 다변측위법으로 위치추정
        mLeastSquaresOptimizer.prepare3dToaModel(point, distance);
        Vector3D p = mLeastSquaresOptimizer.solve3D();
        // A null result means the fit failed; the previous estimates and RMS stay as they were.
        if (p == null) {
            return LOCATION_RESULT.SOLVE_POSITION_FAIL;
        }
        // Stored before any check, so a rejected solve still updates the raw estimate and RMS that
        // later logs report.
        mTagPosition1 = p;
        mRMS = mLeastSquaresOptimizer.getRms();

        // 추정한 태그 위치 유효성 체크
        final int MAX_DOP = (int) Vector3D.distance(p, point[L - 1]) * 3;
        double MIN_DOP;
        if (MAX_DOP >= MINIMUM_DOP) {
            if (MAXIMUM_DOP < MAX_DOP) {
                MIN_DOP = MAXIMUM_DOP;
            } else {
                MIN_DOP = MAX_DOP;
            }
        } else {
            MIN_DOP = MINIMUM_DOP;
        }

        // DOP로 추정의 안정성 평가
        mDOP = mDopManager.solve3dHdop(p, point, distance);
        // Logs before any rejection, pairing the new raw estimate with the previous Kalman
        // position.
        mTrackingManager.setLocation1(mTagPosition, mTagPosition1, mRMS, mDOP, mAngle);

        // 태그위치 범위 체크
        if (!isTagPositionValid(p)) {
            return LOCATION_RESULT.SOLVE_POSITION_FAIL;
        }

        // DOP 값으로 추정값의 안정성 평가
        if (!(mDOP < MIN_DOP)) {
            return LOCATION_RESULT.SOLVE_POSITION_FAIL;
        }

        // 칼만 필터링
        double[] res = mExtendedKalmanFilter.filter(p, point, distance, mLeastSquaresOptimizer.mRMS * MIN_DOP);
        // Only x and y come from the filter; z is pinned at 0.
        mTagPosition = new Vector3D(res[0], res[1], 0.0);

        // 최초 선택 여부 기록
        if (!isFirstSelectionDone) {
            isFirstSelectionDone = true;
            mTrackingManager.setFirstSelection();
        }

        // 1. 각도 (마지막 Pose, 칼만필터 추정결과, UWB 결과)
        Vector2D v2dKalman = new Vector2D(mTagPosition.getX(), mTagPosition.getY());
        Vector2D v2dUwb = new Vector2D(mTagPosition1.getX(), mTagPosition1.getY());
        Vector2D v2dA = new Vector2D(v2dKalman.getX() - point[L - 1].getX(), v2dKalman.getY() - point[L - 1].getY());
        Vector2D v2dB = new Vector2D(v2dUwb.getX() - point[L - 1].getX(), v2dUwb.getY() - point[L - 1].getY());
        double angle = Math.toDegrees(Vector2D.angle(v2dA, v2dB));
        mAngle = angle;

        // 칼만필터 추정결과와 UWB 결과의 각도 차이가 클 때는 리셋
        if (mDistance > 0.0) {
            if (angle > 45.0) {
                mAngleResetCount++;
                if (mAngleResetCount > 3 /* 3연속 부터 */ || angle > 90.0 /* 90도 이상이면 바로 */) {
                    reset(RESET_REASON.RESET_DUE_TO_ANGLE_DIFF);
                }
                return LOCATION_RESULT.SOLVE_POSITION_FAIL;
            }

            mAngleResetCount = 0;
        }

        // Reached only when the sample passes every check, so this log marks accepted estimates.
        mTrackingManager.setLocation(mTagPosition, mTagPosition1, mRMS, mDOP, angle);

        return LOCATION_RESULT.SOLVE_POSITION_SUCCESS;
    }


    /**
     * A pose counts as changed only if all three components differ from the last one. Changed
     * poses raise poseStartCount until the third starts tracking, and unchanged ones raise
     * posePauseCount until the third pauses it. Neither counter is cleared by the opposite kind of
     * pose, so the three need not be consecutive.
     */
    public void feedInArData(float[] newPose, float[] input0) {
        synchronized (mLock) {
            if (newPose[0] != prevPose[0] && newPose[1] != prevPose[1] &&newPose[2] != prevPose[2]) {

                if (!isArStarted) {
                    isArTracking = true;
                    poseStartCount++;

                    if (poseStartCount > 2) {
                        poseStartCount = 0;
                        isArStarted = true;
                        mTrackingManager.setArPoseEstimation(true);
                    }
                }

            } else {
                if (isArStarted) {
                    posePauseCount++;

                    if (posePauseCount > 2) {
                        posePauseCount = 0;
                        isArStarted = false;
                        mTrackingManager.setArPoseEstimation(false);
                    }
                }
            }

            prevPose = newPose;

            // Stores (x, z, y) of the input, so the Kalman plane uses newPose[0] and newPose[2],
            // and the height check uses newPose[1].
            mCurrentPose = new Vector3D(newPose[0],newPose[2],newPose[1]);
            mTrackingManager.setPose(mCurrentPose);
        }
    }

    /**
     * Scales the raw integer by 1/100, so 250 becomes 2.5. The value is logged before 0 and 0xFFFF
     * are discarded as invalid, and status is only logged. A reading becomes a sample only when
     * isPoseIntervalValid accepts the current pose; otherwise the method fails without storing it,
     * though mDistance keeps the latest value.
     */
    public LOCATION_RESULT feedInUwbData(int distance, int status) {

        synchronized (mLock) {
            double d = (double)distance / 100.0;

            mTrackingManager.setDistance(d, status);

            if (distance == 0xFFFF || distance == 0x0000) {
                return LOCATION_RESULT.SOLVE_POSITION_FAIL;
            }

            mDistance = d;

            if (isPoseIntervalValid()) {
                makeUwbData();
                return solvePosition();
            }
        }

        return LOCATION_RESULT.SOLVE_POSITION_FAIL;
    }

    /**
     * Delegates so the tracking manager can log its reset counters.
     */
    @Override
    public void finalize() {
        mTrackingManager.finalize();
    }

    /**
     * Returns the enum's name, or an empty string before the first reset.
     */
    public String getResetReason() {
        String str = "";

        synchronized (mLock) {
            if (mResetReason == RESET_REASON.RESET_DUE_TO_START)
                str = "RESET_DUE_TO_START";
            else if (mResetReason == RESET_REASON.RESET_DUE_TO_AR_POSE)
                str = "RESET_DUE_TO_AR_POSE";
            else if (mResetReason == RESET_REASON.RESET_DUE_TO_RMS)
                str = "RESET_DUE_TO_RMS";
            else if (mResetReason == RESET_REASON.RESET_DUE_TO_ANGLE_DIFF)
                str = "RESET_DUE_TO_ANGLE_DIFF";
        }

        return str;
    }

    /**
     * Returns the Kalman estimate in input axis order (x, z, y); since the filter pins z to 0,
     * pos[1] is always 0.
     */
    public float[] getTagPosition() {
        synchronized (mLock) {
            float pos[] = new float[3];

            pos[0] = (float) mTagPosition.getX();
            pos[1] = (float) mTagPosition.getZ();
            pos[2] = (float) mTagPosition.getY();

            return pos;
        }
    }

    /**
     * Must run before any feed or status call, and in this order, because reset reports to the
     * tracking manager created first.
     */
    public void initialize() {
        mTrackingManager = new ToaTrackingManager();
        reset(RESET_REASON.RESET_DUE_TO_START);
    }

    /**
     * Acts only on a change: any change to PAUSED or STOPPED requests an AR pose reset, which
     * reset itself skips unless tracking was flagged. Apart from that reset, this method runs
     * outside mLock.
     */
    public void setArPoseStatus(AR_POSE_STATUS status) {

        if (mArPoseStatus != status) {

            if (status != AR_POSE_STATUS.TRACKING) {
                reset(RESET_REASON.RESET_DUE_TO_AR_POSE);
            }

            mArPoseStatus = status;

            mTrackingManager.setArPoseStatus(status);
        }

    }
}
