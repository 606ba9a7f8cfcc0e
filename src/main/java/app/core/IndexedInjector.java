/*
 * An ActionHandler whose fixed index picks which classes are appended to a ProviderBinding's
 * handler collection. Apply casts its argument to ProviderBinding, looks up one or two classes
 * through ClassLookup, and writes the result of CollectionsHelper.withAdded back into
 * request.handler. Every branch returns the same shared constant, so callers learn nothing from
 * the return value and the work happens only through the mutation of the binding. Because the
 * index is final, one instance performs the same addition on every call.
 */
package app.core;

import app.core.Iggxu3NMIiEWlZaeE;

public final class IndexedInjector
        implements ActionHandler
{
    /**
     * Selects the branch in apply: values 0 to 28 each map to their own class, and any other
     * value, such as 29 or -1, maps to Callbacks.
     */
    public final int index;


    /**
     * The index is not range-checked here; an out-of-range value simply takes the default branch
     * later.
     */
    public IndexedInjector(
            final int index)
    {
        this.index = index;
    }


    // Each index adds one more class to the request's handler.
    @Override
    public final Object apply(final Object object)
    {
        // For example, an instance built with index 5 appends EventDispatcher2 each time apply
        // runs, and one built with 40 appends Callbacks.
        final int index = this.index;

        // The same constant is returned from every branch, so it acts only as a completion marker.
        final Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        // The cast runs before the switch, so an argument that is not a ProviderBinding fails with
        // ClassCastException whatever the index; a null argument passes the cast but fails when
        // its handler field is read.
        final ProviderBinding request = (ProviderBinding) object;

        // No branch falls through; each ends in a return, so exactly one case runs per call.
        switch (index)
        {

            case 0:
                // The field is overwritten with whatever withAdded returns, so the binding holds
                // the new collection afterwards; ClassLookup.lookup is called again on every
                // apply, as nothing is cached here.
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(ActivityIconSource.class));
                // Calling apply twice on the same binding calls withAdded twice with the same
                // class; how repeats are treated depends on withAdded.
                return unit;


            case 1:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(ServiceEntry.class));
                return unit;


            case 2:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(AppListProvider.class));
                return unit;


            case 3:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(BubbleDataSource.class));
                return unit;


            case 4:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(StyleDefaults.class));
                return unit;


            case 5:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(EventDispatcher2.class));
                return unit;


            case 6:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(ThemeEditor.class));
                return unit;


            case 7:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(ComponentEntry.class));
                return unit;


            case 8:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(DataSource.class));
                return unit;


            case 9:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(PackLoader.class));
                return unit;


            case 10:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(Subscribable.class));
                return unit;


            case 11:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(MarkerType.class));
                return unit;


            case 12:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(ResourceHelper.class));
                return unit;


            case 13:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(ModuleEntry.class));
                return unit;


            case 14:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(StateHolder.class));
                return unit;


            case 15:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(UsageEventListener.class));
                return unit;


            case 16:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(FeatureEntry.class));
                return unit;


            case 17:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(ScreenEntry.class));
                return unit;


            case 18:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(StoreEntry.class));
                return unit;


            // Index 19 is the only branch that appends two classes; PrimaryEntry goes in first.
            case 19:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(PrimaryEntry.class));
                // The second call starts from the collection produced by the first, so Marker3 is
                // added after PrimaryEntry.
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(Marker3.class));
                return unit;


            case 20:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(Constants2.class));
                return unit;


            case 21:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(RepositoryEntry.class));
                return unit;


            case 22:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(ControllerEntry.class));
                return unit;


            case 23:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(LauncherSettings.class));
                return unit;


            case 24:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(IconBadging.class));
                return unit;


            case 25:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(Marker5.class));
                return unit;


            case 26:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(Stub.class));
                return unit;


            case 27:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(WorkerEntry.class));
                return unit;


            case 28:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(BackgroundTasks.class));
                return unit;


            // Reached for any index outside 0 to 28, including negative values.
            default:
                request.handler = CollectionsHelper.withAdded(
                        request.handler,
                        ClassLookup.lookup(Callbacks.class));
                return unit;
        }
    }
}
