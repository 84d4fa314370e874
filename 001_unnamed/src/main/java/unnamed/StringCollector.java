/*
 * A Callback that casts each item to String and adds it to the set it was given, returning null;
 * duplicates follow the set's own rules.
 */
package unnamed;

import java.util.Set;

public final class StringCollector implements Callback {
   public final Set strings;

   public StringCollector(Set strings) {
      this.strings = strings;
   }

   @Override
   public final Object run(Object item) {
      String value = (String)item;
      this.strings.add(value);
      return null;
   }
}
