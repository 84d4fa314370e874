/*
 * Wraps single platform and app calls in static methods that take the receiver and arguments as
 * Object, cast them, and make the call only when a gate value passes a sign test. When the test
 * fails they return null, 0, 0L or false, or skip a void call. The gates come from this class's
 * gateValue, GuardedCasts.gateValue and the gateValue methods of GateConfig and GateState. Each
 * method applies its own comparison, so whether a call runs depends on both the gate it reads and
 * its test. Checked exceptions either stay declared or leave through rethrowUnchecked.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.SystemClock;
import android.view.Menu;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;

import org.json.JSONObject;

import unnamed.GateConfig;
import unnamed.BaseApplication;
import unnamed.AppsDbProvider;
import unnamed.DataHolder;
import unnamed.PackageFilter;
import unnamed.PackageHelper2;

public class AppCalls {

    /**
     * This is the only input to this class's gateValue. Because it is public and not final, any
     * write to it changes which branch is taken by the wrappers here and in GuardedCasts that read
     * AppCalls.gateValue.
     */
    public static int offset = -358;

    /**
     * Builds len chars by XORing each short from value[off] onward with key and keeping the low 16
     * bits. For example, {0x40, 0x43} with key 1 gives "AB". A negative len throws
     * NegativeArraySizeException, and off + len past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String buildString(short[] value, int off, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; ++i) {
            chars[i] = (char) (value[off + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * With offset at its initial -358 (0xFFFFFE9A), the XOR with 0xFFFFFDA3 gives 0x339, which is
     * 825. Tests of the form > 0 or >= 0 on this gate then make the real call, and < 0 or <= 0
     * tests return the fallback.
     */
    public static int gateValue() {
        return offset ^ 0xfffffda3;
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

    public static boolean bundleFlag(Object target, Object arg1, boolean arg2) {
        return GateState.gateValue() < 0
                ? ((BaseBundle) target).getBoolean((String) arg1, arg2)
                : false;
    }

    public static AssetManager assetsOf(Object target) {
        return AppCalls.gateValue() > 0
                ? ((Context) target).getAssets()
                : null;
    }

    public static String builderText(Object target) {
        return GateConfig.gateValue() > 0
                ? ((StringBuilder) target).toString()
                : null;
    }

    /**
     * JSONObject.put declares the checked JSONException, so the catch routes any throwable through
     * rethrowUnchecked and no throws clause is needed. On success the same JSONObject comes back.
     */
    public static JSONObject putInt(Object target, Object arg1, int arg2) {
        try {
            return GateState.gateValue() <= 0
                    ? ((JSONObject) target).put((String) arg1, arg2)
                    : null;
        } catch (Throwable t) {
            // rethrowUnchecked never returns; the throw keyword lets the compiler accept that this
            // path ends here.
            throw rethrowUnchecked(t);
        }
    }

    public static int menuSize(Object target) {
        return GuardedCasts.gateValue() < 0
                ? ((Menu) target).size()
                : 0;
    }

    /**
     * Uses the ApplicationInfoFlags overload, available from API 33. arg1 must be a
     * PackageManager.ApplicationInfoFlags, such as one from GuardedCasts.appInfoFlags, or the cast
     * throws ClassCastException.
     */
    public static List installedApplications(Object target, Object arg1) {
        return GuardedCasts.gateValue() < 0
                ? ((PackageManager) target).getInstalledApplications((PackageManager.ApplicationInfoFlags) arg1)
                : null;
    }

    /**
     * Not gated, so a null target always throws NullPointerException.
     */
    public static int hashCodeOf(Object target) {
        return target.hashCode();
    }

    public static String processName() {
        return AppCalls.gateValue() > 0
                ? Application.getProcessName()
                : null;
    }

    /**
     * An unknown package name raises NameNotFoundException, which reaches the caller through the
     * throws clause. With offset at -358 the gate is 825, so the lookup runs.
     */
    public static ApplicationInfo applicationInfo(Object target, Object arg1, int arg2) throws PackageManager.NameNotFoundException {
        return gateValue() >= 0
                ? ((PackageManager) target).getApplicationInfo((String) arg1, arg2)
                : null;
    }

    public static int sizeOf(Object target) {
        return gateValue() > 0
                ? ((List) target).size()
                : 0;
    }

    public static void refreshSigned(Object target, Object arg1) {
        if (GateState.gateValue() <= 0) {
            AppsDbProvider.refreshIfSigned((Context) target, (List) arg1);
        }
    }

    /**
     * The 0L fallback equals the epoch start, so a skipped read cannot be told from a real one by
     * its value alone.
     */
    public static long currentTime() {
        return GateState.gateValue() <= 0
                ? System.currentTimeMillis()
                : 0L;
    }

    public static SharedPreferences.Editor putFlag(Object target, Object arg1, boolean arg2) {
        return GateConfig.gateValue() >= 0
                ? ((SharedPreferences.Editor) target).putBoolean((String) arg1, arg2)
                : null;
    }

    /**
     * Takes its flags as PackageManager.PackageInfoFlags, as built by
     * GuardedCasts.packageInfoFlags; packageInfoOf takes int flags instead.
     */
    public static PackageInfo packageInfo(Object target, Object arg1, Object arg2) throws PackageManager.NameNotFoundException {
        return GateConfig.gateValue() > 0
                ? ((PackageManager) target).getPackageInfo((String) arg1, (PackageManager.PackageInfoFlags) arg2)
                : null;
    }

    public static Resources resourcesOf(Object target) {
        return GuardedCasts.gateValue() <= 0
                ? ((Context) target).getResources()
                : null;
    }

    public static boolean isEmptyList(Object target) {
        return GateConfig.gateValue() >= 0
                ? ((List) target).isEmpty()
                : false;
    }

    public static long largeFileLimit() {
        return GateConfig.gateValue() > 0
                ? PackageHelper2.LARGE_FILE_LIMIT
                : 0L;
    }

    /**
     * Accepts any Number and truncates it with intValue. For example, a Long of 5000000000 becomes
     * 705032704.
     */
    public static int intOf(Object target) {
        return gateValue() >= 0
                ? ((Number) target).intValue()
                : 0;
    }

    public static void registerLifecycle(Object target, Object arg1) {
        if (GateConfig.gateValue() > 0) {
            ((Application) target).registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) arg1);
        }
    }

    public static long entryTime(Object target) {
        return AppCalls.gateValue() > 0
                ? ((ZipEntry) target).getTime()
                : 0L;
    }

    public static DataHolder dataHelper() {
        return GuardedCasts.gateValue() <= 0
                ? BaseApplication.helper
                : null;
    }

    public static long elapsedRealtime() {
        return gateValue() >= 0
                ? SystemClock.elapsedRealtime()
                : 0L;
    }

    /**
     * Follows substring bounds: arg1 is inclusive and arg2 exclusive.
     * StringIndexOutOfBoundsException is thrown when they are reversed or exceed the length.
     */
    public static String substringOf(Object target, int arg1, int arg2) {
        return GuardedCasts.gateValue() <= 0
                ? ((String) target).substring(arg1, arg2)
                : null;
    }

    /**
     * Returns the Signature's 32-bit hashCode, not a cryptographic digest, and 0 could also be a
     * genuine hash.
     */
    public static int signatureHash(Object target) {
        return GateConfig.gateValue() > 0
                ? ((Signature) target).hashCode()
                : 0;
    }

    public static String packageCodePath(Object target) {
        return GateConfig.gateValue() > 0
                ? ((Context) target).getPackageCodePath()
                : null;
    }

    /**
     * Reads a BaseApplication field directly, so any other target type throws ClassCastException.
     */
    public static PackageFilter listenersOf(Object target) {
        return GuardedCasts.gateValue() <= 0
                ? ((BaseApplication) target).listeners
                : null;
    }

    public static int configDiffOf(Object target) {
        return GateState.gateValue() <= 0
                ? ((BaseApplication) target).configDiff
                : 0;
    }

    public static PackageInfo packageInfoOf(Object target, Object arg1, int arg2) throws PackageManager.NameNotFoundException {
        return GuardedCasts.gateValue() <= 0
                ? ((PackageManager) target).getPackageInfo((String) arg1, arg2)
                : null;
    }

    public static boolean prefFlag(Object target, Object arg1, boolean arg2) {
        return GuardedCasts.gateValue() <= 0
                ? ((SharedPreferences) target).getBoolean((String) arg1, arg2)
                : false;
    }

    /**
     * arg1 is cast to String, so other CharSequence types throw ClassCastException. On success the
     * returned builder is target itself.
     */
    public static StringBuilder appendText(Object target, Object arg1) {
        return GateState.gateValue() < 0
                ? ((StringBuilder) target).append((String) arg1)
                : null;
    }

    public static boolean equalsText(Object target, Object arg1) {
        return gateValue() >= 0
                ? ((String) target).equals(arg1)
                : false;
    }

    /**
     * Returns null both at end of stream and when GateState's gate is non-negative, so a read loop
     * on this stops in either case.
     */
    public static String readLineOf(Object target) throws IOException {
        return GateState.gateValue() < 0
                ? ((BufferedReader) target).readLine()
                : null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased at runtime,
        // so the original checked throwable is thrown unchanged and unwrapped.
        throw (T) thrown;
    }

}
