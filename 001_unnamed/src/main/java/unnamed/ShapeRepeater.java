/*
 * Draws its grouped content several times, each copy placed by the transform's repeater matrix for
 * its index plus offset and given an alpha interpolated between start and end opacity. accept must
 * run first: it moves the elements listed before this one into a GroupedContent that draw,
 * getPath, layout and resolveDependencies all use. The copies, offset and transform animations are
 * registered on the layer and report back through onValueChanged, which invalidates the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class ShapeRepeater implements Renderable, PathProvider, IteratorConsumer, KeyframeAnimation.AnimationListener, ResolvableElement {
    /**
     * Scratch matrix overwritten for each copy in draw and getPath.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Rebuilt on every getPath call; the returned object is this same instance each time.
     */
    public final Path path = new Path();
    public final CompositionDrawable drawable;
    public final DrawingLayer layer;
    public final String name;
    public final boolean hidden;
    public final KeyframeFloatAnimation copies;
    public final KeyframeFloatAnimation offset;
    public final TransformAnimation transform;
    public GroupedContent content;

    public ShapeRepeater(CompositionDrawable drawable, DrawingLayer layer, RepeaterModel repeater) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = repeater.name;
        this.hidden = repeater.hidden;

        this.copies = (KeyframeFloatAnimation) repeater.copies.createAnimation();
        layer.addAnimation(this.copies);
        this.copies.addUpdateListener(this);

        this.offset = (KeyframeFloatAnimation) repeater.offset.createAnimation();
        layer.addAnimation(this.offset);
        this.offset.addUpdateListener(this);

        this.transform = new TransformAnimation(repeater.transform);
        this.transform.addAnimationsToLayer(layer);
        this.transform.addListener(this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void applyValueCallback(PropertyCallback callback, Object value) {
        KeyframeFloatAnimation offset;
        // The transform is offered the callback first; copies and offset are checked only when it
        // declines, and other properties are ignored.
        if (!this.transform.applyValueCallback(callback, value)) {
            if (value == AnimatableProperty.REPEATER_COPIES) {
                this.copies.setValueCallback(callback);
            }
            else if (value == AnimatableProperty.REPEATER_OFFSET) {
                offset = this.offset;
                offset.setValueCallback(callback);
            }
        }
    }

    @Override
    public void draw(final Canvas canvas, final Matrix matrix, final int n) {
        float floatValue = (Float) this.copies.getValue();
        float floatValue2 = (Float) this.offset.getValue();
        float floatValue3 = this.transform.startOpacity.getValue().floatValue() / 100.0f;
        float floatValue4 = this.transform.endOpacity.getValue().floatValue() / 100.0f;
        // The copy count is truncated toward zero while the fraction divides by the untruncated
        // value: with copies 2.5, copies 1 and 0 are drawn at fractions 0.4 and 0.
        for (int i = (int)floatValue - 1; i >= 0; --i) {
            final Matrix matrix2 = this.matrix;
            // Each copy starts from the parent matrix and pre-concatenates its repeater matrix, so
            // the repeat transform applies inside the parent's space.
            matrix2.set(matrix);
            final float n2 = (float)i;
            matrix2.preConcat(this.transform.getMatrixForRepeater(n2 + floatValue2));
            final float n3 = (MathUtils2.lerp(floatValue3, floatValue4, n2 / floatValue) * n);
            this.content.draw(canvas, matrix2, (int) n3);
        }
    }

    @Override
    public void accept(final ListIterator<NamedElement> listIterator) {
        // Content is gathered only once; later calls leave the iterator untouched.
        if (content != null) {
            return;
        }
        // Rewinds to this element, then moves every earlier element out of the caller's list; for
        // [a, b, R, c] read from the end, content gets [a, b] after the reversal and the list
        // keeps [R, c].
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
            continue;
        }
        final ArrayList<NamedElement> list = new ArrayList<>();
        while (listIterator.hasPrevious()) {
            list.add(listIterator.previous());
            listIterator.remove();
        }
        Collections.reverse(list);
        this.content = new GroupedContent(this.drawable, this.layer, "Repeater", this.hidden, list, null);
    }

    @Override
    public void resolveDependencies(final List<NamedElement> list, final List<NamedElement> list2) {
        this.content.resolveDependencies(list, list2);
    }

    @Override
    public void resolveKeyPath(final ElementPath keyPath, final int n, final ArrayList list, final ElementPath keyPath2) {
        MathUtils2.resolveKeyPath(keyPath, n, list, keyPath2, this);
    }

    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        // Unlike draw, each copy's path uses only the repeater matrix, with no parent matrix.
        final Path path = this.content.getPath();
        this.path.reset();
        final float floatValue = (Float) this.copies.getValue();
        final float floatValue2 = (Float) this.offset.getValue();
        for (int i = (int)floatValue - 1; i >= 0; --i) {
            this.matrix.set(this.transform.getMatrixForRepeater(i + floatValue2));
            this.path.addPath(path, this.matrix);
        }
        return this.path;
    }

    @Override
    public void layout(final RectF dst, final Matrix matrix, final boolean b) {
        this.content.layout(dst, matrix, b);
    }
}
