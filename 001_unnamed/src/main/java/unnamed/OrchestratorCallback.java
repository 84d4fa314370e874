/*
 * Runnable that calls the wrapped MaterialBackOrchestrator's method with true each time it runs,
 * so that call can be posted.
 */
package unnamed;

import com.google.android.material.motion.MaterialBackOrchestrator;

public final class OrchestratorCallback implements Runnable {
   public final MaterialBackOrchestrator orchestrator;

   public OrchestratorCallback(MaterialBackOrchestrator orchestrator) {
      this.orchestrator = orchestrator;
   }

   @Override
   public final void run() {
      this.orchestrator.鬤(true);
   }
}
