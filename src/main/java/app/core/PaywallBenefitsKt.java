/*
 * Builds the paywall benefits section in Compose: a column with one row per entry in benefits,
 * each row showing a 42 dp icon tinted with the theme's primary color beside a title and a
 * summary, and each row running an enter animation whose delay grows with its position.
 * DrawResourceIcon gets the icon in one of two ways. In inspection mode it decodes the resource on
 * the spot, either parsing vector XML into a cached vector tree or reading a BitmapDrawable.
 * Otherwise it asks a BitmapCache, resolved from the Koin root scope, to load a bitmap
 * asynchronously through produceState. createEnterModifier drives the animation through a
 * remembered Animatable and a LaunchedEffect, and resourceModifier and DrawResourceContent supply
 * its timings. Each composable that returns nothing follows the same restart-group protocol: it
 * computes change bits, then runs or skips its body, then registers a restart lambda that takes
 * the same arguments.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.BrushKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.res.ImageVectorCache;
import androidx.compose.ui.res.ResourceIdCache;
import androidx.compose.ui.res.ResourceResolutionException;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import dralalio.launcher.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;
import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class PaywallBenefitsKt {
   // Benefits shown on the paywall: icon, title and summary resources.
   public static final List benefits = ListFactory.listOf(new PaywallBenefit[]{new PaywallBenefit(R.drawable.ic_ip_act_brush,
         R.string.onboarding_paywall_benefit_themes_title, R.string.onboarding_paywall_benefit_themes_summary),
         new PaywallBenefit(R.drawable.ic_ip_act_suggestion, R.string.onboarding_paywall_benefit_customize_title,
         R.string.onboarding_paywall_benefit_customize_summary),
         new PaywallBenefit(R.drawable.ic_ip_act_flash, R.string.onboarding_paywall_benefit_productivity_title,
         R.string.onboarding_paywall_benefit_productivity_summary)});
   /**
    * Set once in the static block from millisecond counts of 350, 350 and 100. fadeOutDuration is
    * the length of each row's enter animation. fadeInDuration is the base delay, and shortDuration
    * is the extra delay added for each position in the list.
    */
   public static final long fadeInDuration;
   public static final long fadeOutDuration;
   public static final long shortDuration;

   static {
      // Reading a static field makes the JVM initialize DurationSupport before any duration below
      // is created. The local variable itself is never used.
      int classInit = DurationSupport.classInit;
      TimeUnitKind unit = TimeUnitKind.MILLISECONDS;
      fadeInDuration = ListFactory.durationOf(350, unit);
      fadeOutDuration = ListFactory.durationOf(350, unit);
      shortDuration = ListFactory.durationOf(100, unit);
   }

   /**
    * The size argument is not read by the body. The box is always 42 dp, and once the body has
    * run, size is overwritten with 42 before it is handed to the restart lambda.
    */
   public static final void DrawResourceIcon(int resId, float size, ComposerAdapter composer, int changed) {
      try {
         composer.startRestartGroup(-761992011);
         // Change bits for resId sit in the mask 0xe: 4 means changed and 2 means the same. 0x30
         // marks the size slot as static. Worked case: resId is unchanged and bit 0 of changed is
         // clear, so dirty & 0x13 is 2 | 16 = 18, the condition is false, and the body may be
         // skipped.
         int dirty = changed | (composer.changedInt(resId) ? 4 : 2) | 0x30;
         if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Opens a 42 dp box node with top-start alignment. The icon is later centered inside
            // it.
            Modifier boxModifier = ModifiersKt.size(Modifier.Companion, 42.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer.composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Standard node emission: create a new node while inserting, otherwise reuse the
            // existing one. Then the measure policy, composition locals, compound key hash and
            // modifier are applied in that order. The matching endGroup(true) near the end of the
            // method closes this node.
            composer.startReusableNode();
            if (composer.composer.getInserting()) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }
            BinderUtil.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            BinderUtil.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHashValue = keyHash;
            BinderUtil.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            BinderUtil.update(composer, ComposeUiNode.Companion.getSetCompositeKeyHash());
            BinderUtil.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // In preview mode the resource is decoded synchronously; otherwise the bitmap is loaded asynchronously.
            if ((Boolean) composer.consume(InspectionModeKt.getLocalInspectionMode())) {
               // The preview branch opens its own replaceable group and closes it before the
               // shared icon drawing below. This keeps the slot tables of the preview and runtime
               // branches apart.
               composer.startReplaceableGroup(1730403812);
               Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
               Resources resources = context.getResources();
               ResourceIdCache idCache = (ResourceIdCache) composer.consume(AndroidCompositionLocals_androidKt.getLocalResourceIdCache());
               TypedValue value;
               // The id cache is shared, so its lookup and insert run under its lock. The value is
               // resolved with references followed. Its string is the resource file path that the
               // .xml test below checks.
               value = idCache.resolveResourcePath(resources, resId);
               // The path string decides the decoder. Paths ending in .xml, compared ignoring
               // case, go to the vector parser. Anything else, including a null string, goes to
               // the bitmap branch.
               CharSequence string = value.string;
               ImagePainter painter;
               if (string != null && StringsKt.endsWith(string, ".xml", false)) {
                  composer.startReplaceableGroup(-1771798434);
                  Resources.Theme theme = context.getTheme();
                  int changingConfigurations = value.changingConfigurations;
                  ImageVectorCache vectorCache = (ImageVectorCache) composer.consume(AndroidCompositionLocals_androidKt.getLocalImageVectorCache());
                  // Parsed vectors are cached per theme and resource id, so parsing happens at
                  // most once per key until the cache entry is removed.
                  ImageVectorCache.Key cacheKey = new ImageVectorCache.Key(theme, resId);
                  ImageVectorCache.ImageVectorEntry entry = vectorCache.get(cacheKey);
                  if (entry == null) {
                     XmlResourceParser xml = resources.getXml(resId);
                     int next;
                     // XmlPullParser uses 2 for START_TAG and 1 for END_DOCUMENT. The loop skips
                     // prolog events until the first element or the end of the file, so a file
                     // with no element ends up at the exception below.
                     for (next = xml.next(); next != 2 && next != 1; next = xml.next()) {}
                     if (next != 2) {
                        throw new XmlPullParserException("No start tag found");
                     }
                     // The root element must be vector. Any other root is reported through
                     // Errors.illegalArgument, and the method returns if that call comes back.
                     if (!Equality.areEqual(xml.getName(), "vector")) {
                        Errors.illegalArgument("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP");
                        return;
                     }
                     AttributeSet set = Xml.asAttributeSet(xml);
                     VectorXmlParser vectorParser = new VectorXmlParser(xml);
                     TypedArray array = AttrUtils.obtainAttributes(resources, theme, set, Checks.VectorAttrs);
                     vectorParser.updateConfig(array.getChangingConfigurations());
                     // autoMirrored is read from index 5 only when the raw attribute is present.
                     // Otherwise it is false.
                     boolean autoMirror = !AttrUtils.hasAttribute(xml, "autoMirrored") ? false
                           : array.getBoolean(5, false);
                     // Each typed read is followed by updateConfig, which merges the array's
                     // changing-configuration flags into vectorParser.config. The merged value
                     // later tags the cache entry.
                     vectorParser.updateConfig(array.getChangingConfigurations());
                     // Both viewport sizes default to 0, so a missing attribute fails the checks
                     // below in the same way as an explicit zero or a negative value. The thrown
                     // message starts with the array's position description.
                     float viewportWidth = vectorParser.namedFloat(array, "viewportWidth", 7, 0.0F);
                     float viewportHeight = vectorParser.namedFloat(array, "viewportHeight", 8, 0.0F);
                     if (viewportWidth <= 0.0F) {
                        String message = array.getPositionDescription()
                              + "<VectorGraphic> tag requires viewportWidth > 0";
                        throw new XmlPullParserException(message);
                     }
                     if (viewportHeight <= 0.0F) {
                        String message = array.getPositionDescription()
                              + "<VectorGraphic> tag requires viewportHeight > 0";
                        throw new XmlPullParserException(message);
                     }
                     // Index 3 holds the intrinsic width and index 2 the height, both in pixels. A
                     // missing dimension yields 0.
                     float width = array.getDimension(3, 0.0F);
                     vectorParser.updateConfig(array.getChangingConfigurations());
                     float height = array.getDimension(2, 0.0F);
                     vectorParser.updateConfig(array.getChangingConfigurations());
                     long tint;
                     // An absent tint gives Unspecified. So does a tint whose TypedValue type is 2
                     // (TYPE_ATTRIBUTE, an unresolved theme reference). Otherwise the default
                     // color of the ColorStateList is used, or Unspecified when no list is
                     // produced.
                     if (array.hasValue(1)) {
                        TypedValue tintValue = new TypedValue();
                        array.getValue(1, tintValue);
                        if (tintValue.type == 2) {
                           tint = ColorValues.Unspecified;
                        } else {
                           ColorStateList tintList = AttrUtils.colorStateList(array, xml, theme);
                           vectorParser.updateConfig(array.getChangingConfigurations());
                           tint = tintList != null
                                 ? ColorUtils.colorOf(tintList.getDefaultColor())
                                 : ColorValues.Unspecified;
                        }
                     } else {
                        tint = ColorValues.Unspecified;
                     }
                     // The tint-mode attribute is mapped to a blend-mode int. 3, 5 and 9 stay as
                     // they are. 14 becomes 13, 15 becomes 14 and 16 becomes 12. Any other value,
                     // including -1 for an absent attribute, falls back to 5.
                     int tintModeAttr = array.getInt(6, -1);
                     vectorParser.updateConfig(array.getChangingConfigurations());
                     int blendMode;
                     if (tintModeAttr != -1) {
                        if (tintModeAttr == 3) {
                           blendMode = 3;
                        } else if (tintModeAttr != 5) {
                           if (tintModeAttr == 9) {
                              blendMode = 9;
                           } else {
                              switch (tintModeAttr) {
                                 case 14:
                                    blendMode = 13;
                                    break;
                                 case 15:
                                    blendMode = 14;
                                    break;
                                 case 16:
                                    blendMode = 12;
                                    break;
                                 default:
                                    blendMode = 5;
                                    break;
                              }
                           }
                        } else {
                           blendMode = 5;
                        }
                     } else {
                        blendMode = 5;
                     }
                     // Dividing by the display density turns the pixel dimensions into dp. For
                     // example, 96 px at density 3.0 gives a defaultWidth of 32.
                     float defaultWidth = width / resources.getDisplayMetrics().density;
                     float defaultHeight = height / resources.getDisplayMetrics().density;
                     array.recycle();
                     // groupStack always keeps root at index 0, so its children form the top level
                     // of the vector. Open group and clip-path elements are pushed above it and
                     // folded into their parent when they close.
                     ArrayList groupStack = new ArrayList<>();
                     GroupBuilder root = new GroupBuilder(null, 0.0F, 0.0F, 0.0F,
                           0.0F, 0.0F, 0.0F, 0.0F, null, 1023);
                     groupStack.add(root);
                     int clipDepth = 0;
                     // The loop walks events until END_DOCUMENT (1). It also stops at an END_TAG
                     // (3) whose depth is below 1. The single xml.next() at the bottom advances
                     // exactly one event on each pass.
                     while (xml.getEventType() != 1 && (xml.getDepth() >= 1 || xml.getEventType() != 3)) {
                        // pathData starts as the shared empty path on every pass. So a group, or a
                        // clip-path with no path string, carries an empty clip.
                        List pathData = PathDefaults.EmptyPath;
                        XmlPullParser xmlParser = vectorParser.xmlParser;
                        PathDataParser pathParser = vectorParser.pathParser;
                        int eventType = xmlParser.getEventType();
                        if (eventType != 2) {
                           if (eventType == 3 && "group".equals(xmlParser.getName())) {
                              // Closing a group also closes the clip-path groups opened inside it.
                              int popCount = clipDepth + 1;
                              // Worked case: a group that holds two clip-paths has clipDepth 2.
                              // Its end tag then pops 3 builders, the two clip groups and the
                              // group itself. Each popped builder becomes a VectorGroupNode added
                              // to the builder now on top of the stack.
                              for (int k = 0; k < popCount; k++) {
                                 GroupBuilder finished = (GroupBuilder) groupStack.remove(groupStack.size()
                                       - 1);
                                 ArrayList parentChildren = ((GroupBuilder) StackUtil.fromEnd(1,
                                       groupStack)).children;
                                 String groupName = finished.name;
                                 float rotate = finished.rotate;
                                 float pivotX = finished.pivotX;
                                 float pivotY = finished.pivotY;
                                 float scaleX = finished.scaleX;
                                 float scaleY = finished.scaleY;
                                 float translationX = finished.translationX;
                                 float translationY = finished.translationY;
                                 List clipPathData = finished.clipPathData;
                                 ArrayList children = finished.children;
                                 parentChildren.add(new VectorGroupNode(groupName, rotate, pivotX, pivotY,
                                       scaleX, scaleY, translationX, translationY, clipPathData,
                                       children));
                              }
                              // clipDepth is a single counter, not kept per nesting level. It
                              // drops to 0 after any group closes.
                              clipDepth = 0;
                           }
                        } else {
                           String tagName = xmlParser.getName();
                           if (tagName != null) {
                              int tagHash = tagName.hashCode();
                              // The tag is first matched by its String.hashCode. Each hash test is
                              // then followed by an equals check on the literal name, so a
                              // colliding hash cannot select the wrong branch. Tags other than
                              // group, path and clip-path are ignored.
                              if (tagHash != -1649314686) {
                                 if (tagHash != 3433509) {
                                    if (tagHash == 98629247 && tagName.equals("group")) {
                                       // Group attributes default to no rotation, pivot 0, scale 1
                                       // and translation 0. A missing name becomes the empty
                                       // string.
                                       TypedArray groupArray = AttrUtils.obtainAttributes(resources, theme, set,
                                             Checks.GroupAttrs);
                                       vectorParser.updateConfig(groupArray.getChangingConfigurations());
                                       float rotation = vectorParser.namedFloat(groupArray, "rotation", 5, 0.0F);
                                       float pivotX = groupArray.getFloat(1, 0.0F);
                                       vectorParser.updateConfig(groupArray.getChangingConfigurations());
                                       float pivotY = groupArray.getFloat(2, 0.0F);
                                       vectorParser.updateConfig(groupArray.getChangingConfigurations());
                                       float scaleX = vectorParser.namedFloat(groupArray, "scaleX", 3, 1.0F);
                                       float scaleY = vectorParser.namedFloat(groupArray, "scaleY", 4, 1.0F);
                                       float translateX = vectorParser.namedFloat(groupArray, "translateX", 6,
                                             0.0F);
                                       float translateY = vectorParser.namedFloat(groupArray, "translateY", 7,
                                             0.0F);
                                       String nameAttr = groupArray.getString(0);
                                       vectorParser.updateConfig(groupArray.getChangingConfigurations());
                                       String groupName = nameAttr == null ? "" : nameAttr;
                                       groupArray.recycle();
                                       int vectorInit = VectorDefaults.CLASS_INIT;
                                       // The new group builder is pushed with the empty path as
                                       // its clip. Later paths and groups attach to it until its
                                       // end tag pops it.
                                       groupStack.add(new GroupBuilder(groupName, rotation, pivotX, pivotY, scaleX,
                                             scaleY, translateX, translateY, pathData, 512));
                                    }
                                 } else if (tagName.equals("path")) {
                                    TypedArray pathArray = AttrUtils.obtainAttributes(resources, theme, set,
                                          Checks.PathAttrs);
                                    vectorParser.updateConfig(pathArray.getChangingConfigurations());
                                    // A path element must carry the raw android:pathData
                                    // attribute. If it is missing, this is reported through
                                    // Errors.illegalArgument and the method returns if that call
                                    // comes back.
                                    if (xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android",
                                          "pathData") == null) {
                                       Errors.illegalArgument("No path data available");
                                       return;
                                    }
                                    String nameAttr = pathArray.getString(0);
                                    vectorParser.updateConfig(pathArray.getChangingConfigurations());
                                    String pathName = nameAttr == null ? "" : nameAttr;
                                    String pathString = pathArray.getString(2);
                                    vectorParser.updateConfig(pathArray.getChangingConfigurations());
                                    // A null path string leaves pathData as the empty path. The
                                    // branch only reads a static field, which initializes
                                    // VectorDefaults.
                                    if (pathString == null) {
                                       int vectorInit = VectorDefaults.CLASS_INIT;
                                    } else {
                                       pathData = PathDataParser.parse(pathParser, pathString);
                                    }
                                    // The fill and stroke colors each come back as a shader or a
                                    // packed color int. Alpha values default to 1 when absent.
                                    ComplexColor fillColor = AttrUtils.complexColor(pathArray,
                                          vectorParser.xmlParser, theme, "fillColor", 1);
                                    vectorParser.updateConfig(pathArray.getChangingConfigurations());
                                    float fillAlpha = vectorParser.namedFloat(pathArray, "fillAlpha", 12, 1.0F);
                                    int lineCapAttr;
                                    // Line cap: an absent attribute reads as -1. Then 1 maps to 1,
                                    // 2 maps to 2, and 0 or any other value maps to 0. Line join
                                    // below uses the same mapping.
                                    if (!AttrUtils.hasAttribute(vectorParser.xmlParser, "strokeLineCap")) {
                                       lineCapAttr = -1;
                                    } else {
                                       lineCapAttr = pathArray.getInt(8, -1);
                                    }
                                    vectorParser.updateConfig(pathArray.getChangingConfigurations());
                                    int lineCap;
                                    if (lineCapAttr != 0) {
                                       if (lineCapAttr == 1) {
                                          lineCap = 1;
                                       } else if (lineCapAttr == 2) {
                                          lineCap = 2;
                                       } else {
                                          lineCap = 0;
                                       }
                                    } else {
                                       lineCap = 0;
                                    }
                                    int lineJoinAttr;
                                    if (!AttrUtils.hasAttribute(vectorParser.xmlParser, "strokeLineJoin")) {
                                       lineJoinAttr = -1;
                                    } else {
                                       lineJoinAttr = pathArray.getInt(9, -1);
                                    }
                                    vectorParser.updateConfig(pathArray.getChangingConfigurations());
                                    int lineJoin;
                                    if (lineJoinAttr != 0) {
                                       if (lineJoinAttr == 1) {
                                          lineJoin = 1;
                                       } else if (lineJoinAttr == 2) {
                                          lineJoin = 2;
                                       } else {
                                          lineJoin = 0;
                                       }
                                    } else {
                                       lineJoin = 0;
                                    }
                                    // The miter limit defaults to 4. The stroke width defaults to
                                    // 1. The trim defaults of start 0, end 1 and offset 0 mean the
                                    // whole path is drawn.
                                    float miterLimit = vectorParser.namedFloat(pathArray, "strokeMiterLimit", 10,
                                          4.0F);
                                    ComplexColor strokeColor = AttrUtils.complexColor(pathArray,
                                          vectorParser.xmlParser, theme, "strokeColor", 3);
                                    vectorParser.updateConfig(pathArray.getChangingConfigurations());
                                    float strokeAlpha = vectorParser.namedFloat(pathArray, "strokeAlpha", 11, 1.0F);
                                    float strokeWidth = vectorParser.namedFloat(pathArray, "strokeWidth", 4, 1.0F);
                                    float trimEnd = vectorParser.namedFloat(pathArray, "trimPathEnd", 6, 1.0F);
                                    float trimOffset = vectorParser.namedFloat(pathArray, "trimPathOffset", 7,
                                          0.0F);
                                    float trimStart = vectorParser.namedFloat(pathArray, "trimPathStart", 5, 0.0F);
                                    // fillType is 0 when the attribute is absent or equal to 0,
                                    // and 1 for any other value. Only these two fill rules are
                                    // produced.
                                    int fillTypeAttr = !AttrUtils.hasAttribute(vectorParser.xmlParser,
                                          "fillType") ? 0 : pathArray.getInt(13, 0);
                                    vectorParser.updateConfig(pathArray.getChangingConfigurations());
                                    pathArray.recycle();
                                    Shader fillShader = (Shader) fillColor.shader;
                                    Brush fillBrush;
                                    // A shader takes priority over a color. A color int of 0 with
                                    // no shader gives a null brush, so fully transparent black is
                                    // treated as no fill. The stroke brush below follows the same
                                    // rule.
                                    if (fillShader != null || fillColor.color != 0) {
                                       if (fillShader != null) {
                                          fillBrush = BrushKt.ShaderBrush(fillShader);
                                       } else {
                                          long color = ColorUtils.colorOf(fillColor.color);
                                          fillBrush = VectorSupport.solidBrush(color);
                                       }
                                    } else {
                                       fillBrush = null;
                                    }
                                    Shader strokeShader = (Shader) strokeColor.shader;
                                    Brush strokeBrush;
                                    if (strokeShader != null || strokeColor.color != 0) {
                                       if (strokeShader != null) {
                                          strokeBrush = BrushKt.ShaderBrush(strokeShader);
                                       } else {
                                          long color = ColorUtils.colorOf(strokeColor.color);
                                          strokeBrush = VectorSupport.solidBrush(color);
                                       }
                                    } else {
                                       strokeBrush = null;
                                    }
                                    int fillType = fillTypeAttr == 0 ? 0 : 1;
                                    ((GroupBuilder) StackUtil.fromEnd(1,
                                          groupStack)).children
                                          .add(new VectorPathNode(pathName, pathData, fillType, fillBrush,
                                          fillAlpha, strokeBrush, strokeAlpha, strokeWidth, lineCap, lineJoin,
                                          miterLimit, trimStart, trimEnd, trimOffset));
                                 }
                              } else if (tagName.equals("clip-path")) {
                                 // A clip-path is modeled as a group with identity transform and
                                 // the parsed clip path. It stays open until the next group end
                                 // tag, which is why clipDepth counts it.
                                 TypedArray clipArray = AttrUtils.obtainAttributes(resources, theme, set,
                                       Checks.ClipPathAttrs);
                                 vectorParser.updateConfig(clipArray.getChangingConfigurations());
                                 String nameAttr = clipArray.getString(0);
                                 vectorParser.updateConfig(clipArray.getChangingConfigurations());
                                 String clipName = nameAttr == null ? "" : nameAttr;
                                 String pathString = clipArray.getString(1);
                                 vectorParser.updateConfig(clipArray.getChangingConfigurations());
                                 if (pathString == null) {
                                    int vectorInit = VectorDefaults.CLASS_INIT;
                                 } else {
                                    pathData = PathDataParser.parse(pathParser, pathString);
                                 }
                                 clipArray.recycle();
                                 groupStack.add(new GroupBuilder(clipName, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F,
                                       0.0F, 0.0F, pathData, 512));
                                 clipDepth++;
                              }
                           }
                        }
                        xml.next();
                     }
                     // The cache entry records the resource's changing configurations merged with
                     // every flag gathered during parsing. This lets the cache drop the entry when
                     // one of those configurations changes.
                     int configFlags = changingConfigurations | vectorParser.config;
                     // Builders left open at the end of the document are folded upward one at a
                     // time until only root remains, in the same way as a group end tag folds
                     // them.
                     while (groupStack.size() > 1) {
                        GroupBuilder finished = (GroupBuilder) groupStack.remove(groupStack.size()
                              - 1);
                        ArrayList parentChildren = ((GroupBuilder) StackUtil.fromEnd(1,
                              groupStack)).children;
                        String groupName = finished.name;
                        float rotate = finished.rotate;
                        float pivotX = finished.pivotX;
                        float pivotY = finished.pivotY;
                        float scaleX = finished.scaleX;
                        float scaleY = finished.scaleY;
                        float translationX = finished.translationX;
                        float translationY = finished.translationY;
                        List clipPathData = finished.clipPathData;
                        ArrayList children = finished.children;
                        parentChildren.add(new VectorGroupNode(groupName, rotate, pivotX, pivotY, scaleX,
                              scaleY, translationX, translationY, clipPathData, children));
                     }
                     String rootName = root.name;
                     float rootRotate = root.rotate;
                     float rootPivotX = root.pivotX;
                     float rootPivotY = root.pivotY;
                     float rootScaleX = root.scaleX;
                     float rootScaleY = root.scaleY;
                     float rootTranslationX = root.translationX;
                     float rootTranslationY = root.translationY;
                     List rootClipPathData = root.clipPathData;
                     ArrayList rootChildren = root.children;
                     VectorGroupNode rootNode = new VectorGroupNode(rootName, rootRotate, rootPivotX, rootPivotY,
                           rootScaleX, rootScaleY, rootTranslationX, rootTranslationY, rootClipPathData, rootChildren);
                     // The vector is built with an empty name, the dp size, the viewport, the
                     // tint, the blend mode and the mirror flag. It is stored only as its
                     // imageVector inside the entry.
                     ImageVectorData imageVector = new ImageVectorData("", defaultWidth, defaultHeight, viewportWidth,
                           viewportHeight, rootNode, tint, blendMode, autoMirror);
                     entry = new ImageVectorCache.ImageVectorEntry(imageVector.imageVector, configFlags);
                     vectorCache.set(cacheKey, entry);
                  }
                  // Each composition wraps the cached vector again. This happens both on a cache
                  // hit and right after parsing.
                  ImageVectorData vector = new ImageVectorData(entry.getImageVector());
                  Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                  float generationId = vector.generationId;
                  float densityValue = density.getDensity();
                  long packedId = Float.floatToRawIntBits(generationId);
                  // generationId goes in the high 32 bits and the density bits in the low 32 bits.
                  // A change in either one rebuilds the remembered painter.
                  boolean vectorChanged = composer.changedLong(Float.floatToRawIntBits(densityValue)
                        & 0xffffffffL | packedId << 32);
                  Object remembered = composer.rememberedValue();
                  if (vectorChanged || remembered == Composer.Companion.getEmpty()) {
                     float widthDp = vector.defaultWidth;
                     float heightDp = vector.defaultHeight;
                     float widthPx = widthDp * density.getDensity();
                     float heightPx = heightDp * density.getDensity();
                     // The pixel size is packed with width bits high and height bits low. For
                     // example, a 24 dp by 24 dp vector at density 2.0 becomes 48 by 48 px.
                     long sizePx = (long) Float.floatToRawIntBits(widthPx) << 32
                           | Float.floatToRawIntBits(heightPx) & 0xffffffffL;
                     float viewportWidth = vector.viewportWidth;
                     float viewportHeight = vector.viewportHeight;
                     // A NaN viewport dimension falls back to the matching pixel dimension
                     // unpacked from sizePx. Otherwise the declared viewport is kept.
                     float resolvedWidth = Float.isNaN(viewportWidth) ? Float.intBitsToFloat((int) (sizePx >> 32)) : viewportWidth;
                     float resolvedHeight = Float.isNaN(viewportHeight) ? Float.intBitsToFloat((int) (sizePx & 0xffffffffL)) : viewportHeight;
                     long packedWidth = Float.floatToRawIntBits(resolvedWidth);
                     long viewportSize = Float.floatToRawIntBits(resolvedHeight) & 0xffffffffL | packedWidth << 32;
                     VectorImagePainter vectorPainter = new VectorImagePainter(vector.root);
                     String vectorName = vector.name;
                     long tintColor = vector.tintColor;
                     int tintBlendMode = vector.tintBlendMode;
                     // A TintFilter is created only when tintColor differs from 16. Otherwise the
                     // component gets no tint filter.
                     TintFilter tintFilter = tintColor != 16L ? new TintFilter(tintBlendMode, tintColor) : null;
                     boolean autoMirror = vector.autoMirror;
                     // The new painter receives its pixel size, mirror flag, tint and viewport
                     // before it is remembered, so it is complete before it is drawn.
                     vectorPainter.sizeState.setValue(new SizeValue(sizePx));
                     vectorPainter.autoMirrorState.setValue(autoMirror);
                     VectorRenderComponent component = vectorPainter.component;
                     component.tintState.setValue(tintFilter);
                     component.viewportSizeState.setValue(new SizeValue(viewportSize));
                     component.name = vectorName;
                     composer.updateRememberedValue(vectorPainter);
                     remembered = vectorPainter;
                  }
                  painter = (VectorImagePainter) remembered;
                  composer.endGroup(false);
               } else {
                  composer.startReplaceableGroup(-1771643000);
                  Resources.Theme theme = context.getTheme();
                  // The bitmap is reloaded when the path string, resId or theme changes, or when
                  // nothing has been remembered yet.
                  boolean pathChanged = composer.changed(string);
                  // Uses the resId bits in dirty. If they are 4, resId is known to have changed.
                  // If they are 0 (unknown), 0 ^ 6 = 6 > 4, so the composer is asked. If they are
                  // 6 (static), 6 & 6 is not 4 and 0 is not above 4, so resId does not count as
                  // changed.
                  boolean idChanged = ((dirty & 0xe ^ 6) > 4 && composer.changedInt(resId) || (dirty & 6) == 4)
                        | pathChanged;
                  boolean invalid = composer.changed(theme) | idChanged;
                  Object remembered = composer.rememberedValue();
                  if (invalid || remembered == Composer.Companion.getEmpty()) {
                     try {
                        // Only BitmapDrawable resources are accepted. A failed cast or a failed
                        // load is rethrown as ResourceResolutionException, with the resource path
                        // in the message.
                        Bitmap bitmap = ((BitmapDrawable) resources.getDrawable(resId, null)).getBitmap();
                        remembered = new BitmapImage(bitmap);
                     } catch (Exception e) {
                        String message = "Error attempting to load resource: " + string;
                        throw new ResourceResolutionException(message, e);
                     }
                     composer.updateRememberedValue(remembered);
                  }
                  BitmapImage image = (BitmapImage) remembered;
                  // The intrinsic size is packed with the bitmap width in the high 32 bits and the
                  // height in the low 32 bits.
                  long imageSize = (long) image.bitmap.getWidth() << 32
                        | image.bitmap.getHeight() & 0xffffffffL;
                  // The bitmap painter is created on every composition, while the decoded bitmap
                  // itself stays remembered.
                  painter = new BitmapImagePainter(image, imageSize);
                  composer.endGroup(false);
               }
               // The icon is centered in the box, clipped to the box bounds, and made to fill the
               // box.
               Modifier iconModifier = ClipKt.clipToBounds(BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenter()))
                     .then(ModifiersKt.FillSize);
               // Both preview painters are drawn with a TintFilter of mode 5 in the theme's
               // primary color, so the icon takes a single color.
               long primaryColor = ((AppColors) composer.consume(ThemeHolder.LocalColors)).primaryColor;
               ColorUtils.image(painter, iconModifier, null, null, 0.0F,
                     new TintFilter(5, primaryColor), composer, 56, 56);
               composer.endGroup(false);
               size = 42.0F;
            } else {
               composer.startReplaceableGroup(1730882018);
               composer.startReplaceableGroup(-1168520582);
               // The cache is looked up in the Koin root scope and remembered. It is resolved
               // again only when the resolver instance changes.
               Scope resolver = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
               composer.startReplaceableGroup(-1633490746);
               boolean nullChanged = composer.changed(null);
               boolean resolverChanged = composer.changed(resolver) | nullChanged;
               Object remembered = composer.rememberedValue();
               if (resolverChanged || remembered == Composer.Companion.getEmpty()) {
                  remembered = resolver.get(ClassLookup.of(BitmapCache.class),
                        null, null);
                  composer.updateRememberedValue(remembered);
               }
               composer.endGroup(false);
               composer.endGroup(false);
               BitmapCache bitmapCache = (BitmapCache) remembered;
               Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
               size = 42.0F;
               // The pixel size is rounded from 42 dp. For example, density 2.75 gives 115.5,
               // which rounds to 116. The load is keyed on both resId and this size.
               int sizePx = Math.round(density.getDensity() * 42.0F);
               Integer resIdKey = resId;
               Integer sizeKey = sizePx;
               // The loader coroutine is rebuilt when the cache instance, the resId bits (4 means
               // changed) or the pixel size change.
               boolean loadChanged = composer.changedInstance(bitmapCache) | (dirty & 0xe) == 4
                     | composer.changedInt(sizePx);
               Object loader = composer.rememberedValue();
               if (loadChanged || loader == Composer.Companion.getEmpty()) {
                  loader = new LoadBitmapCoroutine(bitmapCache, resId, sizePx, null);
                  composer.updateRememberedValue(loader);
               }
               // produceState starts at null and restarts the loader whenever resIdKey or sizeKey
               // change. Until a bitmap arrives, the icon box stays empty.
               BitmapImage image = (BitmapImage) SnapshotStateKt.produceState(null, resIdKey,
                     sizeKey, (Function2) loader, composer.composer, dirty << 3 & 0x70 | 6).getValue();
               // The two group keys keep the empty state and the loaded state in separate slot
               // groups, so switching between them replaces the content instead of reusing its
               // slots.
               if (image == null) {
                  composer.startReplaceableGroup(1731517889);
               } else {
                  composer.startReplaceableGroup(1731517890);
                  Modifier fillModifier = ModifiersKt.FillSize;
                  Alignment alignment = Alignment.Companion.getCenter();
                  androidx.compose.ui.layout.ContentScale scaleMode =
                        androidx.compose.ui.layout.ContentScale.Companion.getCrop();
                  boolean imageChanged = composer.changed(image);
                  Object bitmapPainter = composer.rememberedValue();
                  // The painter is remembered for each loaded image instance and built from the
                  // bitmap's packed width and height.
                  if (imageChanged || bitmapPainter == Composer.Companion.getEmpty()) {
                     int width = image.bitmap.getWidth();
                     long imageSize = image.bitmap.getHeight() & 0xffffffffL | (long) width << 32;
                     BitmapImagePainter created = new BitmapImagePainter(image, imageSize);
                     created.filterQuality = 1;
                     composer.updateRememberedValue(created);
                     bitmapPainter = created;
                  }
                  // At runtime the bitmap is scaled to crop the box, centered, at full alpha and
                  // with no tint. This differs from the tinted preview path.
                  ColorUtils.image((BitmapImagePainter) bitmapPainter, fillModifier, alignment,
                        scaleMode, 1.0F, null, composer, 440, 0);
               }
               composer.endGroup(false);
               composer.endGroup(false);
            }
            // Closes the box node opened near the top of the body.
            composer.endGroup(true);
         } else {
            // Nothing changed, so the children recorded earlier are kept as they are.
            composer.skipToGroupEnd();
         }
         RestartScope scope = composer.endRestartGroup();
         if (scope != null) {
            // The restart scope calls the icon again with the same resource and the stored size
            // and changed bits whenever recomposition is needed.
            scope.updateScope = new DrawResourceIconRestart(size, resId, changed);
         }
      } catch (Throwable thrown) {
         // Every throwable, including checked XML parse errors, leaves the method unchanged
         // through rethrow.
         throw rethrow(thrown);
      }
   }

   /**
    * The body does not read the modifier argument. The column always fills the width and spaces
    * its rows 4 dp apart.
    */
   public static final void BenefitsList(Modifier modifier, ComposerAdapter composer, int changed) {
      composer.startRestartGroup(-970386503);
      // 6 marks the modifier slot as static, so the skip test depends only on bit 0 of changed.
      // (dirty & 3) is 2 only when bit 0 is clear.
      int dirty = changed | 6;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Modifier fillWidth = ModifiersKt.FillWidth;
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(4.0F), Alignment.Companion.getStart(), composer.composer, 6);
         int keyHash = composer.composer.getCompoundKeyHash();
         CompositionLocalMap locals = composer.composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer.composer, fillWidth);
         ComposeUiNode.Companion.getClass();
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         if (composer.composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         BinderUtil.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
         BinderUtil.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
         Integer keyHashValue = keyHash;
         BinderUtil.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
         BinderUtil.update(composer, ComposeUiNode.Companion.getSetCompositeKeyHash());
         BinderUtil.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
         composer.startReplaceableGroup(-1310119383);
         List items = benefits;
         Iterator iterator = items.iterator();
         int index = 0;
         while (iterator.hasNext()) {
            Object next = iterator.next();
            int position = index + 1;
            // Guards against the int index wrapping past Integer.MAX_VALUE. With three benefits it
            // is never reached.
            if (index < 0) {
               ListFactory.throwIndexOverflow();
               throw null;
            }
            PaywallBenefit item = (PaywallBenefit) next;
            // Positions start at 1, so the first row already waits fadeInDuration plus one
            // shortDuration, and row n waits fadeInDuration plus n times shortDuration.
            Modifier itemModifier = resourceModifier(position, composer, 6);
            int lastIndex = ListFactory.lastIndex(items);
            // The first and last rows get larger outer corners.
            Insets shape;
            // With a single benefit, index 0 is also the last index. The first-row shape wins, and
            // the last-row shape is not used.
            if (index == 0) {
               LayoutDirection direction = LayoutDirection.Ltr;
               shape = new Insets(16.0F, 16.0F, 6.0F, 6.0F);
            } else if (index == lastIndex) {
               LayoutDirection direction = LayoutDirection.Ltr;
               shape = new Insets(6.0F, 6.0F, 16.0F, 16.0F);
            } else {
               LayoutDirection direction = LayoutDirection.Ltr;
               shape = new Insets(6.0F, 6.0F, 6.0F, 6.0F);
            }
            // Each row is called with changed 0, so BenefitRow compares its modifier, item and
            // shape itself.
            BenefitRow(itemModifier, item, shape, composer, 0);
            index = position;
         }
         composer.endGroup(false);
         composer.endGroup(true);
         // After the body has run, the restart lambda is given Modifier.Companion instead of the
         // caller's modifier.
         modifier = Modifier.Companion;
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope = new ModifierRestartLambda(modifier, changed, 3);
      }
   }

   public static final void BenefitRow(Modifier modifier, PaywallBenefit item,
         Insets shape, ComposerAdapter composer, int changed) {
      composer.startRestartGroup(962556659);
      // Each parameter has its own two bits: 4 or 2 for modifier, 32 or 16 for item, 256 or 128
      // for shape. Mask 0x93 against 146 (2 + 16 + 128) allows a skip only when all three are
      // unchanged and bit 0 is clear.
      int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(item) ? 32 : 16)
            | (composer.changed(shape) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         // The caller's modifier is extended to full width and shaped by the row's corner insets.
         // The surface color is then painted as a rectangle within that layer.
         Modifier shaped = ModifiersKt.shapedLayer(modifier.then(ModifiersKt.FillWidth),
               shape, 518143);
         CompositionLocal colorsKey = ThemeHolder.LocalColors;
         // Each row has a minimum height of 64 dp and padding of 16 and 8 dp.
         Modifier rowModifier = ModifiersKt.padding(ModifiersKt.heightIn(ModifiersKt.background(shaped,
               ((AppColors) composer.consume(colorsKey)).surfaceColor,
               RectangleShapeKt.getRectangleShape()), 64.0F), 16.0F, 8.0F);
         // The row spaces the icon and the text column 16 dp apart, aligned to the top.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedBy(16.0F), Alignment.Companion.getTop(), composer.composer, 0);
         int keyHash = composer.composer.getCompoundKeyHash();
         CompositionLocalMap locals = composer.composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer.composer, rowModifier);
         ComposeUiNode.Companion.getClass();
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         if (composer.composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         BinderUtil.set(setMeasurePolicy, composer, rowPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         BinderUtil.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         BinderUtil.set(setKeyHash, composer, keyHashValue);
         Function2 applyKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         BinderUtil.update(composer, applyKeyHash);
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         BinderUtil.set(setModifier, composer, materialized);
         // The icon is the first child of the row. Its own restart group compares resId.
         DrawResourceIcon(item.icon, 0.0F, composer, 0);
         // A weight of 1 with fill true makes the text column take all the width left after the
         // icon and the spacing.
         Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
               Alignment.Companion.getStart(), composer.composer, 0);
         int columnKeyHash = composer.composer.getCompoundKeyHash();
         CompositionLocalMap columnLocals = composer.composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(composer.composer, weight);
         // The column node reuses the row's constructor and its setter functions, fetched once
         // above.
         composer.startReusableNode();
         if (composer.composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         BinderUtil.set(setMeasurePolicy, composer, columnPolicy);
         BinderUtil.set(setLocals, composer, columnLocals);
         BinderUtil.set(setKeyHash, composer, columnKeyHash);
         BinderUtil.update(composer, applyKeyHash);
         BinderUtil.set(setModifier, composer, columnModifier);
         // The title and summary strings are read from the benefit's resource ids. They use the
         // title and body typography, in the primary and secondary colors.
         String titleText = StringResources_androidKt.stringResource(item.title, composer.composer, 0);
         CompositionLocal typographyKey = TextStyleKey.LocalTypography;
         TextStyle titleStyle = ((AppTypography) composer.consume(typographyKey)).titleStyle;
         ComposeTextsKt.text(titleText, null,
               ((AppColors) composer.consume(colorsKey)).primaryColor, 0L, 0L, null, 0L, 0,
               false, 0, 0, titleStyle, composer, 0, 131066);
         String summaryText = StringResources_androidKt.stringResource(item.summary, composer.composer, 0);
         TextStyle summaryStyle = ((AppTypography) composer.consume(typographyKey)).bodyStyle;
         ComposeTextsKt.text(summaryText, null,
               ((AppColors) composer.consume(colorsKey)).secondaryColor, 0L, 0L, null, 0L, 0,
               false, 0, 0, summaryStyle, composer, 0, 131066);
         // The first call closes the text column node and the second closes the row node, in
         // reverse order of creation.
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope = new BenefitRowRestart(modifier, item, shape, changed);
      }
   }

   /**
    * Returns a modifier that animates content in. Bit 2 of defaults forces the delay to 0. The
    * group opened here is closed on both return paths.
    */
   public static final Modifier createEnterModifier(long duration, long delay, ComposerAdapter composer,
         int changed, int defaults) {
      composer.startReplaceableGroup(39007426);
      if ((defaults & 2) != 0) {
         int classInit = DurationSupport.classInit;
         delay = 0L;
      }
      // No enter animation in preview mode.
      boolean inPreview = (Boolean) composer.consume(InspectionModeKt.getLocalInspectionMode());
      Modifier none = Modifier.Companion;
      if (inPreview) {
         composer.endGroup(false);
         // In preview the modifier stays plain, with no Animatable and no effect remembered, so
         // there is no slot state to animate.
         return none;
      }
      Object remembered = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (remembered == empty) {
         // The Animatable starts at 0 with a visibility threshold of 0.01. It is created once for
         // each place in the composition.
         remembered = AnimatableKt.Animatable(0.0F, 0.01F);
         composer.updateRememberedValue(remembered);
      }
      Animatable progress = (Animatable) remembered;
      // Duration bits are in 0x70 and delay bits in 0x380. Worked case: callers pass 54 (0x36).
      // Duration bits 0x30 are static, so duration is never compared. Delay bits are 0, and 0 ^
      // 0x180 = 384 > 256, so the delay is compared with changedLong.
      boolean invalid = composer.changedInstance(progress)
            | ((changed & 0x70 ^ 0x30) > 32 && composer.changedLong(duration) || (changed & 0x30) == 32)
            | ((changed & 0x380 ^ 0x180) > 256 && composer.changedLong(delay) || (changed & 0x180) == 256);
      Object effect = composer.rememberedValue();
      if (invalid || effect == empty) {
         AnimateInEffect created = new AnimateInEffect(progress, duration, delay, null, 1);
         composer.updateRememberedValue(created);
         effect = created;
      }
      // The effect key is constant, so the effect starts once when this call enters composition. A
      // block rebuilt later is remembered but not launched again.
      EffectsKt.LaunchedEffect(UnitValue.INSTANCE, (Function2) effect, composer.composer, 0);
      boolean progressChanged = composer.changedInstance(progress);
      Object block = composer.rememberedValue();
      if (progressChanged || block == empty) {
         // The graphics layer block reads the same Animatable. It is rebuilt only when that
         // instance changes.
         block = new LayerBlock(21, progress);
         composer.updateRememberedValue(block);
      }
      Modifier result = GraphicsLayerModifierKt.graphicsLayer(none, (Function1) block);
      composer.endGroup(false);
      return result;
   }

   public static final void DrawResourceContent(int iconRes, String title, String summary, Modifier modifier,
         boolean highlighted, Function0 onConfirm, Function0 onDismiss, ComposerAdapter composer, int changed, int defaults) {
      composer.startRestartGroup(1157405889);
      int dirty;
      // Each parameter is compared only when the caller left its bits at 0 (unknown). Otherwise
      // the caller's bits are kept.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInt(iconRes) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(title) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(summary) ? 256 : 128;
      }
      // 0xc00 marks the modifier slot as static, because the body never passes modifier on.
      int withModifier = dirty | 0xc00;
      int highlightDefault = defaults & 0x10;
      int withHighlight;
      if (highlightDefault != 0) {
         // A default highlighted sets 0x6c00. This both marks the slot and keeps the static
         // modifier bits.
         withHighlight = dirty | 0x6c00;
      } else {
         withHighlight = withModifier | (composer.changedBoolean(highlighted) ? 16384 : 8192);
      }
      int confirmDefault = defaults & 0x20;
      int withConfirm;
      Function0 confirm;
      if (confirmDefault != 0) {
         // Default callbacks mark their slots as static. The no-op actions that replace them are
         // remembered in the body below.
         withConfirm = withHighlight | 0x30000;
         confirm = onConfirm;
      } else {
         confirm = onConfirm;
         withConfirm = withHighlight | (composer.changedInstance(onConfirm) ? 131072 : 65536);
      }
      int dismissDefault = defaults & 0x40;
      int dirtyAll;
      Function0 dismiss;
      if (dismissDefault != 0) {
         dirtyAll = withConfirm | 0x180000;
         dismiss = onDismiss;
      } else {
         dismiss = onDismiss;
         dirtyAll = withConfirm | (composer.changedInstance(onDismiss) ? 1048576 : 524288);
      }
      boolean highlight = false;
      Modifier finalModifier;
      Function0 finalConfirm;
      // Mask 0x92493 against 599186 (0x92492) allows a skip only when all seven parameter slots
      // report unchanged and bit 0 is clear.
      if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
         if (highlightDefault == 0) {
            highlight = highlighted;
         }
         Object empty = Composer.Companion.getEmpty();
         if (confirmDefault != 0) {
            // Each defaulted callback gets its own remembered no-op instance. The instance stays
            // stable across recompositions, so the content lambda does not see a new callback each
            // time.
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
               remembered = new NoOpAction(26);
               composer.updateRememberedValue(remembered);
            }
            confirm = (Function0) remembered;
         }
         if (dismissDefault != 0) {
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
               remembered = new NoOpAction(26);
               composer.updateRememberedValue(remembered);
            }
            dismiss = (Function0) remembered;
         }
         // The button enters after fadeInDuration with no delay. Defaults bit 2 already forces the
         // delay to 0, and the changed value 54 marks duration as static.
         AquaGradientBorderButtonKt.AquaGradientBorderButton(createEnterModifier(fadeInDuration, 0L, composer, 54, 2),
               new PaddingSpec(32.0F, 16.0F, 32.0F, 8.0F),
               Equality.DefaultStyle,
               ComposableLambdaKt.composableLambda(composer.composer, 960280606, true,
               new DrawResourceContentBody(iconRes, title, summary, highlight, finalConfirm = confirm, dismiss)), composer, 3456, 0);
         // After the body has run, the restart lambda gets Modifier.Companion. When the body is
         // skipped, the caller's modifier is kept.
         finalModifier = Modifier.Companion;
      } else {
         composer.skipToGroupEnd();
         finalModifier = modifier;
         finalConfirm = confirm;
         highlight = highlighted;
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart scope replays the call with the resolved values and the original changed
         // and defaults bits.
         scope.updateScope = new DrawResourceContentRestart(iconRes, title, summary, finalModifier, highlight,
               finalConfirm, dismiss, changed, defaults);
      }
   }

   // Enter animation delayed according to the item position.
   public static final Modifier resourceModifier(int position, ComposerAdapter composer, int changed) {
      // The delay is worked out as a plain long sum. Position 1 waits fadeInDuration plus
      // shortDuration, and position 3 waits fadeInDuration plus three times shortDuration. Each
      // row then animates over fadeOutDuration.
      long stagger = position * shortDuration;
      long delay = fadeInDuration + stagger;
      // changed is fixed at 54, so the duration slot is treated as static and only the delay is
      // compared when recomposing.
      return createEnterModifier(fadeOutDuration, delay, composer, 54, 0);
   }

   /**
    * Because of type erasure the cast to T is unchecked, so any Throwable, checked or not, is
    * thrown as it is without being declared. The method never returns, and the RuntimeException
    * return type only lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
