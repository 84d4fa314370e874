/*
 * Describes a pending future by the tag of its completer.
 */
package unnamed;

public final class FutureDescription extends ResultSink {
    public final cir completerRef;

    public FutureDescription(cir future) {
        this.completerRef = future;
    }

    @Override
    public final String describe() {
        // A null result from completer.get() means the completer is gone, and a fixed notice is
        // returned instead of a tag.
        ResultListener3 completer = (ResultListener3) completerRef.completer.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
