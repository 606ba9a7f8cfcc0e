/*
 * Maps a fixed integer kind to one of many unrelated operations. These include packing two floats
 * or two ints into one 64-bit long and back, reordering interval fields, filling dialogs and pages
 * from string resources, registering component bindings, reading a tag list from JSON, small
 * numeric and string transforms, and loading widget rows from a database. Because kind is final,
 * each instance runs the same branch on every convert(Object) call. The pack and unpack cases come
 * in pairs (4/5, 6/7, 8/9, 10/11, 12/13), and every pair puts the first value in the high 32 bits
 * and the second in the low 32. supports and the two-argument convert ignore kind and wrap
 * NumericValue.fromObject under a CalculatorConfiguration.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpaper.WallpaperModule;
import dralalio.launcher.theming.wallpaper.management.WallpaperManager2;
import dralalio.launcher.theming.wallpaper.management.WallpaperPicker;
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Runs one conversion or setup action chosen by kind. Each branch casts input to the type it
 * expects, so passing the wrong type throws ClassCastException. Kinds that have no case, including
 * 29, fall to the widget query in the default branch. It is also an expression's value converter (supports,
 * convert with a configuration), the role that ValueConverter.2 gave this name.
 */
public final class ValueConverter implements ActionHandler {
    /**
     * Selects the switch branch in convert(Object); it is set once in a constructor and never
     * changes afterwards.
     */
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    /**
     * The source argument is not read; this constructor only fixes the kind at 29, which has no
     * case and so runs the widget query.
     */
    public ValueConverter(ConverterSource source) {
        this.kind = 29;
    }

