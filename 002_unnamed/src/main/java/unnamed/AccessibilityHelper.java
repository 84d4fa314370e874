/*
 * Helpers that fill accessibility data from a RenderInfo's layout node and cached render values,
 * plus two setters that zero notification action hints. checkPrivateCompute fills a shared Boolean
 * once per process on API 37 and later. applyTextChangeTypes and applyRenderingInfo read the same
 * RenderState cache keys. applyRenderingInfo derives the text, link and background colors from the
 * text layout first and from cached spans or color sources second. A packed color of 16 is never
 * copied into the builder.
 */
package unnamed;

import android.app.Notification;
import android.app.privatecompute.PccSandboxManager;
import android.os.Build;
import android.os.Trace;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AccessibilityHelper {
    /**
     * Stays null until checkPrivateCompute runs on API 37 or later; after that it holds the
     * result, so later calls skip the lookup.
     */
    public static Boolean privateComputeCache;

    public static void checkPrivateCompute() {
        // Below API 37 nothing is computed and the cache stays null.
        if (Build.VERSION.SDK_INT >= 37) {
            if (null == privateComputeCache) {
                TraceScope.beginTrace("");
                try {
                    int uid = android.os.Process.myUid();
                    boolean appUidIsPccUid = android.os.Process.isPrivateComputeCoreUid(uid);
                    if (appUidIsPccUid) {
                        privateComputeCache = true;
                    } else {
                        // Only asked when the uid is not itself a private compute core uid; a
                        // missing PccSandboxManager service gives false.
                        PccSandboxManager sandboxManager = LocaleCompat.appContext.getSystemService(PccSandboxManager.class);
                        boolean appUidIsPccUid_b =
                                (null != sandboxManager)
                                        && sandboxManager.isPrivateComputeServicesUid(uid);
                        privateComputeCache = appUidIsPccUid_b;
                    }
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                Trace.endSection();
            }
        }
    }

    public static void resetEmphasisHint(Notification.Action.Builder builder) {
        builder.setEmphasisHint(0);
    }

    /**
     * Acts only when no TEXT_KEY value is cached; otherwise it calls Checks.fail.
     */
    public static final void applyTextChangeTypes(RenderInfo renderInfo, AccessibilityEvent event) {
        RenderState state = renderInfo.state;
        Object obj = state.cache.get(RenderKeys.TEXT_KEY);
        if (obj == null) obj = null;

        if (null == obj) {
            Object obj2 = state.cache.get(RenderKeys.CHANGE_TYPE_KEY);
            if (obj2 == null) obj2 = null;

            CursorFlag type = (CursorFlag)obj2;

            // A cached change type adds bit 1 to the event's existing flags, for example 2 becomes
            // 3; with no change type the flags are rewritten unchanged.
            int hasTextChange = type != null ? 1 : 0;
            int eventFlags = event.getTextChangeTypes() | hasTextChange;
            event.setTextChangeTypes(eventFlags);
        } else {
            Checks.fail();
        }
    }

    public static void resetStyleHint(Notification.Action.Builder builder) {
        builder.setStyleHint(0);
    }

    /**
     * Builds ExtraRenderingInfo from three optional colors; each color is set only when one is
     * found, so an empty node still receives a built, empty info object.
     */
    public static final void applyRenderingInfo(RenderInfo renderInfo, AccessibilityNodeInfo accessibilityInfo) {
        LayoutNode layoutNode = renderInfo.layout;
        RenderState state = renderInfo.state;

        // Nodes with no window get no rendering info at all.
        if (null == layoutNode.window) {
            return;
        }

        AccessibilityNodeInfo.ExtraRenderingInfo.Builder renderingInfoBuilder = new AccessibilityNodeInfo.ExtraRenderingInfo.Builder();

        TextLayoutResult textLayoutValue = CacheCleaner2.findTextLayout(state);
        long color;
        Integer textColor;
        // A layout text color of 16 counts as absent, so the builder's text color is left unset.
        if (textLayoutValue != null && (color = textLayoutValue.layoutInput.style.getColor()) != 16L) {
            textColor = CalcLog.toColorInt(color);
        } else {
            textColor = null;
        }
        if (textColor != null) {
            renderingInfoBuilder.setTextColor(textColor.intValue());
        }

        Object obj = state.cache.get(RenderKeys.SPAN_KEY);
        if (obj == null) obj = null;

        List spans = (List) obj;
        Integer shCol;
        if (spans != null) {
            // Only the first cached text content is read; an empty span list behaves like no
            // spans.
            TextContent textContent = (TextContent)CollectionUtils.firstOrNull(spans);
            if (textContent != null) {
                List spanRanges = textContent.getSpans(textContent.content.length());
                ArrayList primFrags = new ArrayList<>(spanRanges.size());
                int index1 = 0;
                int size1 = ((Collection)spanRanges).size();

                PackedColor packedColor;
                // Collects a PackedColor for each span whose quad has a first brush; spans without
                // one add nothing, so the list can be shorter than spanRanges.
                while (index1 < size1) {
                    SpanQuad quad = ((SpanStyle)((SpanRange)spanRanges.get(index1)).span).getQuad();
                    Brush brush;
                    if (null != quad && null != (brush = quad.第一)) {
                        packedColor = new PackedColor(brush.fill.getColorLong());
                    } else {
                        packedColor = null;
                    }
                    if (null != packedColor) {
                        primFrags.add(packedColor);
                    }
                    ++index1;
                }

                // Picks the first collected color that is not 16; for colors [16, A, B] this gives
                // A, and an all-16 or empty list gives null.
                int index = 0;
                int size = primFrags.size();
                Object el;
                while (true) {
                    if (index >= size) {
                        el = null;
                        break;
                    }
                    el = primFrags.get(index);
                    if (((PackedColor)el).packedValue != 16L) {
                        break;
                    }
                    ++index;
                }
                packedColor = (PackedColor) el;

                if (packedColor != null) {
                    shCol = CalcLog.toColorInt(packedColor.packedValue);
                } else {
                    shCol = null;
                }
            } else {
                shCol = null;
            }
        } else {
            shCol = null;
        }

        if (shCol != null) {
            renderingInfoBuilder.setLinkTextColor(shCol.intValue());
        }

        // The layout's span background wins; the cached BACKGROUND_KEY source is read only when
        // there is no layout or its background is 16.
        TextLayoutResult backgroundLayout = CacheCleaner2.findTextLayout(state);
        Integer backgroundColor = null;
        long background;
        if (backgroundLayout != null && (background = backgroundLayout.layoutInput.style.spanStyle.background) != 16L) {
            backgroundColor = CalcLog.toColorInt(background);
        } else {
            Object colorSource = state.cache.get(RenderKeys.BACKGROUND_KEY);
            if (colorSource == null) colorSource = null;

            ColorSource textColorSource = (ColorSource)colorSource;
            PackedColor packedColorObj;
            if (textColorSource != null) {
                long packedColorValue = textColorSource.packedColor();
                packedColorObj = new PackedColor(packedColorValue);
            } else {
                packedColorObj = null;
            }

            if (packedColorObj != null) {
                long packedValue = packedColorObj.packedValue;
                // A cached source color of 16 also leaves the background unset.
                if (packedValue != 16L) {
                    backgroundColor = CalcLog.toColorInt(packedValue);
                }
            }
        }

        if (backgroundColor != null) {
            renderingInfoBuilder.setBackgroundColor(backgroundColor.intValue());
        }

        AccessibilityNodeInfo.ExtraRenderingInfo extraInfo = renderingInfoBuilder.build();
        accessibilityInfo.setExtraRenderingInfo(extraInfo);
    }
}
