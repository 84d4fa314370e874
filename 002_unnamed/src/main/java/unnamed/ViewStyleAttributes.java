/*
 * Collects text-style settings from XML attributes into mutable public fields. readAttributes
 * obtains a TypedArray for Styleables.VIEW_STYLEABLE and translates each attribute that is present
 * through ATTRIBUTE_MAP into a case key. It then stores the value, falling back to the field's
 * current value. copyFrom copies part of this state from another instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class ViewStyleAttributes {
    public int lineHeight;
    public String fontFamily;
    public int maxLength;
    public int maxLines;
    public float lineSpacing;
    public float textSize;
    public boolean initialized;
    public int textAlignment;
    public float letterSpacing;
    public int padding;
    public String fontResourcePath;
    public int typefaceId;
    public int fontResourceId;

    /**
     * Maps a styleable index to the switch key used in readAttributes; for example, index 3 maps
     * to key 1, the textSize case. An index missing here gets SparseIntArray's default 0 and lands
     * in the default branch, so it is ignored.
     */
    public static final SparseIntArray ATTRIBUTE_MAP;
    static {
        SparseIntArray map = new SparseIntArray();
        ATTRIBUTE_MAP = map;
        map.append(3, 1);
        ATTRIBUTE_MAP.append(5, 2);
        ATTRIBUTE_MAP.append(9, 3);
        ATTRIBUTE_MAP.append(2, 4);
        ATTRIBUTE_MAP.append(1, 5);
        ATTRIBUTE_MAP.append(0, 6);
        ATTRIBUTE_MAP.append(4, 7);
        ATTRIBUTE_MAP.append(8, 8);
        ATTRIBUTE_MAP.append(7, 9);
        ATTRIBUTE_MAP.append(6, 10);
    }

    /**
     * Copies only initialized, lineHeight, fontFamily, maxLines, textAlignment, textSize and
     * lineSpacing. maxLength, padding, letterSpacing, typefaceId and the font resource fields keep
     * their current values.
     */
    public final void copyFrom(ViewStyleAttributes other) {
        initialized = other.initialized;
        lineHeight = other.lineHeight;
        fontFamily = other.fontFamily;
        maxLines = other.maxLines;
        textAlignment = other.textAlignment;
        textSize = other.textSize;
        lineSpacing = other.lineSpacing;
    }
    /**
     * Sets initialized even when no attribute is present, then visits only the indices that
     * getIndexCount reports as set by attrs or the applied style.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.VIEW_STYLEABLE);
        initialized = true;
        int count = array.getIndexCount();

        for (int i = 0; i < count; ++i) {
            int attr = array.getIndex(i);
            int key = ATTRIBUTE_MAP.get(attr);
            switch (key) {
                case 1:
                    textSize = array.getFloat(attr, textSize);
                    break;
                case 2:
                    maxLines = array.getInt(attr, maxLines);
                    break;
                case 3:
                    // TypedValue type 3 is TYPE_STRING, so a literal family name is kept as
                    // written. Otherwise the integer is used as an index into
                    // FontFamilies.FONT_FAMILY_NAMES, and an index outside that array throws.
                    if (array.peekValue(attr).type == 3) {
                        fontFamily = array.getString(attr);
                    } else {
                        fontFamily = FontFamilies.FONT_FAMILY_NAMES[array.getInteger(attr, 0)];
                    }
                    break;
                case 4:
                    textAlignment = array.getInt(attr, 0);
                    break;
                case 5:
                    lineHeight = IdResourceEntry.readDimensionOrDefault(array, attr, lineHeight);
                    break;
                case 6:
                    maxLength = array.getInteger(attr, maxLength);
                    break;
                case 7:
                    lineSpacing = array.getFloat(attr, lineSpacing);
                    break;
                case 8:
                    padding = array.getInteger(attr, padding);
                    break;
                case 9:
                    letterSpacing = array.getFloat(attr, letterSpacing);
                    break;
                case 10:
                    // Type 1 is TYPE_REFERENCE. A resolved id sets typefaceId to -2, while a
                    // missing id (-1) leaves typefaceId unchanged.
                    int type = array.peekValue(attr).type;
                    if (type == 1) {
                        fontResourceId = array.getResourceId(attr, -1);
                        if (fontResourceId != -1) {
                            typefaceId = -2;
                        }
                    } else if (type == 3) {
                        fontResourcePath = array.getString(attr);
                        // A string with a slash after its first character is resolved to a
                        // resource id and sets typefaceId to -2. A plain name sets typefaceId to
                        // -1 and leaves fontResourceId unchanged.
                        if (fontResourcePath.indexOf("/") > 0) {
                            fontResourceId = array.getResourceId(attr, -1);
                            typefaceId = -2;
                        } else {
                            typefaceId = -1;
                        }
                    } else {
                        // Any other type is read as an integer, falling back to the current
                        // fontResourceId.
                        typefaceId = array.getInteger(attr, fontResourceId);
                    }
                    break;
                default:
                    break;
            }
        }
        // The TypedArray goes back to the pool only after the loop and must not be read after this
        // call.
        array.recycle();
    }
}
