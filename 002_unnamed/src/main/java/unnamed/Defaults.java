/*
 * Exposes the shared DefaultConfig instance as the DEFAULT constant.
 */
package unnamed;

public interface Defaults {
    DefaultConfig DEFAULT = DefaultConfig.INSTANCE;
}
