/*
 * Parses a layer transform from JSON into a LayerModel. Keys are matched by their position in
 * TRANSFORM_KEYS, and unknown keys are skipped. The transform may arrive as its own object or as
 * fields of an object the caller has already opened. After reading, transform parts that are
 * static at their identity value are replaced by null. This applies to an anchor or position at
 * (0,0), a rotation, skew or skew angle of 0, and a scale of (1,1). The three opacity values are
 * passed through as parsed, and stay null when their key is absent.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class LayerParser {
    public static final BaseJsonReader.KeyList KEYFRAME_KEY = BaseJsonReader.KeyList.of("k");
    public static final BaseJsonReader.KeyList TRANSFORM_KEYS = BaseJsonReader.KeyList.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

    public static LayerModel parseLayer(final JsonReader reader, final LottieComposition lottieComposition) {
        // If the next token is an object, this method consumes its braces. Otherwise the caller
        // has already entered the object and will close it.
        final boolean wrapped = reader.peek() == BaseJsonReader.JsonToken.BEGIN_OBJECT;
        AnimatableValue rotation = null;
        AnimatableValue skewAngle = null;
        AnimatableShape anchorPoint = null;
        ShapeKeyframes position = null;
        ListMapper scale = null;
        AnimatableValue skew = null;
        OpacityValue opacity = null;
        AnimatableValue startOpacity = null;
        AnimatableValue endOpacity = null;

        if (wrapped) {
            reader.beginObject();
        }
        while (reader.hasNext()) {
            // The index is the key's position in TRANSFORM_KEYS: 0 "a", 1 "p", 2 "s", 3 "rz", 4
            // "r", 5 "o", 6 "so", 7 "eo", 8 "sk", 9 "sa".
            switch (reader.selectName(TRANSFORM_KEYS)) {
                case 0:
                    // The anchor is a nested object whose "k" field holds the keyframes; its other
                    // fields are skipped.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(KEYFRAME_KEY)) {
                            case 0:
                                anchorPoint = AnimatableShapeParser.parseKeyframes(reader, lottieComposition);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = AnimatableShapeParser.parse(reader, lottieComposition);
                    continue;
                case 2:
                    scale = new ListMapper(PropertyParser.parse(reader, lottieComposition,
                            1.0f, ValueParsers.FLOAT, false));
                    break;
                case 3:
                    // "rz" falls through into the rotation parsing after recording a warning. When
                    // both "rz" and "r" are present, the later key wins.
                    lottieComposition.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    rotation = AdLoaderFactory.createScaledLoader(reader, lottieComposition,
                            false);
                    {
                        final List keyframe = rotation.keyframes;
                        // An empty keyframe list, or one whose first keyframe has a null start
                        // value, gets a placeholder first keyframe. This gives the rotation check
                        // below a first element to read.
                        if (keyframe.isEmpty()) {
                            keyframe.add(new Keyframe(lottieComposition, 0.0F, 0.0F, null, 0.0f,
                                    lottieComposition.frameRate));
                        } else {
                            final Keyframe frame = (Keyframe) keyframe.get(0);
                            final Object object = frame.startValue;
                            if (object == null) {
                                keyframe.set(0, new Keyframe<>(lottieComposition, 0.0F, 0.0F,
                                        null, 0.0f, lottieComposition.frameRate));
                            }
                        }
                    }
                    break;
                case 5:
                    opacity = AdLoaderFactory.createBasicLoader(reader, lottieComposition);
                    continue;
                case 6:
                    startOpacity = AdLoaderFactory.createScaledLoader(reader, lottieComposition,
                            false);
                    continue;
                case 7:
                    endOpacity = AdLoaderFactory.createScaledLoader(reader, lottieComposition,
                            false);
                    continue;
                case 8:
                    skew = AdLoaderFactory.createScaledLoader(reader, lottieComposition,
                            false);
                    continue;
                case 9:
                    skewAngle = AdLoaderFactory.createScaledLoader(reader, lottieComposition,
                            false);
                    continue;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (wrapped) {
            reader.endObject();
        }

        // static default values are dropped
        final AnimatableShape anchorPointValue;
        // A static anchor at (0,0) is dropped, while a static (5,0) or any animated anchor is
        // kept.
        if (anchorPoint != null
                && (!anchorPoint.isStatic()
                || !((PointF) ((Keyframe) ((ArrayList) anchorPoint.keyframes).get(0)).startValue).equals(0.0f, 0.0f))) {
            anchorPointValue = anchorPoint;
        } else {
            anchorPointValue = null;
        }

        // Split position keyframes are always kept; other positions are dropped only when static
        // at (0,0).
        if (position == null
                || !(position instanceof SplitShapeKeyframes) && position.isStatic()
                && ((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f)) {
            position = null;
        }

        final AnimatableValue rotationValue;
        // A static rotation of 0 is dropped; a static 45 or any animated rotation is kept.
        if (rotation != null
                && (!rotation.isStatic()
                || rotation.keyframes.get(0).startValue.floatValue() != 0.0f)) {
            rotationValue = rotation;
        } else {
            rotationValue = null;
        }

        // Only a static scale of exactly (1,1) is dropped; (1,0.5) is kept.
        if (scale != null) {
            if (scale.isStatic()) {
                final ScaleValue value = scale.keyframes.get(0).startValue;
                if (value.x == 1.0f && value.y == 1.0f) {
                    scale = null;
                }
            }
        } else {
            scale = null;
        }

        final AnimatableValue skewValue;
        if (skew != null
                && (!skew.isStatic()
                || skew.keyframes.get(0).startValue.floatValue() != 0.0f)) {
            skewValue = skew;
        } else {
            skewValue = null;
        }

        final AnimatableValue skewAngleValue;
        if (skewAngle != null
                && (!skewAngle.isStatic()
                || skewAngle.keyframes.get(0).startValue.floatValue() != 0.0f)) {
            skewAngleValue = skewAngle;
        } else {
            skewAngleValue = null;
        }

        return new LayerModel(anchorPointValue, position, scale, rotationValue, opacity,
                startOpacity, endOpacity, skewValue, skewAngleValue);
    }
}
