/*
 * Builds a GenerationalId from a stored work description's id and generation.
 */
package app.core;

/** Helpers over work descriptions. */
public final class WorkSpecs {
    private WorkSpecs() {
    }

    public static GenerationalId generationalId(WorkSpecRecord workSpec) {
        return new GenerationalId(workSpec.id, workSpec.generation);
    }
}
