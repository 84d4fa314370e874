/*
 * AdSdkProvider extension that also exposes a g33 session.
 */
package unnamed;

import dramerex.g33;

public interface SessionProvider extends AdSdkProvider {

    g33 getSession();
}
