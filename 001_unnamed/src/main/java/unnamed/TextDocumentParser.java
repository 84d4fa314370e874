/*
 * Stateless parser, shared through INSTANCE, that reads one JSON object into TextDocumentData.
 * Each key is matched against NAMES, and its position selects the field to fill. Unknown keys are
 * skipped together with their values. Fields missing from the object keep their defaults: null
 * strings, zero numbers and colours, CENTER justification, and overflow true.
 */
package unnamed;

public final class TextDocumentParser implements JsonValueParser {
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();

    /**
     * Order matters here: each name's index is its case number in parse, so inserting a name
     * shifts every later case.
     */
    public static final JsonTokenReader.NameOptions NAMES = JsonTokenReader.NameOptions.of(
            "t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    @Override
    public final Object parse(JsonTokenReader reader, float scale) {
        String text = null;
        String fontName = null;
        float fontSize = 0f;
        TextDocumentData.Justify justifyType = TextDocumentData.Justify.CENTER;
        int tracking = 0;
        float lineHeight = 0f;
        float baselineShift = 0f;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0f;
        boolean overflow = true;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0: // t
                    text = reader.nextString();
                    break;
                case 1: // f
                    fontName = reader.nextString();
                    break;
                case 2: // s
                    fontSize = (float) reader.nextDouble();
                    break;
                case 3: // j
                    int justifyInt = reader.nextInt();
                    // Only 0 to 2 index Justify.values(); for example, 1 takes the second
                    // constant, while 5 or -1 fall back to CENTER.
                    justifyType = (justifyInt <= 2 && justifyInt >= 0) ? TextDocumentData.Justify.values()[justifyInt] : TextDocumentData.Justify.CENTER;
                    break;
                case 4: // tr
                    tracking = reader.nextInt();
                    break;
                case 5: // lh
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6: // ls
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7: // fc
                    // Fill and stroke colours both go through JsonParsers.parseColor rather than a
                    // plain number read.
                    fillColor = JsonParsers.parseColor(reader);
                    break;
                case 8: // sc
                    strokeColor = JsonParsers.parseColor(reader);
                    break;
                case 9: // sw
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10: // of
                    overflow = reader.nextBoolean();
                    break;
                default:
                    // Both the unknown name and its value are consumed, so the next loop pass
                    // starts at the following name.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Keys may come in any order, and a repeated key keeps its last value, because each case
        // simply overwrites its local.
        reader.endObject();
        return new TextDocumentData(text, fontName, fontSize, justifyType, tracking, lineHeight, baselineShift, fillColor,
                strokeColor, strokeWidth, overflow);
    }
}
