/*
 * Evaluator whose only own behavior is a fixed string form, "<Head>".
 */
package app.core;

public final class HeadTag extends AnimationEvaluator {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
