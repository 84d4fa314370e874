/*
 * Fills a settings builder for a fragment, with the mode byte picking which block of items to add.
 * Each call casts its argument to DialogBuilder or PreferenceGroup and adds entries labelled by
 * resource ids. Their actions are SettingsActionLambda, ClickLambda or further DialogContentLambda
 * instances on the same fragment, and the call returns Unit. Modes nest: mode 0 hands mode 1 to
 * its item, and mode 1 hands modes 4, 2 and 3 to its categories and preference, so one mode-0
 * instance describes a whole tree.
 */
package unnamed;

import java.util.Random;

public final class DialogContentLambda implements Function1 {
    /**
     * Selects the switch branch in invoke; any value other than 0 to 4 takes the default branch.
     */
    public final byte mode;
    public final androidx.fragment.app.hzk fragment;

    public DialogContentLambda(androidx.fragment.app.hzk fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object builder_obj) {
        androidx.fragment.app.hzk fragment = this.fragment;
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch(mode) {
            case 0: {
                FragmentLambda exceptionLambda = new FragmentLambda(fragment, (byte) 0);
                // The item gets a composable built from FragmentLambda mode 0, a ClickLambda mode
                // 9 for taps, and a mode-1 instance as its nested content.
                SdkUtils.addPreferenceItem(((DialogBuilder) builder_obj), 2131886234,
                        new ComposableLambda(-1057456757, true, exceptionLambda),
                        new ClickLambda(fragment, (byte) 9), new DialogContentLambda(fragment, (byte) 1), 365);
                return unit;
            }
            case 1: {
                // Here the argument must be a PreferenceGroup, unlike the other modes; the two
                // categories and the preference are added in the order shown.
                PreferenceGroup.addCategory(((PreferenceGroup) builder_obj), 2131886129, new DialogContentLambda(fragment, (byte) 4));
                // The title joins two strings, giving for example "A (B)" when they resolve to A
                // and B; the same text feeds both the composable label and the DispatchLambda2.
                String title4 = fragment.getString(2131886469) + " (" + fragment.getString(2131886881) + ")";
                DialogContentLambda onClick4 = new DialogContentLambda(fragment, (byte) 2);
                TextLambda2 lambda4 = new TextLambda2(title4, (byte) 8);
                ComposableLambda composable4 = new ComposableLambda(-2035699307, true, lambda4);
                ((PreferenceGroup) builder_obj).addPreference(new DispatchLambda2(title4, composable4, onClick4, (byte) 21));
                PreferenceGroup.addCategory(((PreferenceGroup) builder_obj), 2131886164, new DialogContentLambda(fragment, (byte) 3));
                return unit;
            }
            case 2: {
                SdkUtils.addSectionHeader(((DialogBuilder) builder_obj), 2131886220, null, new SettingsActionLambda(fragment, (byte) 3), 62);
                SdkUtils.addSectionHeader(((DialogBuilder) builder_obj), 2131886233, null, new SettingsActionLambda(fragment, (byte) 4), 62);
                return unit;
            }
            case 3: {
                FragmentLambda lambda3 = new FragmentLambda(fragment, (byte) 1);
                SdkUtils.addSectionHeader(((DialogBuilder) builder_obj), 2131886164, new ComposableLambda(140085613, true, lambda3), new SettingsActionLambda(fragment, (byte) 2), 54);
                return unit;
            }
            case 4: {
                SdkUtils.addSectionHeader(((DialogBuilder) builder_obj), 2131886220, null, new SettingsActionLambda(fragment, (byte) 0), 62);
                SdkUtils.addSectionHeader(((DialogBuilder) builder_obj), 2131886233, null, new SettingsActionLambda(fragment, (byte) 1), 62);
                return unit;
            }
            // Every mode not matched above lands here; the feature state read from the default
            // SideSheetHelper instance may be null and is passed on as is.
            default: {
                Random random = RandomHolder.RANDOM;
                FeatureState state = SideSheetHelper.obtainDefaultInstance().featureState;
                MultiplexLambda multiplex = new MultiplexLambda(state == null ? null : state, (byte) 8);
                DialogBuilder.addActionItem(((DialogBuilder) builder_obj), 2131886279,
                        new ComposableLambda(-186976691, true, multiplex), 29);
                SdkUtils.addSectionHeader(((DialogBuilder) builder_obj), 2131886275, IconResource.DEFAULT_ICON, new SettingsActionLambda(fragment, (byte) 5), 54);
                SdkUtils.addSectionHeader(((DialogBuilder) builder_obj), 2131886280, null, new SettingsActionLambda(fragment, (byte) 6), 62);
                SdkUtils.addSectionHeader(((DialogBuilder) builder_obj), 2131886276, null, new SettingsActionLambda(fragment, (byte) 7), 62);
                return unit;
            }
        }
    }
}
