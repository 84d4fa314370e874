/*
 * Another MessageBuilderBase subclass that only passes its ConfigSource to the base.
 */
package unnamed;

public final class ProtoBuilderAlt extends MessageBuilderBase {

    public ProtoBuilderAlt(ConfigSource configSource) {
        super(configSource);
    }
}
