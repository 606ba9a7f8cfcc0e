/*
 * A coroutine body that does one of three background jobs, chosen by state and fixed at
 * construction. State 0 deletes database rows older than fixed cutoffs measured back from now.
 * State 1 reads a list from a batch DAO for now, and any other state schedules the scheduler's own
 * key at now. compute is the entry point: it asks create for a fresh instance bound to the given
 * completion and runs that instance's invokeSuspend once with the unit value. create copies state,
 * now and source for states 0 and 1; the other state takes the receiver as its source.
 */
package app.core;

import android.database.SQLException;

import app.core.Iggxu3NMIiEWlZaeE;
import app.core.SuspendLambda;
import app.core.Preconditions;
import app.core.AppCoroutineScope;
import app.core.SuspendFunction1;
import app.core.DbUtil;
import dralalio.launcher.savesystem.Database;

import java.util.List;

public final class ExpiredDataCleanup extends SuspendLambda implements SuspendFunction1 {
    /**
     * Selects the branch in invokeSuspend, create and compute alike. The two-argument constructor
     * fixes it at 2.
     */
    public final int state;
    /**
     * Cast per state: a DatabaseOwner for 0, a NotificationState for 1, a SchedulerScope
     * otherwise.
     */
    public Object source;
    /**
     * Reference time in milliseconds, fixed at construction. Every cutoff and the scheduled time
     * come from it.
     */
    public final long now;

    public ExpiredDataCleanup(int state, long now, Continuation2 completion, Object source) {
        super(2, completion);
        this.state = state;
        this.source = source;
        this.now = now;
    }

    /**
     * Leaves source null. create later sets it to the receiver.
     */
    public ExpiredDataCleanup(long now, Continuation2 completion) {
        // Used by create for the default state and in place of an existing instance.
        super(2, completion);
        this.state = 2;
        this.now = now;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int state = this.state;
        boolean yes = true;
        long now = this.now;
        switch (state) {
            case 0: {
                // Each branch first calls throwIfFailed on the value the body was resumed with.
                Preconditions.throwIfFailed(result);
                Database database = ((DatabaseOwner) source).database;
                Boolean outcome;
                try {
                    // Retention windows: 365, 90 and 457 days in milliseconds
                    DbUtil.performBlocking(database.getDao08().dao, false, true, new CutoffQuery(13, now - 31536000000L));
                    // The batch DAO deletes with its own BatchQuery, built from the 90-day cutoff.
                    BatchDatabase batch = database.batchDatabase();
                    DbUtil.performBlocking(batch.dao, false, true, new BatchQuery(batch, now - 7776000000L));
                    // One 457-day cutoff is shared by the three CutoffQuery deletions below. The
                    // closing DatabaseTask 27 runs on the same DAO as the third of them and takes
                    // no cutoff.
                    long cutoff = now - 39484800000L;
                    DbUtil.performBlocking(database.getDao03().dao, false, true, new CutoffQuery(0, cutoff));
                    DbUtil.performBlocking(database.getDao11().dao, false, true, new CutoffQuery(9, cutoff));
                    DbUtil.performBlocking(database.getDao12().dao, false, true, new CutoffQuery(2, cutoff));
                    DbUtil.performBlocking(database.getDao12().dao, false, true, new DatabaseTask(27));
                    outcome = Boolean.TRUE;
                } catch (SQLException e) {
                    ErrorReporter3.report(e);
                    outcome = null;
                }
                return outcome == null ? false : yes;
            }
            case 1: {
                Preconditions.throwIfFailed(result);
                BatchDatabase batch = ((NotificationState) source).settings.getDao02();
                // The list is built by the DAO and returned as is. Unlike the deletions above,
                // this call passes true as its second flag.
                return (List) DbUtil.performBlocking(batch.dao, true, true, new BatchQuery(now, batch));
            }
            default: {
                Preconditions.throwIfFailed(result);
                Scheduler owner = ((SchedulerScope) source).scheduler;
                // Uses the scheduler's own key, the time now and mode 1, then returns the unit
                // value.
                owner.schedule(owner.key, now, 1);
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            }
        }
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object receiver) {
        switch (state) {
            case 0: {
                // States 0 and 1 ignore the receiver and copy the captured source. The instance
                // that compute is called on must therefore already hold it.
                DatabaseOwner owner = (DatabaseOwner) source;
                return new ExpiredDataCleanup(0, now, completion, owner);
            }
            case 1: {
                NotificationState notificationState = (NotificationState) source;
                return new ExpiredDataCleanup(1, now, completion, notificationState);
            }
            default: {
                // The copy's source is the receiver, which is where the default branch of
                // invokeSuspend reads its SchedulerScope.
                ExpiredDataCleanup copy = new ExpiredDataCleanup(now, completion);
                copy.source = receiver;
                return copy;
            }
        }
    }

    @Override
    public final Object compute(Object receiver, Object completion) {
        int i = state;
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        switch (i) {
            case 0: {
                AppCoroutineScope scope = (AppCoroutineScope) receiver;
                return ((ExpiredDataCleanup) create((Continuation2) completion, scope)).invokeSuspend(unit);
            }
            case 1: {
                AppCoroutineScope scope = (AppCoroutineScope) receiver;
                return ((ExpiredDataCleanup) create((Continuation2) completion, scope)).invokeSuspend(unit);
            }
            // The default state drops the result of invokeSuspend and returns the unit value
            // itself. States 0 and 1 pass on their branch result, a Boolean or a List.
            default: {
                SchedulerScope scope = (SchedulerScope) receiver;
                ((ExpiredDataCleanup) create((Continuation2) completion, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }
}
