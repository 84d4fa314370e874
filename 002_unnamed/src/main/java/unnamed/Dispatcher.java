/*
 * Contract for a tagged sink that receives batches of WorkSpec items.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public interface Dispatcher {
    void setTag(String tag);

	void submit(WorkSpec... workSpecs);

    boolean isEnabled();
}
