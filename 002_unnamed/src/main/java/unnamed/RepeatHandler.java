/*
 * Passes an iterator's items to a sink for a key, according to the kind byte given at
 * construction. Kind 0 does nothing. Any other kind requires a cacheable key and either feeds the
 * items directly or delegates to the key's visitAll.
 */
package unnamed;

import java.util.Iterator;

public final class RepeatHandler {
    
    public final byte kind;
    
    public RepeatHandler(byte style) {
        this.kind = style;
    }
    
    private final void ignoreEntry(TypedKey key, Iterator iterator, Sink2 sink) {
        
    }
    
    public final void apply(TypedKey key, Iterator iterator, Sink2 sink) {
        byte type = this.kind;
        switch (type) {
            case 0:
                break;
            default:
                if (key.cacheable) {
                    // When the key is retained and the recursion guard's depth exceeds 20, each
                    // item goes straight to the sink with the key's name, bypassing visitAll.
                    if (key.retained == true && ((RecursionGuard) RecursionGuard.LIMIT.get()).depth > 20) {
                        while (iterator.hasNext()) {
                            String string = key.name;
                            sink.accept(iterator.next(), string);
                        }
                    } else {
                        key.visitAll(iterator, sink);
                    }
                } else {
                    String string = "non repeating key";
                    // A key that is not cacheable is reported through KeyDispatcher.throwState
                    // with this message.
                    KeyDispatcher.throwState(string);
                }
        }
    }
}
