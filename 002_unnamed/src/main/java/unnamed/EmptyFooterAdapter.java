/*
 * Adds nothing to FooterAdapterBase; all behaviour comes from the superclass.
 */
package unnamed;

public final class EmptyFooterAdapter extends FooterAdapterBase {
}
