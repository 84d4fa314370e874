package unnamed;

public interface ConsentLifecycle {

    void Post(WeakActivityTask weakActivityTask);

    void PostDelayed(WeakActivityTask weakActivityTask, long j);
}
