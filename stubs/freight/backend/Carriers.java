// Freight stand-in handlers of the carrier API: verification, drivers, vehicles, taking and running orders, settlement.
package freight.backend;

import freight.backend.FreightServer.Fail;
import freight.backend.FreightServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static freight.backend.FreightServer.on;

final class Carriers {
    static final String[] CARRIER_TEXT = {"carrier_name", "legal_person_name", "legal_idcard", "contact", "contact_phone",
            "unified_social_credit_identifier", "permit_number"};
    static final List<Integer> ACTIVE = Arrays.asList(1, 2, 3, 4, 5, 8);

    static void register() {
        on("carrier/carrier_verify.do", Carriers::verifyCarrier);
        on("carrier/carrier.do", r -> {
            Rec u = r.carrierUser();
            Rec c = Store.get("carrier", r.need("id", "承运方"));
            if (c == null || !c.s("id").equals(u.s("carrier_id"))) throw new Fail(2, "承运方不存在");
            Rec v = c.pick("id", "carrier_type", "business_license", "level", "permit_photo", "remark", "channel", "verify_note", "creator",
                    "update_time", "address", "create_time", "verify_time", "idcard_front", "idcard_reverse");
            v.putAll(c.pick(CARRIER_TEXT));
            return new Rec().p("carrier", v.p("verify_status", c.i("verify_status")).p("level", Store.carrierCard(u, null).s("level")));
        });
        on("carrier/driver_verify.do", Carriers::verifyDriver);
        on("carrier/driver.do", r -> new Rec().p("driver", driverView(myDriver(r.carrierUser(), r.need("id", "司机")))));
        on("carrier/carrier_driver_list.do", r -> {
            Rec u = r.carrierUser();
            List<Rec> out = new ArrayList<>();
            for (Rec d : drivers(u)) {
                Rec car = Store.first("vehicle", "driver_id", d.s("id"));
                if (car != null && !car.s("uid").equals(u.s("id"))) car = null;
                if ("3".equals(r.s("driver_status")) && (d.i("verify_status") != 2 || car != null)) continue;
                out.add(driverItem(d).p("vehicle_id", car == null ? "" : car.s("id")).p("vehicle_number", car == null ? "" : car.s("vehicle_number")));
            }
            return new Rec().p("driver_list", out);
        });
        on("carrier/carrier_driver_search.do", r -> {
            Rec u = r.carrierUser();
            String mobile = r.need("mobile", "手机号");
            List<Rec> out = new ArrayList<>();
            for (Rec d : Store.t("driver")) {
                if (d.s("mobile").contains(mobile) && !d.s("uid").equals(u.s("id"))) out.add(driverItem(d).p("vehicle_id", "").p("vehicle_number", ""));
            }
            return new Rec().p("driver_list", out);
        });
        on("carrier/carrier_driver_add.do", r -> {
            Rec u = r.carrierUser();
            Rec d = Store.first("driver", "mobile", r.need("mobile", "手机号"));
            if (d == null) throw new Fail(2, "未找到该司机");
            if (drivers(u).contains(d)) throw new Fail(2, "该司机已添加");
            Store.add("link", new Rec().p("uid", u.s("id")).p("driver_id", d.s("id")));
            Store.msg(d.s("uid"), 1, "加入车队", "您已被" + Store.carrierCard(u, null).s("carrier_name") + "添加为司机");
            return null;
        });
        on("carrier/carrier_driver_delete.do", r -> {
            Rec u = r.carrierUser();
            Rec link = null;
            for (Rec l : Store.where("link", "uid", u.s("id"))) if (l.s("driver_id").equals(r.need("id", "司机"))) link = l;
            if (link == null) throw new Fail(2, "司机不存在");
            unbind(u, link.s("driver_id"));
            return Store.drop("link", link);
        });
        on("carrier/carrier_vehicle_list.do", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec v : Store.where("vehicle", "uid", r.carrierUser().s("id"))) {
                Rec d = Store.get("driver", v.s("driver_id"));
                out.add(v.pick("vehicle_number", "vehicle_weight", "verify_note", "create_time", "driver_id").p("vehicle_id", v.s("id"))
                        .p("vehicle_type", Store.dictValue("VehicleType", v.s("vehicle_type")))
                        .p("vehicle_energy_type", Store.dictValue("VehicleEnergyType", v.s("vehicle_energy_type")))
                        .p("verify_status", v.i("verify_status")).p("driver_name", d == null ? "" : d.s("realname")));
            }
            return new Rec().p("vehicle_list", out);
        });
        on("carrier/vehicle_verify.do", Carriers::verifyVehicle);
        on("carrier/vehicle.do", r -> {
            Rec v = Store.own("vehicle", r.need("id", "车辆"), r.carrierUser(), "车辆");
            return new Rec().p("vehicle", v.pick("id", "vehicle_number", "vehicle_weight", "update_time", "creator", "transport_certificate", "remark",
                    "transport_certificate_number", "verify_note", "verify_time", "create_time", "vehicle_license")
                    .p("verify_status", v.i("verify_status")).p("channel", 2)
                    .p("vehicle_type", Store.dictValue("VehicleType", v.s("vehicle_type"))).p("vehicle_type_key", v.s("vehicle_type"))
                    .p("vehicle_energy_type", Store.dictValue("VehicleEnergyType", v.s("vehicle_energy_type")))
                    .p("vehicle_energy_type_key", v.s("vehicle_energy_type"))
                    .p("plate_color", Store.dictValue("VehiclePlateColorCode", v.s("plate_color"))).p("plate_color_key", v.s("plate_color")));
        });
        on("carrier/carrier_vehicle_delete.do", r -> {
            Rec v = Store.own("vehicle", r.need("id", "车辆"), r.carrierUser(), "车辆");
            if (busy(v)) throw new Fail(2, "车辆有未完成的运单，不能删除");
            return Store.drop("vehicle", v);
        });
        on("carrier/carrier_driver_binding.do", r -> {
            Rec u = r.carrierUser();
            Rec v = Store.own("vehicle", r.need("vehicle_id", "车辆"), u, "车辆");
            Rec d = myDriver(u, r.need("driver_id", "司机"));
            if (v.i("verify_status") != 2) throw new Fail(2, "车辆未通过认证");
            if (d.i("verify_status") != 2) throw new Fail(2, "司机未通过认证");
            unbind(u, d.s("id"));
            v.p("driver_id", d.s("id"));
            return null;
        });
        on("carrier/carrier_driver_unbinding.do", r -> {
            if (!unbind(r.carrierUser(), r.need("driver_id", "司机"))) throw new Fail(2, "该司机未绑定车辆");
            return null;
        });
        on("carrier/driver_frequent_save.do", r -> {
            Rec u = r.carrierUser();
            String from = r.need("loading_code", "装货地"), to = r.need("receipt_code", "卸货地");
            if (Store.area(from).isEmpty() || Store.area(to).isEmpty()) throw new Fail(2, "地区不正确");
            Store.add("frequent", new Rec().p("uid", u.s("id")).p("loading_code", from).p("receipt_code", to)
                    .p("loading_place", Store.area(from)).p("receipt_place", Store.area(to)));
            return null;
        });
        on("carrier/driver_frequent_list.do", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec f : Store.where("frequent", "uid", r.carrierUser().s("id"))) {
                out.add(f.pick("id", "loading_code", "loading_place", "receipt_code", "receipt_place"));
            }
            return new Rec().p("frequent_list", out);
        });
        on("carrier/driver_frequent_delete.do", r -> Store.drop("frequent", Store.own("frequent", r.need("id", "常跑路线"), r.carrierUser(), "常跑路线")));
        on("carrier/consignor_order_search.do", Carriers::search);
        on("carrier/consignor_order.do", r -> {
            Rec u = r.carrierUser();
            Rec o = Store.get("order", r.need("id", "货单"));
            if (o == null || !(open(o, u) || Store.takers(o).contains(u.s("id")))) throw new Fail(2, "货单不存在");
            return new Rec().p("consignor_order", Store.orderView(o, u)).p("consignor", Store.consignorCard(o));
        });
        on("carrier/select_vehicle.do", r -> {
            Rec u = r.carrierUser();
            List<Rec> out = new ArrayList<>();
            for (Rec v : Store.where("vehicle", "uid", u.s("id"))) {
                if (ready(v) && v.s("vehicle_number").toUpperCase().contains(r.s("vehicle_number").toUpperCase())) {
                    out.add(v.pick("id", "vehicle_number", "transport_certificate_number").p("vehicle_type", Store.dictValue("VehicleType", v.s("vehicle_type"))));
                }
            }
            return new Rec().p("vehicle_list", out);
        });
        on("carrier/consignor_order_take.do", Carriers::take);
        on("carrier/vehicle_order.do", r -> {
            Rec v = myVorder(r, r.need("id", "运单"));
            Rec o = Store.get("order", v.s("order_id"));
            return new Rec().p("vehicle_order", Store.vorderView(v, o)).p("consignor_order", Store.orderView(o, Store.get("user", v.s("taker"))))
                    .p("consignor", Store.consignorCard(o)).p("carrier", Store.carrierCard(Store.get("user", v.s("taker")), null));
        });
        on("carrier/transport_permit.do", r -> {
            Rec v = myVorder(r, r.need("vehicle_order_id", "运单"));
            Rec o = Store.get("order", v.s("order_id"));
            Rec d = Store.get("driver", v.s("driver_id"));
            String idcard = d.s("idcard");
            return new Rec().p("driver", d.pick("id", "realname", "mobile", "idcard").p("avatar", Store.get("user", d.s("uid")).s("avatar"))
                    .p("birth_place", idcard.length() >= 6 ? Store.area(idcard.substring(0, 6)) : ""))
                    .p("vehicle_order", v.pick("vehicle_order_no", "vehicle_number").p("goods_name", o.s("goods_name"))
                            .p("start_date", o.s("start_date")).p("end_date", o.s("end_date")).p("loading_start", o.s("loading_start"))
                            .p("loading_end", o.s("loading_end")).p("loading_place", place(o, "loading_place")).p("receipt_place", place(o, "receipt_place")));
        });
        on("carrier/vehicle_order_cancel.do", r -> {
            Rec v = myVorder(r, r.need("vehicle_order_id", "运单"));
            if (v.i("transport_status") != 1) throw new Fail(2, "已装车的运单不能取消");
            cancel(v, r.s("note"));
            return null;
        });
        on("carrier/carrier_order_cancel.do", r -> {
            Rec u = r.carrierUser();
            Rec o = Store.get("order", r.need("consignor_order_id", "货单"));
            int n = 0;
            for (Rec v : o == null ? new ArrayList<Rec>() : Store.vorders(o, u.s("id"))) {
                if (v.i("transport_status") == 1) {
                    cancel(v, r.s("note"));
                    n++;
                }
            }
            if (n == 0) throw new Fail(2, "没有可取消的运单");
            return null;
        });
        on("carrier/vehicle_order_loading.do", r -> {
            Rec v = myVorder(r, r.need("vehicle_order_id", "运单"));
            int st = v.i("transport_status");
            if (st != 1 && st != 2 && st != 3) throw new Fail(2, "当前运单状态不能装车");
            weigh(r, v, "loading");
            for (String k : new String[]{"driver_area_code", "driver_area", "driver_address"}) if (!r.s(k).isEmpty()) v.p(k, r.s(k));
            v.p("transport_status", 3);
            if (st != 3) Store.msg(Store.get("order", v.s("order_id")).s("uid"), 2, "车辆已装车", "运单" + v.s("vehicle_order_no") + "已装车");
            return null;
        });
        on("carrier/vehicle_order_unloading.do", r -> {
            Rec v = myVorder(r, r.need("vehicle_order_id", "运单"));
            int st = v.i("transport_status");
            if (st != 3 && st != 4 && st != 5) throw new Fail(2, "当前运单状态不能卸车");
            weigh(r, v, "unloading");
            v.p("transport_status", 4);
            if (st == 3) Store.msg(Store.get("order", v.s("order_id")).s("uid"), 2, "车辆已卸车", "运单" + v.s("vehicle_order_no") + "待签收");
            return null;
        });
        on("carrier/evaluation_save.do", r -> {
            Rec v = myVorder(r, r.need("vehicle_order_id", "运单"));
            if (v.i("transport_status") != 6) throw new Fail(2, "运单签收后才能评价");
            if (!v.s("score_consignor").isEmpty()) throw new Fail(2, "已评价");
            v.p("score_consignor", r.need("score", "评分")).p("content_consignor", r.s("content"));
            return null;
        });
        on("carrier/vehicle_order_list_driver.do", r -> {
            Rec u = r.carrierUser();
            List<String> statuses = Arrays.asList(r.s("transport_status").split(","));
            List<Rec> out = new ArrayList<>();
            for (Rec v : Store.where("vorder", "driver_uid", u.s("id"))) {
                if (!r.s("transport_status").isEmpty() && !statuses.contains(v.s("transport_status"))) continue;
                Rec o = Store.get("order", v.s("order_id"));
                Rec here = new Rec().p("latitude", r.s("user_latitude").isEmpty() ? u.s("latitude") : r.s("user_latitude"))
                        .p("longitude", r.s("user_longitude").isEmpty() ? u.s("longitude") : r.s("user_longitude"));
                Rec ov = Store.orderView(o, null);
                Rec co = ov.pick("id", "start_date", "freight_price", "loading_start", "end_date", "consignor_name", "create_time", "loading_end", "goods_name")
                        .p("consignor_order_type", o.i("consignor_order_type")).p("order_status", o.i("order_status"))
                        .p("loading_place", o.get("loading_place")).p("receipt_place", o.get("receipt_place"))
                        .p("haul_distance", ov.m("stat").get("haul_distance")).p("loading_distance", Store.distance(here, o.m("loading_place")));
                out.add(0, Store.vorderView(v, o).p("consignor_order", co));
            }
            return new Rec().p("vehicle_order_list", out);
        });
        on("carrier/consignor_order_list.do", r -> takenOrders(r.carrierUser(), r.need("status", "状态")));
        on("carrier/consignor_order_history.do", r -> takenOrders(r.carrierUser(), "history"));
        on("carrier/vehicle_order_list_carrier.do", r -> {
            Rec u = r.carrierUser();
            Rec o = Store.get("order", r.need("consignor_order_id", "货单"));
            if (o == null || Store.vorders(o, u.s("id")).isEmpty()) throw new Fail(2, "货单不存在");
            List<Rec> out = new ArrayList<>();
            for (Rec v : Store.vorders(o, u.s("id"))) if (Store.inTab(v.i("transport_status"), r.s("transport_status"))) out.add(Store.vehicleItem(v, o));
            return new Rec().p("consignor_order", Store.orderView(o, u)).p("vehicle_order_list", out);
        });
        on("carrier/carrier_order_confirm.do", r -> {
            Rec u = r.carrierUser();
            Rec o = Store.get("order", r.need("consignor_order_id", "货单"));
            if (o == null || !Store.takers(o).contains(u.s("id"))) throw new Fail(2, "货单不存在");
            if (o.i("order_status") != 2 || o.i("platform_confirm") != 1 || o.set("carrier_confirmed").contains(u.s("id"))) {
                throw new Fail(2, "货单不在待承运结算状态");
            }
            o.set("carrier_confirmed").add(u.s("id"));
            Store.msg(o.s("uid"), 2, "承运方已确认结算", "货单" + o.s("consignor_order_no") + "承运方已确认结算");
            Store.settle(o);
            return null;
        });
        on("carrier/carrier_index.do", r -> {
            Rec u = r.carrierUser();
            Rec c = Store.carrierOf(u);
            int unread = 0;
            for (Rec m : Store.where("message", "uid", u.s("id"))) if (m.i("status") == 0) unread++;
            Rec out = c == null ? new Rec().p("carrier_name", "").p("contact", "").p("contact_phone", u.s("phone")).p("level", "0.0")
                    : Store.carrierCard(u, null).pick("carrier_name", "contact", "contact_phone", "level");
            return out.p("verify_status", c == null ? 0 : c.i("verify_status")).p("avatar", u.s("avatar")).p("message_unread", unread)
                    .p("balance", u.s("balance")).p("freeze", u.s("freeze"));
        });
    }

    static Object verifyCarrier(Req r) {
        Rec u = r.carrierUser();
        if (u.i("role") == 5) throw new Fail(2, "司机请进行司机认证");
        Rec c = Store.get("carrier", u.s("carrier_id"));
        if (!r.s("id").isEmpty() && (c == null || !c.s("id").equals(r.s("id")))) throw new Fail(2, "承运方不存在");
        if (c == null) {
            c = Store.add("carrier", new Rec().p("uid", u.s("id")).p("creator", u.s("phone")).p("channel", "2"));
            u.p("carrier_id", c.s("id"));
        }
        for (String k : CARRIER_TEXT) if (!r.s(k).isEmpty()) c.p(k, r.s(k));
        String[][] files = {{"idcard_front_image", "idcard_front"}, {"idcard_reverse_image", "idcard_reverse"},
                {"business_license_image", "business_license"}, {"permit_photo_image", "permit_photo"}};
        for (String[] f : files) if (r.files.containsKey(f[0])) c.p(f[1], r.file(f[0]));
        c.p("carrier_type", u.i("role") == 3 ? "1" : "2");
        if (u.i("role") == 4) {
            if (c.s("legal_person_name").isEmpty()) c.p("legal_person_name", c.s("carrier_name"));
            if (c.s("contact").isEmpty()) c.p("contact", c.s("carrier_name"));
            if (c.s("contact_phone").isEmpty()) c.p("contact_phone", u.s("phone"));
        }
        String[][] required = u.i("role") == 3
                ? new String[][]{{"carrier_name", "企业名称"}, {"unified_social_credit_identifier", "统一社会信用代码"}, {"legal_person_name", "法人姓名"},
                {"legal_idcard", "法人身份证号"}, {"contact", "联系人"}, {"contact_phone", "联系电话"}, {"business_license", "营业执照照片"},
                {"idcard_front", "身份证正面照"}, {"idcard_reverse", "身份证反面照"}}
                : new String[][]{{"carrier_name", "姓名"}, {"legal_idcard", "身份证号"}, {"idcard_front", "身份证正面照"}, {"idcard_reverse", "身份证反面照"}};
        Store.review(c, u.s("id"), u.i("role") == 3 ? "物流公司认证" : "车队长认证", required);
        return new Rec().p("carrier", c.pick("id", "carrier_name", "contact", "contact_phone").p("verify_status", c.i("verify_status")));
    }

    static Object verifyDriver(Req r) {
        Rec u = r.carrierUser();
        Rec d;
        if (!r.s("id").isEmpty()) {
            d = myDriver(u, r.s("id"));
        } else if (Store.get("driver", u.s("driver_id")) != null) {
            d = Store.get("driver", u.s("driver_id"));
        } else {
            d = Store.add("driver", new Rec().p("uid", u.s("id")).p("mobile", u.s("phone")).p("channel", "2"));
            u.p("driver_id", d.s("id"));
        }
        String mobile = r.s("mobile");
        if (!mobile.isEmpty() && !mobile.equals(d.s("mobile")) && Store.first("driver", "mobile", mobile) != null) throw new Fail(2, "该手机号已被其他司机使用");
        for (String k : new String[]{"realname", "idcard", "mobile"}) if (!r.s(k).isEmpty()) d.p(k, r.s(k));
        String[][] files = {{"idcard_front_image", "idcard_front"}, {"idcard_reverse_image", "idcard_reverse"},
                {"driving_license_image", "driving_license"}, {"qualification_certificate_image", "qualification_certificate"}};
        for (String[] f : files) if (r.files.containsKey(f[0])) d.p(f[1], r.file(f[0]));
        String idcard = d.s("idcard");
        d.p("sex", idcard.length() == 18 ? (Character.getNumericValue(idcard.charAt(16)) % 2 == 1 ? "男" : "女") : "");
        Store.review(d, d.s("uid"), "司机认证", new String[][]{{"realname", "姓名"}, {"idcard", "身份证号"}, {"mobile", "手机号"},
                {"idcard_front", "身份证正面照"}, {"idcard_reverse", "身份证反面照"}, {"driving_license", "驾驶证照片"}});
        return new Rec().p("driver", d.pick("id", "realname", "mobile").p("verify_status", d.i("verify_status")));
    }

    static Object verifyVehicle(Req r) {
        Rec u = r.carrierUser();
        Rec v = r.s("id").isEmpty() ? null : Store.own("vehicle", r.s("id"), u, "车辆");
        String number = r.s("vehicle_number").toUpperCase();
        for (Rec x : Store.t("vehicle")) if (x != v && !number.isEmpty() && x.s("vehicle_number").equals(number)) throw new Fail(2, "该车辆已被添加");
        if (v == null) v = Store.add("vehicle", new Rec().p("uid", u.s("id")).p("creator", u.s("phone")).p("driver_id", ""));
        if (!number.isEmpty()) v.p("vehicle_number", number);
        String[][] dict = {{"vehicle_type", "VehicleType"}, {"vehicle_energy_type", "VehicleEnergyType"}, {"plate_color", "VehiclePlateColorCode"}};
        for (String[] k : dict) if (!r.s(k[0]).isEmpty()) v.p(k[0], Store.dictKey(k[1], r.s(k[0])));
        for (String k : new String[]{"transport_certificate_number", "vehicle_weight"}) if (!r.s(k).isEmpty()) v.p(k, r.s(k));
        if (r.files.containsKey("transport_certificate_image")) v.p("transport_certificate", r.file("transport_certificate_image"));
        if (r.files.containsKey("vehicle_license_image")) v.p("vehicle_license", r.file("vehicle_license_image"));
        Store.review(v, u.s("id"), "车辆认证", new String[][]{{"vehicle_number", "车牌号"}, {"vehicle_type", "车辆类型"}, {"vehicle_energy_type", "能源类型"},
                {"plate_color", "车牌颜色"}, {"transport_certificate_number", "道路运输证号"}, {"vehicle_weight", "核定载质量"},
                {"transport_certificate", "道路运输证照片"}, {"vehicle_license", "行驶证照片"}});
        if (v.i("verify_status") != 2) v.p("driver_id", "");
        return new Rec().p("msg", v.i("verify_status") == 2 ? "车辆认证已通过" : "车辆认证未通过：" + v.s("verify_note"));
    }

    static Rec driverView(Rec d) {
        int orders = Store.where("vorder", "driver_id", d.s("id")).size();
        return d.pick("id", "create_time", "update_time", "driving_license", "vehicle_class", "realname", "channel", "idcard_front", "idcard_reverse",
                "remark", "verify_note", "sex", "verify_time", "mobile", "idcard", "qualification_certificate", "qualification_certificate_code",
                "issuing_organizations", "valid_period_from", "valid_period_to").p("verify_status", d.i("verify_status")).p("order_count", String.valueOf(orders));
    }

    static Rec driverItem(Rec d) {
        return new Rec().p("id", d.s("id")).p("driver_id", d.s("id")).p("driver_name", d.s("realname")).p("driver_mobile", d.s("mobile"))
                .p("verify_status", d.i("verify_status"));
    }

    /** The drivers a carrier user may dispatch: its own driver record and the drivers it added. */
    static List<Rec> drivers(Rec u) {
        Set<Rec> out = new LinkedHashSet<>();
        if (Store.get("driver", u.s("driver_id")) != null) out.add(Store.get("driver", u.s("driver_id")));
        for (Rec l : Store.where("link", "uid", u.s("id"))) out.add(Store.get("driver", l.s("driver_id")));
        return new ArrayList<>(out);
    }

    static Rec myDriver(Rec u, String id) {
        for (Rec d : drivers(u)) if (d.s("id").equals(id)) return d;
        throw new Fail(2, "司机不存在");
    }

    static boolean unbind(Rec u, String driverId) {
        boolean done = false;
        for (Rec v : Store.where("vehicle", "uid", u.s("id"))) {
            if (v.s("driver_id").equals(driverId)) {
                v.p("driver_id", "");
                done = true;
            }
        }
        return done;
    }

    static boolean busy(Rec vehicle) {
        for (Rec v : Store.where("vorder", "vehicle_id", vehicle.s("id"))) if (ACTIVE.contains(v.i("transport_status"))) return true;
        return false;
    }

    /** Verified, with a verified driver, and not on a running vehicle order. */
    static boolean ready(Rec v) {
        Rec d = Store.get("driver", v.s("driver_id"));
        return v.i("verify_status") == 2 && d != null && d.i("verify_status") == 2 && !busy(v);
    }

    static boolean open(Rec o, Rec u) {
        Rec c = Store.carrierOf(u);
        boolean directed = o.i("consignor_order_type") == 2;
        return o.i("verify_status") == 2 && o.i("order_status") == 1 && !Consignors.expired(o)
                && Integer.parseInt(Store.stat(o).s("take_available")) > 0
                && (!directed || c != null && ((List<?>) o.get("carriers")).contains(c.s("id")));
    }

    static boolean inArea(Rec o, String place, String code) {
        String prefix = code.replaceAll("(00)+$", "");
        return code.isEmpty() || String.valueOf(o.m(place).get("area_code")).startsWith(prefix);
    }

    static Object search(Req r) {
        Rec u = r.carrierUser();
        List<Rec> hits = new ArrayList<>();
        for (Rec o : Store.t("order")) {
            String type = r.s("consignor_order_type");
            if (open(o, u) && (type.isEmpty() || type.equals(o.s("consignor_order_type")))
                    && inArea(o, "loading_place", r.s("loading_code")) && inArea(o, "receipt_place", r.s("receipt_code"))) {
                hits.add(0, Store.orderView(o, u));
            }
        }
        int page = Math.max(0, (int) Store.num(r.s("limit")).longValue()), size = 20;
        return new Rec().p("consignor_order_list", hits.subList(Math.min(hits.size(), page * size), Math.min(hits.size(), page * size + size)));
    }

    static Object take(Req r) {
        Rec u = r.carrierUser();
        Rec c = Store.carrierOf(u);
        if (c == null || c.i("verify_status") != 2) throw new Fail(2, "请先完成承运方认证");
        Rec o = Store.get("order", r.need("consignor_order_id", "货单"));
        if (o == null || !open(o, u)) throw new Fail(2, "货单已不可抢");
        Set<String> ids = new LinkedHashSet<>(Arrays.asList(r.need("vehicle_id", "车辆").split(",")));
        List<Rec> cars = new ArrayList<>();
        for (String id : ids) {
            Rec v = Store.own("vehicle", id.trim(), u, "车辆");
            if (!ready(v)) throw new Fail(2, "车辆" + v.s("vehicle_number") + "不可用（未认证、未绑定司机或运输中）");
            cars.add(v);
        }
        if (cars.size() > Integer.parseInt(Store.stat(o).s("take_available"))) throw new Fail(2, "可抢车辆数不足");
        int limit = o.i("every_vehicle_orders"), mine = 0;
        for (Rec v : Store.vorders(o, u.s("id"))) if (v.i("transport_status") != 7) mine++;
        if (limit > 0 && mine + cars.size() > limit) throw new Fail(2, "每个承运方最多可抢" + limit + "车");
        for (Rec car : cars) {
            Rec d = Store.get("driver", car.s("driver_id"));
            Rec v = Store.add("vorder", new Rec().p("order_id", o.s("id")).p("taker", u.s("id")).p("vehicle_id", car.s("id"))
                    .p("vehicle_number", car.s("vehicle_number")).p("driver_id", d.s("id")).p("driver_uid", d.s("uid"))
                    .p("driver_name", d.s("realname")).p("driver_mobile", d.s("mobile")).p("transport_status", 1)
                    .p("creator", u.s("phone")).p("creator_name", c.s("carrier_name")));
            v.p("vehicle_order_no", "YD" + v.s("create_time").replaceAll("\\D", "").substring(0, 8) + v.s("id"));
            Store.msg(d.s("uid"), 2, "新运单", "运单" + v.s("vehicle_order_no") + "待装车");
        }
        Store.msg(o.s("uid"), 2, "货单已被抢", "货单" + o.s("consignor_order_no") + "被" + c.s("carrier_name") + "抢" + cars.size() + "车");
        return null;
    }

    /** A vehicle order the caller took or drives. */
    static Rec myVorder(Req r, String id) {
        Rec u = r.carrierUser();
        Rec v = Store.get("vorder", id);
        if (v == null || !(v.s("taker").equals(u.s("id")) || v.s("driver_uid").equals(u.s("id")))) throw new Fail(2, "运单不存在");
        return v;
    }

    static void cancel(Rec v, String note) {
        v.p("transport_status", 7).p("status_note", note).p("update_time", Store.now());
        Rec o = Store.get("order", v.s("order_id"));
        Store.msg(o.s("uid"), 2, "运单已取消", "运单" + v.s("vehicle_order_no") + "已取消：" + note);
        Store.refresh(o);
    }

    static void weigh(Req r, Rec v, String stage) {
        BigDecimal w = Store.num(r.need(stage + "_weight", stage.equals("loading") ? "装车重量" : "卸车重量"));
        if (w.signum() <= 0) throw new Fail(2, "重量须大于0");
        String note = r.file(stage + "_weighting_note");
        if (note.isEmpty() && v.s(stage + "_weighting_note").isEmpty()) throw new Fail(2, "请上传磅单照片");
        Rec u = r.user();
        if (!note.isEmpty()) v.p(stage + "_weighting_note", note);
        if (v.s(stage + "_time").isEmpty()) v.p(stage + "_time", Store.now());
        v.p(stage + "_weight", w.toPlainString()).p(stage + "_longitude", u.s("longitude")).p(stage + "_latitude", u.s("latitude"))
                .p("update_time", Store.now());
    }

    static String place(Rec o, String key) {
        return (o.m(key).get("area") + "" + o.m(key).get("address")).replace("/", "");
    }

    static Object takenOrders(Rec u, String status) {
        List<Rec> out = new ArrayList<>();
        for (Rec o : Store.t("order")) {
            if (!Store.takers(o).contains(u.s("id"))) continue;
            int st = o.i("order_status");
            if (status.equals("history") ? st >= 4 : status.equals(String.valueOf(st))) out.add(0, Store.orderView(o, u));
        }
        return new Rec().p("consignor_order_list", out);
    }
}
