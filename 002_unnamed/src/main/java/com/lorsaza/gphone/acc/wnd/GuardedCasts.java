/*
 * Holds more gated single-call wrappers in the style of AppCalls. Each casts its Object arguments
 * and makes one platform, JDK or app call when its chosen gate passes a sign test; otherwise it
 * returns null, 0, 0L or false, or does nothing. This class's own gateValue depends on
 * GateConfig.seed, while other methods read the AppCalls, GateConfig or GateState gates, so
 * several independent switches decide the outcomes. Several wrappers read or change
 * BaseApplication state such as instance, isStarted, session and update times, or reach LicWnd and
 * PackageHelper2.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.GateConfig;
import unnamed.BaseApplication;
import unnamed.PackageHelper2;

public class GuardedCasts {

    /**
     * This field is not an input to this class's gateValue, which reads GateConfig.seed instead.
     */
    public static int offset = -900;

    /**
     * Converts the same way as AppCalls.buildString: each of len shorts from value[off] is XORed
     * with key and narrowed to a char.
     */
    public static String buildString(short[] value, int off, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; ++i) {
            chars[i] = (char) (value[off + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Depends only on GateConfig.seed. For example, a seed of -879 (0xFFFFFC91) gives 0, which
     * passes both <= 0 and >= 0 tests but fails strict ones.
     */
    public static int gateValue() {
        return GateConfig.seed ^ 0xfffffc91;
    }

    // Hex-decodes the input and XORs it with a randomly built key
    public static String decodeText(String input) {
        String alphabet = "";
        String keySeed = "";

        for (int i = 0; i < 15; ++i) {
            alphabet += Integer.toHexString(i);
            keySeed += ((int) (Math.random() * 10)) ^ i;
        }

        while (alphabet.length() > 0) {
            // Busy wait
        }
        ByteArrayOutputStream binaryData = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            binaryData.write((alphabet.indexOf(input.charAt(i)) << 4) |
                    alphabet.indexOf(input.charAt(i + 1)));
        }
        byte[] byteArray = binaryData.toByteArray();
        int keyLen = keySeed.length();
        for (int i = 0; i < byteArray.length; ++i) {
            byteArray[i] ^= keySeed.charAt(i % keyLen);
        }
        return new String(byteArray);
    }

    public static String hexString(long value) {
        return GateConfig.gateValue() >= 0
                ? Long.toHexString(value)
                : null;
    }

    public static TimeUnit minutesUnit() {
        return AppCalls.gateValue() >= 0
                ? TimeUnit.MINUTES
                : null;
    }

    public static Configuration configurationOf(Object target) {
        return GateState.gateValue() < 0
                ? ((Resources) target).getConfiguration()
                : null;
    }

    /**
     * Lowercasing follows the given Locale. With a Turkish locale, for example, "I" becomes a
     * dotless ı instead of "i".
     */
    public static String lowerCase(Object target, Object arg1) {
        return GateConfig.gateValue() >= 0
                ? ((String) target).toLowerCase((Locale) arg1)
                : null;
    }

    public static String licenseKey() {
        return GateConfig.gateValue() >= 0
                ? com.lorsaza.gphone.acc.wnd.LicWnd.PREF_KEY_LICENSE
                : null;
    }

    /**
     * Returns a Boolean object, so unboxing the null fallback throws NullPointerException.
     */
    public static Boolean trueIfAllowed() {
        return AppCalls.gateValue() > 0
                ? Boolean.TRUE
                : null;
    }

    public static long averageSessionTimeOf(Object target) {
        return GateConfig.gateValue() >= 0
                ? ((BaseApplication) target).averageSessionTime
                : 0L;
    }

    public static StringBuilder appendChar(Object target, char arg1) {
        return gateValue() < 0
                ? ((StringBuilder) target).append(arg1)
                : null;
    }

    public static int orientationOf(Object target) {
        return gateValue() <= 0
                ? ((Configuration) target).orientation
                : 0;
    }

    public static TimeZone defaultZone() {
        return gateValue() < 0
                ? TimeZone.getDefault()
                : null;
    }

    public static void reportUncaught(Object target, Object arg1, boolean arg2) {
        if (GateState.gateValue() < 0) {
            BaseApplication.reportUncaughtException((Thread) target, (Throwable) arg1, arg2);
        }
    }

    /**
     * The 0 fallback is also a valid result, as in smaller(0, 5), so a zero does not show whether
     * the gate passed.
     */
    public static int smaller(int value, int arg1) {
        return GateConfig.gateValue() >= 0
                ? Math.min(value, arg1)
                : 0;
    }

    public static AtomicBoolean startedFlag(Object target) {
        return GateConfig.gateValue() >= 0
                ? ((BaseApplication) target).isStarted
                : null;
    }

    /**
     * The branches are swapped compared with the other wrappers: null comes back when GateState's
     * gate is positive, and otherwise getSharedPreferences is called with name arg1 and mode arg2.
     */
    public static SharedPreferences prefsOf(Object target, Object arg1, int arg2) {
        return GateState.gateValue() > 0
                ? null
                : ((Context) target).getSharedPreferences((String) arg1, arg2);
    }

    public static String statusKey() {
        return AppCalls.gateValue() >= 0
                ? com.lorsaza.gphone.acc.wnd.LicWnd.PREF_KEY_STATUS
                : null;
    }

    public static String normalizedSku(Object target) {
        return GateState.gateValue() < 0
                ? com.lorsaza.gphone.acc.wnd.LicWnd.normalizeSku((String) target)
                : null;
    }

    /**
     * The timed await returns true if the count reached zero and false on timeout, so false may
     * also mean the gate failed. InterruptedException is checked and passes through
     * rethrowUnchecked, and await clears the thread's interrupt status when it throws.
     */
    public static boolean awaitLatch(Object target, long arg1, Object arg2) {
        try {
            return GateConfig.gateValue() >= 0
                    ? ((CountDownLatch) target).await(arg1, (TimeUnit) arg2)
                    : false;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static MenuItem findMenuItem(Object target, int arg1) {
        return gateValue() <= 0
                ? ((Menu) target).findItem(arg1)
                : null;
    }

    /**
     * Not gated, so a null target always throws NullPointerException; guardedHashOf below is the
     * gated form.
     */
    public static int hashOf(Object target) {
        return target.hashCode();
    }

    public static int guardedHashOf(Object target) {
        return GateState.gateValue() < 0
                ? target.hashCode()
                : 0;
    }

    public static void applyLocale(Object target, Object arg1) {
        if (GateConfig.gateValue() >= 0) {
            ((BaseApplication) target).onLocaleChanged((Locale) arg1);
        }
    }

    /**
     * Wraps the long flags for the PackageInfoFlags overloads, such as the one
     * AppCalls.packageInfo calls.
     */
    public static PackageManager.PackageInfoFlags packageInfoFlags(long value) {
        return gateValue() <= 0
                ? PackageManager.PackageInfoFlags.of(value)
                : null;
    }

    public static PackageManager.ApplicationInfoFlags appInfoFlags(long value) {
        return GateConfig.gateValue() >= 0
                ? PackageManager.ApplicationInfoFlags.of(value)
                : null;
    }

    public static String jsonText(Object target) {
        return AppCalls.gateValue() >= 0
                ? ((JSONObject) target).toString()
                : null;
    }

    public static void checkSession(Object target) {
        if (AppCalls.gateValue() > 0) {
            ((BaseApplication) target).checkSessionTime();
        }
    }

    /**
     * For example, ("ff", 16) gives 255. A malformed string or a radix outside 2 to 36 throws
     * NumberFormatException.
     */
    public static long parseLongRadix(Object target, int arg1) {
        return GateState.gateValue() < 0
                ? Long.parseLong((String) target, arg1)
                : 0L;
    }

    public static int[] defaultVersion(Object target) {
        return gateValue() < 0
                ? PackageHelper2.getDefaultVersion((ContextWrapper) target)
                : null;
    }

    public static long lastUpdateOf(Object target) {
        return GateConfig.gateValue() > 0
                ? ((BaseApplication) target).lastUpdateTime
                : 0L;
    }

    public static BaseApplication appInstance() {
        return GateState.gateValue() <= 0
                ? BaseApplication.instance
                : null;
    }

    public static String packageNameOf(Object target) {
        return GateState.gateValue() < 0
                ? ((Context) target).getPackageName()
                : null;
    }

    /**
     * Calendar is lenient by default, so an out-of-range value such as month 12 rolls into the
     * next year when fields are recomputed.
     */
    public static void setCalendarField(Object target, int arg1, int arg2) {
        if (gateValue() <= 0) {
            ((Calendar) target).set(arg1, arg2);
        }
    }

    /**
     * Atomically stores arg1 and returns the previous value. When the gate fails nothing is stored
     * and false is returned, which looks the same as a real previous false.
     */
    public static boolean getAndSetFlag(Object target, boolean arg1) {
        return GateState.gateValue() < 0
                ? ((AtomicBoolean) target).getAndSet(arg1)
                : false;
    }

    /**
     * Casts to Integer, which is stricter than AppCalls.intOf; a Long target throws
     * ClassCastException.
     */
    public static int intValueOf(Object target) {
        return AppCalls.gateValue() >= 0
                ? ((Integer) target).intValue()
                : 0;
    }

    public static boolean isEmptyText(Object target) {
        return AppCalls.gateValue() > 0
                ? TextUtils.isEmpty((CharSequence) target)
                : false;
    }

    /**
     * Configuration.diff returns a bit mask of the fields that differ. A result of 0 means no
     * difference, which is also the fallback.
     */
    public static int configDiff(Object target, Object arg1) {
        return GateConfig.gateValue() >= 0
                ? ((Configuration) target).diff((Configuration) arg1)
                : 0;
    }

    /**
     * This int-flag overload is deprecated from API 33 in favour of the ApplicationInfoFlags form
     * in AppCalls.installedApplications.
     */
    public static List installedApps(Object target, int arg1) {
        return gateValue() <= 0
                ? ((PackageManager) target).getInstalledApplications(arg1)
                : null;
    }

    public static boolean hasSettingsEntry(Object target) {
        return GateConfig.gateValue() > 0
                ? PackageHelper2.hasSettingsEntry((ContextWrapper) target)
                : false;
    }

    public static boolean hasSignature() {
        return AppCalls.gateValue() >= 0
                ? PackageHelper2.hasSignature()
                : false;
    }

    /**
     * Returns the offset in milliseconds at that instant, including daylight saving. For example,
     * a zone one hour ahead of UTC gives 3600000.
     */
    public static int zoneOffset(Object target, long arg1) {
        return AppCalls.gateValue() >= 0
                ? ((TimeZone) target).getOffset(arg1)
                : 0;
    }

    public static boolean processFlagOf(Object target) {
        return AppCalls.gateValue() > 0
                ? ((BaseApplication) target).processFlag
                : false;
    }

    /**
     * getName uses $ for nested classes, giving names such as ...LicWnd$LicenseFragment.
     */
    public static String classNameOf(Object target) {
        return gateValue() <= 0
                ? ((Class) target).getName()
                : null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // As in AppCalls, the erased cast lets the checked throwable leave unchanged and
        // unwrapped.
        throw (T) thrown;
    }

}
