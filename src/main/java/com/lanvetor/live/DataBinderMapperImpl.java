/*
 * Resolves Android layout resource ids and view tags into the matching data binding objects for
 * this module's 81 bound layouts. Three tables work together: INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into a dense internal id from 1 to 81, and getDataBinder splits that range into
 * blocks of 50. It then hands the id to internalGetViewDataBinder0 or internalGetViewDataBinder1,
 * where each switch case checks the root view's tag before constructing the BindingImpl.
 * InnerLayoutIdLookup answers the reverse question, tag string to R.layout id, and InnerBrLookup
 * names binding variable ids. Layouts outside these tables give null or 0, and collectDependencies
 * lists three further mappers from libraries.
 */
package com.lanvetor.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.databinding.DialogBottomSelectBindingImpl;
import com.lanvetor.live.databinding.DialogBoxAnnouncedBindingImpl;
import com.lanvetor.live.databinding.DialogCouponBottomBindingImpl;
import com.lanvetor.live.databinding.DialogCouponMainBindingImpl;
import com.lanvetor.live.databinding.ItemBlackListBindingImpl;
import com.lanvetor.live.databinding.ItemBottomSelectBindingImpl;
import com.lanvetor.live.databinding.ItemBoxOpenBindingImpl;
import com.lanvetor.live.databinding.ItemBoxOpenGiftBindingImpl;
import com.lanvetor.live.databinding.ItemClassHotLableBindingImpl;
import com.lanvetor.live.databinding.ItemClassTitileBindingImpl;
import com.lanvetor.live.databinding.ItemCouponsEpymtListBindingImpl;
import com.lanvetor.live.databinding.ItemCouponsListBindingImpl;
import com.lanvetor.live.databinding.ItemCouponsValidListBindingImpl;
import com.lanvetor.live.databinding.ItemDefaultAvatarBindingImpl;
import com.lanvetor.live.databinding.ItemDialogChatMoreBindingImpl;
import com.lanvetor.live.databinding.ItemDialogMoreBindingImpl;
import com.lanvetor.live.databinding.ItemDialogSkillTagBindingImpl;
import com.lanvetor.live.databinding.ItemDiamondRechargeBindingImpl;
import com.lanvetor.live.databinding.ItemDiamondRechargeEditBindingImpl;
import com.lanvetor.live.databinding.ItemEmojiItemBindingImpl;
import com.lanvetor.live.databinding.ItemEmojiItemStrBindingImpl;
import com.lanvetor.live.databinding.ItemEmojiTabBindingImpl;
import com.lanvetor.live.databinding.ItemGiftSeatChooseBindingImpl;
import com.lanvetor.live.databinding.ItemGiftWallBindingImpl;
import com.lanvetor.live.databinding.ItemGodFitlerBindingImpl;
import com.lanvetor.live.databinding.ItemIntimacyRankBindingImpl;
import com.lanvetor.live.databinding.ItemLevelPrivilegeBindingImpl;
import com.lanvetor.live.databinding.ItemMusicHostBindingImpl;
import com.lanvetor.live.databinding.ItemOrderPlayerBindingImpl;
import com.lanvetor.live.databinding.ItemPalyerGuessLikeBindingImpl;
import com.lanvetor.live.databinding.ItemPlayerGameSkillBindingImpl;
import com.lanvetor.live.databinding.ItemPopCouponsListBindingImpl;
import com.lanvetor.live.databinding.ItemPriceRulesBindingImpl;
import com.lanvetor.live.databinding.ItemPrivilegeInfoBindingImpl;
import com.lanvetor.live.databinding.ItemPropPayBindingImpl;
import com.lanvetor.live.databinding.ItemPropSendUserBindingImpl;
import com.lanvetor.live.databinding.ItemRolesListBindingImpl;
import com.lanvetor.live.databinding.ItemRongEmojiItemBindingImpl;
import com.lanvetor.live.databinding.ItemRoomAnimSetBindingImpl;
import com.lanvetor.live.databinding.ItemRoomBgBindingImpl;
import com.lanvetor.live.databinding.ItemRoomBoxNumberBindingImpl;
import com.lanvetor.live.databinding.ItemRoomCardStackBindingImpl;
import com.lanvetor.live.databinding.ItemRoomGiftDialogBindingImpl;
import com.lanvetor.live.databinding.ItemRoomMenuHotListBindingImpl;
import com.lanvetor.live.databinding.ItemRoomMoreHostBindingImpl;
import com.lanvetor.live.databinding.ItemRoomMoreTitleBindingImpl;
import com.lanvetor.live.databinding.ItemRoomPkResultBindingImpl;
import com.lanvetor.live.databinding.ItemRoomSelelctNumBindingImpl;
import com.lanvetor.live.databinding.ItemSearchListBindingImpl;
import com.lanvetor.live.databinding.ItemSeatChooseBindingImpl;
import com.lanvetor.live.databinding.ItemSelectBankBindingImpl;
import com.lanvetor.live.databinding.ItemSelectGameBindingImpl;
import com.lanvetor.live.databinding.ItemSelectImageViewBindingImpl;
import com.lanvetor.live.databinding.ItemSelectPhotoImageViewBindingImpl;
import com.lanvetor.live.databinding.ItemSelectPkRoomBindingImpl;
import com.lanvetor.live.databinding.ItemSelectPkTimeBindingImpl;
import com.lanvetor.live.databinding.ItemSelectUserGameRegBindingImpl;
import com.lanvetor.live.databinding.ItemSelectUserTagBindingImpl;
import com.lanvetor.live.databinding.ItemSelectUserTagRegBindingImpl;
import com.lanvetor.live.databinding.ItemSelectUserTagRegSelectBindingImpl;
import com.lanvetor.live.databinding.ItemShopPropBindingImpl;
import com.lanvetor.live.databinding.ItemStartPkShowBindingImpl;
import com.lanvetor.live.databinding.ItemTarotGiftListBindingImpl;
import com.lanvetor.live.databinding.ItemTarotGiftListCardBindingImpl;
import com.lanvetor.live.databinding.ItemTarotGiftOpenListBindingImpl;
import com.lanvetor.live.databinding.ItemTarotInfoListBindingImpl;
import com.lanvetor.live.databinding.ItemTarotRankCpNorTopBindingImpl;
import com.lanvetor.live.databinding.ItemTarotRankCpTopBindingImpl;
import com.lanvetor.live.databinding.ItemTarotRankMpNorTopBindingImpl;
import com.lanvetor.live.databinding.ItemTarotRankMqTopBindingImpl;
import com.lanvetor.live.databinding.ItemVoiceroomMangerBindingImpl;
import com.lanvetor.live.databinding.ItemWalletGiftUseInfoBindingImpl;
import com.lanvetor.live.databinding.ItemWalletUseInfoBindingImpl;
import com.lanvetor.live.databinding.ItemWithdrawRecordBindingImpl;
import com.lanvetor.live.databinding.LayoutIntimacyEmptyBindingImpl;
import com.lanvetor.live.databinding.PopBoxOpenRuleBindingImpl;
import com.lanvetor.live.databinding.PopPriceRulesBindingImpl;
import com.lanvetor.live.databinding.PopRoomPkResultBindingImpl;
import com.lanvetor.live.databinding.PopSingPriceInfoBindingImpl;
import com.lanvetor.live.databinding.PopStartPkShowBindingImpl;
import com.lanvetor.live.databinding.PopStraddleRoomPkResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Concrete DataBinderMapper for this package. It holds no instance state, so every instance
 * answers from the same static tables. Calls may come in any order once the class is loaded,
 * because the static initializers fill the tables before any method can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are numbered densely from 1, in the same order as the imports and the lookup
   * tables. No constant is 0, so getDataBinder can read the 0 that SparseIntArray.get returns for
   * an unknown key as a layout this module does not bind. Adding a layout takes four matching
   * edits: a new constant here, a put in the static block, a case in the switch its block number
   * selects, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_DIALOGBOTTOMSELECT = 1;
  private static final int LAYOUT_DIALOGBOXANNOUNCED = 2;
  private static final int LAYOUT_DIALOGCOUPONBOTTOM = 3;
  private static final int LAYOUT_DIALOGCOUPONMAIN = 4;
  private static final int LAYOUT_ITEMBLACKLIST = 5;
  private static final int LAYOUT_ITEMBOTTOMSELECT = 6;
  private static final int LAYOUT_ITEMBOXOPEN = 7;
  private static final int LAYOUT_ITEMBOXOPENGIFT = 8;
  private static final int LAYOUT_ITEMCLASSHOTLABLE = 9;
  private static final int LAYOUT_ITEMCLASSTITILE = 10;
  private static final int LAYOUT_ITEMCOUPONSEPYMTLIST = 11;
  private static final int LAYOUT_ITEMCOUPONSLIST = 12;
  private static final int LAYOUT_ITEMCOUPONSVALIDLIST = 13;
  private static final int LAYOUT_ITEMDEFAULTAVATAR = 14;
  private static final int LAYOUT_ITEMDIALOGCHATMORE = 15;
  private static final int LAYOUT_ITEMDIALOGMORE = 16;
  private static final int LAYOUT_ITEMDIALOGSKILLTAG = 17;
  private static final int LAYOUT_ITEMDIAMONDRECHARGE = 18;
  private static final int LAYOUT_ITEMDIAMONDRECHARGEEDIT = 19;
  private static final int LAYOUT_ITEMEMOJIITEM = 20;
  private static final int LAYOUT_ITEMEMOJIITEMSTR = 21;
  private static final int LAYOUT_ITEMEMOJITAB = 22;
  private static final int LAYOUT_ITEMGIFTSEATCHOOSE = 23;
  private static final int LAYOUT_ITEMGIFTWALL = 24;
  private static final int LAYOUT_ITEMGODFITLER = 25;
  private static final int LAYOUT_ITEMINTIMACYRANK = 26;
  private static final int LAYOUT_ITEMLEVELPRIVILEGE = 27;
  private static final int LAYOUT_ITEMMUSICHOST = 28;
  private static final int LAYOUT_ITEMORDERPLAYER = 29;
  private static final int LAYOUT_ITEMPALYERGUESSLIKE = 30;
  private static final int LAYOUT_ITEMPLAYERGAMESKILL = 31;
  private static final int LAYOUT_ITEMPOPCOUPONSLIST = 32;
  private static final int LAYOUT_ITEMPRICERULES = 33;
  private static final int LAYOUT_ITEMPRIVILEGEINFO = 34;
  private static final int LAYOUT_ITEMPROPPAY = 35;
  private static final int LAYOUT_ITEMPROPSENDUSER = 36;
  private static final int LAYOUT_ITEMROLESLIST = 37;
  private static final int LAYOUT_ITEMRONGEMOJIITEM = 38;
  private static final int LAYOUT_ITEMROOMANIMSET = 39;
  private static final int LAYOUT_ITEMROOMBG = 40;
  private static final int LAYOUT_ITEMROOMBOXNUMBER = 41;
  private static final int LAYOUT_ITEMROOMCARDSTACK = 42;
  private static final int LAYOUT_ITEMROOMGIFTDIALOG = 43;
  private static final int LAYOUT_ITEMROOMMENUHOTLIST = 44;
  private static final int LAYOUT_ITEMROOMMOREHOST = 45;
  private static final int LAYOUT_ITEMROOMMORETITLE = 46;
  private static final int LAYOUT_ITEMROOMPKRESULT = 47;
  private static final int LAYOUT_ITEMROOMSELELCTNUM = 48;
  private static final int LAYOUT_ITEMSEARCHLIST = 49;
  /**
   * 50 is the last internal id that (id - 1) / 50 maps to block 0, since (50 - 1) / 50 = 0.
   * LAYOUT_ITEMSEATCHOOSE is therefore the final case in internalGetViewDataBinder0.
   */
  private static final int LAYOUT_ITEMSEATCHOOSE = 50;
  /**
   * 51 starts block 1, since (51 - 1) / 50 = 1, so this constant and every later one must have its
   * case in internalGetViewDataBinder1. If such a case sat in internalGetViewDataBinder0,
   * getDataBinder would still route the id to internalGetViewDataBinder1, match no case there and
   * return null.
   */
  private static final int LAYOUT_ITEMSELECTBANK = 51;
  private static final int LAYOUT_ITEMSELECTGAME = 52;
  private static final int LAYOUT_ITEMSELECTIMAGEVIEW = 53;
  private static final int LAYOUT_ITEMSELECTPHOTOIMAGEVIEW = 54;
  private static final int LAYOUT_ITEMSELECTPKROOM = 55;
  private static final int LAYOUT_ITEMSELECTPKTIME = 56;
  private static final int LAYOUT_ITEMSELECTUSERGAMEREG = 57;
  private static final int LAYOUT_ITEMSELECTUSERTAG = 58;
  private static final int LAYOUT_ITEMSELECTUSERTAGREG = 59;
  private static final int LAYOUT_ITEMSELECTUSERTAGREGSELECT = 60;
  private static final int LAYOUT_ITEMSHOPPROP = 61;
  private static final int LAYOUT_ITEMSTARTPKSHOW = 62;
  private static final int LAYOUT_ITEMTAROTGIFTLIST = 63;
  private static final int LAYOUT_ITEMTAROTGIFTLISTCARD = 64;
  private static final int LAYOUT_ITEMTAROTGIFTOPENLIST = 65;
  private static final int LAYOUT_ITEMTAROTINFOLIST = 66;
  private static final int LAYOUT_ITEMTAROTRANKCPNORTOP = 67;
  private static final int LAYOUT_ITEMTAROTRANKCPTOP = 68;
  private static final int LAYOUT_ITEMTAROTRANKMPNORTOP = 69;
  private static final int LAYOUT_ITEMTAROTRANKMQTOP = 70;
  private static final int LAYOUT_ITEMVOICEROOMMANGER = 71;
  private static final int LAYOUT_ITEMWALLETGIFTUSEINFO = 72;
  private static final int LAYOUT_ITEMWALLETUSEINFO = 73;
  private static final int LAYOUT_ITEMWITHDRAWRECORD = 74;
  private static final int LAYOUT_LAYOUTINTIMACYEMPTY = 75;
  private static final int LAYOUT_POPBOXOPENRULE = 76;
  private static final int LAYOUT_POPPRICERULES = 77;
  private static final int LAYOUT_POPROOMPKRESULT = 78;
  private static final int LAYOUT_POPSINGPRICEINFO = 79;
  private static final int LAYOUT_POPSTARTPKSHOW = 80;
  /**
   * 81 is the highest internal id and equals the number of layouts; it also sizes the
   * SparseIntArray and the HashMap below. Ids up to 100 would still land in block 1, since (100 -
   * 1) / 50 = 1, while 101 would give block 2, which getDataBinder's switch has no case for.
   */
  private static final int LAYOUT_POPSTRADDLEROOMPKRESULT = 81;
  /**
   * Maps each R.layout id to its internal id. The initial capacity of 81 matches the 81 puts in
   * the static block, so the backing arrays need not regrow while the table is filled.
   * getDataBinder reads it on every call, and so does the view-array overload.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);
  static {
    // Each put pairs an R.layout value with its constant. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so the order of these puts does not change any lookup result. A
    // repeated key would overwrite the earlier internal id, so each layout resource must appear
    // only once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_select, LAYOUT_DIALOGBOTTOMSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_box_announced, LAYOUT_DIALOGBOXANNOUNCED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_bottom, LAYOUT_DIALOGCOUPONBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_main, LAYOUT_DIALOGCOUPONMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_black_list, LAYOUT_ITEMBLACKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_select, LAYOUT_ITEMBOTTOMSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_box_open, LAYOUT_ITEMBOXOPEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_box_open_gift, LAYOUT_ITEMBOXOPENGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_hot_lable, LAYOUT_ITEMCLASSHOTLABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_titile, LAYOUT_ITEMCLASSTITILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupons_epymt_list, LAYOUT_ITEMCOUPONSEPYMTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupons_list, LAYOUT_ITEMCOUPONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupons_valid_list, LAYOUT_ITEMCOUPONSVALIDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_avatar, LAYOUT_ITEMDEFAULTAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_chat_more, LAYOUT_ITEMDIALOGCHATMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_more, LAYOUT_ITEMDIALOGMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_skill_tag, LAYOUT_ITEMDIALOGSKILLTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diamond_recharge, LAYOUT_ITEMDIAMONDRECHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diamond_recharge_edit, LAYOUT_ITEMDIAMONDRECHARGEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_item, LAYOUT_ITEMEMOJIITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_item_str, LAYOUT_ITEMEMOJIITEMSTR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_tab, LAYOUT_ITEMEMOJITAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_seat_choose, LAYOUT_ITEMGIFTSEATCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_wall, LAYOUT_ITEMGIFTWALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_god_fitler, LAYOUT_ITEMGODFITLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intimacy_rank, LAYOUT_ITEMINTIMACYRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_privilege, LAYOUT_ITEMLEVELPRIVILEGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_host, LAYOUT_ITEMMUSICHOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_player, LAYOUT_ITEMORDERPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_palyer_guess_like, LAYOUT_ITEMPALYERGUESSLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_game_skill, LAYOUT_ITEMPLAYERGAMESKILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_coupons_list, LAYOUT_ITEMPOPCOUPONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_rules, LAYOUT_ITEMPRICERULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privilege_info, LAYOUT_ITEMPRIVILEGEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prop_pay, LAYOUT_ITEMPROPPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prop_send_user, LAYOUT_ITEMPROPSENDUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roles_list, LAYOUT_ITEMROLESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rong_emoji_item, LAYOUT_ITEMRONGEMOJIITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_anim_set, LAYOUT_ITEMROOMANIMSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_bg, LAYOUT_ITEMROOMBG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_box_number, LAYOUT_ITEMROOMBOXNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_card_stack, LAYOUT_ITEMROOMCARDSTACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_gift_dialog, LAYOUT_ITEMROOMGIFTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_menu_hot_list, LAYOUT_ITEMROOMMENUHOTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_more_host, LAYOUT_ITEMROOMMOREHOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_more_title, LAYOUT_ITEMROOMMORETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_pk_result, LAYOUT_ITEMROOMPKRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_selelct_num, LAYOUT_ITEMROOMSELELCTNUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_list, LAYOUT_ITEMSEARCHLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seat_choose, LAYOUT_ITEMSEATCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_bank, LAYOUT_ITEMSELECTBANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_game, LAYOUT_ITEMSELECTGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_image_view, LAYOUT_ITEMSELECTIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_photo_image_view, LAYOUT_ITEMSELECTPHOTOIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_pk_room, LAYOUT_ITEMSELECTPKROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_pk_time, LAYOUT_ITEMSELECTPKTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_user_game_reg, LAYOUT_ITEMSELECTUSERGAMEREG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_user_tag, LAYOUT_ITEMSELECTUSERTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_user_tag_reg, LAYOUT_ITEMSELECTUSERTAGREG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_user_tag_reg_select, LAYOUT_ITEMSELECTUSERTAGREGSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_prop, LAYOUT_ITEMSHOPPROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_start_pk_show, LAYOUT_ITEMSTARTPKSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tarot_gift_list, LAYOUT_ITEMTAROTGIFTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tarot_gift_list_card, LAYOUT_ITEMTAROTGIFTLISTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tarot_gift_open_list, LAYOUT_ITEMTAROTGIFTOPENLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tarot_info_list, LAYOUT_ITEMTAROTINFOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tarot_rank_cp_nor_top, LAYOUT_ITEMTAROTRANKCPNORTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tarot_rank_cp_top, LAYOUT_ITEMTAROTRANKCPTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tarot_rank_mp_nor_top, LAYOUT_ITEMTAROTRANKMPNORTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tarot_rank_mq_top, LAYOUT_ITEMTAROTRANKMQTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voiceroom_manger, LAYOUT_ITEMVOICEROOMMANGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_gift_use_info, LAYOUT_ITEMWALLETGIFTUSEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_use_info, LAYOUT_ITEMWALLETUSEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_record, LAYOUT_ITEMWITHDRAWRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intimacy_empty, LAYOUT_LAYOUTINTIMACYEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_box_open_rule, LAYOUT_POPBOXOPENRULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_price_rules, LAYOUT_POPPRICERULES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_room_pk_result, LAYOUT_POPROOMPKRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sing_price_info, LAYOUT_POPSINGPRICEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_start_pk_show, LAYOUT_POPSTARTPKSHOW);
        // Last entry, internal id 81. After this line the table holds 81 keys, matching its
        // initial capacity and the count of constants above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_straddle_room_pk_result, LAYOUT_POPSTRADDLEROOMPKRESULT);
  }

  /**
   * Builds the binding for internal ids 1 through 50. For each id it compares the view's tag with
   * that layout's expected string, layout/<name>_0, and returns a new BindingImpl on a match. On a
   * mismatch it throws IllegalArgumentException naming the layout and the received tag. Ids
   * outside 1 to 50 match no case and yield null. The method is public, so any caller other than
   * getDataBinder must pass an internal id, not an R.layout id.
   */
  public final ViewDataBinding internalGetViewDataBinder0(DataBindingComponent component, View view, int internalId, Object tag) {
      // Switches on the internal id, not the resource id. Passing an R.layout value here instead
      // of the result of INTERNAL_LAYOUT_ID_LOOKUP would select an unrelated case or none.
      switch(internalId) {
        // Trace: getDataBinder finds internal id 1 for R.layout.dialog_bottom_select and computes
        // (1 - 1) / 50 = 0, so the call arrives here. A view tagged layout/dialog_bottom_select_0
        // then gets a DialogBottomSelectBindingImpl built from the component and the view.
        case  LAYOUT_DIALOGBOTTOMSELECT: {
          // The literal is the receiver of equals, so a null tag fails the test without a
          // NullPointerException. A tag of any other type or value also fails, including a String
          // meant for another layout; only an exactly equal String passes.
          if ("layout/dialog_bottom_select_0".equals(tag)) {
            return new DialogBottomSelectBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the inflated view and the
          // requested layout shows what was actually found. Every case either returns or throws,
          // so no case falls through into the next.
          throw new IllegalArgumentException("The tag for dialog_bottom_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOXANNOUNCED: {
          if ("layout/dialog_box_announced_0".equals(tag)) {
            return new DialogBoxAnnouncedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_box_announced is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPONBOTTOM: {
          if ("layout/dialog_coupon_bottom_0".equals(tag)) {
            return new DialogCouponBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPONMAIN: {
          if ("layout/dialog_coupon_main_0".equals(tag)) {
            return new DialogCouponMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLACKLIST: {
          if ("layout/item_black_list_0".equals(tag)) {
            return new ItemBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSELECT: {
          if ("layout/item_bottom_select_0".equals(tag)) {
            return new ItemBottomSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOXOPEN: {
          if ("layout/item_box_open_0".equals(tag)) {
            return new ItemBoxOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_box_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOXOPENGIFT: {
          if ("layout/item_box_open_gift_0".equals(tag)) {
            return new ItemBoxOpenGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_box_open_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSHOTLABLE: {
          if ("layout/item_class_hot_lable_0".equals(tag)) {
            return new ItemClassHotLableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_hot_lable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSTITILE: {
          if ("layout/item_class_titile_0".equals(tag)) {
            return new ItemClassTitileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_titile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONSEPYMTLIST: {
          if ("layout/item_coupons_epymt_list_0".equals(tag)) {
            return new ItemCouponsEpymtListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupons_epymt_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONSLIST: {
          if ("layout/item_coupons_list_0".equals(tag)) {
            return new ItemCouponsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupons_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONSVALIDLIST: {
          if ("layout/item_coupons_valid_list_0".equals(tag)) {
            return new ItemCouponsValidListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupons_valid_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTAVATAR: {
          if ("layout/item_default_avatar_0".equals(tag)) {
            return new ItemDefaultAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGCHATMORE: {
          if ("layout/item_dialog_chat_more_0".equals(tag)) {
            return new ItemDialogChatMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_chat_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGMORE: {
          if ("layout/item_dialog_more_0".equals(tag)) {
            return new ItemDialogMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSKILLTAG: {
          if ("layout/item_dialog_skill_tag_0".equals(tag)) {
            return new ItemDialogSkillTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_skill_tag is invalid. Received: " + tag);
        }
        // Tags are compared in full, so a view tagged for item_diamond_recharge_edit fails this
        // case even though its tag shares the same leading text. The _edit layout has its own case
        // under internal id 19.
        case  LAYOUT_ITEMDIAMONDRECHARGE: {
          if ("layout/item_diamond_recharge_0".equals(tag)) {
            return new ItemDiamondRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diamond_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIAMONDRECHARGEEDIT: {
          if ("layout/item_diamond_recharge_edit_0".equals(tag)) {
            return new ItemDiamondRechargeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_diamond_recharge_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJIITEM: {
          if ("layout/item_emoji_item_0".equals(tag)) {
            return new ItemEmojiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoji_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJIITEMSTR: {
          if ("layout/item_emoji_item_str_0".equals(tag)) {
            return new ItemEmojiItemStrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoji_item_str is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJITAB: {
          if ("layout/item_emoji_tab_0".equals(tag)) {
            return new ItemEmojiTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoji_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTSEATCHOOSE: {
          if ("layout/item_gift_seat_choose_0".equals(tag)) {
            return new ItemGiftSeatChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_seat_choose is invalid. Received: " + tag);
        }
        // Internal id 24, the example used in getDataBinder: (24 - 1) / 50 = 0 brings a view
        // tagged layout/item_gift_wall_0 to this case.
        case  LAYOUT_ITEMGIFTWALL: {
          if ("layout/item_gift_wall_0".equals(tag)) {
            return new ItemGiftWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGODFITLER: {
          if ("layout/item_god_fitler_0".equals(tag)) {
            return new ItemGodFitlerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_god_fitler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTIMACYRANK: {
          if ("layout/item_intimacy_rank_0".equals(tag)) {
            return new ItemIntimacyRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intimacy_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVELPRIVILEGE: {
          if ("layout/item_level_privilege_0".equals(tag)) {
            return new ItemLevelPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICHOST: {
          if ("layout/item_music_host_0".equals(tag)) {
            return new ItemMusicHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERPLAYER: {
          if ("layout/item_order_player_0".equals(tag)) {
            return new ItemOrderPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPALYERGUESSLIKE: {
          if ("layout/item_palyer_guess_like_0".equals(tag)) {
            return new ItemPalyerGuessLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_palyer_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERGAMESKILL: {
          if ("layout/item_player_game_skill_0".equals(tag)) {
            return new ItemPlayerGameSkillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_game_skill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPCOUPONSLIST: {
          if ("layout/item_pop_coupons_list_0".equals(tag)) {
            return new ItemPopCouponsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_coupons_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRICERULES: {
          if ("layout/item_price_rules_0".equals(tag)) {
            return new ItemPriceRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIVILEGEINFO: {
          if ("layout/item_privilege_info_0".equals(tag)) {
            return new ItemPrivilegeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privilege_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROPPAY: {
          if ("layout/item_prop_pay_0".equals(tag)) {
            return new ItemPropPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prop_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROPSENDUSER: {
          if ("layout/item_prop_send_user_0".equals(tag)) {
            return new ItemPropSendUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prop_send_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLESLIST: {
          if ("layout/item_roles_list_0".equals(tag)) {
            return new ItemRolesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_roles_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRONGEMOJIITEM: {
          if ("layout/item_rong_emoji_item_0".equals(tag)) {
            return new ItemRongEmojiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rong_emoji_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMANIMSET: {
          if ("layout/item_room_anim_set_0".equals(tag)) {
            return new ItemRoomAnimSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_anim_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMBG: {
          if ("layout/item_room_bg_0".equals(tag)) {
            return new ItemRoomBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMBOXNUMBER: {
          if ("layout/item_room_box_number_0".equals(tag)) {
            return new ItemRoomBoxNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_box_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMCARDSTACK: {
          if ("layout/item_room_card_stack_0".equals(tag)) {
            return new ItemRoomCardStackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_card_stack is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMGIFTDIALOG: {
          if ("layout/item_room_gift_dialog_0".equals(tag)) {
            return new ItemRoomGiftDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_gift_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMMENUHOTLIST: {
          if ("layout/item_room_menu_hot_list_0".equals(tag)) {
            return new ItemRoomMenuHotListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_menu_hot_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMMOREHOST: {
          if ("layout/item_room_more_host_0".equals(tag)) {
            return new ItemRoomMoreHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_more_host is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMMORETITLE: {
          if ("layout/item_room_more_title_0".equals(tag)) {
            return new ItemRoomMoreTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_more_title is invalid. Received: " + tag);
        }
        // item_room_pk_result is id 47 and is handled here, while pop_room_pk_result (78) and
        // pop_straddle_room_pk_result (81) are in the other block method. Each one has its own tag
        // string, so one layout's view never satisfies another's check.
        case  LAYOUT_ITEMROOMPKRESULT: {
          if ("layout/item_room_pk_result_0".equals(tag)) {
            return new ItemRoomPkResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_pk_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMSELELCTNUM: {
          if ("layout/item_room_selelct_num_0".equals(tag)) {
            return new ItemRoomSelelctNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_selelct_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHLIST: {
          if ("layout/item_search_list_0".equals(tag)) {
            return new ItemSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_list is invalid. Received: " + tag);
        }
        // Internal id 50, the last id this method handles. The next constant in declaration order,
        // item_select_bank with id 51, is handled by internalGetViewDataBinder1.
        case  LAYOUT_ITEMSEATCHOOSE: {
          if ("layout/item_seat_choose_0".equals(tag)) {
            return new ItemSeatChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_choose is invalid. Received: " + tag);
        }
      }
    // Reached only when internalId is none of the 50 cases here, for example 0, a negative value
    // or any id from 51 up. Null is the same not-handled answer that getDataBinder gives for
    // unknown layouts.
    return null;
  }

  /**
   * Counterpart of internalGetViewDataBinder0 for internal ids 51 through 81, with the same tag
   * check and the same exception on a mismatch. Splitting the cases over two methods keeps each
   * switch to at most 50 layouts. getDataBinder picks the method with (id - 1) / 50, so each
   * constant must sit in the method that formula selects.
   */
  public final ViewDataBinding internalGetViewDataBinder1(DataBindingComponent component, View view, int internalId, Object tag) {
      switch(internalId) {
        // Trace: R.layout.item_select_bank maps to 51, and (51 - 1) / 50 = 1, so getDataBinder
        // calls this method. A view tagged layout/item_select_bank_0 then yields an
        // ItemSelectBankBindingImpl.
        case  LAYOUT_ITEMSELECTBANK: {
          if ("layout/item_select_bank_0".equals(tag)) {
            return new ItemSelectBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTGAME: {
          if ("layout/item_select_game_0".equals(tag)) {
            return new ItemSelectGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTIMAGEVIEW: {
          if ("layout/item_select_image_view_0".equals(tag)) {
            return new ItemSelectImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPHOTOIMAGEVIEW: {
          if ("layout/item_select_photo_image_view_0".equals(tag)) {
            return new ItemSelectPhotoImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_photo_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPKROOM: {
          if ("layout/item_select_pk_room_0".equals(tag)) {
            return new ItemSelectPkRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_pk_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPKTIME: {
          if ("layout/item_select_pk_time_0".equals(tag)) {
            return new ItemSelectPkTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_pk_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTUSERGAMEREG: {
          if ("layout/item_select_user_game_reg_0".equals(tag)) {
            return new ItemSelectUserGameRegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_user_game_reg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTUSERTAG: {
          if ("layout/item_select_user_tag_0".equals(tag)) {
            return new ItemSelectUserTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_user_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTUSERTAGREG: {
          if ("layout/item_select_user_tag_reg_0".equals(tag)) {
            return new ItemSelectUserTagRegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_user_tag_reg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTUSERTAGREGSELECT: {
          if ("layout/item_select_user_tag_reg_select_0".equals(tag)) {
            return new ItemSelectUserTagRegSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_user_tag_reg_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPROP: {
          if ("layout/item_shop_prop_0".equals(tag)) {
            return new ItemShopPropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_prop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTARTPKSHOW: {
          if ("layout/item_start_pk_show_0".equals(tag)) {
            return new ItemStartPkShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_start_pk_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAROTGIFTLIST: {
          if ("layout/item_tarot_gift_list_0".equals(tag)) {
            return new ItemTarotGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tarot_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAROTGIFTLISTCARD: {
          if ("layout/item_tarot_gift_list_card_0".equals(tag)) {
            return new ItemTarotGiftListCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tarot_gift_list_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAROTGIFTOPENLIST: {
          if ("layout/item_tarot_gift_open_list_0".equals(tag)) {
            return new ItemTarotGiftOpenListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tarot_gift_open_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAROTINFOLIST: {
          if ("layout/item_tarot_info_list_0".equals(tag)) {
            return new ItemTarotInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tarot_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAROTRANKCPNORTOP: {
          if ("layout/item_tarot_rank_cp_nor_top_0".equals(tag)) {
            return new ItemTarotRankCpNorTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tarot_rank_cp_nor_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAROTRANKCPTOP: {
          if ("layout/item_tarot_rank_cp_top_0".equals(tag)) {
            return new ItemTarotRankCpTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tarot_rank_cp_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAROTRANKMPNORTOP: {
          if ("layout/item_tarot_rank_mp_nor_top_0".equals(tag)) {
            return new ItemTarotRankMpNorTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tarot_rank_mp_nor_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAROTRANKMQTOP: {
          if ("layout/item_tarot_rank_mq_top_0".equals(tag)) {
            return new ItemTarotRankMqTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tarot_rank_mq_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICEROOMMANGER: {
          if ("layout/item_voiceroom_manger_0".equals(tag)) {
            return new ItemVoiceroomMangerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voiceroom_manger is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETGIFTUSEINFO: {
          if ("layout/item_wallet_gift_use_info_0".equals(tag)) {
            return new ItemWalletGiftUseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_gift_use_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETUSEINFO: {
          if ("layout/item_wallet_use_info_0".equals(tag)) {
            return new ItemWalletUseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_use_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWRECORD: {
          if ("layout/item_withdraw_record_0".equals(tag)) {
            return new ItemWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_record is invalid. Received: " + tag);
        }
        // Id 75 is the only entry whose name starts with layout_, so its tag begins
        // layout/layout_. The check still compares the whole string, including the _0 suffix.
        case  LAYOUT_LAYOUTINTIMACYEMPTY: {
          if ("layout/layout_intimacy_empty_0".equals(tag)) {
            return new LayoutIntimacyEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_intimacy_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_POPBOXOPENRULE: {
          if ("layout/pop_box_open_rule_0".equals(tag)) {
            return new PopBoxOpenRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_box_open_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPRICERULES: {
          if ("layout/pop_price_rules_0".equals(tag)) {
            return new PopPriceRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_price_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_POPROOMPKRESULT: {
          if ("layout/pop_room_pk_result_0".equals(tag)) {
            return new PopRoomPkResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_room_pk_result is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSINGPRICEINFO: {
          if ("layout/pop_sing_price_info_0".equals(tag)) {
            return new PopSingPriceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_sing_price_info is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSTARTPKSHOW: {
          if ("layout/pop_start_pk_show_0".equals(tag)) {
            return new PopStartPkShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_start_pk_show is invalid. Received: " + tag);
        }
        // Internal id 81, the highest in the table, which (81 - 1) / 50 = 1 routes here. Any
        // layout numbered 82 to 100 would also belong in this method.
        case  LAYOUT_POPSTRADDLEROOMPKRESULT: {
          if ("layout/pop_straddle_room_pk_result_0".equals(tag)) {
            return new PopStraddleRoomPkResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_straddle_room_pk_result is invalid. Received: " + tag);
        }
      }
    // Ids 1 to 50 and anything above 81 match no case here and return null. getDataBinder never
    // sends those ids: its division routes 1 to 50 to the other method, and its lookup only yields
    // 1 to 81.
    return null;
  }

  /**
   * Entry point for a single root view. It translates layoutId through INTERNAL_LAYOUT_ID_LOOKUP,
   * requires the view to carry a tag, picks the block method by integer division and returns that
   * method's binding. A layoutId this module does not map returns null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key it lacks, and no constant is 0, so this value is
    // either 1 to 81 or 0 for an unknown layout. Example: R.layout.item_gift_wall gives 24.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only mapped layouts go on. With 0 the method skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the block methods compare the same object that
      // was null-checked here.
      final Object tag = view.getTag();
      // A missing tag is reported here, as a RuntimeException, before any case is tried. A tag
      // that is present but wrong is reported later, inside the block method, as an
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1 and
      // id 81 gives 80 / 50 = 1. Because the lookup only yields 1 to 81, methodIndex is always 0
      // or 1, and one of the two cases below is taken.
      switch(methodIndex) {
        case 0: {
          // Ids 1 through 50. For example, id 24 for item_gift_wall is checked in
          // internalGetViewDataBinder0 against layout/item_gift_wall_0.
          return internalGetViewDataBinder0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 through 81. For example, id 81 for pop_straddle_room_pk_result is checked in
          // internalGetViewDataBinder1 against layout/pop_straddle_room_pk_result_0.
          return internalGetViewDataBinder1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when this module's lookup does not know the layout id. A methodIndex with no case
    // would also end here, but with internal ids capped at 81 that does not occur.
    return null;
  }

  /**
   * Variant for a layout that arrives as several root views. It returns null for a null or empty
   * array and for an unknown layout. For a known layout it only checks that the first view has a
   * tag and then also returns null, because no layout in this table is bound from a view array
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view path: 0 means the layout is unknown, and 1 to 81 means one of
    // this module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message as the single-view path. A known layout whose first view has no tag fails
        // here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers of this overload get null for all 81
    // layouts as well as for unknown ones.
    return null;
  }

  /**
   * Reverse lookup from a view tag such as layout/item_gift_wall_0 to R.layout.item_gift_wall,
   * served by InnerLayoutIdLookup. A null tag and a tag absent from the map both give 0, the value
   * this class uses for no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Gives the same 0 that the map lookup would produce for a null key, and returns before
    // InnerLayoutIdLookup is touched, so a null query does not load its static table.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the map is
    // filled once, on demand, rather than when this class loads. Keys are matched with
    // String.equals, so the tag must match exactly, including the _0 suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes only a non-null Integer. Returning tmpVal directly for an absent key
    // would throw NullPointerException on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Only ids 0 and 1 are present,
   * giving _all and m. Any other id, including a negative one, returns null, because
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here is what first loads InnerBrLookup and runs its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new ArrayList on every call, holding three newly constructed mappers from other
   * modules: the androidx base adapters, com.drake.brv and me.ktx.helper. Nothing here keeps a
   * reference to the list, so a caller can change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Fully qualified names are needed because all three classes share the simple name
    // DataBinderMapperImpl, both with this class and with each other.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new me.ktx.helper.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from variable id to name. It is abstract and has only static members, so it is
   * never instantiated. Its static block runs on the first access to sKeys, which comes from
   * convertBrIdToString.
   */
  public abstract static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries. SparseArray keeps its keys sorted, so get(0) and get(1)
     * are binary searches over two elements.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to _all and id 1 maps to m. convertBrIdToString returns these strings as they
      // are, and null for any other id.
      sKeys.put(0, "_all");
      sKeys.put(1, "m");
    }
  }

  /**
   * Holds the table from tag to layout used by getLayoutId. Like InnerBrLookup it is abstract with
   * only static members, and its map is filled the first time sKeys is read.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 81, HashMap rounds its table up to 128 buckets, with a resize
     * threshold of 96 at the default 0.75 load factor. The 81 puts below therefore fit without
     * rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Each key is the tag string that the matching case in internalGetViewDataBinder0 or
      // internalGetViewDataBinder1 also tests. Each value is the same R.layout id used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP. Keeping these three spellings identical is what lets
      // getLayoutId and getDataBinder agree. For example, layout/dialog_bottom_select_0 resolves
      // here to R.layout.dialog_bottom_select, which maps to internal id 1 and back to the same
      // string check.
      sKeys.put("layout/dialog_bottom_select_0", R.layout.dialog_bottom_select);
      sKeys.put("layout/dialog_box_announced_0", R.layout.dialog_box_announced);
      sKeys.put("layout/dialog_coupon_bottom_0", R.layout.dialog_coupon_bottom);
      sKeys.put("layout/dialog_coupon_main_0", R.layout.dialog_coupon_main);
      sKeys.put("layout/item_black_list_0", R.layout.item_black_list);
      sKeys.put("layout/item_bottom_select_0", R.layout.item_bottom_select);
      sKeys.put("layout/item_box_open_0", R.layout.item_box_open);
      sKeys.put("layout/item_box_open_gift_0", R.layout.item_box_open_gift);
      sKeys.put("layout/item_class_hot_lable_0", R.layout.item_class_hot_lable);
      sKeys.put("layout/item_class_titile_0", R.layout.item_class_titile);
      sKeys.put("layout/item_coupons_epymt_list_0", R.layout.item_coupons_epymt_list);
      sKeys.put("layout/item_coupons_list_0", R.layout.item_coupons_list);
      sKeys.put("layout/item_coupons_valid_list_0", R.layout.item_coupons_valid_list);
      sKeys.put("layout/item_default_avatar_0", R.layout.item_default_avatar);
      sKeys.put("layout/item_dialog_chat_more_0", R.layout.item_dialog_chat_more);
      sKeys.put("layout/item_dialog_more_0", R.layout.item_dialog_more);
      sKeys.put("layout/item_dialog_skill_tag_0", R.layout.item_dialog_skill_tag);
      sKeys.put("layout/item_diamond_recharge_0", R.layout.item_diamond_recharge);
      sKeys.put("layout/item_diamond_recharge_edit_0", R.layout.item_diamond_recharge_edit);
      sKeys.put("layout/item_emoji_item_0", R.layout.item_emoji_item);
      sKeys.put("layout/item_emoji_item_str_0", R.layout.item_emoji_item_str);
      sKeys.put("layout/item_emoji_tab_0", R.layout.item_emoji_tab);
      sKeys.put("layout/item_gift_seat_choose_0", R.layout.item_gift_seat_choose);
      sKeys.put("layout/item_gift_wall_0", R.layout.item_gift_wall);
      sKeys.put("layout/item_god_fitler_0", R.layout.item_god_fitler);
      sKeys.put("layout/item_intimacy_rank_0", R.layout.item_intimacy_rank);
      sKeys.put("layout/item_level_privilege_0", R.layout.item_level_privilege);
      sKeys.put("layout/item_music_host_0", R.layout.item_music_host);
      sKeys.put("layout/item_order_player_0", R.layout.item_order_player);
      sKeys.put("layout/item_palyer_guess_like_0", R.layout.item_palyer_guess_like);
      sKeys.put("layout/item_player_game_skill_0", R.layout.item_player_game_skill);
      sKeys.put("layout/item_pop_coupons_list_0", R.layout.item_pop_coupons_list);
      sKeys.put("layout/item_price_rules_0", R.layout.item_price_rules);
      sKeys.put("layout/item_privilege_info_0", R.layout.item_privilege_info);
      sKeys.put("layout/item_prop_pay_0", R.layout.item_prop_pay);
      sKeys.put("layout/item_prop_send_user_0", R.layout.item_prop_send_user);
      sKeys.put("layout/item_roles_list_0", R.layout.item_roles_list);
      sKeys.put("layout/item_rong_emoji_item_0", R.layout.item_rong_emoji_item);
      sKeys.put("layout/item_room_anim_set_0", R.layout.item_room_anim_set);
      sKeys.put("layout/item_room_bg_0", R.layout.item_room_bg);
      sKeys.put("layout/item_room_box_number_0", R.layout.item_room_box_number);
      sKeys.put("layout/item_room_card_stack_0", R.layout.item_room_card_stack);
      sKeys.put("layout/item_room_gift_dialog_0", R.layout.item_room_gift_dialog);
      sKeys.put("layout/item_room_menu_hot_list_0", R.layout.item_room_menu_hot_list);
      sKeys.put("layout/item_room_more_host_0", R.layout.item_room_more_host);
      sKeys.put("layout/item_room_more_title_0", R.layout.item_room_more_title);
      sKeys.put("layout/item_room_pk_result_0", R.layout.item_room_pk_result);
      sKeys.put("layout/item_room_selelct_num_0", R.layout.item_room_selelct_num);
      sKeys.put("layout/item_search_list_0", R.layout.item_search_list);
      sKeys.put("layout/item_seat_choose_0", R.layout.item_seat_choose);
      sKeys.put("layout/item_select_bank_0", R.layout.item_select_bank);
      sKeys.put("layout/item_select_game_0", R.layout.item_select_game);
      sKeys.put("layout/item_select_image_view_0", R.layout.item_select_image_view);
      sKeys.put("layout/item_select_photo_image_view_0", R.layout.item_select_photo_image_view);
      sKeys.put("layout/item_select_pk_room_0", R.layout.item_select_pk_room);
      sKeys.put("layout/item_select_pk_time_0", R.layout.item_select_pk_time);
      sKeys.put("layout/item_select_user_game_reg_0", R.layout.item_select_user_game_reg);
      sKeys.put("layout/item_select_user_tag_0", R.layout.item_select_user_tag);
      sKeys.put("layout/item_select_user_tag_reg_0", R.layout.item_select_user_tag_reg);
      sKeys.put("layout/item_select_user_tag_reg_select_0", R.layout.item_select_user_tag_reg_select);
      sKeys.put("layout/item_shop_prop_0", R.layout.item_shop_prop);
      sKeys.put("layout/item_start_pk_show_0", R.layout.item_start_pk_show);
      sKeys.put("layout/item_tarot_gift_list_0", R.layout.item_tarot_gift_list);
      sKeys.put("layout/item_tarot_gift_list_card_0", R.layout.item_tarot_gift_list_card);
      sKeys.put("layout/item_tarot_gift_open_list_0", R.layout.item_tarot_gift_open_list);
      sKeys.put("layout/item_tarot_info_list_0", R.layout.item_tarot_info_list);
      sKeys.put("layout/item_tarot_rank_cp_nor_top_0", R.layout.item_tarot_rank_cp_nor_top);
      sKeys.put("layout/item_tarot_rank_cp_top_0", R.layout.item_tarot_rank_cp_top);
      sKeys.put("layout/item_tarot_rank_mp_nor_top_0", R.layout.item_tarot_rank_mp_nor_top);
      sKeys.put("layout/item_tarot_rank_mq_top_0", R.layout.item_tarot_rank_mq_top);
      sKeys.put("layout/item_voiceroom_manger_0", R.layout.item_voiceroom_manger);
      sKeys.put("layout/item_wallet_gift_use_info_0", R.layout.item_wallet_gift_use_info);
      sKeys.put("layout/item_wallet_use_info_0", R.layout.item_wallet_use_info);
      sKeys.put("layout/item_withdraw_record_0", R.layout.item_withdraw_record);
      sKeys.put("layout/layout_intimacy_empty_0", R.layout.layout_intimacy_empty);
      sKeys.put("layout/pop_box_open_rule_0", R.layout.pop_box_open_rule);
      sKeys.put("layout/pop_price_rules_0", R.layout.pop_price_rules);
      sKeys.put("layout/pop_room_pk_result_0", R.layout.pop_room_pk_result);
      sKeys.put("layout/pop_sing_price_info_0", R.layout.pop_sing_price_info);
      sKeys.put("layout/pop_start_pk_show_0", R.layout.pop_start_pk_show);
      // Final entry, giving 81 keys in all. A duplicate key would silently replace the earlier
      // value, so each tag string must appear only once.
      sKeys.put("layout/pop_straddle_room_pk_result_0", R.layout.pop_straddle_room_pk_result);
    }
  }
}
