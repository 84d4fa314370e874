/*
 * Holds one shared BracketedText instance labelled RESUME_TOKEN.
 */
package unnamed;

public final class CoroutineTokens {
	public static final BracketedText resumeToken = new BracketedText("RESUME_TOKEN");
}
