/*
 * Routes every ApiService request through a single enum instance. The constructor fetches an
 * ApiService from Api.INSTANCE once and keeps it in a private field. Each overriding method passes
 * its arguments, unchanged and in the same order, to the same-named method on that object and
 * returns that Observable as is. No mapping, caching, retry, scheduling or error handling happens
 * here, so subscribing, choosing threads and reading the BaseEntity wrapper are left to callers.
 * Because the enum implements ApiService itself, DataManager.INSTANCE can be used wherever an
 * ApiService is expected.
 */
package com.fenmetia.onlinept.model;

import com.fenmetia.onlinept.model.bean.Login.LoginData;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.Login.VerificationData;
import com.fenmetia.onlinept.model.bean.account.BankCardData;
import com.fenmetia.onlinept.model.bean.account.InoutData;
import com.fenmetia.onlinept.model.bean.account.MyAccountData;
import com.fenmetia.onlinept.model.bean.account.WithdrawDetailData;
import com.fenmetia.onlinept.model.bean.account.WithdrawDetailItemData;
import com.fenmetia.onlinept.model.bean.cardPackage.CardPackageBean;
import com.fenmetia.onlinept.model.bean.cardPackage.CardPackageDetailBean;
import com.fenmetia.onlinept.model.bean.chat.GroupDetailInfo;
import com.fenmetia.onlinept.model.bean.chat.GroupListInfo;
import com.fenmetia.onlinept.model.bean.chat.GroupMemberBean;
import com.fenmetia.onlinept.model.bean.combo.ComboBean;
import com.fenmetia.onlinept.model.bean.combo.ComboDetail;
import com.fenmetia.onlinept.model.bean.combo.StudentAuthBean;
import com.fenmetia.onlinept.model.bean.combo.SubmitComboBean;
import com.fenmetia.onlinept.model.bean.common.VersionData;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.BannerData;
import com.fenmetia.onlinept.model.bean.league.LeagueCheckData;
import com.fenmetia.onlinept.model.bean.league.LeagueCommentLabelData;
import com.fenmetia.onlinept.model.bean.league.LeagueCommentListData;
import com.fenmetia.onlinept.model.bean.league.LeagueDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueDetailPastData;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryListData;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryOrderData;
import com.fenmetia.onlinept.model.bean.league.LeagueHotData;
import com.fenmetia.onlinept.model.bean.league.LeagueListData;
import com.fenmetia.onlinept.model.bean.league.LeagueOrderData;
import com.fenmetia.onlinept.model.bean.league.LeagueOrderSiteData;
import com.fenmetia.onlinept.model.bean.league.LeagueOrgPublishData;
import com.fenmetia.onlinept.model.bean.league.LeagueOrgSiteListData;
import com.fenmetia.onlinept.model.bean.league.LeaguePastData;
import com.fenmetia.onlinept.model.bean.league.LeagueReleaseSelfData;
import com.fenmetia.onlinept.model.bean.league.LeagueReleaseShareData;
import com.fenmetia.onlinept.model.bean.league.LeagueSaleTotalData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteConfirmData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteListData;
import com.fenmetia.onlinept.model.bean.league.LeagueSplitInfoData;
import com.fenmetia.onlinept.model.bean.league.LeagueTemplateData;
import com.fenmetia.onlinept.model.bean.league.LeagueUpData;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueVideoListData;
import com.fenmetia.onlinept.model.bean.league.SalonData;
import com.fenmetia.onlinept.model.bean.live.LiveDetailByLordData;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.model.bean.message.GroupNoticeData;
import com.fenmetia.onlinept.model.bean.message.MessageNumBean;
import com.fenmetia.onlinept.model.bean.message.ReplyCommentData;
import com.fenmetia.onlinept.model.bean.message.StarCommentData;
import com.fenmetia.onlinept.model.bean.message.SystemMessageData;
import com.fenmetia.onlinept.model.bean.moment.CollectData;
import com.fenmetia.onlinept.model.bean.moment.FriendData;
import com.fenmetia.onlinept.model.bean.moment.HomePageData;
import com.fenmetia.onlinept.model.bean.moment.HotLeagueData;
import com.fenmetia.onlinept.model.bean.moment.MomentDetailData;
import com.fenmetia.onlinept.model.bean.moment.MomentListData;
import com.fenmetia.onlinept.model.bean.moment.SearchMomentData;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.moment.UploadVideoData;
import com.fenmetia.onlinept.model.bean.moment.VideoData;
import com.fenmetia.onlinept.model.bean.order.ComboOrderDetailBean;
import com.fenmetia.onlinept.model.bean.order.CourseOrderData;
import com.fenmetia.onlinept.model.bean.order.CourseOrderDetailData;
import com.fenmetia.onlinept.model.bean.order.CourseRefundDetailData;
import com.fenmetia.onlinept.model.bean.order.SiteOrderData;
import com.fenmetia.onlinept.model.bean.order.SiteOrderDetailData;
import com.fenmetia.onlinept.model.bean.order.SiteOrderRefundData;
import com.fenmetia.onlinept.model.bean.order.SiteRefundDetailData;
import com.fenmetia.onlinept.model.bean.order.WechatPayData;
import com.fenmetia.onlinept.model.bean.organization.AddGroupData;
import com.fenmetia.onlinept.model.bean.organization.ClassPeriodData;
import com.fenmetia.onlinept.model.bean.organization.CoachGroupData;
import com.fenmetia.onlinept.model.bean.organization.CoachInfoData;
import com.fenmetia.onlinept.model.bean.organization.GroupData;
import com.fenmetia.onlinept.model.bean.organization.OrganizationCoache;
import com.fenmetia.onlinept.model.bean.pay.PayData;
import com.fenmetia.onlinept.model.bean.person.ApplyCoachBody;
import com.fenmetia.onlinept.model.bean.person.BindAccountData;
import com.fenmetia.onlinept.model.bean.person.CardSellManageData;
import com.fenmetia.onlinept.model.bean.person.CardSellRateHistoryData;
import com.fenmetia.onlinept.model.bean.person.CoachApplyData;
import com.fenmetia.onlinept.model.bean.person.CoachApplyNewData;
import com.fenmetia.onlinept.model.bean.person.CoachRecordData;
import com.fenmetia.onlinept.model.bean.person.CoachTypeData;
import com.fenmetia.onlinept.model.bean.person.SearchCoachTypeData;
import com.fenmetia.onlinept.model.bean.person.SellBoardData;
import com.fenmetia.onlinept.model.bean.person.UserStatusData;
import com.fenmetia.onlinept.model.bean.site.ApplicationDetailData;
import com.fenmetia.onlinept.model.bean.site.ApplicationRecordData;
import com.fenmetia.onlinept.model.bean.site.PeriodData;
import com.fenmetia.onlinept.model.bean.site.PublishDetailData;
import com.fenmetia.onlinept.model.bean.site.PublishRecordData;
import com.fenmetia.onlinept.model.bean.site.ResetPublishData;
import com.fenmetia.onlinept.model.bean.site.SiteDetailData;
import com.fenmetia.onlinept.model.bean.site.SiteListData;
import com.fenmetia.onlinept.model.bean.site.SiteManagerData;
import com.fenmetia.onlinept.model.bean.site.SiteSaleTotalData;
import com.fenmetia.onlinept.model.bean.site.SiteSplitInfoData;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckData;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckOrderData;
import com.fenmetia.onlinept.model.bean.train.TrainingContentData;
import com.fenmetia.onlinept.model.bean.train.TrainingDetailData;
import com.fenmetia.onlinept.model.bean.train.TrainingGraduationData;
import com.fenmetia.onlinept.model.bean.train.TrainingHomeListData;
import com.fenmetia.onlinept.model.bean.train.TrainingListData;
import com.fenmetia.onlinept.model.bean.train.TrainingOrderData;
import com.fenmetia.onlinept.model.bean.train.TrainingOrderDetailData;
import com.fenmetia.onlinept.model.bean.train.TrainingQuestionnaireData;
import com.fenmetia.onlinept.model.bean.train.TrainingWarnData;
import com.fenmetia.onlinept.model.http.Api;
import com.fenmetia.onlinept.model.http.ApiService;
import com.fenmetia.onlinept.model.http.BaseEntity;
import com.fenmetia.onlinept.model.http.body.AskRollSubmitBody;
import com.fenmetia.onlinept.model.http.body.BindBankCardBody;
import com.fenmetia.onlinept.model.http.body.BindWechatBody;
import com.fenmetia.onlinept.model.http.body.BindWeiboBody;
import com.fenmetia.onlinept.model.http.body.CertifyBody;
import com.fenmetia.onlinept.model.http.body.ChangePasswordBody;
import com.fenmetia.onlinept.model.http.body.CheckCodeBody;
import com.fenmetia.onlinept.model.http.body.CoachApplyBody;
import com.fenmetia.onlinept.model.http.body.CollectBody;
import com.fenmetia.onlinept.model.http.body.CourseAppraiseBody;
import com.fenmetia.onlinept.model.http.body.EditSiteBody;
import com.fenmetia.onlinept.model.http.body.FetchGroupInfoBody;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.GroupNoticeBody;
import com.fenmetia.onlinept.model.http.body.GroupUserBody;
import com.fenmetia.onlinept.model.http.body.HomePageBody;
import com.fenmetia.onlinept.model.http.body.InviteCoachBody;
import com.fenmetia.onlinept.model.http.body.JoinGroupBody;
import com.fenmetia.onlinept.model.http.body.LeagueCheckBody;
import com.fenmetia.onlinept.model.http.body.LeagueOrderBody;
import com.fenmetia.onlinept.model.http.body.LeagueOrgPublishBody;
import com.fenmetia.onlinept.model.http.body.LeagueReleaseSelfBody;
import com.fenmetia.onlinept.model.http.body.LeagueReleaseShareBody;
import com.fenmetia.onlinept.model.http.body.LeagueSiteConfirmBody;
import com.fenmetia.onlinept.model.http.body.LeagueTemplateBody;
import com.fenmetia.onlinept.model.http.body.LeagueVideoCollectBody;
import com.fenmetia.onlinept.model.http.body.LeagueVideoLikeBody;
import com.fenmetia.onlinept.model.http.body.LiveIdBody;
import com.fenmetia.onlinept.model.http.body.LoginCodeBody;
import com.fenmetia.onlinept.model.http.body.LoginPasswordBody;
import com.fenmetia.onlinept.model.http.body.LoginWechatBody;
import com.fenmetia.onlinept.model.http.body.LoginWeiboBody;
import com.fenmetia.onlinept.model.http.body.MomentListBody;
import com.fenmetia.onlinept.model.http.body.OpenCardBody;
import com.fenmetia.onlinept.model.http.body.PageBody;
import com.fenmetia.onlinept.model.http.body.PayBody;
import com.fenmetia.onlinept.model.http.body.PeriodBody;
import com.fenmetia.onlinept.model.http.body.PersonSettingBody;
import com.fenmetia.onlinept.model.http.body.PublishMomentBody;
import com.fenmetia.onlinept.model.http.body.RefundBody;
import com.fenmetia.onlinept.model.http.body.ReplyCommentBody;
import com.fenmetia.onlinept.model.http.body.ReplyCommentContentBody;
import com.fenmetia.onlinept.model.http.body.SearchGroupMemberBody;
import com.fenmetia.onlinept.model.http.body.SearchMomentBody;
import com.fenmetia.onlinept.model.http.body.SendCodeBody;
import com.fenmetia.onlinept.model.http.body.SetAdminBody;
import com.fenmetia.onlinept.model.http.body.SetGroupNameBody;
import com.fenmetia.onlinept.model.http.body.SiteApplyEnterBody;
import com.fenmetia.onlinept.model.http.body.SitePublishBody;
import com.fenmetia.onlinept.model.http.body.StarBody;
import com.fenmetia.onlinept.model.http.body.SubmitMealOrderBody;
import com.fenmetia.onlinept.model.http.body.SubmitStudentAuthBody;
import com.fenmetia.onlinept.model.http.body.TrainingCheckOrderBody;
import com.fenmetia.onlinept.model.http.body.TrainingCommentBody;
import com.fenmetia.onlinept.model.http.body.TrainingFeelingBody;
import com.fenmetia.onlinept.model.http.body.TrainingOrderBody;
import com.fenmetia.onlinept.model.http.body.TrainingWarnBody;
import com.fenmetia.onlinept.model.http.body.UnbindAccountBody;
import com.fenmetia.onlinept.model.http.body.WithdrawBody;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Being an enum, the JVM creates the single constant during class initialisation, which is
 * thread-safe and happens on first use of DataManager, so no locking is needed. Enum rules also
 * block a second instance through serialization or reflection.
 */
