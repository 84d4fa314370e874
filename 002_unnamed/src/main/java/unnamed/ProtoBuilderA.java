/*
 * A final FieldHolder subclass; its constructor only passes the LiteMessage to super.
 */
package unnamed;

public final class ProtoBuilderA extends FieldHolder {
    public ProtoBuilderA(LiteMessage fp) {
        super(fp);
    }
}
