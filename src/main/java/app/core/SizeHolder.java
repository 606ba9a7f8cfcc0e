package app.core;

/**
 * Where a widget's size callback writes the size it computed (ViewActionDispatcher 17 and its
 * default case): the height in pixels, kept within the widget's height limits.
 */
public final class SizeHolder {
    public int size;
    /** The size state whose packed size a shader is made for (TaskDispatcher4 25, a shader brush's span). */
    public ValueRef referent;
    /** What makes the shader for a packed size. */
    public ShaderSource kind;

    /** Makes a shader for a size packed as ColorCache packs it. */
    public interface ShaderSource {
        Object create(long packedSize);
    }
}
