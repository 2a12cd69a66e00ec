/*
 * Builds every endpoint address once, when the class is initialized, by appending fixed paths to
 * one host. The host forms three API roots (common, consignor and carrier) plus a web root for
 * HTML pages. Each .do URL hangs off one API root, and each zx/ page hangs off the web root. All
 * fields are public and non-final. Reassigning a root later leaves the URLs already derived from
 * it unchanged, because each value is concatenated only once.
 */
package com.quatetra.thinktanklogistics.common.util.request;

public class ApiUrls {
    /**
     * The host comes from the system property freight.baseHost, or the built-in default when it is
     * unset. It has no trailing slash because every path appended to it starts with one.
     */
    public static String baseHost = System.getProperty("freight.baseHost", "https://www.freight-service.example");

    /**
     * Each root ends with a slash, so endpoint names are appended without one. Example: with the
     * default host, commonApi plus login.do gives a path ending in /freight/api/common/login.do.
     */
    public static String commonApi = baseHost + "/freight/api/common/";
    public static String consignorApi = baseHost + "/freight/api/consignor/";
    public static String carrierApi = baseHost + "/freight/api/carrier/";

    /**
     * Root for static HTML pages rather than .do endpoints. Its zx/ pages are listed further down.
     */
    public static String webRoot = baseHost + "/freight/";

    /**
     * Static fields initialize in textual order, so commonApi already holds its final value when
     * these concatenations run.
     */
    public static String registerUrl = commonApi + "register.do";

    public static String smsUrl = commonApi + "sms.do";
    public static String loginUrl = commonApi + "login.do";
    public static String passwordUrl = commonApi + "passwd.do";
    public static String roleUrl = commonApi + "role.do";
    public static String dictionaryUrl = commonApi + "dictionary_data.do";
    public static String versionUrl = commonApi + "version.do";
    public static String countryUrl = commonApi + "country.do";
    public static String newsListUrl = commonApi + "news_list.do";

    //contract
    public static String contractUrl = commonApi + "contract.do";
    /**
     * Unlike contractUrl, this page is built from baseHost directly and sits under /freight/pdf/,
     * outside both commonApi and webRoot's zx/ folder.
     */
    public static String contractPdfUrl = baseHost + "/freight/pdf/contract.html";

    //message
    public static String messageListUrl = commonApi + "message_list.do";
    public static String messageReadUrl = commonApi + "message_read.do";

    //account
    public static String feedbackUrl = commonApi + "feedback.do";
    public static String accountUrl = commonApi + "account.do";
    public static String avatarUploadUrl = commonApi + "avatar_upload.do";

    public static String vehicleTrackUrl = commonApi + "vehicle_track.do";
    public static String logoutUrl = commonApi + "logout.do";
    public static String jpushIdUrl = commonApi + "jpush_id.do";
    /**
     * Example: with the default host, aboutUsUrl ends in /freight/zx/about_us.html, beside
     * /freight/api/ rather than under it.
     */
    public static String aboutUsUrl = webRoot + "zx/about_us.html";
    public static String authorizationAgreementUrl = webRoot + "zx/authorization_agreement.html";
    public static String privacyPolicyUrl = webRoot + "zx/privacy_policy.html";
    public static String serviceAgreementUrl = webRoot + "zx/service_agreement.html";
    public static String allRulesUrl = webRoot + "zx/all_rules.html";
    /**
     * recordLocationUrl is a commonApi endpoint placed among the web pages. Only its root decides
     * where it points.
     */
    public static String recordLocationUrl = commonApi + "record_location.do";
    public static String rewardRulesUrl = webRoot + "zx/reward_rules.html";


