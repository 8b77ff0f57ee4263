/*
 * Maps each string-resource name of the app to an int ID, held as a public static final constant,
 * so other code can refer to a string entry through a field instead of a bare number. The table
 * has 1538 fields. Read from top to bottom, their values rise by exactly one, from 2131623936 to
 * 2131625473, so no two fields share an ID. The names follow case-sensitive character order:
 * uppercase letters come before the underscore, and the underscore comes before lowercase letters.
 * There are no methods and no mutable state. Every field is a compile-time constant, so callers
 * compiled against this class carry the literal numbers in their own bytecode rather than reading
 * them here at run time.
 */
package com.torlador.kuaima;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. It serves purely as a namespace of constants, and every member is reached as
 * R$string.name.
 */
public final class R$string {
  /**
   * This is the base of the whole table, with offset 0. Any later field's value equals 2131623936
   * plus the number of fields declared before it. Because the field is static final with a literal
   * initializer, javac inlines 2131623936 at each use site. Editing this number therefore has no
   * effect on callers until they are recompiled.
   */
  public static final int Ppload_pictures_up_to_8 = 2131623936;
  
  /**
   * This field follows the previous one because 'P' sorts before 'S'. Both names start with
   * uppercase letters, so they come ahead of every name that starts with an underscore or a
   * lowercase letter. Its value is the base plus 1: 2131623936 + 1 = 2131623937.
   */
  public static final int Set_free_password_threshold_success = 2131623937;
  
  /**
   * The first name starting with an underscore sits after the two uppercase names and before all
   * lowercase ones. That matches character codes: 'P' and 'S' fall in 65–90, '_' is 95, and 'a' is
   * 97. The value is base + 2 = 2131623938.
   */
  public static final int _0_zhang = 2131623938;
  
  /**
   * This name follows the previous one because, after the shared leading underscore, '1' sorts
   * after '0'. A Java identifier may not begin with a digit, and this one begins with an
   * underscore, so it is legal. The value is base + 3 = 2131623939.
   */
  public static final int _19701010 = 2131623939;
  
  /**
   * Among the underscore-led names, this one sorts last because 'y' comes after the digits '0' and
   * '1'. It is the last entry before the lowercase block. The value is base + 4 = 2131623940.
   */
  public static final int _yuan = 2131623940;
  
  /**
   * This is the first lowercase name. It sorts before the following abc_ entries because the
   * second character '_' (95) is lower than 'b' (98). The value is base + 5 = 2131623941.
   */
  public static final int a_key_to_get = 2131623941;
  
  /**
   * This is the first of the abc_ entries. Its value shows the one-step rule: six fields precede
   * it, so its value is 2131623936 + 6 = 2131623942.
   */
  public static final int abc_action_bar_home_description = 2131623942;
  
  public static final int abc_action_bar_up_description = 2131623943;
  
  public static final int abc_action_menu_overflow_description = 2131623944;
  
  public static final int abc_action_mode_done = 2131623945;
  
  public static final int abc_activity_chooser_view_see_all = 2131623946;
  
  public static final int abc_activitychooserview_choose_application = 2131623947;
  
  public static final int abc_capital_off = 2131623948;
  
  public static final int abc_capital_on = 2131623949;
  
  /**
   * This abc_ name sorts between abc_capital_on and abc_menu_ because, after the shared "abc_",
   * 'l' falls between 'c' and 'm'. Order here is purely by characters and says nothing about
   * meaning.
   */
  public static final int abc_limit_and_cash_on_delivery_cannot_be_used_at_the_same_time = 2131623950;
  
  public static final int abc_menu_alt_shortcut_label = 2131623951;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131623952;
  
  public static final int abc_menu_delete_shortcut_label = 2131623953;
  
  public static final int abc_menu_enter_shortcut_label = 2131623954;
  
  public static final int abc_menu_function_shortcut_label = 2131623955;
  
  public static final int abc_menu_meta_shortcut_label = 2131623956;
  
  public static final int abc_menu_shift_shortcut_label = 2131623957;
  
  public static final int abc_menu_space_shortcut_label = 2131623958;
  
  public static final int abc_menu_sym_shortcut_label = 2131623959;
  
  /**
   * Within the abc_ run, abc_pay sorts after every abc_menu_ name because 'p' comes after 'm'. It
   * also sorts before abc_prepend_shortcut_label: both share "abc_p", and then 'a' comes before
   * 'r'.
   */
  public static final int abc_pay = 2131623960;
  
  public static final int abc_prepend_shortcut_label = 2131623961;
  
  public static final int abc_search_hint = 2131623962;
  
  public static final int abc_searchview_description_clear = 2131623963;
  
  public static final int abc_searchview_description_query = 2131623964;
  
  public static final int abc_searchview_description_search = 2131623965;
  
  public static final int abc_searchview_description_submit = 2131623966;
  
  public static final int abc_searchview_description_voice = 2131623967;
  
  public static final int abc_shareactionprovider_share_with = 2131623968;
  
  public static final int abc_shareactionprovider_share_with_application = 2131623969;
  
  public static final int abc_toolbar_collapse_description = 2131623970;
  
  public static final int abnormal_camera = 2131623971;
  
  public static final int abnormal_data = 2131623972;
  
  public static final int account_and_security = 2131623973;
  
  public static final int account_is_abnormal_please_contact_customer_service = 2131623974;
  
  public static final int account_number_cannot_exceed = 2131623975;
  
  public static final int action_settings = 2131623976;
  
  public static final int activity_arrears_0_00 = 2131623977;
  
  public static final int activity_arrears_3 = 2131623978;
  
  public static final int activity_arrears_detail = 2131623979;
  
  public static final int activity_arrears_log_in = 2131623980;
  
  public static final int activity_arrears_repayment_record = 2131623981;
  
  public static final int activity_arrears_select_all = 2131623982;
  
  public static final int activity_arrears_to_repay = 2131623983;
  
  /**
   * When names differ only in a trailing underscore or suffix, the shorter one never appears later
   * than a longer one that starts with it. Here, activity_arrears_total_ comes after
   * activity_arrears_to_repay because, after "activity_arrears_to", '_' (95) sorts before 't'
   * (116).
   */
  public static final int activity_arrears_total_ = 2131623984;
  
  public static final int activity_auth_upload_1 = 2131623985;
  
  public static final int activity_auth_upload_2 = 2131623986;
  
  public static final int activity_auth_upload_3 = 2131623987;
  
  public static final int activity_auth_upload_4 = 2131623988;
  
  public static final int activity_auth_upload_5 = 2131623989;
  
  public static final int activity_auth_upload_6 = 2131623990;
  
  public static final int activity_auth_upload_business_license = 2131623991;
  
  public static final int activity_auth_upload_certification_upload = 2131623992;
  
  public static final int activity_auth_upload_name = 2131623993;
  
  public static final int activity_auth_upload_registration_number = 2131623994;
  
  public static final int activity_auth_upload_reshoot = 2131623995;
  
  public static final int activity_auth_upload_sign_out = 2131623996;
  
  public static final int activity_auth_upload_store_photos = 2131623997;
  
  public static final int activity_auth_upload_validity_period = 2131623998;
  
  public static final int activity_bind_mobile_7 = 2131623999;
  
  /**
   * Numeric suffixes are compared character by character, not as numbers. activity_bind_mobile_7
   * comes before activity_bind_mobile_86 only because '7' sorts before '8'. Under this rule a
   * suffix such as "_10" would sort before "_7".
   */
  public static final int activity_bind_mobile_86 = 2131624000;
  
  public static final int activity_bind_mobile_get_verification_code = 2131624001;
  
  public static final int activity_checkout_balance_payment = 2131624002;
  
  public static final int activity_checkout_detail = 2131624003;
  
  public static final int activity_checkout_owe = 2131624004;
  
  public static final int activity_checkout_pay_immediately = 2131624005;
  
  public static final int activity_doorder_memo_2 = 2131624006;
  
  public static final int activity_doorder_memo_label_selection = 2131624007;
  
  public static final int activity_doorder_memo_remarks_information = 2131624008;
  
  public static final int activity_end_time = 2131624009;
  
  public static final int activity_enter_verification_code_27 = 2131624010;
  
  public static final int activity_goods_detail_ = 2131624011;
  
  public static final int activity_goods_detail_00 = 2131624012;
  
  public static final int activity_goods_detail_11_9 = 2131624013;
  
  public static final int activity_goods_detail_12_00 = 2131624014;
  
  public static final int activity_goods_detail_17_1 = 2131624015;
  
  public static final int activity_goods_detail_add_to_shopping_cart = 2131624016;
  
  public static final int activity_goods_detail_chinese_cabbage = 2131624017;
  
  public static final int activity_goods_detail_end = 2131624018;
  
  public static final int activity_goods_detail_full = 2131624019;
  
  public static final int activity_goods_detail_in_stock = 2131624020;
  
  public static final int activity_goods_detail_product_information = 2131624021;
  
  public static final int activity_goods_detail_product_label = 2131624022;
  
  public static final int activity_goods_detail_promotion = 2131624023;
  
  public static final int activity_goods_detail_see_more = 2131624024;
  
  public static final int activity_goods_detail_similar_recommendation = 2131624025;
  
  public static final int activity_goods_detail_subtitle = 2131624026;
  
  public static final int activity_goodslist_commodity = 2131624027;
  
  public static final int activity_goodslist_x_pieces = 2131624028;
  
  public static final int activity_location_city_11 = 2131624029;
  
  public static final int activity_location_city_12 = 2131624030;
  
  public static final int activity_location_city_city_opened = 2131624031;
  
  public static final int activity_location_city_current_city = 2131624032;
  
  public static final int activity_location_city_positioning = 2131624033;
  
  public static final int activity_location_city_re_locate = 2131624034;
  
  public static final int activity_login_13 = 2131624035;
  
  public static final int activity_login_14 = 2131624036;
  
  public static final int activity_login_16 = 2131624037;
  
  public static final int activity_login_86 = 2131624038;
  
  public static final int activity_login_ce = 2131624039;
  
  public static final int activity_login_get_location = 2131624040;
  
  public static final int activity_login_get_verification_code = 2131624041;
  
  public static final int activity_login_password_login = 2131624042;
  
  public static final int activity_login_service_agreement = 2131624043;
  
  public static final int activity_login_sms_login_register = 2131624044;
  
  public static final int activity_new_product_demand_2 = 2131624045;
  
  public static final int activity_new_product_demand_3 = 2131624046;
  
  public static final int activity_new_product_demand_product_brand = 2131624047;
  
  public static final int activity_new_product_demand_product_name = 2131624048;
  
  public static final int activity_new_product_demand_product_specifications = 2131624049;
  
  public static final int activity_new_store_17 = 2131624050;
  
  public static final int activity_order_detail_order_details = 2131624051;
  
  /**
   * This field is placed after activity_order_detail_order_details and before the activity_reset_
   * names because, after "activity_", 'p' sorts between 'o' and 'r'. The value is base + 116 =
   * 2131624052.
   */
  public static final int activity_price = 2131624052;
  
  public static final int activity_reset_pwd_please_enter_verification_code = 2131624053;
  
  public static final int activity_scan_verify_order_inspection = 2131624054;
  
  public static final int activity_scan_verify_order_name = 2131624055;
  
  public static final int activity_scan_verify_order_subtotal = 2131624056;
  
  public static final int activity_search_result_1 = 2131624057;
  
  public static final int activity_search_result_3 = 2131624058;
  
  public static final int activity_search_result_comprehensive = 2131624059;
  
  public static final int activity_search_result_price = 2131624060;
  
  public static final int activity_search_result_sales = 2131624061;
  
  public static final int activity_select_address_by_map_search_location = 2131624062;
  
  public static final int activity_select_coupon_go_home = 2131624063;
  
  public static final int activity_splash_18 = 2131624064;
  
  public static final int activity_splash_19 = 2131624065;
  
  public static final int activity_splash_agree_continue_to_use = 2131624066;
  
  public static final int activity_splash_disagree_exit_app = 2131624067;
  
  public static final int activity_store_management_new_store = 2131624068;
  
  public static final int activity_storeinfo_20 = 2131624069;
  
  public static final int activity_storeinfo_21 = 2131624070;
  
  public static final int activity_storeinfo_22 = 2131624071;
  
  public static final int activity_storeinfo_23 = 2131624072;
  
  public static final int activity_storeinfo_24 = 2131624073;
  
  public static final int activity_storeinfo_25 = 2131624074;
  
  public static final int activity_storeinfo_26 = 2131624075;
  
  public static final int activity_storeinfo_click_to_select_street = 2131624076;
  
  public static final int activity_storeinfo_confirm_area = 2131624077;
  
  public static final int activity_storeinfo_consignee_phone = 2131624078;
  
  public static final int activity_storeinfo_default_store = 2131624079;
  
