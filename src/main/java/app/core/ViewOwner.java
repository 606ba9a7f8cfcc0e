package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The owner of a view-state node: the scope that ViewStateController hands on to its updater (ResultKey).
 * As the owner of a permission prompt (ViewEventListener; ContactsSearch is one) it keeps whether the prompt
 * was answered, what is told then, and the scope that the work after the prompt runs in.
 */
public class ViewOwner implements ViewScope {
    public boolean promptState;
    public PromptHolder holder;
    public CoroutineScope scope;
}
