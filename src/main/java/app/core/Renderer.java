package app.core;

import java.util.LinkedHashMap;

/**
 * The scope a layout places its measured elements in (as Compose's placement scope): each placed
 * element with its x and y, in the order they were placed (DispatchTask 1 centres a column's elements).
 */
public class Renderer {
    public final LinkedHashMap<Spec, int[]> placements = new LinkedHashMap<>();

    public static void place(Renderer renderer, Spec spec, int x, int y) {
        renderer.placements.put(spec, new int[]{x, y});
    }

    /** Places spec at a packed offset (PackedOffset: x in the high 32 bits, y low). */
    public static void place(Renderer renderer, Spec spec, long offset) {
        place(renderer, spec, (int) (offset >> 32), (int) offset);
    }
}
