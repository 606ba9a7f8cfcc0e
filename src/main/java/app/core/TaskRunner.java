package app.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import androidx.work.Worker;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import dralalio.launcher.theming.ThemeHost;
import dralalio.launcher.ui.HomeActivity;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Task runner for different types of operations.
 * 0 - Cleanup ListenerHolder
 * 1 - Get LongBox from IntPair
 * 2 - Cleanup CallbackHolder
 * 3 - Get wallpapers directory
 * 4 - Handle search text
 * 5 - Get snapshot
 * 6 - Get instance
 * 7 - Get telephony manager
 * 8 - Pack triple into BigInteger
 * 9 - Get power manager
 * 10 - Resume continuation
 * 11 - Get scheduler
 * 12 - Cancel pending jobs and clean up work
 * other - Delegate to the worker
 */
public final class TaskRunner implements ResultSupplier {
    /**
     * type picks the branch in run, and data must be the class that branch casts to, or run throws
     * ClassCastException.
     */
    public final int type;
    public final Object data;

    /**
     * Runs block for node now (ViewStateController reads its state this way); this node layer keeps no record of the
     * reads, so nothing runs it again when they change.
     */
    public static Object launch(AnimationEvaluator node, Computation block) {
        return block.compute();
    }

    public TaskRunner(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final Object run() {
        switch (type) {
            case 0:
                // Cleanup ListenerHolder
                ListenerHolder holder = (ListenerHolder) data;
                holder.listener = null;
                AppLinkUtils.unregister(holder);
                SplineUtils.detach(holder);
                ViewScopes.cancel(holder);
                return Boolean.TRUE;

            case 1:
                // Get LongBox from IntPair
                IntPair pair = (IntPair) data;
                // The first int is the high half. Masking the second keeps its sign bits out of
                // the upper half: first=1, second=-1 gives
                // 0x1FFFFFFFF, not -1.
                long value = ((long) pair.first << 32) | ((long) pair.second & 0xFFFFFFFFL);
                return new LongBox(value);

            case 2:
                // Cleanup CallbackHolder
                CallbackHolder callbackHolder = (CallbackHolder) data;
                callbackHolder.callback = null;
                AppLinkUtils.unregister(callbackHolder);
                SplineUtils.detach(callbackHolder);
                ViewScopes.cancel(callbackHolder);
                return Boolean.TRUE;

            case 3:
                // Get wallpapers directory
                ThemeHost pb = (ThemeHost) data;
                return new File(pb.context.getFilesDir(), "wallpapers");

            case 4:
                // Handle search text: run a "/" command, else hand the tile grid controller to the search screen
                ActivityTask activityTask = (ActivityTask) data;
                Unit u = Unit.INSTANCE;
                CharSequence source = activityTask.source;
                HomeActivity activity = activityTask.activity;
                String text = StringUtils.normalize(source);
                SearchScreen searchScreen = activityTask.searchScreen;
                // Text typed while any other screen is current is ignored.
                if (searchScreen.getCurrentScreen() != ScreenType.SEARCH) return u;

                // A lone "/" still reaches the parser with an empty command. If parsing yields
                // null, the text falls through to the grid focus below.
                if (text.length() > 0 && text.charAt(0) == '/') {
                    String command = text.substring(1);
                    SecretCommandCompanion companion = SecretCommandWithParameters.Companion;
                    AccountProvider accountProvider = activityTask.accountProvider;
                    companion.getClass();
                    SecretCommandWithParameters parsed = SecretCommandCompanion.parse(command, accountProvider);
                    if (parsed != null) {
                        // The parsed command runs in the activity's coroutine scope rather than on
                        // this call.
                        CoroutineLauncher.launch(ActivityScopesKt.scopeFor(activity), null, 0, new CaptureLambda(activityTask, parsed, null, 9), 3);
                        return u;
                    }
                }

                TileGridController gridController = activity.tileGridController;
                searchScreen.focusItemAt(gridController != null ? gridController : null, 1);
                return u;

            case 5:
                // Get snapshot
                Context context = ((UpdateController) data).context;
                ProxyHolder singleton;
                // Locking on the class makes concurrent first calls build only one ProxyHolder.
                synchronized (AnimationProperty.class) {
                    if (AnimationProperty.instance == null) {
                        // The application context is preferred because the singleton outlives any
                        // caller, and the given context is the fallback when it is null.
                        Context applicationContext = context.getApplicationContext();
                        AppHolder appHolder = new AppHolder(applicationContext != null ? applicationContext : context);
                        AnimationProperty.instance = new ProxyHolder(appHolder);
                    }
                    singleton = AnimationProperty.instance;
                }
                return (CueSnapshot) ((Snapshotable) singleton.target).snapshot();

            case 6:
                // Get instance
                ManagerHost managerHost = (ManagerHost) data;
                Object obj = managerHost.manager.get();
                return obj;

            case 7:
                // Get telephony manager
                CountryDetector countryDetector = (CountryDetector) data;
                Object manager = WidgetUtils.getSystemServiceTraced(countryDetector.context, TelephonyManager.class);
                return (TelephonyManager) manager;

            case 8:
                // Pack triple into BigInteger
                IdTriple triple = (IdTriple) data;
                // high ends up shifted 64 bits and mid 32 bits: high=1, mid=2, low=3 gives 2^64 +
                // 2*2^32 + 3.
                return BigInteger.valueOf(triple.high).shiftLeft(32)
                        .or(BigInteger.valueOf(triple.mid)).shiftLeft(32)
                        .or(BigInteger.valueOf(triple.low));

            case 9:
                // Get power manager
                WeatherManager weatherManager = (WeatherManager) data;
                Object systemService = WidgetUtils.getSystemServiceTraced(weatherManager.context, PowerManager.class);
                PowerManager requiredService = null;
                if (systemService != null) {
                    requiredService = (PowerManager) systemService;
                } else {
                    Preconditions.requireNonNull("Required value was null.");
                }
                return requiredService;

            case 10:
                // Resume continuation
                ContinuationRunnable runnable = (ContinuationRunnable) data;
                CoroutineHelper.resume(runnable);
                return Unit.INSTANCE;

            case 11:
                // Get scheduler
                WorkScheduler workScheduler = (WorkScheduler) data;
                WorkManagerImpl scheduler = WorkManagerImpl.getInstance(workScheduler.context);
                return scheduler;

            case 12:
                // Cancel pending jobs and clean up work
                WorkManagerImpl cleanupRef = (WorkManagerImpl) data;
                WorkDatabase database = cleanupRef.getWorkDatabase();
                Context cleanupContext = cleanupRef.getApplicationContext();
                int jobSchedulerId = JobSchedulerHelper.jobIdOffset;
                // Notifications are cleared only on API 34 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    NotificationHelper.from(cleanupContext).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) cleanupContext.getSystemService("jobscheduler");
                ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(cleanupContext, jobScheduler);

                // A null or empty list skips cancelling. Otherwise every listed job is cancelled
                // by its id.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    Iterator jobsIterator = pendingJobs.iterator();
                    while (jobsIterator.hasNext()) {
                        JobInfo jobInfo = (JobInfo) jobsIterator.next();
                        int id = jobInfo.getId();
                        JobSchedulerHelper.cancelJob(jobScheduler, id);
                    }
                }

                database.workSpecDao().resetScheduledState();
                Schedulers.schedule(cleanupRef.getConfiguration(), database, cleanupRef.getSchedulers());
                return Unit.INSTANCE;

            // Any type outside 0 to 12 treats data as a Worker.
            default:
                // Delegate to the worker
                return ((Worker) data).doWork();
        }
    }
}
