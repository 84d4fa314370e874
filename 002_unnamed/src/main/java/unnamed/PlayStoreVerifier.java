/*
 * Checks that the Play Store package on the device is enabled and signed by an expected
 * certificate. isPlayStoreInstalled first reads the application info to reject a disabled package,
 * then fetches the package's signatures and passes them to hasValidSignature. That method hashes
 * each certificate with SHA-256, Base64-encodes the digest and compares it against fixed expected
 * digests. Every failure path returns false and writes a debug message through the shared LOGGER
 * instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PlayStoreVerifier {
    public static final FlagHolder2 LOGGER = new FlagHolder2();

    /**
     * Returns true at the first certificate whose digest matches, so later certificates are
     * neither hashed nor logged; a null or empty array is reported as unsigned and rejected.
     */
    public static boolean hasValidSignature(Signature[] sigs) {
        if (sigs != null && sigs.length != 0) {
            List<String> gotSigs = new ArrayList<>(sigs.length);
            for (Signature sig : sigs) {
                String signatureSha256 = "";
                try {
                    byte[] cert = sig.toByteArray();
                    MessageDigest md = MessageDigest.getInstance("SHA-256");
                    md.update(cert);
                    signatureSha256 = Base64.encodeToString(md.digest(), 11);
                } catch (NoSuchAlgorithmException e) {
                }
                // Every digest computed so far is kept so that the failure message can list all of
                // them.
                gotSigs.add(signatureSha256);
                if ("8P1sW0EPJcslw7UzRsiXL64w-O50Ed-RBICtay1g24M".equals(signatureSha256)) {
                    return true;
                }
                // dev-keys / test-keys builds also accept a second certificate
                if (!(!Build.TAGS.contains("dev-keys") ? !Build.TAGS.contains("test-keys") : false) && "GXWy8XF3vIml3_MfnmSmyuKBpT3B0dWbHRR_4cgq-gA".equals(signatureSha256)) {
                    return true;
                }
            }
            // Joins the collected digests with ", ", so two certificates with digests a and b are
            // logged as "[a, b]".
            StringBuilder gotSigsStr = new StringBuilder();
            Iterator it = gotSigs.iterator();
            if (it.hasNext()) {
                while (true) {
                    gotSigsStr.append((String) it.next());
                    if (!it.hasNext()) {
                        break;
                    }
                    gotSigsStr.append(", ");
                }
            }
            LOGGER.logDebug("Play Store package certs are not valid. Found these sha256 certs: [" + gotSigsStr.toString() + "].");
            return false;
        }
        LOGGER.logDebug("Play Store package is not signed -- possibly self-built package. Could not verify.");
        return false;
    }

    public static boolean isPlayStoreInstalled(Context context) {
        FlagHolder2 flagHolder2;
        String str;
        try {
            if (!context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled) {
                LOGGER.logDebug("Play Store package is disabled.");
                return false;
            } else if (hasValidSignature(context.getPackageManager().getPackageInfo("com.android.vending", 64).signatures)) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found is logged and treated the same as one with invalid
            // certificates.
            flagHolder2 = LOGGER;
            str = "Play Store package is not found.";
            flagHolder2.logDebug(str);
            return false;
        }
    }
}
