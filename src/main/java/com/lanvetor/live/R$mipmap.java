/*
 * Holds a flat table of named int values, one public static int field per image name, with
 * hexadecimal initializers that rise in declaration order from 0x7f100000 to 0x7f1001f8. Other
 * code reads a value by naming the field on the class, for example R$mipmap.icon_gift, and gets
 * back a plain int. There are no methods and no required call order. The only shared state is the
 * fields themselves. Because the fields are static and not final, every reader in the process sees
 * the same slot, and an assignment anywhere changes what all later readers get.
 */
package com.lanvetor.live;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor created
 * from outside and only works as a namespace for static fields. The $ in the name is an ordinary
 * identifier character in Java, so code in the same package can refer to it as R$mipmap directly.
 */
public final class R$mipmap {
    /**
     * None of these fields is final, so none is a compile-time constant. They cannot be used as
     * switch case labels or as annotation element values, and each use reads the field at run time
     * rather than having the number copied into the calling code. The initializers run once,
     * during class initialization on first access. Because the fields are not volatile, a write
     * made on one thread is not guaranteed to be seen by another thread unless some other
     * synchronization connects them.
     */
    public static int anim_room_wave = 0x7f100000;
    public static int bg_box_announcement = 0x7f100001;
    public static int bg_box_btn_selected = 0x7f100002;
    public static int bg_box_select_dialog = 0x7f100003;
    public static int bg_broadcast_gift = 0x7f100004;
    public static int bg_broadcast_gift_box = 0x7f100005;
    public static int bg_broadcast_room_gift = 0x7f100006;
    public static int bg_broadcast_room_gift_heart = 0x7f100007;
    public static int bg_broadcast_room_pk_win = 0x7f100008;
    public static int bg_broadcast_room_red_envelope = 0x7f100009;
    public static int bg_dialog_open_box = 0x7f10000a;
    public static int bg_open_box_rule = 0x7f10000b;
    public static int bg_open_box_succeed = 0x7f10000c;
    public static int bg_open_box_tab = 0x7f10000d;
    public static int default_mic_border = 0x7f10000e;
    public static int ic_apply_god_select = 0x7f100010;
    public static int ic_bank_card = 0x7f100011;
    public static int ic_banner_close = 0x7f100012;
    public static int ic_blank = 0x7f100013;
    public static int ic_check_box_announcement = 0x7f100014;
    public static int ic_checked_box_announcement = 0x7f100015;
    public static int ic_checkout_card = 0x7f100016;
    public static int ic_chongzhi_to = 0x7f100017;
    public static int ic_dui_white = 0x7f100018;
    public static int ic_emoji_tab = 0x7f100019;
    public static int ic_emoji_tab_select = 0x7f10001a;
    public static int ic_green_checked = 0x7f10001b;
    /**
     * As a worked number, 0x7f10001c is 0x7f100000 plus 0x1c, which is 2130706432 plus 1048576
     * plus 28, giving 2131755036 in decimal. The top byte, 0x7f, is below 0x80, so this value and
     * every other initializer here fits in a Java int as a positive number.
     */
    public static int ic_launcher = 0x7f10001c;
    public static int ic_launcher_round = 0x7f10001d;
    public static int ic_role_selected = 0x7f10001e;
    public static int ic_role_svip_selected = 0x7f10001f;
    public static int ic_role_unselect = 0x7f100020;
    public static int ic_role_vip_unselect = 0x7f100021;
    public static int ic_safety_tips = 0x7f100022;
    public static int ic_tarot_down = 0x7f100023;
    public static int ic_tarot_up = 0x7f100024;
    public static int ic_tel_phone = 0x7f100025;
    public static int ic_time_filter = 0x7f100026;
    public static int ic_ver_code = 0x7f100027;
    public static int ic_white_sex_boy = 0x7f100028;
    public static int ic_white_sex_gril = 0x7f100029;
    public static int icon_add_roles = 0x7f10002a;
    public static int icon_app_close = 0x7f10002b;
    public static int icon_arrow_down = 0x7f10002c;
    public static int icon_asterisk = 0x7f10002d;
    public static int icon_bank_card_add = 0x7f10002e;
    public static int icon_black_list_remove = 0x7f10002f;
    public static int icon_chat_gift_heart = 0x7f100030;
    public static int icon_diamond = 0x7f100031;
    public static int icon_dingwei = 0x7f100032;
    public static int icon_dot_black = 0x7f100033;
    public static int icon_edit_clear = 0x7f100034;
    public static int icon_edit_search = 0x7f100035;
    public static int icon_edit_text = 0x7f100036;
    public static int icon_gift = 0x7f100037;
    public static int icon_gold = 0x7f100038;
    public static int icon_guild_title = 0x7f100039;
    public static int icon_help_cwds = 0x7f10003a;
    public static int icon_help_cztx = 0x7f10003b;
    public static int icon_help_ddwt = 0x7f10003c;
    public static int icon_help_ghrz = 0x7f10003d;
    public static int icon_help_lxwm = 0x7f10003e;
    public static int icon_help_ptgz = 0x7f10003f;
    public static int icon_help_rzbd = 0x7f100040;
    public static int icon_help_smrz = 0x7f100041;
    public static int icon_help_xxgf = 0x7f100042;
    public static int icon_help_yjfk = 0x7f100043;
    public static int icon_help_yszc = 0x7f100044;
    public static int icon_help_zxkf = 0x7f100045;
    public static int icon_home_time = 0x7f100046;
    public static int icon_home_wenhao = 0x7f100047;
    public static int icon_item_order_player_msg = 0x7f100048;
    public static int icon_left_back = 0x7f100049;
    /**
     * The unchecked and checked variants are two separate fields holding 0x7f10004a and
     * 0x7f10004b. Here the second happens to be the first plus one, but nothing in this class ties
     * the two together. Code that switches an image between the two states should name each field
     * rather than add or subtract from one of them.
     */
    public static int icon_login_check = 0x7f10004a;
    public static int icon_login_checked = 0x7f10004b;
    public static int icon_login_dialog_heard = 0x7f10004c;
    public static int icon_login_edit_phone = 0x7f10004d;
    public static int icon_login_edit_pw = 0x7f10004e;
    public static int icon_login_edit_pw_show = 0x7f10004f;
    public static int icon_login_edit_pw_show_not = 0x7f100050;
    public static int icon_login_edit_sms = 0x7f100051;
    public static int icon_login_phone = 0x7f100052;
    public static int icon_login_qq = 0x7f100053;
    public static int icon_login_wechat = 0x7f100054;
    /**
     * icon_main_history (0x7f100055) and icon_mian_history (0x7f100058) are distinct fields with
     * distinct values. A caller gets whichever one it names, so changing one spelling to the other
     * in calling code changes which int it receives.
     */
    public static int icon_main_history = 0x7f100055;
    public static int icon_main_search = 0x7f100056;
    public static int icon_main_trophy = 0x7f100057;
    public static int icon_mian_history = 0x7f100058;
    public static int icon_mine_about = 0x7f100059;
    public static int icon_mine_copy = 0x7f10005a;
    public static int icon_mine_coupon = 0x7f10005b;
    public static int icon_mine_edit = 0x7f10005c;
    public static int icon_mine_footprints = 0x7f10005d;
    public static int icon_mine_help = 0x7f10005e;
    public static int icon_mine_invite_friends = 0x7f10005f;
    public static int icon_mine_item = 0x7f100060;
    public static int icon_mine_online_service = 0x7f100061;
    public static int icon_mine_order = 0x7f100062;
    public static int icon_mine_privilege = 0x7f100063;
    public static int icon_mine_purse = 0x7f100064;
    public static int icon_mine_room = 0x7f100065;
    public static int icon_mine_setting = 0x7f100066;
    public static int icon_mine_skill = 0x7f100067;
    public static int icon_msg_ddxx = 0x7f100068;
    public static int icon_msg_hdxx = 0x7f100069;
    public static int icon_msg_pdxx = 0x7f10006a;
    public static int icon_msg_xtxx = 0x7f10006b;
    public static int icon_order_add = 0x7f10006c;
    public static int icon_order_less = 0x7f10006d;
    public static int icon_order_list_item_bg = 0x7f10006e;
    public static int icon_order_list_item_chat_play = 0x7f10006f;
    public static int icon_order_refund_title = 0x7f100070;
    public static int icon_pay_alipay = 0x7f100071;
    public static int icon_pay_wechat = 0x7f100072;
    public static int icon_player_check = 0x7f100073;
    public static int icon_player_checked = 0x7f100074;
    public static int icon_prop_down = 0x7f100075;
    public static int icon_record = 0x7f100076;
    public static int icon_record_play = 0x7f100077;
    public static int icon_right_back = 0x7f100078;
    public static int icon_room_edit = 0x7f100079;
    public static int icon_room_hot = 0x7f10007a;
    public static int icon_room_music_handle = 0x7f10007b;
    public static int icon_room_share_qq = 0x7f10007c;
    public static int icon_room_share_url = 0x7f10007d;
    public static int icon_room_share_weichat = 0x7f10007e;
    public static int icon_room_share_weichat_zone = 0x7f10007f;
    public static int icon_room_user_df = 0x7f100080;
    public static int icon_room_user_first = 0x7f100081;
    public static int icon_room_user_second = 0x7f100082;
    public static int icon_room_user_third = 0x7f100083;
    public static int icon_room_weclome_user = 0x7f100084;
    public static int icon_score_select_star = 0x7f100085;
    public static int icon_score_star = 0x7f100086;
    public static int icon_search_clear = 0x7f100087;
    public static int icon_search_tab = 0x7f100088;
    public static int icon_sex_female = 0x7f100089;
    public static int icon_sex_man = 0x7f10008a;
    public static int icon_single_choice_check = 0x7f10008b;
    public static int icon_single_choice_checked = 0x7f10008c;
    public static int icon_skill_addphoto = 0x7f10008d;
    public static int icon_speaker = 0x7f10008e;
    public static int icon_time_shaixuan = 0x7f10008f;
    public static int icon_user_not_online = 0x7f100090;
    public static int icon_user_online = 0x7f100091;
    public static int icon_user_play_state = 0x7f100092;
    public static int icon_voice_room_hot = 0x7f100093;
    public static int icon_voice_room_like = 0x7f100094;
    public static int icon_voice_room_liked = 0x7f100095;
    public static int icon_voice_room_more = 0x7f100096;
    /**
     * Names that share a word still map to unrelated values. For example, icon_diamond is
     * 0x7f100031, img_app_diamond is 0x7f100097 and img_mine_diamond_bg is 0x7f1000de. A caller
     * has to pick the exact field; no lookup by partial name exists in this class.
     */
    public static int img_app_diamond = 0x7f100097;
    public static int img_auth_user_photo = 0x7f100098;
    public static int img_banner_play_video = 0x7f100099;
    public static int img_blind_box_des = 0x7f10009a;
    public static int img_box_close = 0x7f10009b;
    public static int img_btn_box_announcement = 0x7f10009c;
    public static int img_btn_magic_emoji = 0x7f10009d;
    public static int img_btn_not_tarot = 0x7f10009e;
    public static int img_btn_tarot = 0x7f10009f;
    public static int img_center_tarot = 0x7f1000a0;
    public static int img_chat_info_share_ban = 0x7f1000a2;
    public static int img_chat_info_share_info = 0x7f1000a3;
    public static int img_chat_info_share_remove_ban = 0x7f1000a4;
    public static int img_chat_info_share_report = 0x7f1000a5;
    public static int img_class_title_fun = 0x7f1000a6;
    public static int img_class_title_game = 0x7f1000a7;
    public static int img_class_title_hot = 0x7f1000a8;
    public static int img_class_title_roomg = 0x7f1000a9;
    public static int img_coinpose_ip_no_tips = 0x7f1000aa;
    public static int img_coinpose_ip_tips = 0x7f1000ab;
    public static int img_companion_bear_3d = 0x7f1000ac;
    public static int img_counpons_close = 0x7f1000ad;
    public static int img_coupon_mian_pop_bg = 0x7f1000ae;
    public static int img_coupon_mian_web_pop_bg = 0x7f1000af;
    public static int img_coupons_bg3 = 0x7f1000b0;
    public static int img_coupons_float = 0x7f1000b1;
    public static int img_coupons_huodong_tag = 0x7f1000b2;
    public static int img_coupons_jieri_tag = 0x7f1000b3;
    public static int img_coupons_pop_bg1 = 0x7f1000b4;
    public static int img_coupons_pop_bg2 = 0x7f1000b5;
    public static int img_coupons_pop_bg3 = 0x7f1000b6;
    public static int img_coupons_right_tag = 0x7f1000b7;
    public static int img_coupons_shengri_tag = 0x7f1000b8;
    public static int img_coupons_valid_bg = 0x7f1000b9;
    public static int img_default_avatar = 0x7f1000ba;
    public static int img_default_room_bg = 0x7f1000bb;
    public static int img_default_room_use_bg = 0x7f1000bc;
    public static int img_dialog_gift_fun_red_tag = 0x7f1000be;
    public static int img_dialog_gift_selected_broder = 0x7f1000bf;
    public static int img_dialog_gift_tag_new = 0x7f1000c0;
    public static int img_dialog_host_tips_bg = 0x7f1000c1;
    public static int img_dialog_order_plater_item_game = 0x7f1000c2;
    public static int img_diamond_recharge_bg = 0x7f1000c3;
    public static int img_funy_tarot_gift = 0x7f1000c4;
    public static int img_gift_page_bg = 0x7f1000c6;
    public static int img_gift_wall_item_bg = 0x7f1000c7;
    public static int img_gift_wall_item_line = 0x7f1000c8;
    public static int img_guild_item_bg = 0x7f1000c9;
    public static int img_hand_heard_success_left = 0x7f1000ca;
    public static int img_hand_heard_success_right = 0x7f1000cb;
    public static int img_home_banner_placeholder = 0x7f1000cc;
    public static int img_home_gsdc = 0x7f1000cd;
    public static int img_home_hg = 0x7f1000ce;
    public static int img_home_hot = 0x7f1000cf;
    public static int img_home_hot_chating = 0x7f1000d0;
    public static int img_home_more = 0x7f1000d1;
    public static int img_home_rgpd = 0x7f1000d2;
    public static int img_home_time_bg = 0x7f1000d3;
    public static int img_home_title_star = 0x7f1000d4;
    public static int img_home_user_play = 0x7f1000d5;
    public static int img_home_xdpd = 0x7f1000d6;
    public static int img_intimacy_empty = 0x7f1000d7;
    public static int img_intimacy_rule = 0x7f1000d8;
    public static int img_item_diamond_recharge_check = 0x7f1000d9;
    public static int img_left_tarot = 0x7f1000da;
    public static int img_login_title_loge = 0x7f1000db;
    public static int img_main_mine_bg = 0x7f1000dc;
    public static int img_main_title_bg = 0x7f1000dd;
    public static int img_mine_diamond_bg = 0x7f1000de;
    public static int img_mine_diamond_btn = 0x7f1000df;
    public static int img_mine_gift_bg = 0x7f1000e0;
    public static int img_mine_gift_btn = 0x7f1000e1;
    public static int img_mine_gold_bg = 0x7f1000e2;
    public static int img_mine_gold_btn = 0x7f1000e3;
    public static int img_mine_mune_bg = 0x7f1000e4;
    public static int img_mp_tarot_btn = 0x7f1000e5;
    public static int img_msg_qmz_bg = 0x7f1000e7;
    public static int img_music_play = 0x7f1000e8;
    public static int img_music_play_down = 0x7f1000e9;
    public static int img_music_play_mod_list = 0x7f1000ea;
    public static int img_music_play_sound = 0x7f1000eb;
    public static int img_music_play_up = 0x7f1000ec;
    public static int img_music_random = 0x7f1000ed;
    public static int img_music_single = 0x7f1000ee;
    public static int img_my_prop_lock = 0x7f1000ef;
    public static int img_my_prop_use = 0x7f1000f0;
    public static int img_my_wealth_level_bottom_bg = 0x7f1000f1;
    public static int img_my_wealth_level_sub_tab = 0x7f1000f2;
    public static int img_my_wealth_level_title_bg = 0x7f1000f3;
    public static int img_nor_tarot_btn = 0x7f1000f4;
    public static int img_open_box_btn = 0x7f1000f5;
    public static int img_open_tarot_anime = 0x7f1000f6;
    public static int img_open_tarot_anime_mq = 0x7f1000f7;
    public static int img_open_tarot_text_bg = 0x7f1000f8;
    public static int img_open_tarot_text_bg_mp = 0x7f1000f9;
    public static int img_open_tarot_title = 0x7f1000fa;
    public static int img_pause_play = 0x7f1000fb;
    public static int img_platform_admin = 0x7f1000fc;
    public static int img_rank_char_list_bg = 0x7f1000fd;
    public static int img_rank_gift_list_bg = 0x7f1000fe;
    public static int img_rank_list_char_my_bg = 0x7f1000ff;
    /**
     * Top-three ranking images are declared as separate numbered fields rather than as an array.
     * Code that starts from a rank number has to map it to a field itself, for example rank 1 to
     * img_rank_list_top1_bg (0x7f100100), rank 2 to img_rank_list_top2_bg (0x7f100102) and rank 3
     * to img_rank_list_top3_bg (0x7f100104). Any rank outside 1 to 3 has no field here.
     */
    public static int img_rank_list_top1_bg = 0x7f100100;
    public static int img_rank_list_top1_title = 0x7f100101;
    public static int img_rank_list_top2_bg = 0x7f100102;
    public static int img_rank_list_top2_title = 0x7f100103;
    public static int img_rank_list_top3_bg = 0x7f100104;
    public static int img_rank_list_top3_title = 0x7f100105;
    public static int img_rank_list_wealth_my_bg = 0x7f100106;
    public static int img_rank_top1_star = 0x7f100107;
    public static int img_rank_top2_star = 0x7f100108;
    public static int img_rank_top3_star = 0x7f100109;
    public static int img_rank_top3_title = 0x7f10010a;
    public static int img_rank_true_love_list_bg = 0x7f10010b;
    public static int img_rank_true_love_list_title = 0x7f10010c;
    public static int img_rank_ture_love_item_bg = 0x7f10010d;
    public static int img_rank_ture_love_item_line = 0x7f10010e;
    public static int img_rank_ture_love_item_room_icon = 0x7f10010f;
    public static int img_rank_wealth_list_bg = 0x7f100110;
    public static int img_red_envelope_banner = 0x7f100111;
    public static int img_red_envelope_banner_btn = 0x7f100112;
    public static int img_red_envelope_down_arrow = 0x7f100113;
    public static int img_red_envelope_item_tag = 0x7f100114;
    public static int img_red_envelope_pop_close = 0x7f100115;
    public static int img_red_envelope_pop_get_bg = 0x7f100116;
    public static int img_red_envelope_pop_get_nothing = 0x7f100117;
    public static int img_red_envelope_pop_help = 0x7f100118;
    public static int img_red_envelope_pop_icon = 0x7f100119;
    public static int img_red_envelope_room_get = 0x7f10011a;
    public static int img_replay_btn = 0x7f10011b;
    public static int img_right_tarot = 0x7f10011c;
    public static int img_room_bottom_down_mic_btn = 0x7f10011d;
    public static int img_room_bottom_gift_btn = 0x7f10011e;
    public static int img_room_bottom_mic_mute_btn = 0x7f10011f;
    public static int img_room_bottom_mic_mute_open_btn = 0x7f100120;
    public static int img_room_bottom_mic_wait_btn = 0x7f100121;
    public static int img_room_bottom_more_btn = 0x7f100122;
    public static int img_room_bottom_msg_btn = 0x7f100123;
    public static int img_room_bottom_order_btn = 0x7f100124;
    public static int img_room_bottom_sing_btn = 0x7f100125;
    public static int img_room_bottom_up_mic_btn = 0x7f100126;
    public static int img_room_card_bg = 0x7f100127;
    public static int img_room_card_num_bg = 0x7f100128;
    public static int img_room_card_sec_bg = 0x7f100129;
    public static int img_room_card_wave = 0x7f10012a;
    public static int img_room_dialog_all_seat_select = 0x7f10012b;
    public static int img_room_dialog_all_seat_selected = 0x7f10012c;
    public static int img_room_dialog_btn_chat = 0x7f10012d;
    public static int img_room_dialog_btn_info = 0x7f10012e;
    public static int img_room_dialog_btn_manager = 0x7f10012f;
    public static int img_room_dialog_btn_mic = 0x7f100130;
    public static int img_room_dialog_btn_order = 0x7f100131;
    public static int img_room_dialog_btn_order_mic = 0x7f100132;
    public static int img_room_dialog_btn_pay = 0x7f100133;
    public static int img_room_dialog_btn_report = 0x7f100134;
    public static int img_room_dialog_btn_user_like = 0x7f100135;
    public static int img_room_dialog_btn_user_liked = 0x7f100136;
    public static int img_room_dialog_close = 0x7f100137;
    public static int img_room_dialog_heard_fram = 0x7f100138;
    public static int img_room_dialog_heard_god_fram = 0x7f100139;
    public static int img_room_dialog_heard_icon = 0x7f10013a;
    public static int img_room_dialog_icon_tag = 0x7f10013b;
    public static int img_room_dialog_more_animation = 0x7f10013c;
    public static int img_room_dialog_more_back_img = 0x7f10013d;
    public static int img_room_dialog_more_charm = 0x7f10013e;
    public static int img_room_dialog_more_clear_room = 0x7f10013f;
    public static int img_room_dialog_more_jubao = 0x7f100140;
    public static int img_room_dialog_more_like = 0x7f100141;
    public static int img_room_dialog_more_liked = 0x7f100142;
    public static int img_room_dialog_more_mode_game = 0x7f100143;
    public static int img_room_dialog_more_mode_heart = 0x7f100144;
    public static int img_room_dialog_more_mode_normal = 0x7f100145;
    public static int img_room_dialog_more_mode_pk = 0x7f100146;
    public static int img_room_dialog_more_mode_pk_room = 0x7f100147;
    public static int img_room_dialog_more_music = 0x7f100148;
    public static int img_room_dialog_more_not_music = 0x7f100149;
    public static int img_room_dialog_more_rest = 0x7f10014a;
    /**
     * The same per-rank layout repeats for the room dialog, with one field for each image and each
     * of ranks 1 to 3. Rank 2 maps to img_room_dialog_rank_top2 (0x7f10014d), and its background
     * is the separate field img_room_dialog_rank_top2_bg (0x7f10014e).
     */
    public static int img_room_dialog_rank_top1 = 0x7f10014b;
    public static int img_room_dialog_rank_top1_bg = 0x7f10014c;
    public static int img_room_dialog_rank_top2 = 0x7f10014d;
    public static int img_room_dialog_rank_top2_bg = 0x7f10014e;
    public static int img_room_dialog_rank_top3 = 0x7f10014f;
    public static int img_room_dialog_rank_top3_bg = 0x7f100150;
    public static int img_room_dialog_sned_gift_add_zuangshi = 0x7f100151;
    public static int img_room_game_dialog_close_game = 0x7f100152;
    public static int img_room_game_seat_host = 0x7f100153;
    public static int img_room_gradient_check = 0x7f100154;
    public static int img_room_gradient_checked = 0x7f100155;
    public static int img_room_heart_center = 0x7f100156;
    public static int img_room_heart_party_seat_btn_end = 0x7f100157;
    public static int img_room_heart_party_seat_btn_start = 0x7f100158;
    public static int img_room_heart_pop_list_link1 = 0x7f100159;
    public static int img_room_heart_pop_list_link2 = 0x7f10015a;
    public static int img_room_menu_ban = 0x7f10015b;
    public static int img_room_menu_cancel_manage = 0x7f10015c;
    public static int img_room_menu_cancel_super_manage = 0x7f10015d;
    public static int img_room_menu_close_mute = 0x7f10015e;
    public static int img_room_menu_close_seat = 0x7f10015f;
    public static int img_room_menu_exit_room = 0x7f100160;
    public static int img_room_menu_min_room = 0x7f100161;
    public static int img_room_menu_mute = 0x7f100162;
    public static int img_room_menu_not_ban = 0x7f100163;
    public static int img_room_menu_propose = 0x7f100164;
    public static int img_room_menu_room_new = 0x7f100165;
    public static int img_room_menu_set_manage = 0x7f100166;
    public static int img_room_menu_set_super_manage = 0x7f100167;
    public static int img_room_menu_share_room = 0x7f100168;
    public static int img_room_menu_timing = 0x7f100169;
    public static int img_room_menu_up_seat = 0x7f10016a;
    public static int img_room_mode_heart_btn_next = 0x7f10016b;
    public static int img_room_mode_heart_btn_start = 0x7f10016c;
    public static int img_room_mode_heart_center = 0x7f10016d;
    public static int img_room_mode_heart_left_mic = 0x7f10016e;
    public static int img_room_mode_heart_left_mic_lock = 0x7f10016f;
    public static int img_room_mode_heart_mic = 0x7f100170;
    public static int img_room_mode_heart_mic_lock = 0x7f100171;
    /**
     * The three step images are again separate numbered fields: stpe1 is 0x7f100172, stpe2 is
     * 0x7f100173 and stpe3 is 0x7f100174. Their matching tip images are stpe_tip1 to stpe_tip3, at
     * 0x7f100176 to 0x7f100178. A step index of 1, 2 or 3 has to be turned into the matching field
     * by the caller, and index 0 or 4 matches nothing here.
     */
    public static int img_room_mode_heart_stpe1 = 0x7f100172;
    public static int img_room_mode_heart_stpe2 = 0x7f100173;
    public static int img_room_mode_heart_stpe3 = 0x7f100174;
    public static int img_room_mode_heart_stpe_line = 0x7f100175;
    public static int img_room_mode_heart_stpe_tip1 = 0x7f100176;
    public static int img_room_mode_heart_stpe_tip2 = 0x7f100177;
    public static int img_room_mode_heart_stpe_tip3 = 0x7f100178;
    public static int img_room_msg_danmu_icon = 0x7f100179;
    public static int img_room_msg_danmu_title = 0x7f10017a;
    public static int img_room_msg_laba_icon = 0x7f10017b;
    public static int img_room_msg_laba_to = 0x7f10017c;
    public static int img_room_msg_risk = 0x7f10017d;
    public static int img_room_msg_world_float_img = 0x7f10017e;
    public static int img_room_music_btn = 0x7f10017f;
    public static int img_room_new_item_bg = 0x7f100180;
    public static int img_room_party_heart = 0x7f100181;
    public static int img_room_pk_bar_draw = 0x7f100182;
    public static int img_room_pk_bar_lose = 0x7f100183;
    public static int img_room_pk_bar_win = 0x7f100184;
    public static int img_room_pk_left_heard = 0x7f100185;
    public static int img_room_pk_left_king1 = 0x7f100186;
    public static int img_room_pk_left_king2 = 0x7f100187;
    public static int img_room_pk_left_king3 = 0x7f100188;
    public static int img_room_pk_left_start = 0x7f100189;
    public static int img_room_pk_progress_thumb = 0x7f10018a;
    public static int img_room_pk_result_bg = 0x7f10018b;
    public static int img_room_pk_result_mvp = 0x7f10018c;
    public static int img_room_pk_result_svp = 0x7f10018d;
    public static int img_room_pk_right_heard = 0x7f10018e;
    public static int img_room_pk_right_king1 = 0x7f10018f;
    public static int img_room_pk_right_king2 = 0x7f100190;
    public static int img_room_pk_right_king3 = 0x7f100191;
    public static int img_room_pk_right_start = 0x7f100192;
    public static int img_room_pk_room_center = 0x7f100193;
    public static int img_room_pk_room_center_kf = 0x7f100194;
    public static int img_room_pk_vs_bg = 0x7f100195;
    public static int img_room_pk_vs_btn_bg = 0x7f100196;
    public static int img_room_pk_vs_time_bg = 0x7f100197;
    public static int img_room_seat_boss_bg = 0x7f100198;
    public static int img_room_seat_dialog_manager = 0x7f100199;
    public static int img_room_seat_empty_bg = 0x7f10019a;
    public static int img_room_seat_god_bg = 0x7f10019b;
    public static int img_room_seat_god_title_bg = 0x7f10019c;
    public static int img_room_seat_heart = 0x7f10019d;
    public static int img_room_seat_heart_bg = 0x7f10019e;
    public static int img_room_seat_host = 0x7f10019f;
    public static int img_room_seat_lock_bg = 0x7f1001a0;
    public static int img_room_seat_state_close = 0x7f1001a1;
    public static int img_room_select_bg_bro = 0x7f1001a2;
    public static int img_room_up_activt = 0x7f1001a3;
    public static int img_rule_btn = 0x7f1001a4;
    public static int img_search_hot = 0x7f1001a5;
    public static int img_select_image_add = 0x7f1001a6;
    public static int img_send_audition = 0x7f1001a7;
    public static int img_send_chartered = 0x7f1001a8;
    public static int img_send_jukebox = 0x7f1001a9;
    public static int img_sing_gift = 0x7f1001aa;
    public static int img_skill_add = 0x7f1001ab;
    public static int img_skill_coin_bg = 0x7f1001ac;
    public static int img_skill_gift_bg = 0x7f1001ad;
    public static int img_skill_info_bg = 0x7f1001ae;
    public static int img_skill_info_more = 0x7f1001af;
    public static int img_skill_off = 0x7f1001b0;
    public static int img_taluo_bg = 0x7f1001b1;
    public static int img_taluo_gift_bg = 0x7f1001b2;
    public static int img_taluo_gift_tag = 0x7f1001b3;
    public static int img_taluo_opne_gift_bg = 0x7f1001b4;
    public static int img_taluo_seat_bg = 0x7f1001b5;
    public static int img_taluo_tip = 0x7f1001b6;
    public static int img_taluo_title = 0x7f1001b7;
    public static int img_tarot_card_bg = 0x7f1001b8;
    public static int img_tarot_card_blank_bg = 0x7f1001b9;
    public static int img_tarot_details_bg = 0x7f1001ba;
    public static int img_tarot_details_item_text_bg = 0x7f1001bb;
    public static int img_tarot_details_item_text_white_bg = 0x7f1001bc;
    public static int img_tarot_details_title = 0x7f1001bd;
    public static int img_tarot_gift_info_tip = 0x7f1001be;
    public static int img_tarot_link = 0x7f1001bf;
    public static int img_tarot_list_down = 0x7f1001c0;
    public static int img_tarot_mq_title = 0x7f1001c1;
    public static int img_tarot_rank = 0x7f1001c2;
    public static int img_tarot_rank_nor_heard = 0x7f1001c3;
    public static int img_tarot_rank_top_heard = 0x7f1001c4;
    public static int img_tarot_rank_white_bg = 0x7f1001c5;
    public static int img_tarot_text_bg = 0x7f1001c6;
    public static int img_teen_mode_logo = 0x7f1001c7;
    public static int img_teen_mode_pass = 0x7f1001c8;
    public static int img_teen_mode_show_logo = 0x7f1001c9;
    public static int img_teen_mode_time = 0x7f1001ca;
    public static int img_test_user_online = 0x7f1001cb;
    public static int img_titile_tag = 0x7f1001cc;
    public static int img_upload_phone = 0x7f1001ce;
    public static int img_user_safe_bg = 0x7f1001cf;
    public static int img_uset_in_room_video = 0x7f1001d0;
    public static int img_uset_info_about = 0x7f1001d1;
    public static int img_uset_info_beat = 0x7f1001d2;
    public static int img_uset_info_boy = 0x7f1001d3;
    public static int img_uset_info_chat = 0x7f1001d4;
    public static int img_uset_info_gift_wall = 0x7f1001d5;
    public static int img_uset_info_gift_wall_bg = 0x7f1001d6;
    public static int img_uset_info_girl = 0x7f1001d7;
    public static int img_uset_info_in_room_bg = 0x7f1001d8;
    public static int img_uset_info_like = 0x7f1001d9;
    public static int img_uset_info_liked = 0x7f1001da;
    public static int img_uset_info_medal = 0x7f1001db;
    public static int img_uset_info_share = 0x7f1001dc;
    public static int img_uset_info_share_ban = 0x7f1001dd;
    public static int img_uset_info_share_link = 0x7f1001de;
    public static int img_uset_info_share_name_edit = 0x7f1001df;
    public static int img_uset_info_share_qq = 0x7f1001e0;
    public static int img_uset_info_share_qq_zone = 0x7f1001e1;
    public static int img_uset_info_share_remove_ban = 0x7f1001e2;
    public static int img_uset_info_share_report = 0x7f1001e3;
    public static int img_uset_info_share_show = 0x7f1001e4;
    public static int img_uset_info_share_wechat = 0x7f1001e5;
    public static int img_uset_info_share_wechat_py = 0x7f1001e6;
    public static int img_uset_info_skill = 0x7f1001e7;
    public static int img_uset_info_tag = 0x7f1001e8;
    public static int img_uset_info_under_review = 0x7f1001e9;
    public static int img_voice_play = 0x7f1001ea;
    public static int img_voice_play_stop = 0x7f1001eb;
    public static int img_voice_play_wave = 0x7f1001ec;
    public static int img_wallet_bg = 0x7f1001ed;
    public static int img_wallet_jingbi_card = 0x7f1001ee;
    public static int img_wallet_jingbi_title = 0x7f1001ef;
    public static int img_wallet_liwu_card = 0x7f1001f0;
    public static int img_wallet_liwu_title = 0x7f1001f1;
    public static int img_wallet_zuangshi_card = 0x7f1001f2;
    public static int img_wallet_zuangshi_title = 0x7f1001f3;
    public static int img_welcome_bg = 0x7f1001f5;
    public static int img_xiadang_tip = 0x7f1001f6;
    /**
     * Together with the next field, this one holds the highest values in the class.
     * test_lianghao_bg is 0x7f1001f8, which is 2131755512 in decimal. So every int declared here
     * lies from 0x7f100000 (2131755008) to 0x7f1001f8 inclusive, and all of them share the upper
     * sixteen bits 0x7f10.
     */
    public static int test_bg_room = 0x7f1001f7;
    public static int test_lianghao_bg = 0x7f1001f8;

    /**
     * The private constructor stops code outside this class from creating an instance with new.
     * Every member is static, so an instance would carry no state of its own.
     */
    private R$mipmap() {
    }
}
