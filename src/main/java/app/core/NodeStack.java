package app.core;

import java.util.Arrays;

/** The nodes still to visit in a walk of a node chain, last in first out (BundleFactory.pop takes the last). */
public final class NodeStack {
    public AnimationEvaluator[] content;
    public int size;

    public NodeStack(AnimationEvaluator[] content) {
        this.content = content;
    }

    public void add(AnimationEvaluator node) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = node;
    }
}
