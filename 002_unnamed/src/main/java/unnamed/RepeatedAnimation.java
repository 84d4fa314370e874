/*
 * Wraps an animation factory with a repeat count, and rejects at construction any animation with
 * no duration. resolve builds the wrapped animation from the given FunctionPair and puts it in a
 * Timeline together with the repeat count. Equality and hashing use both fields.
 */
package unnamed;

public final class RepeatedAnimation implements Resolver {
    public final Factory animation;
    public final int repeatCount;

    public RepeatedAnimation(Factory animation, int repeatCount) {
        this.animation = animation;
        this.repeatCount = repeatCount;
        // an animation without any duration cannot be repeated forever
        boolean zeroDuration;
        // Zero duration counts as a ParagraphStyleSpec with both duration and delay at 0 (a 100 ms
        // delay alone passes), an EmptyFactory2 always, or a SortedIndexBuilder whose source has
        // duration 0; any other factory type is accepted.
        if (animation instanceof ParagraphStyleSpec) {
            ParagraphStyleSpec spec = (ParagraphStyleSpec) animation;
            zeroDuration = spec.durationMillis == 0 && spec.delayMillis == 0;
        } else if (animation instanceof EmptyFactory2) {
            zeroDuration = true;
        } else if (!(animation instanceof SortedIndexBuilder)) {
            zeroDuration = false;
        } else if (((SortedIndexBuilder) animation).source.durationMillis == 0) {
            zeroDuration = true;
        } else {
            zeroDuration = false;
        }
        if (zeroDuration) {
            SwitchDispatcher.throwIllegal("Animation to be infinitely repeated cannot have a 0-duration");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RepeatedAnimation)) {
            return false;
        }
        RepeatedAnimation repeatedAnimation = (RepeatedAnimation) obj;
        if (repeatedAnimation.animation.equals(this.animation) && repeatedAnimation.repeatCount == this.repeatCount) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, so wrappers that differ only in repeat count hash differently.
        return (AnchorTypeUtil.hash(this.repeatCount) + (this.animation.hashCode() * 31)) * 31;
    }

    @Override
    public final Interpolator2 resolve(FunctionPair functionPair) {
        // Builds the inner animation anew on every call, so each resolve returns a separate
        // Timeline.
        return new Timeline(this.animation.build(functionPair), this.repeatCount);
    }
}
