/*
 * Names a typed value with an ASCII identifier and passes values to a Sink2 under that name. The
 * constructor rejects an invalid identifier before storing anything, and an empty name fails
 * earlier at charAt(0) with StringIndexOutOfBoundsException.
 */
package unnamed;

import java.util.Iterator;

public class TypedKey {

    public final String name;
    public final Class type;
    public final boolean cacheable;
    public final boolean retained;
    public final long hashBits;

    public TypedKey(String name, Class type, boolean cacheable, boolean retained) {
        char c = name.charAt(0);
        boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
        if (!ok) {
            SwitchDispatcher.throwIllegal("identifier must start with an ASCII letter: " + name);
            throw null;
        }
        for (int i = 1; i < name.length(); i++) {
            char ch = name.charAt(i);
            boolean valid = (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '_';
            if (!valid) {
                SwitchDispatcher.throwIllegal("identifier must contain only ASCII letters, digits or underscore: " + name);
                throw null;
            }
        }
        this.name = name;
        this.type = type;
        this.cacheable = cacheable;
        this.retained = retained;

        // Sets up to five bits taken from successive 6-bit slices of the identity hash.
        int h = System.identityHashCode(this);
        long bits = 0L;
        // Only the low 30 bits of the hash are used, and equal slices set the same bit. Example:
        // hash 70 gives slices 6, 1, 0, 0 and 0, so bits 0, 1 and 6 are set.
        for (int i = 0; i < 5; i++) {
            int bit = h & 63;
            bits |= 1L << bit;
            h = h >>> 6;
        }
        this.hashBits = bits;
    }

    @Override
    public final String toString() {
        String className = this.getClass().getName();
        String typeName = this.type.getName();
        // The capacity matches the class name, slash, name, bracket, type name and one closing
        // character.
        StringBuilder sb = new StringBuilder(className.length() + 1 + name.length() + 1 + typeName.length() + 1);
        sb.append(className).append('/').append(name).append('[');
        return AnchorTypeUtil.finishDescriptor(sb, typeName, ']');
    }

    public void visitAll(Iterator it, Sink2 sink) {
        while (it.hasNext()) {
            visit(it.next(), sink);
        }
    }

    /**
     * Not final, so subclasses may change how each value reaches the sink; visitAll goes through
     * this method for every element.
     */
    public void visit(Object obj, Sink2 sink) {
        sink.accept(obj, this.name);
    }
}
