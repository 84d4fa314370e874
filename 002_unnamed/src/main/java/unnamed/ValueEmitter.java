package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueEmitter extends AnimationPaths, Emitter {
  public boolean accepts(Object value);

  @Override
  public Object emit(Object value, Continuation overflow);
}
