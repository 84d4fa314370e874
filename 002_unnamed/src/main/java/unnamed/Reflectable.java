/*
 * Reflective callable: invoke it by position or by parameter map, and query its signature,
 * visibility and modality.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface Reflectable extends Named {
	Object call(Object... args);
	Object callBy(Map args);
	List getParameters();
	TypeRef getReturnType();
	List getTypeParameters();
	VisibilityLevel getVisibility();
	boolean isAbstract();
	boolean isFinal();
	boolean isOpen();
}
