/*
 * Defines the live-room message for a user joining, tagged Chatroom:Welcome. It has the same two
 * fields, JSON keys and Parcel order as ChatroomUserQuit, and differs only in its tag and class.
 * encode and the byte constructor must agree on the keys userId and userName, and the Parcel pair
 * must agree on the order id, then name.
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
 * 直播间消息：用户进入聊天室
 */
@MessageTag(value = "Chatroom:Welcome", flag = MessageTag.NONE)
public class ChatroomWelcome extends MessageContent {

    private static final String TAG = "ChatroomWelcome";

    private String userId;
    private String userName;

    public ChatroomWelcome() {
    }

    /**
     * 解码：缺少的字段保持 null
     */
    public ChatroomWelcome(byte[] data) {
        try {
            // Malformed bytes throw here before any assignment, so the message keeps both fields
            // null rather than failing.
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            userId = jsonObj.optString("userId", null);
            userName = jsonObj.optString("userName", null);
        } catch (JSONException e) {
            Log.e(TAG, "parse JSONException " + e.getMessage());
        }
    }

    protected ChatroomWelcome(Parcel in) {
        // The order must match writeToParcel: id first, then name.
        userId = in.readString();
        userName = in.readString();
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
        } catch (JSONException e) {
            Log.e(TAG, "encode JSONException " + e.getMessage());
        }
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
    }

    /**
     * Android locates this field by name when unparcelling, so it must keep its name and stay
     * public static final.
     */
    public static final Creator<ChatroomWelcome> CREATOR = new Creator<ChatroomWelcome>() {
        @Override
        public ChatroomWelcome createFromParcel(Parcel in) {
            return new ChatroomWelcome(in);
        }

        @Override
        public ChatroomWelcome[] newArray(int size) {
            return new ChatroomWelcome[size];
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
}
