/* Stand-in for RongCloud IM kit's provider tag (the IM service is not rebuilt here): names the message type a provider shows. */
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The stub's tag holds only messageContent. The RongCloud kit's tag also carries layout options
 * such as showPortrait.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {

    Class<? extends MessageContent> messageContent();
}
