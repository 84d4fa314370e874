/*
 * Captures every argument of a ChangeTracker.trackChanges call so the call can be run later as a
 * two-argument function. invoke casts its first argument to bvq, passes it together with all
 * captured fields, and ignores the second argument.
 */
package unnamed;

public final class TrackedCall implements BinaryFunction {

    /**
     * The fields are only read by invoke, which passes them in the same order that trackChanges
     * takes them.
     */
    public final BinaryFunction delegate;
    public final CharSequence configChanges;
    public final ComposableLambda2 firstLambda;
    public final ComposableLambda2 secondLambda;
    public final ComposableLambda2 thirdLambda;
    public final ComposableLambda2 fourthLambda;
    public final ComposableLambda2 fifthLambda;
    public final ComposableLambda2 sixthLambda;
    public final boolean flag;
    public final InsideAlignmentSpec alignment;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final ComposableLambda2 seventhLambda;
    public final ComposableLambda2 eighthLambda;
    public final Bounds bounds;
    /**
     * Raw flag words. invoke passes both through Logger6.sanitize, and the low bit of changed is
     * forced on first.
     */
    public final int changed;
    public final int changed1;

    /**
     * Stores each argument as given without any checks; the lambdas, providers and bounds are
     * shared references, so later changes to those objects are seen when invoke runs.
     */
    public TrackedCall(BinaryFunction delegate,
                CharSequence configChanges,
                ComposableLambda2 firstLambda,
                ComposableLambda2 secondLambda,
                ComposableLambda2 thirdLambda,
                ComposableLambda2 fourthLambda,
                ComposableLambda2 fifthLambda,
                ComposableLambda2 sixthLambda,
                boolean flag,
                InsideAlignmentSpec alignment,
                Provider firstProvider,
                Provider secondProvider,
                Provider thirdProvider,
                ComposableLambda2 seventhLambda,
                ComposableLambda2 eighthLambda,
                Bounds bounds,
                int changed,
                int changed1) {
        this.delegate = delegate;
        this.configChanges = configChanges;
        this.firstLambda = firstLambda;
        this.secondLambda = secondLambda;
        this.thirdLambda = thirdLambda;
        this.fourthLambda = fourthLambda;
        this.fifthLambda = fifthLambda;
        this.sixthLambda = sixthLambda;
        this.flag = flag;
        this.alignment = alignment;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.seventhLambda = seventhLambda;
        this.eighthLambda = eighthLambda;
        this.bounds = bounds;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        // Only the first argument is used, and it must be a bvq or the cast throws.
        bvq p0 = (bvq) o0;

        // OR with 1 sets the low bit before sanitizing: changed 6 becomes 7, and a changed value
        // that is already odd stays the same. changed1 is sanitized without change.
        var flags0 = Logger6.sanitize(this.changed | 1);
        var flags1 = Logger6.sanitize(this.changed1);

        ChangeTracker.trackChanges(
                this.delegate,
                this.configChanges,
                this.firstLambda,
                this.secondLambda,
                this.thirdLambda,
                this.fourthLambda,
                this.fifthLambda,
                this.sixthLambda,
                this.flag,
                this.alignment,
                this.firstProvider,
                this.secondProvider,
                this.thirdProvider,
                this.seventhLambda,
                this.eighthLambda,
                this.bounds,
                p0,
                flags0,
                flags1
        );
        // The call is run only for its effect, so the unit value is returned.
        return KotlinUnit.INSTANCE;
    }
}
