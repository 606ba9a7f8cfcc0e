package app.core;

/** Makes the container key of a class (ClassLookup's key under the name ContentHeaderViewHolder uses). */
public final class ClassKeys {
    public static ClassKey of(Class type) {
        return new ClassKey(ClassLookup.of(type));
    }
}
