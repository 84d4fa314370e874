/*
 * Abstract gf1 subclass whose no-argument constructor passes null and false to gf1.
 */
package unnamed;

import dramerex.gf1;

public abstract class DefaultBaseController extends gf1 {
	public DefaultBaseController() {
		super(null, false);
	}
}
