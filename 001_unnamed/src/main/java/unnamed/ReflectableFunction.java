/*
 * Reflective view of a callable. It can be invoked with positional arguments or with a parameter
 * map, and reports its name, parameters, return type, type parameters and visibility, and whether
 * it is abstract, final, open or suspend.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectableFunction<R> extends Annotated {
    R call(Object... args);

    R callBy(Map<Object, ? extends Object> args);

    String getName();

    List<Object> getParameters();

    Marker getReturnType();

    List<Object> getTypeParameters();

    kotlin.reflect.KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
