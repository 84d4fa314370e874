package unnamed;

public interface RequestExecutor {
  Object execute(String tag, ObjectFunction callback, ContinuationBase continuation);
}
