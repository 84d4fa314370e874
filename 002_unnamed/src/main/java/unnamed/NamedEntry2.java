/*
 * Immutable pair of a name and a Value, both set at construction.
 */
package unnamed;

public final class NamedEntry2 {
   public final Value value;
   public final String name;

   public NamedEntry2(String name, Value value) {
      this.value = value;
      this.name = name;
   }
}
