package app.core;

/** The one work status mapper. */
public final class WorkStatusMappers {
    public static final WorkStatusMapper mapper = new WorkStatusMapper();

    private WorkStatusMappers() {
    }
}
