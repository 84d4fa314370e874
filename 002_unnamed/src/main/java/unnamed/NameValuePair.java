/*
 * Immutable pair of a key string and a value string, both set in the constructor.
 */
package unnamed;

public final class NameValuePair {
  public final String key;
  public final String value;

  public NameValuePair(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
