/*
 * Static helpers for Android platform features. initialize works out once, on API 37 and later,
 * whether this process runs under a private compute uid, and caches the answer. Two small helpers
 * clear hints on notification action builders. applyExtraRenderingInfo gathers text, link and
 * background colours from a node's style row and attributes into an accessibility
 * ExtraRenderingInfo. updateTextChangeTypes adds a flag to an accessibility event's text change
 * types when the node carries a link.
 */
package unnamed;

import android.app.Notification;
import android.app.privatecompute.PccSandboxManager;
import android.os.Build;
import android.os.Trace;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class PlatformCompat {

    /** Whether this process runs with a private compute uid; null until {@link #initialize()} has run. */
    public static Boolean privateComputeUid;

    public static void initialize() {

        // Only checked from API level 37 on, and only once.
        if (Build.VERSION.SDK_INT < 37 || privateComputeUid != null) {
            return;
        }

        TraceEvent.scoped("CronetPccAuditLogger#initialize");
        try {
            int myUid = android.os.Process.myUid();
            // If we are running inside Private Compute Core process.
            boolean isPrivateCompute = android.os.Process.isPrivateComputeCoreUid(myUid);
            // Falls back to asking PccSandboxManager when the uid is not a Private Compute Core
            // uid. A missing manager counts as false.
            if (!isPrivateCompute) {
                PccSandboxManager pccSandboxManager =
                        AppContextHolder.context.getSystemService(PccSandboxManager.class);
                isPrivateCompute =
                        (pccSandboxManager != null)
                                && pccSandboxManager.isPrivateComputeServicesUid(myUid);
            }
            // The cache is set only on success. If the checks throw, privateComputeUid stays null
            // and the next initialize call tries again.
            privateComputeUid = isPrivateCompute;
        } catch (Throwable e) {
            // Trace.endSection runs on both the normal and the failing path, so every exit closes
            // the trace section. If endSection itself fails, that failure is attached to the
            // original error as suppressed.
            try {
                Trace.endSection();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        Trace.endSection();
    }

    public static void disableEmphasisHint(Notification.Action.Builder builder) {
        builder.setEmphasisHint(0);
    }

    public static final void applyExtraRenderingInfo(TargetHandle handle, AccessibilityNodeInfo nodeInfo) {
        Direction d = handle.direction;
        TargetNode n = handle.node;
        ReadOnlyCollection attrs = n.attributes;
        Handle h = d.handle;
        Integer backgroundColor = null;
        // With no handle, the method returns before building anything, and nodeInfo is left
        // untouched.
        if (h == null) return;

        AccessibilityNodeInfo.ExtraRenderingInfo.Builder builder =
                new AccessibilityNodeInfo.ExtraRenderingInfo.Builder();

        // 16L is the packed value of an unspecified color
        AppRow row = Delay.findRow(n);
        long textColorValue;
        Integer textColor;
        // The text colour comes from the style of the node's row. No row, or an unspecified
        // colour, means setTextColor is never called.
        if (row != null && (textColorValue = row.entry.style.getColor()) != 16L) {
            textColor = CompatUtils2.getColorSpaceIdOf(textColorValue);
        } else {
            textColor = null;
        }
        if (textColor != null) {
            builder.setTextColor(textColor);
        }

        // Only the first element of the spans list is inspected. Each range across its full text
        // length contributes a colour when its corners have a corner.
        List list = (List) attrs.get(Keys.spans);
        Integer linkTextColor = null;
        if (list != null) {
            PackageKey bs = (PackageKey) ListUtils.firstOrNull(list);
            if (bs != null) {
                List annotations = bs.getRanges(bs.text.length());
                ArrayList colors = new ArrayList(annotations.size());
                int size = annotations.size();
                for (int i = 0; i < size; i++) {
                    ShapeCorners cs = ((Shaped) ((TaggedRange) annotations.get(i)).item).getCorners();
                    CornerSizeSpec corner;
                    ColorUtils colorVal;
                    // Ranges without corners or without a corner are skipped, so the list can be
                    // shorter than the number of ranges.
                    if (cs != null && (corner = cs.corner) != null) {
                        long unpacked = corner.size.getValue();
                        colorVal = new ColorUtils(unpacked);
                    } else {
                        colorVal = null;
                    }
                    if (colorVal != null) {
                        colors.add(colorVal);
                    }
                }
                // first color that is specified
                int colorCount = colors.size();
                ColorUtils firstColor = null;
                for (int i = 0; i < colorCount; i++) {
                    ColorUtils candidate = (ColorUtils) colors.get(i);
                    // Picks the first colour that is not unspecified. For example, colours [16, X]
                    // give X, and a list of only 16 gives no link colour.
                    if (candidate.value != 16L) {
                        firstColor = candidate;
                        break;
                    }
                }
                if (firstColor != null) {
                    linkTextColor = CompatUtils2.getColorSpaceIdOf(firstColor.value);
                }
            }
        }
        if (linkTextColor != null) {
            builder.setLinkTextColor(linkTextColor);
        }

        AppRow backgroundRow = Delay.findRow(n);
        long backgroundValue;
        // The row's paint colour takes precedence. The backgroundColor attribute is read only when
        // there is no row or the paint colour is unspecified.
        if (backgroundRow != null && (backgroundValue = backgroundRow.entry.style.paint.color) != 16L) {
            backgroundColor = CompatUtils2.getColorSpaceIdOf(backgroundValue);
        } else {
            // The attribute's colour is likewise ignored when it equals the unspecified value 16.
            Clock2 b = (Clock2) attrs.get(Keys.backgroundColor);
            ColorUtils p;
            if (b != null) {
                long l1 = b.getTimestamp();
                p = new ColorUtils(l1);
            } else {
                p = null;
            }
            if (p != null) {
                long col = p.value;
                if (col != 16L) {
                    backgroundColor = CompatUtils2.getColorSpaceIdOf(col);
                }
            }
        }
        if (backgroundColor != null) {
            builder.setBackgroundColor(backgroundColor);
        }

        nodeInfo.setExtraRenderingInfo(builder.build());
    }

    public static void disableStyleHint(Notification.Action.Builder builder) {
        builder.setStyleHint(0);
    }

    public static final void updateTextChangeTypes(TargetHandle handle, AccessibilityEvent event) {
        TargetNode n = handle.node;
        Object value = n.attributes.get(Keys.inputTypeKey);
        // A node with an input type attribute goes to Errors.fail, and the event is returned
        // unchanged.
        if (value != null) {
            Errors.fail();
            return;
        }
        Object value2 = n.attributes.get(Keys.linkKey);
        // The link flag is ORed in, so existing change types are kept. For example, types 2 with a
        // link present become 3.
        int flagInt = value2 != null ? 1 : 0;
        int type = event.getTextChangeTypes();
        event.setTextChangeTypes(type | flagInt);
    }
}
