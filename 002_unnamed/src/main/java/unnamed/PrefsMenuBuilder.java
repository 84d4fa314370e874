/*
 * Builds the nested content of a preferences window, one step per instance, for the held PrefsWnd.
 * Step 4 fills the top-level preference list. Two of its entries carry new builders: one for step
 * 0, which adds three items leading to steps 1, 2 and 3, and one for step 5, which adds a single
 * item leading to the default step. Each nested level is passed on as a fresh PrefsMenuBuilder
 * sharing the same window rather than built here. Every step returns the Kotlin unit value.
 */
package unnamed;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PrefsMenuBuilder implements Function1 {
    public final byte step;
    public final PrefsWnd prefs;

    public PrefsMenuBuilder(PrefsWnd prefsWnd, byte step) {
        this.step = step;
        this.prefs = prefsWnd;
    }

    @Override
    public final Object invoke(Object obj) {
        // Steps 0 and 5 expect a DialogScope argument and all other steps a DialogBuilder. A
        // mismatched argument fails with ClassCastException.
        byte b = this.step;
        Unit kotlinUnit = Unit.INSTANCE;
        PrefsWnd prefsWnd = this.prefs;
        switch (b) {
            case 0: {
                DialogScope dialogScope = (DialogScope) obj;
                DialogScope.addItem(dialogScope, 2131886821, new PrefsMenuBuilder(prefsWnd, (byte) 1));
                DialogScope.addItem(dialogScope, 2131886823, new PrefsMenuBuilder(prefsWnd, (byte) 2));
                DialogScope.addItem(dialogScope, 2131886881, new PrefsMenuBuilder(prefsWnd, (byte) 3));
                break;
            }
            case 1: {
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                // Each row wraps its content in a ComposableLambda2 with its own key. Some
                // contents need the window, while others only carry a ClickHandler code.
                DialogBuilder.addRow(dialogBuilder, Integer.valueOf(2131886827), new ComposableLambda2(1170710467, true, new ClickHandler((byte) 21)), 29);
                DialogBuilder.addRow(dialogBuilder, Integer.valueOf(2131886829), new ComposableLambda2(880858604, true, new PrefsScreenContent(prefsWnd, (byte) 1)), 29);
                DialogBuilder.addRow(dialogBuilder, Integer.valueOf(2131886215), new ComposableLambda2(-720385088, true, new ClickHandler((byte) 20)), 29);
                DialogBuilder.addRow(dialogBuilder, Integer.valueOf(2131886825), new ComposableLambda2(1670370310, true, new PrefsScreenContent(prefsWnd, (byte) 0)), 29);
                break;
            }
            case 2: {
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                DialogBuilder.addRow(dialogBuilder, Integer.valueOf(2131886217), new ComposableLambda2(339823433, true, new ClickHandler((byte) 19)), 29);
                DialogBuilder.addRow(dialogBuilder, Integer.valueOf(2131886250), new ComposableLambda2(729283750, true, new PrefsScreenContent(prefsWnd, (byte) 3)), 29);
                break;
            }
            case 3:
                // Step 3 adds a single row under the same id as step 2's first row, but with
                // content backed by the window.
                DialogBuilder.addRow((DialogBuilder) obj, Integer.valueOf(2131886217), new ComposableLambda2(-1249033694, true, new PrefsScreenContent(prefsWnd, (byte) 2)), 29);
                break;
            case 4: {
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                DialogHelpers.addPreference(dialogBuilder, 2131886837, null, null, new DialogBuilderLambda(prefsWnd, (byte) 7), 509);
                DialogHelpers.addPreference(dialogBuilder, 2131886832, null, null, new DialogBuilderLambda(prefsWnd, (byte) 3), 509);
                DialogHelpers.addPreference(dialogBuilder, 2131886406, null, null, new ParamConverter((byte) 17), 509);
                // This entry uses the same id as the first item step 0 adds. It also gets a
                // LambdaDispatcher2 as its third argument, and flags 381 instead of 509.
                DialogHelpers.addPreference(dialogBuilder, 2131886821, null, new LambdaDispatcher2(prefsWnd, (byte) 0), new PrefsMenuBuilder(prefsWnd, (byte) 0), 381);
                DialogHelpers.addPreference(dialogBuilder, 2131886254, null, null, new PrefsMenuBuilder(prefsWnd, (byte) 5), 509);
                break;
            }
            case 5:
                // Adds the item leading to the default step, using the same id as the step 4 entry
                // that holds this builder.
                DialogScope.addItem((DialogScope) obj, 2131886254, new PrefsMenuBuilder(prefsWnd, (byte) 6));
                break;
            default: {
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                // The first default-step row appears only when ApiLevelChecker.isSupported() is
                // true. The four rows after it are always added, and any step above 5 also lands
                // here.
                if (ApiLevelChecker.isSupported()) {
                    DialogBuilder.addRow(dialogBuilder, Integer.valueOf(2131886241), new ComposableLambda2(-621928016, true, new FeatureToggle((byte) 3)), 29);
                }
                DialogBuilder.addRow(dialogBuilder, Integer.valueOf(2131886852), new ComposableLambda2(891766276, true, new PrefsScreenContent(prefsWnd, (byte) 4)), 29);
                DialogBuilder.addRow(dialogBuilder, Integer.valueOf(2131886860), new ComposableLambda2(2046570805, true, new NotyComposeLambda(prefsWnd, (byte) 9)), 29);
                DialogBuilder.addRow(dialogBuilder, Integer.valueOf(2131886858), new ComposableLambda2(-417902143, true, new OpcodeDispatcher((byte) 18)), 29);
                DialogBuilder.addRow(dialogBuilder, Integer.valueOf(2131886415), new ComposableLambda2(1083193553, true, new NotyComposeLambda(prefsWnd, (byte) 8)), 29);
                break;
            }
        }
        return kotlinUnit;
    }
}
