/*
 * Acts as one of three text-state callbacks, chosen by kind at construction. Kind 0 takes a List
 * and appends an AppRow snapshot of the host's current paragraph layout, if one has been measured.
 * Kind 1 takes a PackageKey and makes its name the host's substitution text. It creates the
 * substitution and its paragraph cache on first use, or resets the existing cache when the text
 * changes. Any other kind takes a Boolean and sets the substitution's enabled flag, and kinds
 * other than 0 finish by calling invalidateLayout, refresh and track on the host, in that order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class StateUpdateHandler implements Function1 {

    /**
     * Fixed at construction: 0 snapshots the layout, 1 sets the substitution text, and any other
     * value toggles the substitution.
     */
    public final byte kind;
    public final TextStringNode host;

    public StateUpdateHandler(TextStringNode host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object data) {
        switch (this.kind) {
            case 0: {
                List list = (List) data;
                // A snapshot is built only when the cache has a layout direction, a density, a
                // paragraph and a multi-paragraph; otherwise nothing is added and false is
                // returned.
                TextParagraphCache block = this.host.obtainParagraphCache();

                StyleSpec spanStyle = StyleSpec.create(
                        this.host.styleHolder,
                        CompatUtils2.packColorComponents(0f, 0f, 0f, 0f,
                                ColorSpaceConstants.SRGB),
                        0L, null, 0L, 0,
                        0L, 0x00FF_FFFE
                );

                AppStorage layoutDirection = block.layoutDirection;
                AppRow entry = null;
                if (layoutDirection != null) {
                    ScreenDensity density = block.density;
                    if (density != null) {
                        PackageKey paragraphInfo = new PackageKey(block.text);

                        if (block.paragraph != null && block.multiParagraph != null) {
                            // Clear bits 2 to 32 of the stored constraints
                            long clipped = block.lastConstraints & ~0x1_FFFF_FFFCL;
                            int maxLines = block.maxLines;
                            boolean softWrap = block.softWrap;
                            int overflow = block.overflowType;
                            FontFamilyHolder fontFamilyResolver = block.fontFamilyResolver;
                            FontFamilyResolver fontFamily = block.fontFamily;
                            DefaultConfig config = DefaultConfig.DEFAULT;

                            // The clipped value keeps bits 0, 1 and 33 and above of
                            // lastConstraints, so 0x2_0000_0007 becomes 0x2_0000_0003; the same
                            // value goes into both the request and the result.
                            LayoutRequest layoutState = new LayoutRequest(
                                    paragraphInfo, spanStyle, config,
                                    maxLines, softWrap, overflow,
                                    density, layoutDirection,
                                    fontFamilyResolver, fontFamily, clipped
                            );
                            AdapterContext intrinsics = new AdapterContext(
                                    paragraphInfo, spanStyle, config, density,
                                    fontFamilyResolver, softWrap, fontFamily
                            );
                            ParagraphStack layoutResult = new ParagraphStack(
                                    intrinsics, clipped, block.maxLines, block.overflowType
                            );
                            // The entry pairs the request with its result and carries the cache's
                            // paragraph offset unchanged.
                            entry = new AppRow(
                                    layoutState, layoutResult, block.paragraphOffset
                            );
                        }
                    }
                }

                if (entry == null) {
                    return false;
                }
                list.add(entry);
                return true;
            }
            case 1: {
                PackageKey newText = (PackageKey) data;
                String newPkg = newText.name;
                AppState2 substitution = host.substitution;
                if (substitution != null) {
                    // When the new text equals the current substitution text the cache is left
                    // alone, but the host is still invalidated, refreshed and tracked below.
                    if (!Intrinsics.areEqual(newPkg, substitution.text)) {
                        substitution.text = newPkg;

                        TextParagraphCache paraCache = substitution.paragraphCache;
                        if (paraCache != null) {
                            StyleSpec textStyle = host.styleHolder;
                            FontFamilyHolder fontFamilyResolver = host.fontResolver;
                            FontFamilyResolver fontFamily = host.density;
                            int maxLines = host.maxLines;
                            boolean softWrap = host.softWrap;
                            int overflow = host.overflow;
                            int minLines = host.minLines;
                            // The cache takes the host's current style, font and line settings and
                            // drops every measured result, so the next layout starts from scratch.
                            paraCache.text = newPkg;
                            paraCache.style = textStyle;
                            paraCache.fontFamilyResolver = fontFamilyResolver;
                            paraCache.fontFamily = fontFamily;
                            paraCache.overflowType = maxLines;
                            paraCache.softWrap = softWrap;
                            paraCache.maxLines = overflow;
                            paraCache.minLines = minLines;
                            // Each reset shifts the history two bits left and sets bit 1, so 0b01
                            // becomes 0b0110.
                            paraCache.changeHistory = paraCache.changeHistory << 2 | 2L;
                            paraCache.paragraph = null;
                            paraCache.multiParagraph = null;
                            paraCache.layoutDirection = null;
                            // -1 marks the cached width and height as unknown.
                            paraCache.cachedInputWidth = -1;
                            paraCache.cachedHeight = -1;
                            paraCache.overflowed = false;
                            paraCache.lastConstraints = ConstraintUtils.pack(0, 0, 0, 0);
                            paraCache.paragraphOffset = 0L;
                            paraCache.measured = false;
                        }
                    }
                } else {
                    // On first use the substitution keeps the host's original text beside the new
                    // text.
                    AppState2 sub = new AppState2(host.text, newPkg);

                    StyleSpec textStyle = host.styleHolder;
                    FontFamilyHolder fontFamilyResolver = host.fontResolver;
                    FontFamilyResolver fontFamily = host.density;
                    int maxLines = host.maxLines;
                    boolean softWrap = host.softWrap;
                    int overflow = host.overflow;
                    int minLines = host.minLines;

                    TextParagraphCache layoutCache = new TextParagraphCache(
                            newPkg, textStyle, fontFamilyResolver, fontFamily,
                            maxLines, softWrap, overflow, minLines
                    );

                    // The new cache starts with the density already held by the host's own
                    // paragraph cache.
                    TextParagraphCache old = host.obtainParagraphCache();
                    layoutCache.setDensity(old.density);

                    sub.paragraphCache = layoutCache;
                    host.substitution = sub;
                }

                // These three host notifications run after the mutation, whether or not the text
                // changed.
                GlanceWidgetUtils.invalidateLayout(host);
                ColorUtils3.refresh(host);
                ChangeTracker.track(host);
                return Boolean.TRUE;
            }
            default: {
                // data must be a Boolean; without a substitution nothing changes, no notifications
                // are sent and false is returned.
                boolean value = (Boolean) data;

                AppState2 substitution = host.substitution;
                if (substitution != null) {
                    substitution.enabled = value;
                    GlanceWidgetUtils.invalidateLayout(host);
                    ColorUtils3.refresh(host);
                    ChangeTracker.track(host);
                    return true;
                }
                return false;
            }
        }
    }
}
