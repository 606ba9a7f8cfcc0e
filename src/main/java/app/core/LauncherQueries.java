/*
 * Runs one of eighteen numbered operations, or a default query, through a single invoke(Object)
 * entry point, and every operation is driven by the same integer rowKey. Most operations compile a
 * parameterized SQL statement on a DatabaseAccess, bind rowKey, map the rows into record objects,
 * and close the statement in a finally block. The other operations fill a DialogBuilder, load a
 * drawable from a Context, compare an object's id with rowKey, or throw an index error. The
 * argument's expected type depends on opcode, and both fields are final, so an instance carries no
 * other state between calls. Throwables, checked or not, leave invoke unchanged through rethrow.
 */
package app.core;

import android.content.Context;
import android.net.NetworkRequest;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Implements ActionFunction, so each caller passes one Object and gets one Object back. What both
 * of them mean depends entirely on opcode.
 */
public final class LauncherQueries implements ActionFunction
{
    // Selects which operation invoke(...) performs.
    public final int opcode;
    /**
     * The single integer that every operation uses. The query cases bind it as the SQL parameter
     * and cases 9 and 16 use it as a resource id. Cases 3, 4, 11 and 12 compare ids against it,
     * the dialog cases pass it to selectVariant or DialogTexts, and case 5 reports it as an index.
     */
    public final int rowKey;

    /**
     * The row key comes first and the opcode second, but the assignments run in the reverse order
     * of the parameters. Swapping the arguments at a call site compiles and silently selects a
     * different operation.
     */
    public LauncherQueries(final int n, final int n2) {
        this.opcode = n2;
        this.rowKey = n;
    }

    /**
     * Stores the same two fields as the two-int constructor, with the row key first and the opcode
     * last.
     */
    public LauncherQueries(final int n, final Object o, final int n2) {
        this.opcode = n2;
        this.rowKey = n;
    }

    /**
     * Used by opcode 17. Looks up the Widget row whose id equals rowKey and maps it to a
     * WidgetItem, or returns null when no row has that id. It is declared to throw Exception, and
     * invoke passes such exceptions on through rethrow without declaring them.
     */
    private final Object loadWidget(final Object o) throws Exception {
        final int rowKey = this.rowKey;
        // The statement is compiled on each call and closed in the finally block below. Every
        // exit, including a failing getter or constructor, therefore releases it.
        final DatabaseStatement statement = ((DatabaseAccess)o).compileStatement("SELECT * FROM Widget WHERE id = (?)");
        final DatabaseStatement statement2 = statement;
        try {
            // Parameter positions start at 1, so this fills the single ? in the WHERE clause.
            statement2.bindLong(1, rowKey);
            // SELECT * gives no fixed column order, so each position is resolved by name before
            // stepping. All thirteen lookups run even when no row matches.
            final int index = ListFactory.columnIndex(statement2, "id");
            final int index2 = ListFactory.columnIndex(statement2, "package_name");
            final int index3 = ListFactory.columnIndex(statement2, "class_name");
            final int index4 = ListFactory.columnIndex(statement2, "user");
            final int index5 = ListFactory.columnIndex(statement2, "time_stamp");
            final int index6 = ListFactory.columnIndex(statement2, "widget_id");
            final int index7 = ListFactory.columnIndex(statement2, "label");
            final int index8 = ListFactory.columnIndex(statement2, "normalized_label");
            final int index9 = ListFactory.columnIndex(statement2, "section_label");
            final int index10 = ListFactory.columnIndex(statement2, "width");
            final int index11 = ListFactory.columnIndex(statement2, "height");
            final int index12 = ListFactory.columnIndex(statement2, "flags");
            final int index13 = ListFactory.columnIndex(statement2, "alignment");
            WidgetItem item;
            // Only the first row is read, and any further rows with the same id are ignored.
            if (statement2.next()) {
                final int n = (int)statement2.getLong(index);
                final String string = statement2.getString(index2);
                final String string2 = statement2.getString(index3);
                final long long1 = statement2.getLong(index4);
                final long long2 = statement2.getLong(index5);
                final int n2 = (int)statement2.getLong(index6);
                final String string3 = statement2.getString(index7);
                final String string4 = statement2.getString(index8);
                // The normalized_label text is passed through UserInfoParser.parse, and the parsed
                // value, not the raw string, goes into the WidgetItem.
                final UserInfo parse = UserInfoParser.parse(string4);
                final String string5 = statement2.getString(index9);
                final int n3 = (int)statement2.getLong(index10);
                final int n4 = (int)statement2.getLong(index11);
                final int n5 = (int)statement2.getLong(index12);
                item = new WidgetItem(n, string, string2, long1, long2, n2, string3, parse, string5, n3, n4, n5);
                // alignment is not a constructor argument, so it is assigned on the built item
                // before returning.
                item.alignment = (int)statement2.getLong(index13);
            }
            else {
                // A missing id gives null rather than an exception, so callers must check for it.
                item = null;
            }
            return item;
        }
        finally {
            // Runs after the return value has been computed, so the item is fully built before the
            // cursor is released.
            statement2.close();
        }
    }

