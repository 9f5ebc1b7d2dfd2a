// Replacement of the app's API server (http://api.media.example), for local runs and tests:
// the data and rules behind every /vr/... endpoint the app calls, seeded from seed.json and
// kept in memory. ApiServer does the HTTP; every method here runs under this object's lock.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;

class Store {
    static final int PAGE = 20;
    static final long DAY_MS = 24L * 3600 * 1000;

    // Shapes of seed.json (Gson fills them); transient fields are in-memory state only.
    static class Girl { int girlId, views, favorites; String girlName, title, subTitle, desc; }
    static class Issue { int issueId, girlId, price, videoDuration, gallerySize, views, favorites;
        boolean limitedFree; String title, videoTitle, videoDesc; }
    static class Category { int categoryId; String categoryName; }
    static class Article { int articleId, categoryId, authorId, views;
        String title, shortDesc, content, authorName, createDate, lastModified; }
    static class VipItem { int itemId, price, validity; String itemType, title, desc; }
    static class Banner { int bannerId, actionType; String actionParam; }
    static class PageDef { int pageId; String name; List<String> sections; }
    static class Upgrade { String vername, updateDesc; int vercode, apkSize; boolean forceUpdate; }
    static class User { String userId, nickname, telephone; long vipExpireDate; boolean bindQQ, bindWechat;
        transient byte[] avatar; transient int avatarVersion;
        transient Set<String> favorites = new LinkedHashSet<String>(); transient Set<Integer> bought = new HashSet<Integer>(); }
    static class Comment { int commentId, issueId, timestamp, minutesAgo; String userId, toUserId, content;
        List<Comment> replies = new ArrayList<Comment>(); }
    static class Order { String orderId, userId, itemType, itemName; int itemId, price; long created; boolean paid; }
    static class Seed { List<PageDef> pages; List<Banner> banners; List<Girl> girls; List<Issue> issues; List<User> users;
        List<Comment> comments; List<String> sensitiveWords; List<Category> categories; List<Article> articles;
        List<VipItem> vipItems; Upgrade upgrade; String aboutText; }

    final Seed seed;
    final byte[] apk;
    String base;
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, String> tokens = new HashMap<String, String>();      // token -> userId
    private final Map<String, String> codes = new HashMap<String, String>();       // telephone -> last code issued
    private final Map<String, String> thirdParty = new HashMap<String, String>();  // "qq:openId", "wechat:authCode" -> userId
    private final Map<String, Integer> viewCounts = new HashMap<String, Integer>(); // "issue:1" -> views recorded
    private final List<Comment> comments = new ArrayList<Comment>();
    private final List<Map<String, String>> feedbacks = new ArrayList<Map<String, String>>();
    private final List<Order> orders = new ArrayList<Order>();
    private final Random random = new SecureRandom();
    private int nextCommentId, userSeq, orderSeq;

