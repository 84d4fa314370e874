/*
 * Static helpers over Android platform calls: notification builder setters, foreground service
 * start, receiver registration, scroll factors, text classification, autofill values, bundle
 * merging and file moves. Most simply forward one call. The rest add an API-level check, a null
 * fallback or a retry. The two autofill toggle values are cached in static fields after first use,
 * and the autofill factories return null below API 26.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.autofill.AutofillValue;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public abstract class ViewCompatUtils implements Marker {
    /**
     * Cached toggle boxes, filled lazily by createToggleAutofillValue.
     */
    public static AutofillValueBox trueValue;
    public static AutofillValueBox falseValue;

    public static float horizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    /**
     * Builds a new Bundle from a copy of bundle plus fields taken from bundle2. bundle2 must be
     * non-null, since its getString is called directly.
     */
    public static Bundle mergeAdExtras(Bundle bundle, Bundle bundle2) {
        Bundle bundle3;
        // From API 26 the input is deep-copied and a null input yields an empty Bundle; older
        // versions use the copy constructor.
        if (Build.VERSION.SDK_INT >= 26) {
            bundle3 = bundle != null ? bundle.deepCopy() : null;
            if (bundle3 == null) {
                bundle3 = new Bundle();
            }
        } else {
            bundle3 = new Bundle(bundle);
        }
        // When the copy carries a true _newBundle flag, it is copied once more before being
        // written to.
        if (bundle3.getBoolean("_newBundle")) {
            bundle3 = new Bundle(bundle3);
        }
        bundle3.putInt("gw", 1);
        bundle3.putString("mad_hac", bundle2.getString("mad_hac"));
        // _ad is written only when adJson is non-empty, while mad_hac is always copied and becomes
        // null when absent.
        if (!TextUtils.isEmpty(bundle2.getString("adJson"))) {
            bundle3.putString("_ad", bundle2.getString("adJson"));
        }
        bundle3.putBoolean("_noRefresh", true);
        return bundle3;
    }

    public static void launchClassificationIntent(Context context, TextClassification textClassification) {
        try {
            String text = textClassification.getText();
            // The request code is the text's hash, or 0 when the text is null.
            PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
            // API 34 and above send through ApiHelperForO; older versions call send directly.
            if (Build.VERSION.SDK_INT >= 34) {
                ApiHelperForO.sendPendingIntent(activity);
                return;
            }
            activity.send();
        } catch (Throwable throwable) {
            // Any failure, including checked ones from send, is rethrown as the same throwable
            // without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    public static TextClassifier getTextClassifier(TextView textView) {
        TextClassificationManager textClassificationManager = (TextClassificationManager) textView.getContext().getSystemService(TextClassificationManager.class);
        // Falls back to TextClassifier.NO_OP when the manager service is not available.
        return textClassificationManager != null ? textClassificationManager.getTextClassifier() : TextClassifier.NO_OP;
    }

    // Falls back to a plain replacing move when an atomic move is not possible.
    public static void moveFileAtomically(File file, File file2) throws IOException {
        Path path = file.toPath();
        Path path2 = file2.toPath();
        try {
            Files.move(path, path2, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            return;
        } catch (AtomicMoveNotSupportedException e) {
            try {
                Files.move(path, path2, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e1) {
                ExceptionUtils.addSuppressed(e1, e);
                throw e1;
            }
        } catch (FileAlreadyExistsException e) {
            try {
                Files.move(path, path2, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e1) {
                ExceptionUtils.addSuppressed(e1, e);
                throw e1;
            }
        }
    }

    public static void invalidateParent(Host host) {
        ViewParent parent = host.getParent();
        if (parent != null) {
            // The host is passed as both the child and the invalidated target; nothing happens
            // when it has no parent.
            parent.onDescendantInvalidated(host, host);
        }
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static void setDefaultGroupAlert(Notification.Builder builder) {
        builder.setGroupAlertBehavior(0);
    }

    public static void startForegroundServiceIntent(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static final void applyAutofillValues(AutofillOwner autofillOwner, SparseArray sparseArray) {
        AutofillTree tree = autofillOwner.tree;
        // Does nothing when the tree has no children; otherwise it walks every entry of
        // sparseArray by key.
        if (!tree.children.isEmpty()) {
            for (int i = 0; i < sparseArray.size(); i++) {
                int keyAt = sparseArray.keyAt(i);
                AutofillValue value = AutofillCompat.toAutofillValue(sparseArray.get(keyAt));
                if (value.isText()) {
                    value.getTextValue().toString();
                    // A text value for a key that has a child in the tree calls handleUnsupported
                    // and stops the whole loop; text for other keys is skipped.
                    if (tree.children.get(keyAt) != null) {
                        Errors.handleUnsupported();
                        return;
                    }
                } else if (value.isDate()) {
                    throw new NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for date");
                } else {
                    if (value.isList()) {
                        throw new NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for list");
                    }
                    if (value.isToggle()) {
                        throw new NotImplementedError("An operation is not implemented: b/138604541:  Add onFill() callback for toggle");
                    }
                }
            }
        }
    }

    public static Notification.Builder createNotificationBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }

    public static final AutofillValueBox createTextAutofillValue(CharSequence charSequence) {
        // Returns null below API 26, where AutofillValue does not exist.
        if (Build.VERSION.SDK_INT < 26) {
            return null;
        }
        return new AutofillValueBox(AutofillValue.forText(AdSdkInitializer.normalizeText(charSequence)));
    }

    public static final BannerAdInfo createToggleAutofillValue(boolean z) {
        if (Build.VERSION.SDK_INT < 26) {
            return null;
        }
        // Creates each toggle box on first request and returns that same instance afterwards, one
        // per boolean value.
        if (!z) {
            AutofillValueBox cached = falseValue;
            if (cached == null) {
                AutofillValueBox created = new AutofillValueBox(AutofillValue.forToggle(false));
                falseValue = created;
                return created;
            }
            return cached;
        }
        AutofillValueBox cached = trueValue;
        if (cached == null) {
            AutofillValueBox created = new AutofillValueBox(AutofillValue.forToggle(true));
            trueValue = created;
            return created;
        }
        return cached;
    }

    public static float verticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String str, int i) {
        // With no permission given and bit 4 of i set, registers with a permission from
        // DarkThemeCheck and no flags. Otherwise it passes str and only bit 1 of i as flags.
        return (str == null && (i & 4) != 0) ? context.registerReceiver(broadcastReceiver, intentFilter, DarkThemeCheck.getReceiverPermission(context), null) : context.registerReceiver(broadcastReceiver, intentFilter, str, null, i & 1);
    }

    public static void clearBadgeIconType(Notification.Builder builder) {
        builder.setBadgeIconType(0);
    }

    public static void clearTimeoutAfter(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
