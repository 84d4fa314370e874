/*
 * Holds one view's layout description as four sub-objects plus visibility, tag and transition, and
 * moves it to and from DirectionalLayoutParams. The constructor fills every sub-object with fixed
 * defaults, mostly -1 for ids, Integer.MIN_VALUE for gone margins and NaN for unset floats.
 * readFrom pulls the params fields and a visibility into layoutState, and writeTo pushes
 * layoutState back and then calls resolveDimensions. copy builds a fresh default instance before
 * overwriting it, so its result keeps constructor defaults for any field copy does not touch.
 */
package unnamed;

import java.util.HashMap;

public final class LayoutState3 {
    /**
     * Holds the visibility passed to readFrom; it starts at 0, the int default, because the
     * constructor never sets it.
     */
    public int visibility;
    /**
     * Never set, read or copied within this class, so a copy always has a null tag.
     */
    public String tag;
    public final GeneralLayoutParams generalLayout;
    public final ViewStyleAttributes sizeLayout;
    public final DetailedLayoutState layoutState;
    public final ViewTransformAttributes transformState;
    /**
     * Created empty by the constructor; copy does not carry entries over, so a copy starts with
     * its own empty map.
     */
    public HashMap constraintTags;
    /**
     * Null until assigned; copy shares the same ConstraintSet reference rather than duplicating
     * it, so changes made through one instance are seen by the other.
     */
    public ConstraintSet transition;

