/*
 * Builds the xUtils RequestParams objects that the app sends to its backend, with one static
 * factory per server action. Every factory reaches buildRequest, directly or through
 * createRequest, which starts from createBaseParams (timeouts, cache age, token and referer
 * headers), sets the URI from ApiUrls and adds the text fields from a map. Null or empty text
 * values are dropped on that path, while image files are attached to the returned params
 * afterwards and skip that filter. Nothing here sends a request or keeps state between calls. The
 * token is reread from SecurityPrefs for each request built, so a request built before a new token
 * is stored keeps the old value.
 */
package com.quatetra.thinktanklogistics.common.util.request;

import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * All members are static and there are no fields, so factories can be called anywhere without an
 * instance and cannot affect one another.
 */
public class ApiRequests {

    /**
     * Gives every request in this class the same starting settings: 30 * 1000 gives a 30 second
     * connect and read timeout and 5 * 1000L a 5 second cache max age, in milliseconds. It is
     * public, so other code can also start from it and add its own URI and fields.
     */
    public static RequestParams createBaseParams() {
        RequestParams params = new RequestParams();
        params.setConnectTimeout(30 * 1000);
        params.setReadTimeout(30 * 1000);
        params.setCacheMaxAge(5 * 1000L);
        // The token is read at build time rather than held in a field, so storing a new token
        // affects only requests built after it. When nothing is stored, the default passed to
        // getString is used and the header is still added.
        params.addHeader("token", SecurityPrefs.getInstance().getString("token", ""));
        // The referer header always carries ApiUrls.baseHost, whatever endpoint URL is set
        // afterwards.
        params.addHeader("referer", ApiUrls.baseHost);
        return params;
    }

    /**
     * Shortcut for endpoints without fields. With null fields, buildRequest returns the base
     * params with only the URI added and does not call wrapParams.
     */
    public static RequestParams createRequest(String url) {
        return buildRequest(url, null, false);
    }

