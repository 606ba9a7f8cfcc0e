/*
 * Continuation frame for the session report worker. invokeSuspend saves the resumed value in
 * result, sets the top bit of label, then calls sendSessionReport again with this frame and
 * returns whatever that call returns.
 */
package app.core;

import dralalio.launcher.analytics.singular.SingularSessionReportWorker;

public final class SessionReportContinuation extends ResolvableSource {
    public Object result;
    public int label;
    public final SingularSessionReportWorker worker;

    public SessionReportContinuation(SingularSessionReportWorker singularSessionReportWorker, ResolvableSource continuation) {
        super(continuation);
        this.worker = singularSessionReportWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return worker.sendSessionReport(this);
    }
}
