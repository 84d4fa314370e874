/*
 * Result type carrying a text description.
 */
package unnamed;

public class NamedResult extends ResultBase {

    public NamedResult(final String description) {
        super(description);
    }
}
