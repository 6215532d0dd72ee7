/*
 * Estimates horizontal dilution of precision for a position seen from a set of devices. Each
 * device adds a row holding the unit vector from that device to the position. The inverse of A'A
 * then gives per-axis variance factors Q11, Q22 and Q33, and HDOP is the square root of Q11 plus
 * Q22. Any failure yields MAX_DOP instead.
 */
package com.samsung.uwb.pseudorangemultilateration.solver;

import android.util.Log;

import org.apache.commons.math3.geometry.euclidean.threed.Vector3D;
import org.apache.commons.math3.linear.MatrixUtils;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.SingularValueDecomposition;

public class DopManager {
    public static final String TAG = "UwbDopManager";

    public static final int MAX_DOP = 9999;

    /**
     * These fields hold the last successful result; a MAX_DOP return leaves them unchanged.
     */
    public double Q11, Q22, Q33;
    public double HDOP;


    public DopManager(){}

    public double solve3dHdop(Vector3D position, Vector3D[] devicePose, double[] distances) {
        final int array_size = devicePose.length;
        RealMatrix A = MatrixUtils.createRealMatrix(array_size, 3);

        //create A matrix
        //[nx ny nz]
        for (int i = 0; i < array_size; i++) {
            Vector3D pose = devicePose[i];
            double distance = Vector3D.distance(position, pose);
            double nx = (position.getX() - pose.getX()) / distance;
            double ny = (position.getY() - pose.getY()) / distance;
            double nz = (position.getZ() - pose.getZ()) / distance;
            A.setEntry(i, 0, nx);
            A.setEntry(i, 1, ny);
            A.setEntry(i, 2, nz);
        }

        try {
            // A'A is 3x3 regardless of device count. With fewer than three independent directions
            // it is singular, so no inverse exists and MAX_DOP is returned.
            SingularValueDecomposition svd = new SingularValueDecomposition((A.transpose()).multiply(A));
            if (!svd.getSolver().isNonSingular()) {
                Log.d(TAG, "solveDop singular matrix");
                return MAX_DOP;
            }
            RealMatrix Q = svd.getSolver().getInverse();
            Q11 = Q.getEntry(0, 0);
            Q22 = Q.getEntry(1, 1);
            Q33 = Q.getEntry(2, 2);

            // Example: position at the origin with devices at (1,0,0), (0,1,0) and (0,0,1) gives
            // A'A equal to the identity, so HDOP is sqrt(2), about 1.414.
            HDOP = Math.pow(Q11 + Q22, (double) 1 / 2);

        } catch (Exception e) {
            Log.d(TAG, "solveDop Exception : " + e);
            return MAX_DOP;
        }
        return HDOP;
    }

}
