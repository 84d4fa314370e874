/*
 * Repeats a group of sibling contents an animated number of times, each copy drawn, or added to a
 * path, under its own transform matrix, with an opacity that changes from copy to copy. accept
 * runs once while the content list is built: it takes every content that came before this repeater
 * out of that list and wraps them in an inner ContentGroup. getPath, draw, getBounds and diff all
 * go through that group, so accept must run before them. The copies and offset animations and the
 * transform report changes through execute, which invalidates the host.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class ShapeRepeater implements Content, DrawableContent, ListIteratorConsumer, Action2, CallbackSource {
      /**
       * Scratch matrix shared by getPath and draw and overwritten for every copy.
       */
      public final Matrix matrix = new Matrix();
      /**
       * Reused result of getPath; it is reset on every call, so a returned path changes on the
       * next call.
       */
      public final Path path = new Path();
      public final DrawingHost drawable;
      public final String name;
      public final Layer layer;
      public final AnimatableFloat copies;
      public final AnimatableFloat offset;
      public final TransformBuilder transform;
      public final boolean hidden;
      public ContentGroup contents;

      /**
       * Registers both animations with the layer and listens to them and to the transform, so any
       * animated change reaches execute. The casts require the spec's origin, position and size to
       * hold those types, or a ClassCastException is thrown here.
       */
      public ShapeRepeater(DrawingHost drawableHost, Layer layer, ShapeSpec spec) {
            this.drawable = drawableHost;
            this.layer = layer;
            this.name = spec.name;
            this.hidden = spec.flag;
            this.copies = (AnimatableFloat) spec.origin.createAnimatable();
            this.layer.addAnimation(this.copies);
            this.copies.addUpdateListener(this);
            this.offset = (AnimatableFloat) ((AnimatableFloatValue) spec.position).createAnimatable();
            this.layer.addAnimation(this.offset);
            this.offset.addUpdateListener(this);
            ViewModelFactory viewModel = (ViewModelFactory) spec.size;
            this.transform = new TransformBuilder(viewModel);
            transform.attachTo(this.layer);
            this.transform.addListener(this);
      }

      @Override
      public String getName() {
            return this.name;
      }

      @Override
      public void accept(ListIterator listIterator) {
            // The guard makes the takeover happen once; later passes over the list leave it
            // untouched.
            if (contents == null) {

                  // Walk back until we reach ourselves.
                  while (listIterator.hasPrevious() && listIterator.previous() != this);

                  List drawableContentsAfter = new ArrayList<>();

                  // Move all the contents before us into our own list.
                  while (listIterator.hasPrevious()) {
                        drawableContentsAfter.add(listIterator.previous());
                        listIterator.remove();
                  }
                  // Items were collected nearest first, so reversing restores list order: [A, B,
                  // this] is collected as [B, A] and becomes [A, B].
                  Collections.reverse(drawableContentsAfter);

                  // Create our inner content group.
                  ContentGroup content = new ContentGroup(this.drawable, this.layer, "Repeater", this.hidden, drawableContentsAfter, null);
                  this.contents = content;
            }
      }

      @Override
      public void execute() {
            this.drawable.invalidateSelf();
      }

      @Override
      public void applyColorFilter(ColorFilter ft, ValueCallback txt) {
            // The transform gets the key first; only when it declines do keys four and five go to
            // the copies and offset animations.
            if (!this.transform.applyColorFilter(ft, txt)) {
                  if (ft == ColorFilterKeys.four) {
                        this.copies.setValueCallback(txt);
                  } else if (ft == ColorFilterKeys.five) {
                        this.offset.setValueCallback(txt);
                  }
            }
      }

      @Override
      public Path getPath() {
            Path path = this.contents.getPath();
            this.path.reset();
            float copies = (Float) this.copies.getValue();
            float offset = (Float) this.offset.getValue();

            // The copy count is truncated, so 3.7 gives indices 2, 1, 0, and offset shifts every
            // index: offset 0.5 asks the transform for 2.5, 1.5 and 0.5.
            for (int i = (int) copies - 1; i >= 0; i--) {
                  Matrix m = transform.getMatrix(i + offset);
                  matrix.set(m);
                  this.path.addPath(path, matrix);
            }
            return this.path;
      }

      @Override
      public void diff(List list, List list1) {
            this.contents.diff(list, list1);
      }

      @Override
      public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
            this.contents.getBounds(outBounds, parentMatrix, applyParents);
      }

      @Override
      public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
            MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
      }

      @Override
      public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
            float copies = (Float) this.copies.getValue();
            float offset = (Float) this.offset.getValue();
            TransformBuilder transform = this.transform;
            // Opacities are stored as percentages, so 100 becomes 1.0 and 50 becomes 0.5.
            float startOpacity2 = (Float) transform.startOpacity.getValue() / 100f;
            float endOpacity2 = (Float) transform.endOpacity.getValue() / 100f;

            // Draw the repeated copies backwards so that the first copy is on top of the other copies.
            for (int i = (int) copies - 1; i >= 0; i--) {
                  matrix.set(parentMatrix);
                  matrix.preConcat(transform.getMatrix(i + offset));
                  // The fraction i / copies uses the untruncated count: with copies 4, copy 0 gets
                  // 0 and copy 3 gets 0.75, so no copy reaches a fraction of 1.
                  float startOpacity = MiscUtils.lerp(startOpacity2, endOpacity2, i / copies);
                  // Scales the caller's alpha, e.g. 255 at opacity 0.75 truncates to 191.
                  int maxAlpha = (int) (parentAlpha * startOpacity);
                  contents.draw(canvas, matrix, maxAlpha);
            }
      }
}