    /**
     * From here on the root is consignorApi. Field names without a role prefix, such as
     * placeSaveUrl or vehicleOrderUrl, also point to the consignor root.
     */
    public static String consignorVerifyUrl = consignorApi + "consignor_verify.do";
    public static String consignorListUrl = consignorApi + "consignor_list.do";
    public static String placeSaveUrl = consignorApi + "place_save.do";
    public static String placeUpdateUrl = consignorApi + "place_update.do";
    public static String placeListUrl = consignorApi + "place_list.do";
    public static String placeDeleteUrl = consignorApi + "place_delete.do";
    public static String goodsSaveUrl = consignorApi + "goods_save.do";
    public static String goodsListUrl = consignorApi + "goods_list.do";
    public static String goodsDeleteUrl = consignorApi + "goods_delete.do";
    public static String consignorOrderSaveUrl = consignorApi + "consignor_order_save.do";
    public static String carrierFavoriteUrl = consignorApi + "carrier_favorite.do";
    public static String consignorOrderListUrl = consignorApi + "consignor_order_list.do";
    /**
     * consignorOrderUrl and carrierConsignorOrderUrl share the file name consignor_order.do but
     * use different roots, so choosing the field also chooses the role-specific endpoint.
     */
    public static String consignorOrderUrl = consignorApi + "consignor_order.do";
    public static String consignorOrderCancelUrl = consignorApi + "consignor_order_cancel.do";
    public static String vehicleOrderListUrl = consignorApi + "vehicle_order_list.do";
    /**
     * vehicleOrderUrl here and carrierVehicleOrderUrl below both end in vehicle_order.do. Only the
     * root tells them apart.
     */
    public static String vehicleOrderUrl = consignorApi + "vehicle_order.do";
    public static String vehicleOrderRejectUrl = consignorApi + "vehicle_order_reject.do";
    public static String vehicleOrderSignUrl = consignorApi + "vehicle_order_sign.do";
    public static String consignorOrderTaxUrl = consignorApi + "consignor_order_tax.do";
    public static String consignorOrderConfirmUrl = consignorApi + "consignor_order_confirm.do";
    public static String consignorOrderHistoryUrl = consignorApi + "consignor_order_history.do";
    /**
     * evaluationSaveUrl and carrierEvaluationSaveUrl likewise share evaluation_save.do under
     * different roots.
     */
    public static String evaluationSaveUrl = consignorApi + "evaluation_save.do";
    public static String consignorIndexUrl = consignorApi + "consignor_index.do";
    public static String carrierFavoriteSaveUrl = consignorApi + "carrier_favorite_save.do";
    public static String carrierFavoriteDeleteUrl = consignorApi + "carrier_favorite_delete.do";
    public static String consignorUserListUrl = consignorApi + "consignor_user_list.do";
    public static String consignorUserSaveUrl = consignorApi + "consignor_user_save.do";
    public static String consignorUserDeleteUrl = consignorApi + "consignor_user_delete.do";
    public static String consignorAgentDeleteUrl = consignorApi + "consignor_agent_delete.do";
    public static String consignorUrl = consignorApi + "consignor.do";
    public static String consignorAgentListUrl = consignorApi + "consignor_agent_list.do";
    public static String consignorAgentSaveUrl = consignorApi + "consignor_agent_save.do";
    public static String consignorInvoiceApplyUrl = consignorApi + "consignor_invoice_apply.do";
    public static String consignorInvoiceListUrl = consignorApi + "consignor_invoice_list.do";
    public static String consignorInvoiceSaveUrl = consignorApi + "consignor_invoice_save.do";
    public static String consignorInvoiceDeleteUrl = consignorApi + "consignor_invoice_delete.do";
    /**
     * Despite the carrier prefix, carrierFavoriteAddUrl and the other carrierFavorite fields use
     * consignorApi.
     */
    public static String carrierFavoriteAddUrl = consignorApi + "carrier_favorite_add.do";
    public static String consignorRechargeUrl = consignorApi + "consignor_recharge.do";

