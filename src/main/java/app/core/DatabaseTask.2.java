package app.core;

import android.app.Activity;
import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$AnyconsVariant;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs one of several small callbacks (database queries, dialog setup, animations),
 * selected by the operation index given at construction.
 */
public final class DatabaseTask implements ActionFunction {
    public final int operation;

    public DatabaseTask(int operation) {
        this.operation = operation;
    }

    /**
     * The owner is not stored; only the operation index is kept.
     */
    public DatabaseTask(TaskOwner owner, int operation) {
        this.operation = operation;
    }

    @Override
    public final Object run(Object arg) {
        try {
            int operation = this.operation;
            UnitValue unit = UnitValue.INSTANCE;
            // The operation index is fixed per instance and picks one branch. Any index outside 0
            // to 28, negative ones included, falls through to the default animation.
            switch (operation) {
                case 0:
                    {
                        DatabaseStatement statement = ((DatabaseAccess) arg)
                                .rawQuery("SELECT EXISTS(SELECT * FROM Activity WHERE type = (?))");
                        boolean exists;
                        try {
                            statement.bindLong(1, 8L);
                            // The result is true only when a row comes back and its first column
                            // is non-zero. EXISTS yields 0 or 1, so the narrowing to int loses
                            // nothing.
                            if (statement.step() && (int) statement.getLong(0) != 0) {
                                exists = true;
                            } else {
                                exists = false;
                            }
                        } finally {
                            // Closing in finally releases the statement even when bindLong or step
                            // throws.
                            statement.close();
                        }
                        return exists;
                    }
                case 1:
                    {
                        Activity activity = (BaseActivity) arg;
                        // Every activity except HomeActivity is finished; the home activity stays
                        // open.
                        if (!(activity instanceof HomeActivity)) {
                            activity.finish();
                        }
                        return unit;
                    }
                case 2:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        dialog.setTitle(dialog.context.getText(R.string.app_options_add_to_home_screen));
                        DialogBuilder.applyDefaults(dialog);
                        return unit;
                    }
                case 3:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        Context context = dialog.context;
                        dialog.setTitle(context.getText(R.string.thank_you));
                        DialogBuilder.setIcon$default(dialog, R.drawable.ic_ip_act_heart, 2);
                        DialogBuilder.setPositiveButton$default(dialog,
                                DialogTexts.applyMessage(context,
                                R.string.wellbeing_initiative_thank_you, dialog, 6, R.string.button_okay), null, false,
                                false, null, 126);
                        return unit;
                    }
                case 4:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        dialog.setTitle(dialog.context.getText(R.string.privacy_functional_analytics_dialog_title));
                        DialogBuilder.setPositiveButton$default(dialog,
                                DialogTexts.applyMessage(dialog.context,
                                R.string.restart_launcher_to_apply_changes, dialog, 6, R.string.button_okay), null, false,
                                false, null, 126);
                        return unit;
                    }
                case 5:
                    {
                        Object[] formatArgs = new Object[1];
                        Byte value = (Byte) arg;
                        formatArgs[0] = value;
                        // "%02x" gives two lowercase hex digits. A Byte is formatted as unsigned
                        // 8-bit, so 10 gives "0a" and -1 gives "ff".
                        return String.format("%02x", Arrays.copyOf(formatArgs, 1));
                    }
                case 6:
                    {
                        // The cast is the only effect. An argument of another type throws
                        // ClassCastException.
                        LottieAnimationView view = (LottieAnimationView) arg;
                        return unit;
                    }
                case 7:
                    // Any item that is not a HeaderItem yields true. A null argument also yields
                    // true, because instanceof is false for null.
                    return !((Item) arg instanceof HeaderItem);
                case 8:
                    ((Refreshable) arg).refresh();
                    return unit;
                case 9:
                    return (CharSequence) ((AnyconsConfig$AnyconsVariant) arg).getSerialized();
                case 10:
                    {
                        // Operations 10, 11 and 12 run the same animation with the same
                        // parameters. The default branch uses different ones.
                        Animatable animatable = (Animatable) arg;
                        AnimationDefaults.Companion.getClass();
                        animatable.animate(0.33F, 1, 10);
                        return unit;
                    }
                case 11:
                    {
                        Animatable animatable = (Animatable) arg;
                        AnimationDefaults.Companion.getClass();
                        animatable.animate(0.33F, 1, 10);
                        return unit;
                    }
                case 12:
                    {
                        Animatable animatable = (Animatable) arg;
                        AnimationDefaults.Companion.getClass();
                        animatable.animate(0.33F, 1, 10);
                        return unit;
                    }
                case 13:
                    {
                        // The cast is the only effect. An argument of another type throws
                        // ClassCastException.
                        ScreenState state = (ScreenState) arg;
                        return unit;
                    }
                case 14:
                    return ((BaseIconItem) arg).packageName;
                case 15:
                    // Operations 15 and 16 both yield the record's value.
                    return ((AppVoteRecord) arg).value;
                case 16:
                    return ((AppVoteRecord) arg).value;
                case 17:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        Context context = dialog.context;
                        DialogBuilder.setText$default(dialog,
                                DialogTexts.applyTitle(context, R.string.anycons_voting_title,
                                dialog, R.string.select_anycons_pack_prompt_dialog_description), 6);
                        DialogBuilder.setPositiveButton$default(dialog, context.getText(R.string.button_i_understand),
                                null, false, false, null, 126);
                        return unit;
                    }
                case 18:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        // The dialog id and the persistent flag are set before any content is
                        // added.
                        dialog.dialogId = "confirm_vote";
                        dialog.options.persistent = true;
                        Context context = dialog.context;
                        DialogBuilder.setText$default(dialog,
                                DialogTexts.applyTitle(context, R.string.already_voted_title, dialog,
                                R.string.voting_screen_info_one_vote), 6);
                        DialogBuilder.setPositiveButton$default(dialog, context.getText(R.string.button_i_understand),
                                null, false, false, null, 126);
                        return unit;
                    }
                case 19:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        dialog.setTitle(TextJoiner.join$default(dialog.context,
                                R.string.concatenation_middot, R.string.anycons_voting_title, R.string.now_live, null,
                                null, 24));
                        dialog.setContentView(R.layout.dialog_content_large_image,
                                new ImageContent(R.drawable.anycons_voting_cover, 1));
                        Context context = dialog.context;
                        dialog.setTextWithLink(context.getText(R.string.voting_tip_description),
                                "https://help.app-docs.example/article/154-anycons-voting");
                        DialogBuilder.setPositiveButton$default(dialog, context.getText(R.string.button_vote), null,
                                false, false, null, 126);
                        DialogBuilder.setNegativeButton$default(dialog, context.getText(R.string.button_dismiss), false,
                                null, 14);
                        return unit;
                    }
                case 20:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        // The dialog id and the persistent flag are set before any content is
                        // added.
                        dialog.dialogId = "confirm_individual_vote";
                        dialog.options.persistent = true;
                        Context context = dialog.context;
                        DialogBuilder.setText$default(dialog,
                                DialogTexts.applyTitle(context,
                                R.string.too_many_votes_dialog_title, dialog, R.string.too_many_votes_dialog_description), 6);
                        DialogBuilder.setPositiveButton$default(dialog, context.getText(R.string.button_okay), null,
                                false, false, null, 126);
                        return unit;
                    }
                case 21:
                    {
                        DatabaseStatement statement = ((DatabaseAccess) arg)
                                .rawQuery("SELECT MAX(id) FROM App");
                        try {
                            // MAX over an empty App table still yields one row, holding NULL. The
                            // isNull check turns that into null rather than 0. The result is also
                            // null if no row comes back.
                            return statement.step() && !statement.isNull(0)
                                    ? Integer.valueOf((int) statement.getLong(0)) : null;
                        } finally {
                            statement.close();
                        }
                    }
                case 22:
                    {
                        DatabaseStatement statement = ((DatabaseAccess) arg)
                                .rawQuery("\n        SELECT package_name, class_name, flags, version_code, last_updated_date, user, install_date\n        FROM App\n        WHERE flags & 768 = 0\n        ");
                        try {
                            ArrayList list = new ArrayList<>();
                            while (statement.step()) {
                                String packageName = statement.getText(0);
                                String className = statement.getText(1);
                                // Narrowing the stored long to int keeps only the low 32 bits of
                                // flags.
                                int flags = (int) statement.getLong(2);
                                long versionCode = statement.getLong(3);
                                long lastUpdatedDate = statement.getLong(4);
                                long user = statement.getLong(5);
                                long installDate = statement.getLong(6);
                                AppUpdateInfo info = new AppUpdateInfo();
                                info.packageName = packageName;
                                info.className = className;
                                info.user = user;
                                info.flags = flags;
                                info.versionCode = versionCode;
                                info.lastUpdatedDate = lastUpdatedDate;
                                info.installDate = installDate;
                                list.add(info);
                            }
                            // Passing a zero-length array yields an AppUpdateInfo[] of the right
                            // size. An empty result gives an empty array, not null.
                            return (AppUpdateInfo[]) list.toArray(new AppUpdateInfo[0]);
                        } finally {
                            statement.close();
                        }
                    }
                case 23:
                    {
                        DatabaseStatement statement = ((DatabaseAccess) arg)
                                .rawQuery("\n        SELECT id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage, store_cat, categories, label, normalized_label, section_label, custom_icon_id\n        FROM App\n        ");
                        try {
                            ArrayList list = new ArrayList<>();
                            while (statement.step()) {
                                int id = (int) statement.getLong(0);
                                String packageName = statement.getText(1);
                                String className = statement.getText(2);
                                long user = statement.getLong(3);
                                int flags = (int) statement.getLong(4);
                                int iconColor = (int) statement.getLong(5);
                                long versionCode = statement.getLong(6);
                                long installDate = statement.getLong(7);
                                long addedToDbDate = statement.getLong(8);
                                long lastUpdatedDate = statement.getLong(9);
                                int usage = (int) statement.getLong(10);
                                int storeCategory = (int) statement.getLong(11);
                                long categories = statement.getLong(12);
                                String label = statement.getText(13);
                                String normalizedLabelText = statement.getText(14);
                                NormalizedLabel.Companion.getClass();
                                NormalizedLabel normalizedLabel = NormalizedLabels.parse(normalizedLabelText);
                                String sectionLabel = statement.getText(15);
                                // custom_icon_id may be NULL. Checking before reading keeps an
                                // absent id as null instead of 0.
                                Long customIconId = statement.isNull(16) ? null : Long.valueOf(statement.getLong(16));
                                list.add(new AppEntry(id, packageName, className, user, flags, iconColor, versionCode,
                                        installDate, addedToDbDate, lastUpdatedDate, usage, storeCategory, categories,
                                        label, normalizedLabel, sectionLabel, customIconId));
                            }
                            // An empty App table gives an empty array.
                            return (AppEntry[]) list.toArray(new AppEntry[0]);
                        } finally {
                            statement.close();
                        }
                    }
                case 24:
                    {
                        DatabaseStatement statement = ((DatabaseAccess) arg).rawQuery("SELECT * FROM App");
                        try {
                            // SELECT * gives no fixed column order, so each index is looked up by
                            // name once, before the loop, and reused for every row.
                            int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
                            int packageNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "package_name");
                            int classNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "class_name");
                            int userIndex = StatementUtils.getColumnIndexOrThrow(statement, "user");
                            int flagsIndex = StatementUtils.getColumnIndexOrThrow(statement, "flags");
                            int versionCodeIndex = StatementUtils.getColumnIndexOrThrow(statement, "version_code");
                            int installDateIndex = StatementUtils.getColumnIndexOrThrow(statement, "install_date");
                            int addedToDbDateIndex = StatementUtils.getColumnIndexOrThrow(statement, "added_to_db_date");
                            int lastUpdatedDateIndex = StatementUtils.getColumnIndexOrThrow(statement, "last_updated_date");
                            int usageIndex = StatementUtils.getColumnIndexOrThrow(statement, "usage");
                            int categoriesIndex = StatementUtils.getColumnIndexOrThrow(statement, "categories");
                            int customIconIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "custom_icon_id");
                            int iconIndex = StatementUtils.getColumnIndexOrThrow(statement, "icon");
                            int labelIndex = StatementUtils.getColumnIndexOrThrow(statement, "label");
                            int normalizedLabelIndex = StatementUtils.getColumnIndexOrThrow(statement, "normalized_label");
                            int sectionLabelIndex = StatementUtils.getColumnIndexOrThrow(statement, "section_label");
                            int storeCategoryIndex = StatementUtils.getColumnIndexOrThrow(statement, "store_cat");
                            int rankIndex = StatementUtils.getColumnIndexOrThrow(statement, "rank");
                            int iconColorIndex = StatementUtils.getColumnIndexOrThrow(statement, "icon_color");
                            ArrayList list = new ArrayList<>();
                            while (statement.step()) {
                                int id = (int) statement.getLong(idIndex);
                                String packageName = statement.getText(packageNameIndex);
                                String className = statement.getText(classNameIndex);
                                long user = statement.getLong(userIndex);
                                int flags = (int) statement.getLong(flagsIndex);
                                long versionCode = statement.getLong(versionCodeIndex);
                                long installDate = statement.getLong(installDateIndex);
                                long addedToDbDate = statement.getLong(addedToDbDateIndex);
                                long lastUpdatedDate = statement.getLong(lastUpdatedDateIndex);
                                int usage = (int) statement.getLong(usageIndex);
                                long categories = statement.getLong(categoriesIndex);
                                Long customIconId = statement.isNull(customIconIdIndex) ? null
                                        : Long.valueOf(statement.getLong(customIconIdIndex));
                                byte[] icon = statement.getBlob(iconIndex);
                                // The constructor takes only part of the row. Label, normalized
                                // label, section label, store category, rank and icon color are
                                // assigned afterwards, so those six must be copied explicitly.
                                AppRecord record = new AppRecord(id, packageName, className, user, flags, versionCode,
                                        installDate, addedToDbDate, lastUpdatedDate, usage, categories, customIconId,
                                        icon);
                                record.label = statement.getText(labelIndex);
                                String normalizedLabelText = statement.getText(normalizedLabelIndex);
                                NormalizedLabel.Companion.getClass();
                                record.normalizedLabel = NormalizedLabels.parse(normalizedLabelText);
                                record.sectionLabel = statement.getText(sectionLabelIndex);
                                record.storeCategory = (int) statement.getLong(storeCategoryIndex);
                                record.rank = (int) statement.getLong(rankIndex);
                                record.iconColor = (int) statement.getLong(iconColorIndex);
                                list.add(record);
                            }
                            return (AppRecord[]) list.toArray(new AppRecord[0]);
                        } finally {
                            statement.close();
                        }
                    }
                case 25:
                    {
                        DatabaseStatement statement = ((DatabaseAccess) arg).rawQuery("DELETE FROM App");
                        try {
                            // A DELETE produces no rows, so the single step is what runs it.
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 26:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        Context context = dialog.context;
                        DialogBuilder.setText$default(dialog,
                                DialogTexts.applyTitle(context, R.string.error_unknown, dialog,
                                R.string.invalid_app_link), 6);
                        DialogBuilder.setPositiveButton$default(dialog, context.getText(R.string.button_okay), null,
                                false, false, null, 126);
                        return unit;
                    }
                case 27:
                    {
                        DatabaseStatement statement = ((DatabaseAccess) arg)
                                .rawQuery("\n        DELETE FROM AppUseId\n        WHERE internal_id NOT IN (SELECT app_id FROM AppUseSession)\n        ");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 28:
                    {
                        DatabaseStatement statement = ((DatabaseAccess) arg)
                                .rawQuery("\n        SELECT * FROM AppUseId\n        ");
                        // The list is filled inside try and returned after close. Unlike the other
                        // queries, this one returns an ArrayList, not an array.
                        ArrayList list;
                        try {
                            int internalIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "internal_id");
                            int packageNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "package_name");
                            list = new ArrayList<>();
                            while (statement.step()) {
                                long internalId = statement.getLong(internalIdIndex);
                                String packageName = statement.getText(packageNameIndex);
                                list.add(new AppUseIdEntry(packageName, internalId));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                default:
                    {
                        Animatable animatable = (Animatable) arg;
                        AnimationDefaults.Companion.getClass();
                        // Reached for every index without its own case, not just one.
                        animatable.animate(0.15F, 5, 650);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Every failure from the switch leaves exactly as it was thrown, with no wrapping.
            // That includes a ClassCastException from an argument of the wrong type for the
            // operation.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
