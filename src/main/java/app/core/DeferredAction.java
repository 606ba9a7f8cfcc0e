/*
 * A stored call whose opCode chooses one of six branches in invoke, with first, second and index
 * holding that branch's operands. Ops 0 to 4 expect a ComposerAdapter and an Integer and forward
 * to a helper with a mask from CalendarUtils.toMask. Any other opCode, such as the 5 set by the
 * three-argument constructor, writes a width into a DimensionHolder.
 */
package app.core;

import java.util.List;

public final class DeferredAction implements ContinuationInterface {
    public final int opCode;
    public final Object first;
    public final Object second;
    public final int index;

    /**
     * opCode decides how invoke casts first and second, so the objects given here must match that
     * branch's expected types.
     */
    public DeferredAction(int index, int opCode, Object first, Object second) {
        this.opCode = opCode;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    public DeferredAction(BubbleDataSource bubbleDataSource, int secretCommandMask, SecretCommandHelper secretCommandHelper) {
        this.opCode = 5;
        this.first = bubbleDataSource;
        this.index = secretCommandMask;
        this.second = secretCommandHelper;
    }

    /**
     * Builds op 1, with the key string in first and the config in second.
     */
    public DeferredAction(String str, SlotConfig slotConfig, int i, int index) {
        this(index, 1, str, slotConfig);
    }

    /**
     * Builds op 4. The config goes into first and the list into second, the reverse of the
     * argument order.
     */
    public DeferredAction(List list, SlotConfig slotConfig, int index) {
        this(index, 4, slotConfig, list);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int opCode = this.opCode;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        int slot = this.index;
        Object first = this.first;
        switch (opCode) {
            case 0: {
                ActionTarget target = (ActionTarget) first;
                List items = (List) second;
                ComposerAdapter scope = (ComposerAdapter) arg1;
                ((Integer) arg2).intValue();
                // Ops 0, 3 and 4 set the low bit before converting. Op 2 sets it after conversion,
                // and op 1 passes toMask(1) and the index separately.
                ActionRunner.run(target, items, scope, CalendarUtils.toMask(slot | 1));
                return unit;
            }

            case 1: {
                String key = (String) first;
                SlotConfig config = (SlotConfig) second;
                ComposerAdapter scope = (ComposerAdapter) arg1;
                ((Integer) arg2).getClass();
                DbUtil.query(key, config, scope, CalendarUtils.toMask(1), slot);
                return unit;
            }

            case 2: {
                Persister persister = (Persister) first;
                ComposerAdapter scope = (ComposerAdapter) arg1;
                ((Integer) arg2).getClass();
                persister.save(second, scope, CalendarUtils.toMask(slot) | 1);
                return unit;
            }

            case 3: {
                SlotDescriptor[] descriptors = (SlotDescriptor[]) first;
                ContinuationInterface continuation = (ContinuationInterface) second;
                ComposerAdapter scope = (ComposerAdapter) arg1;
                ((Integer) arg2).getClass();
                BindingModuleInstaller.install(descriptors, continuation, scope, CalendarUtils.toMask(1 | slot));
                return unit;
            }

            case 4: {
                List binderList = (List) second;
                SlotConfig config = (SlotConfig) first;
                ComposerAdapter scope = (ComposerAdapter) arg1;
                ((Integer) arg2).getClass();
                BinderUtil.bind(binderList, config, scope, CalendarUtils.toMask(slot | 1));
                return unit;
            }

            default: {
                BubbleDataSource bubbleDataSource = (BubbleDataSource) first;
                SecretCommandHelper helper = (SecretCommandHelper) second;
                ClockTextParams params = (ClockTextParams) arg1;
                ((DimensionHolder) arg2).value = CoordinateUtil.pxToDp((DurationMath.scaleDuration(slot, ((WidgetHostManager) bubbleDataSource).getWidgetInfo(params).minWidth)) / helper.homeActivity.getResources().getDisplayMetrics().density);
                return unit;
            }
        }
    }
}
