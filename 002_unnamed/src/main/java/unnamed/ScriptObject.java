/*
 * Base for named script objects that carry a mutable map of named members. equals and hashCode use
 * only the name, so two instances of any subclasses with the same non-null name compare equal. As
 * an expression it evaluates to itself and converts to its name as a string, to true as a boolean
 * and to NaN as a number. Calls to methods other than toString go through Invocable.invokeOn, and
 * callFunction is left to subclasses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ScriptObject implements Expression2, Invocable {

    public final HashMap members = new HashMap();
    public final String name;

    public ScriptObject(final String name) {
        this.name = name;
    }

    public abstract Expression2 callFunction(final EvaluationContext context, final List args);

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScriptObject) {
            final ScriptObject other = (ScriptObject) obj;
            // With a null name the object equals only itself.
            return name != null ? name.equals(other.name) : false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null name hashes to 0, consistent with equals.
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public final Iterator iterator2() {
        // Iterates over the live key set of members.
        return new WrappedStringIterator(members.keySet().iterator());
    }

    @Override
    public final void setMember(final String memberName, final Expression2 value) {
        // Setting null deletes the member, so the map never stores null and getMember then returns
        // NULL_VALUE for that name.
        if (value == null) {
            members.remove(memberName);
        }
        else {
            members.put(memberName, value);
        }
    }

    @Override
    public Expression2 evaluate() {
        return this;
    }

    @Override
    public final String asString() {
        return name;
    }

    @Override
    public final Boolean asBoolean() {
        return true;
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final Expression2 getMember(final String memberName) {
        // An absent name yields Expression2.NULL_VALUE rather than null.
        return members.containsKey(memberName) ? (Expression2) members.get(memberName) : Expression2.NULL_VALUE;
    }

    @Override
    public final Expression2 call(final String methodName, final EvaluationContext context, final ArrayList args) {
        // 没有实现toString函数的对象都有toString方法
        if ("toString".equals(methodName)) {
            return new StringValue(name);
        }
        // Every other name is wrapped in a StringValue and dispatched through Invocable.invokeOn
        // with the same context and arguments.
        return Invocable.invokeOn(this, new StringValue(methodName), context, args);
    }

    @Override
    public final boolean hasMember(final String n) {
        int unused = 0x72977507 ^ 0xeb1952fe;
        return members.containsKey(n);
    }
}
