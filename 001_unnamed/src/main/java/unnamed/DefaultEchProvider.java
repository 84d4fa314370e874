/*
 * Returns whatever Defaults.create yields on each invocation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultEchProvider implements Function0 {
   @Override
   public final Object invoke() {
      return Defaults.create();
   }
}