    /**
     * From here on the root is carrierApi. The carrier prefix in names such as
     * carrierConsignorOrderSearchUrl keeps them apart from consignor fields with the same file
     * name.
     */
    public static String carrierConsignorOrderSearchUrl = carrierApi + "consignor_order_search.do";
    public static String carrierConsignorOrderUrl = carrierApi + "consignor_order.do";
    public static String selectVehicleUrl = carrierApi + "select_vehicle.do";
    public static String carrierConsignorOrderTakeUrl = carrierApi + "consignor_order_take.do";
    public static String carrierVehicleOrderUrl = carrierApi + "vehicle_order.do";
    public static String transportPermitUrl = carrierApi + "transport_permit.do";
    /**
     * vehicleOrderCancelUrl sits under carrierApi, while the reject and sign endpoints for vehicle
     * orders use consignorApi.
     */
    public static String vehicleOrderCancelUrl = carrierApi + "vehicle_order_cancel.do";
    public static String vehicleOrderLoadingUrl = carrierApi + "vehicle_order_loading.do";
    public static String vehicleOrderUnloadingUrl = carrierApi + "vehicle_order_unloading.do";
    public static String carrierEvaluationSaveUrl = carrierApi + "evaluation_save.do";

    public static String vehicleOrderListDriverUrl = carrierApi + "vehicle_order_list_driver.do";
    public static String carrierConsignorOrderListUrl = carrierApi + "consignor_order_list.do";
    public static String vehicleOrderListCarrierUrl = carrierApi + "vehicle_order_list_carrier.do";
    public static String carrierOrderConfirmUrl = carrierApi + "carrier_order_confirm.do";
    public static String carrierOrderCancelUrl = carrierApi + "carrier_order_cancel.do";
    public static String carrierConsignorOrderHistoryUrl = carrierApi + "consignor_order_history.do";
    public static String carrierIndexUrl = carrierApi + "carrier_index.do";
    /**
     * The driver, carrier and vehicle verify endpoints all use carrierApi, while
     * consignorVerifyUrl uses consignorApi.
     */
    public static String driverVerifyUrl = carrierApi + "driver_verify.do";
    public static String carrierVerifyUrl = carrierApi + "carrier_verify.do";
    public static String carrierUrl = carrierApi + "carrier.do";
    public static String driverUrl = carrierApi + "driver.do";
    public static String carrierDriverListUrl = carrierApi + "carrier_driver_list.do";
    public static String carrierDriverDeleteUrl = carrierApi + "carrier_driver_delete.do";
    public static String carrierDriverSearchUrl = carrierApi + "carrier_driver_search.do";
    public static String carrierDriverAddUrl = carrierApi + "carrier_driver_add.do";
    public static String carrierVehicleListUrl = carrierApi + "carrier_vehicle_list.do";
    public static String vehicleVerifyUrl = carrierApi + "vehicle_verify.do";
    public static String vehicleUrl = carrierApi + "vehicle.do";
    public static String carrierVehicleDeleteUrl = carrierApi + "carrier_vehicle_delete.do";
    public static String carrierDriverBindingUrl = carrierApi + "carrier_driver_binding.do";
    public static String carrierDriverUnbindingUrl = carrierApi + "carrier_driver_unbinding.do";
    public static String driverFrequentSaveUrl = carrierApi + "driver_frequent_save.do";
    public static String driverFrequentListUrl = carrierApi + "driver_frequent_list.do";
    public static String driverFrequentDeleteUrl = carrierApi + "driver_frequent_delete.do";
    public static String carrierUserListUrl = carrierApi + "carrier_user_list.do";
    public static String carrierUserSaveUrl = carrierApi + "carrier_user_save.do";
    public static String carrierUserDeleteUrl = carrierApi + "carrier_user_delete.do";
    public static String configSetUrl = carrierApi + "config_set.do";
    public static String configListUrl = carrierApi + "config_list.do";
    /**
     * The bank account, withdrawal and bank code endpoints sit under carrierApi. The
     * consignor-side recharge endpoint is consignorRechargeUrl.
     */
    public static String bankAccountAddUrl = carrierApi + "bank_account_add.do";
    public static String bankAccountEditUrl = carrierApi + "bank_account_edit.do";
    public static String bankAccountUrl = carrierApi + "bank_account.do";
    public static String withdrawalUrl = carrierApi + "withdrawal.do";
    public static String bankCodeUrl = carrierApi + "bank_code.do";
    /**
     * A new field must come after the root it reads, because a plain forward reference to a static
     * field in an initializer is rejected by the compiler.
     */
    public static String recommenderListUrl = carrierApi + "recommender_list.do";
}
