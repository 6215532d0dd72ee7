/*
 * Fits a tag position to measured ranges from known device positions with Levenberg-Marquardt.
 * prepare3dToaModel stores the device array, the ranges and the range model in instance fields.
 * solve2D or solve3D then builds a problem from those fields, starting at the origin, and the
 * model reads the same device array at every evaluation. Both solves return null on any optimizer
 * exception and record the final RMS residual for getRms.
 */
package com.samsung.uwb.pseudorangemultilateration.solver;

import android.util.Log;

import org.apache.commons.math3.fitting.leastsquares.LeastSquaresBuilder;
import org.apache.commons.math3.fitting.leastsquares.LeastSquaresProblem;
import org.apache.commons.math3.fitting.leastsquares.LevenbergMarquardtOptimizer;
import org.apache.commons.math3.fitting.leastsquares.MultivariateJacobianFunction;
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D;
import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;
import org.apache.commons.math3.util.Pair;

public class LeastSquaresOptimizer {
    public static final String TAG = "UwbLeastSquaresOptimizer";

    public static final int LOCATION_TYPE_TOA  = 0x0;
    public static final int LOCATION_TYPE_TDOA = 0x1;

    public int mLocationType;
    public MultivariateJacobianFunction mProblemModel;
    public double[] mProblemTarget;
    /**
     * Each optimizer instance keeps its own device array, which its distance3dBetweenTagAndDevice
     * reads.
     */
    public Vector3D[] mDevicePose;

    /**
     * Set only after a successful solve; a failed solve keeps the previous value, and it is 0
     * before any solve.
     */
    public double mRMS;

    /**
     * A type other than the two constants only logs the bare prefix.
     */
    public LeastSquaresOptimizer(int locationType){

        mLocationType = locationType;
        String type = "Location Type : ";

        switch(mLocationType) {
            case LOCATION_TYPE_TOA:
                type = "Location Type : TOA";
                break;
            case LOCATION_TYPE_TDOA:
                type = "Location Type : TDOA";
                break;
        }
        Log.d(TAG, type);
    }

    public double getRms() {
        return mRMS;
    }

    /**
     * Must run before solve2D or solve3D. The arrays are kept by reference, not copied, so the
     * caller's later changes alter the next solve. range_m needs at least one entry per device or
     * the logging loop throws.
     */
    public void prepare3dToaModel(Vector3D[] device_pose, double[] range_m) {
        mProblemModel = distance3dBetweenTagAndDevice;
        mProblemTarget = range_m;
        mDevicePose = device_pose;

        for (int i = 0; i < mDevicePose.length; i++) {
            Log.d(TAG, String.format("Pose X : %.3f Y : %.3f Z : %.3f Distance : %.3f"
                    ,mDevicePose[i].getX(), mDevicePose[i].getY(), mDevicePose[i].getZ(), mProblemTarget[i]));
        }
    }

    /**
     * Jacobian for 3D TOA
     */
    public MultivariateJacobianFunction distance3dBetweenTagAndDevice = new MultivariateJacobianFunction() {
        /**
         * @param point Point at which jacobian must be computed.
         * @return the value of the model and its Jacobian at the start
         * configuration of the problem.
         */
        @Override
        public Pair<RealVector, RealMatrix> value(final RealVector point) {

            // Evaluations read mDevicePose at this point, so it sizes both the model vector and
            // the Jacobian and must match the target length.
            final int array_size = mDevicePose.length;
            Vector3D state = new Vector3D(point.getEntry(0), point.getEntry(1), point.getEntry(2));

            // equalize to distanceFactor
            ArrayRealVector distanceFactor = new ArrayRealVector(array_size);
            RealMatrix jacobian = new Array2DRowRealMatrix(array_size, 3);

            for (int i = 0; i < array_size; i++) {
                Vector3D pose = mDevicePose[i];
                // A point on top of a device gives factor 0; its Jacobian row is left at zero.
                double factor = Vector3D.distance(pose, state);
                // The model value is the plain distance, so the optimizer drives target minus
                // distance toward zero. Each Jacobian row is the unit vector from device to point:
                // point (0,0,0) and device (3,4,0) give distance 5 and row (-0.6, -0.8, 0).
                distanceFactor.setEntry(i, factor);
                if (factor == 0) {
                    continue;
                }

                double nx = (state.getX() - pose.getX()) / factor;
                double ny = (state.getY() - pose.getY()) / factor;
                double nz = (state.getZ() - pose.getZ()) / factor;

                jacobian.setEntry(i, 0, nx);
                jacobian.setEntry(i, 1, ny);
                jacobian.setEntry(i, 2, nz);
            }
            // successfully executed
            return new Pair<>(distanceFactor, jacobian);
        }
    };

    /**
     * Levenberg-Marquard algorithm for 2D TOA
     */
    public Vector2D solve2D() {
        // The prepared model is the 3D one, so the solve starts from a 3D point and keeps X and Y.
        LeastSquaresProblem problem = new LeastSquaresBuilder()
                .start(new double[]{0.0, 0.0, 0.0})
                .model(mProblemModel)
                .target(mProblemTarget)
                .lazyEvaluation(false)
                .maxEvaluations(1000)
                .maxIterations(1000)
                .build();
        try {
            // Running past 1000 evaluations or iterations throws inside optimize, so the catch
            // below turns it into a null result.
            LeastSquaresProblem.Evaluation optimum = new LevenbergMarquardtOptimizer()
                    .withCostRelativeTolerance(1.0e-12)
                    .withParameterRelativeTolerance(1.0e-12)
                    .optimize(problem);

            // The solved Z is discarded here, and the RMS is still computed from the full 3D
            // residuals.
            Vector2D result = new Vector2D(optimum.getPoint().getEntry(0), optimum.getPoint().getEntry(1));
            // RMS is the square root of the mean squared residual over all devices.
            mRMS = optimum.getRMS();
            Log.d(TAG, String.format("X : %.3f Y : %.3f RMS : %.3f",
                    result.getX(), result.getY(), mRMS));

            return result;
        } catch (Exception e) {
            Log.e(TAG, "LeastSquaresOptimizer Error : " + e.getMessage());
        }
        return null;
    }

    /**
     * Levenberg-Marquard algorithm for 3D TOA
     */
    public Vector3D solve3D() {
        // Same setup as solve2D; the origin start means a device at the origin gives a zero
        // Jacobian row on the first evaluation.
        LeastSquaresProblem problem = new LeastSquaresBuilder()
                .start(new double[]{0.0, 0.0, 0.0})
                .model(mProblemModel)
                .target(mProblemTarget)
                .lazyEvaluation(false)
                .maxEvaluations(1000)
                .maxIterations(1000)
                .build();
        try {
            LeastSquaresProblem.Evaluation optimum = new LevenbergMarquardtOptimizer()
                    .withCostRelativeTolerance(1.0e-12)
                    .withParameterRelativeTolerance(1.0e-12)
                    .optimize(problem);

            Vector3D result = new Vector3D(optimum.getPoint().getEntry(0), optimum.getPoint().getEntry(1), optimum.getPoint().getEntry(2));
            mRMS = optimum.getRMS();
            Log.d(TAG, String.format("X : %.3f Y : %.3f Z : %.3f RMS : %.3f", result.getX(), result.getY(), result.getZ(), mRMS));

            return result;
        } catch (Exception e) {
            Log.e(TAG, "LeastSquaresOptimizer Error : " + e.getMessage());
        }
        return null;
    }

}