    /**
     * Every sub-object is built here and held in a final field, so later code changes their
     * contents but never swaps the objects; copy relies on this by writing into the new instance's
     * sub-objects.
     */
    public LayoutState3() {
        GeneralLayoutParams generalLayoutParams = new GeneralLayoutParams();
        generalLayoutParams.enabled = false;
        generalLayoutParams.mode = 0;
        generalLayoutParams.ratio = 0;
        generalLayoutParams.gravity = 1.0F;
        // NaN is the starting weight, so any check on it has to use Float.isNaN, since NaN
        // compares unequal to everything, itself included.
        generalLayoutParams.weight = Float.NaN;
        this.generalLayout = generalLayoutParams;
        ViewStyleAttributes viewStyleAttributes = new ViewStyleAttributes();
        viewStyleAttributes.applied = false;
        // Id-like fields across these sub-objects start at -1 rather than 0.
        viewStyleAttributes.relativeToId = -1;
        viewStyleAttributes.circleAngleTo = 0;
        viewStyleAttributes.easing = null;
        viewStyleAttributes.pathMotionArc = -1;
        viewStyleAttributes.drawPath = 0;
        viewStyleAttributes.stagger = Float.NaN;
        viewStyleAttributes.polarRelativeTo = Float.NaN;
        viewStyleAttributes.pathRotate = Float.NaN;
        viewStyleAttributes.quantizeSteps = -1;
        viewStyleAttributes.quantizeInterpolatorString = null;
        viewStyleAttributes.quantizeInterpolatorType = -3;
        viewStyleAttributes.quantizeInterpolatorId = -1;
        this.sizeLayout = viewStyleAttributes;
        // applied starts false on sizeLayout, layoutState and transformState, and this class never
        // sets it itself.
        DetailedLayoutState detailedLayoutState = new DetailedLayoutState();
        detailedLayoutState.applied = false;
        detailedLayoutState.isGuideline = false;
        detailedLayoutState.leftAnchorId = -1;
        detailedLayoutState.rightAnchorId = -1;
        detailedLayoutState.aspectRatio = -1.0F;
        // enabled and allowsGoneWidgets are the only DetailedLayoutState booleans that start true.
        detailedLayoutState.enabled = true;
        detailedLayoutState.startAttr = -1;
        detailedLayoutState.endAttr = -1;
        detailedLayoutState.startId = -1;
        detailedLayoutState.endId = -1;
        detailedLayoutState.topId = -1;
        detailedLayoutState.bottomId = -1;
        detailedLayoutState.baselineId = -1;
        detailedLayoutState.topToBottomId = -1;
        detailedLayoutState.centerId = -1;
        detailedLayoutState.centerXId = -1;
        detailedLayoutState.centerYId = -1;
        detailedLayoutState.rtlStartId = -1;
        detailedLayoutState.rtlEndId = -1;
        detailedLayoutState.rtlTopId = -1;
        detailedLayoutState.rtlBottomId = -1;
        // Both biases start at 0.5F while the separate bias field starts at 0.0F; readFrom and
        // writeTo move all three independently.
        detailedLayoutState.horizontalBias = 0.5F;
        detailedLayoutState.verticalBias = 0.5F;
        detailedLayoutState.dimensionRatio = null;
        detailedLayoutState.circularId = -1;
        detailedLayoutState.ratioType = 0;
        detailedLayoutState.bias = 0.0F;
        detailedLayoutState.minWidthId = -1;
        detailedLayoutState.minHeightId = -1;
        detailedLayoutState.ratioDirection = -1;
        detailedLayoutState.leftMargin = 0;
        detailedLayoutState.rightMargin = 0;
        detailedLayoutState.topMargin = 0;
        detailedLayoutState.bottomMargin = 0;
        detailedLayoutState.marginEnd = 0;
        detailedLayoutState.marginStart = 0;
        detailedLayoutState.ratioSide = 0;
        // Gone margins start at Integer.MIN_VALUE, not 0, so an explicitly set margin of 0 can
        // still be told apart from the untouched value.
        detailedLayoutState.goneStartMargin = Integer.MIN_VALUE;
        detailedLayoutState.goneEndMargin = Integer.MIN_VALUE;
        detailedLayoutState.goneTopMargin = Integer.MIN_VALUE;
        detailedLayoutState.goneBottomMargin = Integer.MIN_VALUE;
        detailedLayoutState.rtlGoneEndMargin = Integer.MIN_VALUE;
        detailedLayoutState.rtlGoneStartMargin = Integer.MIN_VALUE;
        detailedLayoutState.goneLeftMargin = Integer.MIN_VALUE;
        // Weights start at -1.0F, unlike generalLayout.weight, which starts at NaN.
        detailedLayoutState.verticalWeight = -1.0F;
        detailedLayoutState.horizontalWeight = -1.0F;
        detailedLayoutState.horizontalChainStyle = 0;
        detailedLayoutState.verticalChainStyle = 0;
        detailedLayoutState.widthDefault = 0;
        detailedLayoutState.heightDefault = 0;
        detailedLayoutState.widthAutoFix = 0;
        detailedLayoutState.heightAutoFix = 0;
        detailedLayoutState.widthMinMax = 0;
        detailedLayoutState.heightMinMax = 0;
        // Percent fields start at 1.0F, while every other size field here starts at 0.
        detailedLayoutState.widthPercent = 1.0F;
        detailedLayoutState.heightPercent = 1.0F;
        detailedLayoutState.barrierDirection = -1;
        detailedLayoutState.barrierMargin = 0;
        detailedLayoutState.helperType = -1;
        detailedLayoutState.widthWrapFlag = false;
        detailedLayoutState.heightWrapFlag = false;
        detailedLayoutState.allowsGoneWidgets = true;
        detailedLayoutState.baselineMargin = 0;
        this.layoutState = detailedLayoutState;
        // Scales start at 1.0F and the rest of the transform at 0.0F, except the pivots, which
        // start at NaN, and pivotTargetId, which starts at -1.
        ViewTransformAttributes viewTransformAttributes = new ViewTransformAttributes();
        viewTransformAttributes.applied = false;
        viewTransformAttributes.rotation = 0.0F;
        viewTransformAttributes.rotationX = 0.0F;
        viewTransformAttributes.rotationY = 0.0F;
        viewTransformAttributes.scaleX = 1.0F;
        viewTransformAttributes.scaleY = 1.0F;
        viewTransformAttributes.pivotX = Float.NaN;
        viewTransformAttributes.pivotY = Float.NaN;
        viewTransformAttributes.pivotTargetId = -1;
        viewTransformAttributes.translationX = 0.0F;
        viewTransformAttributes.translationY = 0.0F;
        viewTransformAttributes.translationZ = 0.0F;
        viewTransformAttributes.applyElevation = false;
        viewTransformAttributes.elevation = 0.0F;
        this.transformState = viewTransformAttributes;
        this.constraintTags = new HashMap<>();
    }

