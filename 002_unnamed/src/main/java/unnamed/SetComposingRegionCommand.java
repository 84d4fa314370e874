/*
 * Editing command that replaces the buffer's composing region with the span between start and end.
 * Both ends are clamped to the text length and swapped if reversed, and an empty span only clears
 * the composition. Equality and hashing use both ends.
 */
package unnamed;

public final class SetComposingRegionCommand implements DrawableHandle {

  public final int start;
  public final int end;

  public SetComposingRegionCommand(int start, int end) {
    this.start = start;
    this.end = end;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SetComposingRegionCommand)) return false;

    SetComposingRegionCommand that = (SetComposingRegionCommand) o;

    if (start != that.start) return false;
    return end == that.end;
  }

  @Override
  public final int hashCode() {
    int result = start;
    result = 31 * result + end;
    return result;
  }

  @Override
  public final String toString() {
    return "SetComposingRegionCommand(start=" + start + ", end=" + end + ")";
  }

  @Override
  public final void apply(EditingBuffer buffer) {
    boolean hadComposition = buffer.composingStart != -1;
    ThumbnailResult text = buffer.text;

    // The old composition is cleared first, so an empty or collapsed request leaves no composing
    // region at all.
    if (hadComposition) {
      buffer.composingStart = -1;
      buffer.composingEnd = -1;
    }

    // Clamping to 0..length keeps the ends inside the text. For example, length 5 with start 8 and
    // end 2 gives 5 and 2, and setComposing receives (2, 5).
    final int clampedStart = Numbers.clamp(start, 0, text.length());
    final int clampedEnd = Numbers.clamp(end, 0, text.length());

    if (clampedStart != clampedEnd) {
      if (clampedStart < clampedEnd) {
        buffer.setComposing(clampedStart, clampedEnd);
      } else {
        buffer.setComposing(clampedEnd, clampedStart);
      }
    }
  }
}
