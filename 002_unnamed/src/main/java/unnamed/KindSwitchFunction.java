/*
 * Script function whose call result depends only on its kind byte: kinds 1 and 2 return the
 * function itself, kind 3 returns zero, anything else returns null.
 */
package unnamed;

import java.util.List;

public final class KindSwitchFunction extends ScriptObject {
   public final byte kind;

   public KindSwitchFunction(String name, byte kind) {
      super(name);
      this.kind = kind;
   }

   @Override
   public final Expression2 callFunction(EvaluationContext context, List parameters) {
      switch(this.kind) {
      case 0:
         return Expression2.NULL_VALUE;
      case 3:
         return new NumberValue(0.0D);
      case 1:
      case 2:
         return this;
      default:
         return Expression2.NULL_VALUE;
      }
   }
}
