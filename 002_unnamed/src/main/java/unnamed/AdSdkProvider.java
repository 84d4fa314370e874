/*
 * Declares three getters for an ad request, a Channel3 configuration and a session, all supplied
 * by implementers.
 */
package unnamed;

import dramerex.z13;

public interface AdSdkProvider {
   dramerex.fg1 getAdRequest();
   Channel3 getConfiguration();
   z13 getSession();
}
