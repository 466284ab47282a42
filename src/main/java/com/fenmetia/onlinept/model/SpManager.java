/*
 * Persists login, profile and app flags in Hawk key-value storage behind a lazily created
 * singleton. Most getters read their key with a default, so a fresh install or a logged-out state
 * yields empty strings, 0, false or -1 rather than null; the status, draft, league, poster and
 * ignore-version getters have no default. Login goes through saveLoginData, which writes the user
 * fields and the token, and logout wipes everything but three app-level values.
 */
package com.fenmetia.onlinept.model;

import com.orhanobut.hawk.Hawk;
import com.fenmetia.onlinept.model.bean.Login.LoginData;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.moment.MomentDraftData;
import com.fenmetia.onlinept.model.bean.person.UserStatusData;

import java.util.HashMap;
import java.util.List;

public class SpManager {

    /**
     * volatile so that a thread seeing the reference also sees the fully built object under
     * double-checked locking.
     */
    private static volatile SpManager instance;

    private SpManager() {
    }

    public static SpManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SpManager.class) {
                if (instance == null) {
                    instance = new SpManager();
                }
            }
        }
        return instance;
    }

    public void saveUserInfo(UserInfo userInfo) {
        Hawk.put("user_id", userInfo.getUserId()); //用户ID
        // Goes through saveIsCoach so the flag shares its key with later saveIsCoach calls;
        // is_bdsales below is likewise the key saveIsBdsales writes.
        saveIsCoach(userInfo.getUserIsCoach());  //是否是教练
        Hawk.put("user_country_code", userInfo.getCountryCode());  //用户国家编码
        Hawk.put("user_phone", userInfo.getPhone());  //手机号
        Hawk.put("user_openid", userInfo.getOpenId());  //open id
        Hawk.put("user_weibo_id", userInfo.getWeiboId());  //微博 id
        Hawk.put("user_name", userInfo.getUserName());  //用户名
        Hawk.put("user_avata", userInfo.getUserAvarta());  //用户头像
        Hawk.put("user_height", userInfo.getUserHeight());  //用户身高
        Hawk.put("user_weight", userInfo.getUserWeight());  //用户体重
        Hawk.put("user_sex", userInfo.getUserSex());  //用户性别
        Hawk.put("user_rank", userInfo.getUserRank());  //用户等级
        Hawk.put("user_coach_type", userInfo.getCoachType());  //教练类型
        Hawk.put("onlinept_id", userInfo.getOnlinePTId());  //在线教练号
        Hawk.put("join_time", userInfo.getJoinTime());  //加入时间
        Hawk.put("rong_token", userInfo.getRongToken());
        Hawk.put("is_bdsales", userInfo.getIsBdSales());
    }

    /**
     * Builds a new UserInfo on each call from the stored keys, so changing the returned object
     * does not change storage; saveUserInfo must be called to keep changes.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(Hawk.get("user_id", ""));  //用户ID
        userInfo.setUserIsCoach(getIsCoach()); //是否教练
        userInfo.setCountryCode(Hawk.get("user_country_code", "")); //用户国家编码
        userInfo.setPhone(Hawk.get("user_phone", ""));  //手机号
        userInfo.setOpenId(Hawk.get("user_openid", ""));  //open id
        userInfo.setWeiboId(Hawk.get("user_weibo_id", "")); //微博 id
        userInfo.setUserName(Hawk.get("user_name", ""));  //用户名
        userInfo.setUserAvarta(Hawk.get("user_avata", ""));  //用户头像
        userInfo.setUserHeight(Hawk.get("user_height", ""));  //用户身高
        userInfo.setUserWeight(Hawk.get("user_weight", ""));  //用户体重
        userInfo.setUserSex(Hawk.get("user_sex", 0));  //用户性别
        userInfo.setUserRank(Hawk.get("user_rank", 0));  //用户等级
        userInfo.setCoachType(Hawk.get("user_coach_type", "")); //教练类型
        userInfo.setOnlinePTId(Hawk.get("onlinept_id", ""));  //在线教练号
        userInfo.setJoinTime(Hawk.get("join_time", ""));  //加入时间
        userInfo.setRongToken(Hawk.get("rong_token", ""));
        userInfo.setIsBdSales(Hawk.get("is_bdsales", 0));
        return userInfo;
    }

    public UserStatusData getUserStatus() {
        // Hawk.get without a default returns null when the key is absent, so callers must check
        // for null.
        return Hawk.get("user_status_data");
    }

    public void saveUserStatus(UserStatusData data) {
        Hawk.put("user_status_data", data);
    }

    public void saveIsCoach(int isCoach) {
        Hawk.put("user_is_coach", isCoach);
    }

    public int getIsCoach() {
        return Hawk.get("user_is_coach", 0);
    }

    public void saveIsBdsales(int saveIsBdsales) {
        Hawk.put("is_bdsales", saveIsBdsales);
    }

    public int getIsBdsales() {
        return Hawk.get("is_bdsales", 0);
    }

    public void saveToken(String token) {
        Hawk.put("key_token", token);
    }

    public String getToken() {
        return Hawk.get("key_token", "");
    }

    /**
     * Requires non-null user info, since saveUserInfo calls its getters directly.
     */
    public void saveLoginData(LoginData loginData) {
        saveUserInfo(loginData.getUserInfo());
        saveToken(loginData.getToken());
    }

    public void saveCloseBindPhone(boolean closeBindPhone) {
        Hawk.put("key_close_bind_phone", closeBindPhone);
    }

    public boolean getCloseBindPhone() {
        return Hawk.get("key_close_bind_phone", false);
    }

    public void saveMomentDraft(MomentDraftData data) {
        Hawk.put("key_moment_draft", data);
    }

    public MomentDraftData getMomentDraft() {
        return Hawk.get("key_moment_draft");
    }

    public void clearMomentDraft() {
        Hawk.delete("key_moment_draft");
    }

    public boolean getIsFirstOpen() {
        return Hawk.get("is_first_open", false);
    }

    public void setIsFirstOpen(boolean isFirstOpen) {
        Hawk.put("is_first_open", isFirstOpen);
    }

    public int getAppVersionCode() {
        // -1 means no version has been stored yet.
        return Hawk.get("app_version_code", -1);
    }

    public void setAppVersionCode(int versionCode) {
        Hawk.put("app_version_code", versionCode);
    }

    public boolean getAgreePrivacyRule() {
        return Hawk.get("agree_privacy_rule", false);
    }

    public void setAgreePrivacyRule(boolean agreePrivacyRule) {
        Hawk.put("agree_privacy_rule", agreePrivacyRule);
    }

    public HashMap getUserMap(){
        // A new empty map when absent, so callers can put entries and save without a null check;
        // the map is raw-typed, leaving the value type to callers.
        return Hawk.get("key_user_map",new HashMap());
    }

    public void setUserMap(HashMap userMap){
        Hawk.put("key_user_map",userMap);
    }

    public HashMap getGroupMap(){
        return Hawk.get("key_group_map",new HashMap());
    }

    /**
     * Replaces the stored map whole; entries missing from the passed map are lost.
     */
    public void setGroupMap(HashMap userMap){
        Hawk.put("key_group_map",userMap);
    }

    public void saveIsOptionalSite(int enableOptionalSite) {
        Hawk.put("is_option_site", enableOptionalSite);
    }

    public int getIsOptionalSite() {
        // Defaults to 1 when never saved, unlike the other int flags here, which default to 0.
        return Hawk.get("is_option_site", 1);
    }

    public void logout() {
        // These three are read before clearAll because deleteAll removes them too; writing them
        // back keeps first-open, version and privacy agreement across logins while the token and
        // user data go.
        boolean isFirstOpen = getIsFirstOpen();
        int versionCode = getAppVersionCode();
        boolean agreeRule = getAgreePrivacyRule();
        clearAll();
        setIsFirstOpen(isFirstOpen);
        setAppVersionCode(versionCode);
        setAgreePrivacyRule(agreeRule);
    }

    public void clearAll() {
        Hawk.deleteAll();
    }

    public void setLeagueType(List<String> type){
        Hawk.put("user_league_type",type);
    }

    public List<String> getLeagueType(){
        // Returns null until setLeagueType has stored a list.
        return Hawk.get("user_league_type");
    }


    public void setLastLeagueType(List<String> type){
        Hawk.put("user_last_league_type",type);
    }

    public List<String> getLastLeagueType(){
        return Hawk.get("user_last_league_type");
    }

    public String getTrainingPoster() {
        return Hawk.get("user_training_poster");

    }

    public void saveTrainingPoster(String trainingPoster) {
        Hawk.put("user_training_poster",trainingPoster);
    }

    public String getIgnoreVersion() {
        return Hawk.get("user_ignore_version");

    }

    public void saveIgnoreVersion(String ignoreVersion) {
        Hawk.put("user_ignore_version",ignoreVersion);
    }
}
