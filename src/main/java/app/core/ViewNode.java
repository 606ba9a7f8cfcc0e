package app.core;

/** A node that a view-state controller shows, with the animation that evaluates it (ViewStateController). */
public class ViewNode {
    public final AnimationEvaluator evaluator;

    public ViewNode(AnimationEvaluator evaluator) {
        this.evaluator = evaluator;
    }
}
