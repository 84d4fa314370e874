/*
 * Reads a layer transform from an animation JSON stream into a TransformModel. parse walks the
 * keys through a JsonCursor, maps each name to an index in TRANSFORM_KEYS and hands the value to
 * the matching parser. It then drops every property whose value is static and equal to its
 * identity default, so the model carries only values that change the layer. The cursor must sit at
 * the transform value; if that value is an object it is opened and closed here.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public abstract class LayerParser {
    /**
     * The switch in parse matches these names by position (a is 0, sa is 9), so reordering this
     * list needs the same reordering of the cases.
     */
    public static final JsonNames TRANSFORM_KEYS = JsonNames.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static final JsonNames ANIMATED_KEYS = JsonNames.of("k");

    public static TransformModel parse(JsonCursor reader, AnimationModel composition) {
        // Boxed zero used as both values of the default rotation keyframe.
        Float zero = 0.0F;
        // Token 3 marks the start of an object.
        boolean isObject = reader.peek() == 3;
        if (isObject) {
            reader.beginObject();
        }
        AnimatedFloat rotation = null;
        AnimatedFloat skewAngle = null;
        AnimatedPath anchorPoint = null;
        AnimatedPosition position = null;
        AnimatedValue scale = null;
        AnimatedFloat skew = null;
        AnimatedValue opacity = null;
        AnimatedFloat startOpacity = null;
        AnimatedFloat endOpacity = null;
        // Every iteration consumes one name and its value; unknown names are skipped so the loop
        // always advances.
        while (reader.hasNext()) {
            switch (reader.selectName(TRANSFORM_KEYS)) {
                // The anchor point sits inside its own object under the k key; any other key there
                // is skipped, and if k appears twice the last one wins.
                case 0:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(ANIMATED_KEYS) != 0) {
                            reader.skipName();
                            reader.skipValue();
                            continue;
                        }
                        anchorPoint = PathParser.parse(reader, composition);
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = PathParser.parsePosition(reader, composition);
                    break;
                case 2:
                    scale = new AnimatedValue(KeyframesParser.parse(reader, composition, 1.0F, ScaleParser.INSTANCE, false), (byte) 4);
                    break;
                case 3:
                    // The warning is recorded but parsing goes on, and with the fall-through the
                    // rz value is kept as rotation; a later r key would overwrite it.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // Falls through: the value is read as the rotation.
                case 4: {
                    rotation = AnimatedValueParser.parseFloat(reader, composition, false);
                    List keyframes = (List) rotation.keyframes;
                    // An empty keyframe list, or a first keyframe with no start value, is replaced
                    // by a keyframe built from the zero values and composition.endFrame, so
                    // rotation always has a first value to read.
                    if (keyframes.isEmpty()) {
                        keyframes.add(new KeyframeEntry(composition, zero, zero, null, 0.0F, Float.valueOf(composition.endFrame)));
                    } else if (((KeyframeEntry) keyframes.get(0)).startValue == null) {
                        keyframes.set(0, new KeyframeEntry(composition, zero, zero, null, 0.0F, Float.valueOf(composition.endFrame)));
                    }
                    break;
                }
                case 5:
                    // Opacity, start opacity and end opacity are kept exactly as parsed; unlike
                    // the other properties they are never dropped below.
                    opacity = AnimatedValueParser.parseOpacity(reader, composition);
                    break;
                case 6:
                    startOpacity = AnimatedValueParser.parseFloat(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnimatedValueParser.parseFloat(reader, composition, false);
                    break;
                case 8:
                    skew = AnimatedValueParser.parseFloat(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AnimatedValueParser.parseFloat(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // Closes only an object that was opened above, keeping the cursor balanced for the caller.
        if (isObject) {
            reader.endObject();
        }
        // Drop values that are static defaults.
        AnimatedPath anchorResult = anchorPoint != null
                && (!anchorPoint.isStatic() || !((PointF) ((KeyframeEntry) anchorPoint.keyframes.get(0)).startValue).equals(0.0F, 0.0F))
                ? anchorPoint : null;
        // Position is dropped when missing, or when it is static at (0, 0) and not a
        // SplitPosition; a non-null SplitPosition is always kept.
        if (position == null
                || !(position instanceof SplitPosition) && position.isStatic()
                && ((PointF) ((KeyframeEntry) position.getKeyframes().get(0)).startValue).equals(0.0F, 0.0F)) {
            position = null;
        }
        // Rotation is kept when animated or when its static value is non-zero, e.g. a static 0 is
        // dropped but a static 45 stays; skew and skew angle use the same test.
        AnimatedFloat rotationResult = rotation != null
                && (!rotation.isStatic() || ((Float) ((KeyframeEntry) ((List) rotation.keyframes).get(0)).startValue).floatValue() != 0.0F)
                ? rotation : null;
        // Scale is dropped only when static at exactly (1, 1), the identity; a static (1, 2) or
        // any animated scale is kept.
        if (scale != null) {
            if (scale.isStatic()) {
                ScalePair scalePair = (ScalePair) ((KeyframeEntry) ((List) scale.keyframes).get(0)).startValue;
                if (scalePair.scaleX == 1.0F && scalePair.scaleY == 1.0F) {
                    scale = null;
                }
            }
        } else {
            scale = null;
        }
        AnimatedFloat skewResult = skew != null
                && (!skew.isStatic() || ((Float) ((KeyframeEntry) ((List) skew.keyframes).get(0)).startValue).floatValue() != 0.0F)
                ? skew : null;
        AnimatedFloat skewAngleResult = skewAngle != null
                && (!skewAngle.isStatic() || ((Float) ((KeyframeEntry) ((List) skewAngle.keyframes).get(0)).startValue).floatValue() != 0.0F)
                ? skewAngle : null;
        return new TransformModel(anchorResult, position, scale, rotationResult, opacity, startOpacity, endOpacity, skewResult, skewAngleResult);
    }
}
