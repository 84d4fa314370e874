/*
 * Final AbstractWriter subclass that passes both constructor arguments unchanged to its
 * superclass.
 */
package unnamed;

public final class TaggedObject extends AbstractWriter {
   public TaggedObject(Object obj, byte stub) {
       super(obj, stub);
   }
}
