/*
 * Converts a packed color between two color space models by way of XYZ. The first model turns the
 * color channels into X, Y and Z, optional per-channel factors scale them, and the second model
 * encodes them again with the original alpha. A model whose packed model equals the checked
 * constant is replaced by FloatMath.adapt before use. Scale factors exist only for intent 3.
 */
package unnamed;

public class ColorTransform {
    public final ColorSpaceModel source;
    public final ColorSpaceModel target;
    public final ColorSpaceModel intermediate;
    public final float[] scale;

    public ColorTransform(ColorSpaceModel from, ColorSpaceModel to, int intent) {
        // The order of the arguments matters: source receives the unchanged destination model,
        // while target and intermediate receive the possibly adapted from and to models.
        this(to,
                AsyncUtils.packedEquals(from.model, 12884901888L) ? FloatMath.adapt(from) : from,
                AsyncUtils.packedEquals(to.model, 12884901888L) ? FloatMath.adapt(to) : to,
                computeScale(from, to, intent));
    }

    // Per-channel white point ratios, only for intent 3 when exactly one side has the packed model
    private static float[] computeScale(ColorSpaceModel from, ColorSpaceModel to, int intent) {
        float[] destinationWhite = AeadPrimitiveFactory.referenceWhitePoint;
        if (intent != 3) {
            return null;
        }
        boolean fromMatches = AsyncUtils.packedEquals(from.model, 12884901888L);
        boolean toMatches = AsyncUtils.packedEquals(to.model, 12884901888L);
        ColorSpaceModel whiteSource;
        if (fromMatches) {
            if (toMatches) {
                return null;
            }
            whiteSource = from;
        } else {
            if (!toMatches) {
                return null;
            }
            whiteSource = to;
        }
        // At this point exactly one side matches, so that side's white point gives its XYZ and the
        // other side keeps the reference white.
        WhitePoint whitePoint = ((RgbColorSpaceModel) whiteSource).whitePoint;
        float[] sourceWhite;
        if (fromMatches) {
            sourceWhite = whitePoint.toXyz();
        } else {
            sourceWhite = destinationWhite;
        }
        if (toMatches) {
            destinationWhite = whitePoint.toXyz();
        }
        // The divisions run channel by channel: a source white X of 0.96 over a destination X of
        // 1.0 gives a first factor of 0.96.
        return new float[]{sourceWhite[0] / destinationWhite[0], sourceWhite[1] / destinationWhite[1], sourceWhite[2] / destinationWhite[2]};
    }

    public long transform(long color) {
        float red = PackedColor.getRed(color);
        float green = PackedColor.getGreen(color);
        float blue = PackedColor.getBlue(color);
        float alpha = PackedColor.getAlpha(color);

        // The X and Y floats come back as raw bits packed into the high and low 32 bits of one
        // long.
        long packedXy = this.target.toXy(red, green, blue);
        float x = Float.intBitsToFloat((int) (packedXy >> 32));
        float y = Float.intBitsToFloat((int) (packedXy & 4294967295L));
        float z = this.target.toZ(red, green, blue);
        float[] scaleFactors = this.scale;
        if (scaleFactors != null) {
            x *= scaleFactors[0];
            y *= scaleFactors[1];
            z *= scaleFactors[2];
        }
        // Alpha passes through unchanged, and the source field is passed along for the final
        // encoding.
        return this.intermediate.fromXyza(x, y, z, alpha, this.source);
    }

    public ColorTransform(ColorSpaceModel source, ColorSpaceModel target, ColorSpaceModel intermediate, float[] scale) {
        this.source = source;
        this.target = target;
        this.intermediate = intermediate;
        this.scale = scale;
    }
}
