/*
 * Static helpers that mostly cast their Object arguments to a concrete platform or app type and
 * forward one call or field read. Before forwarding, each helper checks a flag from AppCalls,
 * GuardedCasts, StringDecoder or GateConfig, and on a match returns a default (null, 0, 0L or
 * false) or does nothing. The comparison differs per method (< 0, <= 0, > 0 or >= 0), so the flag
 * sign that lets a call through must be read method by method. Apart from the public seed field,
 * the helpers share no state, and none depends on another being called first.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

import unnamed.GateConfig;
import unnamed.BaseApplication;
import unnamed.ByteHolder;
import unnamed.PackageHelper2;

public class DecoderUtils {
	/**
	 * Not read by any method here; mask reads GateConfig.seed instead.
	 */
	public static int seed = -476;

	/**
	 * Each output char is the low 16 bits of enc[offset + i] XOR mask, e.g. enc value 0x61 with
	 * mask 0x20 gives 0x41, 'A'. Throws ArrayIndexOutOfBoundsException when offset + length passes
	 * the end of enc.
	 */
	public static String xorShortsToString(short[] enc, int offset, int length, int mask) {
		char[] res = new char[length];
		for (int i = 0; i < length; i++) {
			res[i] = (char) (enc[offset + i] ^ mask);
		}
		return new String(res);
	}

	/**
	 * A wrong argument type fails with ClassCastException after the flag check passes, and the
	 * same holds for every cast below.
	 */
	public static ApplicationInfo getApplicationInfo(Object o, Object obj, Object obj2) throws PackageManager.NameNotFoundException {
		if (AppCalls.callsFlag() < 0) {
			return null;
		}
		return ((PackageManager) o).getApplicationInfo((String) obj, (PackageManager.ApplicationInfoFlags) obj2);
	}

	public static void saveSession(Object o, boolean z) {
		if (GateConfig.gateFlag() < 0) {
			return;
		}
		((BaseApplication) o).saveSessionState(z);
	}

	public static int mask() {
		// Recomputed on every call, so a change to GateConfig.seed shows in the next result.
		return 0xdf ^ GateConfig.seed;
	}

	public static int hashCodeOf(Object o) {
		// Unlike the other helpers this one has no flag check, and it throws NullPointerException
		// for null.
		return o.hashCode();
	}

	public static Context getBaseContext(Object o) {
		if (GuardedCasts.castsFlag() > 0) {
			return null;
		}
		return ((ContextWrapper) o).getBaseContext();
	}

	public static JarEntry getJarEntry(Object o, Object obj) {
		if (GuardedCasts.castsFlag() > 0) {
			return null;
		}
		return ((JarFile) o).getJarEntry((String) obj);
	}

	public static boolean atomicGet(Object o) {
		if (StringDecoder.decoderFlag() > 0) {
			return false;
		}
		return ((AtomicBoolean) o).get();
    }

	public static SharedPreferences.Editor editPrefs(Object o) {
		if (StringDecoder.decoderFlag() > 0) {
			return null;
		}
		return ((SharedPreferences) o).edit();
	}

    public static String decodeHexString(String s)
    {
    	String t = "";
    	String v = "";
    	int i;
		// t collects the hex digits for 0 through 14, so t.indexOf turns a digit character into
		// its numeric value; v collects random decimal digits.
		for (i = 0; i < 15; i++) {
			t += Integer.toHexString(i);
    		v += (i ^ (int)(Math.random() * 10));
		}
    	
        ByteArrayOutputStream bystream = new ByteArrayOutputStream(s.length() / 2);
        // Each pair of characters becomes one byte, e.g. "3a" gives (3 << 4) | 10 = 0x3a; an
        // odd-length input throws StringIndexOutOfBoundsException at charAt(i + 1).
        for (i = 0; i < s.length(); i+=2) {
			bystream.write((t.indexOf(s.charAt(i)) << 4) | t.indexOf(s.charAt(i+1)));
        }
        byte[] xored = bystream.toByteArray();

		int len = xored.length;
		int vlen = v.length();
		
		// throws for any non-empty input
		while (len > 0) {
			xored[-1] ^= v.charAt(-1 % vlen);
		}
		for (i = 0; i < xored.length; i = "".length() + 1) {
		}
        // The bytes are turned into text with the platform default charset.
        return new String(xored);
    }

	public static long getCompressedSize(Object o) {
		if (GuardedCasts.castsFlag() >= 0) {
			// This 0L default is different from the -1 that ZipEntry itself returns when the size
			// is unknown, so a caller can tell the two apart.
			return 0L;
		}
		return ((ZipEntry) o).getCompressedSize();
	}

	public static Button getRestoreButton(Object o) {
		if (AppCalls.callsFlag() <= 0) {
			return null;
		}
		return ((LicWnd) o).restoreButton;
	}

    public static JSONObject putJson(Object o, Object obj, Object obj2)
    {
		try {
			if (GateConfig.gateFlag() <= 0) {
				return null;
			}
			// JSONObject.put returns the same object so calls can be chained, and its checked
			// JSONException goes out through rethrow.
			return ((JSONObject) o).put((String) obj, obj2);
		} catch (Throwable e) {
			throw rethrow(e);
		}
    }

	public static long getSize(Object o) {
		if (GuardedCasts.castsFlag() >= 0) {
			return 0L;
		}
		return ((ZipEntry) o).getSize();
	}

	public static PackageManager getPackageManagerOf(Object o) {
		if (GateConfig.gateFlag() <= 0) {
			return null;
		}
		// Goes through PackageHelper2 instead of calling Context.getPackageManager directly as
		// getPackageManager below does.
		return PackageHelper2.getPackageManager(((Context) o));
	}

	public static void startActivity(Object o, Object obj) {
		if (GuardedCasts.castsFlag() > 0) {
			return;
		}
		((Context) o).startActivity((Intent) obj);
	}

	public static int getUsageCount(Object o) {
		if (AppCalls.callsFlag() < 0) {
			return 0;
		}
		return ((BaseApplication) o).usageCount;
	}

	public static void showExpiredNotice(Object o) {
		if (AppCalls.callsFlag() <= 0) {
			return;
		}
		((LicWnd) o).showExpiredNotice();
	}

	public static long getCrc(Object o) {
		if (AppCalls.callsFlag() <= 0) {
			return 0L;
		}
		// ZipEntry reports -1 when the CRC is unknown.
		return ((ZipEntry) o).getCrc();
	}

	public static void closeZip(Object o) throws IOException {
		if (AppCalls.callsFlag() < 0) {
			return;
		}
		((ZipFile) o).close();
	}

	public static Object nextElement(Object o) {
		// Pairs with hasNext, but the two use different guards, so hasNext can forward while this
		// returns null, or the reverse; Iterator.next throws NoSuchElementException once the
		// iterator is exhausted.
		if (GuardedCasts.castsFlag() >= 0) {
			return null;
		}
		return ((Iterator) o).next();
	}

	public static PackageManager getPackageManager(Object o) {
		if (StringDecoder.decoderFlag() > 0) {
			return null;
		}
		return ((Context) o).getPackageManager();
	}

	public static boolean objectEquals(Object o, Object obj) {
		// Returns false when the check matches, even for the same object.
		if (AppCalls.callsFlag() <= 0) {
			return false;
		}
		return o.equals(obj);
	}

	public static String getString(Object o, int i) {
		if (StringDecoder.decoderFlag() >= 0) {
			return null;
		}
		// Looks up a string resource by its id.
		return ((Context) o).getString(i);
	}

	public static byte readByteField(Object o) {
		if (AppCalls.callsFlag() < 0) {
			return 0;
		}
		return ((ByteHolder) o).value;
	}

	public static boolean hasNext(Object o) {
		if (StringDecoder.decoderFlag() >= 0) {
			return false;
		}
		return ((Iterator) o).hasNext();
	}

	public static String toUpperCase(Object o, Object obj) {
		if (GateConfig.gateFlag() < 0) {
			return null;
		}
		return ((String) o).toUpperCase((Locale) obj);
	}

	public static void setOnClickListener(Object o, Object obj) {
		if (GateConfig.gateFlag() <= 0) {
			return;
		}
		((View) o).setOnClickListener((View.OnClickListener) obj);
	}

	public static String concat(Object o, Object obj) {
		if (GuardedCasts.castsFlag() >= 0) {
			return null;
		}
		return ((String) o).concat((String) obj);
	}

	public static void putBoolean(Object o, Object obj, boolean z) {
		if (AppCalls.callsFlag() <= 0) {
			return;
		}
		((BaseBundle) o).putBoolean((String) obj, z);
	}

	public static Button getPurchaseButton(Object o) {
		if (AppCalls.callsFlag() <= 0) {
			return null;
		}
		return ((LicWnd) o).purchaseButton;
	}

	public static Intent setPackage(Object o, Object obj) {
		if (AppCalls.callsFlag() < 0) {
			return null;
		}
		return ((Intent) o).setPackage((String) obj);
	}

	public static long getAccumulatedTime(Object o) {
		if (AppCalls.callsFlag() < 0) {
			return 0L;
		}
		return ((BaseApplication) o).accumulatedTime;
	}

	public static ProviderInfo resolveContentProvider(Object o, Object obj, int i) {
		if (GuardedCasts.castsFlag() >= 0) {
			return null;
		}
		// PackageManager returns null when no provider matches, so a null result looks the same as
		// a result blocked by the guard.
		return ((PackageManager) o).resolveContentProvider((String) obj, i);
	}

	public static long getTimeInMillis(Object o) {
		if (GuardedCasts.castsFlag() >= 0) {
			return 0L;
		}
		return ((Calendar) o).getTimeInMillis();
	}

	public static Configuration getLastConfiguration(Object o) {
		if (GateConfig.gateFlag() <= 0) {
			return null;
		}
		return ((BaseApplication) o).lastConfiguration;
	}

	public static PackageInfo getPackageInfoOf(Object o, Object obj, long j) {
		if (GuardedCasts.castsFlag() > 0) {
			return null;
		}
		// The flags are passed as a long to PackageHelper2.
		return PackageHelper2.getPackageInfo(((PackageManager) o), (String) obj, j);
	}

	public static Object[] toArray(Object o, Object obj) {
		if (GateConfig.gateFlag() < 0) {
			return null;
		}
		// When the given array is large enough it is filled and returned, otherwise a new array of
		// its runtime type is made.
		return ((Collection) o).toArray((Object[]) obj);
	}

	public static int getItemId(Object o) {
		if (StringDecoder.decoderFlag() >= 0) {
			return 0;
		}
		return ((MenuItem) o).getItemId();
	}

	public static StringBuilder appendLong(Object o, long j) {
		if (AppCalls.callsFlag() < 0) {
			return null;
		}
		// Returns the same builder for chaining.
		return ((StringBuilder) o).append(j);
	}

	public static MenuItem setEnabled(Object o, boolean z) {
		if (StringDecoder.decoderFlag() > 0) {
			return null;
		}
		return ((MenuItem) o).setEnabled(z);
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Type erasure makes this cast unchecked, so even a checked exception is thrown without a
		// throws clause; the RuntimeException return type only lets callers write throw
		// rethrow(e), and no value is ever returned.
		throw (T) thrown;
	}
}
