/*
 * Marks the widget class name as pin-requested in the _RequestPinAppWidget store and passes the
 * current time with name plus _lrt.
 */
package unnamed;

final public class PinAppWidgetHelper {

	public static void requestPin(Class widgetClass) {

		NamedPrefsStore prefs = CacheRegistry.Holder.INSTANCE.getStore("_RequestPinAppWidget");
		PrefsStore.Editor pe = prefs.new Editor();

		String cn = widgetClass.getName() ;
		pe.putBoolean(cn, true);
		pe.putLong(System.currentTimeMillis(), cn + "_lrt");

		pe.apply(false);

	}
}
