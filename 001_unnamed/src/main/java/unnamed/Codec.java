/*
 * Converts between text and values described by a ValueNode, sharing one parser and one
 * configuration object across calls. serialize borrows a char array from a shared pool and writes
 * the value through a Serializer into a CharBuilder. It then returns the built string and hands
 * the buffer back in a finally block. parse runs a ParseStep over a TextCursor, then insists that
 * only whitespace follows the parsed value.
 */
package unnamed;

public abstract class Codec {
    public static final DefaultCodec defaultInstance = new DefaultCodec(new Parser(), SharedHolder.instance);
    public final Parser parser;
    public final AbstractBatchWorker config;
    public final ParseBuffer buffer;

    public Codec(Parser parser, AbstractBatchWorker abstractBatchWorker) {
        this.parser = parser;
        this.config = abstractBatchWorker;
        this.buffer = new ParseBuffer();
    }

    public static final class DefaultCodec extends Codec {
        public DefaultCodec(Parser parser, AbstractBatchWorker abstractBatchWorker) {
            super(parser, abstractBatchWorker);
        }
    }

    public final String serialize(ValueNode node, Object value) {
        CharBuilder buffer = new CharBuilder();
        CharArrayPool pool = PoolHolder.charPool;
        char[] pooled;
        // Take a recycled char array from the shared pool if one is available.
        synchronized (pool) {
            // The pool lock is held only while taking an array, so serializers on other threads
            // wait only for this step.
            BufferDeque arrays = pool.arrays;
            boolean empty = arrays.isEmpty();
            pooled = null;
            char[] candidate = (char[]) (empty ? null : arrays.removeLast());
            if (candidate != null) {
                // Removing the array's length keeps the pool's running total in step with what it
                // still holds.
                pool.charsTotal -= candidate.length;
                pooled = candidate;
            }
        }
        // With an empty pool, a fresh 128-char array is used instead.
        buffer.array = pooled == null ? new char[128] : pooled;
        try {
            ValueKind kind = ValueKind.OBJ;
            // This array has one slot per ValueKind entry.
            Serializer[] modeSerializers = new Serializer[ValueKind.entries.size()];
            CharBuilderSink sink = new CharBuilderSink(buffer);
            new Serializer(sink, this, kind, modeSerializers).write(node, value);
            return buffer.toString();
        } finally {
            // Recycling in finally returns the buffer even when write throws.
            buffer.recycle();
        }
    }

    public final Object parse(ValueNode descriptor, String string) {
        TextCursor lexer = new TextCursor(string);
        Object decoded = new ParseStep(this, ValueKind.OBJ, lexer, descriptor.type()).parseNode(descriptor);
        int position = lexer.pos;
        byte lastToken;
        // Skip trailing whitespace; any other character left over is an error.
        while (true) {
            // The value stays 10 only if the loop runs out of input. That lets the check after the
            // loop tell the end of input from a leftover character.
            lastToken = 10;
            String input = lexer.input;
            // A position of -1 is treated the same as running past the end.
            if (position == -1 || position >= input.length()) {
                lexer.pos = input.length();
                break;
            }
            int next = position + 1;
            char c = input.charAt(position);
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                lexer.pos = next;
                lastToken = CharMappings.charToTokenClass(c);
                break;
            }
            position = next;
        }
        // Example: for input "{}  x" with the cursor at 2 after parsing, the loop skips positions
        // 2 and 3 and stops on 'x' at 4. That leaves pos at 5, so errorPos 4 names 'x' in the
        // message.
        if (lastToken != 10) {
            int errorPos = lexer.pos - 1;
            TextCursor.error(lexer, "Expected EOF after parsing, but had " + lexer.input.charAt(errorPos) + " instead", 0, 6);
            throw null;
        }
        return decoded;
    }
}
