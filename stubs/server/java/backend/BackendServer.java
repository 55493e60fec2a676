// Stand-in for the app's backend, which cannot be had here: a small working server on the JDK's
// HttpServer (loopback only) that answers the app's requests from in-memory state seeded by
// backend/data.json. The payment, account, SMS and e-signature gateways are plain stand-ins inside it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {

    private static final Set<String> NEED_LOGIN = new HashSet<>(Arrays.asList(
            "/invesImmed", "/claimsSuccessClaim", "/appeqreg", "/sendsmscode", "/riskrating"));
    private static final int[] BANNER_COLORS = {0x3A7BD5, 0xE8833A, 0x4CAF50};

    static class User {
        String uid, name, password, mobile, token, thparty, accountid, ratingState;
        long balance;
        JSONObject card;
        final List<JSONObject> funds = new ArrayList<>();
    }

    /** A direct project or a transfer: its data entry, buyer count, interest dates and buy records. */
    static class Item {
        String id, stime, etime;
        JSONObject d;
        int buyers;
        final JSONArray records = new JSONArray();
    }

    static class Project extends Item {
        long money, available;
    }

    static class Claim extends Item {
        long each;
        int remaining;
    }

    static class Invest {
        String id, uid, title, rates, period, time;
        long money, baodi;
        Project project;
    }

    private final String base;
    private final JSONObject data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Project> projects = new LinkedHashMap<>();
    private final Map<String, Claim> claims = new LinkedHashMap<>();
    private final List<Invest> invests = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private String versionno;

    private BackendServer(int port) throws Exception {
        data = new JSONObject(new String(read(BackendServer.class.getResourceAsStream("/backend/data.json")),
                StandardCharsets.UTF_8));
        versionno = data.getJSONObject("version").getString("versionno");
        JSONArray a = data.getJSONArray("products");
        for (int i = 0; i < a.length(); i++) {
            Project p = item(new Project(), a.getJSONObject(i));
            p.money = cents(p.d.getString("money"));
            p.available = cents(p.d.getString("available"));
            p.buyers = p.d.getInt("investor");
            projects.put(p.id, p);
        }
        a = data.getJSONArray("claims");
        for (int i = 0; i < a.length(); i++) {
            Claim c = item(new Claim(), a.getJSONObject(i));
            c.each = cents(c.d.getString("eachprice"));
            c.remaining = c.d.getInt("remaining");
            c.buyers = c.d.getInt("touzr");
            claims.put(c.id, c);
        }
        a = data.getJSONArray("users");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            User u = newUser(o.getString("userName"), o.getString("password"), o.getString("mobile"));
            u.thparty = o.getString("thparty");
            u.accountid = o.getString("accountid");
            u.ratingState = o.getString("ratingState");
            u.balance = cents(o.getString("balance"));
            u.card = o.optJSONObject("card");
            fund(u, u.balance, 0, "充值");
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh state on 127.0.0.1:port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public static void main(String[] args) {
        start(18765);
        System.out.println("backend stand-in listening on http://127.0.0.1:18765");
    }

    /** The code the SMS stand-in last sent to this mobile (null once used for a card binding). */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized double balanceOf(String userName) {
        return users.get(userName).balance / 100.0;
    }

    public synchronized double availableOf(String projectId) {
        return projects.get(projectId).available / 100.0;
    }

    public synchronized void setVersion(String versionno) {
        this.versionno = versionno;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] body;
        try {
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            q.putAll(form(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)));
            Object r;
            synchronized (this) {
                r = route(path, q);
            }
            if (r == null) {
                status = 404;
                body = reply("404", "no such page").toString().getBytes(StandardCharsets.UTF_8);
            } else if (r instanceof JSONObject) {
                body = r.toString().getBytes(StandardCharsets.UTF_8);
            } else if (r instanceof String) {
                type = "text/html;charset=UTF-8";
                body = ((String) r).getBytes(StandardCharsets.UTF_8);
            } else {
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".pdf") ? "application/pdf"
                        : "application/vnd.android.package-archive";
                body = (byte[]) r;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Object route(String path, Map<String, String> q) throws Exception {
        User u = tokens.get(q.get("token"));
        if (u == null && (path.endsWith("Ucenter") || NEED_LOGIN.contains(path))) {
            return reply("-1", "请先登录");
        }
        switch (path) {
            case "/":
                return home();
            case "/getBannerConfig":
                return banners();
            case "/getAndroidVersionConfig":
                return version();
            case "/registerRegister":
                return register(q);
            case "/applogin":
                return login(q.get("nickname"), q.get("password"));
            case "/zhitoulistInvest":
                return ok().put("ztlist", page(productList(), q));
            case "/listClaim":
                return ok().put("claimlist", page(claimList(), q));
            case "/investSconInvest":
                return project(q.get("id"));
            case "/claimsClaim":
                return claim(q.get("id"));
            case "/fundsUcenter":
                List<JSONObject> funds = new ArrayList<>(u.funds);
                Collections.reverse(funds);
                return ok().put("fundlist", page(funds, q));
            case "/invlistUcenter":
                return ok().put("invlist", page(investList(u), q));
            case "/hfyeUcenter":
                return u.thparty.isEmpty() ? noAccount()
                        : ok().put("data", new JSONObject().put("ky", commas(u.balance)).toString());
            case "/appuserUcenter":
                return userCenter(u);
            case "/thpartybindUcenter":
                return openAccount(u);
            case "/netsaveUcenter":
                return recharge(u, cents(q.get("netSaveMoney")), q.get("bankId"));
            case "/invesImmed":
                return invest(u, projects.get(q.get("id")), cents(q.get("amount")));
            case "/claimsSuccessClaim":
                return buyClaim(u, claims.get(q.get("id")), q.get("buyCount"));
            case "/LoanconUcenter":
                for (Invest i : invests) {
                    if (i.id.equals(q.get("id")) && i.uid.equals(u.uid)) {
                        return ok().put("inves", investJson(i));
                    }
                }
                return reply("0001", "投资记录不存在");
            case "/eqbInfoUcenter":
                return ok().put("userName", u.card == null ? "" : u.card.optString("usrname"))
                        .put("userId", u.card == null ? "" : u.card.optString("idno"));
            case "/appeqreg":
                return eSign(u, q.get("psn.name"), q.get("psn.idNo"));
            case "/getChinapnrDistrictUcenter":
                JSONArray all = data.getJSONArray("districts"), dis = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).getString("parentId").equals(q.get("parentId"))) {
                        dis.put(all.getJSONObject(i));
                    }
                }
                return ok().put("dislist", dis);
            case "/ChinaBindUcenter":
                return ok().put("banklist", data.getJSONArray("banks")).put("bank", u.card);
            case "/sendsmscode":
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(q.get("mobile"), code);
                System.out.println("[backend stand-in SMS] " + q.get("mobile") + ": " + code);
                return reply("000", "短信验证码已发送");
            case "/bindcardUcenter":
                return bindCard(u, q);
            case "/riskrating":
                u.ratingState = "1";
                return html("风险测评", "<p>1.您的投资经验：一年以上</p><p>2.可承受的亏损：本金的10%以内</p>"
                        + "<p>测评结果：稳健型。测评已完成，重新登录后生效。</p>");
        }
        if (path.startsWith("/page/")) {
            return infoPage(path.substring(6), q);
        }
        if (path.startsWith("/confirm/")) {
            return confirmPage(path.substring(9), q);
        }
        if (path.matches("/img/banner[1-9]\\.png")) {
            return png(BANNER_COLORS[(path.charAt(11) - '1') % BANNER_COLORS.length]);
        }
        if (path.matches("/files/project\\d+\\.pdf")) {
            return pdf("Project " + path.replaceAll("\\D", "") + " attachment");
        }
        return path.equals("/files/hfjf.apk") ? apk() : null;
    }

    // ---- users ----

    private User newUser(String name, String password, String mobile) {
        User u = new User();
        u.uid = String.valueOf(users.size() + 1);
        u.name = name;
        u.password = password;
        u.mobile = mobile;
        u.thparty = "";
        u.accountid = "";
        u.ratingState = "0";
        users.put(name, u);
        return u;
    }

    private JSONObject register(Map<String, String> q) throws JSONException {
        String name = q.get("userName"), mobile = q.get("userMobile");
        if (blank(name) || blank(q.get("password")) || blank(mobile)) {
            return reply("0001", "注册信息不完整");
        }
        if (users.containsKey(name)) {
            return reply("0001", "用户名已存在");
        }
        for (User o : users.values()) {
            if (o.mobile.equals(mobile)) {
                return reply("0001", "该手机号已注册");
            }
        }
        return userinfo(newUser(name, q.get("password"), mobile));
    }

    private JSONObject login(String nickname, String password) throws JSONException {
        User u = users.get(nickname);
        for (User o : users.values()) {
            if (u == null && o.mobile.equals(nickname)) {
                u = o;
            }
        }
        if (u == null) {
            return reply("0001", "用户名不存在");
        }
        return u.password.equals(password) ? userinfo(u) : reply("0001", "密码错误");
    }

    /** Logs the user in with a new token (the old one stops working) and returns userinfo. */
    private JSONObject userinfo(User u) throws JSONException {
        tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return ok().put("userinfo", new JSONObject().put("token", u.token).put("uid", u.uid)
                .put("uphone", u.mobile).put("loginname", u.name).put("thparty", u.thparty)
                .put("ratingState", u.ratingState).put("accountid", u.accountid));
    }

    private JSONObject userCenter(User u) throws JSONException {
        long received = 0, dslixi = 0;
        for (Invest i : invests) {
            if (i.uid.equals(u.uid)) {
                received += i.money;
                dslixi += i.baodi;
            }
        }
        return ok().put("userinfo", new JSONObject().put("loginname", u.name).put("iearned", "0.00")
                .put("dslixi", fmt(dslixi)).put("received", fmt(received)).put("afrozen", "0.00"))
                .put("lilv", data.getDouble("lilv")).put("rule", data.getString("rule"));
    }

    private JSONObject openAccount(User u) throws JSONException {
        if (!u.thparty.isEmpty()) {
            return reply("0001", "您已开通第三方账户");
        }
        u.thparty = String.format("HF%06d", Integer.parseInt(u.uid));
        return ok().put("action", base + "/confirm/open").put("data", "usrCustId=" + u.thparty);
    }

    private JSONObject eSign(User u, String name, String idNo) throws JSONException {
        if (blank(name) || blank(idNo)) {
            return ok().put("errCode", "1001").put("msg", "姓名和身份证号不能为空，请先绑定银行卡");
        }
        if (u.accountid.isEmpty()) {
            u.accountid = "EQ" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
        }
        return ok().put("errCode", "0").put("msg", "认证成功").put("accountid", u.accountid);
    }

    private JSONObject bindCard(User u, Map<String, String> q) throws Exception {
        String code = smsCodes.get(q.get("usrMp"));
        if (code == null || !code.equals(q.get("smsCode"))) {
            return reply("0001", "短信验证码错误");
        }
        smsCodes.remove(q.get("usrMp"));
        u.card = new JSONObject().put("id", u.uid).put("uid", u.uid).put("usrname", q.get("name"))
                .put("idno", q.get("idNo")).put("idtype", q.get("idType")).put("cardid", q.get("cardId"))
                .put("bankid", q.get("bankId")).put("provid", q.get("provId")).put("areaid", q.get("areaId"))
                .put("usrmp", q.get("usrMp"));
        return ok().put("action", base + "/confirm/bind")
                .put("data", "cardId=" + URLEncoder.encode(q.get("cardId"), "UTF-8"));
    }

    // ---- money ----

    private JSONObject recharge(User u, long amount, String bankId) throws JSONException {
        if (u.thparty.isEmpty()) {
            return noAccount();
        }
        if (amount <= 0) {
            return reply("0001", "充值金额必须大于0");
        }
        u.balance += amount;
        fund(u, amount, 0, "充值");
        return ok().put("data", html("充值成功", (blank(bankId) ? "" : "<p>充值银行：" + bankId + "</p>") + "<p>充值金额：" + fmt(amount) + "元</p><p>可用余额："
                + commas(u.balance) + "元</p>"));
    }

    private JSONObject invest(User u, Project p, long amount) throws JSONException {
        if (u.thparty.isEmpty()) {
            return noAccount();
        }
        if (p == null) {
            return reply("0001", "项目不存在");
        }
        if (p.available <= 0) {
            return reply("0001", "该项目已满标，不能投资");
        }
        if (amount <= 0) {
            return reply("0001", "投资金额必须大于0");
        }
        if (amount > p.available) {
            return reply("0001", "投资金额超过可投金额" + fmt(p.available) + "元");
        }
        long least = cents(p.d.getString("servicefee"));
        if (amount < least && amount < p.available) {
            return reply("0001", "投资金额不能低于起投金额" + fmt(least) + "元");
        }
        if (amount > u.balance) {
            return reply("0001", "账户余额不足");
        }
        int months = p.d.getInt("months");
        u.balance -= amount;
        p.available -= amount;
        if (p.available == 0) {
            Calendar c = Calendar.getInstance();
            p.stime = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            c.add(Calendar.MONTH, months);
            p.etime = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        }
        bought(u, p, amount, p.d.getString("rates"), months + "个月", interest(amount, p.d.getString("rates"), months, 12));
        return ok().put("data", html("投资成功", "<p>项目：" + p.d.getString("title") + "</p><p>投资金额："
                + fmt(amount) + "元</p><p>可用余额：" + commas(u.balance) + "元</p>"));
    }

    private JSONObject buyClaim(User u, Claim c, String buyCount) throws JSONException {
        int n;
        try {
            n = Integer.parseInt(buyCount.trim());
        } catch (RuntimeException e) {
            n = 0;
        }
        if (u.thparty.isEmpty()) {
            return noAccount();
        }
        if (c == null) {
            return reply("0001", "债权不存在");
        }
        if (!open(c)) {
            return reply("0001", "该债权已转让完毕");
        }
        if (n <= 0) {
            return reply("0001", "购买份数必须大于0");
        }
        if (n > c.remaining) {
            return reply("0001", "购买份数超过剩余份数" + c.remaining + "份");
        }
        long cost = n * c.each;
        if (cost > u.balance) {
            return reply("0001", "账户余额不足");
        }
        int days = c.d.getInt("remainingtime");
        u.balance -= cost;
        c.remaining -= n;
        bought(u, c, cost, c.d.getString("rates"), days + "天", interest(cost, c.d.getString("rates"), days, 365));
        return ok().put("url", base + "/confirm/claim")
                .put("data", "id=" + c.id + "&buyCount=" + n + "&amount=" + fmt(cost));
    }

    /** Books a purchase: buyer counted, buy record, the user's investment and the outflow. */
    private void bought(User u, Item item, long money, String rates, String period, long baodi) throws JSONException {
        item.buyers++;
        item.records.put(new JSONObject().put("name", u.name.charAt(0) + "***").put("imoney", fmt(money))
                .put("investtime", String.valueOf(System.currentTimeMillis())));
        Invest i = new Invest();
        i.id = String.valueOf(invests.size() + 1);
        i.uid = u.uid;
        i.title = item.d.getString("title");
        i.money = money;
        i.rates = rates;
        i.period = period;
        i.baodi = baodi;
        i.time = now();
        i.project = item instanceof Project ? (Project) item : null;
        invests.add(i);
        fund(u, 0, money, i.project != null ? "投资" : "购买债权");
    }

    private void fund(User u, long in, long out, String type) throws JSONException {
        u.funds.add(new JSONObject().put("time", now()).put("inmoney", in == 0 ? "0" : fmt(in))
                .put("outmoney", out == 0 ? "0" : fmt(out)).put("type", type));
    }

    // ---- lists and details ----

    private JSONObject home() throws JSONException {
        List<JSONObject> all = productList();
        return ok().put("list", new JSONArray(all.subList(0, Math.min(4, all.size()))))
                .put("listzc", new JSONArray().put(pro(projects.get("0"))));
    }

    private List<JSONObject> productList() throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (Project p : projects.values()) {
            if (!p.id.equals("0")) {
                l.add(pro(p));
            }
        }
        return l;
    }

    private List<JSONObject> claimList() throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (Claim c : claims.values()) {
            l.add(claimJson(c));
        }
        return l;
    }

    private List<JSONObject> investList(User u) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (Invest i : invests) {
            if (i.uid.equals(u.uid)) {
                l.add(0, investJson(i));
            }
        }
        return l;
    }

    private JSONObject pro(Project p) throws JSONException {
        return new JSONObject().put("id", p.id).put("title", p.d.getString("title"))
                .put("rates", p.d.getString("rates")).put("period", p.d.getInt("months") + "个月")
                .put("money", fmt(p.money)).put("available", fmt(p.available)).put("type", p.d.getString("type"))
                .put("bill", BigDecimal.valueOf((p.money - p.available) * 100)
                        .divide(BigDecimal.valueOf(p.money), 2, RoundingMode.HALF_UP).toPlainString());
    }

    private JSONObject project(String id) throws JSONException {
        Project p = projects.get(id);
        if (p == null) {
            return reply("0001", "项目不存在");
        }
        long benxi = p.money + interest(p.money, p.d.getString("rates"), p.d.getInt("months"), 12);
        JSONObject l = pro(p).put("state", p.available > 0 ? "立即投资" : "已满标")
                .put("remainingtime", String.valueOf(p.available > 0 ? p.d.getInt("days") : 0))
                .put("stime", p.stime).put("etime", p.etime).put("guarantee", p.d.getString("guarantee"))
                .put("investor", String.valueOf(p.buyers)).put("servicefee", p.d.getString("servicefee"))
                .put("pdfurl", base + "/files/project" + id + ".pdf").put("info", p.d.getString("info"))
                .put("ilist", p.records.toString()).put("benxi", fmt(benxi)).put("dhMoney", fmt(benxi))
                .put("dhState", p.stime.isEmpty() ? "未开始" : "待兑付").put("iscg", "是").put("isupper", "否")
                .put("upper", "200").put("sylx", "固定收益").put("fxf", "低风险").put("bapt", "已备案");
        return pages(ok().put("loaninfo", l), "id=" + id);
    }

    private JSONObject claim(String id) throws JSONException {
        Claim c = claims.get(id);
        return c == null ? reply("0001", "债权不存在") : pages(ok().put("claiminfo", claimJson(c)), "cid=" + id);
    }

    private JSONObject pages(JSONObject o, String query) throws JSONException {
        for (String k : new String[]{"xq", "fx", "tz", "hk"}) {
            o.put(k, base + "/page/" + k + "?" + query);
        }
        return o;
    }

    private boolean open(Claim c) throws JSONException {
        return c.remaining > 0 && c.d.getInt("remainingtime") >= 0;
    }

    private JSONObject claimJson(Claim c) throws JSONException {
        JSONObject d = c.d;
        String state = d.getInt("remainingtime") < 0 ? "已完成" : c.remaining > 0 ? "立即投资" : "还款中";
        return new JSONObject().put("id", c.id).put("loanId", d.getString("loanId")).put("title", d.getString("title"))
                .put("copies", String.valueOf(d.getInt("copies"))).put("eachprice", fmt(c.each))
                .put("remainingcopies", String.valueOf(c.remaining))
                .put("remainingtime", String.valueOf(d.getInt("remainingtime")))
                .put("newlrates", d.getString("rates")).put("rates", d.getString("rates"))
                .put("ltype", d.getString("type")).put("type", d.getString("type")).put("lstate", "还款中")
                .put("state", state).put("touzr", String.valueOf(c.buyers)).put("guarantee", d.getString("guarantee"))
                .put("stime", c.stime).put("etime", c.etime);
    }

    private JSONObject investJson(Invest i) throws JSONException {
        return new JSONObject().put("id", i.id).put("time", i.time).put("title", i.title).put("money", fmt(i.money))
                .put("rates", i.rates).put("period", i.period).put("baodi", fmt(i.baodi))
                .put("state", i.project != null && i.project.available > 0 ? "投资中" : "还款中");
    }

    private JSONObject version() throws JSONException {
        JSONObject v = data.getJSONObject("version");
        return ok().put("data", new JSONArray().put(new JSONObject().put("versionno", versionno)
                .put("url", base + "/files/hfjf.apk").put("text", v.getString("text")).put("type", v.getString("type"))));
    }

    private JSONObject banners() throws JSONException {
        JSONArray a = data.getJSONArray("banners"), out = new JSONArray();
        for (int i = 0; i < a.length(); i++) {
            out.put(new JSONObject().put("url", base + "/img/banner" + (i + 1) + ".png")
                    .put("turl", a.getJSONObject(i).getBoolean("link") ? base + "/page/banner?id=" + (i + 1) : ""));
        }
        return ok().put("data", out);
    }

    // ---- pages and files ----

    private String infoPage(String kind, Map<String, String> q) throws JSONException {
        if (kind.equals("banner")) {
            JSONArray a = data.getJSONArray("banners");
            int i = Integer.parseInt(q.get("id")) - 1;
            return i < 0 || i >= a.length() ? null : html(a.getJSONObject(i).getString("title"), "<p>活动详情请关注平台公告。</p>");
        }
        Item it = q.containsKey("id") ? projects.get(q.get("id")) : claims.get(q.get("cid"));
        if (it == null) {
            return null;
        }
        String title = it.d.getString("title");
        switch (kind) {
            case "xq":
                return html(title + " 项目详情", "<p>" + it.d.optString("info", "本债权转让自项目"
                        + it.d.optString("loanId") + "，剩余" + ((it instanceof Claim) ? ((Claim) it).remaining : 0) + "份。")
                        + "</p><p>年化收益：" + it.d.getString("rates") + "%</p>");
            case "fx":
                return html(title + " 风险控制", "<p>保障方式：" + it.d.getString("guarantee") + "</p><p>市场有风险，投资需谨慎。</p>");
            case "tz":
                StringBuilder sb = new StringBuilder("<table><tr><th>投资人</th><th>金额</th><th>时间</th></tr>");
                for (int i = 0; i < it.records.length(); i++) {
                    JSONObject r = it.records.getJSONObject(i);
                    sb.append("<tr><td>").append(esc(r.getString("name"))).append("</td><td>").append(r.getString("imoney"))
                            .append("</td><td>").append(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                                    .format(new Date(Long.parseLong(r.getString("investtime"))))).append("</td></tr>");
                }
                return html(title + " 投资记录", sb + "</table><p>共" + it.buyers + "人投资</p>");
            case "hk":
                return html(title + " 还款计划", "<p>还款方式：" + it.d.getString("type") + "</p><p>起息日："
                        + (it.stime.isEmpty() ? "未开始" : it.stime) + "</p><p>到期日：" + (it.etime.isEmpty() ? "未开始" : it.etime) + "</p>");
        }
        return null;
    }

    private String confirmPage(String kind, Map<String, String> q) {
        switch (kind) {
            case "open":
                return html("开户成功", "<p>第三方账户：" + esc(q.get("usrCustId")) + "</p><p>重新登录后即可充值投资。</p>");
            case "bind":
                String card = String.valueOf(q.get("cardId"));
                return html("绑卡成功", "<p>银行卡：尾号" + esc(card.substring(Math.max(0, card.length() - 4))) + "</p>");
            case "claim":
                return html("购买成功", "<p>购买份数：" + esc(q.get("buyCount")) + "份</p><p>支付金额：" + esc(q.get("amount")) + "元</p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }

    /** A small solid-colour PNG. */
    private static byte[] png(int rgb) throws IOException {
        int w = 64, h = 32, row = 1 + w * 3;
        byte[] raw = new byte[h * row];
        for (int i = 0; i < raw.length; i++) {
            int x = i % row;
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] b) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(b);
        d.writeInt(b.length);
        d.write(t);
        d.write(b);
        d.writeInt((int) crc.getValue());
    }

    /** A one-page PDF showing the given ASCII text. */
    private static byte[] pdf(String text) {
        String content = "BT /F1 14 Tf 20 60 Td (" + text + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 120]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + content.length() + ">>\nstream\n" + content + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<</Size ").append(objs.length + 1).append("/Root 1 0 R>>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The update's apk: a small zip, enough for a download and an install prompt. */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("README"));
            z.write("update package of the backend stand-in".getBytes(StandardCharsets.US_ASCII));
        }
        return out.toByteArray();
    }

    // ---- helpers ----

    private static <T extends Item> T item(T it, JSONObject d) throws JSONException {
        it.d = d;
        it.id = d.getString("id");
        it.stime = d.optString("stime");
        it.etime = d.optString("etime");
        return it;
    }

    private static JSONArray page(List<JSONObject> all, Map<String, String> q) {
        int n = Math.max(0, number(q.get("pageNum"), 0)), size = Math.max(1, number(q.get("Pagesize"), 10));
        JSONArray a = new JSONArray();
        for (int i = n * size; i < Math.min(all.size(), (n + 1) * size); i++) {
            a.put(all.get(i));
        }
        return a;
    }

    private static int number(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** An amount text ("1,000.5", "200") in cents; -1 when it is no amount. */
    private static long cents(String s) {
        try {
            return new BigDecimal(s.replace(",", "").trim()).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static long interest(long cents, String rates, int periods, int perYear) {
        return BigDecimal.valueOf(cents).multiply(new BigDecimal(rates)).multiply(BigDecimal.valueOf(periods))
                .divide(BigDecimal.valueOf(100L * perYear), 0, RoundingMode.HALF_UP).longValue();
    }

    private static String fmt(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static String commas(long cents) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(BigDecimal.valueOf(cents, 2));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JSONObject reply(String code, String desc) throws JSONException {
        return new JSONObject().put("RespCode", code).put("RespDesc", desc);
    }

    private static JSONObject ok() throws JSONException {
        return reply("0000", "成功");
    }

    private static JSONObject noAccount() throws JSONException {
        return reply("-1", "请先开通第三方账户");
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }
}