    /**
     * Adds one body parameter per map entry, in the map's iteration order. That order is
     * unspecified for a HashMap, but buildOrderParams uses a LinkedHashMap so its fields are added
     * in insertion order. Every call in this class passes false for jsonBody, so the null and
     * empty filter always applies here. Example: fields {username=a, passwd=, sms=123} produce
     * body parameters username and sms only.
     */
    public static RequestParams buildRequest(String url, Map<String, String> fields, boolean jsonBody) {
        RequestParams params = createBaseParams();
        params.setUri(url);
        // A null map and an empty map take the same path. No body parameters are added and
        // wrapParams is skipped, so the many list factories below that pass an empty HashMap get
        // the same result createRequest would give.
        if (fields != null && fields.size() > 0) {
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                // When the flag is off, null or empty values are not sent
                if (jsonBody) {
                    // With jsonBody true, each entry is added exactly as given, including null and
                    // empty values.
                    params.addBodyParameter(entry.getKey(), entry.getValue());
                } else if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                    params.addBodyParameter(entry.getKey(), entry.getValue());
                }
            }
            // Reached whenever the map had at least one entry, even if the filter dropped every
            // value. For example, {mobile=""} adds nothing but still passes through wrapParams.
            return wrapParams(params);
        }
        return params;
    }

    /**
     * Each of the four values is dropped when null or empty. A registration with an empty
     * recommender therefore sends only username, passwd and sms.
     */
    public static RequestParams createRegisterRequest(String user, String passwd, String sms, String recommender) {
        Map<String, String> fields = new HashMap<>();
        fields.put("username", user);
        fields.put("passwd", passwd);
        fields.put("sms", sms);
        fields.put("recommender", recommender);
        return buildRequest(ApiUrls.registerUrl, fields, false);
    }

    /**
     * If mobile is null or empty, the body ends up empty and the request carries only the base
     * headers and the URI.
     */
    public static RequestParams createSmsCodeRequest(String mobile) {
        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", mobile);
        return buildRequest(ApiUrls.smsUrl, fields, false);
    }

    /**
     * The int type becomes text through type + "", so 2 becomes "2" and it is always sent. passwd
     * and sms are each dropped when null or empty, so a caller can fill just one of them and only
     * that one is sent.
     */
    public static RequestParams createLoginRequest(String user, String passwd, String sms, int type) {
        Map<String, String> fields = new HashMap<>();
        fields.put("username", user);
        fields.put("passwd", passwd);
        fields.put("sms", sms);
        fields.put("type", type + "");
        return buildRequest(ApiUrls.loginUrl, fields, false);
    }

    /**
     * Sends username, passwd and sms to ApiUrls.passwordUrl, and each is left out when null or
     * empty.
     */
    public static RequestParams createPasswordChangeRequest(String user, String passwd, String sms) {
        Map<String, String> fields = new HashMap<>();
        fields.put("username", user);
        fields.put("passwd", passwd);
        fields.put("sms", sms);
        return buildRequest(ApiUrls.passwordUrl, fields, false);
    }

    /**
     * role is an int, so it is always sent as its decimal text, for example 1 as "1".
     */
    public static RequestParams createRoleRequest(int role) {
        Map<String, String> fields = new HashMap<>();
        fields.put("role", role + "");
        return buildRequest(ApiUrls.roleUrl, fields, false);
    }

    /**
     * The dictionary key is sent under dict_item. An empty dictItem leaves the request with no
     * body fields.
     */
    public static RequestParams createDictItemRequest(String dictItem) {
        Map<String, String> fields = new HashMap<>();
        fields.put("dict_item", dictItem);
        return buildRequest(ApiUrls.dictionaryUrl, fields, false);
    }

    /**
     * versionName is sent under the key type and versionCode under the key version. app_type is
     * added as well, and either value is dropped if null or empty.
     */
    public static RequestParams createVersionRequest(String versionName, String versionCode) {
        Map<String, String> fields = new HashMap<>();
        fields.put("type", versionName);
        fields.put("version", versionCode);
        // app_type is "1" only when getUserType() equals "consignor", and "2" for any other value.
        // Because equals is called on the returned value, getUserType() must not return null here.
        fields.put("app_type", CallUtil.getUserType().equals("consignor") ? "1" : "2");
        return buildRequest(ApiUrls.versionUrl, fields, false);
    }

    /**
     * No fields: the result carries only what createBaseParams sets, plus the country URL.
     */
    public static RequestParams createCountryRequest() {
        return createRequest(ApiUrls.countryUrl);
    }

    public static RequestParams createNewsListRequest() {
        return createRequest(ApiUrls.newsListUrl);
    }

    /**
     * The int type is always sent, for example 0 as "0", so this list request always has one
     * field.
     */
    public static RequestParams createMessageListRequest(int type) {
        Map<String, String> fields = new HashMap<>();
        fields.put("type", type + "");
        return buildRequest(ApiUrls.messageListUrl, fields, false);
    }

    /**
     * Marks one message by its id. A null or empty id would leave the body empty.
     */
    public static RequestParams createMessageReadRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        return buildRequest(ApiUrls.messageReadUrl, fields, false);
    }

    /**
     * The feedback text is passed through unchanged, and an empty text is dropped rather than
     * sent.
     */
    public static RequestParams createFeedbackRequest(String feedback) {
        Map<String, String> fields = new HashMap<>();
        fields.put("feedback", feedback);
        return buildRequest(ApiUrls.feedbackUrl, fields, false);
    }

    /**
     * Like createCountryRequest, this has no fields and relies only on the base headers, including
     * the current token.
     */
    public static RequestParams createAccountRequest() {
        return createRequest(ApiUrls.accountUrl);
    }

    /**
     * Built with null fields, so the base params come back without passing through wrapParams, and
     * then the file is attached. The avatar file does not pass through the null or empty filter of
     * buildRequest.
     */
    public static RequestParams createAvatarUploadRequest(File avatar) {
        RequestParams params = buildRequest(ApiUrls.avatarUploadUrl, null, false);
        params.addBodyParameter("avatar", avatar);
        // avatar1 is added directly with an empty value. Because it does not go through
        // buildRequest, the empty-value filter does not remove it.
        params.addBodyParameter("avatar1", "");
        return params;
    }

    /**
     * Carries no fields. Only the headers from createBaseParams go with it, so the token in use at
     * build time is the one sent.
     */
    public static RequestParams createLogoutRequest() {
        return buildRequest(ApiUrls.logoutUrl, null, false);
    }

    /**
     * The push id is sent under the generic key id.
     */
    public static RequestParams createJpushIdRequest(String jpushId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", jpushId);
        return buildRequest(ApiUrls.jpushIdUrl, fields, false);
    }

    /**
     * Coordinates arrive as strings and are sent as given. An empty longitude or latitude is
     * dropped rather than sent blank.
     */
    public static RequestParams createLocationRequest(String longitude, String latitude) {
        Map<String, String> fields = new HashMap<>();
        fields.put("longitude", longitude);
        fields.put("latitude", latitude);
        return buildRequest(ApiUrls.recordLocationUrl, fields, false);
    }

    /**
     * The ten text values are filtered through buildRequest first, and the images are attached to
     * its result afterwards. business_license_image, idcard_hand_image and door_head_image are
     * added only when non-null. The two ID card sides are added whatever their value.
     */
    public static RequestParams createConsignorVerifyRequest(String id, String consignorType, String consignorName, String legalPersonName,
                                                               String legalIdcard, String unifiedSocialCreditIdentifier, String contact, String contactPhone,
                                                               String address, String remark, File businessLicenseImage, File idcardFrontImage,
                                                               File idcardReverseImage, File idcardHandImage, File doorHeadImage) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        fields.put("consignor_type", consignorType);
        fields.put("consignor_name", consignorName);
        fields.put("legal_person_name", legalPersonName);
        fields.put("legal_idcard", legalIdcard);
        fields.put("unified_social_credit_identifier", unifiedSocialCreditIdentifier);
        fields.put("contact", contact);
        fields.put("contact_phone", contactPhone);
        fields.put("address", address);
        fields.put("remark", remark);
        RequestParams params = buildRequest(ApiUrls.consignorVerifyUrl, fields, false);
        if (businessLicenseImage != null) {
            params.addBodyParameter("business_license_image", businessLicenseImage);
        }
        params.addBodyParameter("idcard_front_image", idcardFrontImage);
        params.addBodyParameter("idcard_reverse_image", idcardReverseImage);
        if (idcardHandImage != null) {
            params.addBodyParameter("idcard_hand_image", idcardHandImage);
        }
        if (doorHeadImage != null) {
            params.addBodyParameter("door_head_image", doorHeadImage);
        }
        return params;
    }

    public static RequestParams createConsignorListRequest() {
        return createRequest(ApiUrls.consignorListUrl);
    }

    /**
     * Same keys as createPlaceUpdateRequest except id. Blank values, such as an empty remark, are
     * dropped.
     */
    public static RequestParams createPlaceSaveRequest(String placeName, String area, String areaCode, String address,
                                                   String latitude, String longitude, String contact, String mobile,
                                                   String remark, String unifiedSocialCreditIdentifier) {
        Map<String, String> fields = new HashMap<>();
        fields.put("place_name", placeName);
        fields.put("area", area);
        fields.put("area_code", areaCode);
        fields.put("address", address);
        fields.put("latitude", latitude);
        fields.put("longitude", longitude);
        fields.put("contact", contact);
        fields.put("mobile", mobile);
        fields.put("remark", remark);
        fields.put("unified_social_credit_identifier", unifiedSocialCreditIdentifier);
        return buildRequest(ApiUrls.placeSaveUrl, fields, false);
    }

    /**
     * Same ten keys as createPlaceSaveRequest plus id, sent to placeUpdateUrl. A null or empty id
     * is dropped like any other blank field.
     */
    public static RequestParams createPlaceUpdateRequest(String id, String placeName, String area, String areaCode,
                                                         String address, String latitude, String longitude,
                                                         String contact, String mobile, String remark, String unifiedSocialCreditIdentifier) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        fields.put("place_name", placeName);
        fields.put("area", area);
        fields.put("area_code", areaCode);
        fields.put("address", address);
        fields.put("latitude", latitude);
        fields.put("longitude", longitude);
        fields.put("contact", contact);
        fields.put("mobile", mobile);
        fields.put("remark", remark);
        fields.put("unified_social_credit_identifier", unifiedSocialCreditIdentifier);
        return buildRequest(ApiUrls.placeUpdateUrl, fields, false);
    }

    /**
     * No fields, so only the base settings and the place list URL.
     */
    public static RequestParams createPlaceListRequest() {
        return buildRequest(ApiUrls.placeListUrl, null, false);
    }

    /**
     * placeId goes under the key id.
     */
    public static RequestParams createPlaceDeleteRequest(String placeId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", placeId);
        return buildRequest(ApiUrls.placeDeleteUrl, fields, false);
    }

    /**
     * Both values are optional on this side: an empty goodsType is dropped and only goods_name is
     * sent.
     */
    public static RequestParams createGoodsSaveRequest(String goodsName, String goodsType) {
        Map<String, String> fields = new HashMap<>();
        fields.put("goods_name", goodsName);
        fields.put("goods_type", goodsType);
        return buildRequest(ApiUrls.goodsSaveUrl, fields, false);
    }

    /**
     * The empty HashMap takes the same path as null in buildRequest, giving base params with the
     * URI and no body.
     */
    public static RequestParams createGoodsListRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.goodsListUrl, fields, false);
    }

    public static RequestParams createGoodsDeleteRequest(String goodsId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", goodsId);
        return buildRequest(ApiUrls.goodsDeleteUrl, fields, false);
    }

    /**
     * Only collects the 25 order values into a map keyed by the server field names and builds no
     * request. The caller passes the map to submitOrder and may change or add entries first. Being
     * a LinkedHashMap, it keeps the listed order, so buildRequest adds fields in that order. Null
     * or empty values stay in the map and are dropped only when the request is built.
     */
    public static LinkedHashMap<String, String> buildOrderParams(String consignorId, String consignorOrderType, String goodsId,
                                                                 String loadingPlace, String receiptPlace, String freightPrice, String vehicleCount, String paymentMode,
                                                                 String vehicleType, String vehicleLength, String goodsPrice, String orderDeadlineTime,
                                                                 String loadingStartTime, String loadingEndTime, String startTime, String endTime,
                                                                 String loadingFee, String unloadFee, String everyVehicleOrders, String lossOpen,
                                                                 String lossType, String lossNumber, String lossPrice, String remark, String carriers) {
        LinkedHashMap<String, String> fields = new LinkedHashMap<>();
        fields.put("consignor_id", consignorId);
        fields.put("consignor_order_type", consignorOrderType);
        fields.put("goods_id", goodsId);
        fields.put("loading_place", loadingPlace);
        fields.put("receipt_place", receiptPlace);
        fields.put("freight_price", freightPrice);
        fields.put("vehicle_count", vehicleCount);
        fields.put("payment_mode", paymentMode);
        fields.put("vehicle_type", vehicleType);
        fields.put("vehicle_length", vehicleLength);
        fields.put("goods_price", goodsPrice);
        fields.put("order_deadline_time", orderDeadlineTime);
        fields.put("loading_start_time", loadingStartTime);
        fields.put("loading_end_time", loadingEndTime);
        fields.put("start_time", startTime);
        fields.put("end_time", endTime);
        fields.put("loading_fee", loadingFee);
        fields.put("unload_fee", unloadFee);
        fields.put("every_vehicle_orders", everyVehicleOrders);
        fields.put("loss_open", lossOpen);
        fields.put("loss_type", lossType);
        fields.put("loss_number", lossNumber);
        fields.put("loss_price", lossPrice);
        fields.put("remark", remark);
        fields.put("carriers", carriers);
        return fields;
    }

    /**
     * Takes a map such as the one from buildOrderParams. With at least one entry it also passes
     * through wrapParams, and blank values are dropped at that point.
     */
    public static RequestParams submitOrder(LinkedHashMap<String, String> fields) {
        return buildRequest(ApiUrls.consignorOrderSaveUrl, fields, false);
    }

    /**
     * Empty map, so the request carries no body fields.
     */
    public static RequestParams createCarrierFavoriteListRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.carrierFavoriteUrl, fields, false);
    }

    /**
     * A null or empty status drops the key completely, so the request is sent without any status
     * filter instead of with an empty one.
     */
    public static RequestParams createConsignorOrderListRequest(String status) {
        Map<String, String> fields = new HashMap<>();
        fields.put("status", status);
        return buildRequest(ApiUrls.consignorOrderListUrl, fields, false);
    }

    /**
     * The order id is sent under the key id.
     */
    public static RequestParams createConsignorOrderDetailRequest(String orderId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", orderId);
        return buildRequest(ApiUrls.consignorOrderUrl, fields, false);
    }

    public static RequestParams createConsignorOrderCancelRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        return buildRequest(ApiUrls.consignorOrderCancelUrl, fields, false);
    }

    /**
     * Either filter that is null or empty is left out. If both are, the body is empty.
     */
    public static RequestParams createVehicleOrderListRequest(String consignorOrderId, String transportStatus) {
        Map<String, String> fields = new HashMap<>();
        fields.put("consignor_order_id", consignorOrderId);
        fields.put("transport_status", transportStatus);
        return buildRequest(ApiUrls.vehicleOrderListUrl, fields, false);
    }

    public static RequestParams createVehicleOrderDetailRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        return buildRequest(ApiUrls.vehicleOrderUrl, fields, false);
    }

    /**
     * eventNote is sent under the key note. A blank note is dropped, while id and status are kept
     * if filled.
     */
    public static RequestParams createVehicleOrderRejectRequest(String id, String status, String eventNote) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        fields.put("status", status);
        fields.put("note", eventNote);
        return buildRequest(ApiUrls.vehicleOrderRejectUrl, fields, false);
    }

    public static RequestParams createVehicleOrderSignRequest(String transportOrderId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", transportOrderId);
        return buildRequest(ApiUrls.vehicleOrderSignUrl, fields, false);
    }

    /**
     * The order is sent as id with its invoice_type. An empty invoiceType leaves only id.
     */
    public static RequestParams createConsignorOrderTaxRequest(String orderId, String invoiceType) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", orderId);
        fields.put("invoice_type", invoiceType);
        return buildRequest(ApiUrls.consignorOrderTaxUrl, fields, false);
    }

    /**
     * invoice is sent as is_invoice and invoiceName as billing_party. Any of the three invoice
     * values left empty is dropped, which can leave only id in the body.
     */
    public static RequestParams createConsignorOrderConfirmRequest(String orderId, String invoice, String invoiceType, String invoiceName) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", orderId);
        fields.put("is_invoice", invoice);
        fields.put("invoice_type", invoiceType);
        fields.put("billing_party", invoiceName);
        return buildRequest(ApiUrls.consignorOrderConfirmUrl, fields, false);
    }

    /**
     * Empty map, so only the base settings and the history URL.
     */
    public static RequestParams createConsignorOrderHistoryRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.consignorOrderHistoryUrl, fields, false);
    }

    /**
     * overallEvaluation goes under score and evaluationContent under content, keyed to the order
     * by id. The carrier version, createEvaluateOrderRequest, uses vehicle_order_id instead.
     */
    public static RequestParams createEvaluateRequest(String id, String overallEvaluation, String evaluationContent) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        fields.put("score", overallEvaluation);
        fields.put("content", evaluationContent);
        return buildRequest(ApiUrls.evaluationSaveUrl, fields, false);
    }

    public static RequestParams createConsignorIndexRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.consignorIndexUrl, fields, false);
    }

    /**
     * userId is sent as id and consignorId as role.
     */
    public static RequestParams createCarrierFavoriteSaveRequest(String userId, String consignorId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", userId);
        fields.put("role", consignorId);
        return buildRequest(ApiUrls.carrierFavoriteSaveUrl, fields, false);
    }

    /**
     * Same key layout as createCarrierFavoriteSaveRequest: "id" and "role". Only the target URL differs.
     */
    public static RequestParams createCarrierFavoriteDeleteRequest(String userId, String consignorId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", userId);
        fields.put("role", consignorId);
        return buildRequest(ApiUrls.carrierFavoriteDeleteUrl, fields, false);
    }

    public static RequestParams createConsignorUserListRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.consignorUserListUrl, fields, false);
    }

    /**
     * Sends a single username. An empty name produces a request with no body fields.
     */
    public static RequestParams createConsignorUserSaveRequest(String username) {
        Map<String, String> fields = new HashMap<>();
        fields.put("username", username);
        return buildRequest(ApiUrls.consignorUserSaveUrl, fields, false);
    }

    public static RequestParams createConsignorUserDeleteRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        return buildRequest(ApiUrls.consignorUserDeleteUrl, fields, false);
    }

    /**
     * Shares its URL with createConsignorAgentDeleteByAgentRequest. The two differ only in the key sent: consignor_id
     * here, agent_id there.
     */
    public static RequestParams createConsignorAgentDeleteByConsignorRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("consignor_id", id);
        return buildRequest(ApiUrls.consignorAgentDeleteUrl, fields, false);
    }

    /**
     * The consignor is selected by id.
     */
    public static RequestParams createConsignorDetailRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        return buildRequest(ApiUrls.consignorUrl, fields, false);
    }

    public static RequestParams createConsignorAgentListRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.consignorAgentListUrl, fields, false);
    }

    /**
     * contactPhone goes under contact_phone.
     */
    public static RequestParams createConsignorAgentSaveRequest(String contactPhone) {
        Map<String, String> fields = new HashMap<>();
        fields.put("contact_phone", contactPhone);
        return buildRequest(ApiUrls.consignorAgentSaveUrl, fields, false);
    }

    /**
     * Same URL as createConsignorAgentDeleteByConsignorRequest, but it sends the id under agent_id.
     */
    public static RequestParams createConsignorAgentDeleteByAgentRequest(String agentId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("agent_id", agentId);
        return buildRequest(ApiUrls.consignorAgentDeleteUrl, fields, false);
    }

    /**
     * billingParty is sent as billing_party, beside the order id and invoice type. Blank values
     * are dropped.
     */
    public static RequestParams createInvoiceApplyRequest(String consignorOrderId, String invoiceType, String billingParty) {
        Map<String, String> fields = new HashMap<>();
        fields.put("consignor_order_id", consignorOrderId);
        fields.put("invoice_type", invoiceType);
        fields.put("billing_party", billingParty);
        return buildRequest(ApiUrls.consignorInvoiceApplyUrl, fields, false);
    }

    public static RequestParams createInvoiceListRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.consignorInvoiceListUrl, fields, false);
    }

    /**
     * Twelve text fields with no files. A null or empty id is dropped along with any other blank
     * value, so only filled fields are sent.
     */
    public static RequestParams createInvoiceSaveRequest(String id, String invoiceName, String invoiceNumber, String invoiceAddress,
                                                         String invoicePhone, String invoiceBank, String invoiceAccount, String address,
                                                         String contact, String mobile, String email, String remark) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        fields.put("invoice_name", invoiceName);
        fields.put("invoice_number", invoiceNumber);
        fields.put("invoice_address", invoiceAddress);
        fields.put("invoice_phone", invoicePhone);
        fields.put("invoice_bank", invoiceBank);
        fields.put("invoice_account", invoiceAccount);
        fields.put("address", address);
        fields.put("contact", contact);
        fields.put("mobile", mobile);
        fields.put("email", email);
        fields.put("remark", remark);
        return buildRequest(ApiUrls.consignorInvoiceSaveUrl, fields, false);
    }

    public static RequestParams createInvoiceDeleteRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        return buildRequest(ApiUrls.consignorInvoiceDeleteUrl, fields, false);
    }

    /**
     * Adds a favourite carrier by mobile number.
     */
    public static RequestParams createCarrierFavoriteAddRequest(String mobile) {
        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", mobile);
        return buildRequest(ApiUrls.carrierFavoriteAddUrl, fields, false);
    }

    /**
     * amount is passed as the caller's text with no formatting or range check here. An empty
     * amount is dropped.
     */
    public static RequestParams createRechargeRequest(String amount) {
        Map<String, String> fields = new HashMap<>();
        fields.put("amount", amount);
        return buildRequest(ApiUrls.consignorRechargeUrl, fields, false);
    }

    /**
     * pageIndex is sent as "limit"; an int pageIndex such as 1 becomes "1" and is always sent. The
     * string filters are omitted when null or "".
     */
    public static RequestParams createAvailableOrderRequest(String areaCode, int pageIndex, String consignorOrderType, String loadingCode, String receiptCode) {
        Map<String, String> fields = new HashMap<>();
        fields.put("area_code", areaCode);
        fields.put("limit", pageIndex + "");
        fields.put("consignor_order_type", consignorOrderType);
        fields.put("loading_code", loadingCode);
        fields.put("receipt_code", receiptCode);
        return buildRequest(ApiUrls.carrierConsignorOrderSearchUrl, fields, false);
    }

    /**
     * The order id goes under id for the carrier-side order detail endpoint.
     */
    public static RequestParams createCarrierConsignorOrderDetailRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        return buildRequest(ApiUrls.carrierConsignorOrderUrl, fields, false);
    }

    /**
     * vehicleNumber and consignorOrderId are each dropped when blank.
     */
    public static RequestParams createSelectVehicleRequest(String consignorOrderId, String vehicleNumber) {
        Map<String, String> fields = new HashMap<>();
        fields.put("consignor_order_id", consignorOrderId);
        fields.put("vehicle_number", vehicleNumber);
        return buildRequest(ApiUrls.selectVehicleUrl, fields, false);
    }

    /**
     * Both ids are text and are left out when null or empty.
     */
    public static RequestParams createConsignorOrderTakeRequest(String consignorOrderId, String vehicleId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("consignor_order_id", consignorOrderId);
        fields.put("vehicle_id", vehicleId);
        return buildRequest(ApiUrls.carrierConsignorOrderTakeUrl, fields, false);
    }

    public static RequestParams createCarrierVehicleOrderDetailRequest(String orderId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", orderId);
        return buildRequest(ApiUrls.carrierVehicleOrderUrl, fields, false);
    }

    /**
     * transportOrderId is sent under vehicle_order_id.
     */
    public static RequestParams createTransportPermitRequest(String transportOrderId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("vehicle_order_id", transportOrderId);
        return buildRequest(ApiUrls.transportPermitUrl, fields, false);
    }

    /**
     * The cancel note goes under note, next to vehicle_order_id.
     */
    public static RequestParams createVehicleOrderCancelRequest(String transportOrderId, String eventNote) {
        Map<String, String> fields = new HashMap<>();
        fields.put("vehicle_order_id", transportOrderId);
        fields.put("note", eventNote);
        return buildRequest(ApiUrls.vehicleOrderCancelUrl, fields, false);
    }

    /**
     * areaCode, area and address are sent under keys with the driver_ prefix. The voucher file is
     * attached after the text fields under loading_weighting_note, with no null check.
     */
    public static RequestParams createLoadingWeightRequest(String orderId, String loadWeight, File voucher, String areaCode, String area, String address) {
        Map<String, String> fields = new HashMap<>();
        fields.put("vehicle_order_id", orderId);
        fields.put("loading_weight", loadWeight);
        fields.put("driver_area_code", areaCode);
        fields.put("driver_area", area);
        fields.put("driver_address", address);
        RequestParams params = buildRequest(ApiUrls.vehicleOrderLoadingUrl, fields, false);
        params.addBodyParameter("loading_weighting_note", voucher);
        return params;
    }

    /**
     * Same shape as createLoadingWeightRequest without the driver location fields. The voucher is
     * attached under unloading_weighting_note.
     */
    public static RequestParams createUnloadingWeightRequest(String orderId, String unloadWeight, File voucher) {
        Map<String, String> fields = new HashMap<>();
        fields.put("vehicle_order_id", orderId);
        fields.put("unloading_weight", unloadWeight);
        RequestParams params = buildRequest(ApiUrls.vehicleOrderUnloadingUrl, fields, false);
        params.addBodyParameter("unloading_weighting_note", voucher);
        return params;
    }

    /**
     * Same score and content keys as createEvaluateRequest, but the order goes under
     * vehicle_order_id and the request goes to carrierEvaluationSaveUrl.
     */
    public static RequestParams createEvaluateOrderRequest(String orderId, String overallEvaluation, String evaluationContent) {
        Map<String, String> fields = new HashMap<>();
        fields.put("vehicle_order_id", orderId);
        fields.put("score", overallEvaluation);
        fields.put("content", evaluationContent);
        return buildRequest(ApiUrls.carrierEvaluationSaveUrl, fields, false);
    }

    /**
     * The position is sent as user_latitude and user_longitude, and either one is dropped when
     * blank.
     */
    public static RequestParams createDriverVehicleOrderListRequest(String transport, String latitude, String longitude) {
        Map<String, String> fields = new HashMap<>();
        fields.put("transport_status", transport);
        fields.put("user_latitude", latitude);
        fields.put("user_longitude", longitude);
        return buildRequest(ApiUrls.vehicleOrderListDriverUrl, fields, false);
    }

    /**
     * A blank status removes the filter key from the body.
     */
    public static RequestParams createCarrierConsignorOrderListRequest(String status) {
        Map<String, String> fields = new HashMap<>();
        fields.put("status", status);
        return buildRequest(ApiUrls.carrierConsignorOrderListUrl, fields, false);
    }

    /**
     * id is sent as consignor_order_id and transport as transport_status.
     */
    public static RequestParams createCarrierVehicleOrderListRequest(String id, String transport) {
        Map<String, String> fields = new HashMap<>();
        fields.put("consignor_order_id", id);
        fields.put("transport_status", transport);
        return buildRequest(ApiUrls.vehicleOrderListCarrierUrl, fields, false);
    }

    /**
     * The order id goes under consignor_order_id.
     */
    public static RequestParams createCarrierOrderConfirmRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("consignor_order_id", id);
        return buildRequest(ApiUrls.carrierOrderConfirmUrl, fields, false);
    }

    /**
     * eventNote goes under note. A blank note leaves only consignor_order_id.
     */
    public static RequestParams createCarrierOrderCancelRequest(String id, String eventNote) {
        Map<String, String> fields = new HashMap<>();
        fields.put("consignor_order_id", id);
        fields.put("note", eventNote);
        return buildRequest(ApiUrls.carrierOrderCancelUrl, fields, false);
    }

    /**
     * Empty map, so no body fields.
     */
    public static RequestParams createCarrierConsignorOrderHistoryRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.carrierConsignorOrderHistoryUrl, fields, false);
    }

    /**
     * Empty map, so only the base settings and the carrier index URL.
     */
    public static RequestParams createCarrierIndexRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.carrierIndexUrl, fields, false);
    }

    /**
     * The driver is selected by id.
     */
    public static RequestParams createDriverDetailRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        return buildRequest(ApiUrls.driverUrl, fields, false);
    }

    /**
     * realName, idCard and phone are sent as realname, idcard and mobile. Both ID card images and
     * the driving licence image are added whatever their value. Only bond, under
     * qualification_certificate_image, is added just when non-null.
     */
    public static RequestParams createDriverCertifyRequest(String id, String realName, String idCard, String phone,
                                                           File cardFront, File cardBack, File license, File bond) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        fields.put("realname", realName);
        fields.put("idcard", idCard);
        fields.put("mobile", phone);
        RequestParams params = buildRequest(ApiUrls.driverVerifyUrl, fields, false);
        params.addBodyParameter("idcard_front_image", cardFront);
        params.addBodyParameter("idcard_reverse_image", cardBack);
        params.addBodyParameter("driving_license_image", license);
        if (bond != null) {
            params.addBodyParameter("qualification_certificate_image", bond);
        }
        return params;
    }

    /**
     * loadingCode and receiptCode are each dropped when blank.
     */
    public static RequestParams createDriverFrequentSaveRequest(String loadingCode, String receiptCode) {
        Map<String, String> fields = new HashMap<>();
        fields.put("loading_code", loadingCode);
        fields.put("receipt_code", receiptCode);
        return buildRequest(ApiUrls.driverFrequentSaveUrl, fields, false);
    }

    /**
     * Empty map, so no body fields.
     */
    public static RequestParams createDriverFrequentListRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.driverFrequentListUrl, fields, false);
    }

    /**
     * Deletes one saved route by id.
     */
    public static RequestParams createDriverFrequentDeleteRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        return buildRequest(ApiUrls.driverFrequentDeleteUrl, fields, false);
    }

    /**
     * Empty map, so only the base settings and the config list URL.
     */
    public static RequestParams createConfigRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.configListUrl, fields, false);
    }

    /**
     * The int key is always sent under consignor_order_remind, for example 0 as "0", and the
     * request goes to configSetUrl.
     */
    public static RequestParams createReminderRequest(int key) {
        Map<String, String> fields = new HashMap<>();
        fields.put("consignor_order_remind", key + "");
        return buildRequest(ApiUrls.configSetUrl, fields, false);
    }

    /**
     * Empty map, so no body fields.
     */
    public static RequestParams createCarrierVehicleListRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.carrierVehicleListUrl, fields, false);
    }

    /**
     * Both image files are added unconditionally after the text fields.
     */
    public static RequestParams createVehicleVerifyRequest(String id, String vehicleNumber, String vehicleType,
                                                             String vehicleEnergyType, String plateColor, String transportCertificateNumber,
                                                             String vehicleWeight, File transportCertificateImage, File vehicleLicenseImage) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        fields.put("vehicle_number", vehicleNumber);
        fields.put("vehicle_type", vehicleType);
        fields.put("vehicle_energy_type", vehicleEnergyType);
        fields.put("plate_color", plateColor);
        fields.put("transport_certificate_number", transportCertificateNumber);
        fields.put("vehicle_weight", vehicleWeight);
        RequestParams params = buildRequest(ApiUrls.vehicleVerifyUrl, fields, false);
        params.addBodyParameter("transport_certificate_image", transportCertificateImage);
        params.addBodyParameter("vehicle_license_image", vehicleLicenseImage);
        return params;
    }

    /**
     * The vehicle is selected by id.
     */
    public static RequestParams createVehicleDetailRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        return buildRequest(ApiUrls.vehicleUrl, fields, false);
    }

    /**
     * id + "" turns a null id into the text "null", which is not empty. Unlike a null value in the
     * other factories, it is still sent.
     */
    public static RequestParams createVehicleRemoveRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id + "");
        return buildRequest(ApiUrls.carrierVehicleDeleteUrl, fields, false);
    }

    /**
     * Binds a driver to a vehicle. Either id is dropped when blank.
     */
    public static RequestParams createDriverVehicleBindRequest(String driverId, String vehicleId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("driver_id", driverId);
        fields.put("vehicle_id", vehicleId);
        return buildRequest(ApiUrls.carrierDriverBindingUrl, fields, false);
    }

    /**
     * Only driver_id is sent, with no vehicle id.
     */
    public static RequestParams createDriverUnbindRequest(String driverId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("driver_id", driverId);
        return buildRequest(ApiUrls.carrierDriverUnbindingUrl, fields, false);
    }

    /**
     * status is sent under driver_status. A blank status sends no filter.
     */
    public static RequestParams createCarrierDriverListRequest(String status) {
        Map<String, String> fields = new HashMap<>();
        fields.put("driver_status", status);
        return buildRequest(ApiUrls.carrierDriverListUrl, fields, false);
    }

    /**
     * The driver goes under id here, while the bind and unbind requests use driver_id.
     */
    public static RequestParams createDriverRemoveRequest(String driverId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", driverId);
        return buildRequest(ApiUrls.carrierDriverDeleteUrl, fields, false);
    }

    /**
     * Looks up a driver by mobile number. createDriverAddRequest sends the same key to a different
     * URL.
     */
    public static RequestParams createDriverSearchRequest(String mobile) {
        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", mobile);
        return buildRequest(ApiUrls.carrierDriverSearchUrl, fields, false);
    }

    /**
     * Same single mobile field as createDriverSearchRequest, sent to carrierDriverAddUrl.
     */
    public static RequestParams createDriverAddRequest(String mobile) {
        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", mobile);
        return buildRequest(ApiUrls.carrierDriverAddUrl, fields, false);
    }

    /**
     * mobile is sent as contact_phone and code as unified_social_credit_identifier. Both ID card
     * images are added whatever their value. license and permit are added only when non-null,
     * under business_license_image and permit_photo_image.
     */
    public static RequestParams createCarrierCertifyRequest(String id, String carrierName, String legalPersonName,
                                                            String legalIdCard, String contact, String mobile, String code, String permitNumber,
                                                            File idCardFront, File idCardBack, File license, File permit) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        fields.put("carrier_name", carrierName);
        fields.put("legal_person_name", legalPersonName);
        fields.put("legal_idcard", legalIdCard);
        fields.put("contact", contact);
        fields.put("contact_phone", mobile);
        fields.put("unified_social_credit_identifier", code);
        fields.put("permit_number", permitNumber);
        RequestParams params = buildRequest(ApiUrls.carrierVerifyUrl, fields, false);
        params.addBodyParameter("idcard_front_image", idCardFront);
        params.addBodyParameter("idcard_reverse_image", idCardBack);
        if (license != null) {
            params.addBodyParameter("business_license_image", license);
        }
        if (permit != null) {
            params.addBodyParameter("permit_photo_image", permit);
        }
        return params;
    }

    /**
     * The carrier is selected by id.
     */
    public static RequestParams createCarrierDetailRequest(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        return buildRequest(ApiUrls.carrierUrl, fields, false);
    }

    /**
     * Empty map, so no body fields.
     */
    public static RequestParams createBankListRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.bankAccountUrl, fields, false);
    }

    /**
     * The int type is always sent as bank_type. des goes under account_name and address under
     * bank_branch_code. Blank text values are dropped.
     */
    public static RequestParams createBankCardRequest(int type, String name, String code, String bankCard, String des, String address) {
        Map<String, String> fields = new HashMap<>();
        fields.put("bank_type", type + "");
        fields.put("bank_name", name);
        fields.put("bank_code", code);
        fields.put("account_number", bankCard);
        fields.put("account_name", des);
        fields.put("bank_branch_code", address);
        return buildRequest(ApiUrls.bankAccountAddUrl, fields, false);
    }

    /**
     * Same keys as createBankCardRequest plus id. Here the int named account is what fills
     * bank_type.
     */
    public static RequestParams createBankCardUpdateRequest(String id, int account, String name, String code, String bankCard, String des, String address) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        fields.put("bank_type", account + "");
        fields.put("bank_name", name);
        fields.put("bank_code", code);
        fields.put("account_number", bankCard);
        fields.put("account_name", des);
        fields.put("bank_branch_code", address);
        return buildRequest(ApiUrls.bankAccountEditUrl, fields, false);
    }

    /**
     * Empty map, so only the base settings and the withdrawal URL.
     */
    public static RequestParams createWithdrawalRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.withdrawalUrl, fields, false);
    }

    /**
     * bankName is sent under name. A blank name leaves the body empty.
     */
    public static RequestParams createBankCodeRequest(String bankName) {
        Map<String, String> fields = new HashMap<>();
        fields.put("name", bankName);
        return buildRequest(ApiUrls.bankCodeUrl, fields, false);
    }

    /**
     * Empty map, so no body fields.
     */
    public static RequestParams createRecommenderListRequest() {
        HashMap<String, String> fields = new HashMap<>();
        return buildRequest(ApiUrls.recommenderListUrl, fields, false);
    }

    /**
     * Returns its argument unchanged. buildRequest calls it only when the field map had entries,
     * so requests built with null or empty maps, and the file-only avatar upload, never pass
     * through it.
     */
    public static RequestParams wrapParams(RequestParams params) {
        return params;
    }
}
