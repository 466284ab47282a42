/*
 * Maps server HTTP endpoints onto Java methods for Retrofit, covering login and account binding,
 * moments and messages, venue publishing, orders and refunds, coaches and organizations, leagues,
 * payments, card packages, chat groups, videos, live rooms and training camps. Retrofit builds
 * each request from the method's verb annotation, its relative path and its parameter annotations,
 * putting values into the query string, path segments, JSON bodies or multipart parts. Each method
 * returns an RxJava Observable of a BaseEntity whose type argument names the response bean.
 * Callers subscribe to it, check the envelope and then read its data. The interface keeps no
 * state, so any needed order of calls, such as logging in before calls that depend on the user's
 * identity, is left to callers.
 */
package com.fenmetia.onlinept.model.http;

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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 服务端接口（Retrofit），基地址见 Api（.../api/），路径不以 / 开头。
 * <p>
 * 约定：GET/DELETE 的参数都是 query 参数（名字同 Java 参数名，值为 null 时不发送）；POST/PUT 的请求体是
 * JSON（@Body，字段名即 JSON 键）；路径里的 {name} 段是 @Path 值；上传接口为 multipart。
 * 每个接口都返回 BaseEntity 信封：{"code":200,"msg":"...","data":...}。
 * 方法与 DataManager 一一对应，顺序相同。
 */
public interface ApiService {

    /**
     * The password, code, WeChat and Weibo logins all return the same LoginData and differ only in
     * their body type, so code that stores a login result can treat the four entry points alike.
     */
    @POST("user/login/password")
    Observable<BaseEntity<LoginData>> loginByPassword(@Body LoginPasswordBody body);

    /**
     * Only this step of the code flow declares typed data; checking the code and changing the
     * password come back as raw envelopes.
     */
    @POST("user/code/send")
    Observable<BaseEntity<VerificationData>> postSendCode(@Body SendCodeBody body);

    /**
     * BaseEntity is used raw here, so the response's data has no declared type. Callers of this
     * method and of the other raw-typed methods can judge the outcome only from the envelope's
     * code and message.
     */
    @POST("user/code/check")
    Observable<BaseEntity> checkCodeByPhone(@Body CheckCodeBody body);

    @POST("user/login/code")
    Observable<BaseEntity<LoginData>> loginByCode(@Body LoginCodeBody body);

    @POST("user/password/change")
    Observable<BaseEntity> changePassword(@Body ChangePasswordBody body);

    @POST("user/login/wechat")
    Observable<BaseEntity<LoginData>> loginByWechat(@Body LoginWechatBody body);

    @POST("user/login/weibo")
    Observable<BaseEntity<LoginData>> loginByWeibo(@Body LoginWeiboBody body);

    /** 当前登录用户的信息（按请求头里的 token/userId 识别）。 */
    @GET("user/info")
    Observable<BaseEntity<UserInfo>> getUserInfo();

    /** 指定用户的信息。 */
    @GET("user/info/other")
    Observable<BaseEntity<UserInfo>> getUserInfo(@Query("userId") String userId);

    @POST("user/bind/wechat")
    Observable<BaseEntity> bindWechat(@Body BindWechatBody body);

    @POST("user/bind/weibo")
    Observable<BaseEntity> bindWeibo(@Body BindWeiboBody body);

    /**
     * No parameters are sent, so nothing in this signature says whose bindings are reported.
     */
    @GET("user/bind/status")
    Observable<BaseEntity<BindAccountData>> checkBindAccount();

    @POST("user/unbind")
    Observable<BaseEntity> unbindAccount(@Body UnbindAccountBody body);

    /**
     * Reuses LoginCodeBody, the body the code login sends, so any field added to that class for
     * login is also sent with phone binding.
     */
    @POST("user/bind/phone")
    Observable<BaseEntity> bindPhone(@Body LoginCodeBody body);

    /**
     * Shares the user/info path with the parameterless getUserInfo, and only the verb separates
     * writing the profile from reading it. If either annotation's verb changes, the call goes to
     * the other endpoint.
     */
    @POST("user/info")
    Observable<BaseEntity<UserInfo>> postPersonInfo(@Body PersonSettingBody body);

    @GET("user/status")
    Observable<BaseEntity<UserStatusData>> getUserStatusData();

    /**
     * Sends JSON only. Picture and video files are not part of this request; they go up through
     * the multipart upload methods below.
     */
    @POST("moment/publish")
    Observable<BaseEntity> postMoment(@Body PublishMomentBody body);

    /** 上传图片：每张图一个 "files" 部分，module 部分为模块名（如 dynamic、auth）。 */
    @Multipart
    @POST("file/upload/picture")
    Observable<BaseEntity<UploadPictureData>> uploadPicture(@Part MultipartBody.Part[] image, @Part("module") RequestBody module);

