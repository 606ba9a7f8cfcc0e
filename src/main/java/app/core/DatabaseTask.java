/*
 * Bundles dozens of small one-shot actions behind one ActionFunction, each picked by an integer
 * index fixed when the task is built. The actions are SQL reads, deletes and lookups on launcher,
 * theme, purchase and work-scheduling tables, and setup of error, backup, gift and voting dialogs.
 * A task built with a string keeps it in packageId, and invoke() sends it to execute(), whose
 * branches use that string as a bound SQL value, dialog text or link. A task built from an index
 * alone goes to run(), whose branches work only on the object passed in. Each branch casts its
 * argument to the one type it expects, closes any statement it opens in a finally block, and
 * returns its result or a shared unit value.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import androidx.work.impl.WorkDatabase;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import android.app.Activity;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.ui.HomeActivity;
import com.airbnb.lottie.LottieAnimationView;
import java.util.Arrays;

public final class DatabaseTask implements ActionFunction {
    // Selects which action execute() performs.
    public final int n;
    /**
     * The one string input of execute(): a bound SQL value, a dialog title or message part, or a
     * link, depending on the branch. The index-only constructor leaves it null, and run() never
     * reads it.
     */
    public final String packageId;

    // Selects which action run() performs.
    public final int operation;

    /** Made with the string argument: invoking it runs execute(); made with the index alone, run(). */
    private final boolean withArgument;

    /**
     * Sets n and operation to the same index, so the index picks the execute() branch, and flags
     * the task so invoke() calls execute().
     */
    public DatabaseTask(String str, int i) {
        this.n = i;
        this.packageId = str;
        // operation is filled in as well, but with the flag set invoke() never reaches run() for
        // this task.
        this.operation = i;
        this.withArgument = true;
    }

    /**
     * Index-only task: packageId stays null and invoke() routes to run(), which picks its branch
     * from operation.
     */
    public DatabaseTask(int operation) {
        this.n = operation;
        this.packageId = null;
        this.operation = operation;
        this.withArgument = false;
    }

    /** The action this task was made for: execute() for the tasks with an argument, run() for the others. */
    @Override
    public final Object invoke(Object obj) {
        return withArgument ? execute(obj) : run(obj);
    }

    /**
     * Builds the same index-only task as the one-argument constructor, so invoke() calls run()
     * with this index.
     */
    public DatabaseTask(CategoryResolver owner, int operation) {
        this(operation);
    }

    @Override
    public final Object execute(Object obj) {
        // The try covers the whole switch, so a failed cast, a database error or a checked
        // exception from a helper all leave through rethrow() as the original throwable, not
        // wrapped in another exception.
        try {
            // Branches with a result return from inside their case; those ending in break fall
            // through to the unit result after the switch. Any n outside 0 to 28, including
            // negative values, runs the default branch.
            switch (this.n) {
                case 0:
                    DatabaseAccess dbAccess = (DatabaseAccess) obj;
                    // Reads the categories bit set for one package. When the package has rows for
                    // several users, ORDER BY user with LIMIT 1 keeps the row with the lowest user
                    // value; with rows for users 0 and 10, the user-0 row wins.
                    String sql = "\n        SELECT categories FROM App\n        WHERE package_name = (?)\n        ORDER BY user\n        LIMIT 1\n        ";
                    DatabaseStatement query = dbAccess.compileStatement(sql);

                    String pkgId = this.packageId;
                    try {
                        // bindString takes the value first and the 1-based parameter index second;
                        // the 1 fills the single (?) placeholder.
                        query.bindString(pkgId, 1);

                        // Returned boxed as a Long; stays 0 when no row matches, so a missing
                        // package and a package with no category bits both read as 0.
                        long cats = 0L;
                        if (query.step()) {
                            long catRes = query.getLong(0);
                            cats = catRes;
                        }
                        return cats;
                    } finally {
                        query.close();
                    }

                case 1:
                    DatabaseAccess database = (DatabaseAccess) obj;
                    // EXISTS yields 1 when some row for the package has both the 256 and the 512
                    // bit of flags clear (768 is 256 + 512), and 0 otherwise.
                    String query2 = "\n        SELECT EXISTS(\n            SELECT 1 FROM App\n            WHERE package_name = (?)\n                AND flags & 768 = 0\n        )\n        ";
                    DatabaseStatement statement2 = database.compileStatement(query2);
                    String pkgName = this.packageId;

                    try {
                        statement2.bindString(pkgName, 1);

                        // The result is a boxed Integer holding 0 or 1, not a Boolean, so callers
                        // must cast it as an Integer.
                        int res = 0;
                        if (statement2.step()) {
                            long raw = statement2.getLong(0);
                            res = (int) raw;
                        }

                        return res;
                    } finally {
                        statement2.close();
                    }

                case 2:
                    DatabaseAccess dbAccess2 = (DatabaseAccess) obj;
                    // Deletes custom icons whose lowest flag bit is set and whose launcher_ippn
                    // differs from the given value; flagged rows that match the value are kept.
                    String sql2 = "\n        DELETE FROM CustomIcon\n        WHERE launcher_ippn != (?)\n            AND flags & 1 != 0\n        ";
                    DatabaseStatement query2a = dbAccess2.compileStatement(sql2);
                    String str2 = this.packageId;

                    try {
                        query2a.bindString(str2, 1);
                        // One step executes the DELETE; there is no result row to read, and the
                        // branch ends with the unit result.
                        query2a.step();
                    } finally {
                        query2a.close();
                    }
                    break;

                case 3:
                    DatabaseAccess dbAccess3 = (DatabaseAccess) obj;
                    // Lists custom icons with the lowest flag bit clear whose launcher_ippn
                    // matches the bound pattern, plus rows whose launcher_ippn starts with the
                    // literal '~nld.' prefix and equals their own source_ippn. Oldest timestamp
                    // comes first.
                    String sql3 = "\n        SELECT * FROM CustomIcon\n        WHERE flags & 1 == 0\n            AND (\n                    launcher_ippn LIKE (?)\n                    OR (launcher_ippn LIKE '~nld.%' AND source_ippn = launcher_ippn)\n                )\n        ORDER BY timestamp ASC\n        ";
                    DatabaseStatement query3 = dbAccess3.compileStatement(sql3);
                    String str3 = this.packageId;

                    try {
                        // The value goes to LIKE, so any % or _ inside it acts as a wildcard
                        // rather than as a literal character.
                        query3.bindString(str3, 1);

                        // Column positions are looked up by name once, before stepping, so the row
                        // loop works whatever column order SELECT * returns.
                        int idx = ListFactory.getColumnIndex(query3, "id");
                        int resIdx = ListFactory.getColumnIndex(query3, "icon_resource_name");
                        int packIdx = ListFactory.getColumnIndex(query3, "icon_package_name");
                        int classIdx = ListFactory.getColumnIndex(query3, "icon_class_name");
                        int srcIdx = ListFactory.getColumnIndex(query3, "source_ippn");
                        int launchIdx = ListFactory.getColumnIndex(query3, "launcher_ippn");
                        int flagsIdx = ListFactory.getColumnIndex(query3, "flags");
                        int timeIdx = ListFactory.getColumnIndex(query3, "timestamp");
                        int itemIdx = ListFactory.getColumnIndex(query3, "item_id");
                        int typeIdx = ListFactory.getColumnIndex(query3, "item_type");

                        ArrayList list = new ArrayList();
                        while (query3.step()) {
                            long rowId = query3.getLong(idx);

                            // The three icon_* columns may be NULL and map to null; source_ippn
                            // and launcher_ippn are read without a null check.
                            String resName = query3.isNull(resIdx) ? null : query3.getString(resIdx);

                            String pkgName2 = query3.isNull(packIdx) ? null : query3.getString(packIdx);

                            String className = query3.isNull(classIdx) ? null : query3.getString(classIdx);

                            String srcIppn = query3.getString(srcIdx);
                            String launcherIppn = query3.getString(launchIdx);

                            // flags, item_id and item_type come back as 64-bit values and are
                            // narrowed to int, which keeps only the low 32 bits.
                            int flags = (int) query3.getLong(flagsIdx);
                            long timestamp = query3.getLong(timeIdx);
                            int itemId = (int) query3.getLong(itemIdx);
                            int itemType = (int) query3.getLong(typeIdx);

                            // item_id and item_type together form the ComponentFolder stored in
                            // each record.
                            ComponentFolder pk = new ComponentFolder(itemId, itemType);
                            CustomIconRecord record = new CustomIconRecord(rowId, pk, resName, pkgName2, className,
                                    srcIppn, launcherIppn, flags, timestamp);
                            list.add(record);
                        }

                        // An empty list, never null, when nothing matches.
                        return list;
                    } finally {
                        query3.close();
                    }

                case 4:
                    DatabaseAccess dbAccess4 = (DatabaseAccess) obj;
                    // Same row mapping as the pattern branch above, but launcher_ippn must equal
                    // the value exactly, and the '~nld.' clause is absent.
                    String sql4 = "\n        SELECT * FROM CustomIcon\n        WHERE launcher_ippn = (?) AND flags & 1 == 0\n        ORDER BY timestamp ASC\n        ";
                    DatabaseStatement query4 = dbAccess4.compileStatement(sql4);

                    String str4 = this.packageId;
                    try {
                        query4.bindString(str4, 1);

                        int idx = ListFactory.getColumnIndex(query4, "id");
                        int resIdx = ListFactory.getColumnIndex(query4, "icon_resource_name");
                        int packIdx = ListFactory.getColumnIndex(query4, "icon_package_name");
                        int classIdx = ListFactory.getColumnIndex(query4, "icon_class_name");
                        int srcIdx = ListFactory.getColumnIndex(query4, "source_ippn");
                        int launchIdx = ListFactory.getColumnIndex(query4, "launcher_ippn");
                        int flagsIdx = ListFactory.getColumnIndex(query4, "flags");
                        int timeIdx = ListFactory.getColumnIndex(query4, "timestamp");
                        int itemIdx = ListFactory.getColumnIndex(query4, "item_id");
                        int typeIdx = ListFactory.getColumnIndex(query4, "item_type");

                        ArrayList list = new ArrayList();
                        while (query4.step()) {
                            long rowId = query4.getLong(idx);

                            String resName = query4.isNull(resIdx) ? null : query4.getString(resIdx);

                            String pkgName2 = query4.isNull(packIdx) ? null : query4.getString(packIdx);
                            String className = query4.isNull(classIdx) ? null : query4.getString(classIdx);

                            String srcIppn = query4.getString(srcIdx);
                            String launcherIppn = query4.getString(launchIdx);

                            int flags = (int) query4.getLong(flagsIdx);
                            long timestamp = query4.getLong(timeIdx);
                            int itemId = (int) query4.getLong(itemIdx);
                            int itemType = (int) query4.getLong(typeIdx);

                            ComponentFolder pk = new ComponentFolder(itemId, itemType);
                            CustomIconRecord record = new CustomIconRecord(rowId, pk, resName, pkgName2, className,
                                    srcIppn, launcherIppn, flags, timestamp);
                            list.add(record);
                        }

                        return list;
                    } finally {
                        query4.close();
                    }

                case 5:
                    DatabaseAccess dbAccess5 = (DatabaseAccess) obj;
                    // Lists icon resource names used by more than one custom icon of item_type 2
                    // on type-3 shortcuts for this package, most used first. With name A on three
                    // rows, B on two and C on one, the result is [A, B]. NULL names are dropped
                    // before grouping.
                    String sql5 = "\n        SELECT C.icon_resource_name FROM CustomIcon C\n        JOIN Shortcut S ON C.item_id = S.id\n        WHERE S.type = 3\n            AND C.item_type = 2\n            AND C.launcher_ippn = (?)\n            AND C.source_ippn = (?)\n            AND C.icon_resource_name IS NOT NULL\n        GROUP BY C.icon_resource_name\n        HAVING COUNT(*) > 1\n        ORDER BY COUNT(*) DESC\n        ";
                    DatabaseStatement query5 = dbAccess5.compileStatement(sql5);

                    String str5 = this.packageId;
                    try {
                        query5.bindString(str5, 1);
                        // The same value fills both placeholders, so only rows whose launcher_ippn
                        // and source_ippn both equal it are counted.
                        query5.bindString(str5, 2);

                        ArrayList list2 = new ArrayList();
                        while (query5.step()) {
                            String resName = query5.getString(0);
                            list2.add(resName);
                        }

                        return list2;
                    } finally {
                        query5.close();
                    }

                case 6:
                    DatabaseAccess dbAccess6 = (DatabaseAccess) obj;
                    // True when at least one dependency row names this id as its prerequisite.
                    String sql6 = "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?";
                    DatabaseStatement query6 = dbAccess6.compileStatement(sql6);

                    String str6 = this.packageId;
                    try {
                        query6.bindString(str6, 1);

                        boolean result = false;
                        if (query6.step()) {
                            long countVal = query6.getLong(0);
                            // COUNT(*)>0 yields 1 or 0, so the Boolean is true exactly when it is
                            // 1. The aggregate always returns one row; the false default only
                            // applies if step() reports no row.
                            result = (int) countVal != 0 ? true : false;
                        }

                        return result;
                    } finally {
                        query6.close();
                    }

                case 7:
                    DatabaseAccess dbAccess7 = (DatabaseAccess) obj;
                    // Ids of every work spec that depends on the given prerequisite; an empty list
                    // when none do.
                    String sql7 = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?";
                    DatabaseStatement query7 = dbAccess7.compileStatement(sql7);

                    String str7 = this.packageId;
                    try {
                        query7.bindString(str7, 1);

                        ArrayList list3 = new ArrayList();
                        while (query7.step()) {
                            String value = query7.getString(0);
                            list3.add(value);
                        }

                        return list3;
                    } finally {
                        query7.close();
                    }

                case 8:
                    DatabaseAccess dbAccess8 = (DatabaseAccess) obj;
                    // COUNT(*)=0 gives 1 when none of this work spec's prerequisites is in a state
                    // other than 2, which includes a spec with no dependency rows at all. Example:
                    // prerequisites in states 2 and 1 give a count of 1, so the result is false.
                    String sql8 = "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)";
                    DatabaseStatement query8 = dbAccess8.compileStatement(sql8);

                    String str8 = this.packageId;
                    try {
                        query8.bindString(str8, 1);

                        boolean result = false;
                        if (query8.step()) {
                            long countVal = query8.getLong(0);
                            result = (int) countVal != 0 ? true : false;
                        }

                        return result;
                    } finally {
                        query8.close();
                    }

                case 9:
                    DialogBuilder builder = (DialogBuilder) obj;
                    String nameStr = this.packageId;
                    // The given string becomes the dialog title, and the tag gets the same value
                    // as in the next three branches.
                    builder.setTitle(nameStr);

                    builder.tag = "BACKUP";

                    int msgRes = R.string.backup_restore_failed_cause_invalid_file;

                    // createMessage receives the context, the invalid-file message resource, the
                    // builder and the okay resource; the text it returns is what the positive
                    // button receives.
                    CharSequence msg = DialogTexts.createMessage(builder.context, msgRes, builder, 6, R.string.button_okay);
                    DialogBuilder.setPositiveButton(builder, msg, null, false, false, null, 126);

                    break;

                case 10:
                    DialogBuilder builder2 = (DialogBuilder) obj;
                    String nameStr2 = this.packageId;
                    // Same dialog as the previous branch, only with the invalid-user message
                    // resource.
                    builder2.setTitle(nameStr2);

                    builder2.tag = "BACKUP";

                    int msgRes2 = R.string.backup_restore_failed_cause_invalid_user;
                    CharSequence msg2 = DialogTexts.createMessage(builder2.context, msgRes2, builder2, 6, R.string.button_okay);
                    DialogBuilder.setPositiveButton(builder2, msg2, null, false, false, null, 126);

                    break;

                case 11:
                    DialogBuilder builder3 = (DialogBuilder) obj;
                    Context context = builder3.context;

                    CharSequence titleText = context.getText(R.string.backup_restore_failed);
                    builder3.setTitle(titleText);

                    builder3.tag = "BACKUP";

                    TextSpanItem[] items = new TextSpanItem[2];
                    // The message is formatted from two TextSpanItem arguments in this order: the
                    // given string, then the literal ".nlb".
                    items[0] = new TextSpanItem(2, this.packageId);
                    items[1] = new TextSpanItem(2, ".nlb");

                    int extRes = R.string.backup_restore_failed_cause_invalid_extension;
                    CharSequence formatted = ActivityScopesKt.formatText(context, extRes, items);
                    DialogBuilder.setMessage(builder3, formatted, 6);

                    CharSequence okayText = context.getText(R.string.button_okay);
                    DialogBuilder.setPositiveButton(builder3, okayText, null, false, false, null, 126);

                    break;

                case 12:
                    // Builds a sheet instead of a dialog: title, BACKUP tag, two messages, a
                    // confirm button and a cancel button, added in that order.
                    PlaygroundPage sheetBuilder = (PlaygroundPage) obj;
                    Context ctxB = sheetBuilder.context;

                    CharSequence titleSheet = ctxB.getText(R.string.restore_backup);
                    sheetBuilder.setTitle(titleSheet, null);

                    sheetBuilder.tag = "BACKUP";

                    TextSpanItem[] confItems = new TextSpanItem[1];
                    // The given string fills the confirmation prompt through a single
                    // TextSpanItem.
                    confItems[0] = new TextSpanItem(2, this.packageId);

                    int promptRes = R.string.restore_backup_confirmation_prompt;
                    CharSequence confirmationPrompt = ActivityScopesKt.formatText(ctxB, promptRes, confItems);
                    PlaygroundPage.addMessage(sheetBuilder, confirmationPrompt, false, 14);

                    CharSequence descText = ctxB.getText(R.string.backup_restore_dialog_item_override_description);
                    PlaygroundPage.addMessage(sheetBuilder, descText, false, 14);

                    CharSequence posText = ctxB.getText(R.string.button_confirm);
                    PlaygroundPage.addPositiveButton(sheetBuilder, posText, null, null, 14);

                    PlaygroundPage.addCancelButton(sheetBuilder);

                    break;

                case 13:
                    DialogBuilder builder4 = (DialogBuilder) obj;
                    // A preview view is built from the given string and handed, together with the
                    // same string, to the dispatcher that setContentView pairs with the
                    // shortcut-preview layout.
                    ShortcutPreviewView preview = new ShortcutPreviewView(this.packageId, null, 0);

                    ViewActionDispatcher dispatcher = new ViewActionDispatcher(21, preview, this.packageId);

                    int contentViewRes = R.layout.dialog_content_shortcut_preview;
                    builder4.setContentView(contentViewRes, dispatcher);

                    Context ctx4 = builder4.context;

                    CharSequence dialogTitle = ctx4.getText(R.string.account_login_success_dialog_title);
                    builder4.setTitle(dialogTitle);

                    // Tagged apart from the backup branches; its positive button passes true and
                    // 114 where the other dialogs pass false and 126.
                    builder4.tag = "USER_EMAIL_CHANGED";

                    CharSequence posButtonText = ctx4.getText(R.string.button_great);
                    DialogBuilder.setPositiveButton(builder4, posButtonText, null, true, false, null, 114);

                    break;

                case 14:
                    DialogBuilder builder5 = (DialogBuilder) obj;
                    Context ctx5 = builder5.context;

                    CharSequence errTitle = ctx5.getText(R.string.error_unknown);
                    builder5.setTitle(errTitle);

                    // The given string is shown as the whole message, under the generic
                    // unknown-error title.
                    DialogBuilder.setMessage(builder5, this.packageId, 6);

                    CharSequence okBtn = ctx5.getText(R.string.button_okay);
                    DialogBuilder.setPositiveButton(builder5, okBtn, null, false, false, null, 126);

                    break;

                case 15:
                    DatabaseAccess dbAccess9 = (DatabaseAccess) obj;
                    // Reads one long preference by key. Returns null both when no row has the key
                    // and when the row's long_value is NULL, so callers cannot tell these apart.
                    String sql9 = "SELECT long_value FROM Preference where `key`=?";
                    DatabaseStatement query9 = dbAccess9.compileStatement(sql9);

                    String str9 = this.packageId;
                    try {
                        query9.bindString(str9, 1);

                        Long result = null;
                        if (query9.step()) {
                            if (!query9.isNull(0)) {
                                long val = query9.getLong(0);
                                result = val;
                            }
                        }

                        return result;
                    } finally {
                        query9.close();
                    }

                case 16:
                    DatabaseAccess dbAccess10 = (DatabaseAccess) obj;
                    // Looks up a purchase by token; only the first matching row is read, and the
                    // result is null when none matches.
                    String sql10 = "SELECT * FROM Purchase WHERE purchase_token = ?";
                    DatabaseStatement query10 = dbAccess10.compileStatement(sql10);

                    String str10 = this.packageId;
                    try {
                        query10.bindString(str10, 1);

                        int idx1 = ListFactory.getColumnIndex(query10, "purchase_token");
                        int idx2 = ListFactory.getColumnIndex(query10, "sku");
                        int idx3 = ListFactory.getColumnIndex(query10, "purchase_time");
                        int idx4 = ListFactory.getColumnIndex(query10, "order_id");
                        int idx5 = ListFactory.getColumnIndex(query10, "jwt");
                        int idx6 = ListFactory.getColumnIndex(query10, "flags");

                        PurchaseRecord md = null;
                        if (query10.step()) {
                            String token = query10.getString(idx1);
                            String skuVal = query10.getString(idx2);
                            long timeVal = query10.getLong(idx3);
                            String orderVal = query10.getString(idx4);

                            // jwt is the only nullable column here; the other five are read
                            // directly.
                            String jwtVal = query10.isNull(idx5) ? null : query10.getString(idx5);

                            int flagsVal = (int) query10.getLong(idx6);

                            md = new PurchaseRecord(token, skuVal, timeVal, orderVal, jwtVal, flagsVal);
                        }

                        return md;
                    } finally {
                        query10.close();
                    }

                case 17:
                    DialogBuilder builder6 = (DialogBuilder) obj;
                    Context ctx6 = builder6.context;

                    // Gift dialog with an icon, a message that embeds the given string in bold,
                    // and accept and maybe-later buttons.
                    CharSequence dialogTitle6 = ctx6.getString(R.string.invite_gift_dialog_title);
                    builder6.setTitle(dialogTitle6);

                    DialogBuilder.setToggleResource(builder6, R.drawable.ic_ip_act_ic_fluent_gift, 2);

                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    SpannableString boldName = SpannableString.valueOf(
                            ctx6.getString(R.string.invite_reward_placeholder, this.packageId));

                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    int endPos = boldName.length();
                    // The span runs from 0 to the full length of the filled-in placeholder, so the
                    // whole phrase is bold, not only the inserted string; a 12-character phrase
                    // gets a span from 0 to 12.
                    boldName.setSpan(boldSpan, 0, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    int giftRes = R.string.invite_gift_dialog_message;
                    // The bold phrase is passed as a format argument into the gift message, and
                    // the result is appended to the builder, which keeps the bold span.
                    CharSequence giftMsg = ActivityScopesKt.formatArgs(ctx6, giftRes, boldName);
                    ssb.append(giftMsg);

                    // Copied into an immutable SpannedString, so the message keeps its spans but
                    // no longer shares the mutable builder.
                    SpannedString spanned = new SpannedString(ssb);
                    DialogBuilder.setMessage(builder6, spanned, 6);

                    CharSequence acceptText = ctx6.getText(R.string.invite_gift_dialog_confirm);
                    DialogBuilder.setPositiveButton(builder6, acceptText, null, false, false, null, 126);

                    CharSequence laterText = ctx6.getText(R.string.button_maybe_later);
                    DialogBuilder.setNegativeButton(builder6, laterText, false, null, 14);

                    break;

                case 18:
                    DialogBuilder builder7 = (DialogBuilder) obj;
                    Context ctx7 = builder7.context;

                    CharSequence errTitle7 = ctx7.getText(R.string.error_unknown);
                    builder7.setTitle(errTitle7);

                    // The given string is substituted into the secret-command error message; title
                    // and button match the unknown-error branch above.
                    String formattedMsg = ctx7.getString(R.string.secret_command_dialog_error_message, this.packageId);

                    DialogBuilder.setMessage(builder7, formattedMsg, 6);

                    CharSequence okPos = ctx7.getText(R.string.button_okay);
                    DialogBuilder.setPositiveButton(builder7, okPos, null, false, false, null, 126);

                    break;

                case 19:
                    DatabaseAccess dbAccess11 = (DatabaseAccess) obj;
                    // Deletes every SimilarApp row for the original package; the single step runs
                    // the statement.
                    String sql11 = "\n        DELETE FROM SimilarApp\n        WHERE original_app_package_name = (?)\n        ";
                    DatabaseStatement query11 = dbAccess11.compileStatement(sql11);

                    String str11 = this.packageId;
                    try {
                        query11.bindString(str11, 1);
                        query11.step();
                    } finally {
                        query11.close();
                    }
                    break;

                case 20:
                    DatabaseAccess dbAccess12 = (DatabaseAccess) obj;
                    // Loads the stored similar apps of one package, ordered by similar_app_index
                    // ascending.
                    String sql12 = "\n        SELECT *\n        FROM SimilarApp\n        WHERE original_app_package_name = (?)\n        ORDER BY similar_app_index\n        ";
                    DatabaseStatement query12 = dbAccess12.compileStatement(sql12);

                    String str12 = this.packageId;
                    try {
                        query12.bindString(str12, 1);

                        int idxA = ListFactory.getColumnIndex(query12, "original_app_package_name");
                        int idxB = ListFactory.getColumnIndex(query12, "similar_app_package_name");
                        int idxC = ListFactory.getColumnIndex(query12, "similar_app_index");
                        int idxD = ListFactory.getColumnIndex(query12, "flags");
                        int idxE = ListFactory.getColumnIndex(query12, "timestamp");

                        ArrayList list4 = new ArrayList();
                        while (query12.step()) {
                            String origPkg = query12.getString(idxA);
                            String simPkg = query12.getString(idxB);
                            // similar_app_index and flags are narrowed to int; timestamp stays a
                            // long.
                            int index = (int) query12.getLong(idxC);
                            int flagsVal = (int) query12.getLong(idxD);
                            long timeVal = query12.getLong(idxE);

                            SimilarAppRecord record = new SimilarAppRecord(origPkg, simPkg, index, flagsVal, timeVal);
                            list4.add(record);
                        }

                        return list4;
                    } finally {
                        query12.close();
                    }

                case 21:
                    WorkDatabase workDb = (WorkDatabase) obj;
                    WorkStatusMapper mapper = WorkStatusMappers.mapper;
                    WorkSpecQueries dao = new WorkSpecQueries(workDb);
                    // Runs a WorkSpecLookup, built from 10, the given string and the DAO, through
                    // DbUtil on the work database, and gets back the rows that are converted into
                    // WorkInfoItem values below.
                    List rows = (List) DbUtil.performQuery(dao.db, true, true, new WorkSpecLookup(10, this.packageId, dao));
                    mapper.getClass();
                    ArrayList result = null;
                    // A null row list gives a null result rather than an empty list.
                    if (rows != null) {
                        // The result list is presized from the rows, with 10 as the fallback size.
                        int size = CollectionSizes.collectionSizeOrDefault(rows, 10);
                        result = new ArrayList(size);
                        for (WorkInfoRow row : (Iterable<WorkInfoRow>) rows) {
                            List outpList = row.outputs;
                            WorkState status = row.state;
                            // Only the first output entry is kept; a row with no outputs gets
                            // WorkData.EMPTY.
                            WorkData outputData = !outpList.isEmpty() ? (WorkData) outpList.get(0)
                                    : WorkData.EMPTY;

                            UUID id = UUID.fromString(row.id);
                            List tagsList = row.tags;
                            // Tags are copied into a set, so duplicate tags collapse into one.
                            HashSet tagsSet = new HashSet(tagsList);

                            WorkData inputData = row.inputData;
                            int runAttempt = row.runAttemptCount;
                            int generation = row.generation;
                            WorkConstraints constraints = row.constraints;
                            long initDelay = row.initialDelay;

                            long intervalMs = row.periodicIntervalMillis;
                            int compIntervals = Long.compare(intervalMs, 0L);
                            PeriodicTiming timing = null;
                            // A non-zero periodic interval marks periodic work and gets a
                            // PeriodicTiming with its flex interval; one-time work keeps null.
                            if (compIntervals != 0) {
                                long flexMs = row.flexIntervalMillis;
                                timing = new PeriodicTiming(intervalMs, flexMs);
                            }

                            long nextRunTimeAbs;
                            // Only ENQUEUED work gets a computed next run time; WorkManager's
                            // calculateNextRunTime combines backoff policy and delay, last enqueue
                            // time, period count, initial delay, flex, interval and
                            // schedule-request time.
                            if (status == WorkState.ENQUEUED) {
                                WorkStatusMapper mapperRef = WorkStatusMappers.mapper;
                                // Counts as backed off once the work has been attempted: a
                                // runAttemptCount of 2 gives true, 0 gives false.
                                boolean isBackedOff = status == WorkState.ENQUEUED && runAttempt > 0;
                                int backoffPolicy = row.backoffPolicy;
                                long backoffDelay = row.backoffDelayMillis;
                                long lastEnqueue = row.lastEnqueueTime;
                                int periodCount = row.periodCount;
                                boolean isPeriodicFlag = (compIntervals != 0);
                                long initialD = row.initialDelay;
                                long flexMs = row.flexIntervalMillis;
                                long intervalF = row.periodicIntervalMillis;
                                long reqAtMillis = row.scheduleRequestedAtMillis;
                                nextRunTimeAbs = androidx.work.impl.model.WorkSpec.Companion.calculateNextRunTime(isBackedOff, runAttempt,
                                        androidx.work.impl.model.WorkTypeConverters.intToBackoffPolicy(backoffPolicy), backoffDelay, lastEnqueue,
                                        periodCount, isPeriodicFlag, initialD, flexMs, intervalF, reqAtMillis);
                            } else {
                                // Work in any other state reports Long.MAX_VALUE as its next run
                                // time.
                                nextRunTimeAbs = Long.MAX_VALUE;
                            }

                            int stopRsn = row.stopReason;
                            WorkInfoItem infoItem = new WorkInfoItem(id, status, tagsSet, inputData, outputData, runAttempt, generation, constraints, initDelay,
                                    timing, nextRunTimeAbs, stopRsn); result.add(infoItem);
                        }
                    }
                    // Either null or one item per row, in row order.
                    return (List) result;
                case 22:
                    // Keeps the longer text when the check passes, otherwise appends the new text.
                    String str16 = (String) obj;
                    String current = this.packageId;
                    if (StringChecks.isNotEmpty(str16)) {
                        // Example: current "abc" with a passing "abcd" gives "abcd"; a passing
                        // "ab" is shorter, so "abc" stays. Equal lengths pick the new text.
                        if (str16.length() >= current.length()) {
                            current = str16;
                        }
                    } else {
                        current = current.concat(str16);
                    }
                    return current;

                case 23:
                    DatabaseAccess dbAccess16 = (DatabaseAccess) obj;
                    // Deletes the system-id row of the given work spec id.
                    String sql16 = "DELETE FROM SystemIdInfo where work_spec_id=?";
                    DatabaseStatement query16 = dbAccess16.compileStatement(sql16);

                    String str19 = this.packageId;
                    try {
                        query16.bindString(str19, 1);
                        query16.step();
                    } finally {
                        query16.close();
                    }
                    break;

                case 24:
                    DatabaseAccess dbAccess17 = (DatabaseAccess) obj;
                    // Deletes the theme with the given id.
                    String sql17 = "DELETE FROM Theme WHERE theme_id = ?";
                    DatabaseStatement query17 = dbAccess17.compileStatement(sql17);

                    String str20 = this.packageId;
                    try {
                        query17.bindString(str20, 1);
                        query17.step();
                    } finally {
                        query17.close();
                    }
                    break;

                case 25:
                    DatabaseAccess dbAccess18 = (DatabaseAccess) obj;
                    // Loads one theme by id, or null when none matches; only the first row is
                    // read.
                    String sql18 = "SELECT * FROM Theme WHERE theme_id = ?";
                    DatabaseStatement query18 = dbAccess18.compileStatement(sql18);

                    String str21 = this.packageId;
                    try {
                        query18.bindString(str21, 1);

                        int idx1 = ListFactory.getColumnIndex(query18, "theme_id");
                        int idx2 = ListFactory.getColumnIndex(query18, "wallpaper_id");
                        int idx3 = ListFactory.getColumnIndex(query18, "icon_pack_package_name");
                        int idx4 = ListFactory.getColumnIndex(query18, "icon_pack_display_name");
                        int idx5 = ListFactory.getColumnIndex(query18, "icon_size_percentage");
                        int idx6 = ListFactory.getColumnIndex(query18, "icon_shape_id");
                        int idx7 = ListFactory.getColumnIndex(query18, "font_id");
                        int idx8 = ListFactory.getColumnIndex(query18, "prefer_hybrid_mode");
                        int idx9 = ListFactory.getColumnIndex(query18, "text_color_strategy");
                        int idx10 = ListFactory.getColumnIndex(query18, "theme_color_override");
                        int idx11 = ListFactory.getColumnIndex(query18, "at_a_glance_style_uuid");
                        int idx12 = ListFactory.getColumnIndex(query18, "top_padding_percentage");
                        int idx13 = ListFactory.getColumnIndex(query18, "created_at");
                        int idx14 = ListFactory.getColumnIndex(query18, "creation_reason");
                        int idx15 = ListFactory.getColumnIndex(query18, "creation_reason_payload");

                        ThemeRecord themeRecord = null;
                        if (query18.step()) {
                            String themeId = query18.getString(idx1);
                            String wallpaperId = query18.getString(idx2);
                            String iconPackPkg = query18.isNull(idx3) ? null : query18.getString(idx3);
                            String iconPackDisplay = query18.isNull(idx4) ? null : query18.getString(idx4);

                            long sizeLong = query18.getLong(idx5);
                            int iconSize = (int) sizeLong;
                            long shapeLong = query18.getLong(idx6);
                            int iconShape = (int) shapeLong;

                            String fontId = query18.getString(idx7);

                            long hybLong = query18.getLong(idx8);
                            // prefer_hybrid_mode is stored as an integer; any non-zero value means
                            // true.
                            boolean preferHybrid = (int) hybLong != 0;

                            // The two color columns may be NULL and map to a null Integer;
                            // otherwise the stored value is narrowed to int.
                            Integer textColor = query18.isNull(idx9) ? null : (int) query18.getLong(idx9);
                            Integer themeColor = query18.isNull(idx10) ? null : (int) query18.getLong(idx10);

                            String atAGlanceUuid = query18.getString(idx11);
                            // top_padding_percentage is read as a double and narrowed to float for
                            // the record.
                            double topPadDouble = query18.getDouble(idx12);
                            float topPadF = (float) topPadDouble;
                            long createdTs = query18.getLong(idx13);
                            String creationReason = query18.getString(idx14);

                            String creationPayload = query18.isNull(idx15) ? null : query18.getString(idx15);

                            themeRecord = new ThemeRecord(themeId, wallpaperId, iconPackPkg, iconPackDisplay,
                                    iconSize, iconShape, fontId, preferHybrid, textColor, themeColor,
                                    atAGlanceUuid, topPadF, createdTs, creationReason, creationPayload);
                        }

                        return themeRecord;
                    } finally {
                        query18.close();
                    }

                case 26:
                    DatabaseAccess dbAccess19 = (DatabaseAccess) obj;
                    // Lists every theme that uses the given wallpaper, with the same column
                    // mapping as the single-theme branch; empty when none do.
                    String sql19 = "SELECT * FROM Theme WHERE wallpaper_id = ?";
                    DatabaseStatement query19 = dbAccess19.compileStatement(sql19);

                    String str22 = this.packageId;
                    try {
                        query19.bindString(str22, 1);

                        int idx1a = ListFactory.getColumnIndex(query19, "theme_id");
                        int idx2a = ListFactory.getColumnIndex(query19, "wallpaper_id");
                        int idx3a = ListFactory.getColumnIndex(query19, "icon_pack_package_name");
                        int idx4a = ListFactory.getColumnIndex(query19, "icon_pack_display_name");
                        int idx5a = ListFactory.getColumnIndex(query19, "icon_size_percentage");
                        int idx6a = ListFactory.getColumnIndex(query19, "icon_shape_id");
                        int idx7a = ListFactory.getColumnIndex(query19, "font_id");
                        int idx8a = ListFactory.getColumnIndex(query19, "prefer_hybrid_mode");
                        int idx9a = ListFactory.getColumnIndex(query19, "text_color_strategy");
                        int idx10a = ListFactory.getColumnIndex(query19, "theme_color_override");
                        int idx11a = ListFactory.getColumnIndex(query19, "at_a_glance_style_uuid");
                        int idx12a = ListFactory.getColumnIndex(query19, "top_padding_percentage");
                        int idx13a = ListFactory.getColumnIndex(query19, "created_at");
                        int idx14a = ListFactory.getColumnIndex(query19, "creation_reason");
                        int idx15a = ListFactory.getColumnIndex(query19, "creation_reason_payload");

                        ArrayList list5 = new ArrayList();
                        while (query19.step()) {
                            String tid = query19.getString(idx1a);
                            String wid = query19.getString(idx2a);
                            String ipPkg = query19.isNull(idx3a) ? null : query19.getString(idx3a);
                            String ipDisp = query19.isNull(idx4a) ? null : query19.getString(idx4a);

                            long szLong = query19.getLong(idx5a);
                            int sz = (int) szLong;
                            long shLong = query19.getLong(idx6a);
                            int sh = (int) shLong;

                            String fid = query19.getString(idx7a);

                            long hyLong = query19.getLong(idx8a);
                            boolean hy = (int) hyLong != 0;

                            Integer textColor2 = query19.isNull(idx9a) ? null : (int) query19.getLong(idx9a);
                            Integer themeColor2 = query19.isNull(idx10a) ? null : (int) query19.getLong(idx10a);

                            String glance = query19.getString(idx11a);
                            double padD = query19.getDouble(idx12a);
                            float padF = (float) padD;
                            long ts = query19.getLong(idx13a);
                            String reason2 = query19.getString(idx14a);

                            String payload2 = query19.isNull(idx15a) ? null : query19.getString(idx15a);

                            ThemeRecord record = new ThemeRecord(tid, wid, ipPkg, ipDisp, sz, sh, fid, hy, textColor2, themeColor2, glance, padF, ts, reason2,
                                    payload2);
                            list5.add(record);
                        }
                        return list5;
                    } finally {
                        query19.close();
                    }

                case 27:
                    // Both delegates read packageId and return their own result instead of the
                    // shared unit value.
                    return showAnalyticsSuccess(obj);
                case 28:
                    return loadWallpaper(obj);
                default:
                    // Reached for every n not listed above; lists the names recorded for the given
                    // work spec id.
                    DatabaseAccess dbAccess2a = (DatabaseAccess) obj;
                    String sql2a = "SELECT name FROM workname WHERE work_spec_id=?";
                    DatabaseStatement query2a2 = dbAccess2a.compileStatement(sql2a);

                    String str2a = this.packageId;
                    try {
                        query2a2.bindString(str2a, 1);

                        ArrayList list6 = new ArrayList();
                        while (query2a2.step()) {
                            String nm = query2a2.getString(0);
                            list6.add(nm);
                        }
                        return list6;
                    } finally {
                        query2a2.close();
                    }
            }

            // Shared result for every branch that ends with break.
            return VoidResult.INSTANCE;
        } catch (Throwable t) {
            // rethrow() never returns normally; the throw here only lets the compiler see that the
            // method ends.
            throw rethrow(t);
        }
    }

    /**
     * Loads one wallpaper row by id and returns null when none matches. Columns are found by name
     * before stepping, only crop may be NULL, and only the first row is read. The statement is
     * closed whether binding or reading succeeds or fails.
     */
    private final Object loadWallpaper(Object obj) throws Exception {
        DatabaseAccess database = (DatabaseAccess) obj;

        String sql = "SELECT * FROM wallpaper WHERE id = ?";
        DatabaseStatement statement = database.compileStatement(sql);
        String id = this.packageId;

        WallpaperEntity result = null;
        try {
            statement.bindString(id, 1);

            int entityIdIdx = ListFactory.getColumnIndex(statement, "entity_id");
            int idIdx = ListFactory.getColumnIndex(statement, "id");
            int typeIdx = ListFactory.getColumnIndex(statement, "type");
            int dataIdx = ListFactory.getColumnIndex(statement, "data");
            int resourceIdIdx = ListFactory.getColumnIndex(statement, "resource_id");
            int cropIdx = ListFactory.getColumnIndex(statement, "crop");

            String cropVal = null;
            if (statement.step()) {
                int entityIdVal = (int) statement.getLong(entityIdIdx);

                String idVal = statement.getString(idIdx);
                String typeVal = statement.getString(typeIdx);
                String dataVal = statement.getString(dataIdx);

                int resIdVal = (int) statement.getLong(resourceIdIdx);

                if (!statement.isNull(cropIdx)) {
                    cropVal = statement.getString(cropIdx);
                }

                result = new WallpaperEntity(entityIdVal, idVal, typeVal, dataVal, resIdVal, cropVal);
            }
        } finally {
            statement.close();
        }

        return result;
    }

    /**
     * Sets up the analytics-request success dialog: title, message, a positive button whose
     * ButtonAction carries packageId as its URL, then the default cancel setup. Returns the unit
     * value itself instead of falling through the switch.
     */
    private final Object showAnalyticsSuccess(Object obj) {
        DialogBuilder builder = (DialogBuilder) obj;

        Context ctx = builder.context;

        CharSequence title = ctx.getText(R.string.analytics_request_data_successful_title);

        builder.setTitle(title);

        int msgRes = R.string.analytics_request_data_successful_summary;
        int btnRes = R.string.button_open_link;

        // createMessage receives the summary and open-link resources; the text it returns is what
        // the positive button shows.
        CharSequence message = DialogTexts.createMessage(ctx, msgRes, builder, 6, btnRes);

        String url = this.packageId;

        ButtonAction action = new ButtonAction(url, null, 1);
        DialogBuilder.setPositiveButton(builder, message, null, false, false, action, 62);

        DialogBuilder.setDefaultCancel(builder);

        return VoidResult.INSTANCE;
    }

    /**
     * Runs the branch chosen by operation on the passed object alone; packageId is never read
     * here. Most branches return the shared unit value; the query branches return a Boolean, an
     * Integer, arrays or a list, and a few return a field of the argument.
     */
    @Override
    public final Object run(Object arg) {
        try {
            int operation = this.operation;
            // Fetched once, so every branch with nothing to return gives back the same instance.
            UnitValue unit = UnitValue.INSTANCE;
            switch (operation) {
                case 0:
                    {
                        // Checks whether any Activity row has type 8.
                        DatabaseStatement statement = ((DatabaseAccess) arg)
                                .rawQuery("SELECT EXISTS(SELECT * FROM Activity WHERE type = (?))");
                        boolean exists;
                        try {
                            // bindLong takes the 1-based index first and the value second, the
                            // reverse of bindString in execute().
                            statement.bindLong(1, 8L);
                            // True only when a row was read and its value is non-zero; EXISTS
                            // yields 0 or 1.
                            if (statement.step() && (int) statement.getLong(0) != 0) {
                                exists = true;
                            } else {
                                exists = false;
                            }
                        } finally {
                            statement.close();
                        }
                        return exists;
                    }
                case 1:
                    {
                        // Finishes the activity unless it is a HomeActivity, which stays open.
                        Activity activity = (BaseActivity) arg;
                        if (!(activity instanceof HomeActivity)) {
                            activity.finish();
                        }
                        return unit;
                    }
                case 2:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        // Only the title is set before markModified is called.
                        dialog.setTitle(dialog.context.getText(R.string.app_options_add_to_home_screen));
                        DialogBuilder.markModified(dialog);
                        return unit;
                    }
                case 3:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        Context context = dialog.context;
                        dialog.setTitle(context.getText(R.string.thank_you));
                        // Thank-you dialog with a heart icon; applyMessage receives the wellbeing
                        // message and okay resources, and its result becomes the positive button
                        // text.
                        DialogBuilder.setToggleResource(dialog, R.drawable.ic_ip_act_heart, 2);
                        DialogBuilder.setPositiveButton(dialog,
                                DialogTexts.applyMessage(context,
                                R.string.wellbeing_initiative_thank_you, dialog, 6, R.string.button_okay), null, false,
                                false, null, 126);
                        return unit;
                    }
                case 4:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        // Same shape as the previous branch without an icon, using the
                        // restart-to-apply message under the analytics dialog title.
                        dialog.setTitle(dialog.context.getText(R.string.privacy_functional_analytics_dialog_title));
                        DialogBuilder.setPositiveButton(dialog,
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
                        // Formats one byte as two lowercase hex digits, zero-padded: 10 gives
                        // "0a". For a negative byte, %x adds 256 first, so -1 gives "ff".
                        return String.format("%02x", Arrays.copyOf(formatArgs, 1));
                    }
                case 6:
                    {
                        LottieAnimationView view = (LottieAnimationView) arg;
                        return unit;
                    }
                case 7:
                    // True for any item that is not a HeaderItem; a null argument also gives true,
                    // since instanceof is false for null.
                    return !((Item) arg instanceof HeaderItem);
                // Asks the argument to refresh and returns the unit value.
                case 8:
                    ((Refreshable) arg).refresh();
                    return unit;
                case 9:
                    // Returns the variant's serialized form, cast to CharSequence.
                    return (CharSequence) ((AnyconsConfig.AnyconsVariant) arg).getSerialized();
                case 10:
                    {
                        Animatable animatable = (Animatable) arg;
                        AnimationDefaults.Companion.getClass();
                        // Branches 10, 11 and 12 make the same animate call with 0.33F, 1 and 10;
                        // the default branch uses 0.15F, 5 and 650 instead.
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
                        ScreenState state = (ScreenState) arg;
                        return unit;
                    }
                case 14:
                    // Returns the entry's title field.
                    return ((AppEntry) arg).title;
                case 15:
                    // Branches 15 and 16 both return the vote record's value field.
                    return ((AppVoteRecord) arg).value;
                case 16:
                    return ((AppVoteRecord) arg).value;
                case 17:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        Context context = dialog.context;
                        // applyTitle receives the voting title and the pack-prompt description
                        // resources, and what it returns is set as the message.
                        DialogBuilder.setMessage(dialog,
                                DialogTexts.applyTitle(context, R.string.anycons_voting_title,
                                dialog, R.string.select_anycons_pack_prompt_dialog_description), 6);
                        DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_i_understand),
                                null, false, false, null, 126);
                        return unit;
                    }
                case 18:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        // The tag and the persistent option are set before the message and button
                        // are added.
                        dialog.tag = "confirm_vote";
                        dialog.options.persistent = true;
                        Context context = dialog.context;
                        DialogBuilder.setMessage(dialog,
                                DialogTexts.applyTitle(context, R.string.already_voted_title, dialog,
                                R.string.voting_screen_info_one_vote), 6);
                        DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_i_understand),
                                null, false, false, null, 126);
                        return unit;
                    }
                case 19:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        // The title is built by CardLayoutFactory from the middot concatenation,
                        // voting-title and now-live resources.
                        dialog.setTitle(CardLayoutFactory.createTitle(dialog.context,
                                R.string.concatenation_middot, R.string.anycons_voting_title, R.string.now_live, null,
                                null, 24));
                        dialog.setContentView(R.layout.dialog_content_large_image,
                                new ImageContent(R.drawable.anycons_voting_cover, 1));
                        Context context = dialog.context;
                        // Passes the tip text and a help-article address to setLearnMoreText.
                        dialog.setLearnMoreText(context.getText(R.string.voting_tip_description),
                                "https://help.app-docs.example/article/154-anycons-voting");
                        DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_vote), null,
                                false, false, null, 126);
                        DialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_dismiss), false,
                                null, 14);
                        return unit;
                    }
                case 20:
                    {
                        DialogBuilder dialog = (DialogBuilder) arg;
                        // Same shape as the confirm-vote branch, with its own tag, the
                        // too-many-votes texts and an okay button.
                        dialog.tag = "confirm_individual_vote";
                        dialog.options.persistent = true;
                        Context context = dialog.context;
                        DialogBuilder.setMessage(dialog,
                                DialogTexts.applyTitle(context,
                                R.string.too_many_votes_dialog_title, dialog, R.string.too_many_votes_dialog_description), 6);
                        DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null,
                                false, false, null, 126);
                        return unit;
                    }
                case 21:
                    {
                        DatabaseStatement statement = ((DatabaseAccess) arg)
                                .rawQuery("SELECT MAX(id) FROM App");
                        try {
                            // MAX over an empty table still returns one row whose value is NULL,
                            // so an empty App table yields null rather than 0.
                            return statement.step() && !statement.isNull(0)
                                    ? Integer.valueOf((int) statement.getLong(0)) : null;
                        } finally {
                            statement.close();
                        }
                    }
                case 22:
                    {
                        // Reads update-related fields for every App row with both the 256 and the
                        // 512 flag bit clear.
                        DatabaseStatement statement = ((DatabaseAccess) arg)
                                .rawQuery("\n        SELECT package_name, class_name, flags, version_code, last_updated_date, user, install_date\n        FROM App\n        WHERE flags & 768 = 0\n        ");
                        try {
                            ArrayList list = new ArrayList<>();
                            while (statement.step()) {
                                // Columns are read by position, so these indices must follow the
                                // order of the SELECT list.
                                String packageName = statement.getText(0);
                                String className = statement.getText(1);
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
                            // Rows are gathered in a list first because the count is unknown until
                            // stepping ends; an empty table gives an empty array.
                            return (AppUpdateInfo[]) list.toArray(new AppUpdateInfo[0]);
                        } finally {
                            statement.close();
                        }
                    }
                case 23:
                    {
                        // Reads every App row into SortMode values; positions 0 to 16 follow the
                        // SELECT list, which leaves out the icon blob and rank.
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
                                UserInfo.Companion.getClass();
                                // The normalized_label text is parsed into a UserInfo before it is
                                // stored.
                                UserInfo normalizedLabel = UserInfoParser.parse(normalizedLabelText);
                                String sectionLabel = statement.getText(15);
                                // custom_icon_id is the only nullable column read here.
                                Long customIconId = statement.isNull(16) ? null : Long.valueOf(statement.getLong(16));
                                list.add(new SortMode(id, packageName, className, user, flags, iconColor, versionCode,
                                        installDate, addedToDbDate, lastUpdatedDate, usage, storeCategory, categories,
                                        label, normalizedLabel, sectionLabel, customIconId));
                            }
                            return (SortMode[]) list.toArray(new SortMode[0]);
                        } finally {
                            statement.close();
                        }
                    }
                case 24:
                    {
                        // Reads every App row, icon blob included, into AppRecord values.
                        DatabaseStatement statement = ((DatabaseAccess) arg).rawQuery("SELECT * FROM App");
                        try {
                            // With SELECT *, columns are found by name instead of by position.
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
                                AppRecord record = new AppRecord(id, packageName, className, user, flags, versionCode,
                                        installDate, addedToDbDate, lastUpdatedDate, usage, categories, customIconId,
                                        icon);
                                // Label, section, store category, rank and icon color are set on
                                // the record after construction rather than passed to it.
                                record.label = statement.getText(labelIndex);
                                String normalizedLabelText = statement.getText(normalizedLabelIndex);
                                UserInfo.Companion.getClass();
                                record.normalizedLabel = UserInfoParser.parse(normalizedLabelText);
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
                        // Removes every App row.
                        DatabaseStatement statement = ((DatabaseAccess) arg).rawQuery("DELETE FROM App");
                        try {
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
                        DialogBuilder.setMessage(dialog,
                                DialogTexts.applyTitle(context, R.string.error_unknown, dialog,
                                R.string.invalid_app_link), 6);
                        DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null,
                                false, false, null, 126);
                        return unit;
                    }
                case 27:
                    {
                        // Deletes AppUseId rows whose internal_id no session references. If any
                        // AppUseSession.app_id is NULL, NOT IN is never true and no row is
                        // deleted.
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
                        // Lists every stored pair of package name and internal id.
                        DatabaseStatement statement = ((DatabaseAccess) arg)
                                .rawQuery("\n        SELECT * FROM AppUseId\n        ");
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
                        // The list is filled inside the try and returned only after the statement
                        // is closed.
                        return list;
                    }
                default:
                    {
                        // Reached for any operation not listed above, including negative values.
                        Animatable animatable = (Animatable) arg;
                        AnimationDefaults.Companion.getClass();
                        animatable.animate(0.15F, 5, 650);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // As in execute(), the original throwable escapes unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, and callers infer T as RuntimeException, so a
        // checked exception passes out without being declared or wrapped.
        throw (T) thrown;
    }
}
