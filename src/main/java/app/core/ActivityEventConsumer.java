/*
 * Routes each accepted value by the kind fixed at construction: kinds 0 and 1 call
 * noteStateNotSaved on the HostActivity target's controller, and any other kind hands the value to
 * a NotificationsRecord target as a RecordUpdate.
 */
package app.core;

import android.content.Intent;
import android.content.res.Configuration;

public final class ActivityEventConsumer implements Consumer2 {
    public final int kind;
    public final Object target;

    public ActivityEventConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.core.Consumer2
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                HostActivity activity = (HostActivity) this.target;
                Configuration configuration = (Configuration) obj;
                activity.controller.noteStateNotSaved();
                return;
            case 1:
                HostActivity activity2 = (HostActivity) this.target;
                Intent intent = (Intent) obj;
                activity2.controller.noteStateNotSaved();
                return;
            // Every kind besides 0 and 1, negatives included, reaches this branch, so target must
            // then be a NotificationsRecord.
            default:
                ((NotificationsRecord) this.target).applyUpdate((RecordUpdate) obj);
                return;
        }
    }
}