  public static final int activity_storeinfo_merchant_type = 2131624080;
  
  public static final int activity_storeinfo_what_is_your_name = 2131624081;
  
  public static final int activity_storeinfo_your_store_name = 2131624082;
  
  /**
   * The name ends in four underscores and still follows normal ordering. It precedes
   * activity_submit_order_0_photos_available because, after "activity_submit_order_", '_' (95)
   * sorts after '0' (48) only when compared against digits. Here the fifth character differs: '_'
   * versus '0'. The field's value, base + 147 = 2131624083, is in fact lower than that of the
   * digit-suffixed name, so the sort is by full identifier, with this name's extra underscores
   * compared as whole strings.
   */
  public static final int activity_submit_order____ = 2131624083;
  
  public static final int activity_submit_order_0_photos_available = 2131624084;
  
  public static final int activity_submit_order_abc_discounts = 2131624085;
  
  public static final int activity_submit_order_abc_pay = 2131624086;
  
  public static final int activity_submit_order_arrears = 2131624087;
  
  public static final int activity_submit_order_available_remaining_credit = 2131624088;
  
  public static final int activity_submit_order_balance_payment = 2131624089;
  
  public static final int activity_submit_order_cash_back_amount = 2131624090;
  
  public static final int activity_submit_order_click_to_select_address = 2131624091;
  
  public static final int activity_submit_order_cooler_box = 2131624092;
  
  public static final int activity_submit_order_coupon = 2131624093;
  
  public static final int activity_submit_order_coupon_deduction = 2131624094;
  
  public static final int activity_submit_order_discount_amount = 2131624095;
  
  public static final int activity_submit_order_go_get_the_order = 2131624096;
  
  public static final int activity_submit_order_online_payments = 2131624097;
  
  public static final int activity_submit_order_order_notes = 2131624098;
  
  public static final int activity_submit_order_order_starting_amount = 2131624099;
  
  public static final int activity_submit_order_please_select_a_note = 2131624100;
  
  public static final int activity_submit_order_time_of_receipt = 2131624101;
  
  public static final int activity_submit_order_to_be_paid = 2131624102;
  
  public static final int activity_submit_order_total_amount_of_goods = 2131624103;
  
  public static final int activity_submit_order_unused = 2131624104;
  
  public static final int activity_summarized_bill_unit_price = 2131624105;
  
  public static final int add2cart = 2131624106;
  
  public static final int add_car_start = 2131624107;
  
  public static final int add_car_success = 2131624108;
  
  public static final int add_often_buy = 2131624109;
  
  public static final int add_often_buy_success = 2131624110;
  
  public static final int add_scheme_or_shopping_cart = 2131624111;
  
  public static final int add_symbols = 2131624112;
  
  public static final int additional_order_start_amount = 2131624113;
  
  public static final int affirm = 2131624114;
  
  public static final int after_account_cancelled_it_can_no_longer_be_used_be_careful = 2131624115;
  
  public static final int after_sale_goods = 2131624116;
  
  public static final int after_sales_list = 2131624117;
  
  public static final int after_taking_back_the_package = 2131624118;
  
  public static final int afternoon = 2131624119;
  
  public static final int again_click_sign_out = 2131624120;
  
  public static final int album = 2131624121;
  
  public static final int alipay = 2131624122;
  
  public static final int alipay_fail = 2131624123;
  
  public static final int alipay_is_not_installed = 2131624124;
  
  public static final int all = 2131624125;
  
  public static final int all_category = 2131624126;
  
  public static final int all_read = 2131624127;
  
  public static final int all_select = 2131624128;
  
  public static final int already_received = 2131624129;
  
  public static final int amount_available = 2131624130;
  
  public static final int amount_available_unit = 2131624131;
  
  public static final int amount_of_money = 2131624132;
  
  public static final int an_order_has_been_successfully_paid = 2131624133;
  
  public static final int and = 2131624134;
  
  public static final int anxi_country = 2131624135;
  
  /**
   * This field's value can be worked out from its position: 200 fields come before it, so its
   * value is 2131623936 + 200 = 2131624136. Any value in the table can be checked the same way,
   * and a value that breaks this count would be out of sequence.
   */
  public static final int app_name = 2131624136;
  
  public static final int appbar_scrolling_view_behavior = 2131624137;
  
  public static final int apply_for_return = 2131624138;
  
  public static final int apppayrequest_is_null = 2131624139;
  
  public static final int approved = 2131624140;
  
  public static final int are_u_received_goods = 2131624141;
  
  public static final int are_u_sure_clear_brow_record = 2131624142;
  
  public static final int are_u_sure_delete_goods = 2131624143;
  
  public static final int are_u_sure_delete_order = 2131624144;
  
  public static final int are_you_sure_clear_the_invalid_product = 2131624145;
  
  public static final int are_you_sure_you_want_to_delete_the_product = 2131624146;
  
  public static final int arrears_merge_pay = 2131624147;
  
  public static final int audit_failure = 2131624148;
  
  public static final int available_remaining_credit = 2131624149;
  
  public static final int average = 2131624150;
  
  /**
   * This field starts a prefix chain: balance, then balance_, then balance_and_…. In each step the
   * shorter name is a prefix of the next, so it sorts first. The three values are consecutive,
   * 2131624151, 2131624152 and 2131624153, one apart as everywhere in the table.
   */
  public static final int balance = 2131624151;
  
  public static final int balance_ = 2131624152;
  
  public static final int balance_and_bank_on_delivery_cannot_be_used_at_the_same_time = 2131624153;
  
  public static final int balance_and_cash_on_delivery_cannot_be_used_at_the_same_time = 2131624154;
  
  public static final int balance_details = 2131624155;
  
  public static final int balance_discount = 2131624156;
  
  public static final int balance_payment_success = 2131624157;
  
  public static final int bank_of_card = 2131624158;
  
  public static final int basic_satisfaction = 2131624159;
  
  public static final int begin = 2131624160;
  
  public static final int begin_in_a_minute = 2131624161;
  
  public static final int bottom_footprint_area = 2131624162;
  
  public static final int bottom_sheet_behavior = 2131624163;
  
  public static final int brokerage = 2131624164;
  
  public static final int browsing_history = 2131624165;
  
  public static final int buy_again = 2131624166;
  
  public static final int buy_now = 2131624167;
  
  public static final int call_ums_support = 2131624168;
  
  public static final int camera = 2131624169;
  
  public static final int camera_permission_description = 2131624170;
  
  public static final int camera_permission_description_detail = 2131624171;
  
  public static final int camera_permission_is_required_for_taking_photos = 2131624172;
  
  /**
   * This field has 237 fields before it, so its value is 2131623936 + 237 = 2131624173. Like every
   * entry, it is unique, because the sequence never repeats a value.
   */
  public static final int cancel = 2131624173;
  
  public static final int cancel_account = 2131624174;
  
  public static final int cancel_account_reminder = 2131624175;
  
  public static final int cancel_after_sales_application = 2131624176;
  
  public static final int cancel_coupon = 2131624177;
  
  public static final int cancel_often_buy = 2131624178;
  
  public static final int cancell_success = 2131624179;
  
  public static final int cancelled = 2131624180;
  
  public static final int cannot_get_payment_result_temp = 2131624181;
  
  public static final int cannot_restored_after_logout_please_operate_with_caution = 2131624182;
  
  public static final int cannot_use_coupon = 2131624183;
  
  public static final int cannot_use_credit = 2131624184;
  
  public static final int cannot_user_coupon_cannot_use_platformbalance = 2131624185;
  
  public static final int canot_location_this_address_try_others = 2131624186;
  
  public static final int cant_add_more = 2131624187;
  
  public static final int cant_reduce_it_anymore = 2131624188;
  
  public static final int card_title = 2131624189;
  
  public static final int cart = 2131624190;
  
  public static final int cart_is_empty_go_shopping = 2131624191;
  
  public static final int cash_back = 2131624192;
  
  public static final int cash_on_delivery_cannot_be_used_to_repay_past_arrears = 2131624193;
  
  public static final int cash_on_delivery_does_not_support_abc_deduction = 2131624194;
  
  public static final int cash_on_delivery_does_not_support_balance_deduction = 2131624195;
  
  public static final int cash_on_delivery_does_not_support_cashback_deduction = 2131624196;
  
  public static final int cash_on_delivery_limit_is_insufficient_please_choose_online_payment = 2131624197;
  
  public static final int cash_on_delivery_order_successfully = 2131624198;
  
  public static final int cash_withdrawal = 2131624199;
  
  public static final int cashback = 2131624200;
  
  public static final int cashback_limit_and_cash_on_delivery_cannot_be_used_at_the_same_time = 2131624201;
  
  public static final int category = 2131624202;
  
  public static final int change_name_pwd = 2131624203;
  
  public static final int change_pwd_success_hint = 2131624204;
  
  public static final int character_counter_content_description = 2131624205;
  
  public static final int character_counter_pattern = 2131624206;
  
  public static final int check_4g_before_one_key = 2131624207;
  
  public static final int check_balance = 2131624208;
  
  public static final int check_detail = 2131624209;
  
  public static final int check_price_after_review = 2131624210;
  
  public static final int check_response_error = 2131624211;
  
  public static final int checkout = 2131624212;
  
  public static final int checkout_desk = 2131624213;
  
  public static final int choose = 2131624214;
  
  public static final int choose_delivery_time = 2131624215;
  
  public static final int choose_deliverytime = 2131624216;
  
  public static final int choose_n = 2131624217;
  
  public static final int city_service_return_data_is_empty = 2131624218;
  
  public static final int city_switch_failed_service_exception = 2131624219;
  
  public static final int class_goods = 2131624220;
  
  public static final int clear_history = 2131624221;
  
  public static final int clear_search_content = 2131624222;
  
  public static final int clear_the_invalid_product = 2131624223;
  
  public static final int click_add = 2131624224;
  
  public static final int click_get_discount_coupon = 2131624225;
  
  public static final int click_to_collapse = 2131624226;
  
  public static final int click_to_pay_means_consent = 2131624227;
  
  public static final int close = 2131624228;
  
  public static final int cloud_quick_pass = 2131624229;
  
  public static final int cod_quota = 2131624230;
  
  public static final int code_count_down_remind_end = 2131624231;
  
  public static final int code_count_down_remind_start = 2131624232;
  
  public static final int code_count_down_update_toast_more = 2131624233;
  
  public static final int collect = 2131624234;
  
  public static final int collection_cancelled_successfully = 2131624235;
  
  public static final int common_tools = 2131624236;
  
  public static final int completed = 2131624237;
  
  public static final int comunication_error = 2131624238;
  
  /**
   * This field sits 303 places after the base, so its value is 2131623936 + 303 = 2131624239. Any
   * other field whose name starts with "confirm" and continues with '_' comes after it, because a
   * prefix sorts first.
   */
  public static final int confirm = 2131624239;
  
  public static final int confirm_cancel_account = 2131624240;
  
  public static final int confirm_cancel_collection = 2131624241;
  
  public static final int confirm_cancel_input_password = 2131624242;
  
  public static final int confirm_clear_cache = 2131624243;
  
  public static final int confirm_exit = 2131624244;
  
  public static final int confirm_keep_input_password = 2131624245;
  
  public static final int confirm_num = 2131624246;
  
  public static final int confirm_num_selected = 2131624247;
  
  public static final int confirm_pay = 2131624248;
  
  public static final int confirm_receipt_cashcommission = 2131624249;
  
  public static final int confirm_receipt_cashcommission_and_points_reward = 2131624250;
  
  public static final int confirm_receipt_reward_point = 2131624251;
  
  public static final int confirm_receipt_reward_point_and_repay = 2131624252;
  
  public static final int confirm_success = 2131624253;
  
  public static final int confirm_switching = 2131624254;
  
  public static final int confirm_switching_tips = 2131624255;
  
  public static final int confirm_to_pay = 2131624256;
  
  public static final int confirm_turning_off_personalized_recommendation_settings = 2131624257;
  
  public static final int confirmation = 2131624258;
  
  public static final int congratulations_on_your_acquisition = 2131624259;
  
  public static final int congratulations_wallet_new_enter = 2131624260;
  
  public static final int connect_error = 2131624261;
  
  public static final int connect_internet = 2131624262;
  
  public static final int connect_internet_special = 2131624263;
  
  public static final int connect_timeout = 2131624264;
  
  public static final int contact_customer_service = 2131624265;
  
  public static final int contains_refresh_amount = 2131624266;
  
  public static final int continue_pay = 2131624267;
  
  public static final int cooler_box = 2131624268;
  
  public static final int cooler_box_list = 2131624269;
  
  public static final int copy_successfully = 2131624270;
  
  public static final int country_code = 2131624271;
  
  public static final int coupon_amount_txt = 2131624272;
  
  public static final int coupon_collection_zone = 2131624273;
  
