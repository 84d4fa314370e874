package unnamed;

public interface ActionBinding extends CoroutineContextBound {
    @Override
    default Object fold(Object obj, SuspendFunction suspendFunction) {
        return suspendFunction.invoke(obj, this);
    }

    @Override
    default boolean comparePriority(Function1 function1) {
        return ((Boolean) function1.invoke(this)).booleanValue();
    }
}
