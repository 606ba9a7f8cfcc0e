/*
 * Gathers the package name, version strings, distribution channel and current-process details into
 * a ConfigReport, and sets up at class load a strict encoder configuration that maps each report
 * type to its encoder. collectInfo reads the package info through the InfoSource's context and
 * finds the running-process entry whose pid matches this process. It then wraps the results in
 * ApplicationInfo and ConfigReport. Any throwable from these steps, checked or not, propagates
 * unchanged through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds the app and process report and holds the encoder configuration for its types.
 */
public final class AppInfo2 {

    public static ConfigReport collectInfo(InfoSource infoSource) {
        try {
            // prepare() is called before each group of reads from infoSource: the context here,
            // appSettings and the process lookup further down.
            infoSource.prepare();
            Context context = infoSource.context;
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // From API 28 (P) the long version code is used; older releases only have the int
            // versionCode field, and either way the number becomes its decimal string, e.g. 1042
            // gives "1042".
            String versionString = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? String.valueOf(packageInfo.getLongVersionCode())
                : String.valueOf(packageInfo.versionCode);
            infoSource.prepare();
            String channel = infoSource.appSettings.channel;
            String modelName = Build.MODEL;
            String osVersion = Build.VERSION.RELEASE;
            // versionName may be null, in which case the numeric version string is reported
            // instead.
            String appVersion = packageInfo.versionName != null ? packageInfo.versionName : versionString;
            String deviceBrand = Build.MANUFACTURER;
            infoSource.prepare();
            int mPid = android.os.Process.myPid();
            ArrayList runningProcesses = Analytics.getRunningProcesses(context);
            Iterator it = runningProcesses.iterator();
            ProcessInfo mProcessInfo = null;
            // Linear search for the entry whose pid equals this process's pid; the first match
            // wins.
            while (it.hasNext()) {
                Object next = it.next();
                if (((ProcessInfo) next).pid == mPid) {
                    mProcessInfo = (ProcessInfo) next;
                    break;
                }
            }
            if (mProcessInfo == null) {
                // No listed entry matched, so a record is built from the pid and
                // Analytics.getProcessName(), with 0 and false for its other two arguments.
                mProcessInfo = new ProcessInfo(mPid, 0, Analytics.getProcessName(), false);
            }
            infoSource.prepare();
            ArrayList runningProcesses2 = Analytics.getRunningProcesses(context);
            ApplicationInfo applicationInfo = new ApplicationInfo(packageName, appVersion, versionString, mProcessInfo, runningProcesses2);
            return new ConfigReport(channel, applicationInfo);
        } catch (Throwable t) {
            // The throw keyword only satisfies the compiler's flow check; sneakyThrow itself
            // throws t and never returns.
            throw sneakyThrow(t);
        }
    }

    public static final AppInfo2 INSTANCE = new AppInfo2();
    public static final ChangelogClickListener config;

    static {
        // Registers one encoder per report type, then marks the builder strict before it is handed
        // to ChangelogClickListener.
        ConfigBuilder builder = new ConfigBuilder();
        builder.add(ReportEvent.class, ReportEventEncoder.INSTANCE);
        builder.add(FirebaseSessionInfo.class, SessionInfoEncoder.INSTANCE);
        builder.add(DeviceInfo.class, DeviceInfoEncoder.INSTANCE);
        builder.add(ConfigReport.class, ConfigReportEncoder.INSTANCE);
        builder.add(ApplicationInfo.class, ApplicationInfoEncoder.INSTANCE);
        builder.add(ProcessInfo.class, ProcessInfoEncoder.INSTANCE);
        builder.strict = true;
        config = new ChangelogClickListener(19, builder);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown as is,
        // while the inferred unchecked T spares callers a throws clause.
        throw (T) thrown;
    }
}
