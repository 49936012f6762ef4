/*
 * Stand-in for the app's own servers: the endpoints of StubServer. State lives in memory, seeded from
 * seed.json; each answer is computed from the request and that state. Field names follow the app's
 * beans (SysConfigBean, GameBean, GameAccountBean, GameSelectorBean, AccountDetailBean, LoginBean,
 * UserInfoBean, ConfirmOrderBean, CouponBean, RechargeBean, PayBean, PunishBean, UserPluginBean,
 * OrderParamsBean, ComplaintBean, GameLaunchModelBean, PassInfoBean, LoginGameConfigBean, LoginGameStatusBean,
 * AppUpdateBean, CloudGameConfigBean, UserBindInfoBean, FaceVerifyInitializeBean, GameOrderFaceVo, ...).
 * Money: prices and fees in yuan; balances and diamonds in fen (100 diamonds = 1 yuan).
 * Error codes are the ones the app handles: 40002 not logged in, 100012 balance too low, 90015 a penalty to pay
 * by a pay channel, 60038 a third-party sign-in bound to no user (bind a phone), 404 no path.
 */
package com.calmevel.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class StubApi {

    /** A failed call: the envelope carries code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer sent as it is, without the envelope (files the app fetches by full URL). */
    static final class Raw {
        final JsonElement json;

        Raw(JsonElement json) {
            this.json = json;
        }
    }

    /** An answer sent as these bytes of this content type (pages and pictures the app or a share opens). */
    static final class Bytes {
        final String type;
        final byte[] data;

        Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    static final int NOT_LOGGED_IN = 40002;
    static final int BAD_REQUEST = 40001;
    static final int NO_BALANCE = 100012;
    static final int PUNISH_TO_PAY = 90015;
    /** A third-party sign-in bound to no user yet: MainActivity asks for a phone (LoginBindPhoneActivity). */
    static final int BIND_PHONE = 60038;
    private static final long CODE_VALID_MS = 5 * 60 * 1000L;
    private static final Gson GSON = new Gson();

    /** What one user owns on the server. */
    private static final class User {
        JsonObject info;
        final Set<String> collects = new LinkedHashSet<>();
        final Map<String, String> remarks = new HashMap<>();
        final Map<String, Long> views = new LinkedHashMap<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> charges = new ArrayList<>();
        final List<JsonObject> ledger = new ArrayList<>();
        final List<JsonObject> penalties = new ArrayList<>();
        final Map<String, List<JsonObject>> plans = new HashMap<>();
        final List<JsonObject> hits = new ArrayList<>();
        final Map<String, Integer> hitCounts = new HashMap<>();
        final Map<String, List<JsonObject>> complaints = new HashMap<>();
        /** The membership (memberConfig, endTime); null until one is opened. */
        JsonObject member;
        /** Set once the face provider has confirmed the user (passFaceCertification): plugin hits need no new face check. */
        boolean faceChecked;
        /** Third-party sign-ins bound to this user: "wx" to the WeChat account, "qq" to the QQ openid. */
        final Map<String, String> thirdParty = new HashMap<>();
        /** The messages (index in the seed's messages) this user has listed, and so read. */
        final Set<Integer> readMessages = new LinkedHashSet<>();
        /** The real name and id number the user has passed with (idCardAuditByGame); null before. */
        String realName;
        String idCard;
        /** Face certifications by their orderNo; _passed once the face provider has confirmed it. */
        final Map<String, JsonObject> certs = new LinkedHashMap<>();
        /** The provider confirms the next certification the user opens too (passFaceCertification). */
        boolean passNextCert;
        /** The inviter whose code (user ID) this user entered, and when; null: none entered. */
        String invitedBy;
        long invitedAt;
        /** The returning-user pay-back offer: the last order's start it follows, and its end. */
        long payBackAfter;
        long payBackUntil;
        /** The orchard (TopDataBean.OrchardUser): isShowOrchard, remind (1: the guide is still to show), waterRed. */
        JsonObject orchard;
    }

    private final JsonObject seed;
    private final Map<String, Function<StubServer.Request, Object>> routes = new HashMap<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Random random = new Random();
    private String sessionUserId;
    private int seq = 1;
    /** Scan-code login of each order (outOrderId): [status, updateTime]; none yet is 0, waiting. */
    private final Map<String, long[]> loginStatus = new HashMap<>();
    /** A published newer app version (sysConf.update, AppUpdateBean) and its version code; null: up to date. */
    private JsonObject latestVersion;
    private int latestVersionCode;
    /** The owner's face check of each order (outOrderId): [faceStatus (GameOrderFaceVo), since]; none is no check. */
    private final Map<String, long[]> faceStatus = new HashMap<>();
    /** The cloud session of each order (outOrderId): its licence's tokens, the device (cid) once started, its pin code. */
    private final Map<String, JsonObject> cloudSessions = new HashMap<>();
    /** The address of the IM server (StubIm) that getSysConf names as monkeyWsDomain. */
    String imUrl = "";
    /** This server's own address (StubServer.start sets it), for what orderView links here without a request at hand. */
    String baseUrl = "";
    /** The tracking events the app uploaded (TrackSDK's rows), in arrival order. */
    private final List<JsonObject> behaviors = new ArrayList<>();

    StubApi(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("accounts")) accounts.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) newUser(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("penalties")) {
            User u = users.get(str(e, "userId"));
            if (u != null) u.penalties.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) users.get(str(e, "userId")).orders.add(e.getAsJsonObject().deepCopy());
        routeStart();
        routeHome();
        routeDetailAndCollect();
        routeLogin();
        routeOrders();
        routeWallet();
        routeSafety();
        routeComplaints();
        routeLaunch();
    }

    Object answer(StubServer.Request r) {
        Function<StubServer.Request, Object> h = routes.get(r.path);
        if (h == null) throw new Fail(404, "no such path: " + r.path);
        return h.apply(r);
    }

    String sentCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    synchronized void setLatestVersion(int versionCode, String versionName, String url) {
        latestVersionCode = versionCode;
        latestVersion = obj("appVersion", versionName, "title", "发现新版本", "content", "V" + versionName + " 已发布",
                "size", "", "updateType", 1, "url", url);
    }

    /**
     * The pay provider's notice for each unpaid recharge of a user: it turns paid, its diamonds are credited
     * (an income row of the ledger), and a membership it was made for is opened from them.
     */
    synchronized void payCharges(String userId) {
        User u = users.get(userId);
        for (JsonObject c : u.charges) {
            if (c.get("status").getAsInt() != 0) continue;
            c.addProperty("status", 1);
            c.addProperty("statusDesc", "已支付");
            u.info.addProperty("balance", u.info.get("balance").getAsInt() + c.get("number").getAsInt());
            JsonObject row = ledger(u, 1, "宝石充值", c.get("number").getAsInt(), c.get("chargeRecordId"));
            row.add("tradeNo", c.get("tradeNo"));
            row.add("payType", c.get("payType"));
            row.addProperty("chargeStatus", 1);
            row.addProperty("remark", str(c, "payNameDesc") + "支付 ¥" + str(c, "money"));
            if (c.has("_memberConfigId")) openMember(u, memberConfig(str(c, "_memberConfigId")));
        }
    }

    synchronized void setLoginStatus(String orderId, int status) {
        loginStatus.put(orderId, new long[]{status, System.currentTimeMillis()});
    }

    /** The face provider's result for a user: his open certifications pass, and the next one he opens. */
    synchronized void passFaceCertification(String userId) {
        User u = users.get(userId);
        for (JsonObject c : u.certs.values()) c.addProperty("_passed", true);
        u.passNextCert = true;
        u.faceChecked = true;
    }

    synchronized void setOrderFaceStatus(String orderId, int status) {
        faceStatus.put(orderId, new long[]{status, System.currentTimeMillis()});
    }

    /** Whether an order carries this IM user id (monkeyUserId): its owner may connect to the IM server. */
    synchronized boolean hasMonkeyUser(long id) {
        for (User u : users.values()) {
            for (JsonObject o : u.orders) if (str(o, "monkeyUserId").equals(String.valueOf(id))) return true;
        }
        return false;
    }

    synchronized List<JsonObject> userBehaviors() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : behaviors) out.add(b.deepCopy());
        return out;
    }

    // ---- start: config, theme, games, reports the app fires and forgets ----

    private void routeStart() {
        // An app below the published version (X-versionCode) finds it under update; monkeyWsDomain names
        // the IM server that commands the app (StubIm).
        routes.put("/api/common/getSysConf", r -> {
            JsonObject conf = seed.getAsJsonObject("sysConf").deepCopy();
            conf.addProperty("monkeyWsDomain", imUrl);
            if (latestVersion == null || r.versionCode() >= latestVersionCode) return conf;
            conf.add("update", latestVersion);
            return conf;
        });
        routes.put("/api/sdk/guide", r -> seed.get("theme"));
        routes.put("/api/gameAccount/gameList", r -> seed.get("games"));
        routes.put("/api/sdk/log/report", r -> true);
        for (String p : new String[]{"/api/sdk/deviceUpdate", "/api/data/point", "/api/data/userBehavior",
                "/api/data/recommendBehaviorBatch", "/api/message/umengToken",
                "/api/account/indexPopup", "/api/account/saveApkUpdateInfo", "/api/order/finishShare",
                "/api/sdk/commonProp", "/api/sdk/commonPropClose",
                "/api/wallet/chargeRecord", "/api/v1/tracking/events/zhb",
                "/api/plug/rootHitV1"}) {
            routes.put(p, r -> null);
        }
        // A device's id (LoginBean.deviceId, which UserDao keeps): the same for the same device, named by what
        // it reports of itself (androidId, brand, model).
        routes.put("/api/sdk/register", r -> obj("deviceId", "zhb" + UUID.nameUUIDFromBytes(
                (r.param("androidId", "") + "|" + r.param("brand", "") + "|" + r.param("model", "")).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "")));
        // A device's A/B group (ABGroupResponseData): a fixed split of its id, so a device stays in its group.
        routes.put("/api/v1/ab-tests/assign-group/zhb", r -> {
            String deviceId = r.param("deviceId", "");
            if (deviceId.isEmpty()) throw new Fail(BAD_REQUEST, "deviceId 不能为空");
            return obj("abGroup", Math.floorMod(deviceId.hashCode(), 2) == 0 ? "A" : "B", "experimentId", "zhb");
        });
        // TrackSDK's events: one as query fields, a batch as a JSON array of rows.
        routes.put("/api/sdk/userBehavior", r -> {
            behaviors.add(GSON.toJsonTree(r.params).getAsJsonObject());
            return null;
        });
        routes.put("/api/sdk/userBehaviorBatch", r -> {
            if (r.body == null || !r.body.isJsonArray()) throw new Fail(BAD_REQUEST, "参数错误");
            for (JsonElement e : r.body.getAsJsonArray()) behaviors.add(e.getAsJsonObject());
            return null;
        });
        // The logged-in user's messages: the seed's notices to everyone (no userId) and to this user; none logged out.
        // Each shows whether this user had read it; the page listed is read from then on.
        routes.put("/api/message/getMsgList", r -> {
            User u = userOrNull(r);
            List<JsonObject> out = new ArrayList<>();
            if (u == null) return out;
            for (int i : messagesOf(u)) {
                JsonObject m = seed.getAsJsonArray("messages").get(i).getAsJsonObject().deepCopy();
                m.addProperty("readStatus", u.readMessages.contains(i) ? 1 : 0);
                m.addProperty("_index", i);
                out.add(m);
            }
            List<JsonObject> listed = page(out, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
            for (JsonObject m : listed) u.readMessages.add(m.remove("_index").getAsInt());
            return listed;
        });
        // CommonRepo.getCrashNotice reads this file bare: open 0 shows no notice.
        routes.put("/crash.json", r -> new Raw(obj("open", 0)));
    }

    // ---- home: selectors, filter plans, quick links, banners, the account list, search ----

    private void routeHome() {
        routes.put("/api/gameAccount/commonSelector", r -> selectorOf(r.param("gameId", "")));
        routes.put("/api/gameAccount/listSelectors", r -> {
            JsonArray out = new JsonArray();
            JsonObject sel = selectorOf(r.param("gameId", ""));
            if (sel != null) {
                for (JsonElement s : sel.getAsJsonArray("selector")) out.add(obj("selector", s, "title", str(s, "name")));
            }
            return out;
        });
        routes.put("/api/gameAccount/customSelector", r -> {
            User u = userOrNull(r);
            return u == null ? new ArrayList<>() : u.plans.getOrDefault(r.param("gameId", ""), new ArrayList<>());
        });
        routes.put("/api/gameAccount/saveUpdateSelector", r -> {
            User u = user(r);
            List<JsonObject> plans = u.plans.computeIfAbsent(r.param("gameId", ""), k -> new ArrayList<>());
            String id = r.param("id", "");
            JsonObject plan = plans.stream().filter(p -> str(p, "id").equals(id)).findFirst().orElse(null);
            if (plan == null) {
                plan = obj("id", seq++, "name", "方案" + (plans.size() + 1));
                plans.add(plan);
            }
            plan.addProperty("selector", r.param("selector", "{}"));
            return null;
        });
        routes.put("/api/gameAccount/quickLinks", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement q : seed.getAsJsonArray("quickLinks")) {
                if (str(q, "gameId").equals(r.param("gameId", ""))) out.add(strip(q.getAsJsonObject()));
            }
            return out;
        });
        routes.put("/api/common/bannerList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement b : seed.getAsJsonArray("banners")) {
                if (str(b, "gameId").equals(r.param("gameId", ""))) out.add(b);
            }
            return out;
        });
        // showRebate 2 is the returning user's pay-back (HomeMarketActivityView opens PayReBackActivity), countdown its
        // seconds left and rule its text; otherwise 0, the new user's coupons.
        routes.put("/api/coupon/newUserGift", r -> {
            User u = userOrNull(r);
            long left = u == null ? 0 : payBackLeft(u);
            return obj("showRebate", left > 0 ? 2 : 0, "countdown", left, "rule", left > 0 ? str(seed.get("payBack"), "rule") : null,
                    "couponRecords", u == null ? new ArrayList<>() : usableCoupons(u, -1));
        });
        routes.put("/api/order/orderCard", r -> {
            User u = userOrNull(r);
            List<JsonObject> out = new ArrayList<>();
            if (u != null) for (JsonObject o : u.orders) if (orderView(o).get("orderStatus").getAsInt() == 1) out.add(orderView(o));
            return out;
        });
        routes.put("/api/order/orderNotice", r -> new JsonArray());
        // The home page's VIP block (entrance 3) runs a line for each running membership, tapping it opens the
        // card's pay dialog; the other entrances get nothing.
        routes.put("/api/broadcast/list", r -> {
            if (r.intParam("entrance", 0) != 3) return null;
            JsonArray out = new JsonArray();
            for (User u : users.values()) {
                if (!isMember(u)) continue;
                JsonObject config = memberConfig(str(u.member, "memberConfigId"));
                String name = str(u.info, "nickname");
                out.add(obj("icon", str(u.info, "userIcon"), "message", name.substring(0, Math.min(1, name.length())) + "**开通了" + str(config, "name") + "，",
                        "route", "qugame://game.com/openVipPayDialog?memberConfigId=" + str(config, "memberConfigId"), "vipIcon", ""));
            }
            return obj("broadcastMessageVos", out);
        });
        routes.put("/api/gameAccount/accounts", r -> {
            List<JsonObject> list = filterAccounts(r);
            return page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        routes.put("/api/gameAccount/recommendAccounts", r -> filterAccounts(r));
        routes.put("/api/gameAccount/searchHotKeywords", r -> {
            JsonElement k = seed.getAsJsonObject("hotKeywords").get(r.param("gameId", ""));
            return k == null ? new JsonArray() : k;
        });
        routes.put("/api/gameAccount/keywordAssociation", r -> {
            String word = r.param("keyword", "");
            JsonArray out = new JsonArray();
            if (word.isEmpty()) return out;
            for (JsonElement g : seed.getAsJsonArray("games")) {
                if (str(g, "name").contains(word)) out.add(obj("keyword", str(g, "name"), "gameId", str(g, "gameId"), "gameName", str(g, "name")));
            }
            for (JsonObject a : accounts.values()) {
                String gameId = r.param("gameId", "");
                if (str(a, "title").contains(word) && (gameId.isEmpty() || gameId.equals(str(a, "gameId")))) {
                    out.add(obj("keyword", str(a, "title"), "gameId", str(a, "gameId"), "gameName", str(a, "gameName")));
                }
            }
            return out;
        });
    }

    /**
     * Seconds left of a user's pay-back offer: a user whose last order started more than payBack.awayDays ago is
     * back, and the offer runs payBack.offerHours from the first time it is asked for after that order; 0 otherwise.
     */
    private long payBackLeft(User u) {
        JsonObject conf = seed.getAsJsonObject("payBack");
        long now = System.currentTimeMillis();
        long last = 0;
        for (JsonObject o : u.orders) last = Math.max(last, o.get("startMillis").getAsLong());
        if (last == 0 || now - last < conf.get("awayDays").getAsLong() * 86_400_000L) return 0;
        if (u.payBackAfter != last) {
            u.payBackAfter = last;
            u.payBackUntil = now + conf.get("offerHours").getAsLong() * 3_600_000L;
        }
        return Math.max(0, (u.payBackUntil - now) / 1000);
    }

    private JsonObject selectorOf(String gameId) {
        return seed.getAsJsonObject("selectors").getAsJsonObject(gameId);
    }

    /** The account list for a request: game, keyword, quick link, the queryJson filters, then sortType. */
    private List<JsonObject> filterAccounts(StubServer.Request r) {
        String gameId = r.param("gameId", "");
        String keyword = r.param("keyword", "");
        String quickLinkId = r.param("quickLinkId", "");
        JsonObject query = new JsonObject();
        String q = r.param("queryJson", "");
        if (!q.isEmpty()) query = JsonParser.parseString(q).getAsJsonObject();
        JsonArray linked = null;
        for (JsonElement l : seed.getAsJsonArray("quickLinks")) {
            if (str(l, "id").equals(quickLinkId)) linked = l.getAsJsonObject().getAsJsonArray("accountIds");
        }
        User u = userOrNull(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : accounts.values()) {
            if (!gameId.isEmpty() && !gameId.equals(str(a, "gameId"))) continue;
            if (!keyword.isEmpty() && !str(a, "title").contains(keyword) && !str(a, "gameName").contains(keyword)) continue;
            if (!quickLinkId.isEmpty() && (linked == null || !linked.contains(a.get("id")))) continue;
            if (!matches(a, query)) continue;
            out.add(listItem(a, u));
        }
        sort(out, r.intParam("sortType", 0));
        return out;
    }

    /** Each queryJson key is a propName: a value must equal, an array must meet, {min,max} must hold. */
    private static boolean matches(JsonObject account, JsonObject query) {
        JsonObject attrs = account.getAsJsonObject("_attrs");
        for (Map.Entry<String, JsonElement> e : query.entrySet()) {
            JsonElement have = account.has(e.getKey()) ? account.get(e.getKey()) : attrs == null ? null : attrs.get(e.getKey());
            JsonElement want = e.getValue();
            if (have == null || have.isJsonNull()) return false;
            JsonArray haveList = have.isJsonArray() ? have.getAsJsonArray() : single(have);
            if (want.isJsonArray()) {
                boolean any = false;
                for (JsonElement w : want.getAsJsonArray()) any |= haveList.contains(w);
                if (!any) return false;
            } else if (want.isJsonObject()) {
                double v = have.getAsDouble();
                String min = str(want, "min");
                String max = str(want, "max");
                if (!min.isEmpty() && v < Double.parseDouble(min)) return false;
                if (!max.isEmpty() && v > Double.parseDouble(max)) return false;
            } else if (!haveList.contains(want)) {
                return false;
            }
        }
        return true;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** sortType 1: price low to high, 2: high to low; otherwise the seed order. */
    private static void sort(List<JsonObject> list, int sortType) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(a -> a.get("priceHour").getAsDouble());
        if (sortType == 1) list.sort(byPrice);
        if (sortType == 2) list.sort(byPrice.reversed());
    }

    private JsonObject listItem(JsonObject account, User u) {
        JsonObject a = strip(account);
        a.addProperty("rentStatus", rentStatus(account));
        a.remove("describe");
        a.remove("images");
        a.addProperty("isCollect", u != null && u.collects.contains(str(account, "id")));
        // A favourite can carry the user's remark: its edit icon shows (showRemark), the remark replaces the title.
        if (u != null && u.collects.contains(str(account, "id"))) a.addProperty("showRemark", 1);
        if (u != null && u.remarks.containsKey(str(account, "id"))) {
            a.addProperty("remarkTitle", u.remarks.get(str(account, "id")));
        }
        return a;
    }

    // ---- account detail, favourites, footprints ----

    private void routeDetailAndCollect() {
        Function<StubServer.Request, Object> detail = r -> {
            JsonObject a = account(r.param("accountId"));
            User u = userOrNull(r);
            if (u != null) u.views.put(str(a, "id"), System.currentTimeMillis());
            return detailOf(a, u);
        };
        routes.put("/api/gameAccount/accountDetail", detail);
        routes.put("/api/gameAccount/accountDetailForOrder", detail);
        routes.put("/api/gameAccount/recommendSameAccounts", r -> {
            JsonObject a = account(r.param("accountId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : accounts.values()) {
                if (b != a && str(b, "gameId").equals(str(a, "gameId"))) out.add(listItem(b, userOrNull(r)));
            }
            return out;
        });
        routes.put("/api/order/checkAccountDetail", r -> {
            JsonObject a = account(r.param("accountId"));
            if (rentStatus(a) != 0) throw new Fail(BAD_REQUEST, "该账号正在出租中");
            return null;
        });
        // The link is the account's page and the thumbnail its picture, both on this server (the host the app reached).
        routes.put("/api/gameAccount/accountDetailShare", r -> {
            JsonObject a = account(r.param("accountId"));
            String base = "http://" + r.host;
            return obj("title", str(a, "title"), "description", str(a, "describe"),
                    "link", base + "/share/account?accountId=" + str(a, "id"), "thumbData", base + "/share/thumb.png?accountId=" + str(a, "id"));
        });
        routes.put("/share/account", r -> {
            JsonObject a = account(r.param("accountId"));
            return new Bytes("text/html; charset=utf-8", ("<html><head><title>" + str(a, "title") + "</title></head><body><h1>"
                    + str(a, "title") + "</h1><p>" + str(a, "describe") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        // A small picture of one colour per account, drawn here.
        routes.put("/share/thumb.png", r -> new Bytes("image/png", solidPng(new Color(str(account(r.param("accountId")), "id").hashCode() & 0xFFFFFF))));
        routes.put("/api/gameAccount/accountCollect", r -> {
            user(r).collects.add(str(account(r.param("accountId")), "id"));
            return null;
        });
        routes.put("/api/gameAccount/deleteUserCollect", r -> {
            User u = user(r);
            for (String id : ids(r)) {
                u.collects.remove(id);
                u.remarks.remove(id);
            }
            return null;
        });
        routes.put("/api/gameAccount/accountCollectRemark", r -> {
            user(r).remarks.put(str(account(r.param("accountId")), "id"), r.param("content", ""));
            return null;
        });
        routes.put("/api/gameAccount/accountCollectList", r -> {
            User u = user(r);
            String gameId = r.param("gameId", "-1");
            int rentStatus = r.intParam("rentStatus", -100);
            List<JsonObject> out = new ArrayList<>();
            for (String id : u.collects) {
                JsonObject a = accounts.get(id);
                if (!gameId.equals("-1") && !gameId.equals(str(a, "gameId"))) continue;
                if (rentStatus != -100 && rentStatus(a) != rentStatus) continue;
                out.add(listItem(a, u));
            }
            sort(out, r.intParam("sort", 0));
            return page(out, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        routes.put("/api/gameAccount/accountViewList", r -> {
            User u = user(r);
            String gameId = r.param("gameId", "-1");
            String day = r.param("day", "");
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, Long> v : u.views.entrySet()) {
                JsonObject a = listItem(accounts.get(v.getKey()), u);
                String viewDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(v.getValue()));
                if (!gameId.equals("-1") && !gameId.equals(str(a, "gameId"))) continue;
                if (!day.isEmpty() && !day.equals("-1") && !day.equals(viewDay)) continue;
                a.addProperty("viewDay", viewDay);
                out.add(0, a);
            }
            return page(out, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        routes.put("/api/gameAccount/deleteUserView", r -> {
            User u = user(r);
            for (String id : ids(r)) u.views.remove(id);
            return null;
        });
    }

    private JsonObject detailOf(JsonObject account, User u) {
        JsonObject d = strip(account);
        String id = str(account, "id");
        d.addProperty("rentStatus", rentStatus(account));
        d.addProperty("collect", u != null && u.collects.contains(id) ? 1 : 0);
        d.addProperty("collectNum", String.valueOf(countCollects(id)));
        d.addProperty("gameType", Integer.parseInt(str(account, "gameId")));
        d.addProperty("longPriceHour", "");
        d.addProperty("startType", 0);
        d.addProperty("accountReal", 1);
        d.addProperty("idCardAuth", 1);
        d.add("payTypeList", GSON.toJsonTree(new String[]{"ali", "wx"}));
        List<JsonObject> coupons = u == null ? new ArrayList<>() : usableCoupons(u, -1);
        d.add("coupons", GSON.toJsonTree(coupons));
        d.addProperty("couponNum", coupons.size());
        for (JsonElement g : seed.getAsJsonArray("games")) {
            if (str(g, "gameId").equals(str(account, "gameId"))) d.add("template", g.getAsJsonObject().get("template"));
        }
        JsonArray tcs = new JsonArray();
        tcs.add(obj("accountPriceType", 1, "name", "时租", "minHour", 1, "maxHour", 23, "recHour", 2, "time", "1小时",
                "price", str(account, "priceHour"), "hourPrice", str(account, "priceHour")));
        tcs.add(obj("accountPriceType", 2, "name", "包天", "minHour", 24, "maxHour", 24, "recHour", 24, "time", "24小时",
                "price", str(account, "price24"), "hourPrice", String.valueOf(account.get("price24").getAsDouble() / 24)));
        d.add("tcs", tcs);
        return d;
    }

    private int countCollects(String accountId) {
        int n = 0;
        for (User u : users.values()) if (u.collects.contains(accountId)) n++;
        return n;
    }

    // ---- login (SMS code), user info, bind and change phone, logout, log off ----

    private void routeLogin() {
        // The voice code (VoiceCodeConfigBean): its entry shows showAfterSeconds after an SMS code went out, and the
        // code goes out once the captcha scene passes (voiceCaptcha).
        routes.put("/api/account/voiceCodeConfig", r -> seed.get("voiceCodeConfig"));
        Function<StubServer.Request, Object> send = r -> {
            voiceCaptcha(r);
            sendCode(r.param("phone"));
            return null;
        };
        routes.put("/api/account/sendLoginVCode", send);
        routes.put("/api/account/sendBindVCode", send);
        routes.put("/api/account/sendChangeNewVCode", send);
        Function<StubServer.Request, Object> sendOwn = r -> {
            voiceCaptcha(r);
            sendCode(str(user(r).info, "phone"));
            return null;
        };
        routes.put("/api/account/sendChangeOldVCode", sendOwn);
        routes.put("/api/account/sendLogoffVCode", sendOwn);
        routes.put("/api/account/checkChangeOldVCode", r -> {
            checkCode(str(user(r).info, "phone"), r.param("vcode"));
            return null;
        });
        routes.put("/api/account/phoneLogin", r -> {
            String phone = r.param("phone");
            checkCode(phone, r.param("vcode"));
            User u = null;
            for (User x : users.values()) if (str(x.info, "phone").equals(phone)) u = x;
            boolean fresh = u == null;
            if (fresh) {
                u = newUser(obj("userId", String.valueOf(9000 + users.size() + 1), "phone", phone,
                        "nickname", "用户" + phone.substring(phone.length() - 4), "userIcon", "", "gender", 0, "balance", 0));
            }
            return login(r, u, fresh);
        });
        Function<StubServer.Request, Object> bind = r -> {
            User u = user(r);
            checkCode(r.param("phone"), r.param("vcode"));
            u.info.addProperty("phone", r.param("phone"));
            return login(r, u, false);
        };
        routes.put("/api/account/bindPhone", bind);
        routes.put("/api/account/bindNewPhone", bind);
        Function<StubServer.Request, Object> thirdParty = r -> {
            throw new Fail(BAD_REQUEST, "第三方登录未完成");
        };
        for (String p : new String[]{"/api/account/integratedLogin", "/api/account/unBind"}) {
            routes.put(p, thirdParty);
        }
        // WeChat (its SendAuth code names the WeChat account here) and QQ (its openid): see thirdPartyLogin.
        routes.put("/api/account/wechatLogin", r -> thirdPartyLogin(r, "wx", r.param("code", "")));
        routes.put("/api/account/qqLogin", r -> thirdPartyLogin(r, "qq", r.param("openid", "")));
        // The phone the app asked for after BIND_PHONE: a phone login, with the sign-in bound to that user.
        routes.put("/api/account/phoneWechatLogin", r -> phoneThirdPartyLogin(r, "wx", r.param("wxCode", "")));
        routes.put("/api/account/phoneQqLogin", r -> phoneThirdPartyLogin(r, "qq", r.param("openid", "")));
        routes.put("/api/account/logout", r -> {
            User u = user(r);
            tokens.values().removeIf(id -> id.equals(str(u.info, "userId")));
            sessionUserId = null;
            return null;
        });
        routes.put("/api/account/logoff", r -> {
            User u = user(r);
            checkCode(str(u.info, "phone"), r.param("vcode"));
            tokens.values().removeIf(id -> id.equals(str(u.info, "userId")));
            users.remove(str(u.info, "userId"));
            sessionUserId = null;
            return null;
        });
        routes.put("/api/user/getHomeBase", r -> {
            User u = user(r);
            JsonObject o = u.info.deepCopy();
            o.addProperty("unReadMsgNum", unreadMessages(u));
            return o;
        });
        routes.put("/api/user/getHomeDetailInfo", r -> {
            // Without a login the page shows what registering gives: the new user's coupons.
            User u = userOrNull(r);
            if (u == null) {
                double fee = 0;
                for (JsonElement c : seed.getAsJsonArray("coupons")) fee += c.getAsJsonObject().get("reduceCost").getAsDouble();
                return obj("registerCouponFee", yuan(fee), "unReadMsgNum", 0);
            }
            JsonObject o = u.info.deepCopy();
            List<JsonObject> doing = new ArrayList<>();
            for (JsonObject ord : u.orders) if (orderView(ord).get("orderStatus").getAsInt() == 1) doing.add(orderView(ord));
            o.addProperty("countAvailableCoupon", usableCoupons(u, -1).size());
            o.addProperty("countDoingOrder", doing.size());
            o.addProperty("countUserCollect", u.collects.size());
            o.addProperty("countUserView", u.views.size());
            o.add("orderCardList", GSON.toJsonTree(doing));
            o.addProperty("unReadMsgNum", unreadMessages(u));
            o.add("memberBaseVo", memberBase(u));
            return o;
        });
        // The title bar (TopDataBean): the caller's diamonds and usable coupons, and the activity tab (shown when the
        // server has an activity page, activityTab.tabActivityWebUrl); nothing without a login. The user's orchard
        // state (orchardUser; off for a user the seed gives none) and, while it is on, its entry (topIcon, a drawn icon
        // and the seed's route to the orchard page), on which the title bar shows waterRed's dot.
        routes.put("/api/user/getTopData", r -> {
            User u = userOrNull(r);
            if (u == null) return null;
            String activityUrl = str(seed.get("activityTab"), "tabActivityWebUrl");
            JsonObject top = obj("balance", u.info.get("balance"),
                    "countAvailableCoupon", String.valueOf(usableCoupons(u, -1).size()), "unReadMsgNum", unreadMessages(u),
                    "activeShowBean", obj("isShowTabActivity", activityUrl.isEmpty() ? 0 : 1, "tabActivityWebUrl", activityUrl),
                    "orchardUser", u.orchard);
            if (u.orchard.get("isShowOrchard").getAsInt() == 1) {
                top.add("topIcon", obj("icon", "http://" + r.host + "/orchard/icon.png", "jumpPath", str(seed.get("orchard"), "jumpPath")));
            }
            return top;
        });
        // The orchard guide was shown (HomeOrchardGuideDialog): remind 1 (show it) turns 0 for this user.
        routes.put("/api/order/remind", r -> {
            user(r).orchard.addProperty("remind", 0);
            return null;
        });
        routes.put("/orchard/icon.png", r -> new Bytes("image/png", solidPng(new Color(0x4CAF50))));
        routes.put("/api/user/getHeadIcon", r -> new JsonArray());
        routes.put("/api/user/profile/editUserProfile", r -> {
            User u = user(r);
            if (r.param("nickName") != null) u.info.addProperty("nickname", r.param("nickName"));
            if (r.param("userIcon") != null) u.info.addProperty("userIcon", r.param("userIcon"));
            return null;
        });
        routes.put("/api/common/uploadImage", r -> {
            user(r);
            if (r.fileName == null) throw new Fail(BAD_REQUEST, "请选择图片");
            String ext = r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg";
            return "https://img.example/upload/" + seq++ + ext;
        });
        // Real name: a name and an id number whose check digit is right pass, and the user keeps them.
        routes.put("/api/user/idCardAuditByGame", r -> {
            User u = user(r);
            String idCard = r.param("idcard", "").toUpperCase(Locale.ROOT);
            if (!idCardValid(idCard) || r.param("name", "").isEmpty()) {
                throw new Fail(BAD_REQUEST, "请输入正确的姓名和身份证号");
            }
            u.realName = r.param("name");
            u.idCard = idCard;
            return null;
        });
        // A face certification, numbered by its orderNo; it passes once the face provider confirms it.
        routes.put("/api/order/aliCertInitV2", r -> {
            User u = user(r);
            int id = seq++;
            JsonObject cert = obj("certifyId", "cert" + id, "orderNo", "FV" + id, "todayCheckTimes", 1, "_passed", u.passNextCert);
            u.passNextCert = false;
            u.certs.put(str(cert, "orderNo"), cert);
            return strip(cert);
        });
        routes.put("/api/order/getAliCertResultV2", r -> {
            JsonObject cert = user(r).certs.get(r.param("orderNo", ""));
            if (cert == null) throw new Fail(BAD_REQUEST, "认证记录不存在");
            if (!cert.get("_passed").getAsBoolean()) throw new Fail(BAD_REQUEST, "人脸识别未通过");
            return strip(cert);
        });
        // The name and id number the user has passed real name with (authStatus 1).
        routes.put("/api/account/getBindInfo", r -> {
            User u = user(r);
            return obj("userId", str(u.info, "userId"), "phone", str(u.info, "phone"), "authStatus", u.realName == null ? 0 : 1,
                    "name", u.realName, "idcard", u.idCard, "confirmUnBind", 0,
                    "wechatOpenId", u.thirdParty.get("wx"), "wechatName", u.thirdParty.containsKey("wx") ? "微信用户" : null,
                    "qqOpenId", u.thirdParty.get("qq"), "qqName", u.thirdParty.containsKey("qq") ? "QQ用户" : null);
        });
        // A user's invitation code is the user ID: entering a friend's links the caller to that friend, once.
        routes.put("/api/invite/submitInviteCode", r -> {
            User u = user(r);
            String code = r.param("inviteCode", "").trim();
            if (!users.containsKey(code)) throw new Fail(BAD_REQUEST, "邀请码不存在，请核对后重新输入");
            if (code.equals(str(u.info, "userId"))) throw new Fail(BAD_REQUEST, "不能填写自己的邀请码");
            if (u.invitedBy != null) throw new Fail(BAD_REQUEST, "您已填写过邀请码");
            u.invitedBy = code;
            u.invitedAt = System.currentTimeMillis();
            return null;
        });
        // The users who entered the caller's code, newest first, by status: 1 while the invitation runs (invite.days
        // from entering the code), 2 after. Each reward of invite.rewards is reached (receive 1) once the friend's
        // orders since then come to its reachFee; fees in fen, couponFee in yuan.
        routes.put("/api/invite/getInviteList", r -> {
            String id = str(user(r).info, "userId");
            JsonObject conf = seed.getAsJsonObject("invite");
            long now = System.currentTimeMillis();
            int status = r.intParam("status", 0);
            List<JsonObject> out = new ArrayList<>();
            for (User f : users.values()) {
                if (!id.equals(f.invitedBy)) continue;
                long end = f.invitedAt + conf.get("days").getAsLong() * 86_400_000L;
                int s = now < end ? 1 : 2;
                if (status != 0 && s != status) continue;
                long spent = 0;
                for (JsonObject o : f.orders) {
                    if (o.get("startMillis").getAsLong() >= f.invitedAt) spent += Math.round(o.get("realFee").getAsDouble() * 100);
                }
                JsonArray rewards = new JsonArray();
                long earned = 0;
                for (JsonElement w : conf.getAsJsonArray("rewards")) {
                    boolean reached = spent >= w.getAsJsonObject().get("reachFee").getAsLong();
                    if (reached) earned += Math.round(Double.parseDouble(str(w, "couponFee")) * 100);
                    rewards.add(obj("couponFee", str(w, "couponFee"), "receive", reached ? 1 : 0));
                }
                out.add(0, obj("userId", str(f.info, "userId"), "nickname", str(f.info, "nickname"), "userIcon", str(f.info, "userIcon"),
                        "activateTime", time(f.invitedAt), "status", s, "statusStr", s == 1 ? "生效中" : "已结束",
                        "countDownSecond", s == 1 ? (end - now) / 1000 : 0, "orderRealFee", String.valueOf(spent),
                        "totalCouponFee", String.valueOf(earned), "rewardList", rewards,
                        "endDesc", earned > 0 ? "共获得" + yuan(earned / 100.0) + "元券" : "好友未下单，奖励未达成"));
            }
            return page(out, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
    }

    /**
     * A WeChat or QQ sign-in: type 1 binds it to the logged-in user (account security); otherwise its user logs in,
     * and one bound to no user answers BIND_PHONE.
     */
    private Object thirdPartyLogin(StubServer.Request r, String kind, String id) {
        if (id.isEmpty()) throw new Fail(BAD_REQUEST, "授权失败");
        User owner = thirdPartyUser(kind, id);
        if (r.intParam("type", 0) == 1) {
            User u = user(r);
            if (owner != null && owner != u) throw new Fail(BAD_REQUEST, "该账号已绑定其他用户");
            u.thirdParty.put(kind, id);
            return login(r, u, false);
        }
        if (owner == null) throw new Fail(BIND_PHONE, "请绑定手机号");
        return login(r, owner, false);
    }

    /** Logs in by phone and code (a new phone is a new user) and binds the sign-in to that user. */
    private Object phoneThirdPartyLogin(StubServer.Request r, String kind, String id) {
        if (id.isEmpty()) throw new Fail(BAD_REQUEST, "授权失败");
        User owner = thirdPartyUser(kind, id);
        if (owner != null && !str(owner.info, "phone").equals(r.param("phone"))) throw new Fail(BAD_REQUEST, "该账号已绑定其他用户");
        JsonObject bean = (JsonObject) routes.get("/api/account/phoneLogin").apply(r);
        users.get(str(bean, "userId")).thirdParty.put(kind, id);
        return bean;
    }

    private User thirdPartyUser(String kind, String id) {
        for (User u : users.values()) if (id.equals(u.thirdParty.get(kind))) return u;
        return null;
    }

    /** The seed's messages (their indexes) to this user: notices to everyone (no userId) and to the user. */
    private List<Integer> messagesOf(User u) {
        List<Integer> out = new ArrayList<>();
        JsonArray all = seed.getAsJsonArray("messages");
        for (int i = 0; i < all.size(); i++) {
            String to = str(all.get(i), "userId");
            if (to.isEmpty() || to.equals(str(u.info, "userId"))) out.add(i);
        }
        return out;
    }

    private int unreadMessages(User u) {
        int n = 0;
        for (int i : messagesOf(u)) if (!u.readMessages.contains(i)) n++;
        return n;
    }

    /** A voice code (typeSend 1) is sent only with the captcha's answer (captchaVerifyParam) from the voice captcha page. */
    private static void voiceCaptcha(StubServer.Request r) {
        if (r.intParam("typeSend", 0) == 1 && r.param("captchaVerifyParam", "").isEmpty()) {
            throw new Fail(BAD_REQUEST, "请先完成安全验证");
        }
    }

    /** An 18-digit id number whose last character is the check digit of the first 17 (GB 11643). */
    private static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private void sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(BAD_REQUEST, "请输入正确的手机号");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
    }

    /** A code passes once, for the phone it was sent to, within its validity. */
    private void checkCode(String phone, String vcode) {
        String[] c = phone == null ? null : codes.get(phone);
        if (c == null || System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_VALID_MS) {
            throw new Fail(BAD_REQUEST, "请先获取验证码");
        }
        if (!c[0].equals(vcode)) throw new Fail(BAD_REQUEST, "验证码错误");
        codes.remove(phone);
    }

    private JsonObject login(StubServer.Request r, User u, boolean fresh) {
        String token = "tk" + Long.toHexString(random.nextLong());
        String userId = str(u.info, "userId");
        tokens.put(token, userId);
        sessionUserId = userId;
        r.issuedToken = token;
        return obj("userId", userId, "token", token, "nickName", str(u.info, "nickname"), "icon", str(u.info, "userIcon"),
                "gender", u.info.get("gender"), "newUser", fresh ? 1 : 0, "lastLoginTime", System.currentTimeMillis(),
                "phone", str(u.info, "phone"), "in", str(u.info, "phone").isEmpty() ? 1 : 2);
    }

    private User newUser(JsonObject info) {
        User u = new User();
        u.info = info;
        JsonElement orchard = info.remove("orchard");
        u.orchard = orchard != null ? orchard.getAsJsonObject() : obj("isShowOrchard", 0, "remind", 0, "waterRed", 0);
        for (JsonElement c : seed.getAsJsonArray("coupons")) u.coupons.add(c.getAsJsonObject().deepCopy());
        users.put(str(info, "userId"), u);
        return u;
    }

    /** The caller: a known token names the user; otherwise the one logged in on this (single) device. */
    private User userOrNull(StubServer.Request r) {
        String id = r.token == null ? null : tokens.get(r.token);
        if (id == null) id = sessionUserId;
        return id == null ? null : users.get(id);
    }

    private User user(StubServer.Request r) {
        User u = userOrNull(r);
        if (u == null) throw new Fail(NOT_LOGGED_IN, "请先登录");
        return u;
    }

    // ---- orders and coupons ----

    private void routeOrders() {
        routes.put("/api/coupon/getAvailableList", r -> usableCoupons(user(r), -1));
        routes.put("/api/coupon/getFirstRechargeList", r -> new JsonArray());
        routes.put("/api/coupon/getList", r -> {
            User u = user(r);
            boolean usable = r.intParam("queryType", 1) == 1;
            List<JsonObject> out = new ArrayList<>();
            // BaseCouponAdapter reads couponStatus 1 as usable (2 used, 3 expired).
            for (JsonObject c : u.coupons) {
                if (c.has("couponStatus") == usable) continue;
                JsonObject x = c.deepCopy();
                if (usable) x.addProperty("couponStatus", 1);
                out.add(x);
            }
            return page(out, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        routes.put("/api/order/confirmOrder", r -> {
            User u = user(r);
            JsonObject a = account(r.param("accountId"));
            double total = total(a, r);
            JsonObject coupon = coupon(u, r.param("couponId", ""), total);
            double couponFee = coupon == null ? 0 : coupon.get("reduceCost").getAsDouble();
            double real = Math.max(0, total - couponFee);
            // The lists mark (isSelected) the order's coupon: the one named, else the best it can take, which the screen
            // names next (it finds its coupon in the lists by equality); only a named one is priced.
            List<JsonObject> usable = usableCoupons(u, total);
            JsonObject chosen = coupon != null ? coupon
                    : usable.stream().max(Comparator.comparingDouble(c -> c.get("reduceCost").getAsDouble())).orElse(null);
            // The screen reads balance in fen, timeRentalFee as the rent-time discount (no hourly tiers here) and
            // dealCouponFee as the amount the coupons' thresholds (fullCost) are measured against.
            return obj("balance", u.info.get("balance"), "totalFee", total, "timeRentalFee", 0,
                    "couponFee", couponFee, "dealCouponFee", total, "realFee", real, "reduceFee", 0,
                    "hasCoupon", usableCoupons(u, total).isEmpty() ? 0 : 1, "validCoupon", coupon,
                    "validCouponList", canUse(usable, chosen), "blockVip", 0, "blockVipShow", 0, "memberOrderVo", memberOrderVo(u));
        });
        routes.put("/api/order/checkCreateOrder", r -> {
            User u = user(r);
            account(r.param("accountId"));
            if (u.info.get("balance").getAsInt() < r.intParam("number", 0)) throw new Fail(NO_BALANCE, "余额不足");
            return null;
        });
        routes.put("/api/order/preCreateOrder", r -> {
            priced(r);
            return null;
        });
        routes.put("/api/order/createOrder", r -> {
            Object[] p = priced(r);
            User u = (User) p[0];
            JsonObject a = (JsonObject) p[1];
            double total = (double) p[2];
            JsonObject coupon = (JsonObject) p[3];
            int cost = (int) p[4];
            u.info.addProperty("balance", u.info.get("balance").getAsInt() - cost);
            if (coupon != null) {
                coupon.addProperty("couponStatus", 2);
                coupon.addProperty("couponStatusDesc", "已使用");
                coupon.addProperty("useTime", new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date()));
            }
            int rentHour = r.intParam("rentHour", 1);
            long now = System.currentTimeMillis();
            int id = seq++;
            JsonObject o = obj("orderId", id, "outOrderId", String.valueOf(7000 + id), "orderNo", "ZH" + now + id, "accountId", str(a, "id"), "accountTitle", str(a, "title"),
                    "gameId", str(a, "gameId"), "gameName", str(a, "gameName"), "gameImg", str(a, "gameImg"),
                    "rentHour", rentHour, "totalFee", total, "realFee", cost / 100.0, "couponFee", round2(total - cost / 100.0), "accountStartType", 4,
                    "createTime", time(now), "startMillis", now, "endMillis", now + rentHour * 3600_000L);
            u.orders.add(0, o);
            ledger(u, 0, "租号 " + str(a, "title"), cost, o.get("orderNo")).addProperty("bidType", 1);
            if (memberOpenCost(u, r) > 0) openMember(u, memberOrderConfig());
            return orderView(o);
        });
        routes.put("/api/order/getList", r -> {
            User u = user(r);
            int type = r.intParam("queryType", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : u.orders) {
                JsonObject v = orderView(o);
                if (type == 0 || v.get("orderStatus").getAsInt() == type) out.add(v);
            }
            return page(out, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        routes.put("/api/order/getDetail", r -> orderView(order(user(r), r.param("orderNo"))));
        routes.put("/api/order/renewInfo", r -> {
            User u = user(r);
            JsonObject a = account(str(order(u, r.param("orderNo")), "accountId"));
            return obj("shortRentPrices", renewPrices(a), "tradeAccountDiscountVos", new JsonArray(), "diamondBalance", u.info.get("balance"),
                    "worth", str(a, "worth"), "payTypeList", GSON.toJsonTree(new String[]{"ali", "wx"}), "currentWxPayType", 8);
        });
        // The rental side's view of an order (OrderDetailBean.outOrderId names it).
        routes.put("/api/trade/order/orderView", r -> {
            User u = user(r);
            for (JsonObject o : u.orders) {
                if (!str(o, "outOrderId").equals(r.param("orderId"))) continue;
                JsonObject v = orderView(o);
                return obj("orderId", str(o, "outOrderId"), "orderInfo", obj("orderId", str(o, "outOrderId")), "orderStatus", v.get("orderStatus"), "surplusSec", v.get("expireSecond"),
                        "shortRentPrices", renewPrices(account(str(o, "accountId"))), "diamondBalance", u.info.get("balance"),
                        "payTypeList", GSON.toJsonTree(new String[]{"ali", "wx"}), "showVerifyCodeBtn", 0, "faceInfo", faceInfo(str(o, "outOrderId")));
            }
            throw new Fail(BAD_REQUEST, "订单不存在");
        });
        routes.put("/api/order/renterOrderCount", r -> user(r).orders.size());
        routes.put("/api/order/reletConfirmOrder", r -> {
            User u = user(r);
            double total = renewFee(u, r);
            return obj("balance", yuan(u.info.get("balance").getAsInt() / 100.0), "totalFee", total, "timeRentalFee", total,
                    "couponFee", 0, "dealCouponFee", 0, "realFee", total, "reduceFee", 0, "hasCoupon", 0,
                    "validCouponList", new JsonArray(), "blockVip", 0, "blockVipShow", 0);
        });
        routes.put("/api/order/reletOrder", r -> {
            User u = user(r);
            JsonObject o = order(u, r.param("orderNo"));
            if (o.get("endMillis").getAsLong() <= System.currentTimeMillis()) throw new Fail(BAD_REQUEST, "订单已结束，无法续租");
            int cost = (int) Math.round(renewFee(u, r) * 100);
            if (u.info.get("balance").getAsInt() < cost) throw new Fail(NO_BALANCE, "余额不足");
            u.info.addProperty("balance", u.info.get("balance").getAsInt() - cost);
            int hours = Math.max(1, r.intParam("rentHour", 1));
            o.addProperty("rentHour", o.get("rentHour").getAsInt() + hours);
            o.addProperty("endMillis", o.get("endMillis").getAsLong() + hours * 3600_000L);
            // A renewal adds to the order's fees; reletFee keeps the renewals' part apart from the first rent.
            for (String k : new String[]{"totalFee", "realFee", "reletFee"}) o.addProperty(k, round2(cost / 100.0 + (o.has(k) ? o.get(k).getAsDouble() : 0)));
            ledger(u, 0, "续租 " + str(o, "accountTitle"), cost, o.get("orderNo")).addProperty("bidType", 1);
            return orderView(o);
        });
        routes.put("/api/order/getOrderRefundRoute", r -> "");
        // The code comes from the game's mail to the account; no mail reaches this server.
        routes.put("/api/accountManage/getGameMailVerifyCode", r -> {
            order(user(r), r.param("orderId"));
            throw new Fail(BAD_REQUEST, "暂未收到验证码，请稍后再试");
        });
        // The owner's face check of an order (outOrderId): 1 once lifted (faceStatus 3), else 0.
        routes.put("/api/king/getOrderFaceResult", r -> {
            User u = user(r);
            String id = r.param("orderId", "");
            if (u.orders.stream().noneMatch(o -> str(o, "outOrderId").equals(id))) throw new Fail(BAD_REQUEST, "订单不存在");
            long[] f = faceStatus.get(id);
            return f != null && f[0] == 3 ? 1 : 0;
        });
        routes.put("/api/trade/account/queryAccountDataStatusByIds", r -> {
            JsonArray out = new JsonArray();
            if (r.body != null && r.body.isJsonArray()) {
                for (JsonElement id : r.body.getAsJsonArray()) {
                    JsonObject a = accounts.get(id.getAsString());
                    if (a != null) out.add(obj("dataId", id.getAsLong(), "status", rentStatus(a)));
                }
            }
            return out;
        });
        routes.put("/api/order/getPlayedGame", r -> {
            User u = user(r);
            JsonArray out = new JsonArray();
            for (JsonElement g : seed.getAsJsonArray("games")) {
                for (JsonObject o : u.orders) {
                    if (str(o, "gameId").equals(str(g, "gameId"))) {
                        out.add(g);
                        break;
                    }
                }
            }
            return out;
        });
        routes.put("/api/punish/getList", r -> {
            User u = user(r);
            String status = r.param("status", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : u.penalties) if (status.isEmpty() || str(p, "status").equals(status)) out.add(p);
            return page(out, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        // An unpaid penalty carries the balance (yuan) and what its pay dialog asks when the balance is short.
        routes.put("/api/punish/getDetail", r -> {
            JsonObject p = penalty(r).deepCopy();
            if (p.get("status").getAsInt() != 0) return p;
            int balance = user(r).info.get("balance").getAsInt();
            int shortfall = Math.max(0, (int) Math.round(p.get("punishPrice").getAsDouble() * 100) - balance);
            p.addProperty("balance", yuan(balance / 100.0));
            p.add("punishPayInfo", obj("upTip", "宝石余额不足，还需支付¥" + yuan(shortfall / 100.0), "downTip", "充值后将自动从宝石余额支付罚款",
                    "payMoney", yuan(shortfall / 100.0), "payDiamond", shortfall, "currentWxPayType", 8,
                    "payTypeList", GSON.toJsonTree(new String[]{"ali", "wx"}), "onlyPdd", false, "diamondBalance", balance));
            return p;
        });
        // A penalty is paid from the diamond balance; with too little balance the app's pay dialog recharges first (90015).
        routes.put("/api/punish/pay", r -> {
            User u = user(r);
            JsonObject p = penalty(r);
            if (p.get("status").getAsInt() != 0) throw new Fail(BAD_REQUEST, "该处罚无需支付");
            int cost = (int) Math.round(p.get("punishPrice").getAsDouble() * 100);
            if (u.info.get("balance").getAsInt() < cost) throw new Fail(PUNISH_TO_PAY, "宝石余额不足");
            u.info.addProperty("balance", u.info.get("balance").getAsInt() - cost);
            p.addProperty("status", 1);
            p.addProperty("statusDesc", "已支付");
            ledger(u, 0, "支付罚款 " + str(p, "punishNo"), cost, p.get("id"));
            return p;
        });
    }

    /** The owner's face check of an order (GameOrderFaceVo): while verifying (2) the seconds left of the owner's time to assist; null without one. */
    private JsonObject faceInfo(String outOrderId) {
        long[] f = faceStatus.get(outOrderId);
        if (f == null) return null;
        long assist = seed.getAsJsonObject("sysConf").getAsJsonObject("globalTime").get("faceAwaitOwnerAssist").getAsLong();
        long left = f[0] == 2 ? Math.max(0, (assist - (System.currentTimeMillis() - f[1])) / 1000) : 0;
        return obj("faceStatus", f[0], "countdownSecond", left, "route", "");
    }

    private static JsonObject order(User u, String orderNo) {
        for (JsonObject o : u.orders) if (str(o, "orderNo").equals(orderNo)) return o;
        throw new Fail(BAD_REQUEST, "订单不存在");
    }

    private static JsonArray renewPrices(JsonObject a) {
        JsonArray prices = new JsonArray();
        for (int h : new int[]{1, 2, 4, 24}) {
            double price = h == 24 ? a.get("price24").getAsDouble() : a.get("priceHour").getAsDouble() * h;
            // worth: the duration's price in diamonds (100 a yuan), what the renewal takes from the balance.
            prices.add(obj("model", 1, "hour", h, "price", yuan(price), "worth", Math.round(price * 100), "discount", 0, "isDefault", h == 1));
        }
        return prices;
    }

    /** Renewing rentHour more hours of an order: 24 hours at price24, else priceHour each. */
    private double renewFee(User u, StubServer.Request r) {
        JsonObject a = account(str(order(u, r.param("orderNo")), "accountId"));
        int hours = Math.max(1, r.intParam("rentHour", 1));
        return round2(hours == 24 ? a.get("price24").getAsDouble() : a.get("priceHour").getAsDouble() * hours);
    }

    /** Prices an order request and checks it can be placed: [user, account, total, coupon, cost in fen]. */
    private Object[] priced(StubServer.Request r) {
        User u = user(r);
        JsonObject a = account(r.param("accountId"));
        if (rentStatus(a) != 0) throw new Fail(BAD_REQUEST, "该账号正在出租中");
        double total = total(a, r);
        JsonObject coupon = coupon(u, r.param("couponId", ""), total);
        double real = Math.max(0, total - (coupon == null ? 0 : coupon.get("reduceCost").getAsDouble()));
        int cost = (int) Math.round(real * 100);
        if (u.info.get("balance").getAsInt() < cost + memberOpenCost(u, r)) throw new Fail(NO_BALANCE, "余额不足");
        return new Object[]{u, a, total, coupon, cost};
    }

    /** accountPriceType 2 rents whole days at price24; otherwise hours at priceHour. */
    private static double total(JsonObject account, StubServer.Request r) {
        int hours = Math.max(1, r.intParam("rentHour", 1));
        if (r.intParam("accountPriceType", 1) == 2) {
            return round2(account.get("price24").getAsDouble() * Math.max(1, hours / 24));
        }
        return round2(account.get("priceHour").getAsDouble() * hours);
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The user's unused coupon with that id, when the order reaches its threshold; else null. */
    private JsonObject coupon(User u, String id, double total) {
        if (id.isEmpty()) return null;
        for (JsonObject c : usableCoupons(u, total)) if (str(c, "id").equals(id)) return c;
        throw new Fail(BAD_REQUEST, "优惠券不可用");
    }

    /** Unused coupons; with total >= 0 only those whose fullCost the total reaches. */
    private static List<JsonObject> usableCoupons(User u, double total) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : u.coupons) {
            if (c.has("couponStatus")) continue;
            if (total >= 0 && c.get("fullCost").getAsDouble() > total) continue;
            out.add(c);
        }
        return out;
    }

    /** Copies of coupons an order can take, marked canUse (and isSelected: the chosen one) as the confirm page (CouponBean) reads them. */
    private static List<JsonObject> canUse(List<JsonObject> coupons, JsonObject chosen) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : coupons) {
            JsonObject x = c.deepCopy();
            x.addProperty("canUse", true);
            x.addProperty("isSelected", c == chosen);
            out.add(x);
        }
        return out;
    }

    /** An order as the app reads it; status and time left follow the clock (1 renting, 2 ended). */
    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        long left = Math.max(0, o.get("endMillis").getAsLong() - System.currentTimeMillis());
        int status = left > 0 ? 1 : 2;
        v.remove("startMillis");
        v.remove("endMillis");
        v.addProperty("orderStatus", status);
        v.addProperty("orderStatusName", status == 1 ? "租用中" : "已完成");
        v.addProperty("expireSecond", left / 1000);
        // An ended order was settled as its rental ended (milliseconds); a running one has no settlement yet.
        if (status == 2) v.add("settlementTime", o.get("endMillis"));
        // A running order can be renewed: its detail offers the renew button.
        v.addProperty("reletOption", status == 1 ? 1 : 0);
        // OrderDetailBean reads the whole order's hours and fees under these names.
        v.add("wholeRentHour", o.get("rentHour"));
        v.addProperty("wholeTotalFee", yuan(o.get("totalFee").getAsDouble()));
        v.add("wholeRealFee", o.get("realFee"));
        // The detail's price rows ("¥6.00"): the first rent, the renewals and the coupon taken off the first rent.
        double relet = o.has("reletFee") ? o.get("reletFee").getAsDouble() : 0;
        v.addProperty("firstRentalFee", yuan(o.get("totalFee").getAsDouble() - relet));
        v.addProperty("relRentalFee", yuan(relet));
        v.addProperty("wholeCouponFee", yuan(o.has("couponFee") ? o.get("couponFee").getAsDouble() : 0));
        // A multi-open game's order names the launcher app and the game package it runs (GameLauncherInstallStatusCheckStep).
        JsonObject launch = seed.getAsJsonObject("launch").getAsJsonObject(str(o, "gameId"));
        if (launch != null && launch.has("launcher")) {
            JsonObject g = gameOf(o);
            v.add("launcherInfoVo", launch.get("launcher"));
            v.add("launcherGameInfo", obj("gameId", str(g, "gameId"), "name", str(g, "name"), "gameIcon", str(g, "icon"),
                    "packageName", str(g, "packageName"), "appSign", str(g, "appSign"), "version", str(g, "version"),
                    "size", str(g, "size"), "downloadUrl", str(g, "downloadUrl")));
        }
        // What the game launch hands the multi-open launcher with the order (StartGame.launch): the order, its game
        // and when the rental ends.
        v.addProperty("orderData", obj("orderId", str(o, "outOrderId"), "gameId", str(o, "gameId"),
                "packageName", str(gameOf(o), "packageName"), "endTime", o.get("endMillis")).toString());
        // The order screens show its account's server and picture, and its start and end (renewals move it) as a time
        // part and a date part.
        JsonObject a = account(str(o, "accountId"));
        v.addProperty("serverName", str(a, "serverName"));
        v.addProperty("collectPicUrl", baseUrl + "/share/thumb.png?accountId=" + str(a, "id"));
        String[] start = time(o.get("startMillis").getAsLong()).split(" "), end = time(o.get("endMillis").getAsLong()).split(" ");
        v.addProperty("orderStartHour", start[1]);
        v.addProperty("orderStartDate", start[0]);
        v.addProperty("orderEndHour", end[1]);
        v.addProperty("orderEndDate", end[0]);
        return v;
    }

    /** 1 while some order rents the account, else its seeded status (0 free). */
    private int rentStatus(JsonObject account) {
        return rentedNow(str(account, "id")) ? 1 : account.get("rentStatus").getAsInt();
    }

    private boolean rentedNow(String accountId) {
        long now = System.currentTimeMillis();
        for (User u : users.values()) {
            for (JsonObject o : u.orders) {
                if (str(o, "accountId").equals(accountId) && o.get("endMillis").getAsLong() > now) return true;
            }
        }
        return false;
    }

    private JsonObject penalty(StubServer.Request r) {
        for (JsonObject p : user(r).penalties) if (str(p, "id").equals(r.param("id", ""))) return p;
        throw new Fail(BAD_REQUEST, "记录不存在");
    }

    /**
     * Adds a row to the front of the user's diamond ledger as GemWalletDetailActivity reads it: type 1 income, 0 spend,
     * diamondNum the diamonds moved, balance the diamonds after it.
     */
    private static JsonObject ledger(User u, int type, String title, int diamonds, Object bid) {
        JsonObject row = obj("bid", bid, "type", type, "title", title, "diamondNum", diamonds, "money", yuan(diamonds / 100.0),
                "dateDes", time(System.currentTimeMillis()), "balance", String.valueOf(u.info.get("balance").getAsInt()));
        u.ledger.add(0, row);
        return row;
    }

    // ---- membership: the seed's memberConfigs (prices in yuan, days it runs) ----

    private JsonObject memberConfig(String id) {
        for (JsonElement c : seed.getAsJsonArray("memberConfigs")) if (str(c, "memberConfigId").equals(id)) return c.getAsJsonObject();
        throw new Fail(BAD_REQUEST, "会员套餐不存在");
    }

    /** The card an order can open with it (the confirm page's VIP row says 30 days): the first, the month card. */
    private JsonObject memberOrderConfig() {
        return seed.getAsJsonArray("memberConfigs").get(0).getAsJsonObject();
    }

    private static boolean isMember(User u) {
        return u.member != null && u.member.get("endTime").getAsLong() > System.currentTimeMillis();
    }

    /** Opens the card, or extends a running membership by its days, its realPrice taken from the balance; false when short. */
    private boolean openMember(User u, JsonObject config) {
        int cost = (int) Math.round(config.get("realPrice").getAsDouble() * 100);
        if (u.info.get("balance").getAsInt() < cost) return false;
        u.info.addProperty("balance", u.info.get("balance").getAsInt() - cost);
        long from = isMember(u) ? u.member.get("endTime").getAsLong() : System.currentTimeMillis();
        u.member = obj("memberConfigId", config.get("memberConfigId"), "endTime", from + config.get("days").getAsLong() * 86_400_000L);
        ledger(u, 0, "开通" + str(config, "name"), cost, config.get("memberConfigId"));
        return true;
    }

    /** The user centre's memberBaseVo: status 1 while a membership runs, with its card; otherwise what the month card gives. */
    private JsonObject memberBase(User u) {
        boolean member = isMember(u);
        JsonObject config = member ? memberConfig(str(u.member, "memberConfigId")) : memberOrderConfig();
        JsonObject o = obj("status", member ? 1 : 0, "discountPriceTotal", str(config, "discountPrice"),
                "redPacketPriceTotal", str(config, "redPacketPrice"), "hasDiscountMoney", "0");
        if (member) {
            o.add("memberLevel", config.get("memberLevel"));
            o.add("endTime", u.member.get("endTime"));
        }
        return o;
    }

    /** The confirm page's VIP row (MemberOrderVo) for a user without a running membership; null for a member. */
    private JsonObject memberOrderVo(User u) {
        if (isMember(u)) return null;
        JsonObject c = memberOrderConfig();
        return obj("memberConfigId", c.get("memberConfigId"), "memberLevel", c.get("memberLevel"), "name", str(c, "name"),
                "price", c.get("price"), "realPrice", c.get("realPrice"), "discountPrice", c.get("discountPrice"),
                "redPacketPrice", c.get("redPacketPrice"), "couponPrice", 0, "vipCouponList", new JsonArray());
    }

    /** What opening VIP with an order adds to it (memberOpen), in diamonds; 0 when not asked or already a member. */
    private int memberOpenCost(User u, StubServer.Request r) {
        if (!"true".equals(r.param("memberOpen")) || isMember(u)) return 0;
        return (int) Math.round(memberOrderConfig().get("realPrice").getAsDouble() * 100);
    }

    // ---- wallet: diamond goods, recharge (stays unpaid), records ----

    private void routeWallet() {
        routes.put("/api/wallet/diamondGoods", r -> {
            User u = user(r);
            return obj("chargeFirst", u.charges.isEmpty() ? 1 : 0, "diamondBalance", u.info.get("balance"),
                    "diamondGoodsVos", seed.get("diamondGoods"), "payTypeList", GSON.toJsonTree(new String[]{"ali", "wx"}),
                    "currentWxPayType", 8, "rmbRatio", "100", "idCardAuth", 1);
        });
        routes.put("/api/wallet/pay", r -> {
            User u = user(r);
            int number = r.intParam("number", 0);
            if (number <= 0) throw new Fail(BAD_REQUEST, "充值数量错误");
            long now = System.currentTimeMillis();
            String tradeNo = "T" + now + seq;
            // The recharge is recorded but never paid: no pay channel answers here.
            u.charges.add(0, obj("chargeRecordId", seq++, "tradeNo", tradeNo, "number", number, "money", yuan(number / 100.0),
                    "payType", r.intParam("type", 0), "status", 0, "statusDesc", "待支付", "time", time(now), "serviceTime", now,
                    "payNameDesc", r.intParam("type", 0) == 2 ? "支付宝" : "微信", "refundStatus", 0));
            // The WeChat channels get the request data their pay stand-in takes; Alipay (2) an app-pay order string for its SDK.
            String payment = r.intParam("type", 0) == 2 ? alipayOrder(tradeNo, number, now) : obj("tradeNo", tradeNo).toString();
            return obj("tradeNo", tradeNo, "payType", r.intParam("type", 0), "payment", payment, "payUrl", "");
        });
        routes.put("/api/wallet/chargeStatus", r -> {
            for (JsonObject c : user(r).charges) if (str(c, "tradeNo").equals(r.param("tradeNo"))) return c.get("status");
            throw new Fail(BAD_REQUEST, "订单不存在");
        });
        // type 1 lists the income rows (type 1), 2 the spends (type 0), else all; date is a month (yyyy-MM).
        // GemWalletDetailActivity counts pages from 0.
        routes.put("/api/wallet/diamondDetail", r -> {
            User u = user(r);
            int type = r.intParam("type", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : u.ledger) {
                if ((type == 1 || type == 2) && row.get("type").getAsInt() != 2 - type) continue;
                if (str(row, "dateDes").startsWith(r.param("date", ""))) out.add(row);
            }
            return page(out, r.intParam("pageNum", 0) + 1, r.intParam("pageSize", 20));
        });
        // The VIP pay dialog (OpenVipPayTypeBean): WeChat (1) and Alipay (2), the balance and price in yuan.
        routes.put("/api/member/openType", r -> {
            User u = user(r);
            JsonObject config = memberConfig(r.param("memberConfigId", ""));
            return obj("paymentType", new int[]{1, 2}, "diamondBalance", u.info.get("balance").getAsInt() / 100.0,
                    "realPrice", config.get("realPrice"), "memberConfigId", config.get("memberConfigId"), "currentWxPayType", 8, "onlyPdd", false);
        });
        // paymentType 20 opens it from the balance (paymentStatus 0); a pay channel records a recharge of what is left
        // to pay, as the wallet's pay does, and the membership opens when the provider confirms it (payCharges).
        routes.put("/api/member/open", r -> {
            User u = user(r);
            JsonObject config = memberConfig(r.param("memberConfigId", ""));
            int type = r.intParam("paymentType", 0);
            int balance = u.info.get("balance").getAsInt();
            int number = (int) Math.round(config.get("realPrice").getAsDouble() * 100) - ("true".equals(r.param("deductionDiamond")) ? balance : 0);
            if (type == 20 || number <= 0) {
                if (!openMember(u, config)) throw new Fail(NO_BALANCE, "宝石余额不足");
                return obj("paymentStatus", 0);
            }
            StubServer.Request pay = new StubServer.Request();
            pay.token = r.token;
            pay.params.put("type", String.valueOf(type));
            pay.params.put("number", String.valueOf(number));
            JsonObject bean = (JsonObject) routes.get("/api/wallet/pay").apply(pay);
            u.charges.get(0).add("_memberConfigId", config.get("memberConfigId"));
            return obj("paymentStatus", 1, "payParam", type == 2 ? obj("aliPay", str(bean, "payment")) : obj("wxPay", bean));
        });
        Function<StubServer.Request, Object> records = r ->
                page(user(r).charges, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        routes.put("/api/user/charge/refund/recentList", records);
        routes.put("/api/user/charge/refund/applyHistory", records);
        routes.put("/api/user/charge/refund/chargeDetail", r -> {
            for (JsonObject c : user(r).charges) if (str(c, "chargeRecordId").equals(r.param("chargeRecordId"))) return c;
            throw new Fail(BAD_REQUEST, "记录不存在");
        });
    }

    /** Alipay's app-pay order string (alipay.trade.app.pay) for a recharge; unsigned: no merchant key here. */
    private static String alipayOrder(String tradeNo, int number, long now) {
        String biz = obj("out_trade_no", tradeNo, "total_amount", yuan(number / 100.0), "subject", "宝石*" + number,
                "product_code", "QUICK_MSECURITY_PAY").toString();
        return "biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&timestamp=" + URLEncoder.encode(time(now), StandardCharsets.UTF_8) + "&version=1.0";
    }

    // ---- safety check: plugin hits and bans, blacklist, YiDun token, the game an order needs ----

    private void routeSafety() {
        routes.put("/api/plug/getUserHit", r -> {
            User u = userOrNull(r);
            List<JsonObject> out = new ArrayList<>();
            if (u != null) {
                for (JsonObject h : u.hits) {
                    JsonObject c = h.deepCopy();
                    c.add("diamondBalance", u.info.get("balance"));
                    c.addProperty("alreadyCert", u.faceChecked);
                    out.add(c);
                }
            }
            return out;
        });
        routes.put("/api/plug/configV1", r -> aes(true, seed.get("plugBlacklist").toString()));
        // A blacklisted plugin found on the device: a warning the first time, a warning with a fine (level 3) the
        // second, a ban after that.
        routes.put("/api/plug/hitV1", r -> {
            User u = user(r);
            JsonObject d = decrypted(r);
            String plugId = str(d, "plugId");
            int n = u.hitCounts.merge(plugId, 1, Integer::sum);
            String pkg = "";
            for (JsonElement b : seed.getAsJsonArray("plugBlacklist")) if (str(b, "plugId").equals(plugId)) pkg = str(b, "packageName");
            u.hits.removeIf(h -> str(h, "plugId").equals(plugId));
            u.hits.add(obj("id", seq++, "plugId", plugId, "plugName", str(d, "plugName"), "plugPic", str(d, "plugPic"),
                    "packageName", pkg, "plugBannedLevel", n == 1 ? 1 : n == 2 ? 3 : 4, "alreadyCert", false, "certTimes", 0,
                    "finePayDiamond", n == 1 ? 0 : 1000));
            return null;
        });
        // The user promises to uninstall: clears a warning; a hit with a fine (level 3 and up) needs its fine.
        routes.put("/api/plug/uninstall", r -> {
            User u = user(r);
            JsonObject h = hit(u, r.param("hitId", ""));
            if (h.get("plugBannedLevel").getAsInt() >= 3) throw new Fail(BAD_REQUEST, "请缴纳罚金解除处罚");
            u.hits.remove(h);
            return null;
        });
        // The fine is paid from the diamond balance.
        routes.put("/api/plug/finePay", r -> {
            User u = user(r);
            JsonObject h = hit(u, r.param("hitId", ""));
            if (h.get("plugBannedLevel").getAsInt() < 3) throw new Fail(BAD_REQUEST, "无需缴纳罚金");
            int cost = h.get("finePayDiamond").getAsInt();
            if (u.info.get("balance").getAsInt() < cost) throw new Fail(NO_BALANCE, "余额不足");
            u.info.addProperty("balance", u.info.get("balance").getAsInt() - cost);
            u.hits.remove(h);
            ledger(u, 0, "插件罚金 " + str(h, "plugName"), cost, h.get("id")).addProperty("bidType", 3);
            return null;
        });
        routes.put("/api/sdk/dunCheck", r -> {
            if (str(decrypted(r), "token").isEmpty()) throw new Fail(BAD_REQUEST, "运行环境存在风险");
            return "";
        });
        // The game an order (orderId) or a game type must find installed, with its signature;
        // checkGame is the same list encrypted, publisher 1.
        routes.put("/api/trade/selectGameParam", r -> {
            String gameId = r.param("gameType", "");
            String orderId = r.param("orderId", "");
            for (User u : users.values()) {
                for (JsonObject o : u.orders) {
                    if (!orderId.isEmpty() && (orderId.equals(str(o, "outOrderId")) || orderId.equals(str(o, "orderNo")))) gameId = str(o, "gameId");
                }
            }
            for (JsonElement g : seed.getAsJsonArray("games")) {
                if (!str(g, "gameId").equals(gameId)) continue;
                JsonArray list = single(obj("packageName", str(g, "packageName"), "appSign", str(g, "appSign")));
                return obj("packageName", str(g, "packageName"), "appSign", str(g, "appSign"), "appSignArray", list,
                        "checkGame", aes(true, list.toString()), "publisher", 1, "popMsg", "请先安装" + str(g, "name"));
            }
            throw new Fail(BAD_REQUEST, "游戏不存在");
        });
    }

    private static JsonObject hit(User u, String id) {
        for (JsonObject h : u.hits) if (str(h, "id").equals(id)) return h;
        throw new Fail(BAD_REQUEST, "记录不存在");
    }

    /** The request's data field, AES-decrypted JSON. */
    private static JsonObject decrypted(StubServer.Request r) {
        try {
            return JsonParser.parseString(aes(false, r.param("data", "").replace(' ', '+'))).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(BAD_REQUEST, "参数错误");
        }
    }

    /** AES/CBC/PKCS5 in base64 with the key and IV of the app's AesUtils (safety check). */
    private static String aes(boolean encrypt, String text) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec("YOUR_32_BYTE_AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("3961431822926502".getBytes(StandardCharsets.UTF_8)));
            if (encrypt) return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---- order complaints ----

    private void routeComplaints() {
        routes.put("/api/order/complaintTypeListV2", r -> {
            order(user(r), r.param("orderNo"));
            return seed.get("complaintTypes");
        });
        routes.put("/api/order/complaintList", r -> {
            User u = user(r);
            order(u, r.param("orderNo"));
            return u.complaints.getOrDefault(r.param("orderNo"), new ArrayList<>());
        });
        routes.put("/api/order/complaintOrder", r -> {
            User u = user(r);
            String orderNo = str(order(u, r.param("orderNo")), "orderNo");
            JsonObject type = null;
            for (JsonElement c : seed.getAsJsonArray("complaintTypes")) {
                for (JsonElement t : c.getAsJsonObject().getAsJsonArray("complaintTypeList")) {
                    if (str(t, "complaintType").equals(r.param("complaintType", ""))) type = t.getAsJsonObject();
                }
            }
            if (type == null) throw new Fail(BAD_REQUEST, "请您选择投诉原因");
            if (r.param("complaintContent", "").isEmpty()) throw new Fail(BAD_REQUEST, "请填写投诉描述");
            String images = r.param("complaintImages", "");
            if (type.get("requirePhoto").getAsInt() == 1 && images.isEmpty()) throw new Fail(BAD_REQUEST, "请上传截图");
            u.complaints.computeIfAbsent(orderNo, k -> new ArrayList<>()).add(0, obj("createTime", time(System.currentTimeMillis()),
                    "complaintTitle", str(type, "complaintTitle"), "complaintContent", r.param("complaintContent"),
                    "complaintImages", images, "serviceMsg", "", "serviceResult", "", "complaintStatusName", "处理中"));
            return null;
        });
    }

    // ---- launching a rented game: the mode its game is seeded with (launch.<gameId>.status: 1 scan code,
    // 2 cloud with its Haima settings, 3 multi-open with its launcher app, 4 account and password), the account,
    // the scan-code login, the cloud licence and session ----

    private void routeLaunch() {
        routes.put("/api/order/startGame", r -> {
            liveOrder(r, r.param("id"));
            return null;
        });
        // expireMilliSecond carries the seconds left (MultiLoginGameHelper multiplies it by 1000).
        routes.put("/api/trade/getLogTypeNew", r -> {
            JsonObject o = liveOrder(r, r.param("orderId"));
            JsonObject launch = launchOf(o);
            return obj("status", launch.get("status"), "qrLinkPattern", str(launch, "qrPattern"),
                    "expireMilliSecond", (o.get("endMillis").getAsLong() - System.currentTimeMillis()) / 1000);
        });
        routes.put("/api/trade/order/getLoginData", r -> {
            JsonObject o = liveOrder(r, r.param("orderId"));
            JsonObject login = account(str(o, "accountId")).getAsJsonObject("_login");
            if (launchOf(o).get("status").getAsInt() != 4 || login == null) throw new Fail(BAD_REQUEST, "该订单不支持帐密登录");
            return obj("accountNo", str(login, "accountNo"), "pass", str(login, "pass"), "packageName", str(gameOf(o), "packageName"));
        });
        routes.put("/api/trade/getScanLoginConf", r -> {
            JsonObject launch = scanLaunch(liveOrder(r, r.param("orderId")));
            return obj("faceVerifyType", launch.get("faceVerifyType"), "qrPattern", str(launch, "qrPattern"), "model", launch.get("model"),
                    "openWindowRoute", "", "closeWindowRoute", "", "proxyRoute", "");
        });
        // The game to open, hex AES/ECB under the key of the app's ScanCodeLoginModelBridge (HttpUtils).
        routes.put("/api/trade/selectGameStartParamNew", r -> {
            JsonObject o = liveOrder(r, r.param("orderId"));
            scanLaunch(o);
            JsonObject g = gameOf(o);
            return scanParams(obj("packageName", str(g, "packageName"), "appSign", str(g, "appSign"),
                    "serverName", str(account(str(o, "accountId")), "serverName"), "openid", "").toString());
        });
        // The scan check's handshake: the game to find installed and the blacklisted plugins, encrypted.
        routes.put("/api/plug/v", r -> {
            JsonObject g = gameOf(liveOrder(r, str(decrypted(r), "orderId")));
            JsonArray black = new JsonArray();
            for (JsonElement b : seed.getAsJsonArray("plugBlacklist")) black.add(str(b, "packageName"));
            return aes(true, obj("app", single(obj("packageName", str(g, "packageName"), "appSign", str(g, "appSign"))),
                    "black", black, "intercept", new JsonArray()).toString());
        });
        routes.put("/api/plug/x", r -> {
            liveOrder(r, str(decrypted(r), "orderId"));
            return "{}";
        });
        // A login QR code of the order's game is handed over: it now waits for the owner to help (1).
        routes.put("/api/trade/refeshQRLogLink", r -> {
            JsonObject o = liveOrder(r, r.param("orderId"));
            String link = r.param("QRLink", "");
            if (link.isEmpty() || !Pattern.compile(str(scanLaunch(o), "qrPattern")).matcher(link).find()) {
                throw new Fail(BAD_REQUEST, "二维码无效，请重新截图");
            }
            loginStatus.put(str(o, "outOrderId"), new long[]{1, System.currentTimeMillis()});
            return null;
        });
        routes.put("/api/trade/getAccountCallStatusNew", r -> {
            long[] s = loginStatus.getOrDefault(str(liveOrder(r, r.param("orderId")), "outOrderId"), new long[]{0, 0});
            return obj("status", s[0], "updateTime", s[1]);
        });
        // Cloud (mode 2): the renter's licence of a running order (CloudGameSDK.RENT_USER_TYPE, 1001).
        routes.put("/api/hmy/getRentLicenseV2", r -> licence(r, liveOrder(r, r.param("orderId")), 1001, ""));
        // Hosting the order's game in the cloud (type 1), renewing that (3), or taking control of its running
        // device with the pin code saved for it (4).
        routes.put("/api/hmy/getAuthLicense", r -> {
            JsonObject o = liveOrder(r, r.param("dataId"));
            String authCode = "";
            if (r.intParam("type", 1) == 4) {
                authCode = str(cloudSession(o), "authCode");
                if (authCode.isEmpty()) throw new Fail(BAD_REQUEST, "云设备未授权，请稍后再试");
            }
            return licence(r, o, 0, authCode);
        });
        // Hosting by a QQ account: the licence of the caller's latest running cloud order.
        routes.put("/api/hmy/getTrustConfig", r -> {
            for (JsonObject o : user(r).orders) {
                JsonObject l = seed.getAsJsonObject("launch").getAsJsonObject(str(o, "gameId"));
                if (o.get("endMillis").getAsLong() > System.currentTimeMillis() && l != null && l.get("status").getAsInt() == 2) {
                    return licence(r, o, 0, "");
                }
            }
            throw new Fail(BAD_REQUEST, "暂无可托管的订单");
        });
        // 0 while the session's order runs, 1 once it has ended.
        routes.put("/api/hmy/getOrderStatus", r -> {
            JsonObject[] os = cloudSessionOf(r.param("token", ""));
            if (!str(os[0], "outOrderId").equals(r.param("orderId"))) throw new Fail(BAD_REQUEST, "订单不存在");
            return os[0].get("endMillis").getAsLong() > System.currentTimeMillis() ? 0 : 1;
        });
        // The session's device started: its cloud id and start type (2 rent, 1 hosting).
        routes.put("/api/hmy/startReported", r -> {
            JsonObject s = cloudSessionOf(r.param("token", ""))[1];
            s.addProperty("cid", r.param("cid", ""));
            s.addProperty("startType", r.intParam("type", 0));
            return null;
        });
        // The pin code of a started device, for taking control of it later.
        routes.put("/api/hmy/saveCode", r -> {
            String cid = r.param("cid", "");
            for (JsonObject s : cloudSessions.values()) {
                if (!cid.isEmpty() && str(s, "cid").equals(cid)) {
                    s.addProperty("authCode", r.param("authCode", ""));
                    return null;
                }
            }
            throw new Fail(BAD_REQUEST, "云设备不存在");
        });
        // Hosting is done once the session's device has started.
        routes.put("/api/hmy/checkErrorRelieve", r -> {
            if (str(cloudSessionOf(r.param("token", ""))[1], "cid").isEmpty()) throw new Fail(BAD_REQUEST, "云设备尚未启动，请稍后再试");
            return null;
        });
    }

    /**
     * The licence (CloudGameConfigBean) of a running cloud-mode order: the game's Haima settings, the caller's cloud
     * user, the session's tokens and device, the time left in milliseconds.
     */
    private JsonObject licence(StubServer.Request r, JsonObject order, int userType, String authCode) {
        JsonObject launch = launchOf(order);
        if (launch.get("status").getAsInt() != 2) throw new Fail(BAD_REQUEST, "该订单不支持云游戏");
        JsonObject s = cloudSession(order);
        int left = (int) Math.min(Integer.MAX_VALUE, order.get("endMillis").getAsLong() - System.currentTimeMillis());
        JsonObject l = launch.getAsJsonObject("cloud").deepCopy();
        for (Map.Entry<String, JsonElement> e : obj("orderId", str(order, "outOrderId"), "instantStatus", true, "userType", userType,
                "userId", "zhb" + str(user(r).info, "userId"), "userToken", str(s, "userToken"), "token", str(s, "token"),
                "ctoken", str(s, "ctoken"), "cid", str(s, "cid"), "authCode", authCode, "playTime", left, "countDownTimer", left).entrySet()) {
            l.add(e.getKey(), e.getValue());
        }
        return l;
    }

    private JsonObject cloudSession(JsonObject order) {
        return cloudSessions.computeIfAbsent(str(order, "outOrderId"), k -> obj("token", Long.toHexString(random.nextLong()),
                "userToken", Long.toHexString(random.nextLong()), "ctoken", Long.toHexString(random.nextLong()), "cid", "", "authCode", ""));
    }

    /** The order and session whose licence handed out that token. */
    private JsonObject[] cloudSessionOf(String token) {
        for (User u : users.values()) {
            for (JsonObject o : u.orders) {
                JsonObject s = cloudSessions.get(str(o, "outOrderId"));
                if (s != null && str(s, "token").equals(token)) return new JsonObject[]{o, s};
            }
        }
        throw new Fail(BAD_REQUEST, "云游戏授权已失效");
    }

    /** The caller's order with that outOrderId or orderNo, while it runs. */
    private JsonObject liveOrder(StubServer.Request r, String id) {
        for (JsonObject o : user(r).orders) {
            if (!str(o, "outOrderId").equals(id) && !str(o, "orderNo").equals(id)) continue;
            if (o.get("endMillis").getAsLong() <= System.currentTimeMillis()) throw new Fail(BAD_REQUEST, "订单已结束");
            return o;
        }
        throw new Fail(BAD_REQUEST, "订单不存在");
    }

    private JsonObject launchOf(JsonObject order) {
        JsonObject l = seed.getAsJsonObject("launch").getAsJsonObject(str(order, "gameId"));
        if (l == null) throw new Fail(BAD_REQUEST, "该游戏暂不支持启动");
        return l;
    }

    private JsonObject scanLaunch(JsonObject order) {
        JsonObject l = launchOf(order);
        if (l.get("status").getAsInt() != 1) throw new Fail(BAD_REQUEST, "该订单不支持扫码登录");
        return l;
    }

    private JsonObject gameOf(JsonObject order) {
        for (JsonElement g : seed.getAsJsonArray("games")) if (str(g, "gameId").equals(str(order, "gameId"))) return g.getAsJsonObject();
        throw new Fail(BAD_REQUEST, "游戏不存在");
    }

    /** AES/ECB/PKCS5 in hex, keyed as app.util2.AesCipher keys it: the first 16 bytes of the bridge's key. */
    private static String scanParams(String json) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf("YOUR_AES_KEY".getBytes(StandardCharsets.UTF_8), 16), "AES"));
            StringBuilder hex = new StringBuilder();
            for (byte b : c.doFinal(json.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---- helpers ----

    private JsonObject account(String id) {
        JsonObject a = id == null ? null : accounts.get(id);
        if (a == null) throw new Fail(BAD_REQUEST, "账号不存在");
        return a;
    }

    /** Account ids of a JSON array body (["1001", ...]) or an accountIds/accountId field. */
    private static List<String> ids(StubServer.Request r) {
        List<String> out = new ArrayList<>();
        JsonElement b = r.body;
        if (b != null && b.isJsonObject()) b = b.getAsJsonObject().get("accountIds");
        if (b != null && b.isJsonArray()) for (JsonElement e : b.getAsJsonArray()) out.add(e.getAsString());
        if (r.param("accountId") != null) out.add(r.param("accountId"));
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> list, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    /** A copy without the server's own fields (names starting with "_", and a quick link's accountIds). */
    private static JsonObject strip(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.keySet().removeIf(k -> k.startsWith("_") || k.equals("accountIds"));
        return c;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A 64 px square PNG of one colour (the pictures this server draws). */
    private static byte[] solidPng(Color color) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    private static String yuan(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
