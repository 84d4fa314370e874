/*
 * Supplies a column measure policy during composition. The default arrangement and alignment share
 * one static instance; any other pair gets a policy remembered in the composer, rebuilt when
 * either argument changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class CompositionDefaults {
    public static final ColumnMeasurePolicy defaultPair = new ColumnMeasurePolicy(ComposableLambdas.DEFAULT, ConsentState.Start);

    // Returns the shared policy for the default arguments, otherwise a remembered one.
    public static final ColumnMeasurePolicy rememberPair(Arrangeable horizontalArrangement, Clock verticalAlignment, Composer composer, int changed) {
        if (horizontalArrangement.equals(ComposableLambdas.DEFAULT) && verticalAlignment.equals(ConsentState.Start)) {
            // The default path still opens and closes its own group, so group starts and ends stay
            // balanced in both branches.
            composer.startReplaceGroup(-1446604504);
            composer.endReplaceGroup();
            return CompositionDefaults.defaultPair;
        } else {
            composer.startReplaceGroup(-1446550657);
            boolean arrangementChanged;
            // changed packs per-argument state in 3-bit groups, and bits 1 to 3 belong to the
            // arrangement. For example, changed 4 counts as changed without consulting the
            // composer, changed 6 skips the check and counts as unchanged, and changed 0 asks
            // composer.changed.
            if (((changed & 14 ^ 6) <= 4 || !composer.changed(horizontalArrangement)) && (changed & 6) != 4) {
                arrangementChanged = false;
            } else {
                arrangementChanged = true;
            }

            boolean alignmentChanged;
            // The same test is applied to the alignment's group, three bits higher: 48 plays the
            // role of 6, and 32 the role of 4.
            if (((changed & 112 ^ 48) <= 32 || !composer.changed(verticalAlignment)) && (changed & 48) != 32) {
                alignmentChanged = false;
            } else {
                alignmentChanged = true;
            }

            boolean invalid = arrangementChanged | alignmentChanged;
            Object it = composer.rememberedValue();
            // A new policy is built when either argument changed or nothing has been remembered
            // yet.
            if (invalid || it == ComposerCompanion.empty) {
                it = new ColumnMeasurePolicy(horizontalArrangement, verticalAlignment);
                composer.updateRememberedValue(it);
            }

            ColumnMeasurePolicy policy = (ColumnMeasurePolicy) it;
            composer.endReplaceGroup();
            return policy;
        }
    }
}
