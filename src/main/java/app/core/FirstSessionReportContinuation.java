/*
 * Resumes the first-session report worker: it stores the value it is resumed with, sets the sign
 * bit of label, and calls doWork again with itself.
 */
package app.core;

import dralalio.launcher.analytics.singular.SingularFirstSessionReportWorker;

public final class FirstSessionReportContinuation extends ResolvableSource {
	public final SingularFirstSessionReportWorker worker;
	public Object result;
	public int label;

	public FirstSessionReportContinuation(SingularFirstSessionReportWorker worker, ResolvableSource continuation) {
		super(continuation);
		this.worker = worker;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		return worker.doWork(this);
	}
}
