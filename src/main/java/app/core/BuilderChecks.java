package app.core;

/** Checks on the builders that array serializers decode into. */
public final class BuilderChecks {
    private BuilderChecks() {
    }

    /** Makes room for one more element at the builder's current length. */
    public static void checkCapacity(CharBufferBase builder) {
        builder.ensureCapacity(builder.length() + 1);
    }
}
