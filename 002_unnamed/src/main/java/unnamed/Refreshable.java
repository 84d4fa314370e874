/*
 * Declares one refresh operation, with no arguments and no result, for implementers to supply.
 */
package unnamed;

public interface Refreshable {

    void refresh();
}
