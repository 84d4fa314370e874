/*
 * Forwards all nineteen constructor arguments to the g33 superclass constructor, unchanged and in
 * the same order, and declares no members of its own. All of its behaviour therefore comes from
 * g33.
 */
package unnamed;

import dramerex.g33;
import dramerex.h83;
import dramerex.jd3;
import dramerex.ma3;
import dramerex.s24;

import android.content.Context;

public final class MobileAdsLoader extends g33 {
  public MobileAdsLoader(Context context, Context2 context2, Context2 context3, CoroutineScope4 coroutineScope4, CoroutineScope4 coroutineScope42, dramerex.ah0 ah0, h83 h832, dramerex.dq0 dq0, RequestConfig requestConfig, s24 s24, dramerex.iz0 iz0, jd3 jd3, String str, ma3 ma3, dramerex.yc1 yc1, boolean z, dramerex.fg1 fg1, MarkerType markerType, dramerex.lo loVar) {
    super(context, context2, context3, coroutineScope4, coroutineScope42, ah0, h832, dq0, requestConfig, s24, iz0, jd3, str, ma3, yc1, z, fg1, markerType, loVar);
  }
}
