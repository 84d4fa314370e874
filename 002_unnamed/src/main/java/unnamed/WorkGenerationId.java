/*
 * Value key that pairs a work spec id with a generation number; equality, hash and text all depend
 * on both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WorkGenerationId {
   public final String workSpecId;
   public final int generation;

   public WorkGenerationId(String workSpecId, int generation) {
      this.workSpecId = workSpecId;
      this.generation = generation;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof WorkGenerationId)) {
         return false;
      }
      WorkGenerationId that = (WorkGenerationId) other;
      if (!Intrinsics.areEqual(this.workSpecId, that.workSpecId)) {
         return false;
      }
      return this.generation == that.generation;
   }

   @Override
   public final int hashCode() {
      // The workSpecId hash times 31, plus the generation: a hash of 10 with generation 2 gives
      // 312; a null workSpecId throws here.
      int result = this.workSpecId.hashCode() * 31;
      return Integer.hashCode(this.generation) + result;
   }

   @Override
   public final String toString() {
      // The output is labelled WorkGenerationalId.
      return new StringBuilder("WorkGenerationalId(workSpecId=").append(this.workSpecId).append(", generation=")
            .append(this.generation).append(")").toString();
   }
}
