/*
 * Carries a ResultSource as an Event2 without adding any behaviour.
 */
package unnamed;

public final class ResultSourceWrapper implements Event2 {
    public final ResultSource source;

    public ResultSourceWrapper(ResultSource resultSource) {
        this.source = resultSource;
    }
}