public enum DataManager implements ApiService {

    /**
     * The only constant; adding another would run the constructor again and fetch a second
     * ApiService reference for it.
     */
    INSTANCE;

    /**
     * Not final, but it is only assigned in the constructor, so every delegating method reads the
     * same reference for the life of the process. No method checks it for null, so a null here
     * would surface as a NullPointerException on each call rather than at startup.
     */
    private ApiService apiService;

    /**
     * Runs once, while the enum class initialises, before any delegating method can be called. If
     * getApiService throws, DataManager fails to initialise. The first access then gets
     * ExceptionInInitializerError and later accesses get NoClassDefFoundError.
     */
    DataManager() {

        // Whatever object Api hands back at this moment is kept for good. If Api later produces a
        // different ApiService, DataManager keeps using this first one.
        apiService = Api.INSTANCE.getApiService();

    }

    /**
     * Password, code, WeChat and Weibo login all resolve to the same LoginData payload type, so
     * one result handler can serve whichever login method the caller picks.
     */
    @Override
    public Observable<BaseEntity<LoginData>> loginByPassword(LoginPasswordBody body) {
        return apiService.loginByPassword(body);
    }

    /**
     * Sending a code yields a typed VerificationData payload, while the matching check step below
     * yields a raw BaseEntity.
     */
    @Override
    public Observable<BaseEntity<VerificationData>> postSendCode(SendCodeBody body) {
        return apiService.postSendCode(body);
    }

    /**
     * Raw BaseEntity return: any generic payload comes back untyped, so callers can only judge the
     * outcome from the wrapper itself, not from a typed result.
     */
    @Override
    public Observable<BaseEntity> checkCodeByPhone(CheckCodeBody body) {
        return apiService.checkCodeByPhone(body);
    }

    /**
     * Uses the same LoginCodeBody type that bindPhone takes further down, so one body class
     * carries the data for both code login and phone binding.
     */
    @Override
    public Observable<BaseEntity<LoginData>> loginByCode(LoginCodeBody body) {
        return apiService.loginByCode(body);
    }

    /**
     * Like the other raw BaseEntity calls, there is no typed payload to read, and success must be
     * taken from the wrapper.
     */
    @Override
    public Observable<BaseEntity> changePassword(ChangePasswordBody body) {
        return apiService.changePassword(body);
    }

