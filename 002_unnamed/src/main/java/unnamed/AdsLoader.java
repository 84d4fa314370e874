/*
 * Concrete, final subclass of ot that adds no behaviour of its own: its constructor passes the
 * context and all eight collaborators straight to the superclass, in the same order.
 */
package unnamed;

import dramerex.dq0;
import dramerex.i0;
import dramerex.iz0;
import dramerex.l2;
import dramerex.ma3;
import dramerex.ot;

import android.content.Context;

public final class AdsLoader extends ot {
   public AdsLoader(Context context, ResultProvider fetcher, AdapterCreator innerFactory, dq0 identificationInfoGenerator, AdsRequestGenerator adsRequestGenerator1, iz0 adsListenerProvider, ma3 pausePolicy, i0 maxCacheSize, l2 metricsCollector) {
      super(context, fetcher, innerFactory, identificationInfoGenerator, adsRequestGenerator1, adsListenerProvider, pausePolicy, maxCacheSize, metricsCollector);
   }
}
