/*
 * Holds one ConfigHolder2 store, created along with each holder.
 */
package unnamed;

public final class ConfigHolder7 {
    public final ConfigHolder2 store = new ConfigHolder2();
}
