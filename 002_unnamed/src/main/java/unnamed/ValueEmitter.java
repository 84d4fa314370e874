package unnamed;

public interface ValueEmitter extends AnimationPaths, Emitter {
  public boolean accepts(Object value);

  @Override
  public Object emit(Object value, Continuation3 overflow);
}
