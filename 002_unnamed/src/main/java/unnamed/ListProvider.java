package unnamed;

import java.util.List;

public interface ListProvider extends LayoutProvider {
    /**
     * Supplies a list for key, given referentialOperation.
     */
    List listFor(Object key, SuspendFunction referentialOperation);
}
