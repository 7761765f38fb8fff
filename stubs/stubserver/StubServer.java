// 代替应用的服务器（其真实地址在此无法访问）：内存数据，启动时取自 stubs/stubserver/data.json，只监听 127.0.0.1。
// POST /MKMJService.asmx/GateWay（表单 service + cipherText），GET /pic/NAME，POST /UploadIcon.aspx?type=&phone=。
// 预置账号（密码都是 123456，以 MD5 存储）：顾客 13800000001（type 1，CU000000000001，有地址和各状态订单），
//   商家 13900000002（type 2，SL000000000015，有消费记录和美宝记录），商家 13900000011（SL000000000001，一条美宝记录）。
// 启动（工作目录为项目根）：java -cp target/classes:fastjson-1.2.83.jar stubserver.StubServer [端口]，
//   端口默认取系统属性 mjmk.port，再默认 18886。
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's requests from an in-memory JSON database that the constructor loads once and
 * fills with seed regions, per-type defaults, order totals and address fields. A request whose
 * path ends in /GateWay is read as form parts, its cipherText part is parsed as JSON, and its
 * service part picks a handler. A Refusal is answered with code "0001" and its message, any other
 * runtime exception with "9999", and a success with "0000". Registrations, orders, balances, stock
 * and uploaded pictures are kept only in this process's maps and lists. GET /pic/NAME looks in the
 * uploads first and then in the pic folder.
 */
