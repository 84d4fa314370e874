package unnamed;

import android.os.Bundle;

public interface EventCallback
{
	void onEvent(final String s, final String s2, final Bundle bundle, final long n);
}