  public static final int coupon_information = 2131624274;
  
  public static final int coupon_max_reduce = 2131624275;
  
  public static final int coupon_tab_title_enable = 2131624276;
  
  public static final int coupon_tab_title_expired = 2131624277;
  
  public static final int coupon_tab_title_used = 2131624278;
  
  public static final int create_store = 2131624279;
  
  public static final int cumulative_consumption = 2131624280;
  
  public static final int day = 2131624281;
  
  public static final int debt_inquiry = 2131624282;
  
  public static final int default_pay_type = 2131624283;
  
  public static final int delete = 2131624284;
  
  public static final int delete_fail = 2131624285;
  
  public static final int delete_order = 2131624286;
  
  public static final int delete_succuessful = 2131624287;
  
  public static final int delivery_time = 2131624288;
  
  public static final int delivery_time_period = 2131624289;
  
  public static final int demand = 2131624290;
  
  public static final int demand_submit_des = 2131624291;
  
  public static final int demand_submitted_successfully = 2131624292;
  
  public static final int demonstration_picture = 2131624293;
  
  public static final int deposit = 2131624294;
  
  public static final int deposit_refund = 2131624295;
  
  public static final int deposit_refund_reminder = 2131624296;
  
  public static final int deposit_yuan = 2131624297;
  
  public static final int detailed_address_for_location_information = 2131624298;
  
  public static final int details_of_allowance = 2131624299;
  
  public static final int development_environment = 2131624300;
  
  public static final int development_environment_ = 2131624301;
  
  public static final int device_default_name = 2131624302;
  
  public static final int device_item_default_time = 2131624303;
  
  public static final int device_other = 2131624304;
  
  public static final int device_running = 2131624305;
  
  public static final int dialog_fragment_choose_sku_add_to_shopping_cart = 2131624306;
  
  public static final int dialog_fragment_choose_sku_in_stock = 2131624307;
  
  public static final int dialog_fragment_choose_sku_purchase = 2131624308;
  
  public static final int dialog_fragment_choose_sku_quantity_ = 2131624309;
  
  public static final int dialog_fragment_choose_sku_sale_price = 2131624310;
  
  public static final int dialog_fragment_choose_sku_specification = 2131624311;
  
  public static final int discount_coupon = 2131624312;
  
  public static final int discount_coupon_balance = 2131624313;
  
  public static final int discount_coupon_expire = 2131624314;
  
  public static final int discount_coupon_get_success = 2131624315;
  
  public static final int discount_coupon_to_get = 2131624316;
  
  public static final int do_you_need_an_incubator = 2131624317;
  
  public static final int donot_cancel_account = 2131624318;
  
  public static final int download_address_not_available = 2131624319;
  
  public static final int download_fail = 2131624320;
  
  public static final int download_seed_first = 2131624321;
  
  public static final int drag_up_to_see_the_next_category = 2131624322;
  
  public static final int driver_location_not_found = 2131624323;
  
  public static final int driver_position = 2131624324;
  
  public static final int drivers_mobile_number_cannot_be_empty = 2131624325;
  
  public static final int edit = 2131624326;
  
  public static final int electronic_billing = 2131624327;
  
  public static final int empty = 2131624328;
  
  public static final int empty_login_information = 2131624329;
  
  public static final int empty_no_content = 2131624330;
  
  public static final int empty_no_data = 2131624331;
  
  public static final int empty_response = 2131624332;
  
  public static final int enter_account_reminder = 2131624333;
  
  public static final int enter_scancode_web_page_title = 2131624334;
  
  public static final int environment_switching = 2131624335;
  
  /**
   * This field and the next have different names and different IDs: 2131624336 and 2131624337.
   * Code holding one ID gets only that entry. The two are not interchangeable even though the
   * names are close.
   */
  public static final int err_auth_denied = 2131624336;
  
  public static final int err_auth_dented = 2131624337;
  
  public static final int err_ban = 2131624338;
  
  public static final int err_client_uninstall = 2131624339;
  
  public static final int err_comm = 2131624340;
  
  public static final int err_ok = 2131624341;
  
  public static final int err_order_duplicate = 2131624342;
  
  public static final int err_order_process = 2131624343;
  
  public static final int err_param = 2131624344;
  
  public static final int err_pay_fail = 2131624345;
  
  public static final int err_sent_fail = 2131624346;
  
  public static final int err_sent_failed = 2131624347;
  
  /**
   * As with the neighbouring err_ pair, these two fields are separate constants one apart,
   * 2131624348 and 2131624349. Which string a caller gets depends only on which field it names.
   */
  public static final int err_unknow = 2131624348;
  
  public static final int err_unkown = 2131624349;
  
  public static final int err_unsupport = 2131624350;
  
  public static final int err_user_cancel = 2131624351;
  
  public static final int errcode_ban = 2131624352;
  
  public static final int errcode_cancel = 2131624353;
  
  public static final int errcode_comm = 2131624354;
  
  public static final int errcode_deny = 2131624355;
  
  public static final int errcode_failed = 2131624356;
  
  public static final int errcode_unsupported = 2131624357;
  
  public static final int evaluate = 2131624358;
  
  public static final int evaluate_add = 2131624359;
  
  public static final int evaluate_center = 2131624360;
  
  public static final int evaluate_check = 2131624361;
  
  public static final int evaluate_delivery_hint = 2131624362;
  
  public static final int evaluate_distribution_satisfaction = 2131624363;
  
  public static final int evaluate_goods_satisfaction = 2131624364;
  
  public static final int evaluate_have = 2131624365;
  
  public static final int evaluate_hint = 2131624366;
  
  public static final int evaluate_logistics = 2131624367;
  
  public static final int evaluate_rule = 2131624368;
  
  public static final int evaluate_submit = 2131624369;
  
  public static final int evaluation_can_be_obtained_at_most = 2131624370;
  
  public static final int exceeding_the_withdrawal_limit_of_the_current_day = 2131624371;
  
  public static final int exclusive_sale = 2131624372;
  
  public static final int exit = 2131624373;
  
  public static final int expand_the_remaining = 2131624374;
  
  public static final int expired = 2131624375;
  
  public static final int explain = 2131624376;
  
  public static final int fab_transformation_scrim_behavior = 2131624377;
  
  public static final int fab_transformation_sheet_behavior = 2131624378;
  
  public static final int failed_to_create_new_store = 2131624379;
  
  public static final int failed_to_locate_and_obtain_city = 2131624380;
  
  public static final int failed_to_locate_get_area = 2131624381;
  
  public static final int feedback = 2131624382;
  
  public static final int fill_in_return_info = 2131624383;
  
  /**
   * Camel-case names obey the same character order. findNewVersion comes before finish because,
   * after "fin", 'd' sorts before 'i'. findNewVersion_must follows it directly because
   * findNewVersion is its prefix.
   */
  public static final int findNewVersion = 2131624384;
  
  public static final int findNewVersion_must = 2131624385;
  
  public static final int finish = 2131624386;
  
  public static final int finished = 2131624387;
  
  public static final int flag_rmb = 2131624388;
  
  public static final int forget_pwd = 2131624389;
  
  public static final int format_count_down = 2131624390;
  
  public static final int format_full_screen_paycode = 2131624391;
  
  public static final int format_num_coupon = 2131624392;
  
  public static final int format_password_less_amt = 2131624393;
  
  public static final int fragment_cart_select_all = 2131624394;
  
  public static final int fragment_cart_shopping_cart = 2131624395;
  
  public static final int fragment_mine_4 = 2131624396;
  
  public static final int fragment_mine_after_sales_service = 2131624397;
  
  public static final int fragment_mine_all_orders = 2131624398;
  
  public static final int fragment_mine_arrears = 2131624399;
  
  public static final int fragment_mine_balance = 2131624400;
  
  public static final int fragment_mine_cash_back = 2131624401;
  
  public static final int fragment_mine_comment = 2131624402;
  
  public static final int fragment_mine_completed = 2131624403;
  
  public static final int fragment_mine_coupon = 2131624404;
  
  public static final int fragment_mine_coupon_big_discount = 2131624405;
  
  public static final int fragment_mine_credit = 2131624406;
  
  public static final int fragment_mine_log_in_register = 2131624407;
  
  public static final int fragment_mine_my_order = 2131624408;
  
  public static final int fragment_mine_my_scores = 2131624409;
  
  public static final int fragment_mine_offer_expires_hint = 2131624410;
  
  public static final int fragment_mine_offer_expires_soon = 2131624411;
  
  public static final int fragment_mine_pending_payment = 2131624412;
  
  public static final int fragment_mine_recharge_and_give_gifts = 2131624413;
  
  public static final int fragment_mine_to_be_delivered = 2131624414;
  
  public static final int fragment_mine_to_be_received = 2131624415;
  
  public static final int fragment_order_detail_6 = 2131624416;
  
  public static final int fragment_order_detail_7 = 2131624417;
  
  public static final int fragment_order_detail_address = 2131624418;
  
  public static final int fragment_order_detail_amount_on_receipt = 2131624419;
  
  public static final int fragment_order_detail_apply_for_after_sales = 2131624420;
  
  public static final int fragment_order_detail_bank_deduction = 2131624421;
  
  public static final int fragment_order_detail_buy_again = 2131624422;
  
  public static final int fragment_order_detail_cancel_order = 2131624423;
  
  public static final int fragment_order_detail_check_the_map = 2131624424;
  
  public static final int fragment_order_detail_checklist = 2131624425;
  
  public static final int fragment_order_detail_confirm_receipt = 2131624426;
  
  public static final int fragment_order_detail_contact_number = 2131624427;
  
  public static final int fragment_order_detail_contact_the_driver = 2131624428;
  
  public static final int fragment_order_detail_copy = 2131624429;
  
  public static final int fragment_order_detail_coupon_deduction = 2131624430;
  
  public static final int fragment_order_detail_delivery_driver = 2131624431;
  
  public static final int fragment_order_detail_delivery_method = 2131624432;
  
  public static final int fragment_order_detail_delivery_service = 2131624433;
  
  public static final int fragment_order_detail_delivery_time = 2131624434;
  
  public static final int fragment_order_detail_detail = 2131624435;
  
  public static final int fragment_order_detail_difference_refund = 2131624436;
  
  public static final int fragment_order_detail_discount_amount = 2131624437;
  
  public static final int fragment_order_detail_food_inspection_certificate = 2131624438;
  
  public static final int fragment_order_detail_including_deposit = 2131624439;
  
  public static final int fragment_order_detail_license_plate_number = 2131624440;
  
  public static final int fragment_order_detail_logistics_information = 2131624441;
  
  public static final int fragment_order_detail_order_notes = 2131624442;
  
  public static final int fragment_order_detail_order_number = 2131624443;
  
  public static final int fragment_order_detail_order_record = 2131624444;
  
  public static final int fragment_order_detail_order_store = 2131624445;
  
  public static final int fragment_order_detail_order_time = 2131624446;
  
  public static final int fragment_order_detail_pay_the_difference = 2131624447;
  
  public static final int fragment_order_detail_payment_method = 2131624448;
  
  public static final int fragment_order_detail_payment_time = 2131624449;
  
  public static final int fragment_order_detail_real_payment = 2131624450;
  
  public static final int fragment_order_detail_receipt_payable = 2131624451;
  
  public static final int fragment_order_detail_scan_code_inspection = 2131624452;
  
  public static final int fragment_order_detail_status = 2131624453;
  
  public static final int fragment_order_detail_to_pay = 2131624454;
  
  public static final int fragment_order_detail_total_merchandise = 2131624455;
  
  public static final int fragment_order_detail_total_receipts = 2131624456;
  
  public static final int freight_free = 2131624457;
  
  public static final int fresh_food_delivery = 2131624458;
  
  public static final int fungus_workshop = 2131624459;
  
  public static final int gallery = 2131624460;
  
  public static final int get_captcha = 2131624461;
  
  public static final int get_discount_coupon = 2131624462;
  
  public static final int get_it_free_of_charge = 2131624463;
  
  public static final int getting_address = 2131624464;
  
  public static final int getting_location = 2131624465;
  
  public static final int give_up = 2131624466;
  
  public static final int give_up_pay = 2131624467;
  
  public static final int give_up_pay_title = 2131624468;
  
  public static final int give_up_payment = 2131624469;
  
  public static final int giveup = 2131624470;
  
  public static final int go_and_buy = 2131624471;
  
  public static final int go_home = 2131624472;
  
  public static final int go_open = 2131624473;
  
  public static final int go_shopping = 2131624474;
  
  public static final int go_to_download_abcbank = 2131624475;
  
  public static final int go_to_get_discount_coupon = 2131624476;
  
  public static final int go_to_home = 2131624477;
  
  public static final int go_to_use = 2131624478;
  
  public static final int gong = 2131624479;
  
  public static final int goods = 2131624480;
  
