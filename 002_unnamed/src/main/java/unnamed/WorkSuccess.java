/*
 * Wraps output data as a success result whose equality, hash and text form all rest on outputData.
 */
package unnamed;

public final class WorkSuccess extends SuspendMarkers {
   public final DataBundle outputData;

   public WorkSuccess(DataBundle outputData) {
      this.outputData = outputData;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         boolean same;
         // The classes must match exactly, so subclasses never compare equal, which agrees with
         // the class-name term in hashCode. outputData must be non-null here and in hashCode.
         if(other != null && WorkSuccess.class == other.getClass()) {
            same = this.outputData.equals(((WorkSuccess)other).outputData);
         } else {
            same = false;
         }

         result = same;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.outputData.hashCode() + WorkSuccess.class.getName().hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Success {mOutputData=");
      builder.append(this.outputData);
      builder.append('}');
      return builder.toString();
   }
}
