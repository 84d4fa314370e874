/*
 * Drives an animated wavy progress bar, and the animate byte picks one of three roles. Kind 0
 * stores a wrapping phase offset. Kind 1 clamps and maps the requested fraction, starts an
 * animation toward it, and returns a brush wrapping a kind-2 instance. Kind 2 draws. All three
 * share the ProgressOwner: its animatable value scales the wave's height and its fractionState
 * holds the phase. Drawing rebuilds a measured wave path when geometry changes, cuts progress
 * segments from it, and draws the track in the spaces between them.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.Arrays;

public final class ProgressPathAnimator implements AsyncRequest {
   // 0: advance the fraction state, 1: build the draw lambda, other: draw the paths
   public final byte animate;
   /**
    * Shared state: supplies the inputs (fractions, mapper, colors, caps) and keeps the animatable,
    * the running animation job and the path cache between calls.
    */
   public final ProgressOwner owner;

   public ProgressPathAnimator(ProgressOwner owner, byte animate) {
      this.animate = animate;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.animate;
      Unit unit = Unit.INSTANCE;
      ProgressOwner owner = this.owner;
      switch (kind) {
         case 0: {
            AnimatableState state = (AnimatableState) value;
            // The % 1 keeps only the fractional part, so a steadily growing animated value becomes
            // a repeating phase; 2.3 stores 0.3, while -0.25 stays -0.25.
            owner.fractionState.setFraction(((Number) state.getValue3()).floatValue() % 1.0F);
            return unit;
         }
         case 1: {
            BrushReplica brush = (BrushReplica) value;
            // The supplied fraction is clamped to [0, 1] before mapping, and the mapped target is
            // clamped again, because the mapper may return values outside that range.
            float fraction = ((Number) owner.fractionSupplier.invoke()).floatValue();
            if (fraction < 0.0F) {
               fraction = 0.0F;
            }

            float clamped = fraction > 1.0F ? 1.0F : fraction;
            float target = ((Number) owner.mapper.invoke(clamped)).floatValue();
            if (target < 0.0F) {
               target = 0.0F;
            }

            if (target > 1.0F) {
               target = 1.0F;
            }

            // The animatable is created lazily at the first target, so the first frame starts at
            // that target with no animation up from zero.
            AnimatableState animatable = owner.animatable;
            if (animatable == null) {
               animatable = ChannelIds.createState(target);
               owner.animatable = animatable;
            }

            // A new animation starts only when animation is enabled, the current value differs
            // from the target and no job is still running. A target that changes while a job runs
            // is not picked up until a later call after that job completes.
            if (owner.animate && ((Number) ((ValueState) animatable.state).getValue()).floatValue() != target) {
               CoroutineJob job = owner.animationJob;
               if (job == null || job.isCompleted()) {
                  owner.animationJob = ChannelBuilder.launch$default(owner.scope(), null, 0,
                        new SuspendFloatAnimation(animatable, target, null), 3);
               }
            }

            // The returned brush's draw callback is a kind-2 instance sharing the same owner.
            return brush.createBrush(new ProgressPathAnimator(owner, (byte) 2));
         }
         default: {
            DrawScope drawScope = (DrawScope) value;
            AnimatableState animatable = owner.animatable;
            PathState pathState = owner.pathState;
            float progress;
            // With no animatable, progress is 0 and a flat line is drawn; the phase offset is also
            // ignored at progress 0, so the flat line never shifts.
            if (animatable != null) {
               progress = ((Number) animatable.getValue3()).floatValue();
            } else {
               progress = 0.0F;
            }

            DrawScope2 sizeScope = drawScope.drawScope;
            DrawState drawState = drawScope.drawScope;
            // The size long holds the width's float bits in its high 32 bits and the height's in
            // its low 32 bits, as decoded below.
            long size = sizeScope.getSize();
            float strokeStart = drawScope.toPx(owner.strokeStart);
            float[] fractions = owner.fractions();
            float offset;
            if (progress > 0.0F) {
               offset = owner.fractionState.currentValue();
            } else {
               offset = 0.0F;
            }

            float strokeEnd = drawScope.toPx(owner.strokeEnd);
            StrokeStyle startCap = owner.startCap;
            StrokeStyle endCap = owner.endCap;
            PathSegmentMeasurer measurer = pathState.measurer;
            PathMeasure measure = measurer.measure;
            PathHolder fullPath = pathState.fullPath;
            Path path = fullPath.path;
            // On the first draw only, lastFractions and one PathHolder per (start, end) pair are
            // allocated, which fixes the pair count from then on; for example, 6 fractions give 3
            // progress paths.
            if (pathState.lastFractions == null) {
               pathState.lastFractions = new float[fractions.length];
               int count = fractions.length / 2;
               PathHolder[] paths = new PathHolder[count];

               for (int index = 0; index < count; index++) {
                  paths[index] = RectLogger.create();
               }

               pathState.progressPaths = paths;
            }

            PathHolder measurePath = pathState.measurePath;
            Path wavePath = measurePath.path;
            boolean changed;
            // The wave is reused unless the size, wavelength (strokeStart), caps or gap changed,
            // or progress crossed between zero and non-zero, since zero draws a straight line and
            // any other value draws the wave.
            if (EdgeUtils.isSameSize(pathState.cachedSize, size) && pathState.cachedLength == strokeStart
                  && ObjectsUtil.equalsNullSafe(pathState.cachedStartCap, startCap)
                  && ObjectsUtil.equalsNullSafe(pathState.cachedEndCap, endCap)
                  && pathState.cachedStrokeEnd == strokeEnd
                  && (pathState.lastProgress == 0.0F ? progress == 0.0F : progress != 0.0F)) {
               changed = false;
            } else {
               float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
               float width = Float.intBitsToFloat((int) (size >> 32));
               int startDriver = startCap.driver;
               float startWidth = startCap.width;
               float inset;
               // When either cap has a non-zero driver and the bar is not taller than wide, the
               // paths are inset at both ends by half the wider cap's width; otherwise there is no
               // inset.
               if ((startDriver != 0 || endCap.driver != 0) && !(height > width)) {
                  inset = Math.max(startWidth / 2.0F, endCap.width / 2.0F);
               } else {
                  inset = 0.0F;
               }

               pathState.startOffset = inset;
               measurePath.rewind();
               wavePath.moveTo(0.0F, 0.0F);
               if (progress == 0.0F) {
                  measurePath.lineTo(width, 0.0F);
               } else {
                  // one quadratic arc per half wavelength, alternating above and below the axis
                  float halfWave = strokeStart / 2.0F;
                  // The wave runs two wavelengths past the width, so a segment shifted by
                  // strokeStart * offset still lies on it while offset is below 1. For example,
                  // strokeStart 40 and width 300 give halfWave 20 and end 380: arcs end at x = 20,
                  // 40, ..., 380, with control points at 10, 30, ..., 370 and peaks alternating at
                  // +/-(height - startWidth).
                  float end = strokeStart * 2.0F + width;
                  float amplitude = height - startWidth;
                  float controlX = halfWave / 2.0F;
                  float x = halfWave;
                  while (x <= end) {
                     wavePath.quadTo(controlX, amplitude, x, 0.0F);
                     x += halfWave;
                     controlX += halfWave;
                     amplitude *= -1.0F;
                  }
               }

               // The packed offset has x 0 and y height / 2 in its low bits, which moves the
               // wave's axis to the vertical centre.
               measurePath.translate(Float.floatToRawIntBits(height / 2.0F) & 0xffffffffL);
               measure.setPath(wavePath, false);
               float length = measure.getLength();
               Rect bounds = measurePath.computeBounds();
               // lengthScale is the path length per unit of x, so that x positions can be turned
               // into distances along the wave for getSegment; a flat line gives about 1. The tiny
               // epsilon prevents division by zero when the bounds have zero width.
               pathState.lengthScale = length / (bounds.right - bounds.left + 1.0E-8F);
               pathState.cachedSize = size;
               pathState.cachedLength = strokeStart;
               pathState.cachedStartCap = startCap;
               pathState.cachedEndCap = endCap;
               pathState.cachedStrokeEnd = strokeEnd;
               changed = true;
            }

            // a packed size with both halves NaN means the full paths were never built
            if (!EdgeUtils.isSameSize(pathState.cachedSize, 9205357640488583168L)) {
               PathHolder[] paths = pathState.progressPaths;
               // Every progress path needs exactly one fraction pair; a mismatch falls through to
               // the assertion below.
               if (paths.length == fractions.length / 2) {
                  // Segments and track are rebuilt only when the wave changed or when the
                  // fractions, progress or phase offset differ from the last build.
                  if (changed || !Arrays.equals(pathState.lastFractions, fractions) || pathState.lastProgress != progress
                        || pathState.lastOffset != offset) {
                     float width = Float.intBitsToFloat((int) (pathState.cachedSize >> 32));
                     float centerY = Float.intBitsToFloat((int) (pathState.cachedSize & 0xffffffffL)) / 2.0F;
                     float gap = pathState.cachedStrokeEnd;
                     float trackEnd = width - pathState.startOffset;
                     fullPath.rewind();
                     // The track is built right to left from trackEnd: it draws lines in the
                     // spaces between segments and moves the pen over each segment plus its
                     // spacing.
                     path.moveTo(trackEnd, centerY);
                     int count = pathState.progressPaths.length;
                     boolean firstReachesInset = false;

                     for (int index = 0; index < count; index++) {
                        pathState.progressPaths[index].rewind();
                        int pairIndex = index << 1;
                        float startFraction = fractions[pairIndex];
                        float endFraction = fractions[pairIndex + 1];
                        float startX = startFraction * width;
                        float endX = endFraction * width;
                        if (index == 0) {
                           float firstInset = pathState.startOffset;
                           // The gap beside the first segment grows from 0 as that segment's end
                           // passes the inset, up to the cached gap; with inset 0 and gap 8, an
                           // end at x 5 gives 5 and an end at x 150 gives 8.
                           gap = endX < firstInset ? 0.0F : Math.min(endX - firstInset, pathState.cachedStrokeEnd);
                           firstReachesInset = endX >= pathState.startOffset;
                        }

                        // Both ends are clamped into [inset, width - inset], so no segment reaches
                        // into the inset at either end.
                        float minX = pathState.startOffset;
                        float maxX = width - minX;
                        float clampedEnd;
                        if (endX < minX) {
                           clampedEnd = minX;
                        } else {
                           clampedEnd = endX;
                        }

                        if (clampedEnd > maxX) {
                           clampedEnd = maxX;
                        }

                        float clampedStart = startX < minX ? minX : startX;
                        if (clampedStart > maxX) {
                           clampedStart = maxX;
                        }

                        // A pair with equal start and end leaves its path rewound, so nothing is
                        // drawn for it.
                        if (Math.abs(endFraction - startFraction) > 0.0F) {
                           float shift;
                           if (progress == 0.0F) {
                              shift = 0.0F;
                           } else {
                              // The shift moves the segment along the wave by the phase. The x
                              // translation by -shift below undoes it, so the segment stays in
                              // place while the wave under it appears to travel.
                              shift = pathState.cachedLength * offset;
                           }

                           float segmentStart = clampedStart + shift;
                           float lengthScale = pathState.lengthScale;
                           measurer.getSegment(segmentStart * lengthScale, lengthScale * (clampedEnd + shift),
                                 pathState.progressPaths[index]);
                           PathHolder progressPath = pathState.progressPaths[index];
                           float[] matrixValues = MatrixOps.grab();
                           // At progress 0.5 and centerY 10, y is translated by (1 - 0.5) * 10 = 5
                           // and scaled by 0.5, which halves the wave's height. The scale step is
                           // skipped at progress 1.
                           MatrixOps.translate(matrixValues, shift > 0.0F ? -shift : 0.0F, (1.0F - progress) * centerY);
                           if (progress != 1.0F) {
                              MatrixOps.scale(matrixValues, 1.0F, progress);
                           }

                           // The matrix is allocated once per path and then reused on later
                           // frames.
                           Matrix matrix = progressPath.transformMatrix;
                           if (matrix == null) {
                              matrix = new Matrix();
                              progressPath.transformMatrix = matrix;
                           }

                           CacheKeys.fill(matrix, matrixValues);
                           progressPath.path.transform(progressPath.transformMatrix);
                        }

                        float spacing;
                        // Once the first segment reaches the inset, the spacing on each side adds
                        // twice the inset to the gap.
                        if (firstReachesInset) {
                           spacing = pathState.startOffset * 2.0F + gap;
                        } else {
                           spacing = gap;
                        }

                        // For example, width 300, inset 0, gap 8 and one pair (0, 0.5) give endX
                        // 150 and spacing 8. The track runs from 300 to 158, then the pen moves to
                        // max(0, 0 - 8) = 0, leaving nothing more to draw.
                        float gapEnd = clampedEnd + spacing;
                        if (trackEnd > gapEnd) {
                           fullPath.lineTo(Math.max(pathState.startOffset, gapEnd), centerY);
                        }

                        // Only pairs whose end lies past their start move the track's pen; an
                        // empty or reversed pair leaves trackEnd unchanged.
                        if (endX > startX) {
                           trackEnd = Math.max(pathState.startOffset, clampedStart - spacing);
                           path.moveTo(trackEnd, centerY);
                        }
                     }

                     // Closes the track from the far side of the last segment to the left inset,
                     // if any length remains.
                     float inset = pathState.startOffset;
                     if (trackEnd > inset) {
                        fullPath.lineTo(inset, centerY);
                     }

                     // Recording this build's inputs lets the next frame skip the rebuild when
                     // nothing has changed.
                     ArrayUtil.copyFloats(fractions, pathState.lastFractions, 14);
                     pathState.lastProgress = progress;
                     pathState.lastOffset = offset;
                  }

                  // Right-to-left layouts rotate the whole drawing 180 degrees about the centre,
                  // which mirrors the bar.
                  float degrees = drawScope.getLayoutDirection() == LayoutDirection.Ltr ? 0.0F : 180.0F;
                  long center = drawState.getCenter();
                  DataRepository transform = drawState.configChanges;
                  // previous is handed back to unlock in the finally block, so unlocking happens
                  // even if a draw call throws.
                  long previous = transform.currentTime();
                  transform.getLock().lock();
                  try {
                     ((TaggedHolder3) transform.processFlag).rotate(degrees, center);
                     // The track is drawn first, then the progress segments on top of it, then the
                     // handle; the track uses the end cap and the segments use the start cap.
                     DrawScope2.drawPath(drawScope, fullPath, owner.trackColor, owner.endCap, 52);
                     PathHolder[] progressPaths = pathState.progressPaths;
                     if (progressPaths != null) {
                        for (PathHolder progressPath : progressPaths) {
                           DrawScope2.drawPath(drawScope, progressPath, owner.progressColor, owner.startCap, 52);
                        }
                     }

                     // The handle's position comes from fractions()[1], the end of the first pair.
                     CompatUtils.drawCursorHandle(drawScope, owner.fractions()[1], drawState.getHandleSize(),
                           owner.highlightColor, pathState.startOffset, owner.endCap, owner.progressColor);
                  } finally {
                     FillTypeFlags.unlock(transform, previous);
                  }

                  return unit;
               }

               // Both failure branches fall through to return null instead of Unit.
               Assertions.assertThat(StringFormatter.format(fractions.length / 2,
                     "the given progress fraction pairs do not match the expected number of progress paths to draw. updateDrawPaths called with ",
                     paths.length, " pairs, while there are ", " expected progress paths."));
            } else {
               Assertions.assertWithLong("updateDrawPaths was called before updateFullPaths");
            }

            return null;
         }
      }
   }
}