  public static final int goods_allow_apply_after_sale = 2131624481;
  
  public static final int goods_included = 2131624482;
  
  public static final int goods_on = 2131624483;
  
  public static final int goods_received = 2131624484;
  
  public static final int goods_return_packing = 2131624485;
  
  public static final int goodslist = 2131624486;
  
  public static final int got_it = 2131624487;
  
  public static final int goto_withdraw = 2131624488;
  
  public static final int gram = 2131624489;
  
  public static final int great_benefits_for_new_couples = 2131624490;
  
  public static final int great_no_satisfaction = 2131624491;
  
  public static final int great_satisfaction = 2131624492;
  
  public static final int gui = 2131624493;
  
  public static final int has_been_cleared_can_cash_on_delivery = 2131624494;
  
  public static final int has_been_rebated = 2131624495;
  
  public static final int has_uploaded = 2131624496;
  
  public static final int hello_world = 2131624497;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131624498;
  
  public static final int history_buy_more = 2131624499;
  
  public static final int history_often_buy = 2131624500;
  
  public static final int history_search = 2131624501;
  
  public static final int hms_abort = 2131624502;
  
  public static final int hms_abort_message = 2131624503;
  
  public static final int hms_base_google = 2131624504;
  
  public static final int hms_base_vmall = 2131624505;
  
  public static final int hms_bindfaildlg_message = 2131624506;
  
  public static final int hms_bindfaildlg_title = 2131624507;
  
  public static final int hms_cancel = 2131624508;
  
  public static final int hms_check_failure = 2131624509;
  
  public static final int hms_check_no_update = 2131624510;
  
  public static final int hms_checking = 2131624511;
  
  public static final int hms_confirm = 2131624512;
  
  public static final int hms_download_failure = 2131624513;
  
  public static final int hms_download_no_space = 2131624514;
  
  public static final int hms_download_retry = 2131624515;
  
  public static final int hms_downloading = 2131624516;
  
  public static final int hms_downloading_loading = 2131624517;
  
  public static final int hms_downloading_new = 2131624518;
  
  public static final int hms_gamebox_name = 2131624519;
  
  public static final int hms_install = 2131624520;
  
  public static final int hms_install_message = 2131624521;
  
  public static final int hms_push_channel = 2131624522;
  
  public static final int hms_push_google = 2131624523;
  
  public static final int hms_push_vmall = 2131624524;
  
  public static final int hms_retry = 2131624525;
  
  public static final int hms_update = 2131624526;
  
  public static final int hms_update_continue = 2131624527;
  
  public static final int hms_update_message = 2131624528;
  
  public static final int hms_update_message_new = 2131624529;
  
  public static final int hms_update_nettype = 2131624530;
  
  public static final int hms_update_title = 2131624531;
  
  public static final int home = 2131624532;
  
  public static final int home_page_bind_card = 2131624533;
  
  public static final int home_page_detail = 2131624534;
  
  public static final int home_page_devices = 2131624535;
  
  public static final int home_purchase_restrictions = 2131624536;
  
  public static final int home_recommend = 2131624537;
  
  public static final int hot_search = 2131624538;
  
  /**
   * i_add is a prefix of i_add_often_buy, so it sorts first and takes the lower value: base + 603
   * = 2131624539, then 2131624540.
   */
  public static final int i_add = 2131624539;
  
  public static final int i_add_often_buy = 2131624540;
  
  public static final int i_know = 2131624541;
  
  public static final int i_know_la = 2131624542;
  
  public static final int i_paid = 2131624543;
  
  public static final int image = 2131624544;
  
  public static final int immediate_payment = 2131624545;
  
  public static final int immediate_repayment = 2131624546;
  
  public static final int in_a_rush = 2131624547;
  
  public static final int in_preparation = 2131624548;
  
  public static final int in_stock = 2131624549;
  
  public static final int incorrect_mobile_phone_number = 2131624550;
  
  public static final int individual = 2131624551;
  
  public static final int innerconfig_error = 2131624552;
  
  public static final int input_account_or_phone_num = 2131624553;
  
  public static final int input_login_pwd = 2131624554;
  
  public static final int input_password = 2131624555;
  
  public static final int input_search_goods = 2131624556;
  
  public static final int input_username = 2131624557;
  
  public static final int install_tile = 2131624558;
  
  public static final int insufficient_balance = 2131624559;
  
  public static final int integral = 2131624560;
  
  public static final int integral_ = 2131624561;
  
  public static final int invalid = 2131624562;
  
  public static final int is_the_end = 2131624563;
  
  public static final int it_already_over = 2131624564;
  
  public static final int it_the_latest_version = 2131624565;
  
  public static final int item_add_on_items_28 = 2131624566;
  
  public static final int item_add_on_items_29 = 2131624567;
  
  public static final int item_add_on_items_fast_horse_delivery = 2131624568;
  
  public static final int item_aftersale_after_sales_evaluation = 2131624569;
  
  public static final int item_aftersale_after_sales_products = 2131624570;
  
  public static final int item_aftersale_application_time = 2131624571;
  
  public static final int item_aftersale_process_result = 2131624572;
  
  public static final int item_aftersale_process_result_1 = 2131624573;
  
  public static final int item_aftersale_processing_attitude = 2131624574;
  
  public static final int item_aftersale_processing_conclusion = 2131624575;
  
  public static final int item_aftersale_processing_time = 2131624576;
  
  public static final int item_aftersale_refund_amount = 2131624577;
  
  public static final int item_aftersale_return_goods = 2131624578;
  
  public static final int item_cart_invalid_32 = 2131624579;
  
  public static final int item_cart_invalid_product_title = 2131624580;
  
  public static final int item_cart_invalid_view_similar = 2131624581;
  
  public static final int item_cart_presell_group_spike_special = 2131624582;
  
  public static final int item_cart_promotion_group_30 = 2131624583;
  
  public static final int item_cart_promotion_group_31 = 2131624584;
  
  public static final int item_cart_promotion_group_full_reduction = 2131624585;
  
  public static final int item_cart_seckill_group_spike_special = 2131624586;
  
  public static final int item_detail_sku_230kg = 2131624587;
  
  public static final int item_detail_sku_per_bag_5_kg = 2131624588;
  
  public static final int item_my_order_5 = 2131624589;
  
  public static final int item_my_order_apply_for_after_sales = 2131624590;
  
  public static final int item_my_order_buy_again = 2131624591;
  
  public static final int item_my_order_cancel_order = 2131624592;
  
  public static final int item_my_order_confirm_receipt = 2131624593;
  
  public static final int item_my_order_delete_order = 2131624594;
  
  public static final int item_my_order_evaluate = 2131624595;
  
  public static final int item_my_order_pay_the_difference = 2131624596;
  
  public static final int item_my_order_pending_payment = 2131624597;
  
  public static final int item_my_order_scan_code_inspection = 2131624598;
  
  public static final int item_my_order_to_pay = 2131624599;
  
  public static final int item_pay_sucessful_check_order = 2131624600;
  
  public static final int item_pay_sucessful_continue_shopping = 2131624601;
  
  public static final int item_productprams_child_brand_name = 2131624602;
  
  public static final int item_productprams_child_red_bean_mens_clothing = 2131624603;
  
  public static final int item_store_default = 2131624604;
  
  public static final int jg_channel_name_p_default = 2131624605;
  
  public static final int jg_channel_name_p_high = 2131624606;
  
  public static final int jg_channel_name_p_low = 2131624607;
  
  public static final int jg_channel_name_p_min = 2131624608;
  
  public static final int jian = 2131624609;
  
  public static final int just_a_moment_please = 2131624610;
  
  public static final int keyword_of_u_searched = 2131624611;
  
  public static final int know = 2131624612;
  
  public static final int kuaima_balance = 2131624613;
  
  public static final int kuaimakefu = 2131624614;
  
  public static final int label_version = 2131624615;
  
  public static final int later = 2131624616;
  
  public static final int let_me_think = 2131624617;
  
  public static final int link_error_or_no_browser = 2131624618;
  
  /**
   * Three names share the "loading" stem. The bare name comes first as a prefix. Next is
   * loadingError, because 'E' (69) sorts before '_' (95). loading_ comes last. Their values run
   * 2131624619, 2131624620 and 2131624621.
   */
  public static final int loading = 2131624619;
  
  public static final int loadingError = 2131624620;
  
  public static final int loading_ = 2131624621;
  
  public static final int locate_failed_pls_try_again = 2131624622;
  
  /**
   * The location_GPS_ names come before location_fail_ because uppercase 'G' (71) sorts before
   * lowercase 'f' (102), even though 'f' precedes 'g' alphabetically.
   */
  public static final int location_GPS_disable_confirmBt = 2131624623;
  
  public static final int location_GPS_disable_prompt = 2131624624;
  
  public static final int location_GPS_disable_title = 2131624625;
  
  public static final int location_fail_manual_select_city = 2131624626;
  
  public static final int location_get_fail_prompt = 2131624627;
  
  public static final int location_get_fail_prompt_select = 2131624628;
  
  public static final int location_get_fail_title = 2131624629;
  
  public static final int location_permission_is_not_enabled_please_manually_go_to_settings_to_enable_permission = 2131624630;
  
  public static final int logging = 2131624631;
  
  public static final int logging_waiting_moment = 2131624632;
  
  /**
   * 697 fields precede this one, so its value is 2131623936 + 697 = 2131624633. The login_ names
   * that follow take 2131624634 and upward.
   */
  public static final int login = 2131624633;
  
  public static final int login_btn = 2131624634;
  
  public static final int login_deal = 2131624635;
  
  public static final int login_fail = 2131624636;
  
  public static final int login_forget_password = 2131624637;
  
  public static final int login_password_hint = 2131624638;
  
  public static final int login_register = 2131624639;
  
  public static final int login_see_price = 2131624640;
  
  public static final int login_success = 2131624641;
  
  public static final int login_username_hint = 2131624642;
  
  public static final int login_was_successful = 2131624643;
  
  public static final int manual_setting = 2131624644;
  
  public static final int match_price = 2131624645;
  
  public static final int match_purchase = 2131624646;
  
  public static final int match_state_province = 2131624647;
  
  public static final int maximum_single_transaction = 2131624648;
  
  public static final int member_rank = 2131624649;
  
  /**
   * merchantId_ sorts before merchantUserId_ because 'I' (73) comes before 'U' (85). The two
   * values are adjacent: 2131624650 and 2131624651.
   */
  public static final int merchantId_empty_prompt = 2131624650;
  
  public static final int merchantUserId_empty_prompt = 2131624651;
  
  public static final int million_dollars = 2131624652;
  
  public static final int mine = 2131624653;
  
  public static final int minipayrequest_is_null = 2131624654;
  
  public static final int mobile_empty_prompt = 2131624655;
  
  public static final int mobile_error_prompt = 2131624656;
  
  public static final int mobile_num = 2131624657;
  
  public static final int modification_succeeded = 2131624658;
  
  public static final int modify_buy_num = 2131624659;
  
  public static final int modify_login_pwd = 2131624660;
  
  public static final int modify_phone_number = 2131624661;
  
  public static final int modify_phone_number_success = 2131624662;
  
  public static final int money_unit = 2131624663;
  
  public static final int more = 2131624664;
  
  public static final int more_discounts_are_waiting_for_you = 2131624665;
  
  public static final int more_explosive_products = 2131624666;
  
  public static final int morning = 2131624667;
  
  public static final int msg_netwok_cant_use = 2131624668;
  
  public static final int msg_no_data = 2131624669;
  
  public static final int msg_notice = 2131624670;
  
  public static final int mtrl_chip_close_icon_content_description = 2131624671;
  
  public static final int my_allowance = 2131624672;
  
  public static final int my_assets = 2131624673;
  
  public static final int my_balance = 2131624674;
  
  public static final int my_balance_yuan = 2131624675;
  
  public static final int my_browsing_history = 2131624676;
  
  public static final int my_coupons = 2131624677;
  
  public static final int my_exclusive_sales = 2131624678;
  
  public static final int my_favourite = 2131624679;
  
  public static final int my_go_wallet = 2131624680;
  
  public static final int my_now_recharge = 2131624681;
  
  public static final int my_now_recharge_hint = 2131624682;
  
  public static final int my_point = 2131624683;
  
  public static final int my_recommend_you = 2131624684;
  
  public static final int my_store_manager = 2131624685;
  
  public static final int my_wallet = 2131624686;
  
  public static final int mycoupon = 2131624687;
  
  public static final int myorder = 2131624688;
  
  public static final int nearby = 2131624689;
  
  public static final int need_pay = 2131624690;
  
  public static final int net_no_use = 2131624691;
  
  public static final int net_request_error = 2131624692;
  
  public static final int network_exception_check_network = 2131624693;
  
  public static final int new_beginning = 2131624694;
  
