/*
 * Turns an accepted Reply into a TokenResult and completes the sink's task with it; an error fails
 * the sink with that exception.
 */
package unnamed;

public final class TokenCallbackAdapter implements ErrorResultHandler {

        public final ReplyMatcher matcher;
        public final TaskCompleter sink;

        public TokenCallbackAdapter(ReplyMatcher matcher, TaskCompleter sink) {
            this.matcher = matcher;
            this.sink = sink;
        }

        @Override
        public final boolean onResult(Reply success) {
            // Returns false and leaves the task untouched for any status other than 4, for a reply
            // the matcher accepts, or for a null token, which is also reported.
            if (success.status != 4) return false;
            if (matcher.matches(success)) return false;
            String token = success.token;
            if (token == null) {
                Errors.report("Null token");
                return false;
            }
            TokenResult ehh = new TokenResult(
                    success.lifetime,
                    token,
                    success.timestamp
            );
            sink.task.trySetResult(ehh);
            return true;
        }

        @Override
        public final boolean onError(Exception e) {
            sink.trySetException(e);
            return true;
        }
    }
