/*
 * Provides one shared instance, created when the class initializes.
 */
package unnamed;

public final class EmptyListAccess {
   public static final EmptyListAccess INSTANCE;


   static {
      EmptyListAccess instance = new EmptyListAccess();
      INSTANCE = instance;
      int size = 0;
      int visited = 0;
      int index = 0;

      // Size is zero, so the first test index >= size already holds and the loop exits before the
      // throw can be reached.
      do {
         if (index >= size) {
            break;
         }

         if (visited != 0) {
            StringBuilder message = new StringBuilder();
            message.append("Empty list doesn't contain element at index ");
            message.append(index);
            message.append('.');
            throw new IndexOutOfBoundsException(message.toString());
         }

         ++index;
         visited = 1;
      } while(true);
   }
}
