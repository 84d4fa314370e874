/*
 * Adds no behaviour to ConfigWrapper and only passes its source to the superclass.
 */
package unnamed;

public final class Wrapper2 extends ConfigWrapper {
    public Wrapper2(ConfigSource configSource) {
        super(configSource);
    }
}
