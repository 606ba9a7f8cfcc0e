package app.core;

/** Something known by a string id; a shape option (CutoutShape) also names its filter. */
public interface CallContext {

    String getId();

    /** The filter of a shape option; other things known by an id have none. */
    default Filter getShape() {
        return null;
    }
}
