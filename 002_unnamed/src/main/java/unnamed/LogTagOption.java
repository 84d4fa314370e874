package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention only: the annotation is gone from class files, while logTagOption stays.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LogTagOption {
    public static final AnnotationOption logTagOption = new AnnotationOption("android_log_tag", String.class, false, false);
}