  public static final int new_people = 2131624695;
  
  public static final int new_product_demand = 2131624696;
  
  public static final int new_special = 2131624697;
  
  public static final int new_special_get_discount_coupon = 2131624698;
  
  public static final int new_store_successfully_created = 2131624699;
  
  public static final int new_version_found = 2131624700;
  
  public static final int newly_acquired_verification_code = 2131624701;
  
  public static final int newly_acquired_verification_code_1 = 2131624702;
  
  public static final int news_center = 2131624703;
  
  public static final int next = 2131624704;
  
  public static final int no_after_sale_data = 2131624705;
  
  public static final int no_components_are_set = 2131624706;
  
  public static final int no_data = 2131624707;
  
  public static final int no_data_ = 2131624708;
  
  public static final int no_data_cart = 2131624709;
  
  public static final int no_data_order_list = 2131624710;
  
  public static final int no_data_was_found = 2131624711;
  
  public static final int no_goods = 2131624712;
  
  public static final int no_goods_data = 2131624713;
  
  public static final int no_internet = 2131624714;
  
  public static final int no_network = 2131624715;
  
  public static final int no_period = 2131624716;
  
  public static final int no_satisfaction = 2131624717;
  
  public static final int no_search_result_try_other_keyword = 2131624718;
  
  public static final int no_search_results = 2131624719;
  
  public static final int no_store = 2131624720;
  
  public static final int non_order_time_prompt = 2131624721;
  
  public static final int not_data = 2131624722;
  
  public static final int not_find = 2131624723;
  
  public static final int not_included_in_this_order = 2131624724;
  
  public static final int not_returned = 2131624725;
  
  public static final int not_shop = 2131624726;
  
  public static final int not_store_info_refresh_data = 2131624727;
  
  public static final int not_uploaded = 2131624728;
  
  public static final int not_verified = 2131624729;
  
  public static final int offline_nfc_prompt = 2131624730;
  
  public static final int offline_pay_prompt = 2131624731;
  
  public static final int often_buy_list = 2131624732;
  
  /**
   * A short name is not placed earlier for being short. ok sits between offline_pay_prompt and
   * often_buy_list, because after 'o' the 'k' falls between 'f' and 'n'. Its value is base + 797 =
   * 2131624733.
   */
  public static final int ok = 2131624733;
  
  public static final int one_key_login_failed = 2131624734;
  
  public static final int one_key_login_local_login = 2131624735;
  
  public static final int open_ = 2131624736;
  
  public static final int open_id_cannot_be_empty = 2131624737;
  
  public static final int open_nfc_prompt = 2131624738;
  
  public static final int or_buy_again = 2131624739;
  
  public static final int order = 2131624740;
  
  public static final int order_amount = 2131624741;
  
  public static final int order_amount_install = 2131624742;
  
  public static final int order_cancel = 2131624743;
  
  public static final int order_contains_cannot_use_credit_goods = 2131624744;
  
  public static final int order_delete = 2131624745;
  
  public static final int order_demo = 2131624746;
  
  public static final int order_detail = 2131624747;
  
  public static final int order_details_add = 2131624748;
  
  public static final int order_details_repai = 2131624749;
  
  public static final int order_details_return = 2131624750;
  
  public static final int order_expired = 2131624751;
  
  public static final int order_fail = 2131624752;
  
  public static final int order_num_v = 2131624753;
  
  public static final int order_number = 2131624754;
  
  public static final int order_pay_close = 2131624755;
  
  public static final int order_pay_debt = 2131624756;
  
  public static final int order_pay_difference_price = 2131624757;
  
  public static final int order_progress_message = 2131624758;
  
  public static final int order_rebate = 2131624759;
  
  public static final int order_refuse = 2131624760;
  
  public static final int order_time = 2131624761;
  
  public static final int organization_confirm = 2131624762;
  
  public static final int other_login = 2131624763;
  
  public static final int over_return_num = 2131624764;
  
  public static final int package_deposit = 2131624765;
  
  public static final int page_pay_read_default_num = 2131624766;
  
  public static final int page_pay_text_title = 2131624767;
  
  public static final int page_pay_title = 2131624768;
  
  public static final int param_cancel = 2131624769;
  
  public static final int param_cancel_risk_block = 2131624770;
  
  public static final int param_fault = 2131624771;
  
  public static final int param_success = 2131624772;
  
  public static final int params_empty_prompt = 2131624773;
  
  public static final int password_input = 2131624774;
  
  public static final int password_toggle_content_description = 2131624775;
  
  public static final int path_password_eye = 2131624776;
  
  public static final int path_password_eye_mask_strike_through = 2131624777;
  
  public static final int path_password_eye_mask_visible = 2131624778;
  
  public static final int path_password_strike_through = 2131624779;
  
  public static final int pay_again = 2131624780;
  
  public static final int pay_amount = 2131624781;
  
  public static final int pay_cod = 2131624782;
  
  public static final int pay_code = 2131624783;
  
  public static final int pay_code_order_state_paying_loading_title = 2131624784;
  
  public static final int pay_code_update_err_default_title = 2131624785;
  
  public static final int pay_code_used_dialog_dialog_return = 2131624786;
  
  public static final int pay_code_used_dialog_pay_again = 2131624787;
  
  public static final int pay_code_used_dialog_title = 2131624788;
  
  public static final int pay_fail = 2131624789;
  
  public static final int pay_online = 2131624790;
  
  public static final int pay_query = 2131624791;
  
  public static final int pay_remind = 2131624792;
  
  public static final int pay_success_dialog_finish = 2131624793;
  
  public static final int pay_success_dialog_no_receipt = 2131624794;
  
  public static final int pay_success_dialog_pay_again = 2131624795;
  
  public static final int pay_success_dialog_title = 2131624796;
  
  public static final int pay_success_online_dialog_return = 2131624797;
  
  public static final int pay_success_online_dialog_title = 2131624798;
  
  public static final int pay_succuess = 2131624799;
  
  public static final int pay_the_difference = 2131624800;
  
  public static final int pay_way = 2131624801;
  
  public static final int payment_history = 2131624802;
  
  public static final int payment_is_abnormal_please_try_again = 2131624803;
  
  public static final int payment_method = 2131624804;
  
  public static final int payment_not_completed = 2131624805;
  
  public static final int payment_result_canot_empty = 2131624806;
  
  public static final int per_recom_setting_tip = 2131624807;
  
  public static final int permanent = 2131624808;
  
  public static final int permission_camera = 2131624809;
  
  public static final int permission_camera_title = 2131624810;
  
  public static final int permission_read_storage = 2131624811;
  
  public static final int permission_write_external_storage = 2131624812;
  
  public static final int permission_write_storage_title = 2131624813;
  
  public static final int personalized_recommendation_settings = 2131624814;
  
  public static final int phone_number = 2131624815;
  
  public static final int photo_uploaded_successfully = 2131624816;
  
  public static final int photograph = 2131624817;
  
  public static final int pickerview_cancel = 2131624818;
  
  public static final int pickerview_day = 2131624819;
  
  public static final int pickerview_hours = 2131624820;
  
  public static final int pickerview_minutes = 2131624821;
  
  public static final int pickerview_month = 2131624822;
  
  public static final int pickerview_seconds = 2131624823;
  
  public static final int pickerview_submit = 2131624824;
  
  public static final int pickerview_year = 2131624825;
  
  public static final int picture_saved_to = 2131624826;
  
  public static final int please_add_store = 2131624827;
  
  public static final int please_add_the_details_of_business_license = 2131624828;
  
  public static final int please_agree_to_use_the_storage_function = 2131624829;
  
  public static final int please_check_at_least_one = 2131624830;
  
  public static final int please_choose = 2131624831;
  
  public static final int please_come_back_tomorrow = 2131624832;
  
  public static final int please_confirm_the_password = 2131624833;
  
  public static final int please_enter_a_name = 2131624834;
  
  public static final int please_enter_a_new_password = 2131624835;
  
  public static final int please_enter_registration_number = 2131624836;
  
  public static final int please_enter_the_consignee = 2131624837;
  
  public static final int please_enter_the_exact_receiver_phone_number = 2131624838;
  
  public static final int please_enter_the_name_of_the_consignee = 2131624839;
  
  public static final int please_enter_the_search_content = 2131624840;
  
  public static final int please_enter_the_store_name = 2131624841;
  
  public static final int please_enter_the_validity_period = 2131624842;
  
  public static final int please_enter_the_verification_code_in_the_figure = 2131624843;
  
  public static final int please_fill_in_the_return_reason = 2131624844;
  
  public static final int please_grant_shooting_permission = 2131624845;
  
  public static final int please_input_business_license_info = 2131624846;
  
  public static final int please_input_confirm_pwd = 2131624847;
  
  public static final int please_input_demand_quantity = 2131624848;
  
  public static final int please_input_goodsname = 2131624849;
  
  public static final int please_input_pwd = 2131624850;
  
  public static final int please_input_right_phone = 2131624851;
  
  public static final int please_insert_the_phone_memory_card_to_use_this_function = 2131624852;
  
  public static final int please_login = 2131624853;
  
  public static final int please_reselect_the_detailed_address = 2131624854;
  
  public static final int please_return_to_the_login_page = 2131624855;
  
  public static final int please_save_the_submission = 2131624856;
  
  public static final int please_select = 2131624857;
  
  public static final int please_select_a_city = 2131624858;
  
  public static final int please_select_area = 2131624859;
  
  public static final int please_select_area_first = 2131624860;
  
  public static final int please_select_at_least_one_picture = 2131624861;
  
  public static final int please_select_browser = 2131624862;
  
  public static final int please_select_detailed_address = 2131624863;
  
  public static final int please_select_goods = 2131624864;
  
  public static final int please_select_other_store = 2131624865;
  
  public static final int please_select_payment_method = 2131624866;
  
  public static final int please_select_recharge_amount = 2131624867;
  
  public static final int please_select_store = 2131624868;
  
  public static final int please_select_store_category = 2131624869;
  
  public static final int please_select_the_goods_to_return = 2131624870;
  
  public static final int please_select_the_product_you_want_buy = 2131624871;
  
  public static final int please_select_the_product_you_want_delete = 2131624872;
  
  public static final int please_select_the_street = 2131624873;
  
  public static final int please_select_the_street_ = 2131624874;
  
  public static final int please_upload_business_license = 2131624875;
  
  public static final int please_upload_store_image = 2131624876;
  
  public static final int please_upload_store_image_and_the_business_license = 2131624877;
  
  public static final int please_upload_store_photos = 2131624878;
  
  public static final int please_upload_the_business_license_or_fill_in_the_relevant_information = 2131624879;
  
  public static final int please_upload_the_door_photo = 2131624880;
  
  public static final int please_upload_the_picture = 2131624881;
  
  public static final int please_write_down_your_comments_or_suggestions = 2131624882;
  
  public static final int poi_search_type = 2131624883;
  
  public static final int point = 2131624884;
  
  public static final int points_reward = 2131624885;
  
  public static final int popular_recommendation = 2131624886;
  
  /**
   * The four pos_pay_status_ suffixes are compared character by character: "0000" < "1000" <
   * "1011" < "1019". Their values rise in that order, from 2131624887 to 2131624890.
   */
  public static final int pos_pay_status_0000 = 2131624887;
  
  public static final int pos_pay_status_1000 = 2131624888;
  
  public static final int pos_pay_status_1011 = 2131624889;
  
  public static final int pos_pay_status_1019 = 2131624890;
  
  public static final int pos_pwd_display_yiqianbao = 2131624891;
  
  /**
   * This lowercase name sits far from the uppercase Ppload_ entry at the top of the table.
   * Case-sensitive order puts every uppercase-led name before every lowercase-led one, so names
   * differing only in the case of their first letter do not end up next to each other.
   */
  public static final int ppload_up_to_8_photos = 2131624892;
  
  /**
   * This entry starts the longest run of names that share one prefix. It continues up to
   * ppplugin_yes_prompt, giving the run consecutive values from 2131624893 to 2131625110.
   */
  public static final int ppplugin_accountpay_prompt = 2131624893;
  
  public static final int ppplugin_accountpay_prompt_unable = 2131624894;
  
  public static final int ppplugin_add_card_input_prompt = 2131624895;
  
  public static final int ppplugin_add_card_input_wrong_prompt = 2131624896;
  
  public static final int ppplugin_add_card_num_prompt = 2131624897;
  
  public static final int ppplugin_add_card_supportcard_credit = 2131624898;
  
  public static final int ppplugin_add_card_supportcard_debit = 2131624899;
  
  public static final int ppplugin_add_card_supportcard_prepaid = 2131624900;
  
  public static final int ppplugin_add_card_supportcard_prompt = 2131624901;
  
  public static final int ppplugin_add_card_username_hint = 2131624902;
  