    /** 上传视频：一个 "file" 部分，module 部分为模块名。 */
    @Multipart
    @POST("file/upload/video")
    Observable<BaseEntity<UploadVideoData>> uploadVideo(@Part MultipartBody.Part video, @Part("module") RequestBody module);

    /**
     * Unlike most list endpoints here, the moment list is fetched with POST, and its paging and
     * filters travel inside MomentListBody rather than in the query string.
     */
    @POST("moment/list")
    Observable<BaseEntity<MomentListData>> getMomentList(@Body MomentListBody body);

    @GET("moment/focus/list")
    Observable<BaseEntity<MomentListData>> getFocusMomentList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The two ints are always sent, even when zero, while a null dynamicId or userId is left out
     * of the URL.
     */
    @GET("moment/detail")
    Observable<BaseEntity<MomentDetailData>> getMomentDetail(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("dynamicId") String dynamicId, @Query("userId") String userId);

    @POST("moment/collect")
    Observable<BaseEntity> postCollect(@Body CollectBody body);

    @POST("moment/star")
    Observable<BaseEntity> postStar(@Body StarBody body);

    /**
     * BaseEntity<Object> leaves the data field untyped, so whatever JSON the server puts there is
     * not mapped to a bean.
     */
    @POST("user/focus")
    Observable<BaseEntity<Object>> postFocus(@Body FocusBody body);

    @GET("moment/collect/list")
    Observable<BaseEntity<CollectData>> getMyCollection(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("user/homepage")
    Observable<BaseEntity<HomePageData>> getHomePageData(@Body HomePageBody body);

    /**
     * type is a primitive int, so every request carries a type value, 0 included, and there is no
     * way to leave it out.
     */
    @GET("user/friend/list")
    Observable<BaseEntity<FriendData>> getFriendData(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type, @Query("userId") String userId);

    /**
     * Count endpoints declare a boxed Integer as data. If an envelope arrives without data, that
     * value is null, and unboxing it directly throws a NullPointerException.
     */
    @GET("message/star-comment/count")
    Observable<BaseEntity<Integer>> getStarCommentCount();

    @GET("message/system/count")
    Observable<BaseEntity<Integer>> getSystemMessageCount();

    @GET("message/count")
    Observable<BaseEntity<MessageNumBean>> getMessageNum();

    @PUT("message/star-comment/read")
    Observable<BaseEntity> changeStarCommentStatus();

    @GET("message/star-comment/list")
    Observable<BaseEntity<StarCommentData>> getStarCommentContent(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Pages through POST, with paging inside ReplyCommentContentBody, whereas the star-comment
     * list just above pages with query parameters.
     */
    @POST("message/reply-comment/list")
    Observable<BaseEntity<ReplyCommentData>> getReplyCommentContent(@Body ReplyCommentContentBody body);

    @POST("moment/comment/reply")
    Observable<BaseEntity> postReplyComment(@Body ReplyCommentBody body);

    @GET("message/system/list")
    Observable<BaseEntity<SystemMessageData>> getSystemMessage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @DELETE("message/system")
    Observable<BaseEntity> deleteSystemMessage(@Query("inboxId") String inboxId);

    /**
     * A new entry application is POSTed to site/apply, and resubmitting an existing one PUTs the
     * same body type to site/apply/{id}.
     */
    @POST("site/apply")
    Observable<BaseEntity> postSiteApplyEntry(@Body SiteApplyEnterBody body);

    /**
     * The body comes before the path value here. Retrofit allows this because it matches
     * parameters by annotation, not by position, and it URL-encodes the id into the path segment.
     */
    @PUT("site/apply/{id}")
    Observable<BaseEntity> resetSiteApplyEntry(@Body SiteApplyEnterBody body, @Path("id") String id);

    /**
     * status is a String, so passing null leaves the filter out of the URL; an int in its place
     * would always be sent.
     */
    @GET("site/apply/list")
    Observable<BaseEntity<ApplicationRecordData>> getApplicationRecord(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("status") String status);

    @GET("site/apply/detail")
    Observable<BaseEntity<ApplicationDetailData>> getSiteApplicationDetail(@Query("id") String id);

    @GET("site/list")
    Observable<BaseEntity<SiteListData>> getSiteList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("siteName") String siteName);

    @GET("site/info")
    Observable<BaseEntity<SiteDetailData>> getSiteInfo(@Query("siteId") String siteId);

    @PUT("site/info/{siteId}")
    Observable<BaseEntity> putSiteInfo(@Path("siteId") String siteId, @Body EditSiteBody body);

    /**
     * site/publish is used with several verbs across this interface: POST here, PUT with
     * publishVenuesId in the path, a GET on site/publish/reset that returns ResetPublishData, and
     * DELETE with the id as a query value.
     */
    @POST("site/publish")
    Observable<BaseEntity> postSitePublish(@Body SitePublishBody body);

    @PUT("site/publish/{publishVenuesId}")
    Observable<BaseEntity> resetSitePublish(@Path("publishVenuesId") String publishVenuesId, @Body SitePublishBody body);

    /**
     * Returns a plain list rather than a paging bean. The int type is always sent and selects
     * which dictionary comes back.
     */
    @GET("dict/list")
    Observable<BaseEntity<List<DictData>>> getDictList(@Query("type") int type);

    @GET("site/period/list")
    Observable<BaseEntity<PeriodData>> getPeriod(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Periods are added by POST with a body and removed by DELETE with periodId in the query
     * string, while getPeriod above lists them with pageNum and pageSize.
     */
    @POST("site/period")
    Observable<BaseEntity> addPeriod(@Body PeriodBody body);

    @DELETE("site/period")
    Observable<BaseEntity> deletePeriod(@Query("periodId") String periodId);

    @GET("site/publish/list")
    Observable<BaseEntity<PublishRecordData>> getPublishRecord(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("status") String status);

    /**
     * Shelf and off-shelf are bodyless PUTs on the same id path, and Retrofit sends an empty body
     * for each.
     */
    @PUT("site/publish/{id}/shelf")
    Observable<BaseEntity> putShelf(@Path("id") String id);

    @PUT("site/publish/{id}/off-shelf")
    Observable<BaseEntity> putOffShelf(@Path("id") String id);

    @GET("site/publish/reset")
    Observable<BaseEntity<ResetPublishData>> resetPublish(@Query("id") String id);

    /**
     * Deletion passes the id as a query value, whereas the shelf calls above put the same kind of
     * id in the path.
     */
    @DELETE("site/publish")
    Observable<BaseEntity> deleteSitePublish(@Query("id") String id);

    @GET("site/publish/detail")
    Observable<BaseEntity<PublishDetailData>> getPublishDetail(@Query("id") String id);

    /**
     * search is a primitive int and is always sent, while time and nowTime are Strings that drop
     * out of the URL when null. getCourseOrderList takes the same five parameters in the same
     * order.
     */
    @GET("order/site/list")
    Observable<BaseEntity<SiteOrderData>> getSiteOrderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("search") int search, @Query("time") String time, @Query("nowTime") String nowTime);

    @GET("order/site/refund/list")
    Observable<BaseEntity<SiteOrderRefundData>> getSiteRefundOrderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("search") int search);

