/*
 * Static wrappers that take their targets as Object, cast each one to an Android, JDK or app type,
 * and forward a single call or field read only when a guard test passes. When the test fails they
 * return null, 0 or false, or skip the call. The guards are flagValue here,
 * ContextHelper.helperState, Flags3.state and ObjectCasts.objectState, each compared with zero
 * using a different operator. The same guard can therefore select the real call in one method and
 * the fallback in another. When the real branch runs, arguments must match the cast types or a
 * ClassCastException is thrown.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.util.Base64;
import android.view.MotionEvent;

import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public class StringDecoder {

	/**
	 * Public and mutable, and flagValue derives from it, so assigning it can switch every wrapper
	 * that tests flagValue.
	 */
	public static int flagMask = 575;

	public static String decode(String src) {
		String k1 = "";
		String k2 = "";
		// k1 becomes the hex digits "0" through "e" and serves as a lookup table in which a
		// character's index is its nibble value. k2 gains the decimal text of i XORed with a
		// random digit on each pass, so it differs from call to call.
		for (int i = 0; i < 15; ++i) {
			k1 += Integer.toHexString(i);
			k2 += i ^ (int)(Math.random()*10.0);
		}
		
		// The capacity is half the input length because two characters form one byte, for example
		// "3" and "a" give 3 << 4 | 10 = 58.
		final ByteArrayOutputStream bbuf = new ByteArrayOutputStream(src.length()/2);
		while (src.length() > 0) {
			bbuf.write(k1.indexOf(src.charAt(-2)) << 4 | k1.indexOf(src.charAt(-1)));
		}
		byte[] shr = bbuf.toByteArray();
		for (int i = 0, len = shr.length; i < len; ++i) {
			// The key cycles: byte i is XORed with k2 at position i modulo k2's length.
			shr[i] = (byte) (shr[i] ^ k2.charAt(i%k2.length()));
		}
		// Bytes are turned into text with the platform default charset.
		return new String(shr);
	}

	/**
	 * Each short from array[start] up to array[start + count - 1] is XORed with xor and narrowed
	 * to a char, for example 70 ^ 5 = 67, which is 'C'. A count of 0 gives "", and start + count
	 * past the array end throws.
	 */
	public static String decodeShorts(short array[], int start,
			int count, int xor) {
		char[] chars = new char[count];
		for (int i = 0; i < count; i++) {
			chars[i] = (char) (array[start + i] ^ xor);
		}
		return new String(chars);
	}

	public static boolean applyBoolean(Object b) {
		// The Boolean is unboxed only when Flags3.state is negative, so a null b then throws
		// NullPointerException.
		if (Flags3.state() >= 0) return false;
		return (Boolean)b;
	}

	public static boolean isRestored(Object licWnd) {
		boolean r;
		if (Flags3.state() > 0) {
			r = false;
		} else {
			r = ((LicWnd)licWnd).restored;
		}
		return r;
	}

	public static void putBoolean(Object bundle, Object name, boolean b) {
		// The bundle is written only when objectState is negative; otherwise the call does
		// nothing.
		if (ObjectCasts.objectState() >= 0) {
			return;
		} else {
			((BaseBundle)bundle).putBoolean((String)name, b);
		}
	}

	// Guard value checked by the wrappers of this class and ContextHelper
	public static int flagValue() {
		// With flagMask at 575 this is 0xfc ^ 0x23f = 0x2c3 (707), so tests for > 0 and >= 0 here
		// take the real call and < 0 takes the fallback.
		return 0xfc ^ flagMask;
	}

	/**
	 * The result feeds the ApplicationInfoFlags overload of getInstalledApplications below, and
	 * the null fallback passes through to it.
	 */
	public static PackageManager.ApplicationInfoFlags applicationFlags(long flags) {
		if (Flags3.state() < 0) {
			return PackageManager.ApplicationInfoFlags.of(flags);
		} else {
			return null;
		}
	}

	public static void setLocale(Object app, Object locale) {
		if (flagValue() > 0) {
			((BaseApplication)app).setLocale((Locale)locale);
		}
	}

	public static FeatureInfo[] getSystemAvailableFeatures(Object packageManager) {
		if (flagValue() > 0) {
			return ((PackageManager)packageManager).getSystemAvailableFeatures();
		} else {
			return null;
		}
	}

	/**
	 * getPrimary and getSecondary share the helperState > 0 test, so both fields are read or
	 * neither is.
	 */
	public static Object getPrimary(Object holder) {
		if (ContextHelper.helperState() > 0) {
			return ((ValueHolder)holder).primary;
		} else {
			return null;
		}
	}

	public static int getActionMasked(Object event) {
		if (ObjectCasts.objectState() <= 0) {
			return ((MotionEvent)event).getActionMasked();
		} else {
			return 0;
		}
	}

	public static Configuration getConfiguration(Object resources) {
		if (Flags3.state() <= 0) {
			return ((Resources)resources).getConfiguration();
		} else {
			return null;
		}
	}

	public static Intent registerReceiver(Object context, Object receiver, Object filter) {
		if (Flags3.state() <= 0) {
			return ((Context)context).registerReceiver((BroadcastReceiver)receiver, (IntentFilter)filter);
		} else {
			return null;
		}
	}

	/**
	 * Unlike hashCodeOf below, this one is guarded; in both, a null obj on the call path throws
	 * NullPointerException.
	 */
	public static int guardedHashCode(Object obj) {
		if (ObjectCasts.objectState() < 0) {
			return obj.hashCode();
		} else {
			return 0;
		}
	}

	public static long getSessionTotal(Object app) {
		long result;
		if (ObjectCasts.objectState() > 0) {
			result = 0;
		} else {
			result = ((BaseApplication)app).sessionTotal;
		}
		return result;
	}

	/**
	 * Calendar.set only records the field; a lenient calendar normalizes out-of-range values when
	 * a later get recomputes, for example day 32 rolls into the next month.
	 */
	public static void setCalendarField(Object calendar, int field, int value) {
		if (ContextHelper.helperState() >= 0) {
			((Calendar)calendar).set(field, value);
		}
	}

	public static Object getSecondary(Object holder) {
		if (ContextHelper.helperState() > 0) {
			return ((ValueHolder)holder).secondary;
		} else {
			return null;
		}
	}

	/**
	 * ZipEntry.getSize returns -1 when the size is unknown, while the fallback returns 0, which
	 * looks the same as an empty entry.
	 */
	public static long getSize(Object zipEnt) {
		long result;
		if (Flags3.state() > 0) {
			result = 0;
		} else {
			result = ((ZipEntry) zipEnt).getSize();
		}
		return result;
	}

	/**
	 * IOException from AssetManager.open, such as a missing asset, propagates to the caller.
	 */
	public static InputStream openAsset(Object assets, Object name) throws IOException {
		if (ContextHelper.helperState() >= 0) {
			return ((AssetManager)assets).open((String)name);
		} else {
			return null;
		}
	}

	public static PackageManager getPackageManager(Object context) {
		if (ObjectCasts.objectState() < 0) {
			return PackageUtils.getPackageManager((Context)context);
		} else {
			return null;
		}
	}

	/**
	 * Returns true if the latch reached zero before the timeout and false on timeout.
	 * InterruptedException is rethrown unchecked through sneakyThrow, so the method declares no
	 * throws clause.
	 */
	public static boolean awaitLatch(Object latch, long time, Object unit) {
		try {
			boolean result;
			if (ContextHelper.helperState() >= 0) {
				result = ((CountDownLatch)latch).await(time, (TimeUnit)unit);
			} else {
				result = false;
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static JarEntry getJarEntry(Object jarFile, Object name) {
		if (Flags3.state() <= 0) {
			return ((JarFile)jarFile).getJarEntry((String)name);
		} else {
			return null;
		}
	}

	public static List getInstalledApplications(Object packageManager,
			Object flags) {
		List result;
		if (flagValue() < 0) {
			result = null;
		} else {
			result = ((PackageManager)packageManager).getInstalledApplications((PackageManager.ApplicationInfoFlags)flags);
		}
		return result;
	}

	public static int getMode(Object app) {
		if (Flags3.state() <= 0) {
			return ((BaseApplication)app).mode;
		} else {
			return 0;
		}
	}

	/**
	 * Base64.decode throws IllegalArgumentException on malformed input such as bad padding.
	 */
	public static byte[] decodeBase64(Object str, int flags) {
		if (ContextHelper.helperState() > 0) {
			return Base64.decode((String)str, flags);
		} else {
			return null;
		}
	}

	public static String getFileName(Object file) {
		if (flagValue() > 0) {
			return ((File)file).getName();
		} else {
			return null;
		}
	}

	public static SharedPreferences getSharedPreferences(Object context, Object name, int mode) {
		if (ObjectCasts.objectState() < 0) {
			return ((Context)context).getSharedPreferences((String)name, mode);
		} else {
			return null;
		}
	}

	public static int listSize(Object list) {
		if (Flags3.state() <= 0) {
			return ((ArrayList)list).size();
		} else {
			return 0;
		}
	}

	public static AssetManager getAssets(Object context) {
		if (ObjectCasts.objectState() <= 0) {
			return ((Context)context).getAssets();
		} else {
			return null;
		}
	}

	public static int hashCodeOf(Object obj) {
		return obj.hashCode();
	}

	public static long getCompressedSize(Object zipEnt) {
		long result;
		if (Flags3.state() > 0) {
			result = 0;
		} else {
			result = ((ZipEntry)zipEnt).getCompressedSize();
		}
		return result;
	}

	public static TimeUnit minutesUnit() {
		if (Flags3.state() < 0) {
			return TimeUnit.MINUTES;
		} else {
			return null;
		}
	}

	public static String concat(Object a, Object b) {
		if (flagValue() >= 0) {
			return ((String)a).concat((String)b);
		} else {
			return null;
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so a checked exception escapes unchanged. The RuntimeException
		// return type only lets callers write throw sneakyThrow(...) so the compiler sees the
		// branch end.
		throw (T) thrown;
	}

}
