/*
 * Builder over a ConfigSource that adds setIndex for an instance that is a ProgramStatus.
 */
package unnamed;

public final class ProtoBuilderWithIndex extends MessageBuilderBase {

    public ProtoBuilderWithIndex(ConfigSource configSource) {
        super(configSource);
    }

    public final void setIndex(int index) {
        ensureMutable();
        // The wrapped instance is cast to ProgramStatus, so setIndex fails with a cast error on
        // any other type.
        ProgramStatus programStatus = (ProgramStatus) this.instance;
        programStatus.applyIndex(index);
    }
}
