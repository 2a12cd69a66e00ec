// Freight stand-in handlers of the consignor API: verification, places, goods, orders, settlement, invoices.
package freight.backend;

import freight.backend.FreightServer.Fail;
import freight.backend.FreightServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static freight.backend.FreightServer.on;

final class Consignors {
    static final String CONSIGNOR = "consignor_name,legal_person_name,legal_idcard,unified_social_credit_identifier,contact,contact_phone,"
            + "address,remark,business_license,idcard_front,idcard_reverse,idcard_hand,door_head";
    static final String PLACE = "place_name,area,area_code,address,latitude,longitude,contact,mobile,remark,unified_social_credit_identifier";
    static final String INVOICE = "invoice_name,invoice_number,invoice_address,invoice_phone,invoice_bank,invoice_account,address,contact,mobile,email,remark";

    static void register() {
        on("consignor/consignor_verify.do", Consignors::verify);
        on("consignor/consignor.do", r -> {
            Rec c = Store.get("consignor", r.s("id"));
            if (c == null || !mayUse(r.consignorUser(), c)) throw new Fail(2, "货主不存在");
            return new Rec().p("consignor", Store.view(c, CONSIGNOR + ",uuid").p("consignor_type", c.i("consignor_type")));
        });
        on("consignor/consignor_list.do", r -> {
            return new Rec().p("consignor_list", Store.map(consignors(r.consignorUser()), c -> c.pick("id", "consignor_name", "contact", "contact_phone", "address").p("verify_status", c.i("verify_status"))));
        });
        on("consignor/consignor_agent_list.do", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec a : Store.where("agent", "uid", r.consignorUser().s("id"))) {
                out.add(Store.get("consignor", a.s("agent_consignor")).pick("consignor_name", "contact", "contact_phone").p("id", a.s("id")));
            }
            return new Rec().p("consignor_agent_list", out);
        });
        on("consignor/consignor_agent_save.do", r -> {
            Rec u = r.consignorUser(), agent = Store.first("user", "phone", r.s("contact_phone"));
            Rec c = agent == null ? null : Store.get("consignor", agent.s("consignor_id"));
            if (c == null || agent.i("role") != 2 || c.i("verify_status") != 2) throw new Fail(2, "未找到已认证的信息部");
            if (Store.get("consignor", u.s("consignor_id")) == null) throw new Fail(2, "请先完成货主认证");
            for (Rec a : Store.where("agent", "uid", u.s("id"))) if (a.s("agent_uid").equals(agent.s("id"))) throw new Fail(2, "已添加该信息部");
            Store.add("agent", new Rec().p("uid", u.s("id")).p("agent_uid", agent.s("id")).p("agent_consignor", c.s("id")).p("consignor_id", u.s("consignor_id")));
            return null;
        });
        on("consignor/consignor_agent_delete.do", r -> {
            Rec u = r.consignorUser();
            if (!r.s("agent_id").isEmpty()) return Store.drop("agent", Store.own("agent", r.s("agent_id"), u, "信息部"));
            for (Rec a : Store.where("agent", "consignor_id", r.s("consignor_id"))) if (a.s("agent_uid").equals(u.s("id"))) return Store.drop("agent", a);
            Rec c = Store.own("consignor", r.s("consignor_id"), u, "货主");
            if (c.s("id").equals(u.s("consignor_id"))) throw new Fail(2, "不能删除本人货主");
            c.p("removed", 1);
            return null;
        });
        on("consignor/place_save.do", r -> place(r, new Rec().p("uid", r.consignorUser().s("id"))));
        on("consignor/place_update.do", r -> place(r, Store.own("place", r.s("id"), r.consignorUser(), "地址")));
        on("consignor/place_list.do", r -> {
            Rec u = r.consignorUser();
            return new Rec().p("place_list", Store.map(Store.where("place", "uid", u.s("id")), p -> p.pick(("id," + PLACE).split(",")).p("consignor_id", u.s("consignor_id"))));
        });
        on("consignor/place_delete.do", r -> Store.drop("place", Store.own("place", r.s("id"), r.consignorUser(), "地址")));
        on("consignor/goods_save.do", r -> {
            Rec g = Store.add("goods", new Rec().p("uid", r.consignorUser().s("id")).p("goods_name", r.need("goods_name", "货物名称")).p("goods_type", r.s("goods_type")));
            return new Rec().p("id", g.s("id"));
        });
        on("consignor/goods_list.do", r -> {
            Rec u = r.consignorUser();
            return new Rec().p("goods_list", Store.map(Store.where("goods", "uid", u.s("id")), g -> g.pick("id", "goods_name", "goods_type").p("consignor_id", u.s("consignor_id"))));
        });
        on("consignor/goods_delete.do", r -> Store.drop("goods", Store.own("goods", r.s("id"), r.consignorUser(), "货物")));
        on("consignor/consignor_order_save.do", Consignors::saveOrder);
        on("consignor/consignor_order_list.do", r -> orderList(r.consignorUser(), r.need("status", "状态")));
        on("consignor/consignor_order_history.do", r -> orderList(r.consignorUser(), "history"));
        on("consignor/consignor_order.do", r -> new Rec().p("consignor_order", Store.orderView(myOrder(r, r.s("id")), null)));
        on("consignor/consignor_order_cancel.do", r -> {
            Rec o = myOrder(r, r.s("id"));
            boolean loaded = o.i("order_status") != 1 || o.i("verify_status") > 2;
            for (Rec v : Store.vorders(o, null)) loaded |= v.i("transport_status") != 1 && v.i("transport_status") != 7;
            if (loaded) throw new Fail(2, "货单不可撤回");
            for (Rec v : Store.vorders(o, null)) {
                if (v.i("transport_status") == 1) Store.msg(v.p("transport_status", 7).p("status_note", "货主撤回货单").s("driver_uid"), 2, "运单已取消", v.s("vehicle_order_no"));
            }
            o.p("verify_status", 4).p("update_time", Store.now());
            return null;
        });
        on("consignor/vehicle_order_list.do", r -> {
            Rec o = myOrder(r, r.s("consignor_order_id"));
            return new Rec().p("consignor_order", Store.orderView(o, null)).p("vehicle_order_list", Store.map(Store.vorders(o, null), v -> Store.inTab(v.i("transport_status"), r.s("transport_status")) ? Store.vorderView(v, o) : null));
        });
        on("consignor/vehicle_order.do", r -> {
            Rec v = myVorder(r, r.s("id")), o = Store.get("order", v.s("order_id"));
            return new Rec().p("vehicle_order", Store.vorderView(v, o)).p("consignor_order", Store.orderView(o, null))
                    .p("consignor", Store.consignorCard(o)).p("carrier", Store.carrierCard(Store.get("user", v.s("taker")), r.user()));
        });
        on("consignor/vehicle_order_reject.do", r -> {
            Rec v = myVorder(r, r.s("id"));
            int st = v.i("transport_status"), to = "2".equals(r.s("status")) ? 2 : 5;
            if (to == 2 ? st > 3 : st != 4 && st != 5) throw new Fail(2, "当前运单状态不能驳回");
            v.p("transport_status", to).p("status_note", r.s("note")).p("update_time", Store.now());
            Store.msg(v.s("driver_uid"), 2, to == 2 ? "装车驳回" : "签收驳回", v.s("vehicle_order_no") + " " + r.s("note"));
            return null;
        });
        on("consignor/vehicle_order_sign.do", r -> {
            Rec v = myVorder(r, r.s("id"));
            if (v.i("transport_status") != 4 && v.i("transport_status") != 5) throw new Fail(2, "运单尚未卸车，不能签收");
            v.p("transport_status", 6).p("update_time", Store.now());
            Store.msg(v.s("driver_uid"), 2, "运单已签收", v.s("vehicle_order_no"));
            Store.refresh(Store.get("order", v.s("order_id")));
            return null;
        });
        on("consignor/consignor_order_tax.do", r -> {
            BigDecimal tax = BigDecimal.ZERO;
            for (Rec o : orders(r)) tax = tax.add(tax(o, r.s("invoice_type")));
            return new Rec().p("tax", Store.money(tax));
        });
        on("consignor/consignor_order_confirm.do", r -> {
            List<Rec> list = orders(r);
            for (Rec o : list) {
                if (o.i("order_status") != 2 || o.i("platform_confirm") != 1 || o.i("consignor_confirm") == 1) throw new Fail(2, o.s("consignor_order_no") + "不在待结算状态");
            }
            boolean invoice = "1".equals(r.s("is_invoice"));
            for (Rec o : list) {
                o.p("is_invoice", invoice ? 1 : 0).p("invoice_type", invoice ? r.s("invoice_type") : "0").p("billing_party", r.s("billing_party"))
                        .p("tax_amount", Store.money(invoice ? tax(o, r.s("invoice_type")) : BigDecimal.ZERO)).p("consignor_confirm", 1);
                Store.settle(o);
            }
            return null;
        });
        on("consignor/evaluation_save.do", r -> {
            Rec v = myVorder(r, r.s("id"));
            if (v.i("transport_status") != 6 || !v.s("score_driver").isEmpty()) throw new Fail(2, "运单签收后可评价一次");
            v.p("score_driver", r.need("score", "评分")).p("content_driver", r.s("content"));
            return null;
        });
        on("consignor/consignor_index.do", r -> {
            Rec u = r.consignorUser(), c = Store.get("consignor", u.s("consignor_id"));
            return Store.index(u, c == null ? null : c.pick("consignor_name", "contact", "contact_phone"), c, "consignor_name");
        });
        on("consignor/carrier_favorite.do", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec f : Store.where("favorite", "uid", r.consignorUser().s("id"))) {
                Rec taker = Store.carrierUser(f.s("carrier_id"));
                out.add(Store.carrierOf(taker).pick("id", "carrier_name", "contact", "contact_phone").p("role", taker.s("role"))
                        .p("order_count", "" + Store.where("vorder", "taker", taker.s("id")).size())
                        .p("vehicle_count", "" + Store.where("vehicle", "uid", taker.s("id")).size()));
            }
            return new Rec().p("carrier_list", out);
        });
        on("consignor/carrier_favorite_add.do", r -> {
            Rec taker = Store.first("user", "phone", r.s("mobile"));
            if (taker == null || taker.i("role") < 3 || Store.carrierOf(taker) == null) throw new Fail(2, "未找到该承运方");
            return favorite(r.consignorUser(), Store.carrierOf(taker).s("id"), true);
        });
        on("consignor/carrier_favorite_save.do", r -> favorite(r.consignorUser(), r.s("id"), true));
        on("consignor/carrier_favorite_delete.do", r -> favorite(r.consignorUser(), r.s("id"), false));
        on("consignor/consignor_user_list.do", r -> {
            return new Rec().p("user_list", Store.map(Store.where("cuser", "uid", r.consignorUser().s("id")), x -> x.pick("id", "username", "realname")));
        });
        on("consignor/consignor_user_save.do", r -> {
            Rec u = r.consignorUser(), known = Store.first("user", "phone", r.s("username"));
            if (!r.s("username").matches("1\\d{10}")) throw new Fail(2, "请输入正确的手机号");
            for (Rec x : Store.where("cuser", "uid", u.s("id"))) if (x.s("username").equals(r.s("username"))) throw new Fail(2, "该用户已添加");
            Rec c = known == null ? null : Store.get("consignor", known.s("consignor_id"));
            Store.add("cuser", new Rec().p("uid", u.s("id")).p("username", r.s("username")).p("realname", c == null ? "" : c.s("contact")));
            return null;
        });
        on("consignor/consignor_user_delete.do", r -> Store.drop("cuser", Store.own("cuser", r.s("id"), r.consignorUser(), "用户")));
        on("consignor/consignor_invoice_list.do", r -> {
            Rec u = r.consignorUser();
            return new Rec().p("consignor_invoice_list", Store.map(Store.where("invoice", "uid", u.s("id")), x -> x.pick(("id," + INVOICE).split(",")).p("consignor_id", u.s("consignor_id"))));
        });
        on("consignor/consignor_invoice_save.do", r -> {
            Rec u = r.consignorUser(), x = r.s("id").isEmpty() ? new Rec().p("uid", u.s("id")) : Store.own("invoice", r.s("id"), u, "发票信息");
            Store.fill(r, x, INVOICE);
            if (x.s("invoice_name").isEmpty() || x.s("invoice_number").isEmpty()) throw new Fail(2, "请填写发票抬头和税号");
            if (r.s("id").isEmpty()) Store.add("invoice", x);
            return null;
        });
        on("consignor/consignor_invoice_delete.do", r -> Store.drop("invoice", Store.own("invoice", r.s("id"), r.consignorUser(), "发票信息")));
        on("consignor/consignor_invoice_apply.do", r -> {
            Rec o = myOrder(r, r.s("consignor_order_id"));
            if (o.i("order_status") != 4) throw new Fail(2, "货单支付后才能申请开票");
            if (Store.first("invoice", "uid", o.s("uid")) == null) throw new Fail(2, "请先添加发票信息");
            o.p("order_status", 5).p("invoice_type", r.need("invoice_type", "发票类型")).p("billing_party", r.s("billing_party"));
            return null;
        });
    }

    static boolean mayUse(Rec u, Rec c) {
        return consignors(u).contains(c) || c.s("id").equals(u.s("consignor_id"));
    }

    /** The consignors a user ships for: those it verified (an information department's own record aside) and those that named it their agent. */
    static List<Rec> consignors(Rec u) {
        List<Rec> out = new ArrayList<>();
        for (Rec c : Store.where("consignor", "uid", u.s("id"))) {
            if (!c.containsKey("removed") && (u.i("role") != 2 || !c.s("id").equals(u.s("consignor_id")))) out.add(c);
        }
        for (Rec a : Store.where("agent", "agent_uid", u.s("id"))) out.add(Store.get("consignor", a.s("consignor_id")));
        return out;
    }

    static Object verify(Req r) {
        Rec u = r.consignorUser(), c = Store.get("consignor", u.s("consignor_id"));
        boolean managed = u.i("role") == 2 && "1".equals(r.s("consignor_type"));
        if (!r.s("id").isEmpty()) c = Store.own("consignor", r.s("id"), u, "货主");
        else if (managed || c == null) {
            c = Store.add("consignor", new Rec().p("uid", u.s("id")).p("creator", u.s("phone")).p("channel", "2"));
            c.p("uuid", c.s("id"));
            if (!managed) u.p("consignor_id", c.s("id"));
        }
        Store.fill(r, c, CONSIGNOR);
        c.p("consignor_type", "2".equals(r.s("consignor_type")) ? 2 : 1);
        String common = "legal_person_name:法人姓名,legal_idcard:法人身份证号,contact:联系人,contact_phone:联系电话,idcard_front:身份证正面照,idcard_reverse:身份证反面照,";
        Store.review(c, u.s("id"), "货主认证", c.i("consignor_type") == 1
                ? common + "consignor_name:企业名称,unified_social_credit_identifier:统一社会信用代码,business_license:营业执照照片"
                : common + "consignor_name:信息部名称,idcard_hand:手持身份证照,door_head:门头照");
        return new Rec().p("consignor", c.pick("id", "consignor_name", "contact", "contact_phone").p("verify_status", c.i("verify_status")));
    }

    static Object place(Req r, Rec p) {
        Store.fill(r, p, PLACE);
        for (String f : "place_name:单位名称,area_code:所在地区,address:详细地址,contact:联系人,mobile:联系电话".split(",")) {
            if (p.s(f.split(":")[0]).isEmpty()) throw new Fail(2, "请填写" + f.split(":")[1]);
        }
        if (p.s("area").isEmpty()) p.p("area", Store.area(p.s("area_code")));
        if (!p.containsKey("id")) Store.add("place", p);
        return null;
    }

    static Object saveOrder(Req r) {
        Rec u = r.consignorUser(), own = Store.get("consignor", u.s("consignor_id")), c = Store.get("consignor", r.s("consignor_id"));
        if (own == null || own.i("verify_status") != 2) throw new Fail(2, "请先完成货主认证");
        if (c == null || !mayUse(u, c) || c.i("verify_status") != 2) throw new Fail(2, "请选择已认证的货主");
        Rec loading = Store.own("place", r.s("loading_place"), u, "发货单位"), receipt = Store.own("place", r.s("receipt_place"), u, "收货单位");
        Rec goods = Store.own("goods", r.s("goods_id"), u, "货物");
        Rec o = new Rec().p("uid", u.s("id")).p("consignor_id", c.s("id")).p("goods_name", goods.s("goods_name")).p("goods_type", goods.s("goods_type"))
                .p("loading_place", loading.pick(PLACE.split(","))).p("receipt_place", receipt.pick(PLACE.split(","))).p("phone", u.s("phone"))
                .p("creator", u.s("phone")).p("consignor_order_type", r.s("consignor_order_type").equals("2") ? 2 : 1)
                .p("payment_mode", r.s("payment_mode").equals("2") ? 2 : 1).p("vehicle_type", r.need("vehicle_type", "车辆类型"))
                .p("vehicle_length", r.need("vehicle_length", "车辆长度")).p("freight_price", r.need("freight_price", "运费"))
                .p("vehicle_count", r.need("vehicle_count", "发货数量")).p("start_date", r.need("start_time", "发货起始时间"))
                .p("end_date", r.need("end_time", "发货截止时间")).p("order_deadline", r.s("order_deadline_time"))
                .p("loading_start", r.s("loading_start_time")).p("loading_end", r.s("loading_end_time")).p("clearing_mode", "1").p("order_status", 1)
                .p("every_vehicle_orders", r.s("every_vehicle_orders").isEmpty() ? "0" : r.s("every_vehicle_orders")).p("loss_open", r.s("loss_open").equals("1") ? "1" : "0");
        Store.fill(r, o, "goods_price,loading_fee,unload_fee,loss_type,loss_number,loss_price,remark");
        List<Object> carriers = new ArrayList<>();
        if (r.s("carriers").startsWith("[")) {
            for (Object x : Store.GSON.fromJson(r.s("carriers"), List.class)) carriers.add(String.valueOf(((Map<?, ?>) x).get("id")));
        } else if (!r.s("carriers").isEmpty()) {
            carriers.addAll(Arrays.asList(r.s("carriers").split(",")));
        }
        String note = Store.num(o.s("freight_price")).signum() <= 0 ? "运费须大于0" : !o.s("vehicle_count").matches("[1-9]\\d*") ? "发货数量须为正整数"
                : o.s("end_date").compareTo(o.s("start_date")) < 0 ? "发货截止时间早于起始时间"
                : o.i("consignor_order_type") == 2 && carriers.isEmpty() ? "定向货单须选择承运方"
                : o.s("loss_open").equals("1") && o.s("loss_number").isEmpty() ? "请填写途耗标准" : "";
        Store.add("order", o.p("carriers", carriers).p("verify_status", note.isEmpty() ? 2 : 3).p("status_note", note));
        o.p("consignor_order_no", "HD" + o.s("create_time").replaceAll("\\D", "").substring(0, 8) + o.s("id"));
        Store.msg(u.s("id"), 2, note.isEmpty() ? "货单已发布" : "货单未通过", o.s("consignor_order_no") + " " + note);
        return new Rec().p("id", o.s("id"));
    }

    /** Tabs: 1 running (failed reviews too), 2 to settle, 3 to pay, 7 awaiting the consignor's settlement, history. */
    static Object orderList(Rec u, String status) {
        List<Rec> out = new ArrayList<>();
        for (Rec o : Store.where("order", "uid", u.s("id"))) {
            int st = o.i("order_status"), vs = o.i("verify_status");
            boolean live = vs == 2 && !expired(o);
            boolean hit = status.equals("history") ? st >= 4 || !live
                    : status.equals("7") ? st == 2 && o.i("platform_confirm") == 1 && o.i("consignor_confirm") == 0
                    : status.equals("" + st) && (live || st == 1 && vs == 3);
            if (hit) out.add(0, Store.orderView(o, null).p("verify_status", live || vs != 2 ? vs : 5));
        }
        return new Rec().p("consignor_order_list", out);
    }

    /** Past its deadline with nothing taken. */
    static boolean expired(Rec o) {
        return o.i("order_status") == 1 && !o.s("order_deadline").isEmpty() && o.s("order_deadline").replace('.', '-').compareTo(Store.now()) < 0
                && Store.vorders(o, null).isEmpty();
    }

    static Rec myOrder(Req r, String id) {
        return Store.own("order", id, r.consignorUser(), "货单");
    }

    static Rec myVorder(Req r, String id) {
        Rec v = Store.get("vorder", id);
        myOrder(r, v == null ? "" : v.s("order_id"));
        return v;
    }

    /** The orders named by the comma-joined id list. */
    static List<Rec> orders(Req r) {
        List<Rec> out = new ArrayList<>();
        for (String id : r.need("id", "货单").split(",")) if (!id.trim().isEmpty()) out.add(myOrder(r, id.trim()));
        return out;
    }

    static BigDecimal tax(Rec o, String invoiceType) {
        return Store.totals(o, null)[4].multiply(Store.num("" + Store.<Map<String, String>>json("site", "tax_rate").get(invoiceType))).setScale(2, RoundingMode.HALF_UP);
    }

    static Object favorite(Rec u, String carrierId, boolean add) {
        Rec taker = Store.carrierUser(carrierId);
        if (taker == null || Store.carrierOf(taker) == null) throw new Fail(2, "承运方不存在");
        for (Rec f : Store.where("favorite", "uid", u.s("id"))) {
            if (f.s("carrier_id").equals(carrierId)) {
                if (add) throw new Fail(2, "已收藏");
                return Store.drop("favorite", f);
            }
        }
        if (!add) throw new Fail(2, "未收藏该承运方");
        Store.add("favorite", new Rec().p("uid", u.s("id")).p("carrier_id", carrierId).p("role", taker.s("role")));
        return null;
    }
}
