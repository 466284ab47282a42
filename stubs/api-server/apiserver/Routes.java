/*
 * The API stand-in's route table: every path of the app's ApiService, mapped to generic operations on the
 * store's collections (list / get / insert / update / delete, filtered by query or body fields) and, where the
 * app's rules need it, to specific logic (log in and codes, follow/like/collect, orders, payment and refunds).
 */
package apiserver;

import static apiserver.ApiServer.arr;
import static apiserver.ApiServer.dbl;
import static apiserver.ApiServer.merge;
import static apiserver.ApiServer.money;
import static apiserver.ApiServer.obj;
import static apiserver.ApiServer.page;
import static apiserver.ApiServer.require;
import static apiserver.ApiServer.same;
import static apiserver.ApiServer.str;
import static apiserver.ApiServer.time;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.ApiServer.Rows;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Routes {

    private static final long DAY = 24L * 3600 * 1000;
    /** Order types as PayActivity gets them: 1 venue rent, 2 league, 3 meal card, 4 training camp. */
    private static final String SITE = "1", LEAGUE = "2", COMBO = "3", TRAINING = "4";

    private final ApiServer s;
    private final Random random = new Random();

    private Routes(ApiServer s) {
        this.s = s;
    }

    static void install(ApiServer s) {
        Routes t = new Routes(s);
        t.user();
        t.moments();
        t.messages();
        t.sites();
        t.orders();
        t.coaches();
        t.leagues();
        t.payAndAccount();
        t.cards();
        t.organization();
        t.groups();
        t.videosAndLive();
        t.training();
    }

    // ---------------------------------------------------------------- user

    private void user() {
        s.on("POST", "user/login/password", r -> {
            String phone = r.need("phone"), password = r.need("password");
            JsonObject u = byPhone(r.p("countryCode"), phone);
            if (u == null) throw new ApiError(400, "该手机号未注册");
            if (!password.equals(str(u, "password"))) throw new ApiError(400, "密码错误");
            return login(u);
        });
        s.on("POST", "user/code/send", r -> {
            String phone = r.need("phone");
            String code = String.valueOf(1000 + random.nextInt(9000)); // the code screen takes 4 digits
            s.coll("codes").asList().removeIf(e -> same(str(e.getAsJsonObject(), "phone"), phone));
            s.insert("codes", null, obj("phone", phone, "countryCode", r.p("countryCode"), "securityCode", code,
                    "expireTime", System.currentTimeMillis() + 5 * 60 * 1000));
            return obj("securityCode", code, "countDown", 60);
        });
        s.on("POST", "user/code/check", r -> {
            checkCode(r.need("phone"), r.need("securityCode")).addProperty("checked", true);
            return null;
        });
        s.on("POST", "user/login/code", r -> {
            String phone = r.need("phone");
            checkCode(phone, r.need("securityCode"));
            JsonObject u = byPhone(r.p("countryCode"), phone);
            return login(u != null ? u : newUser("phone", phone, "countryCode", r.p("countryCode")));
        });
        s.on("POST", "user/password/change", r -> {
            String password = r.need("password");
            JsonObject u = byPhone(r.p("countryCode"), r.need("phone"));
            if (u == null) throw new ApiError(400, "该手机号未注册");
            JsonObject c = s.rows("codes").eq("phone", r.p("phone")).first();
            if (c == null || !"true".equals(str(c, "checked"))) throw new ApiError(400, "请先验证手机号");
            checkCode(r.p("phone"), str(c, "securityCode"));
            u.addProperty("password", password);
            return null;
        });
        s.on("POST", "user/login/wechat", r -> socialLogin("openId", r.need("weChatCode")));
        s.on("POST", "user/login/weibo", r -> socialLogin("weiboId", r.need("uid")));
        s.on("GET", "user/info", r -> pub(r, r.me()));
        s.on("GET", "user/info/other", r -> pub(r, s.find("users", "userId", r.p("userId"))));
        s.on("POST", "user/bind/wechat", r -> bind(r, "openId", r.need("weChatCode")));
        s.on("POST", "user/bind/weibo", r -> bind(r, "weiboId", r.need("weiboId")));
        s.on("GET", "user/bind/status", r -> obj("weChatBound", str(r.me(), "openId").isEmpty() ? 0 : 1,
                "weiboBound", str(r.me(), "weiboId").isEmpty() ? 0 : 1));
        s.on("POST", "user/unbind", r -> {
            r.me().remove("1".equals(r.need("type")) ? "openId" : "weiboId");
            return null;
        });
        s.on("POST", "user/bind/phone", r -> {
            String phone = r.need("phone");
            checkCode(phone, r.need("securityCode"));
            JsonObject other = byPhone(r.p("countryCode"), phone);
            if (other != null && other != r.me()) throw new ApiError(400, "该手机号已绑定其他账号");
            r.me().addProperty("phone", phone);
            r.me().addProperty("countryCode", r.p("countryCode"));
            return null;
        });
        s.on("POST", "user/info", r -> {
            JsonObject u = r.me(), b = r.body.deepCopy();
            if (b.has("userName")) require(b, "userName");
            if (b.has("userAvatar")) b.add("userAvarta", b.remove("userAvatar"));
            merge(u, b);
            return pub(r, u);
        });
        s.on("GET", "user/status", r -> {
            JsonObject u = r.me(), st = pub(null, u);
            String id = str(u, "userId");
            JsonObject live = s.rows("lives").eq("lordId", id).where(l -> dbl(l, "liveStatus") < 2).first();
            st.addProperty("dynamicNum", s.rows("moments").eq("userId", id).list.size());
            st.addProperty("fansNum", s.rows("focus").eq("focusUserId", id).list.size());
            st.addProperty("focusNum", s.rows("focus").eq("userId", id).list.size());
            st.addProperty("friendNum", friends(id, 3).size());
            st.addProperty("isCoach", (int) dbl(u, "userIsCoach"));
            st.addProperty("isBoundPhone", str(u, "phone").isEmpty() ? 0 : 1);
            st.addProperty("isLive", live == null ? 0 : 1);
            st.addProperty("liveId", live == null ? "" : str(live, "liveId"));
            if (!st.has("isSite")) st.addProperty("isSite", s.rows("sites").eq("userId", id).list.isEmpty() ? 0 : 1);
            return st;
        });
        s.on("GET", "user/friendship", r -> new JsonPrimitive(rel(r, r.need("auditorId"))));
        s.on("POST", "user/focus", r -> {
            String other = str(s.find("users", "userId", r.p("userId")), "userId");
            if (other.equals(r.myId())) throw new ApiError(400, "不能关注自己");
            s.coll("focus").asList().removeIf(e -> same(str(e.getAsJsonObject(), "userId"), r.myId())
                    && same(str(e.getAsJsonObject(), "focusUserId"), other));
            if ("1".equals(r.p("focus"))) s.insert("focus", null, obj("userId", r.myId(), "focusUserId", other));
            return null;
        });
        s.on("GET", "user/friend/list", r -> {
            String id = r.p("userId").isEmpty() ? str(r.me(), "userId") : r.p("userId");
            List<JsonObject> list = friends(id, r.num("type", 1));
            list.replaceAll(u -> pub(r, u));
            return page(r, list);
        });
        s.on("POST", "user/homepage", r -> {
            JsonObject u = s.find("users", "userId", r.p("userId")), o = pub(r, u);
            String id = str(u, "userId");
            o.addProperty("dynamicNum", s.rows("moments").eq("userId", id).list.size());
            o.addProperty("fansNum", s.rows("focus").eq("focusUserId", id).list.size());
            o.addProperty("focusNum", s.rows("focus").eq("userId", id).list.size());
            List<JsonObject> list = s.rows("moments").eq("userId", id).list;
            list.replaceAll(m -> moment(r, m, false));
            o.add("homeDynamicBOList", page(r, list));
            return o;
        });
        s.on("POST", "user/certify", r -> {
            require(r.body, "authFaceUrl", "authBackUrl");
            merge(r.me(), r.body).addProperty("certified", 1);
            return null;
        });
        s.on("GET", "app/version", r -> s.record("version"));
        s.on("GET", "dict/list", r -> {
            Rows d = s.rows("dicts").eq("type", r.p("type"));
            d.list.sort((a, b) -> Double.compare(dbl(a, "sort"), dbl(b, "sort")));
            return d.array();
        });
        s.on("GET", "banner/list", r -> s.coll("banners"));
        s.on("GET", "salon/list", r -> s.coll("salons"));
        s.on("POST", "file/upload/picture", r -> {
            JsonArray urls = new JsonArray();
            for (String n : r.fileNames) urls.add(fileUrl(n));
            if (urls.size() == 0) throw new ApiError(400, "请选择要上传的图片");
            return obj("picUrl", urls);
        });
        s.on("POST", "file/upload/video", r -> {
            if (r.fileNames.isEmpty()) throw new ApiError(400, "请选择要上传的视频");
            String url = fileUrl(r.fileNames.get(0));
            return obj("videoUrl", url, "coverUrl", url + ".jpg");
        });
    }

    private JsonObject byPhone(String countryCode, String phone) {
        String cc = countryCode.replace("+", "");
        return s.rows("users").eq("phone", phone)
                .where(u -> cc.isEmpty() || str(u, "countryCode").isEmpty() || cc.equals(str(u, "countryCode").replace("+", "")))
                .first();
    }

    /** Wrong, missing or expired codes are refused; a code stays valid until it expires. */
    private JsonObject checkCode(String phone, String code) {
        JsonObject c = s.rows("codes").eq("phone", phone).first();
        if (c == null) throw new ApiError(400, "请先获取验证码");
        if (!code.equals(str(c, "securityCode"))) throw new ApiError(400, "验证码错误");
        if (c.has("expireTime") && dbl(c, "expireTime") < System.currentTimeMillis()) throw new ApiError(400, "验证码已过期，请重新获取");
        return c;
    }

    private JsonObject login(JsonObject u) {
        if (str(u, "token").isEmpty()) u.addProperty("token", "token-" + s.newId());
        return obj("token", str(u, "token"), "userInfo", pub(null, u));
    }

    private JsonObject newUser(Object... kv) {
        JsonObject u = obj(kv);
        u.addProperty("userId", s.newId());
        u.addProperty("userName", "用户" + str(u, "userId"));
        u.addProperty("joinTime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new java.util.Date()));
        u.addProperty("onlinePTId", str(u, "userId"));
        u.addProperty("balance", "0.00");
        return s.insert("users", "userId", u);
    }

    private JsonObject socialLogin(String key, String id) {
        JsonObject u = s.rows("users").eq(key, id).first();
        return login(u != null ? u : newUser(key, id));
    }

    private JsonElement bind(Req r, String key, String id) {
        JsonObject other = s.rows("users").eq(key, id).first();
        if (other != null && other != r.me()) throw new ApiError(400, "该账号已绑定其他用户");
        r.me().addProperty(key, id);
        return null;
    }

    /** A user as others see it: no password or token, the avatar also as userAvatar, the relation to the caller. */
    private JsonObject pub(Req r, JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("token");
        o.addProperty("userAvatar", str(u, "userAvarta"));
        if (r != null) o.addProperty("relationshipType", rel(r, str(u, "userId")));
        return o;
    }

    private JsonObject user(String id) {
        return id.isEmpty() ? null : s.rows("users").eq("userId", id).first();
    }

    private boolean follows(String a, String b) {
        return !a.isEmpty() && !b.isEmpty() && s.rows("focus").eq("userId", a).eq("focusUserId", b).first() != null;
    }

    /** 0 the caller, 1 followed by the caller, 2 not followed, 3 both follow each other (the app's codes). */
    private int rel(Req r, String other) {
        String me = r.myId();
        if (!me.isEmpty() && me.equals(other)) return 0;
        boolean a = follows(me, other), b = follows(other, me);
        return a && b ? 3 : a ? 1 : 2;
    }

    /** type 1: whom id follows; 2: who follows id; 3: both. */
    private List<JsonObject> friends(String id, int type) {
        return s.rows("users").where(u -> {
            String other = str(u, "userId");
            boolean out = follows(id, other), in = follows(other, id);
            return type == 1 ? out : type == 2 ? in : out && in;
        }).list;
    }

    private String fileUrl(String name) {
        return "http://127.0.0.1:" + s.getPort() + "/files/" + s.newId() + "-" + name;
    }

    // ---------------------------------------------------------------- moments

    private void moments() {
        s.on("POST", "moment/publish", r -> {
            JsonArray urls = arr(r.body, "urls");
            if (r.p("content").trim().isEmpty() && urls.size() == 0) throw new ApiError(400, "请输入内容或添加图片");
            boolean video = "2".equals(r.p("dynamicType"));
            s.insert("moments", "dynamicStateId", obj("userId", str(r.me(), "userId"), "dynamicContent", r.p("content"),
                    "dynamicUrl", video ? new JsonArray() : urls, "isVideo", video ? 1 : 0,
                    "dynamicStateUrl", video && urls.size() > 0 ? urls.get(0).getAsString() : "", "coverUrl", r.p("coverUrl"),
                    "dynamicCity", r.p("city"), "dynamicStateLocation", r.p("location"), "dynamicStateAddress", r.p("address"),
                    "status", r.p("status").isEmpty() ? "1" : r.p("status"), "pageView", 0));
            return null;
        });
        s.on("POST", "moment/list", r -> {
            Rows m = s.rows("moments").eq("status", "1");
            if ("3".equals(r.p("type"))) m.eq("dynamicCity", r.p("city"));
            return momentList(r, m.list, new JsonArray());
        });
        s.on("GET", "moment/focus/list", r -> {
            String me = str(r.me(), "userId");
            JsonArray stars = new JsonArray();
            if (friends(me, 1).isEmpty()) {
                for (JsonObject u : s.rows("users").where(u -> !str(u, "userId").equals(me)).list) stars.add(pub(r, u));
            }
            return momentList(r, s.rows("moments").eq("status", "1").where(m -> follows(me, str(m, "userId"))).list, stars);
        });
        s.on("GET", "moment/rand", r -> {
            List<JsonObject> list = s.rows("moments").eq("status", "1").list;
            java.util.Collections.shuffle(list, random);
            JsonObject p = momentList(r, list.subList(0, Math.min(list.size(), Math.max(1, r.num("size", 10)))), new JsonArray());
            p.getAsJsonObject("dynamicState").addProperty("hasNextPage", true);
            return p;
        });
        s.on("GET", "moment/detail", r -> {
            JsonObject m = s.find("moments", "dynamicStateId", r.p("dynamicId"));
            m.addProperty("pageView", (int) dbl(m, "pageView") + 1);
            JsonObject o = moment(r, m, true);
            o.add("dynamicCommentBOList", comments(r, str(m, "dynamicStateId")));
            return o;
        });
        s.on("GET", "moment/comment/list", r -> comments(r, str(s.find("moments", "dynamicStateId", r.p("momentId")), "dynamicStateId")));
        s.on("POST", "moment/collect", r -> {
            String id = str(s.find("moments", "dynamicStateId", r.p("dynamicStateId")), "dynamicStateId");
            setFlag("collects", str(r.me(), "userId"), "moment", id, "1".equals(r.p("collect")));
            return null;
        });
        s.on("POST", "moment/star", r -> {
            JsonObject m = s.find("moments", "dynamicStateId", r.p("dynamicStateId"));
            boolean on = "1".equals(r.p("like"));
            setFlag("likes", str(r.me(), "userId"), "moment", str(m, "dynamicStateId"), on);
            if (on) notice(r, str(m, "userId"), 2, "赞了你的动态", m);
            return null;
        });
        s.on("POST", "moment/comment/reply", r -> {
            String content = r.need("content");
            JsonObject m = s.find("moments", "dynamicStateId", r.p("dynamicStateId"));
            // A comment on the moment itself comes with the moment's id as toUserId.
            String to = r.p("toUserId").equals(str(m, "dynamicStateId")) ? "" : r.p("toUserId");
            s.insert("comments", "commentId", obj("dynamicStateId", str(m, "dynamicStateId"), "userId", str(r.me(), "userId"),
                    "toUserId", to, "content", content));
            notice(r, to.isEmpty() ? str(m, "userId") : to, 1, content, m);
            return null;
        });
        s.on("GET", "moment/collect/list", r -> {
            String me = str(r.me(), "userId");
            List<JsonObject> list = s.rows("moments").where(m -> flag("collects", me, "moment", str(m, "dynamicStateId"))).list;
            list.replaceAll(m -> moment(r, m, false));
            return page(r, list);
        });
        s.on("POST", "moment/search", r -> {
            List<JsonObject> list = s.rows("moments").eq("status", "1").has("dynamicContent", r.p("content")).list;
            list.replaceAll(m -> moment(r, m, false));
            return page(r, list);
        });
        s.on("DELETE", "moment", r -> {
            JsonObject m = s.find("moments", "dynamicStateId", r.p("id"));
            if (!str(m, "userId").equals(str(r.me(), "userId"))) throw new ApiError(400, "只能删除自己的动态");
            s.delete("moments", "dynamicStateId", r.p("id"));
            return null;
        });
        s.on("GET", "moment/video/rand", r -> momentVideos(r, s.rows("moments").eq("status", "1").eq("isVideo", "1").list));
        s.on("GET", "moment/video/user", r -> momentVideos(r, s.rows("moments").eq("isVideo", "1").eq("userId", r.need("userId")).list));
    }

    /** MomentListData: the followed-stars row and the paged moments. */
    private JsonObject momentList(Req r, List<JsonObject> list, JsonArray stars) {
        list.replaceAll(m -> moment(r, m, false));
        return obj("focusStar", stars, "dynamicState", page(r, list));
    }

    /** A moment with its author, likes, comments and the caller's like/collect; list items carry the first picture only. */
    private JsonObject moment(Req r, JsonObject m, boolean detail) {
        JsonObject o = m.deepCopy();
        String id = str(m, "dynamicStateId");
        JsonObject u = user(str(m, "userId"));
        for (String k : new String[]{"userName", "userAvarta", "userSex", "userRank", "isOrganization"}) {
            if (u != null && u.has(k)) o.add(k, u.get(k));
        }
        JsonArray urls = arr(m, "dynamicUrl").deepCopy();
        if (urls.size() == 0 && !str(m, "dynamicStateUrl").isEmpty()) urls.add(str(m, "dynamicStateUrl"));
        o.add("dynamicUrl", detail ? urls : new JsonPrimitive(urls.size() > 0 ? urls.get(0).getAsString() : ""));
        o.addProperty("dynamicStateContent", str(m, "dynamicContent"));
        o.addProperty("likeNum", s.rows("likes").eq("kind", "moment").eq("targetId", id).list.size());
        o.addProperty("commentNum", s.rows("comments").eq("dynamicStateId", id).list.size());
        o.addProperty("isLike", flag("likes", r.myId(), "moment", id));
        o.addProperty("isCollect", flag("collects", r.myId(), "moment", id));
        o.addProperty("relationshipType", rel(r, str(m, "userId")));
        o.addProperty("dynamicTime", time((long) dbl(m, "createTime")));
        return o;
    }

    /** The moment videos in VideoData's shape. */
    private JsonArray momentVideos(Req r, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject m : list) {
            JsonObject v = moment(r, m, false), u = user(str(m, "userId"));
            a.add(obj("dynamicStateId", v.get("dynamicStateId"), "dynamicStateUrl", str(m, "dynamicStateUrl"),
                    "dynamicCoverUrl", str(m, "coverUrl"), "userId", str(m, "userId"), "dynamicStateContent", str(m, "dynamicContent"),
                    "likeCount", v.get("likeNum"), "commentCount", v.get("commentNum"),
                    "isLike", v.get("isLike").getAsBoolean() ? 1 : 0, "isCollect", v.get("isCollect").getAsBoolean() ? 1 : 0,
                    "relation", v.get("relationshipType"), "pageView", (int) dbl(m, "pageView"),
                    "dynamicUserInfoDTO", u == null ? new JsonObject() : pub(r, u)));
        }
        return a;
    }

    private JsonObject comments(Req r, String momentId) {
        List<JsonObject> list = s.rows("comments").eq("dynamicStateId", momentId).list;
        list.replaceAll(c -> {
            JsonObject u = user(str(c, "userId")), to = user(str(c, "toUserId"));
            return obj("commentId", str(c, "commentId"), "type", to == null ? 1 : 2, "userId", str(c, "userId"),
                    "userName", str(u, "userName"), "userAvarta", str(u, "userAvarta"), "toUserName", str(to, "userName"),
                    "content", str(c, "content"), "time", time((long) dbl(c, "createTime")));
        });
        return page(r, list);
    }

    private boolean flag(String coll, String userId, String kind, String target) {
        return !userId.isEmpty() && s.rows(coll).eq("userId", userId).eq("kind", kind).eq("targetId", target).first() != null;
    }

    private void setFlag(String coll, String userId, String kind, String target, boolean on) {
        s.coll(coll).asList().removeIf(e -> {
            JsonObject o = e.getAsJsonObject();
            return same(str(o, "userId"), userId) && str(o, "kind").equals(kind) && same(str(o, "targetId"), target);
        });
        if (on) s.insert(coll, null, obj("userId", userId, "kind", kind, "targetId", target));
    }

    /** A like (type 2) or comment (type 1) notice for the moment's owner or the one replied to. */
    private void notice(Req r, String to, int type, String content, JsonObject m) {
        if (to.isEmpty() || to.equals(r.myId())) return;
        s.insert("notices", "noticeId", obj("userId", to, "fromUserId", r.myId(), "type", type, "content", content,
                "dynamicStateId", str(m, "dynamicStateId"), "read", false));
    }

    // ---------------------------------------------------------------- messages

    private void messages() {
        s.on("GET", "message/star-comment/count", r -> new JsonPrimitive(unread("notices", r)));
        s.on("GET", "message/system/count", r -> new JsonPrimitive(unread("messages", r)));
        s.on("GET", "message/count", r -> obj("likeAndCommentNum", unread("notices", r), "sysMsgNum", unread("messages", r),
                "totalNum", unread("notices", r) + unread("messages", r)));
        s.on("PUT", "message/star-comment/read", r -> {
            s.rows("notices").eq("userId", str(r.me(), "userId")).list.forEach(n -> n.addProperty("read", true));
            return null;
        });
        s.on("GET", "message/star-comment/list", r -> {
            // 清空 (star-comment/read) clears them: only the ones not cleared are listed.
            List<JsonObject> list = s.rows("notices").eq("userId", str(r.me(), "userId")).where(n -> !"true".equals(str(n, "read"))).list;
            list.replaceAll(n -> {
                JsonObject u = user(str(n, "fromUserId"));
                JsonObject m = s.rows("moments").eq("dynamicStateId", str(n, "dynamicStateId")).first();
                return obj("type", n.get("type"), "userId", str(n, "fromUserId"), "nickName", str(u, "userName"),
                        "avatar", str(u, "userAvarta"), "content", str(n, "content"), "time", time((long) dbl(n, "createTime")),
                        "dynamicStateId", str(n, "dynamicStateId"), "commentOrLikeId", str(n, "noticeId"),
                        "dynamicStateUrl", m == null ? new JsonArray() : arr(m, "dynamicUrl"));
            });
            return page(r, list);
        });
        s.on("POST", "message/reply-comment/list", r -> {
            JsonObject m = s.find("moments", "dynamicStateId", r.p("dynamicStateId"));
            String me = str(r.me(), "userId"), other = r.p("toUserId");
            JsonArray list = new JsonArray();
            for (JsonObject c : s.rows("comments").eq("dynamicStateId", str(m, "dynamicStateId")).list) {
                String a = str(c, "userId"), b = str(c, "toUserId");
                if (!other.isEmpty() && !(a.equals(other) || b.equals(other) || a.equals(me) && b.isEmpty())) continue;
                JsonObject u = user(a), to = user(b);
                list.add(obj("avatar", str(u, "userAvarta"), "commentatorName", str(u, "userName"), "receiverName", str(to, "userName"),
                        "content", str(c, "content"), "time", c.get("createTime")));
            }
            return obj("dynamicStateId", str(m, "dynamicStateId"), "dynamicStateContent", str(m, "dynamicContent"),
                    "dynamicStateTime", time((long) dbl(m, "createTime")), "dynamicStateUrl", arr(m, "dynamicUrl"),
                    "commentatorInfoList", list);
        });
        s.on("GET", "message/system/list", r -> {
            List<JsonObject> list = s.rows("messages").eq("userId", str(r.me(), "userId")).list;
            JsonObject p = page(r, list);
            for (JsonElement e : p.getAsJsonArray("list")) {
                JsonObject m = e.getAsJsonObject();
                m.addProperty("read", true);
                if (!m.has("time")) m.addProperty("time", time((long) dbl(m, "createTime")));
            }
            return p;
        });
        s.on("DELETE", "message/system", r -> {
            mine(r, s.find("messages", "msgId", r.p("inboxId")));
            s.delete("messages", "msgId", r.p("inboxId"));
            return null;
        });
    }

    private int unread(String coll, Req r) {
        return s.rows(coll).eq("userId", str(r.me(), "userId")).where(n -> !"true".equals(str(n, "read"))).list.size();
    }

    /** The record if it belongs to the caller (userId), else "not found". */
    private JsonObject mine(Req r, JsonObject o) {
        if (!same(str(o, "userId"), str(r.me(), "userId"))) throw new ApiError(404, "记录不存在");
        return o;
    }

    // ---------------------------------------------------------------- venues (sites)

    private void sites() {
        s.on("POST", "site/apply", r -> {
            require(r.body, "landmark", "siteAddressDetail", "siteContact", "siteMobile");
            s.insert("siteApplies", "siteApplyId", merge(obj("userId", str(r.me(), "userId"), "reviewStatus", 0,
                    "referTime", System.currentTimeMillis()), r.body));
            return null;
        });
        s.on("PUT", "site/apply/{id}", r -> {
            merge(mine(r, s.find("siteApplies", "siteApplyId", r.p("id"))), r.body).addProperty("reviewStatus", 0);
            return null;
        });
        s.on("GET", "site/apply/list", r -> page(r, s.rows("siteApplies").eq("userId", str(r.me(), "userId")).eq("reviewStatus", r.p("status")).list));
        s.on("GET", "site/apply/detail", r -> {
            JsonObject o = s.find("siteApplies", "siteApplyId", r.p("id")).deepCopy();
            o.add("siteRealUrls", urlBeans(pictures(o, "siteRealUrl")));
            if (!o.has("newSiteOwnershipUrl")) o.addProperty("newSiteOwnershipUrl", str(o, "siteOwnershipUrl"));
            if (!o.has("reviewLogList")) o.add("reviewLogList", new JsonArray());
            return o;
        });
        s.on("GET", "site/list", r -> page(r, mySites(r).has("landmark", r.p("siteName")).list));
        s.on("GET", "split/site/list", r -> page(r, mySites(r).list));
        // An organisation's shared venues: every venue of its city (sent as intervalDate) by name, nearest first.
        s.on("GET", "org/site/list", r -> {
            List<JsonObject> list = s.rows("sites").where(o -> str(o, "city").contains(r.p("intervalDate").replace("市", "")))
                    .has("landmark", r.p("venuesName")).list;
            JsonObject at = obj("x", r.p("longitude"), "y", r.p("latitude"));
            list.replaceAll(o -> {
                JsonObject v = o.deepCopy();
                v.add("siteRealUrls", arr(o, "siteRealUrl"));
                double dx = (dbl(o, "coordinateX") - dbl(at, "x")) * 96, dy = (dbl(o, "coordinateY") - dbl(at, "y")) * 111;
                v.addProperty("distance", String.format(Locale.ROOT, "%.1f", Math.sqrt(dx * dx + dy * dy)));
                return v;
            });
            list.sort((a, b) -> Double.compare(dbl(a, "distance"), dbl(b, "distance")));
            return page(r, list);
        });
        s.on("GET", "site/info", r -> {
            JsonObject o = s.find("sites", "siteId", r.p("siteId")).deepCopy();
            if (!o.has("siteRealUrls")) o.add("siteRealUrls", arr(o, "siteRealUrl"));
            return o;
        });
        s.on("PUT", "site/info/{siteId}", r -> {
            require(r.body, "siteContact", "siteMobile");
            merge(mine(r, s.find("sites", "siteId", r.p("siteId"))), r.body);
            return null;
        });
        s.on("POST", "site/publish", r -> {
            require(r.body, "siteId", "schoolroom", "releaseStartDate", "releaseEndDate", "partIds");
            mine(r, s.find("sites", "siteId", r.p("siteId")));
            JsonObject p = merge(obj("userId", str(r.me(), "userId")), r.body);
            dates(p, "releaseStartDate", "releaseEndDate");
            p.addProperty("releaseStatus", "0".equals(r.p("releaseType")) ? 1 : 0);
            s.insert("sitePublishes", "siteReleaseId", p);
            return null;
        });
        s.on("PUT", "site/publish/{publishVenuesId}", r -> {
            JsonObject p = mine(r, s.find("sitePublishes", "siteReleaseId", r.p("publishVenuesId")));
            dates(merge(p, r.body), "releaseStartDate", "releaseEndDate");
            p.addProperty("releaseStatus", "0".equals(r.p("releaseType")) ? 1 : 0);
            return null;
        });
        s.on("GET", "site/publish/list", r -> {
            List<JsonObject> list = s.rows("sitePublishes").eq("userId", str(r.me(), "userId")).eq("releaseStatus", r.p("status")).list;
            list.replaceAll(this::release);
            return page(r, list);
        });
        s.on("PUT", "site/publish/{id}/shelf", r -> shelf(r, 1));
        s.on("PUT", "site/publish/{id}/off-shelf", r -> shelf(r, 2));
        s.on("GET", "site/publish/reset", r -> {
            JsonObject p = mine(r, s.find("sitePublishes", "siteReleaseId", r.p("id")));
            boolean over = dbl(p, "releaseEndDate") > 0 && dbl(p, "releaseEndDate") < System.currentTimeMillis();
            if (!over) p.addProperty("releaseStatus", 1);
            return obj("type", over ? 1 : 2, "releaseSite", p, "siteInfo", s.rows("sites").eq("siteId", str(p, "siteId")).first());
        });
        s.on("DELETE", "site/publish", r -> {
            mine(r, s.find("sitePublishes", "siteReleaseId", r.p("id")));
            s.delete("sitePublishes", "siteReleaseId", r.p("id"));
            return null;
        });
        s.on("GET", "site/publish/detail", r -> {
            JsonObject o = release(s.find("sitePublishes", "siteReleaseId", r.p("id")));
            JsonObject site = s.rows("sites").eq("siteId", str(o, "siteId")).first();
            o.add("releaseDetail", site == null ? new JsonObject() : site);
            o.add("siteRealUrls", urlBeans(o.getAsJsonArray("siteRealUrls")));
            return o;
        });
        s.on("GET", "site/period/list", r -> page(r, s.rows("periods").eq("userId", str(r.me(), "userId")).list));
        s.on("POST", "site/period", r -> {
            require(r.body, "partStart", "partEnd", "unitPrice");
            s.insert("periods", "partId", merge(obj("userId", str(r.me(), "userId")), r.body));
            return null;
        });
        s.on("DELETE", "site/period", r -> {
            mine(r, s.find("periods", "partId", r.p("periodId")));
            s.delete("periods", "partId", r.p("periodId"));
            return null;
        });
        // The shared-venue list sends its city as siteName, the usage tab as latitude, the search text as longitude.
        s.on("GET", "league/site/list", r -> {
            List<JsonObject> list = s.rows("sitePublishes").eq("releaseStatus", "1").list;
            list.replaceAll(this::release);
            return page(r, new Rows(list).where(p -> r.p("siteName").isEmpty() || str(p, "city").contains(r.p("siteName").replace("市", "")))
                    .has("siteUse", r.p("latitude")).has("landmark", r.p("longitude")).list);
        });
        s.on("GET", "league/site/detail", r -> release(s.find("sitePublishes", "siteReleaseId", r.p("id"))));
        s.on("POST", "league/site/confirm", r -> {
            require(r.body, "siteReleaseId", "releaseSiteDate", "times");
            JsonObject p = release(s.find("sitePublishes", "siteReleaseId", r.p("siteReleaseId")));
            return obj("releaseSiteAndDetailVO", p, "siteDate", r.body.get("releaseSiteDate"), "times", r.body.get("times"));
        });
        s.on("GET", "split/site/detail", r -> obj("newSiteInfo", s.find("sites", "siteId", r.p("id")),
                "siteSplitVOS", s.rows("siteSplits").eq("siteId", r.p("id")).array()));
        s.on("GET", "split/site/total", r -> {
            long from = millis(r.p("intervalTime"));
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.setTimeInMillis(from);
            c.add(Calendar.MONTH, 1);
            long to = from == 0 ? 0 : c.getTimeInMillis();
            // The orders a day lists (order/course/list of the venue): those held at the venue, at the venue's current rate.
            JsonArray logs = new JsonArray();
            for (JsonObject o : s.rows("orders").where(o -> !SITE.equals(str(o, "orderType"))).eq("siteId", r.need("siteId")).list) {
                long t = (long) dbl(o, "orderTime");
                if (dbl(o, "orderStatus") < 1 || dbl(o, "orderStatus") == 3 || from > 0 && t < from || to > 0 && t >= to) continue;
                logs.add(obj("saleTotalId", str(o, "orderId"), "siteId", str(o, "siteId"), "userId", str(o, "userId"), "totalDate", t, "saleAmount", str(o, "realTotalAmount")));
            }
            String rate = str(s.rows("siteSplits").eq("siteId", r.p("siteId")).eq("isFail", "0").first(), "splitScale").replace("%", "");
            JsonArray days = byDay(logs, rate.isEmpty() ? 0 : Double.parseDouble(rate) / 100);
            double split = 0;
            for (JsonElement d : days) split += dbl(d.getAsJsonObject(), "saleSplitAmount");
            return obj("totalSaleAmount", money(split), "siteSaleTotalLogs", days);
        });
    }

    private Rows mySites(Req r) {
        List<JsonObject> list = s.rows("sites").eq("userId", str(r.me(), "userId")).list;
        list.replaceAll(o -> {
            JsonObject v = o.deepCopy();
            if (!v.has("siteRealUrls")) v.add("siteRealUrls", arr(o, "siteRealUrl"));
            return v;
        });
        return new Rows(list);
    }

    private JsonElement shelf(Req r, int status) {
        mine(r, s.find("sitePublishes", "siteReleaseId", r.p("id"))).addProperty("releaseStatus", status);
        return null;
    }

    /** A venue release with its venue's place and pictures, its periods and the bookable days (up to 14). */
    private JsonObject release(JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject site = s.rows("sites").eq("siteId", str(p, "siteId")).first();
        for (String k : new String[]{"city", "area", "landmark", "siteAddressDetail", "coordinateX", "coordinateY", "siteContact", "siteMobile"}) {
            if (!o.has(k) && site != null && site.has(k)) o.add(k, site.get(k));
        }
        if (!o.has("siteRealUrls")) o.add("siteRealUrls", site == null ? new JsonArray() : arr(site, "siteRealUrl"));
        JsonArray parts = new JsonArray(), times = new JsonArray();
        for (JsonElement id : arr(p, "partIds")) {
            JsonObject part = s.rows("periods").eq("partId", id.getAsString()).first();
            if (part != null) {
                parts.add(part);
                times.add(str(part, "partStart") + "-" + str(part, "partEnd"));
            }
        }
        if (!o.has("partList")) o.add("partList", parts);
        if (!o.has("dateVOS")) {
            JsonArray days = new JsonArray();
            long from = (long) dbl(p, "releaseStartDate"), to = (long) dbl(p, "releaseEndDate");
            for (long d = from; d > 0 && d <= to && days.size() < 14; d += DAY) days.add(obj("siteDate", d, "times", times));
            o.add("dateVOS", days);
        }
        return o;
    }

    /** Pictures kept as one text: the app joins them with ":" (full addresses here), the data files with ",". */
    private static JsonArray pictures(JsonObject o, String key) {
        JsonArray a = new JsonArray();
        for (String u : str(o, key).split(",|:(?!//|\\d)")) if (!u.isEmpty()) a.add(u);
        return a;
    }

    private static JsonArray urlBeans(JsonArray urls) {
        JsonArray a = new JsonArray();
        for (JsonElement u : urls) {
            a.add(u.isJsonObject() ? u : obj("siteRealUrl", u.getAsString(), "completeSiteRealUrl", u.getAsString()));
        }
        return a;
    }

    /** Turns "yyyy-MM-dd" fields into epoch milliseconds, as the records keep them. */
    private static void dates(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k)) o.addProperty(k, millis(str(o, k)));
    }

    private static long millis(String v) {
        if (v.isEmpty()) return 0;
        if (v.matches("\\d{9,}")) return Long.parseLong(v);
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"}) {
            try {
                return new SimpleDateFormat(f, Locale.CHINA).parse(v).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw new ApiError(400, "日期格式有误：" + v);
    }

    /** The paid orders of a type that the caller sells, between from and to, in the sale-total beans' shape. */
    private JsonObject sales(Req r, String type, long from, long to, String listKey) {
        JsonArray logs = new JsonArray();
        double total = 0;
        for (JsonObject o : s.rows("orders").eq("orderType", type).eq("sellerId", str(r.me(), "userId")).eq("siteId", r.p("siteId")).list) {
            long t = (long) dbl(o, "orderTime");
            if (dbl(o, "orderStatus") < 1 || dbl(o, "orderStatus") == 3 || from > 0 && t < from || to > DAY && t >= to) continue;
            total += dbl(o, "realTotalAmount");
            logs.add(obj("saleTotalId", str(o, "orderId"), "siteId", str(o, "siteId"), "userId", str(o, "userId"), "totalDate", t,
                    "orderSize", 1, "saleAmount", str(o, "realTotalAmount"), "saleSplitAmount", dbl(o, "realTotalAmount"), "createTime", t));
        }
        return obj("totalSaleAmount", money(total), listKey, logs);
    }

    /** Sale logs summed a day each (totalDate the day's start), in the logs' order: orders, amount and the split at rate. */
    private static JsonArray byDay(JsonArray logs, double rate) {
        Map<Long, JsonObject> days = new LinkedHashMap<>();
        for (JsonElement e : logs) {
            JsonObject log = e.getAsJsonObject();
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.setTimeInMillis((long) dbl(log, "totalDate"));
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            JsonObject day = days.computeIfAbsent(c.getTimeInMillis(), t -> merge(log.deepCopy(), obj("totalDate", t, "createTime", t, "orderSize", 0, "saleAmount", 0)));
            day.addProperty("orderSize", (int) dbl(day, "orderSize") + 1);
            day.addProperty("saleAmount", dbl(day, "saleAmount") + dbl(log, "saleAmount"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject day : days.values()) {
            day.addProperty("saleSplitAmount", Math.round(dbl(day, "saleAmount") * rate * 100) / 100.0);
            day.addProperty("saleAmount", money(dbl(day, "saleAmount")));
            out.add(day);
        }
        return out;
    }

    // ---------------------------------------------------------------- orders and refunds

    private void orders() {
        s.on("GET", "order/site/list", r -> page(r, orderRows(r, true).list));
        s.on("GET", "order/course/list", r -> page(r, orderRows(r, false).list));
        s.on("GET", "order/site/detail", r -> s.find("orders", "orderId", r.p("orderFieldsId")));
        s.on("GET", "order/course/detail", r -> s.find("orders", "orderId", r.p("id")));
        s.on("GET", "combo/order/detail", r -> s.find("orders", "orderId", r.p("id")));
        s.on("GET", "training/order/detail", r -> s.find("orders", "orderId", r.p("id")));
        s.on("GET", "order/site/refund/list", r -> page(r, refundRows(r, true).list));
        s.on("GET", "order/course/refund/list", r -> page(r, refundRows(r, false).list));
        s.on("GET", "order/site/refund/detail", r -> refund(r.p("orderFieldsId")));
        s.on("GET", "order/course/refund/detail", r -> refund(r.p("id")));
        s.on("POST", "order/site/refund", r -> refund(r, "siteOrderGoodsList", "siteGoodsId", "siteOrderGoodsRefunds",
                "siteRefundOrderGoodsId", "siteRefundAmount", "siteOrderDetail"));
        s.on("POST", "order/course/refund", r -> refund(r, "leagueOrderGoodsList", "leagueGoodsId", "leagueOrderGoodsRefunds",
                "leagueRefundOrderGoodsId", "leagueRefundAmount", "leagueOrderDetailVO"));
        s.on("POST", "order/course/appraise", r -> {
            require(r.body, "orderId", "appraiseScore");
            JsonObject o = mine(r, s.find("orders", "orderId", r.p("orderId")));
            if (dbl(o, "orderStatus") < 1 || dbl(o, "orderStatus") == 3) throw new ApiError(400, "该订单不能评价");
            JsonObject a = merge(obj("userId", str(r.me(), "userId"), "leagueId", str(o, "leagueId")), r.body);
            JsonArray imgs = new JsonArray();
            for (String u : str(a, "appraiseImgs").split(":(?!//|\\d)")) if (!u.isEmpty()) imgs.add(u);
            a.add("imgs", imgs);
            s.insert("appraises", "appraiseId", a);
            o.addProperty("isAppraise", 1);
            return null;
        });
    }

    /**
     * Orders by the list calls' arguments: search 0 = the caller's own orders, else the orders the caller sells
     * (or, with time set, those of that business id: league, venue or release); nowTime = the status ("" = all).
     */
    private Rows orderRows(Req r, boolean site) {
        String me = str(r.me(), "userId"), business = r.p("time");
        Rows o = s.rows("orders").where(x -> site == SITE.equals(str(x, "orderType")));
        if (r.num("search", 0) == 0) o.eq("userId", me);
        else if (business.isEmpty()) o.eq("sellerId", me);
        else o.where(x -> business.equals(str(x, "businessId")) || business.equals(str(x, "siteId")));
        return o.eq("orderStatus", r.p("nowTime"));
    }

    private Rows refundRows(Req r, boolean site) {
        String me = str(r.me(), "userId");
        return s.rows("refunds").where(x -> site == SITE.equals(str(x, "orderType")))
                .where(x -> r.num("search", 0) == 0 ? me.equals(str(x, "userId")) : me.equals(str(x, "sellerId")));
    }

    private JsonObject refund(String id) {
        JsonObject f = s.rows("refunds").eq("refundOrderId", id).first();
        return f != null ? f : s.find("refunds", "orderId", id);
    }

    /** Refunds the chosen goods of a paid order to the buyer's balance; all goods refunded closes the order (3). */
    private JsonElement refund(Req r, String goodsKey, String goodsId, String refundsKey, String refundId, String amountKey, String detailKey) {
        require(r.body, "orderId", "goodsIds");
        JsonObject o = mine(r, s.find("orders", "orderId", r.p("orderId")));
        if (dbl(o, "orderStatus") != 1) throw new ApiError(400, "该订单不可退订");
        Set<String> ids = new HashSet<>();
        for (JsonElement e : r.body.getAsJsonArray("goodsIds")) ids.add(e.getAsString());
        JsonArray back = new JsonArray();
        double sum = 0;
        boolean left = false;
        for (JsonElement e : arr(o, goodsKey)) {
            JsonObject g = e.getAsJsonObject();
            if (dbl(g, "isRefund") == 1) continue;
            if (!ids.contains(str(g, goodsId))) {
                left = true;
                continue;
            }
            g.addProperty("isRefund", 1);
            sum += dbl(g, "goodsAmount");
            JsonObject b = g.deepCopy();
            b.addProperty(refundId, s.newId());
            b.addProperty(amountKey, dbl(g, "goodsAmount"));
            back.add(b);
        }
        if (back.size() == 0) throw new ApiError(400, "请选择要退订的项目");
        if (!left) o.addProperty("orderStatus", 3);
        o.addProperty("isRefund", 1);
        credit(r.me(), sum, "订单退款", str(o, "orderNo"));
        JsonObject f = o.deepCopy();
        f.remove(goodsKey);
        f.addProperty("refundOrderId", s.newId());
        f.addProperty("refundTradeNo", "RF" + str(o, "orderNo") + "-" + (s.rows("refunds").eq("orderId", str(o, "orderId")).list.size() + 1));
        f.addProperty("refundTime", System.currentTimeMillis());
        f.addProperty("refundAmount", money(sum));
        f.addProperty("realRefundAmount", money(sum));
        f.add(refundsKey, back);
        if (o.get(detailKey) instanceof JsonObject) {
            JsonObject d = o.getAsJsonObject(detailKey).deepCopy();
            d.addProperty("orderNo", str(o, "orderNo"));
            f.add("leagueOrderDetail", d);
            f.add("siteOrderDetail", d);
            if (!f.has("imgs")) f.add("imgs", arr(d, "imgs"));
        }
        s.insert("refunds", null, f);
        return null;
    }

    /** A new unpaid order (status 0) of the caller. */
    private JsonObject newOrder(Req r, String type, double amount, JsonObject fields) {
        JsonObject o = merge(fields, obj("orderType", type, "orderNo", "NO" + System.currentTimeMillis() + s.newId(),
                "userId", str(r.me(), "userId"), "orderStatus", 0, "orderTime", System.currentTimeMillis(),
                "totalAmount", money(amount), "realTotalAmount", money(amount), "isRefund", 0, "isAppraise", 0));
        return s.insert("orders", "orderId", o);
    }

    /** Marks an order paid and does what paying gives: a meal card, a camp place, a league released. */
    private void paid(JsonObject o) {
        o.addProperty("orderStatus", 1);
        o.addProperty("payTime", System.currentTimeMillis());
        String type = str(o, "orderType");
        if (COMBO.equals(type)) addCard(str(o, "userId"), s.find("combos", "mealId", str(o, "mealId")));
        if (TRAINING.equals(type)) {
            JsonObject camp = s.find("trainings", "trainCampDetailId", str(o, "trainCampDetailId"));
            camp.addProperty("purchases", (int) dbl(camp, "purchases") + 1);
            JsonObject g = s.rows("groups").eq("groupId", str(camp, "userGroupId")).first();
            if (g != null && !arr(g, "members").contains(new JsonPrimitive(str(o, "userId")))) {
                g.add("members", arr(g, "members"));
                g.getAsJsonArray("members").add(str(o, "userId"));
            }
        }
        JsonObject league = s.rows("leagues").eq("leagueId", str(o, "leagueId")).first();
        if (SITE.equals(type) && league != null && dbl(league, "leagueStatus") == 2) league.addProperty("leagueStatus", 0);
    }

    private void credit(JsonObject u, double amount, String title, String businessId) {
        double now = dbl(u, "balance") + amount;
        u.addProperty("balance", money(now));
        s.insert("inouts", "inoutId", obj("userId", str(u, "userId"), "title", title, "business", amount >= 0 ? 1 : 2,
                "businessId", businessId, "businessTime", System.currentTimeMillis(), "amountType", amount >= 0 ? 0 : 1,
                "amount", money(Math.abs(amount)), "balance", money(now)));
    }

    // ---------------------------------------------------------------- coaches

    private void coaches() {
        s.on("GET", "coach/type/list", r -> s.coll("coachTypes"));
        s.on("GET", "coach/search", r -> page(r, s.rows("coachTypes").has("coachType", r.p("mobile")).list));
        s.on("POST", "coach/invite", r -> {
            String code = r.need("code");
            if (s.rows("users").eq("invitationCode", code).first() == null) throw new ApiError(400, "邀请码错误");
            coachApply(r, obj("applyCoachType", "邀请", "code", code));
            return null;
        });
        s.on("POST", "coach/apply", r -> {
            String type = r.p("type");
            JsonObject t = s.rows("coachTypes").eq("coachType", type).first();
            // the invite-code form sends only the code
            if ((type.isEmpty() || t != null && dbl(t, "isNeedCode") == 1) && s.rows("users").eq("invitationCode", r.need("code")).first() == null) {
                throw new ApiError(400, "邀请码错误");
            }
            coachApply(r, obj("applyCoachType", type.isEmpty() ? "邀请" : type, "applyCertificateUrl", r.p("authCertificateUrl"), "code", r.p("code")));
            return null;
        });
        s.on("POST", "coach/review/list", r -> {
            List<JsonObject> list = s.rows("coachApplies").eq("userId", str(r.me(), "userId")).list;
            String[] texts = {"待审核", "已通过", "未通过"};
            JsonObject latest = list.isEmpty() ? new JsonObject() : list.get(0).deepCopy();
            if (!list.isEmpty()) latest.addProperty("reviewStatus", texts[(int) dbl(latest, "reviewStatus")]);
            list.replaceAll(a -> obj("referTime", time((long) dbl(a, "referTime")), "reviewTime", str(a, "reviewTime"),
                    "status", texts[(int) dbl(a, "reviewStatus")], "reason", str(a, "note")));
            return obj("reviewInfo", latest, "reviewLogInfo", page(r, list));
        });
        s.on("GET", "coach/apply", r -> {
            JsonObject a = s.rows("coachApplies").eq("userId", str(r.me(), "userId")).first();
            return a == null ? null : obj("authCoachType", str(a, "applyCoachType"), "authCertificateUrl", str(a, "applyCertificateUrl"),
                    "referTime", a.get("referTime"));
        });
        s.on("POST", "coach/apply/new", r -> {
            require(r.body, "organizationName", "contact", "address");
            s.insert("coachApplyNews", "applyLogId", merge(obj("userId", str(r.me(), "userId"), "reviewStatus", 0), r.body));
            r.me().addProperty("isCoachReview", 1);
            return null;
        });
        s.on("GET", "coach/apply/status", r -> s.rows("coachApplyNews").eq("userId", str(r.me(), "userId")).first());
    }

    private void coachApply(Req r, JsonObject a) {
        a.addProperty("userId", str(r.me(), "userId"));
        a.addProperty("reviewStatus", "0");
        a.addProperty("referTime", System.currentTimeMillis());
        s.insert("coachApplies", "applyId", a);
        r.me().addProperty("isCoachReview", 1);
    }

    // ---------------------------------------------------------------- leagues

    private void leagues() {
        s.on("GET", "league/list", r -> leaguePage(r, listed().has("leagueName", r.p("name")).where(l -> r.p("leagueCode").isEmpty()
                || r.p("leagueCode").equals(str(l, "city")) || r.p("leagueCode").equals(str(l, "cityCode")))
                .eq("leagueType", r.p("leagueType")), r.p("applyTime")));
        // A coach's hot leagues: the app sends the coach's user id in the parameter named leagueTime.
        // The hot list's screen shows the distance as it comes and hides its "km" label, so the unit comes with it.
        s.on("GET", "league/hot/list", r -> {
            JsonObject p = leaguePage(r, listed().eq("userId", r.p("leagueTime")), "");
            for (JsonElement e : p.getAsJsonArray("list")) {
                JsonObject l = e.getAsJsonObject();
                if (!str(l, "distance").isEmpty()) l.addProperty("distance", str(l, "distance") + "km");
            }
            return p;
        });
        // The detail sends the user's longitude as citySign and latitude as outSign.
        s.on("GET", "league/detail", r -> away(league(r, s.find("leagues", "leagueId", r.p("id"))), r.p("outSign"), r.p("citySign")));
        // A coach's past leagues: the app sends the coach's user id in the parameter named latitude.
        s.on("GET", "league/past/list", r -> templates(r, s.rows("leagueTemplates").eq("userId", r.p("latitude"))));
        s.on("GET", "league/past/detail", r -> {
            JsonObject t = s.find("leagueTemplates", "tmlLeagueId", r.p("id"));
            JsonObject u = user(str(t, "userId"));
            return obj("leagueTemplateResultVO", template(t), "loginBO", u == null ? new JsonObject() : pub(r, u));
        });
        s.on("GET", "user/homepage/league", r -> {
            JsonObject t = s.rows("leagueTemplates").eq("userId", r.need("userId")).first();
            return t == null ? null : template(t);
        });
        s.on("GET", "league/comment/label", r -> {
            Map<String, Integer> count = new LinkedHashMap<>();
            for (JsonObject a : appraises(r.p("id")).list) {
                for (String l : str(a, "appraiseLabel").split(":")) if (!l.isEmpty()) count.merge(l, 1, Integer::sum);
            }
            JsonArray a = new JsonArray();
            count.forEach((k, v) -> a.add(obj("labelName", k, "count", v, "newCount", v)));
            return a;
        });
        s.on("GET", "league/comment/list", r -> {
            List<JsonObject> list = appraises(r.p("leagueId")).has("appraiseLabel", r.p("judgeRoss")).list;
            list.replaceAll(a -> {
                JsonObject o = a.deepCopy(), u = user(str(a, "userId"));
                o.addProperty("userName", str(u, "userName"));
                o.addProperty("userAvarta", str(u, "userAvarta"));
                return o;
            });
            return page(r, list);
        });
        s.on("POST", "league/check", r -> {
            JsonObject l = league(r, s.find("leagues", "leagueId", r.p("leagueId")));
            JsonArray times = new JsonArray();
            double total = 0;
            for (JsonObject t : slots(l, r.body)) {
                JsonObject v = t.deepCopy();
                v.add("leagueDate", t.get("date"));
                v.addProperty("applyNumber", 1);
                v.addProperty("num", 1);
                v.addProperty("numEnable", true);
                total += dbl(t, "amount");
                times.add(v);
            }
            l.add("leagueTimeVOS", times);
            l.add("leagueOrderDetailConfirmVOS", times);
            l.add("useUserMealVOS", cards(r));
            l.addProperty("totalAmount", money(total));
            return l;
        });
        s.on("POST", "league/order", r -> {
            JsonObject l = league(r, s.find("leagues", "leagueId", r.p("leagueId")));
            JsonArray goods = new JsonArray();
            double total = 0;
            int quantity = 0;
            for (JsonObject t : slots(l, r.body)) {
                int n = (int) dbl(t, "requested");
                total += n * dbl(t, "amount");
                quantity += n;
                goods.add(obj("leagueGoodsId", s.newId(), "number", n, "quantity", n, "goodsStatus", 0, "isRefund", 0,
                        "leagueTimeId", str(t, "leagueTimeId"), "leagueTime", str(t, "time"), "leagueDate", t.get("date"),
                        "goodsAmount", n * dbl(t, "amount")));
            }
            if (goods.size() == 0) throw new ApiError(400, "请选择预约人数");
            JsonObject card = useCard(r);
            JsonObject detail = pick(l, "coach", "leagueId", "tmlLeagueId", "leagueName", "leagueType", "city", "area", "landmark",
                    "siteAddressDetail", "leagueStartDate", "leagueEndDate", "imgs");
            detail.addProperty("quantity", quantity);
            JsonObject o = newOrder(r, LEAGUE, card != null ? 0 : total, merge(pick(l, "leagueId", "tmlLeagueId", "leagueName",
                    "leagueType", "leagueStartDate", "leagueEndDate", "landmark", "siteAddressDetail", "imgs"),
                    obj("quantity", quantity, "sellerId", str(l, "userId"), "businessId", str(l, "leagueId"), "coupon", card != null,
                            "couponName", str(card, "mealName"), "mealTotalAmount", money(total), "leagueOrderGoodsList", goods,
                            "leagueOrderDetailVO", detail)));
            for (JsonObject t : slots(l, r.body)) {
                JsonObject stored = slot(s.find("leagues", "leagueId", r.p("leagueId")), str(t, "leagueTimeId"));
                stored.addProperty("lastApplyNumber", (int) dbl(stored, "lastApplyNumber") - (int) dbl(t, "requested"));
            }
            if (card != null) paid(o);
            return obj("orderId", str(o, "orderId"), "orderNo", str(o, "orderNo"), "totalAmount", str(o, "realTotalAmount"), "pay", card != null);
        });
        s.on("POST", "league/template", r -> {
            require(r.body, "tmlLeagueName", "tmlLeagueType");
            JsonObject t = merge(obj("userId", str(r.me(), "userId"), "purchaseCount", 0), r.body);
            s.insert("leagueTemplates", "tmlLeagueId", t);
            return null;
        });
        s.on("GET", "league/template/list", r -> templates(r, s.rows("leagueTemplates").eq("userId", str(r.me(), "userId"))));
        s.on("PUT", "league/template/{leagueTeamplateId}", r -> {
            JsonObject t = merge(mine(r, s.find("leagueTemplates", "tmlLeagueId", r.p("leagueTeamplateId"))), r.body);
            require(t, "tmlLeagueName", "tmlLeagueType");
            return null;
        });
        s.on("DELETE", "league/template", r -> {
            mine(r, s.find("leagueTemplates", "tmlLeagueId", r.p("leagueTeamplateId")));
            s.delete("leagueTemplates", "tmlLeagueId", r.p("leagueTeamplateId"));
            return null;
        });
        s.on("POST", "league/release/self", r -> {
            require(r.body, "tmlLeagueId", "landmark", "leagueStartDate", "leagueEndDate", "number", "amount");
            long start = (long) dbl(r.body, "leagueStartDate"), end = (long) dbl(r.body, "leagueEndDate");
            JsonArray slots = new JsonArray();
            slots.add(newSlot(start, hm(start) + "-" + hm(end), (int) dbl(r.body, "number"), dbl(r.body, "amount")));
            JsonObject l = newLeague(r, r.p("tmlLeagueId"), pick(r.body, "city", "area", "landmark", "siteAddressDetail",
                    "leagueStartDate", "leagueEndDate"), slots, 0);
            return obj("leagueId", str(l, "leagueId"));
        });
        s.on("POST", "league/release/share/confirm", r -> shareConfirm(r));
        s.on("POST", "league/release/share", r -> {
            JsonObject c = shareConfirm(r), site = c.getAsJsonObject("siteConfirmOrderVO");
            JsonObject times = c.getAsJsonObject("leagueTimeConfirmResultVO");
            JsonArray slots = times.getAsJsonArray("leagueTimeVOS");
            long start = (long) dbl(r.body, "leagueStartDate");
            JsonObject l = newLeague(r, r.p("tmlLeagueId"), merge(pick(site, "city", "area", "landmark", "siteAddressDetail", "siteId"),
                    obj("leagueStartDate", start, "leagueEndDate", start, "siteReleaseId", r.p("releaseId"))), slots, 2);
            JsonArray goods = new JsonArray();
            for (JsonElement e : site.getAsJsonArray("siteOrderGoodsDetails")) {
                JsonObject g = e.getAsJsonObject();
                goods.add(obj("siteGoodsId", s.newId(), "partTime", str(g, "time"), "goodsAmount", str(g, "amount"), "isRefund", 0));
            }
            JsonObject o = newOrder(r, SITE, dbl(site, "totalSiteAmount"), merge(pick(site, "landmark", "schoolroom", "siteUse", "capacity",
                    "siteId"), obj("siteDate", start, "leagueId", str(l, "leagueId"), "siteReleaseId", r.p("releaseId"),
                    "businessId", r.p("releaseId"), "sellerId", str(site, "userId"), "refundAmount", 0, "siteOrderGoodsList", goods,
                    "siteOrderDetail", merge(pick(site, "siteAddressDetail", "schoolroom", "siteUse", "capacity"),
                            obj("quantity", goods.size(), "imgs", site.get("siteRealUrls"))))));
            l.addProperty("siteOrderNo", str(o, "orderNo"));
            return obj("orderId", str(o, "orderId"), "orderNo", str(o, "orderNo"), "totalAmount", str(o, "realTotalAmount"));
        });
        s.on("POST", "org/league/publish", r -> {
            require(r.body, "tmlLeagueId", "leagueStartDate", "leagueEndDate", "siteInfoVO", "releaseLeagueTimeParams");
            JsonArray slots = new JsonArray();
            Calendar c = Calendar.getInstance(Locale.CHINA);
            long end = (long) dbl(r.body, "leagueEndDate");
            for (long d = (long) dbl(r.body, "leagueStartDate"); d <= end && slots.size() < 100; d += DAY) {
                c.setTimeInMillis(d);
                int week = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
                for (JsonElement e : r.body.getAsJsonArray("releaseLeagueTimeParams")) {
                    JsonObject p = e.getAsJsonObject();
                    if (dbl(p, "weekId") == week || dbl(p, "weekId") == 0) {
                        slots.add(newSlot(d, str(p, "startTime") + "-" + str(p, "endTime"), (int) dbl(p, "number"), dbl(p, "amount")));
                    }
                }
            }
            JsonObject place = merge(r.body.getAsJsonObject("siteInfoVO").deepCopy(), pick(r.body, "leagueStartDate", "leagueEndDate", "coachId"));
            // A coach (type 1) or a venue (type 2) already busy at one of the new times is refused with those times.
            JsonArray busy = clashes(slots, "coachId", r.p("coachId"));
            int type = 1;
            if (busy.size() == 0) {
                busy = clashes(slots, "siteId", str(place, "siteId"));
                type = 2;
            }
            if (busy.size() > 0) return obj("releaseSuccess", false, "type", type, "strings", busy);
            JsonObject coach = s.rows("orgCoaches").eq("coachId", r.p("coachId")).first();
            if (coach != null) place.addProperty("coach", str(coach, "coachName"));
            JsonObject site = str(place, "siteId").isEmpty() ? null : s.find("sites", "siteId", str(place, "siteId"));
            if (site != null) place = merge(pick(site, "city", "area", "landmark", "siteAddressDetail"), place);
            JsonObject l = newLeague(r, r.p("tmlLeagueId"), place, slots, 0);
            return obj("releaseSuccess", true, "type", 1, "strings", new JsonArray(), "leagueId", str(l, "leagueId"));
        });
        s.on("GET", "league/history/list", r -> {
            List<JsonObject> list = s.rows("leagues").eq("userId", str(r.me(), "userId")).eq("leagueStatus", r.p("name"))
                    .eq("reviewStatus", r.p("applyTime")).list;
            list.replaceAll(l -> league(r, l));
            return page(r, list);
        });
        s.on("GET", "league/history/detail", r -> {
            JsonObject l = league(r, mine(r, s.find("leagues", "leagueId", r.p("id"))));
            JsonArray times = new JsonArray();
            for (JsonElement e : arr(l, "dateVOS")) {
                JsonObject t = e.getAsJsonObject();
                String[] hm = (str(t, "time") + "-").split("-");
                times.add(obj("leagueDate", t.get("date"), "leagueStartTime", hm[0], "leagueEndTime", hm.length > 1 ? hm[1] : "",
                        "number", t.get("number"), "amount", t.get("amount")));
            }
            l.add("leagueTimes", times);
            return l;
        });
        s.on("GET", "league/history/order", r -> {
            JsonObject o = s.rows("orders").eq("orderType", SITE).eq("leagueId", r.need("id")).first();
            if (o == null) throw new ApiError(404, "该联赛没有场地订单");
            return pick(o, "orderId", "orderNo", "totalAmount");
        });
        s.on("PUT", "league/history/{id}/down", r -> {
            mine(r, s.find("leagues", "leagueId", r.p("id"))).addProperty("leagueStatus", 1);
            return null;
        });
        s.on("PUT", "league/history/{id}/up", r -> {
            JsonObject l = mine(r, s.find("leagues", "leagueId", r.p("id")));
            boolean over = dbl(l, "leagueEndDate") > 0 && dbl(l, "leagueEndDate") < System.currentTimeMillis();
            if (!over) l.addProperty("leagueStatus", 0);
            return obj("type", over ? 1 : 2);
        });
        s.on("PUT", "league/history/{id}/delete", r -> {
            mine(r, s.find("leagues", "leagueId", r.p("id")));
            s.delete("leagues", "leagueId", r.p("id"));
            return null;
        });
        // The rates in force now (the record whose dates hold today).
        s.on("GET", "split/league/info", r -> s.rows("leagueSplits").eq("userId", str(r.me(), "userId"))
                .where(o -> dbl(o, "startDate") <= System.currentTimeMillis() && System.currentTimeMillis() <= dbl(o, "endDate")).first());
        s.on("GET", "split/league/history", r -> s.rows("leagueSplits").eq("userId", str(r.me(), "userId")).array());
        s.on("GET", "split/league/total", r -> {
            long from = millis(r.p("intervalTime"));
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.setTimeInMillis(from);
            c.add(Calendar.MONTH, 1);
            JsonObject t = sales(r, LEAGUE, from, from == 0 ? 0 : c.getTimeInMillis(), "organizationSaleTotalLogs");
            // Each sale's split is the seller's share at the current league split scale.
            JsonObject split = s.rows("leagueSplits").eq("userId", str(r.me(), "userId")).first();
            for (JsonElement e : t.getAsJsonArray("organizationSaleTotalLogs")) {
                JsonObject log = e.getAsJsonObject();
                if (split != null) log.addProperty("saleSplitAmount", Math.round(dbl(log, "saleAmount") * dbl(split, "leagueSplitScale") * 100) / 100.0);
            }
            return t;
        });
    }

    /** The new times that overlap a time of a league with the same key value (a coach or a venue), as "yyyy-MM-dd HH:mm-HH:mm". */
    private JsonArray clashes(JsonArray slots, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject l : value.isEmpty() ? new java.util.ArrayList<JsonObject>() : s.rows("leagues").eq(key, value).list) {
            for (JsonElement old : arr(l, "dateVOS")) {
                for (JsonElement now : slots) {
                    JsonObject a = old.getAsJsonObject(), b = now.getAsJsonObject();
                    String[] ta = (str(a, "time") + "-").split("-"), tb = (str(b, "time") + "-").split("-");
                    if (dbl(a, "date") == dbl(b, "date") && ta[0].compareTo(tb[1]) < 0 && tb[0].compareTo(ta[1]) < 0) {
                        out.add(time((long) dbl(b, "date")).substring(0, 10) + " " + str(b, "time"));
                    }
                }
            }
        }
        return out;
    }

    /** Leagues on sale (status 0). */
    private Rows listed() {
        return s.rows("leagues").where(l -> dbl(l, "leagueStatus") == 0);
    }

    /** A page of league views, only leagues with a time on day ("yyyy-MM-dd") when day is set. */
    private JsonObject leaguePage(Req r, Rows leagues, String day) {
        if (!day.isEmpty()) {
            long from = millis(day);
            leagues.where(l -> {
                for (JsonElement e : arr(l, "dateVOS")) {
                    long d = (long) dbl(e.getAsJsonObject(), "date");
                    if (d >= from && d < from + DAY) return true;
                }
                return false;
            });
        }
        List<JsonObject> list = leagues.list;
        list.replaceAll(l -> away(league(r, l), r.p("latitude"), r.p("longitude")));
        return page(r, list);
    }

    /**
     * The league view with its distance in km (one decimal) from the position sent, reckoned from
     * its own latitude/longitude or else its venue's coordinates; as stored where either is unknown.
     */
    private JsonObject away(JsonObject l, String latitude, String longitude) {
        JsonObject site = str(l, "siteId").isEmpty() ? null : s.rows("sites").eq("siteId", str(l, "siteId")).first();
        String lat = l.has("latitude") ? str(l, "latitude") : str(site, "coordinateY");
        String lng = l.has("longitude") ? str(l, "longitude") : str(site, "coordinateX");
        if (latitude.isEmpty() || longitude.isEmpty() || lat.isEmpty() || lng.isEmpty()) return l;
        l.addProperty("distance", km(Double.parseDouble(latitude), Double.parseDouble(longitude), Double.parseDouble(lat), Double.parseDouble(lng)));
        return l;
    }

    /** The great-circle distance between two positions, in km with one decimal. */
    private static String km(double latitude, double longitude, double lat, double lng) {
        double la1 = Math.toRadians(latitude), la2 = Math.toRadians(lat), dLo = Math.toRadians(lng - longitude);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return String.format(Locale.ROOT, "%.1f", 2 * 6371 * Math.asin(Math.sqrt(h)));
    }

    /** A league with its coach's name and picture, its lowest price, places left and pictures. */
    private JsonObject league(Req r, JsonObject l) {
        JsonObject o = l.deepCopy(), u = user(str(l, "userId"));
        double min = Double.MAX_VALUE;
        int left = 0;
        for (JsonElement e : arr(l, "dateVOS")) {
            min = Math.min(min, dbl(e.getAsJsonObject(), "amount"));
            left += (int) dbl(e.getAsJsonObject(), "lastApplyNumber");
        }
        if (u != null) {
            for (String k : new String[]{"userName", "userAvarta", "userSex", "userIsCoach"}) if (u.has(k)) o.add(k, u.get(k));
            if (!o.has("coach")) o.addProperty("coach", str(u, "userName"));
        }
        o.addProperty("minAmount", money(min == Double.MAX_VALUE ? 0 : min));
        o.addProperty("lastApply", left);
        if (!o.has("address")) o.addProperty("address", str(l, "landmark"));
        if (!o.has("imgs")) o.add("imgs", arr(l, "leagueImgs"));
        if (!o.has("leagueStatus")) o.addProperty("leagueStatus", 0);
        if (!o.has("reviewStatus")) o.addProperty("reviewStatus", 0);
        return o;
    }

    private static JsonObject slot(JsonObject league, String id) {
        for (JsonElement e : arr(league, "dateVOS")) if (str(e.getAsJsonObject(), "leagueTimeId").equals(id)) return e.getAsJsonObject();
        throw new ApiError(404, "课时不存在：" + id);
    }

    /** The times chosen in leagueOrderGoodsParams (copies carrying "requested"), checked against the places left. */
    private static List<JsonObject> slots(JsonObject league, JsonObject body) {
        require(body, "leagueOrderGoodsParams");
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("leagueOrderGoodsParams")) {
            JsonObject want = e.getAsJsonObject(), t = slot(league, str(want, "leagueTimeId")).deepCopy();
            // A time chosen for the check (no number yet) is one place; a time left at 0 places is not booked.
            int n = want.has("number") ? (int) dbl(want, "number") : 1;
            if (n <= 0) continue;
            if (dbl(t, "isDisable") == 1 || dbl(t, "lastApplyNumber") < n) throw new ApiError(400, "该时段名额不足：" + str(t, "time"));
            t.addProperty("requested", n);
            out.add(t);
        }
        return out;
    }

    private JsonObject newSlot(long date, String time, int number, double amount) {
        return obj("leagueTimeId", s.newId(), "date", date, "time", time, "number", number, "lastApplyNumber", number,
                "amount", amount, "isDisable", 0);
    }

    /** A league of the caller from one of the caller's templates. */
    private JsonObject newLeague(Req r, String tmlLeagueId, JsonObject place, JsonArray slots, int status) {
        JsonObject t = mine(r, s.find("leagueTemplates", "tmlLeagueId", tmlLeagueId));
        JsonObject l = merge(obj("userId", str(r.me(), "userId"), "tmlLeagueId", tmlLeagueId, "leagueName", str(t, "tmlLeagueName"),
                "leagueType", str(t, "tmlLeagueType"), "leagueNote", str(t, "tmlLeagueNote"), "leagueImgs", str(t, "tmlImgs"),
                "imgs", template(t).get("imgs"), "leagueStatus", status, "reviewStatus", 0, "dateVOS", slots), place);
        return s.insert("leagues", "leagueId", l);
    }

    /** The shared-venue preview: the venue release's priced times and the league's times. */
    private JsonObject shareConfirm(Req r) {
        require(r.body, "tmlLeagueId", "leagueStartDate", "releaseId", "leagueTimeVOS");
        mine(r, s.find("leagueTemplates", "tmlLeagueId", r.p("tmlLeagueId")));
        JsonObject p = release(s.find("sitePublishes", "siteReleaseId", r.p("releaseId")));
        JsonArray goods = new JsonArray(), times = new JsonArray();
        double total = 0;
        long date = (long) dbl(r.body, "leagueStartDate");
        for (JsonElement e : r.body.getAsJsonArray("leagueTimeVOS")) {
            JsonObject t = e.getAsJsonObject();
            double price = 0;
            for (JsonElement part : arr(p, "partList")) {
                JsonObject pt = part.getAsJsonObject();
                if ((str(pt, "partStart") + "-" + str(pt, "partEnd")).equals(str(t, "time"))) price = dbl(pt, "unitPrice");
            }
            total += price;
            goods.add(obj("time", str(t, "time"), "amount", money(price)));
            times.add(newSlot(date, str(t, "time"), (int) dbl(t, "number"), dbl(t, "amount")));
        }
        p.addProperty("totalSiteAmount", money(total));
        p.add("siteOrderGoodsDetails", goods);
        return obj("siteConfirmOrderVO", p, "leagueTimeConfirmResultVO", obj("leagueStartDate", date,
                "tmlLeagueId", r.p("tmlLeagueId"), "releaseId", r.p("releaseId"), "leagueTimeVOS", times));
    }

    private JsonObject templates(Req r, Rows rows) {
        rows.list.replaceAll(this::template);
        return page(r, rows.list);
    }

    /**
     * A template as the app reads it: tmlImgs its pictures' server paths joined by ":" (what the
     * edit screen sends back), imgs their full addresses. The app saves uploaded addresses and kept
     * paths joined by ":" alike.
     */
    private JsonObject template(JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonArray full = new JsonArray();
        StringBuilder paths = new StringBuilder();
        Matcher m = Pattern.compile("(https?://[^/]+)?(/[^:]+)").matcher(str(t, "tmlImgs"));
        while (m.find()) {
            full.add((m.group(1) == null ? "http://127.0.0.1:" + s.getPort() : m.group(1)) + m.group(2));
            paths.append(paths.length() == 0 ? "" : ":").append(m.group(2));
        }
        o.addProperty("tmlImgs", paths.toString());
        if (!o.has("imgs")) o.add("imgs", full);
        return o;
    }

    /** The appraisals of a league or template id. */
    private Rows appraises(String id) {
        JsonObject l = s.rows("leagues").eq("leagueId", id).first();
        String tml = l == null ? id : str(l, "tmlLeagueId");
        return s.rows("appraises").where(a -> same(str(a, "tmlLeagueId"), tml) || same(str(a, "leagueId"), id));
    }

    private static String hm(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new java.util.Date(millis));
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        if (from != null) for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    // ---------------------------------------------------------------- pay, wallet, card sales

    private void payAndAccount() {
        s.on("GET", "pay/type/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : s.rows("payTypes").list) {
                JsonObject o = t.deepCopy();
                if (dbl(t, "code") == 0) o.addProperty("balance", money(dbl(r.me(), "balance")));
                a.add(o);
            }
            return a;
        });
        s.on("POST", "pay/balance", r -> {
            JsonObject o = payable(r);
            double amount = dbl(o, "realTotalAmount");
            if (dbl(r.me(), "balance") < amount) throw new ApiError(400, "余额不足");
            credit(r.me(), -amount, "订单支付", str(o, "orderNo"));
            paid(o);
            return new JsonPrimitive("支付成功");
        });
        // In this stub the order string has a fixed app_id and no sign. Alipay's app payment
        // instead takes an order string that carries sign and sign_type. The order also stays
        // unpaid here: only pay/balance and meal-card orders reach paid().
        s.on("POST", "pay/alipay", r -> new JsonPrimitive("app_id=stand-in&out_trade_no=" + str(payable(r), "orderNo")));
        // In this stub partnerid is fixed and sign is "-". WeChat Pay's app payment parameters
        // instead carry a signature made over them with the merchant key. As with pay/alipay, the
        // order is left unpaid.
        s.on("POST", "pay/wechat", r -> obj("partnerid", "stand-in", "prepayid", "wx" + str(payable(r), "orderNo"),
                "package", "Sign=WXPay", "noncestr", s.newId(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "-"));
        s.on("GET", "account/info", r -> obj("balance", money(dbl(r.me(), "balance"))));
        s.on("GET", "account/bank-card/list", r -> page(r, s.rows("bankCards").eq("userId", str(r.me(), "userId")).list));
        s.on("POST", "account/bank-card", r -> {
            require(r.body, "cardholder", "cardNo", "bankName");
            s.insert("bankCards", "bankId", merge(obj("userId", str(r.me(), "userId")), r.body));
            return null;
        });
        s.on("DELETE", "account/bank-card", r -> {
            mine(r, s.find("bankCards", "bankId", r.p("id")));
            s.delete("bankCards", "bankId", r.p("id"));
            return null;
        });
        s.on("POST", "account/withdraw", r -> {
            JsonObject card = mine(r, s.find("bankCards", "bankId", r.p("bankId")));
            double amount = dbl(r.body, "extractAmount");
            if (amount <= 0) throw new ApiError(400, "请输入正确的提现金额");
            if (dbl(r.me(), "balance") < amount) throw new ApiError(400, "余额不足");
            String no = "TX" + System.currentTimeMillis();
            credit(r.me(), -amount, "提现", no);
            s.coll("inouts").get(0).getAsJsonObject().addProperty("business", 3);
            String cardNo = str(card, "cardNo");
            s.insert("withdraws", "extractId", obj("userId", str(r.me(), "userId"), "title", "提现到" + str(card, "bankName"),
                    "amount", amount, "applyAmount", amount, "fee", 0, "status", 0, "scale", 0, "applyTime", System.currentTimeMillis(),
                    "arrivalTime", 0, "bankCode", cardNo.substring(Math.max(0, cardNo.length() - 4)), "extractNo", no));
            return null;
        });
        s.on("GET", "account/inout/list", r -> page(r, inMonth(s.rows("inouts").eq("userId", str(r.me(), "userId")), "businessTime", r.p("time")).sortDesc("businessTime").list));
        s.on("GET", "account/withdraw/list", r -> page(r, inMonth(s.rows("withdraws").eq("userId", str(r.me(), "userId")), "applyTime", r.p("time")).list));
        s.on("GET", "account/withdraw/detail", r -> mine(r, s.find("withdraws", "extractId", r.p("id"))));
        s.on("GET", "card-sell/info", r -> {
            String me = str(r.me(), "userId");
            JsonObject o = s.rows("cardSell").eq("userId", me).first();
            o = o == null ? new JsonObject() : o.deepCopy();
            JsonObject sold = sales(r, COMBO, 0, 0, "logs");
            o.add("mealOrderSaleInfoVO", obj("saleMealNum", sold.getAsJsonArray("logs").size(), "saleAmount", sold.get("totalSaleAmount"),
                    "saleSplitAmount", money(dbl(sold, "totalSaleAmount") * dbl(o, "splitScale"))));
            o.addProperty("invitationCode", str(r.me(), "invitationCode"));
            return o;
        });
        s.on("GET", "card-sell/rate/list", r -> page(r, s.rows("cardSellRates").eq("userId", str(r.me(), "userId")).list));
        s.on("GET", "card-sell/board", r -> {
            long from = millis(r.p("month"));
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.setTimeInMillis(from);
            c.add(Calendar.MONTH, 1);
            JsonObject sold = sales(r, COMBO, from, from == 0 ? 0 : c.getTimeInMillis(), "saleTotalLogDetailDTOS");
            JsonObject rate = s.rows("cardSell").eq("userId", str(r.me(), "userId")).first();
            sold.addProperty("totalMealNum", sold.getAsJsonArray("saleTotalLogDetailDTOS").size());
            sold.add("saleTotalLogDetailDTOS", byDay(sold.getAsJsonArray("saleTotalLogDetailDTOS"), dbl(rate, "splitScale")));
            for (JsonElement e : sold.getAsJsonArray("saleTotalLogDetailDTOS")) {
                e.getAsJsonObject().add("saleMealNum", e.getAsJsonObject().get("orderSize"));
                e.getAsJsonObject().addProperty("saleSplitAmount", money(dbl(e.getAsJsonObject(), "saleSplitAmount")));
            }
            sold.add("saleTotalAmount", sold.get("totalSaleAmount"));
            sold.addProperty("splitTotalAmount", money(dbl(sold, "totalSaleAmount") * dbl(rate, "splitScale")));
            return sold;
        });
    }

    /** The caller's unpaid order named by the body's orderNo. */
    private JsonObject payable(Req r) {
        JsonObject o = mine(r, s.find("orders", "orderNo", r.p("orderNo")));
        if (dbl(o, "orderStatus") != 0) throw new ApiError(400, "订单已支付或已关闭");
        return o;
    }

    private static Rows inMonth(Rows rows, String key, String month) {
        if (month.isEmpty()) return rows;
        long from = millis(month);
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTimeInMillis(from);
        c.add(month.length() <= 7 ? Calendar.MONTH : Calendar.DAY_OF_MONTH, 1);
        long to = c.getTimeInMillis();
        return rows.where(o -> dbl(o, key) >= from && dbl(o, key) < to);
    }

    // ---------------------------------------------------------------- meal cards (combos)

    private void cards() {
        s.on("GET", "combo/list", r -> page(r, s.rows("combos").has("mealName", r.p("keyword")).list));
        s.on("GET", "combo/detail", r -> s.find("combos", "mealId", r.p("id")));
        s.on("GET", "combo/order/info", r -> s.find("combos", "mealId", r.p("id")));
        s.on("POST", "combo/order", r -> {
            JsonObject m = s.find("combos", "mealId", r.p("mealId"));
            JsonObject seller = r.p("invitationCode").isEmpty() ? null : s.rows("users").eq("invitationCode", r.p("invitationCode")).first();
            if (!r.p("invitationCode").isEmpty() && seller == null) throw new ApiError(400, "邀请码错误");
            double amount = dbl(m, "amount");
            if (!r.p("studentAuthId").isEmpty()) {
                mine(r, s.find("studentAuths", "studentAuthId", r.p("studentAuthId")));
                JsonObject reduce = s.rows("dicts").eq("type", "105").first();
                amount = Math.max(0, amount - dbl(reduce, "direction"));
            }
            JsonObject o = newOrder(r, COMBO, amount, obj("mealId", str(m, "mealId"), "leagueName", str(m, "mealName"),
                    "imgs", arr(m, "coverImg"), "sellerId", str(seller, "userId"), "businessId", str(m, "mealId"),
                    "studentAuthId", r.p("studentAuthId"), "mealOrderGoods", obj("mealName", str(m, "mealName"), "invitationCode", r.p("invitationCode"))));
            return pick(o, "orderId", "orderNo", "totalAmount");
        });
        s.on("POST", "combo/student-auth", r -> {
            require(r.body, "realName", "school", "studentNo");
            JsonObject a = s.insert("studentAuths", "studentAuthId", merge(obj("userId", str(r.me(), "userId"), "status", 1), r.body));
            return pick(a, "studentAuthId", "status");
        });
        s.on("GET", "card-package/list", r -> page(r, s.rows("cardPackages").eq("userId", str(r.me(), "userId")).list));
        s.on("GET", "card-package/detail", r -> mine(r, s.find("cardPackages", "subscribeId", r.p("id"))));
        s.on("POST", "card-package/open", r -> {
            JsonObject k = s.rows("cdKeys").eq("activationCode", r.need("activationCode")).first();
            if (k == null) throw new ApiError(400, "激活码无效");
            if ("true".equals(str(k, "used"))) throw new ApiError(400, "激活码已被使用");
            k.addProperty("used", true);
            addCard(str(r.me(), "userId"), s.find("combos", "mealId", str(k, "mealId")));
            return new JsonPrimitive("激活成功");
        });
    }

    private void addCard(String userId, JsonObject combo) {
        long now = System.currentTimeMillis();
        JsonObject c = merge(combo.deepCopy(), obj("userId", userId, "mealStartDate", now,
                "mealEndDate", now + (long) (dbl(combo, "days") > 0 ? dbl(combo, "days") : 365) * DAY));
        c.addProperty("subscribeId", s.newId());
        s.insert("cardPackages", "subscribeId", c);
    }

    /** The caller's meal cards still valid, in UseUserMealVOSBean's shape. */
    private JsonArray cards(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : s.rows("cardPackages").eq("userId", str(r.me(), "userId")).where(c -> dbl(c, "mealEndDate") > System.currentTimeMillis()).list) {
            JsonObject o = c.deepCopy();
            o.addProperty("mealUserId", str(c, "subscribeId"));
            o.addProperty("realAmount", 0);
            o.addProperty("payAmount", 0);
            o.addProperty("use", true);
            a.add(o);
        }
        return a;
    }

    /** The meal card named by userMealId (null when none is named). */
    private JsonObject useCard(Req r) {
        if (r.p("userMealId").isEmpty()) return null;
        JsonObject c = mine(r, s.find("cardPackages", "subscribeId", r.p("userMealId")));
        if (dbl(c, "mealEndDate") < System.currentTimeMillis()) throw new ApiError(400, "该卡已过期");
        return c;
    }

    // ---------------------------------------------------------------- organisation's coaches

    private void organization() {
        s.on("GET", "org/coach/list", r -> {
            String me = str(r.me(), "userId");
            JsonArray a = new JsonArray();
            for (JsonObject g : s.rows("coachGroups").eq("userId", me).list) {
                JsonArray coaches = s.rows("orgCoaches").eq("userId", me).eq("groupId", str(g, "groupId")).array();
                a.add(obj("groupId", str(g, "groupId"), "groupName", str(g, "groupName"), "number", coaches.size(), "organizationCoaches", coaches));
            }
            return a;
        });
        s.on("GET", "org/group/list", r -> s.rows("coachGroups").eq("userId", str(r.me(), "userId")).array());
        s.on("GET", "org/coach/detail", r -> mine(r, s.find("orgCoaches", "coachId", r.p("coachManagerId"))));
        s.on("POST", "org/group", r -> {
            require(r.body, "groupName");
            s.insert("coachGroups", "groupId", merge(obj("userId", str(r.me(), "userId")), r.body));
            return null;
        });
        s.on("PUT", "org/group", r -> {
            require(r.body, "groupName");
            merge(mine(r, s.find("coachGroups", "groupId", r.p("groupId"))), r.body);
            return null;
        });
        s.on("DELETE", "org/group", r -> {
            mine(r, s.find("coachGroups", "groupId", r.p("id")));
            if (s.rows("orgCoaches").eq("groupId", r.p("id")).first() != null) throw new ApiError(400, "分组下还有教练，不能删除");
            s.delete("coachGroups", "groupId", r.p("id"));
            return null;
        });
        s.on("POST", "org/coach", r -> {
            require(r.body, "coachName", "telephone", "groupId");
            s.insert("orgCoaches", "coachId", merge(obj("userId", str(r.me(), "userId")), r.body));
            return null;
        });
        s.on("PUT", "org/coach", r -> {
            require(r.body, "coachName", "telephone");
            merge(mine(r, s.find("orgCoaches", "coachId", r.p("coachId"))), r.body);
            return null;
        });
        s.on("DELETE", "org/coach", r -> {
            mine(r, s.find("orgCoaches", "coachId", r.p("id")));
            s.delete("orgCoaches", "coachId", r.p("id"));
            return null;
        });
        // The class-period screen sends its month ("yyyy-MM") as coachId: each coach with the lessons of that month.
        s.on("GET", "org/coach/period", r -> {
            long from = millis(r.p("coachId"));
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.setTimeInMillis(from);
            c.add(Calendar.MONTH, 1);
            JsonArray a = new JsonArray();
            for (JsonObject coach : s.rows("orgCoaches").eq("userId", str(r.me(), "userId")).list) {
                int lessons = 0;
                for (JsonObject l : s.rows("leagues").eq("coachId", str(coach, "coachId")).list) {
                    for (JsonElement t : arr(l, "dateVOS")) {
                        double d = dbl(t.getAsJsonObject(), "date");
                        if (from == 0 || d >= from && d < c.getTimeInMillis()) lessons++;
                    }
                }
                a.add(merge(coach.deepCopy(), obj("lesson", lessons)));
            }
            return a;
        });
    }

    // ---------------------------------------------------------------- chat groups

    private void groups() {
        s.on("DELETE", "group", r -> {
            JsonObject g = s.find("groups", "groupId", r.p("id"));
            if (!str(g, "ownerId").equals(str(r.me(), "userId"))) throw new ApiError(400, "只有群主可以解散群聊");
            s.delete("groups", "groupId", r.p("id"));
            return null;
        });
        s.on("POST", "group/quit", r -> {
            JsonObject g = s.find("groups", "groupId", r.p("groupId"));
            require(r.body, "userIds");
            for (JsonElement id : r.body.getAsJsonArray("userIds")) {
                if (!id.getAsString().equals(str(r.me(), "userId")) && !admin(r, g)) throw new ApiError(400, "没有权限移除群成员");
                arr(g, "members").remove(id);
                arr(g, "managers").remove(id);
            }
            return null;
        });
        s.on("POST", "group/join", r -> {
            JsonObject g = s.find("groups", "groupId", r.p("groupId"));
            String id = r.p("userId").isEmpty() ? str(r.me(), "userId") : r.p("userId");
            g.add("members", arr(g, "members"));
            if (!g.getAsJsonArray("members").contains(new JsonPrimitive(id))) g.getAsJsonArray("members").add(id);
            return null;
        });
        s.on("POST", "group/user-info", r -> {
            JsonObject g = s.find("groups", "groupId", r.p("groupId"));
            JsonArray avatars = new JsonArray();
            for (JsonElement id : arr(g, "members")) if (avatars.size() < 9) avatars.add(str(user(id.getAsString()), "userAvarta"));
            return obj("groupName", str(g, "groupName"), "avatarList", avatars);
        });
        s.on("GET", "group/member/list", r -> members(s.find("groups", "groupId", r.p("id")), ""));
        s.on("POST", "group/member/search", r -> members(s.find("groups", "groupId", r.p("groupId")), r.p("userName")));
        s.on("GET", "group/notice", r -> {
            JsonObject g = s.find("groups", "groupId", r.p("id")), u = user(str(g, "noticeUserId"));
            return obj("groupNotice", str(g, "groupNotice"), "userName", str(u, "userName"), "avatar", str(u, "userAvarta"),
                    "time", g.has("noticeTime") ? g.get("noticeTime") : g.get("createTime"));
        });
        s.on("PUT", "group/notice", r -> {
            JsonObject g = s.find("groups", "groupId", r.p("groupId"));
            if (!admin(r, g)) throw new ApiError(400, "只有群主和管理员可以修改群公告");
            g.addProperty("groupNotice", r.p("groupNotice"));
            g.addProperty("noticeUserId", str(r.me(), "userId"));
            g.addProperty("noticeTime", System.currentTimeMillis());
            return null;
        });
        s.on("PUT", "group/admin", r -> {
            JsonObject g = s.find("groups", "groupId", r.p("groupId"));
            if (!str(g, "ownerId").equals(str(r.me(), "userId"))) throw new ApiError(400, "只有群主可以设置管理员");
            JsonPrimitive id = new JsonPrimitive(r.need("userId"));
            g.add("managers", arr(g, "managers"));
            g.getAsJsonArray("managers").remove(id);
            if ("1".equals(r.p("isManager"))) g.getAsJsonArray("managers").add(id);
            return null;
        });
        s.on("PUT", "group/name", r -> {
            JsonObject g = s.find("groups", "groupId", r.p("groupId"));
            if (!admin(r, g)) throw new ApiError(400, "只有群主和管理员可以修改群名称");
            g.addProperty("groupName", r.need("groupName"));
            return null;
        });
        s.on("GET", "group/info", r -> {
            JsonObject g = s.find("groups", "groupId", r.p("id"));
            JsonArray managers = new JsonArray();
            for (JsonElement id : arr(g, "managers")) {
                JsonObject u = user(id.getAsString());
                managers.add(obj("userId", id, "userName", str(u, "userName"), "avatar", str(u, "userAvarta")));
            }
            String me = str(r.me(), "userId");
            return obj("groupId", str(g, "groupId"), "groupName", str(g, "groupName"), "groupNotice", str(g, "groupNotice"),
                    "isGroupOwner", me.equals(str(g, "ownerId")) ? 1 : 0,
                    "isManager", arr(g, "managers").contains(new JsonPrimitive(me)) ? 1 : 0, "groupManagerVOS", managers);
        });
    }

    private boolean admin(Req r, JsonObject g) {
        String me = str(r.me(), "userId");
        return me.equals(str(g, "ownerId")) || arr(g, "managers").contains(new JsonPrimitive(me));
    }

    private JsonArray members(JsonObject g, String name) {
        JsonArray a = new JsonArray();
        for (JsonElement id : arr(g, "members")) {
            JsonObject u = user(id.getAsString());
            if (u == null || !str(u, "userName").contains(name)) continue;
            a.add(obj("userId", id, "userName", str(u, "userName"), "userAvatar", str(u, "userAvarta"),
                    "isGroupOwner", id.getAsString().equals(str(g, "ownerId")) ? 1 : 0,
                    "isManager", arr(g, "managers").contains(id) ? 1 : 0));
        }
        return a;
    }

    // ---------------------------------------------------------------- league videos and live classes

    private void videosAndLive() {
        s.on("GET", "video/list", r -> {
            Rows v = s.rows("videos").eq("venuesId", r.p("venuesId"));
            if (r.num("type", 0) != 0) v.eq("type", r.p("type"));
            List<JsonObject> list = videos(r, v.list);
            // Nearest first when the caller sends where it is: a video is at its own coordinates or its venue's.
            if (!r.p("latitude").isEmpty() && !r.p("longitude").isEmpty()) {
                for (JsonObject o : list) {
                    JsonObject at = o.has("coordinateX") || str(o, "venuesId").isEmpty() ? o : s.rows("sites").eq("siteId", str(o, "venuesId")).first();
                    if (at == null || !at.has("coordinateX")) continue;
                    o.addProperty("distance", km(Double.parseDouble(r.p("latitude")), Double.parseDouble(r.p("longitude")), dbl(at, "coordinateY"), dbl(at, "coordinateX")));
                }
                list.sort(java.util.Comparator.comparingDouble(o -> o.has("distance") ? dbl(o, "distance") : Double.MAX_VALUE));
            }
            return page(r, list);
        });
        s.on("GET", "video/home", r -> new Rows(videos(r, s.rows("videos").where(v -> r.p("city").isEmpty()
                || str(v, "city").isEmpty() || r.p("city").equals(str(v, "city"))).list)).array());
        s.on("GET", "video/detail", r -> {
            JsonObject v = s.find("videos", "videoId", r.p("id"));
            v.addProperty("pageView", (int) dbl(v, "pageView") + 1);
            JsonObject o = videos(r, List.of(v)).get(0);
            return obj("shortVideo", o, "isLike", o.get("isLike"), "isCollect", o.get("isCollect"), "videoLike", o.get("videoLike"));
        });
        // The app sends the state it shows (0 not yet liked / collected), and each call turns it over.
        s.on("PUT", "video/{id}/like", r -> {
            setFlag("likes", str(r.me(), "userId"), "video", str(s.find("videos", "videoId", r.p("id")), "videoId"), "0".equals(r.p("isLike")));
            return null;
        });
        s.on("PUT", "video/{id}/collect", r -> {
            setFlag("collects", str(r.me(), "userId"), "video", str(s.find("videos", "videoId", r.p("id")), "videoId"), "0".equals(r.p("isCollect")));
            return null;
        });
        s.on("GET", "video/collect/list", r -> {
            String me = str(r.me(), "userId");
            return page(r, videos(r, s.rows("videos").where(v -> flag("collects", me, "video", str(v, "videoId"))).list));
        });
        s.on("GET", "live/detail", r -> live(r, s.find("lives", "liveId", r.p("roomId"))));
        s.on("GET", "live/anchor", r -> live(r, s.find("lives", "liveAccount", r.p("account"))));
        s.on("GET", "live/lord", r -> live(r, s.find("lives", "liveId", r.p("id"))));
        s.on("POST", "live/log", r -> {
            JsonObject l = s.find("lives", "liveId", r.p("liveId"));
            l.addProperty("livePeople", (int) dbl(l, "livePeople") + 1);
            return null;
        });
        s.on("PUT", "live/{id}/start", r -> liveState(r, 1, "actualStartTime"));
        s.on("PUT", "live/{id}/close", r -> liveState(r, 2, "liveEndTime"));
    }

    private List<JsonObject> videos(Req r, List<JsonObject> list) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject v : list) {
            JsonObject o = v.deepCopy();
            String id = str(v, "videoId");
            o.addProperty("videoLike", s.rows("likes").eq("kind", "video").eq("targetId", id).list.size());
            o.addProperty("isLike", flag("likes", r.myId(), "video", id) ? 1 : 0);
            o.addProperty("isCollect", flag("collects", r.myId(), "video", id) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private JsonObject live(Req r, JsonObject l) {
        JsonObject o = l.deepCopy(), u = user(str(l, "lordId"));
        if (u != null) {
            o.addProperty("userName", str(u, "userName"));
            o.addProperty("userAvarta", str(u, "userAvarta"));
        }
        o.addProperty("relation", rel(r, str(l, "lordId")));
        return o;
    }

    private JsonElement liveState(Req r, int status, String timeKey) {
        JsonObject l = s.find("lives", "liveId", r.p("id"));
        if (!str(l, "lordId").equals(str(r.me(), "userId"))) throw new ApiError(400, "只有主播可以操作直播");
        l.addProperty("liveStatus", status);
        l.addProperty(timeKey, System.currentTimeMillis());
        return null;
    }

    // ---------------------------------------------------------------- training camps

    private void training() {
        s.on("GET", "training/list", r -> {
            List<JsonObject> list = s.rows("trainings").list;
            list.replaceAll(c -> camp(r, c));
            return page(r, new Rows(list).eq("campStatus", "0").list);
        });
        s.on("GET", "training/detail", r -> camp(r, s.find("trainings", "trainCampDetailId", r.p("id"))));
        s.on("POST", "training/order/info", r -> {
            JsonObject c = camp(r, s.find("trainings", "trainCampDetailId", r.p("trainCampDetailId")));
            return obj("totalAmount", c.get("amount"), "trainCampDetailInfoVO", c, "useUserMealVOS", cards(r));
        });
        s.on("POST", "training/order", r -> {
            JsonObject c = camp(r, s.find("trainings", "trainCampDetailId", r.p("trainCampDetailId")));
            if (dbl(c, "isBuy") == 1) throw new ApiError(400, "您已报名该训练营");
            if (dbl(c, "peopleLimit") > 0 && dbl(c, "purchases") >= dbl(c, "peopleLimit")) throw new ApiError(400, "该训练营名额已满");
            JsonObject card = useCard(r);
            JsonObject o = newOrder(r, TRAINING, card != null ? 0 : dbl(c, "amount"), obj("trainCampDetailId", str(c, "trainCampDetailId"),
                    "leagueName", str(c, "trainTitle"), "imgs", arr(c, "trainCover"), "sellerId", str(c, "organizationId"),
                    "businessId", str(c, "trainCampDetailId"), "coupon", card != null, "couponName", str(card, "mealName"),
                    "leagueStartDate", c.get("campStartDate"), "leagueEndDate", c.get("campEndDate")));
            if (card != null) paid(o);
            return obj("orderId", str(o, "orderId"), "orderNo", str(o, "orderNo"), "totalAmount", dbl(o, "realTotalAmount"),
                    "pay", card != null, "isMsg", 0, "msg", "");
        });
        s.on("GET", "training/user/list", r -> {
            String me = str(r.me(), "userId");
            Set<String> bought = new HashSet<>();
            for (JsonObject o : s.rows("orders").eq("orderType", TRAINING).eq("userId", me).where(o -> dbl(o, "orderStatus") == 1 || dbl(o, "orderStatus") == 2).list) {
                bought.add(str(o, "trainCampDetailId"));
            }
            List<JsonObject> list = s.rows("trainings").where(c -> bought.contains(str(c, "trainCampDetailId"))).list;
            list.replaceAll(c -> camp(r, c));
            return page(r, new Rows(list).eq("campStatus", r.p("campStatus")).list);
        });
        s.on("GET", "training/content", r -> {
            JsonObject c = s.find("trainings", "trainCampDetailId", r.p("id"));
            // A plan's questionnaire counts as answered (askRollStatus 1) once the caller has sent it.
            JsonArray plans = arr(c, "trainPlans").deepCopy();
            for (JsonElement e : plans) {
                JsonObject p = e.getAsJsonObject();
                JsonObject q = str(p, "askRollId").isEmpty() ? null : s.rows("questionnaires").eq("askRollId", str(p, "askRollId")).first();
                JsonObject review = q != null && q.get("reviewAskRoll") instanceof JsonObject ? q.getAsJsonObject("reviewAskRoll") : null;
                if (review != null && r.myId().equals(str(review, "userId"))) p.add("askRollStatus", review.get("askRollStatus"));
            }
            return obj("trainCamp", c, "trainCampDetail", c, "trainPlans", plans);
        });
        s.on("GET", "training/questionnaire", r -> questionnaire(r.p("id")));
        s.on("POST", "training/questionnaire", r -> {
            require(r.body, "trainPlanId", "askRollFormValues");
            JsonObject q = questionnaire(r.p("trainPlanId"));
            q.add("askRollFormValues", r.body.get("askRollFormValues"));
            JsonObject review = q.has("reviewAskRoll") ? q.getAsJsonObject("reviewAskRoll") : new JsonObject();
            review.addProperty("askRollStatus", 1);
            review.addProperty("userId", str(r.me(), "userId"));
            q.add("reviewAskRoll", review);
            return null;
        });
        s.on("GET", "training/check", r -> {
            JsonObject c = s.rows("trainingChecks").eq("trainCampDetailId", r.p("id")).first();
            c = (c != null ? c : s.find("trainingChecks", "trainPlanId", r.p("id"))).deepCopy();
            // The plan's days trained and burn: the caller's completed sessions of the plan's videos.
            Set<String> days = new HashSet<>();
            double burn = 0;
            List<JsonObject> punched = punches(r, str(c, "trainCampDetailId"));
            for (JsonElement day : arr(c, "punchCalendarVOS")) {
                for (JsonElement v : arr(day.getAsJsonObject(), "punchVideoVOS")) {
                    JsonObject vo = v.getAsJsonObject();
                    String vid = str(vo.getAsJsonObject("punchVideo"), "punchVideoId");
                    List<JsonObject> done = new Rows(punched).where(p -> str(p, "punchVideoId").equals(vid)).list;
                    done.forEach(p -> days.add(str(p, "punchDate")));
                    int n = done.size();
                    burn += n * dbl(vo.getAsJsonObject("punchVideo"), "fatBurn");
                    vo.addProperty("punchCount", n);
                    vo.addProperty("isPunch", n > 0 ? 1 : 0);
                    if (n > 0) day.getAsJsonObject().addProperty("isPunch", 1);
                }
            }
            c.addProperty("punchDay", days.size());
            c.addProperty("totalFatBurn", burn);
            return c;
        });
        s.on("POST", "training/check", r -> {
            require(r.body, "trainCampDetailId", "punchVideoId");
            s.find("trainingChecks", "trainCampDetailId", r.p("trainCampDetailId"));
            s.insert("punches", "punchId", merge(obj("userId", str(r.me(), "userId")), r.body));
            return new JsonPrimitive("打卡成功");
        });
        s.on("PUT", "training/{id}/feeling", r -> {
            String note = r.need("trainNote");
            s.insert("feelings", "feelingId", obj("userId", str(r.me(), "userId"), "trainCampDetailId", r.p("id"), "trainNote", note));
            return null;
        });
        s.on("POST", "training/warn", r -> {
            require(r.body, "trainPlanId", "trainWarnTime");
            String me = str(r.me(), "userId");
            s.coll("trainingWarns").asList().removeIf(e -> str(e.getAsJsonObject(), "userId").equals(me)
                    && str(e.getAsJsonObject(), "trainPlanId").equals(r.p("trainPlanId")));
            s.insert("trainingWarns", null, merge(obj("userId", me), r.body));
            return null;
        });
        s.on("GET", "training/warn", r -> {
            JsonObject w = s.rows("trainingWarns").eq("userId", str(r.me(), "userId")).eq("trainPlanId", r.need("id")).first();
            return w != null ? w : new JsonObject();
        });
        s.on("GET", "training/group", r -> {
            String id = r.need("id");
            JsonObject c = s.rows("trainings").where(t -> id.equals(str(t, "groupId")) || id.equals(str(t, "userGroupId"))).first();
            return c == null ? null : new JsonPrimitive(str(c, "trainCampDetailId")); // an ordinary group has no camp
        });
        s.on("GET", "training/graduation", r -> s.find("graduations", "trainCampDetailId", r.p("id")));
    }

    /** A camp with the caller's purchase (isBuy), days until it starts (lastDay) and its status (0 before, 1 running, 2 over). */
    private JsonObject camp(Req r, JsonObject c) {
        JsonObject o = c.deepCopy();
        long now = System.currentTimeMillis(), start = (long) dbl(c, "campStartDate"), end = (long) dbl(c, "campEndDate");
        boolean bought = r.user != null && s.rows("orders").eq("orderType", TRAINING).eq("userId", r.myId())
                .eq("trainCampDetailId", str(c, "trainCampDetailId")).where(x -> dbl(x, "orderStatus") == 1 || dbl(x, "orderStatus") == 2).first() != null;
        o.addProperty("isBuy", bought ? 1 : 0);
        o.addProperty("lastDay", Math.max(0, (start - now + DAY - 1) / DAY));
        if (!o.has("campStatus")) o.addProperty("campStatus", now < start ? 0 : now <= end ? 1 : 2);
        if (!o.has("isMsg")) o.addProperty("isMsg", 0);
        return o;
    }

    private JsonObject questionnaire(String id) {
        JsonObject q = s.rows("questionnaires").eq("askRollId", id).first();
        return q != null ? q : s.find("questionnaires", "trainPlanId", id);
    }

    /** The caller's completed sessions (isPunch 1) in a camp; a quit session is kept but not counted. */
    private List<JsonObject> punches(Req r, String campId) {
        return s.rows("punches").eq("userId", str(r.me(), "userId")).eq("trainCampDetailId", campId).eq("isPunch", "1").list;
    }
}
