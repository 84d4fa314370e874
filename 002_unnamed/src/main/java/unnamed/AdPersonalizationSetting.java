/*
 * Implements a switch-style settings row for ad personalization that reports its state to
 * accessibility semantics. The constructor gives the base class a ConditionalInvoker built from
 * settings and personalized. applySemantics writes the toggle state, a default toggle value,
 * optional banner info, and an action backed by DispatchFunction5.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AdPersonalizationSetting extends BaseSettingsPreference {
    public boolean personalized;
    public Function1 settings;
    public final SwitchInvoker listener;

    public AdPersonalizationSetting(boolean personalized, ColorState colorState, boolean flag1, boolean isAnalyticsEnabled, ActionHandler8 onNavigate, Function1 settings) {
        super(colorState, null, flag1, isAnalyticsEnabled, null, onNavigate, new ConditionalInvoker(settings, personalized));
        this.personalized = personalized;
        this.settings = settings;
        this.listener = new SwitchInvoker(this, (byte) 18);
    }

    @Override
    public final void applySemantics(ScopedAction scope) {
        // personalized is read on every call, so changing the field changes what the next
        // semantics pass reports.
        ToggleState3 state = this.personalized ? ToggleState3.On : ToggleState3.Off;
        Key KEY = Keys.TOGGLE_STATE;
        FieldSlot[] properties = KeyTable.PROPERTIES;
        FieldSlot FIELD = KeyTable.PROPERTIES[28];
        scope.runWithScope(KEY, state);

        ToggleValue toggleValue = KeyTemplateType.DEFAULT_VALUE;
        KEY = Keys.TOGGLE_VALUE;
        FIELD = KeyTable.PROPERTIES[11];
        scope.runWithScope(KEY, toggleValue);

        BannerAdInfo adInfo = ViewCompatUtils.createToggleAutofillValue(this.personalized);
        // Banner info is written only when the helper returns non-null.
        if (adInfo != null) {
            Key bannerKey = Keys.BANNER_INFO;
            FieldSlot bannerFIELD = KeyTable.PROPERTIES[12];
            scope.runWithScope(bannerKey, adInfo);
        }

        scope.runWithScope(SemanticsActionKeys.ACTION_KEY, new AccessibilityAction(null, new DispatchFunction5(this, (byte) 3)));
    }
}
