/*
 * Serves two targets chosen by kind. Kind 0 resets an AdManager's lastShownTime to 0 on onEnd, and
 * kind 1 reapplies a FeatureState's stored locale on onPause. Any other pairing of hook and kind
 * does nothing.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleTask extends LifecycleCallbacks {
    public final Object target;
    public final byte kind;

    /**
     * @param target Target to apply action
     * @param kind Action type - 0: onEnd(); 1: onPause()
     */
    public LocaleTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEnd() {
        switch (kind) {
            case 0:
                ((AdManager) target).lastShownTime = 0L;
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        switch (kind) {
            case 1: {
                FeatureState featureState = (FeatureState) target;
                BaseApplication app = BaseApplication.instance;
                BaseApplication context = EncoderBase.getInstance();

                Locale locale = featureState.locale;
                // Changes happen only when a locale is stored and its tag differs from the
                // device's current locale tag.
                if (null != locale) {
                    Locale curLoc = DeviceInfoKt.getCurrentLocale(context);
                    boolean same = DeviceInfoKt.sameTag(DeviceInfoKt.toTag(locale), DeviceInfoKt.toTag(curLoc));
                    if (!same) {
                        // If setting the JVM default fails, the error is swallowed so the locale
                        // is still applied below.
                        try {
                            Locale.setDefault(locale);
                        } catch (Throwable e) {
                        }

                        String curNetLoc = DeviceInfoKt.getSavedLocaleTag(context);
                        // With no saved locale tag the stored field is cleared, yet the local copy
                        // is still passed to applyLocale.
                        if (TextUtils.isEmpty(curNetLoc)) {
                            featureState.locale = null;
                        } else {
                            featureState.locale = locale;
                        }
                        DeviceInfoKt.applyLocale(context, locale);
                    }
                }
                break;
            }

            default:
                break;
        }
    }
}
