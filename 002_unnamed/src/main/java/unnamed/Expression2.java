/*
 * Interface for values of an expression evaluator: iterate, evaluate, convert to string, boolean
 * or number, and invoke a named call with a context and an argument list. Shared constants give
 * one instance each for null, an empty marker, the continue, break and return control signals,
 * true, false and the empty string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface Expression2 {
	public static final Undefined NULL_VALUE = new Undefined();

	public static final EmptyMarker EMPTY_MARKER = new EmptyMarker();

	static final ControlSignal CONTINUE = new ControlSignal("continue");

	static final ControlSignal BREAK = new ControlSignal("break");

	static final ControlSignal RETURN = new ControlSignal("return");

	static final BooleanValue TRUE = new BooleanValue(Boolean.TRUE);
	static final BooleanValue FALSE = new BooleanValue(Boolean.FALSE);

	public static final StringValue EMPTY_STRING = new StringValue("");

	public Iterator iterator2();

	public Expression2 evaluate();

	public String asString();

	public Boolean asBoolean();

	public Double asNumber();

	public Expression2 call(String name, EvaluationContext context, ArrayList args);
}
