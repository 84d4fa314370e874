/*
 * Concrete final subclass of ProtoMessageBase that adds no members of its own.
 */
package unnamed;

public final class DefaultProtoMessage extends ProtoMessageBase {
}
