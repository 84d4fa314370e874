/*
 * Vector path node that draws a path with an optional fill brush and stroke brush, trimmed to a
 * fraction of its length. handle fills path from pathData when flagged and recomputes the trimmed
 * copy in renderedPath. It then draws the fill and the stroke, rebuilding the cached stroke style
 * only when styleDirty is set. handle never compares field values, so whoever changes geometry,
 * trim or stroke fields must raise the matching flag.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class TrimPathNode extends ListenerHolder {
   public float fillAlpha = 1.0F;
   public PointerHandler fillBrush;
   public float strokeAlpha = 1.0F;
   public PointerHandler strokeBrush;
   public byte strokeCap = 0;
   public byte strokeJoin = 0;
   public float strokeMiterLimit = 4.0F;
   public StrokeStyle strokeStyle;
   public float strokeWidth;
   public float trimEnd = 1.0F;
   public float trimOffset;
   public float trimStart;
   public boolean pathDirty;
   public List pathData = DefaultConfig.currentConfig;
   /**
    * Starts true so that the first draw fills path from pathData.
    */
   public boolean pathNeedsRebuild = true;
   public boolean styleDirty = true;
   public PathWrapper scratchPath;
   /**
    * Untrimmed geometry; renderedPath aliases it until trimming needs a separate path.
    */
   public final PathWrapper path = PathFactory.create();
   public PathWrapper renderedPath = this.path;
   public final Lazy2 pathMeasure = ColorUtils2.createDecoder(3, new DefaultValueProvider((byte)9));

   @Override
   public final String toString() {
      return this.path.toString();
   }

   public final void updateRenderedPath() {
      // A trim of 0 to 1 means the whole path, so renderedPath simply aliases path and nothing is
      // measured.
      if (this.trimStart != 0.0F || this.trimEnd != 1.0F) {
         PathWrapper current = this.renderedPath;
         // Reuses an existing separate path and keeps its fill type across the rewind: even-odd
         // stays, and anything else becomes winding.
         if (current != this.path) {
            boolean evenOdd;
            if (current.internalPath.getFillType() == Path.FillType.EVEN_ODD) {
               evenOdd = true;
            } else {
               evenOdd = false;
            }

            current.rewind();
            current.internalPath.setFillType(evenOdd ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
         } else {
            this.renderedPath = PathFactory.create();
         }

         Lazy2 lazyMeasure = this.pathMeasure;
         ((PathSegmentMeasurer)lazyMeasure.getValue()).pathMeasure.setPath(this.path.internalPath, false);
         float length = ((PathSegmentMeasurer)lazyMeasure.getValue()).pathMeasure.getLength();
         float offset = this.trimOffset;
         float start = this.trimStart;
         float end = this.trimEnd;
         // Example: length 100, start 0.8, end 0.2 and offset 0.1 give a start distance of 90 and
         // an end distance of 30, so the range wraps. An end of 1.0 with offset 0 becomes 0 after
         // the modulo, so start 0.5 also wraps and draws 50 to 100 plus an empty piece.
         float startDistance = length * ((start + offset) % 1.0F);
         float endDistance = length * ((end + offset) % 1.0F);
         if (startDistance > endDistance) {
            // the trimmed range wraps past the path end: draw it as two segments
            PathWrapper scratch = this.scratchPath;
            // Created on the first wrap and kept for reuse.
            if (scratch == null) {
               scratch = PathFactory.create();
               this.scratchPath = scratch;
            }

            scratch.reset();
            ((PathSegmentMeasurer)lazyMeasure.getValue()).extractSegment(startDistance, length, scratch);
            PathWrapper.addPath(this.renderedPath, scratch);
            scratch.reset();
            ((PathSegmentMeasurer)lazyMeasure.getValue()).extractSegment(0.0F, endDistance, scratch);
            PathWrapper.addPath(this.renderedPath, scratch);
         } else {
            ((PathSegmentMeasurer)lazyMeasure.getValue()).extractSegment(startDistance, endDistance, this.renderedPath);
         }
      } else {
         this.renderedPath = this.path;
      }
   }

   @Override
   public final void handle(ffh drawScope) {
      // A rebuild always re-trims as well; pathDirty alone only re-trims the existing geometry.
      if (this.pathNeedsRebuild) {
         ArrangementMeasure.fillPath(this.pathData, this.path);
         this.updateRenderedPath();
      } else if (this.pathDirty) {
         this.updateRenderedPath();
      }

      this.pathNeedsRebuild = false;
      this.pathDirty = false;
      PointerHandler brush = this.fillBrush;
      if (brush != null) {
         ffh.襱(drawScope, this.renderedPath, brush, this.fillAlpha, null, 56);
      }

      brush = this.strokeBrush;
      if (brush != null) {
         StrokeStyle stroke = this.strokeStyle;
         // Rebuilt when the stroke fields were flagged as changed, or when no style exists yet.
         if (this.styleDirty || stroke == null) {
            stroke = new StrokeStyle(this.strokeWidth, this.strokeMiterLimit, this.strokeCap, this.strokeJoin, null, 16);
            this.strokeStyle = stroke;
            this.styleDirty = false;
         }

         ffh.襱(drawScope, this.renderedPath, brush, this.strokeAlpha, stroke, 48);
      }
   }
}
