package app.core;

import androidx.work.Logger;

import com.google.android.material.shape.EdgeTreatment;

/** A plain (straight) edge of a shape, and the log tags of background work components. */
public class ResourceHolder2 extends EdgeTreatment {
    public final int size;

    public ResourceHolder2(int size) {
        this.size = size;
    }

    /** The log tag of a work component, with the work library's prefix. */
    public static String registerTag(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String register(String name) {
        return Logger.tagWithPrefix(name);
    }
}
