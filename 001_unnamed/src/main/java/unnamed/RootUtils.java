/*
 * Detects root access, reads the SELinux mode and runs shell commands by piping them into the su
 * binary. execRoot does the work: it starts suCommand with optional arguments, writes the commands
 * one per line followed by exit, and returns the exit code together with the merged output.
 * runSuCommand adds a context argument when isOldSuperSu is true, and isOldSuperSu depends on
 * isSelinuxEnforcing and on getSuVersionInfo, which itself runs su through execRoot. The results
 * of the root check, the SELinux mode and the su version are computed once and kept in static
 * fields for the rest of the process.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Locale;

public final class RootUtils {
    /**
     * Slot 0 caches the "-V" answer and slot 1 the "-v" answer; null means not yet asked, and ""
     * means asked but no version line was found.
     */
    public static final String[] versionCache = new String[]{null, null};

    /**
     * Null until isRooted runs once, then reused.
     */
    public static Boolean rooted;

    /**
     * The su binary that root commands are piped into; any shell that reads commands from standard
     * input takes its place (e.g. "sh" where there is no su).
     */
    public static String suCommand = "su";

    /**
     * The package manager's trim-caches command; its %s takes the free space wanted, e.g. "1024M".
     */
    public static final String CMD_PM_TRIM_CACHES = "pm trim-caches %s";
    /**
     * Null until isSelinuxEnforcing runs; it becomes true when the enforce file is missing or
     * unreadable.
     */
    public static Boolean selinuxEnforcing;

    // SuperSU 2.x older than 2.6700 while SELinux is enforcing
    public static boolean isOldSuperSu() {
        // When SELinux is not enforcing the answer is false and su is never queried.
        if (isSelinuxEnforcing()) {
            // Uses the cached "-v" answer, so su runs at most once for this across the process.
            String version = getSuVersionInfo(false);
            if (TextUtils.isEmpty(version)) {
                version = null;
            }
            else {
                // Splits on dots and colons; for example "2.82:SUPERSU" becomes ["2", "82",
                // "SUPERSU"].
                String[] ver = version.split("[\\.:]");
                if (ver.length < 2) {
                    version = null;
                }
                else if (TextUtils.isEmpty(ver[0]) || TextUtils.isEmpty(ver[1])) {
                    version = null;
                }
                else {
                    try {
                        final int major = Integer.parseInt(ver[0]);
                        int len = ver[1].length();

                        // Pads the minor part to four digits so that 2.78 and 2.7800 compare
                        // alike; "82" becomes "8200". A part that is already four digits or longer
                        // is left unchanged.
                        if (len < 4) {
                            ver[1] += "0000".substring(0, 4 - len); // e.g. 2.78 to 2.7800
                        }
                        final int minor = Integer.parseInt(ver[1]);
                        boolean hasSu = false;
                        // Only a three-part version can mark SuperSU, so a bare "2.82" gives false
                        // here and is never treated as old.
                        if (ver.length == 3) { // e.g. 2.82:SUPERSU
                            hasSu = "SUPERSU".equals(ver[2].toUpperCase(Locale.US));
                        }
                        // Repacks the parts as major:minor:flag; "2.82:SUPERSU" becomes
                        // "2:8200:true".
                        version = String.valueOf(major);
                        version += ":";
                        version += minor;
                        version += ":";
                        version += hasSu;
                    }
                    catch (NumberFormatException e) {
                        // Non-numeric major or minor parts drop the version, which makes the
                        // result false.
                        version = null;
                    }
                }
            }

            if (version != null) {
                // is old root
                final String[] comp = version.split(":");
                final int suMajorVer = Integer.parseInt(comp[0]); // check versions

                final int suMinorVer = Integer.parseInt(comp[1]);
                final boolean isSu = "true".equals(comp[2]);

                // Only SuperSU with major version 2 can count as old.
                if (isSu && suMajorVer <= 2 && suMajorVer > 1) { // major ver 2
                    // A minor below 6700 makes it old; "2:6500:true" returns true, while
                    // "2:8200:true" falls through to false.
                    if (suMajorVer != 2 || suMinorVer < 6700) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean verifyRootId(StringBuilder sb) {
        // Runs id through su; a "uid=0" anywhere in the output, in any case, is enough, whatever
        // the exit code.
        int ret = runSuCommand("id", sb);

        // get root permission
        if (!sb.toString().toLowerCase(Locale.US).contains("uid=0")) {
            RunLogHelper.logDebug(BaseApplication.AppHolder.getInstance(),
                    StringFormatter.joinParts(ret, "failed to get root permission(id), return code:", ", output:").append(sb.toString()).append("$").toString()
            );

            final String testStr = "-BOC-";

            // Clears the builder so that only the echo output is checked and handed back.
            sb.setLength(0);
            ret = runSuCommand("echo " + testStr, sb);
            // The fallback needs both exit code 0 and the marker text echoed back.
            if (ret != 0 || !sb.toString().contains(testStr)) {
                RunLogHelper.logDebug(BaseApplication.AppHolder.getInstance(),
                        StringFormatter.joinParts(ret, "failed to get root permission(echo), return code:", ", output:").append(sb.toString()).append("$").toString()
                );
                return false;
            }
        }
        return true;
    }

    public static int runSuCommand(String cmd, StringBuilder sb) {
        // Returns execRoot's exit code, which is -1 when the process could not be run or read.
        if (isOldSuperSu()) {
            // run: su -cn u:r:init:s0, commands go through stdin
            String[] args = new String[]{"-cn", isOldSuperSu() ? "u:r:init:s0" : null};
            return execRoot(args, cmd, sb);
        }
        else {
            // Starts su with no arguments and feeds the command through stdin.
            return execRoot(null, cmd, sb);
        }
    }

    /**
     * Returns true at the first path that exists; an exception while checking counts as no binary
     * found.
     */
    public static boolean hasSuBinary() {
        try {
            String[] paths = new String[]{
                    "/su/bin/su", "/system/bin/su", "/system/xbin/su", "/sbin/su", "/data/local/xbin/su", "/data/local/bin/su",
                    "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/system/bin/.ext/su", "/system/usr/we-need-root/su",
                    "/data/local/su",
            };
            for (String filePath : paths) {
                if (new File(filePath).exists()) {
                    return true;
                }
            }
        }
        catch (Exception ignored) {
        }
        return false;
    }

    public static boolean hasToybox() {
        // Holds the class lock, the same lock used by the static synchronized methods here.
        synchronized (RootUtils.class) {
            try {
                String[] paths = new String[]{
                        "/system/bin/toybox",
                };
                for (String filePath : paths) {
                    if (new File(filePath).exists()) {
                        return true;
                    }
                }
            }
            catch (Exception ignored) {
            }
            return false;
        }
    }

    /**
     SELinux Enforcing or Permissive mode
     */

    public static synchronized boolean isSelinuxEnforcing() {
        // Read once; the first byte of the enforce file being '1' means enforcing.
        if (selinuxEnforcing == null) {
            if (new File("/sys/fs/selinux/enforce").exists()) {
                try {
                    InputStream is = new FileInputStream("/sys/fs/selinux/enforce");
                    try {
                        selinuxEnforcing = is.read() == '1';
                    }
                    finally {
                        is.close();
                    }
                }
                catch (Exception ignore) {
                }
            }

            // Assumes enforcing when the file is missing or the read failed.
            if (selinuxEnforcing == null) {
                selinuxEnforcing = true;
            }
        }

        return selinuxEnforcing;
    }

    /**
     * Returns "err" when the command gives null or no lines, "unknown" when the first line has
     * fewer than two whitespace-separated tokens, and otherwise the second token.
     */
    public static synchronized String getBusyboxVersion() {
        ArrayList<String> ret = CommandRunner.runCommand(RootCheckCommand.BUSYBOX_VERSION.commandArgs);
        if (ret != null && ret.size() == 0) {
            ret = null;
        }
        if (ret == null) {
            return "err";
        }

        String[] lines = ret.get(0).split("\\s+");
        if (lines == null || lines.length < 2) {
            return "unknown";
        }
        return lines[1];
    }

    /**
     get root binary version
     */

    public static synchronized String getSuVersionInfo(boolean commandMode) {
        // Mode true uses "-V" with slot 0, and mode false uses "-v" with slot 1.
        final int idx = commandMode ? 0 : 1;

        if (versionCache[idx] == null) {
            final String cmd = commandMode ? "-V" : "-v";
            final StringBuilder sb = new StringBuilder(128);

            // An empty command means only "exit" is written to su. This runs while the class lock
            // is held, so other synchronized calls here wait for it.
            execRoot(new String[]{cmd}, "", sb);
            final String[] suInfo = sb.toString().split("\n");
            String version = null;

            for (String aSuInfo : suInfo) {
                if (!commandMode) {
                    // Version mode takes the first line that contains a dot.
                    if (aSuInfo.contains(".")) {
                        version = aSuInfo;
                        break;
                    }
                }
                else {
                    // Command mode takes the first line that parses as a positive integer.
                    try {
                        final int ver = Integer.parseInt(aSuInfo);
                        if (ver > 0) {
                            version = aSuInfo;
                            break;
                        }
                    }
                    catch (NumberFormatException ignore) {
                    }
                }
            }
            // Caches "" on failure, so a failed lookup is not repeated and callers get "" rather
            // than null.
            versionCache[idx] = version != null ? version : "";
        }

        return versionCache[idx];
    }

    /**
     * Returns the first output line as it is, or "err" when the command gives null or no lines.
     */
    public static synchronized String getToyboxVersion() {
        ArrayList<String> ret = CommandRunner.runCommand(RootCheckCommand.TOYBOX_VERSION.commandArgs);
        if (ret != null && ret.size() == 0) {
            ret = null;
        }
        if (ret == null) {
            return "err";
        }

        return ret.get(0);
    }

    /**
     Running with root permission
     */

    public static int execRoot(String[] args, String cmd, StringBuilder output) {
        // Stays -1 if starting, writing to or reading from the process fails.
        int exitValue = -1;

        Process process = null;
        BufferedWriter os = null;
        BufferedReader is = null;

        try {
            if (args != null && args.length != 0) {
                final String[] tmp = new String[args.length + 1];
                // Arguments follow suCommand; {"-cn", "u:r:init:s0"} starts su -cn u:r:init:s0.
                tmp[0] = suCommand;

                int i = 1;
                for (String s : args) {
                    tmp[i++] = s;
                }
                // Merging stderr into stdout puts error text into the same output builder.
                process = new ProcessBuilder(tmp).redirectErrorStream(true).start();
            }
            else {
                process = new ProcessBuilder(suCommand).redirectErrorStream(true).start();
            }

            StringBuilder sb = new StringBuilder(128);
            // Splits on "&&" and writes each trimmed part on its own line; "a && b" becomes
            // "a\nb\nexit\n". An empty cmd sends only exit.
            if (cmd.length() > 0) {
                for (String cm : cmd.split("&&")) {
                    if (cm == null) {
                        continue;
                    }
                    cm = cm.trim();
                    if (cm.length() > 0) {
                        sb.append(cm).append("\n");
                    }
                }
            }
            sb.append("exit\n");

            os = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
            // A failed write is ignored so that whatever su printed is still read.
            try {
                os.write(sb.toString());
                os.flush();
            }
            catch (IOException ignored) {
            }

            // The builder is cleared first, and lines are joined by "\n" with no trailing newline.
            output.setLength(0);
            is = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line;
            for (int i = 0; (line = is.readLine()) != null; i++) {
                if (i != 0) {
                    output.append("\n");
                }
                output.append(line);
            }
            // Reading output to its end before waitFor keeps a full output pipe from stalling the
            // process.
            is.close();
            is = null;

            process.waitFor();
            exitValue = process.exitValue();
            process.destroy();
        }
        catch (IOException e) {
            // On failure the builder may hold partial output, and -1 is returned.
            RunLogHelper.logError(BaseApplication.AppHolder.getInstance(), "run root cmd", e, false);
        }
        catch (InterruptedException e) {
            RunLogHelper.logError(BaseApplication.AppHolder.getInstance(), "run root cmd", e, false);
        }
        finally {
            if (os != null) {
                try {
                    os.close();
                }
                catch (Exception ignored) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                }
                catch (Exception ignored) {
                }
            }
        }
        return exitValue;
    }

    public static boolean isRooted() {
        // Double-checked under the class lock, so the checks run once even with concurrent
        // callers.
        if (rooted == null) {
            synchronized (RootUtils.class) {
                if (rooted == null) {
                    // Test-keys build tags or any known su file decide the answer without running
                    // commands.
                    if ((Build.TAGS != null && Build.TAGS.contains("test-keys")) || hasSuBinary()) {
                        rooted = true;
                    }
                    else {
                        ArrayList<String> ret = CommandRunner.runCommand(RootCheckCommand.CHECK_SU_BINARY1.commandArgs);
                        // An empty result from the first check counts the same as no result.
                        if (ret != null && ret.size() == 0) {
                            ret = null;
                        }

                        // Rooted when the first check printed something; otherwise the second
                        // check must return non-empty output.
                        if (ret != null || (ret = CommandRunner.runCommand(RootCheckCommand.CHECK_SU_BINARY2.commandArgs)) != null && ret.size() != 0) {
                            rooted = true;
                        }
                        else {
                            rooted = false;
                        }
                    }
                }
            }
        }
        return rooted;
    }
}
