/*
 * Static helpers for several separate areas: building kotlinx.serialization JSON exceptions that
 * quote a shortened window of the input, Kotlin-style cast checks for function arity and mutable
 * maps, walks over node chains for ancestor refresh, child lookup and hit testing, Lottie
 * animation composables, and small Android helpers for sharing files, labelling addresses and
 * finding view-tree owners. The JSON builders feed each other: unexpectedFloatValueWithKey and
 * jsonErrorAt go through jsonErrorWithOffset, and every builder that quotes input shortens it with
 * abbreviateAround. checkFunctionType, asMutableMap and throwClassCast together raise cast errors
 * that name the target Kotlin type. animateWithSpeed remembers an animator and a progress lambda
 * across recompositions, then hands drawing to renderModifier. The only shared state is the static
 * marker and instance constants, which are created once when the class loads.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.location.Address;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.core.content.FileProvider;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

import dralalio.launcher.R;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonClassDiscriminator;
import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlinx.serialization.json.internal.JsonEncodingException;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public abstract class AppUtils2 {
    /**
     * Created once when the class loads and shared by every caller; setOffset is the class's only
     * abstract member.
     */
    public static final InstanceHolder defaultInstance = new InstanceHolder(new InstanceProvider());

    /**
     * Sentinel constants, each a separate instance. wrapNullable stores nullMarker in place of a
     * real null, so an Observer never holds null itself.
     */
    public static final RemovedMarker nullMarker = new RemovedMarker("NULL", 1);

    public static final RemovedMarker uninitializedMarker = new RemovedMarker("UNINITIALIZED", 1);

    public static final RemovedMarker doneMarker = new RemovedMarker("DONE", 1);

    public static final RemovedMarker noneMarker = new RemovedMarker("NONE", 1);

    public static final RemovedMarker pendingMarker = new RemovedMarker("PENDING", 1);

    /**
     * Always ends by throwing. The message names the runtime class, or "null" for a null obj; for
     * a String and "kotlin.collections.MutableMap" it reads "java.lang.String cannot be cast to
     * kotlin.collections.MutableMap". The stack trace is passed through StackTraces.sanitize with
     * this class's name before the throw.
     */
    public static void throwClassCast(String str, Object obj) {
        String str2;
        if (obj == null) {
            str2 = "null";
        } else {
            str2 = obj.getClass().getName();
        }
        ClassCastException e = new ClassCastException(TextJoin.join(str2, " cannot be cast to ", str));
        StackTraces.sanitize(e, AppUtils2.class.getName());
        throw e;
    }

    /**
     * A JsonClassDiscriminator annotation on the descriptor overrides the global setting, and the
     * first such annotation found wins. Without one, the Json configuration's discriminator is
     * used.
     */
    public static final String classDiscriminator(Json json, SerialDescriptor descriptor) {
        for (Annotation annotation : descriptor.getAnnotations()) {
            if (annotation instanceof JsonClassDiscriminator) {
                return ((JsonClassDiscriminator) annotation).discriminator();
            }
        }
        return json.getConfiguration().getClassDiscriminator();
    }

    /**
     * An offset of -1 makes jsonErrorWithOffset add no "at offset" prefix. Passing -1 to
     * abbreviateAround keeps only the tail of a long output, because no position is known.
     */
    public static final JsonDecodingException unexpectedFloatValueWithKey(Number number, String key, String output) {
        return jsonErrorWithOffset("Unexpected special floating-point value " + number + " with key " + key + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + ((Object) abbreviateAround(-1, output)), -1);
    }

    public abstract void setOffset(PathBuilder pathBuilder, float f, float f2);

    // Walks up the node chains and refreshes the nearest Query ancestor, then this node.
    public static final void visitAncestors(Query query) {
        // Precondition: the node must be attached, or the walk would start from a detached parent
        // link.
        if (!query.node.isAttached) {
            StateErrors.fail("visitAncestors called on an unattached node");
        }
        // The search starts at this node's parent in its own chain, so the node itself can never
        // be reported as its own ancestor.
        AnimationEvaluator animationEvaluator = query.node.parent;
        ImageHolder imageHolder = BundleFactory.requireHolder(query);
        AnimationEvaluator found;
        search:
        while (true) {
            found = null;
            if (imageHolder == null) {
                break;
            }
            // The holder's aggregate kind set tells whether any node in its chain carries the 1024
            // bit, so a chain without one is skipped without walking it.
            if ((imageHolder.nodes.head.aggregateKindSet & 1024) != 0) {
                for (; animationEvaluator != null; animationEvaluator = animationEvaluator.parent) {
                    if ((animationEvaluator.kindSet & 1024) != 0) {
                        found = animationEvaluator;
                        NodeStack stack = null;
                        // Expands delegating nodes depth first. A node with exactly one matching
                        // delegate goes straight to that delegate. Several matches are pushed on a
                        // stack that is allocated only when needed and then popped one by one.
                        while (found != null) {
                            if (found instanceof Query) {
                                break search;
                            }
                            if ((found.kindSet & 1024) != 0 && (found instanceof DelegatingNode)) {
                                int i = 0;
                                for (AnimationEvaluator delegate = ((DelegatingNode) found).delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 1024) != 0) {
                                        i++;
                                        if (i == 1) {
                                            found = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeStack(new AnimationEvaluator[16]);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one match, found already holds that delegate and is
                                // examined next without touching the stack.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending candidate from the stack. When the stack is
                            // empty, found becomes null, the inner loop ends and the parent walk
                            // goes on.
                            found = BundleFactory.pop(stack);
                        }
                    }
                }
            }
            // Moves to the parent holder and resumes from the tail of its chain, so each chain is
            // scanned from its end toward its head.
            imageHolder = imageHolder.getParent();
            if (imageHolder != null) {
                NodeChain nodes = imageHolder.nodes;
                if (nodes != null) {
                    animationEvaluator = nodes.tail;
                    continue;
                }
            }
            // No parent chain: clearing the cursor makes the next pass find no node, and the loop
            // stops once the holder is null.
            animationEvaluator = null;
        }
        // found is non-null only when the labelled break fired on a Query, so this cast cannot
        // fail. An exhausted search leaves null.
        Query ancestor = (Query) found;
        // The ancestor is refreshed before this node whenever one exists.
        if (ancestor != null) {
            ancestor.refresh();
            query.refresh();
        } else {
            query.refresh();
        }
    }

    /**
     * Inputs shorter than 200 characters are returned unchanged. With a position, a window of up
     * to 30 characters on each side is kept, marked with "....." where text was cut. For length
     * 500 and i=100 the result is "....." plus characters 70 to 129 plus ".....". For i=10 the
     * start clamps to 0, so no prefix is added and characters 0 to 39 are followed by ".....".
     */
    public static final CharSequence abbreviateAround(int i, CharSequence charSequence) {
        if (charSequence.length() >= 200) {
            if (i != -1) {
                int length = i - 30;
                int length2 = i + 30;
                // A window that starts exactly at 0 cut nothing off the front, so it gets no
                // leading marker.
                String str = length <= 0 ? "" : ".....";
                String str2 = length2 >= charSequence.length() ? "" : ".....";
                StringBuilder builder = HashUtil.builderOf(str);
                if (length < 0) {
                    length = 0;
                }
                int length3 = charSequence.length();
                if (length2 > length3) {
                    length2 = length3;
                }
                builder.append(charSequence.subSequence(length, length2).toString());
                builder.append(str2);
                return builder.toString();
            }
            // With no position (-1), only the last 60 characters are kept. For a 200-character
            // input that is characters 140 to 199 behind ".....".
            int tailStart = charSequence.length() - 60;
            if (tailStart > 0) {
                return "....." + charSequence.subSequence(tailStart, charSequence.length()).toString();
            }
        }
        return charSequence;
    }

    /**
     * A null value is replaced by nullMarker before wrapping.
     */
    public static final Observer wrapNullable(Object obj) {
        if (obj == null) {
            obj = nullMarker;
        }
        return new Observer(obj);
    }

    public static final void throwTrailingComma(JsonLexer lexer, String str) {
        // The reported offset is one before the lexer's current position. The third argument is
        // the hint that tells how to enable trailing commas.
        lexer.fail("Trailing comma before the end of JSON ".concat(str), lexer.position - 1, "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        throw null;
    }

    // Shoelace formula for the triangle (x0, y0), (x1, y1), (x2, y2).
    public static float triangleArea(float[] fArr) {
        // Too few coordinates gives an area of 0; values after the sixth are ignored.
        if (fArr.length < 6) {
            return 0.0f;
        }
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[5];
        // For (0,0), (4,0), (0,3) only the f3*f6 term is non-zero: 4*3*0.5 = 6.
        float f7 = ((f3 * f6) + ((f2 * f5) + (f * f4)) - (f4 * f5) - (f2 * f3) - (f * f6)) * 0.5f;
        // The signed result is negative for clockwise vertex order, so it is negated to give a
        // positive area.
        if (f7 < 0.0f) {
            return -f7;
        }
        return f7;
    }

    public static final float celsiusToFahrenheit(float celsius) {
        // 100 gives 212, 0 gives 32, and -40 gives -40.
        return (celsius * 1.8f) + 32.0f;
    }

    public static Intent createShareIntent(Context context, File file, String str) {
        // The canonical path is resolved only to detect I/O failure. In that case the error is
        // reported and null is returned, so callers must handle a null intent.
        try {
            file.getCanonicalPath();
        } catch (IOException e) {
            ErrorReporter.report("Failed to resolve canonical path for ", file);
            return null;
        }
        // The file's content URI under the app's file provider: androidx FileProvider's own mapping of its
        // configured roots (the longest root that holds the file; root key and relative path URI-encoded). A file
        // under none of the roots fails there with "Failed to find configured root that contains".
        Uri build = FileProvider.getUriForFile(context, "dralalio.launcher.fileprovider", file);
        // A plain ACTION_SEND with a generic binary MIME type, so any receiver that accepts
        // streams can handle it.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/octet-stream");
        intent.putExtra("android.intent.extra.STREAM", build);
        // The text extra is added only when a caption was given.
        if (str != null) {
            intent.putExtra("android.intent.extra.TEXT", str);
        }
        // FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content URI.
        intent.addFlags(1);
        return intent;
    }

    public static final void animateWithSpeed(LottieComposition animationComposition, Modifier modifier, ImageScaling scaling, ComposerAdapter composer, int i) {
        composer.startRestartGroup2(1331239405);
        composer.startReplaceGroup(683659508);
        if (Float.isInfinite(1.0f) || Float.isNaN(1.0f)) {
            throw new IllegalArgumentException(new StringBuilder("Speed must be a finite number. It is ").append(1.0f).append(".").toString().toString());
        }
        composer.startReplaceGroup(2024497114);
        composer.startReplaceGroup(-610207850);
        // The ScrollAnimator is created on first composition and then reused from the slot table,
        // so animation progress survives recomposition.
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            remembered = new ScrollAnimator();
            composer.updateRememberedValue(remembered);
        }
        ScrollAnimator scrollAnimator = (ScrollAnimator) remembered;
        composer.endGroup(false);
        composer.endGroup(false);
        composer.startReplaceGroup(-180606964);
        // Remembered boolean state that starts as true and is passed to the update coroutine.
        Object remembered2 = composer.rememberedValue();
        if (remembered2 == empty) {
            remembered2 = CoroutineLauncher.stateOf(Boolean.TRUE);
            composer.updateRememberedValue(remembered2);
        }
        composer.endGroup(false);
        composer.startReplaceGroup(-180606834);
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Matrix matrix = StreamCloser.sharedMatrix;
        // Speed is the inverse of the system animator duration scale, which defaults to 1.0 when
        // unset. A scale of 0.5 gives a speed of 2.0, and 2.0 gives 0.5.
        float f = 1.0f / Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f);
        composer.endGroup(false);
        StateUpdateCoroutine stateUpdateCoroutine = new StateUpdateCoroutine(scrollAnimator, animationComposition, f, 1, (VisibilityState) remembered2, null);
        JobContext effectContext = JobContext.of(composer.composer.getApplyCoroutineContext());
        // The effect holder is rebuilt whenever any of these five keys changes, or on first
        // composition. A new speed or composition therefore restarts the update coroutine.
        Object[] objArr = {animationComposition, Boolean.TRUE, null, Float.valueOf(f), Integer.valueOf(Integer.MAX_VALUE)};
        boolean z = false;
        for (int i3 = 0; i3 < 5; i3++) {
            z |= composer.changed(objArr[i3]);
        }
        Object remembered3 = composer.rememberedValue();
        if (z || remembered3 == empty) {
            composer.updateRememberedValue(new CoroutineJobHolder(effectContext, stateUpdateCoroutine));
        }
        composer.endGroup(false);
        composer.startReplaceGroup(185157769);
        // The progress lambda reads the remembered animator and is rebuilt only when that animator
        // instance changes.
        boolean changed = composer.changed(scrollAnimator);
        Object remembered4 = composer.rememberedValue();
        if (changed || remembered4 == empty) {
            remembered4 = new ProgressLambda(5, scrollAnimator);
            composer.updateRememberedValue(remembered4);
        }
        composer.endGroup(false);
        // Drawing is handed to renderModifier, which reads progress through the remembered lambda
        // rather than a captured value.
        renderModifier(animationComposition, (Fn0) remembered4, modifier, scaling, composer, 1073741832, 32768);
        PendingState pendingState = composer.endRestartGroup();
        if (pendingState != null) {
            // On recomposition the same composition, modifier and scaling are replayed into this
            // function.
            pendingState.restartBlock = new AnimationRestarter(i, 1, animationComposition, modifier, scaling);
        }
    }

    /**
     * Returns false when the text has no link annotations or getLinkAnnotations yields null.
     */
    public static final boolean hasMatchingRange(AnnotatedString styledText) {
        int length = styledText.getText().length();
        List<AnnotatedString.Range<LinkAnnotation>> list = styledText.getLinkAnnotations(0, length);
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                AnnotatedString.Range<LinkAnnotation> range = list.get(i);
                // Only link annotations count, and a range counts if it intersects the whole text
                // from 0 to its length.
                if ((range.getItem() instanceof LinkAnnotation) && Ranges.intersects(0, length, range.getStart(), range.getEnd())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only builds the exception; the caller throws it.
     */
    public static final JsonEncodingException unsupportedMapKey(SerialDescriptor serialDescriptor) {
        return new JsonEncodingException("Value of type '" + serialDescriptor.getSerialName() + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + serialDescriptor.getKind() + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
    }

    /**
     * The same offset i is used both for the "at offset" prefix and as the centre of the quoted
     * input window.
     */
    public static final JsonDecodingException jsonErrorAt(int i, String str, CharSequence charSequence) {
        return jsonErrorWithOffset(str + "\nJSON input: " + abbreviateAround(i, charSequence), i);
    }

    /**
     * The aggregate kind set of the first child tells whether any node below carries a bit of the
     * mask; if none does, the method returns null without walking.
     */
    public static final AnimationEvaluator findNextNodeWithMask(RegionObserver regionObserver, int i) {
        AnimationEvaluator animationEvaluator = ((AnimationEvaluator) regionObserver).node.child;
        if (animationEvaluator == null || (animationEvaluator.aggregateKindSet & i) == 0) {
            return null;
        }
        while (animationEvaluator != null) {
            int i2 = animationEvaluator.kindSet;
            // The walk stops with null at a child whose kind set has bit 2, so nodes past that
            // point are never returned.
            if ((i2 & 2) != 0) {
                return null;
            }
            // Returns the first child that shares any bit with the mask, checked before moving
            // further down the child links.
            if ((i2 & i) != 0) {
                return animationEvaluator;
            }
            animationEvaluator = animationEvaluator.child;
        }
        return null;
    }

    /**
     * A negative offset leaves the message as it is. Offset 5 gives "Unexpected JSON token at
     * offset 5: " followed by the message.
     */
    public static final JsonDecodingException jsonErrorWithOffset(String str, int i) {
        if (i >= 0) {
            str = "Unexpected JSON token at offset " + i + ": " + str;
        }
        return new JsonDecodingException(str);
    }

    public static final Object decodeWithCheck(JobContext taskContext, Object obj, Object obj2, Fn2 block, Resumable completion) {
        ResumableBase resumable;
        // The previous thread context is captured here and restored in finally, even when the
        // block throws.
        Object previousState = DispatcherHolder.updateThreadContext(taskContext, obj2);
        try {
            ScopedResumable scopedResumable = new ScopedResumable(completion, taskContext);
            if (block != null) {
                // An empty context gets the lighter DirectResumable; any other context is carried
                // along by ContextResumable.
                JobContext context = scopedResumable.getContext();
                if (context == EmptyContexts.EMPTY) {
                    resumable = new DirectResumable(scopedResumable);
                } else {
                    resumable = new ContextResumable(scopedResumable, context);
                }
                // Verifies that the block takes two arguments before it is invoked with the
                // receiver and the continuation.
                checkFunctionType(2, block);
                return block.invoke(obj, resumable);
            }
            checkFunctionType(2, block);
            return block.invoke(obj, scopedResumable);
        } finally {
            DispatcherHolder.restoreThreadContext(taskContext, previousState);
        }
    }

    public static final void renderModifier(LottieComposition animationComposition, Fn0 progress, Modifier modifier, ImageScaling scaling, ComposerAdapter composer, int i, int i2) {
        composer.startRestartGroup2(382909894);
        composer.startReplaceGroup(185152185);
        // The LottieDrawable and Matrix are created once and reused on every draw, which avoids
        // per-frame allocation.
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            remembered = new LottieDrawable();
            composer.updateRememberedValue(remembered);
        }
        LottieDrawable requestContext = (LottieDrawable) remembered;
        composer.endGroup(false);
        composer.startReplaceGroup(185152232);
        Object remembered2 = composer.rememberedValue();
        if (remembered2 == empty) {
            remembered2 = new Matrix();
            composer.updateRememberedValue(remembered2);
        }
        Matrix matrix = (Matrix) remembered2;
        composer.endGroup(false);
        composer.startReplaceGroup(185152312);
        boolean changed = composer.changed(animationComposition);
        Object remembered3 = composer.rememberedValue();
        // The drawing state is reset to null whenever a different composition arrives.
        if (changed || remembered3 == empty) {
            remembered3 = CoroutineLauncher.stateOf(null);
            composer.updateRememberedValue(remembered3);
        }
        composer.endGroup(false);
        composer.startReplaceGroup(185152364);
        // A missing composition or one with zero duration draws nothing; only an empty Box with
        // the caller's modifier is shown.
        if (animationComposition == null || animationComposition.getDuration() == 0.0f) {
            BoxKt.Box(modifier, composer.composer, (i >> 6) & 14);
            composer.endGroup(false);
            PendingState pendingState = composer.endRestartGroup();
            if (pendingState != null) {
                pendingState.restartBlock = new RenderRestarter(animationComposition, progress, modifier, scaling, i, i2, 0);
            }
        } else {
            composer.endGroup(false);
            Rect rect = animationComposition.getBounds();
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            int width = rect.width();
            int height = rect.height();
            // The canvas is sized to the composition's bounds through LottieSizeModifier.
            // DrawLambda draws the remembered drawable with the current progress.
            CanvasKt.Canvas(modifier.then(new LottieSizeModifier(width, height)), new DrawLambda(rect, matrix, requestContext, animationComposition, scaling, context, progress, (VisibilityState) remembered3), composer.composer, 0);
            PendingState pendingState2 = composer.endRestartGroup();
            if (pendingState2 != null) {
                pendingState2.restartBlock = new RenderRestarter(animationComposition, progress, modifier, scaling, i, i2, 1);
            }
        }
    }

    // Checks whether the packed position lies inside the node's bounds in window coordinates.
    public static final boolean hitTest(HitNode hitNode, long j) {
        if (hitNode.node.isAttached) {
            NodeCoordinates coordinates = (NodeCoordinates) BundleFactory.requireHolder(hitNode).nodes.innerCoordinates;
            if (coordinates.tail.isAttached) {
                // Offsets are packed as two float bit patterns in a long, x in the high 32 bits
                // and y in the low 32 bits. The size packs integer width high and height low.
                long windowOffset = coordinates.toWindowOffset(0L);
                float intBitsToFloat = Float.intBitsToFloat((int) (windowOffset >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (windowOffset & 4294967295L));
                long j2 = hitNode.size;
                float f = ((int) (j2 & 4294967295L)) + intBitsToFloat2;
                float intBitsToFloat3 = Float.intBitsToFloat((int) (j >> 32));
                // Both edges are inclusive. At window offset (10,20) with size 100x50, x must lie
                // in [10,110] and y in [20,70], so (110,70) still hits.
                if (intBitsToFloat <= intBitsToFloat3 && intBitsToFloat3 <= ((int) (j2 >> 32)) + intBitsToFloat) {
                    float intBitsToFloat4 = Float.intBitsToFloat((int) (4294967295L & j));
                    if (intBitsToFloat2 <= intBitsToFloat4 && intBitsToFloat4 <= f) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static Map asMutableMap(Object obj) {
        // An ArrayIteratorBase without MutableMapMarker is rejected even if it implements Map.
        // Other objects are cast directly, and null passes the cast and is returned.
        if ((obj instanceof ArrayIteratorBase) && !(obj instanceof MutableMapMarker)) {
            throwClassCast("kotlin.collections.MutableMap", obj);
            throw null;
        }
        try {
            return (Map) obj;
        } catch (ClassCastException e) {
            // A failed cast has its stack trace passed through the same sanitizing as
            // throwClassCast before it is rethrown.
            StackTraces.sanitize(e, AppUtils2.class.getName());
            throw e;
        }
    }

    public static final String getAddressLabel(Address address) {
        String locality = address.getLocality();
        // Takes the first non-null of locality, sub-locality, feature name, thoroughfare,
        // sub-admin area and admin area. If all are null, it falls back to the first address line.
        if (locality == null && (locality = address.getSubLocality()) == null && (locality = address.getFeatureName()) == null && (locality = address.getThoroughfare()) == null && (locality = address.getSubAdminArea()) == null && (locality = address.getAdminArea()) == null) {
            return address.getAddressLine(0);
        }
        return locality;
    }

    public static final void checkLineRange(int i, int i2) {
        // Zero or negative values fail the first check. (2,1) fails only the ordering check, and
        // equal values such as (3,3) pass.
        if (i <= 0 || i2 <= 0) {
            ArgumentErrors.fail("both minLines " + i + " and maxLines " + i2 + " must be greater than zero");
        }
        if (i <= i2) {
            return;
        }
        ArgumentErrors.fail("minLines " + i + " must be less than or equal to maxLines " + i2);
    }

    public static void throwMissingObject(JsonLexer lexer) {
        // Reports a trailing comma before the end of a JSON object.
        throwTrailingComma(lexer, "object");
        throw null;
    }

    /**
     * The encoding variant has no key and no offset prefix; long output is trimmed to its last 60
     * characters.
     */
    public static final JsonEncodingException unexpectedFloatValue(Number number, String str) {
        return new JsonEncodingException("Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + ((Object) abbreviateAround(-1, str)));
    }

    public static void checkFunctionType(int i, Object obj) {
        // Null always passes. A one-argument function checked with i=2 fails with "... cannot be
        // cast to kotlin.jvm.functions.Function2".
        if (obj != null && !matchesKind(i, obj)) {
            throwClassCast("kotlin.jvm.functions.Function" + i, obj);
            throw null;
        }
    }

    public static final StateRegistryOwner findViewTreeOwner(View view) {
        StateRegistryOwner owner;
        // The search starts with the view itself, so an owner tagged on it wins over its
        // ancestors. It stops with null at the first parent that is not a View.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            if (tag instanceof StateRegistryOwner) {
                owner = (StateRegistryOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            ViewParent parent = DescriptorStringBuilder.parentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        }
        return null;
    }

    public static void requireNonNegative(String str, int i) {
        // Zero is accepted; only negative values fail.
        if (i < 0) {
            throw new IllegalArgumentException(str + " cannot be negative but was: " + i);
        }
    }

    public static int findMatchingIndex(int i) {
        int[] iArr = {1, 2, 3, 4, 5, 6};
        // Returns i+1 when i is 0 through 5; every other value, including -1 and 9, returns 1. So
        // i=3 returns 4, and i=0 returns 1 through the match rather than the fallback.
        for (int i2 = 0; i2 < 6; i2++) {
            int i3 = iArr[i2];
            int i4 = i3 - 1;
            if (i3 == 0) {
                throw null;
            }
            if (i4 == i) {
                return i3;
            }
        }
        return 1;
    }

    // Checks whether obj is a function object whose arity equals i.
    public static boolean matchesKind(int i, Object obj) {
        // The object must be a FunctionMarker. An ArityFunction reports its own arity; otherwise
        // the first matching interface from Fn0 to Fn21 sets it. Anything else counts as -1, which
        // never equals a non-negative i.
        return obj instanceof FunctionMarker && (obj instanceof ArityFunction
                ? ((ArityFunction) obj).getArity()
                : obj instanceof Fn0 ? 0
                : obj instanceof Fn1 ? 1
                : obj instanceof Fn2 ? 2
                : obj instanceof Fn3 ? 3
                : obj instanceof Fn4 ? 4
                : obj instanceof Fn5 ? 5
                : obj instanceof Fn6 ? 6
                : obj instanceof Fn7 ? 7
                : obj instanceof Fn8 ? 8
                : obj instanceof Fn9 ? 9
                : obj instanceof Fn10 ? 10
                : obj instanceof Fn11 ? 11
                : obj instanceof kotlin.jvm.functions.Function12 ? 12
                : obj instanceof Fn13 ? 13
                : obj instanceof Fn14 ? 14
                : obj instanceof Fn15 ? 15
                : obj instanceof Fn16 ? 16
                : obj instanceof Fn17 ? 17
                : obj instanceof Fn18 ? 18
                : obj instanceof Fn19 ? 19
                : obj instanceof Fn20 ? 20 : obj instanceof Fn21 ? 21 : -1) == i;
    }
}
