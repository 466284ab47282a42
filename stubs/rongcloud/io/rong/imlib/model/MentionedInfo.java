/* Stand-in for RongCloud IM's @-mention info (the IM service is not rebuilt here). */
package io.rong.imlib.model;

import java.util.List;

public class MentionedInfo {

    public enum MentionedType {
        NONE, ALL, PART
    }

    private final MentionedType type;

    /**
     * The user id list and mentioned text are dropped here; RongCloud's MentionedInfo keeps them.
     */
    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
    }

    public MentionedType getType() {
        return type;
    }
}
