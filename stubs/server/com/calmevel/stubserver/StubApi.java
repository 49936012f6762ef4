/*
 * Stand-in for the app's own servers: the endpoints of StubServer. State lives in memory, seeded from
 * seed.json; each answer is computed from the request and that state. Field names follow the app's
 * beans (SysConfigBean, GameBean, GameAccountBean, GameSelectorBean, AccountDetailBean, LoginBean,
 * UserInfoBean, ConfirmOrderBean, CouponBean, RechargeBean, PayBean, PunishBean, UserPluginBean,
 * OrderParamsBean, ComplaintBean, GameLaunchModelBean, PassInfoBean, LoginGameConfigBean, LoginGameStatusBean,
 * AppUpdateBean, ...).
 * Money: prices and fees in yuan; balances and diamonds in fen (100 diamonds = 1 yuan).
 * Error codes are the ones the app handles: 40002 not logged in, 100012 balance too low, 404 no path.
 */
package com.calmevel.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

    static final int NOT_LOGGED_IN = 40002;
    static final int BAD_REQUEST = 40001;
    static final int NO_BALANCE = 100012;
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
    /** The address of the IM server (StubIm) that getSysConf names as monkeyWsDomain. */
    String imUrl = "";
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

    /** The pay provider's notice for each unpaid recharge of a user: it turns paid and its diamonds are credited. */
    synchronized void payCharges(String userId) {
        User u = users.get(userId);
        for (JsonObject c : u.charges) {
            if (c.get("status").getAsInt() != 0) continue;
            c.addProperty("status", 1);
            c.addProperty("statusDesc", "已支付");
            u.info.addProperty("balance", u.info.get("balance").getAsInt() + c.get("number").getAsInt());
        }
    }

    synchronized void setLoginStatus(String orderId, int status) {
        loginStatus.put(orderId, new long[]{status, System.currentTimeMillis()});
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
                "/api/account/indexPopup", "/api/account/saveApkUpdateInfo", "/api/order/remind", "/api/order/finishShare",
                "/api/sdk/commonProp", "/api/sdk/commonPropClose", "/api/broadcast/list",
                "/api/wallet/chargeRecord", "/api/account/voiceCodeConfig", "/api/v1/tracking/events/zhb",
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
        routes.put("/api/message/getMsgList", r -> {
            User u = userOrNull(r);
            String id = u == null ? null : str(u.info, "userId");
            List<JsonObject> out = new ArrayList<>();
            if (id == null) return out;
            for (JsonElement m : seed.getAsJsonArray("messages")) {
                if (str(m, "userId").isEmpty() || str(m, "userId").equals(id)) out.add(m.getAsJsonObject());
            }
            return page(out, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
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
        routes.put("/api/coupon/newUserGift", r -> {
            User u = userOrNull(r);
            return obj("showRebate", 0, "countdown", 0, "couponRecords", u == null ? new ArrayList<>() : usableCoupons(u, -1));
        });
        routes.put("/api/order/orderCard", r -> {
            User u = userOrNull(r);
            List<JsonObject> out = new ArrayList<>();
            if (u != null) for (JsonObject o : u.orders) if (orderView(o).get("orderStatus").getAsInt() == 1) out.add(orderView(o));
            return out;
        });
        routes.put("/api/order/orderNotice", r -> new JsonArray());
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
        if (u != null && u.remarks.containsKey(str(account, "id"))) {
            a.addProperty("remark", u.remarks.get(str(account, "id")));
            a.addProperty("showRemark", 1);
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
        routes.put("/api/gameAccount/accountDetailShare", r -> {
            JsonObject a = account(r.param("accountId"));
            return obj("title", str(a, "title"), "description", str(a, "describe"), "link", "", "thumbData", "");
        });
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
            user(r).remarks.put(str(account(r.param("accountId")), "id"), r.param("remark", ""));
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
        Function<StubServer.Request, Object> send = r -> {
            sendCode(r.param("phone"));
            return null;
        };
        routes.put("/api/account/sendLoginVCode", send);
        routes.put("/api/account/sendBindVCode", send);
        routes.put("/api/account/sendChangeNewVCode", send);
        Function<StubServer.Request, Object> sendOwn = r -> {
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
        for (String p : new String[]{"/api/account/integratedLogin", "/api/account/wechatLogin", "/api/account/qqLogin",
                "/api/account/phoneWechatLogin", "/api/account/phoneQqLogin", "/api/account/unBind"}) {
            routes.put(p, thirdParty);
        }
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
            o.addProperty("unReadMsgNum", 0);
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
            o.addProperty("unReadMsgNum", 0);
            return o;
        });
        // The title bar (TopDataBean): the caller's diamonds and usable coupons; nothing without a login.
        routes.put("/api/user/getTopData", r -> {
            User u = userOrNull(r);
            return u == null ? null : obj("balance", u.info.get("balance"),
                    "countAvailableCoupon", String.valueOf(usableCoupons(u, -1).size()), "unReadMsgNum", 0);
        });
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
        // Real name and face checks: no identity service answers here, so neither passes.
        routes.put("/api/user/idCardAuditByGame", r -> {
            user(r);
            if (!r.param("idcard", "").matches("\\d{17}[\\dXx]") || r.param("name", "").isEmpty()) {
                throw new Fail(BAD_REQUEST, "请输入正确的姓名和身份证号");
            }
            throw new Fail(BAD_REQUEST, "实名认证未通过");
        });
        routes.put("/api/order/aliCertInitV2", r -> {
            user(r);
            return obj("certifyId", "cert" + seq++, "orderNo", r.param("orderNo", ""), "todayCheckTimes", 1);
        });
        routes.put("/api/order/getAliCertResultV2", r -> {
            user(r);
            throw new Fail(BAD_REQUEST, "人脸识别未通过");
        });
        routes.put("/api/account/getBindInfo", r -> {
            User u = user(r);
            return obj("userId", str(u.info, "userId"), "phone", str(u.info, "phone"), "authStatus", 0, "confirmUnBind", 0);
        });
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
            for (JsonObject c : u.coupons) if (c.has("couponStatus") != usable) out.add(c);
            return page(out, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        routes.put("/api/order/confirmOrder", r -> {
            User u = user(r);
            JsonObject a = account(r.param("accountId"));
            double total = total(a, r);
            JsonObject coupon = coupon(u, r.param("couponId", ""), total);
            double couponFee = coupon == null ? 0 : coupon.get("reduceCost").getAsDouble();
            double real = Math.max(0, total - couponFee);
            return obj("balance", yuan(u.info.get("balance").getAsInt() / 100.0), "totalFee", total, "timeRentalFee", total,
                    "couponFee", couponFee, "dealCouponFee", couponFee, "realFee", real, "reduceFee", 0,
                    "hasCoupon", usableCoupons(u, total).isEmpty() ? 0 : 1, "validCoupon", coupon,
                    "validCouponList", canUse(usableCoupons(u, total)), "blockVip", 0, "blockVipShow", 0);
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
            }
            int rentHour = r.intParam("rentHour", 1);
            long now = System.currentTimeMillis();
            int id = seq++;
            JsonObject o = obj("orderId", id, "outOrderId", String.valueOf(7000 + id), "orderNo", "ZH" + now + id, "accountId", str(a, "id"), "accountTitle", str(a, "title"),
                    "gameId", str(a, "gameId"), "gameName", str(a, "gameName"), "gameImg", str(a, "gameImg"),
                    "rentHour", rentHour, "totalFee", total, "realFee", cost / 100.0, "accountStartType", 4,
                    "createTime", time(now), "startMillis", now, "endMillis", now + rentHour * 3600_000L);
            u.orders.add(0, o);
            u.ledger.add(0, obj("bid", o.get("orderNo"), "bidType", 1, "type", 2, "title", "租号 " + str(a, "title"),
                    "diamondNum", -cost, "money", yuan(cost / 100.0), "dateDes", time(now),
                    "balance", yuan(u.info.get("balance").getAsInt() / 100.0)));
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
                        "payTypeList", GSON.toJsonTree(new String[]{"ali", "wx"}), "showVerifyCodeBtn", 0);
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
            u.ledger.add(0, obj("bid", o.get("orderNo"), "bidType", 1, "type", 2, "title", "续租 " + str(o, "accountTitle"),
                    "diamondNum", -cost, "money", yuan(cost / 100.0), "dateDes", time(System.currentTimeMillis()),
                    "balance", yuan(u.info.get("balance").getAsInt() / 100.0)));
            return orderView(o);
        });
        routes.put("/api/order/getOrderRefundRoute", r -> "");
        // The code comes from the game's mail to the account; no mail reaches this server.
        routes.put("/api/accountManage/getGameMailVerifyCode", r -> {
            order(user(r), r.param("orderId"));
            throw new Fail(BAD_REQUEST, "暂未收到验证码，请稍后再试");
        });
        // The owner's face check of an order: 1 done; no owner verifies here, so it stays 0.
        routes.put("/api/king/getOrderFaceResult", r -> 0);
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
        routes.put("/api/punish/getDetail", r -> penalty(r));
        // Paying a penalty goes through a payment that never completes here: the record stays unpaid.
        routes.put("/api/punish/pay", r -> penalty(r));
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
        if (u.info.get("balance").getAsInt() < cost) throw new Fail(NO_BALANCE, "余额不足");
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

    /** Copies of coupons an order can take, marked canUse as the confirm page (CouponBean) reads them. */
    private static List<JsonObject> canUse(List<JsonObject> coupons) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : coupons) {
            JsonObject x = c.deepCopy();
            x.addProperty("canUse", true);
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
        // A running order can be renewed: its detail offers the renew button.
        v.addProperty("reletOption", status == 1 ? 1 : 0);
        // OrderDetailBean reads the whole order's hours and fees under these names.
        v.add("wholeRentHour", o.get("rentHour"));
        v.add("wholeTotalFee", o.get("totalFee"));
        v.add("wholeRealFee", o.get("realFee"));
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
                    "payNameDesc", r.intParam("type", 0) == 1 ? "支付宝" : "微信", "refundStatus", 0));
            // The WeChat channels get the request data their pay stand-in takes; Alipay none (its served SDK would start).
            String payment = r.intParam("type", 0) == 2 ? "" : obj("tradeNo", tradeNo).toString();
            return obj("tradeNo", tradeNo, "payType", r.intParam("type", 0), "payment", payment, "payUrl", "");
        });
        routes.put("/api/wallet/chargeStatus", r -> {
            for (JsonObject c : user(r).charges) if (str(c, "tradeNo").equals(r.param("tradeNo"))) return c.get("status");
            throw new Fail(BAD_REQUEST, "订单不存在");
        });
        routes.put("/api/wallet/diamondDetail", r -> {
            User u = user(r);
            List<JsonObject> out = new ArrayList<>(u.ledger);
            return page(out, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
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

    // ---- safety check: plugin hits and bans, blacklist, YiDun token, the game an order needs ----

    private void routeSafety() {
        routes.put("/api/plug/getUserHit", r -> {
            User u = userOrNull(r);
            List<JsonObject> out = new ArrayList<>();
            if (u != null) {
                for (JsonObject h : u.hits) {
                    JsonObject c = h.deepCopy();
                    c.add("diamondBalance", u.info.get("balance"));
                    out.add(c);
                }
            }
            return out;
        });
        routes.put("/api/plug/configV1", r -> aes(true, seed.get("plugBlacklist").toString()));
        // A blacklisted plugin found on the device: a warning the first time, a ban after that.
        routes.put("/api/plug/hitV1", r -> {
            User u = user(r);
            JsonObject d = decrypted(r);
            String plugId = str(d, "plugId");
            int n = u.hitCounts.merge(plugId, 1, Integer::sum);
            String pkg = "";
            for (JsonElement b : seed.getAsJsonArray("plugBlacklist")) if (str(b, "plugId").equals(plugId)) pkg = str(b, "packageName");
            u.hits.removeIf(h -> str(h, "plugId").equals(plugId));
            u.hits.add(obj("id", seq++, "plugId", plugId, "plugName", str(d, "plugName"), "plugPic", str(d, "plugPic"),
                    "packageName", pkg, "plugBannedLevel", n == 1 ? 1 : 4, "alreadyCert", false, "certTimes", 0,
                    "finePayDiamond", n == 1 ? 0 : 1000));
            return null;
        });
        // The user promises to uninstall: clears a warning; a ban needs its fine.
        routes.put("/api/plug/uninstall", r -> {
            User u = user(r);
            JsonObject h = hit(u, r.param("hitId", ""));
            if (h.get("plugBannedLevel").getAsInt() >= 4) throw new Fail(BAD_REQUEST, "账号已封禁，请缴纳罚金解封");
            u.hits.remove(h);
            return null;
        });
        // The fine is paid from the diamond balance.
        routes.put("/api/plug/finePay", r -> {
            User u = user(r);
            JsonObject h = hit(u, r.param("hitId", ""));
            if (h.get("plugBannedLevel").getAsInt() < 4) throw new Fail(BAD_REQUEST, "无需缴纳罚金");
            int cost = h.get("finePayDiamond").getAsInt();
            if (u.info.get("balance").getAsInt() < cost) throw new Fail(NO_BALANCE, "余额不足");
            u.info.addProperty("balance", u.info.get("balance").getAsInt() - cost);
            u.hits.remove(h);
            u.ledger.add(0, obj("bid", h.get("id"), "bidType", 3, "type", 2, "title", "插件罚金 " + str(h, "plugName"),
                    "diamondNum", -cost, "money", yuan(cost / 100.0), "dateDes", time(System.currentTimeMillis()),
                    "balance", yuan(u.info.get("balance").getAsInt() / 100.0)));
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
    // 2 cloud, 3 multi-open, 4 account and password), the account, the scan-code login ----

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
