/*
 * Maps each layout name to a fixed int resource ID, for code that inflates or sets views by ID, as
 * with setContentView or LayoutInflater.inflate, rather than by name. Every field is static and
 * the private constructor blocks instances, so callers read them as R$layout.name. The values rise
 * strictly in the same order as the names sort alphabetically, with gaps between some neighbours,
 * so no two fields share an ID.
 */
package com.lanvetor.live;

/**
 * The fields are public static but not final, so Java does not treat them as constant expressions.
 * Each use reads the field at run time, and none can be a case label in a switch; compare IDs with
 * if/else instead.
 */
public final class R$layout {
  /**
   * Lowest ID in the class. Each following activity_ field climbs by exactly one, ending at
   * 2131558466 for activity_web_view_full, so the activity_ run has no gaps.
   */
  public static int activity_become_god = 2131558445;

  public static int activity_chat_main = 2131558446;

  public static int activity_classifcation = 2131558447;

  public static int activity_classification_del = 2131558448;

  /**
   * Callers read these numbers through the field. Editing a value here changes what every caller
   * passes on, while renaming a field breaks each reference to the old name.
   */
  public static int activity_common = 2131558449;

  public static int activity_diamond_recharge = 2131558450;

  public static int activity_item_shop = 2131558451;

  public static int activity_item_shop_del = 2131558452;

  public static int activity_login = 2131558453;

  public static int activity_main = 2131558454;

  public static int activity_oauth = 2131558455;

  public static int activity_oauth_ctc = 2131558456;

  public static int activity_order_log = 2131558457;

  public static int activity_rank = 2131558458;

  public static int activity_search = 2131558459;

  public static int activity_setting = 2131558460;

  public static int activity_splash_app = 2131558461;

  public static int activity_user_order = 2131558462;

  public static int activity_voice_room = 2131558463;

  public static int activity_wallet = 2131558464;

  public static int activity_web_view = 2131558465;

  public static int activity_web_view_full = 2131558466;

  /**
   * The IDs jump from 2131558466 to 2131558492, a gap of 26. Neighbouring fields are not always
   * one apart, so look an ID up by its name rather than adding an offset to another field.
   */
  public static int dialog_accept_request_seat = 2131558492;

  public static int dialog_blind_box_info = 2131558493;

  public static int dialog_bottom_select = 2131558494;

  public static int dialog_box_announced = 2131558495;

  public static int dialog_cancel_bank_card = 2131558496;

  public static int dialog_cancel_order = 2131558497;

  public static int dialog_change_name = 2131558498;

  public static int dialog_checkout_card = 2131558499;

  public static int dialog_choose_pay_type = 2131558500;

  /**
   * dialog_choose_pay_type holds 2131558500 and this field holds 2131558502. No field here holds
   * 2131558501, so the one-step pattern can break even inside one prefix.
   */
  public static int dialog_confirm_bestow = 2131558502;

  public static int dialog_confirm_check = 2131558503;

  public static int dialog_coupon_bottom = 2131558504;

  public static int dialog_coupon_main = 2131558505;

  public static int dialog_edit_sign = 2131558506;

  public static int dialog_evaluation_play = 2131558507;

  /**
   * The three IDs from 2131558508 to 2131558510 lie between dialog_evaluation_play and this field
   * and belong to no field in this class.
   */
  public static int dialog_fragment_vip_upgrade = 2131558511;

  public static int dialog_fragment_wealth_upgrade = 2131558512;

  public static int dialog_get_pk_room = 2131558513;

  public static int dialog_god_filter = 2131558514;

  /**
   * The four IDs 2131558515 to 2131558518 are skipped after dialog_god_filter, so the dialog_ run
   * is split into several blocks.
   */
  public static int dialog_input_room_pw = 2131558519;

  public static int dialog_login_check = 2131558520;

  public static int dialog_my_seat_operation = 2131558521;

  public static int dialog_open_box = 2131558522;

  public static int dialog_order_agree_refund = 2131558523;

  public static int dialog_order_player = 2131558524;

  public static int dialog_prop_buy = 2131558525;

  public static int dialog_prop_not_buy = 2131558526;

  public static int dialog_prop_owner = 2131558527;

  public static int dialog_prop_sned = 2131558528;

  public static int dialog_rank_rule = 2131558529;

  public static int dialog_rank_vip_info = 2131558530;

  public static int dialog_redeem_coin = 2131558531;

  public static int dialog_redeem_diamonds = 2131558532;

  public static int dialog_room_anim = 2131558533;

  public static int dialog_room_announcement = 2131558534;

  public static int dialog_room_box_select_num = 2131558535;

  public static int dialog_room_gift = 2131558536;

  public static int dialog_room_god_ruler = 2131558537;

