/*
 * Supplies a default value for one of two cases: classId 0 returns Unit, and any other id reads
 * the local-context composition local and then throws an IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.glance.CompositionLocalsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LocalDefaultProvider implements Function0 {
   public final int classId;

   public LocalDefaultProvider(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke() {
      switch(this.classId) {
         case 0:
            return Unit.INSTANCE;
         default: {
            StaticProvidableCompositionLocal local = (StaticProvidableCompositionLocal) CompositionLocalsKt.getLocalContext();
            // This branch is reached only when no context was provided.
            throw new IllegalStateException("No default context");
         }
      }
   }
}
