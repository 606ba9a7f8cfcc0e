/*
 * Static helpers for a scheduler: defaultSpec returns a fixed TransitionSpec(3, 8). replace and
 * update cast the scheduler to WorkScheduler and enqueue unique work, one-time with REPLACE or
 * periodic with UPDATE.
 */
package app.core;

public interface TransitionSpecs {
	static TransitionSpec defaultSpec(TransitionSpecs scheduler) {
		return new TransitionSpec(3, 8);
	}
	
	static Object replace(TransitionSpecs scheduler, WorkName workName, OneTimeWorkRequest oneTimeWorkRequest, ResolvableSource resolvableSource) {
		return ((WorkScheduler)scheduler).enqueueUniqueOneTimeWork(workName, oneTimeWorkRequest, ExistingPolicy.REPLACE, resolvableSource);
	}
	
	static Object update(TransitionSpecs scheduler, WorkName workName, UniqueWorkRequest uniqueWorkRequest, ResolvableSource resolvableSource) {
		return ((WorkScheduler)scheduler).enqueueUniquePeriodicWork(workName, uniqueWorkRequest, ExistingPeriodicPolicy.UPDATE, resolvableSource);
	}
}
