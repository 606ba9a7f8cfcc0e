package app.core;

import java.util.ArrayList;
import com.airbnb.lottie.LottieComposition;

/** @noinspection rawtypes*/
public abstract class KeyframesParser {
    public static final BufferHolder2 expressionKey = BufferHolder2.of("k");

    /**
     * Reads the keyframes of a property object and links neighbours; an expression yields an empty list instead.
     */
    public static ArrayList parseKeyframes(TokenReader reader, LottieComposition composition, float scale, ParserOptions options, boolean strict) {
        ArrayList keyframes = new ArrayList();
        // Token 6 is treated as an expression: a warning is recorded and the value is left unread.
        if (reader.peekToken() == 6) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        } else {
            reader.beginObject();

            while(reader.hasNext()) {
                // Any entry whose name does not match "k" is skipped.
                if (reader.selectName(expressionKey) != 0) {
                    reader.skipValue();
                } else if (reader.peekToken() == 1) {
                    reader.beginArray();
                    // Token 7 inside the array gives one keyframe; otherwise every remaining
                    // entry is parsed with the flag true.
                    if (reader.peekToken() == 7) {
                        Keyframe parsed = KeyframeFactory.parse(reader, composition, scale, options, false, strict);
                        keyframes.add(parsed);
                    } else {
                        while(reader.hasNext()) {
                            Keyframe parsed = KeyframeFactory.parse(reader, composition, scale, options, true, strict);
                            keyframes.add(parsed);
                        }
                    }

                    reader.endArray();
                } else {
                    Keyframe parsed = KeyframeFactory.parse(reader, composition, scale, options, false, strict);
                    keyframes.add(parsed);
                }
            }

            reader.endObject();
            connectKeyframes(keyframes);
            return keyframes;
        }
    }

    public static void connectKeyframes(ArrayList keyframes) {
        int size = keyframes.size();
        int i = 0;

        // Each keyframe takes its successor's inTangent; with three keyframes the pairs are (0,1)
        // and (1,2).
        while(i < size - 1) {
            Keyframe keyframe = (Keyframe)keyframes.get(i);
            Keyframe nextKeyframe = (Keyframe)keyframes.get(i + 1);
            keyframe.outTangent = nextKeyframe.inTangent;
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                // A shape path is rebuilt only after its endValue was just filled from the next
                // keyframe.
                if (keyframe instanceof ShapeKeyframe) {
                    ((ShapeKeyframe)keyframe).buildPath();
                }
            }

            ++i;
        }

        // A trailing keyframe missing either value is dropped, but a lone keyframe is kept, and an
        // empty list is left as it is.
        if (size == 0) {
            return;
        }
        Keyframe last = (Keyframe)keyframes.get(size - 1);
        if ((last.startValue == null || last.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(last);
        }

    }
}
