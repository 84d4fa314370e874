/*
 * Concrete writer that only forwards its logger and level byte to AbstractWriter.
 */
package unnamed;

public final class DefaultWriter extends AbstractWriter {

    public DefaultWriter(Object logger, byte level) {
        super(logger, level);
    }
}
