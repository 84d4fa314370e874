/*
 * Value type that pairs a label with an action. Both fields are compared and hashed null-safely.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class AccessibilityAction {
   public final String label;
   public final Function action;

   public AccessibilityAction(String label, Function action) {
      this.label = label;
      this.action = action;
   }

   @Override
    public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccessibilityAction)) {
         return false;
      } else {
         AccessibilityAction that = (AccessibilityAction)other;
         // Returns false as soon as the labels differ, so the actions are compared only when the
         // labels match.
         if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.action, that.action)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
    public final int hashCode() {
      String label = this.label;
      int actionHash = 0;
      int labelHash;
      if (label != null) {
         labelHash = label.hashCode();
      } else {
         labelHash = 0;
      }

      Function action = this.action;
      if (action != null) {
         actionHash = action.hashCode();
      }

      // A null field contributes 0. Two nulls therefore hash to 0, and a null label with an action
      // whose hash is 7 gives 7.
      return labelHash * 31 + actionHash;
   }

   @Override
    public final String toString() {
      // Produces text of the form AccessibilityAction(label=x, action=y), and null fields appear
      // as null.
      StringBuilder builder = new StringBuilder("AccessibilityAction(label=");
      builder.append(this.label);
      builder.append(", action=");
      builder.append(this.action);
      builder.append(')');
      return builder.toString();
   }
}
