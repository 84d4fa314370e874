/*
 * A zero-argument function reference whose invoke builds a new EmittableColumn2 on each call. The
 * shared static instance lets callers pass that constructor wherever a Function0 is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConstructorRef extends FunctionReferenceImpl implements Function0 {
   public static final ConstructorRef constructorRef = new ConstructorRef(0, EmittableColumn2.class, "<init>", "<init>()V", 0);

   public ConstructorRef(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      return new EmittableColumn2();
   }
}
