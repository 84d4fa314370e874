/*
 * A concrete final subclass of AdapterBase that adds no fields or behaviour.
 */
package unnamed;

public final class EmptyAdapter extends AdapterBase {
}