    @Override
    public Observable<BaseEntity<LoginData>> loginByWechat(LoginWechatBody body) {
        return apiService.loginByWechat(body);
    }

    /**
     * Weibo and WeChat logins use separate body classes, but both produce LoginData, matching the
     * other login methods.
     */
    @Override
    public Observable<BaseEntity<LoginData>> loginByWeibo(LoginWeiboBody body) {
        return apiService.loginByWeibo(body);
    }

    /**
     * The no-argument overload passes no user identifier, so which user it describes is decided
     * entirely on the ApiService side.
     */
    @Override
    public Observable<BaseEntity<UserInfo>> getUserInfo() {
        return apiService.getUserInfo();
    }

    /**
     * Java selects this overload whenever one String argument is given, including a null String,
     * which is forwarded unchanged.
     */
    @Override
    public Observable<BaseEntity<UserInfo>> getUserInfo(String userId) {
        return apiService.getUserInfo(userId);
    }

    /**
     * Mirrors loginByWechat but returns a raw BaseEntity, so binding gives no typed payload,
     * unlike login.
     */
    @Override
    public Observable<BaseEntity> bindWechat(BindWechatBody body) {
        return apiService.bindWechat(body);
    }

    @Override
    public Observable<BaseEntity> bindWeibo(BindWeiboBody body) {
        return apiService.bindWeibo(body);
    }

    /**
     * Takes no arguments and returns BindAccountData, which callers can consult before choosing
     * between the bind and unbind calls around it.
     */
    @Override
    public Observable<BaseEntity<BindAccountData>> checkBindAccount() {
        return apiService.checkBindAccount();
    }

    @Override
    public Observable<BaseEntity> unbindAccount(UnbindAccountBody body) {
        return apiService.unbindAccount(body);
    }

    /**
     * Reuses LoginCodeBody from loginByCode, so the same fields are filled whether a code logs in
     * or binds a phone.
     */
    @Override
    public Observable<BaseEntity> bindPhone(LoginCodeBody body) {
        return apiService.bindPhone(body);
    }

    /**
     * Returns UserInfo, the same payload type as getUserInfo, so the response to a settings update
     * can be handled with the same code as a profile fetch.
     */
    @Override
    public Observable<BaseEntity<UserInfo>> postPersonInfo(PersonSettingBody body) {
        return apiService.postPersonInfo(body);
    }

    @Override
    public Observable<BaseEntity<UserStatusData>> getUserStatusData() {
        return apiService.getUserStatusData();
    }

    /**
     * Publishing a moment returns a raw BaseEntity, whereas the media uploads below return typed
     * UploadPictureData or UploadVideoData.
     */
    @Override
    public Observable<BaseEntity> postMoment(PublishMomentBody body) {
        return apiService.postMoment(body);
    }

    /**
     * The Part array and module RequestBody are handed over by reference. Nothing here checks the
     * array's length, so an empty or null array reaches ApiService as given.
     */
    @Override
    public Observable<BaseEntity<UploadPictureData>> uploadPicture(MultipartBody.Part[] image, RequestBody module) {
        return apiService.uploadPicture(image, module);
    }

    /**
     * Takes a single MultipartBody.Part rather than an array, so one video goes per call, while
     * pictures can go several at once.
     */
    @Override
    public Observable<BaseEntity<UploadVideoData>> uploadVideo(MultipartBody.Part video, RequestBody module) {
        return apiService.uploadVideo(video, module);
    }

    /**
     * Paging and filter fields travel inside MomentListBody here, while the focus list just below
     * takes page and size as separate ints.
     */
    @Override
    public Observable<BaseEntity<MomentListData>> getMomentList(MomentListBody body) {
        return apiService.getMomentList(body);
    }

    /**
     * Paging values pass straight through. getFocusMomentList(1, 20) asks ApiService for page 1
     * with 20 items, and 0 or negative values are not clamped here.
     */
    @Override
    public Observable<BaseEntity<MomentListData>> getFocusMomentList(int page, int pageSize) {
        return apiService.getFocusMomentList(page, pageSize);
    }

    /**
     * Argument order is pageNum, pageSize, dynamicId, userId, while getMomentComment puts the
     * moment id first. Swapping the two ints or the two Strings still compiles, so order mistakes
     * are not caught here.
     */
    @Override
    public Observable<BaseEntity<MomentDetailData>> getMomentDetail(int pageNum, int pageSize, String dynamicId, String userId) {
        return apiService.getMomentDetail(pageNum, pageSize, dynamicId, userId);
    }

    /**
     * Collect and star both return a raw BaseEntity, whereas postFocus below returns
     * BaseEntity<Object>, a typed wrapper whose payload is still untyped.
     */
    @Override
    public Observable<BaseEntity> postCollect(CollectBody body) {
        return apiService.postCollect(body);
    }

    @Override
    public Observable<BaseEntity> postStar(StarBody body) {
        return apiService.postStar(body);
    }

    @Override
    public Observable<BaseEntity<Object>> postFocus(FocusBody body) {
        return apiService.postFocus(body);
    }

    /**
     * The two ints are forwarded in pageNum, pageSize order. Passing them reversed compiles and
     * would request a page number equal to the intended size.
     */
    @Override
    public Observable<BaseEntity<CollectData>> getMyCollection(int pageNum, int pageSize) {
        return apiService.getMyCollection(pageNum, pageSize);
    }

    @Override
    public Observable<BaseEntity<HomePageData>> getHomePageData(HomePageBody body) {
        return apiService.getHomePageData(body);
    }

    /**
     * Four arguments of mixed type; the int type value is forwarded without any range check, so
     * its meaning is set entirely by ApiService.
     */
    @Override
    public Observable<BaseEntity<FriendData>> getFriendData(int pageNum, int pageSize, int type, String userId) {
        return apiService.getFriendData(pageNum, pageSize, type, userId);
    }

    /**
     * The Integer payload is a boxed value. Unboxing a null payload into an int throws
     * NullPointerException, so callers reading counts need to allow for null.
     */
    @Override
    public Observable<BaseEntity<Integer>> getStarCommentCount() {
        return apiService.getStarCommentCount();
    }

    @Override
    public Observable<BaseEntity<Integer>> getSystemMessageCount() {
        return apiService.getSystemMessageCount();
    }

    /**
     * Returns one MessageNumBean holding message numbers in a single object, instead of the single
     * Integer that the two count calls above return.
     */
    @Override
    public Observable<BaseEntity<MessageNumBean>> getMessageNum() {
        return apiService.getMessageNum();
    }

    /**
     * Takes no arguments, so which comments change status is not chosen from here. It returns a
     * raw BaseEntity.
     */
    @Override
    public Observable<BaseEntity> changeStarCommentStatus() {
        return apiService.changeStarCommentStatus();
    }

    /**
     * Star comment content is paged by two ints, while reply comment content just below passes its
     * parameters inside ReplyCommentContentBody.
     */
    @Override
    public Observable<BaseEntity<StarCommentData>> getStarCommentContent(int pageNum, int pageSize) {
        return apiService.getStarCommentContent(pageNum, pageSize);
    }

    @Override
    public Observable<BaseEntity<ReplyCommentData>> getReplyCommentContent(ReplyCommentContentBody body) {
        return apiService.getReplyCommentContent(body);
    }

    /**
     * Posting a reply returns a raw BaseEntity, so the new reply's details are not returned by
     * this call's typed payload.
     */
    @Override
    public Observable<BaseEntity> postReplyComment(ReplyCommentBody body) {
        return apiService.postReplyComment(body);
    }

