package com.fenmetia.onlinept.model;

import android.text.TextUtils;
import android.util.Log;

import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.chat.GroupListInfo;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.FetchGroupInfoBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Lazy singleton with double-checked locking; the volatile instance makes the second null check
 * see a fully built object.
 */
public class IMManager {

    private static volatile IMManager instance;

    private static final String TAG = "IMManager";

    private IMManager() {
    }

    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    /**
     * Connects this device to the IM with the token saved at login (none: not logged in); once
     * connected, the cached groups' names and avatars are fetched again.
     */
    public void connect() {
        String token = SpManager.getInstance().getUserInfo().getRongToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Log.d(TAG, "connected: " + userId);
                updateGroupMap();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.d(TAG, "connect: " + e.getMessage());
            }

            @Override
            public void onTokenIncorrect() {
                Log.d(TAG, "connect: token incorrect");
            }
        });
    }

    /**
     * Starts one request per cached group. Each reply writes the whole map back, so the stored map
     * ends up with whatever replies have arrived by then.
     */
    public void updateGroupMap(){
        HashMap<String, GroupListInfo> groupMap = SpManager.getInstance().getGroupMap();
        if(groupMap != null){
            Log.d(TAG, "onSuccess: "+groupMap.size());
            for (Map.Entry<String, GroupListInfo> entry : groupMap.entrySet()) {
                // Throws NullPointerException if a cached entry has a null value.
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue().getGroupName());
                updateGroupInfo(entry.getKey(),groupMap);
            }
        }
    }

    /**
     * groupMap is changed in place on the main thread, and the entry kept in the saved map. Callers that pass the
     * same map share its updates.
     */
    public void updateGroupInfo(String targetId,HashMap<String, GroupListInfo> groupMap){
        updateGroupInfo(targetId, groupMap, null);
    }

    /**
     * As above; updated (if any) runs once the group's info is kept.
     */
    public void updateGroupInfo(String targetId,HashMap<String, GroupListInfo> groupMap, Runnable updated){
        DataManager.INSTANCE.fetchGroupInfoForUser(new FetchGroupInfoBody(targetId,SpManager.getInstance().getUserInfo().getUserId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GroupListInfo>() {

            @Override
            public void onSuccess(GroupListInfo model) {
                // A null avatar list in the reply throws here, before the map is updated.
                Log.d(TAG, "onSuccess: conversation.getTargetId() "+targetId+ " size "+model.getAvatarList().size()+model.getGroupName());

                groupMap.put(targetId, model);

                // Saves the whole kept map with this entry, so each reply costs a full write; the
                // kept one, as a caller's copy may lack what other replies have kept meanwhile.
                HashMap<String, GroupListInfo> kept = SpManager.getInstance().getGroupMap();
                kept.put(targetId, model);
                SpManager.getInstance().setGroupMap(kept);
                if (updated != null) {
                    updated.run();
                }

            }

            @Override
            public void onError(String message) {
                Log.d(TAG, "message = " + message);
            }
        });
    }

    /**
     * Keeps a person's info (name, avatar) in the user map by user id; updated (if any) runs once
     * it is kept.
     */
    public void updateUserInfo(String userId, Runnable updated) {
        DataManager.INSTANCE.getUserInfo(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserInfo>() {

            @Override
            public void onSuccess(UserInfo model) {
                HashMap<String, UserInfo> userMap = SpManager.getInstance().getUserMap();
                userMap.put(userId, model);
                SpManager.getInstance().setUserMap(userMap);
                if (updated != null) {
                    updated.run();
                }
            }

            @Override
            public void onError(String message) {
                Log.d(TAG, "message = " + message);
            }
        });
    }
}
