/*
 * A stateless event command: execute passes 0, empty text and the target's full length to the
 * event's replace. Equality is by class alone, with the hash taken from its KClass.
 */
package unnamed;

public final class DeleteAllCommand implements EventListener {
   @Override
   public final boolean equals(Object other) {
      boolean same = other instanceof DeleteAllCommand;
      int i = 0xffbffff0 ^ 0xffdfffea;
      return same;
   }

   @Override
   public final int hashCode() {
      return Reflection.createKClass(DeleteAllCommand.class).hashCode();
   }

   @Override
   public final String toString() {
      return "DeleteAllCommand()";
   }

   @Override
   public final void execute(Event4 event) {
      event.replace(0, "", event.target.getLength());
   }
}