    @Override
    public Observable<BaseEntity<SystemMessageData>> getSystemMessage(int pageNum, int pageSize) {
        return apiService.getSystemMessage(pageNum, pageSize);
    }

    /**
     * Deletes by inboxId alone; the String is forwarded unchanged, including null or empty values.
     */
    @Override
    public Observable<BaseEntity> deleteSystemMessage(String inboxId) {
        return apiService.deleteSystemMessage(inboxId);
    }

    /**
     * Creating and resetting a site application share SiteApplyEnterBody, so the same form data
     * can be resubmitted.
     */
    @Override
    public Observable<BaseEntity> postSiteApplyEntry(SiteApplyEnterBody body) {
        return apiService.postSiteApplyEntry(body);
    }

    /**
     * The body comes before the id here, while putSiteInfo and resetSitePublish take the id first.
     * Keep this order in mind when calling these side by side.
     */
    @Override
    public Observable<BaseEntity> resetSiteApplyEntry(SiteApplyEnterBody body, String id) {
        return apiService.resetSiteApplyEntry(body, id);
    }

    /**
     * The status String is forwarded as given; a null status is passed on to ApiService rather
     * than replaced here.
     */
    @Override
    public Observable<BaseEntity<ApplicationRecordData>> getApplicationRecord(int pageNum, int pageSize, String status) {
        return apiService.getApplicationRecord(pageNum, pageSize, status);
    }

    @Override
    public Observable<BaseEntity<ApplicationDetailData>> getSiteApplicationDetail(String id) {
        return apiService.getSiteApplicationDetail(id);
    }

    /**
     * siteName is forwarded unchanged next to the paging ints, so an empty or null name reaches
     * ApiService as is.
     */
    @Override
    public Observable<BaseEntity<SiteListData>> getSiteList(int pageNum, int pageSize, String siteName) {
        return apiService.getSiteList(pageNum, pageSize, siteName);
    }

    @Override
    public Observable<BaseEntity<SiteDetailData>> getSiteInfo(String siteId) {
        return apiService.getSiteInfo(siteId);
    }

    /**
     * Id first, then body, the reverse of resetSiteApplyEntry's order.
     */
    @Override
    public Observable<BaseEntity> putSiteInfo(String siteId, EditSiteBody body) {
        return apiService.putSiteInfo(siteId, body);
    }

    /**
     * Creating and resetting a publish both take SitePublishBody; the reset variant also needs the
     * publishVenuesId of the record being replaced.
     */
    @Override
    public Observable<BaseEntity> postSitePublish(SitePublishBody body) {
        return apiService.postSitePublish(body);
    }

    @Override
    public Observable<BaseEntity> resetSitePublish(String publishVenuesId, SitePublishBody body) {
        return apiService.resetSitePublish(publishVenuesId, body);
    }

    /**
     * Returns a list directly in the payload rather than a paged bean, selected by the int type,
     * which is forwarded without validation.
     */
    @Override
    public Observable<BaseEntity<List<DictData>>> getDictList(int type) {
        return apiService.getDictList(type);
    }

    /**
     * Period listing is paged by two ints, while adding a period uses PeriodBody and deleting one
     * uses only its periodId.
     */
    @Override
    public Observable<BaseEntity<PeriodData>> getPeriod(int pageNum, int pageSize) {
        return apiService.getPeriod(pageNum, pageSize);
    }

    @Override
    public Observable<BaseEntity> addPeriod(PeriodBody body) {
        return apiService.addPeriod(body);
    }

    @Override
    public Observable<BaseEntity> deletePeriod(String periodId) {
        return apiService.deletePeriod(periodId);
    }

    /**
     * Same parameter shape as getApplicationRecord: two paging ints and a status String, forwarded
     * unchanged.
     */
    @Override
    public Observable<BaseEntity<PublishRecordData>> getPublishRecord(int pageNum, int pageSize, String status) {
        return apiService.getPublishRecord(pageNum, pageSize, status);
    }

    /**
     * putShelf and putOffShelf take the same single String id and differ only in which ApiService
     * method runs, so calling the wrong one still compiles.
     */
    @Override
    public Observable<BaseEntity> putShelf(String id) {
        return apiService.putShelf(id);
    }

    @Override
    public Observable<BaseEntity> putOffShelf(String id) {
        return apiService.putOffShelf(id);
    }

    /**
     * Returns ResetPublishData from an id alone. This is a read that yields data for a reset,
     * separate from resetSitePublish, which sends the new SitePublishBody.
     */
    @Override
    public Observable<BaseEntity<ResetPublishData>> resetPublish(String id) {
        return apiService.resetPublish(id);
    }

    @Override
    public Observable<BaseEntity> deleteSitePublish(String id) {
        return apiService.deleteSitePublish(id);
    }

    @Override
    public Observable<BaseEntity<PublishDetailData>> getPublishDetail(String id) {
        return apiService.getPublishDetail(id);
    }

    /**
     * Five arguments: three ints, then the time and nowTime Strings side by side. Swapping the two
     * Strings compiles, so the caller must keep time before nowTime.
     */
    @Override
    public Observable<BaseEntity<SiteOrderData>> getSiteOrderList(int pageNum, int pageSize, int search, String time, String nowTime) {
        return apiService.getSiteOrderList(pageNum, pageSize, search, time, nowTime);
    }

    /**
     * Unlike the order list, the refund list takes no time arguments, only paging and the int
     * search value.
     */
    @Override
    public Observable<BaseEntity<SiteOrderRefundData>> getSiteRefundOrderList(int pageNum, int pageSize, int search) {
        return apiService.getSiteRefundOrderList(pageNum, pageSize, search);
    }

    /**
     * Refund detail and order detail both key on orderFieldsId, so the same id String can open
     * either view.
     */
    @Override
    public Observable<BaseEntity<SiteRefundDetailData>> getSiteRefundOrderDetail(String orderFieldsId) {
        return apiService.getSiteRefundOrderDetail(orderFieldsId);
    }

    /**
     * Site refunds and course refunds share RefundBody and differ only in the ApiService method
     * called.
     */
    @Override
    public Observable<BaseEntity> postSiteRefund(RefundBody body) {
        return apiService.postSiteRefund(body);
    }

    @Override
    public Observable<BaseEntity<SiteOrderDetailData>> getSiteOrderDetail(String orderFieldsId) {
        return apiService.getSiteOrderDetail(orderFieldsId);
    }

    /**
     * Same parameter shape as getSiteOrderList, but it returns CourseOrderData, the payload type
     * the course refund list below also uses.
     */
    @Override
    public Observable<BaseEntity<CourseOrderData>> getCourseOrderList(int pageNum, int pageSize, int search, String time, String nowTime) {
        return apiService.getCourseOrderList(pageNum, pageSize, search, time, nowTime);
    }

    @Override
    public Observable<BaseEntity<CourseOrderDetailData>> getCourseOrderDetail(String id) {
        return apiService.getCourseOrderDetail(id);
    }

    /**
     * Returns CourseOrderData like the course order list, so both lists can share handling, while
     * their detail calls return different types.
     */
    @Override
    public Observable<BaseEntity<CourseOrderData>> getCourseRefundOrderList(int pageNum, int pageSize) {
        return apiService.getCourseRefundOrderList(pageNum, pageSize);
    }

    @Override
    public Observable<BaseEntity<CourseRefundDetailData>> getCourseRefundOrderDetail(String id) {
        return apiService.getCourseRefundOrderDetail(id);
    }

