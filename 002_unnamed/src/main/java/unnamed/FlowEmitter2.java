/*
 * Forwards each emitted value to the channel of the wrapped SendChannel. It returns the suspension
 * marker when send suspends and Unit otherwise.
 */
package unnamed;

public final class FlowEmitter2<T> implements Emitter<T> {

  public final SendChannel<T> collector;

  public FlowEmitter2(SendChannel<T> collector2) {
    this.collector = collector2;
  }

  @Override
  public final Object emit(T obj, Continuation<? super KotlinUnit> continuation) {
    Object result = this.collector.channel.send(continuation, obj);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return result;
    }
    return KotlinUnit.INSTANCE;
  }
}
