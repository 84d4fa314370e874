/*
 * Builds switch lookup tables for Android Paint enums, mapping each constant's ordinal to a case
 * label starting at 1.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintSwitchMap {
	public static final int[] $SwitchMap$android$graphics$Paint$Style;
	public static final int[] $SwitchMap$android$graphics$Paint$Join;

	static {
		int[] styles = new int[Paint.Style.values().length];
		// Each store has its own catch. A constant missing on the running platform only leaves its
		// slot at 0, the default branch, while the rest still map.
		try {
			styles[Paint.Style.STROKE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		int[] caps = new int[Paint.Cap.values().length];
		try {
			caps[Paint.Cap.BUTT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			caps[Paint.Cap.ROUND.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			caps[Paint.Cap.SQUARE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$android$graphics$Paint$Style = styles;
		int[] joins = new int[Paint.Join.values().length];
		try {
			joins[Paint.Join.MITER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			joins[Paint.Join.BEVEL.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			joins[Paint.Join.ROUND.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$android$graphics$Paint$Join = joins;
	}
}
