/*
 * Singleton Filter with the id "accept_terms". Its step list is a fixed single-element list
 * holding only AcceptTermsEntry.INSTANCE.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class AcceptTermsStep implements Filter {
    public static final AcceptTermsStep INSTANCE = new AcceptTermsStep();
    public static final List steps = Collections.singletonList(AcceptTermsEntry.INSTANCE);

    @Override // app.core.Filter
    public final List getSteps() {
        return steps;
    }

    @Override // app.core.Filter
    public final String getId() {
        return "accept_terms";
    }
}
