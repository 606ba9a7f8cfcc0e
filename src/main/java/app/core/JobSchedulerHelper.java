package app.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.ArrayList;
import java.util.List;

/** The jobs that WorkManager scheduled through the platform job scheduler for this app. */
public final class JobSchedulerHelper {
    /** The first platform job id that the app's work uses. */
    public static final int jobIdOffset = 0;

    private JobSchedulerHelper() {
    }

    /** Pending jobs run by WorkManager's job service, or null when the scheduler cannot list them. */
    public static ArrayList getPendingJobs(Context context, JobScheduler jobScheduler) {
        List<JobInfo> all;
        try {
            all = jobScheduler.getAllPendingJobs();
        } catch (Throwable e) {
            Log.e("JobSchedulerHelper", "getAllPendingJobs() is not reliable on this device.", e);
            return null;
        }
        if (all == null) {
            return null;
        }
        ComponentName service = new ComponentName(context, SystemJobService.class);
        ArrayList<JobInfo> jobs = new ArrayList<>(all.size());
        for (JobInfo job : all) {
            if (service.equals(job.getService())) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    /** Cancels the job; a scheduler that throws only has the failure logged. */
    public static void cancelJob(JobScheduler jobScheduler, int id) {
        try {
            jobScheduler.cancel(id);
        } catch (Throwable e) {
            Log.e("JobSchedulerHelper", "Exception while trying to cancel job " + id, e);
        }
    }
}
