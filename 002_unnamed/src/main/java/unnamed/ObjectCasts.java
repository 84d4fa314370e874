/*
 * Static helpers that each make one platform or library call on an untyped argument, such as a
 * cast, a getter, an append or a preference write. Each call sits behind a sign check on
 * ContextHelper.getFlags, StringDecoder.getLevel, Flags3.getStage or getGuard. When the check
 * passes, the argument is cast to the expected type and the call's result is returned. When it
 * fails, nothing is called and the method returns null, 0, 0L or false, or does nothing if it is
 * void. Callers must pass the expected type, because a wrong type throws ClassCastException on the
 * passing branch, and must allow for the default result.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

public class ObjectCasts {

    public static int sentinel = -666;

    /**
     * Builds a string of length chars where char i is ss[offset + i] XORed with key and narrowed
     * to 16 bits; for example 0x61 with key 0x20 gives 0x41, the letter A. The span from offset to
     * offset + length must lie inside ss or the loop throws ArrayIndexOutOfBoundsException, a
     * negative length fails at the allocation, and length 0 gives an empty string.
     */
    public static String xorShortsToString(short[] ss, int offset, int length, int key) {
        char[] cs = new char[length];
        for (int i = 0; i < length; i++) {
            cs[i] = (char) (ss[offset + i] ^ key);
        }
        return new String(cs);
    }

    public static AtomicBoolean getStartedFlag(Object o) {
        // Returns the application's startedFlag object itself, so a caller can read or change it
        // in place.
        return ContextHelper.getFlags() >= 0 ? ((BaseApplication) o).startedFlag : null;
    }

    public static StringBuilder appendString(Object o, Object s) {
        // This gate is the reverse of most others here: the append runs only when getGuard is
        // strictly negative.
        return getGuard() < 0 ? ((StringBuilder) o).append((String) s) : null;
    }

    public static int floatToBits(float f) {
        // floatToRawIntBits keeps NaN bit patterns unchanged; the fallback 0 is also the bits of
        // +0.0f, so a caller cannot tell the two cases apart.
        return ContextHelper.getFlags() > 0 ? Float.floatToRawIntBits(f) : 0;
    }

    public static int signatureHash(Object o) {
        return ContextHelper.getFlags() > 0 ? ((Signature) o).hashCode() : 0;
    }

    public static String decodeHexXor(String s) {
        String hexDigits = "";
        String keyDigits = "";
        // hexDigits ends up as the lowercase digits 0 through e, so indexOf maps a digit character
        // to its value, and keyDigits gets one random decimal digit XORed with i at each position.
        for (int i = 0; i < 15; ++i) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            keyDigits = new StringBuffer().append(keyDigits).append((int) (Math.random() * 10.0) ^ i).toString();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(s.length() / 2);
        while (s.length() > 0) {
            stream.write(hexDigits.indexOf(s.charAt(-2)) << 4 | hexDigits.indexOf(s.charAt(-1)));
        }

        byte[] bytes = stream.toByteArray();
        int count = bytes.length;
        int keyLength = keyDigits.length();
        int index;
        // The key repeats every keyLength positions, so byte index uses key char index %
        // keyLength.
        for (index = 0; index < count; ++index) {
            bytes[index] = ((byte) (bytes[index] ^ keyDigits.charAt(index % keyLength)));
        }

        return new String(bytes);
    }

    public static PackageManager getPackageManager(Object o) {
        return Flags3.getStage() <= 0 ? ((Context) o).getPackageManager() : null;
    }

    public static void applyFlag(Object o, boolean z) {
        if (ContextHelper.getFlags() >= 0) {
            ((BaseApplication) o).setEnabled(z);
        }
    }

    public static String getExtraKey() {
        return ContextHelper.getFlags() >= 0 ? LicWnd.extraKey : null;
    }

    public static long getLastUsageTime(Object o) {
        return StringDecoder.getLevel() > 0 ? ((BaseApplication) o).lastUsageTime : 0L;
    }

    public static boolean safeEquals(Object o, Object obj) {
        // On the passing branch equals is called on o directly, so o must be non-null; a failing
        // gate yields false whatever the arguments.
        return Flags3.getStage() <= 0 ? o.equals(obj) : false;
    }

    public static StringBuilder appendLong(Object o, long j) {
        return ContextHelper.getFlags() >= 0 ? ((StringBuilder) o).append(j) : null;
    }

    public static String toLowerCaseLocale(Object o, Object obj) {
        return StringDecoder.getLevel() >= 0 ? ((String) o).toLowerCase((Locale) obj) : null;
    }

    public static int sizeOf(Object o) {
        return StringDecoder.getLevel() >= 0 ? ((Collection) o).size() : 0;
    }

    public static List asReadOnlyList(Object o) {
        // Collections.unmodifiableList returns a view, not a copy: later changes to the backing
        // list show through it, while writes through the view throw UnsupportedOperationException.
        return StringDecoder.getLevel() > 0 ? Collections.unmodifiableList((List) o) : null;
    }

    public static int getItemIdOf(Object o) {
        return StringDecoder.getLevel() >= 0 ? ((MenuItem) o).getItemId() : 0;
    }

    public static TimeZone defaultTimeZone() {
        return Flags3.getStage() <= 0 ? TimeZone.getDefault() : null;
    }

    public static String unmaskString(Object o) {
        return Flags3.getStage() <= 0 ? LicWnd.unmask((String) o) : null;
    }

    public static int getGuard() {
        // XORs StringDecoder.guardSeed with a fixed mask; a negative result enables appendString
        // and toStringOf, and a result of zero or less enables triggerUpdate,
        // triggerLicenseUnlocked, closeZip and setUncaughtHandler.
        return StringDecoder.guardSeed ^ 0xFFFFFE97;
    }

    public static int getOrientation(Object o) {
        // Only a strictly negative stage reads the orientation; stage 0 returns 0 here, unlike the
        // wrappers that accept zero.
        return Flags3.getStage() < 0 ? ((Configuration) o).orientation : 0;
    }

    public static void triggerUpdate(Object o) {
        if (getGuard() <= 0) {
            ((BaseApplication) o).refresh();
        }
    }

    public static Resources getResourcesOf(Object o) {
        return ContextHelper.getFlags() >= 0 ? ((Context) o).getResources() : null;
    }

    public static StringBuilder appendChar(Object o, char c) {
        return StringDecoder.getLevel() > 0 ? ((StringBuilder) o).append(c) : null;
    }

    public static ProviderInfo resolveProvider(Object o, Object obj, int i) {
        // resolveContentProvider itself returns null for an unknown authority, so a null result
        // can come from either that or the gate.
        return Flags3.getStage() < 0 ? ((PackageManager) o).resolveContentProvider((String) obj, i) : null;
    }

    public static float minFloat(float f, float f2) {
        return StringDecoder.getLevel() >= 0 ? Math.min(f, f2) : 0.0f;
    }

    public static Intent setPackageName(Object o, Object obj) {
        return Flags3.getStage() <= 0 ? ((Intent) o).setPackage((String) obj) : null;
    }

    public static void triggerLicenseUnlocked(Object obj) {
        if (getGuard() <= 0) {
            ((LicWnd) obj).onLicenseUnlocked();
        }
    }

    public static int getGlEsVersion(Object o) {
        return StringDecoder.getLevel() > 0 ? ((FeatureInfo) o).reqGlEsVersion : 0;
    }

    public static String toStringOf(Object o) {
        return getGuard() < 0 ? ((StringBuilder) o).toString() : null;
    }

    public static int hashOf(Object o) {
        // The only method with no gate: it always calls hashCode, so a null argument throws
        // NullPointerException.
        return o.hashCode();
    }

    public static SharedPreferences.Editor putBooleanOf(Object o, Object obj, boolean z) {
        return ContextHelper.getFlags() >= 0 ? ((SharedPreferences.Editor) o).putBoolean((String) obj, z) : null;
    }

    public static void closeZip(Object o) throws IOException {
        // When the gate fails the file stays open, and closing it remains the caller's job.
        if (getGuard() <= 0) {
            ((ZipFile) o).close();
        }
    }

    public static long getUsageAverage(Object o) {
        return Flags3.getStage() <= 0 ? ((BaseApplication) o).usageAverage : 0;
    }

    public static int diffConfig(Object o, Object obj) {
        // Configuration.diff returns a bit mask of changed fields, so the fallback 0 reads the
        // same as no change.
        return Flags3.getStage() <= 0 ? ((Configuration) o).diff((Configuration) obj) : 0;
    }

    public static void registerLifecycle(Object o, Object obj) {
        if (StringDecoder.getLevel() > 0) {
            ((Application) o).registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) obj);
        }
    }

    public static void verifyAndShow(Object o, Object obj) {
        if (StringDecoder.getLevel() >= 0) {
            LicenseChecker.verifyAndShowAd((Context) o, (List) obj);
        }
    }

    public static boolean hasSignature() {
        return Flags3.getStage() <= 0 ? PackageUtils.hasSignatureBytes() : false;
    }

    public static ApplicationInfo getAppInfo(Object o, Object obj, Object obj2) throws PackageManager.NameNotFoundException {
        // NameNotFoundException from an absent package propagates to the caller; the
        // ApplicationInfoFlags overload needs API level 33 or later.
        return Flags3.getStage() <= 0 ? ((PackageManager) o).getApplicationInfo((String) obj, (PackageManager.ApplicationInfoFlags) obj2) : null;
    }

    public static int menuSize(Object o) {
        return ContextHelper.getFlags() >= 0 ? ((Menu) o).size() : 0;
    }

    public static Iterator iteratorOf(Object o) {
        return ContextHelper.getFlags() >= 0 ? ((List) o).iterator() : null;
    }

    public static boolean isEmptyText(Object o) {
        return Flags3.getStage() < 0 ? TextUtils.isEmpty((CharSequence) o) : false;
    }

    public static long getTimeMillis(Object o) {
        return Flags3.getStage() < 0 ? ((Calendar) o).getTimeInMillis() : 0L;
    }

    public static void setUncaughtHandler(Object obj) {
        if (getGuard() <= 0) {
            // Replaces the process-wide default handler used by every thread that has no handler
            // of its own.
            Thread.setDefaultUncaughtExceptionHandler((Thread.UncaughtExceptionHandler) obj);
        }
    }

    public static Button getActionButton(Object o) {
        return ContextHelper.getFlags() > 0 ? ((LicWnd) o).actionButton : null;
    }

    public static String getFeatureName(Object o) {
        return ContextHelper.getFlags() > 0 ? ((FeatureInfo) o).name : null;
    }
}
