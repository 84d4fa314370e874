/*
 * Holds the state for a tree of vector groups and paths and draws that tree onto a Canvas.
 * drawGroup walks the tree depth first. For each group it combines the group's local matrix with
 * the parent's. For each path it builds an Android Path, transforms it to the requested output
 * size, and then either clips to it or fills and strokes it. The path buffers, the PathMeasure and
 * the two paints are reused for every path, so one instance must not be drawn from two threads at
 * once.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorRenderState {

    /**
     * Shared identity matrix, suitable as the parentMatrix for a top-level drawGroup call.
     */
    public static final Matrix IDENTITY_MATRIX = new Matrix();

    /**
     * Scratch matrix rewritten for every path: the group's stacked matrix followed by the scale
     * from base size to output size.
     */
    public final Matrix finalMatrix = new Matrix();

    /**
     * Top of the element tree. The copy constructor builds a new VectorGroup from the source's
     * root instead of sharing it.
     */
    public final VectorGroup rootGroup;

    /**
     * Reused for every path: it is reset, filled from the path's nodes, and possibly replaced by
     * its trimmed segment, all in base coordinates.
     */
    public final Path pathBuffer;

    /**
     * Reused target that receives the transformed path, which is then clipped to, filled or
     * stroked.
     */
    public final Path clipPathBuffer;

    /**
     * Created on the first trimmed path and kept for later ones.
     */
    public PathMeasure pathMeasure;

    public float viewportWidth;

    public float viewportHeight;

    /**
     * drawGroup divides the output size by baseWidth and baseHeight, so both must be set to
     * nonzero values before drawing.
     */
    public float baseWidth;

    public float baseHeight;

    /**
     * Integer alpha in which 255 means opaque. The setters store values as given and do not clamp
     * them.
     */
    public int rootAlpha;

    /**
     * When set, the copy constructor registers the new state under this name in pathNameMap.
     */
    public String rootName;

    public Boolean autoMirrored;

    /**
     * Starts empty. The copy constructor hands this map, not the source's, to the group copy.
     */
    public final ArrayHashMap pathNameMap;

    /**
     * Created on the first fill with anti-aliasing and FILL style, then reused for every later
     * fill.
     */
    public Paint fillPaint;

    /**
     * Created on the first stroke with anti-aliasing and STROKE style, then reused. Settings left
     * by an earlier path carry over unless overwritten.
     */
    public Paint strokePaint;

    /**
     * Starts with zero sizes, full alpha, no name and an empty tree.
     */
    public VectorRenderState() {
        this.viewportWidth = 0.0f;
        this.viewportHeight = 0.0f;
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.rootAlpha = 255;
        this.rootName = null;
        this.autoMirrored = null;
        this.pathNameMap = new ArrayHashMap(0);
        this.rootGroup = new VectorGroup();
        this.pathBuffer = new Path();
        this.clipPathBuffer = new Path();
    }

    /**
     * Copy constructor. It first assigns the defaults, then rebuilds the tree and copies the path
     * buffers, then takes over the scalar settings from the source.
     */
    public VectorRenderState(VectorRenderState vectorRenderState) {
        this.viewportWidth = 0.0f;
        this.viewportHeight = 0.0f;
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.rootAlpha = 255;
        this.rootName = null;
        this.autoMirrored = null;
        this.pathNameMap = new ArrayHashMap(0);
        this.rootGroup = new VectorGroup(vectorRenderState.rootGroup, this.pathNameMap);
        this.pathBuffer = new Path(vectorRenderState.pathBuffer);
        this.clipPathBuffer = new Path(vectorRenderState.clipPathBuffer);
        this.viewportWidth = vectorRenderState.viewportWidth;
        this.viewportHeight = vectorRenderState.viewportHeight;
        this.baseWidth = vectorRenderState.baseWidth;
        this.baseHeight = vectorRenderState.baseHeight;
        this.rootAlpha = vectorRenderState.rootAlpha;
        this.rootName = vectorRenderState.rootName;
        String str = vectorRenderState.rootName;
        // Registers this state under its root name, so a lookup of that name returns the state
        // itself.
        if (str != null) {
            this.pathNameMap.put(str, this);
        }
        this.autoMirrored = vectorRenderState.autoMirrored;
    }

    public float getAlpha() {
        // Converts to the range 0 to 1. For example, rootAlpha 128 gives about 0.502.
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public void setAlpha(float f) {
        // The cast truncates toward zero. For example, 0.5 gives (int) 127.5 = 127, so getAlpha
        // then returns about 0.498 rather than 0.5.
        setRootAlpha((int) (255.0f * f));
    }

    public void setRootAlpha(int i) {
        this.rootAlpha = i;
    }

    /**
     * Draws a group and, recursively, its children. The canvas is saved at entry and restored at
     * exit. Clips added by clip paths therefore limit only the later children of this group. Each
     * child group receives this group's stacked matrix as its parent matrix.
     */
    public final void drawGroup(VectorGroup group, Matrix parentMatrix, Canvas canvas, int width, int height) {
        Matrix stackedMatrix = group.stackedMatrix;
        ArrayList children = group.children;
        stackedMatrix.set(parentMatrix);
        Matrix groupMatrix = group.stackedMatrix;
        // preConcat applies the local transform first, so a point is moved by the group and then
        // by its ancestors.
        groupMatrix.preConcat(group.localMatrix);
        canvas.save();
        for (int index = 0; index < children.size(); index++) {
            VectorElement child = (VectorElement) children.get(index);
            if (child instanceof VectorGroup) {
                drawGroup((VectorGroup) child, groupMatrix, canvas, width, height);
            } else if (child instanceof VectorPathBase) {
                VectorPathBase vectorPath = (VectorPathBase) child;
                // Scale from base size to output size. For example, a 24 by 24 base drawn at 48 by
                // 36 gives scaleX 2, scaleY 1.5 and minScale 1.5, which later sizes the stroke.
                float scaleX = width / this.baseWidth;
                float scaleY = height / this.baseHeight;
                float minScale = Math.min(scaleX, scaleY);
                Matrix matrix = this.finalMatrix;
                matrix.set(groupMatrix);
                // The output scale is applied after the group transform, so path coordinates stay
                // in base units until this last step.
                matrix.postScale(scaleX, scaleY);
                // Derive the stroke scale from the group matrix's unit vectors.
                float[] unitVectors = {0.0f, 1.0f, 1.0f, 0.0f};
                // mapVectors ignores translation, so only rotation, scale and skew affect the
                // result.
                groupMatrix.mapVectors(unitVectors);
                float scaledLength1 = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                float scaledLength2 = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                // This cross product is the determinant of the group matrix: the area of the
                // parallelogram spanned by the two mapped unit vectors.
                float crossProduct = unitVectors[0] * unitVectors[3] - unitVectors[1] * unitVectors[2];
                float max = Math.max(scaledLength1, scaledLength2);
                float matrixScale;
                if (max > 0.0f) {
                    // Area divided by the longer side gives the shorter effective scale. For
                    // example, a 2 by 3 scale maps the vectors to lengths 3 and 2 with area 6, so
                    // matrixScale is 6 / 3 = 2.
                    matrixScale = Math.abs(crossProduct) / max;
                } else {
                    matrixScale = 0.0f;
                }
                // A collapsed matrix gives matrixScale 0. The path is then skipped entirely and is
                // neither clipped to nor drawn.
                if (matrixScale != 0.0f) {
                    Path path = this.pathBuffer;
                    path.reset();
                    PathNode[] nodes = vectorPath.nodes;
                    // With no nodes, the path stays empty after the reset.
                    if (nodes != null) {
                        CoroutineLauncher.nodesToPath(nodes, path);
                    }
                    Path renderPath = this.clipPathBuffer;
                    renderPath.reset();
                    // WrapperBase paths only narrow the canvas clip. The clip stays in force until
                    // the restore at the end of this group.
                    if (vectorPath instanceof WrapperBase) {
                        // fillType 0 selects WINDING, and any other value selects EVEN_ODD.
                        renderPath.setFillType(vectorPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        renderPath.addPath(path, matrix);
                        canvas.clipPath(renderPath);
                    } else {
                        FullVectorPath fullPath = (FullVectorPath) vectorPath;
                        float trimStart = fullPath.trimPathStart;
                        // Trimming runs only when the range is not the full 0 to 1.
                        if (trimStart != 0.0f || fullPath.trimPathEnd != 1.0f) {
                            float trimOffset = fullPath.trimPathOffset;
                            // The offset shifts both ends, with wrap-around. For example, start
                            // 0.2, end 0.9 and offset 0.3 give start 0.5 and end 1.2 % 1 = 0.2.
                            float start = (trimStart + trimOffset) % 1.0f;
                            float end = (fullPath.trimPathEnd + trimOffset) % 1.0f;
                            PathMeasure measure = this.pathMeasure;
                            if (measure == null) {
                                measure = new PathMeasure();
                                this.pathMeasure = measure;
                            }
                            // forceClosed is false, so the measured length is that of the open
                            // path as drawn.
                            measure.setPath(path, false);
                            float length = this.pathMeasure.getLength();
                            float startLength = start * length;
                            float endLength = end * length;
                            // getSegment appends into its destination, so the source is cleared
                            // after measuring, and only the trimmed pieces end up in it.
                            path.reset();
                            PathMeasure segmentMeasure = this.pathMeasure;
                            // When the wrapped start lies past the end, as in the 0.5 and 0.2
                            // example, two pieces are joined: from start to the path's end, then
                            // from the beginning up to end.
                            if (startLength > endLength) {
                                segmentMeasure.getSegment(startLength, length, path, true);
                                this.pathMeasure.getSegment(0.0f, endLength, path, true);
                            } else {
                                segmentMeasure.getSegment(startLength, endLength, path, true);
                            }
                            path.rLineTo(0.0f, 0.0f);
                        }
                        // The transformed copy in renderPath is what gets filled and stroked.
                        renderPath.addPath(path, matrix);
                        ComplexColor fillColor = fullPath.fillColor;
                        // A fill is drawn only when there is a shader or a nonzero color.
                        if ((Shader) fillColor.shader != null || fillColor.color != 0) {
                            if (this.fillPaint == null) {
                                (this.fillPaint = new Paint(1)).setStyle(Paint.Style.FILL);
                            }
                            Paint paint = this.fillPaint;
                            Shader shader = (Shader) fillColor.shader;
                            if (shader != null) {
                                // The shader gets the same matrix as the path, so its pattern
                                // follows the transformed geometry.
                                shader.setLocalMatrix(matrix);
                                paint.setShader(shader);
                                // With a shader, the alpha goes on the paint. For example,
                                // fillAlpha 0.5 gives Math.round(127.5) = 128.
                                paint.setAlpha(Math.round(fullPath.fillAlpha * 255.0f));
                            } else {
                                paint.setShader(null);
                                paint.setAlpha(255);
                                int color = fillColor.color;
                                float alpha = fullPath.fillAlpha;
                                PorterDuff.Mode mode = DrawableTint.DEFAULT_TINT_MODE;
                                // Without a shader, the alpha is folded into the color instead.
                                // The RGB bits are kept and the color's own alpha is scaled, so
                                // alpha 0xFF with fillAlpha 0.5 becomes (int) 127.5 = 127.
                                paint.setColor(color & 0xffffff | (int) (Color.alpha(color) * alpha) << 24);
                            }
                            // Clearing the filter every time means the shared paint never keeps a
                            // filter between paths.
                            paint.setColorFilter(null);
                            // The fill type is set here, on the path that the stroke below then
                            // draws as well.
                            renderPath.setFillType(fullPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(renderPath, paint);
                        }
                        ComplexColor strokeColor = fullPath.strokeColor;
                        // The same rule as the fill applies: the stroke needs a shader or a
                        // nonzero color.
                        if ((Shader) strokeColor.shader != null || strokeColor.color != 0) {
                            if (this.strokePaint == null) {
                                (this.strokePaint = new Paint(1)).setStyle(Paint.Style.STROKE);
                            }
                            Paint paint = this.strokePaint;
                            Paint.Join join = fullPath.strokeLineJoin;
                            // Join and cap are set only when present. A null keeps whatever the
                            // shared stroke paint was last given.
                            if (join != null) {
                                paint.setStrokeJoin(join);
                            }
                            Paint.Cap cap = fullPath.strokeLineCap;
                            if (cap != null) {
                                paint.setStrokeCap(cap);
                            }
                            paint.setStrokeMiter(fullPath.strokeMiterLimit);
                            Shader shader = (Shader) strokeColor.shader;
                            if (shader != null) {
                                shader.setLocalMatrix(matrix);
                                paint.setShader(shader);
                                paint.setAlpha(Math.round(fullPath.strokeAlpha * 255.0f));
                            } else {
                                paint.setShader(null);
                                paint.setAlpha(255);
                                int color = strokeColor.color;
                                float alpha = fullPath.strokeAlpha;
                                PorterDuff.Mode mode = DrawableTint.DEFAULT_TINT_MODE;
                                // The same alpha folding as the fill, using strokeAlpha.
                                paint.setColor(color & 0xffffff | (int) (Color.alpha(color) * alpha) << 24);
                            }
                            paint.setColorFilter(null);
                            // The stroke width is scaled by both minScale and matrixScale. For
                            // example, width 1 with minScale 1.5 and matrixScale 2 draws 3 pixels
                            // wide.
                            paint.setStrokeWidth(fullPath.strokeWidth * (minScale * matrixScale));
                            canvas.drawPath(renderPath, paint);
                        }
                    }
                }
            }
        }
        // Undoes the save at entry, so clips from this group do not reach its parent's later
        // children.
        canvas.restore();
    }
}
