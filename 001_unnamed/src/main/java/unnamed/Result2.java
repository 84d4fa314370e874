/*
 * Kotlin-style result encoding in which any value that is a Failure wrapper counts as failed.
 * exceptionOrNull returns the wrapped exception for a Failure and null for any other value.
 */
package unnamed;

import java.io.Serializable;

public final class Result2<T> implements Serializable {
   public static final Throwable exceptionOrNull(Object value) {
      return value instanceof Failure ? ((Failure) value).exception : null;
   }

   public static final class Failure implements Serializable {
      public final Throwable exception;

      public Failure(Throwable exception) {
         this.exception = exception;
      }

      @Override
      public final boolean equals(Object other) {
         // Two failures are equal when their exceptions are equal under Intrinsics.areEqual, which
         // compares two nulls as equal.
         return other instanceof Failure && kotlin.jvm.internal.Intrinsics.areEqual(this.exception, ((Failure) other).exception);
      }

      @Override
      public final int hashCode() {
         return this.exception.hashCode();
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Failure(");
         builder.append(this.exception);
         builder.append(')');
         return builder.toString();
      }
   }
}
