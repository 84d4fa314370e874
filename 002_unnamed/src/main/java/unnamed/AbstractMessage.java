/*
 * Base for messages that compute their serialized size and write themselves out.
 */
package unnamed;

public abstract class AbstractMessage {

  protected int memoizedHashCode;

  public abstract int getSerializedSize(Visitor varIntNeededVisitor);

  public abstract void writeTo(ByteOutput output);
}
