/*
 * A zero-size, non-drawing view that keeps a growable list of ids of views in its ConstraintLayout
 * parent and applies its own visibility and elevation to those views. The list is filled from
 * comma-separated id names or constraint tags, or set by setReferencedIds or setTag. Names and
 * tags are resolved against the parent, so both strings are applied again in onAttachedToWindow.
 * For layout, resolveReferences turns a ConstraintEntry's stored ids into widgets in a
 * ReferencedWidgets set.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public abstract class ConstraintHelperView extends View {
    /**
     * Number of valid entries at the front of referencedIds; slots past it are stale.
     */
    public int referencedCount;
    public String referenceTags;
    public String idsString;
    public ReferencedWidgets constraintSet;
    public int[] referencedIds;
    public final Context context;
    /**
     * Maps each id resolved from a name to its trimmed name; resetting the count does not clear
     * this map.
     */
    public final HashMap idNameMap;

    public ConstraintHelperView(final Context context) {
        super(context);
        this.referencedIds = new int[32];
        this.idNameMap = new HashMap();
        this.context = context;
        this.parseAttributes(null);
    }

    public ConstraintHelperView(final Context context, final AttributeSet set) {
        super(context, set);
        this.referencedIds = new int[32];
        this.idNameMap = new HashMap();
        this.context = context;
        this.parseAttributes(set);
    }

    /**
     * The helper's own id is ignored, and duplicates are not filtered. Example: with 32 entries in
     * a 32-slot array, n2 is 33, so the array is copied to 64 slots before the id goes to index
     * 32.
     */
    public final void addId(final int n) {
        if (n == this.getId()) {
            return;
        }

        final int n2 = this.referencedCount + 1;
        final int[] referencedIds = this.referencedIds;
        int[] array = referencedIds;
        if (n2 > referencedIds.length) {
            array = Arrays.copyOf(referencedIds, referencedIds.length << 1);
            this.referencedIds = array;
        }

        array[this.referencedCount] = n;
        ++this.referencedCount;
    }

    public final void addReferencedName(final String s) {
        // The empty check runs before trimming, so a blank piece such as " " still goes on to
        // lookup; a name that resolves to 0 is dropped.
        if (s.length() == 0) {
            return;
        }

        if (this.context == null) {
            return;
        }

        final String trim = s.trim();
        final int idName = this.findIdByName(trim);
        if (idName != 0) {
            this.idNameMap.put(idName, trim);
            this.addId(idName);
        }
    }

    public final void addReferencedTag(final String anotherString) {
        if (anotherString.length() == 0) {
            return;
        }

        if (this.context == null) {
            return;
        }

        final String trim = anotherString.trim();
        ConstraintLayout constraintLayout;
        // Tags can only be matched when the parent is a ConstraintLayout; otherwise the tag adds
        // nothing.
        if (this.getParent() instanceof ConstraintLayout) {
            constraintLayout = (ConstraintLayout)this.getParent();
        }
        else {
            constraintLayout = null;
        }

        if (constraintLayout != null) {
            for (int childCount = constraintLayout.getChildCount(), i = 0; i < childCount; ++i) {
                final View child = constraintLayout.getChildAt(i);
                final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                if (layoutParams instanceof DirectionalLayoutParams) {
                    final DirectionalLayoutParams directionalLayoutParams = (DirectionalLayoutParams)layoutParams;
                    // Children with id -1 are skipped, since there is no id to reference.
                    if (trim.equals(directionalLayoutParams.constraintTag) && child.getId() != -1) {
                        this.addId(child.getId());
                    }
                }
            }
        }
    }

    /**
     * Hands the widget set to this view's DirectionalLayoutParams; a null set or another params
     * type leaves the params untouched.
     */
    public final void applyHelperToParams() {
        final ReferencedWidgets constraintSet = this.constraintSet;
        if (constraintSet == null) {
            return;
        }

        final ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams instanceof DirectionalLayoutParams) {
            ((DirectionalLayoutParams)layoutParams).widget = constraintSet;
        }
    }

    public final void applyToParent() {
        final ViewParent parent = this.getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            this.applyVisibilityTo((ConstraintLayout)parent);
        }
    }

    public final void applyVisibilityTo(final ConstraintLayout constraintLayout) {
        final int visibility = this.getVisibility();
        final float elevation = this.getElevation();
        for (int i = 0; i < this.referencedCount; ++i) {
            // Ids with no entry in the parent's ギ are skipped.
            final View view = (View)constraintLayout.ギ.get(this.referencedIds[i]);
            if (view != null) {
                view.setVisibility(visibility);
                // Elevation is added to the current translationZ, not assigned: a view at
                // translationZ 2 under a helper with elevation 4 ends at 6.
                if (elevation > 0.0f) {
                    view.setTranslationZ(view.getTranslationZ() + elevation);
                }
            }
        }
    }

    /**
     * Resolves a name to an id, stopping at the first nonzero result. It tries, in order, the
     * parent's 艬 entry in edit mode, a child whose resource entry name matches, a public static
     * field of ResourceIds read by reflection, and Resources.getIdentifier for type id in the
     * app's package. It returns 0 when all fail.
     */
    public final int findIdByName(final String s) {
        ConstraintLayout constraintLayout;
        if (this.getParent() instanceof ConstraintLayout) {
            constraintLayout = (ConstraintLayout)this.getParent();
        }
        else {
            constraintLayout = null;
        }

        int id = 0;
        if (this.isInEditMode() && constraintLayout != null) {
            Object o;
            if (s != null && constraintLayout.艬 != null && constraintLayout.艬.containsKey(s)) {
                o = constraintLayout.艬.get(s);
            }
            else {
                o = null;
            }

            if (o instanceof Integer) {
                id = (int)o;
            }
        }

        int idByEntryName = id;
        if (id == 0 && constraintLayout != null) {
            idByEntryName = this.findIdByEntryName(constraintLayout, s);
        }

        int int1 = idByEntryName;
        if (idByEntryName == 0) {
            try {
                final Field field = ResourceIds.class.getField(s);
                int1 = field.getInt((Object)null);
            }
            catch (Exception ex) {
                int1 = idByEntryName;
            }
        }

        if (int1 == 0) {
            int1 = this.context.getResources().getIdentifier(s, "id", this.context.getPackageName());
        }

        return int1;
    }

    /**
     * Returns the id of the first child whose resource entry name equals s, or 0 for a null name,
     * null resources or no match.
     */
    public final int findIdByEntryName(final ConstraintLayout constraintLayout, final String s) {
        if (s != null) {
            final Resources resources = this.context.getResources();
            if (resources != null) {
                for (int childCount = constraintLayout.getChildCount(), i = 0; i < childCount; ++i) {
                    final View child = constraintLayout.getChildAt(i);
                    if (child.getId() != -1) {
                        String entryName = null;
                        try {
                            entryName = resources.getResourceEntryName(child.getId());
                        }
                        catch (Resources.NotFoundException ex) {
                            // The id has no resource entry name; skip it.
                        }

                        if (s.equals(entryName)) {
                            return child.getId();
                        }
                    }
                }
            }
        }

        return 0;
    }

    public void applyToLayout(final ConstraintLayout constraintLayout) {
    }

    public int[] getReferencedIds() {
        // The copy is trimmed to referencedCount, so callers never see stale slots and cannot
        // change the stored array.
        return Arrays.copyOf(this.referencedIds, this.referencedCount);
    }

    @Override
    public void onAttachedToWindow() {
        // Each string is applied again now that a parent can be looked up. setReferenceTags runs
        // second and resets referencedCount, so when both strings are set only the tag list
        // remains.
        super.onAttachedToWindow();
        final String idsString = this.idsString;
        if (idsString != null) {
            this.setIds(idsString);
        }

        final String referenceTags = this.referenceTags;
        if (referenceTags != null) {
            this.setReferenceTags(referenceTags);
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
    }

    @Override
    public void onMeasure(final int n, final int n2) {
        // The helper always measures 0 by 0, so it takes no space.
        this.setMeasuredDimension(0, 0);
    }

    public void onWidgetUpdated(final dv widget, final boolean b) {
    }

    public void parseAttributes(final AttributeSet set) {
        if (set != null) {
            final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(set, Styleables.styleableAttrs);
            for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
                final int index = obtainStyledAttributes.getIndex(i);
                // Only indices 35 (id names) and 36 (tags) are read. Each value is stored and
                // applied at once, before the view has a parent.
                if (index == 35) {
                    final String string = obtainStyledAttributes.getString(index);
                    this.idsString = string;
                    this.setIds(string);
                }
                else if (index == 36) {
                    final String string2 = obtainStyledAttributes.getString(index);
                    this.referenceTags = string2;
                    this.setReferenceTags(string2);
                }
            }

            obtainStyledAttributes.recycle();
        }
    }

    public void prepareState() {
    }

    public void resolveReferences(final ConstraintEntry constraintEntry, final ReferencedWidgets widgets, final LayoutSpec layoutSpec, final SparseArray sparseArray) {
        final DetailedLayoutState layoutState = constraintEntry.layoutState;
        final int[] referencedIds = layoutState.referencedIds;
        // Explicit ids win. Otherwise the text is resolved once and cached in
        // layoutState.referencedIds, e.g. "a,b,c" with b unknown gives a two-element array of a
        // and c, and empty text caches null. The text path updates only layoutState, not this
        // helper's own list.
        if (referencedIds != null) {
            this.setReferencedIds(referencedIds);
        }
        else {
            final String referencedIdsText = layoutState.referencedIdsText;
            if (referencedIdsText != null) {
                if (referencedIdsText.length() > 0) {
                    final String[] split = referencedIdsText.split(",");
                    final int[] referencedIds2 = new int[split.length];
                    int referencedCount = 0;
                    for (int i = 0; i < split.length; ++i) {
                        final int idByName = this.findIdByName(split[i].trim());
                        if (idByName != 0) {
                            referencedIds2[referencedCount] = idByName;
                            ++referencedCount;
                        }
                    }

                    int[] array;
                    if (referencedCount != split.length) {
                        array = Arrays.copyOf(referencedIds2, referencedCount);
                    }
                    else {
                        array = referencedIds2;
                    }
                    layoutState.referencedIds = array;
                }
                else {
                    layoutState.referencedIds = null;
                }
            }
        }

        // The widget set is emptied before refilling, and ids with no widget in sparseArray are
        // skipped.
        widgets.elementCount = 0;
        Arrays.fill(widgets.entries, null);
        if (layoutState.referencedIds != null) {
            for (int j = 0; j < layoutState.referencedIds.length; ++j) {
                final dv widget = (dv)sparseArray.get(layoutState.referencedIds[j]);
                if (widget != null) {
                    widgets.add(widget);
                }
            }
        }
    }

    public void setIds(final String s) {
        this.idsString = s;
        if (s == null) {
            return;
        }

        // The count is reset, so the new list replaces the old one. Splitting "a,b," on commas
        // passes "a", "b" and an empty piece, which addReferencedName ignores.
        this.referencedCount = 0;
        int n = 0;
        while (true) {
            final int index = s.indexOf(44, n);
            if (index == -1) {
                break;
            }

            this.addReferencedName(s.substring(n, index));
            n = index + 1;
        }

        this.addReferencedName(s.substring(n));
    }

    public void setReferenceTags(final String s) {
        this.referenceTags = s;
        if (s == null) {
            return;
        }

        // Splits like setIds and also resets the count, so tags replace any ids added by name.
        this.referencedCount = 0;
        int n = 0;
        while (true) {
            final int index = s.indexOf(44, n);
            if (index == -1) {
                break;
            }

            this.addReferencedTag(s.substring(n, index));
            n = index + 1;
        }

        this.addReferencedTag(s.substring(n));
    }

    public void setReferencedIds(final int[] array) {
        // Clearing idsString stops onAttachedToWindow from rebuilding the list from old names.
        this.idsString = null;
        this.referencedCount = 0;
        for (int i = 0; i < array.length; ++i) {
            this.addId(array[i]);
        }
    }

    @Override
    public final void setTag(final int n, final Object o) {
        super.setTag(n, o);
        // When a tag is set to null and no id-name list is set, the tag key n is added as a
        // referenced id.
        if (o == null && this.idsString == null) {
            this.addId(n);
        }
    }
}
