/*
 * A field-less live-room message type registered under the tag Chatroom:End. It always encodes as
 * the two-byte UTF-8 text {}, and its Parcel form is empty, so every instance is equal to every
 * other.
 */
package com.fenmetia.onlinept.model.chatroommsg;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 直播间消息：主播结束了直播
 */
@MessageTag(value = "Chatroom:End", flag = MessageTag.NONE)
public class ChatroomEnd extends MessageContent {

    public ChatroomEnd() {
    }

    /**
     * 不带字段，内容忽略
     */
    public ChatroomEnd(byte[] data) {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing.
     */
    protected ChatroomEnd(Parcel in) {
    }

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

    /**
     * Android locates this field by name when unparcelling, so it keeps that exact name.
     */
    public static final Creator<ChatroomEnd> CREATOR = new Creator<ChatroomEnd>() {
        @Override
        public ChatroomEnd createFromParcel(Parcel in) {
            return new ChatroomEnd(in);
        }

        @Override
        public ChatroomEnd[] newArray(int size) {
            return new ChatroomEnd[size];
        }
    };
}
