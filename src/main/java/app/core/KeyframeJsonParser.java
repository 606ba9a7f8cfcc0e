/*
 * Reads Lottie keyframe JSON into animatable values. parseAnimatableValue walks one object and
 * matches each name against propertyNames. A "k" entry goes to parseKeyframes, while "x" and "y"
 * go to float parsers; other names are skipped. parseKeyframes reads either an array of keyframes,
 * each wrapped in a ShapeKeyframe and then linked together, or one plain value wrapped in a single
 * Keyframe. Parsed keyframes take priority over separate x and y values.
 */
package app.core;

import java.util.ArrayList;
import com.airbnb.lottie.LottieComposition;

public abstract class KeyframeJsonParser {

    /**
     * Order matters: selectName yields 0 for k, 1 for x and 2 for y, which are the cases switched
     * on in parseAnimatableValue.
     */
    public static final BufferHolder2 propertyNames = BufferHolder2.of("k", "x", "y");

    public static KeyframeGroup parseKeyframes(
            final JsonReader reader, final LottieComposition composition) {
        final ArrayList keyframes = new ArrayList<>();

        // An array holds a list of keyframes; anything else is read as a single value.
        if (reader.peek() == 1) {
            reader.beginArray();
            while (reader.hasNext()) {
                // The object check is made per element, so each array entry is passed its own flag
                // into KeyframeParser.parse.
                final boolean isObject = reader.peek() == 3;
                keyframes.add(new ShapeKeyframe(composition,
                        KeyframeParser.parse(reader, composition, ScreenDensity.dpScale(), RestartClickListener.DEFAULT, isObject, false)));
            }
            reader.endArray();
            // Linking runs only once every entry has been read, so the whole list is available to
            // connectKeyframes.
            KeyframesParser.connectKeyframes(keyframes);
        } else {
            keyframes.add(new Keyframe(SingleValueParser.parse(reader, ScreenDensity.dpScale())));
        }

        return new KeyframeGroup(keyframes);
    }

    public static AnimatableValue parseAnimatableValue(
            final JsonReader reader, final LottieComposition composition) {
        KeyframeGroup keyframeAnimation = null;
        FloatValue x = null;
        FloatValue y = null;

        boolean hasExpression = false;
        reader.beginObject();
        // Loops until the peeked token is 4; unmatched names are skipped together with their
        // values so the reader stays aligned on the next name.
        while (reader.peek() != 4) {
            switch (reader.selectName(propertyNames)) {
                case 0:
                    keyframeAnimation = parseKeyframes(reader, composition);
                    break;
                case 1:
                    // A token of 6 is skipped rather than parsed and flagged as an expression,
                    // leaving that axis null.
                    if (reader.peek() == 6) {
                        reader.skipValue();
                        hasExpression = true;
                    } else {
                        x = ValueParser.parseFloat(reader, composition, true);
                    }
                    break;
                case 2:
                    if (reader.peek() == 6) {
                        reader.skipValue();
                        hasExpression = true;
                    } else {
                        y = ValueParser.parseFloat(reader, composition, true);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        if (hasExpression) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // If "k" and x/y both appear, the keyframes win and x/y are dropped; if neither axis was
        // parsed, both are passed as null.
        if (keyframeAnimation != null) {
            return keyframeAnimation;
        }
        return new SplitDimensionAnimatableValue(x, y);
    }
}