    @Override
    public Observable<BaseEntity> postCourseRefund(RefundBody body) {
        return apiService.postCourseRefund(body);
    }

    /**
     * Certification takes CertifyBody and returns a raw BaseEntity, so there is no typed result to
     * read.
     */
    @Override
    public Observable<BaseEntity> certify(CertifyBody body) {
        return apiService.certify(body);
    }

    /**
     * Returns a plain list of CoachTypeData, while searchCoachType below returns a paged
     * SearchCoachTypeData filtered by the mobile String.
     */
    @Override
    public Observable<BaseEntity<List<CoachTypeData>>> getCoachType() {
        return apiService.getCoachType();
    }

    @Override
    public Observable<BaseEntity<SearchCoachTypeData>> searchCoachType(int pageNum, int pageSize, String mobile) {
        return apiService.searchCoachType(pageNum, pageSize, mobile);
    }

    @Override
    public Observable<BaseEntity> inviteCoach(InviteCoachBody body) {
        return apiService.inviteCoach(body);
    }

    /**
     * Takes ApplyCoachBody, a bean type, while applyCoachNew near the end takes CoachApplyBody, a
     * separate request body type. The two are not interchangeable.
     */
    @Override
    public Observable<BaseEntity> applyCoach(ApplyCoachBody body) {
        return apiService.applyCoach(body);
    }

    /**
     * Paging travels inside PageBody here instead of as separate ints.
     */
    @Override
    public Observable<BaseEntity<CoachRecordData>> getCoachReviewRecord(PageBody body) {
        return apiService.getCoachReviewRecord(body);
    }

    @Override
    public Observable<BaseEntity<CoachApplyData>> getCoachApply() {
        return apiService.getCoachApply();
    }

    /**
     * Insert, update and delete of league templates all return BaseEntity<Object>, so any payload
     * is untyped and only the wrapper signals the outcome.
     */
    @Override
    public Observable<BaseEntity<Object>> insertLeagueTemplate(LeagueTemplateBody body) {
        return apiService.insertLeagueTemplate(body);
    }

    @Override
    public Observable<BaseEntity<LeagueTemplateData>> fetchLeagueTemplate(int pageNum, int pageSize) {
        return apiService.fetchLeagueTemplate(pageNum, pageSize);
    }

    /**
     * The template id comes first and the body second, the same order as putSiteInfo.
     */
    @Override
    public Observable<BaseEntity<Object>> updateLeagueTemplate(String leagueTeamplateId, LeagueTemplateBody body) {
        return apiService.updateLeagueTemplate(leagueTeamplateId, body);
    }

    @Override
    public Observable<BaseEntity<Object>> deleteLeagueTemplate(String leagueTeamplateId) {
        return apiService.deleteLeagueTemplate(leagueTeamplateId);
    }

    /**
     * Self release yields LeagueReleaseSelfData, while share release yields LeagueOrderSiteData
     * from insertLeagueShare.
     */
    @Override
    public Observable<BaseEntity<LeagueReleaseSelfData>> insertLeagueSelf(LeagueReleaseSelfBody body) {
        return apiService.insertLeagueSelf(body);
    }

    @Override
    public Observable<BaseEntity<LeagueOrderSiteData>> insertLeagueShare(LeagueReleaseShareBody body) {
        return apiService.insertLeagueShare(body);
    }

    /**
     * Latitude and longitude are Strings here, but fetchLeagueList and fetchLeagueOrgSite take
     * doubles, so callers convert coordinates to match whichever method they use.
     */
    @Override
    public Observable<BaseEntity<LeagueSiteListData>> fetchLeagueSite(int pageNum, int pageSize, String siteName, String latitude, String longitude) {
        return apiService.fetchLeagueSite(pageNum, pageSize, siteName, latitude, longitude);
    }

    @Override
    public Observable<BaseEntity<LeagueSiteDetailData>> fetchLeagueSiteDetail(String id) {
        return apiService.fetchLeagueSiteDetail(id);
    }

    @Override
    public Observable<BaseEntity<LeagueSiteConfirmData>> confirmLeagueSite(LeagueSiteConfirmBody body) {
        return apiService.confirmLeagueSite(body);
    }

    /**
     * Takes the same LeagueReleaseShareBody as insertLeagueShare but returns
     * LeagueReleaseShareData instead of LeagueOrderSiteData.
     */
    @Override
    public Observable<BaseEntity<LeagueReleaseShareData>> confirmLeagueShare(LeagueReleaseShareBody body) {
        return apiService.confirmLeagueShare(body);
    }

    /**
     * Eight arguments forwarded in order. The four Strings sit next to each other, so swapping
     * name, leagueCode, applyTime or leagueType compiles but changes the request. Coordinates are
     * doubles here.
     */
    @Override
    public Observable<BaseEntity<LeagueListData>> fetchLeagueList(int pageNum, int pageSize, String name, String leagueCode
            , String applyTime, String leagueType, double latitude, double longitude) {
        return apiService.fetchLeagueList(pageNum, pageSize, name, leagueCode, applyTime, leagueType, latitude, longitude);
    }

    /**
     * All three arguments are Strings forwarded unchanged; citySign and outSign are passed as
     * given, with no defaults filled in here.
     */
    @Override
    public Observable<BaseEntity<LeagueDetailData>> fetchLeagueDetail(String id, String citySign, String outSign) {
        return apiService.fetchLeagueDetail(id, citySign, outSign);
    }

    /**
     * Returns a single Integer; a null payload would throw on unboxing to int.
     */
    @Override
    public Observable<BaseEntity<Integer>> fetchFriendShip(String auditorId) {
        return apiService.fetchFriendShip(auditorId);
    }

    @Override
    public Observable<BaseEntity<List<LeagueCommentLabelData>>> fetchLeagueCommentLabel(String id) {
        return apiService.fetchLeagueCommentLabel(id);
    }

    /**
     * Seven arguments: leagueId and userId are adjacent Strings, and judgeOrder is the only int
     * among the later filters. Misordering the Strings compiles without warning.
     */
    @Override
    public Observable<BaseEntity<LeagueCommentListData>> fetchLeagueCommentList(int pageNum, int pageSize, String leagueId, String userId, String judgeRoss, int judgeOrder, String sort) {
        return apiService.fetchLeagueCommentList(pageNum, pageSize, leagueId, userId, judgeRoss, judgeOrder, sort);
    }

    @Override
    public Observable<BaseEntity<LeagueCheckData>> checkLeague(LeagueCheckBody body) {
        return apiService.checkLeague(body);
    }

    /**
     * Takes LeagueOrderBody and returns LeagueOrderData; the league check above uses its own body
     * and result types.
     */
    @Override
    public Observable<BaseEntity<LeagueOrderData>> fetchLeagueOrder(LeagueOrderBody body) {
        return apiService.fetchLeagueOrder(body);
    }

    @Override
    public Observable<BaseEntity<LeagueHistoryListData>> fetchLeagueHistoryList(int pageNum, int pageSize, String name, String applyTime) {
        return apiService.fetchLeagueHistoryList(pageNum, pageSize, name, applyTime);
    }

    /**
     * History detail and history order both take the same league id String, so one id serves both
     * screens.
     */
    @Override
    public Observable<BaseEntity<LeagueHistoryDetailData>> fetchLeagueHistoryDetail(String id) {
        return apiService.fetchLeagueHistoryDetail(id);
    }

