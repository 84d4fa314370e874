/*
 * Read-only view of a class description: annotations, name, flags, inline and local checks,
 * package kind, and index-based lookups.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public interface ClassMetadata {
	List<Annotation> getAnnotations();

	String getName();

	int getFlags();

	boolean isInline();

	boolean isLocal();

	DescriptorKind getPackage();

	ClassMetadata getNestedClass(int index);

	List<Annotation> getParameterAnnotations(int index);

	String getString(int index);

	int indexOf(String name);
}
