package unnamed;

/**
 * Frame access and submission, both keyed by a long time value t.
 */
public interface FrameCallbacks {
   hha obtainFrame(long t, FrameTask frameCompassApi, cmv context);

   void submitFrame(long t, q continuation);
}
