/*
 * Defines a chat message content type, registered under the tag "FR:", that carries user and group
 * details as eight string fields. encode turns the fields into a UTF-8 JSON object, and the
 * byte-array constructor parses that JSON back, so both sides must use the same key names.
 * writeToParcel and the Parcel constructor move the same eight fields through an Android Parcel in
 * one fixed order. CREATOR hands each parcel to that constructor.
 */
package com.fenmetia.onlinept.model.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息类型
 */
@MessageTag(value = "FR:", flag = 3)
public class RongCustomMessage extends MessageContent {

    private String userId;
    private String type;
    private String title;
    private String avatarList;
    private String userName;

    private String groupId;
    private String groupName;
    private String groupMemberNum;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatarList() {
        return avatarList;
    }

    public void setAvatarList(String avatarList) {
        this.avatarList = avatarList;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroupMemberNum() {
        return groupMemberNum;
    }

    public void setGroupMemberNum(String groupMemberNum) {
        this.groupMemberNum = groupMemberNum;
    }

    public static Creator<RongCustomMessage> getCREATOR() {
        return CREATOR;
    }

    private static final String TAG = "RongCustomMessage";

    /**
     * The empty constructor leaves every field null until the setters assign them.
     */
    public RongCustomMessage(){

    }

    /**
     * Builds a JSON object with one key per field and returns its text as UTF-8 bytes; only a
     * failed UTF-8 conversion leads to the empty array at the end.
     */
    @Override
    public byte[] encode() {//编码 我们需要将消息类封装成json字符串

        JSONObject jsonObj = new JSONObject();
        try {
            // In the org.json API, a put with a null value removes the key, so fields that were
            // never set are left out of the JSON rather than written as null.
            jsonObj.put("userId",userId);
            jsonObj.put("type",type);
            jsonObj.put("title",title);
            JSONArray jsonArray = new JSONArray();
            jsonObj.put("avatarList",avatarList);
            jsonObj.put("userName", userName);

            jsonObj.put("groupId", groupId);
            jsonObj.put("groupName", groupName);
            jsonObj.put("groupMemberNum", groupMemberNum);

            Log.d(TAG, "encode: "+jsonObj.toString());// 记录日志

        } catch (JSONException e) {
            // A JSONException is only logged; the bytes produced below still hold whatever keys
            // were added before the failure.
            Log.e("encode JSONException  ", e.getMessage() );
        }

        try{
            return jsonObj.toString().getBytes("UTF-8");//这里需要将字符串按字节转换
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }

        // Reached only if UTF-8 is reported unsupported, and every Java platform is required to
        // support UTF-8.
        return new byte[0];
    }

    /**
     * Decodes bytes produced by encode: each key present in the JSON sets its field, and an absent
     * key leaves that field null, which matches how encode omits null fields.
     */
    public RongCustomMessage(byte[] data) {// 解码操作，将json解析为我们自定义的对象
        String jsonStr = null;
        try {
            jsonStr=new String(data,"UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if(jsonObj.has("userId")){
                userId=jsonObj.optString("userId");
            }
            if(jsonObj.has("type")){
                type=jsonObj.optString("type");
            }
            if(jsonObj.has("title")){
                title=jsonObj.optString("title");
            }
            if(jsonObj.has("avatarList")) {
                avatarList=jsonObj.optString("avatarList");
            }
            if(jsonObj.has("userName")) {
                userName=jsonObj.optString("userName");
            }

            if(jsonObj.has("groupId")) {
                groupId=jsonObj.optString("groupId");
            }
            if(jsonObj.has("groupName")) {
                groupName=jsonObj.optString("groupName");
            }
            if(jsonObj.has("groupMemberNum")) {
                groupMemberNum=jsonObj.optString("groupMemberNum");
            }

        } catch (JSONException e) {
            // Only the JSONObject constructor above can throw here, so malformed JSON is logged
            // and the message keeps all fields null.
            Log.e(TAG, "parse JSONException "+e.getMessage());
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight strings in the order the Parcel constructor reads them; adding or moving a
     * field means changing both methods together, or every later field lands in the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(userId);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(avatarList);
        dest.writeString(userName);

        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(groupMemberNum);

    }

    /**
     * Lets the Android parcel machinery rebuild messages through the protected Parcel constructor
     * and allocate typed arrays.
     */
    public static final Creator<RongCustomMessage> CREATOR = new Creator<RongCustomMessage>() {
        @Override
        public RongCustomMessage createFromParcel(Parcel in) {
            return new RongCustomMessage(in);// 将Parcel中的数据读出来，返回给我们。
        }

        @Override
        public RongCustomMessage[] newArray(int size) {
            return new RongCustomMessage[size];
        }
    };

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; for example, the third
     * string read becomes title.
     */
    protected RongCustomMessage(Parcel in){// 读取Parcel中的数据
        userId = in.readString();
        type = in.readString();
        title = in.readString();
        avatarList = in.readString();
        userName = in.readString();
        groupId = in.readString();
        groupName = in.readString();
        groupMemberNum = in.readString();
    }
}
