/*
 * Ad component that can also hand out its ad response as a g33.
 */
package unnamed;

import dramerex.g33;

public interface AdSource extends AdComponent {
	g33 getAdResponse();
}
