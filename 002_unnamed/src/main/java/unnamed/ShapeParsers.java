/*
 * Reads shape data from a JSON scanner. parseProperty walks one object, routing each of three
 * recognized names either to a shape list or to one of two animated properties. It returns the
 * shape list if one was present, and otherwise a path shape built from the two properties.
 * parseShapeList accepts either an array of shape entries, which it sorts, or a single keyframe
 * value.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Parsers for shape-related data.
 */
public abstract class ShapeParsers {
   
   public static final ConfigHolder5 EMPTY_KEYS = ConfigHolder5.ofJsonStrings("", "", "");
   
   public static ShapeGroup parseShapeList(JsonScanner scanner, ParseContext context) {
      ArrayList items = new ArrayList<>();
      // Token 1 is the start of an array here, since beginArray follows; anything else is read as
      // one value.
      if (scanner.peek() == 1) {
         scanner.beginArray();
         
         while(scanner.hasNext()) {
            items.add(new ShapeEntry(context, ShapeParser.parseShape(scanner, context, Logging.getDensity(), TagConstants.TAG_10, scanner.peek() == 3, false)));
         }
         
         scanner.endArray();
         ShapeSorter.sort(items);
      } else {
         items.add(new ShapeValue(KeyframeParser.parseValue(scanner, Logging.getDensity())));
      }
      
      return new ShapeGroup(items);
   }
   
   
   public static ShapeSource parseProperty(JsonScanner scanner, ParseContext context) {
      AnimatableValue property1 = null;
      AnimatableValue property2 = null;
      ShapeGroup shapeGroup = null;
      boolean containsExpression = false;
      
      scanner.beginObject();
      
      while(scanner.peek() != 4) {
         switch(scanner.selectName(EMPTY_KEYS)) {
            case 0:
               shapeGroup = parseShapeList(scanner, context);
               break;
            case 1:
               // Token 6 values are skipped rather than parsed and only raise the expressions
               // warning below.
               if (scanner.peek() != 6) {
                  property2 = AppUtils4.parseAnimated(scanner, context, true);
               } else {
                  scanner.skipValue();
                  containsExpression = true;
               }
               break;
            case 2:
               if (scanner.peek() != 6) {
                  property1 = AppUtils4.parseAnimated(scanner, context, true);
               } else {
                  scanner.skipValue();
                  containsExpression = true;
               }
               break;
            default:
               // Unrecognized names have both name and value skipped, so the scan stays aligned.
               scanner.skipName();
               scanner.skipValue();
         }
      }
      
      scanner.endObject();
      
      if (containsExpression) {
    	  context.addWarning("Lottie doesn't support expressions.");
      }
      
      if (shapeGroup != null) {
         return shapeGroup;
      } else {
         return new PathShape(property2, property1);
      }
   }
}
