package unnamed;

public interface MainThreadPoster {
    void Post(PostedTask ad);

    void PostDelayed(PostedTask ad, long milliseconds);
}
