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
    static final String CARRIER = "carrier_name,legal_person_name,legal_idcard,contact,contact_phone,unified_social_credit_identifier,"
            + "permit_number,idcard_front,idcard_reverse,business_license,permit_photo";
    static final String DRIVER = "realname,idcard,mobile,idcard_front,idcard_reverse,driving_license,qualification_certificate";
    static final String[][] DICT = {{"vehicle_type", "VehicleType"}, {"vehicle_energy_type", "VehicleEnergyType"}, {"plate_color", "VehiclePlateColorCode"}};

    static void register() {
        on("carrier/carrier_verify.do", Carriers::verifyCarrier);
        on("carrier/carrier.do", r -> {
            Rec u = r.carrierUser(), c = Store.get("carrier", u.s("carrier_id"));
            if (c == null || !c.s("id").equals(r.s("id"))) throw new Fail(2, "承运方不存在");
            return new Rec().p("carrier", Store.view(c, CARRIER + ",carrier_type,address").p("level", Store.carrierCard(u, null).s("level")));
        });
        on("carrier/driver_verify.do", Carriers::verifyDriver);
        on("carrier/driver.do", r -> {
            Rec d = myDriver(r.carrierUser(), r.s("id"));
            return new Rec().p("driver", Store.view(d, DRIVER + ",sex,vehicle_class,qualification_certificate_code,issuing_organizations,"
                    + "valid_period_from,valid_period_to").p("order_count", "" + Store.where("vorder", "driver_id", d.s("id")).size()));
        });
        on("carrier/carrier_driver_list.do", r -> {
            Rec u = r.carrierUser();
            List<Rec> out = new ArrayList<>();
            for (Rec d : drivers(u)) {
                Rec car = null;
                for (Rec v : Store.where("vehicle", "uid", u.s("id"))) if (v.s("driver_id").equals(d.s("id"))) car = v;
                if (!"3".equals(r.s("driver_status")) || d.i("verify_status") == 2 && car == null) {
                    out.add(driverItem(d).p("vehicle_id", car == null ? "" : car.s("id")).p("vehicle_number", car == null ? "" : car.s("vehicle_number")));
                }
            }
            return new Rec().p("driver_list", out);
        });
        on("carrier/carrier_driver_search.do", r -> {
            Rec u = r.carrierUser();
            List<Rec> out = new ArrayList<>();
            for (Rec d : Store.t("driver")) {
                if (d.s("mobile").contains(r.need("mobile", "手机号")) && !d.s("uid").equals(u.s("id"))) out.add(driverItem(d).p("vehicle_id", "").p("vehicle_number", ""));
            }
            return new Rec().p("driver_list", out);
        });
        on("carrier/carrier_driver_add.do", r -> {
            Rec u = r.carrierUser(), d = Store.first("driver", "mobile", r.need("mobile", "手机号"));
            if (d == null) throw new Fail(2, "未找到该司机");
            if (drivers(u).contains(d)) throw new Fail(2, "该司机已添加");
            Store.add("link", new Rec().p("uid", u.s("id")).p("driver_id", d.s("id")));
            return null;
        });
        on("carrier/carrier_driver_delete.do", r -> {
            Rec u = r.carrierUser();
            for (Rec l : Store.where("link", "uid", u.s("id"))) {
                if (l.s("driver_id").equals(r.s("id"))) {
                    unbind(u, l.s("driver_id"));
                    return Store.drop("link", l);
                }
            }
            throw new Fail(2, "司机不存在");
        });
        on("carrier/carrier_vehicle_list.do", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec v : Store.where("vehicle", "uid", r.carrierUser().s("id"))) {
                Rec d = Store.get("driver", v.s("driver_id"));
                out.add(v.pick("vehicle_number", "vehicle_weight", "verify_note", "create_time", "driver_id").p("vehicle_id", v.s("id"))
                        .p("vehicle_type", Store.dict("VehicleType", v.s("vehicle_type"), 1))
                        .p("vehicle_energy_type", Store.dict("VehicleEnergyType", v.s("vehicle_energy_type"), 1))
                        .p("verify_status", v.i("verify_status")).p("driver_name", d == null ? "" : d.s("realname")));
            }
            return new Rec().p("vehicle_list", out);
        });
        on("carrier/vehicle_verify.do", Carriers::verifyVehicle);
        on("carrier/vehicle.do", r -> {
            Rec v = Store.own("vehicle", r.s("id"), r.carrierUser(), "车辆");
            Rec out = Store.view(v, "vehicle_number,vehicle_weight,transport_certificate,transport_certificate_number,vehicle_license");
            for (String[] k : DICT) out.p(k[0], Store.dict(k[1], v.s(k[0]), 1)).p(k[0] + "_key", v.s(k[0]));
            return new Rec().p("vehicle", out.p("channel", 2));
        });
        on("carrier/carrier_vehicle_delete.do", r -> {
            Rec v = Store.own("vehicle", r.s("id"), r.carrierUser(), "车辆");
            if (busy(v)) throw new Fail(2, "车辆有未完成的运单");
            return Store.drop("vehicle", v);
        });
        on("carrier/carrier_driver_binding.do", r -> {
            Rec u = r.carrierUser(), v = Store.own("vehicle", r.s("vehicle_id"), u, "车辆"), d = myDriver(u, r.s("driver_id"));
            if (v.i("verify_status") != 2 || d.i("verify_status") != 2) throw new Fail(2, "车辆或司机未通过认证");
            unbind(u, d.s("id"));
            v.p("driver_id", d.s("id"));
            return null;
        });
        on("carrier/carrier_driver_unbinding.do", r -> {
            if (!unbind(r.carrierUser(), r.s("driver_id"))) throw new Fail(2, "该司机未绑定车辆");
            return null;
        });
        on("carrier/driver_frequent_save.do", r -> {
            String from = Store.area(r.s("loading_code")), to = Store.area(r.s("receipt_code"));
            if (from.isEmpty() || to.isEmpty()) throw new Fail(2, "请选择装货地和卸货地");
            Store.add("frequent", new Rec().p("uid", r.carrierUser().s("id")).p("loading_code", r.s("loading_code")).p("receipt_code", r.s("receipt_code"))
                    .p("loading_place", from).p("receipt_place", to));
            return null;
        });
        on("carrier/driver_frequent_list.do", r -> {
            return new Rec().p("frequent_list", Store.map(Store.where("frequent", "uid", r.carrierUser().s("id")), f -> f.pick("id", "loading_code", "loading_place", "receipt_code", "receipt_place")));
        });
        on("carrier/driver_frequent_delete.do", r -> Store.drop("frequent", Store.own("frequent", r.s("id"), r.carrierUser(), "常跑路线")));
        on("carrier/consignor_order_search.do", Carriers::search);
        on("carrier/consignor_order.do", r -> {
            Rec u = r.carrierUser(), o = Store.get("order", r.s("id"));
            if (o == null || !open(o, u) && !Store.takers(o).contains(u.s("id"))) throw new Fail(2, "货单不存在");
            return new Rec().p("consignor_order", Store.orderView(o, u)).p("consignor", Store.consignorCard(o));
        });
        on("carrier/select_vehicle.do", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec v : Store.where("vehicle", "uid", r.carrierUser().s("id"))) {
                if (ready(v) && v.s("vehicle_number").contains(r.s("vehicle_number").toUpperCase())) {
                    out.add(v.pick("id", "vehicle_number", "transport_certificate_number").p("vehicle_type", Store.dict("VehicleType", v.s("vehicle_type"), 1)));
                }
            }
            return new Rec().p("vehicle_list", out);
        });
        on("carrier/consignor_order_take.do", Carriers::take);
        on("carrier/vehicle_order.do", r -> {
            Rec v = myVorder(r, r.s("id")), o = Store.get("order", v.s("order_id")), taker = Store.get("user", v.s("taker"));
            return new Rec().p("vehicle_order", Store.vorderView(v, o)).p("consignor_order", Store.orderView(o, taker))
                    .p("consignor", Store.consignorCard(o)).p("carrier", Store.carrierCard(taker, null));
        });
        on("carrier/transport_permit.do", r -> {
            Rec v = myVorder(r, r.s("vehicle_order_id")), o = Store.get("order", v.s("order_id")), d = Store.get("driver", v.s("driver_id"));
            String idcard = d.s("idcard");
            return new Rec().p("driver", d.pick("id", "realname", "mobile", "idcard").p("avatar", Store.get("user", d.s("uid")).s("avatar"))
                    .p("birth_place", idcard.length() >= 6 ? Store.area(idcard.substring(0, 6)) : ""))
                    .p("vehicle_order", v.pick("vehicle_order_no", "vehicle_number").p("loading_place", place(o, "loading_place"))
                            .p("receipt_place", place(o, "receipt_place")).and(o.pick("goods_name", "start_date", "end_date", "loading_start", "loading_end")));
        });
        on("carrier/vehicle_order_cancel.do", r -> {
            Rec v = myVorder(r, r.s("vehicle_order_id"));
            if (v.i("transport_status") != 1) throw new Fail(2, "已装车的运单不能取消");
            cancel(v, r.s("note"));
            return null;
        });
        on("carrier/carrier_order_cancel.do", r -> {
            Rec u = r.carrierUser(), o = Store.get("order", r.s("consignor_order_id"));
            int n = 0;
            for (Rec v : o == null ? new ArrayList<Rec>() : Store.vorders(o, u.s("id"))) {
                if (v.i("transport_status") == 1) n += cancel(v, r.s("note"));
            }
            if (n == 0) throw new Fail(2, "没有可取消的运单");
            return null;
        });
        on("carrier/vehicle_order_loading.do", r -> {
            Rec v = myVorder(r, r.s("vehicle_order_id"));
            if (v.i("transport_status") > 3) throw new Fail(2, "当前运单状态不能装车");
            weigh(r, v, "loading");
            Store.fill(r, v, "driver_area_code,driver_area,driver_address");
            if (v.s("driver_area").isEmpty()) v.p("driver_area", Store.area(v.s("driver_area_code")));
            v.p("transport_status", 3);
            return null;
        });
        on("carrier/vehicle_order_unloading.do", r -> {
            Rec v = myVorder(r, r.s("vehicle_order_id"));
            if (v.i("transport_status") < 3 || v.i("transport_status") > 5) throw new Fail(2, "当前运单状态不能卸车");
            weigh(r, v, "unloading");
            v.p("transport_status", 4);
            return null;
        });
        on("carrier/evaluation_save.do", r -> {
            Rec v = myVorder(r, r.s("vehicle_order_id"));
            if (v.i("transport_status") != 6 || !v.s("score_consignor").isEmpty()) throw new Fail(2, "运单签收后可评价一次");
            v.p("score_consignor", r.need("score", "评分")).p("content_consignor", r.s("content"));
            return null;
        });
        on("carrier/vehicle_order_list_driver.do", r -> {
            Rec u = r.carrierUser();
            List<String> statuses = Arrays.asList(r.s("transport_status").split(","));
            Rec here = new Rec().p("latitude", r.s("user_latitude").isEmpty() ? u.s("latitude") : r.s("user_latitude"))
                    .p("longitude", r.s("user_longitude").isEmpty() ? u.s("longitude") : r.s("user_longitude"));
            List<Rec> out = new ArrayList<>();
            for (Rec v : Store.where("vorder", "driver_uid", u.s("id"))) {
                if (!r.s("transport_status").isEmpty() && !statuses.contains(v.s("transport_status"))) continue;
                Rec o = Store.get("order", v.s("order_id")), ov = Store.orderView(o, null);
                Rec co = ov.pick("id", "start_date", "freight_price", "loading_start", "end_date", "consignor_name", "create_time", "loading_end",
                        "goods_name").p("consignor_order_type", o.i("consignor_order_type")).p("order_status", o.i("order_status")).p("loading_place", ov.get("loading_place")).p("receipt_place", ov.get("receipt_place"))
                        .p("haul_distance", ov.m("stat").get("haul_distance")).p("loading_distance", Store.distance(here, o.m("loading_place")));
                out.add(0, Store.vorderView(v, o).p("consignor_order", co));
            }
            return new Rec().p("vehicle_order_list", out);
        });
        on("carrier/consignor_order_list.do", r -> takenOrders(r.carrierUser(), r.need("status", "状态")));
        on("carrier/consignor_order_history.do", r -> takenOrders(r.carrierUser(), "history"));
        on("carrier/vehicle_order_list_carrier.do", r -> {
            Rec u = r.carrierUser(), o = Store.get("order", r.s("consignor_order_id"));
            if (o == null || Store.vorders(o, u.s("id")).isEmpty()) throw new Fail(2, "货单不存在");
            return new Rec().p("consignor_order", Store.orderView(o, u)).p("vehicle_order_list", Store.map(Store.vorders(o, u.s("id")), v -> Store.inTab(v.i("transport_status"), r.s("transport_status")) ? Store.vorderView(v, o) : null));
        });
        on("carrier/carrier_order_confirm.do", r -> {
            Rec u = r.carrierUser();
            List<Rec> list = new ArrayList<>();
            for (String id : r.need("consignor_order_id", "货单").split(",")) {
                if (id.trim().isEmpty()) continue;
                Rec o = Store.get("order", id.trim());
                if (o == null || !Store.takers(o).contains(u.s("id"))) throw new Fail(2, "货单不存在");
                if (o.i("order_status") != 2 || o.i("platform_confirm") != 1 || o.set("carrier_confirmed").contains(u.s("id"))) {
                    throw new Fail(2, o.s("consignor_order_no") + "不在待承运结算状态");
                }
                list.add(o);
            }
            for (Rec o : list) {
                o.set("carrier_confirmed").add(u.s("id"));
                Store.settle(o);
            }
            return null;
        });
        on("carrier/carrier_index.do", r -> {
            Rec u = r.carrierUser(), c = Store.carrierOf(u);
            return Store.index(u, c == null ? null : Store.carrierCard(u, null).pick("carrier_name", "contact", "contact_phone", "level"), c, "carrier_name");
        });
    }

    static Object verifyCarrier(Req r) {
        Rec u = r.carrierUser(), c = Store.get("carrier", u.s("carrier_id"));
        if (u.i("role") == 5) throw new Fail(2, "司机请进行司机认证");
        if (!r.s("id").isEmpty() && (c == null || !c.s("id").equals(r.s("id")))) throw new Fail(2, "承运方不存在");
        if (c == null) u.p("carrier_id", (c = Store.add("carrier", new Rec().p("uid", u.s("id")).p("creator", u.s("phone")).p("channel", "2"))).s("id"));
        Store.fill(r, c, CARRIER);
        c.p("carrier_type", u.i("role") == 3 ? "1" : "2");
        if (u.i("role") == 4) {
            for (String k : new String[]{"legal_person_name", "contact"}) if (c.s(k).isEmpty()) c.p(k, c.s("carrier_name"));
            if (c.s("contact_phone").isEmpty()) c.p("contact_phone", u.s("phone"));
        }
        Store.review(c, u.s("id"), u.i("role") == 3 ? "物流公司认证" : "车队长认证", (u.i("role") == 3 ? "carrier_name:企业名称,"
                + "unified_social_credit_identifier:统一社会信用代码,legal_person_name:法人姓名,legal_idcard:法人身份证号,contact:联系人,"
                + "contact_phone:联系电话,business_license:营业执照照片," : "carrier_name:姓名,legal_idcard:身份证号,")
                + "idcard_front:身份证正面照,idcard_reverse:身份证反面照");
        return new Rec().p("carrier", c.pick("id", "carrier_name", "contact", "contact_phone").p("verify_status", c.i("verify_status")));
    }

    static Object verifyDriver(Req r) {
        Rec u = r.carrierUser(), d = Store.get("driver", u.s("driver_id"));
        if (!r.s("id").isEmpty()) d = myDriver(u, r.s("id"));
        else if (d == null) u.p("driver_id", (d = Store.add("driver", new Rec().p("uid", u.s("id")).p("mobile", u.s("phone")).p("channel", "2"))).s("id"));
        Rec other = Store.first("driver", "mobile", r.s("mobile"));
        if (other != null && other != d) throw new Fail(2, "该手机号已被其他司机使用");
        Store.fill(r, d, DRIVER);
        String idcard = d.s("idcard");
        d.p("sex", idcard.length() == 18 ? (idcard.charAt(16) - '0') % 2 == 1 ? "男" : "女" : "");
        Store.review(d, d.s("uid"), "司机认证", "realname:姓名,idcard:身份证号,mobile:手机号,idcard_front:身份证正面照,idcard_reverse:身份证反面照,"
                + "driving_license:驾驶证照片");
        return new Rec().p("driver", d.pick("id", "realname", "mobile").p("verify_status", d.i("verify_status")));
    }

    static Object verifyVehicle(Req r) {
        Rec u = r.carrierUser(), v = r.s("id").isEmpty() ? null : Store.own("vehicle", r.s("id"), u, "车辆");
        Rec same = Store.first("vehicle", "vehicle_number", r.s("vehicle_number").toUpperCase());
        if (same != null && same != v && !r.s("vehicle_number").isEmpty()) throw new Fail(2, "该车辆已被添加");
        if (v == null) v = Store.add("vehicle", new Rec().p("uid", u.s("id")).p("creator", u.s("phone")).p("driver_id", ""));
        Store.fill(r, v, "vehicle_number,transport_certificate_number,vehicle_weight,transport_certificate,vehicle_license");
        v.p("vehicle_number", v.s("vehicle_number").toUpperCase());
        for (String[] k : DICT) if (!r.s(k[0]).isEmpty()) v.p(k[0], Store.dict(k[1], r.s(k[0]), 0));
        Store.review(v, u.s("id"), "车辆认证", "vehicle_number:车牌号,vehicle_type:车辆类型,vehicle_energy_type:能源类型,plate_color:车牌颜色,"
                + "transport_certificate_number:道路运输证号,vehicle_weight:核定载质量,transport_certificate:道路运输证照片,vehicle_license:行驶证照片");
        if (v.i("verify_status") != 2) v.p("driver_id", "");
        return new Rec().p("msg", v.i("verify_status") == 2 ? "车辆认证已通过" : "车辆认证未通过：" + v.s("verify_note"));
    }

    static Rec driverItem(Rec d) {
        return new Rec().p("id", d.s("id")).p("driver_id", d.s("id")).p("driver_name", d.s("realname")).p("driver_mobile", d.s("mobile"))
                .p("verify_status", d.i("verify_status"));
    }

    /** The drivers a carrier user may dispatch: its own driver record and the drivers it added. */
    static List<Rec> drivers(Rec u) {
        List<Rec> out = new ArrayList<>();
        if (Store.get("driver", u.s("driver_id")) != null) out.add(Store.get("driver", u.s("driver_id")));
        for (Rec l : Store.where("link", "uid", u.s("id"))) out.add(Store.get("driver", l.s("driver_id")));
        return out;
    }

    static Rec myDriver(Rec u, String id) {
        for (Rec d : drivers(u)) if (d.s("id").equals(id)) return d;
        throw new Fail(2, "司机不存在");
    }

    static boolean unbind(Rec u, String driverId) {
        boolean done = false;
        for (Rec v : Store.where("vehicle", "uid", u.s("id"))) {
            if (v.s("driver_id").equals(driverId)) done = v.put("driver_id", "") != null;
        }
        return done;
    }

    static boolean busy(Rec vehicle) {
        for (Rec v : Store.where("vorder", "vehicle_id", vehicle.s("id"))) if (v.i("transport_status") != 6 && v.i("transport_status") != 7) return true;
        return false;
    }

    /** Verified, with a verified driver, and not on a running vehicle order. */
    static boolean ready(Rec v) {
        Rec d = Store.get("driver", v.s("driver_id"));
        return v.i("verify_status") == 2 && d != null && d.i("verify_status") == 2 && !busy(v);
    }

    /** Open to this carrier: reviewed, running, not expired, vehicles left, and directed to it if directed. */
    static boolean open(Rec o, Rec u) {
        Rec c = Store.carrierOf(u);
        return o.i("verify_status") == 2 && o.i("order_status") == 1 && !Consignors.expired(o) && Store.stat(o).i("take_available") > 0
                && (o.i("consignor_order_type") != 2 || c != null && ((List<?>) o.get("carriers")).contains(c.s("id")));
    }

    static boolean inArea(Rec o, String place, String code) {
        return String.valueOf(o.m(place).get("area_code")).startsWith(code.replaceAll("(00)+$", ""));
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
        int from = Math.min(hits.size(), 20 * Math.max(0, Store.num(r.s("limit")).intValue()));
        return new Rec().p("consignor_order_list", hits.subList(from, Math.min(hits.size(), from + 20)));
    }

    static Object take(Req r) {
        Rec u = r.carrierUser(), c = Store.carrierOf(u), o = Store.get("order", r.s("consignor_order_id"));
        if (c == null || c.i("verify_status") != 2) throw new Fail(2, "请先完成承运方认证");
        if (o == null || !open(o, u)) throw new Fail(2, "货单已不可抢");
        List<Rec> cars = new ArrayList<>();
        for (String id : new LinkedHashSet<>(Arrays.asList(r.need("vehicle_id", "车辆").split(",")))) {
            Rec v = Store.own("vehicle", id.trim(), u, "车辆");
            if (!ready(v)) throw new Fail(2, "车辆" + v.s("vehicle_number") + "未认证、未绑定司机或运输中");
            cars.add(v);
        }
        int limit = o.i("every_vehicle_orders"), mine = 0;
        for (Rec v : Store.vorders(o, u.s("id"))) mine += v.i("transport_status") != 7 ? 1 : 0;
        if (cars.size() > Store.stat(o).i("take_available") || limit > 0 && mine + cars.size() > limit) throw new Fail(2, "可抢车辆数不足");
        for (Rec car : cars) {
            Rec d = Store.get("driver", car.s("driver_id"));
            Rec v = Store.add("vorder", new Rec().p("order_id", o.s("id")).p("taker", u.s("id")).p("vehicle_id", car.s("id"))
                    .p("vehicle_number", car.s("vehicle_number")).p("driver_id", d.s("id")).p("driver_uid", d.s("uid"))
                    .p("driver_name", d.s("realname")).p("driver_mobile", d.s("mobile")).p("transport_status", 1)
                    .p("creator", u.s("phone")).p("creator_name", c.s("carrier_name")));
            v.p("vehicle_order_no", "YD" + v.s("create_time").replaceAll("\\D", "").substring(0, 8) + v.s("id"));
            Store.msg(d.s("uid"), 2, "新运单", v.s("vehicle_order_no"));
        }
        Store.msg(o.s("uid"), 2, "货单已被抢", o.s("consignor_order_no") + " " + c.s("carrier_name"));
        return null;
    }

    /** A vehicle order the caller took or drives. */
    static Rec myVorder(Req r, String id) {
        Rec u = r.carrierUser(), v = Store.get("vorder", id);
        if (v == null || !v.s("taker").equals(u.s("id")) && !v.s("driver_uid").equals(u.s("id"))) throw new Fail(2, "运单不存在");
        return v;
    }

    static int cancel(Rec v, String note) {
        Rec o = Store.get("order", v.s("order_id"));
        v.p("transport_status", 7).p("status_note", note).p("update_time", Store.now());
        Store.msg(o.s("uid"), 2, "运单已取消", v.s("vehicle_order_no") + " " + note);
        Store.refresh(o);
        return 1;
    }

    /** Loading or unloading: weight, weighing-note photo (kept from before on an edit), time and place. */
    static void weigh(Req r, Rec v, String stage) {
        BigDecimal w = Store.num(r.s(stage + "_weight"));
        if (w.signum() <= 0) throw new Fail(2, "请填写重量");
        if (r.files.containsKey(stage + "_weighting_note")) v.p(stage + "_weighting_note", r.file(stage + "_weighting_note"));
        if (v.s(stage + "_weighting_note").isEmpty()) throw new Fail(2, "请上传磅单照片");
        Rec u = r.user();
        if (v.s(stage + "_time").isEmpty()) v.p(stage + "_time", Store.now());
        v.p(stage + "_weight", w.toPlainString()).p(stage + "_longitude", u.s("longitude")).p(stage + "_latitude", u.s("latitude"));
    }

    static String place(Rec o, String key) {
        return (o.m(key).get("area") + "" + o.m(key).get("address")).replace("/", "");
    }

    static Object takenOrders(Rec u, String status) {
        List<Rec> out = new ArrayList<>();
        for (Rec o : Store.t("order")) {
            int st = o.i("order_status");
            if (Store.takers(o).contains(u.s("id")) && (status.equals("history") ? st >= 4 : status.equals("" + st))) out.add(0, Store.orderView(o, u));
        }
        return new Rec().p("consignor_order_list", out);
    }
}
