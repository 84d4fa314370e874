/*
 * Adds no behaviour of its own: it passes the request source, request options, tracker, coroutine
 * scope and callback unchanged to the dv1 constructor.
 */
package unnamed;

import dramerex.dv1;
import dramerex.iz0;
import dramerex.jd3;
import dramerex.s24;
import dramerex.t41;

public final class AdRequestLauncher extends dv1 {
   public AdRequestLauncher(jd3 requestSource, s24 requestOptions, t41 tracker, CoroutineScope2 scope, iz0 callback) {
      super(requestSource, requestOptions, tracker, scope, callback);
   }
}
