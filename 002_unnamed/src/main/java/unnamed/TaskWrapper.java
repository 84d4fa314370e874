/*
 * Task whose type byte selects its behavior. apply acts only for type 1 and applies a
 * StringArrayAdapter's locale to the current host context. reset acts only for type 0 and zeroes
 * an AppOpenAdManager's loadedAt. Any other combination does nothing.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public final class TaskWrapper extends TaskBase {

  public final byte type;
  public final Object target;

  public TaskWrapper(Object _t, byte t) {
    this.type = t;
    this.target = _t;
    {
      int dummy = -28957 - 7;
      }
  }

  @Override
  public final void apply() {
    switch (type) {
      case 1:
        StringArrayAdapter adp = (StringArrayAdapter) target;
        HostContext defaultContext = HostContext.DEFAULT;
        HostContext context = Logger6.current();
        Locale locale = adp.locale;
        // Nothing changes when the adapter has no locale or its tag already equals the tag of the
        // context's current locale.
        if (locale != null) {
          Locale current = LocaleSetter.getLocale(context);
          if (!LocaleSetter.tagsEqual(LocaleSetter.toTag(locale), LocaleSetter.toTag(current))) {
            // A failure to set the JVM default locale is ignored, so the context locale is still
            // applied below.
            try {
              Locale.setDefault(locale);
            } catch (Throwable ignored) {
            }
            // The adapter keeps its locale only while a locale setting is stored for the context;
            // an empty setting clears it to null.
            if (TextUtils.isEmpty(LocaleSetter.getLocaleSetting(context))) {
              adp.locale = null;
            } else {
              adp.locale = locale;
            }
            // The context locale is applied after the adapter field is updated, whichever branch
            // ran.
            LocaleSetter.applyLocale(context, locale);
          }
        }
        break;
    }
  }

  @Override
  public final void reset() {
    switch (type) {
      case 0:
        AppOpenAdManager adm = (AppOpenAdManager) target;
        adm.loadedAt = 0;
        break;
    }
  }
}
