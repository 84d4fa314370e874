/*
 * Builds Typeface objects from font descriptors, resource-based font file specs or a single font
 * resource, using the Font and FontFamily builders available from API 29. Each path gathers fonts
 * into a FontFamily, wraps it in a Typeface.CustomFallbackBuilder, and sets the builder's style
 * from the family font closest to the requested Typeface style bits, as chosen by pickBestFont.
 * createFallbackTypeface treats the first descriptor array as the primary family and every later
 * array as a fallback family. Every public creation path catches its exceptions and returns null
 * on failure, so callers only ever see a Typeface or null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class FallbackTypefaceCreator extends Checks{
    /**
     * Each 100 units of weight difference count one point, using integer division, and a slant
     * mismatch adds two. For example, a bold italic request (700, italic) against a 400 upright
     * font gives 300/100 + 2 = 5, and against a 500 italic font gives 2 + 0 = 2. A 50-unit weight
     * gap rounds down to 0.
     */
    public static int styleDistance(@NonNull FontStyle s1, @NonNull FontStyle s2) {
        return Math.abs(s1.getWeight() - s2.getWeight()) / 100
                + (s1.getSlant() == s2.getSlant() ? 0 : 2);
    }

    /**
     * The BOLD and ITALIC bits of the style become weight 700 or 400 and italic or upright slant,
     * and the family is then scanned for the lowest styleDistance. The family must hold at least
     * one font; every family built in this class is seeded with one.
     */
    public static @Nullable Font pickBestFont(
            @NonNull FontFamily family,
            int requestedStyle
    ) {
        var requestedFontStyle = new FontStyle(
                (requestedStyle & Typeface.BOLD) != 0 ?
                        FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (requestedStyle & Typeface.ITALIC) != 0 ?
                        FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT
        );
        
        @Nullable Font bestFont = family.getFont(0);
        int bestScore = styleDistance(requestedFontStyle, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); i++) {
            var currentFont = family.getFont(i);
            var currentScore = styleDistance(requestedFontStyle, currentFont.getStyle());
            // The comparison is strict, so when two fonts tie the earlier index wins.
            if (currentScore < bestScore) {
                bestScore = currentScore;
                bestFont = currentFont;
            }
        }
        return bestFont;
    }

    /**
     * Each list element must be a FontDescriptor[]. An empty list makes get(0) throw, and that
     * exception turns into a null return.
     */
    @Override
    public final @Nullable Typeface createFallbackTypeface(
            @NonNull Context context,
            @NonNull List descriptors,
            int style
    ){
        var resolver = context.getContentResolver();
        try {
            @Nullable FontFamily family = buildFontFamily(
                    (FontDescriptor[]) descriptors.get(0),
                    resolver
            );
            // If none of the primary family's fonts load, the call returns null even when later
            // families would have loaded.
            if (family != null) {
                var fallbackBuilder = new Typeface.CustomFallbackBuilder(family);

                for (int i = 1; i < descriptors.size(); i++) {
                    @Nullable FontFamily nextFamily = buildFontFamily(
                            (FontDescriptor[]) descriptors.get(i),
                            resolver
                    );
                    // A fallback family with no loadable fonts is skipped, and the remaining
                    // families are still added in list order.
                    if (nextFamily != null)
                        fallbackBuilder.addCustomFallback(nextFamily);
                }
                // The style comes only from the primary family, never from the fallback families.
                return fallbackBuilder.setStyle(pickBestFont(family, style).getStyle()).build();
            }
        }catch (Exception e){
        }
        return null;
    }
    
    /**
     * Descriptors whose URI scheme is "systemfont" go to getFontFromSystem. Any other descriptor
     * is opened read-only through the resolver, and the file descriptor is closed when the try
     * block ends. A null descriptor or an IOException skips only that font. The first font that
     * loads seeds the builder, and the method returns null when no font loads. Other exceptions
     * propagate, such as the IllegalArgumentException that FontFamily.Builder throws for two fonts
     * with the same style, or the exception getFontFromSystem throws here, and the public callers
     * turn them into null.
     */
    public final @Nullable FontFamily buildFontFamily(
            @NonNull FontDescriptor[] fontDescriptors,
            @NonNull ContentResolver resolver
    ) {
        FontFamily.Builder builder = null;
        for (FontDescriptor fontDescriptor : fontDescriptors) {
            Font font;
            // Objects.equals also accepts a URI that has no scheme, which then takes the resolver
            // path.
            if (Objects.equals(fontDescriptor.uri.getScheme(), "systemfont")) {
                font = getFontFromSystem(fontDescriptor);
            } else {
                try (ParcelFileDescriptor fileDescriptor =
                             resolver.openFileDescriptor(fontDescriptor.uri, "r", null)) {
                    if (fileDescriptor != null) {
                        final var fontBuilder = new Font.Builder(fileDescriptor)
                                .setWeight(fontDescriptor.weight)
                                .setSlant(fontDescriptor.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                                .setTtcIndex(fontDescriptor.index);
                        // Variation settings are applied only when they are neither null nor
                        // empty.
                        if (!TextUtils.isEmpty(fontDescriptor.variationSettings)) {
                            fontBuilder.setFontVariationSettings(fontDescriptor.variationSettings);
                        }
                        font = fontBuilder.build();
                    } else {
                        font = null;
                    }
                } catch (IOException e) {
                    font = null;
                }
            }
            if (font != null) {
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                } else {
                    builder.addFont(font);
                }
            }
        }
        if (builder == null) {
            return null;
        }
        return builder.build();
    }

    /**
     * Each font comes from a resource id. An IOException on one file skips only that file, while
     * any other exception abandons the whole family and the method returns null. Unlike
     * buildFontFamily, variation settings are passed to the builder on every spec.
     */
    @Override
    public final @Nullable Typeface createFromFontFileSpecs(
            @NonNull Context context,
            @NonNull FontFamilySpec spec,
            @NonNull Resources resources,
            int style
    ){
        try {
            FontFamily.Builder builder = null;
            for (FontFileSpec fileSpec : spec.fontFiles) {
                try {
                    final var font = new Font.Builder(resources, fileSpec.resourceId)
                            .setWeight(fileSpec.weight)
                            .setSlant(fileSpec.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(fileSpec.ttcIndex)
                            .setFontVariationSettings(fileSpec.variationSettings)
                            .build();
                    if (builder == null)
                        builder = new FontFamily.Builder(font);
                    else
                        builder.addFont(font);
                } catch (IOException ignore) {}
            }
            if (builder != null) {
                final var family = builder.build();
                return new Typeface.CustomFallbackBuilder(family).setStyle(pickBestFont(family, style).getStyle()).build();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * This method is not final, so subclasses may override it. As written here it always throws,
     * so any "systemfont" descriptor makes the enclosing creation call return null.
     */
    public @Nullable Font getFontFromSystem(
            @NonNull FontDescriptor fontDescriptor
    ) {
        throw new UnsupportedOperationException("Getting font from Typeface is not supported before API31");
    }
    
    /**
     * Builds a single family with no fallback families and returns null if none of its fonts load.
     */
    @Override
    public final @Nullable Typeface createFromFontFamilies(
            @NonNull Context context,
            @NonNull FontDescriptor[] fontDescriptors,
            int style
    ){
        var resolver = context.getContentResolver();
        try {
            @Nullable FontFamily family = buildFontFamily(fontDescriptors, resolver);
            if (family != null) {
                return new Typeface.CustomFallbackBuilder(family).setStyle(pickBestFont(family, style).getStyle()).build();
            }
        }catch (Exception e){
        }
        return null;
    }

    /**
     * The path and cookie arguments are not used. The style comes from the one font's own weight
     * and slant, so no style argument is needed.
     */
    @Override
    public final @Nullable Typeface createFromResource(
            @NonNull Context context,
            @NonNull Resources resources,
            int id,
            @Nullable String path,
            int cookie
    ){
        try {
            final var font = new Font.Builder(resources, id).build();
            final var family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        }catch (Exception e){
            return null;
        }
    }
}