    /**
     * Delegates to copy instead of Object.clone, so no Cloneable check applies and the result
     * follows copy's rules for what is carried over.
     */
    @Override
    public final Object clone() {
        return copy();
    }

    /**
     * Returns a new instance whose sub-objects hold this instance's values; tag and constraintTags
     * in the result stay at constructor defaults.
     */
    public final LayoutState3 copy() {
        LayoutState3 layoutState3 = new LayoutState3();
        // Order among these copies does not matter, since each writes only its own sub-object of
        // the new instance.
        layoutState3.layoutState.copyFrom(this.layoutState);
        layoutState3.sizeLayout.copyFrom(this.sizeLayout);
        // generalLayout is copied field by field: enabled, mode, gravity, weight and ratio, which
        // are all five fields the constructor sets on it.
        layoutState3.generalLayout.enabled = this.generalLayout.enabled;
        GeneralLayoutParams target = layoutState3.generalLayout;
        GeneralLayoutParams source = this.generalLayout;
        target.mode = source.mode;
        target.gravity = source.gravity;
        target.weight = source.weight;
        target.ratio = source.ratio;
        layoutState3.transformState.copyFrom(this.transformState);
        layoutState3.visibility = this.visibility;
        layoutState3.transition = this.transition;
        return layoutState3;
    }

