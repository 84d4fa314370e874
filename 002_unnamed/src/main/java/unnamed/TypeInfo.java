package unnamed;

import java.util.List;

public interface TypeInfo {
    default List getAnnotations() {
        return EmptyCollections.LIST;
    }

    TypeInfo getArgument(int i);

    List getArguments(int i);

    ResultUtils getDeclaration();

    int getFlags();

    String getName();

    String getParameterName(int i);

    int indexOfName(String str);

    default boolean isInline() {
        return false;
    }

    default boolean isSuspend() {
        return false;
    }
}
