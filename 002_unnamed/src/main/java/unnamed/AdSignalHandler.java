/*
 * Handles signals carrying a source and payload; the default-signal variant just returns the unit
 * value unless an implementation overrides it.
 */
package unnamed;

import dramerex.ik3;

public interface AdSignalHandler extends Flagged {
  Object onSignal(ik3 source, dramerex.l2 data, SignalContext signalContext, Continuation3 continuation);

  default Object onDefaultSignal(dramerex.m21 signal, SignalContext signalContext, Continuation3 continuation) {
    return KotlinUnit.INSTANCE;
  }
}
