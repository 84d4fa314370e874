/*
 * Abstract configuration base over ConfigRoot; construction keeps no state.
 */
package unnamed;

public abstract class ConfigBase extends ConfigRoot {

    public ConfigBase() {
        int i = 0x800 ^ 0x1259;
    }
}
