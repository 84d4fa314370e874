/*
 * Lets scripts read and change an event record through named method calls. Each call casts the
 * holder's current value to EventRecord anew. It checks the argument count, then evaluates
 * arguments through the root context's evaluator. Names not handled here go to ObjectExpression.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventFunction extends ObjectExpression {

    /**
     * The record is looked up through this holder on every call and never cached, so a later call
     * sees any new value placed in the holder.
     */
    public final TaskHolder2 event;

    public EventFunction(TaskHolder2 event) {
        this.event = event;
    }

    @Override
    public final Expression2 invoke(String name, EvaluationContext rootCtx, ArrayList params) {
        switch (name) {
            case "getEventName":
                ScriptValues.checkArgumentCount(name, 0, params);
                return new StringExpression(((EventRecord) event.value).name);
            case "getTimestamp":
                ScriptValues.checkArgumentCount(name, 0, params);
                return new NumberExpression((double) ((EventRecord) event.value).timestamp);
            case "getParams": {
                ScriptValues.checkArgumentCount(name, 0, params);
                HashMap<String, Object> mapParams = ((EventRecord) event.value).params;
                ObjectExpression objMap = new ObjectExpression();
                // Builds a new script object on each call. Adding or removing keys on it does not
                // change the record's map.
                for (String key : mapParams.keySet()) {
                    objMap.put(key, ObjectWrapper.wrap(mapParams.get(key)));
                }
                return objMap;
            }
            case "getParamValue": {
                ScriptValues.checkArgumentCount(name, 1, params);
                String key = ((Evaluator) rootCtx.evaluator).evaluate(rootCtx, (Expression2) params.get(0)).asString();
                HashMap<String, Object> mapParams = ((EventRecord) event.value).params;
                // A missing key and a key mapped to null both end up as wrap(null).
                return ObjectWrapper.wrap(mapParams.containsKey(key) ? mapParams.get(key) : null);
            }
            case "setEventName": {
                ScriptValues.checkArgumentCount(name, 1, params);
                Expression2 param = ((Evaluator) rootCtx.evaluator).evaluate(rootCtx, (Expression2) params.get(0));
                // The name is rejected when the argument evaluates to NULL_VALUE or EMPTY_MARKER.
                // The record keeps its old name, and null is returned after the error is raised.
                if (Expression2.NULL_VALUE.equals(param) || Expression2.EMPTY_MARKER.equals(param)) {
                    SwitchDispatcher.raiseError("Illegal event name");
                    return null;
                }
                ((EventRecord) event.value).name = param.asString();
                return new StringExpression(param.asString());
            }
            case "setParamValue": {
                ScriptValues.checkArgumentCount(name, 2, params);
                String key = ((Evaluator) rootCtx.evaluator).evaluate(rootCtx, (Expression2) params.get(0)).asString();
                Expression2 value = ((Evaluator) rootCtx.evaluator).evaluate(rootCtx, (Expression2) params.get(1));
                EventRecord record = (EventRecord) event.value;
                Object rawValue = ScriptValues.toJavaObject(value);
                HashMap<String, Object> mapParams = record.params;
                // A value without a Java counterpart removes the parameter
                if (rawValue == null) {
                    mapParams.remove(key);
                    return value;
                }
                // The stored value is what resolveParamValue returns for the key, the previous
                // value (null when absent) and the new raw value. The call returns the evaluated
                // argument, not the stored value.
                mapParams.put(key, EventRecord.resolveParamValue(key, mapParams.get(key), rawValue));
                return value;
            }
            default:
                return super.invoke(name, rootCtx, params);
        }
    }
}
