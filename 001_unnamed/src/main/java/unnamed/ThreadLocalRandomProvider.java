/*
 * Backs Kotlin's platform Random with the calling thread's ThreadLocalRandom, fetched again on
 * each getImpl call.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {

  @Override
  public final Random getImpl() {
    return ThreadLocalRandom.current();
  }
}
