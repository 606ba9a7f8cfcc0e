package app.core;

/** Whether what a feature needs (a permission) is missing (ShareTarget.getRequirementRegistry). */
public interface RequirementState {
    boolean isUnmet();
}
