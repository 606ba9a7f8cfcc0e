/*
 * Wraps many unrelated callbacks in one ActionHandler. The int passed to the constructor picks the
 * branch that invoke runs on its single argument. Cases 0 to 5 change the schema of an
 * SqlDatabase. The other cases fill in a DialogBuilder or PlaygroundPage, build a survey question
 * or a tinted icon from a Context, read a value off an item, or delete Feed rows through compiled
 * statements. Every branch casts the argument directly, so its runtime type must match the branch;
 * nothing is shared between calls except the fixed selector.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

// Bundles several small callbacks; the constructor argument selects which one invoke() runs.
public final class DatabaseMigration implements ActionHandler {
    /**
     * Set once in the constructor and never changed, so an instance runs the same switch branch
     * every time invoke is called.
     */
    public final int version;

    /**
     * Any int is accepted here; values outside 0 to 28, including negatives, fall through to the
     * default branch of invoke.
     */
    public DatabaseMigration(int i) {
        this.version = i;
    }

    /**
     * Branches that only cause side effects return NoResult.INSTANCE; the others return the value
     * they compute. An argument of the wrong type for the chosen branch fails at its cast with a
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        // Reused by both statements in case 2 that need their leading indentation stripped; no
        // other case uses it.
        String stripIndent;
        switch (this.version) {
            case 0:
                SqlDatabase sql = (SqlDatabase) obj;
                sql.execSql("CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)");
                sql.execSql("CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)");
                // Deletes every shortcut whose flags have bit 32 set, whatever its other bits; for
                // example, flags 33 is deleted and flags 1 is kept.
                sql.execSql("DELETE FROM Shortcut WHERE flags & 32 != 0");
                // These two drops have no IF EXISTS clause, unlike the drops in cases 3 and 4, so
                // SQLite reports an error if either table is already gone when this runs.
                sql.execSql("DROP TABLE Post");
                sql.execSql("DROP TABLE VoteOption");
                return NoResult.INSTANCE;
            case 1:
                SqlDatabase sql2 = (SqlDatabase) obj;
                sql2.execSql("DELETE FROM Survey WHERE question_type = 0");
                // Type 1 is absent from this list, so its rows survive here; case 2 later trims
                // type 1 rows by their own duration range.
                sql2.execSql("DELETE FROM Activity\nWHERE type IN (\n    0,\n    2,\n    3,\n    4,\n    5,\n    6\n)");
                // Keeps only durations from 1 to 86400000 inclusive, so a duration of 0 or
                // 86400001 is deleted and one of 86400000 stays.
                sql2.execSql("DELETE FROM Activity WHERE duration < 1 OR duration > 86400000");
                // Clears bits 256 and 32 and keeps every other bit; for example, flags 300 (256 +
                // 32 + 12) becomes 12, and a row with neither bit set is unchanged.
                sql2.execSql("UPDATE Purchase SET flags = flags & ~(256 | 32)");
                // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given,
                // so existing rows in all three tables get the label '#'.
                sql2.execSql("ALTER TABLE App ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                sql2.execSql("ALTER TABLE Shortcut ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                sql2.execSql("ALTER TABLE Widget ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                return NoResult.INSTANCE;
            case 2:
                SqlDatabase sql3 = (SqlDatabase) obj;
                // Each distinct channel is stored once and gets an autoincrement internal_id,
                // which the rebuilt notification rows use instead of repeating user, package and
                // channel text.
                sql3.execSql("CREATE TABLE IF NOT EXISTS NotificationChannel (\n    'internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    'user' INTEGER NOT NULL,\n    'package_name' TEXT NOT NULL,\n    'channel_id' TEXT NOT NULL,\n    'parent_channel_id' TEXT,\n    'channel_name' TEXT\n)");
                // The unique index stops the same user, package and channel id from being stored
                // twice, and the INSERT below relies on its grouping to produce no duplicates.
                sql3.execSql("CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')");
                // The rebuilt table is created under a temporary name so that the old Notification
                // table can still be read while rows are copied out of it.
                stripIndent = IndentText.stripIndent("\n            CREATE TABLE IF NOT EXISTS NotificationTemp(\n                'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                'key_hash' INTEGER NOT NULL,\n                'channel_internal_id' INTEGER NOT NULL,\n                'post_time' INTEGER NOT NULL,\n                'reference_time' INTEGER NOT NULL,\n                'removed_time' INTEGER NOT NULL,\n                'time_zone_offset' INTEGER NOT NULL,\n                'importance' INTEGER NOT NULL,\n                'user_sentiment' INTEGER NOT NULL,\n                'removal_reason' INTEGER NOT NULL,\n                'category' INTEGER NOT NULL,\n                'flags' INTEGER NOT NULL\n            )\n            ");
                sql3.execSql(stripIndent);
                sql3.execSql("CREATE INDEX IF NOT EXISTS notification_post_time_index ON NotificationTemp ('post_time')");
                // Produces one row per user, package and channel_id group. With a bare
                // Max(post_time), SQLite takes the other columns, such as channel_name, from the
                // group's most recent notification. A null channel_id is stored as an empty
                // string.
                sql3.execSql("INSERT INTO NotificationChannel (\n    user, package_name, channel_id, parent_channel_id, channel_name\n)\nSELECT\n    user,\n    package,\n    COALESCE(channel_id, ''),\n    parent_channel_id,\n    channel_name\nFROM (\n    SELECT *, Max(post_time)\n    FROM Notification\n    GROUP BY user, package, channel_id\n);");
                // Each old notification is joined to its channel row; COALESCE on both sides
                // matches a null channel_id to the empty string stored above. The CASE expression
                // is built from NotificationCategory entries joined with newlines, and any
                // category that none of them matches falls to NONE's int. key_hash is written as 0
                // and a null sentiment as -2.
                stripIndent = IndentText.stripIndent("\n            INSERT INTO NotificationTemp (\n                key_hash,\n                channel_internal_id,\n                post_time,\n                reference_time,\n                removed_time,\n                time_zone_offset,\n                importance,\n                user_sentiment,\n                removal_reason,\n                category,\n                flags\n            )\n            SELECT 0,\n            nc.internal_id,\n            n.post_time,\n            n.reference_time,\n            n.removed_time,\n            n.time_zone_offset,\n            n.importance,\n            COALESCE(n.sentiment, -2),\n            n.removed_reason,\n            CASE n.category\n                " + CollectionUtils.joinToString(NotificationCategory.getEntries(), "\n", null, null, new EntryMapper(27), 30) + "\n                ELSE " + NotificationCategory.NONE.getAsInt() + "\n            END,\n            n.flags\n            FROM Notification n, NotificationChannel nc\n            WHERE n.user = nc.user\n                AND n.package = nc.package_name\n                AND COALESCE(n.channel_id, '') = nc.channel_id;\n            ");
                sql3.execSql(stripIndent);
                // This must come after both INSERTs, because they read the old table; dropping it
                // earlier would lose every notification.
                sql3.execSql("DROP TABLE Notification");
                // The post_time index created on NotificationTemp stays with the table when it is
                // renamed, so no new index is needed.
                sql3.execSql("ALTER TABLE NotificationTemp RENAME TO Notification");
                // Only type 1 rows are trimmed here, to durations from 1 to 10800000 inclusive;
                // for example, a type 1 duration of 10800001 is deleted.
                sql3.execSql("DELETE FROM Activity\nWHERE type = 1 AND\n    (duration < 1 OR duration > 10800000)");
                return NoResult.INSTANCE;
            case 3:
                SqlDatabase sql4 = (SqlDatabase) obj;
                // start_time is the primary key, so two sessions with the same start time cannot
                // both be stored. SQLite does not check at CREATE time whether the referenced
                // table exists, which is why AppUseId can be created on the next line.
                sql4.execSql("CREATE TABLE IF NOT EXISTS AppUseSession (\n    'app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,\n    'start_time' INTEGER PRIMARY KEY NOT NULL,\n    'duration' INTEGER NOT NULL,\n    'time_zone_offset' INTEGER NOT NULL,\n    'flags' INTEGER NOT NULL\n)");
                sql4.execSql("CREATE TABLE IF NOT EXISTS AppUseId (\n    'internal_id' INTEGER PRIMARY KEY NOT NULL,\n    'package_name' TEXT NOT NULL\n)");
                sql4.execSql("CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')");
                // The old Survey table and its rows are dropped rather than migrated;
                // SurveyResponse starts out empty.
                sql4.execSql("DROP TABLE IF EXISTS Survey");
                // Responses are keyed by timestamp alone, so a second response with the same
                // timestamp violates the primary key.
                sql4.execSql("\n                CREATE TABLE IF NOT EXISTS SurveyResponse (\n                    'question_type' TEXT NOT NULL,\n                    'question_text' TEXT NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'response_data' TEXT NOT NULL,\n                    'response_text' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'upload_timestamp' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('timestamp')\n                )\n            ");
                return NoResult.INSTANCE;
            case 4:
                SqlDatabase sql5 = (SqlDatabase) obj;
                // Removes the three tables that case 3 creates; IF EXISTS keeps each drop from
                // failing when a table is absent.
                sql5.execSql("DROP TABLE IF EXISTS AppUseId");
                sql5.execSql("DROP TABLE IF EXISTS AppUseSession");
                sql5.execSql("DROP TABLE IF EXISTS SurveyResponse");
                // The composite key allows one row per question type and reference pair, so an
                // answer to the same question and reference conflicts with the stored row.
                sql5.execSql("\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                return NoResult.INSTANCE;
            case 5:
                ((SqlDatabase) obj).execSql("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");
                return NoResult.INSTANCE;
            case 6:
                DialogBuilder dialog = (DialogBuilder) obj;
                dialog.setTitle(dialog.context.getText(R.string.deep_links_check_title));
                // Case 6 and case 7 set the same title and differ only in this literal message.
                DialogBuilder.setMessage(dialog, "Cannot check that on below Android 12", 6);
                return NoResult.INSTANCE;
            case 7:
                DialogBuilder dialog2 = (DialogBuilder) obj;
                dialog2.setTitle(dialog2.context.getText(R.string.deep_links_check_title));
                DialogBuilder.setMessage(dialog2, "UserState is null", 6);
                return NoResult.INSTANCE;
            case 8:
                DialogBuilder dialog3 = (DialogBuilder) obj;
                dialog3.setTitle("Success");
                // The dialog gets only a title and an okay button, with no message set.
                DialogBuilder.setPositiveButton(dialog3, dialog3.context.getText(R.string.button_okay), null, false, false, null, 126);
                return NoResult.INSTANCE;
            case 9:
                // Returns the item's value field unchanged.
                return ((ItemData) obj).value;
            case 10:
                FilterItem appEntry = (FilterItem) obj;
                // Joins the title and label with the label in parentheses; for example, title
                // "Maps" and label "Work" give "Maps (Work)".
                return appEntry.title + " (" + appEntry.getLabel() + ")";
            case 11:
                Context context = (Context) obj;
                // Loads the music category drawable and tints it with the theme's
                // onBackgroundColor attribute, resolved from the same Context.
                return BitmapUtils2.tint(context.getDrawable(R.drawable.ic_ip_cat_music), ThemeColors.resolveColor(context, R.attr.onBackgroundColor, null, 6));
            case 12:
                PlaygroundPage menu = (PlaygroundPage) obj;
                Context context2 = menu.context;
                // The page is titled with the onboarding tip message, then gets two caret tiles
                // and a positive and a negative button.
                menu.setTitle(context2.getText(R.string.wi_survey_onboarding_tip_message), null);
                menu.sheetStyle = R.drawable.ic_ip_act_sapling;
                menu.showTitle = true;
                // Each tile gets a fresh Object as its identifier, so no two tiles on this page
                // share one.
                PlaygroundPage.addCaretTile(menu, new Object(), context2.getText(R.string.wi_survey_onboarding_dialog_opinion_title), context2.getText(R.string.wi_survey_onboarding_dialog_opinion_description), menu.createIdentifier(R.drawable.ic_ip_cat_text_messaging), null, false, 880);
                PlaygroundPage.addCaretTile(menu, new Object(), context2.getText(R.string.wi_survey_onboarding_dialog_surveys_title), context2.getText(R.string.wi_survey_onboarding_dialog_surveys_description), menu.createIdentifier(R.drawable.ic_ip_act_survey), null, false, 880);
                PlaygroundPage.addPositiveButton(menu, context2.getText(R.string.button_count_me_in), null, null, 14);
                PlaygroundPage.addNegativeButton(menu, context2.getText(R.string.button_no_thanks), null, 6);
                return NoResult.INSTANCE;
            case 13:
                Context context3 = (Context) obj;
                // Six slots, filled in order from very dissatisfied to very satisfied; that array
                // order becomes the order of the options in the list.
                SurveyOption[] surveyOptionArr = new SurveyOption[6];
                SurveyQuestionType surveyQuestionType = SurveyQuestionType.PHONE_SATISFACTION;
                CharSequence text = context3.getText(R.string.wi_survey_phone_satisfaction_title);
                SurveyResponseType surveyResponseType = SurveyResponseType.VERY_DISSATISFIED;
                CharSequence text2 = context3.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied);
                CharSequence text3 = context3.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description);
                // Only the first and last options use the constructor that takes a description
                // text; the four middle options use the form that takes a drawable and the
                // trailing 4.
                surveyOptionArr[0] = new SurveyOption(surveyResponseType, text2, text3, R.drawable.ic_ip_act_sentiment_very_dissatisfied);
                SurveyResponseType surveyResponseType2 = SurveyResponseType.DISSATISFIED;
                CharSequence text4 = context3.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied);
                surveyOptionArr[1] = new SurveyOption(surveyResponseType2, text4, R.drawable.ic_ip_act_sentiment_dissatisfied, 4);
                SurveyResponseType surveyResponseType3 = SurveyResponseType.SLIGHTLY_DISSATISFIED;
                CharSequence text5 = context3.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied);
                surveyOptionArr[2] = new SurveyOption(surveyResponseType3, text5, R.drawable.ic_ip_act_sentiment_slightly_dissatisfied, 4);
                SurveyResponseType surveyResponseType4 = SurveyResponseType.SLIGHTLY_SATISFIED;
                CharSequence text6 = context3.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied);
                surveyOptionArr[3] = new SurveyOption(surveyResponseType4, text6, R.drawable.ic_ip_act_sentiment_slightly_satisfied, 4);
                SurveyResponseType surveyResponseType5 = SurveyResponseType.SATISFIED;
                CharSequence text7 = context3.getText(R.string.wi_survey_phone_satisfaction_option_satisfied);
                SurveyOption surveyOption = new SurveyOption(surveyResponseType5, text7, R.drawable.ic_ip_act_sentiment_satisfied, 4);
                SurveyResponseType surveyResponseType6 = SurveyResponseType.VERY_SATISFIED;
                CharSequence text8 = context3.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied);
                CharSequence text9 = context3.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description);
                SurveyOption surveyOption2 = new SurveyOption(surveyResponseType6, text8, text9, R.drawable.ic_ip_act_sentiment_very_satisfied);
                // The last two slots are filled only after both options are built; the order still
                // runs from dissatisfied to satisfied.
                surveyOptionArr[4] = surveyOption;
                surveyOptionArr[5] = surveyOption2;
                // The six options are wrapped with ListFactory.listOf, in array order, and the
                // question is titled with the phone satisfaction title text.
                return new SurveyQuestion(surveyQuestionType, null, text, null, null, ListFactory.listOf(surveyOptionArr), 954);
            case 14:
                DialogBuilder dialog4 = (DialogBuilder) obj;
                Context context4 = dialog4.context;
                dialog4.setTitle(context4.getText(R.string.wi_survey_unwanted_overall_app_use_prompt));
                DialogBuilder.setPositiveButton(dialog4, context4.getText(R.string.button_okay), null, false, false, null, 126);
                return NoResult.INSTANCE;
            case 15:
                DialogBuilder dialog5 = (DialogBuilder) obj;
                Context context5 = dialog5.context;
                // Title and message are combined into one text by DialogTexts.titleAndMessage and
                // set as the dialog message, so setTitle is not called here.
                DialogBuilder.setMessage(dialog5, DialogTexts.titleAndMessage(context5, R.string.wi_survey_stop_receiving_surveys_title, dialog5, R.string.wi_survey_stop_receiving_surveys_message), 6);
                DialogBuilder.setPositiveButton(dialog5, context5.getText(R.string.button_confirm), null, false, false, null, 126);
                DialogBuilder.setDefaultCancel(dialog5);
                return NoResult.INSTANCE;
            case 16:
                PlaygroundPage menu2 = (PlaygroundPage) obj;
                Context context6 = menu2.context;
                menu2.setTitle(context6.getText(R.string.dc_survey_how_did_you_discovery_title), null);
                // Each checkbox is keyed by a fixed string id, such as "PersonalRecommendation",
                // separate from its localized label.
                PlaygroundPage.addCheckboxTile(menu2, "PersonalRecommendation", context6.getText(R.string.dc_survey_how_did_you_discovery_option_personal_recommendation), null, null, null, null, false, false, null, null, 1020);
                PlaygroundPage.addCheckboxTile(menu2, "Advertisement", context6.getText(R.string.dc_survey_how_did_you_discovery_option_advertisement), null, null, null, null, false, false, null, null, 1020);
                // This option is the only one that passes a description text, and its trailing int
                // is 1016 where the others pass 1020.
                PlaygroundPage.addCheckboxTile(menu2, "GooglePlayStore", context6.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store), context6.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store_description), null, null, null, false, false, null, null, 1016);
                PlaygroundPage.addCheckboxTile(menu2, "SocialMedia", context6.getText(R.string.dc_survey_how_did_you_discovery_option_social_media), null, null, null, null, false, false, null, null, 1020);
                PlaygroundPage.addCheckboxTile(menu2, "TechNews", context6.getText(R.string.dc_survey_how_did_you_discovery_option_tech_news), null, null, null, null, false, false, null, null, 1020);
                PlaygroundPage.addCheckboxTile(menu2, "IDoNotRemember", context6.getText(R.string.dc_survey_how_did_you_discovery_option_i_do_not_remember), null, null, null, null, false, false, null, null, 1020);
                PlaygroundPage.addNegativeButton(menu2, context6.getText(R.string.survey_answer_decline), null, 6);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(DispatcherHolder.asString(context6.getText(R.string.survey_participation_improves_niagara_launcher)));
                // A narrow no-break space (U+202F) is added after the text, so a line break cannot
                // fall between the text and the icon.
                spannableStringBuilder.append('\u202f');
                Drawable heartIcon = context6.getDrawable(R.drawable.ic_ip_act_heart);
                // The heart drawable is applied as an IconSpan to the builder after the space,
                // with 1.8f and true passed to the span.
                SpanHelper.applySpan(spannableStringBuilder, new IconSpan(heartIcon, 1.8f, true));
                PlaygroundPage.addMessage(menu2, spannableStringBuilder, true, 12);
                return NoResult.INSTANCE;
            case 17:
                DialogBuilder dialog6 = (DialogBuilder) obj;
                Context context7 = dialog6.context;
                // The title is built by concatenate from the usage breaker and enabled strings,
                // using the concatenation_space resource.
                dialog6.setTitle(CardLayoutFactory.concatenate(context7, R.string.concatenation_space, R.string.usage_breaker, R.string.state_enabled, null, null, 24));
                DialogBuilder.setToggleResource(dialog6, R.drawable.ic_ip_act_timer, 2);
                DialogBuilder.setPositiveButton(dialog6, context7.getText(R.string.button_okay), null, false, false, null, 126);
                return NoResult.INSTANCE;
            case 18:
                DialogBuilder dialog7 = (DialogBuilder) obj;
                dialog7.setTitle(dialog7.context.getText(R.string.download_anycon_categories_failed_title));
                // The button text comes from DialogTexts.createMessage with the failure message
                // resource and the okay resource, instead of a plain okay string.
                DialogBuilder.setPositiveButton(dialog7, DialogTexts.createMessage(dialog7.context, R.string.download_anycon_categories_failed_niagara_button_message, dialog7, 6, R.string.button_okay), null, false, false, null, 126);
                return NoResult.INSTANCE;
            case 19:
                DialogBuilder dialog8 = (DialogBuilder) obj;
                dialog8.setTitle("✅ Event overlay on");
                // The title and message are literal strings, not resources, so they are not
                // localized.
                DialogBuilder.setMessage(dialog8, "Note: while the overlay is active, Android blocks some buttons in other apps as a safety measure, so you may be unable to grant permissions or confirm purchases. Turn the overlay off again to use them.", 6);
                DialogBuilder.setPositiveButton(dialog8, dialog8.context.getText(R.string.button_okay), null, false, false, null, 126);
                return NoResult.INSTANCE;
            case 20:
                // Returns the entry's value field as is.
                return ((MessageEntry) obj).value;
            case 21:
                // Returns the holder's id field as is.
                return ((IdHolder) obj).id;
            case 22:
                DatabaseStatement compileStatement = ((DatabaseAccess) obj).compileStatement("DELETE FROM Feed WHERE type = (?)");
                try {
                    // Binds 3 to the single placeholder; parameter indexes start at 1, so only
                    // Feed rows whose type equals 3 are deleted.
                    compileStatement.bindLong(1, 3L);
                    compileStatement.execute();
                } finally {
                    // Closing in finally releases the statement even when execute throws; the
                    // exception still propagates to the caller.
                    compileStatement.close();
                }
                return NoResult.INSTANCE;
            case 23:
                // Has no WHERE clause, so every Feed row is deleted, including type 3 rows.
                DatabaseStatement compileStatement2 = ((DatabaseAccess) obj).compileStatement("DELETE FROM Feed");
                try {
                    compileStatement2.execute();
                } finally {
                    compileStatement2.close();
                }
                return NoResult.INSTANCE;
            case 24:
                // Returns only the label, without the title that case 10 adds in front.
                return ((FilterItem) obj).getLabel();
            case 25:
                DialogBuilder dialog9 = (DialogBuilder) obj;
                Context context8 = dialog9.context;
                DialogBuilder.setMessage(dialog9, DialogTexts.titleAndMessage(context8, R.string.backup_restore_successful, dialog9, R.string.restart_launcher_to_apply_changes), 6);
                DialogBuilder.setPositiveButton(dialog9, context8.getText(R.string.button_okay), null, false, false, null, 126);
                // Set after the positive button is added, so pressing okay does not close the
                // dialog by itself.
                dialog9.positiveDismiss = false;
                return NoResult.INSTANCE;
            case 26:
                DialogBuilder dialog10 = (DialogBuilder) obj;
                dialog10.setTitle(dialog10.context.getText(R.string.create_backup_loading_dialog_title));
                DialogBuilder.setLoadingLayout(dialog10);
                // The loading dialog has auto-dismiss disabled and no positive dismiss, so it
                // stays open until the code that showed it closes it.
                dialog10.disableAutoDismiss();
                dialog10.positiveDismiss = false;
                return NoResult.INSTANCE;
            case 27:
                PlaygroundPage menu3 = (PlaygroundPage) obj;
                Context context9 = menu3.context;
                menu3.setTitle(context9.getText(R.string.backup_create_and_restore_dialog_item_not_included_title), null);
                // Both the page here and the dialog in case 28 are tagged "BACKUP".
                menu3.tag = "BACKUP";
                PlaygroundPage.addMessage(menu3, context9.getText(R.string.backup_not_included_dialog_description), false, 14);
                Object identifier = new Object();
                CharSequence text10 = context9.getText(R.string.backup_not_included_dialog_wallpapers_title);
                String string = context9.getString(R.string.pref_user_themes_title);
                // The user themes title is wrapped with style 3 and inserted into the wallpapers
                // description by formatStyledText.
                StyledText styledText = new StyledText(3, string);
                CharSequence formatStyledText = ActivityScopesKt.formatStyledText(context9, R.string.backup_not_included_dialog_wallpapers_description_v2, styledText);
                PlaygroundPage.addCaretTile(menu3, identifier, text10, formatStyledText, menu3.createIdentifier(R.drawable.ic_ip_act_wallpaper), null, false, 880);
                PlaygroundPage.addCaretTile(menu3, new Object(), context9.getText(R.string.category_shortcuts), context9.getText(R.string.backup_not_included_dialog_shortcuts_description), menu3.createIdentifier(R.drawable.ic_ip_act_link_diagonal), null, false, 880);
                // The learn-more button carries a HelpLinkAction built with 3, 2 and null; the
                // back button below has no action.
                PlaygroundPage.addPositiveButton(menu3, context9.getText(R.string.button_learn_more), null, new HelpLinkAction(3, 2, null), 6);
                PlaygroundPage.addNegativeButton(menu3, context9.getText(R.string.button_go_back), null, 6);
                return NoResult.INSTANCE;
            case 28:
                DialogBuilder dialog11 = (DialogBuilder) obj;
                Context context10 = dialog11.context;
                dialog11.setTitle(context10.getText(R.string.backup_restore_failed));
                dialog11.tag = "BACKUP";
                DialogBuilder.setPositiveButton(dialog11, DialogTexts.createMessage(context10, R.string.backup_restore_failed_cause_invalid_file, dialog11, 6, R.string.button_okay), null, false, false, null, 126);
                return NoResult.INSTANCE;
            default:
                // Runs for every selector not matched above, including negative values and values
                // above 28. It builds the same loading dialog as case 26, with the restore title
                // instead of the create title.
                DialogBuilder dialog12 = (DialogBuilder) obj;
                dialog12.setTitle(dialog12.context.getText(R.string.restore_backup_loading_dialog_title));
                DialogBuilder.setLoadingLayout(dialog12);
                dialog12.disableAutoDismiss();
                dialog12.positiveDismiss = false;
                return NoResult.INSTANCE;
        }
    }

    /** Rethrows the failure that a resumed coroutine body was given (AppUtils.throwIfFailed, the name CollectScope calls). */
    public static void throwIfFailure(Object result) {
        // Delegates straight to AppUtils.throwIfFailed with the result unchanged, and adds no
        // handling of its own.
        AppUtils.throwIfFailed(result);
    }
}
