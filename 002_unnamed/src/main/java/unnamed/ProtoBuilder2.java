/*
 * MessageBuilderBase subclass that only passes its ConfigSource to the base.
 */
package unnamed;

public final class ProtoBuilder2 extends MessageBuilderBase {

    public ProtoBuilder2(ConfigSource configSource) {
        super(configSource);
    }
}
