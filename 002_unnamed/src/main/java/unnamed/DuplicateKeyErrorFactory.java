/*
 * Builds, but does not throw, an IllegalArgumentException naming one key with two clashing values,
 * leaving the caller to throw it.
 */
package unnamed;

public final class DuplicateKeyErrorFactory {
   public final Object key;
   public final Object v1;
   public final Object v2;

   public DuplicateKeyErrorFactory(Object key, Object v1, Object v2) {
      this.key = key;
      this.v1 = v1;
      this.v2 = v2;
   }

   public final IllegalArgumentException duplicateKeyError() {
      Object duplicateKey = this.key;
      // String.valueOf turns a null key or value into the text null, so a message is built even
      // for null entries.
      String keyText = String.valueOf(duplicateKey);
      String firstValue = String.valueOf(this.v1);
      String keyTextAgain = String.valueOf(duplicateKey);
      String secondValue = String.valueOf(this.v2);
      String message = HashCombiner.appendAll(HashCombiner.startBuilder("Multiple entries with same key: ", keyText, "=", firstValue, " and "), keyTextAgain, "=", secondValue);
      return new IllegalArgumentException(message);
   }
}
