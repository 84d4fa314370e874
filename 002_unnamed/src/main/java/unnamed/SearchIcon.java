/*
 * Describes a search entry built around a filled magnifying-glass vector. The vector is built
 * once, cached in the static CornerFamilies.searchIcon, and handed to the CacheKey2 base together
 * with the name and style 2. Bits 64 and 128 of the last constructor argument, when set, replace
 * the leading and trailing slots with null. equals and hashCode combine the base class with the
 * description, the tint and both slots.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class SearchIcon extends CacheKey2 {
    public final String name;
    public final IconVector icon;
    public final int style;
    public final String contentDescription;
    public final Function1 tint;
    public final UiSlot leadingIcon;
    public final UiSlot trailingIcon;

    public SearchIcon(String name, String contentDescription, Function1 tint, UiSlotLambda leadingIcon, UiSlotLambda trailingIcon, int i) {
        // loadImageVector must run inside the super call, and it also fills the static cache, so
        // the icon field later reads the same vector the base received.
        super(name, loadImageVector(), 2, new ByteSpec((byte) 29));
        // i = 64 drops only the leading slot, and i = 192 drops both. Other bits of i are ignored
        // here.
        UiSlotLambda leadingIcon2 = (i & 64) != 0 ? null : leadingIcon;
        UiSlotLambda trailingIcon2 = (i & 128) != 0 ? null : trailingIcon;
        this.name = name;
        this.icon = CornerFamilies.searchIcon;
        this.style = 2;
        this.contentDescription = contentDescription;
        this.tint = tint;
        this.leadingIcon = leadingIcon2;
        this.trailingIcon = trailingIcon2;
    }

    private static IconVector loadImageVector() {
        IconVector iconVector = CornerFamilies.searchIcon;
        // Only the first call builds the path, and later calls return the cached vector.
        if (iconVector == null) {
            VectorBuilder builder = new VectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            BrushHolder brushHolder = new BrushHolder(-72057594037927936L);
            MultiTypeWrapper multiTypeWrapper = new MultiTypeWrapper((byte) 16);
            ArrayList payload = (ArrayList) multiTypeWrapper.payload;
            // The first subpath traces the outer ring and the handle. The second subpath, starting
            // at 9.5,14, traces a circle of radius 4.5 around 9.5,9.5.
            multiTypeWrapper.moveTo(15.5f, 14.0f);
            // Horizontal and vertical relative segments are appended to payload directly as node
            // objects instead of through helper methods.
            payload.add(new HorizontalLineBy(-0.79f));
            multiTypeWrapper.lineToRelative(-0.28f, -0.27f);
            multiTypeWrapper.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
            multiTypeWrapper.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
            multiTypeWrapper.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
            multiTypeWrapper.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
            multiTypeWrapper.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
            multiTypeWrapper.lineToRelative(0.27f, 0.28f);
            payload.add(new VerticalLineBy(0.79f));
            multiTypeWrapper.lineToRelative(5.0f, 4.99f);
            multiTypeWrapper.lineTo(20.49f, 19.0f);
            multiTypeWrapper.lineToRelative(-4.99f, -5.0f);
            multiTypeWrapper.close();
            multiTypeWrapper.moveTo(9.5f, 14.0f);
            multiTypeWrapper.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
            multiTypeWrapper.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
            multiTypeWrapper.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
            multiTypeWrapper.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
            multiTypeWrapper.close();
            // Both subpaths go into one path painted with a single brush.
            VectorBuilder.addPath(builder, payload, brushHolder);
            iconVector = builder.build();
            CornerFamilies.searchIcon = iconVector;
        }
        return iconVector;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // The base must agree first. The description and slots are then compared null-safely,
            // while the tint is compared directly and must be non-null.
            if ((o instanceof SearchIcon) && super.equals(o)) {
                SearchIcon searchIcon = (SearchIcon) o;
                if (Intrinsics.areEqual(this.contentDescription, searchIcon.contentDescription) && this.tint.equals(searchIcon.tint) && Intrinsics.areEqual(this.leadingIcon, searchIcon.leadingIcon) && Intrinsics.areEqual(this.trailingIcon, searchIcon.trailingIcon)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final IconVector getType() {
        return this.icon;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, with multiplier 31, where 961 is 31 squared. Null slots
        // contribute 0, so equal objects hash alike.
        int hash = (this.tint.hashCode() + HashCombiner.combine(super.hashCode() * 31, this.contentDescription, 31)) * 961;
        UiSlot slot = this.leadingIcon;
        int hashCode = (hash + (slot != null ? slot.hashCode() : 0)) * 31;
        UiSlot slot2 = this.trailingIcon;
        return hashCode + (slot2 != null ? slot2.hashCode() : 0);
    }

    @Override
    public final int getStyle() {
        // Always 2, the same style passed to the base constructor.
        return this.style;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
