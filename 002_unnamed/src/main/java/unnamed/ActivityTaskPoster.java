package unnamed;

public interface ActivityTaskPoster {

    void Post(WeakActivityTask weakActivityTask);

    void PostDelayed(WeakActivityTask weakActivityTask, long j);
}
