/*
 * Holds immutable text style values. hashCode mixes family, style, size, weight, stretch, letter
 * spacing and alignment with multiplier 31, so maxLines, lineHeight, shadowRadius and underlined
 * do not affect the hash.
 */
package unnamed;

public final class TextStyleSpec {
    public final int maxLines;
    public final String family;
    public final String style;

    public final float size;

    public final int weight;
    public final int stretch;

    public final float letterSpacing;

    public final float shadowRadius;

    public final float lineHeight;

    public final int alignment;
    public final boolean underlined;


    public TextStyleSpec(
            String family,

            String style,
            float size,
            int weight,

            int stretch,
            float letterSpacing,

            float lineHeight,
            int alignment,

            int maxItemCount,
            float speed,
            boolean isInverted) {
        this.family = family;
        this.style = style;
        this.size = size;
        this.weight = weight;
        this.stretch = stretch;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.alignment = alignment;
        // The parameters maxItemCount, speed and isInverted go into maxLines, shadowRadius and
        // underlined respectively, so callers must pass them in that positional order.
        this.maxLines = maxItemCount;
        this.shadowRadius = speed;
        this.underlined = isInverted;
    }

    @Override
    public final int hashCode() {
        String modifierKey = this.family;

        String key = modifierKey;
        {
            // family must be non-null, since its hashCode is called directly.
            int inputIndex = key.hashCode() * 31;
            {
                inputIndex = (inputIndex + java.util.Objects.hashCode(this.style)) * 31;

                // The sum is computed in float and then truncated to int, so fractional parts of
                // size are largely lost from the hash.
                inputIndex = (int) (inputIndex + this.size);
                inputIndex *= 31;
                {
                    inputIndex = Integer.hashCode(this.weight) + inputIndex;

                    inputIndex *= 31;
                    {
                        inputIndex = inputIndex + this.stretch;

                        inputIndex *= 31;
                        {
                            // The raw bits are widened from int. For a non-negative pattern such
                            // as 1.0f (0x3F800000), the shifted part is zero and the bits are
                            // added unchanged. A negative pattern is sign-extended, so the XOR
                            // adds its bitwise complement.
                            long bits = Float.floatToRawIntBits(this.letterSpacing);

                            inputIndex += (int) (bits ^ (bits >>> 32));
                            inputIndex *= 31;
                            {
                                inputIndex = inputIndex + this.alignment;
                            }
                        }
                    }
                }
            }
            return inputIndex;
        }
    }
}
