/*
 * Handles one step of a fold over a Glance modifier chain. Each element is routed by its type into
 * a Flow2 slot shared with the caller, collecting the action, size, padding, visibility, corner,
 * clip, enabled and semantics settings. Background images are the exception: they are written
 * straight onto the RemoteViews. For most types a later element overwrites the slot, so the last
 * one in the chain wins, while padding is merged with what the slot already holds. Every call
 * returns Unit, so all state passes through the slots.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.glance.BackgroundModifier;
import androidx.glance.GlanceModifier;
import androidx.glance.VisibilityModifier;
import androidx.glance.action.ActionModifier;
import androidx.glance.appwidget.AlignmentModifier;
import androidx.glance.appwidget.ClipToOutlineModifier;
import androidx.glance.appwidget.CornerRadiusModifier;
import androidx.glance.appwidget.EnabledModifier;
import androidx.glance.appwidget.InsertedViewInfo;
import androidx.glance.appwidget.TranslationContext;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.PaddingModifier;
import androidx.glance.layout.WidthModifier;
import androidx.glance.semantics.SemanticsModifier;
import androidx.glance.unit.Dimension;
import kotlin.Unit;

import java.util.Objects;

public final class ModifierApplier implements BinaryLambda {
    /**
     * Each slot's 巘 field is overwritten whenever a matching element arrives, and keeps whatever
     * the caller put there when none does.
     */
    public final Flow2 actionSlot;
    public final Flow2 widthSlot;
    public final Flow2 heightSlot;
    public final RemoteViews views;
    public final InsertedViewInfo insertedInfo;
    public final Flow2 paddingSlot;
    public final Flow2 visibilitySlot;
    public final Flow2 cornerSlot;
    public final Flow2 clipSlot;
    public final Flow2 enabledSlot;
    public final Flow2 semanticsSlot;

    public ModifierApplier(Flow2 actionSlot, Flow2 widthSlot, Flow2 heightSlot, Context context, RemoteViews views, InsertedViewInfo insertedInfo, Flow2 paddingSlot, Flow2 visibilitySlot, Flow2 cornerSlot, TranslationContext translationContext, Flow2 clipSlot, Flow2 enabledSlot, Flow2 semanticsSlot) {
        this.actionSlot = actionSlot;
        this.widthSlot = widthSlot;
        this.heightSlot = heightSlot;
        this.views = views;
        this.insertedInfo = insertedInfo;
        this.paddingSlot = paddingSlot;
        this.visibilitySlot = visibilitySlot;
        this.cornerSlot = cornerSlot;
        this.clipSlot = clipSlot;
        this.enabledSlot = enabledSlot;
        this.semanticsSlot = semanticsSlot;
    }

    @Override
    public final Object apply(Object acc, Object elObj) {
        Unit unit = Unit.INSTANCE;
        GlanceModifier.Element element = (GlanceModifier.Element) elObj;
        if (element instanceof ActionModifier) {
            ActionModifier actionModifier = (ActionModifier) element;
            Flow2 flow2 = actionSlot;
            flow2.巘 = actionModifier;
        } else {
            if (element instanceof WidthModifier) {
                WidthModifier widthModifier = (WidthModifier) element;
                Flow2 flow22 = widthSlot;
                // Last one wins: a chain holding width(10.dp) and then width(20.dp) leaves the
                // 20.dp modifier in widthSlot.
                flow22.巘 = widthModifier;
            } else {
                if (element instanceof HeightModifier) {
                    HeightModifier heightModifier = (HeightModifier) element;
                    heightSlot.巘 = heightModifier;
                } else if (element instanceof BackgroundModifier) {
                    BackgroundModifier backgroundModifier = (BackgroundModifier) element;
                    // The view id that the background targets comes from the inserted view info.
                    int i = insertedInfo.鬤;
                    if (backgroundModifier instanceof BackgroundModifier.Image) {
                        BackgroundModifier.Image image = (BackgroundModifier.Image) backgroundModifier;
                        // An image background is applied at once through setInt, which calls
                        // setBackgroundResource with the image's resource value.
                        views.setInt(
                                i,
                                "setBackgroundResource",
                                image.驐.鬤
                        );
                    } else {
                        // A color background has no effect here, and any other background subtype
                        // throws UnsupportedModifierException, which aborts the fold.
                        if (!(backgroundModifier instanceof BackgroundModifier.Color)) {
                            throw new UnsupportedModifierException();
                        }
                    }
                } else if (element instanceof PaddingModifier) {
                    PaddingModifier paddingModifier = (PaddingModifier) element;
                    Flow2 flow23 = paddingSlot;
                    Object obj2 = flow23.巘;
                    PaddingModifier merged;
                    // When an earlier padding is already in the slot, each of its six components
                    // is combined with the new element's matching component through 鬤 into a fresh
                    // PaddingModifier. The first padding is stored as it is.
                    if (obj2 != null) {
                        PaddingModifier paddingModifier2 = (PaddingModifier) obj2;
                        merged = new PaddingModifier(paddingModifier2.驐.鬤(paddingModifier.驐), paddingModifier2.齻.鬤(paddingModifier.齻),
                                paddingModifier2.鼛.鬤(paddingModifier.鼛), paddingModifier2.鐻.鬤(paddingModifier.鐻),
                                paddingModifier2.ػ.鬤(paddingModifier.ػ), paddingModifier2.曭.鬤(paddingModifier.曭));
                    } else {
                        merged = paddingModifier;
                    }
                    flow23.巘 = merged;
                } else if (element instanceof VisibilityModifier) {
                    // The slot holds the modifier's Visibility value.
                    Flow2 flow24 = visibilitySlot;
                    flow24.巘 = ((VisibilityModifier) element).getVisibility();
                } else if (element instanceof CornerRadiusModifier) {
                    CornerRadiusModifier cornerRadiusModifier = (CornerRadiusModifier) element;
                    Dimension dimension11 = cornerRadiusModifier.驐;
                    Flow2 flow25 = cornerSlot;
                    // Only the radius Dimension is kept, not the modifier itself.
                    flow25.巘 = dimension11;
                } else if (element instanceof AlignmentModifier) {
                    // alignment is not applied here
                } else if (element instanceof ClipToOutlineModifier) {
                    ClipToOutlineModifier clipToOutlineModifier = (ClipToOutlineModifier) element;
                    Flow2 flow26 = clipSlot;
                    flow26.巘 = clipToOutlineModifier;
                } else if (element instanceof EnabledModifier) {
                    EnabledModifier enabledModifier = (EnabledModifier) element;
                    Flow2 flow27 = enabledSlot;
                    flow27.巘 = enabledModifier;
                } else if (element instanceof SemanticsModifier) {
                    SemanticsModifier semanticsModifier = (SemanticsModifier) element;
                    Flow2 flow28 = semanticsSlot;
                    flow28.巘 = semanticsModifier;
                } else {
                    // An unrecognised element type leaves every slot unchanged.
                    Objects.toString(element);
                }
            }
            return unit;
        }
        return unit;
    }
}
