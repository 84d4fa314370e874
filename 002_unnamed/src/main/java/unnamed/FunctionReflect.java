/*
 * Reflective view of a callable that can be invoked with positional arguments or a parameter map,
 * and that exposes its parameters, return type, type parameters, visibility and modifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface FunctionReflect extends Provider3 {
    Object call(Object... args);

    Object callBy(Map a);

    List getParameters();

    TypeBridge getReturnType();

    List getTypeParameters();

    CallableVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
