// Freight stand-in handlers of the consignor API: verification, places, goods, orders, settlement, invoices.
package freight.backend;

import freight.backend.FreightServer.Fail;
import freight.backend.FreightServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static freight.backend.FreightServer.on;

final class Consignors {
    static final String[] CONSIGNOR_TEXT = {"consignor_name", "legal_person_name", "legal_idcard", "unified_social_credit_identifier",
            "contact", "contact_phone", "address", "remark"};
    static final String[] PLACE_KEYS = {"place_name", "area", "area_code", "address", "latitude", "longitude", "contact", "mobile",
            "remark", "unified_social_credit_identifier"};
    static final String[] INVOICE_KEYS = {"invoice_name", "invoice_number", "invoice_address", "invoice_phone", "invoice_bank",
            "invoice_account", "address", "contact", "mobile", "email", "remark"};

    static void register() {
        on("consignor/consignor_verify.do", Consignors::verify);
        on("consignor/consignor.do", r -> {
            Rec c = Store.get("consignor", r.need("id", "货主"));
            if (c == null || !mayUse(r.consignorUser(), c)) throw new Fail(2, "货主不存在");
            return new Rec().p("consignor", consignorView(c));
        });
        on("consignor/consignor_list.do", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : consignors(r.consignorUser())) {
                out.add(c.pick("id", "consignor_name", "contact", "contact_phone", "address").p("verify_status", c.i("verify_status")));
            }
            return new Rec().p("consignor_list", out);
        });
        on("consignor/consignor_agent_list.do", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec a : Store.where("agent", "uid", r.consignorUser().s("id"))) {
                out.add(Store.get("consignor", a.s("agent_consignor")).pick("consignor_name", "contact", "contact_phone").p("id", a.s("id")));
            }
            return new Rec().p("consignor_agent_list", out);
        });
        on("consignor/consignor_agent_save.do", r -> {
            Rec u = r.consignorUser();
            Rec agent = Store.first("user", "phone", r.need("contact_phone", "联系电话"));
            Rec c = agent == null ? null : Store.get("consignor", agent.s("consignor_id"));
            if (c == null || agent.i("role") != 2 || c.i("verify_status") != 2) throw new Fail(2, "未找到已认证的信息部");
            if (Store.get("consignor", u.s("consignor_id")) == null) throw new Fail(2, "请先完成货主认证");
            for (Rec a : Store.where("agent", "uid", u.s("id"))) if (a.s("agent_uid").equals(agent.s("id"))) throw new Fail(2, "已添加该信息部");
            Store.add("agent", new Rec().p("uid", u.s("id")).p("agent_uid", agent.s("id")).p("agent_consignor", c.s("id"))
                    .p("consignor_id", u.s("consignor_id")));
            return null;
        });
        on("consignor/consignor_agent_delete.do", r -> {
            Rec u = r.consignorUser();
            if (!r.s("agent_id").isEmpty()) {
                Store.t("agent").remove(Store.own("agent", r.s("agent_id"), u, "信息部"));
                return null;
            }
            String id = r.need("consignor_id", "货主");
            boolean done = false;
            for (Rec c : Store.t("consignor")) {
                if (c.s("id").equals(id) && c.s("uid").equals(u.s("id")) && !id.equals(u.s("consignor_id"))) done = c.put("removed", 1) == null;
            }
            for (Rec a : new ArrayList<>(Store.where("agent", "consignor_id", id))) {
                if (a.s("agent_uid").equals(u.s("id"))) done = Store.t("agent").remove(a);
            }
            if (!done) throw new Fail(2, "货主不存在");
            return null;
        });
        on("consignor/place_save.do", r -> place(r, Store.add("place", new Rec().p("uid", r.consignorUser().s("id")))));
        on("consignor/place_update.do", r -> place(r, Store.own("place", r.need("id", "地址"), r.consignorUser(), "地址")));
        on("consignor/place_list.do", r -> {
            Rec u = r.consignorUser();
            List<Rec> out = new ArrayList<>();
            for (Rec p : Store.where("place", "uid", u.s("id"))) out.add(p.pick(PLACE_KEYS).p("id", p.s("id")).p("consignor_id", u.s("consignor_id")));
            return new Rec().p("place_list", out);
        });
        on("consignor/place_delete.do", r -> Store.drop("place", Store.own("place", r.need("id", "地址"), r.consignorUser(), "地址")));
        on("consignor/goods_save.do", r -> {
            Rec u = r.consignorUser();
            Rec g = Store.add("goods", new Rec().p("uid", u.s("id")).p("goods_name", r.need("goods_name", "货物名称")).p("goods_type", r.s("goods_type")));
            return new Rec().p("id", g.s("id"));
        });
        on("consignor/goods_list.do", r -> {
            Rec u = r.consignorUser();
            List<Rec> out = new ArrayList<>();
            for (Rec g : Store.where("goods", "uid", u.s("id"))) out.add(g.pick("id", "goods_name", "goods_type").p("consignor_id", u.s("consignor_id")));
            return new Rec().p("goods_list", out);
        });
        on("consignor/goods_delete.do", r -> Store.drop("goods", Store.own("goods", r.need("id", "货物"), r.consignorUser(), "货物")));
        on("consignor/consignor_order_save.do", Consignors::saveOrder);
        on("consignor/consignor_order_list.do", r -> orderList(r.consignorUser(), r.need("status", "状态")));
        on("consignor/consignor_order_history.do", r -> orderList(r.consignorUser(), "history"));
        on("consignor/consignor_order.do", r -> new Rec().p("consignor_order", Store.orderView(myOrder(r, r.need("id", "货单")), null)));
        on("consignor/consignor_order_cancel.do", r -> {
            Rec o = myOrder(r, r.need("id", "货单"));
            if (o.i("order_status") != 1 || o.i("verify_status") > 2) throw new Fail(2, "货单不可撤回");
            for (Rec v : Store.vorders(o, null)) if (v.i("transport_status") != 1 && v.i("transport_status") != 7) throw new Fail(2, "已有车辆装车，货单不可撤回");
            for (Rec v : Store.vorders(o, null)) {
                if (v.i("transport_status") == 1) {
                    v.p("transport_status", 7).p("status_note", "货主撤回货单");
                    Store.msg(v.s("driver_uid"), 2, "运单已取消", "运单" + v.s("vehicle_order_no") + "因货主撤回货单已取消");
                }
            }
            o.p("verify_status", 4).p("update_time", Store.now());
            return null;
        });
        on("consignor/vehicle_order_list.do", r -> {
            Rec o = myOrder(r, r.need("consignor_order_id", "货单"));
            List<Rec> out = new ArrayList<>();
            for (Rec v : Store.vorders(o, null)) if (Store.inTab(v.i("transport_status"), r.s("transport_status"))) out.add(Store.vehicleItem(v, o));
            return new Rec().p("consignor_order", Store.orderView(o, null)).p("vehicle_order_list", out);
        });
        on("consignor/vehicle_order.do", r -> {
            Rec v = myVorder(r, r.need("id", "运单"));
            Rec o = Store.get("order", v.s("order_id"));
            return new Rec().p("vehicle_order", Store.vorderView(v, o)).p("consignor_order", Store.orderView(o, null))
                    .p("consignor", Store.consignorCard(o)).p("carrier", Store.carrierCard(Store.get("user", v.s("taker")), r.user()));
        });
        on("consignor/vehicle_order_reject.do", r -> {
            Rec v = myVorder(r, r.need("id", "运单"));
            int st = v.i("transport_status"), to = "2".equals(r.s("status")) ? 2 : 5;
            if (to == 2 ? st != 1 && st != 2 && st != 3 : st != 4 && st != 5) throw new Fail(2, "当前运单状态不能驳回");
            v.p("transport_status", to).p("status_note", r.s("note")).p("update_time", Store.now());
            Store.msg(v.s("driver_uid"), 2, to == 2 ? "装车驳回" : "签收驳回", "运单" + v.s("vehicle_order_no") + "被驳回：" + r.s("note"));
            return null;
        });
        on("consignor/vehicle_order_sign.do", r -> {
            Rec v = myVorder(r, r.need("id", "运单"));
            if (v.i("transport_status") != 4 && v.i("transport_status") != 5) throw new Fail(2, "运单尚未卸车，不能签收");
            v.p("transport_status", 6).p("sign_time", Store.now()).p("update_time", Store.now());
            Store.msg(v.s("driver_uid"), 2, "运单已签收", "运单" + v.s("vehicle_order_no") + "已签收");
            Store.refresh(Store.get("order", v.s("order_id")));
            return null;
        });
        on("consignor/consignor_order_tax.do", r -> {
            BigDecimal tax = BigDecimal.ZERO;
            for (Rec o : orders(r)) tax = tax.add(tax(o, r.need("invoice_type", "发票类型")));
            return new Rec().p("tax", Store.money(tax));
        });
        on("consignor/consignor_order_confirm.do", r -> {
            List<Rec> list = orders(r);
            for (Rec o : list) {
                if (o.i("order_status") != 2 || o.i("platform_confirm") != 1 || o.i("consignor_confirm") == 1) {
                    throw new Fail(2, "货单" + o.s("consignor_order_no") + "不在待货主结算状态");
                }
            }
            boolean invoice = "1".equals(r.s("is_invoice"));
            for (Rec o : list) {
                o.p("is_invoice", invoice ? 1 : 0).p("invoice_type", invoice ? Store.num(r.s("invoice_type")).intValue() : 0)
                        .p("billing_party", r.s("billing_party")).p("tax_amount", Store.money(invoice ? tax(o, r.s("invoice_type")) : BigDecimal.ZERO))
                        .p("consignor_confirm", 1).p("update_time", Store.now());
                for (String uid : Store.takers(o)) Store.msg(uid, 2, "货主已确认结算", "货单" + o.s("consignor_order_no") + "待承运方确认结算");
                Store.settle(o);
            }
            return null;
        });
        on("consignor/evaluation_save.do", r -> {
            Rec v = myVorder(r, r.need("id", "运单"));
            if (v.i("transport_status") != 6) throw new Fail(2, "运单签收后才能评价");
            if (!v.s("score_driver").isEmpty()) throw new Fail(2, "已评价");
            v.p("score_driver", r.need("score", "评分")).p("content_driver", r.s("content"));
            return null;
        });
        on("consignor/consignor_index.do", r -> {
            Rec u = r.consignorUser();
            Rec c = Store.get("consignor", u.s("consignor_id"));
            int unread = 0;
            for (Rec m : Store.where("message", "uid", u.s("id"))) if (m.i("status") == 0) unread++;
            Rec out = c == null ? new Rec().p("consignor_name", "").p("contact", "").p("contact_phone", u.s("phone"))
                    : c.pick("consignor_name", "contact", "contact_phone");
            return out.p("verify_status", c == null ? 0 : c.i("verify_status")).p("avatar", u.s("avatar")).p("message_unread", unread)
                    .p("balance", u.s("balance")).p("freeze", u.s("freeze"));
        });
        on("consignor/carrier_favorite.do", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec f : Store.where("favorite", "uid", r.consignorUser().s("id"))) {
                Rec taker = Store.carrierUser(f.s("carrier_id"));
                Rec c = Store.carrierOf(taker);
                int vehicles = 0;
                for (Rec x : Store.where("vehicle", "uid", taker.s("id"))) if (!x.containsKey("removed")) vehicles++;
                out.add(c.pick("id", "carrier_name", "contact", "contact_phone").p("role", taker.s("role"))
                        .p("order_count", String.valueOf(Store.where("vorder", "taker", taker.s("id")).size())).p("vehicle_count", String.valueOf(vehicles)));
            }
            return new Rec().p("carrier_list", out);
        });
        on("consignor/carrier_favorite_add.do", r -> {
            Rec taker = Store.first("user", "phone", r.need("mobile", "手机号"));
            if (taker == null || taker.i("role") < 3 || Store.carrierOf(taker) == null) throw new Fail(2, "未找到该承运方");
            return favorite(r.consignorUser(), Store.carrierOf(taker).s("id"), true);
        });
        on("consignor/carrier_favorite_save.do", r -> favorite(r.consignorUser(), r.need("id", "承运方"), true));
        on("consignor/carrier_favorite_delete.do", r -> favorite(r.consignorUser(), r.need("id", "承运方"), false));
        on("consignor/consignor_user_list.do", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec x : Store.where("cuser", "uid", r.consignorUser().s("id"))) out.add(x.pick("id", "username", "realname"));
            return new Rec().p("user_list", out);
        });
        on("consignor/consignor_user_save.do", r -> {
            Rec u = r.consignorUser();
            String name = r.need("username", "用户名");
            if (!name.matches("1\\d{10}")) throw new Fail(2, "请输入正确的手机号");
            for (Rec x : Store.where("cuser", "uid", u.s("id"))) if (x.s("username").equals(name)) throw new Fail(2, "该用户已添加");
            Rec known = Store.first("user", "phone", name);
            Rec c = known == null ? null : Store.get("consignor", known.s("consignor_id"));
            Store.add("cuser", new Rec().p("uid", u.s("id")).p("username", name).p("realname", c == null ? "" : c.s("contact")));
            return null;
        });
        on("consignor/consignor_user_delete.do", r -> Store.drop("cuser", Store.own("cuser", r.need("id", "用户"), r.consignorUser(), "用户")));
        on("consignor/consignor_invoice_list.do", r -> {
            Rec u = r.consignorUser();
            List<Rec> out = new ArrayList<>();
            for (Rec x : Store.where("invoice", "uid", u.s("id"))) out.add(x.pick(INVOICE_KEYS).p("id", x.s("id")).p("consignor_id", u.s("consignor_id")));
            return new Rec().p("consignor_invoice_list", out);
        });
        on("consignor/consignor_invoice_save.do", r -> {
            Rec u = r.consignorUser();
            Rec x = r.s("id").isEmpty() ? new Rec().p("uid", u.s("id")) : Store.own("invoice", r.s("id"), u, "发票信息");
            for (String k : INVOICE_KEYS) if (!r.s(k).isEmpty()) x.p(k, r.s(k));
            if (x.s("invoice_name").isEmpty() || x.s("invoice_number").isEmpty()) throw new Fail(2, "请填写发票抬头和税号");
            if (r.s("id").isEmpty()) Store.add("invoice", x);
            return null;
        });
        on("consignor/consignor_invoice_delete.do", r -> Store.drop("invoice", Store.own("invoice", r.need("id", "发票信息"), r.consignorUser(), "发票信息")));
        on("consignor/consignor_invoice_apply.do", r -> {
            Rec o = myOrder(r, r.need("consignor_order_id", "货单"));
            if (o.i("order_status") != 4) throw new Fail(2, "货单支付后才能申请开票");
            Rec title = Store.first("invoice", "uid", r.user().s("id"));
            if (title == null) throw new Fail(2, "请先添加发票信息");
            o.p("order_status", 5).p("invoice_type", Store.num(r.need("invoice_type", "发票类型")).intValue()).p("billing_party", r.s("billing_party"))
                    .p("invoice_title", title.s("id")).p("update_time", Store.now());
            return null;
        });
    }

    static Rec consignorView(Rec c) {
        Rec v = c.pick("id", "creator", "create_time", "update_time", "verify_note", "verify_time", "uuid", "door_head", "business_license",
                "idcard_front", "idcard_reverse", "idcard_hand", "channel");
        v.putAll(c.pick(CONSIGNOR_TEXT));
        return v.p("verify_status", c.i("verify_status")).p("consignor_type", c.i("consignor_type"));
    }

    static boolean mayUse(Rec u, Rec c) {
        return consignors(u).contains(c) || c.s("id").equals(u.s("consignor_id"));
    }

    /** The consignors a user ships for: its own, those it created, and those that named it their agent. */
    static List<Rec> consignors(Rec u) {
        List<Rec> out = new ArrayList<>();
        for (Rec c : Store.t("consignor")) {
            if (c.s("uid").equals(u.s("id")) && !c.containsKey("removed") && (u.i("role") != 2 || !c.s("id").equals(u.s("consignor_id")))) out.add(c);
        }
        for (Rec a : Store.where("agent", "agent_uid", u.s("id"))) out.add(Store.get("consignor", a.s("consignor_id")));
        return out;
    }

    static Object verify(Req r) {
        Rec u = r.consignorUser();
        boolean managed = u.i("role") == 2 && "1".equals(r.s("consignor_type"));
        Rec c;
        if (!r.s("id").isEmpty()) {
            c = Store.get("consignor", r.s("id"));
            if (c == null || !c.s("uid").equals(u.s("id"))) throw new Fail(2, "货主不存在");
        } else if (!managed && Store.get("consignor", u.s("consignor_id")) != null) {
            c = Store.get("consignor", u.s("consignor_id"));
        } else {
            c = Store.add("consignor", new Rec().p("uid", u.s("id")).p("creator", u.s("phone")).p("channel", "2"));
            c.p("uuid", c.s("id"));
            if (!managed) u.p("consignor_id", c.s("id"));
        }
        for (String k : CONSIGNOR_TEXT) if (!r.s(k).isEmpty()) c.p(k, r.s(k));
        c.p("consignor_type", "2".equals(r.s("consignor_type")) ? 2 : 1);
        String[][] files = {{"business_license_image", "business_license"}, {"idcard_front_image", "idcard_front"},
                {"idcard_reverse_image", "idcard_reverse"}, {"idcard_hand_image", "idcard_hand"}, {"door_head_image", "door_head"}};
        for (String[] f : files) if (r.files.containsKey(f[0])) c.p(f[1], r.file(f[0]));
        String[][] required = c.i("consignor_type") == 1
                ? new String[][]{{"consignor_name", "企业名称"}, {"unified_social_credit_identifier", "统一社会信用代码"}, {"legal_person_name", "法人姓名"},
                {"legal_idcard", "法人身份证号"}, {"contact", "联系人"}, {"contact_phone", "联系电话"}, {"business_license", "营业执照照片"},
                {"idcard_front", "身份证正面照"}, {"idcard_reverse", "身份证反面照"}}
                : new String[][]{{"consignor_name", "信息部名称"}, {"legal_person_name", "法人姓名"}, {"legal_idcard", "法人身份证号"},
                {"contact", "联系人"}, {"contact_phone", "联系电话"}, {"idcard_front", "身份证正面照"}, {"idcard_reverse", "身份证反面照"},
                {"idcard_hand", "手持身份证照"}, {"door_head", "门头照"}};
        Store.review(c, u.s("id"), "货主认证", required);
        return new Rec().p("consignor", c.pick("id", "consignor_name", "contact", "contact_phone").p("verify_status", c.i("verify_status")));
    }

    static Object place(Req r, Rec p) {
        for (String k : PLACE_KEYS) if (!r.s(k).isEmpty()) p.p(k, r.s(k));
        for (String[] f : new String[][]{{"place_name", "单位名称"}, {"area_code", "所在地区"}, {"address", "详细地址"}, {"contact", "联系人"}, {"mobile", "联系电话"}}) {
            if (p.s(f[0]).isEmpty()) {
                Store.t("place").remove(p);
                throw new Fail(2, "请填写" + f[1]);
            }
        }
        if (p.s("area").isEmpty()) p.p("area", Store.area(p.s("area_code")));
        p.p("update_time", Store.now());
        return null;
    }

    static Object saveOrder(Req r) {
        Rec u = r.consignorUser();
        Rec own = Store.get("consignor", u.s("consignor_id"));
        if (own == null || own.i("verify_status") != 2) throw new Fail(2, "请先完成货主认证");
        Rec c = Store.get("consignor", r.need("consignor_id", "货主"));
        if (c == null || !mayUse(u, c)) throw new Fail(2, "货主不存在");
        if (c.i("verify_status") != 2) throw new Fail(2, "货主未通过认证");
        Rec loading = Store.own("place", r.need("loading_place", "发货单位"), u, "发货单位");
        Rec receipt = Store.own("place", r.need("receipt_place", "收货单位"), u, "收货单位");
        Rec goods = Store.own("goods", r.need("goods_id", "货物"), u, "货物");
        Rec o = new Rec().p("uid", u.s("id")).p("consignor_id", c.s("id")).p("goods_name", goods.s("goods_name")).p("goods_type", goods.s("goods_type"))
                .p("loading_place", loading.pick(PLACE_KEYS)).p("receipt_place", receipt.pick(PLACE_KEYS)).p("phone", u.s("phone")).p("creator", u.s("phone"))
                .p("consignor_order_type", "2".equals(r.s("consignor_order_type")) ? 2 : 1).p("payment_mode", "2".equals(r.s("payment_mode")) ? 2 : 1)
                .p("vehicle_type", r.need("vehicle_type", "车辆类型")).p("vehicle_length", r.need("vehicle_length", "车辆长度"))
                .p("freight_price", r.need("freight_price", "运费")).p("vehicle_count", r.need("vehicle_count", "发货数量"))
                .p("start_date", r.need("start_time", "发货起始时间")).p("end_date", r.need("end_time", "发货截止时间"))
                .p("order_deadline", r.s("order_deadline_time")).p("loading_start", r.s("loading_start_time")).p("loading_end", r.s("loading_end_time"))
                .p("every_vehicle_orders", r.s("every_vehicle_orders").isEmpty() ? "0" : r.s("every_vehicle_orders"))
                .p("loss_open", "1".equals(r.s("loss_open")) ? "1" : "0").p("clearing_mode", "1").p("order_status", 1);
        for (String k : new String[]{"goods_price", "loading_fee", "unload_fee", "loss_type", "loss_number", "loss_price", "remark"}) o.p(k, r.s(k));
        List<String> carriers = new ArrayList<>();
        if (r.s("carriers").startsWith("[")) {
            for (Object x : Store.GSON.fromJson(r.s("carriers"), List.class)) carriers.add(String.valueOf(((Map<?, ?>) x).get("id")));
        } else if (!r.s("carriers").isEmpty()) {
            Collections.addAll(carriers, r.s("carriers").split(","));
        }
        o.p("carriers", carriers);
        String note = "";
        if (Store.num(o.s("freight_price")).signum() <= 0) note = "运费须大于0";
        else if (!o.s("vehicle_count").matches("[1-9]\\d*")) note = "发货数量须为正整数";
        else if (o.s("end_date").compareTo(o.s("start_date")) < 0) note = "发货截止时间早于起始时间";
        else if (o.i("consignor_order_type") == 2 && carriers.isEmpty()) note = "定向货单须选择承运方";
        else if ("1".equals(o.s("loss_open")) && o.s("loss_number").isEmpty()) note = "请填写途耗标准";
        Store.add("order", o.p("verify_status", note.isEmpty() ? 2 : 3).p("status_note", note));
        o.p("consignor_order_no", "HD" + o.s("create_time").replaceAll("\\D", "").substring(0, 8) + o.s("id"));
        Store.msg(u.s("id"), 2, note.isEmpty() ? "货单审核通过" : "货单审核未通过", o.s("consignor_order_no") + (note.isEmpty() ? "已发布" : "：" + note));
        return new Rec().p("id", o.s("id"));
    }

    static Object orderList(Rec u, String status) {
        List<Rec> out = new ArrayList<>();
        for (Rec o : Store.where("order", "uid", u.s("id"))) {
            int st = o.i("order_status"), vs = o.i("verify_status");
            boolean open = vs == 1 || vs == 2;
            boolean hit = status.equals("history") ? st >= 4 || !open || expired(o)
                    : status.equals("7") ? st == 2 && o.i("platform_confirm") == 1 && o.i("consignor_confirm") == 0
                    : open && !expired(o) && status.equals(String.valueOf(st)) || status.equals("1") && vs == 3 && st == 1;
            if (hit) out.add(0, Store.orderView(o, null));
        }
        for (Rec v : out) if (status.equals("history") && v.i("verify_status") == 2 && v.i("order_status") < 4) v.p("verify_status", 5);
        return new Rec().p("consignor_order_list", out);
    }

    /** Past its deadline with nothing taken. */
    static boolean expired(Rec o) {
        return o.i("order_status") == 1 && !o.s("order_deadline").isEmpty() && o.s("order_deadline").compareTo(Store.now()) < 0
                && Store.vorders(o, null).isEmpty();
    }

    static Rec myOrder(Req r, String id) {
        return Store.own("order", id, r.consignorUser(), "货单");
    }

    static Rec myVorder(Req r, String id) {
        Rec v = Store.get("vorder", id);
        if (v == null) throw new Fail(2, "运单不存在");
        myOrder(r, v.s("order_id"));
        return v;
    }

    /** The orders named by the comma-joined id list. */
    static List<Rec> orders(Req r) {
        List<Rec> out = new ArrayList<>();
        for (String id : r.need("id", "货单").split(",")) if (!id.trim().isEmpty()) out.add(myOrder(r, id.trim()));
        return out;
    }

    static BigDecimal tax(Rec o, String invoiceType) {
        Map<String, Map<String, String>> site = Store.json("site");
        BigDecimal rate = Store.num(String.valueOf(site.get("tax_rate").get(invoiceType)));
        return Store.totals(o, null)[4].multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    static Object favorite(Rec u, String carrierId, boolean add) {
        Rec taker = Store.carrierUser(carrierId);
        if (taker == null || Store.carrierOf(taker) == null) throw new Fail(2, "承运方不存在");
        for (Rec f : Store.where("favorite", "uid", u.s("id"))) {
            if (f.s("carrier_id").equals(carrierId)) {
                if (add) throw new Fail(2, "已收藏");
                Store.t("favorite").remove(f);
                return null;
            }
        }
        if (!add) throw new Fail(2, "未收藏该承运方");
        Store.add("favorite", new Rec().p("uid", u.s("id")).p("carrier_id", carrierId).p("role", taker.s("role")));
        return null;
    }
}
