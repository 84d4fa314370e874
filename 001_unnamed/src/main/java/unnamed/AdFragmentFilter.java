/*
 * Predicate that tells a caller whether a given ad fragment should be selected.
 */
package unnamed;

public interface AdFragmentFilter {

    boolean accept(BaseAdFragment baseadfragment);
}
