/*
 * One cluster: a centroid vector, starting as all zeros at the given dimension, plus the members
 * assigned to it.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public final class MeanCluster {
    public float[] centroid;
    public final ArrayList members = new ArrayList();

    public MeanCluster(int dimensions) {
        this.centroid = new float[dimensions];
    }

    @Override
    public final String toString() {
        return "Mean(centroid: " + Arrays.toString(this.centroid) + ", size: " + this.members.size() + ")";
    }
}
