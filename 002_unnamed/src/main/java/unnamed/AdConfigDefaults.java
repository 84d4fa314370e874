/*
 * Holds one shared default config instance, a MultiTypeHolder4 built with tag 7.
 */
package unnamed;

public abstract class AdConfigDefaults {
 public static final MultiTypeHolder4 DEFAULT_CONFIG = new MultiTypeHolder4((byte) 7);
}
