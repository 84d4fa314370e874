/*
 * Byte-tagged value that only passes its tag to ByteTaggedBase and adds nothing.
 */
package unnamed;

public final class TaggedByte extends ByteTaggedBase {
   public TaggedByte(byte tag) {
      super(tag);
   }
}