  public static int dialog_room_host_tips = 2131558538;

  public static int dialog_room_input = 2131558539;

  public static int dialog_room_magic = 2131558540;

  public static int dialog_room_menu = 2131558541;

  public static int dialog_room_more = 2131558542;

  public static int dialog_room_more_host = 2131558543;

  public static int dialog_room_msg = 2131558544;

  /**
   * Sorts right after dialog_room_msg and is one above it, 2131558544 to 2131558545, because a
   * name that extends a shorter one follows it in the ordering.
   */
  public static int dialog_room_msg_del = 2131558545;

  public static int dialog_room_pw = 2131558546;

  public static int dialog_room_rank = 2131558547;

  public static int dialog_room_seat_manger = 2131558548;

  public static int dialog_room_select_game = 2131558549;

  public static int dialog_room_select_num = 2131558550;

  public static int dialog_room_send_sing = 2131558551;

  public static int dialog_room_share = 2131558552;

  public static int dialog_room_user_data = 2131558553;

  public static int dialog_seat_choose = 2131558554;

  public static int dialog_seat_interaction = 2131558555;

  public static int dialog_select_birthday = 2131558556;

  public static int dialog_select_follow_fans = 2131558557;

  public static int dialog_select_sex = 2131558558;

  public static int dialog_select_tag = 2131558559;

  public static int dialog_select_time = 2131558560;

  public static int dialog_send_sing_info = 2131558561;

  public static int dialog_service_and_privacy = 2131558562;

  public static int dialog_set_cowntdown = 2131558563;

  public static int dialog_share = 2131558564;

  public static int dialog_tarot_gift = 2131558565;

  public static int dialog_tarot_gift_card_info = 2131558566;

  public static int dialog_tarot_open_gfit = 2131558567;

  public static int dialog_teen_mode = 2131558568;

  public static int dialog_teen_mode_home = 2131558569;

  public static int dialog_update = 2131558570;

  public static int dialog_use_room_bg = 2131558571;

  public static int dialog_user_skill = 2131558572;

  /**
   * Five IDs, 2131558573 to 2131558577, fall between dialog_user_skill and this field.
   */
  public static int empty_control_video = 2131558578;

  /**
   * fragement_ names sort before fragment_ ones because their fifth letters are 'e' and 'm'. The
   * two spellings therefore form separate runs: 2131558589 to 2131558598 here, then fragment_ from
   * 2131558599.
   */
  public static int fragement_alipay_withdraw_new = 2131558589;

  public static int fragement_creat_room = 2131558590;

  public static int fragement_foot_list = 2131558591;

  public static int fragement_info_withdraw = 2131558592;

  public static int fragement_role_add = 2131558593;

  public static int fragement_roles_list = 2131558594;

  public static int fragement_room_mangement = 2131558595;

  public static int fragement_room_mangement_set = 2131558596;

  public static int fragement_withdraw = 2131558597;

  public static int fragement_withdraw_new = 2131558598;

  /**
   * Carries straight on from fragement_withdraw_new at 2131558598 with no gap, so the two
   * spellings share one unbroken block of IDs.
   */
  public static int fragment_auth_user = 2131558599;

  public static int fragment_base_web = 2131558600;

  public static int fragment_bind_phone = 2131558601;

  public static int fragment_black_list = 2131558602;

  public static int fragment_change_pass = 2131558603;

  public static int fragment_change_phone = 2131558604;

  public static int fragment_char_gfit_list = 2131558605;

  public static int fragment_chat_main = 2131558606;

  public static int fragment_coupons_list = 2131558607;

  public static int fragment_del_account = 2131558608;

  public static int fragment_del_account_reason = 2131558609;

  public static int fragment_discount = 2131558610;

  public static int fragment_gift_wall = 2131558611;

  public static int fragment_god_list = 2131558612;

  public static int fragment_home = 2131558613;

  public static int fragment_input_material = 2131558614;

  public static int fragment_intimacy_rank = 2131558615;

  public static int fragment_liked_list = 2131558616;

  public static int fragment_msg = 2131558617;

  public static int fragment_my_wealth_level = 2131558618;

  public static int fragment_page_list = 2131558619;

  public static int fragment_privilegeinfo = 2131558620;

  public static int fragment_rank_char_list = 2131558621;

  public static int fragment_rank_gfit_list = 2131558622;

  public static int fragment_rank_tab_dialog = 2131558623;

  public static int fragment_rank_wealth_list = 2131558624;

  public static int fragment_reg_info = 2131558625;

  public static int fragment_reg_like = 2131558626;

  public static int fragment_reg_name = 2131558627;

  public static int fragment_reg_tag = 2131558628;

  public static int fragment_room = 2131558629;

