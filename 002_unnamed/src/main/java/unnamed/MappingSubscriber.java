/*
 * SubscriberBase variant that maps an error by casting the given function to Transformer3 and
 * applying it to the error, and forwards each value through emit.
 */
package unnamed;

public final class MappingSubscriber extends SubscriberBase {
   public MappingSubscriber(ListenableFuture future, Class exceptionType, Object fallback) {
      super(future, exceptionType, fallback);
   }

   @Override
   public final Object mapError(Object function, Throwable error) {
      return ((Transformer3)function).apply(error);
   }

   @Override
   public final void onValue(Object value) {
      this.emit(value);
   }
}
