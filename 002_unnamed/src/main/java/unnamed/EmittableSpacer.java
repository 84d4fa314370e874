/*
 * Spacer node whose only state is a modifier, which defaults to EmptyModifier.INSTANCE; getState
 * and setState read and replace it.
 */
package unnamed;

public final class EmittableSpacer implements Stateful {
	 public ChainableFunction modifier;
	/**
	 * The copy shares the same modifier reference rather than duplicating it, so both spacers use
	 * one modifier until either is given a new one.
	 */
	public final Stateful copy() {
		Stateful emittableSpacer;
		EmittableSpacer emittableSpacer2 = new EmittableSpacer();
		emittableSpacer2.modifier = this.modifier;
		emittableSpacer = emittableSpacer2;
		return emittableSpacer;
	}
	public final ChainableFunction getState() {
		return this.modifier;
	}
	public final void setState(ChainableFunction modifier) {

		this.modifier = modifier;
	}
	public EmittableSpacer() {
		this.modifier = EmptyModifier.INSTANCE;
	}
	public final String toString() {
		var stringBuilder = new StringBuilder();
		stringBuilder.append("EmittableSpacer(modifier=");
		stringBuilder.append(this.modifier);
		stringBuilder.append(')');
		return stringBuilder.toString();
	}
}