    @GET("order/site/refund/detail")
    Observable<BaseEntity<SiteRefundDetailData>> getSiteRefundOrderDetail(@Query("orderFieldsId") String orderFieldsId);

    /**
     * Site and course refunds both post RefundBody, so a change to that class affects both
     * endpoints at once.
     */
    @POST("order/site/refund")
    Observable<BaseEntity> postSiteRefund(@Body RefundBody body);

    @GET("order/site/detail")
    Observable<BaseEntity<SiteOrderDetailData>> getSiteOrderDetail(@Query("orderFieldsId") String orderFieldsId);

    @GET("order/course/list")
    Observable<BaseEntity<CourseOrderData>> getCourseOrderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("search") int search, @Query("time") String time, @Query("nowTime") String nowTime);

    @GET("order/course/detail")
    Observable<BaseEntity<CourseOrderDetailData>> getCourseOrderDetail(@Query("id") String id);

    /**
     * Returns CourseOrderData, the same bean as the ordinary course order list, so both lists
     * parse into one type. It takes no search, time or nowTime filters.
     */
    @GET("order/course/refund/list")
    Observable<BaseEntity<CourseOrderData>> getCourseRefundOrderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("order/course/refund/detail")
    Observable<BaseEntity<CourseRefundDetailData>> getCourseRefundOrderDetail(@Query("id") String id);

    @POST("order/course/refund")
    Observable<BaseEntity> postCourseRefund(@Body RefundBody body);

    @POST("user/certify")
    Observable<BaseEntity> certify(@Body CertifyBody body);

    /**
     * Takes no paging parameters and yields a plain list as data.
     */
    @GET("coach/type/list")
    Observable<BaseEntity<List<CoachTypeData>>> getCoachType();

    /**
     * A null mobile is left out of the query, while the two paging ints are always sent.
     */
    @GET("coach/search")
    Observable<BaseEntity<SearchCoachTypeData>> searchCoachType(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("mobile") String mobile);

    @POST("coach/invite")
    Observable<BaseEntity> inviteCoach(@Body InviteCoachBody body);

    @POST("coach/apply")
    Observable<BaseEntity> applyCoach(@Body ApplyCoachBody body);

    /**
     * Paging for review records travels inside PageBody via POST instead of in query parameters.
     */
    @POST("coach/review/list")
    Observable<BaseEntity<CoachRecordData>> getCoachReviewRecord(@Body PageBody body);

    /**
     * coach/apply is both posted to by applyCoach and read here. coach/apply/new and
     * coach/apply/status near the end form a separate pair with their own body and response types.
     */
    @GET("coach/apply")
    Observable<BaseEntity<CoachApplyData>> getCoachApply();

    /**
     * League templates are handled by four calls: POST inserts, GET template/list pages, PUT with
     * the id in the path updates, and DELETE with the id as a query value removes.
     */
    @POST("league/template")
    Observable<BaseEntity<Object>> insertLeagueTemplate(@Body LeagueTemplateBody body);

    @GET("league/template/list")
    Observable<BaseEntity<LeagueTemplateData>> fetchLeagueTemplate(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @PUT("league/template/{leagueTeamplateId}")
    Observable<BaseEntity<Object>> updateLeagueTemplate(@Path("leagueTeamplateId") String leagueTeamplateId, @Body LeagueTemplateBody body);

    @DELETE("league/template")
    Observable<BaseEntity<Object>> deleteLeagueTemplate(@Query("leagueTeamplateId") String leagueTeamplateId);

    /**
     * Self release returns LeagueReleaseSelfData, while the share variant below returns
     * LeagueOrderSiteData, so the two results are handled as different types.
     */
    @POST("league/release/self")
    Observable<BaseEntity<LeagueReleaseSelfData>> insertLeagueSelf(@Body LeagueReleaseSelfBody body);

    /**
     * This call and confirmLeagueShare both send LeagueReleaseShareBody but hit different paths
     * and declare different response beans. One body object can therefore be posted to either
     * endpoint.
     */
    @POST("league/release/share")
    Observable<BaseEntity<LeagueOrderSiteData>> insertLeagueShare(@Body LeagueReleaseShareBody body);

    /**
     * latitude and longitude are Strings here, so null leaves them out of the URL.
     */
    @GET("league/site/list")
    Observable<BaseEntity<LeagueSiteListData>> fetchLeagueSite(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("siteName") String siteName, @Query("latitude") String latitude, @Query("longitude") String longitude);

    @GET("league/site/detail")
    Observable<BaseEntity<LeagueSiteDetailData>> fetchLeagueSiteDetail(@Query("id") String id);

    @POST("league/site/confirm")
    Observable<BaseEntity<LeagueSiteConfirmData>> confirmLeagueSite(@Body LeagueSiteConfirmBody body);

    @POST("league/release/share/confirm")
    Observable<BaseEntity<LeagueReleaseShareData>> confirmLeagueShare(@Body LeagueReleaseShareBody body);

    /**
     * latitude and longitude are doubles here, so they are always sent, 0.0 included, unlike
     * fetchLeagueSite where they are Strings that null can leave out.
     */
    @GET("league/list")
    Observable<BaseEntity<LeagueListData>> fetchLeagueList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("name") String name, @Query("leagueCode") String leagueCode, @Query("applyTime") String applyTime, @Query("leagueType") String leagueType, @Query("latitude") double latitude, @Query("longitude") double longitude);

    @GET("league/detail")
    Observable<BaseEntity<LeagueDetailData>> fetchLeagueDetail(@Query("id") String id, @Query("citySign") String citySign, @Query("outSign") String outSign);

    @GET("user/friendship")
    Observable<BaseEntity<Integer>> fetchFriendShip(@Query("auditorId") String auditorId);

    @GET("league/comment/label")
    Observable<BaseEntity<List<LeagueCommentLabelData>>> fetchLeagueCommentLabel(@Query("id") String id);

    /**
     * judgeOrder is the only primitive filter and is always sent; leagueId, userId, judgeRoss and
     * sort are dropped when null.
     */
    @GET("league/comment/list")
    Observable<BaseEntity<LeagueCommentListData>> fetchLeagueCommentList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("leagueId") String leagueId, @Query("userId") String userId, @Query("judgeRoss") String judgeRoss, @Query("judgeOrder") int judgeOrder, @Query("sort") String sort);

    @POST("league/check")
    Observable<BaseEntity<LeagueCheckData>> checkLeague(@Body LeagueCheckBody body);

    @POST("league/order")
    Observable<BaseEntity<LeagueOrderData>> fetchLeagueOrder(@Body LeagueOrderBody body);

    @GET("league/history/list")
    Observable<BaseEntity<LeagueHistoryListData>> fetchLeagueHistoryList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("name") String name, @Query("applyTime") String applyTime);

    @GET("league/history/detail")
    Observable<BaseEntity<LeagueHistoryDetailData>> fetchLeagueHistoryDetail(@Query("id") String id);

    @GET("league/history/order")
    Observable<BaseEntity<LeagueHistoryOrderData>> fetchLeagueHistoryOrder(@Query("id") String id);

    /**
     * down, up and delete are all bodyless PUTs on league/history/{id}. Only up declares a bean,
     * LeagueUpData, while the other two keep their data as Object.
     */
    @PUT("league/history/{id}/down")
    Observable<BaseEntity<Object>> putLeagueDown(@Path("id") String id);

    @PUT("league/history/{id}/up")
    Observable<BaseEntity<LeagueUpData>> putLeagueUp(@Path("id") String id);

    @PUT("league/history/{id}/delete")
    Observable<BaseEntity<Object>> putLeagueDelete(@Path("id") String id);

    @GET("pay/type/list")
    Observable<BaseEntity<List<PayData>>> fetchPayType();

    /**
     * Balance and Alipay payments return raw envelopes, and only the WeChat payment below declares
     * typed data, WechatPayData.
     */
    @POST("pay/balance")
    Observable<BaseEntity> balanchPay(@Body PayBody body);

    @POST("pay/alipay")
    Observable<BaseEntity> aliPay(@Body PayBody body);

    @POST("pay/wechat")
    Observable<BaseEntity<WechatPayData>> wechatPay(@Body PayBody body);

    @GET("account/info")
    Observable<BaseEntity<MyAccountData>> getMyAccount();

    @GET("account/bank-card/list")
    Observable<BaseEntity<BankCardData>> getBankCardList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("account/bank-card")
    Observable<BaseEntity> bindBankCard(@Body BindBankCardBody body);

    /**
     * Bank cards are bound with a JSON body and unbound by DELETE with the card id as a query
     * value.
     */
    @DELETE("account/bank-card")
    Observable<BaseEntity> unbindBankCard(@Query("id") String id);

    @POST("account/withdraw")
    Observable<BaseEntity> postWithdraw(@Body WithdrawBody body);

    @POST("order/course/appraise")
    Observable<BaseEntity> postCourseAppraise(@Body CourseAppraiseBody body);

    /**
     * DELETE on the bare moment path, where the id query value selects what is removed.
     */
    @DELETE("moment")
    Observable<BaseEntity> deleteMoment(@Query("id") String id);

    @GET("combo/list")
    Observable<BaseEntity<ComboBean>> getComboList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("keyword") String keyword);

    @GET("combo/detail")
    Observable<BaseEntity<ComboDetail>> getComboDetail(@Query("id") String id);

    /**
     * Reads combo/order/info yet declares ComboDetail, the same bean getComboDetail returns, so
     * both results parse into one type.
     */
    @GET("combo/order/info")
    Observable<BaseEntity<ComboDetail>> getMealOrder(@Query("id") String id);

    /**
     * Submitting returns SubmitComboBean, while reading a placed combo order through
     * combo/order/detail returns ComboOrderDetailBean.
     */
    @POST("combo/order")
    Observable<BaseEntity<SubmitComboBean>> postMealOrder(@Body SubmitMealOrderBody body);

    @POST("combo/student-auth")
    Observable<BaseEntity<StudentAuthBean>> postStudentAuth(@Body SubmitStudentAuthBody body);

    @GET("card-package/list")
    Observable<BaseEntity<CardPackageBean>> getMyCardPackage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("card-package/detail")
    Observable<BaseEntity<CardPackageDetailBean>> getCardPackageDetail(@Query("id") String id);

    @GET("combo/order/detail")
    Observable<BaseEntity<ComboOrderDetailBean>> getComboOrderDetail(@Query("id") String id);

    /**
     * time is a String filter that is omitted when null. The withdraw list below takes the same
     * three parameters.
     */
    @GET("account/inout/list")
    Observable<BaseEntity<InoutData>> getInoutDetail(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("time") String time);

    @GET("account/withdraw/list")
    Observable<BaseEntity<WithdrawDetailData>> getWithdrawDetail(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("time") String time);

    @GET("account/withdraw/detail")
    Observable<BaseEntity<WithdrawDetailItemData>> getWithdrawDetailItem(@Query("id") String id);

    @POST("moment/search")
    Observable<BaseEntity<SearchMomentData>> getSearchMoment(@Body SearchMomentBody body);

    /** 个人主页的联赛列表；调用方传入的是用户 id。 */
    @GET("user/homepage/league")
    Observable<BaseEntity<HotLeagueData>> getHotLeagueData(@Query("userId") String userId);

    /**
     * Pages with current and size rather than pageNum and pageSize; the past-league and split-site
     * lists use the same keys.
     */
    @GET("league/hot/list")
    Observable<BaseEntity<LeagueHotData>> getHotLeagueNowData(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("leagueTime") String leagueTime, @Query("current") int current, @Query("size") int size);

    /**
     * Sends latitude but no longitude, unlike the hot list just above.
     */
    @GET("league/past/list")
    Observable<BaseEntity<LeaguePastData>> getPastLeagueData(@Query("latitude") String latitude, @Query("current") int current, @Query("size") int size);

    @GET("league/past/detail")
    Observable<BaseEntity<LeagueDetailPastData>> getLeagueDetailPastData(@Query("id") String id, @Query("latitude") String latitude);

    /**
     * VideoData in this method and the next is the moment bean imported above. getHomeVideoList
     * names LeagueVideoListData.VideoData by its nested name so that the two same-named types do
     * not clash.
     */
    @GET("moment/video/rand")
    Observable<BaseEntity<List<VideoData>>> getRandMomentVideo();

    @GET("moment/video/user")
    Observable<BaseEntity<List<VideoData>>> getUserVideoList(@Query("userId") String userId);

    /** 随机动态；调用方传入本批条数（如 "10"）。 */
    @GET("moment/rand")
    Observable<BaseEntity<MomentListData>> getRandDynamic(@Query("size") String size);

    /**
     * Typed with the nested MomentDetailData.DynamicCommentBOListBean, so comment pages parse into
     * the type MomentDetailData nests. momentId comes before the paging ints here, unlike most
     * paged calls.
     */
    @GET("moment/comment/list")
    Observable<BaseEntity<MomentDetailData.DynamicCommentBOListBean>> getMomentComment(@Query("momentId") String momentId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Declares a String as data rather than a bean.
     */
    @POST("card-package/open")
    Observable<BaseEntity<String>> openCardByCDKey(@Body OpenCardBody body);

    @GET("card-sell/info")
    Observable<BaseEntity<CardSellManageData>> getCardSellManagerData();

    /**
     * The paging ints are always sent; there is no filter parameter.
     */
    @GET("card-sell/rate/list")
    Observable<BaseEntity<CardSellRateHistoryData>> getCardSellRateHistoryData(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /** 售卡看板；调用方传入月份，如 2021-05。 */
    @GET("card-sell/board")
    Observable<BaseEntity<SellBoardData>> getSellBoardData(@Query("month") String month);

    @GET("split/site/list")
    Observable<BaseEntity<SiteManagerData>> getSiteManagerData(@Query("current") int current, @Query("size") int size);

    @GET("split/site/detail")
    Observable<BaseEntity<SiteSplitInfoData>> getSiteSplitInfo(@Query("id") String id);

    /**
     * siteId and intervalTime are Strings, so either can be left out with null; the league total
     * below takes only intervalTime.
     */
    @GET("split/site/total")
    Observable<BaseEntity<SiteSaleTotalData>> getSiteSaleTotal(@Query("siteId") String siteId, @Query("intervalTime") String intervalTime);

    @GET("split/league/info")
    Observable<BaseEntity<LeagueSplitInfoData>> getLeagueSplitInfo();

    /**
     * The history is a plain list of the same LeagueSplitInfoData that getLeagueSplitInfo returns
     * as a single item.
     */
    @GET("split/league/history")
    Observable<BaseEntity<List<LeagueSplitInfoData>>> getLeagueHistorySplitInfo();

    @GET("split/league/total")
    Observable<BaseEntity<LeagueSaleTotalData>> getLeagueSaleTotal(@Query("intervalTime") String intervalTime);

    /**
     * The organization coach and group lists both come back as plain lists with no paging
     * parameters.
     */
    @GET("org/coach/list")
    Observable<BaseEntity<List<CoachInfoData>>> getOrganizationCoachInfo();

    @GET("org/group/list")
    Observable<BaseEntity<List<GroupData>>> getGroupList();

    @GET("org/coach/detail")
    Observable<BaseEntity<OrganizationCoache>> getCoachInfo(@Query("coachManagerId") String coachManagerId);

    /**
     * The body is AddGroupData from the organization bean package rather than a class from the
     * body package, and its fields become the JSON keys.
     */
    @POST("org/group")
    Observable<BaseEntity> addGroup(@Body AddGroupData addGroupData);

    /**
     * OrganizationCoache is both the request body for adding and editing and the response data of
     * getCoachInfo, so a field added to it is read from the server and also sent back.
     */
    @POST("org/coach")
    Observable<BaseEntity> addCoach(@Body OrganizationCoache addGroupData);

    /**
     * Add and edit differ only in verb on the same org/coach path. Edit has no path or query id,
     * so the body is the only place this signature can name the coach.
     */
    @PUT("org/coach")
    Observable<BaseEntity> editCoach(@Body OrganizationCoache addGroupData);

    @PUT("org/group")
    Observable<BaseEntity> editCoachGroup(@Body CoachGroupData coachGroupData);

    /**
     * Groups and coaches are each deleted by an id query value with no body.
     */
    @DELETE("org/group")
    Observable<BaseEntity> deleteCoachGroup(@Query("id") String id);

    @DELETE("org/coach")
    Observable<BaseEntity> deleteCoach(@Query("id") String id);

    /**
     * Filters and coordinates come first and paging comes last, unlike the other lists. The two
     * doubles and the two ints are always sent.
     */
    @GET("org/site/list")
    Observable<BaseEntity<LeagueOrgSiteListData>> fetchLeagueOrgSite(@Query("venuesName") String venuesName, @Query("intervalDate") String intervalDate, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("org/league/publish")
    Observable<BaseEntity<LeagueOrgPublishData>> leagueOrgPublish(@Body LeagueOrgPublishBody body);

    @GET("org/coach/period")
    Observable<BaseEntity<List<ClassPeriodData>>> getClassPeriod(@Query("coachId") String coachId);

    /**
     * Disbanding is a DELETE on the bare group path with an id query value, while quitting and
     * joining below are POSTs with bodies.
     */
    @DELETE("group")
    Observable<BaseEntity> disbandGroup(@Query("id") String id);

    @POST("group/quit")
    Observable<BaseEntity> quitGroup(@Body GroupUserBody body);

    @POST("group/join")
    Observable<BaseEntity> joinGroup(@Body JoinGroupBody body);

    /**
     * Per-user group info is read through POST with FetchGroupInfoBody instead of query
     * parameters.
     */
    @POST("group/user-info")
    Observable<BaseEntity<GroupListInfo>> fetchGroupInfoForUser(@Body FetchGroupInfoBody body);

    @GET("group/member/list")
    Observable<BaseEntity<List<GroupMemberBean>>> getAllGroupMember(@Query("id") String id);

    /**
     * Both the full member list and this search return List<GroupMemberBean>: one by GET with an
     * id, the other by POST with a body.
     */
    @POST("group/member/search")
    Observable<BaseEntity<List<GroupMemberBean>>> searchGroupMember(@Body SearchGroupMemberBody body);

    @GET("group/notice")
    Observable<BaseEntity<GroupNoticeData>> getGroupNoticeDetail(@Query("id") String id);

    /**
     * The notice, admin and name updates are PUTs with bodies but no path or query id, so in these
     * signatures only the body can identify the group.
     */
    @PUT("group/notice")
    Observable<BaseEntity> updateGroupNotice(@Body GroupNoticeBody body);

    @PUT("group/admin")
    Observable<BaseEntity> setGroupAdmin(@Body SetAdminBody body);

    @PUT("group/name")
    Observable<BaseEntity> updateGroupName(@Body SetGroupNameBody body);

    @GET("group/info")
    Observable<BaseEntity<GroupDetailInfo>> getGroupInfo(@Query("id") String id);

    /**
     * type is an int and is always sent, while venuesId, latitude and longitude are Strings that
     * drop out when null.
     */
    @GET("video/list")
    Observable<BaseEntity<LeagueVideoListData>> getVideoList(@Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("venuesId") String venuesId, @Query("latitude") String latitude, @Query("longitude") String longitude);

    @GET("video/detail")
    Observable<BaseEntity<LeagueVideoDetailData>> getVideoDetail(@Query("id") String id);

    /**
     * Like and collect each put the video id in the path and also send a body of their own type.
     */
    @PUT("video/{id}/like")
    Observable<BaseEntity> setVideoLike(@Path("id") String id, @Body LeagueVideoLikeBody body);

    @PUT("video/{id}/collect")
    Observable<BaseEntity> setVideoCollect(@Path("id") String id, @Body LeagueVideoCollectBody body);

    @GET("video/collect/list")
    Observable<BaseEntity<LeagueVideoListData>> getCollectionVideo(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("banner/list")
    Observable<BaseEntity<List<BannerData>>> getBannerList();

    @GET("live/detail")
    Observable<BaseEntity<LiveDetailData>> getLiveDetail(@Query("roomId") String roomId);

    /**
     * Looks a room up by account instead of roomId, yet returns the same LiveDetailData as
     * getLiveDetail.
     */
    @GET("live/anchor")
    Observable<BaseEntity<LiveDetailData>> getAnchorLiveDetail(@Query("account") String account);

    @POST("live/log")
    Observable<BaseEntity> postLiveAccountLog(@Body LiveIdBody body);

    /**
     * Start and close are bodyless PUTs on the live id, so Retrofit sends an empty body for each.
     */
    @PUT("live/{id}/start")
    Observable<BaseEntity> startLive(@Path("id") String id);

    @PUT("live/{id}/close")
    Observable<BaseEntity> closeLive(@Path("id") String id);

    @GET("live/lord")
    Observable<BaseEntity<LiveDetailByLordData>> getLiveDetailByLord(@Query("id") String id);

    @GET("training/list")
    Observable<BaseEntity<TrainingHomeListData>> getTrainingList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("training/detail")
    Observable<BaseEntity<TrainingDetailData>> getTrainingDetail(@Query("id") String id);

    /**
     * Order info is read through POST with TrainingCheckOrderBody, and submitting an order uses a
     * separate body type, TrainingOrderBody.
     */
    @POST("training/order/info")
    Observable<BaseEntity<TrainingCheckOrderData>> getTrainingOrderInfo(@Body TrainingCheckOrderBody body);

    @POST("training/order")
    Observable<BaseEntity<TrainingOrderData>> submitTrainingOrder(@Body TrainingOrderBody body);

    /**
     * campStatus is a primitive int, so every request filters by it, 0 included.
     */
    @GET("training/user/list")
    Observable<BaseEntity<TrainingListData>> getUserTrainingList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("campStatus") int campStatus);

    @GET("training/content")
    Observable<BaseEntity<TrainingContentData>> getTrainingContent(@Query("id") String id);

    /**
     * training/questionnaire is read by GET with an id and written by POST with AskRollSubmitBody.
     */
    @GET("training/questionnaire")
    Observable<BaseEntity<TrainingQuestionnaireData>> getQuestionnaireDetail(@Query("id") String id);

    @POST("training/questionnaire")
    Observable<BaseEntity> submitQuestionnaire(@Body AskRollSubmitBody body);

    /**
     * training/check works the same way: GET reads TrainingCheckData, and the POST below submits a
     * TrainingCommentBody and gets a String back as data.
     */
    @GET("training/check")
    Observable<BaseEntity<TrainingCheckData>> getCheckData(@Query("id") String id);

    @POST("training/check")
    Observable<BaseEntity<String>> submitCheckData(@Body TrainingCommentBody body);

    /**
     * The id goes into the path and the feeling into the body, so both are needed; a null id makes
     * Retrofit throw while building the request.
     */
    @PUT("training/{id}/feeling")
    Observable<BaseEntity> submitFeeling(@Path("id") String id, @Body TrainingFeelingBody body);

    /** 首页视频；调用方依次传入城市、纬度、经度。 */
    @GET("video/home")
    Observable<BaseEntity<List<LeagueVideoListData.VideoData>>> getHomeVideoList(@Query("city") String city, @Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * Training warnings are saved by POST with a body and read back by GET with an id query value.
     */
    @POST("training/warn")
    Observable<BaseEntity> saveTrainingWarn(@Body TrainingWarnBody body);

    @GET("training/warn")
    Observable<BaseEntity<TrainingWarnData>> getTrainingWarn(@Query("id") String id);

    /**
     * Declares a String as data, not a bean.
     */
    @GET("training/group")
    Observable<BaseEntity<String>> getGroupCampId(@Query("id") String id);

    @GET("training/order/detail")
    Observable<BaseEntity<TrainingOrderDetailData>> getTrainingOrderDetail(@Query("id") String id);

    @GET("training/graduation")
    Observable<BaseEntity<TrainingGraduationData>> getTrainingGraduationData(@Query("id") String id);

    /**
     * This pair, coach/apply/new with CoachApplyBody and coach/apply/status returning
     * CoachApplyNewData, is separate from the coach/apply pair earlier in the interface.
     */
    @POST("coach/apply/new")
    Observable<BaseEntity> applyCoachNew(@Body CoachApplyBody body);

    @GET("coach/apply/status")
    Observable<BaseEntity<CoachApplyNewData>> checkApplyStatus();

    @GET("app/version")
    Observable<BaseEntity<VersionData>> getVersion();

    /**
     * Returns a plain list and sends no paging or filter parameters.
     */
    @GET("salon/list")
    Observable<BaseEntity<List<SalonData>>> getSalonList();
}