    @Override
    public Observable<BaseEntity<LeagueHistoryOrderData>> fetchLeagueHistoryOrder(String id) {
        return apiService.fetchLeagueHistoryOrder(id);
    }

    /**
     * Taking a league down and deleting it return BaseEntity<Object>, while putting it up returns
     * a typed LeagueUpData.
     */
    @Override
    public Observable<BaseEntity<Object>> putLeagueDown(String id) {
        return apiService.putLeagueDown(id);
    }

    @Override
    public Observable<BaseEntity<LeagueUpData>> putLeagueUp(String id) {
        return apiService.putLeagueUp(id);
    }

    @Override
    public Observable<BaseEntity<Object>> putLeagueDelete(String id) {
        return apiService.putLeagueDelete(id);
    }

    /**
     * Returns the pay types as a list directly in the payload.
     */
    @Override
    public Observable<BaseEntity<List<PayData>>> fetchPayType() {
        return apiService.fetchPayType();
    }

    /**
     * Balance and Alipay payments return a raw BaseEntity, while wechatPay returns typed
     * WechatPayData. All three share PayBody, so the same body can be sent to whichever channel
     * the caller picks.
     */
    @Override
    public Observable<BaseEntity> balanchPay(PayBody body) {
        return apiService.balanchPay(body);
    }

    @Override
    public Observable<BaseEntity> aliPay(PayBody body) {
        return apiService.aliPay(body);
    }

    @Override
    public Observable<BaseEntity<WechatPayData>> wechatPay(PayBody body) {
        return apiService.wechatPay(body);
    }

    @Override
    public Observable<BaseEntity<MyAccountData>> getMyAccount() {
        return apiService.getMyAccount();
    }

    /**
     * Bank cards are paged by two ints; binding uses BindBankCardBody and unbinding uses only the
     * card id String.
     */
    @Override
    public Observable<BaseEntity<BankCardData>> getBankCardList(int pageNum, int pageSize) {
        return apiService.getBankCardList(pageNum, pageSize);
    }

    @Override
    public Observable<BaseEntity> bindBankCard(BindBankCardBody body) {
        return apiService.bindBankCard(body);
    }

    @Override
    public Observable<BaseEntity> unbindBankCard(String id) {
        return apiService.unbindBankCard(id);
    }

    /**
     * A withdrawal returns a raw BaseEntity. Its records are read back through getWithdrawDetail
     * and getWithdrawDetailItem below.
     */
    @Override
    public Observable<BaseEntity> postWithdraw(WithdrawBody body) {
        return apiService.postWithdraw(body);
    }

    @Override
    public Observable<BaseEntity> postCourseAppraise(CourseAppraiseBody body) {
        return apiService.postCourseAppraise(body);
    }

    /**
     * Deletes a moment by id alone, with no body, and returns a raw BaseEntity.
     */
    @Override
    public Observable<BaseEntity> deleteMoment(String id) {
        return apiService.deleteMoment(id);
    }

    /**
     * The keyword String is forwarded as given next to the paging ints; no trimming happens here.
     */
    @Override
    public Observable<BaseEntity<ComboBean>> getComboList(int pageNum, int pageSize, String keyword) {
        return apiService.getComboList(pageNum, pageSize, keyword);
    }

    @Override
    public Observable<BaseEntity<ComboDetail>> getComboDetail(String id) {
        return apiService.getComboDetail(id);
    }

    /**
     * Returns ComboDetail, the same payload type as getComboDetail, though a different ApiService
     * method is called.
     */
    @Override
    public Observable<BaseEntity<ComboDetail>> getMealOrder(String id) {
        return apiService.getMealOrder(id);
    }

    /**
     * Submitting a meal order returns SubmitComboBean, and student authentication returns
     * StudentAuthBean. Each uses its own body type.
     */
    @Override
    public Observable<BaseEntity<SubmitComboBean>> postMealOrder(SubmitMealOrderBody body) {
        return apiService.postMealOrder(body);
    }

    @Override
    public Observable<BaseEntity<StudentAuthBean>> postStudentAuth(SubmitStudentAuthBody body) {
        return apiService.postStudentAuth(body);
    }

    /**
     * The card package list is paged by ints, and each entry's detail comes from
     * getCardPackageDetail by id.
     */
    @Override
    public Observable<BaseEntity<CardPackageBean>> getMyCardPackage(int pageNum, int pageSize) {
        return apiService.getMyCardPackage(pageNum, pageSize);
    }

    @Override
    public Observable<BaseEntity<CardPackageDetailBean>> getCardPackageDetail(String id) {
        return apiService.getCardPackageDetail(id);
    }

    @Override
    public Observable<BaseEntity<ComboOrderDetailBean>> getComboOrderDetail(String id) {
        return apiService.getComboOrderDetail(id);
    }

    /**
     * Income, outgoing and withdrawal lists share the shape pageNum, pageSize, time, with time
     * forwarded as an unparsed String.
     */
    @Override
    public Observable<BaseEntity<InoutData>> getInoutDetail(int pageNum, int pageSize, String time) {
        return apiService.getInoutDetail(pageNum, pageSize, time);
    }

    @Override
    public Observable<BaseEntity<WithdrawDetailData>> getWithdrawDetail(int pageNum, int pageSize, String time) {
        return apiService.getWithdrawDetail(pageNum, pageSize, time);
    }

    @Override
    public Observable<BaseEntity<WithdrawDetailItemData>> getWithdrawDetailItem(String id) {
        return apiService.getWithdrawDetailItem(id);
    }

    /**
     * Searches moments through SearchMomentBody rather than separate arguments.
     */
    @Override
    public Observable<BaseEntity<SearchMomentData>> getSearchMoment(SearchMomentBody body) {
        return apiService.getSearchMoment(body);
    }

    /**
     * Takes only a latitude String, with no longitude, and forwards it unchanged.
     */
    @Override
    public Observable<BaseEntity<HotLeagueData>> getHotLeagueData(String latitude) {
        return apiService.getHotLeagueData(latitude);
    }

    /**
     * Paging here is named current and size and comes after the three Strings.
     * getHotLeagueNowData(lat, lng, t, 1, 10) requests page 1 with 10 items.
     */
    @Override
    public Observable<BaseEntity<LeagueHotData>> getHotLeagueNowData(String latitude, String longitude, String leagueTime, int current, int size) {
        return apiService.getHotLeagueNowData(latitude, longitude, leagueTime, current, size);
    }

    /**
     * Same current and size paging as the call above, but only latitude is passed, without
     * longitude or time.
     */
    @Override
    public Observable<BaseEntity<LeaguePastData>> getPastLeagueData(String latitude, int current, int size) {
        return apiService.getPastLeagueData(latitude, current, size);
    }

    @Override
    public Observable<BaseEntity<LeagueDetailPastData>> getLeagueDetailPastData(String id, String latitude) {
        return apiService.getLeagueDetailPastData(id, latitude);
    }

    /**
     * Returns moment VideoData items, a different type from the nested
     * LeagueVideoListData.VideoData that getHomeVideoList returns.
     */
    @Override
    public Observable<BaseEntity<List<VideoData>>> getRandMomentVideo() {
        return apiService.getRandMomentVideo();
    }

    @Override
    public Observable<BaseEntity<List<VideoData>>> getUserVideoList(String userId) {
        return apiService.getUserVideoList(userId);
    }

    /**
     * Returns MomentListData, the same payload type as getMomentList, so random results can be
     * shown through the same list handling.
     */
    @Override
    public Observable<BaseEntity<MomentListData>> getRandDynamic(String userId) {
        return apiService.getRandDynamic(userId);
    }

