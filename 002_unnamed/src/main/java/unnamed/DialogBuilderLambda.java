/*
 * Builds settings dialog content for an activity, with type choosing which part to build. Case 0
 * fills the top-level builder with actions, a section and content entries, and case 1 opens the
 * license window. Cases 2, 4 to 8 and default add content entries to a DialogBuilder, while cases
 * 3 and 7 add items to a DialogScope. Nested menus are built from new instances of this class with
 * another type: case 3 passes types 4, 5 and 6 to addItem, and case 7 passes type 8. Every content
 * entry pairs a string resource with a ComposableLambda2 that holds a fixed key and the lambda
 * that draws it.
 */
package unnamed;

import android.app.Activity;
import android.os.Environment;

import com.lorsaza.gphone.acc.wnd.LicWnd;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DialogBuilderLambda implements Function1 {
    /**
     * type chooses the branch in invoke, and any value outside 0 to 8 reaches the default branch.
     */
    public final byte type;
    /**
     * activity is passed on to every callback and nested instance, and case 1 launches LicWnd with
     * it.
     */
    public final Activity activity;

    public DialogBuilderLambda(Activity activity, byte b) {
        this.type = b;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.type;
        Activity activity = this.activity;
        Unit kotlinUnit = Unit.INSTANCE;
        // The caller must pass the object that matches type: a DialogBuilder for most cases and a
        // DialogScope for 3 and 7, while case 1 ignores it. Any other object fails the cast.
        switch (b) {
            case 0: {
                DialogBuilder builder = (DialogBuilder) obj;
                // The two actions wrap MenuActionCallback types 0 and 2. The section's callback,
                // type 3, is combined with ClickHandler inside WorkSpecRunner.
                DialogHelpers.addAction(builder, 2131886676, null, new MenuActionCallback(activity, (byte) 0), 62);
                DialogHelpers.addAction(builder, 2131886268, null, new MenuActionCallback(activity, (byte) 2), 62);
                MenuActionCallback menuActionCallback = new MenuActionCallback(activity, (byte) 3);
                ClickHandler clickHandler = new ClickHandler((byte) 0);
                DialogHelpers.addSection(builder, 2131886283, null, null, new WorkSpecRunner(menuActionCallback, clickHandler, activity, (byte) 6), 509);
                // The license entry appears only while featureFlag is true when the builder is
                // filled. It carries a type-1 instance of this class, whose invoke calls
                // LicWnd.launch.
                if (AppState.instance.featureFlag.get()) {
                    ConstantSupplier constantSupplier = new ConstantSupplier((byte) 0);
                    LayoutConfig layoutConfig = new LayoutConfig((byte) 0);
                    DialogBuilderLambda licenseAction = new DialogBuilderLambda(activity, (byte) 1);
                    ComposeTripleLambda tripleLambda = new ComposeTripleLambda(constantSupplier, licenseAction, layoutConfig, (byte) 2);
                    DialogBuilder.addContent(builder, Integer.valueOf(2131886498), new ComposableLambda2(791818361, true, tripleLambda), 29);
                }
                // The notification entry is always added last, whatever the flag says.
                NotyComposeLambda notyComposeFn = new NotyComposeLambda(activity, (byte) 0);
                DialogBuilder.addContent(builder, Integer.valueOf(2131886181), new ComposableLambda2(1667985499, true, notyComposeFn), 29);
                return kotlinUnit;
            }
            case 1:
                LicWnd.launch(activity);
                return kotlinUnit;
            case 2: {
                DialogBuilder builder2 = (DialogBuilder) obj;
                NotyComposeLambda notyComposeFn2 = new NotyComposeLambda(activity, (byte) 2);
                DialogBuilder.addContent(builder2, Integer.valueOf(2131886217), new ComposableLambda2(-231369104, true, notyComposeFn2), 29);
                // On post-R this adds entry 2131886186, drawn by NotyComposeLambda type 1.
                // Otherwise it adds entry 2131886846, drawn by ClickHandler type 22.
                if (ApiLevelChecker.isPostR()) {
                    if (ApiLevelChecker.isPostR()) {
                        NotyComposeLambda notyComposeFn3 = new NotyComposeLambda(activity, (byte) 1);
                        DialogBuilder.addContent(builder2, Integer.valueOf(2131886186), new ComposableLambda2(241235744, true, notyComposeFn3), 29);
                    }
                } else if (!ApiLevelChecker.isPostR()) {
                    ClickHandler clickHandler2 = new ClickHandler((byte) 22);
                    DialogBuilder.addContent(builder2, Integer.valueOf(2131886846), new ComposableLambda2(-558499318, true, clickHandler2), 29);
                }
                return kotlinUnit;
            }
            case 3: {
                DialogScope dialogScope = (DialogScope) obj;
                // The three items are added in this order, and each carries the nested instance
                // that fills its content.
                DialogScope.addItem(dialogScope, 2131886832, new DialogBuilderLambda(activity, (byte) 4));
                DialogScope.addItem(dialogScope, 2131886848, new DialogBuilderLambda(activity, (byte) 5));
                DialogScope.addItem(dialogScope, 2131886269, new DialogBuilderLambda(activity, (byte) 6));
                return kotlinUnit;
            }
            case 4: {
                DialogBuilder builder3 = (DialogBuilder) obj;
                // The flag is the inverse of isLegacyStorage, and it is handed to SettingsLambda
                // type 2.
                boolean notLegacyStorage = !ApiLevelChecker.isLegacyStorage();
                SettingsLambda settingsLambda = new SettingsLambda((byte) 2, activity, notLegacyStorage);
                DialogBuilder.addContent(builder3, Integer.valueOf(2131886836), new ComposableLambda2(-475327461, true, settingsLambda), 29);
                FeatureToggle featureToggle = new FeatureToggle((byte) 19);
                DialogBuilder.addContent(builder3, Integer.valueOf(2131886282), new ComposableLambda2(-1271024796, true, featureToggle), 29);
                FeatureToggle featureToggle2 = new FeatureToggle((byte) 20);
                DialogBuilder.addContent(builder3, Integer.valueOf(2131886835), new ComposableLambda2(-1266633408, true, featureToggle2), 29);
                // This entry is added only when isPostR holds.
                if (ApiLevelChecker.isPostR() && ApiLevelChecker.isPostR()) {
                    NotyComposeLambda notyComposeFn4 = new NotyComposeLambda(activity, (byte) 6);
                    DialogBuilder.addContent(builder3, Integer.valueOf(2131886186), new ComposableLambda2(1702617407, true, notyComposeFn4), 29);
                }
                return kotlinUnit;
            }
            case 5: {
                DialogBuilder builder4 = (DialogBuilder) obj;
                // The large-cache setting counts as on for any value except "0". For example, "0"
                // gives false and any other string gives true, and that flag goes to
                // CacheSettingsContent type 0.
                boolean largeCacheNotify = !CleanerSettings.getNotyLargeCache().equals("0");
                CacheSettingsContent cacheSettingsContent = new CacheSettingsContent((byte) 0, largeCacheNotify);
                DialogBuilder.addContent(builder4, Integer.valueOf(2131886217), new ComposableLambda2(106803015, true, cacheSettingsContent), 29);
                if (ApiLevelChecker.isPostR() && ApiLevelChecker.isPostR()) {
                    NotyComposeLambda notyComposeFn5 = new NotyComposeLambda(activity, (byte) 5);
                    DialogBuilder.addContent(builder4, Integer.valueOf(2131886186), new ComposableLambda2(-968122788, true, notyComposeFn5), 29);
                }
                return kotlinUnit;
            }
            case 6: {
                DialogBuilder builder5 = (DialogBuilder) obj;
                NotyComposeLambda notyComposeFn6 = new NotyComposeLambda(activity, (byte) 4);
                DialogBuilder.addContent(builder5, Integer.valueOf(2131886834), new ComposableLambda2(-1400530012, true, notyComposeFn6), 29);
                FeatureToggle featureToggle3 = new FeatureToggle((byte) 9);
                DialogBuilder.addContent(builder5, Integer.valueOf(2131886215), new ComposableLambda2(1918230230, true, featureToggle3), 29);
                return kotlinUnit;
            }
            case 7:
                DialogScope.addItem((DialogScope) obj, 2131886837, new DialogBuilderLambda(activity, (byte) 8));
                return kotlinUnit;
            case 8: {
                DialogBuilder builder6 = (DialogBuilder) obj;
                FeatureToggle featureToggle4 = new FeatureToggle((byte) 25);
                DialogBuilder.addContent(builder6, Integer.valueOf(2131886843), new ComposableLambda2(900698259, true, featureToggle4), 29);
                boolean externalStorageEmulated = false;
                try {
                    externalStorageEmulated = Environment.isExternalStorageEmulated();
                } catch (Throwable e) {
                    // stays false when the storage state cannot be read
                }
                // CacheSettingsContent type 1 receives the emulated-storage result read above.
                CacheSettingsContent cacheSettingsContent2 = new CacheSettingsContent((byte) 1, externalStorageEmulated);
                DialogBuilder.addContent(builder6, Integer.valueOf(2131886841), new ComposableLambda2(-1438462124, true, cacheSettingsContent2), 29);
                FeatureToggle featureToggle5 = new FeatureToggle((byte) 24);
                DialogBuilder.addContent(builder6, Integer.valueOf(2131886845), new ComposableLambda2(-1863664197, true, featureToggle5), 29);
                NotyComposeLambda notyComposeFn7 = new NotyComposeLambda(activity, (byte) 7);
                DialogBuilder.addContent(builder6, Integer.valueOf(2131886469), new ComposableLambda2(2070552504, true, notyComposeFn7), 29);
                return kotlinUnit;
            }
            default: {
                DialogBuilder builder7 = (DialogBuilder) obj;
                // layoutValue is the string "2" when hasNewLayout holds and "1" otherwise, and it
                // is passed with the activity to ThemeSettingsLambda type 1.
                String layoutValue = String.valueOf(ApiLevelChecker.hasNewLayout() ? 2 : 1);
                ThemeSettingsLambda themeSettingsLambda = new ThemeSettingsLambda(layoutValue, activity, (byte) 1);
                DialogBuilder.addContent(builder7, Integer.valueOf(2131886307), new ComposableLambda2(705025581, true, themeSettingsLambda), 29);
                DashboardLambda dashboardLambda = new DashboardLambda(activity, null, (byte) 1);
                // The theme entry is always present. The contrast entry is added only while
                // contrastEnabled is set, and the dynamic colour entry below only when
                // supportsDynamicColor holds.
                if (ColorContrastPrefs.contrastEnabled) {
                    ComposeLambda composeFn = new ComposeLambda(dashboardLambda, (byte) 7);
                    DialogBuilder.addContent(builder7, Integer.valueOf(2131886208), new ComposableLambda2(-541837753, true, composeFn), 29);
                }
                DashboardLambda dashboardLambda2 = new DashboardLambda(activity, null, (byte) 2);
                if (ThemeAttrs.supportsDynamicColor()) {
                    ComposeLambda composeFn2 = new ComposeLambda(dashboardLambda2, (byte) 6);
                    DialogBuilder.addContent(builder7, Integer.valueOf(2131886303), new ComposableLambda2(-350546264, true, composeFn2), 29);
                }
                return kotlinUnit;
            }
        }
    }
}
