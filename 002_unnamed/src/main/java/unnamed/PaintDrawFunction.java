/*
 * A single lambda class whose mode picks one of three jobs, with the five constructor objects cast
 * differently in each mode. Mode 0 subscribes to a value source, stores the subscription in a
 * holder and returns a FollowUpAction on that holder. Mode 1 copies the text-field value, IME
 * options, runner and handler into an input node state, adding the key, hash and view metrics from
 * the session's input node when one exists. Any other mode draws a vertical line, snapped to
 * pixels and clamped to the drawing area, with a paint that the brush holder sets up for the
 * current progress fraction.
 */
package unnamed;

import android.graphics.Paint;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PaintDrawFunction implements Function1 {
    public final Object state;
    public final Object editor;
    public final Object entry;
    public final Object payload;
    public final Object size;
    public final byte mode;

    public PaintDrawFunction(Object state, Object editor, Object entry, Object payload, Object size, byte mode) {
        this.mode = mode;
        this.state = state;
        this.editor = editor;
        this.entry = entry;
        this.payload = payload;
        this.size = size;
    }

    @Override
    public Object invoke(Object obj) {
        byte m = mode;
        Unit unit = Unit.INSTANCE;
        
        switch (m) {
            case 0: {
                ValueHolder2 holder = (ValueHolder2) state;
                ValueSource source = (ValueSource) editor;
                String key = (String) entry;
                ValueOptions options = (ValueOptions) payload;
                ClearListener callback = (ClearListener) this.size;
                ShowAdResult result = (ShowAdResult) obj;
                // The callback reaches the source wrapped in a TaskDispatcher, and the
                // subscription result is kept in holder.value for the returned FollowUpAction.
                Object subscribed = source.subscribe(key, options, new TaskDispatcher(callback, (byte) 0));
                
                holder.value = subscribed;
                return new FollowUpAction(holder, (byte) 0);
            }
            case 1: {
                // In this mode the objects are the text value, session, IME options, runner and
                // handler, and obj is the node state to fill.
                TextFieldValue textValue = (TextFieldValue) state;
                TextInputSession session = (TextInputSession) editor;
                ImeOptions imeOptions = (ImeOptions) entry;
                WorkSpecRunner runner = (WorkSpecRunner) payload;
                InputHandler handler = (InputHandler) this.size;
                InputNodeState nodeState = (InputNodeState) obj;
                
                InputModifierNode inputNode = session.inputNode;
                nodeState.fieldValue = textValue;
                nodeState.imeOptions = imeOptions;
                nodeState.runner = runner;
                nodeState.handler = handler;
                
                // With no input node, the key, hash and metrics are all set to null, so no values
                // from an earlier call remain.
                if (inputNode != null) {
                    nodeState.inputKey = inputNode.key;
                } else {
                    nodeState.inputKey = null;
                }
                
                if (inputNode != null) {
                    nodeState.inputHash = inputNode.hash;
                } else {
                    nodeState.inputHash = null;
                }
                
                if (inputNode != null) {
                    nodeState.metrics = (LayoutMetrics) ResultUtils.readLocal(inputNode, ComposeLocals.LocalViewConfiguration);
                } else {
                    nodeState.metrics = null;
                }
                return unit;
            }
            default: {
                // In this mode the five objects are the progress, metrics, text value, registry
                // and brush holder, and obj is the draw scope.
                ProgressHolder progressHolder = (ProgressHolder) state;
                MetricsSink metrics = (MetricsSink) editor;
                TextFieldValue textValue = (TextFieldValue) entry;
                Registry registry = (Registry) payload;
                BrushHolder brushHolder = (BrushHolder) this.size;
                DrawScope2 scope = (DrawScope2) obj;
                
                scope.begin();
                DrawState drawState = scope.drawState;
                float fraction = progressHolder.progress.getValue();
                
                // A fraction of exactly 0 draws nothing.
                if (fraction != 0.0f) {
                    long selection = textValue.selection;
                    int constants = Constants2.CONSTANT;
                    long uiMetrics = selection;
                    
                    // The high 32 bits of the selection, taken as an int, are converted to pixels
                    // and mapped to a rectangle; with no point mapper the rectangle is all zeros.
                    int pixelValue = (int) (uiMetrics >> 32);
                    int pixels = metrics.toPixels(pixelValue);
                    
                    PointMapper mapper = registry.getPointMapper();
                    Rect2 rect;
                    if (mapper != null) {
                        PixelAxis axis = mapper.axis;
                        rect = axis.rangeFor(pixels);
                    } else {
                        rect = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    
                    // The line width is 2 converted to pixels and floored, but never less than 1;
                    // for example, 2 at a density of 1.5 gives 3.0.
                    float scaledWidth = scope.toPx(2.0f);
                    scaledWidth = (float) Math.floor((double) scaledWidth);
                    
                    if (scaledWidth < 1.0f) {
                        scaledWidth = 1.0f;
                    }
                    
                    // x is the rect's left edge plus half the width. It is clamped first to the
                    // right bound (the draw area's width minus half the line width) and then to
                    // the left bound (half the line width), so if the area is narrower than the
                    // line, the left bound wins.
                    float left = rect.left;
                    float halfWidth = scaledWidth / 2.0f;
                    float x = left + halfWidth;
                    
                    long packedSize = drawState.getSizePacked();
                    int sizeX = (int) (packedSize >> 32);
                    float sizeFloatX = Float.intBitsToFloat(sizeX);
                    
                    float maxX = sizeFloatX - halfWidth;
                    if (x > maxX) {
                        x = maxX;
                    }
                    
                    float minX = x;
                    
                    if (minX < halfWidth) {
                        minX = halfWidth;
                    }
                    
                    int flooredWidth = (int) scaledWidth;
                    // Snapping keeps the line on whole pixels. An odd width is centred on a half
                    // pixel: width 3 from left 10 gives 11.5, floored to 11, plus 0.5. An even
                    // width is rounded: width 2 from left 10 gives 11.
                    boolean isOdd = (flooredWidth % 2) == 1;
                    float resultX;
                    if (isOdd) {
                        double rawX = (double) minX;
                        double flooredVal = Math.floor(rawX);
                        float flooredResult = (float) flooredVal;
                        resultX = flooredResult + 0.5f;
                    } else {
                        double rawX = (double) minX;
                        double roundedVal = Math.rint(rawX);
                        resultX = (float) roundedVal;
                    }
                    
                    float yStart = rect.top;
                    float yEnd = rect.bottom;
                    
                    // Each end point packs x's float bits into the high 32 bits and y's into the
                    // low 32 bits, so both ends share x and the line runs from rect.top to
                    // rect.bottom.
                    int intBitsStart = Float.floatToRawIntBits(yStart);
                    int intBitsEnd = Float.floatToRawIntBits(yEnd);
                    int intBitsX = Float.floatToRawIntBits(resultX);
                    
                    long xLong = intBitsX;
                    long shiftedX = xLong << 32;
                    long startYLong = intBitsStart;
                    long startYMask = startYLong & 0xffffffffL;
                    long startPackedVal = shiftedX | startYMask;
                    
                    long shiftedX2 = xLong << 32;
                    long endYLong = intBitsEnd;
                    long endYMask = endYLong & 0xffffffffL;
                    long endPackedVal = shiftedX2 | endYMask;
                    
                    CanvasDrawer2 canvasDrawer = drawState.canvas.drawer;
                    Reader2 paintHolder = drawState.paintHolder;
                    
                    // The paint holder is created once, initialised with 1 and cached on drawState
                    // for later draws.
                    if (paintHolder == null) {
                        paintHolder = DialogHelpers.createPaintHolder();
                        paintHolder.init(1);
                        drawState.paintHolder = paintHolder;
                    }
                    
                    Paint androidPaint = (Paint) paintHolder.paint;
                    // The brush sets up the paint for the fraction and draw size first. The checks
                    // after it reset only those paint properties that differ from the fixed
                    // values, which avoids needless setter calls.
                    brushHolder.applyTo(fraction, drawState.getSizePacked(), paintHolder);
                    
                    BlendColorFilter colorFilter = (BlendColorFilter) paintHolder.filter;
                    boolean colorFilterNull = ObjectsUtil.equalsNullSafe(colorFilter, (Object) null);
                    if (!colorFilterNull) {
                        paintHolder.setColorFilter(null);
                    }
                    
                    int blendMode = paintHolder.blendMode;
                    if (blendMode != 3) {
                        paintHolder.setBlendMode(3);
                    }
                    
                    float strokeWidth = androidPaint.getStrokeWidth();
                    if (strokeWidth != scaledWidth) {
                        paintHolder.setStrokeWidth(scaledWidth);
                    }
                    
                    float strokeMiter = androidPaint.getStrokeMiter();
                    if (strokeMiter != 4.0f) {
                        androidPaint.setStrokeMiter(4.0f);
                    }
                    
                    int style = paintHolder.getStyle();
                    if (style != 0) {
                        paintHolder.setStyle(0);
                    }
                    
                    int strokeCap = paintHolder.getStrokeCap();
                    if (strokeCap != 0) {
                        paintHolder.setStrokeCap(0);
                    }
                    
                    boolean shaderNull = ObjectsUtil.equalsNullSafe(null, (Object) null);
                    if (!shaderNull) {
                        paintHolder.setShader(null);
                    }
                    
                    boolean filterBitmap = androidPaint.isFilterBitmap();
                    if (!filterBitmap) {
                        paintHolder.setFilterQuality(1);
                    }
                    
                    // Draws the line from the top point to the bottom point with the configured
                    // paint.
                    canvasDrawer.drawLine(startPackedVal, endPackedVal, paintHolder);
                }
                return unit;
            }
        }
    }
}