    /**
     * The moment id comes first here, followed by paging, the reverse of getMomentDetail's order.
     * The payload is a bean nested in MomentDetailData.
     */
    @Override
    public Observable<BaseEntity<MomentDetailData.DynamicCommentBOListBean>> getMomentComment(String momentId, int pageNum, int pageSize) {
        return apiService.getMomentComment(momentId, pageNum, pageSize);
    }

    /**
     * Returns a plain String payload from OpenCardBody; any structure in that String is not parsed
     * here.
     */
    @Override
    public Observable<BaseEntity<String>> openCardByCDKey(OpenCardBody body) {
        return apiService.openCardByCDKey(body);
    }

    @Override
    public Observable<BaseEntity<CardSellManageData>> getCardSellManagerData() {
        return apiService.getCardSellManagerData();
    }

    /**
     * Paged by two ints, while getCardSellManagerData just above takes no arguments.
     */
    @Override
    public Observable<BaseEntity<CardSellRateHistoryData>> getCardSellRateHistoryData(int pageNum, int pageSize) {
        return apiService.getCardSellRateHistoryData(pageNum, pageSize);
    }

    @Override
    public Observable<BaseEntity<SellBoardData>> getSellBoardData(String latitude) {
        return apiService.getSellBoardData(latitude);
    }

    /**
     * Uses current and size as paging names, like the hot league calls, forwarded unchanged.
     */
    @Override
    public Observable<BaseEntity<SiteManagerData>> getSiteManagerData(int current, int size) {
        return apiService.getSiteManagerData(current, size);
    }

    @Override
    public Observable<BaseEntity<SiteSplitInfoData>> getSiteSplitInfo(String id) {
        return apiService.getSiteSplitInfo(id);
    }

    /**
     * startTime and endTime are adjacent Strings, so passing them reversed compiles and is not
     * checked here.
     */
    @Override
    public Observable<BaseEntity<SiteSaleTotalData>> getSiteSaleTotal(String startTime, String endTime) {
        return apiService.getSiteSaleTotal(startTime, endTime);
    }

    /**
     * The current split info is a single LeagueSplitInfoData, while history returns a list of the
     * same type, so one element type serves both.
     */
    @Override
    public Observable<BaseEntity<LeagueSplitInfoData>> getLeagueSplitInfo() {
        return apiService.getLeagueSplitInfo();
    }

    @Override
    public Observable<BaseEntity<List<LeagueSplitInfoData>>> getLeagueHistorySplitInfo() {
        return apiService.getLeagueHistorySplitInfo();
    }

    /**
     * A single intervalTime String sets the period, unlike getSiteSaleTotal, which takes a start
     * and an end.
     */
    @Override
    public Observable<BaseEntity<LeagueSaleTotalData>> getLeagueSaleTotal(String intervalTime) {
        return apiService.getLeagueSaleTotal(intervalTime);
    }

    @Override
    public Observable<BaseEntity<List<CoachInfoData>>> getOrganizationCoachInfo() {
        return apiService.getOrganizationCoachInfo();
    }

    /**
     * Coach info and group list both return plain lists with no paging arguments.
     */
    @Override
    public Observable<BaseEntity<List<GroupData>>> getGroupList() {
        return apiService.getGroupList();
    }

    @Override
    public Observable<BaseEntity<OrganizationCoache>> getCoachInfo(String coachManagerId) {
        return apiService.getCoachInfo(coachManagerId);
    }

    /**
     * Takes AddGroupData, a bean type rather than an http.body class, as the request argument.
     */
    @Override
    public Observable<BaseEntity> addGroup(AddGroupData addGroupData) {
        return apiService.addGroup(addGroupData);
    }

    /**
     * Adding and editing a coach both take an OrganizationCoache and differ only in the ApiService
     * method called, so the same object shape serves both.
     */
    @Override
    public Observable<BaseEntity> addCoach(OrganizationCoache addGroupData) {
        return apiService.addCoach(addGroupData);
    }

    @Override
    public Observable<BaseEntity> editCoach(OrganizationCoache addGroupData) {
        return apiService.editCoach(addGroupData);
    }

    @Override
    public Observable<BaseEntity> editCoachGroup(CoachGroupData coachGroupData) {
        return apiService.editCoachGroup(coachGroupData);
    }

    /**
     * deleteCoachGroup and deleteCoach each take a lone String id; calling one with the other's id
     * compiles.
     */
    @Override
    public Observable<BaseEntity> deleteCoachGroup(String id) {
        return apiService.deleteCoachGroup(id);
    }

    @Override
    public Observable<BaseEntity> deleteCoach(String id) {
        return apiService.deleteCoach(id);
    }

    /**
     * Paging comes last here, after the name, date and double coordinates, unlike most list calls,
     * which lead with pageNum and pageSize.
     */
    @Override
    public Observable<BaseEntity<LeagueOrgSiteListData>> fetchLeagueOrgSite(String venuesName, String intervalDate, double latitude, double longitude, int pageNum, int pageSize) {
        return apiService.fetchLeagueOrgSite(venuesName, intervalDate, latitude, longitude, pageNum, pageSize);
    }

    @Override
    public Observable<BaseEntity<LeagueOrgPublishData>> leagueOrgPublish(LeagueOrgPublishBody body) {
        return apiService.leagueOrgPublish(body);
    }

    /**
     * Returns a plain list of ClassPeriodData for one coachId String.
     */
    @Override
    public Observable<BaseEntity<List<ClassPeriodData>>> getClassPeriod(String coachId) {
        return apiService.getClassPeriod(coachId);
    }

    /**
     * Disbanding needs only the group id, while quitting below takes GroupUserBody, which is a
     * different type.
     */
    @Override
    public Observable<BaseEntity> disbandGroup(String id) {
        return apiService.disbandGroup(id);
    }

    @Override
    public Observable<BaseEntity> quitGroup(GroupUserBody body) {
        return apiService.quitGroup(body);
    }

    @Override
    public Observable<BaseEntity> joinGroup(JoinGroupBody body) {
        return apiService.joinGroup(body);
    }

    @Override
    public Observable<BaseEntity<GroupListInfo>> fetchGroupInfoForUser(FetchGroupInfoBody body) {
        return apiService.fetchGroupInfoForUser(body);
    }

    /**
     * Listing all members and searching members both return List<GroupMemberBean>, so results from
     * either can share member display code.
     */
    @Override
    public Observable<BaseEntity<List<GroupMemberBean>>> getAllGroupMember(String id) {
        return apiService.getAllGroupMember(id);
    }

    @Override
    public Observable<BaseEntity<List<GroupMemberBean>>> searchGroupMember(SearchGroupMemberBody body) {
        return apiService.searchGroupMember(body);
    }

    @Override
    public Observable<BaseEntity<GroupNoticeData>> getGroupNoticeDetail(String id) {
        return apiService.getGroupNoticeDetail(id);
    }

    /**
     * Notice, admin and name updates each take their own body type and return a raw BaseEntity.
     */
    @Override
    public Observable<BaseEntity> updateGroupNotice(GroupNoticeBody body) {
        return apiService.updateGroupNotice(body);
    }

    @Override
    public Observable<BaseEntity> setGroupAdmin(SetAdminBody body) {
        return apiService.setGroupAdmin(body);
    }

    @Override
    public Observable<BaseEntity> updateGroupName(SetGroupNameBody body) {
        return apiService.updateGroupName(body);
    }

    @Override
    public Observable<BaseEntity<GroupDetailInfo>> getGroupInfo(String id) {
        return apiService.getGroupInfo(id);
    }

