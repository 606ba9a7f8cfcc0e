/*
 * Adapts one of several referenced functions to a two-argument call. The function is chosen by the
 * kind index fixed at construction, and the stored receiver is the object it acts on. Kind 0 and
 * any kind not matched below ask an action handler to handle a context. Kind 1 reacts to a change
 * in the enabled state between two snapshots. Kind 2 computes an element flag from a serial
 * descriptor. Kinds 3 and 4 resolve through a database.
 */
package app.core;

import android.content.Context;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class FunctionReferenceAdapter extends FunctionAdapterBase implements TwoArgFunction {
    // Selects which referenced function this adapter calls.
    public final int kind;

    /**
     * The first seven arguments pass unchanged to the base class, which keeps the receiver used by
     * invoke; the last one becomes kind.
     */
    public FunctionReferenceAdapter(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.kind = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Each branch casts receiver to its own type, so the receiver given at construction must
        // match the kind, or a ClassCastException is thrown.
        Object obj3 = receiver;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                Continuation2 continuation2 = (Continuation2) obj2;
                return ((ActionHandler) obj3).handle(context);
            case 1:
                Snapshot snapshot = (Snapshot) obj;
                Snapshot snapshot2 = (Snapshot) obj2;
                ChangeHolder changeHolder = (ChangeHolder) obj3;
                // Nothing happens unless the holder is enabled and the enabled flag read from the
                // second snapshot differs from the first. For example, old false and new false
                // returns the unit value with no side effects.
                if (changeHolder.enabled) {
                    boolean isEnabled = snapshot2.isEnabled();
                    if (isEnabled != snapshot.isEnabled()) {
                        ChangeListener changeListener = changeHolder.listener;
                        if (changeListener != null) {
                            changeListener.onChanged(isEnabled);
                        }
                        // The same default priority is used by both the enabling and the disabling
                        // path.
                        Priority defaultPriority = Priorities.DEFAULT_PRIORITY;
                        if (isEnabled) {
                            CoroutineLauncher.launch(changeHolder.getTarget(), null, 0, new StartListeningTask(changeHolder, null, 10), 3);
                            SettingsHolder settingsHolder = new SettingsHolder();
                            // The work lambda can fill settingsHolder. A non-null value there
                            // cancels the callback and makes this call return null instead of the
                            // unit value, which skips the priority, unregister and pending steps
                            // below.
                            WorkRunner.runWork(changeHolder, new WorkLambda(10, settingsHolder, changeHolder));
                            if (settingsHolder.value != null) {
                                CallbackRunner.cancel();
                                return null;
                            }
                            OwnerHolder ownerHolder = changeHolder.owner;
                            // On enabling, priority is reapplied only when an owner exists, its
                            // state is enabled and the holder is still enabled after the work ran.
                            if (ownerHolder != null && ownerHolder.getState().enabled && changeHolder.enabled) {
                                SqlPlaceholders.applyPriority(changeHolder, defaultPriority);
                            }
                        } else if (changeHolder.enabled) {
                            SqlPlaceholders.applyPriority(changeHolder, defaultPriority);
                        }
                        // Reached on both enabling and disabling, unless the early return above
                        // was taken.
                        AppLinkUtils.unregister(changeHolder);
                        InteractionEmitter errorHandler2 = changeHolder.callback;
                        if (errorHandler2 != null) {
                            Pending pending = changeHolder.pending;
                            // On enabling, any old pending entry is wrapped and replaced first,
                            // then a fresh Pending is installed and kept, so at most one stays
                            // attached. On disabling, the old one is wrapped and cleared with no
                            // replacement.
                            if (isEnabled) {
                                if (pending != null) {
                                    changeHolder.replace(errorHandler2, new PendingWrapper(pending));
                                    changeHolder.pending = null;
                                }
                                Pending pending2 = new Pending();
                                changeHolder.replace(errorHandler2, pending2);
                                changeHolder.pending = pending2;
                            } else if (pending != null) {
                                changeHolder.replace(errorHandler2, new PendingWrapper(pending));
                                changeHolder.pending = null;
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 2:
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
                int intValue = ((Number) obj2).intValue();
                ElementHolder elementHolder = (ElementHolder) obj3;
                // getClass() throws a NullPointerException when the holder is null, before any
                // field is written.
                elementHolder.getClass();
                boolean z = false;
                // The flag is true only for an element that is required yet has a nullable
                // descriptor. An optional element, or a required non-nullable one, gives false.
                if (!serialDescriptor.isElementOptional(intValue) && serialDescriptor.getElementDescriptor(intValue).isNullable()) {
                    z = true;
                }
                elementHolder.optional = z;
                // The same flag is stored on the holder and returned boxed.
                return Boolean.valueOf(z);
            case 3:
                ActionHandler actionHandler = (ActionHandler) obj;
                return ContextHelper.resolve((Continuation2) obj2, actionHandler, (BaseDatabase) obj3);
            case 4:
                ActionHandler actionHandler2 = (ActionHandler) obj;
                return ContextHelper.resolve((Continuation2) obj2, actionHandler2, (BaseDatabase) obj3);
            default:
                Context context2 = (Context) obj;
                Continuation2 continuation22 = (Continuation2) obj2;
                return ((ActionHandler) obj3).handle(context2);
        }
    }
}
