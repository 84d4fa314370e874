/*
 * Supplier that returns CoreApp.Factory.createInstance() on each invoke and keeps no state.
 */
package unnamed;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Random;

// Returns the shared instance
public final class SharedInstanceProvider implements Supplier {
	@Override
	public final Object invoke() {
		Random random = CoreApp.random;
		return CoreApp.Factory.createInstance();
	}
}