    /**
     * The int type leads, before the paging ints, followed by three Strings. Coordinates are
     * Strings here, not doubles.
     */
    @Override
    public Observable<BaseEntity<LeagueVideoListData>> getVideoList(int type, int pageNum, int pageSize, String venuesId, String latitude, String longitude) {
        return apiService.getVideoList(type, pageNum, pageSize, venuesId, latitude, longitude);
    }

    @Override
    public Observable<BaseEntity<LeagueVideoDetailData>> getVideoDetail(String id) {
        return apiService.getVideoDetail(id);
    }

    /**
     * Like and collect both take the video id first and then their own body type, returning a raw
     * BaseEntity.
     */
    @Override
    public Observable<BaseEntity> setVideoLike(String id, LeagueVideoLikeBody body) {
        return apiService.setVideoLike(id, body);
    }

    @Override
    public Observable<BaseEntity> setVideoCollect(String id, LeagueVideoCollectBody body) {
        return apiService.setVideoCollect(id, body);
    }

    /**
     * Returns LeagueVideoListData, the same type as getVideoList, so collected videos fit the same
     * list handling.
     */
    @Override
    public Observable<BaseEntity<LeagueVideoListData>> getCollectionVideo(int pageNum, int pageSize) {
        return apiService.getCollectionVideo(pageNum, pageSize);
    }

    @Override
    public Observable<BaseEntity<List<BannerData>>> getBannerList() {
        return apiService.getBannerList();
    }

    /**
     * Live detail by roomId and by account both return LiveDetailData; the two Strings select the
     * same payload by different keys.
     */
    @Override
    public Observable<BaseEntity<LiveDetailData>> getLiveDetail(String roomId) {
        return apiService.getLiveDetail(roomId);
    }

    @Override
    public Observable<BaseEntity<LiveDetailData>> getAnchorLiveDetail(String account) {
        return apiService.getAnchorLiveDetail(account);
    }

    @Override
    public Observable<BaseEntity> postLiveAccountLog(LiveIdBody body) {
        return apiService.postLiveAccountLog(body);
    }

    /**
     * Starting and closing a live stream take the same single id String and differ only in the
     * ApiService method called.
     */
    @Override
    public Observable<BaseEntity> startLive(String id) {
        return apiService.startLive(id);
    }

    @Override
    public Observable<BaseEntity> closeLive(String id) {
        return apiService.closeLive(id);
    }

    /**
     * Returns LiveDetailByLordData, a different payload from the LiveDetailData the two lookups
     * above return.
     */
    @Override
    public Observable<BaseEntity<LiveDetailByLordData>> getLiveDetailByLord(String id) {
        return apiService.getLiveDetailByLord(id);
    }

    /**
     * The general training list returns TrainingHomeListData, while the user's own list below
     * returns TrainingListData and also filters by the int campStatus.
     */
    @Override
    public Observable<BaseEntity<TrainingHomeListData>> getTrainingList(int pageNum, int pageSize) {
        return apiService.getTrainingList(pageNum, pageSize);
    }

    @Override
    public Observable<BaseEntity<TrainingDetailData>> getTrainingDetail(String id) {
        return apiService.getTrainingDetail(id);
    }

    /**
     * Fetching order info uses TrainingCheckOrderBody, and submitting uses TrainingOrderBody; each
     * call has its own body and result type.
     */
    @Override
    public Observable<BaseEntity<TrainingCheckOrderData>> getTrainingOrderInfo(TrainingCheckOrderBody body) {
        return apiService.getTrainingOrderInfo(body);
    }

    @Override
    public Observable<BaseEntity<TrainingOrderData>> submitTrainingOrder(TrainingOrderBody body) {
        return apiService.submitTrainingOrder(body);
    }

    @Override
    public Observable<BaseEntity<TrainingListData>> getUserTrainingList(int pageNum, int pageSize, int campStatus) {
        return apiService.getUserTrainingList(pageNum, pageSize, campStatus);
    }

    @Override
    public Observable<BaseEntity<TrainingContentData>> getTrainingContent(String id) {
        return apiService.getTrainingContent(id);
    }

    @Override
    public Observable<BaseEntity<TrainingQuestionnaireData>> getQuestionnaireDetail(String id) {
        return apiService.getQuestionnaireDetail(id);
    }

    /**
     * Submitting a questionnaire returns a raw BaseEntity, while fetching one returns typed
     * TrainingQuestionnaireData.
     */
    @Override
    public Observable<BaseEntity> submitQuestionnaire(AskRollSubmitBody body) {
        return apiService.submitQuestionnaire(body);
    }

    @Override
    public Observable<BaseEntity<TrainingCheckData>> getCheckData(String id) {
        return apiService.getCheckData(id);
    }

    /**
     * Returns a plain String payload, unlike most submit calls here, which return a raw
     * BaseEntity.
     */
    @Override
    public Observable<BaseEntity<String>> submitCheckData(TrainingCommentBody body) {
        return apiService.submitCheckData(body);
    }

    /**
     * Takes the id first and TrainingFeelingBody second, the same id-then-body order as
     * setVideoLike.
     */
    @Override
    public Observable<BaseEntity> submitFeeling(String id, TrainingFeelingBody body) {
        return apiService.submitFeeling(id, body);
    }

    /**
     * Returns LeagueVideoListData.VideoData items directly as a list, selected by three forwarded
     * Strings, with no paging arguments.
     */
    @Override
    public Observable<BaseEntity<List<LeagueVideoListData.VideoData>>> getHomeVideoList(String orderType, String siteType, String latitude) {
        return apiService.getHomeVideoList(orderType, siteType, latitude);
    }

    /**
     * Saving a warning uses TrainingWarnBody, and reading one back takes only its id.
     */
    @Override
    public Observable<BaseEntity> saveTrainingWarn(TrainingWarnBody body) {
        return apiService.saveTrainingWarn(body);
    }

    @Override
    public Observable<BaseEntity<TrainingWarnData>> getTrainingWarn(String id) {
        return apiService.getTrainingWarn(id);
    }

    /**
     * Returns a camp id as a String payload, looked up from another id String.
     */
    @Override
    public Observable<BaseEntity<String>> getGroupCampId(String id) {
        return apiService.getGroupCampId(id);
    }

    @Override
    public Observable<BaseEntity<TrainingOrderDetailData>> getTrainingOrderDetail(String id) {
        return apiService.getTrainingOrderDetail(id);
    }

    @Override
    public Observable<BaseEntity<TrainingGraduationData>> getTrainingGraduationData(String id) {
        return apiService.getTrainingGraduationData(id);
    }

    /**
     * This newer application call takes CoachApplyBody, and checkApplyStatus below returns
     * CoachApplyNewData, kept apart from applyCoach and getCoachApply.
     */
    @Override
    public Observable<BaseEntity> applyCoachNew(CoachApplyBody body) {
        return apiService.applyCoachNew(body);
    }

    @Override
    public Observable<BaseEntity<CoachApplyNewData>> checkApplyStatus() {
        return apiService.checkApplyStatus();
    }

    /**
     * Takes no arguments and returns VersionData as given; nothing here compares versions.
     */
    @Override
    public Observable<BaseEntity<VersionData>> getVersion() {
        return apiService.getVersion();
    }

    /**
     * Returns the salon entries as a plain list, with no paging or location arguments.
     */
    @Override
    public Observable<BaseEntity<List<SalonData>>> getSalonList() {
        return apiService.getSalonList();
    }
}
