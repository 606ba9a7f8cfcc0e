package app.core;

import java.util.ArrayList;

/**
 * AppIconDao over the App table of the database it is built on, read by the App DAO's read-all block (DatabaseTask
 * 24): each row as an AppIcon, its id also as the component id that custom icons are stored under, its custom icon
 * id as iconId, its store category as category, its normalized and section labels as the label's encoded form and
 * hash. The App table keeps no icon path and no last-opened time, so those stay unset.
 */
public final class AppIconDaoImpl implements AppIconDao {
    public final BaseDatabase database;

    public AppIconDaoImpl(BaseDatabase database) {
        this.database = database;
    }

    @Override
    public AppIcon[] getAll() {
        AppRecord[] records = (AppRecord[]) DbUtil.performBlocking(database, true, false, new DatabaseTask(24));
        AppIcon[] rows = new AppIcon[records.length];
        for (int i = 0; i < records.length; i++) {
            AppRecord record = records[i];
            AppIcon row = new AppIcon(record.storeCategory, record.packageName, record.className, record.user,
                    record.flags, record.lastUpdatedDate, record.installDate, record.addedToDbDate, 0L, record.usage,
                    record.categories, null, record.icon);
            row.id = record.id;
            row.componentId = record.id;
            row.label = record.label;
            row.labelEncoded = (UserInfo) record.normalizedLabel;
            row.labelHash = record.sectionLabel;
            row.iconId = record.customIconId;
            rows[i] = row;
        }
        return rows;
    }

    /** The rows of one package for one user (serial). */
    public AppIcon[] getForPackage(String packageName, long serial) {
        ArrayList<AppIcon> rows = new ArrayList<>();
        for (AppIcon row : getAll()) {
            if (row.packageName.equals(packageName) && row.serial == serial) {
                rows.add(row);
            }
        }
        return rows.toArray(new AppIcon[0]);
    }
}
