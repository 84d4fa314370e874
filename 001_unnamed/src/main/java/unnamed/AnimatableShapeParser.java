/*
 * Parses one animatable JSON object whose value comes either from a "k" entry of keyframes or from
 * separate "x" and "y" entries. Unknown keys are skipped. A string for "x" or "y" is skipped and
 * causes one warning after the object ends. A "k" result wins over the "x"/"y" pair.
 */
package unnamed;

import java.util.ArrayList;

public final class AnimatableShapeParser {
   /**
    * The order matters: selectName returns 0 for "k", 1 for "x" and 2 for "y", matching the switch
    * cases below.
    */
   public static final JsonReader.Options KEY_NAMES = JsonReader.Options.of("k", "x", "y");

   public static KeyframesWrapper parse(JsonStreamReader reader, ParserContext r) {
      reader.beginObject();
      ShapeData end = null;
      AnimatableValue cpIn = null;
      boolean animation = false;
      AnimatableValue cpOut = null;

      while (reader.peek() != JsonReader.Token.END_OBJECT) {
         switch (reader.selectName(KEY_NAMES)) {
         case 0:
            end = parseKeyframes(reader, r);
            break;
         case 1:
            if (reader.peek() != JsonReader.Token.STRING) {
               cpOut = AdLoaderFactory.createScaledLoader(reader, r, true);
            } else {
               // a string here is an expression
               reader.skipValue();
               animation = true;
            }
            break;
         case 2:
            if (reader.peek() != JsonReader.Token.STRING) {
               cpIn = AdLoaderFactory.createScaledLoader(reader, r, true);
            } else {
               reader.skipValue();
               animation = true;
            }
            break;
         default:
            reader.skipName();
            reader.skipValue();
            break;
         }
      }

      reader.endObject();
      if (animation) {
         r.addWarning("Lottie doesn't support expressions.");
      }

      // Without "k", the two loaders are combined; either may still be null if its key was absent
      // or held an expression.
      if (end != null) {
         return end;
      } else {
         return new PathKeyframes(cpOut, cpIn);
      }
   }

   /**
    * An array becomes one keyframe per element, each wrapped with the parser context and then
    * checked as a list by KeyframeUtils.validate. Any other value is read as a single static
    * point, giving a one-element list.
    */
   public static ShapeData parseKeyframes(JsonStreamReader reader, ParserContext r) {
      ArrayList keyframes = new ArrayList<>();
      if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
         reader.beginArray();

         while (reader.hasNext()) {
            // Whether the element is an object is passed to KeyframeParser as its
            // multi-dimensional flag.
            boolean multiDimensional = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
            Keyframe kf = KeyframeParser.parse(reader, r, PathUtil.getDensity(), SettingsHolder.INSTANCE, multiDimensional, false);
            keyframes.add(new BezierPathSegment(r, kf));
         }

         reader.endArray();
         KeyframeUtils.validate(keyframes);
      } else {
         keyframes.add(new Keyframe(JsonParsers.parsePoint(reader, PathUtil.getDensity())));
      }

      return new ShapeData(keyframes);
   }
}
