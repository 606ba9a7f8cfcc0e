/*
 * invokeSuspend stores the resumed value in result, sets the sign bit of label, and re-enters
 * UsageReportUploadWorker.doWork with this same object, which carries that state across
 * suspensions.
 */
package app.core;

import dralalio.launcher.usage.report.UsageReportUploadWorker;

public final class UploadContinuation extends ResolvableSource {
    public Object result;
    public int label;
    public final UsageReportUploadWorker worker;

    public UploadContinuation(UsageReportUploadWorker usageReportUploadWorker, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.worker = usageReportUploadWorker;
    }

    @Override // app.core.ResolvableSource
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
