/*
 * Builds the AboutWnd top-bar content as a two-argument function that takes a composer and an int
 * of change flags. Kind 0 wraps a kind-1 instance, with the same window and text, in a composable
 * lambda and hands it to ScopeUpdater. Kind 1 builds the app bar. Kind 1 keeps its choices in
 * composer slots read in a fixed order, so the sequence of nextSlot calls must not vary between
 * runs.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.wnd.AboutWnd;

public final class AboutContentLambda implements BinaryFunction {
    public final byte kind;
    public final AboutWnd aboutWnd;
    public final String text;

    public AboutContentLambda(AboutWnd aboutWnd, String str, byte b) {
        this.kind = b;
        this.aboutWnd = aboutWnd;
        this.text = str;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        AboutWnd aboutWnd = this.aboutWnd;
        switch (this.kind) {
            case 0: {
                bvq composer = (bvq) obj;
                int intValue = ((Integer) obj2).intValue();
                String str2 = AboutWnd.EXTRA_CALLER_CLASS;
                // The body runs only when composer.艬, given bit 0 of the flags and whether bits
                // 0–1 differ from 2, returns true; otherwise composer.鸔 is called. For flags 6, 6
                // & 3 is 2, so the second argument is false.
                if (composer.艬(intValue & 1, (intValue & 3) != 2)) {
                    ComposableLambda3 composableLambda = ComposableLambdas.composableLambda(-1003296026, new AboutContentLambda(aboutWnd, this.text, (byte) 1), composer);
                    ScopeUpdater.updateScope(composableLambda, composer, 6);
                } else {
                    composer.鸔();
                }
                return KotlinUnit.INSTANCE;
            }
            default: {
                bvq composer = (bvq) obj;
                int intValue = ((Integer) obj2).intValue();
                String str2 = AboutWnd.EXTRA_CALLER_CLASS;
                if (composer.艬(intValue & 1, (intValue & 3) != 2)) {
                    Context context = (Context) composer.readLocal(ContextLocals.CONTEXT);
                    Object showFirst = composer.nextSlot();
                    SlotMarker empty = SlotDefaults.EMPTY;
                    // The layout choice is computed once and stored in a slot, so later runs keep
                    // the same random pick. With the variant test off it is always true.
                    if (showFirst == empty) {
                        // With the variant test on, one of the two layouts is picked at random
                        showFirst = !FeatureFlags.isVariantTestOn() || (int) (Math.random() * 2.0) == 0;
                        composer.updateSlot(showFirst);
                    }
                    boolean booleanValue = (Boolean) showFirst;
                    boolean showActions;
                    // Mode 1 hides both actions.
                    if (aboutWnd.getMode() != 1) {
                        showActions = true;
                    } else {
                        showActions = false;
                    }
                    boolean actionsChanged = composer.changedFlag(showActions);
                    Object firstContent = composer.nextSlot();
                    ComposableLambda3 secondLambda = null;
                    // Each action slot is rebuilt only when showActions changed or the slot is
                    // still empty. With showActions true, a true choice fills only the first
                    // action and a false choice fills only the second, so at most one of them is
                    // non-null.
                    if (actionsChanged || firstContent == empty) {
                        if (showActions && booleanValue) {
                            AboutWndContent content = new AboutWndContent(aboutWnd, (byte) 0);
                            firstContent = new ComposableLambda3(-806608716, true, content);
                        } else {
                            firstContent = null;
                        }
                        composer.updateSlot(firstContent);
                    }
                    BinaryFunction firstAction = (BinaryFunction) firstContent;
                    // changedFlag is called again so the second slot gets its own change check in
                    // slot order.
                    boolean actionsChangedAgain = composer.changedFlag(showActions);
                    Object secondContent = composer.nextSlot();
                    if (actionsChangedAgain || secondContent == empty) {
                        if (showActions && !booleanValue) {
                            AboutWndContent content = new AboutWndContent(aboutWnd, (byte) 1);
                            secondLambda = new ComposableLambda3(-1058176584, true, content);
                        }
                        composer.updateSlot(secondLambda);
                        secondContent = secondLambda;
                    }
                    BinaryFunction secondAction = (BinaryFunction) secondContent;
                    Object titleRes = composer.nextSlot();
                    // The title resource is chosen by whether mode is 4, and only while the slot
                    // is empty, so a later mode change keeps the cached title.
                    if (titleRes == empty) {
                        titleRes = aboutWnd.getMode() == 4 ? 2131886268 : 2131886181;
                        composer.updateSlot(titleRes);
                    }
                    int titleResId = ((Number) titleRes).intValue();
                    LocalKey themeKey = ThemeLocals.THEME;
                    // The bar colours come from the theme's primary and onPrimary colours.
                    TopBarColors colors = TopBarDefaults.barColors(((ThemeValues) composer.readLocal(themeKey)).colors.primary, ((ThemeValues) composer.readLocal(themeKey)).colors.onPrimary, 0.0F, 10);
                    boolean wndChanged = composer.changedRef(aboutWnd);
                    Object onBack = composer.nextSlot();
                    // The back callback is rebuilt only when the window reference changes, so
                    // recompositions with the same window reuse it.
                    if (wndChanged || onBack == empty) {
                        onBack = new AboutWndCallback(aboutWnd, (byte) 1);
                        composer.updateSlot(onBack);
                    }
                    Callback0 callback = (Callback0) onBack;
                    ComposableLambda3 titleContent = ComposableLambdas.composableLambda(703832841, new StringResContent(titleResId, (byte) 0), composer);
                    // Passes the text, the back callback, the title content, the colours and the
                    // two optional actions; the final int is passed through unchanged.
                    TopBars.appBar(this.text, callback, null, titleContent, colors, firstAction, secondAction, null, composer, 12585984);
                } else {
                    composer.鸔();
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