public class StubServer {
    private static final String ROOT = "stubs/stubserver/";
    private static final Pattern NAME = Pattern.compile("; name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final JSONObject db;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> regionNames = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    /** 拒绝请求，消息由应用显示 */
    private static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    /** 表单的一项：文本或文件 */
    private static class Part {
        String filename;
        byte[] data;
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("mjmk.port", 18886);
        start(port);
        System.out.println("stub server: http://127.0.0.1:" + port + "/");
    }

    public void stop() {
        server.stop(0);
    }

    private StubServer(int port) throws IOException {
        db = JSON.parseObject(new String(Files.readAllBytes(new File(ROOT + "data.json").toPath()), StandardCharsets.UTF_8));
        File province = new File("src/main/assets/province.json");
        if (province.isFile()) {
            for (Object p : JSON.parseArray(new String(Files.readAllBytes(province.toPath()), StandardCharsets.UTF_8))) {
                collectRegions((JSONObject) p);
            }
        }
        for (JSONObject u : rows("users")) {
            fill(u, db.getJSONObject("seedRegion"));
            fill(u, defaults(u.getString("type")));
        }
        for (JSONObject a : rows("addresses")) {
            fill(a, db.getJSONObject("seedRegion"));
        }
        for (JSONObject o : rows("orders")) {
            price(o);
            o.putAll(addressOut(find("addresses", "ADDRESS_ID", o.getString("addressID"))));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void collectRegions(JSONObject region) {
        regionNames.put(region.getString("code"), region.getString("name"));
        for (String level : new String[]{"city", "area"}) {
            JSONArray children = region.getJSONArray(level);
            if (children != null) {
                for (Object child : children) {
                    collectRegions((JSONObject) child);
                }
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/pic/")) {
                String name = path.substring(5);
                byte[] picture = uploads.get(name);
                File file = new File(ROOT + "pic", name);
                if (picture == null && !name.contains("/") && !name.contains("..") && file.isFile()) {
                    picture = Files.readAllBytes(file.toPath());
                }
                if (picture == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", picture);
                }
                return;
            }
            JSONObject answer;
            try {
                if (path.endsWith("/GateWay")) {
                    answer = gateway(form(ex));
                } else if (path.endsWith("/UploadIcon.aspx")) {
                    answer = upload(ex);
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } catch (Refusal r) {
                answer = answer("0001", r.getMessage(), null);
            } catch (RuntimeException e) {
                answer = answer("9999", "服务器处理出错：" + e, null);
            }
            byte[] json = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json;charset=utf-8", json);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    // ---------------- 请求解析 ----------------

    private static Map<String, Part> form(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Part> form = new HashMap<>();
        if (!type.startsWith("multipart/")) {
            for (Map.Entry<String, String> e : urlencoded(new String(out.toByteArray(), StandardCharsets.ISO_8859_1)).entrySet()) {
                Part p = new Part();
                p.data = e.getValue().getBytes(StandardCharsets.UTF_8);
                form.put(e.getKey(), p);
            }
            return form;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String chunk : new String(out.toByteArray(), StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(split < 0 ? "" : chunk.substring(0, split));
            if (!name.find()) {
                continue;
            }
            Matcher filename = FILENAME.matcher(chunk.substring(0, split));
            Part p = new Part();
            p.filename = filename.find() ? filename.group(1) : null;
            p.data = chunk.substring(split + 4, Math.max(split + 4, chunk.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            form.put(name.group(1), p);
        }
        return form;
    }

    private static Map<String, String> urlencoded(String text) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        for (String pair : String.valueOf(text).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    // ---------------- 数据工具 ----------------

    @SuppressWarnings("unchecked")
    private List<JSONObject> rows(String table) {
        return (List<JSONObject>) (List<?>) db.getJSONArray(table);
    }

    private JSONObject find(String table, String key, String value) {
        for (JSONObject row : rows(table)) {
            if (value != null && value.equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    private JSONObject need(String table, String key, String value, String refusal) {
        JSONObject row = find(table, key, value);
        if (row == null) {
            throw new Refusal(refusal);
        }
        return row;
    }

    private JSONObject defaults(String type) {
        return db.getJSONObject("defaults").getJSONObject("1".equals(type) ? "1" : "2");
    }

    private static void fill(JSONObject to, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            if (!to.containsKey(e.getKey())) {
                to.put(e.getKey(), e.getValue());
            }
        }
    }

    /** cipherText 里的字段，缺失或 "null" 时为空串 */
    private static String s(JSONObject c, String key) {
        String v = c.getString(key);
        return v == null || "null".equals(v) ? "" : v;
    }

    /** 非空的字段写入；新记录里空字段也写入 */
    private static void copy(JSONObject c, JSONObject to, String... keys) {
        for (String k : keys) {
            if (!s(c, k).isEmpty() || !to.containsKey(k)) {
                to.put(k, s(c, k));
            }
        }
    }

    /** 地区代码（province.json）写入代码和名称 */
    private void region(JSONObject c, JSONObject to) {
        for (String k : new String[]{"PROVINCE", "CITY", "DISTRICT"}) {
            String code = s(c, k);
            if (!code.isEmpty() || !to.containsKey(k)) {
                to.put(k + "_CODE", code);
                to.put(k, regionNames.containsKey(code) ? regionNames.get(code) : code);
            }
        }
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONObject answer(String code, String msg, Object data) {
        JSONObject a = obj("code", code, "msg", msg);
        if (data != null) {
            a.put("data", data);
        }
        return a;
    }

    private static JSONObject ok(String msg, Object data) {
        return answer("0000", msg, data);
    }

    private static double num(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.ROOT, "%.2f", d);
    }

    private static double amount(JSONObject c, String key) {
        try {
            double d = Double.parseDouble(s(c, key));
            if (d > 0) {
                return d;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Refusal("请输入正确的金额");
    }

    private static int count(JSONObject item) {
        int n = item.getIntValue("count");
        if (n < 1) {
            throw new Refusal("数量有误");
        }
        return n;
    }

    private static JSONObject page(List<?> list, JSONObject c) {
        int rows = s(c, "pageRows").isEmpty() ? 10 : Integer.parseInt(s(c, "pageRows"));
        int page = s(c, "currentPage").isEmpty() ? 1 : Integer.parseInt(s(c, "currentPage"));
        int from = Math.min(list.size(), Math.max(0, (page - 1) * rows));
        return obj("data", new ArrayList<Object>(list.subList(from, Math.min(list.size(), from + rows))));
    }

    private String next(String prefix) {
        return prefix + String.format("%012d", ++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JSONObject user(String userID) {
        return need("users", "userID", userID, "用户不存在");
    }

    private JSONObject userOfType(String phone, String type) {
        JSONObject u = find("users", "PHONE_NUMBER", phone);
        if (u == null || !type.equals(u.getString("type"))) {
            throw new Refusal("1".equals(type) ? "用户不存在" : "商家不存在");
        }
        return u;
    }

    private JSONObject seller(String sellerID) {
        JSONObject u = find("users", "userID", sellerID);
        if (u == null || !"2".equals(u.getString("type"))) {
            throw new Refusal("商家不存在");
        }
        return u;
    }

    private static JSONObject details(JSONObject u) {
        JSONObject d = new JSONObject(true);
        d.putAll(u);
        d.remove("password");
        return d;
    }

    private JSONObject sellerOut(JSONObject u) {
        return obj("id", u.get("userID"), "name", u.get("USER_NAME"), "icon", u.get("ICON"), "picture", u.get("PICTURE"),
                "city", u.get("CITY"), "district", u.get("DISTRICT"), "address", u.get("ADDRESS"),
                "averageCost", u.get("AVERAGE_COST"), "phone", u.get("PHONE_NUMBER"));
    }

    private static JSONObject addressOut(JSONObject a) {
        return obj("addressID", a.get("ADDRESS_ID"), "consignee", a.get("CONSIGNEE"), "phone", a.get("PHONE_NUMBER"),
                "phoneNumber", a.get("PHONE_NUMBER"), "provinceName", a.get("PROVINCE"), "cityName", a.get("CITY"),
                "districtName", a.get("DISTRICT"), "address", a.get("ADDRESS"));
    }

    private List<JSONObject> addressesOf(String userID) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : rows("addresses")) {
            if (a.getString("USER_ID").equals(userID)) {
                list.add(a);
            }
        }
        return list;
    }

    private void setDefault(JSONObject address, String status) {
        if ("1".equals(status)) {
            for (JSONObject a : addressesOf(address.getString("USER_ID"))) {
                a.put("DEFAULT_STATUS", "0");
            }
        }
        address.put("DEFAULT_STATUS", "1".equals(status) ? "1" : "0");
    }

    private boolean inCategory(JSONObject gift, String categoryID) {
        for (String id = gift.getString("categoryID"); id != null; ) {
            if (id.equals(categoryID)) {
                return true;
            }
            JSONObject cat = find("categories", "id", id);
            id = cat == null ? null : cat.getString("parentID");
        }
        return false;
    }

    private List<JSONObject> gifts(String tag) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : rows("gifts")) {
            if (tag == null || tag.equals(g.getString("tag"))) {
                list.add(g);
            }
        }
        return list;
    }

    /** 订单总计：美宝 × 数量，邮费按礼品累加 */
    private void price(JSONObject order) {
        double meibao = 0, postage = 0;
        for (Object o : order.getJSONArray("items")) {
            JSONObject g = need("gifts", "id", ((JSONObject) o).getString("id"), "礼品不存在");
            meibao += num(g, "meibao") * count((JSONObject) o);
            postage += num(g, "postage");
        }
        order.put("totalMeibao", fmt(meibao));
        order.put("postage", fmt(postage));
        order.put("totalRMB", fmt(postage));
        order.put("totalMeiquan", "0");
    }

    private JSONObject order(JSONObject c) {
        JSONObject o = find("orders", "orderID", s(c, "orderID"));
        if (o == null || !o.getString("userID").equals(s(c, "userID"))) {
            throw new Refusal("订单不存在");
        }
        return o;
    }

    private JSONObject orderOut(JSONObject o) {
        JSONArray gifts = new JSONArray();
        for (Object item : o.getJSONArray("items")) {
            JSONObject g = find("gifts", "id", ((JSONObject) item).getString("id"));
            if (g != null) {
                JSONObject row = details(g);
                row.put("count", ((JSONObject) item).get("count"));
                gifts.add(row);
            }
        }
        JSONObject d = details(o);
        d.put("gift", obj("data", gifts));
        return d;
    }

    /** 用美宝换礼品：查库存和余额，扣美宝，减库存，加销量 */
    private void takeGifts(JSONObject user, JSONArray items, JSONArray allowed) {
        double cost = 0;
        for (Object o : items) {
            JSONObject g = need("gifts", "id", ((JSONObject) o).getString("id"), "礼品不存在");
            if (allowed != null && !allowed.contains(g.getString("id"))) {
                throw new Refusal("该商家没有此礼品");
            }
            if (num(g, "stock") < count((JSONObject) o)) {
                throw new Refusal(g.getString("name") + "库存不足");
            }
            cost += num(g, "meibao") * count((JSONObject) o);
        }
        if (num(user, "MEIBI_COUNTS") < cost) {
            throw new Refusal("美宝余额不足");
        }
        user.put("MEIBI_COUNTS", fmt(num(user, "MEIBI_COUNTS") - cost));
        for (Object o : items) {
            JSONObject g = find("gifts", "id", ((JSONObject) o).getString("id"));
            g.put("stock", fmt(num(g, "stock") - count((JSONObject) o)));
            g.put("sales", fmt(num(g, "sales") + count((JSONObject) o)));
        }
    }

    /**
     * This order string has no sign or sign_type, and it sends out_trade_no, total_amount and
     * subject as top-level parameters without URL-encoding the subject. A real
     * alipay.trade.app.pay order string is signed and carries those values inside biz_content. The
     * Alipay SDK therefore cannot complete a payment with what this stub returns.
     */
    private static String aliPay(String tradeNo, double amount, String subject) {
        return "app_id=2016000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + tradeNo
                + "&total_amount=" + String.format(Locale.ROOT, "%.2f", amount) + "&subject=" + subject;
    }

    /**
     * WeChat Pay's app SDK needs a sign computed over the other fields and a package field. Here
     * sign and noncestr are random hex and package is absent, so these values cannot start a real
     * WeChat payment.
     */
    private JSONObject wxPay(String tradeNo) {
        return obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + tradeNo,
                "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", Long.toHexString(random.nextLong()).toUpperCase());
    }

    private List<JSONObject> spendingsOf(String sellerID, String status) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject sp : rows("spendings")) {
            if (sp.getString("sellerID").equals(sellerID) && (status.isEmpty() || status.equals(sp.getString("status")))) {
                list.add(sp);
            }
        }
        return list;
    }

    private String income(String sellerID, String status) {
        double sum = 0;
        for (JSONObject sp : spendingsOf(sellerID, status)) {
            sum += num(sp, "spendingAmount") - num(sp, "commision");
        }
        return fmt(sum);
    }

    // ---------------- 接口 ----------------

    private JSONObject upload(HttpExchange ex) throws IOException {
        Map<String, Part> form = form(ex);
        Map<String, String> query = urlencoded(ex.getRequestURI().getRawQuery());
        JSONObject u = userOfType(query.get("phone"), "1".equals(query.get("type")) ? "1" : "2");
        for (Part p : form.values()) {
            if (p.filename != null) {
                String name = "up" + (++seq) + (p.filename.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
                uploads.put(name, p.data);
                u.put("ICON", "pic/" + name);
                return ok("上传成功", null);
            }
        }
        throw new Refusal("没有收到图片");
    }

    private JSONObject gateway(Map<String, Part> form) {
        Part service = form.get("service");
        Part cipher = form.get("cipherText");
        String text = cipher == null ? "" : new String(cipher.data, StandardCharsets.UTF_8).trim();
        JSONObject c = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
        String name = service == null ? "" : new String(service.data, StandardCharsets.UTF_8);
        switch (name) {
            case "user_checkSMS": {
                if (!s(c, "phone").matches("1\\d{10}")) {
                    throw new Refusal("请输入11位有效手机号码！");
                }
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(s(c, "phone"), code);
                return ok("验证码已发送", obj("securityCode", code));
            }
            case "user_register": {
                String phone = s(c, "phone");
                if (!s(c, "securityCode").equals(smsCodes.get(phone))) {
                    throw new Refusal("验证码错误");
                }
                if (find("users", "PHONE_NUMBER", phone) != null) {
                    throw new Refusal("该手机号已注册");
                }
                String type = "1".equals(s(c, "type")) ? "1" : "2";
                JSONObject u = obj("userID", next("1".equals(type) ? "CU" : "SL"), "type", type,
                        "PHONE_NUMBER", phone, "password", s(c, "password"));
                fill(u, defaults(type));
                rows("users").add(u);
                smsCodes.remove(phone);
                return ok("注册成功", null);
            }
            case "user_login": {
                JSONObject u = find("users", "PHONE_NUMBER", s(c, "phone"));
                if (u == null) {
                    throw new Refusal("该手机号未注册");
                }
                if (u.getString("password").isEmpty() || !u.getString("password").equals(s(c, "password"))) {
                    throw new Refusal("密码错误");
                }
                return ok("登录成功", obj("type", u.get("type"), "userID", u.get("userID")));
            }
            case "user_getBackPassword": {
                JSONObject u = find("users", "PHONE_NUMBER", s(c, "phone"));
                if (u == null) {
                    throw new Refusal("该手机号未注册");
                }
                if (!s(c, "smscode").equals(smsCodes.get(s(c, "phone")))) {
                    throw new Refusal("验证码错误");
                }
                if (!s(c, "type").isEmpty() && !s(c, "type").equals(u.getString("type"))) {
                    throw new Refusal("该手机号不是所选类型的用户");
                }
                u.put("password", s(c, "newpassword"));
                smsCodes.remove(s(c, "phone"));
                return ok("密码已重置", null);
            }
            case "user_updatePassword": {
                JSONObject u = find("users", "PHONE_NUMBER", s(c, "phone"));
                if (u == null || !u.getString("password").equals(s(c, "oldpassword"))) {
                    throw new Refusal("手机号或旧密码错误");
                }
                u.put("password", s(c, "newpassword"));
                return ok("密码修改成功", null);
            }
            case "customer_getDetails":
                return ok("获取成功", details(userOfType(s(c, "phone"), "1")));
            case "customer_updateCustomer": {
                JSONObject u = userOfType(s(c, "PHONE_NUMBER"), "1");
                c.put("CUSTOMER_NAME", c.get("USER_NAME"));
                copy(c, u, "CUSTOMER_NAME", "DETAIL_ADDRESS", "POSTCODE", "SEX");
                region(c, u);
                return ok("保存成功", null);
            }
            case "seller_getDetails": {
                JSONObject d = details(userOfType(s(c, "phone"), "2"));
                JSONObject cat = find("sellerCategories", "id", d.getString("CATEGORY_ID"));
                d.put("CATEGORY_NAME", cat == null ? "" : cat.get("name"));
                return ok("获取成功", d);
            }
            case "seller_updateSeller": {
                JSONObject u = userOfType(s(c, "PHONE_NUMBER"), "2");
                copy(c, u, "USER_NAME", "ADDRESS", "DETAILS", "AVERAGE_COST", "AGENT_ID", "SEX", "ACCOUNT_NUMBER");
                if (find("sellerCategories", "id", s(c, "CATEGORY_ID")) != null) {
                    u.put("CATEGORY_ID", s(c, "CATEGORY_ID"));
                }
                region(c, u);
                return ok("保存成功", null);
            }
            case "seller_getCategory":
                return ok("获取成功", obj("data", rows("sellerCategories")));
            case "user_getAddressList":
                return ok("获取成功", obj("data", addressesOf(s(c, "USER_ID"))));
            case "user_addAddress":
            case "user_updateAddress": {
                JSONObject a;
                if (name.equals("user_addAddress")) {
                    a = obj("ADDRESS_ID", next("AD"), "USER_ID", user(s(c, "USER_ID")).get("userID"));
                    rows("addresses").add(a);
                } else {
                    a = need("addresses", "ADDRESS_ID", s(c, "ADDRESS_ID"), "地址不存在");
                    if (!a.getString("USER_ID").equals(s(c, "USER_ID"))) {
                        throw new Refusal("地址不存在");
                    }
                }
                copy(c, a, "CONSIGNEE", "PHONE_NUMBER", "ADDRESS", "POSTCODE");
                region(c, a);
                setDefault(a, s(c, "DEFAULT_STATUS"));
                return ok("保存成功", obj("data", addressesOf(a.getString("USER_ID"))));
            }
            case "user_updateDefaultAddress": {
                JSONObject a = need("addresses", "ADDRESS_ID", s(c, "ADDRESS_ID"), "地址不存在");
                setDefault(a, s(c, "DEFAULT_STATUS"));
                return ok("设置成功", null);
            }
            case "user_deleteAddress":
                rows("addresses").remove(need("addresses", "ADDRESS_ID", s(c, "ADDRESS_ID"), "地址不存在"));
                return ok("删除成功", null);
            case "user_getDefaultAddress":
                for (JSONObject a : addressesOf(s(c, "userID"))) {
                    if ("1".equals(a.getString("DEFAULT_STATUS"))) {
                        return ok("获取成功", addressOut(a));
                    }
                }
                throw new Refusal("请先设置默认收货地址");
            case "shop_meibaoHomePage": {
                List<JSONObject> hot = gifts(null);
                hot.sort(Comparator.comparingDouble((JSONObject g) -> num(g, "sales")).reversed());
                List<JSONObject> top = new ArrayList<>();
                for (JSONObject cat : rows("categories")) {
                    if ("001".equals(cat.getString("parentID"))) {
                        top.add(cat);
                    }
                }
                return ok("获取成功", obj("advertising", first(rows("banners"), c, "advertNumber"),
                        "category", first(top, c, "categoryNumber"), "daily", first(gifts("daily"), c, "dailyNumber"),
                        "hotsale", first(hot, c, "hotsaleNumber"), "preference", first(gifts("preference"), c, "preferenceNumber")));
            }
            case "nearby_getHomePage": {
                List<JSONObject> preferred = new ArrayList<>();
                for (JSONObject u : rows("users")) {
                    if ("1".equals(u.getString("preference"))) {
                        preferred.add(sellerOut(u));
                    }
                }
                return ok("获取成功", obj("advertising", first(rows("banners"), c, "advertNumber"),
                        "category", first(rows("sellerCategories"), c, "categoryNumber"),
                        "preference", first(preferred, c, "preferenceNumber")));
            }
            case "gift_getCategoryList": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject cat : rows("categories")) {
                    if (cat.getString("parentID").equals(s(c, "parentID"))) {
                        list.add(cat);
                    }
                }
                return ok("获取成功", obj("data", list));
            }
            case "gift_getGiftList": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject g : rows("gifts")) {
                    if ((s(c, "parentID").isEmpty() || inCategory(g, s(c, "parentID")))
                            && (s(c, "categoryID").isEmpty() || inCategory(g, s(c, "categoryID")))
                            && g.getString("name").contains(s(c, "giftname"))) {
                        list.add(g);
                    }
                }
                final String sort = s(c, "sort");
                if (sort.equals("meibao") || sort.equals("sales")) {
                    Comparator<JSONObject> by = Comparator.comparingDouble(g -> num(g, sort));
                    list.sort("asc".equals(s(c, "order")) ? by : by.reversed());
                }
                return ok("获取成功", page(list, c));
            }
            case "gift_getDetails": {
                JSONObject d = details(need("gifts", "id", s(c, "giftid"), "礼品不存在"));
                d.put("pictures", obj("data", d.get("pictures")));
                d.put("servicePhone", db.get("servicePhone"));
                return ok("获取成功", d);
            }
            case "comment_getGiftComments": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject cm : rows("comments")) {
                    if (cm.getString("GIFT_ID").equals(s(c, "GIFT_ID"))) {
                        list.add(cm);
                    }
                }
                return ok("获取成功", obj("number", String.valueOf(list.size()), "data", list));
            }
            case "comment_addGiftComments": {
                JSONObject u = user(s(c, "USER_ID"));
                need("gifts", "id", s(c, "GIFT_ID"), "礼品不存在");
                if (s(c, "COMMENT_CONTENT").trim().isEmpty()) {
                    throw new Refusal("请输入评价内容");
                }
                String who = u.getString("1".equals(u.getString("type")) ? "CUSTOMER_NAME" : "USER_NAME");
                rows("comments").add(0, obj("GIFT_ID", s(c, "GIFT_ID"), "icon", u.get("ICON"),
                        "user_name", who.isEmpty() ? u.get("PHONE_NUMBER") : who, "creattime", now(),
                        "comment_content", s(c, "COMMENT_CONTENT"), "COMMENT_LAVER", s(c, "COMMENT_LAVER")));
                return ok("评价成功", null);
            }
            case "user_generateOrder": {
                JSONObject u = user(s(c, "userID"));
                JSONObject a = find("addresses", "ADDRESS_ID", s(c, "addressID"));
                if (a == null || !a.getString("USER_ID").equals(u.getString("userID"))) {
                    throw new Refusal("请选择收货地址！");
                }
                JSONArray items = c.getJSONArray("gift");
                if (items == null || items.isEmpty()) {
                    throw new Refusal("请选择礼品");
                }
                JSONObject o = obj("orderID", next("DD"), "userID", u.get("userID"), "addressID", a.get("ADDRESS_ID"),
                        "status", "1", "createTime", now(), "items", items);
                price(o);
                o.putAll(addressOut(a));
                rows("orders").add(0, o);
                return ok("订单已生成", obj("orderID", o.get("orderID"), "totalMeibao", o.get("totalMeibao"), "totalPostage", o.get("postage")));
            }
            case "user_getOrderList": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject o : rows("orders")) {
                    if (o.getString("userID").equals(s(c, "userID"))
                            && (s(c, "orderStatus").isEmpty() || s(c, "orderStatus").equals(o.getString("status")))) {
                        list.add(orderOut(o));
                    }
                }
                return ok("获取成功", page(list, c));
            }
            case "user_getOrderDetail":
                return ok("获取成功", orderOut(order(c)));
            case "user_updateOrderStatus": {
                JSONObject o = order(c);
                String to = s(c, "status"), now = o.getString("status");
                if (to.equals("a")) {
                    if (!now.equals("0") && !now.equals("6")) {
                        throw new Refusal("只能删除已取消或已完成的订单");
                    }
                    rows("orders").remove(o);
                    return ok("删除成功", null);
                }
                String from = to.equals("0") ? "1" : to.equals("4") ? "3" : to.equals("6") ? "4" : null;
                if (!now.equals(from)) {
                    throw new Refusal("订单当前状态不能进行此操作");
                }
                o.put("status", to);
                return ok(to.equals("0") ? "订单已取消" : to.equals("4") ? "已确认收货" : "订单已完成", null);
            }
            case "user_generatePayInfo": {
                JSONObject o = order(c);
                JSONObject u = user(s(c, "userID"));
                if (!"1".equals(o.getString("status"))) {
                    throw new Refusal("订单不是待付款状态");
                }
                if (num(u, "MEIBI_COUNTS") < num(o, "totalMeibao")) {
                    throw new Refusal("美宝余额不足");
                }
                if (!s(c, "addressID").isEmpty()) { // 支付前另选的收货地址
                    JSONObject a = find("addresses", "ADDRESS_ID", s(c, "addressID"));
                    if (a == null || !a.getString("USER_ID").equals(u.getString("userID"))) {
                        throw new Refusal("请选择收货地址！");
                    }
                    o.put("addressID", a.get("ADDRESS_ID"));
                    o.putAll(addressOut(a));
                }
                double postage = num(o, "postage");
                if (postage == 0) {
                    takeGifts(u, o.getJSONArray("items"), null);
                    o.put("status", "2");
                    return ok("支付成功", obj("totalPostage", "0", "payData", ""));
                }
                Object payData = "2".equals(s(c, "payway")) ? wxPay(o.getString("orderID")) : aliPay(o.getString("orderID"), postage, "订单邮费");
                return ok("请支付邮费", obj("totalPostage", fmt(postage), "payData", payData));
            }
            case "user_getWxUrlInfo":
                amount(c, "AMOUNT");
                return ok("获取成功", obj("payData", wxPay(next("WX"))));
            case "seller_getSellerList": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject u : rows("users")) {
                    if ("2".equals(u.getString("type")) && u.getString("USER_NAME").contains(s(c, "sellername"))
                            && (s(c, "categoryID").isEmpty() || s(c, "categoryID").equals(u.getString("CATEGORY_ID")))) {
                        list.add(sellerOut(u));
                    }
                }
                return ok("获取成功", page(list, c));
            }
            case "seller_getHomeDetails": {
                JSONObject u = seller(s(c, "sellerID"));
                JSONArray gifts = new JSONArray();
                for (Object id : u.getJSONArray("gifts")) {
                    gifts.add(find("gifts", "id", (String) id));
                }
                JSONObject d = sellerOut(u);
                d.putAll(obj("commentCounts", u.get("COMMENT_COUNTS"), "qrpath", u.get("QRCODE_PATH"),
                        "pictures", obj("data", u.get("pictures")), "gifts", obj("data", gifts)));
                return ok("获取成功", d);
            }
            case "seller_customerGetGift": {
                JSONObject u = user(s(c, "customerID"));
                if (!"1".equals(u.getString("type"))) {
                    throw new Refusal("只有消费者才能领取礼品");
                }
                takeGifts(u, c.getJSONArray("gift"), seller(s(c, "sellerID")).getJSONArray("gifts"));
                return ok("领取成功", null);
            }
            case "seller_customerConsume": {
                JSONObject se = seller(s(c, "sellerID"));
                JSONObject u = user(s(c, "customerID"));
                double amount = amount(c, "amount");
                String id = next("XF");
                rows("spendings").add(0, obj("orderID", id, "sellerID", se.get("userID"), "status", "1",
                        "customerAccount", u.get("PHONE_NUMBER"), "spendingTime", now(), "spendingAmount", fmt(amount),
                        "commision", fmt(Math.round(amount * 10) / 100.0), "meibaoGive", fmt(Math.floor(amount)), "meiquanGive", "0"));
                return ok("请完成支付", obj("payData", aliPay(id, amount, se.getString("USER_NAME"))));
            }
            case "seller_getIncomeSituation": {
                String id = seller(s(c, "sellerID")).getString("userID");
                return ok("获取成功", obj("income", income(id, ""), "canDrawcash", income(id, "2"),
                        "willConfirm", income(id, "1"), "inDrawcash", income(id, "3")));
            }
            case "seller_getSpendingList":
                return ok("获取成功", page(spendingsOf(s(c, "sellerID"), s(c, "status")), c));
            case "seller_confirmSpending":
            case "seller_withdrawSpending": {
                boolean confirm = name.equals("seller_confirmSpending");
                List<JSONObject> list = spendingsOf(s(c, "sellerID"), confirm ? "1" : "2");
                if (!s(c, "orderID").isEmpty()) {
                    list.removeIf(sp -> !sp.getString("orderID").equals(s(c, "orderID")));
                }
                if (list.isEmpty()) {
                    throw new Refusal(confirm ? "没有待确认的消费" : "暂无可提现的金额");
                }
                for (JSONObject sp : list) {
                    sp.put("status", confirm ? "2" : "3");
                }
                return ok(confirm ? "已确认" : "提现申请已提交", null);
            }
            case "seller_exchangeMeibao": {
                seller(s(c, "sellerID"));
                return ok("请完成支付", obj("payData", aliPay(next("MB"), amount(c, "amount"), "兑换美宝")));
            }
            case "seller_getMeibaoRecord": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject r : rows("meibaoRecords")) {
                    if (r.getString("sellerID").equals(s(c, "sellerID"))) {
                        list.add(r);
                    }
                }
                return ok("获取成功", page(list, c));
            }
            case "common_getNotification":
                return ok("获取成功", page(rows("notifications"), c).get("data"));
            default:
                throw new Refusal("未知的服务：" + name);
        }
    }

    private static JSONObject first(List<JSONObject> list, JSONObject c, String numberKey) {
        int n = s(c, numberKey).isEmpty() ? list.size() : Integer.parseInt(s(c, numberKey));
        return obj("data", new ArrayList<Object>(list.subList(0, Math.min(n, list.size()))));
    }
}
