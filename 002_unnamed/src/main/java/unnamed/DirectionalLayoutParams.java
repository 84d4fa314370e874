/*
 * Layout parameters for a constraint-style layout. On top of the platform margin params they hold
 * anchor ids, biases, ratio and sizing flags, and a ConstraintWidget. The instance initializer
 * sets every id to -1 and every gone margin to Integer.MIN_VALUE, and the methods treat these
 * values as unset. resolveDimensions reconciles width and height with the wrap flags and, when a
 * ratio or anchor is present, marks the ratio applied and swaps in a ChainMeasureParams widget.
 * resolveLayoutDirection copies the raw ids, margins and bias into the resolved fields, mirroring
 * them for right-to-left. Its anchor mirroring reads the flag that resolveDimensions sets, so
 * resolveDimensions should run first.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class DirectionalLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * The initializer does not set these three resolved ratio fields, so they stay 0 until
     * resolveLayoutDirection fills them from rightAnchorId, leftAnchorId and aspectRatio.
     */
    public int resolvedLeftId;
    public float resolvedLeftPercent;
    public int resolvedLeftAnchor;
    public int leftAnchorId;
    public int rightAnchorId;
    /**
     * -1 means no ratio. Any other value makes resolveDimensions mark the ratio as applied, and
     * right-to-left resolution mirrors it as 1 minus the value.
     */
    public float aspectRatio;
    public boolean allowRelativeSize;
    public int startAttr;
    public int endAttr;
    public int startId;
    public int endId;
    public int topId;
    public int bottomId;
    public int baselineId;
    public int topToBottomId;
    public int centerId;
    public int centerXId;
    public int centerYId;
    public int circularId;
    public int ratioType;
    public float bias;
    public int rtlStartId;
    public int rtlEndId;
    public int rtlTopId;
    public int rtlBottomId;
    /**
     * Integer.MIN_VALUE marks a gone margin as unset. The rtl pair overrides the resolved gone
     * margins only when it holds some other value.
     */
    public int goneStartMargin;
    public int goneEndMargin;
    public int goneTopMargin;
    public int goneBottomMargin;
    public int rtlGoneStartMargin;
    public int rtlGoneEndMargin;
    public int goneLeftMargin;
    public int ratioSide;
    public float horizontalBias;
    public float verticalBias;
    public String dimensionRatio;
    public float horizontalWeight;
    public float verticalWeight;
    public int horizontalChainStyle;
    public int verticalChainStyle;
    public int widthDefault;
    public int heightDefault;
    public int widthMinMax;
    public int heightMinMax;
    public int widthAutoFix;
    public int heightAutoFix;
    public float widthPercent;
    public float heightPercent;
    public int minWidthId;
    public int minHeightId;
    /**
     * Passed to ChainMeasureParams.setRatioDirection. The value 1 also turns on anchor mirroring
     * in right-to-left resolution.
     */
    public int ratioDirection;
    public boolean widthWrapFlag;
    public boolean heightWrapFlag;
    public String constraintTag;
    public int baselineMargin;
    public boolean widthMatchesParent;
    public boolean heightMatchesParent;
    public boolean needsBarrier;
    public boolean dimensionRatioApplied;
    public boolean autoBaseline;
    public int resolvedEndId;
    public int resolvedStartId;
    public int resolvedRightId;
    public int resolvedTopId;
    public int resolvedStartGone;
    public int resolvedEndGone;
    public float resolvedBias;
    /**
     * Starts as a plain ConstraintWidget. resolveDimensions replaces it with a new
     * ChainMeasureParams once a ratio or anchor is set, and the old widget is not reused.
     */
    public ConstraintWidget widget;

    {
        // Shared defaults applied ahead of every constructor body: -1 ids, MIN_VALUE gone margins,
        // 0.5 centred biases, -1 weights and 1.0 percents.
        this.leftAnchorId = -1;
        this.rightAnchorId = -1;
        this.aspectRatio = -1.0f;
        this.allowRelativeSize = true;
        this.startAttr = -1;
        this.endAttr = -1;
        this.startId = -1;
        this.endId = -1;
        this.topId = -1;
        this.bottomId = -1;
        this.baselineId = -1;
        this.topToBottomId = -1;
        this.centerId = -1;
        this.centerXId = -1;
        this.centerYId = -1;
        this.circularId = -1;
        this.ratioType = 0;
        this.bias = 0.0f;
        this.rtlStartId = -1;
        this.rtlEndId = -1;
        this.rtlTopId = -1;
        this.rtlBottomId = -1;
        this.goneStartMargin = Integer.MIN_VALUE;
        this.goneEndMargin = Integer.MIN_VALUE;
        this.goneTopMargin = Integer.MIN_VALUE;
        this.goneBottomMargin = Integer.MIN_VALUE;
        this.rtlGoneStartMargin = Integer.MIN_VALUE;
        this.rtlGoneEndMargin = Integer.MIN_VALUE;
        this.goneLeftMargin = Integer.MIN_VALUE;
        this.ratioSide = 0;
        this.horizontalBias = 0.5f;
        this.verticalBias = 0.5f;
        this.dimensionRatio = null;
        this.horizontalWeight = -1.0f;
        this.verticalWeight = -1.0f;
        this.horizontalChainStyle = 0;
        this.verticalChainStyle = 0;
        this.widthDefault = 0;
        this.heightDefault = 0;
        this.widthMinMax = 0;
        this.heightMinMax = 0;
        this.widthAutoFix = 0;
        this.heightAutoFix = 0;
        this.widthPercent = 1.0f;
        this.heightPercent = 1.0f;
        this.minWidthId = -1;
        this.minHeightId = -1;
        this.ratioDirection = -1;
        this.widthWrapFlag = false;
        this.heightWrapFlag = false;
        this.constraintTag = null;
        this.baselineMargin = 0;
        this.widthMatchesParent = true;
        this.heightMatchesParent = true;
        this.needsBarrier = false;
        this.dimensionRatioApplied = false;
        this.autoBaseline = false;
        this.resolvedEndId = -1;
        this.resolvedStartId = -1;
        this.resolvedRightId = -1;
        this.resolvedTopId = -1;
        this.resolvedStartGone = Integer.MIN_VALUE;
        this.resolvedEndGone = Integer.MIN_VALUE;
        this.resolvedBias = 0.5f;
        this.widget = new ConstraintWidget();
    }

    public DirectionalLayoutParams() {
        // Both sides wrap content, since -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        super(-2, -2);
    }

    // Maps the start/end constraints onto the resolved ones for the current layout direction.
    @Override  // android.view.ViewGroup$MarginLayoutParams
    public final void resolveLayoutDirection(int layoutDirection) {
        // The margins are saved before super runs, because the platform call can recompute
        // leftMargin and rightMargin from the start and end margins. The fallback near the end
        // restores a saved value when the recomputed one is not positive.
        int leftMargin = this.leftMargin;
        int rightMargin = this.rightMargin;
        super.resolveLayoutDirection(layoutDirection);
        // 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = getLayoutDirection() == 1;
        // Clears the resolved ids and seeds the resolved gone margins, bias and ratio fields from
        // their raw values, so no result from an earlier direction survives this call.
        this.resolvedRightId = -1;
        this.resolvedTopId = -1;
        this.resolvedEndId = -1;
        this.resolvedStartId = -1;
        this.resolvedStartGone = this.goneStartMargin;
        this.resolvedEndGone = this.goneTopMargin;
        this.resolvedBias = this.horizontalBias;
        this.resolvedLeftAnchor = this.leftAnchorId;
        this.resolvedLeftId = this.rightAnchorId;
        this.resolvedLeftPercent = this.aspectRatio;
        // Right-to-left: rtlStartId takes precedence over rtlEndId for the same pair of slots,
        // while rtlTopId and rtlBottomId each fill their own slot. The two rtl gone margins go to
        // the opposite resolved gone fields.
        if (isRtl) {
            boolean hasRtlResolution = false;
            int resolvedLeft = this.rtlStartId;
            if (resolvedLeft != -1) {
                this.resolvedRightId = resolvedLeft;
                hasRtlResolution = true;
            } else {
                int rtlEnd = this.rtlEndId;
                if (rtlEnd != -1) {
                    this.resolvedTopId = rtlEnd;
                    hasRtlResolution = true;
                }
            }
            int resolvedRight = this.rtlTopId;
            if (resolvedRight != -1) {
                this.resolvedStartId = resolvedRight;
                hasRtlResolution = true;
            }
            int rtlBottom = this.rtlBottomId;
            if (rtlBottom != -1) {
                this.resolvedEndId = rtlBottom;
                hasRtlResolution = true;
            }
            int resolvedEndMargin = this.rtlGoneStartMargin;
            if (resolvedEndMargin != Integer.MIN_VALUE) {
                this.resolvedEndGone = resolvedEndMargin;
            }
            int resolvedStartMargin = this.rtlGoneEndMargin;
            if (resolvedStartMargin != Integer.MIN_VALUE) {
                this.resolvedStartGone = resolvedStartMargin;
            }
            if (hasRtlResolution) {
                // Any rtl id mirrors the bias; for example, a horizontalBias of 0.3 resolves to
                // 0.7.
                this.resolvedBias = 1.0f - this.horizontalBias;
            }
            // Runs only after resolveDimensions has set dimensionRatioApplied. A percent is
            // mirrored (0.25 becomes 0.75) and clears both anchors. Without a percent, a single
            // anchor id moves to the opposite resolved slot and the percent resets to -1.
            if (this.dimensionRatioApplied && this.ratioDirection == 1 && this.allowRelativeSize) {
                float percent = this.aspectRatio;
                if (percent != -1.0f) {
                    this.resolvedLeftPercent = 1.0f - percent;
                    this.resolvedLeftAnchor = -1;
                    this.resolvedLeftId = -1;
                } else if (this.leftAnchorId != -1) {
                    this.resolvedLeftId = this.leftAnchorId;
                    this.resolvedLeftAnchor = -1;
                    this.resolvedLeftPercent = -1.0f;
                } else if (this.rightAnchorId != -1) {
                    this.resolvedLeftAnchor = this.rightAnchorId;
                    this.resolvedLeftId = -1;
                    this.resolvedLeftPercent = -1.0f;
                }
            }
        } else {
            // Left-to-right: each rtl id goes to its own resolved slot with no precedence between
            // them, the gone margins keep their start and end pairing, and the bias stays as
            // seeded.
            int resolvedRight2 = this.rtlStartId;
            if (resolvedRight2 != -1) {
                this.resolvedStartId = resolvedRight2;
            }
            int rtlEnd = this.rtlEndId;
            if (rtlEnd != -1) {
                this.resolvedEndId = rtlEnd;
            }
            int resolvedRight3 = this.rtlTopId;
            if (resolvedRight3 != -1) {
                this.resolvedRightId = resolvedRight3;
            }
            int rtlBottom = this.rtlBottomId;
            if (rtlBottom != -1) {
                this.resolvedTopId = rtlBottom;
            }
            int resolvedEndMargin2 = this.rtlGoneStartMargin;
            if (resolvedEndMargin2 != Integer.MIN_VALUE) {
                this.resolvedStartGone = resolvedEndMargin2;
            }
            int resolvedStartMargin2 = this.rtlGoneEndMargin;
            if (resolvedStartMargin2 != Integer.MIN_VALUE) {
                this.resolvedEndGone = resolvedStartMargin2;
            }
        }
        // With no rtl ids at all, this falls back to startId/endId and startAttr/endAttr, with the
        // first of each pair taking precedence. For example, if the saved rightMargin was 16 and
        // super reset it to 0, it is put back to 16 when startId or endId is used.
        if (this.rtlTopId == -1 && this.rtlBottomId == -1 && this.rtlEndId == -1 && this.rtlStartId == -1) {
            int resolvedRight4 = this.startId;
            if (resolvedRight4 != -1) {
                this.resolvedRightId = resolvedRight4;
                if (this.rightMargin <= 0 && rightMargin > 0) {
                    this.rightMargin = rightMargin;
                }
            } else {
                int end = this.endId;
                if (end != -1) {
                    this.resolvedTopId = end;
                    if (this.rightMargin <= 0 && rightMargin > 0) {
                        this.rightMargin = rightMargin;
                    }
                }
            }
            int resolvedRight5 = this.startAttr;
            if (resolvedRight5 != -1) {
                this.resolvedEndId = resolvedRight5;
                if (this.leftMargin <= 0 && leftMargin > 0) {
                    this.leftMargin = leftMargin;
                }
            } else {
                int endAttribute = this.endAttr;
                if (endAttribute != -1) {
                    this.resolvedStartId = endAttribute;
                    if (this.leftMargin <= 0 && leftMargin > 0) {
                        this.leftMargin = leftMargin;
                    }
                }
            }
        }
    }

    /**
     * Recomputes the derived sizing flags from width, height and the wrap flags. It resets the
     * flags first, so it can be called again after the raw values change.
     */
    public final void resolveDimensions() {
        this.dimensionRatioApplied = false;
        this.widthMatchesParent = true;
        this.heightMatchesParent = true;
        // At -2 (WRAP_CONTENT) with the wrap flag set, the side is not matched to the parent, and
        // a widthDefault of 0 is promoted to 1.
        if (this.width == -2 && this.widthWrapFlag) {
            this.widthMatchesParent = false;
            if (this.widthDefault == 0) {
                this.widthDefault = 1;
            }
        }
        if (this.height == -2 && this.heightWrapFlag) {
            this.heightMatchesParent = false;
            if (this.heightDefault == 0) {
                this.heightDefault = 1;
            }
        }
        int width = this.width;
        // A width of 0 or -1 (MATCH_PARENT) also clears the match flag. For example, width 0 with
        // widthDefault 1 is rewritten to -2 with widthWrapFlag set, so a later call takes the wrap
        // branch above.
        if (width == 0 || width == -1) {
            this.widthMatchesParent = false;
            if (width == 0 && this.widthDefault == 1) {
                this.width = -2;
                this.widthWrapFlag = true;
            }
        }
        int height = this.height;
        // Same rule for height: a height of 0 with heightDefault 1 is rewritten to wrap content.
        if (height == 0 || height == -1) {
            this.heightMatchesParent = false;
            if (height == 0 && this.heightDefault == 1) {
                this.height = -2;
                this.heightWrapFlag = true;
            }
        }
        // Any ratio or anchor overrides the earlier results, setting both match flags back to true
        // and marking the ratio applied.
        if (this.aspectRatio != -1.0f || this.leftAnchorId != -1 || this.rightAnchorId != -1) {
            this.dimensionRatioApplied = true;
            this.widthMatchesParent = true;
            this.heightMatchesParent = true;

            ConstraintWidget w = this.widget;
            // The widget is swapped only when it is not already a ChainMeasureParams, so repeated
            // calls keep the same instance.
            if (!(w instanceof ChainMeasureParams)) {
                w = new ChainMeasureParams();
                this.widget = w;
            }

            ((ChainMeasureParams) w).setRatioDirection(this.ratioDirection);
        }
    }

    public DirectionalLayoutParams(Context c, AttributeSet attrs) {
        // The base class reads the standard layout attributes, and every field declared here keeps
        // its initializer default.
        super(c, attrs);
    }

    public DirectionalLayoutParams(ViewGroup.LayoutParams source) {
        // Copies only what the base class copies from source; the fields declared here start at
        // their defaults.
        super(source);
    }
}
