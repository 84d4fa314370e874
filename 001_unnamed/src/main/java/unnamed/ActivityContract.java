package unnamed;

/**
 * What every base activity of the app offers: posting tasks to its main thread, which the
 * activity drops once it is finishing or destroyed.
 */
public interface ActivityContract extends MainThreadPoster {
}
