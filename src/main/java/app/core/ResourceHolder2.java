package app.core;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.media3.extractor.text.CueEncoder;
import androidx.work.Logger;

import com.google.android.material.shape.EdgeTreatment;

import java.util.List;

/**
 * A plain (straight) edge of a shape, the log tags of background work components, and the
 * first-strong-character text direction algorithm that TriBoolean's heuristics name.
 */
public class ResourceHolder2 extends EdgeTreatment {
    /** The key a data store's update scope (PreferenceStore) is kept under in a coroutine context. */
    public static final KeyHolder defaultKey = new KeyHolder(21);

    private static final ResourceHolder2 INSTANCE = new ResourceHolder2(0);

    /** The first-strong-character algorithm: the text's first strong character decides its direction. */
    public static final TextDirectionHeuristicCompat value = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;

    public final int size;

    public ResourceHolder2(int size) {
        this.size = size;
    }

    /** The shared straight edge. */
    public static ResourceHolder2 getInstance() {
        return INSTANCE;
    }

    public static ResourceHolder2 get() {
        return INSTANCE;
    }

    /** The work library's logger. */
    public static Logger getLogger() {
        return Logger.get();
    }

    /** The log tag of a work component, with the work library's prefix. */
    public static String registerTag(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String register(String name) {
        return Logger.tagWithPrefix(name);
    }

    /** Encodes cues that last duration microseconds into a sample's bytes (media3's cue encoder). */
    public static byte[] encode(List cues, long duration) {
        return new CueEncoder().encode(cues, duration);
    }
}
