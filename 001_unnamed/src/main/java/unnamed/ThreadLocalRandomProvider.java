package unnamed;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomProvider extends PlatformRandom {

  @Override
  public final Random getRandom() {
    // Returns the calling thread's generator, so the instance should not be shared across threads.
    return ThreadLocalRandom.current();
  }
}
