package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single handler class whose behaviour is selected by {@link #caseIndex}.
 */
public final class SwitchDispatcher implements ActionHandler {
    public final int caseIndex;

    /**
     * Selects which branch of convert runs; any value outside 0 to 28, negative included, falls to
     * the default branch.
     */
    public SwitchDispatcher(int i) {
        this.caseIndex = i;
    }

    /**
     * Always selects case 15; the database argument is not stored.
     */
    public SwitchDispatcher(BaseDatabase baseDatabase) {
        this.caseIndex = 15;
    }

    @Override
    public final Object convert(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        SpanStyleSpec style4 = null;
        switch (i) {
            case 0:
                ((Animatable) obj).configure(0.3f, 7, 180);
                return unit;
            case 1:
                ((Animatable) obj).configure(0.1f, 1, 10);
                return unit;
            case 2:
                ((Animatable) obj).configure(0.1f, 3, 100);
                return unit;
            case 3:
                ((Animatable) obj).configure(0.2f, 2, 0);
                return unit;
            case 4:
                // Column indexes are looked up once, before stepping, and reused for every row; an
                // empty table yields an empty list.
                DatabaseAccess delegate = (DatabaseAccess) obj;
                DatabaseStatement prepare = delegate.prepare("SELECT * FROM Purchase");
                try {
                    int orThrow = ListFactory.getColumnIndexOrThrow(prepare, "purchase_token");
                    int orThrow2 = ListFactory.getColumnIndexOrThrow(prepare, "sku");
                    int orThrow3 = ListFactory.getColumnIndexOrThrow(prepare, "purchase_time");
                    int orThrow4 = ListFactory.getColumnIndexOrThrow(prepare, "order_id");
                    int orThrow5 = ListFactory.getColumnIndexOrThrow(prepare, "jwt");
                    int orThrow6 = ListFactory.getColumnIndexOrThrow(prepare, "flags");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        String purchaseToken = prepare.getText(orThrow);
                        String sku = prepare.getText(orThrow2);
                        long j = prepare.getLong(orThrow3);
                        String orderId = prepare.getText(orThrow4);
                        // jwt is the only column read as nullable; a stored NULL becomes a null
                        // field, not an empty string.
                        String jwt = prepare.isNull(orThrow5) ? null : prepare.getText(orThrow5);
                        // The stored long is narrowed to int, so only its low 32 bits survive.
                        int flags = (int) prepare.getLong(orThrow6);
                        arrayList.add(new MethodDescriptor(purchaseToken, sku, j, orderId, jwt, flags));
                    }
                    return arrayList;
                } finally {
                    prepare.close();
                }
            case 5:
                // Same query and row mapping as case 4; edits to one should be mirrored in the
                // other.
                DatabaseAccess db = (DatabaseAccess) obj;
                DatabaseStatement prepare2 = db.prepare("SELECT * FROM Purchase");
                try {
                    int orThrow7 = ListFactory.getColumnIndexOrThrow(prepare2, "purchase_token");
                    int orThrow8 = ListFactory.getColumnIndexOrThrow(prepare2, "sku");
                    int orThrow9 = ListFactory.getColumnIndexOrThrow(prepare2, "purchase_time");
                    int orThrow10 = ListFactory.getColumnIndexOrThrow(prepare2, "order_id");
                    int orThrow11 = ListFactory.getColumnIndexOrThrow(prepare2, "jwt");
                    int orThrow12 = ListFactory.getColumnIndexOrThrow(prepare2, "flags");
                    ArrayList arrayList2 = new ArrayList();
                    while (prepare2.step()) {
                        String purchaseToken2 = prepare2.getText(orThrow7);
                        String sku2 = prepare2.getText(orThrow8);
                        long j2 = prepare2.getLong(orThrow9);
                        String orderId2 = prepare2.getText(orThrow10);
                        String jwt2 = prepare2.isNull(orThrow11) ? null : prepare2.getText(orThrow11);
                        int flags2 = (int) prepare2.getLong(orThrow12);
                        arrayList2.add(new MethodDescriptor(purchaseToken2, sku2, j2, orderId2, jwt2, flags2));
                    }
                    return arrayList2;
                } finally {
                    prepare2.close();
                }
            case 6:
                DatabaseAccess db2 = (DatabaseAccess) obj;
                // Removes every Purchase row; one step runs the statement.
                DatabaseStatement prepare3 = db2.prepare("DELETE FROM Purchase");
                try {
                    prepare3.step();
                    return unit;
                } finally {
                    prepare3.close();
                }
            case 7:
                ((Boolean) obj).getClass();
                return unit;
            case 8:
                ((Animatable) obj).configure(0.1f, 3, 0);
                return unit;
            case 9:
                DialogBuilder invoke = (DialogBuilder) obj;
                Context context = invoke.context;
                DialogBuilder.setMessage(invoke, DialogTexts.titledMessage(context, R.string.invite_gift_redeeming_success_pro_dialog_title, invoke, R.string.invite_gift_redeeming_success_pro_dialog_message), 6);
                return unit;
            case 10:
                // True once the value reaches 1.0, e.g. 1 gives true and 0.99 gives false.
                return Boolean.valueOf(((Number) ((FlagEntry) obj).value).doubleValue() >= 1.0d);
            case 11:
                double doubleValue = ((Double) obj).doubleValue();
                // Grows with the seventh power plus a floor of 0.00128, e.g. 0 gives 0.00128, 0.5
                // gives 0.00393625, 1 gives 0.34128.
                return Double.valueOf((Math.pow(doubleValue, 7.0d) * 0.34d) + 0.00128d);
            case 12:
                ShortcutAction2 shortcutEntry = (ShortcutAction2) obj;
                // Requires both conditions: enabled and not hidden.
                return Boolean.valueOf(shortcutEntry.enabled && shortcutEntry.isVisible());
            case 13:
                DateResource resourceDate = (DateResource) obj;
                DateFormatter defaultFormatter = DateFormats.defaultFormatter;
                return DateConverters.format(resourceDate.value);
            case 14:
                DialogBuilder invoke2 = (DialogBuilder) obj;
                DialogBuilder.setInputClassName(invoke2, "restricted_settings");
                Context context2 = invoke2.context;
                invoke2.setTitle(context2.getText(R.string.restricted_settings_title));
                DialogBuilder.setToggleResource(invoke2, R.drawable.ic_ip_act_lock, 6);
                DialogBuilder.addMessage(invoke2, DialogTexts.messageWithLink(context2, R.string.restricted_settings_message, invoke2, 6, R.string.read_article), null, false, false, new ClickActionNoDismissLambda(3, 6, null), 62);
                DialogBuilder.setNegativeButton(invoke2, context2.getText(R.string.i_read_the_article), false, null, 14);
                return unit;
            case 15:
                DatabaseConfig config = (DatabaseConfig) obj;
                throw new kotlin.NotImplementedError();
            case 16:
                return obj;
            case 17:
                // Expects at least four entries; each FALSE or null entry becomes a null style,
                // any other goes through the spec07 handler.
                List array = (List) obj;
                Object obj6 = array.get(0);
                ActionHandler table = (ActionHandler) FieldSpecs.spec07.handler;
                SpanStyleSpec style1 = (EqualityUtils.areEqual(obj6, Boolean.FALSE) || obj6 == null) ? null : (SpanStyleSpec) table.convert(obj6);
                Object obj6b = array.get(1);
                SpanStyleSpec style2 = (EqualityUtils.areEqual(obj6b, Boolean.FALSE) || obj6b == null) ? null : (SpanStyleSpec) table.convert(obj6b);
                Object obj6c = array.get(2);
                SpanStyleSpec style3 = (EqualityUtils.areEqual(obj6c, Boolean.FALSE) || obj6c == null) ? null : (SpanStyleSpec) table.convert(obj6c);
                Object obj6d = array.get(3);
                if (!EqualityUtils.areEqual(obj6d, Boolean.FALSE) && obj6d != null) {
                    style4 = (SpanStyleSpec) table.convert(obj6d);
                }
                return new LinkStyles(style1, style2, style3, style4);
            case 18:
                List array2 = (List) obj;
                // Entry 1 holds the spans and entry 0 the text, the reverse of the constructor
                // order.
                Object obj7 = array2.get(1);
                PrivacyPolicyClickListener int2 = FieldSpecs.spec00;
                List spans = (EqualityUtils.areEqual(obj7, Boolean.FALSE) || obj7 == null) ? null : (List) ((ActionHandler) int2.handler).convert(obj7);
                Object obj7b = array2.get(0);
                return new AnnotatedText(spans, obj7b != null ? (String) obj7b : null);
            case 19:
                return new WeightSpec(((Integer) obj).intValue());
            case 20:
                List array3 = (List) obj;
                return new GeometricTransform(((Number) array3.get(0)).floatValue(), ((Number) array3.get(1)).floatValue());
            case 21:
                List array4 = (List) obj;
                Object defaultIndent = IndentSpec.DEFAULT;
                Object first = array4.get(0);
                UnitType[] unitTypes = PackedUnit.UNIT_TYPES;
                ActionHandler unitHandler = FieldSpecs.pairSpec04.restorer;
                EqualityUtils.areEqual(first, Boolean.FALSE);
                // A null entry makes this dereference throw NullPointerException; the FALSE
                // comparison result is discarded.
                long firstValue = (first != null ? (PackedUnit) unitHandler.convert(first) : null).packedValue;
                Object second = array4.get(1);
                EqualityUtils.areEqual(second, Boolean.FALSE);
                long secondValue = (second != null ? (PackedUnit) unitHandler.convert(second) : null).packedValue;
                return new IndentSpec(firstValue, secondValue);
            case 22:
                Object defaultStyle = StyleCode.DEFAULT;
                return new StyleCode(((Integer) obj).intValue());
            case 23:
                return new ShiftSpec(((Float) obj).floatValue());
            case 24:
                List array5 = (List) obj;
                Object obj8 = array5.get(0);
                // Both entries are unboxed, so a null entry throws NullPointerException.
                int intValue = (obj8 != null ? (Integer) obj8 : null).intValue();
                Object obj8b = array5.get(1);
                return new RangeSpec(BitmapScaler.packRange(intValue, (obj8b != null ? (Integer) obj8b : null).intValue()));
            case 25:
                List array6 = (List) obj;
                Object defaultShadow = ShadowSpec.DEFAULT;
                Object coordsObj = array6.get(0);
                int defaultCode = PackedCoords.DEFAULT_CODE;
                EqualityUtils.areEqual(coordsObj, Boolean.FALSE);
                PackedCoords coords;
                if (coordsObj != null) {
                    // A FALSE entry maps to the unspecified value; any other non-null entry must
                    // be an Integer colour converted from ARGB.
                    if (EqualityUtils.areEqual(coordsObj, Boolean.FALSE)) {
                        long unspecified = PackedCoords.UNSPECIFIED;
                        coords = new PackedCoords(unspecified);
                    } else {
                        long converted = ColorUtils.colorOf((Integer) coordsObj);
                        coords = new PackedCoords(converted);
                    }
                } else {
                    coords = null;
                }
                // A null first entry leaves coords null, so this read throws NullPointerException.
                long coordsValue = coords.packedValue;
                Object offsetObj = array6.get(1);
                SpecPair offsetSpec = FieldSpecs.pairSpec05;
                EqualityUtils.areEqual(offsetObj, Boolean.FALSE);
                long offsetValue = (offsetObj != null ? (OffsetSpec) offsetSpec.restorer.convert(offsetObj) : null).packedValue;
                Object blurObj = array6.get(2);
                float blurRadius = (blurObj != null ? (Float) blurObj : null).floatValue();
                return new ShadowSpec(coordsValue, offsetValue, blurRadius);
            case 26:
                return new DecorationSpec(((Integer) obj).intValue());
            case 27:
                List array7 = (List) obj;
                Object obj9 = array7.get(0);
                // The URL may be null; a FALSE or null second entry leaves the link styles null.
                String str = obj9 != null ? (String) obj9 : null;
                Object obj9b = array7.get(1);
                PrivacyPolicyClickListener zSpec = FieldSpecs.spec08;
                LinkStyles policyLinks = (EqualityUtils.areEqual(obj9b, Boolean.FALSE) || obj9b == null) ? null : (LinkStyles) ((ActionHandler) zSpec.handler).convert(obj9b);
                return new UrlLink(str, policyLinks, null);
            case 28:
                return new AlignSpec(((Integer) obj).intValue());
            // Catch-all for every index not listed above.
            default:
                return new DirectionSpec(((Integer) obj).intValue());
        }
    }
}
