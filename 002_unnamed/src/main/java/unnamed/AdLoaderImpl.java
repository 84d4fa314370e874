/*
 * Subclass of lr that adds no fields or behaviour of its own. Its single constructor forwards all
 * sixteen arguments unchanged, and in the same order, to the lr constructor.
 */
package unnamed;

import dramerex.fn;
import dramerex.ia1;
import dramerex.ik3;
import dramerex.is2;
import dramerex.kd0;
import dramerex.l2;
import dramerex.lr;
import dramerex.ma3;
import dramerex.p00;
import dramerex.r94;
import dramerex.s24;

public final class AdLoaderImpl extends lr {

  public AdLoaderImpl(
      TargetingHint targetingHint,
      kd0 clickEvent,
      r94 obj,
      ResultProvider callback,
      ia1 service,
      fn pgmd,
      s24 request,
      ApplicationOrigin applicationOrigin,
      ma3 dispatcher,
      long retryScheduler,
      int retryIntervalMs,
      l2 guiManager,
      p00 keySelector,
      ik3 dependency,
      String styleConfig,
      is2 themeVariant)
      {
    super(targetingHint, clickEvent, obj, callback, service, pgmd, request, applicationOrigin, dispatcher,
        retryScheduler, retryIntervalMs, guiManager, keySelector, dependency, styleConfig, themeVariant);
  }
}
