package app.core;

/** How a node's animation evaluator runs: skipAnimation leaves its node unobserved (ViewStateController). */
public final class EvaluatorSpec {
    public boolean skipAnimation;
}
