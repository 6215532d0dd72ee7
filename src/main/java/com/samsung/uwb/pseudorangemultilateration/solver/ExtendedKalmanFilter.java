package com.samsung.uwb.pseudorangemultilateration.solver;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D;
import org.apache.commons.math3.linear.ArrayRealVector;
import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealVector;

/**
 * The state layout depends on the path used. initialize() always builds a 2-element [x, y] state.
 * The TDoA update reads three entries, so it needs a 3-element state and matching A, P and Q.
 */
public class ExtendedKalmanFilter {
    public boolean mIsInitialized = false;

    private RealMatrix transitionMatrix;//A
    private RealMatrix transitionMatrixT;
    private RealMatrix controlMatrix;//B
    private RealVector stateEstimation;
    private RealMatrix processNoiseCovMatrix;//Q
    private RealMatrix errorCovariance;//P
    private RealMatrix measurementNoise;//R

    public ExtendedKalmanFilter(RealMatrix a, RealMatrix b, RealMatrix q, RealVector x, RealMatrix p, RealMatrix r) {
        // A [n x n]
        transitionMatrix = a;
        transitionMatrixT = a.transpose();

        // B [n x l]
        controlMatrix = b;

        // Q [n x n]
        processNoiseCovMatrix = q;

        // x [n x 1]
        stateEstimation = x;

        // P [n x n]
        errorCovariance = p;

        // R [n x n]
        measurementNoise = r;
    }


    /**
     * Returns a copy of the current state estimation vector.
     *
     * @return current state
     */
    public double[] getStateEstimation() {
        return stateEstimation.toArray();
    }

    /**
     * Replaces any prior state with [x, y] and ignores Z. The covariance P is left unchanged.
     */
    public void initialize(Vector3D pose) {
        mIsInitialized = true;
        stateEstimation = new ArrayRealVector(new double[]{pose.getX(), pose.getY()});
    }

    /**
     * Predict the internal state estimation one time step ahead.
     */
    public void predict() {
        // Uses the constant transition matrix only; the control matrix B is never applied.
        stateEstimation = transitionMatrix.operate(stateEstimation);

        // P(k) = AP(k-1)A' + Q
        errorCovariance = (transitionMatrix.multiply(errorCovariance)).multiply(transitionMatrixT).add(processNoiseCovMatrix);
    }

     /**
      * The first call only seeds the state from pose and returns it without using the ranges.
      * Later calls run a predict and then a range update.
      */
     public double[] filter(Vector3D pose, Vector3D[] devicePose, double[] tdoaRange, double distanceErrorVariance) {

        if (!mIsInitialized) {
            initialize(pose);
            return stateEstimation.toArray();
        }

        //update measurement noise covariance
        measurementNoise = MatrixUtils.createRealIdentityMatrix(2).scalarMultiply(distanceErrorVariance);

        predict();
        update(devicePose, new ArrayRealVector(tdoaRange));
        return stateEstimation.toArray();
    }


    /**
     * 2D range model for Extended Kalman Filter
     */
    public void update(Vector3D[] pose, RealVector z) {
        // Ranges are compared in the XY plane only; device heights are dropped. z must have at
        // least pose.length entries.
        int array_size = pose.length;

        double measuredPredictX = stateEstimation.getEntry(0);
        double measuredPredictY = stateEstimation.getEntry(1);
        Vector2D nextPose = new Vector2D(measuredPredictX, measuredPredictY);

        ArrayRealVector y = new ArrayRealVector(array_size);//[y]
        RealMatrix H = MatrixUtils.createRealMatrix(array_size, 2);//Jacobian 2-dimension [H]
        double[] m = new double[array_size];


        for (int i = 0; i < array_size; i++) {
            Vector3D tagPose = pose[i];
            Vector2D tag2dPose = new Vector2D(tagPose.getX(), tagPose.getY());

            // A device at the predicted point gives d = 0 and a NaN row, which corrupts the whole
            // update.
            double d = Vector2D.distance(tag2dPose, nextPose);
            double rowX = (nextPose.getX() - tag2dPose.getX()) / d;
            double rowY = (nextPose.getY() - tag2dPose.getY()) / d;

            H.setEntry(i, 0, rowX);
            H.setEntry(i, 1, rowY);
            // The innovation is the measured range minus the predicted 2D range. Example: z = 5.0
            // and d = 4.2 give 0.8.
            y.setEntry(i, z.getEntry(i) - d);
            m[i] = measurementNoise.getEntry(0, 0);
        }

        RealMatrix R = MatrixUtils.createRealDiagonalMatrix(m);

        //S = H*P*H' + R
        RealMatrix S = (H.multiply(errorCovariance)).multiply(H.transpose()).add(R);

        //K = P*H'*(S^-1)
        RealMatrix K = (errorCovariance.multiply(H.transpose())).multiply(MatrixUtils.inverse(S));

        // update estimate with measurement z(k)
        // X = X + Ky
        stateEstimation = stateEstimation.add(K.operate(y));

        // subtract K*H from identity matrix
        RealMatrix identity = MatrixUtils.createRealIdentityMatrix(K.getRowDimension());

        // P(K) = (I-KH)*P(k)
        errorCovariance = (identity.subtract(K.multiply(H))).multiply(errorCovariance);
    }

