/*
 * Declares ad hooks for load, render, click, request and error, each returning an Object; render
 * and click also take a continuation.
 */
package unnamed;

import dramerex.eb4;

import android.view.View;

public interface AdRequestCallbacks extends DefaultCallbacks {
  Object onAdLoad(eb4 response);

  Object onAdRender(View view, dramerex.xz0 credential, SuspendLambda2 continuation);

  Object onAdClick(View view, SuspendCallback continuation);

  Object onAdRequest(eb4 data);

  Object onAdError(dramerex.f11 adError);
}
