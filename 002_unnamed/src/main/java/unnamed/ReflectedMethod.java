/*
 * Field layout mirroring a runtime method object: declaring class, parameters, ART method handle
 * and access flags.
 */
package unnamed;

public final class ReflectedMethod extends MirrorBase {

    private ClassMirror declaringClass;

    private Object[] parameters;

    private long artMethod;

    private int accessFlags;

    private ClassMirror declaringClassOfOverriddenMethod;
}