    /** TDoA Model for Extended Kalman Filter
    **/
    public double[] filter(Vector3D pose, Vector3D[] devicePose, Vector3D[] refPose, double[] tdoaRange) {

        // Unlike the range filter, the first call returns null rather than the seeded state.
        // The state is seeded here as [x, y, z], since the update below reads three entries.
        if (!mIsInitialized) {
            mIsInitialized = true;
            this.stateEstimation = new ArrayRealVector(new double[]{pose.getX(), pose.getY(), pose.getZ()});
            return null;
        }

        double[] stateEstimation = null;
        predict();
        update(devicePose, refPose, new ArrayRealVector(tdoaRange));
        stateEstimation = getStateEstimation();

        return stateEstimation;
    }

    /**
     * Each measurement is the range difference |X - refPose[i]| - |X - devicePose[i]|. refPose
     * must be at least as long as devicePose.
     */
    public void update(Vector3D[] devicePose, Vector3D[] refPose, RealVector z) {
        //update state + update measurement
        int array_size = devicePose.length;

        double measuredPredictX = stateEstimation.getEntry(0);
        double measuredPredictY = stateEstimation.getEntry(1);
        double measuredPredictZ = stateEstimation.getEntry(2);
        Vector3D nextPose = new Vector3D(measuredPredictX, measuredPredictY, measuredPredictZ);

        ArrayRealVector y = new ArrayRealVector(array_size);//[y]
        RealMatrix H = MatrixUtils.createRealMatrix(array_size, 3);//Jacobian 3-dimension [H]
        double[] m = new double[array_size];

        for (int i = 0; i < array_size; i++) {
            Vector3D pose = devicePose[i];
            Vector3D refpose = refPose[i];

            double distanceA = Vector3D.distance(pose, nextPose);
            double distanceB = Vector3D.distance(refpose, nextPose);

            // Each Jacobian row is the unit vector from the reference minus the unit vector from
            // the device, which is the gradient of distanceB - distanceA.
            double rowX = ((nextPose.getX() - refpose.getX()) / distanceB) - (nextPose.getX() - pose.getX())/distanceA;
            double rowY = ((nextPose.getY() - refpose.getY()) / distanceB) - (nextPose.getY() - pose.getY())/distanceA;
            double rowZ = (((nextPose.getZ() - refpose.getZ()) ) / distanceB)            - ((nextPose.getZ() - pose.getZ()) )/distanceA;

            H.setEntry(i, 0, rowX);
            H.setEntry(i, 1, rowY);
            H.setEntry(i, 2, rowZ);
            // The sign order must match the measurement convention, distanceB - distanceA.
            y.setEntry(i, z.getEntry(i) - (distanceB-distanceA));
            m[i] = measurementNoise.getEntry(0, 0);
        }
        RealMatrix R = MatrixUtils.createRealDiagonalMatrix(m);

        //S = H*P*H' + R
        RealMatrix S = (H.multiply(errorCovariance)).multiply(H.transpose()).add(R);

        //K = P*H'*(S^-1)
        RealMatrix K = (errorCovariance.multiply(H.transpose())).multiply(MatrixUtils.inverse(S));

        // update estimate with measurement z(k)
        // X = X + Ky
        stateEstimation = stateEstimation.add(K.operate(y));

        // subtract K*H from identity matrix
        RealMatrix identity = MatrixUtils.createRealIdentityMatrix(K.getRowDimension());

        // P(K) = (I-KH)*P(k)
        errorCovariance = (identity.subtract(K.multiply(H))).multiply(errorCovariance);
    }
    
    /**
     * Reset the filter to an uninitialized status.
     */
    public void reset() {
        // Only clears the flag. The next filter call re-seeds the state, while P keeps its last
        // value.
        mIsInitialized = false;
    }
}