  public static int fragment_room_bg = 2131558630;

  public static int fragment_search_hot = 2131558631;

  public static int fragment_search_result = 2131558632;

  public static int fragment_skill_certification = 2131558633;

  public static int fragment_super_play = 2131558634;

  public static int fragment_user_fan = 2131558635;

  public static int fragment_verify_user = 2131558636;

  public static int fragment_wallet_gift_sub_tab = 2131558637;

  public static int fragment_wallet_tab = 2131558638;

  /**
   * The four IDs from 2131558639 to 2131558642 are skipped between fragment_wallet_tab and the
   * item_ run. From here the item_ fields climb by one up to 2131558717.
   */
  public static int item_banner_star_user = 2131558643;

  public static int item_banner_star_user_big = 2131558644;

  public static int item_black_list = 2131558645;

  public static int item_bottom_select = 2131558646;

  public static int item_box_open = 2131558647;

  public static int item_box_open_gift = 2131558648;

  public static int item_class_hot_lable = 2131558649;

  public static int item_class_titile = 2131558650;

  public static int item_coupons_epymt_list = 2131558651;

  public static int item_coupons_list = 2131558652;

  public static int item_coupons_valid_list = 2131558653;

  public static int item_default_avatar = 2131558654;

  public static int item_dialog_chat_more = 2131558655;

  public static int item_dialog_more = 2131558656;

  public static int item_dialog_skill_tag = 2131558657;

  public static int item_diamond_recharge = 2131558658;

  public static int item_diamond_recharge_edit = 2131558659;

  public static int item_emoji_item = 2131558660;

  public static int item_emoji_item_str = 2131558661;

  public static int item_emoji_tab = 2131558662;

  public static int item_gift_seat_choose = 2131558663;

  public static int item_gift_wall = 2131558664;

  public static int item_god_fitler = 2131558665;

  public static int item_intimacy_rank = 2131558666;

  public static int item_level_privilege = 2131558667;

  public static int item_music_host = 2131558668;

  public static int item_open_box = 2131558669;

  public static int item_order_player = 2131558670;

  public static int item_palyer_guess_like = 2131558671;

  public static int item_player_game_skill = 2131558672;

  public static int item_pop_coupons_list = 2131558673;

  public static int item_price_rules = 2131558674;

  public static int item_privilege_info = 2131558675;

  public static int item_prop_pay = 2131558676;

  public static int item_prop_send_user = 2131558677;

  public static int item_roles_list = 2131558678;

  public static int item_rong_emoji_item = 2131558679;

  public static int item_room_anim_set = 2131558680;

  public static int item_room_bg = 2131558681;

  public static int item_room_box_number = 2131558682;

  public static int item_room_card_stack = 2131558683;

  public static int item_room_gift_dialog = 2131558684;

  public static int item_room_menu_hot_list = 2131558685;

  public static int item_room_more_host = 2131558686;

  public static int item_room_more_title = 2131558687;

  public static int item_room_pk_result = 2131558688;

  public static int item_room_selelct_num = 2131558689;

  public static int item_search_list = 2131558690;

  public static int item_seat_choose = 2131558691;

  public static int item_select_bank = 2131558692;

  public static int item_select_game = 2131558693;

  public static int item_select_image_view = 2131558694;

  public static int item_select_photo_image_view = 2131558695;

  public static int item_select_pk_room = 2131558696;

  public static int item_select_pk_time = 2131558697;

  public static int item_select_user_game_reg = 2131558698;

  public static int item_select_user_tag = 2131558699;

  public static int item_select_user_tag_reg = 2131558700;

  public static int item_select_user_tag_reg_select = 2131558701;

  public static int item_shop_prop = 2131558702;

  public static int item_start_pk_show = 2131558703;

  public static int item_tarot_gift_list = 2131558704;

  public static int item_tarot_gift_list_card = 2131558705;

  public static int item_tarot_gift_open_list = 2131558706;

  public static int item_tarot_info_list = 2131558707;

  public static int item_tarot_rank_cp_nor_top = 2131558708;

  public static int item_tarot_rank_cp_top = 2131558709;

  public static int item_tarot_rank_mp_nor_top = 2131558710;

  public static int item_tarot_rank_mq_top = 2131558711;

  public static int item_user_detail_head_image = 2131558712;

  public static int item_user_detail_head_mp4 = 2131558713;

  public static int item_voiceroom_manger = 2131558714;

  public static int item_wallet_gift_use_info = 2131558715;

  public static int item_wallet_use_info = 2131558716;

  public static int item_withdraw_record = 2131558717;

  /**
   * Six IDs, 2131558718 to 2131558723, separate item_withdraw_record from this first layout_
   * field.
   */
  public static int layout_conversation_fragment = 2131558724;

