/* Stand-in for RongCloud IM's message type tag (the IM service is not rebuilt here): names a MessageContent type. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {

    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;

    /**
     * The type name sent with the message, e.g. "FR:".
     */
    String value();

    /**
     * Whether the message is stored and counted as unread: NONE, ISPERSISTED or ISCOUNTED.
     */
    int flag() default ISCOUNTED;
}
