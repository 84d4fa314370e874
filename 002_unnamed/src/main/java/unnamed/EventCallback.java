/*
 * Callback that receives a name, an event string, extra data and a timestamp.
 */
package unnamed;

import android.os.Bundle;

public interface EventCallback
{
	void onEvent(final String name, final String event, final Bundle extras, final long timestamp);
}
