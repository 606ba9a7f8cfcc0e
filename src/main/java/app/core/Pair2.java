/*
 * Immutable pair of a HomeWidgetController and a ThemeTarget, set once in the constructor without
 * null checks.
 */
package app.core;

public final class Pair2 {

    public final HomeWidgetController first;


    public final ThemeTarget second;

    public Pair2(HomeWidgetController HomeFeedbackManager, ThemeTarget ThemeViewHolder) {
        this.first = HomeFeedbackManager;
        this.second = ThemeViewHolder;
    }
}
