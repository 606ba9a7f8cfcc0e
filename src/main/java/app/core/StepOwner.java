package app.core;

/**
 * What StepContinuation resumes: a suspending step that computes from a search screen and an item bundle. No file
 * shows its body or a class that has it, so it stays a type (StepContinuation re-enters compute with itself).
 */
public interface StepOwner {
    Object compute(SearchScreen caller, ItemBundle result, Continuation2 continuation);
}
