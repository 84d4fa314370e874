/*
 * Contract for per-message operations: two int computations on a message, creating an instance,
 * writing through a writer, an operation on two messages, comparing two messages, parsing from an
 * input with an extension registry or from a byte range, and a boolean check.
 */
package unnamed;

public interface gdn {
    int ص(Owner message);

    int 臠(Owner message);

    void 闥(Object message);

    Object 顴();

    void 瓘(Object message, AccessibilityProvider writer);

    void グ(Object message, Object other);

    boolean 矘(Owner first, Owner second);

    void 躠(Object messageObj, ArgumentSource input, ExtensionLookup extensionRegistry);

    boolean 驂(Object message);

    void 驐(Object message, byte[] bytes, int offset, int length, ParseOptions context);
}