    Store(String seedPath) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(seedPath), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        }
        int now = (int) (System.currentTimeMillis() / 1000);
        for (User u : seed.users) {
            users.put(u.userId, u);
            userSeq = Math.max(userSeq, Integer.parseInt(u.userId));
        }
        for (Issue i : seed.issues) {
            if (girl(i.girlId) == null) throw new IllegalArgumentException("issue " + i.issueId + ": no girl " + i.girlId);
            i.gallerySize = Math.max(3, i.gallerySize); // a TRIPLE_IMAGES card needs 3 covers
        }
        for (Comment c : seed.comments) {
            comments.add(c);
            for (Comment e : all(c)) {
                if (!users.containsKey(e.userId) || e != c && !users.containsKey(e.toUserId)) throw new IllegalArgumentException("comment " + e.commentId + ": no user");
                e.issueId = c.issueId;
                e.timestamp = now - e.minutesAgo * 60;
                nextCommentId = Math.max(nextCommentId, e.commentId);
            }
        }
        for (Banner b : seed.banners) {
            if (b.actionType < 0 || b.actionType > 8) throw new IllegalArgumentException("banner actionType 0-8 only");
        }
        // Seeded by vercode, so the bytes, and with them fileMd5, stay the same from run to run.
        apk = bytes(seed.upgrade.vercode * 7919L, seed.upgrade.apkSize);
    }

    // ---- HTTP API: one answer per POST path; null = no such endpoint ----

    synchronized Map<String, Object> handle(String path, JsonObject q) {
        String token = str(q, "token");
        User u = token == null ? null : users.get(tokens.get(token));
        boolean needsUser = path.startsWith("/vr/order/") || path.equals("/vr/user/my_favorite")
                || path.equals("/vr/action/comment") || path.equals("/vr/user/bind")
                || path.equals("/vr/user/get_user_info") || path.equals("/vr/user/update_info");
        if (needsUser && u == null) return err(10001, token == null ? "请先登录" : "登录已失效，请重新登录");
        switch (path) {
            case "/vr/app/get_config": return ok(config());
            case "/vr/page/get_detail": return page(q);
            case "/vr/blog/article/get_category": return ok(m("categories", seed.categories));
            case "/vr/blog/article/get_list": return blogList(q);
            case "/vr/user/my_favorite": return myFavorite(u, str(q, "targetType"));
            case "/vr/girl/get_detail": return girlDetail(intOf(q, "girlId"), u);
            case "/vr/action/interest": return interest(q, u);
            case "/vr/issue/get_detail": return issueDetail(intOf(q, "issueId"), u);
            case "/vr/action/comment": return comment(q, u);
            case "/vr/issue/download": return download(intOf(q, "issueId"), u);
            case "/vr/user/get_verify_code": return verifyCode(str(q, "telephone"));
            case "/vr/user/login": return login(q);
            case "/vr/user/logout": tokens.remove(token); return ok(null);
            case "/vr/user/bind": return bind(q, u, token);
            case "/vr/user/get_user_info": return ok(userData(u, token));
            case "/vr/user/update_info": return updateInfo(q, u, token);
            case "/vr/app/feedback/submit": return feedback(q);
            case "/vr/order/get_list": return orderList(q, u);
            case "/vr/user/get_vip_items": return ok(m("itemInfos", vipItems()));
            case "/vr/order/apply": return apply(q, u);
            case "/vr/order/check": return check(str(q, "orderId"), u);
            default: return null;
        }
    }

    private Map<String, Object> config() {
        Upgrade up = seed.upgrade;
        return m("config", m("splashImageUrls", Collections.singletonList(url("/img/splash.png"))),
                "appUpgradeInfo", m("vername", up.vername, "vercode", up.vercode, "downloadUrl", url("/files/app-" + up.vercode + ".apk"),
                        "updateDesc", up.updateDesc, "forceUpdate", up.forceUpdate, "fileMd5", md5(apk)),
                "aboutPageUrl", url("/about.html"),
                "pageConfig", m("pageRecommend", pageId("recommend"), "pageVideo", pageId("video"),
                        "pageBeauty", pageId("beauty"), "pageGallery", pageId("gallery")));
    }

    private int pageId(String name) {
        PageDef p = find(seed.pages, x -> x.name.equals(name));
        return p == null ? 0 : p.pageId;
    }

    private Map<String, Object> page(JsonObject q) {
        int id = intOf(q, "appPageId");
        PageDef p = find(seed.pages, x -> x.pageId == id);
        if (p == null) return err(10003, "页面不存在");
        List<Object> cards = new ArrayList<Object>();
        for (String s : p.sections) cards.addAll(section(s));
        return ok(m("cards", slice(cards, q, "pageNo")));
    }

    private List<Object> section(String name) {
        List<Object> cards = new ArrayList<Object>();
        if (name.equals("banner") && !seed.banners.isEmpty()) {
            List<Object> infos = new ArrayList<Object>();
            for (Banner b : seed.banners) {
                String img = url("/img/banner/" + b.bannerId + ".png");
                infos.add(m("bannerId", b.bannerId, "actionType", b.actionType, "imgUrl", img, "dataUrl", img,
                        "actionParam", b.actionParam.startsWith("/") ? url(b.actionParam) : b.actionParam));
            }
            cards.add(card(5, 0, "bannerInfos", infos));
        } else if (name.equals("limitedFree")) {
            List<Object> free = new ArrayList<Object>();
            for (Issue i : seed.issues) {
                if (i.limitedFree) free.add(m("issueId", i.issueId, "girlName", girl(i.girlId).girlName, "title", i.title,
                        "text", girl(i.girlId).girlName + " · 限时免费"));
            }
            if (!free.isEmpty()) cards.add(card(7, 0, "title", "限时免费", "limitedFreeCnt", free.size(), "limitedIssues", free));
        } else if (name.equals("issueImages")) {
            for (Issue i : seed.issues) cards.add(issueCard(i, cards.size() % 2 == 0 ? 1 : 2));
        } else if (name.equals("issueVideos")) {
            for (Issue i : seed.issues) cards.add(issueCard(i, 3));
        } else if (name.equals("girls")) {
            for (Girl g : seed.girls) cards.add(girlCard(g));
        } else if (name.equals("blogs")) {
            for (Article a : articles(0)) cards.add(blogCard(a));
        }
        return cards;
    }

    private Map<String, Object> issueCard(Issue i, int type) {
        Girl g = girl(i.girlId);
        Map<String, Object> c = card(type, i.issueId, "girlName", g.girlName, "girlAvatar", girlImg(g, "avatar"),
                "title", i.title, "views", views("issue", i.issueId, i.views),
                "favorites", favorites("issue", i.issueId, i.favorites), "issueId", i.issueId, "dataUrl", issueImg(i, "cover"));
        if (type == 3) {
            c.put("videoCoverUrl", issueImg(i, "video"));
            c.put("videoDuration", i.videoDuration);
        } else {
            c.put("coverUrls", galleryUrls(i).subList(0, type == 1 ? 2 : 3)); // SINGLE_IMAGE shows coverUrls[1]
            c.put("photoCount", i.gallerySize);
        }
        return c;
    }

    private Map<String, Object> girlCard(Girl g) {
        List<String> covers = new ArrayList<String>(Collections.singletonList(girlImg(g, "bg")));
        for (Issue i : issuesOf(g)) covers.add(issueImg(i, "cover"));
        return card(4, g.girlId, "coverUrls", covers, "girlAvatar", girlImg(g, "avatar"), "girlName", g.girlName,
                "title", g.title, "desc", g.desc, "views", views("girl", g.girlId, g.views),
                "favorites", favorites("girl", g.girlId, g.favorites), "subTitle", g.subTitle,
                "dataUrl", girlImg(g, "bg"), "girlId", g.girlId);
    }

    private Map<String, Object> blogCard(Article a) {
        return card(8, a.articleId, "articleId", a.articleId, "title", a.title, "shortDesc", a.shortDesc,
                "views", views("article", a.articleId, a.views), "coverUrl", url("/img/blog/" + a.articleId + ".png"),
                "categoryName", category(a.categoryId).categoryName, "categoryId", a.categoryId,
                "authorId", a.authorId, "authorName", a.authorName, "detailUrl", url("/blog/" + a.articleId + ".html"),
                "lastModified", a.lastModified, "createDate", a.createDate);
    }

    private Map<String, Object> blogList(JsonObject q) {
        int categoryId = intOf(q, "categoryId");
        if (category(categoryId) == null) return err(10003, "分类不存在");
        List<Object> cards = new ArrayList<Object>();
        for (Article a : articles(categoryId)) cards.add(blogCard(a));
        return ok(m("cards", slice(cards, q, "pageNum")));
    }

    /** Articles of one category (0 = all), newest first. */
    private List<Article> articles(int categoryId) {
        List<Article> list = new ArrayList<Article>();
        for (Article a : seed.articles) if (categoryId == 0 || a.categoryId == categoryId) list.add(a);
        Collections.sort(list, (x, y) -> y.createDate.compareTo(x.createDate));
        return list;
    }

    private Map<String, Object> myFavorite(User u, String type) {
        if (!"girl".equals(type) && !"issue".equals(type)) return err(10002, "targetType 只能是 girl 或 issue");
        List<Object> cards = new ArrayList<Object>();
        List<String> keys = new ArrayList<String>(u.favorites);
        Collections.reverse(keys); // latest first
        for (String k : keys) {
            if (!k.startsWith(type + ":")) continue;
            int id = Integer.parseInt(k.substring(type.length() + 1));
            cards.add(type.equals("girl") ? girlCard(girl(id)) : issueCard(issue(id), 1));
        }
        return ok(m("cards", cards));
    }

    private Map<String, Object> girlDetail(int girlId, User u) {
        Girl g = girl(girlId);
        if (g == null) return err(10003, "女神不存在");
        List<Object> cards = new ArrayList<Object>();
        for (Issue i : issuesOf(g)) cards.add(issueCard(i, cards.size() % 2 == 0 ? 1 : 2));
        for (Issue i : issuesOf(g)) cards.add(issueCard(i, 3));
        for (Girl other : seed.girls) if (other != g) cards.add(girlCard(other)); // only types 1,2,3,4,8 here
        return ok(m("girlInfo", m("girlId", g.girlId, "views", views("girl", g.girlId, g.views),
                "favorites", favorites("girl", g.girlId, g.favorites), "subTitle", g.subTitle, "girlName", g.girlName,
                "title", g.title, "girlAvatar", girlImg(g, "avatar"), "bgUrl", girlImg(g, "bg"), "imgUrl", girlImg(g, "img"),
                "desc", g.desc, "hasFavorite", u != null && u.favorites.contains("girl:" + g.girlId)), "cards", cards));
    }

    private Map<String, Object> interest(JsonObject q, User u) {
        String type = str(q, "targetType"), action = str(q, "actionType");
        int id = intOf(q, "targetId");
        boolean exists = "girl".equals(type) ? girl(id) != null : "issue".equals(type) ? issue(id) != null
                : "img".equals(type) && issue(id / 100) != null && id % 100 >= 1 && id % 100 <= issue(id / 100).gallerySize;
        if (!exists) return err(10003, "目标不存在");
        String key = type + ":" + id;
        if ("view".equals(action)) {
            viewCounts.put(key, views(type, id, 0) + 1);
            return ok(null);
        }
        if (!"favorite".equals(action)) return err(10002, "未知操作");
        if (u == null) return err(10001, "请先登录");
        if (!u.favorites.remove(key)) u.favorites.add(key); // toggles
        return ok(null);
    }

    private Map<String, Object> issueDetail(int issueId, User u) {
        Issue i = issue(issueId);
        if (i == null) return err(10003, "期刊不存在");
        List<Object> list = new ArrayList<Object>();
        for (int n = comments.size() - 1; n >= 0; n--) { // newest first
            Comment c = comments.get(n);
            if (c.issueId != issueId) continue;
            List<Object> replies = new ArrayList<Object>();
            for (Comment r : c.replies) {
                Map<String, Object> e = commentJson(r);
                User to = users.get(r.toUserId);
                e.put("toUserId", to.userId);
                e.put("toUserNickname", to.nickname);
                e.put("toUserAvatar", iconUrl(to));
                replies.add(e);
            }
            Map<String, Object> e = commentJson(c);
            e.put("replies", replies);
            list.add(e);
        }
        List<Object> imgs = new ArrayList<Object>();
        List<String> urls = galleryUrls(i);
        for (int n = 1; n <= urls.size(); n++) {
            int imgId = i.issueId * 100 + n;
            imgs.add(m("imgFavorites", favorites("img", imgId, 0), "imgViews", views("img", imgId, 0),
                    "imgId", imgId, "imgUrl", urls.get(n - 1)));
        }
        return ok(m("issueInfo", m("hasBuy", u != null && u.bought.contains(issueId), "isLimitedFree", i.limitedFree,
                "cover", issueImg(i, "cover"), "gallerySize", i.gallerySize, "videoDuration", i.videoDuration,
                "itemType", "issue", "hasFavorite", u != null && u.favorites.contains("issue:" + issueId),
                "videoDurationText", String.format("%02d:%02d", i.videoDuration / 60, i.videoDuration % 60),
                "price", i.price, "videoTitle", i.videoTitle, "itemId", i.issueId,
                "favorites", favorites("issue", issueId, i.favorites), "videoPreviewUrl", url("/files/preview/" + issueId + ".mp4"),
                "title", i.title, "views", views("issue", issueId, i.views), "videoDesc", i.videoDesc,
                "videoCoverUrl", issueImg(i, "video"), "comments", list, "galleryImgs", imgs)));
    }

    private Map<String, Object> commentJson(Comment c) {
        User w = users.get(c.userId);
        return m("userAvatar", iconUrl(w), "content", c.content, "isDeleted", false, "timestamp", c.timestamp,
                "commentId", c.commentId, "timeText", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.timestamp * 1000L)),
                "userNickname", w.nickname, "userId", w.userId);
    }

    private Map<String, Object> comment(JsonObject q, User u) {
        Issue i = issue(intOf(q, "issueId"));
        if (i == null) return err(10003, "期刊不存在");
        String content = str(q, "content"), type = str(q, "commentType");
        if (content == null || content.trim().isEmpty()) return err(10002, "内容不能为空");
        for (String w : seed.sensitiveWords) {
            if (content.toLowerCase().contains(w.toLowerCase())) return err(10017, "内容含有敏感词");
        }
        Comment top = null, tapped = null;
        if ("reply".equals(type)) {
            int target = intOf(q, "commentId");
            for (Comment t : comments) {
                if (t.issueId != i.issueId) continue;
                for (Comment e : all(t)) if (e.commentId == target) { top = t; tapped = e; }
            }
            if (tapped == null) return err(10003, "评论不存在");
        } else if (!"comment".equals(type)) {
            return err(10002, "未知评论类型");
        }
        Comment c = new Comment();
        c.commentId = ++nextCommentId; // comments and replies share one id space
        c.issueId = i.issueId;
        c.userId = u.userId;
        c.content = content.trim();
        c.timestamp = (int) (System.currentTimeMillis() / 1000);
        if (top == null) {
            comments.add(c);
        } else {
            c.toUserId = tapped.userId; // the author of the tapped comment or reply
            top.replies.add(c);
        }
        return ok(m());
    }

    private Map<String, Object> download(int issueId, User u) {
        Issue i = issue(issueId);
        if (i == null) return err(10003, "期刊不存在");
        if (!i.limitedFree && (u == null || !(isVip(u) || u.bought.contains(issueId)))) {
            return err(10005, u == null ? "请先登录并购买本期或开通会员" : "请购买本期或开通会员后下载");
        }
        return ok(m("videoDownloadUrl", url("/files/issue/" + issueId + ".mp4"), "videoKey", "issue-" + issueId));
    }

    private Map<String, Object> verifyCode(String tel) {
        if (tel == null || !tel.matches("\\d{11,}")) return err(10002, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(tel, code);
        System.out.println("verify code for " + tel + ": " + code); // stands in for the SMS gateway
        return ok(null);
    }

    /** True when code is the last one issued for tel; a code works once. */
    private boolean useCode(String tel, String code) {
        if (tel == null || code == null || !code.equals(codes.get(tel))) return false;
        codes.remove(tel);
        return true;
    }

    private Map<String, Object> login(JsonObject q) {
        String platform = str(q, "platform");
        User u;
        if ("telephone".equals(platform)) {
            String tel = str(q, "telephone");
            if (!useCode(tel, str(q, "verifyCode"))) return err(10004, "验证码错误");
            u = byPhone(tel);
            if (u == null) {
                u = newUser("用户" + tel.substring(tel.length() - 4));
                u.telephone = tel;
            }
        } else if ("qq".equals(platform) || "wechat".equals(platform)) {
            // Any non-empty authCode logs in. Nothing here exchanges it with QQ or WeChat,
            // although an OAuth authorization code yields a user identity only through that
            // exchange with the provider.
            String auth = str(q, "authCode");
            if (auth == null || auth.isEmpty()) return err(10002, "授权失败");
            u = users.get(thirdParty.get(identity(platform, auth)));
            if (u == null) {
                u = newUser("qq".equals(platform) ? "QQ用户" : "微信用户");
                link(u, platform, auth);
            }
        } else {
            return err(10002, "不支持的登录方式");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        return ok(userData(u, token));
    }

    private User newUser(String nickname) {
        User u = new User();
        u.userId = String.valueOf(++userSeq);
        u.nickname = nickname + (nickname.startsWith("用户") ? "" : u.userId);
        users.put(u.userId, u);
        return u;
    }

    /** The QQ or WeChat user behind an auth code: a QQ access token carries its user's open id before the '.'. */
    private static String identity(String platform, String auth) {
        return platform + ":" + (platform.equals("qq") && auth.indexOf('.') > 0 ? auth.substring(0, auth.indexOf('.')) : auth);
    }

    private void link(User u, String platform, String auth) {
        thirdParty.put(identity(platform, auth), u.userId);
        if (platform.equals("qq")) u.bindQQ = true; else u.bindWechat = true;
    }

    private Map<String, Object> bind(JsonObject q, User u, String token) {
        String type = str(q, "bindType");
        if ("telephone".equals(type)) {
            String tel = str(q, "telephone");
            User owner = tel == null ? null : byPhone(tel);
            if (owner != null && owner != u) return err(10007, "该手机号已绑定其他账号");
            if (!useCode(tel, str(q, "verifyCode"))) return err(10004, "验证码错误");
            u.telephone = tel;
            return ok(userData(u, token));
        }
        if ("qq".equals(type) || "wechat".equals(type)) {
            String auth = str(q, "authCode");
            // As at login, the auth code is taken as given, with no check against the platform.
            if (auth == null || auth.isEmpty()) return err(10002, "授权失败");
            String owner = thirdParty.get(identity(type, auth));
            if (owner != null && !owner.equals(u.userId)) return err(10007, "该账号已绑定其他用户");
            link(u, type, auth);
            return ok(null);
        }
        return err(10002, "不支持的绑定方式");
    }

    private Map<String, Object> updateInfo(JsonObject q, User u, String token) {
        JsonElement e = q.get("info");
        JsonObject info = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        String nick = str(info, "nickname"), avatar = str(info, "avatarData");
        if (nick != null && nick.trim().isEmpty()) return err(10002, "昵称不能为空");
        byte[] img = null;
        if (avatar != null) {
            try {
                img = Base64.getMimeDecoder().decode(avatar);
            } catch (IllegalArgumentException x) {
                img = new byte[0];
            }
            if (img.length == 0) return err(10002, "头像数据无效");
        }
        if (nick != null) u.nickname = nick.trim();
        if (img != null) {
            u.avatar = img;
            u.avatarVersion++;
        }
        return ok(userData(u, token));
    }

    private Map<String, Object> feedback(JsonObject q) {
        String desc = str(q, "desc");
        if (desc == null || desc.trim().isEmpty()) return err(10002, "请填写反馈内容");
        Map<String, String> f = new LinkedHashMap<String, String>();
        for (String k : new String[] {"contact", "title", "desc"}) f.put(k, str(q, k) == null ? "" : str(q, k));
        feedbacks.add(Collections.unmodifiableMap(f));
        return ok(null);
    }

    private List<Object> vipItems() {
        List<Object> list = new ArrayList<Object>();
        for (VipItem v : seed.vipItems) {
            list.add(m("itemId", v.itemId, "itemType", v.itemType, "title", v.title, "price", v.price,
                    "priceText", String.format("￥%d.%02d", v.price / 100, v.price % 100), "validity", v.validity, "desc", v.desc));
        }
        return list;
    }

    private Map<String, Object> orderList(JsonObject q, User u) {
        List<Object> list = new ArrayList<Object>();
        for (int n = orders.size() - 1; n >= 0; n--) { // newest first
            Order o = orders.get(n);
            if (!o.userId.equals(u.userId)) continue;
            list.add(m("orderId", o.orderId, "itemName", o.itemName, "price", o.price,
                    "datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.created)),
                    "status", o.paid ? "已支付" : "未支付"));
        }
        return ok(m("orders", slice(list, q, "pageNo")));
    }

    private Map<String, Object> apply(JsonObject q, User u) {
        String type = str(q, "itemType");
        int itemId = intOf(q, "itemId");
        Order o = new Order();
        if ("issue".equals(type)) {
            Issue i = issue(itemId);
            if (i == null) return err(10003, "期刊不存在");
            o.itemName = i.title;
            o.price = i.price;
        } else {
            VipItem v = vipItem(itemId, type);
            if (v == null) return err(10003, "商品不存在");
            o.itemName = v.title;
            o.price = v.price;
        }
        o.created = System.currentTimeMillis();
        o.orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.created)) + String.format("%04d", ++orderSeq);
        o.userId = u.userId;
        o.itemType = type;
        o.itemId = itemId;
        orders.add(o);
        String pre = str(q, "ipayParam");
        String param = (pre == null || pre.isEmpty() ? "" : pre + "&") + "mhtOrderNo=" + o.orderId + "&mhtOrderAmt=" + o.price;
        return ok(m("orderId", o.orderId, "ipayParam", param + "&mhtSignature=" + md5(param.getBytes(StandardCharsets.UTF_8))));
    }

    private Map<String, Object> check(String orderId, User u) {
        Order o = order(orderId);
        if (o == null || !o.userId.equals(u.userId)) return err(10003, "订单不存在");
        return o.paid ? ok(m()) : err(10006, "订单未支付");
    }

    // ---- test hooks and files (called by ApiServer) ----

    synchronized boolean markOrderPaid(String orderId) {
        Order o = order(orderId);
        if (o == null) return false;
        if (o.paid) return true;
        o.paid = true;
        User u = users.get(o.userId);
        VipItem v = vipItem(o.itemId, o.itemType);
        if ("issue".equals(o.itemType)) u.bought.add(o.itemId);
        else if (v != null) u.vipExpireDate = Math.max(System.currentTimeMillis(), u.vipExpireDate) + v.validity * DAY_MS;
        return true;
    }

    synchronized String lastVerifyCode(String telephone) { return codes.get(telephone); }

    synchronized List<Map<String, String>> feedbacks() { return new ArrayList<Map<String, String>>(feedbacks); }

    synchronized List<Map<String, Object>> orders() {
        List<Map<String, Object>> copy = new ArrayList<Map<String, Object>>();
        for (Order o : orders) {
            copy.add(Collections.unmodifiableMap(m("orderId", o.orderId, "userId", o.userId, "itemType", o.itemType,
                    "itemId", o.itemId, "price", o.price, "paid", o.paid)));
        }
        return copy;
    }

    /** An issue's video download (a few KB) or preview: the same bytes for the same issue. */
    synchronized byte[] videoFile(int issueId, boolean preview) {
        if (issue(issueId) == null) return null;
        // Random(seed) gives the same bytes on every call, so a download resumed with a Range
        // header joins onto the part fetched earlier.
        return preview ? bytes(-issueId, 2048) : bytes(issueId, 4096 + 1024 * issueId);
    }

    synchronized byte[] avatar(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.avatar;
    }

    synchronized String aboutHtml() { return html("关于", seed.aboutText); }

    synchronized String articleHtml(int articleId) {
        Article a = find(seed.articles, x -> x.articleId == articleId);
        if (a == null) return null;
        viewCounts.put("article:" + articleId, views("article", articleId, 0) + 1);
        return html(a.title, a.authorName + " · " + a.createDate + "\n" + a.content);
    }

    // ---- helpers ----

    private static String html(String title, String text) {
        title = title.replace("&", "&amp;").replace("<", "&lt;");
        String body = text.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
    }

    private static <T> T find(Collection<T> all, Predicate<T> p) {
        for (T t : all) if (p.test(t)) return t;
        return null;
    }

    private Girl girl(int id) { return find(seed.girls, g -> g.girlId == id); }

    private Issue issue(int id) { return find(seed.issues, i -> i.issueId == id); }

    private Category category(int id) { return find(seed.categories, c -> c.categoryId == id); }

    private VipItem vipItem(int id, String type) { return find(seed.vipItems, v -> v.itemId == id && v.itemType.equals(type)); }

    private Order order(String id) { return find(orders, o -> o.orderId.equals(id)); }

    private User byPhone(String tel) { return find(users.values(), u -> tel.equals(u.telephone)); }

    private List<Issue> issuesOf(Girl g) {
        List<Issue> list = new ArrayList<Issue>();
        for (Issue i : seed.issues) if (i.girlId == g.girlId) list.add(i);
        return list;
    }

    private static List<Comment> all(Comment top) {
        List<Comment> list = new ArrayList<Comment>(Collections.singletonList(top));
        list.addAll(top.replies);
        return list;
    }

    private int views(String type, int id, int base) {
        Integer n = viewCounts.get(type + ":" + id);
        return base + (n == null ? 0 : n);
    }

    private int favorites(String type, int id, int base) {
        int n = base;
        for (User u : users.values()) if (u.favorites.contains(type + ":" + id)) n++;
        return n;
    }

    private static boolean isVip(User u) { return u.vipExpireDate > System.currentTimeMillis(); }

    private Map<String, Object> userData(User u, String token) {
        boolean vip = isVip(u);
        return m("token", token, "userInfo", m("userId", u.userId, "iconUrl", iconUrl(u), "nickname", u.nickname,
                "vipExpireDate", u.vipExpireDate, "vipLevel", vip ? 1 : 0, "isVip", vip, "bindWechat", u.bindWechat,
                "bindQQ", u.bindQQ, "hasTelephone", u.telephone != null));
    }

    private String iconUrl(User u) {
        return u.avatar != null ? url("/avatar/" + u.userId + "?v=" + u.avatarVersion) : url("/img/user/" + u.userId + ".png");
    }

    private String url(String path) { return base + path; }

    private String girlImg(Girl g, String kind) { return url("/img/girl/" + g.girlId + "/" + kind + ".png"); }

    private String issueImg(Issue i, String kind) { return url("/img/issue/" + i.issueId + "/" + kind + ".png"); }

    private List<String> galleryUrls(Issue i) {
        List<String> list = new ArrayList<String>();
        for (int n = 1; n <= i.gallerySize; n++) list.add(issueImg(i, String.valueOf(n)));
        return list;
    }

    private static Map<String, Object> card(int type, int contentId, Object... kv) {
        Map<String, Object> c = m(kv);
        c.put("cardType", type);
        c.put("contentId", contentId);
        return c;
    }

    /** One page (0-based; page 0 when the key is absent) of a list; the size is the request's pageSize, else 20. */
    private static List<Object> slice(List<Object> all, JsonObject q, String pageKey) {
        int page = q.has(pageKey) ? intOf(q, pageKey) : 0, size = intOf(q, "pageSize");
        if (size <= 0 || size > 100) size = PAGE;
        long from = (long) page * size;
        if (page < 0 || from >= all.size()) return new ArrayList<Object>();
        return new ArrayList<Object>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int n = 0; n < kv.length; n += 2) map.put((String) kv[n], kv[n + 1]);
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> r = m("rc", 0, "msg", "ok");
        if (data != null) r.put("data", data);
        return r;
    }

    private static Map<String, Object> err(int rc, String msg) { return m("rc", rc, "msg", msg); }

    static String str(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** An int field, also given as a numeric string; -1 when absent or not a number. */
    static int intOf(JsonObject q, String key) {
        try {
            String s = str(q, key);
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static byte[] bytes(long seed, int size) {
        byte[] b = new byte[size];
        new Random(seed).nextBytes(b);
        return b;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