    /**
     * Runs the operation chosen by opcode on o. The query cases expect a DatabaseAccess; the
     * others expect a DialogBuilder, Context, EventSortKey, ShortcutAction2, ClockTextParams or
     * Integer. A wrong type fails with ClassCastException. Results come back as Object: a list, an
     * array, a record, a byte array, a Boolean, a drawable, Unit.INSTANCE or null.
     */
    @Override
    public final Object invoke(final Object o) {
        try {
            // The fields are read into locals once. Every branch then uses n rather than
            // this.rowKey, except loadWidget, which reads the field itself.
            final int opcode = this.opcode;
            final Unit instance = Unit.INSTANCE;
            final int n = this.rowKey;
            // The default block is written first, but Java matches case labels by value, not by
            // position. It cannot fall into case 0 either, because its loop leaves only by return
            // or by an exception.
            switch (opcode) {
                default: {
                    final int rowKey = n;
                    // Selects workspec rows with state 0 and schedule_requested_at -1, with the
                    // oldest last_enqueue_time first. The LIMIT is rowKey minus the number of rows
                    // that match the subquery, floored at zero. Example: rowKey 20 with 15 such
                    // rows gives LIMIT 5, and with 25 it gives LIMIT 0 and an empty list.
                    final DatabaseStatement statement = ((DatabaseAccess)o).compileStatement("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                    final DatabaseStatement statement2 = statement;
                    try {
                        // The only ? sits inside the LIMIT subquery, so here rowKey acts as a
                        // capacity, not as an id.
                        statement2.bindLong(1, rowKey);
                        // Thirty-three columns are resolved by name once, before the loop, and
                        // each row reuses those positions.
                        final int index = ListFactory.columnIndex(statement2, "id");
                        final int index2 = ListFactory.columnIndex(statement2, "state");
                        final int index3 = ListFactory.columnIndex(statement2, "worker_class_name");
                        final int index4 = ListFactory.columnIndex(statement2, "input_merger_class_name");
                        final int index5 = ListFactory.columnIndex(statement2, "input");
                        final int index6 = ListFactory.columnIndex(statement2, "output");
                        final int index7 = ListFactory.columnIndex(statement2, "initial_delay");
                        final int index8 = ListFactory.columnIndex(statement2, "interval_duration");
                        final int index9 = ListFactory.columnIndex(statement2, "flex_duration");
                        final int index10 = ListFactory.columnIndex(statement2, "run_attempt_count");
                        final int index11 = ListFactory.columnIndex(statement2, "backoff_policy");
                        final int index12 = ListFactory.columnIndex(statement2, "backoff_delay_duration");
                        final int index13 = ListFactory.columnIndex(statement2, "last_enqueue_time");
                        final int index14 = ListFactory.columnIndex(statement2, "minimum_retention_duration");
                        final int index15 = ListFactory.columnIndex(statement2, "schedule_requested_at");
                        final int index16 = ListFactory.columnIndex(statement2, "run_in_foreground");
                        final int index17 = ListFactory.columnIndex(statement2, "out_of_quota_policy");
                        final int index18 = ListFactory.columnIndex(statement2, "period_count");
                        final int index19 = ListFactory.columnIndex(statement2, "generation");
                        final int index20 = ListFactory.columnIndex(statement2, "next_schedule_time_override");
                        final int index21 = ListFactory.columnIndex(statement2, "next_schedule_time_override_generation");
                        final int index22 = ListFactory.columnIndex(statement2, "stop_reason");
                        final int index23 = ListFactory.columnIndex(statement2, "trace_tag");
                        final int index24 = ListFactory.columnIndex(statement2, "backoff_on_system_interruptions");
                        final int index25 = ListFactory.columnIndex(statement2, "required_network_type");
                        final int index26 = ListFactory.columnIndex(statement2, "required_network_request");
                        final int index27 = ListFactory.columnIndex(statement2, "requires_charging");
                        final int index28 = ListFactory.columnIndex(statement2, "requires_device_idle");
                        final int index29 = ListFactory.columnIndex(statement2, "requires_battery_not_low");
                        final int index30 = ListFactory.columnIndex(statement2, "requires_storage_not_low");
                        final int index31 = ListFactory.columnIndex(statement2, "trigger_content_update_delay");
                        final int index32 = ListFactory.columnIndex(statement2, "trigger_max_content_delay");
                        final int index33 = ListFactory.columnIndex(statement2, "content_uri_triggers");
                        final ArrayList<WorkSpec> list = new ArrayList<WorkSpec>();
                        // Each pass reads one row into a new WorkSpec. The return below is the
                        // normal exit, and the finally block still closes the statement after it.
                        while (true) {
                            final boolean b = statement2.next();
                            if (!b) {
                                return list;
                            }
                            final String string = statement2.getString(index);
                            // Stored integers are converted through AnimatorAwait helpers into
                            // state, backoff, quota and network values. The input and output blobs
                            // likewise become WorkData.
                            final WorkState workState = AnimatorAwait.toWorkState((int)statement2.getLong(index2));
                            final String string2 = statement2.getString(index3);
                            final String string3 = statement2.getString(index4);
                            final byte[] blob = statement2.getBlob(index5);
                            final WorkData empty = WorkData.EMPTY;
                            final WorkData data = AnimatorAwait.toData(blob);
                            final WorkData data2 = AnimatorAwait.toData(statement2.getBlob(index6));
                            final long long1 = statement2.getLong(index7);
                            final long long2 = statement2.getLong(index8);
                            final long long3 = statement2.getLong(index9);
                            final int n2 = (int)statement2.getLong(index10);
                            final int backoffPolicy = AnimatorAwait.toBackoffPolicy((int)statement2.getLong(index11));
                            final long long4 = statement2.getLong(index12);
                            final long long5 = statement2.getLong(index13);
                            final long long6 = statement2.getLong(index14);
                            final long long7 = statement2.getLong(index15);
                            // Integer flag columns become booleans by testing != 0, so any nonzero
                            // value counts as true, not only 1.
                            final boolean b2 = (int)statement2.getLong(index16) != 0;
                            final int outOfQuotaPolicy = AnimatorAwait.toOutOfQuotaPolicy((int)statement2.getLong(index17));
                            final int n3 = (int)statement2.getLong(index18);
                            final int n4 = (int)statement2.getLong(index19);
                            final long long8 = statement2.getLong(index20);
                            final int n5 = (int)statement2.getLong(index21);
                            final int n6 = (int)statement2.getLong(index22);
                            String string4;
                            // trace_tag may be NULL, so isNull is checked first to keep a SQL NULL
                            // as a Java null instead of reading a value.
                            if (statement2.isNull(index23)) {
                                string4 = null;
                            }
                            else {
                                string4 = statement2.getString(index23);
                            }
                            // backoff_on_system_interruptions is read as a nullable Integer and
                            // then mapped to a three-state Boolean. NULL stays null, 0 becomes
                            // false, and any other value becomes true.
                            Integer value;
                            if (statement2.isNull(index24)) {
                                value = null;
                            }
                            else {
                                value = (int)statement2.getLong(index24);
                            }
                            Boolean value2;
                            if (value != null) {
                                value2 = value != 0;
                            }
                            else {
                                value2 = null;
                            }
                            final int networkType = AnimatorAwait.toNetworkType((int)statement2.getLong(index25));
                            // required_network_request is stored as a blob and decoded into a
                            // NetworkRequest before it joins the other constraint columns.
                            final NetworkRequest networkRequest = AnimatorAwait.toNetworkRequest(statement2.getBlob(index26));
                            final boolean b3 = (int)statement2.getLong(index27) != 0;
                            final boolean b4 = (int)statement2.getLong(index28) != 0;
                            final boolean b5 = (int)statement2.getLong(index29) != 0;
                            final boolean b6 = (int)statement2.getLong(index30) != 0;
                            final long long9 = statement2.getLong(index31);
                            final long long10 = statement2.getLong(index32);
                            // content_uri_triggers is decoded from its blob into a LinkedHashSet,
                            // which keeps the decoded order.
                            final LinkedHashSet contentUriTriggers = AnimatorAwait.toContentUriTriggers(statement2.getBlob(index33));
                            // The network, device-condition and content-trigger columns are
                            // grouped into one Constraints object rather than passed to WorkSpec
                            // one by one.
                            final Constraints constraints = new Constraints(networkRequest, networkType, b3, b4, b5, b6, long9, long10, contentUriTriggers);
                            // The arguments must follow the WorkSpec constructor order exactly.
                            // Many neighbouring arguments share the long or int type, so a swap
                            // would compile and quietly corrupt fields.
                            list.add(new WorkSpec(string, workState, string2, string3, data, data2, long1, long2, long3, constraints, n2, backoffPolicy, long4, long5, long6, long7, b2, outOfQuotaPolicy, n3, n4, long8, n5, n6, string4, value2));
                        }
                    }
                    finally {
                        statement2.close();
                    }
                }
                // Fills the DialogBuilder with a title, a two-paragraph styled message and two
                // buttons, then returns Unit.INSTANCE. Here rowKey selects a text variant, not a
                // row.
                case 0: {
                    final DialogBuilder dialogBuilder = (DialogBuilder)o;
                    DialogBuilder.setInputClassName(dialogBuilder, "accessibility_disclosure");
                    // selectVariant(n) must give 0 or 1: 0 picks the tip title and 1 the settings
                    // title. Any other value is reported through ErrorLog and returns null before
                    // a title is set.
                    final int titleVariant = MathUtils.selectVariant(n);
                    int titleRes;
                    if (titleVariant != 0) {
                        if (titleVariant != 1) {
                            ErrorLog.report();
                            return null;
                        }
                        titleRes = R.string.quick_lock_accessibility_dialog_title_settings;
                    }
                    else {
                        titleRes = R.string.quick_lock_accessibility_dialog_title_tip;
                    }
                    // The one-element array is passed as the format arguments for the first
                    // paragraph. Its entry wraps the lock-screen implementation title in a
                    // StyledText.
                    final StyledText[] styledTexts = new StyledText[1];
                    final Context context = dialogBuilder.context;
                    dialogBuilder.setTitle(context.getText(titleRes));
                    final SpannableStringBuilder builder = new SpannableStringBuilder();
                    styledTexts[0] = new StyledText(3, context.getText(R.string.pref_lock_screen_implementation_title_v2));
                    builder.append(ActivityScopesKt.formatText(context, R.string.quick_lock_accessibility_dialog_paragraph_quick_lock, styledTexts)).append('\n');
                    // Together with the '\n' appended just above, this leaves one blank line
                    // between the two paragraphs.
                    builder.append('\n');
                    // The variant is computed again for the second paragraph, and the mapping is
                    // reversed from the title. Here 0 gives a formatted text that includes a
                    // settings path and 1 gives plain text. Other values report and return null
                    // after the title has already been set.
                    final int textVariant = MathUtils.selectVariant(n);
                    CharSequence text;
                    if (textVariant != 0) {
                        if (textVariant != 1) {
                            ErrorLog.report();
                            return null;
                        }
                        text = context.getText(R.string.quick_lock_accessibility_dialog_paragraph_accessibility_when_turned_on);
                    }
                    else {
                        // formatSettingsPath receives three string resources, and the result is
                        // wrapped as a StyledText argument for the paragraph.
                        text = ActivityScopesKt.formatText(context, R.string.quick_lock_accessibility_dialog_paragraph_accessibility_when_turned_on_settings_path, new StyledText(3, ActivityScopesKt.formatSettingsPath(context, R.string.pref_title, R.string.pref_category_productivity, R.string.pref_lock_screen_implementation_title_v2)));
                    }
                    builder.append(text);
                    // SpannedString copies the text and spans, so the dialog keeps a fixed copy
                    // rather than the mutable builder.
                    DialogBuilder.setMessage(dialogBuilder, new SpannedString(builder), 6);
                    DialogBuilder.setPositiveButton(dialogBuilder, context.getText(R.string.button_understood), null, false, false, null, 126);
                    DialogBuilder.setNegativeButton(dialogBuilder, context.getText(R.string.button_keep_disabled), false, null, 14);
                    // Unit.INSTANCE signals success, and the null returns above signal an
                    // unexpected variant.
                    return instance;
                }
                // Loads the App row whose id equals rowKey. Returns an AppRecord, or null when no
                // row matches.
                case 1: {
                    final int rowKey6 = n;
                    // The newlines and indentation inside the SQL text are whitespace and do not
                    // change the query.
                    final DatabaseStatement statement3 = ((DatabaseAccess)o).compileStatement("\n        SELECT * FROM App\n        WHERE id = (?)\n        ");
                    final DatabaseStatement statement4 = statement3;
                    try {
                        statement4.bindLong(1, rowKey6);
                        final int index34 = ListFactory.columnIndex(statement4, "id");
                        final int index35 = ListFactory.columnIndex(statement4, "package_name");
                        final int index36 = ListFactory.columnIndex(statement4, "class_name");
                        final int index37 = ListFactory.columnIndex(statement4, "user");
                        final int index38 = ListFactory.columnIndex(statement4, "flags");
                        final int index39 = ListFactory.columnIndex(statement4, "version_code");
                        final int index40 = ListFactory.columnIndex(statement4, "install_date");
                        final int index41 = ListFactory.columnIndex(statement4, "added_to_db_date");
                        final int index42 = ListFactory.columnIndex(statement4, "last_updated_date");
                        final int index43 = ListFactory.columnIndex(statement4, "usage");
                        final int index44 = ListFactory.columnIndex(statement4, "categories");
                        final int index45 = ListFactory.columnIndex(statement4, "custom_icon_id");
                        final int index46 = ListFactory.columnIndex(statement4, "icon");
                        final int index47 = ListFactory.columnIndex(statement4, "label");
                        final int index48 = ListFactory.columnIndex(statement4, "normalized_label");
                        final int index49 = ListFactory.columnIndex(statement4, "section_label");
                        final int index50 = ListFactory.columnIndex(statement4, "store_cat");
                        final int index51 = ListFactory.columnIndex(statement4, "rank");
                        final int index52 = ListFactory.columnIndex(statement4, "icon_color");
                        AppRecord instance10;
                        // As with the widget lookup, only the first row is read.
                        if (statement4.next()) {
                            final int n10 = (int)statement4.getLong(index34);
                            final String string5 = statement4.getString(index35);
                            final String string6 = statement4.getString(index36);
                            final long long11 = statement4.getLong(index37);
                            final int n11 = (int)statement4.getLong(index38);
                            final long long12 = statement4.getLong(index39);
                            final long long13 = statement4.getLong(index40);
                            final long long14 = statement4.getLong(index41);
                            final long long15 = statement4.getLong(index42);
                            final int n12 = (int)statement4.getLong(index43);
                            final long long16 = statement4.getLong(index44);
                            Long value3;
                            // custom_icon_id may be NULL, and boxing it as a Long keeps that
                            // absence as null instead of turning it into 0.
                            if (statement4.isNull(index45)) {
                                value3 = null;
                            }
                            else {
                                value3 = statement4.getLong(index45);
                            }
                            final byte[] blob5 = statement4.getBlob(index46);
                            // The icon blob is read without an isNull check, unlike
                            // custom_icon_id.
                            final AppRecord appIcon = new AppRecord(n10, string5, string6, long11, n11, long12, long13, long14, long15, n12, long16, value3, blob5);
                            // These fields are not constructor arguments, so they are assigned
                            // after the AppRecord is built.
                            appIcon.label = statement4.getString(index47);
                            final String string7 = statement4.getString(index48);
                            // normalized_label is parsed the same way as for Widget rows before it
                            // is stored.
                            appIcon.normalizedLabel = UserInfoParser.parse(string7);
                            appIcon.sectionLabel = statement4.getString(index49);
                            appIcon.storeCategory = (int)statement4.getLong(index50);
                            appIcon.rank = (int)statement4.getLong(index51);
                            appIcon.iconColor = (int)statement4.getLong(index52);
                            instance10 = appIcon;
                        }
                        else {
                            instance10 = null;
                        }
                        return instance10;
                    }
                    finally {
                        statement4.close();
                    }
                }
                // Reads only the icon blob of one App row. It returns null both when no row has
                // the id and when the icon column is NULL, so callers cannot tell these cases
                // apart.
                case 2: {
                    final int rowKey7 = n;
                    final DatabaseStatement statement5 = ((DatabaseAccess)o).compileStatement("\n        SELECT icon FROM App\n        WHERE id = (?)\n        ");
                    final DatabaseStatement statement6 = statement5;
                    try {
                        statement6.bindLong(1, rowKey7);
                        byte[] blob6 = null;
                        if (statement6.next()) {
                            // Column 0 is the only selected column, so no lookup by name is
                            // needed.
                            if (statement6.isNull(0)) {
                                blob6 = null;
                            }
                            else {
                                blob6 = statement6.getBlob(0);
                            }
                        }
                        return blob6;
                    }
                    finally {
                        statement6.close();
                    }
                }
                // A predicate that is true when the key's primaryId differs from rowKey. The
                // primitive result is autoboxed to Boolean.
                case 3: {
                    final EventSortKey eventSortKey = (EventSortKey)o;
                    final boolean b7 = eventSortKey.primaryId != n;
                    return b7;
                }
                // The same test as case 3, applied to secondaryId instead.
                case 4: {
                    final EventSortKey eventSortKey2 = (EventSortKey)o;
                    final boolean b8 = eventSortKey2.secondaryId != n;
                    return b8;
                }
                // Always throws, reporting rowKey as the missing index. The unboxing of o runs
                // first, so a null argument raises NullPointerException instead.
                case 5: {
                    ((Integer)o).intValue();
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + n + ".");
                }
                // Fills the dialog with a message built from the haptics result string and rowKey,
                // plus a single okay button, then returns Unit.INSTANCE.
                case 6: {
                    final DialogBuilder dialogBuilder26 = (DialogBuilder)o;
                    final Context context2 = dialogBuilder26.context;
                    // The builder itself is passed along with the context and rowKey, and the
                    // CharSequence returned becomes the dialog message.
                    final CharSequence formatString = DialogTexts.titleAndMessage(context2, R.string.haptics_support_checker_result, dialogBuilder26, n);
                    DialogBuilder.setMessage(dialogBuilder26, formatString, 2);
                    DialogBuilder.setPositiveButton(dialogBuilder26, context2.getText(R.string.button_okay), null, false, false, null, 126);
                    return instance;
                }
                // Returns every Feed row of type rowKey as a FeedItem array, ordered by id and
                // then item_index. When nothing matches the result is an empty array, not null.
                case 7: {
                    final int rowKey8 = n;
                    final DatabaseStatement statement7 = ((DatabaseAccess)o).compileStatement("\n        SELECT * FROM Feed\n        WHERE type = (?)\n        ORDER BY id, item_index\n        ");
                    final DatabaseStatement statement8 = statement7;
                    try {
                        statement8.bindLong(1, rowKey8);
                        final int index53 = ListFactory.columnIndex(statement8, "id");
                        final int index54 = ListFactory.columnIndex(statement8, "type");
                        final int index55 = ListFactory.columnIndex(statement8, "item_index");
                        final int index56 = ListFactory.columnIndex(statement8, "upload_timestamp");
                        final int index57 = ListFactory.columnIndex(statement8, "flags");
                        final int index58 = ListFactory.columnIndex(statement8, "item_id");
                        final int index59 = ListFactory.columnIndex(statement8, "item_type");
                        final ArrayList<FeedItem> list2 = new ArrayList<FeedItem>();
                        while (statement8.next()) {
                            final int n6 = (int)statement8.getLong(index53);
                            final int n7 = (int)statement8.getLong(index54);
                            final int n8 = (int)statement8.getLong(index55);
                            final long long17 = statement8.getLong(index56);
                            final int n9 = (int)statement8.getLong(index57);
                            final int n10 = (int)statement8.getLong(index58);
                            final int n11 = (int)statement8.getLong(index59);
                            // item_id and item_type from each row are paired into one
                            // ComponentFolder, which FeedItem holds as a single field.
                            final ComponentFolder componentFolder = new ComponentFolder(n10, n11);
                            list2.add(new FeedItem(n6, n7, componentFolder, n8, long17, n9));
                        }
                        // toArray with a zero-length array lets the list allocate a result of
                        // exactly its own size.
                        return list2.toArray(new FeedItem[0]);
                    }
                    finally {
                        statement8.close();
                    }
                }
                // Lists the item references of the Feed entry whose id is rowKey, limited to the
                // fixed type bound below, in item_index order.
                case 8: {
                    final int rowKey9 = n;
                    // Aliasing item_id and item_type as id and type puts them at result positions
                    // 0 and 1, which the loop reads by position.
                    final DatabaseStatement statement9 = ((DatabaseAccess)o).compileStatement("\n        SELECT item_id AS id, item_type AS type FROM Feed\n        WHERE id = (?)\n            AND type = (?)\n        ORDER BY item_index\n        ");
                    final DatabaseStatement statement10 = statement9;
                    try {
                        statement10.bindLong(1, rowKey9);
                        // The second parameter is a constant, so this query only matches that one
                        // type, while rowKey fills the first parameter.
                        statement10.bindLong(2, 3L);
                        final ArrayList<ComponentFolder> list4 = new ArrayList<ComponentFolder>();
                        while (statement10.next()) {
                            list4.add(new ComponentFolder((int)statement10.getLong(0), (int)statement10.getLong(1)));
                        }
                        return list4;
                    }
                    finally {
                        statement10.close();
                    }
                }
                // Loads drawable resource rowKey from the Context and tints it with the color
                // resolved for the theme attribute onBackgroundColor.
                case 9: {
                    final Context context3 = (Context)o;
                    final int n15 = ThemeColors.resolveColor$default(context3, R.attr.onBackgroundColor, null, 6);
                    return BitmapUtils2.tint(context3.getDrawable(n), n15);
                }
                // Follows the same pattern as case 6, but with the invite-failure string. The
                // setMessage call here passes 6 where case 6 passes 2.
                case 10: {
                    final DialogBuilder dialogBuilder31 = (DialogBuilder)o;
                    final Context context8 = dialogBuilder31.context;
                    final CharSequence message = DialogTexts.titleAndMessage(context8, R.string.invite_accepting_failed_title, dialogBuilder31, n);
                    DialogBuilder.setMessage(dialogBuilder31, message, 6);
                    final CharSequence positiveText = context8.getText(R.string.button_okay);
                    DialogBuilder.setPositiveButton(dialogBuilder31, positiveText, null, false, false, null, 126);
                    return instance;
                }
                // A predicate that is true when the ShortcutAction2 target's id equals rowKey. A
                // null target raises NullPointerException.
                case 11: {
                    final boolean b9 = ((ShortcutAction2)o).target.id == n;
                    return b9;
                }
                // The same equality test as case 11, applied to a ClockTextParams target.
                case 12: {
                    final boolean b10 = ((ClockTextParams)o).target.id == n;
                    return b10;
                }
                // Works like case 2 but reads icon_not_badged from Shortcut, and null again covers
                // both a missing row and a NULL column.
                case 13: {
                    final int rowKey10 = n;
                    final DatabaseStatement statement11 = ((DatabaseAccess)o).compileStatement("\n        SELECT icon_not_badged FROM Shortcut\n        WHERE id = (?)\n        ");
                    final DatabaseStatement statement12 = statement11;
                    try {
                        statement12.bindLong(1, rowKey10);
                        // Starts as null so that an empty result returns null without entering the
                        // branch.
                        byte[] blob7 = null;
                        if (statement12.next()) {
                            if (statement12.isNull(0)) {
                                blob7 = null;
                            }
                            else {
                                blob7 = statement12.getBlob(0);
                            }
                        }
                        return blob7;
                    }
                    finally {
                        statement12.close();
                    }
                }
                // Loads the Shortcut row whose id equals rowKey. Returns a ShortcutEntity, or null
                // when no row matches.
                case 14: {
                    final int rowKey11 = n;
                    final DatabaseStatement statement13 = ((DatabaseAccess)o).compileStatement("SELECT * FROM Shortcut WHERE id = (?)");
                    final DatabaseStatement statement14 = statement13;
                    try {
                        statement14.bindLong(1, rowKey11);
                        final int index60 = ListFactory.columnIndex(statement14, "id");
                        final int index61 = ListFactory.columnIndex(statement14, "package_name");
                        final int index62 = ListFactory.columnIndex(statement14, "class_name");
                        final int index63 = ListFactory.columnIndex(statement14, "user");
                        final int index64 = ListFactory.columnIndex(statement14, "shortcut_id");
                        final int index65 = ListFactory.columnIndex(statement14, "launch_intents");
                        final int index66 = ListFactory.columnIndex(statement14, "categories");
                        final int index67 = ListFactory.columnIndex(statement14, "label");
                        final int index68 = ListFactory.columnIndex(statement14, "original_label");
                        final int index69 = ListFactory.columnIndex(statement14, "normalized_label");
                        final int index70 = ListFactory.columnIndex(statement14, "section_label");
                        final int index71 = ListFactory.columnIndex(statement14, "flags");
                        final int index72 = ListFactory.columnIndex(statement14, "original_icon");
                        final int index73 = ListFactory.columnIndex(statement14, "time_stamp");
                        final int index74 = ListFactory.columnIndex(statement14, "type");
                        final int index75 = ListFactory.columnIndex(statement14, "fallback_app_id");
                        final int index76 = ListFactory.columnIndex(statement14, "app_id");
                        final int index77 = ListFactory.columnIndex(statement14, "usage");
                        final int index78 = ListFactory.columnIndex(statement14, "icon_res");
                        final int index79 = ListFactory.columnIndex(statement14, "long_label");
                        final int index80 = ListFactory.columnIndex(statement14, "rank");
                        final int index81 = ListFactory.columnIndex(statement14, "custom_icon_id");
                        final int index82 = ListFactory.columnIndex(statement14, "icon");
                        final int index83 = ListFactory.columnIndex(statement14, "icon_not_badged");
                        final int index84 = ListFactory.columnIndex(statement14, "original_icon_color");
                        final int index85 = ListFactory.columnIndex(statement14, "icon_color");
                        ShortcutEntity instance13;
                        if (statement14.next()) {
                            final int n16 = (int)statement14.getLong(index60);
                            final String string8 = statement14.getString(index61);
                            String string9;
                            // class_name is nullable in Shortcut. It and the later nullable
                            // columns are each guarded with isNull, while the remaining columns
                            // are read directly.
                            if (statement14.isNull(index62)) {
                                string9 = null;
                            }
                            else {
                                string9 = statement14.getString(index62);
                            }
                            final long long18 = statement14.getLong(index63);
                            final String string10 = statement14.getString(index64);
                            final String string11 = statement14.getString(index65);
                            final String string12 = statement14.getString(index66);
                            final String string13 = statement14.getString(index67);
                            String string14;
                            if (statement14.isNull(index68)) {
                                string14 = null;
                            }
                            else {
                                string14 = statement14.getString(index68);
                            }
                            final String string15 = statement14.getString(index69);
                            // normalized_label is parsed before construction, as it is for App and
                            // Widget rows.
                            final UserInfo parse3 = UserInfoParser.parse(string15);
                            final String string16 = statement14.getString(index70);
                            final int n17 = (int)statement14.getLong(index71);
                            byte[] blob8;
                            if (statement14.isNull(index72)) {
                                blob8 = null;
                            }
                            else {
                                blob8 = statement14.getBlob(index72);
                            }
                            final long long19 = statement14.getLong(index73);
                            final int n18 = (int)statement14.getLong(index74);
                            final int n19 = (int)statement14.getLong(index75);
                            final int n20 = (int)statement14.getLong(index76);
                            final int n21 = (int)statement14.getLong(index77);
                            String string17;
                            if (statement14.isNull(index78)) {
                                string17 = null;
                            }
                            else {
                                string17 = statement14.getString(index78);
                            }
                            String string18;
                            if (statement14.isNull(index79)) {
                                string18 = null;
                            }
                            else {
                                string18 = statement14.getString(index79);
                            }
                            final int n22 = (int)statement14.getLong(index80);
                            Long value4;
                            if (statement14.isNull(index81)) {
                                value4 = null;
                            }
                            else {
                                value4 = statement14.getLong(index81);
                            }
                            // The constructor takes twenty-two arguments in a fixed order. Many
                            // neighbouring arguments are Strings or ints, so a swapped argument
                            // would still compile.
                            final ShortcutEntity iconEntry = new ShortcutEntity(n16, string8, string9, long18, string10, string11, string12, string13, string14, parse3, string16, n17, blob8, long19, n18, n19, n20, n21, string17, string18, n22, value4);
                            // The two icon blobs and the two colors are not constructor arguments
                            // and are assigned afterwards. Each blob stays null when its column is
                            // NULL.
                            if (statement14.isNull(index82)) {
                                iconEntry.icon = null;
                            }
                            else {
                                iconEntry.icon = statement14.getBlob(index82);
                            }
                            if (statement14.isNull(index83)) {
                                iconEntry.iconNotBadged = null;
                            }
                            else {
                                iconEntry.iconNotBadged = statement14.getBlob(index83);
                            }
                            iconEntry.originalIconColor = (int)statement14.getLong(index84);
                            iconEntry.iconColor = (int)statement14.getLong(index85);
                            instance13 = iconEntry;
                        }
                        else {
                            instance13 = null;
                        }
                        return instance13;
                    }
                    finally {
                        statement14.close();
                    }
                }
                // Reads only the Shortcut icon column, with the same null rules as case 2.
                case 15: {
                    final int rowKey12 = n;
                    final DatabaseStatement statement15 = ((DatabaseAccess)o).compileStatement("\n        SELECT icon FROM Shortcut\n        WHERE id = (?)\n        ");
                    final DatabaseStatement statement16 = statement15;
                    try {
                        statement16.bindLong(1, rowKey12);
                        byte[] blob9 = null;
                        if (statement16.next()) {
                            if (statement16.isNull(0)) {
                                blob9 = null;
                            }
                            else {
                                blob9 = statement16.getBlob(0);
                            }
                        }
                        return blob9;
                    }
                    finally {
                        statement16.close();
                    }
                }
                // Returns the drawable for resource rowKey untinted, unlike case 9.
                case 16: {
                    final Context context9 = (Context)o;
                    return context9.getDrawable(n);
                }
                // Delegates to loadWidget, and its checked exceptions reach the catch below.
                case 17: {
                    return this.loadWidget(o);
                }
            }
        }
        catch (Throwable t) {
            // Every throwable from any branch, including a ClassCastException from a wrong
            // argument type, leaves invoke unchanged. The throw keyword only satisfies the
            // compiler, because rethrow never returns.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. At the
        // call site T is inferred as RuntimeException, which lets checked exceptions pass without
        // a throws clause.
        throw (T) thrown;
    }
}
