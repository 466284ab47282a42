/*
 * Defines the live-room text message, tagged Chatroom:Text with ISPERSISTED, carrying the sender
 * id, the sender name and the text. encode turns the three fields into a UTF-8 JSON object and the
 * byte constructor reads the same keys back. writeToParcel and the Parcel constructor copy the
 * fields in one fixed order. Key names must match between encode and the byte constructor, and the
 * order must match between the two Parcel methods.
 */
package com.fenmetia.onlinept.model.chatroommsg;

import android.os.Parcel;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间消息：用户发的一条文字
 */
@MessageTag(value = "Chatroom:Text", flag = MessageTag.ISPERSISTED)
public class ChatroomText extends MessageContent {

    private static final String TAG = "ChatroomText";

    private String userId;
    private String userName;
    private String content;

    public ChatroomText() {
    }

    /**
     * 解码：缺少的字段保持 null
     */
    public ChatroomText(byte[] data) {
        try {
            // If the bytes are not a JSON object, this throws before any field is set, so a
            // malformed payload leaves all three fields null.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            userId = jsonObj.optString("userId", null);
            userName = jsonObj.optString("userName", null);
            content = jsonObj.optString("content", null);
        } catch (JSONException e) {
            Log.e(TAG, "parse JSONException " + e.getMessage());
        }
    }

    /**
     * Reads userId, userName and content in the order writeToParcel writes them.
     */
    protected ChatroomText(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        content = in.readString();
    }

    /**
     * 编码为 JSON；值为 null 的字段不写出
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userId", userId);
            jsonObj.put("userName", userName);
            jsonObj.put("content", content);
        } catch (JSONException e) {
            Log.e(TAG, "encode JSONException " + e.getMessage());
        }
        // Still returns bytes if a put failed: keys set before the failure are kept, and the rest
        // are left out.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(content);
    }

    public static final Creator<ChatroomText> CREATOR = new Creator<ChatroomText>() {
        @Override
        public ChatroomText createFromParcel(Parcel in) {
            return new ChatroomText(in);
        }

        @Override
        public ChatroomText[] newArray(int size) {
            return new ChatroomText[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
