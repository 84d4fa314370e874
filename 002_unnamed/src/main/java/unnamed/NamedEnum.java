/*
 * Passes its message and byte straight to LightweightCodedException and adds nothing.
 */
package unnamed;

public final class NamedEnum extends LightweightCodedException {

  public NamedEnum(String str, byte b) {
    super(str, b);
  }
}