    /**
     * Pushes layoutState onto the given params, leaving out visibility, generalLayout, sizeLayout
     * and transformState. Fields that readFrom reads but this method skips, such as ratioSide,
     * goneStartMargin, goneTopMargin and goneLeftMargin, keep whatever value the params already
     * held.
     */
    public final void writeTo(DirectionalLayoutParams directionalLayoutParams) {
        directionalLayoutParams.startAttr = this.layoutState.startAttr;
        directionalLayoutParams.endAttr = this.layoutState.endAttr;
        directionalLayoutParams.startId = this.layoutState.startId;
        directionalLayoutParams.endId = this.layoutState.endId;
        directionalLayoutParams.topId = this.layoutState.topId;
        directionalLayoutParams.bottomId = this.layoutState.bottomId;
        directionalLayoutParams.baselineId = this.layoutState.baselineId;
        directionalLayoutParams.topToBottomId = this.layoutState.topToBottomId;
        directionalLayoutParams.centerId = this.layoutState.centerId;
        directionalLayoutParams.centerXId = this.layoutState.centerXId;
        directionalLayoutParams.centerYId = this.layoutState.centerYId;
        directionalLayoutParams.rtlStartId = this.layoutState.rtlStartId;
        directionalLayoutParams.rtlEndId = this.layoutState.rtlEndId;
        directionalLayoutParams.rtlTopId = this.layoutState.rtlTopId;
        directionalLayoutParams.rtlBottomId = this.layoutState.rtlBottomId;
        directionalLayoutParams.leftMargin = this.layoutState.leftMargin;
        directionalLayoutParams.rightMargin = this.layoutState.rightMargin;
        directionalLayoutParams.topMargin = this.layoutState.topMargin;
        directionalLayoutParams.bottomMargin = this.layoutState.bottomMargin;
        directionalLayoutParams.rtlGoneStartMargin = this.layoutState.rtlGoneStartMargin;
        directionalLayoutParams.rtlGoneEndMargin = this.layoutState.rtlGoneEndMargin;
        directionalLayoutParams.goneEndMargin = this.layoutState.goneEndMargin;
        directionalLayoutParams.goneBottomMargin = this.layoutState.goneBottomMargin;
        directionalLayoutParams.horizontalBias = this.layoutState.horizontalBias;
        directionalLayoutParams.verticalBias = this.layoutState.verticalBias;
        directionalLayoutParams.circularId = this.layoutState.circularId;
        directionalLayoutParams.ratioType = this.layoutState.ratioType;
        directionalLayoutParams.bias = this.layoutState.bias;
        directionalLayoutParams.dimensionRatio = this.layoutState.dimensionRatio;
        directionalLayoutParams.minWidthId = this.layoutState.minWidthId;
        directionalLayoutParams.minHeightId = this.layoutState.minHeightId;
        directionalLayoutParams.verticalWeight = this.layoutState.verticalWeight;
        directionalLayoutParams.horizontalWeight = this.layoutState.horizontalWeight;
        directionalLayoutParams.verticalChainStyle = this.layoutState.verticalChainStyle;
        directionalLayoutParams.horizontalChainStyle = this.layoutState.horizontalChainStyle;
        directionalLayoutParams.widthWrapFlag = this.layoutState.widthWrapFlag;
        directionalLayoutParams.heightWrapFlag = this.layoutState.heightWrapFlag;
        directionalLayoutParams.widthDefault = this.layoutState.widthDefault;
        directionalLayoutParams.heightDefault = this.layoutState.heightDefault;
        directionalLayoutParams.widthAutoFix = this.layoutState.widthAutoFix;
        directionalLayoutParams.heightAutoFix = this.layoutState.heightAutoFix;
        directionalLayoutParams.widthMinMax = this.layoutState.widthMinMax;
        directionalLayoutParams.heightMinMax = this.layoutState.heightMinMax;
        directionalLayoutParams.widthPercent = this.layoutState.widthPercent;
        directionalLayoutParams.heightPercent = this.layoutState.heightPercent;
        directionalLayoutParams.ratioDirection = this.layoutState.ratioDirection;
        directionalLayoutParams.aspectRatio = this.layoutState.aspectRatio;
        directionalLayoutParams.leftAnchorId = this.layoutState.leftAnchorId;
        directionalLayoutParams.rightAnchorId = this.layoutState.rightAnchorId;
        // width and height are sent even though the constructor never sets them, so a default
        // instance carries 0 for both.
        directionalLayoutParams.width = this.layoutState.width;
        directionalLayoutParams.height = this.layoutState.height;
        // A null constraintTag leaves the params' current tag untouched, so this method can set a
        // tag but never clear one.
        String constraintTag = this.layoutState.constraintTag;
        if (constraintTag != null) {
            directionalLayoutParams.constraintTag = constraintTag;
        }
        directionalLayoutParams.baselineMargin = this.layoutState.baselineMargin;
        // Start and end margins go through the setters rather than fields, after the plain margins
        // have been assigned.
        directionalLayoutParams.setMarginStart(this.layoutState.marginStart);
        directionalLayoutParams.setMarginEnd(this.layoutState.marginEnd);
        // Called last so it sees every value assigned above; moved earlier, it would miss the
        // assignments that follow it.
        directionalLayoutParams.resolveDimensions();
    }

