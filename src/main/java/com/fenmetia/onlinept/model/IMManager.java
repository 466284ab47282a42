package com.fenmetia.onlinept.model;

import android.util.Log;

import com.fenmetia.onlinept.model.bean.chat.GroupListInfo;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.FetchGroupInfoBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
     * groupMap is changed in place on the main thread and saved in full. Callers that pass the
     * same map share its updates.
     */
    public void updateGroupInfo(String targetId,HashMap<String, GroupListInfo> groupMap){
        DataManager.INSTANCE.fetchGroupInfoForUser(new FetchGroupInfoBody(targetId,SpManager.getInstance().getUserInfo().getUserId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<GroupListInfo>() {

            @Override
            public void onSuccess(GroupListInfo model) {
                // A null avatar list in the reply throws here, before the map is updated.
                Log.d(TAG, "onSuccess: conversation.getTargetId() "+targetId+ " size "+model.getAvatarList().size()+model.getGroupName());

                groupMap.put(targetId, model);

                // Saves the whole map, not just this entry, so each reply costs a full write.
                SpManager.getInstance().setGroupMap(groupMap);

            }

            @Override
            public void onError(String message) {
                Log.d(TAG, "message = " + message);
            }
        });
    }
}
