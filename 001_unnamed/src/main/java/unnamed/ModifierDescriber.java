/*
 * Fold step that joins Glance modifier elements into a comma-separated string: an empty
 * accumulator yields the element alone, so folding a then b gives "a", then "a, b".
 */
package unnamed;

import androidx.glance.GlanceModifier;

public final class ModifierDescriber implements BinaryLambda {
    @Override
    public final Object invoke(Object acc, Object element) {
        String acc2 = (String) acc;
        GlanceModifier.Element element2 = (GlanceModifier.Element) element;
        if (acc2.length() == 0) {
            return element2.toString();
        }
        return acc2 + ", " + element2;
    }
}
