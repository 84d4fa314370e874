/*
 * Reads Lottie JSON values from a JsonReader: RGB colors, floats, and points written as an array,
 * as loose numbers or as an x/y object, each scaled by the given factor. parsePoints enters each
 * inner array itself and lets parsePoint read its numbers, while parsePoint uses parseFloat for
 * object fields. Extra array elements are skipped so the matching end call finds the array's end.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public final class JsonParsers {
   /**
    * Order matters: selectName returns 0 for "x" and 1 for "y".
    */
   public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

   public static final int parseColor(JsonReader reader) throws IOException {
      reader.beginArray();
      // Channels are 0-to-1 fractions, scaled and truncated, so 0.5 becomes 127; alpha is fixed at
      // 255.
      int red = (int)(reader.nextDouble() * (double)255);
      int green = (int)(reader.nextDouble() * (double)255);
      int blue = (int)(reader.nextDouble() * (double)255);

      while(reader.hasNext()) {
         reader.skipValue();
      }

      reader.endArray();
      return Color.argb(255, red, green, blue);
   }

   public static final float parseFloat(JsonReader reader) throws IOException {
      JsonReader.Token token = reader.peek();
      // Ordinal 0 is an array wrapping the value, ordinal 6 a bare number.
      switch(token.ordinal()) {
      case 0:
         reader.beginArray();
         float value = (float)reader.nextDouble();

         while(reader.hasNext()) {
            reader.skipValue();
         }

         reader.endArray();
         return value;
      case 6:
         return (float)reader.nextDouble();
      default:
         throw new IllegalArgumentException("Unknown value for token of type " + token);
      }
   }

   public static final PointF parsePoint(JsonReader reader, float scale) throws IOException {
      // Ordinal 0 is an array, 6 a pair of bare numbers, 2 an object with "x" and "y".
      switch(reader.peek().ordinal()) {
      case 0:
         reader.beginArray();
         float arrayX = (float)reader.nextDouble();
         float arrayY = (float)reader.nextDouble();

         while(reader.peek() != JsonReader.Token.END_ARRAY) {
            reader.skipValue();
         }

         reader.endArray();
         return new PointF(arrayX * scale, arrayY * scale);
      case 6:
         // Here the enclosing array was already entered by the caller, which also closes it, as
         // parsePoints does.
         float numberX = (float)reader.nextDouble();
         float numberY = (float)reader.nextDouble();

         while(reader.hasNext()) {
            reader.skipValue();
         }

         return new PointF(numberX * scale, numberY * scale);
      case 2:
         reader.beginObject();
         // A missing key leaves its coordinate at 0.
         float y = 0.0F;
         float x = 0.0F;

         while(reader.hasNext()) {
            int nameIndex = reader.selectName(POINT_NAMES);
            if (nameIndex != 0) {
               if (nameIndex != 1) {
                  // Unknown names are skipped together with their values.
                  reader.skipName();
                  reader.skipValue();
               } else {
                  y = parseFloat(reader);
               }
            } else {
               x = parseFloat(reader);
            }
         }

         reader.endObject();
         return new PointF(x * scale, y * scale);
      default:
         StringBuilder message = new StringBuilder();
         throw new IllegalArgumentException(message.append("Unknown point starts with ").append(reader.peek()).toString());
      }
   }

   public static final ArrayList parsePoints(JsonReader reader, float scale) throws IOException {
      ArrayList points = new ArrayList();

      // For [[1, 2], [3, 4]] and scale 2 this yields the points (2, 4) and (6, 8); the loop stops
      // at the first element that is not an array.
      for(reader.beginArray(); reader.peek() == JsonReader.Token.BEGIN_ARRAY; reader.endArray()) {
         reader.beginArray();
         points.add(parsePoint(reader, scale));
      }

      reader.endArray();
      return points;
   }
}
