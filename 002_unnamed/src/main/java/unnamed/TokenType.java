/*
 * ResultKt subtype that exposes five constants, all built from the same byte value, so they differ
 * only by identity.
 */
package unnamed;

public final class TokenType extends ResultKt {

	public static final TokenType KIND_1 = new TokenType((byte) 0x11);
	public static final TokenType KIND_2 = new TokenType((byte) 0x11);
	public static final TokenType KIND_3 = new TokenType((byte) 0x11);
	public static final TokenType KIND_4 = new TokenType((byte) 0x11);
	public static final TokenType KIND_5 = new TokenType((byte) 0x11);
	
	public TokenType(byte kindOfType) {
		super(kindOfType);
	}
}
