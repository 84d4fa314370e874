package unnamed;

/**
 * Events of a delete run over listed files: Started when it begins, Result when it ends (an
 * empty message means success, any text is the error), Changed to mark scan results as stale.
 */
public final class DeleteFilesEvents {
    public static final class Started {
    }

    public static final class Result {
        public final String message;

        public Result(String message) {
            this.message = message;
        }
    }

    public static final class Changed {
    }
}