  public static int layout_coupons_list_pager = 2131558725;

  /**
   * layout_coupons_list_pager is 2131558725 and this field is 2131558729, so three IDs are
   * skipped. One more, 2131558730, is skipped before layout_room_floating.
   */
  public static int layout_intimacy_empty = 2131558729;

  public static int layout_room_floating = 2131558731;

  public static int layout_view_grid_list_pager = 2131558732;

  public static int layout_view_list_pager = 2131558733;

  /**
   * A gap of 28 IDs, 2131558734 to 2131558761, lies between layout_view_list_pager and the
   * message_ fields.
   */
  public static int message_chat_image = 2131558762;

  public static int message_order_card = 2131558763;

  public static int message_order_refund = 2131558764;

  /**
   * The jump from 2131558764 to 2131558828 leaves 63 IDs unused here. It is the largest gap inside
   * the layout_ to pop_ stretch.
   */
  public static int panel_emotion_layout = 2131558828;

  public static int pop_box_open_rule = 2131558829;

  public static int pop_box_open_success = 2131558830;

  public static int pop_focus_status_more_option = 2131558831;

  public static int pop_get_red_envelope = 2131558832;

  public static int pop_home_recommend = 2131558833;

  public static int pop_host_music = 2131558834;

  /**
   * pop_host_music is 2131558834 and this field is 2131558836. 2131558835 belongs to no field in
   * this class.
   */
  public static int pop_price_rules = 2131558836;

  public static int pop_room_heart_info = 2131558837;

  public static int pop_room_heart_party_sure = 2131558838;

  public static int pop_room_heart_sure = 2131558839;

  public static int pop_room_pk_result = 2131558840;

  public static int pop_select_pk_room = 2131558841;

  public static int pop_select_pkl_time = 2131558842;

  public static int pop_send_red_envelope = 2131558843;

  public static int pop_sing_price_info = 2131558844;

  public static int pop_start_pk_show = 2131558845;

  public static int pop_straddle_room_pk_result = 2131558846;

  public static int pop_tarot_info_list = 2131558847;

  public static int pop_tarot_rank_list = 2131558848;

  public static int pop_unlogin = 2131558849;

  public static int pop_verified = 2131558850;

  /**
   * 35 IDs, 2131558851 to 2131558885, lie between pop_verified and this field. Two more,
   * 2131558887 and 2131558888, are skipped before rc_conversationlist_fragment.
   */
  public static int rc_conversation_fragment = 2131558886;

  public static int rc_conversationlist_fragment = 2131558889;

  public static int rc_conversationlist_item = 2131558890;

  /**
   * Skips 35 IDs after rc_conversationlist_item, from 2131558891 to 2131558925.
   */
  public static int rc_extension_input_panel = 2131558926;

  /**
   * The step from 2131558926 to 2131559027 skips 100 IDs. The umcsdk_ prefix here also appears in
   * R$string, as umcsdk_login_button_text and umcsdk_login_title, and in R$style, as
   * umcsdk_dialog_style.
   */
  public static int umcsdk_login_auth = 2131559027;

  public static int umcsdk_login_auth_dialog = 2131559028;

  public static int umcsdk_login_btn = 2131559029;

  /**
   * Eight IDs, 2131559030 to 2131559037, are skipped after umcsdk_login_btn. One more, 2131559039,
   * is skipped before view_free_gifts, after which the IDs climb by one to the end.
   */
  public static int view_class_tab = 2131559038;

  public static int view_free_gifts = 2131559040;

  public static int view_gift_effect = 2131559041;

  public static int view_hand_hand_heard = 2131559042;

  public static int view_heart_party_heard = 2131559043;

  public static int view_home_img = 2131559044;

  public static int view_main_room_tab = 2131559045;

  public static int view_room_bottom = 2131559046;

  public static int view_room_box = 2131559047;

  public static int view_room_broadcast = 2131559048;

  public static int view_room_title = 2131559049;

  public static int view_room_user = 2131559050;

  public static int view_room_user_online = 2131559051;

  public static int view_room_world = 2131559052;

  public static int view_send_red_envelope = 2131559053;

  public static int view_tarot_select = 2131559054;

  public static int view_title_bar = 2131559055;

  public static int view_user_no = 2131559056;

  public static int viewpager_coin = 2131559057;

  public static int viewpager_diamonds = 2131559058;

  /**
   * Highest ID in the class. The span from activity_become_god at 2131558445 to 2131559059 is 614,
   * which is more than the number of fields here because of the gaps above.
   */
  public static int viewpager_gift = 2131559059;

  /**
   * With the only constructor private, no code outside this class can create an instance; the
   * class serves purely as a holder for static IDs.
   */
  private R$layout() {
  }
}
