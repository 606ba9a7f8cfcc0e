package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * Brings the app sync's App rows up to date from the launcher activities (ActionLambda 4): refreshIcon draws
 * an activity's icon and label into its row again; rebuild makes the row anew from the activity and its
 * package, with the package's icon override. iconState counts the refreshes of a row; the sync sets it back
 * to fallback once it reaches limit.
 */
public final class AppEntityUpdater {
    /** The size an icon without its own size is drawn at. */
    private static final int DEFAULT_ICON_SIZE = 192;

    public final Context context;
    public final LabelIndexImpl labelIndex;
    public final long time;
    public final int limit = Byte.MAX_VALUE;
    public final int fallback = 0;

    public AppEntityUpdater(Context context, UserProfiles profiles, LabelIndex labelIndex, Object iconLoader,
            IconCache iconCache, long time) {
        this.context = context;
        this.labelIndex = (LabelIndexImpl) labelIndex;
        this.time = time;
    }

    public void refreshIcon(LauncherActivityInfo info, AppRecord app) {
        app.icon = iconBytes(info);
        setLabel(app, String.valueOf(info.getLabel()));
        app.iconState++;
    }

    /**
     * The row made anew from info: the stored id, user, flags, date added and, when keepUsage, usage and
     * categories stay; override (a custom icon id) replaces the stored custom icon when there is one.
     */
    public AppRecord rebuild(LauncherActivityInfo info, Object override, AppRecord app, boolean keepUsage) {
        long versionCode = 0L;
        long installDate = app.installDate;
        long lastUpdated = time;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(app.packageName, 0);
            versionCode = packageInfo.getLongVersionCode();
            installDate = packageInfo.firstInstallTime;
            lastUpdated = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // The package is gone for this user: the row keeps its dates.
        }
        Long customIconId = override instanceof Long ? (Long) override : app.customIconId;
        AppRecord rebuilt = new AppRecord(app.id, app.packageName, info.getComponentName().getClassName(), app.user,
                app.flags, versionCode, installDate, app.addedToDbDate, lastUpdated, keepUsage ? app.usage : 0,
                keepUsage ? app.categories : 0L, customIconId, iconBytes(info));
        setLabel(rebuilt, String.valueOf(info.getLabel()));
        rebuilt.storeCategory = app.storeCategory;
        rebuilt.rank = app.rank;
        rebuilt.iconColor = app.iconColor;
        return rebuilt;
    }

    private void setLabel(AppRecord app, String label) {
        app.label = label;
        app.normalizedLabel = labelIndex.searchKey(label);
        app.sectionLabel = labelIndex.sortKey(label);
    }

    /** The activity's icon as PNG bytes. */
    private byte[] iconBytes(LauncherActivityInfo info) {
        Drawable icon = info.getIcon(0);
        int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : DEFAULT_ICON_SIZE;
        int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : DEFAULT_ICON_SIZE;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, width, height);
        icon.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
