/* Stand-in for RongCloud push's channel type (the push service is not rebuilt here). */
package io.rong.push;

public enum PushType {
    /**
     * Only RONG here; RongCloud's PushType also lists the phone vendors' push channels.
     */
    RONG
}
