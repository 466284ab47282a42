/* Stand-in for RongCloud IM's message body base (the IM service is not rebuilt here): a Parcelable that a
 * message type fills with encode() and reads back in its own constructor(byte[]). */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    private MentionedInfo mentionedInfo;

    protected MessageContent() {
    }

    protected MessageContent(byte[] data) {
    }

    /**
     * The body as sent, normally JSON in UTF-8.
     */
    public abstract byte[] encode();

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }
}
