/*
 * Keeps the result, a state word and saved fields for a suspended ParseOwner.parse call, and
 * re-enters parse when it resumes.
 */
package unnamed;

public final class ParseContinuation extends ContinuationBase {
    public final ParseOwner owner;
    public Object result;
    public int state;
    public RequestExecutor token;
    public byte kind;
    public String name;
    public String[] names;
    public int count;
    public int start;

    public ParseContinuation(ParseOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        result = $result;
        state |= 0x80000000;
        // The top bit of state is flagged first; parse then receives null, 0 and this
        // continuation.
        return owner.parse(null, 0, this);
    }
}