  public static final int ppplugin_add_cardnum_title = 2131624903;
  
  public static final int ppplugin_addcard_card_hint = 2131624904;
  
  public static final int ppplugin_addcard_cardnum_hint = 2131624905;
  
  public static final int ppplugin_addcard_keepcard_prompt = 2131624906;
  
  public static final int ppplugin_addcard_notice_prompt = 2131624907;
  
  public static final int ppplugin_bindcard_add_prompt = 2131624908;
  
  public static final int ppplugin_bindcard_empty_prompt = 2131624909;
  
  public static final int ppplugin_bindcard_success_prompt = 2131624910;
  
  public static final int ppplugin_bindphone_prompt = 2131624911;
  
  public static final int ppplugin_brackets_prompt_left = 2131624912;
  
  public static final int ppplugin_brackets_prompt_right = 2131624913;
  
  public static final int ppplugin_card_notfit_name_prompt = 2131624914;
  
  public static final int ppplugin_card_notfit_name_prompt_beijing_bank = 2131624915;
  
  public static final int ppplugin_cardinfo_card_prompt_after = 2131624916;
  
  public static final int ppplugin_cardinfo_card_prompt_front = 2131624917;
  
  public static final int ppplugin_cardname_empty_prompt = 2131624918;
  
  public static final int ppplugin_cardphonenum_empty_prompt = 2131624919;
  
  public static final int ppplugin_cardphonenum_error_prompt = 2131624920;
  
  public static final int ppplugin_cardtail_prompt = 2131624921;
  
  public static final int ppplugin_certno_empty_prompt = 2131624922;
  
  public static final int ppplugin_certno_error_prompt = 2131624923;
  
  public static final int ppplugin_checkcard_fail_prompt = 2131624924;
  
  public static final int ppplugin_codepage_title = 2131624925;
  
  public static final int ppplugin_confirm_pwd_empty_prompt = 2131624926;
  
  public static final int ppplugin_confirm_pwd_hint = 2131624927;
  
  public static final int ppplugin_confirm_pwd_length_prompt = 2131624928;
  
  public static final int ppplugin_confirm_pwd_prompt = 2131624929;
  
  public static final int ppplugin_cvn2_empty_prompt = 2131624930;
  
  public static final int ppplugin_cvn2_length_error_prompt = 2131624931;
  
  public static final int ppplugin_device_delete_prompt = 2131624932;
  
  public static final int ppplugin_dialog_amount = 2131624933;
  
  public static final int ppplugin_dialog_amount_description = 2131624934;
  
  public static final int ppplugin_dialog_animation_click_title = 2131624935;
  
  public static final int ppplugin_dialog_animation_click_title_desc = 2131624936;
  
  public static final int ppplugin_dialog_animation_click_title_end = 2131624937;
  
  public static final int ppplugin_dialog_animation_click_title_start = 2131624938;
  
  public static final int ppplugin_dialog_animation_title = 2131624939;
  
  public static final int ppplugin_dialog_card = 2131624940;
  
  public static final int ppplugin_dialog_count_down = 2131624941;
  
  public static final int ppplugin_dialog_count_down_display = 2131624942;
  
  public static final int ppplugin_dialog_not_parkcard_hint = 2131624943;
  
  public static final int ppplugin_dialog_pay = 2131624944;
  
  public static final int ppplugin_dialog_purse_app_not_installed_yiqianbao = 2131624945;
  
  public static final int ppplugin_dialog_purse_bankcode_error = 2131624946;
  
  public static final int ppplugin_dialog_purse_not_get_pwdinfo_yiqianbao = 2131624947;
  
  public static final int ppplugin_dialog_purse_not_right_yiqianbao = 2131624948;
  
  public static final int ppplugin_dialog_title = 2131624949;
  
  public static final int ppplugin_disable_coupon_prompt = 2131624950;
  
  public static final int ppplugin_firstvisit_no_network_prompt = 2131624951;
  
  public static final int ppplugin_fittable_bankcardlist_title = 2131624952;
  
  public static final int ppplugin_flag_dollar = 2131624953;
  
  public static final int ppplugin_flag_rmb = 2131624954;
  
  public static final int ppplugin_forget_password_prompt = 2131624955;
  
  public static final int ppplugin_forget_pos_password_prompt = 2131624956;
  
  public static final int ppplugin_forgetpwd_prompt = 2131624957;
  
  public static final int ppplugin_get_prompt = 2131624958;
  
  public static final int ppplugin_get_smsverify_fail = 2131624959;
  
  public static final int ppplugin_get_smsverify_ok = 2131624960;
  
  public static final int ppplugin_getsmscode_ok_prompt = 2131624961;
  
  public static final int ppplugin_getstringcode_error_prompt = 2131624962;
  
  public static final int ppplugin_giveup_pay_prompt = 2131624963;
  
  public static final int ppplugin_gotoset_network_prompt = 2131624964;
  
  public static final int ppplugin_idverify_new_register = 2131624965;
  
  public static final int ppplugin_idverify_title = 2131624966;
  
  public static final int ppplugin_if_giveup_app_or_bindcard_prompt = 2131624967;
  
  public static final int ppplugin_if_giveup_app_prompt = 2131624968;
  
  public static final int ppplugin_if_giveup_bindcard = 2131624969;
  
  public static final int ppplugin_if_giveup_pay = 2131624970;
  
  public static final int ppplugin_if_giveup_pay_prompt = 2131624971;
  
  public static final int ppplugin_input_agreement_and_read_check_prompt = 2131624972;
  
  public static final int ppplugin_input_agreement_check_prompt = 2131624973;
  
  public static final int ppplugin_input_agreement_link_prompt = 2131624974;
  
  public static final int ppplugin_input_agreement_link_prompt_customer_equity = 2131624975;
  
  public static final int ppplugin_input_agreement_link_prompt_qmf_account_pay = 2131624976;
  
  public static final int ppplugin_input_agreement_link_prompt_ums_private = 2131624977;
  
  public static final int ppplugin_input_bankcard_mobile_hint = 2131624978;
  
  public static final int ppplugin_input_cardinfo_cardcvn2_input_prompt = 2131624979;
  
  public static final int ppplugin_input_cardinfo_cardcvn2_prompt = 2131624980;
  
  public static final int ppplugin_input_cardinfo_cardpwd_hint = 2131624981;
  
  public static final int ppplugin_input_cardinfo_cardpwd_prompt = 2131624982;
  
  public static final int ppplugin_input_cardinfo_cardtype_prompt = 2131624983;
  
  public static final int ppplugin_input_cardinfo_certid_hint = 2131624984;
  
  public static final int ppplugin_input_cardinfo_certid_prompt = 2131624985;
  
  public static final int ppplugin_input_cardinfo_phonenum_hint = 2131624986;
  
  public static final int ppplugin_input_cardinfo_phonenum_prompt = 2131624987;
  
  public static final int ppplugin_input_cardinfo_title = 2131624988;
  
  public static final int ppplugin_input_cardinfo_username_hint = 2131624989;
  
  public static final int ppplugin_input_cardinfo_username_prompt = 2131624990;
  
  public static final int ppplugin_input_cardinfo_validatetime_hint = 2131624991;
  
  public static final int ppplugin_input_cardinfo_validatetime_month_prompt = 2131624992;
  
  public static final int ppplugin_input_cardinfo_validatetime_prompt = 2131624993;
  
  public static final int ppplugin_input_cardinfo_validatetime_year_prompt = 2131624994;
  
  public static final int ppplugin_input_quickpayagreement_link_prompt = 2131624995;
  
  public static final int ppplugin_input_smscode_title = 2131624996;
  
  public static final int ppplugin_inputcard_service_activation_hint = 2131624997;
  
  public static final int ppplugin_inputcard_service_activation_huaxia_hint = 2131624998;
  
  public static final int ppplugin_inputcard_service_activation_url = 2131624999;
  
  public static final int ppplugin_inputcardinfo_error_prompt = 2131625000;
  
  public static final int ppplugin_inputpaypwd_pos_prompt = 2131625001;
  
  public static final int ppplugin_inputpaypwd_prompt = 2131625002;
  
  public static final int ppplugin_inputpwddialog_accbalance_prompt = 2131625003;
  
  public static final int ppplugin_inputpwddialog_coupon_prompt = 2131625004;
  
  public static final int ppplugin_inputpwddialog_title_prompt = 2131625005;
  
  public static final int ppplugin_inputpwddialog_title_pwd = 2131625006;
  
  public static final int ppplugin_inputpwddialog_title_pwd_yiqianbao = 2131625007;
  
  public static final int ppplugin_inputpwddialog_title_verify = 2131625008;
  
  public static final int ppplugin_inputpwddialog_update_seed_prompt = 2131625009;
  
  public static final int ppplugin_microfreepwd_amount_prompt = 2131625010;
  
  public static final int ppplugin_microfreepwd_pay_prompt = 2131625011;
  
  public static final int ppplugin_microfreepwd_prompt = 2131625012;
  
  public static final int ppplugin_microfreepwd_switchoff = 2131625013;
  
  public static final int ppplugin_microfreepwd_switchon = 2131625014;
  
  public static final int ppplugin_microfreepwd_use_prompt = 2131625015;
  
  public static final int ppplugin_microfreepwd_use_prompt_left = 2131625016;
  
  public static final int ppplugin_microfreepwd_use_prompt_right = 2131625017;
  
  public static final int ppplugin_modifypaypwd_ok = 2131625018;
  
  public static final int ppplugin_modifypwd_confirm_empty = 2131625019;
  
  public static final int ppplugin_modifypwd_confirm_inputwrong = 2131625020;
  
  public static final int ppplugin_modifypwd_new_empty = 2131625021;
  
  public static final int ppplugin_modifypwd_new_hint = 2131625022;
  
  public static final int ppplugin_modifypwd_new_inputwrong = 2131625023;
  
  public static final int ppplugin_modifypwd_old_empty = 2131625024;
  
  public static final int ppplugin_modifypwd_old_hint = 2131625025;
  
  public static final int ppplugin_modifypwd_old_inputwrong = 2131625026;
  
  public static final int ppplugin_modifypwd_prompt = 2131625027;
  
  public static final int ppplugin_network_exception_prompt = 2131625028;
  
  public static final int ppplugin_new_pwd_prompt = 2131625029;
  
  public static final int ppplugin_next_prompt = 2131625030;
  
  public static final int ppplugin_no_network_prompt = 2131625031;
  
  public static final int ppplugin_no_prompt = 2131625032;
  
  public static final int ppplugin_no_supportcard_list = 2131625033;
  
  public static final int ppplugin_not_open_function_prompt = 2131625034;
  
  public static final int ppplugin_not_support_the_card = 2131625035;
  
  public static final int ppplugin_not_supportcard_prompt = 2131625036;
  
  public static final int ppplugin_notcheck_protocal_prompt = 2131625037;
  
  public static final int ppplugin_notdeal_network_prompt = 2131625038;
  
  public static final int ppplugin_old_pwd_prompt = 2131625039;
  
  public static final int ppplugin_onlinepay_timeout_prompt = 2131625040;
  
  public static final int ppplugin_password_empty_prompt = 2131625041;
  
  public static final int ppplugin_password_fail_prompt = 2131625042;
  
  public static final int ppplugin_password_input_hint = 2131625043;
  
  public static final int ppplugin_password_input_hint_yiqianbao = 2131625044;
  
  public static final int ppplugin_password_prompt = 2131625045;
  
  public static final int ppplugin_pay_page_title = 2131625046;
  
  public static final int ppplugin_pay_rightnow_prompt = 2131625047;
  
  public static final int ppplugin_payhelp_end_title = 2131625048;
  
  public static final int ppplugin_payhelp_passage1 = 2131625049;
  
  public static final int ppplugin_payhelp_passage2 = 2131625050;
  
  public static final int ppplugin_payhelp_passage3 = 2131625051;
  
  public static final int ppplugin_payhelp_passage4 = 2131625052;
  
  public static final int ppplugin_payhelp_passage5 = 2131625053;
  
  public static final int ppplugin_payhelp_passage6 = 2131625054;
  
  public static final int ppplugin_payhelp_passage7 = 2131625055;
  
  public static final int ppplugin_payhelp_passage_title1 = 2131625056;
  
  public static final int ppplugin_payhelp_passage_title2 = 2131625057;
  
  public static final int ppplugin_payhelp_passage_title3 = 2131625058;
  
  public static final int ppplugin_payhelp_passage_title4 = 2131625059;
  
  public static final int ppplugin_payhelp_passage_title5 = 2131625060;
  
  public static final int ppplugin_payhelp_passage_title6 = 2131625061;
  
  public static final int ppplugin_payhelp_passage_title7 = 2131625062;
  
  public static final int ppplugin_payhelp_title = 2131625063;
  
  public static final int ppplugin_paypwd_empty_prompt = 2131625064;
  
