/*
 * Contract for building a Typeface from a weight and style, optionally with font family info.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceProvider {

    Typeface createTypefaceFromInfo(KeyValueText fontFamilyInfo,
            FontWeight fontWeight, int fontStyle);

    Typeface createTypeface(FontWeight fontWeight, int fontStyle);
}
