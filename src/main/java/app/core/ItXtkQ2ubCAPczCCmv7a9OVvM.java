/*
 * On its callback, signals the owner's HLhJckbhtmqFfRq and passes the owner to a static helper. It
 * then hands HLhJckbhtmqFfRq the "registryState" bundle taken from the owner's saved Bundle.
 */
package app.core;

import android.os.Bundle;

public final class ItXtkQ2ubCAPczCCmv7a9OVvM extends zv5UxdJLebAMDQrRKj3xzZm8P {
    public final k4BWPrE16qeC4ews3PBA63qAY4y CNgszdRYJt5id8JyAvJCfEG;

    public ItXtkQ2ubCAPczCCmv7a9OVvM(k4BWPrE16qeC4ews3PBA63qAY4y owner) {
        CNgszdRYJt5id8JyAvJCfEG = owner;
    }

    @Override
    public final void CNgszdRYJt5id8JyAvJCfEG() {
        k4BWPrE16qeC4ews3PBA63qAY4y owner = CNgszdRYJt5id8JyAvJCfEG;
        ((ueiIYH6hJHgJe) owner.HLhJckbhtmqFfRq.Y19PWWNQSqK9akFvNnpBMtSf6).CNgszdRYJt5id8JyAvJCfEG();
        AolQarrXzNrVEYAdUG9NE9Xw.zRpbCuZ5YaM(owner);
        Bundle bundle = owner.Y19PWWNQSqK9akFvNnpBMtSf6;
        // With no saved Bundle, null is passed on rather than skipping the call.
        Bundle registryState = bundle != null ? bundle.getBundle("registryState") : null; //$NON-NLS-1$
        owner.HLhJckbhtmqFfRq.fFMuvokX3eHgVFv(registryState);
    }
}
