/*
 * Requests are handled one at a time, because handle is synchronized; it holds the lock while
 * reading and changing the in-memory JSON state and the token, code, image and log collections. A
 * path containing /img/ returns the stored PNG bytes for the trailing id, or 404 with an empty
 * body. Any other path is parsed into a Request: form fields, multipart files or a JSON body, plus
 * the member found from the token header. The request is then dispatched by answer on the path
 * without its leading slash and wrapped in the meta envelope. The envelope gets success 1, or
 * success 0 with the ApiError code and message when a handler throws one. Handlers read and change
 * the seeded tables through all, first, find and nextId, and image links are built from the base
 * address that start records.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST backend (the 44 POST endpoints of network/api, base URL setting
 * bussinesscloud.api.url) and for the statistics log server (POST log, setting
 * bussinesscloud.log.url). A small HTTP server on 127.0.0.1 keeping members, chambers,
 * memberships, follows, posts, images, labels, cities, news logs and versions in memory, seeded
 * from stubs/backend/seed.json; it stores what the app posts and answers from that state in the
 * envelope {"meta":{"success","errorCode","message"},"data"}. The member is known by the "token"
 * header. Sign-in: sms/dentifycode/send makes a six-digit code per phone and prints it;
 * member/login/app accepts only that code. Pictures are served back under GET img/{id}.
 */
public class BackendServer {

