/*
 * Pairs a TreeNode2 key with a ValueHolder value in final fields that only the constructor sets.
 */
package app.core;

public final class ValuePair2 {

    public final ValueHolder value;
    public final TreeNode2 key;

    public ValuePair2(TreeNode2 key, ValueHolder value) {
        this.key = key;
        this.value = value;
    }
}
