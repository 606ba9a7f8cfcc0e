/*
 * Reacts to a Status for a pending result in one of two ways, fixed by the constructor. Kind 0
 * removes the pending result from the registry's map. The other kind sets an error on the sink,
 * or, when the status allows it, polls for the result without waiting, takes its state under the
 * result's lock, marks it consumed and passes the converted state to the sink.
 */
package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class PendingCallback {
    public final int kind;
    /**
     * Holds the ClientRegistry for kind 0 and the CompletionSink for kind 1, and onResult casts it
     * according to kind.
     */
    public final Object BroadcastContext;
    public final BasePendingResult pendingResult;
    public final ResultConverter converter;

    /**
     * converter is left null because the kind 0 path never reads it.
     */
    public PendingCallback(ClientRegistry registry, BasePendingResult pendingResult) {
        kind = 0;
        BroadcastContext = registry;
        this.pendingResult = pendingResult;
        this.converter = null;
    }

    public PendingCallback(BasePendingResult pendingResult, CompletionSink sink, ResultConverter converter) {
        kind = 1;
        this.pendingResult = pendingResult;
        BroadcastContext = sink;
        this.converter = converter;
    }

    // Kind 0 unregisters the pending result; any other kind completes the sink from the status.
    public final void onResult(Status status) {
        switch (this.kind) {
            default: 
                // A status whose hB9augY62Ygx2T6Tu9yeBa8h5Fu is zero or less takes the result
                // path, and any greater value becomes an exception passed to setError.
                if (status.hB9augY62Ygx2T6Tu9yeBa8h5Fu <= 0) {
                    BasePendingResult basePendingResult = this.pendingResult;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    Checks.checkState("Result has already been consumed.", !basePendingResult.Oq59MTN8lnOoRqZas422GYWswx);
                    try {
                        // With a zero timeout await only polls, so if it returns false,
                        // TuIawITUXNv0CXZW6s2O1C4qTzYI is called at once with
                        // Status.EcA7wqczUsvCrsIfmHFHjM instead of blocking.
                        if (!basePendingResult.dtchK4BRTTa1XErn.await(0L, timeUnit)) {
                            basePendingResult.TuIawITUXNv0CXZW6s2O1C4qTzYI(Status.EcA7wqczUsvCrsIfmHFHjM);
                        }
                    }
                    catch (InterruptedException interruptedException) {
                        // An interrupt during the poll reports Status.syOcoCEpmAcya5ESE through
                        // the same call.
                        basePendingResult.TuIawITUXNv0CXZW6s2O1C4qTzYI(Status.syOcoCEpmAcya5ESE);
                    }
                    Checks.checkState("Result is not ready.", basePendingResult.UJxApQhGTDhAVccm1OJKOzksr736());
                    PendingResultState pendingResultState;
                    // Repeats both checks under the lock, then takes the state, clears it and sets
                    // the consumed flag together, so a second caller fails the "Result has already
                    // been consumed." check.
                    synchronized (basePendingResult.CNgszdRYJt5id8JyAvJCfEG) {
                        Checks.checkState("Result has already been consumed.", !basePendingResult.Oq59MTN8lnOoRqZas422GYWswx);
                        Checks.checkState("Result is not ready.", basePendingResult.UJxApQhGTDhAVccm1OJKOzksr736());
                        pendingResultState = basePendingResult.VdyAwqWYRK8ooxm1jFz22gYyt;
                        basePendingResult.VdyAwqWYRK8ooxm1jFz22gYyt = null;
                        basePendingResult.Oq59MTN8lnOoRqZas422GYWswx = true;
                    }
                    // Clears the reference in one step, releasing the tracker if one was held;
                    // either way the sink gets the converted result.
                    if (basePendingResult.UJxApQhGTDhAVccm1OJKOzksr736.getAndSet(null) == null) {
                        Checks.checkNotNull(pendingResultState);
                        ((CompletionSink) this.BroadcastContext).setResult(this.converter.convert(pendingResultState));
                    } else {
                        ResultTracker.release();
                        Checks.checkNotNull(pendingResultState);
                        ((CompletionSink) this.BroadcastContext).setResult(this.converter.convert(pendingResultState));
                    }
                    return;
                }
                ((CompletionSink) this.BroadcastContext).setError(StatusErrors.toException(status));
                return;
            // Kind 0 falls out of the switch to the map removal below, and Map.remove leaves the
            // map unchanged if the result is not in it.
            case 0: 
        }
        ((Map) ((ClientRegistry) this.BroadcastContext).pendingResults).remove(this.pendingResult);
    }
}
