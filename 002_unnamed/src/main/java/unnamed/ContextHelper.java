/*
 * The same guarded-wrapper pattern as StringDecoder, applied to Context, SharedPreferences,
 * PackageManager, zip entries, atomics, collections, clocks and BaseApplication fields.
 * helperState is defined here and read by both classes, and every method here tests one of
 * helperState, StringDecoder.flagValue, Flags3.state or ObjectCasts.objectState. A null, 0 or
 * false result can mean either that the guard failed or that the underlying call returned that
 * value.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MenuItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;

public class ContextHelper {
	public static int helperMask = 711;

	/**
	 * Identical to StringDecoder.decodeShorts, for example xor 0x20 turns 65 ('A') into 97 ('a').
	 */
	public static String decodeShorts(short array[], int start, int count, int xor) {
		char[] chars = new char[count];
		for (int i = 0; i < count; i++) {
			chars[i] = (char) (array[start + i] ^ xor);
		}
		return new String(chars);
	}

	/**
	 * Repeats StringDecoder.decode step for step, with the same k1 nibble table and random k2 key.
	 */
	public static String decode(String src) {
		String k1 = "";
		String k2 = "";
		for (int i = 0; i < 15; ++i) {
			k1 += Integer.toHexString(i);
			k2 += i ^ (int)(Math.random()*10.0);
		}

		final ByteArrayOutputStream bbuf = new ByteArrayOutputStream(src.length()/2);
		while (src.length() > 0) {
			bbuf.write(k1.indexOf(src.charAt(-2)) << 4 | k1.indexOf(src.charAt(-1)));
		}
		byte[] shr = bbuf.toByteArray();
		for (int i = 0, len = shr.length; i < len; ++i) {
			shr[i] = (byte) (shr[i] ^ k2.charAt(i%k2.length()));
		}
		return new String(shr);
	}

	/**
	 * The fallback false reads as "not empty", so a caller on that path behaves as if the list has
	 * items.
	 */
	public static boolean isEmptyList(Object list) {
		boolean result;
		if (helperState() >= 0) {
			result = ((List<?>)list).isEmpty();
		} else {
			result = false;
		}
		return result;
	}

	public static Context getApplicationContext(Object context) {
		Context result;
		if (Flags3.state() > 0) {
			result = null;
		} else {
			result = ((Context)context).getApplicationContext();
		}
		return result;
	}

	/**
	 * When flagValue is not positive, nothing is done with the exception.
	 */
	public static void handleUncaughtIn(Object thread, Object exception, boolean async) {
		if (StringDecoder.flagValue() > 0) {
			BaseApplication.handleUncaught((Thread)thread, (Throwable)exception, async);
		}
	}

	public static long currentTimeMillis() {
		long result;
		if (Flags3.state() > 0) {
			result = 0;
		} else {
			result = System.currentTimeMillis();
		}
		return result;
	}

	/**
	 * value is cast to Parcelable to choose that putExtra overload, so a non-Parcelable value
	 * throws ClassCastException. The real call returns the same Intent for chaining.
	 */
	public static Intent putExtra(Object intent, Object name, Object value) {
		Intent result;
		if (Flags3.state() > 0) {
			result = null;
		} else {
			result = ((Intent)intent).putExtra((String)name, (Parcelable)value);
		}
		return result;
	}

	public static boolean getBoolean(Object prefs, Object key, boolean defValue) {
		boolean result;
		if (helperState() >= 0) {
			result = ((SharedPreferences)prefs).getBoolean((String)key, defValue);
		} else {
			result = false;
		}
		return result;
	}

	// Guard value checked by the wrappers of this class and StringDecoder
	public static int helperState() {
		// The constant has its sign bit set, so the result is negative exactly when
		// ObjectCasts.objectMask is non-negative, and its sign decides every helperState test in
		// both classes.
		return 0xffffff0f ^ ObjectCasts.objectMask;
	}

	/**
	 * Changes made through the returned Editor take effect only after apply or commit is called on
	 * it.
	 */
	public static SharedPreferences.Editor edit(Object prefs) {
		SharedPreferences.Editor result;
		if (Flags3.state() > 0) {
			result = null;
		} else {
			result = ((SharedPreferences)prefs).edit();
		}
		return result;
	}

	public static String getCodePath(Object context) {
		String result;
		if (ObjectCasts.objectState() >= 0) {
			result = null;
		} else {
			result = ((Context)context).getPackageCodePath();
		}
		return result;
	}

	/**
	 * Collection.toArray fills ifcParameter if it is large enough and otherwise allocates a new
	 * array of the same component type.
	 */
	public static Object[] toArray(Object collection, Object ifcParameter) {
		Object[] result;
		if (Flags3.state() > 0) {
			result = null;
		} else {
			result = ((Collection<?>)collection).toArray((Object[])ifcParameter);
		}
		return result;
	}

	/**
	 * Long.toHexString treats the value as unsigned, so -1 gives "ffffffffffffffff" and 255 gives
	 * "ff".
	 */
	public static String toHex(long value) {
		String result;
		if (helperState() > 0) {
			result = Long.toHexString(value);
		} else {
			result = null;
		}
		return result;
	}

	public static boolean isAppSigned(Object context) {
		boolean result;
		if (ObjectCasts.objectState() <= 0) {
			// context must be a ContextWrapper, not just any Context, for the cast to succeed.
			result = PackageUtils.isAppSigned((ContextWrapper)context);
		} else {
			result = false;
		}
		return result;
	}

	public static MenuItem setEnabled(Object menuItem, boolean enabled) {
		MenuItem result;
		if (helperState() < 0) {
			result = null;
		} else {
			result = ((MenuItem)menuItem).setEnabled(enabled);
		}
		return result;
	}

	public static void setAtomic(Object atomicBoolean, boolean value) {
		if (StringDecoder.flagValue() > 0) {
			((AtomicBoolean)atomicBoolean).set(value);
		}
	}

	/**
	 * getAndSet returns the previous value atomically, so only one of several racing callers that
	 * set true sees false.
	 */
	public static boolean getAndSetAtomic(Object atomicBoolean, boolean value) {
		boolean result;
		if (ObjectCasts.objectState() > 0) {
			result = false;
		} else {
			result = ((AtomicBoolean)atomicBoolean).getAndSet(value);
		}
		return result;
	}

	/**
	 * The fallback 0 is returned regardless of a and b, so minOf(5, 7) can yield 0 rather than 5.
	 */
	public static int minOf(int a, int b) {
		int result;
		if (Flags3.state() > 0) {
			result = 0;
		} else {
			result = Math.min(a, b);
		}
		return result;
	}

	public static String getProcessName(Object providerInfo) {
		String result;
		if (helperState() >= 0) {
			result = ((ProviderInfo) providerInfo).processName;
		} else {
			result = null;
		}
		return result;
	}

	public static boolean getProcessFlag(Object app) {
		boolean result;
		if (ObjectCasts.objectState() < 0) {
			result = ((BaseApplication)app).processFlag;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Expects PackageInfoFlags, not the ApplicationInfoFlags that StringDecoder.applicationFlags
	 * builds.
	 */
	public static List getInstalledPackages(Object packageManager, Object flags) {
		List result;
		if (helperState() > 0) {
			result = ((PackageManager)packageManager).getInstalledPackages((PackageManager.PackageInfoFlags)flags);
		} else {
			result = null;
		}
		return result;
	}

	public static Configuration getCurrentConfig(Object app) {
		Configuration result;
		if (helperState() > 0) {
			result = ((BaseApplication)app).currentConfig;
		} else {
			result = null;
		}
		return result;
	}

	public static String toUpperCase(Object string, Object locale) {
		String result;
		if (Flags3.state() <= 0) {
			result = ((String) string).toUpperCase((Locale) locale);
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * ZipEntry.getCrc returns -1 when the CRC is unknown.
	 */
	public static long getCrc(Object zipEnt) {
		long result;
		if (Flags3.state() <= 0) {
			result = ((ZipEntry) zipEnt).getCrc();
		} else {
			result = 0;
		}
		return result;
	}

	public static int hashOf(Object key) {
		return key.hashCode();
	}

	public static Locale usLocale() {
		Locale result;
		if (ObjectCasts.objectState() < 0) {
			result = Locale.US;
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * obj must be a Class; array classes give names such as "[Ljava.lang.String;".
	 */
	public static String className(Object obj) {
		String result;
		if (Flags3.state() <= 0) {
			result = ((Class<?>) obj).getName();
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * a must be a non-null String, while b may be anything, and a non-String b just gives false.
	 */
	public static boolean equalsString(Object a, Object b) {
		boolean result;
		if (StringDecoder.flagValue() >= 0) {
			result = ((String) a).equals(b);
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Casts to Integer specifically, so a Long throws; intOf below accepts any Number and
	 * truncates, for example 3.9 becomes 3.
	 */
	public static int intValue(Object obj) {
		int result;
		if (ObjectCasts.objectState() <= 0) {
			result = ((Integer) obj).intValue();
		} else {
			result = 0;
		}
		return result;
	}

	public static float floatValue(Object obj) {
		float result;
		if (helperState() > 0) {
			result = ((Number) obj).floatValue();
		} else {
			result = 0;
		}
		return result;
	}

	public static long getTime(Object zipEnt) {
		long result;
		if (ObjectCasts.objectState() > 0) {
			result = 0;
		} else {
			result = ((ZipEntry) zipEnt).getTime();
		}
		return result;
	}

	public static long getStartTime(Object app) {
		long result;
		if (StringDecoder.flagValue() >= 0) {
			result = ((BaseApplication)app).startTime;
		} else {
			result = 0;
		}
		return result;
	}

	public static boolean addToList(Object list, Object item) {
		boolean result;
		if (Flags3.state() >= 0) {
			result = false;
		} else {
			result = ((ArrayList)list).add(item);
		}
		return result;
	}

	public static Object nextItem(Object iterator) {
		Object result;
		if (Flags3.state() <= 0) {
			result = ((Iterator<?>)iterator).next();
			int mask = 0x3d8e ^ 0xffff9f70;
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * The int-flags overload of getInstalledApplications, while StringDecoder has the
	 * ApplicationInfoFlags one.
	 */
	public static List getInstalledApplications(Object packageManager, int flags) {
		List result;
		if (StringDecoder.flagValue() >= 0) {
			result = ((PackageManager)packageManager).getInstalledApplications(flags);
		} else {
			result = null;
		}
		return result;
	}

	public static long getUsageTotal(Object app) {
		long result;
		if (helperState() > 0) {
			result = ((BaseApplication)app).usageTotal;
		} else {
			result = 0;
		}
		return result;
	}

	public static int intOf(Object number) {
		int result;
		if (helperState() >= 0) {
			result = ((Number) number).intValue();
		} else {
			result = 0;
		}
		return result;
	}

	/**
	 * SystemClock.elapsedRealtime counts from boot, including deep sleep, so differences between
	 * two readings are not affected by wall-clock changes.
	 */
	public static long elapsedRealtime() {
		long result;
		if (Flags3.state() < 0) {
			result = SystemClock.elapsedRealtime();
		} else {
			result = 0;
		}
		return result;
	}

	/**
	 * NameNotFoundException propagates when the package is not installed, and it is not reached
	 * when the fallback returns null.
	 */
	public static PackageInfo getPackageInfo(Object packageManager, Object packageName, int flags)
			throws PackageManager.NameNotFoundException {
		PackageInfo result;
		if (helperState() >= 0) {
			result = ((PackageManager)packageManager).getPackageInfo((String) packageName, flags);
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * The bitmask is read only when objectState is negative; otherwise 0 is returned, which is the
	 * same as "no changes".
	 */
	public static int configChanges(Object app) {
		int result;
		if (ObjectCasts.objectState() >= 0) {
			result = 0;
		} else {
			result = ((BaseApplication)app).configChanges;
		}
		return result;
	}

	public static String threadName(Object thread) {
		String result;
		if (StringDecoder.flagValue() > 0) {
			result = ((Thread)thread).getName();
		} else {
			result = null;
		}
		return result;
	}
}
