/*
 * Size modifier that limits a child to a range given by four float bounds, where NaN leaves a side
 * unbounded. computeRange turns the bounds into packed pixel constraints. measureRange combines
 * those with the incoming constraints and measures the child. The four intrinsic methods return a
 * pinned size directly or convert through aza around the child's own intrinsic. reversed picks
 * whether the incoming constraints are intersected whole or merged side by side.
 */
package unnamed;

public final class FloatRangeMeasureSpec extends BaseEvent
    implements IntrinsicsModifier
{
    public boolean reversed;
    public float minWidth;
    public float maxWidth;
    public float minHeight;
    public float maxHeight;

    public FloatRangeMeasureSpec()
    {
    }

    @Override
    public final zr measureRange(epf measureScope, iit measurable, long l)
    {
        long l1 = computeRange(measureScope);
        long l3;
        if (reversed)
        {
            l3 = aza.intersect(l, l1);
        } else
        {
            int i;
            int j;
            int k;
            int i1;
            // Each side set by the spec uses the spec value; an unset side keeps the incoming
            // value, clamped so it stays within the spec range. Example: incoming width 300..500
            // with only maxWidth giving 200 px yields min 200 (300 clamped down) and max 200.
            if (!Float.isNaN(minWidth))
            {
                i = Constraints2.widthMin(l1);
            } else
            {
                i = Constraints2.widthMin(l);
                j = Constraints2.widthMax(l1);
                if (i > j)
                {
                    i = j;
                }
            }
            if (!Float.isNaN(maxWidth))
            {
                j = Constraints2.widthMax(l1);
            } else
            {
                j = Constraints2.widthMax(l);
                k = Constraints2.widthMin(l1);
                if (j < k)
                {
                    j = k;
                }
            }
            if (!Float.isNaN(minHeight))
            {
                k = Constraints2.heightMin(l1);
            } else
            {
                k = Constraints2.heightMin(l);
                i1 = Constraints2.heightMax(l1);
                if (k > i1)
                {
                    k = i1;
                }
            }
            if (!Float.isNaN(maxHeight))
            {
                i1 = Constraints2.heightMax(l1);
            } else
            {
                i1 = Constraints2.heightMax(l);
                int j1 = Constraints2.heightMin(l1);
                if (i1 < j1)
                {
                    i1 = j1;
                }
            }
            // aza.pack takes minimum width, maximum width, minimum height and maximum height in
            // that order, matching computeRange.
            l3 = aza.pack(i, j, k, i1);
        }
        dna placeable = measurable.讎(l3);
        // The result reports the placeable's measured width and height, not the constraint bounds.
        int width = placeable.currentConfig;
        int height = placeable.configChanges;
        return measureScope.ک(width, height, brt.currentConfig, new OpDispatcher(placeable, (byte)8));
    }

    @Override
    public final int widthFromUnits(IntrinsicScope IntrinsicScope, iit measurable, int i)
    {
        long l = computeRange(IntrinsicScope);
        // If the range pins the height to one value, that value is returned without asking the
        // child. Otherwise the argument is converted by aza.fromConstraint unless reversed, and
        // the child's answer is converted by aza.toConstraint.
        if (Constraints2.isHeightFixed(l))
        {
            return Constraints2.heightMax(l);
        }
        return aza.toConstraint(measurable.鸔(!reversed ? aza.fromConstraint(i, l) : i), l);
    }

    @Override
    public final int heightFromUnits(IntrinsicScope IntrinsicScope, iit measurable, int i)
    {
        long l = computeRange(IntrinsicScope);
        // Same shape as widthFromUnits, with width pinning and the two aza conversions swapped.
        if (Constraints2.isWidthFixed(l))
        {
            return Constraints2.widthMax(l);
        }
        return aza.fromConstraint(measurable.黲(!reversed ? aza.toConstraint(i, l) : i), l);
    }

    @Override
    public final int measureWidthUnits(IntrinsicScope IntrinsicScope, iit measurable, int i)
    {
        long l = computeRange(IntrinsicScope);
        if (Constraints2.isWidthFixed(l))
        {
            return Constraints2.widthMax(l);
        }
        return aza.fromConstraint(measurable.鱕(!reversed ? aza.toConstraint(i, l) : i), l);
    }

    @Override
    public final int measureHeightUnits(IntrinsicScope IntrinsicScope, iit measurable, int i)
    {
        long l = computeRange(IntrinsicScope);
        if (Constraints2.isHeightFixed(l))
        {
            return Constraints2.heightMax(l);
        }
        return aza.toConstraint(measurable.驂(!reversed ? aza.fromConstraint(i, l) : i), l);
    }

    // Turns the float bounds into pixel constraints; NaN means unbounded.
    public final long computeRange(epf measureScope)
    {
        // Negative pixel values clamp to 0, each minimum is clamped to its maximum, and a minimum
        // that ends at Integer.MAX_VALUE becomes 0. Example: if minWidth converts to 30 px and
        // maxWidth is NaN, the width range is 30..Integer.MAX_VALUE.
        int k = 0;
        int i;
        int j;
        int l;
        if (!Float.isNaN(maxWidth))
        {
            i = measureScope.趲(maxWidth);
            if (i < 0)
            {
                i = 0;
            }
        } else
        {
            i = Integer.MAX_VALUE;
        }
        if (!Float.isNaN(maxHeight))
        {
            j = measureScope.趲(maxHeight);
            if (j < 0)
            {
                j = 0;
            }
        } else
        {
            j = Integer.MAX_VALUE;
        }
        if (!Float.isNaN(minWidth))
        {
            l = measureScope.趲(minWidth);
            if (l < 0)
            {
                l = 0;
            }
            if (l > i)
            {
                l = i;
            }
            if (l == Integer.MAX_VALUE)
            {
                l = 0;
            }
        } else
        {
            l = 0;
        }
        if (!Float.isNaN(minHeight))
        {
            int i1 = measureScope.趲(minHeight);
            if (i1 < 0)
            {
                i1 = 0;
            }
            if (i1 > j)
            {
                i1 = j;
            }
            if (i1 != Integer.MAX_VALUE)
            {
                k = i1;
            }
        }
        return aza.pack(l, i, k, j);
    }
}