    @Override
    public Object convert(Object input) {
        switch (this.kind) {
            case 0:
                // Unboxing the Integer throws NullPointerException for null input, so this case
                // never produces a box around null.
                int value = (Integer) input;
                return new IntBox(value);
            case 1:
                // Case 16 returns the same field without this int cast, so the two cases can give
                // results of different types for the same box.
                return (int) ((IntBox) input).value;
            case 2:
                return new IntBox(((FloatBox) input).value);
            case 3:
                return new FloatBox(((IntBox) input).value);
            case 4:
                // The arithmetic shift keeps the high half, and the (int) cast drops the copied
                // sign bits. Masking with 0xFFFFFFFFL isolates the low half. Example:
                // 0x3F800000BF800000 splits into 0x3F800000 (1.0f) and 0xBF800000 (-1.0f).
                long bits = ((LongBox) input).bits;
                return new FloatPair(Float.intBitsToFloat((int) (bits >> 32)), Float.intBitsToFloat((int) (bits & 0xFFFFFFFFL)));
            case 5:
                FloatPair pair = (FloatPair) input;
                // The mask stops y's sign from spreading into the high half. Without it, y = -1.0f
                // (0xBF800000) would widen to 0xFFFFFFFFBF800000 and the OR would overwrite x.
                // With it, x = 1.0f and y = -1.0f pack to 0x3F800000BF800000. Raw bits keep NaN
                // payloads unchanged, so case 4 returns exactly the floats that were packed.
                long packed = ((long) Float.floatToRawIntBits(pair.x) << 32) | (Float.floatToRawIntBits(pair.y) & 0xFFFFFFFFL);
                return new LongBox(packed);
            case 6:
                // Uses the same split as case 4, applied to the long held in the color field.
                long bits2 = ((ColorCache) input).color;
                return new FloatPair(Float.intBitsToFloat((int) (bits2 >> 32)), Float.intBitsToFloat((int) (bits2 & 0xFFFFFFFFL)));
            case 7:
                FloatPair pair2 = (FloatPair) input;
                // Uses the same packing as case 5, so case 6 recovers both floats bit for bit.
                long packed2 = ((long) Float.floatToRawIntBits(pair2.x) << 32) | (Float.floatToRawIntBits(pair2.y) & 0xFFFFFFFFL);
                return new ColorCache(packed2);
            case 8:
                // Uses the same split as case 4, applied to the wrapped long.
                long wrappedBits = ((PositionFormatter) input).wrapped;
                return new FloatPair(Float.intBitsToFloat((int) (wrappedBits >> 32)), Float.intBitsToFloat((int) (wrappedBits & 0xFFFFFFFFL)));
            case 9:
                FloatPair pair3 = (FloatPair) input;
                long packed3 = ((long) Float.floatToRawIntBits(pair3.x) << 32) | (Float.floatToRawIntBits(pair3.y) & 0xFFFFFFFFL);
                return new PositionFormatter(packed3);
            case 10:
                long longBits = ((PackedIntPair) input).longBits;
                // Here the halves are read as plain ints, not as float bits, and the ints are
                // passed to FloatPair. Example: 0x00000003FFFFFFFF gives 3 and -1.
                return new FloatPair((int) (longBits >> 32), (int) (longBits & 0xFFFFFFFFL));
            case 11:
                FloatPair floatPair = (FloatPair) input;
                // Each float is rounded to the nearest int, and halves round up: 2.6 gives 3 and
                // -1.5 gives -1. The mask keeps a negative y from overwriting x, so x = 3 and y =
                // -1 pack to 0x00000003FFFFFFFF, which case 10 reads back.
                long longPacked = ((long) Math.round(floatPair.x) << 32) | (Math.round(floatPair.y) & 0xFFFFFFFFL);
                return new PackedIntPair(longPacked);
            case 12:
                long wrappedLong = ((PackedPoint) input).wrapped;
                return new FloatPair((int) (wrappedLong >> 32), (int) (wrappedLong & 0xFFFFFFFFL));
            case 13:
                FloatPair pair4 = (FloatPair) input;
                // Unlike case 11, negative results are clamped to 0 before packing. For example,
                // (-2.4, 5.6) becomes 0 and 6, so both halves are non-negative.
                int clampedX = Math.round(pair4.x);
                if (clampedX < 0) clampedX = 0;
                int clampedY = Math.round(pair4.y);
                if (clampedY < 0) clampedY = 0;
                long pointPacked = ((long) clampedX << 32) | (clampedY & 0xFFFFFFFFL);
                return new PackedPoint(pointPacked);
            case 14:
                Interval interval = (Interval) input;
                // The constructor receives the fields in the order left, start, right, end.
                return new IntervalRecord(interval.left, interval.start, interval.right, interval.end);
            case 15:
                IntervalRecord record = (IntervalRecord) input;
                // The Interval is built from start, end, scoreMin and scoreMax, in that order.
                return new Interval(record.start, record.end, record.scoreMin, record.scoreMax);
            case 16:
                return ((IntBox) input).value;
            case 17:
                // animateTo is called twice with the same target 0.1f and third argument 0; only
                // the second argument differs (5, then 6).
                Animatable anim17 = (Animatable) input;
                anim17.animateTo(0.1f, 5, 0);
                anim17.animateTo(0.1f, 6, 0);
                return Unit.INSTANCE;
            case 18:
                ComponentRegistry registry = (ComponentRegistry) input;
                // Each of the eleven requests below pairs a component class with a ServiceFactory3
                // kind; the kinds run 9 through 17, then 7 and 8. Each request is turned into an
                // entry against the same registry before that entry is used.
                SurveyRequest req135 = new SurveyRequest(ComponentFactory.of(ColorManager.class), null, new ServiceFactory3(9), 1);
                SurveyEntry entry135 = LogMessages2.entry(req135, registry);
                // For three of the classes (this one and those of req136 and req138), the entry is
                // bound and installed together with a second class. The other eight entries are
                // passed to AudioHolder.start through a BindingCallback instead.
                BindingModuleInstaller.install(LogMessages2.bind(registry, entry135, null), ComponentFactory.of(WallpaperSource.class));
                SurveyRequest req136 = new SurveyRequest(ComponentFactory.of(WallpaperController.class), null, new ServiceFactory3(10), 1);
                SurveyEntry entry136 = LogMessages2.entry(req136, registry);
                BindingModuleInstaller.install(LogMessages2.bind(registry, entry136, null), ComponentFactory.of(ColorPalette2.class));
                SurveyRequest req137 = new SurveyRequest(ComponentFactory.of(AppContextHolder.class), null, new ServiceFactory3(11), 1);
                SurveyEntry entry137 = LogMessages2.entry(req137, registry);
                AudioHolder.start(new BindingCallback(registry, entry137), null);
                SurveyRequest req138 = new SurveyRequest(ComponentFactory.of(WallpaperCoordinator.class), null, new ServiceFactory3(12), 1);
                SurveyEntry entry138 = LogMessages2.entry(req138, registry);
                BindingModuleInstaller.install(LogMessages2.bind(registry, entry138, null), ComponentFactory.of(WallpaperCoordinator3.class));
                SurveyRequest req139 = new SurveyRequest(ComponentFactory.of(WallpaperPicker.class), null, new ServiceFactory3(13), 1);
                SurveyEntry entry139 = LogMessages2.entry(req139, registry);
                AudioHolder.start(new BindingCallback(registry, entry139), null);
                SurveyRequest req140 = new SurveyRequest(ComponentFactory.of(WallpaperRepository.class), null, new ServiceFactory3(14), 1);
                SurveyEntry entry140 = LogMessages2.entry(req140, registry);
                AudioHolder.start(new BindingCallback(registry, entry140), null);
                SurveyRequest req141 = new SurveyRequest(ComponentFactory.of(WallpaperProvider.class), null, new ServiceFactory3(15), 1);
                SurveyEntry entry141 = LogMessages2.entry(req141, registry);
                AudioHolder.start(new BindingCallback(registry, entry141), null);
                SurveyRequest req142 = new SurveyRequest(ComponentFactory.of(WallpaperAdapter.class), null, new ServiceFactory3(16), 1);
                SurveyEntry entry142 = LogMessages2.entry(req142, registry);
                AudioHolder.start(new BindingCallback(registry, entry142), null);
                SurveyRequest req143 = new SurveyRequest(ComponentFactory.of(WallpaperManager2.class), null, new ServiceFactory3(17), 1);
                SurveyEntry entry143 = LogMessages2.entry(req143, registry);
                AudioHolder.start(new BindingCallback(registry, entry143), null);
                SurveyRequest req144 = new SurveyRequest(ComponentFactory.of(WallpaperModule.class), null, new ServiceFactory3(7), 1);
                SurveyEntry entry144 = LogMessages2.entry(req144, registry);
                AudioHolder.start(new BindingCallback(registry, entry144), null);
                SurveyRequest req145 = new SurveyRequest(ComponentFactory.of(WallpaperTypeStore.class), null, new ServiceFactory3(8), 1);
                SurveyEntry entry145 = LogMessages2.entry(req145, registry);
                AudioHolder.start(new BindingCallback(registry, entry145), null);
                return Unit.INSTANCE;
            case 19:
                DialogBuilder builder19 = (DialogBuilder) input;
                // The class name string is handed to setInputClassName before the title, notice
                // and buttons are set on the same builder.
                DialogBuilder.setInputClassName(builder19, "weather_location_manual_notice");
                Context ctx19 = builder19.context;
                builder19.setTitle(ctx19.getText(R.string.weather_location));
                builder19.tag = "WEATHER_LOCATION";
                // formatNotice gets the notice string resource and the okay label resource
                // together with the builder. Its result becomes the positive button's text.
                CharSequence dialogNotice19 = DialogFactory.formatNotice(ctx19, R.string.weather_location_notice, builder19, 6, R.string.button_okay);
                DialogBuilder.setPositiveButton(builder19, dialogNotice19, null, false, false, null, 126);
                DialogBuilder.setDefaultCancel(builder19);
                return Unit.INSTANCE;
            case 20:
                DialogBuilder builder20 = (DialogBuilder) input;
                DialogBuilder.setInputClassName(builder20, "weather_enable_location");
                Context ctx20 = builder20.context;
                // The title and message resources are combined by formatPrompt, and the result is
                // set as the dialog message.
                CharSequence prompt20 = DialogFactory.formatPrompt(ctx20, R.string.turn_on_location_title, builder20, R.string.turn_on_location_message);
                DialogBuilder.setMessage(builder20, prompt20, 6);
                CharSequence btnText20 = ctx20.getText(R.string.button_change_settings);
                ButtonStyle style20 = new ButtonStyle(3, 3, null);
                DialogBuilder.setPositiveButton(builder20, btnText20, null, false, false, style20, 62);
                DialogBuilder.setDefaultCancel(builder20);
                return Unit.INSTANCE;
            case 21:
                // The input must be a JSON array whose second element (index 1) is itself an array
                // of primitives. The branch returns those primitives as strings, in array order.
                JsonElementValue element21 = (JsonElementValue) input;
                JsonContext jsonCtx21 = JsonTypeChecker.context;
                JsonArray outerArray21 = null;
                if (element21 instanceof JsonArray) {
                    outerArray21 = (JsonArray) element21;
                }
                // On a type mismatch, expect is given the element and the expected type name. The
                // following throw makes the branch end abruptly even if expect returns.
                if (outerArray21 == null) {
                    JsonTypeChecker.expect(element21, "JsonArray");
                    throw null;
                }
                JsonElementValue elem21 = outerArray21.content.get(1);
                JsonArray tagsArray21 = null;
                if (elem21 instanceof JsonArray) {
                    tagsArray21 = (JsonArray) elem21;
                }
                if (tagsArray21 == null) {
                    JsonTypeChecker.expect(elem21, "JsonArray");
                    throw null;
                }
                List<String> tagsList21 = new ArrayList<>(CollectionsUtil.sizeOrDefault(tagsArray21, 10));
                for (JsonElementValue el211 : tagsArray21.content) {
                    // asPrimitive is applied to each element, so a nested array or object among
                    // the tags is not accepted as a string here.
                    String text21 = JsonTypeChecker.asPrimitive(el211).getAsString();
                    tagsList21.add(text21);
                }
                return tagsList21;
            case 22:
                String input22 = (String) input;
                // Locale.ROOT makes the result independent of the device language. Under a Turkish
                // default locale, "TITLE" would lowercase with a dotless i; here it always gives
                // "title".
                Locale loc22 = Locale.ROOT;
                return input22.toLowerCase(loc22);
            case 23:
                double input23 = (Double) input;
                // Example: input 4.0 gives 4^1.5 = 8.0, times 2.5 = 20.0. A negative input gives
                // NaN, because Math.pow with a fractional exponent is undefined for negative
                // bases. Null input throws while unboxing.
                double result23 = Math.pow(input23, 1.5) * 2.5;
                return result23;
            case 24:
                DialogBuilder builder24 = (DialogBuilder) input;
                DialogBuilder.setToggleResource(builder24, R.drawable.ic_ip_act_shield, 2);
                Context ctx24 = builder24.context;
                CharSequence title24 = ctx24.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title);
                // The usage-tracking title is passed as the format argument of allow_dialog_title,
                // so the dialog title wraps that text.
                String titleStr24 = ctx24.getString(R.string.allow_dialog_title, title24);
                builder24.setTitle(titleStr24);
                CharSequence desc24 = ctx24.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description);
                DialogBuilder.setMessage(builder24, desc24, 6);
                CharSequence confirmBtn24 = ctx24.getText(R.string.button_grant_permission);
                DialogBuilder.setPositiveButton(builder24, confirmBtn24, null, false, false, null, 126);
                CharSequence cancelBtn24 = ctx24.getText(R.string.button_no_thanks);
                DialogBuilder.setNegativeButton(builder24, cancelBtn24, false, null, 14);
                return Unit.INSTANCE;
            case 25:
                PlaygroundPage page25 = (PlaygroundPage) input;
                Context ctx25 = page25.context;
                page25.setTitle(ctx25.getText(R.string.digital_wellbeing_initiative), null);
                page25.sheetStyle = R.drawable.ic_ip_act_sapling;
                page25.showTitle = true;
                page25.expanded = true;
                CharSequence thankYou25 = ctx25.getText(R.string.wellbeing_initiative_thank_you);
                CharSequence contribution25 = ctx25.getText(R.string.wellbeing_initiative_contribution);
                // The thank-you and contribution texts become one message, joined by a single
                // space.
                PlaygroundPage.addMessage(page25, thankYou25 + " " + contribution25, false, 14);
                // A new object is passed as the first argument of each tile, so no two tiles share
                // it.
                Object migrationResults25 = new Object();
                CharSequence resultsTitle25 = ctx25.getText(R.string.wellbeing_initiative_v2_migration_results_title);
                CharSequence resultsDesc25 = PlaygroundPage.learnMoreText(page25, ctx25.getText(R.string.wellbeing_initiative_v2_migration_results_description), null, 6);
                DialogIcon searchIcon25 = page25.createIdentifier(R.drawable.ic_ip_act_search);
                // Only the first and third tiles get an action (ActionDispatcher6 with kinds 24
                // and 25); the second tile receives null.
                PlaygroundPage.addCaretTile(page25, migrationResults25, resultsTitle25, resultsDesc25, searchIcon25, new ActionDispatcher6(24), false, 976);
                Object migrationPlans25 = new Object();
                CharSequence plansTitle25 = ctx25.getText(R.string.wellbeing_initiative_v2_migration_plans_title);
                CharSequence plansDesc25 = ctx25.getText(R.string.wellbeing_initiative_v2_migration_plans_description);
                DialogIcon cleanUpIcon25 = page25.createIdentifier(R.drawable.ic_ip_act_clean_up);
                PlaygroundPage.addCaretTile(page25, migrationPlans25, plansTitle25, plansDesc25, cleanUpIcon25, null, false, 880);
                Object updatedTerms25 = new Object();
                CharSequence termsTitle25 = ctx25.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_title);
                CharSequence termsDesc25 = PlaygroundPage.learnMoreText(page25, ctx25.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_description), null, 6);
                DialogIcon fileIcon25 = page25.createIdentifier(R.drawable.ic_ip_act_file);
                PlaygroundPage.addCaretTile(page25, updatedTerms25, termsTitle25, termsDesc25, fileIcon25, new ActionDispatcher6(25), false, 976);
                CharSequence continueMsg25 = ctx25.getText(R.string.wellbeing_initiative_v2_migration_continue_participation_prompt);
                PlaygroundPage.addMessage(page25, continueMsg25, false, 14);
                CharSequence sureBtn25 = ctx25.getText(R.string.button_sure);
                PlaygroundPage.addPositiveButton(page25, sureBtn25, null, null, 14);
                CharSequence noBtn25 = ctx25.getText(R.string.button_no_thanks);
                PlaygroundPage.addNegativeButton(page25, noBtn25, null, 6);
                return Unit.INSTANCE;
            case 26:
                DialogBuilder builder26 = (DialogBuilder) input;
                Context ctx26 = builder26.context;
                builder26.setTitle(ctx26.getText(R.string.thank_you));
                DialogBuilder.setToggleResource(builder26, R.drawable.ic_ip_act_heart, 2);
                CharSequence dialogNotice26 = DialogFactory.formatNotice(ctx26, R.string.wellbeing_initiative_thank_you, builder26, 6, R.string.button_okay);
                DialogBuilder.setPositiveButton(builder26, dialogNotice26, null, false, false, null, 126);
                return Unit.INSTANCE;
            case 27:
                DialogBuilder builder27 = (DialogBuilder) input;
                Context ctx27 = builder27.context;
                builder27.setTitle(ctx27.getText(R.string.are_you_sure));
                DialogBuilder.setToggleResource(builder27, R.drawable.ic_ip_act_sapling, 2);
                CharSequence dialogNotice27 = DialogFactory.formatNotice(ctx27, R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice, builder27, 6, R.string.button_confirm);
                DialogBuilder.setPositiveButton(builder27, dialogNotice27, null, false, false, null, 126);
                DialogBuilder.setDefaultCancel(builder27);
                return Unit.INSTANCE;
            case 28:
                Animatable anim28 = (Animatable) input;
                int iterations28 = 9;
                // Runs animateTo nine times in a row, each with target 0.15f and arguments 8 and
                // 100.
                for (int i28 = 0; i28 < iterations28; i28++) {
                    anim28.animateTo(0.15f, 8, 100);
                }
                return Unit.INSTANCE;
            default:
                // Reads every Widget row in ascending id order and turns each into a WidgetItem.
                // An empty table gives an empty list.
                DatabaseAccess db29 = (DatabaseAccess) input;
                String query29 = "SELECT * FROM Widget ORDER BY id ASC";
                BoundStatement cursor29 = db29.query(query29);
                try {
                    BoundStatement c29 = cursor29;
                    // Column indexes are looked up once, before the loop, and reused for every
                    // row.
                    int idCol = CursorUtils.columnIndex(c29, "id");
                    int pkgCol = CursorUtils.columnIndex(c29, "package_name");
                    int classCol = CursorUtils.columnIndex(c29, "class_name");
                    int userCol = CursorUtils.columnIndex(c29, "user");
                    int timeCol = CursorUtils.columnIndex(c29, "time_stamp");
                    int widgetIdCol = CursorUtils.columnIndex(c29, "widget_id");
                    int labelCol = CursorUtils.columnIndex(c29, "label");
                    int normLabelCol = CursorUtils.columnIndex(c29, "normalized_label");
                    int sectionLabelCol = CursorUtils.columnIndex(c29, "section_label");
                    int widthCol = CursorUtils.columnIndex(c29, "width");
                    int heightCol = CursorUtils.columnIndex(c29, "height");
                    int flagsCol = CursorUtils.columnIndex(c29, "flags");
                    // The alignment column is read into alignment. It is set after construction
                    // because the WidgetItem constructor takes no such value.
                    int orderCol = CursorUtils.columnIndex(c29, "alignment");
                    List<WidgetItem> results = new ArrayList<>();
                    while (c29.moveToNext()) {
                        // Integer columns are read as long and narrowed with a cast, which keeps
                        // only the low 32 bits. The same applies to widget_id, width, height,
                        // flags and alignment.
                        int id = (int) c29.getLong(idCol);
                        String pkg = c29.getString(pkgCol);
                        String cls = c29.getString(classCol);
                        long user = c29.getLong(userCol);
                        long timestamp = c29.getLong(timeCol);
                        int widgetId = (int) c29.getLong(widgetIdCol);
                        String label = c29.getString(labelCol);
                        String normLabel = c29.getString(normLabelCol);
                        // The normalized_label text is parsed into the UserInfo that the
                        // WidgetItem constructor takes in its converter position.
                        UserInfo converter = UserInfoParser.parse(normLabel);
                        String sectionLabel = c29.getString(sectionLabelCol);
                        int width = (int) c29.getLong(widthCol);
                        int height = (int) c29.getLong(heightCol);
                        int flags = (int) c29.getLong(flagsCol);
                        WidgetItem widgetRecord = new WidgetItem(id, pkg, cls, user, timestamp, widgetId, label, converter, sectionLabel, width, height, flags);
                        int order = (int) c29.getLong(orderCol);
                        widgetRecord.alignment = order;
                        results.add(widgetRecord);
                    }
                    return results;
                } finally {
                    cursor29.close();
                }
        }
    }

    /** Whether data is a value that an expression can take (convert makes it one). */
    public boolean supports(Object data) {
        // The converted value is thrown away; only whether conversion succeeds is used, under the
        // default configuration.
        try {
            convert(data, CalculatorConfiguration.defaultConfig());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** data as an expression's value, numbers in configuration's precision (EvalEx's conversion). */
    public NumericValue convert(Object data, CalculatorConfiguration configuration) {
        // The conversion is delegated whole to NumericValue.fromObject with the given
        // configuration; kind plays no part.
        return NumericValue.fromObject(data, configuration);
    }

    public IllegalArgumentException unsupportedTypeError(Object data) {
        // The exception is built and returned, not thrown. Example message: "Unsupported data type
        // 'java.lang.Object'". A null argument throws NullPointerException at getClass.
        return new IllegalArgumentException(Strings.concat("Unsupported data type '", data.getClass().getName(), "'"));
    }
}