    static final String NOT_LOGGED_IN = "000401";
    static final String WRONG_CODE = "001001";
    static final String NOT_FOUND = "002404";
    static final String NOT_MEMBER = "002403";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject state;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, byte[]> images = new HashMap<>();
    private final List<String> logs = new ArrayList<>();
    private HttpServer server;
    private String base;

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + backend.url());
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port), seeded from stubs/backend/seed.json. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(new File("stubs/backend/seed.json"));
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        backend.base = "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/";
        return backend;
    }

    BackendServer(File seed) throws IOException {
        state = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (String[] table : new String[][]{{"posts", "createTime"}, {"memberships", "joinTime"}}) {
            for (JsonElement row : state.getAsJsonArray(table[0])) {
                row.getAsJsonObject().addProperty(table[1], now - num(row, "daysAgo") * 24L * 3600 * 1000);
            }
        }
        for (JsonElement image : state.getAsJsonArray("images")) {
            images.put(image.getAsJsonObject().get("imgId").getAsInt(), Base64.getDecoder().decode(str(image, "png")));
        }
    }

    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code made for the phone (the stand-in's "SMS"). */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The bodies posted to the log server, oldest first. */
    public synchronized List<String> logs() {
        return new ArrayList<>(logs);
    }

    // ---------------------------------------------------------------- HTTP

    private static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Request {
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json;
        String text;
        Integer member;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.contains("/img/")) {
            byte[] png = images.get(Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
            send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
            return;
        }
        JsonObject meta = new JsonObject();
        JsonObject reply = new JsonObject();
        reply.add("meta", meta);
        try {
            Request request = parse(exchange);
            reply.add("data", answer(path.substring(1), request));
            meta.addProperty("success", 1);
        } catch (ApiError e) {
            meta.addProperty("success", 0);
            meta.addProperty("errorCode", e.code);
            meta.addProperty("message", e.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.member = tokens.get(exchange.getRequestHeaders().getFirst("token"));
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        request.text = text;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), request);
        } else if (text.trim().startsWith("{")) {
            request.json = new JsonParser().parse(text).getAsJsonObject();
        }
        return request;
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split < 0 || nameAt < 0 || nameAt > split) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                request.files.put(name + request.files.size(), content);
            } else {
                request.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- endpoints

    private JsonElement answer(String endpoint, Request r) {
        switch (endpoint) {
            // member
            case "sms/dentifycode/send": return sendCode(text(r, "mobile"));
            case "member/login/app": return login(r);
            case "member/info/detail":
            case "member/info/detailAll": return memberInfo(me(r));
            case "member/info/save": return saveMember(me(r), r.form);
            case "member/info/saveMemberName": return saveMember(me(r), r.form);
            case "member/upload/photo": return uploadPhoto(me(r), r);
            case "member/info/modify/device": return saveMember(me(r), r.form);
            case "token/home/logout": tokens.values().remove(me(r)); return JsonNull.INSTANCE;
            case "token/home/refresh": return refreshToken(me(r));
            // home, labels, versions, cities
            case "homePage/data": return homeData(r.member);
            case "label/industry": return state.getAsJsonObject("labels").get("industry");
            case "label/positionCompany": return state.getAsJsonObject("labels").get("positionCompany");
            case "label/cooperation": return state.getAsJsonObject("labels").get("cooperation");
            case "label/position": return state.getAsJsonObject("labels").get("position");
            case "ver/check": return checkVersion(num(r, "platform"), num(r, "terminal"), num(r, "v"));
            case "city/version": return new JsonPrimitive(!str(state.get("cities"), "version").equals(text(r, "cityVersion")));
            case "city/data": return state.get("cities");
            // chambers
            case "coc/queryAllCoc": return queryCocs(r, coc -> true);
            case "coc/queryMyWaitApplyCoc": return queryCocs(r, coc -> addState(me(r), num(coc, "cocId")) == 2);
            case "coc/queryMyCoc": return cocList(me(r), coc -> addState(me(r), num(coc, "cocId")) == 1);
            case "mypage/cocListHistory": return page(cocList(me(r), coc -> addState(me(r), num(coc, "cocId")) > 0
                    || isFollowing(me(r), num(coc, "cocId"))), num(r, "page"), num(r, "rows"));
            case "coc/getLastUseCoc": return lastUsedCoc(me(r));
            case "coc/checkCoc": return checkCoc(me(r), num(r, "cocId"));
            case "coc/queryMyCocPage": return cocPage(r.member, num(r, "cocId"));
            case "coc/followCoc": return follow(me(r), num(r, "cocId"), true);
            case "coc/cancelFollowCoc": return follow(me(r), num(r, "cocId"), false);
            case "coc/applyCoc": return applyCoc(me(r), num(r, "cocId"));
            // contacts
            case "ab/list": return contacts(me(r), num(r, "cocId"));
            case "ab/listNew": return newMembers(me(r), num(r, "cocId"));
            case "ab/listMember": return cocContacts(me(r), r.form.containsKey("cocId") ? num(r, "cocId") : 0);
            case "ab/memberInfo": return memberCard(num(r, "cocMemberId"));
            // posts
            // chanceType 1: the posts the member negotiated on; otherwise (2) the member's own posts
            case "tr/mine": return postPage(p -> num(p, "trType") == num(r, "trType") && (num(r, "chanceType") == 1
                    ? first("negotiations", n -> num(n, "memberId") == num(r, "curMemberId") && num(n, "trId") == num(p, "trId")) != null
                    : num(p, "memberId") == num(r, "curMemberId")), num(r, "page"), num(r, "rows"), false);
            case "tr/search": return search(r.json);
            case "tr/stickTop": return stickTop(num(r, "trType"), r.form.containsKey("curCocId") ? num(r, "curCocId") : 0);
            case "tr/detail": return postDetail(find("posts", "trId", num(r, "trId")));
            case "chance/upload": return uploadImages(r);
            case "chance/publish": return publish(me(r), r.json);
            case "chance/negotiation": return negotiate(me(r), r.json);
            // messages
            case "news/notReadNewsCountList": return unreadCounts(me(r));
            case "news/newsLogList": return newsLogs(me(r), num(r, "newsType"), num(r, "page"), num(r, "rows"));
            case "news/newsLogDetail": return newsLog(me(r), num(r, "newsLogId"));
            case "news/setNewsIsRead": newsLog(me(r), num(r, "newsLogId")).getAsJsonObject().addProperty("status", 1); return JsonNull.INSTANCE;
            // the statistics log server
            case "log": logs.add(r.text); return JsonNull.INSTANCE;
            default: throw new ApiError(NOT_FOUND, "没有这个接口: " + endpoint);
        }
    }

    // ---------------------------------------------------------------- members

    private JsonElement sendCode(String mobile) {
        if (mobile.isEmpty()) {
            throw new ApiError(WRONG_CODE, "请输入手机号");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return JsonNull.INSTANCE;
    }

    private JsonElement login(Request r) {
        String mobile = text(r, "mobile");
        if (!text(r, "code").equals(smsCodes.get(mobile))) {
            throw new ApiError(WRONG_CODE, "验证码错误");
        }
        smsCodes.remove(mobile);
        JsonObject member = first("members", m -> mobile.equals(str(m, "mobile")));
        if (member == null) {
            member = new JsonObject();
            member.addProperty("memberId", nextId("members", "memberId"));
            member.addProperty("mobile", mobile);
            member.addProperty("memberName", mobile);
            member.addProperty("isRegister", 1);
            state.getAsJsonArray("members").add(member);
        }
        member.addProperty("deviceNo", text(r, "deviceNo"));
        member.addProperty("deviceNoPush", text(r, "deviceNoPush"));
        String token = "T" + num(member, "memberId") + "x" + random.nextInt(1000000000);
        tokens.put(token, num(member, "memberId"));
        JsonObject answer = memberInfo(num(member, "memberId")).getAsJsonObject();
        answer.addProperty("token", token);
        answer.addProperty("imToken", "im" + num(member, "memberId"));
        return answer;
    }

    private JsonElement refreshToken(int memberId) {
        for (Map.Entry<String, Integer> entry : tokens.entrySet()) {
            if (entry.getValue() == memberId) {
                return new JsonPrimitive(entry.getKey());
            }
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement memberInfo(int memberId) {
        JsonObject member = find("members", "memberId", memberId).deepCopy();
        String mobile = str(member, "mobile");
        member.addProperty("mobileMask", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        JsonObject coc = lastUsed(memberId);
        if (coc != null) {
            member.addProperty("cocId", num(coc, "cocId"));
            member.addProperty("cocName", str(coc, "cocName"));
            member.addProperty("logoPath", imageUrl(coc.get("logoPath")));
        }
        member.addProperty("cocCount", all("memberships", m -> num(m, "memberId") == memberId && num(m, "state") == 1).size());
        member.addProperty("chanceCount", all("posts", p -> num(p, "memberId") == memberId && num(p, "trType") == 1).size());
        member.addProperty("friendCount", colleagues(memberId, 0).size());
        member.addProperty("photo", imageUrl(member.get("photo")));
        return member;
    }

    /** The app posts the chosen post, industry and region as ids; their names come from the labels and cities. */
    private JsonElement saveMember(int memberId, Map<String, String> fields) {
        JsonObject member = find("members", "memberId", memberId);
        fields.forEach(member::addProperty);
        JsonObject labels = state.getAsJsonObject("labels");
        JsonArray provinces = state.getAsJsonObject("cities").getAsJsonArray("cityList");
        JsonArray cities = new JsonArray();
        provinces.forEach(province -> cities.addAll(province.getAsJsonObject().getAsJsonArray("children")));
        storeName(member, fields, "postId", "postName", labels.getAsJsonArray("positionCompany"), "labelId", "labelName");
        storeName(member, fields, "industryId", "industryName", labels.getAsJsonArray("industry"), "labelId", "labelName");
        storeName(member, fields, "provinceId", "provinceName", provinces, "id", "name");
        storeName(member, fields, "cityId", "cityName", cities, "id", "name");
        return JsonNull.INSTANCE;
    }

    private static void storeName(JsonObject member, Map<String, String> fields, String idKey, String nameKey,
                                  JsonArray rows, String rowId, String rowName) {
        JsonObject row = fields.containsKey(idKey) ? first(rows, o -> str(o, rowId).equals(fields.get(idKey))) : null;
        if (row != null) {
            member.addProperty(nameKey, str(row, rowName));
        }
    }

    private JsonElement uploadPhoto(int memberId, Request r) {
        if (r.files.isEmpty()) {
            throw new ApiError(NOT_FOUND, "请选择图片");
        }
        int imgId = storeImage(r.files.values().iterator().next());
        find("members", "memberId", memberId).addProperty("photo", imgId);
        return new JsonPrimitive(imageUrl(new JsonPrimitive(imgId)));
    }

    private JsonElement memberCard(int memberId) {
        JsonObject card = memberInfo(memberId).getAsJsonObject();
        JsonArray cocs = new JsonArray();
        for (JsonObject membership : all("memberships", m -> num(m, "memberId") == memberId && num(m, "state") == 1)) {
            cocs.add(cocMember(membership));
        }
        card.add("coclist", cocs);
        return card;
    }

    private JsonObject cocMember(JsonObject membership) {
        JsonObject member = find("members", "memberId", num(membership, "memberId"));
        JsonObject item = new JsonObject();
        item.addProperty("memberId", num(member, "memberId"));
        item.addProperty("memberName", str(member, "memberName"));
        item.addProperty("photo", imageUrl(member.get("photo")));
        item.addProperty("positionName", str(membership, "positionName"));
        item.addProperty("cocName", str(find("cocs", "cocId", num(membership, "cocId")), "cocName"));
        return item;
    }

    // ---------------------------------------------------------------- chambers

    private int addState(int memberId, int cocId) {
        JsonObject membership = first("memberships", m -> num(m, "memberId") == memberId && num(m, "cocId") == cocId);
        return membership == null ? 0 : num(membership, "state");
    }

    private boolean isFollowing(int memberId, int cocId) {
        return first("follows", f -> num(f, "memberId") == memberId && num(f, "cocId") == cocId) != null;
    }

    private JsonObject cocInfo(Integer memberId, JsonObject coc) {
        JsonObject info = coc.deepCopy();
        int cocId = num(coc, "cocId");
        info.addProperty("memberSum", all("memberships", m -> num(m, "cocId") == cocId && num(m, "state") == 1).size());
        info.addProperty("logoPath", imageUrl(coc.get("logoPath")));
        info.addProperty("coverPath", imageUrl(coc.get("coverPath")));
        if (memberId != null) {
            info.addProperty("memberId", memberId);
            info.addProperty("addState", addState(memberId, cocId));
            info.addProperty("followState", isFollowing(memberId, cocId) ? 1 : 0);
            JsonObject membership = first("memberships", m -> num(m, "memberId") == memberId && num(m, "cocId") == cocId);
            if (membership != null) {
                info.addProperty("positionName", str(membership, "positionName"));
            }
        }
        return info;
    }

    private JsonArray cocList(Integer memberId, Predicate<JsonObject> which) {
        JsonArray list = new JsonArray();
        for (JsonObject coc : all("cocs", which)) {
            list.add(cocInfo(memberId, coc));
        }
        return list;
    }

    private JsonElement queryCocs(Request r, Predicate<JsonObject> which) {
        JsonObject q = r.json == null ? new JsonObject() : r.json;
        String name = str(q, "cocName");
        String cityId = str(q, "cityId");
        String industry = str(q, "labelIndustryId");
        return page(cocList(r.member, coc -> which.test(coc) && str(coc, "cocName").contains(name)
                && (cityId.isEmpty() || "-1".equals(cityId) || cityId.equals(str(coc, "cityId")))
                && (industry.isEmpty() || "-1".equals(industry) || industry.equals(str(coc, "lableIndustryId")))),
                num(q, "page"), num(q, "rows"));
    }

    private JsonObject lastUsed(int memberId) {
        JsonObject member = find("members", "memberId", memberId);
        int last = num(member, "lastCocId");
        if (last > 0 && addState(memberId, last) == 1) {
            return find("cocs", "cocId", last);
        }
        JsonObject membership = first("memberships", m -> num(m, "memberId") == memberId && num(m, "state") == 1);
        return membership == null ? null : find("cocs", "cocId", num(membership, "cocId"));
    }

    private JsonElement lastUsedCoc(int memberId) {
        JsonObject coc = lastUsed(memberId);
        return coc == null ? JsonNull.INSTANCE : cocInfo(memberId, coc);
    }

    private JsonElement checkCoc(int memberId, int cocId) {
        find("cocs", "cocId", cocId);
        if (addState(memberId, cocId) != 1) {
            throw new ApiError(NOT_MEMBER, "您还不是该商会成员");
        }
        find("members", "memberId", memberId).addProperty("lastCocId", cocId);
        return JsonNull.INSTANCE;
    }

    private JsonElement cocPage(Integer memberId, int cocId) {
        JsonObject info = cocInfo(memberId, find("cocs", "cocId", cocId));
        JsonArray members = new JsonArray();
        for (JsonObject membership : all("memberships", m -> num(m, "cocId") == cocId && num(m, "state") == 1)) {
            members.add(cocMember(membership));
        }
        info.add("cocMember", members);
        return info;
    }

    private JsonElement follow(int memberId, int cocId, boolean on) {
        find("cocs", "cocId", cocId);
        JsonArray follows = state.getAsJsonArray("follows");
        JsonObject existing = first("follows", f -> num(f, "memberId") == memberId && num(f, "cocId") == cocId);
        if (on && existing == null) {
            JsonObject f = new JsonObject();
            f.addProperty("memberId", memberId);
            f.addProperty("cocId", cocId);
            follows.add(f);
        } else if (!on && existing != null) {
            follows.remove(existing);
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement applyCoc(int memberId, int cocId) {
        find("cocs", "cocId", cocId);
        int current = addState(memberId, cocId);
        if (current == 1 || current == 2) {
            throw new ApiError(NOT_MEMBER, current == 1 ? "您已是该商会成员" : "您的申请正在审核中");
        }
        state.getAsJsonArray("memberships").remove(first("memberships", m -> num(m, "memberId") == memberId && num(m, "cocId") == cocId));
        JsonObject membership = new JsonObject();
        membership.addProperty("memberId", memberId);
        membership.addProperty("cocId", cocId);
        membership.addProperty("state", 2);
        membership.addProperty("joinTime", System.currentTimeMillis());
        state.getAsJsonArray("memberships").add(membership);
        return JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- contacts

    private List<JsonObject> colleagues(int memberId, int cocId) {
        List<JsonObject> result = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject mine : all("memberships", m -> num(m, "memberId") == memberId && num(m, "state") == 1
                && (cocId == 0 || num(m, "cocId") == cocId))) {
            for (JsonObject other : all("memberships", m -> num(m, "cocId") == num(mine, "cocId") && num(m, "state") == 1
                    && num(m, "memberId") != memberId)) {
                if (!seen.contains(num(other, "memberId"))) {
                    seen.add(num(other, "memberId"));
                    result.add(other);
                }
            }
        }
        return result;
    }

    private JsonObject contact(JsonObject membership) {
        JsonObject member = find("members", "memberId", num(membership, "memberId"));
        JsonObject contact = new JsonObject();
        for (String key : new String[]{"memberId", "memberName", "postName", "companyName", "industryId"}) {
            contact.add(key, member.get(key));
        }
        contact.addProperty("photo", imageUrl(member.get("photo")));
        contact.addProperty("photoDefault", imageUrl(member.get("photo")));
        contact.addProperty("initial", initial(str(member, "memberName")));
        return contact;
    }

    private void checkMember(int memberId, int cocId) {
        if (addState(memberId, cocId) != 1) {
            throw new ApiError(NOT_MEMBER, "您还不是该商会成员");
        }
    }

    private JsonElement contacts(int memberId, int cocId) {
        checkMember(memberId, cocId);
        JsonArray list = new JsonArray();
        int fresh = 0;
        for (JsonObject other : colleagues(memberId, cocId)) {
            list.add(contact(other));
            fresh += isNew(other) ? 1 : 0;
        }
        JsonObject info = new JsonObject();
        info.addProperty("newNum", fresh);
        info.add("list", list);
        return info;
    }

    private boolean isNew(JsonObject membership) {
        return System.currentTimeMillis() - membership.get("joinTime").getAsLong() < 30L * 24 * 3600 * 1000;
    }

    private JsonElement newMembers(int memberId, int cocId) {
        checkMember(memberId, cocId);
        JsonArray list = new JsonArray();
        for (JsonObject other : colleagues(memberId, cocId)) {
            if (isNew(other)) {
                list.add(contact(other));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private JsonElement cocContacts(int memberId, int cocId) {
        if (cocId != 0) {
            checkMember(memberId, cocId);
        }
        JsonArray list = new JsonArray();
        colleagues(memberId, cocId).forEach(other -> list.add(contact(other)));
        return list;
    }

    // ---------------------------------------------------------------- posts

    private JsonObject postItem(JsonObject post) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"trId", "trType", "title", "province", "city", "labelIndustry", "labelCombineList", "infoSource"}) {
            item.add(key, post.get(key));
        }
        if (str(post, "title").isEmpty()) {
            item.addProperty("title", str(post, "content"));
        }
        item.addProperty("type", num(post, "trType"));
        JsonArray imgList = new JsonArray();
        if (post.has("imgIdList")) {
            post.getAsJsonArray("imgIdList").forEach(id -> imgList.add(imageUrl(id)));
        }
        item.add("imgList", imgList);
        item.addProperty("coverImg", imgList.size() > 0 ? imgList.get(0).getAsString() : "");
        item.addProperty("timeAgo", timeAgo(post.get("createTime").getAsLong()));
        JsonObject author = find("members", "memberId", num(post, "memberId"));
        JsonObject user = new JsonObject();
        for (String key : new String[]{"memberId", "memberName", "postName", "positionName", "companyName"}) {
            user.add(key, author.get(key));
        }
        user.addProperty("photo", imageUrl(author.get("photo")));
        if (num(post, "cocId") > 0) {
            JsonObject coc = find("cocs", "cocId", num(post, "cocId"));
            user.addProperty("cocName", str(coc, "cocName"));
            user.addProperty("logoPath", imageUrl(coc.get("logoPath")));
        }
        item.add("user", user);
        return item;
    }

    private JsonElement postDetail(JsonObject post) {
        JsonObject detail = postItem(post);
        detail.addProperty("content", str(post, "content"));
        return detail;
    }

    private JsonObject postPage(Predicate<JsonObject> which, int page, int rows, boolean withTop) {
        List<JsonObject> posts = all("posts", which);
        posts.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonArray list = new JsonArray();
        JsonObject top = null;
        for (JsonObject post : posts) {
            if (withTop && top == null && num(post, "top") == 1) {
                top = post;
            } else {
                list.add(postItem(post));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", page(list, page, rows));
        if (top != null && page <= 1) {
            answer.add("top", postItem(top));
        }
        return answer;
    }

    private JsonElement search(JsonObject q) {
        int trType = num(q, "trType");
        int cocId = num(q, "curCocId");
        int labelPage = num(q, "labelPage");
        int industry = num(q, "labelIndustryId");
        String cityId = str(q, "cityId");
        String keyword = str(q, "keyword");
        JsonObject answer = postPage(p -> num(p, "trType") == trType
                && (cocId <= 0 || num(p, "cocId") == cocId)
                && (labelPage <= 0 || num(p, "labelPageId") == labelPage)
                && (industry <= 0 || num(p, "labelIndustryId") == industry)
                && (cityId.isEmpty() || "-1".equals(cityId) || cityId.equals(str(p, "cityId")))
                && (str(p, "title") + str(p, "content")).contains(keyword), num(q, "page"), num(q, "rows"), trType == 2);
        answer.add("pageLabelList", state.get("labelPages"));
        return answer;
    }

    private JsonElement stickTop(int trType, int cocId) {
        return postPage(p -> num(p, "trType") == trType && num(p, "top") == 1 && (cocId <= 0 || num(p, "cocId") == cocId), 1, 0, false);
    }

    private JsonElement uploadImages(Request r) {
        JsonArray ids = new JsonArray();
        for (byte[] file : r.files.values()) {
            JsonObject image = new JsonObject();
            image.addProperty("imgId", storeImage(file));
            ids.add(image);
        }
        JsonObject answer = new JsonObject();
        answer.add("imagePathList", ids);
        return answer;
    }

    private JsonElement publish(int memberId, JsonObject body) {
        if (body == null || str(body, "content").isEmpty()) {
            throw new ApiError(NOT_FOUND, "请输入商机内容");
        }
        JsonObject post = body.deepCopy();
        post.addProperty("trId", nextId("posts", "trId"));
        post.addProperty("trType", 1);
        post.addProperty("memberId", memberId);
        post.addProperty("createTime", System.currentTimeMillis());
        JsonObject industry = first(state.getAsJsonObject("labels").getAsJsonArray("industry"), l -> num(l, "labelId") == num(body, "labelIndustryId"));
        post.addProperty("labelIndustry", industry == null ? "" : str(industry, "labelName"));
        JsonObject province = first(state.getAsJsonObject("cities").getAsJsonArray("cityList"), c -> num(c, "id") == num(body, "provinceId"));
        post.addProperty("province", province == null ? "" : str(province, "name"));
        JsonObject city = province == null ? null : first(province.getAsJsonArray("children"), c -> num(c, "id") == num(body, "cityId"));
        post.addProperty("city", city == null ? "" : str(city, "name"));
        post.addProperty("cityId", city == null ? "" : str(city, "id"));
        JsonArray combine = new JsonArray();
        if (body.has("labelCombineIdList")) {
            for (JsonElement id : body.getAsJsonArray("labelCombineIdList")) {
                JsonObject label = first(state.getAsJsonObject("labels").getAsJsonArray("cooperation"), l -> num(l, "labelId") == id.getAsInt());
                combine.add(label == null ? "" : str(label, "labelName"));
            }
        }
        post.add("labelCombineList", combine);
        state.getAsJsonArray("posts").add(post);
        return JsonNull.INSTANCE;
    }

    /** Kept with the member who sent it (the token's member), whom tr/mine with chanceType 1 answers. */
    private JsonElement negotiate(int memberId, JsonObject body) {
        JsonObject negotiation = body.deepCopy();
        negotiation.addProperty("memberId", memberId);
        state.getAsJsonArray("negotiations").add(negotiation);
        return JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- home, versions, messages

    private JsonElement homeData(Integer memberId) {
        JsonObject home = new JsonObject();
        home.addProperty("msgCount", memberId == null ? 0 : all("newsLogs", n -> num(n, "memberId") == memberId && num(n, "status") == 0).size());
        JsonArray banners = new JsonArray();
        for (JsonElement banner : state.getAsJsonArray("banners")) {
            JsonObject b = banner.getAsJsonObject().deepCopy();
            b.addProperty("bannerPath", imageUrl(b.get("bannerPath")));
            banners.add(b);
        }
        home.add("listBanner", banners);
        JsonArray titles = new JsonArray();
        for (JsonObject news : all("posts", p -> num(p, "trType") == 2 && num(p, "top") == 1)) {
            JsonObject title = new JsonObject();
            title.addProperty("labelPageId", num(news, "labelPageId"));
            title.addProperty("title", str(news, "title"));
            titles.add(title);
        }
        home.add("listTitle", titles);
        home.add("listBusiness", postPage(p -> num(p, "trType") == 1, 1, 3, false).get("list"));
        home.add("listConsulting", postPage(p -> num(p, "trType") == 2, 1, 3, false).get("list"));
        return home;
    }

    private JsonElement checkVersion(int platform, int terminal, int current) {
        JsonObject newest = null;
        for (JsonObject version : all("versions", v -> num(v, "platform") == platform && num(v, "terminal") == terminal && num(v, "targetVer") > current)) {
            newest = newest == null || num(version, "targetVer") > num(newest, "targetVer") ? version : newest;
        }
        return newest == null ? JsonNull.INSTANCE : newest;
    }

    private JsonElement unreadCounts(int memberId) {
        JsonArray counts = new JsonArray();
        for (int type = 1; type <= 2; type++) {
            final int newsType = type;
            JsonObject count = new JsonObject();
            count.addProperty("newsType", type);
            count.addProperty("newsNumber", all("newsLogs", n -> num(n, "memberId") == memberId && num(n, "newsType") == newsType && num(n, "status") == 0).size());
            counts.add(count);
        }
        return counts;
    }

    private JsonElement newsLogs(int memberId, int newsType, int page, int rows) {
        JsonArray list = new JsonArray();
        all("newsLogs", n -> num(n, "memberId") == memberId && num(n, "newsType") == newsType).forEach(list::add);
        return page(list, page, rows);
    }

    private JsonElement newsLog(int memberId, int newsLogId) {
        JsonObject log = find("newsLogs", "newsLogId", newsLogId);
        if (num(log, "memberId") != memberId) {
            throw new ApiError(NOT_FOUND, "消息不存在");
        }
        return log;
    }

    // ---------------------------------------------------------------- helpers

    private int me(Request r) {
        if (r.member == null) {
            throw new ApiError(NOT_LOGGED_IN, "请先登录");
        }
        return r.member;
    }

    private static String text(Request r, String key) {
        return r.form.getOrDefault(key, "");
    }

    private static int num(Request r, String key) {
        String value = text(r, key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static int num(JsonElement o, String key) {
        JsonElement value = o == null || o.isJsonNull() ? null : o.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsInt();
    }

    private static String str(JsonElement o, String key) {
        JsonElement value = o == null || o.isJsonNull() ? null : o.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private List<JsonObject> all(String table, Predicate<JsonObject> which) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement row : state.getAsJsonArray(table)) {
            if (which.test(row.getAsJsonObject())) {
                result.add(row.getAsJsonObject());
            }
        }
        return result;
    }

    private JsonObject first(String table, Predicate<JsonObject> which) {
        return first(state.getAsJsonArray(table), which);
    }

    private static JsonObject first(JsonArray rows, Predicate<JsonObject> which) {
        for (JsonElement row : rows) {
            if (which.test(row.getAsJsonObject())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject find(String table, String key, int id) {
        JsonObject row = first(table, o -> num(o, key) == id);
        if (row == null) {
            throw new ApiError(NOT_FOUND, "数据不存在: " + key + "=" + id);
        }
        return row;
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JsonElement row : state.getAsJsonArray(table)) {
            max = Math.max(max, num(row, key));
        }
        return max + 1;
    }

    private static JsonArray page(JsonArray list, int page, int rows) {
        if (rows <= 0) {
            return list;
        }
        JsonArray slice = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * rows; i < list.size() && slice.size() < rows; i++) {
            slice.add(list.get(i));
        }
        return slice;
    }

    private int storeImage(byte[] bytes) {
        int id = images.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        images.put(id, bytes);
        return id;
    }

    private String imageUrl(JsonElement imgId) {
        return imgId == null || imgId.isJsonNull() || imgId.getAsString().isEmpty() ? "" : base + "img/" + imgId.getAsString();
    }

    private static String initial(String name) {
        char first = name.isEmpty() ? '#' : name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        char letter = Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : first);
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }

    private static String timeAgo(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        return minutes < 24 * 60 ? minutes / 60 + "小时前" : minutes / (24 * 60) + "天前";
    }
}
