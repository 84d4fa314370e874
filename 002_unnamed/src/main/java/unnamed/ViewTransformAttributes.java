/*
 * Holds view transform values read from XML. loadFromAttributes walks the attributes present in a
 * styled array, uses ATTR_INDEX_MAP to turn each styleable index into a case number, and stores a
 * float, a dimension or a visibility id in the matching field. Each read passes the field's
 * current value as the default, so attributes missing from the XML leave fields unchanged.
 * copyFrom copies every field from another instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class ViewTransformAttributes {
   /**
    * Maps a styleable index to the case number used in loadFromAttributes; an index not in the map
    * gives 0 and is skipped.
    */
   public static final SparseIntArray ATTR_INDEX_MAP = new SparseIntArray();
   /**
    * True once loadFromAttributes has run, even if the set held none of these attributes.
    */
   public boolean hasAttributes;
   public float alpha;
   public float rotation;
   public float scaleX;
   public float scaleY;
   public float pivotX;
   public float translationX;
   public float translationY;
   public float translationZ;
   public float elevation;
   public float radius;
   /**
    * Shows that round came from XML, since a default 0 cannot be told apart from an explicit 0.
    */
   public boolean hasRound;
   public float round;
   /**
    * Resolved through AttributeReader.lookupId, with the current value as the fallback.
    */
   public int visibility;

   static {
      // The keys are not appended in ascending order, so for some of them append falls back to a
      // sorted insert; lookups are still correct.
      ATTR_INDEX_MAP.append(6, 1);
      ATTR_INDEX_MAP.append(7, 2);
      ATTR_INDEX_MAP.append(8, 3);
      ATTR_INDEX_MAP.append(4, 4);
      ATTR_INDEX_MAP.append(5, 5);
      ATTR_INDEX_MAP.append(0, 6);
      ATTR_INDEX_MAP.append(1, 7);
      ATTR_INDEX_MAP.append(2, 8);
      ATTR_INDEX_MAP.append(3, 9);
      ATTR_INDEX_MAP.append(9, 10);
      ATTR_INDEX_MAP.append(10, 11);
      ATTR_INDEX_MAP.append(11, 12);
   }

   /**
    * Plain field copy; the order does not matter, as no field depends on another.
    */
   public final void copyFrom(ViewTransformAttributes source) {
      this.hasAttributes = source.hasAttributes;
      this.alpha = source.alpha;
      this.rotation = source.rotation;
      this.scaleX = source.scaleX;
      this.scaleY = source.scaleY;
      this.pivotX = source.pivotX;
      this.translationX = source.translationX;
      this.translationY = source.translationY;
      this.visibility = source.visibility;
      this.translationZ = source.translationZ;
      this.elevation = source.elevation;
      this.radius = source.radius;
      this.hasRound = source.hasRound;
      this.round = source.round;
   }

   public final void loadFromAttributes(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.VIEW_TRANSFORM_ATTRS);
      // Set before any reading, so it is true even for an empty attribute set.
      this.hasAttributes = true;
      // Only attributes actually present are visited, so absent ones never overwrite a field.
      int indexCount = array.getIndexCount();
      for (int i = 0; i < indexCount; i++) {
         int index = array.getIndex(i);
         // For example, styleable index 0 maps to case 6 and sets translationX from a dimension.
         switch (ATTR_INDEX_MAP.get(index)) {
            case 1:
               this.alpha = array.getFloat(index, this.alpha);
               break;
            case 2:
               this.rotation = array.getFloat(index, this.rotation);
               break;
            case 3:
               this.scaleX = array.getFloat(index, this.scaleX);
               break;
            case 4:
               this.scaleY = array.getFloat(index, this.scaleY);
               break;
            case 5:
               this.pivotX = array.getFloat(index, this.pivotX);
               break;
            // Cases 6 to 11 use getDimension, which converts units to pixels; cases 1 to 5 read
            // plain floats.
            case 6:
               this.translationX = array.getDimension(index, this.translationX);
               break;
            case 7:
               this.translationY = array.getDimension(index, this.translationY);
               break;
            case 8:
               this.translationZ = array.getDimension(index, this.translationZ);
               break;
            case 9:
               this.elevation = array.getDimension(index, this.elevation);
               break;
            case 10:
               this.radius = array.getDimension(index, this.radius);
               break;
            case 11:
               // Marks round as explicitly given before its value is read.
               this.hasRound = true;
               this.round = array.getDimension(index, this.round);
               break;
            case 12:
               this.visibility = AttributeReader.lookupId(array, index, this.visibility);
               break;
            default:
               break;
         }
      }

      // The TypedArray must be recycled after the last read and not used afterwards.
      array.recycle();
   }
}
