// In-memory state of the freight stand-in: records, tokens, files, dictionaries, order figures and settlement.
package freight.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, List<Rec>> TABLES = new HashMap<>();
    static final Map<String, String> TOKENS = new HashMap<>();
    static final Map<String, String> SMS = new HashMap<>();
    static final Map<String, byte[]> FILES = new HashMap<>();
    static final Map<String, Object> DATA = new HashMap<>();
    static int seq = 1000;

    static String id() {
        return String.valueOf(++seq);
    }

    static List<Rec> t(String table) {
        return TABLES.computeIfAbsent(table, k -> new ArrayList<>());
    }

    static Rec add(String table, Rec r) {
        r.p("id", id()).p("create_time", now()).p("update_time", now());
        t(table).add(r);
        return r;
    }

    static Rec get(String table, String id) {
        return first(table, "id", id);
    }

    static Rec first(String table, String key, String value) {
        for (Rec r : t(table)) if (r.s(key).equals(value)) return r;
        return null;
    }

    static List<Rec> where(String table, String key, String value) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : t(table)) if (r.s(key).equals(value)) out.add(r);
        return out;
    }

    /** The caller's own record of a table by id, or an error naming what is missing. */
    static Rec own(String table, String id, Rec user, String what) {
        Rec r = get(table, id);
        if (r == null || !r.s("uid").equals(user.s("id"))) throw new FreightServer.Fail(2, what + "不存在");
        return r;
    }

    static Object drop(String table, Rec r) {
        t(table).remove(r);
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static BigDecimal num(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A section of one of the data files shipped beside this class. */
    @SuppressWarnings("unchecked")
    static <T> T json(String name, String key) {
        if (!DATA.containsKey(name)) {
            try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream(name + ".json"), StandardCharsets.UTF_8)) {
                DATA.put(name, GSON.fromJson(in, Object.class));
            } catch (Exception e) {
                throw new IllegalStateException("data file " + name, e);
            }
        }
        return (T) ((Map<String, Object>) DATA.get(name)).get(key);
    }

    /** Key (part 0) or display value (part 1) of a dictionary entry named by either. */
    static String dict(String item, String keyOrValue, int part) {
        for (List<String> e : Store.<List<List<String>>>json("dictionary", item)) if (e.contains(keyOrValue)) return e.get(part);
        return keyOrValue;
    }

    /** Maps each item to a record, leaving out those mapped to null. */
    static <T> List<Rec> map(Iterable<T> in, Function<T, Rec> f) {
        List<Rec> out = new ArrayList<>();
        for (T x : in) if (f.apply(x) != null) out.add(f.apply(x));
        return out;
    }

    /** Lets a one-statement handler answer plain success. */
    static Object ok(Object done) {
        return null;
    }

    /** "省/市/区" path of an area code from the country data, or "" when unknown. */
    static String area(String code) {
        List<List<Object>> provinces = json("country", "province");
        for (List<Object> p : provinces) {
            if (p.get(0).equals(code)) return (String) p.get(1);
            for (List<Object> c : (List<List<Object>>) p.get(2)) {
                if (c.get(0).equals(code)) return p.get(1) + "/" + c.get(1);
                for (List<Object> x : (List<List<Object>>) c.get(2)) {
                    if (x.get(0).equals(code)) return p.get(1) + "/" + c.get(1) + "/" + x.get(1);
                }
            }
        }
        return "";
    }

    static void msg(String uid, int type, String title, String about) {
        add("message", new Rec().p("uid", uid).p("uuid", uid).p("type", type).p("title", title).p("content", title + "：" + about).p("status", 0));
    }

    /** The "my" page summary: the card (or blanks before verification), unread messages and the wallet. */
    static Rec index(Rec u, Rec card, Rec verified, String nameKey) {
        int n = 0;
        for (Rec m : where("message", "uid", u.s("id"))) n += m.i("status") == 0 ? 1 : 0;
        Rec out = card != null ? card : new Rec().p(nameKey, "").p("contact", "").p("contact_phone", u.s("phone")).p("level", "0.0");
        return out.p("verify_status", verified == null ? 0 : verified.i("verify_status")).p("avatar", u.s("avatar")).p("message_unread", n)
                .p("balance", u.s("balance")).p("freeze", u.s("freeze"));
    }

    static void bill(Rec user, int type, BigDecimal amount, String remark) {
        add("bill", new Rec().p("uid", user.s("id")).p("bill_id", user.s("id")).p("type", type).p("amount", money(amount)).p("remark", remark));
    }

    static void credit(Rec user, String key, BigDecimal amount) {
        user.p(key, money(num(user.s(key)).add(amount)));
    }

    /** Copies fields from the request: text as sent, photos (the key_image parts) as stored URLs. */
    static void fill(FreightServer.Req r, Rec rec, String keys) {
        for (String k : keys.split(",")) {
            if (!r.s(k).isEmpty()) rec.p(k, r.s(k));
            if (r.files.containsKey(k + "_image")) rec.p(k, r.file(k + "_image"));
        }
        rec.p("update_time", now());
    }

    static Rec view(Rec rec, String keys) {
        return rec.pick(("id,create_time,update_time,creator,channel,remark,verify_note,verify_time," + keys).split(","))
                .p("verify_status", rec.i("verify_status"));
    }

    /** Reviews a submission at once: every "key:label" present gives 2, else 3 with a note naming what is missing. */
    static Rec review(Rec rec, String uid, String what, String required) {
        StringBuilder missing = new StringBuilder();
        for (String f : required.split(",")) {
            if (rec.s(f.split(":")[0]).isEmpty()) missing.append(missing.length() > 0 ? "、" : "").append(f.split(":")[1]);
        }
        rec.p("verify_status", missing.length() > 0 ? 3 : 2).p("verify_note", missing.length() > 0 ? "缺少" + missing : "")
                .p("verify_time", now()).p("update_time", now());
        msg(uid, 1, what + (missing.length() > 0 ? "未通过" : "已通过"), rec.s("verify_note") + rec.s("id"));
        return rec;
    }

    /** Carrier identity of a carrier-side user: the driver record for role 5, else the carrier record. */
    static Rec carrierOf(Rec user) {
        if (user.i("role") == 5) {
            Rec d = get("driver", user.s("driver_id"));
            return d == null ? null : new Rec().p("id", d.s("id")).p("carrier_name", d.s("realname")).p("contact", d.s("realname"))
                    .p("contact_phone", d.s("mobile")).p("verify_status", d.i("verify_status"));
        }
        Rec c = get("carrier", user.s("carrier_id"));
        return c == null ? null : c.pick("id", "carrier_name", "contact", "contact_phone").p("verify_status", c.i("verify_status"));
    }

    static Rec carrierUser(String carrierId) {
        for (Rec u : t("user")) if (!carrierId.isEmpty() && (carrierId.equals(u.s("carrier_id")) || carrierId.equals(u.s("driver_id")))) return u;
        return null;
    }

    static String score(List<String> scores) {
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (String s : scores) {
            for (String x : s.split(",")) {
                if (!x.trim().isEmpty()) {
                    sum = sum.add(num(x));
                    n++;
                }
            }
        }
        return n == 0 ? "0.0" : sum.divide(BigDecimal.valueOf(n), 1, RoundingMode.HALF_UP).toPlainString();
    }

    /** The block a consignor shows on order screens. */
    static Rec consignorCard(Rec order) {
        Rec c = get("consignor", order.s("consignor_id"));
        Rec owner = get("user", order.s("uid"));
        List<String> scores = new ArrayList<>();
        for (Rec o : where("order", "consignor_id", order.s("consignor_id"))) {
            for (Rec v : where("vorder", "order_id", o.s("id"))) if (!v.s("score_consignor").isEmpty()) scores.add(v.s("score_consignor"));
        }
        return c.pick("consignor_name", "contact", "contact_phone").p("avatar", owner.s("avatar"))
                .p("consignment_count", String.valueOf(where("order", "consignor_id", c.s("id")).size())).p("evaluation_score", score(scores));
    }

    /** The block a carrier shows on order screens; favourite as seen by the viewer. */
    static Rec carrierCard(Rec taker, Rec viewer) {
        Rec c = carrierOf(taker) == null ? new Rec() : carrierOf(taker);
        List<String> scores = new ArrayList<>();
        int took = 0, all = 0;
        for (Rec v : where("vorder", "taker", taker.s("id"))) {
            all++;
            if (v.i("transport_status") != 6 && v.i("transport_status") != 7) took++;
            if (!v.s("score_driver").isEmpty()) scores.add(v.s("score_driver"));
        }
        boolean fav = false;
        for (Rec f : where("favorite", "uid", viewer == null ? "" : viewer.s("id"))) fav |= f.s("carrier_id").equals(c.s("id"));
        return c.pick("id", "carrier_name", "contact", "contact_phone").p("role", taker.s("role")).p("avatar", taker.s("avatar"))
                .p("favorite", fav ? 1 : 0).p("level", score(scores)).p("took_count", String.valueOf(took)).p("history_count", String.valueOf(all));
    }

    /** freight, loading fee, unload fee, loss, total of one vehicle order. */
    static BigDecimal[] amounts(Rec v, Rec o) {
        BigDecimal z = BigDecimal.ZERO;
        BigDecimal lw = num(v.s("loading_weight")), uw = num(v.s("unloading_weight"));
        if (v.i("transport_status") == 7 || lw.signum() <= 0) return new BigDecimal[]{z, z, z, z, z};
        BigDecimal freight = num(o.s("freight_price")).multiply(lw);
        BigDecimal lf = num(o.s("loading_fee")), uf = uw.signum() > 0 ? num(o.s("unload_fee")) : z, loss = z;
        if (uw.signum() > 0 && o.i("loss_open") == 1) {
            BigDecimal allow = num(o.s("loss_number")).divide(BigDecimal.valueOf(1000));
            if (o.i("loss_type") != 1) allow = allow.multiply(lw);
            BigDecimal over = lw.subtract(uw).subtract(allow);
            if (over.signum() > 0) loss = over.multiply(num(o.s("loss_price")));
        }
        return new BigDecimal[]{freight, lf, uf, loss, freight.add(lf).add(uf).subtract(loss)};
    }

    static List<Rec> vorders(Rec o, String takerId) {
        List<Rec> out = new ArrayList<>();
        for (Rec v : where("vorder", "order_id", o.s("id"))) if (takerId == null || v.s("taker").equals(takerId)) out.add(v);
        return out;
    }

    /** Sum of the five amounts over the live vehicle orders of an order (of one taker if given). */
    static BigDecimal[] totals(Rec o, String takerId) {
        BigDecimal[] sum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (Rec v : vorders(o, takerId)) {
            BigDecimal[] a = amounts(v, o);
            for (int i = 0; i < 5; i++) sum[i] = sum[i].add(a[i]);
        }
        return sum;
    }

    static boolean inTab(int status, String tab) {
        switch (tab) {
            case "2": return status == 1;
            case "3": return status == 3;
            case "4": return status == 4;
            case "5": return status == 2 || status == 5 || status == 8;
            default: return status != 7;
        }
    }

    static Rec stat(Rec o) {
        int[] n = new int[6];
        BigDecimal lw = BigDecimal.ZERO, uw = BigDecimal.ZERO;
        int actual = 0;
        for (Rec v : vorders(o, null)) {
            int st = v.i("transport_status");
            for (int tab = 1; tab <= 5; tab++) if (inTab(st, String.valueOf(tab))) n[tab]++;
            if (st == 6) n[0]++;
            if (st != 7 && !v.s("loading_weight").isEmpty()) {
                actual++;
                lw = lw.add(num(v.s("loading_weight")));
                uw = uw.add(num(v.s("unloading_weight")));
            }
        }
        return new Rec().p("took", "" + n[1]).p("take_available", "" + Math.max(0, o.i("vehicle_count") - n[1])).p("for_loading", "" + n[2])
                .p("for_delivery", "" + n[3]).p("for_signed", "" + n[4]).p("abnormal", "" + n[5]).p("signed", "" + n[0])
                .p("actual_vehicle_count", "" + actual).p("actual_loading_weight", lw.toPlainString())
                .p("actual_unloading_weight", uw.toPlainString()).p("haul_distance", distance(o.m("loading_place"), o.m("receipt_place")));
    }

    static String distance(Map<String, Object> a, Map<String, Object> b) {
        BigDecimal la = num(String.valueOf(a.get("latitude"))), lb = num(String.valueOf(b.get("latitude")));
        BigDecimal oa = num(String.valueOf(a.get("longitude"))), ob = num(String.valueOf(b.get("longitude")));
        if (la.signum() == 0 || lb.signum() == 0) return "";
        double p1 = Math.toRadians(la.doubleValue()), p2 = Math.toRadians(lb.doubleValue());
        double dl = Math.toRadians(ob.doubleValue() - oa.doubleValue());
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return BigDecimal.valueOf(12742 * Math.asin(Math.sqrt(h))).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    static Set<String> takers(Rec o) {
        Set<String> out = new LinkedHashSet<>();
        for (Rec v : vorders(o, null)) if (v.i("transport_status") != 7) out.add(v.s("taker"));
        return out;
    }

    static boolean carriersConfirmed(Rec o) {
        return o.set("carrier_confirmed").containsAll(takers(o));
    }

    static Rec billOf(Rec o) {
        BigDecimal[] t = totals(o, null);
        BigDecimal tax = num(o.s("tax_amount"));
        return new Rec().p("monetary_amount", money(t[4].add(tax))).p("payment_status", o.i("payment_status"))
                .p("is_invoice", o.i("is_invoice")).p("invoice_type", o.i("invoice_type")).p("tax_amount", money(tax))
                .p("freight_amount", money(t[0])).p("loss_amount", money(t[3])).p("consignor_confirm", o.i("consignor_confirm"))
                .p("carrier_confirm", o.i("order_status") >= 2 && carriersConfirmed(o) ? 1 : 0).p("platform_confirm", o.i("platform_confirm"));
    }

    /** One consignor order in the shape of the order beans (a carrier viewer gets its own bill_confirm). */
    static Rec orderView(Rec o, Rec carrierUser) {
        Rec v = o.pick(("id,consignor_id,consignor_order_no,goods_name,goods_type,loading_start,loading_end,phone,remark,freight_price,"
                + "goods_price,unload_fee,loss_number,loss_open,start_date,end_date,create_time,update_time,loss_price,vehicle_count,creator,"
                + "clearing_mode,status_note,loading_fee,order_deadline,every_vehicle_orders").split(","));
        for (String k : new String[]{"consignor_order_type", "payment_mode", "loss_type", "order_status", "verify_status"}) v.p(k, o.i(k));
        v.p("vehicle_type", dict("VehicleType", o.s("vehicle_type"), 1)).p("vehicle_length", o.s("vehicle_length"));
        v.p("consignor_name", get("consignor", o.s("consignor_id")).s("consignor_name"));
        v.p("loading_place", o.get("loading_place")).p("receipt_place", o.get("receipt_place"));
        v.p("stat", stat(o)).p("bill", billOf(o));
        v.p("bill_confirm", carrierUser != null && o.set("carrier_confirmed").contains(carrierUser.s("id")) ? 1 : 0);
        return v;
    }

    /** A vehicle order with its money; evaluation_driver/status: the consignor rated it, evaluation_consignor: the carrier did. */
    static Rec vorderView(Rec v, Rec o) {
        BigDecimal[] a = amounts(v, o);
        int rated = v.s("score_driver").isEmpty() ? 0 : 1;
        return v.pick(("id,vehicle_order_no,driver_name,driver_mobile,driver_address,driver_area,driver_area_code,vehicle_number,loading_time,"
                + "loading_longitude,loading_latitude,loading_weight,loading_weighting_note,unloading_time,unloading_longitude,unloading_latitude,"
                + "unloading_weight,unloading_weighting_note,create_time,creator,creator_name,status_note").split(","))
                .p("transport_status", v.i("transport_status")).p("channel", 2).p("freight_amount", money(a[0])).p("loading_fee", money(a[1]))
                .p("unload_fee", money(a[2])).p("loss_amount", money(a[3])).p("monetary_amount", money(a[4])).p("evaluation_status", rated)
                .p("evaluation_driver", rated).p("evaluation_consignor", v.s("score_consignor").isEmpty() ? 0 : 1);
    }

    /** Moves an order to 待结算 once every vehicle on it is done and nothing more can be taken. */
    static void refresh(Rec o) {
        if (o.i("order_status") != 1) return;
        int signed = 0;
        for (Rec v : vorders(o, null)) {
            int st = v.i("transport_status");
            if (st != 6 && st != 7) return;
            if (st == 6) signed++;
        }
        boolean closed = stat(o).i("take_available") == 0 || o.s("end_date").replace('.', '-').compareTo(now().substring(0, 10)) < 0;
        if (signed > 0 && closed) {
            o.p("order_status", 2).p("platform_confirm", 1).p("update_time", now());
            msg(o.s("uid"), 2, "货单待结算", o.s("consignor_order_no"));
        }
    }

    /** Freezes the consignor's money for a confirmed order, and pays the carriers once all have confirmed. */
    static void settle(Rec o) {
        int st = o.i("order_status");
        if ((st != 2 && st != 3) || o.i("consignor_confirm") != 1) return;
        Rec payer = get("user", o.s("uid"));
        BigDecimal m = totals(o, null)[4].add(num(o.s("tax_amount")));
        if (o.i("reserved") == 0 && num(payer.s("balance")).compareTo(m) >= 0) {
            credit(payer, "balance", m.negate());
            credit(payer, "freeze", m);
            o.p("reserved", 1);
        }
        if (!carriersConfirmed(o)) return;
        if (o.i("reserved") == 0) {
            o.p("order_status", 3);
            return;
        }
        credit(payer, "freeze", m.negate());
        bill(payer, 2, m, "运费" + o.s("consignor_order_no"));
        for (String uid : takers(o)) {
            Rec taker = get("user", uid);
            BigDecimal share = totals(o, uid)[4];
            credit(taker, "balance", share);
            bill(taker, 1, share, "运费收入" + o.s("consignor_order_no"));
            msg(uid, 2, "运费已到账", o.s("consignor_order_no") + " " + money(share));
        }
        o.p("order_status", 4).p("payment_status", 1).p("update_time", now());
    }
}

final class Rec extends LinkedHashMap<String, Object> {
    Rec p(String k, Object v) {
        put(k, v);
        return this;
    }

    String s(String k) {
        Object v = get(k);
        return v == null ? "" : String.valueOf(v);
    }

    int i(String k) {
        try {
            return new BigDecimal(s(k)).intValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> m(String k) {
        Object v = get(k);
        return v instanceof Map ? (Map<String, Object>) v : new HashMap<String, Object>();
    }

    @SuppressWarnings("unchecked")
    Set<String> set(String k) {
        if (!(get(k) instanceof Set)) put(k, new LinkedHashSet<String>());
        return (Set<String>) get(k);
    }

    Rec and(Map<String, Object> m) {
        putAll(m);
        return this;
    }

    Rec pick(String... keys) {
        Rec r = new Rec();
        for (String k : keys) r.put(k, s(k));
        return r;
    }
}
