package unnamed;

public interface MainThreadPoster {
    void Post(WeakActivityTask ad);

    void PostDelayed(WeakActivityTask ad, long milliseconds);
}
