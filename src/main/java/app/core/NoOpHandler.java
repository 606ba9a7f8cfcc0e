/*
 * A shared NavigationBinding whose bind ignores every argument except sink, which it finishes
 * immediately.
 */
package app.core;

public final class NoOpHandler extends NavigationBinding {
    public static final NoOpHandler INSTANCE = new NoOpHandler(0, 0, 3);

    public NoOpHandler(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void bind(NavRoute owner, Visitor currentIcons, NavTarget sink, SyncContext preferLocalForUnsynced, GroupSource lifecycleScope) {
        sink.finish();
    }
}
