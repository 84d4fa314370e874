/*
 * A marker interface that extends the coroutine Job without adding any members.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface JobHandle extends Job {
}
