/*
 * A live-room message type with no fields, registered under the tag Chatroom:Like. Each instance
 * stands for one like, encodes as the bytes of {} and writes nothing to a Parcel, so every
 * instance is interchangeable.
 */
package com.fenmetia.onlinept.model.chatroommsg;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 直播间消息：观众点了一次赞，主播端飘一颗心
 */
@MessageTag(value = "Chatroom:Like", flag = MessageTag.NONE)
public class ChatroomLike extends MessageContent {

    public ChatroomLike() {
    }

    /**
     * 不带字段，内容忽略
     */
    public ChatroomLike(byte[] data) {
    }

    protected ChatroomLike(Parcel in) {
    }

    /**
     * Returns a new two-byte array on each call; the byte constructor ignores whatever content it
     * gets, so this class never reads the payload back.
     */
    @Override
    public byte[] encode() {
        return "{}".getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ChatroomLike> CREATOR = new Creator<ChatroomLike>() {
        @Override
        public ChatroomLike createFromParcel(Parcel in) {
            return new ChatroomLike(in);
        }

        @Override
        public ChatroomLike[] newArray(int size) {
            return new ChatroomLike[size];
        }
    };
}
