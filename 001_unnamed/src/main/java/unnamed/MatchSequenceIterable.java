/*
 * Lets a MatchSequence be used in a for-each loop.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MatchSequenceIterable implements Iterable<Object>, KMappedMarker {

  public MatchSequenceIterable(MatchSequence sequence) {
    this.sequence = sequence;
  }

  @Override
  public final Iterator<Object> iterator() {
    MatchSequence sequence = this.sequence;
    // Each call starts a new iterator, so the sequence can be walked more than once.
    return new MatchIterator(sequence);
  }

  public final MatchSequence sequence;
}
