// Freight stand-in handlers: accounts, session, dictionaries, messages, wallet and bank account.
package freight.backend;

import freight.backend.FreightServer.Fail;
import freight.backend.FreightServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static freight.backend.FreightServer.on;

final class Accounts {
    static final Random RANDOM = new Random();

    static void register() {
        on("common/sms.do", Accounts::sms);
        on("common/register.do", Accounts::registerUser);
        on("common/login.do", Accounts::login);
        on("common/passwd.do", Accounts::passwd);
        on("common/role.do", r -> {
            int role = Integer.parseInt(r.need("role", "角色"));
            if (role < 1 || role > 5) throw new Fail(2, "角色不正确");
            r.user().p("role", role);
            return null;
        });
        on("common/logout.do", r -> Store.ok(Store.TOKENS.remove(String.valueOf(r.token))));
        on("common/jpush_id.do", r -> Store.ok(r.user().p("jpush_id", r.s("id"))));
        on("common/record_location.do", r -> {
            Rec u = r.user().p("longitude", r.need("longitude", "经度")).p("latitude", r.need("latitude", "纬度"));
            Store.add("location", new Rec().p("uid", u.s("id")).p("longitude", r.s("longitude")).p("latitude", r.s("latitude")));
            return null;
        });
        on("common/vehicle_track.do", Accounts::track);
        on("common/version.do", Accounts::version);
        on("common/dictionary_data.do", r -> {
            List<List<String>> dict = Store.json("dictionary", r.need("dict_item", "字典项"));
            List<Rec> out = new ArrayList<>();
            for (List<String> e : dict == null ? Collections.<List<String>>emptyList() : dict) {
                out.add(new Rec().p("dict_key", e.get(0)).p("dict_value", e.get(1)));
            }
            return new Rec().p("dictionary_data", out);
        });
        on("common/country.do", r -> new Rec().p("province", tree(Store.json("country", "province"), 0)));
        on("common/news_list.do", r -> {
            List<Rec> out = new ArrayList<>();
            for (Map<String, String> n : Store.<List<Map<String, String>>>json("news", "news")) {
                String base = FreightServer.start() + "/freight/news/" + n.get("id");
                out.add(new Rec().p("id", n.get("id")).p("title", n.get("title")).p("image", base + ".png").p("url", base + ".html"));
            }
            return new Rec().p("news_list", out);
        });
        on("carrier/bank_code.do", r -> {
            Rec out = new Rec();
            for (Map.Entry<String, String> e : Store.<Map<String, String>>json("bank_code", "banks").entrySet()) {
                if (e.getKey().contains(r.s("name"))) out.p(e.getKey(), e.getValue());
            }
            return new Rec().p("bank_code", out);
        });
        on("common/message_list.do", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec m : Store.where("message", "uid", r.user().s("id"))) {
                if (r.s("type").isEmpty() || r.s("type").equals("0") || r.s("type").equals(m.s("type"))) {
                    out.add(0, m.pick("id", "uuid", "title", "content", "create_time", "update_time").p("type", m.i("type")).p("status", m.i("status")));
                }
            }
            return new Rec().p("message_list", out);
        });
        on("common/message_read.do", r -> Store.ok(Store.own("message", r.need("id", "消息"), r.user(), "消息").p("status", 1).p("update_time", Store.now())));
        on("common/feedback.do", r -> {
            Store.add("feedback", new Rec().p("uid", r.user().s("id")).p("feedback", r.need("feedback", "反馈意见")));
            return new Rec().p("msg", "感谢您的反馈");
        });
        on("common/avatar_upload.do", r -> {
            Rec u = r.user();
            String url = r.file("avatar");
            if (url.isEmpty()) throw new Fail(2, "请选择头像图片");
            u.p("avatar", url);
            return new Rec().p("avatar", url);
        });
        on("common/account.do", r -> {
            Rec u = r.user();
            List<Rec> lines = new ArrayList<>();
            for (Rec b : Store.where("bill", "uid", u.s("id"))) {
                lines.add(0, b.pick("id", "bill_id", "amount", "create_time", "remark").p("type", b.i("type")));
            }
            return new Rec().p("account", new Rec().p("balance", u.s("balance")).p("freeze", u.s("freeze")).p("uuid", u.s("id")))
                    .p("account_detail", lines);
        });
        on("consignor/consignor_recharge.do", r -> {
            Rec u = r.consignorUser();
            BigDecimal amount = Store.num(r.need("amount", "金额"));
            if (amount.signum() <= 0) throw new Fail(2, "请输入正确的金额");
            Rec p = Store.add("recharge", new Rec().p("uid", u.s("id")).p("amount", Store.money(amount)).p("status", 0));
            p.p("no", "CZ" + p.s("id"));
            return new Rec().p("url", FreightServer.start() + "/freight/pay/recharge.html?no=" + p.s("no"));
        });
        on("carrier/withdrawal.do", r -> {
            Rec u = r.user();
            if (Store.first("bank", "uid", u.s("id")) == null) throw new Fail(4, "您当前尚未创建账户");
            BigDecimal amount = Store.num(u.s("balance"));
            if (amount.signum() <= 0) throw new Fail(2, "可提现余额不足");
            Store.credit(u, "balance", amount.negate());
            Store.credit(u, "freeze", amount);
            Store.bill(u, 1, amount, "提现");
            return new Rec().p("msg", "提现申请已提交");
        });
        on("carrier/bank_account.do", r -> {
            Rec b = Store.first("bank", "uid", r.user().s("id"));
            return b == null ? null : new Rec().p("bank_account", b.pick("id", "account_name", "bank_code", "bank_branch_name", "account_number",
                    "bank_name", "bank_branch_code").p("bank_type", b.i("bank_type")));
        });
        on("carrier/bank_account_add.do", r -> {
            if (Store.first("bank", "uid", r.user().s("id")) != null) throw new Fail(2, "账户已存在");
            return bank(r, new Rec().p("uid", r.user().s("id")));
        });
        on("carrier/bank_account_edit.do", r -> bank(r, Store.own("bank", r.need("id", "账户"), r.user(), "账户")));
        on("carrier/recommender_list.do", Accounts::recommenders);
        on("carrier/config_list.do", r -> new Rec().p("consignor_order_remind", r.user().i("remind")));
        on("carrier/config_set.do", r -> Store.ok(r.user().p("remind", "1".equals(r.need("consignor_order_remind", "提醒设置")) ? 1 : 2)));
    }

    static Object sms(Req r) {
        String phone = r.need("mobile", "手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(2, "手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Store.SMS.put(phone, code);
        System.out.println("[freight sms] " + phone + " code " + code);
        return new Rec().p("msg", "验证码已发送");
    }

    static void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(Store.SMS.get(phone))) throw new Fail(2, "验证码错误");
        Store.SMS.remove(phone);
    }

    static Object registerUser(Req r) {
        String phone = r.need("username", "手机号");
        String pw = r.need("passwd", "密码");
        if (Store.first("user", "phone", phone) != null) throw new Fail(2, "该手机号已注册");
        if (!r.s("recommender").isEmpty() && Store.first("user", "phone", r.s("recommender")) == null) throw new Fail(2, "推荐人不存在");
        checkSms(phone, r.s("sms"));
        Store.add("user", new Rec().p("phone", phone).p("passwd", pw).p("recommender", r.s("recommender")).p("role", 0)
                .p("balance", "0.00").p("freeze", "0.00").p("remind", 1).p("avatar", ""));
        return new Rec().p("msg", "注册成功");
    }

    static Object login(Req r) {
        Rec u = Store.first("user", "phone", r.need("username", "手机号"));
        boolean bySms = "2".equals(r.s("type")) || (r.s("passwd").isEmpty() && !r.s("sms").isEmpty());
        if (u == null) throw new Fail(2, "该手机号未注册");
        if (bySms) checkSms(u.s("phone"), r.s("sms"));
        else if (!u.s("passwd").equals(r.s("passwd"))) throw new Fail(2, "密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        Store.TOKENS.put(token, u.s("id"));
        Rec out = new Rec().p("token", token).p("role", u.i("role"));
        Rec c = Store.get("consignor", u.s("consignor_id"));
        if (c != null) out.p("consignor", c.pick("id", "consignor_name", "contact", "contact_phone").p("verify_status", c.i("verify_status")));
        if (Store.carrierOf(u) != null) out.p("carrier", Store.carrierOf(u));
        return out;
    }

    static Object passwd(Req r) {
        Rec u = Store.first("user", "phone", r.need("username", "手机号"));
        if (u == null) throw new Fail(2, "该手机号未注册");
        String pw = r.need("passwd", "新密码");
        checkSms(u.s("phone"), r.s("sms"));
        u.p("passwd", pw);
        return new Rec().p("msg", "密码修改成功");
    }

    static Object version(Req r) {
        Map<String, Map<String, String>> versions = Store.json("site", "version");
        Map<String, String> v = versions.get("1".equals(r.s("app_type")) ? "1" : "2");
        String sent = r.need("version", "版本号");
        int status = older(sent, v.get("minimum")) ? 2 : older(sent, v.get("latest")) ? 1 : 0;
        return new Rec().p("version_status", status).p("msg", status == 0 ? "已是最新版本" : "发现新版本" + v.get("latest"))
                .p("update_url", status == 0 ? "" : FreightServer.start() + "/freight/app/" + v.get("latest") + ".apk");
    }

    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Store.num(i < x.length ? x[i] : "0").compareTo(Store.num(i < y.length ? y[i] : "0"));
            if (c != 0) return c < 0;
        }
        return false;
    }

    static Object track(Req r) {
        String uid = r.user().s("id");
        Rec v = Store.get("vorder", r.s("id"));
        if (v == null || !Arrays.asList(Store.get("order", v.s("order_id")).s("uid"), v.s("taker"), v.s("driver_uid")).contains(uid)) throw new Fail(2, "运单不存在");
        StringBuilder rows = new StringBuilder("<p>运单号：" + v.s("vehicle_order_no") + " 车牌：" + v.s("vehicle_number") + "</p><ol>");
        String end = v.s("unloading_time").isEmpty() ? "9999" : v.s("unloading_time");
        for (Rec p : Store.where("location", "uid", v.s("driver_uid"))) {
            String t = p.s("create_time");
            if (!v.s("loading_time").isEmpty() && t.compareTo(v.s("loading_time")) >= 0 && t.compareTo(end) <= 0) {
                rows.append("<li>").append(t).append(" ").append(p.s("longitude")).append(",").append(p.s("latitude")).append("</li>");
            }
        }
        return FreightServer.html("运输轨迹", rows.append("</ol>").toString());
    }

    static List<Rec> tree(List<List<Object>> nodes, int depth) {
        List<Rec> out = new ArrayList<>();
        for (List<Object> n : nodes) {
            Rec x = new Rec().p("area_code", n.get(0)).p("area", n.get(1));
            if (depth < 2) x.p(depth == 0 ? "city" : "county", tree((List<List<Object>>) n.get(2), depth + 1));
            out.add(x);
        }
        return out;
    }

    static Object bank(Req r, Rec b) {
        Store.fill(r, b, "bank_type,bank_name,bank_code,account_number,account_name,bank_branch_code");
        if (!Store.<Map<String, String>>json("bank_code", "banks").containsValue(b.s("bank_code"))) throw new Fail(2, "请选择正确的银行名称");
        if (b.s("account_name").isEmpty() || b.s("account_number").isEmpty()) throw new Fail(2, "请输入账户名和银行卡号");
        if (b.i("bank_type") == 2 && b.s("bank_branch_code").isEmpty()) throw new Fail(2, "请输入开户支行行号");
        b.p("bank_branch_name", b.s("bank_branch_code").isEmpty() ? "" : b.s("bank_name") + "（行号" + b.s("bank_branch_code") + "）");
        return b.containsKey("id") ? null : Store.ok(Store.add("bank", b));
    }

    static Object recommenders(Req r) {
        Rec u = r.user();
        BigDecimal rate = Store.num(Store.<String>json("site", "reward_rate"));
        BigDecimal total = BigDecimal.ZERO, volume = BigDecimal.ZERO;
        List<Rec> out = new ArrayList<>();
        for (Rec x : Store.where("user", "recommender", u.s("phone"))) {
            BigDecimal business = BigDecimal.ZERO;
            for (Rec b : Store.where("bill", "uid", x.s("id"))) {
                if (b.s("remark").startsWith("运费")) business = business.add(Store.num(b.s("amount")));
            }
            BigDecimal amount = business.multiply(rate);
            total = total.add(amount);
            volume = volume.add(business);
            String name = Store.carrierOf(x) != null ? Store.carrierOf(x).s("carrier_name") : x.s("phone");
            out.add(new Rec().p("id", x.s("id")).p("name", name.isEmpty() ? x.s("phone") : name).p("recommended_time", x.s("create_time"))
                    .p("total_business", Store.money(business)).p("amount", Store.money(amount)));
        }
        return new Rec().p("total_amount", Store.money(total)).p("total_business_volume", Store.money(volume)).p("recommender_list", out);
    }

    /** A recharge the payment service reports paid: credit it and settle what waited for money. */
    static void paid(Rec p) {
        Rec u = Store.get("user", p.s("uid"));
        p.p("status", 1).p("update_time", Store.now());
        Store.credit(u, "balance", Store.num(p.s("amount")));
        Store.bill(u, 1, Store.num(p.s("amount")), "充值");
        for (Rec o : Store.where("order", "uid", u.s("id"))) Store.settle(o);
    }
}
