package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's language choice: the tag saved in the "MyLocalePicker" preferences (empty for the
 * system language), applied to the application's resources through LocaleHelper.
 */
public final class LanguageManager extends AbstractBaseHelper {
    /**
     * The 35 entries of the settings' language list: an empty tag for the system language, then
     * "ll" or "ll_CC" tags ("zh" stands for zh_TW).
     */
    public static final String[] languageTags = {"", "ar", "bg", "ca", "cs", "da", "de", "el",
            "en", "es", "fa", "fi", "fr", "hi", "hu", "in", "it", "iw", "ja", "ko", "nl", "pl", "pt",
            "pt_BR", "ro", "ru", "sk", "sr", "sv", "th", "tr", "uk", "vi", "zh", "zh_CN"};

    @Override
    public String loadSavedLocale(Context ctx) {
        return ctx.getSharedPreferences("MyLocalePicker", Context.MODE_PRIVATE).getString("locale", "");
    }

    /**
     * Opens the system's per-app language settings.
     */
    @Override
    public void showLocaleDialog(FragmentActivity ctx) {
        openLocaleSettings(ctx);
    }

    /**
     * Saves the tag, applies it to the application and recreates the activity when the locale
     * changed.
     */
    @Override
    public void applyLocale(FragmentActivity ctx, String locale) {
        PrefsCommit.commit(ctx.getSharedPreferences("MyLocalePicker", Context.MODE_PRIVATE).edit()
                .putString("locale", locale));
        if (setLocale(ctx, locale)) {
            ctx.recreate();
        }
    }
}
