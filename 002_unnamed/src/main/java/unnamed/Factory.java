/*
 * Single-method contract that builds an AdapterContext from a BaseSelector.
 */
package unnamed;

public interface Factory {
    AdapterContext create(BaseSelector baseSelector);
}