  public static final int ppplugin_paypwd_format_error_prompt = 2131625065;
  
  public static final int ppplugin_paysetting_title = 2131625066;
  
  public static final int ppplugin_pw_text_newdevice_prompt = 2131625067;
  
  public static final int ppplugin_pw_text_prompt = 2131625068;
  
  public static final int ppplugin_pw_text_prompt_yiqianbao = 2131625069;
  
  public static final int ppplugin_pwd_empty_prompt = 2131625070;
  
  public static final int ppplugin_pwd_length_error_prompt = 2131625071;
  
  public static final int ppplugin_qmf_idcard_realname_title = 2131625072;
  
  public static final int ppplugin_query_supportcard_prompt = 2131625073;
  
  public static final int ppplugin_quick_pay_dialog_title = 2131625074;
  
  public static final int ppplugin_quickpay_agreement_prompt = 2131625075;
  
  public static final int ppplugin_re_get_prompt = 2131625076;
  
  public static final int ppplugin_real_name_prompt = 2131625077;
  
  public static final int ppplugin_realname_empty_prompt = 2131625078;
  
  public static final int ppplugin_register_or_real_success_prompt = 2131625079;
  
  public static final int ppplugin_remove_bindcard_ok = 2131625080;
  
  public static final int ppplugin_remove_bindcard_prompt = 2131625081;
  
  public static final int ppplugin_remove_bindcard_prompt_title = 2131625082;
  
  public static final int ppplugin_request_cardname_empty_hint = 2131625083;
  
  public static final int ppplugin_resetpaypwd_ok = 2131625084;
  
  public static final int ppplugin_save_userinfo_prompt = 2131625085;
  
  public static final int ppplugin_select_bankcard_title = 2131625086;
  
  public static final int ppplugin_select_coupon_expired_prompt = 2131625087;
  
  public static final int ppplugin_select_coupon_title = 2131625088;
  
  public static final int ppplugin_select_coupon_unused_prompt = 2131625089;
  
  public static final int ppplugin_select_coupon_used_prompt = 2131625090;
  
  public static final int ppplugin_session_timeout_prompt = 2131625091;
  
  public static final int ppplugin_set_password_title = 2131625092;
  
  public static final int ppplugin_set_pwd_hint = 2131625093;
  
  public static final int ppplugin_set_pwd_prompt = 2131625094;
  
  public static final int ppplugin_setting_prompt = 2131625095;
  
  public static final int ppplugin_sms_vertify_code_toast = 2131625096;
  
  public static final int ppplugin_smsphone_prompt_left = 2131625097;
  
  public static final int ppplugin_smsphone_prompt_right = 2131625098;
  
  public static final int ppplugin_smsverify_length_error = 2131625099;
  
  public static final int ppplugin_smsverify_prompt = 2131625100;
  
  public static final int ppplugin_supportbank_name_prompt = 2131625101;
  
  public static final int ppplugin_toast_dialog_pay_content = 2131625102;
  
  public static final int ppplugin_toast_dialog_send_content = 2131625103;
  
  public static final int ppplugin_update_card_list = 2131625104;
  
  public static final int ppplugin_user_agreement_prompt = 2131625105;
  
  public static final int ppplugin_validtime_empty_prompt = 2131625106;
  
  public static final int ppplugin_verify_prompt = 2131625107;
  
  public static final int ppplugin_verifycode_empty_prompt = 2131625108;
  
  public static final int ppplugin_webview_title_coupon = 2131625109;
  
  public static final int ppplugin_yes_prompt = 2131625110;
  
  public static final int preferential = 2131625111;
  
  public static final int presell_goods = 2131625112;
  
  public static final int presell_goods_hint = 2131625113;
  
  public static final int presell_goods_not_support_cod = 2131625114;
  
  public static final int present = 2131625115;
  
  public static final int preview = 2131625116;
  
  public static final int preview_num = 2131625117;
  
  public static final int privacy_policy = 2131625118;
  
  public static final int privacy_policy_title = 2131625119;
  
  public static final int production_environment = 2131625120;
  
  public static final int promotion_activity = 2131625121;
  
  public static final int prompt = 2131625122;
  
  public static final int purchase_at_least_1_piece = 2131625123;
  
  public static final int purchase_limit_exceeded = 2131625124;
  
  public static final int purchase_limit_exceeded_1 = 2131625125;
  
  public static final int push_cat_body = 2131625126;
  
  public static final int push_cat_head = 2131625127;
  
  public static final int put_it_away = 2131625128;
  
  public static final int pwd_can_input = 2131625129;
  
  public static final int pwd_input_limit = 2131625130;
  
  public static final int qrcode_pay = 2131625131;
  
  public static final int quantity = 2131625132;
  
  public static final int quantity_cannot_be_0 = 2131625133;
  
  public static final int quick_pay_merchant_order_id_used_title = 2131625134;
  
  public static final int quick_pay_merchant_order_info = 2131625135;
  
  public static final int quick_pay_orderid_null = 2131625136;
  
  public static final int quick_pay_password_input_hint = 2131625137;
  
  public static final int quick_pay_success = 2131625138;
  
  public static final int quota = 2131625139;
  
  public static final int quota_day = 2131625140;
  
  public static final int quota_member = 2131625141;
  
  public static final int quota_new_people = 2131625142;
  
  public static final int quota_order = 2131625143;
  
  public static final int raised_on_the_same_day = 2131625144;
  
  public static final int rationale_ask = 2131625145;
  
  public static final int rationale_ask_again = 2131625146;
  
  public static final int rationale_ask_cancel = 2131625147;
  
  public static final int rationale_ask_ok = 2131625148;
  
  public static final int re_input = 2131625149;
  
  public static final int read_and_checked_privacy = 2131625150;
  
  public static final int real_payment = 2131625151;
  
  public static final int received_on_the_same_day = 2131625152;
  
  public static final int receiving_information_cannot_be_empty = 2131625153;
  
  public static final int recharge_agreement = 2131625154;
  
  public static final int recharge_card = 2131625155;
  
  public static final int recommend_it_to_you = 2131625156;
  
  public static final int recommended_today = 2131625157;
  
  public static final int reduced = 2131625158;
  
  public static final int refresh = 2131625159;
  
  public static final int refund = 2131625160;
  
  public static final int refund_progress = 2131625161;
  
  public static final int register_failed = 2131625162;
  
  public static final int remaining_credit = 2131625163;
  
  public static final int remaining_credit_hint = 2131625164;
  
  public static final int remaining_payment_time = 2131625165;
  
  public static final int remarks = 2131625166;
  
  public static final int reminder = 2131625167;
  
  public static final int remove_often_buy_success = 2131625168;
  
  /**
   * 1233 fields precede this one, so its value is 2131623936 + 1233 = 2131625169. That is 1536
   * fewer than the last field, which matches the count of fields between them.
   */
  public static final int repay = 2131625169;
  
  public static final int request_fail = 2131625170;
  
  public static final int resend = 2131625171;
  
  public static final int result_page_title = 2131625172;
  
  public static final int return_ = 2131625173;
  
  public static final int return_money = 2131625174;
  
  public static final int return_offset_fund = 2131625175;
  
  public static final int return_order_no = 2131625176;
  
  public static final int return_qmf = 2131625177;
  
  public static final int return_scan = 2131625178;
  
  public static final int return_the_deposit_money = 2131625179;
  
  public static final int returned = 2131625180;
  
  public static final int returned_1 = 2131625181;
  
  public static final int returning = 2131625182;
  
  public static final int review_privacy_policy = 2131625183;
  
  public static final int reward_for_every_payment = 2131625184;
  
  public static final int rise = 2131625185;
  
  public static final int risk_block_title = 2131625186;
  
  public static final int rules_of_use = 2131625187;
  
  public static final int sale_time_period = 2131625188;
  
  public static final int sale_time_pram = 2131625189;
  
  public static final int save = 2131625190;
  
  public static final int save_heart_effort_and_money = 2131625191;
  
  public static final int save_img = 2131625192;
  
  public static final int saved_successfully = 2131625193;
  
  public static final int saving_you_more_than_money = 2131625194;
  
  public static final int scan_scan = 2131625195;
  
  public static final int scancode_update_title = 2131625196;
  
  public static final int scancode_web_page_title_result = 2131625197;
  
  public static final int scancode_web_page_title_startpay = 2131625198;
  
  public static final int search_for_dish_name = 2131625199;
  
  public static final int search_menu_title = 2131625200;
  
  public static final int see = 2131625201;
  
  public static final int see_detail = 2131625202;
  
  public static final int seed_due_error_info = 2131625203;
  
  public static final int seed_due_pos_error_info = 2131625204;
  
  public static final int select = 2131625205;
  
  public static final int select_area = 2131625206;
  
  public static final int select_at_least_one_piece = 2131625207;
  
  public static final int select_delivery_time = 2131625208;
  
  public static final int select_pay_amount_above = 2131625209;
  
  public static final int select_pay_type = 2131625210;
  
  public static final int select_pay_type_dialog_confirm = 2131625211;
  
  public static final int select_pay_type_dialog_text = 2131625212;
  
  public static final int select_sales = 2131625213;
  
  public static final int select_time_period = 2131625214;
  
  public static final int selected_ = 2131625215;
  
  public static final int self_employed = 2131625216;
  
  public static final int server_exception = 2131625217;
  
  public static final int service_address_configuration_exception = 2131625218;
  
  public static final int service_agreement_title = 2131625219;
  
  public static final int service_name = 2131625220;
  
  public static final int session_timeout = 2131625221;
  
  public static final int set_password_tips = 2131625222;
  
  public static final int setting = 2131625223;
  
  public static final int setting_about_us = 2131625224;
  
  public static final int setting_check_update = 2131625225;
  
  public static final int setting_clear_cache = 2131625226;
  
  public static final int setting_common_problem = 2131625227;
  
  public static final int setting_feedback = 2131625228;
  
  public static final int setting_get_location = 2131625229;
  
  public static final int setting_logout = 2131625230;
  
  public static final int setting_modify_pwd = 2131625231;
  
  public static final int setting_privacy_policy = 2131625232;
  
  public static final int share_fail = 2131625233;
  
  public static final int sign_empty_prompt = 2131625234;
  
  public static final int sign_out = 2131625235;
  
  public static final int sign_the_result = 2131625236;
  
  public static final int signed_successfully = 2131625237;
  
  public static final int signing_failed = 2131625238;
  
  public static final int single_withdrawal = 2131625239;
  
  public static final int skip = 2131625240;
  
  public static final int sms_will_send2u_mobile = 2131625241;
  
  public static final int sold_out = 2131625242;
  
  public static final int somebody_recommend_goods = 2131625243;
  
  public static final int sorry_no_relevant_data_was_found = 2131625244;
  
  public static final int space = 2131625245;
  
  public static final int srl_component_falsify = 2131625246;
  
  public static final int srl_content_empty = 2131625247;
  
  public static final int srl_footer_failed = 2131625248;
  
  public static final int srl_footer_finish = 2131625249;
  
  public static final int srl_footer_loading = 2131625250;
  
  public static final int srl_footer_nothing = 2131625251;
  
  public static final int srl_footer_pulling = 2131625252;
  
  public static final int srl_footer_refreshing = 2131625253;
  
  public static final int srl_footer_release = 2131625254;
  
  public static final int srl_header_failed = 2131625255;
  
  public static final int srl_header_finish = 2131625256;
  
  public static final int srl_header_loading = 2131625257;
  
  public static final int srl_header_pulling = 2131625258;
  
  public static final int srl_header_refreshing = 2131625259;
  
  public static final int srl_header_release = 2131625260;
  
  public static final int srl_header_secondary = 2131625261;
  
  public static final int srl_header_update = 2131625262;
  
  public static final int start_grab = 2131625263;
  
  public static final int start_location_service = 2131625264;
  
  public static final int starting_and_sending_off = 2131625265;
  
  public static final int statuecode_empty_prompt = 2131625266;
  
  public static final int statuecode_error_prompt = 2131625267;
  
  public static final int status = 2131625268;
  
  public static final int status_bar_notification_info_overflow = 2131625269;
  
  /**
   * stopUpGrade comes before stopped_selling_… because, after "stop", uppercase 'U' (85) sorts
   * before lowercase 'p' (112).
   */
  public static final int stopUpGrade = 2131625270;
  
  public static final int stopped_selling_please_come_back_tomorrow = 2131625271;
  
  public static final int store_details = 2131625272;
  
  public static final int store_hint = 2131625273;
  
  public static final int store_id = 2131625274;
  
  public static final int store_info = 2131625275;
  
  public static final int store_latitude_and_longitude_cannot_be_empty = 2131625276;
  
  public static final int store_management = 2131625277;
  
  public static final int store_no_check = 2131625278;
  
  public static final int store_pic = 2131625279;
  
