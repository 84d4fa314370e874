/*
 * Wraps a RoundRectParams as a key whose equality and hash come only from sessionId. getProvider
 * returns its edges as a new Rect2, and a bdg handle is built in the constructor, so it exists for
 * the key's whole lifetime.
 */
package unnamed;

public final class SessionKey extends AesEaxUtils {
    public final RoundRectParams sessionId;
    public final bdg handle;

    public SessionKey(RoundRectParams sessionId) {
        this.sessionId = sessionId;

        // A path is only built when the rect is not a simple one
        bdg tmp;
        if (!Launcher.isSimple(sessionId)) {
            tmp = ErrorReporter.createPath();
            bdg.鷒(tmp, sessionId);
        } else {
            tmp = null;
        }
        this.handle = tmp;
    }

    @Override
    public final boolean equals(Object obj) {
        // handle takes no part in equality, which keeps it consistent with hashCode, since that
        // also uses only sessionId.
        return this == obj || obj instanceof SessionKey && this.sessionId.equals(((SessionKey)obj).sessionId);
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final Rect2 getProvider() {
        // Builds a new Rect2 on each call from the rect's four edges; the rounding data is left
        // out.
        return new Rect2(sessionId.left, sessionId.top, sessionId.right, sessionId.bottom);
    }


}
