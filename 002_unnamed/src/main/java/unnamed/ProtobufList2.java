/*
 * A List that can be frozen, copied into a mutable list, or unwrapped.
 */
package unnamed;

import java.util.List;

public interface ProtobufList2 extends List {
    void makeImmutable();

    List mutableCopy();

    Object unwrap();
}