  public static final int submit = 2131625280;
  
  public static final int submit_demand = 2131625281;
  
  public static final int submit_order = 2131625282;
  
  public static final int submitted_successfully = 2131625283;
  
  public static final int subtitle = 2131625284;
  
  public static final int subtotal = 2131625285;
  
  public static final int successful_certification = 2131625286;
  
  public static final int successful_claim = 2131625287;
  
  public static final int successful_evaluation = 2131625288;
  
  public static final int surplus = 2131625289;
  
  public static final int surplus_ = 2131625290;
  
  public static final int switch_nfc_pay = 2131625291;
  
  public static final int switch_scancode_pay = 2131625292;
  
  public static final int system_default_channel = 2131625293;
  
  public static final int take_picture = 2131625294;
  
  public static final int tel_number_ums = 2131625295;
  
  public static final int term_of_validity_ = 2131625296;
  
  public static final int term_of_validity_unlimited = 2131625297;
  
  public static final int text_add_bank_card = 2131625298;
  
  public static final int text_cancel_input_password = 2131625299;
  
  public static final int text_download_seed_success = 2131625300;
  
  public static final int text_nfc_download_seed = 2131625301;
  
  public static final int text_nfc_pay_01 = 2131625302;
  
  public static final int text_nfc_pay_02 = 2131625303;
  
  public static final int text_no_more_coupon = 2131625304;
  
  public static final int text_no_more_history_coupon = 2131625305;
  
  public static final int text_not_select_coupon = 2131625306;
  
  public static final int text_save = 2131625307;
  
  public static final int text_tips_input_password = 2131625308;
  
  /**
   * A digit inside a name is compared like any other character. thank_4u_review comes before the_…
   * because, after 't', 'h' sorts before the second character of "the"? Both share "th", and then
   * 'a' sorts before 'e'.
   */
  public static final int thank_4u_review = 2131625309;
  
  public static final int the_amount_of_withdrawal_shall_not_be_less_than = 2131625310;
  
  public static final int the_amount_of_withdrawal_shall_not_be_less_than_ = 2131625311;
  
  public static final int the_amount_of_withdrawal_shall_not_be_less_than_1 = 2131625312;
  
  public static final int the_cable_is_abnormal_please_contact_the_administrator = 2131625313;
  
  public static final int the_delivery_address_is_switched_successfully = 2131625314;
  
  public static final int the_password_length_is_not_less_than_6_bits = 2131625315;
  
  public static final int the_product_has_passed_the_end_of_sale = 2131625316;
  
  public static final int the_product_is_not_in_the_selling_period = 2131625317;
  
  public static final int the_product_is_off_the_shelf = 2131625318;
  
  public static final int the_refund_will_be_returned_to_your_balance = 2131625319;
  
  public static final int the_ship_to_object_is_empty = 2131625320;
  
  public static final int the_show_is_over = 2131625321;
  
  public static final int the_store_has_not_passed_the_audit = 2131625322;
  
  public static final int the_store_is_different_from_your_current_city = 2131625323;
  
  public static final int the_two_passwords_are_different = 2131625324;
  
  public static final int the_uploaded_image_only_supports_png_or_jpg_format = 2131625325;
  
  public static final int the_uploaded_images_only_support = 2131625326;
  
  public static final int the_withdrawal_amount_has_been_exceeded = 2131625327;
  
  public static final int there_are_no_coupons_yet = 2131625328;
  
  public static final int there_are_no_expired_coupons_yet = 2131625329;
  
  public static final int there_are_still_opportunities = 2131625330;
  
  public static final int there_is_no_withdrawal_record_for_the_time_being = 2131625331;
  
  public static final int there_still_a_way_to_go = 2131625332;
  
  public static final int there_will_be_an_after_sales_specialist_later = 2131625333;
  
  public static final int this_payment_method_is_not_supported = 2131625334;
  
  public static final int time_to_expiration = 2131625335;
  
  public static final int timer_count_down_str_tail = 2131625336;
  
  public static final int tips = 2131625337;
  
  public static final int tips_add2cart_after_reviewed = 2131625338;
  
  public static final int tips_amount_free_pwd = 2131625339;
  
  public static final int tips_bank_phone_number = 2131625340;
  
  public static final int tips_before_cancel_account = 2131625341;
  
  public static final int tips_input_password = 2131625342;
  
  public static final int tips_install_alipay = 2131625343;
  
  public static final int tips_nfc = 2131625344;
  
  public static final int tips_nfc_has_downloaded = 2131625345;
  
  public static final int tips_qr_code = 2131625346;
  
  public static final int tips_scan_code = 2131625347;
  
  public static final int title_activity_activity_pay_result = 2131625348;
  
  public static final int title_activity_activity_select_install = 2131625349;
  
  public static final int title_coupon = 2131625350;
  
  public static final int title_desc = 2131625351;
  
  public static final int title_dialog_disconnect_network = 2131625352;
  
  public static final int title_mobile_pay = 2131625353;
  
  public static final int title_nfc_pay = 2131625354;
  
  public static final int title_settings_dialog = 2131625355;
  
  public static final int to_bind_wechat = 2131625356;
  
  public static final int to_check_balance = 2131625357;
  
  public static final int to_open = 2131625358;
  
  public static final int to_see = 2131625359;
  
  public static final int to_start_a_robbery = 2131625360;
  
  public static final int to_use = 2131625361;
  
  public static final int toast_dialog_no_bindcard = 2131625362;
  
  public static final int toast_dialog_no_bindcard_poshint = 2131625363;
  
  public static final int toast_dialog_view_pay_content = 2131625364;
  
  public static final int token_empty_prompt = 2131625365;
  
  public static final int tomorrow = 2131625366;
  
  /**
   * total is a prefix of total_1, so it takes the lower value: 2131625367, then 2131625368.
   */
  public static final int total = 2131625367;
  
  public static final int total_1 = 2131625368;
  
  public static final int trade_password_error = 2131625369;
  
  public static final int type = 2131625370;
  
  public static final int unable_to_get_location = 2131625371;
  
  public static final int unable_to_get_price_details = 2131625372;
  
  public static final int unable_to_match_positioning = 2131625373;
  
  public static final int unauthorized_location_service = 2131625374;
  
  public static final int under_review = 2131625375;
  
  public static final int understock = 2131625376;
  
  /**
   * upGrade comes before updateContent because 'G' (71) sorts before 'd' (100). updateContent
   * comes before update_now because 'C' (67) sorts before '_' (95).
   */
  public static final int upGrade = 2131625377;
  
  public static final int updateContent = 2131625378;
  
  public static final int update_now = 2131625379;
  
  public static final int upload_business_license = 2131625380;
  
  public static final int upload_failed = 2131625381;
  
  public static final int upsdk_app_dl_installing = 2131625382;
  
  public static final int upsdk_app_download_info_new = 2131625383;
  
  public static final int upsdk_app_size = 2131625384;
  
  public static final int upsdk_app_version = 2131625385;
  
  public static final int upsdk_cancel = 2131625386;
  
  public static final int upsdk_checking_update_prompt = 2131625387;
  
  public static final int upsdk_choice_update = 2131625388;
  
  public static final int upsdk_connect_server_fail_prompt_toast = 2131625389;
  
  public static final int upsdk_detail = 2131625390;
  
  public static final int upsdk_getting_message_fail_prompt_toast = 2131625391;
  
  public static final int upsdk_install = 2131625392;
  
  public static final int upsdk_no_available_network_prompt_toast = 2131625393;
  
  public static final int upsdk_ota_app_name = 2131625394;
  
  public static final int upsdk_ota_cancel = 2131625395;
  
  public static final int upsdk_ota_force_cancel_new = 2131625396;
  
  public static final int upsdk_ota_notify_updatebtn = 2131625397;
  
  public static final int upsdk_ota_title = 2131625398;
  
  public static final int upsdk_storage_utils = 2131625399;
  
  public static final int upsdk_store_url = 2131625400;
  
  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131625401;
  
  public static final int upsdk_third_app_dl_install_failed = 2131625402;
  
  public static final int upsdk_third_app_dl_sure_cancel_download = 2131625403;
  
  public static final int upsdk_update_check_no_new_version = 2131625404;
  
  public static final int upsdk_updating = 2131625405;
  
  public static final int url_cannot_be_empty = 2131625406;
  
  public static final int usable_sheet = 2131625407;
  
  public static final int usage_rules = 2131625408;
  
  public static final int use_it_now = 2131625409;
  
  public static final int user_one_key_login_means_you_agree = 2131625410;
  
  public static final int v = 2131625411;
  
  public static final int valid_until = 2131625412;
  
  public static final int verification_code_sent = 2131625413;
  
  public static final int verification_environment = 2131625414;
  
  public static final int verification_environment_ = 2131625415;
  
  public static final int verified = 2131625416;
  
  public static final int version_number = 2131625417;
  
  public static final int version_update = 2131625418;
  
  public static final int versionchecklib_cancel = 2131625419;
  
  public static final int versionchecklib_check_new_version = 2131625420;
  
  public static final int versionchecklib_confirm = 2131625421;
  
  public static final int versionchecklib_download_apkname = 2131625422;
  
  public static final int versionchecklib_download_fail = 2131625423;
  
  public static final int versionchecklib_download_fail_retry = 2131625424;
  
  public static final int versionchecklib_download_finish = 2131625425;
  
  public static final int versionchecklib_download_progress = 2131625426;
  
  public static final int versionchecklib_downloading = 2131625427;
  
  public static final int versionchecklib_progress = 2131625428;
  
  public static final int versionchecklib_retry = 2131625429;
  
  public static final int versionchecklib_version_service_runing = 2131625430;
  
  public static final int versionchecklib_write_permission_deny = 2131625431;
  
  public static final int very_satisfaction = 2131625432;
  
  public static final int video = 2131625433;
  
  public static final int videotape = 2131625434;
  
  public static final int view_invalid_coupons = 2131625435;
  
  public static final int view_points = 2131625436;
  
  public static final int wait_pay = 2131625437;
  
  public static final int wait_received = 2131625438;
  
  public static final int wallet_account_balance = 2131625439;
  
  public static final int wallet_bill = 2131625440;
  
  public static final int wallet_cash_back_credits = 2131625441;
  
  public static final int wallet_debt = 2131625442;
  
  public static final int wallet_on_recharge = 2131625443;
  
  public static final int wallet_recharge_card_explain = 2131625444;
  
  public static final int wallet_recharge_money = 2131625445;
  
  public static final int wallet_recharge_pay = 2131625446;
  
  public static final int wallet_recharge_record = 2131625447;
  
  public static final int warm_tips = 2131625448;
  
  public static final int we_take_every_feedback_seriously = 2131625449;
  
  public static final int wechatpay = 2131625450;
  
  public static final int welfare_center = 2131625451;
  
  public static final int wether_paid = 2131625452;
  
  /**
   * In the "whether" names, whether2confirm_receipt and whether2repay_immediately come before
   * whether_cancel_order because '2' (50) sorts before '_' (95). Within the '2' pair, 'c' sorts
   * before 'r'.
   */
  public static final int whether2confirm_receipt = 2131625453;
  
  public static final int whether2repay_immediately = 2131625454;
  
  public static final int whether_cancel_order = 2131625455;
  
  public static final int will_be_rewarded_if_the_receipt_is_confirmed_in_time = 2131625456;
  
  public static final int will_login_success = 2131625457;
  
  public static final int with_refundable_deposit = 2131625458;
  
  public static final int withdraw_record = 2131625459;
  
  public static final int withdrawal = 2131625460;
  
  public static final int withdrawal_application_submitted_successfully = 2131625461;
  
  public static final int withdrawal_rules = 2131625462;
  
  public static final int withdrawal_rules_ = 2131625463;
  
  public static final int without = 2131625464;
  
  public static final int worry_free = 2131625465;
  
  public static final int yesterday = 2131625466;
  
  public static final int you_are_not_bound_to_wechat = 2131625467;
  
  public static final int you_can_get_more_points_continuously = 2131625468;
  
  public static final int you_must_select_a_picture = 2131625469;
  
  public static final int your_balance_information = 2131625470;
  
  /**
   * 1535 fields precede this one, so its value is 2131623936 + 1535 = 2131625471. yuan_haixu
   * follows with 2131625472 because yuan is its prefix.
   */
  public static final int yuan = 2131625471;
  
  public static final int yuan_haixu = 2131625472;
  
  /**
   * This is the last and highest entry, 2131625473 = 2131623936 + 1537, which makes 1538 fields in
   * all. The gap between the first and last values equals the field count minus one, which
   * confirms the sequence has no gaps and no duplicates.
   */
  public static final int zhang = 2131625473;
  
  /**
   * The private, empty constructor stops callers outside this class from creating instances. All
   * members are static, so an instance would hold nothing.
   */
  private R$string() {}
}
