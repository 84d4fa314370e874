/*
 * Records the device's UTC offset in minutes and a lowercase language-country tag. Both getters
 * call checkInitialized before returning a value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

/** Holds information about the current device's locale */
public final class LocaleInfo extends InitializableBase {

  public String localeTag;
  public long offsetMinutes;

  public final String getLocaleTag() {
    checkInitialized();
    return localeTag;
  }

  public final long getOffsetMinutes() {
    checkInitialized();
    return offsetMinutes;
  }

  @Override
  public final boolean canInitialize() {
    Calendar calendar = Calendar.getInstance();
    int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
    // Both offsets are in milliseconds; for example, 3600000 + 3600000 = 7200000 gives 120
    // minutes.
    offsetMinutes = (calendar.get(Calendar.DST_OFFSET) + zoneOffset) / 60000L;

    Locale deviceLocale = Locale.getDefault();
    // Lowercasing with Locale.ENGLISH gives the same result whatever the device locale is. An
    // empty country yields a tag such as "en-".
    String language = deviceLocale.getLanguage().toLowerCase(Locale.ENGLISH);
    String country = deviceLocale.getCountry().toLowerCase(Locale.ENGLISH);
    localeTag =
        new StringBuilder(String.valueOf(language).length() + 1 + String.valueOf(country).length())
            .append(language)
            .append('-')
            .append(country)
            .toString();
    return false;
  }

  public LocaleInfo(AnalyticsImpl analytics) {
    super(analytics, 0);
  }
}
