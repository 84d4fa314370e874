/*
 * Parses one shape from a JSON reader into a start point, a closed flag and a list of cubic curve
 * segments. Vertices, in-tangents and out-tangents are read in any key order as point lists scaled
 * by the given factor, and the tangents, stored as offsets, are turned into absolute control
 * points. A shape wrapped in an array is accepted too. The parser holds no state and is shared
 * through INSTANCE.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    /**
     * selectName returns the position in this list: c is 0, v is 1, i is 2, o is 3.
     */
    public static final JsonReader.KeyList NAMES = JsonReader.KeyList.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader reader, float scale) {
        // The brackets are optional: the opening one is consumed only if present, and the closing
        // one likewise after the object.
        if (reader.peek() == JsonReader.JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
        }
        reader.beginObject();

        List<PointF> points = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    points = JsonParsers.parsePoints(reader, scale);
                    break;
                case 2:
                    inTangents = JsonParsers.parsePoints(reader, scale);
                    break;
                case 3:
                    outTangents = JsonParsers.parsePoints(reader, scale);
                    break;
                default:
                    // Unknown keys are skipped together with their values, so parsing continues.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        if (reader.peek() == JsonReader.JsonToken.END_ARRAY) {
            reader.endArray();
        }

        // All three lists are required even for an empty shape; a missing one fails the whole
        // parse.
        if (points == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        if (points.isEmpty()) {
            // With no vertices the result starts at (0,0), is open and has no curves, whatever the
            // closed flag said.
            return new ShapeData(new PointF(), false, Collections.<CurveSegment>emptyList());
        }

        int vertexCount = points.size();
        PointF startPoint = points.get(0);
        List<CurveSegment> curves = new ArrayList<>(vertexCount);
        // Each segment joins vertex i-1 to vertex i with the out-tangent of the first and the
        // in-tangent of the second; n vertices give n-1 segments, plus one when closed, and both
        // tangent lists must be at least as long as the vertex list.
        for (int i = 1; i < vertexCount; i++) {
            PointF endPoint = points.get(i);
            PointF prevPoint = points.get(i - 1);

            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);

            // Vertex (0,0) with out-tangent (1,0) and vertex (10,0) with in-tangent (-1,0) give
            // controls (1,0) and (9,0).
            PointF resolvedCp1 = MathUtils2.add(prevPoint, cp1);
            PointF resolvedCp2 = MathUtils2.add(endPoint, cp2);
            curves.add(new CurveSegment(resolvedCp1, resolvedCp2, endPoint));
        }

        // A closed shape gets one more segment from the last vertex back to the first.
        if (closed) {
            PointF endPoint = points.get(0);
            PointF prevPoint = points.get(vertexCount - 1);

            PointF cp1 = outTangents.get(vertexCount - 1);
            PointF cp2 = inTangents.get(0);

            PointF resolvedCp1 = MathUtils2.add(prevPoint, cp1);
            PointF resolvedCp2 = MathUtils2.add(endPoint, cp2);
            curves.add(new CurveSegment(resolvedCp1, resolvedCp2, endPoint));
        }

        return new ShapeData(startPoint, closed, curves);
    }
}