    /**
     * Fills layoutState from the params and stores the visibility argument; the other three
     * sub-objects, tag and transition are not touched, so their values survive a call.
     */
    public final void readFrom(int visibility, DirectionalLayoutParams directionalLayoutParams) {
        this.visibility = visibility;
        this.layoutState.startAttr = directionalLayoutParams.startAttr;
        this.layoutState.endAttr = directionalLayoutParams.endAttr;
        this.layoutState.startId = directionalLayoutParams.startId;
        this.layoutState.endId = directionalLayoutParams.endId;
        this.layoutState.topId = directionalLayoutParams.topId;
        this.layoutState.bottomId = directionalLayoutParams.bottomId;
        this.layoutState.baselineId = directionalLayoutParams.baselineId;
        this.layoutState.topToBottomId = directionalLayoutParams.topToBottomId;
        this.layoutState.centerId = directionalLayoutParams.centerId;
        this.layoutState.centerXId = directionalLayoutParams.centerXId;
        this.layoutState.centerYId = directionalLayoutParams.centerYId;
        this.layoutState.rtlStartId = directionalLayoutParams.rtlStartId;
        this.layoutState.rtlEndId = directionalLayoutParams.rtlEndId;
        this.layoutState.rtlTopId = directionalLayoutParams.rtlTopId;
        this.layoutState.rtlBottomId = directionalLayoutParams.rtlBottomId;
        this.layoutState.horizontalBias = directionalLayoutParams.horizontalBias;
        this.layoutState.verticalBias = directionalLayoutParams.verticalBias;
        this.layoutState.dimensionRatio = directionalLayoutParams.dimensionRatio;
        this.layoutState.circularId = directionalLayoutParams.circularId;
        this.layoutState.ratioType = directionalLayoutParams.ratioType;
        this.layoutState.bias = directionalLayoutParams.bias;
        this.layoutState.minWidthId = directionalLayoutParams.minWidthId;
        this.layoutState.minHeightId = directionalLayoutParams.minHeightId;
        this.layoutState.ratioDirection = directionalLayoutParams.ratioDirection;
        this.layoutState.aspectRatio = directionalLayoutParams.aspectRatio;
        this.layoutState.leftAnchorId = directionalLayoutParams.leftAnchorId;
        this.layoutState.rightAnchorId = directionalLayoutParams.rightAnchorId;
        this.layoutState.width = directionalLayoutParams.width;
        this.layoutState.height = directionalLayoutParams.height;
        this.layoutState.leftMargin = directionalLayoutParams.leftMargin;
        this.layoutState.rightMargin = directionalLayoutParams.rightMargin;
        this.layoutState.topMargin = directionalLayoutParams.topMargin;
        this.layoutState.bottomMargin = directionalLayoutParams.bottomMargin;
        this.layoutState.ratioSide = directionalLayoutParams.ratioSide;
        this.layoutState.verticalWeight = directionalLayoutParams.verticalWeight;
        this.layoutState.horizontalWeight = directionalLayoutParams.horizontalWeight;
        this.layoutState.verticalChainStyle = directionalLayoutParams.verticalChainStyle;
        this.layoutState.horizontalChainStyle = directionalLayoutParams.horizontalChainStyle;
        this.layoutState.widthWrapFlag = directionalLayoutParams.widthWrapFlag;
        this.layoutState.heightWrapFlag = directionalLayoutParams.heightWrapFlag;
        this.layoutState.widthDefault = directionalLayoutParams.widthDefault;
        this.layoutState.heightDefault = directionalLayoutParams.heightDefault;
        this.layoutState.widthAutoFix = directionalLayoutParams.widthAutoFix;
        this.layoutState.heightAutoFix = directionalLayoutParams.heightAutoFix;
        this.layoutState.widthMinMax = directionalLayoutParams.widthMinMax;
        this.layoutState.heightMinMax = directionalLayoutParams.heightMinMax;
        this.layoutState.widthPercent = directionalLayoutParams.widthPercent;
        this.layoutState.heightPercent = directionalLayoutParams.heightPercent;
        // Copied even when null, unlike writeTo, which skips a null tag.
        this.layoutState.constraintTag = directionalLayoutParams.constraintTag;
        this.layoutState.goneEndMargin = directionalLayoutParams.goneEndMargin;
        this.layoutState.goneBottomMargin = directionalLayoutParams.goneBottomMargin;
        this.layoutState.goneStartMargin = directionalLayoutParams.goneStartMargin;
        this.layoutState.goneTopMargin = directionalLayoutParams.goneTopMargin;
        this.layoutState.rtlGoneStartMargin = directionalLayoutParams.rtlGoneStartMargin;
        this.layoutState.rtlGoneEndMargin = directionalLayoutParams.rtlGoneEndMargin;
        this.layoutState.goneLeftMargin = directionalLayoutParams.goneLeftMargin;
        this.layoutState.baselineMargin = directionalLayoutParams.baselineMargin;
        // Start and end margins come from the getters, mirroring the setters used in writeTo.
        this.layoutState.marginEnd = directionalLayoutParams.getMarginEnd();
        this.layoutState.marginStart = directionalLayoutParams.getMarginStart();
    }
}
