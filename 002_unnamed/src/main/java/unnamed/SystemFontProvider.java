/*
 * Resolves a font descriptor to an installed system font when its URI uses the systemfont scheme,
 * taking the family name from the URI authority. A non-empty familyName on the descriptor is
 * applied as font variation settings. Every miss returns null: another scheme, a family that
 * resolves to nothing or to the default typeface, no Font for the typeface, or an IOException
 * while rebuilding.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontProvider extends FallbackTypefaceCreator {

    @Override
    public final Font getFontFromSystem(FontDescriptor fontDescriptor) {
        Uri uri = fontDescriptor.uri;
        // For any scheme other than systemfont the authority is ignored and the method ends with
        // null.
        String fontSource = Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
        String variationSettings = fontDescriptor.familyName;
        if (fontSource != null) {
            Typeface systemTypeface = Typeface.create(fontSource, 0);
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
            // A result equal to Typeface.DEFAULT in normal style counts as not found, so an
            // unmatched family never yields the default font.
            if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
                systemTypeface = null;
            }
            if (systemTypeface != null) {
                Font systemFont = TypefaceUtils.getFont(systemTypeface);
                if (systemFont != null) {
                    // Without variation settings the system font is returned as it is; otherwise a
                    // new Font is built from it, with familyName as the settings string.
                    if (TextUtils.isEmpty(variationSettings)) {
                        return systemFont;
                    }
                    try {
                        return new Font.Builder(systemFont).setFontVariationSettings(variationSettings).build();
                    } catch (IOException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

}
