/*
 * Represents a script function made of parameter names, body expressions and the context it was
 * defined in. A call works on a copy of that defining context: it binds each name to an argument
 * evaluated in the caller's context, then evaluates the body expressions in order until one yields
 * a ReturnValue. evaluate() does not run the function; it returns a fresh copy of it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListFunctionValue extends ScriptObject {
    public final EvaluationContext context;
    public final ArrayList conditions;
    public final ArrayList names;

    public ListFunctionValue(String str, ArrayList arrayList, List list, EvaluationContext evaluationContext) {
        super(str);
        this.names = new ArrayList();
        this.context = evaluationContext;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Each parameter expression is reduced to its name string; an empty list leaves
                // the function with no parameters.
                this.names.add(((Expression2) it.next()).asString());
            }
        }
        // The body list is copied, so later changes to the caller's list do not reach this
        // function.
        this.conditions = new ArrayList(list);
    }

    /**
     * Copies the name and body lists but shares the same defining context object.
     */
    public ListFunctionValue(ListFunctionValue listFunctionValue) {
        super(listFunctionValue.name);
        this.names = new ArrayList(listFunctionValue.names.size());
        this.names.addAll(listFunctionValue.names);
        this.conditions = new ArrayList(listFunctionValue.conditions.size());
        this.conditions.addAll(listFunctionValue.conditions);
        this.context = listFunctionValue.context;
    }

    @Override
    public final Expression2 callFunction(EvaluationContext evaluationContext, List list) {
        // Binding parameters on a copy keeps one call's arguments out of the defining context and
        // out of later calls.
        EvaluationContext copy = this.context.copy();
        ActionModeCallback2 actionModeCallback2 = (ActionModeCallback2) copy.callbacks;
        int i2 = 0;
        while (true) {
            ArrayList arrayList = this.names;
            if (i2 < arrayList.size()) {
                if (i2 < list.size()) {
                    // Arguments are evaluated with the caller's own evaluator and context, not the
                    // function's.
                    copy.set((String) arrayList.get(i2), ((ActionModeCallback2) evaluationContext.callbacks).evaluate(evaluationContext, (Expression2) list.get(i2)));
                } else {
                    // Missing arguments become NULL_VALUE: names [a, b] called with one argument
                    // give b = NULL_VALUE, and arguments past the last name are never evaluated.
                    copy.set((String) arrayList.get(i2), Expression2.NULL_VALUE);
                }
                i2++;
            } else {
                Iterator it = this.conditions.iterator();
                while (it.hasNext()) {
                    Expression2 condition = (Expression2) it.next();
                    Expression2 evaluate2 = actionModeCallback2.evaluate(copy, condition);
                    // an unknown result is evaluated a second time
                    if (evaluate2 instanceof UnknownValue) {
                        evaluate2 = actionModeCallback2.evaluate(copy, condition);
                    }
                    if (evaluate2 instanceof ReturnValue) {
                        return ((ReturnValue) evaluate2).value;
                    }
                }
                // Running past the last body expression without a ReturnValue yields NULL_VALUE.
                return Expression2.NULL_VALUE;
            }
        }
    }

    @Override
    public final Expression2 evaluate() {
        return new ListFunctionValue(this);
    }
}
