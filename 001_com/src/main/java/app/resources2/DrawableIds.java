/*
 * Maps drawable resource names to fixed int ids through public static final fields, with no
 * methods and no instance state. Most fields are initialized with constant expressions, so the
 * Java compiler copies their values into any class that reads them, and such reads do not
 * initialize this class. Two fields, mr_group_collapse and mr_group_expand, are blank finals
 * filled in by the static initializer. Reading either of them goes through the field at run time
 * and first triggers initialization of this class. Values rise strictly in declaration order,
 * which makes every id distinct.
 */
package app.resources2;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

  /**
   * First and smallest id in the table, so no field here holds a value below 2131230728. Because
   * this and the other initialized fields are constant variables, a changed number here reaches
   * other classes only after they are recompiled, since they hold a copied value rather than a
   * reference to this field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
  public static final int abc_action_bar_item_background_material = 2131230729;
  public static final int abc_btn_borderless_material = 2131230730;
  public static final int abc_btn_check_material = 2131230731;
  /**
   * Adjacent names do not always get adjacent values: abc_btn_check_material is 2131230731 while
   * this field is 2131230733, so 2131230732 belongs to no field here. An id therefore cannot be
   * derived by adding one to its neighbour in this listing.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
  /**
   * Name suffixes are not offsets: _000 is 2131230733 and _015 is 2131230734, a step of one, not
   * fifteen.
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
  public static final int abc_btn_colored_material = 2131230735;
  public static final int abc_btn_default_mtrl_shape = 2131230736;
  public static final int abc_btn_radio_material = 2131230737;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
  public static final int abc_cab_background_internal_bg = 2131230743;
  public static final int abc_cab_background_top_material = 2131230744;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
  public static final int abc_control_background_material = 2131230746;
  public static final int abc_dialog_material_background = 2131230747;
  public static final int abc_edit_text_material = 2131230748;
  public static final int abc_ic_ab_back_material = 2131230749;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
  public static final int abc_ic_clear_material = 2131230751;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
  public static final int abc_ic_go_search_api_material = 2131230753;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
  public static final int abc_ic_menu_overflow_material = 2131230756;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
  public static final int abc_ic_search_api_material = 2131230760;
  public static final int abc_ic_star_black_16dp = 2131230761;
  public static final int abc_ic_star_black_36dp = 2131230762;
  public static final int abc_ic_star_black_48dp = 2131230763;
  public static final int abc_ic_star_half_black_16dp = 2131230764;
  public static final int abc_ic_star_half_black_36dp = 2131230765;
  public static final int abc_ic_star_half_black_48dp = 2131230766;
  public static final int abc_ic_voice_search_api_material = 2131230767;
  public static final int abc_item_background_holo_dark = 2131230768;
  public static final int abc_item_background_holo_light = 2131230769;
  public static final int abc_list_divider_material = 2131230770;
  public static final int abc_list_divider_mtrl_alpha = 2131230771;
  public static final int abc_list_focused_holo = 2131230772;
  public static final int abc_list_longpressed_holo = 2131230773;
  public static final int abc_list_pressed_holo_dark = 2131230774;
  public static final int abc_list_pressed_holo_light = 2131230775;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
  public static final int abc_list_selector_background_transition_holo_light = 2131230777;
  public static final int abc_list_selector_disabled_holo_dark = 2131230778;
  public static final int abc_list_selector_disabled_holo_light = 2131230779;
  public static final int abc_list_selector_holo_dark = 2131230780;
  public static final int abc_list_selector_holo_light = 2131230781;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
  public static final int abc_popup_background_mtrl_mult = 2131230783;
  public static final int abc_ratingbar_indicator_material = 2131230784;
  public static final int abc_ratingbar_material = 2131230785;
  public static final int abc_ratingbar_small_material = 2131230786;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
  public static final int abc_seekbar_thumb_material = 2131230792;
  public static final int abc_seekbar_tick_mark_material = 2131230793;
  public static final int abc_seekbar_track_material = 2131230794;
  public static final int abc_spinner_mtrl_am_alpha = 2131230795;
  public static final int abc_spinner_textfield_background_material = 2131230796;
  public static final int abc_switch_thumb_material = 2131230797;
  public static final int abc_switch_track_mtrl_alpha = 2131230798;
  public static final int abc_tab_indicator_material = 2131230799;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230800;
  public static final int abc_text_cursor_material = 2131230801;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230803;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230807;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
  public static final int abc_textfield_default_mtrl_alpha = 2131230809;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
  public static final int abc_textfield_search_material = 2131230812;
  public static final int abc_vector_test = 2131230813;
  /**
   * The ic_ entries start at 2131231245, which is 432 above abc_vector_test at 2131230813, and
   * none of the values in that gap is declared in this class.
   */
  public static final int ic_audiotrack_dark = 2131231245;
  public static final int ic_audiotrack_light = 2131231246;
  /**
   * Dark and light ids of this pair are consecutive, 2131231292 then 2131231293.
   */
  public static final int ic_dialog_close_dark = 2131231292;
  public static final int ic_dialog_close_light = 2131231293;
  /**
   * The sixteen collapse frames hold consecutive values, so for NN from 00 to 15 the id is
   * 2131231325 + NN. Frame 07, for instance, is 2131231325 + 7 = 2131231332. This holds only
   * because no value is skipped inside the run.
   */
  public static final int ic_group_collapse_00 = 2131231325;
  public static final int ic_group_collapse_01 = 2131231326;
  public static final int ic_group_collapse_02 = 2131231327;
  public static final int ic_group_collapse_03 = 2131231328;
  public static final int ic_group_collapse_04 = 2131231329;
  public static final int ic_group_collapse_05 = 2131231330;
  public static final int ic_group_collapse_06 = 2131231331;
  public static final int ic_group_collapse_07 = 2131231332;
  public static final int ic_group_collapse_08 = 2131231333;
  public static final int ic_group_collapse_09 = 2131231334;
  public static final int ic_group_collapse_10 = 2131231335;
  public static final int ic_group_collapse_11 = 2131231336;
  public static final int ic_group_collapse_12 = 2131231337;
  public static final int ic_group_collapse_13 = 2131231338;
  public static final int ic_group_collapse_14 = 2131231339;
  public static final int ic_group_collapse_15 = 2131231340;
  /**
   * The expand frames continue directly after the collapse frames: expand_00 is 2131231341, one
   * above collapse_15 at 2131231340. In general expand_NN is 2131231341 + NN, up to 2131231356 for
   * frame 15.
   */
  public static final int ic_group_expand_00 = 2131231341;
  public static final int ic_group_expand_01 = 2131231342;
  public static final int ic_group_expand_02 = 2131231343;
  public static final int ic_group_expand_03 = 2131231344;
  public static final int ic_group_expand_04 = 2131231345;
  public static final int ic_group_expand_05 = 2131231346;
  public static final int ic_group_expand_06 = 2131231347;
  public static final int ic_group_expand_07 = 2131231348;
  public static final int ic_group_expand_08 = 2131231349;
  public static final int ic_group_expand_09 = 2131231350;
  public static final int ic_group_expand_10 = 2131231351;
  public static final int ic_group_expand_11 = 2131231352;
  public static final int ic_group_expand_12 = 2131231353;
  public static final int ic_group_expand_13 = 2131231354;
  public static final int ic_group_expand_14 = 2131231355;
  public static final int ic_group_expand_15 = 2131231356;
  /**
   * Each dark id is followed by its light id one higher: pause is 2131231410 and 2131231411, and
   * play is 2131231412 and 2131231413.
   */
  public static final int ic_media_pause_dark = 2131231410;
  public static final int ic_media_pause_light = 2131231411;
  public static final int ic_media_play_dark = 2131231412;
  public static final int ic_media_play_light = 2131231413;
  /**
   * Stop resumes at 2131231417, four above play_light at 2131231413, so the three media pairs do
   * not form one evenly spaced block.
   */
  public static final int ic_media_stop_dark = 2131231417;
  public static final int ic_media_stop_light = 2131231418;
  /**
   * Connected frames interleave dark and light: frame NN has dark id 2131231427 + 2 * NN and a
   * light id one more. For frame 30 that gives 2131231427 + 60 = 2131231487 for dark and
   * 2131231488 for light, the last values of this run.
   */
  public static final int ic_mr_button_connected_00_dark = 2131231427;
  public static final int ic_mr_button_connected_00_light = 2131231428;
  public static final int ic_mr_button_connected_01_dark = 2131231429;
  public static final int ic_mr_button_connected_01_light = 2131231430;
  public static final int ic_mr_button_connected_02_dark = 2131231431;
  public static final int ic_mr_button_connected_02_light = 2131231432;
  public static final int ic_mr_button_connected_03_dark = 2131231433;
  public static final int ic_mr_button_connected_03_light = 2131231434;
  public static final int ic_mr_button_connected_04_dark = 2131231435;
  public static final int ic_mr_button_connected_04_light = 2131231436;
  public static final int ic_mr_button_connected_05_dark = 2131231437;
  public static final int ic_mr_button_connected_05_light = 2131231438;
  public static final int ic_mr_button_connected_06_dark = 2131231439;
  public static final int ic_mr_button_connected_06_light = 2131231440;
  public static final int ic_mr_button_connected_07_dark = 2131231441;
  public static final int ic_mr_button_connected_07_light = 2131231442;
  public static final int ic_mr_button_connected_08_dark = 2131231443;
  public static final int ic_mr_button_connected_08_light = 2131231444;
  public static final int ic_mr_button_connected_09_dark = 2131231445;
  public static final int ic_mr_button_connected_09_light = 2131231446;
  public static final int ic_mr_button_connected_10_dark = 2131231447;
  public static final int ic_mr_button_connected_10_light = 2131231448;
  public static final int ic_mr_button_connected_11_dark = 2131231449;
  public static final int ic_mr_button_connected_11_light = 2131231450;
  public static final int ic_mr_button_connected_12_dark = 2131231451;
  public static final int ic_mr_button_connected_12_light = 2131231452;
  public static final int ic_mr_button_connected_13_dark = 2131231453;
  public static final int ic_mr_button_connected_13_light = 2131231454;
  public static final int ic_mr_button_connected_14_dark = 2131231455;
  public static final int ic_mr_button_connected_14_light = 2131231456;
  public static final int ic_mr_button_connected_15_dark = 2131231457;
  public static final int ic_mr_button_connected_15_light = 2131231458;
  public static final int ic_mr_button_connected_16_dark = 2131231459;
  public static final int ic_mr_button_connected_16_light = 2131231460;
  public static final int ic_mr_button_connected_17_dark = 2131231461;
  public static final int ic_mr_button_connected_17_light = 2131231462;
  public static final int ic_mr_button_connected_18_dark = 2131231463;
  public static final int ic_mr_button_connected_18_light = 2131231464;
  public static final int ic_mr_button_connected_19_dark = 2131231465;
  public static final int ic_mr_button_connected_19_light = 2131231466;
  public static final int ic_mr_button_connected_20_dark = 2131231467;
  public static final int ic_mr_button_connected_20_light = 2131231468;
  public static final int ic_mr_button_connected_21_dark = 2131231469;
  public static final int ic_mr_button_connected_21_light = 2131231470;
  public static final int ic_mr_button_connected_22_dark = 2131231471;
  public static final int ic_mr_button_connected_22_light = 2131231472;
  public static final int ic_mr_button_connected_23_dark = 2131231473;
  public static final int ic_mr_button_connected_23_light = 2131231474;
  public static final int ic_mr_button_connected_24_dark = 2131231475;
  public static final int ic_mr_button_connected_24_light = 2131231476;
  public static final int ic_mr_button_connected_25_dark = 2131231477;
  public static final int ic_mr_button_connected_25_light = 2131231478;
  public static final int ic_mr_button_connected_26_dark = 2131231479;
  public static final int ic_mr_button_connected_26_light = 2131231480;
  public static final int ic_mr_button_connected_27_dark = 2131231481;
  public static final int ic_mr_button_connected_27_light = 2131231482;
  public static final int ic_mr_button_connected_28_dark = 2131231483;
  public static final int ic_mr_button_connected_28_light = 2131231484;
  public static final int ic_mr_button_connected_29_dark = 2131231485;
  public static final int ic_mr_button_connected_29_light = 2131231486;
  public static final int ic_mr_button_connected_30_dark = 2131231487;
  public static final int ic_mr_button_connected_30_light = 2131231488;
  /**
   * Connecting frames use the same layout from base 2131231489, which is 2131231427 + 62, right
   * after connected_30_light. Frame NN is 2131231489 + 2 * NN for dark and one more for light, so
   * frame 30 is 2131231549 for dark and 2131231550 for light.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131231489;
  public static final int ic_mr_button_connecting_00_light = 2131231490;
  public static final int ic_mr_button_connecting_01_dark = 2131231491;
  public static final int ic_mr_button_connecting_01_light = 2131231492;
  public static final int ic_mr_button_connecting_02_dark = 2131231493;
  public static final int ic_mr_button_connecting_02_light = 2131231494;
  public static final int ic_mr_button_connecting_03_dark = 2131231495;
  public static final int ic_mr_button_connecting_03_light = 2131231496;
  public static final int ic_mr_button_connecting_04_dark = 2131231497;
  public static final int ic_mr_button_connecting_04_light = 2131231498;
  public static final int ic_mr_button_connecting_05_dark = 2131231499;
  public static final int ic_mr_button_connecting_05_light = 2131231500;
  public static final int ic_mr_button_connecting_06_dark = 2131231501;
  public static final int ic_mr_button_connecting_06_light = 2131231502;
  public static final int ic_mr_button_connecting_07_dark = 2131231503;
  public static final int ic_mr_button_connecting_07_light = 2131231504;
  public static final int ic_mr_button_connecting_08_dark = 2131231505;
  public static final int ic_mr_button_connecting_08_light = 2131231506;
  public static final int ic_mr_button_connecting_09_dark = 2131231507;
  public static final int ic_mr_button_connecting_09_light = 2131231508;
  public static final int ic_mr_button_connecting_10_dark = 2131231509;
  public static final int ic_mr_button_connecting_10_light = 2131231510;
  public static final int ic_mr_button_connecting_11_dark = 2131231511;
  public static final int ic_mr_button_connecting_11_light = 2131231512;
  public static final int ic_mr_button_connecting_12_dark = 2131231513;
  public static final int ic_mr_button_connecting_12_light = 2131231514;
  public static final int ic_mr_button_connecting_13_dark = 2131231515;
  public static final int ic_mr_button_connecting_13_light = 2131231516;
  public static final int ic_mr_button_connecting_14_dark = 2131231517;
  public static final int ic_mr_button_connecting_14_light = 2131231518;
  public static final int ic_mr_button_connecting_15_dark = 2131231519;
  public static final int ic_mr_button_connecting_15_light = 2131231520;
  public static final int ic_mr_button_connecting_16_dark = 2131231521;
  public static final int ic_mr_button_connecting_16_light = 2131231522;
  public static final int ic_mr_button_connecting_17_dark = 2131231523;
  public static final int ic_mr_button_connecting_17_light = 2131231524;
  public static final int ic_mr_button_connecting_18_dark = 2131231525;
  public static final int ic_mr_button_connecting_18_light = 2131231526;
  public static final int ic_mr_button_connecting_19_dark = 2131231527;
  public static final int ic_mr_button_connecting_19_light = 2131231528;
  public static final int ic_mr_button_connecting_20_dark = 2131231529;
  public static final int ic_mr_button_connecting_20_light = 2131231530;
  public static final int ic_mr_button_connecting_21_dark = 2131231531;
  public static final int ic_mr_button_connecting_21_light = 2131231532;
  public static final int ic_mr_button_connecting_22_dark = 2131231533;
  public static final int ic_mr_button_connecting_22_light = 2131231534;
  public static final int ic_mr_button_connecting_23_dark = 2131231535;
  public static final int ic_mr_button_connecting_23_light = 2131231536;
  public static final int ic_mr_button_connecting_24_dark = 2131231537;
  public static final int ic_mr_button_connecting_24_light = 2131231538;
  public static final int ic_mr_button_connecting_25_dark = 2131231539;
  public static final int ic_mr_button_connecting_25_light = 2131231540;
  public static final int ic_mr_button_connecting_26_dark = 2131231541;
  public static final int ic_mr_button_connecting_26_light = 2131231542;
  public static final int ic_mr_button_connecting_27_dark = 2131231543;
  public static final int ic_mr_button_connecting_27_light = 2131231544;
  public static final int ic_mr_button_connecting_28_dark = 2131231545;
  public static final int ic_mr_button_connecting_28_light = 2131231546;
  public static final int ic_mr_button_connecting_29_dark = 2131231547;
  public static final int ic_mr_button_connecting_29_light = 2131231548;
  public static final int ic_mr_button_connecting_30_dark = 2131231549;
  public static final int ic_mr_button_connecting_30_light = 2131231550;
  /**
   * The disabled, disconnected and grey entries follow the animation frames without a gap. They
   * end at 2131231555 for ic_mr_button_grey, which has no dark or light twin.
   */
  public static final int ic_mr_button_disabled_dark = 2131231551;
  public static final int ic_mr_button_disabled_light = 2131231552;
  public static final int ic_mr_button_disconnected_dark = 2131231553;
  public static final int ic_mr_button_disconnected_light = 2131231554;
  public static final int ic_mr_button_grey = 2131231555;
  /**
   * Here the dark and light ids of one name are not adjacent: speaker_dark is 2131231686 but
   * speaker_light is 2131231689, with the two speaker_group ids between them, because the values
   * follow the sorted names. Code that assumes light equals dark plus one would get
   * speaker_group_dark when it asks for the light speaker id.
   */
  public static final int ic_vol_type_speaker_dark = 2131231686;
  public static final int ic_vol_type_speaker_group_dark = 2131231687;
  public static final int ic_vol_type_speaker_group_light = 2131231688;
  public static final int ic_vol_type_speaker_light = 2131231689;
  /**
   * The tv pair is adjacent again, at 2131231690 for dark and 2131231691 for light.
   */
  public static final int ic_vol_type_tv_dark = 2131231690;
  public static final int ic_vol_type_tv_light = 2131231691;
  /**
   * The mr_ entries run from 2131231860 to 2131231879 without a gap once the two fields set in the
   * static block are counted; those two take 2131231870 and 2131231871.
   */
  public static final int mr_button_connected_dark = 2131231860;
  public static final int mr_button_connected_light = 2131231861;
  public static final int mr_button_connecting_dark = 2131231862;
  public static final int mr_button_connecting_light = 2131231863;
  public static final int mr_button_dark = 2131231864;
  public static final int mr_button_light = 2131231865;
  public static final int mr_dialog_close_dark = 2131231866;
  public static final int mr_dialog_close_light = 2131231867;
  public static final int mr_dialog_material_background_dark = 2131231868;
  public static final int mr_dialog_material_background_light = 2131231869;
  /**
   * Declared without an initializer, this field is a blank final, so the compiler requires the
   * static block below to assign it exactly once. Since it is not a constant variable, it cannot
   * serve as a case label in a switch or as an annotation element value, unlike the fields around
   * it.
   */
  public static final int mr_group_collapse;
  /**
   * Handled the same way as mr_group_collapse; its value, set below, is one higher.
   */
  public static final int mr_group_expand;
  /**
   * Resumes at 2131231872, directly after the two values set in the static block, so the ascending
   * order of the listing holds across them.
   */
  public static final int mr_media_pause_dark = 2131231872;
  public static final int mr_media_pause_light = 2131231873;
  public static final int mr_media_play_dark = 2131231874;
  public static final int mr_media_play_light = 2131231875;
  public static final int mr_media_stop_dark = 2131231876;
  public static final int mr_media_stop_light = 2131231877;
  public static final int mr_vol_type_audiotrack_dark = 2131231878;
  public static final int mr_vol_type_audiotrack_light = 2131231879;
  /**
   * The notification ids form a block of twelve consecutive values, 2131231886 through 2131231897.
   * The values 2131231880 to 2131231885 belong to no field in this class.
   */
  public static final int notification_action_background = 2131231886;
  public static final int notification_bg = 2131231887;
  public static final int notification_bg_low = 2131231888;
  public static final int notification_bg_low_normal = 2131231889;
  public static final int notification_bg_low_pressed = 2131231890;
  public static final int notification_bg_normal = 2131231891;
  public static final int notification_bg_normal_pressed = 2131231892;
  public static final int notification_icon_background = 2131231893;
  public static final int notification_template_icon_bg = 2131231894;
  public static final int notification_template_icon_low_bg = 2131231895;
  public static final int notification_tile_bg = 2131231896;
  public static final int notify_panel_notification_icon_bg = 2131231897;
  /**
   * Last and largest pair, 2131232190 and 2131232191. Every other id in the class is smaller, so
   * these two bound the range of values the table holds.
   */
  public static final int tooltip_frame_dark = 2131232190;
  public static final int tooltip_frame_light = 2131232191;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Runs when the class is initialized, which happens on the first read of either blank final or
    // on creating an instance. The value sits between mr_dialog_material_background_light and
    // mr_media_pause_dark, which keeps the ids strictly ascending. Because reads of this field are
    // not inlined, a changed number here takes effect for callers without recompiling them, unlike
    // the other fields.
    mr_group_collapse = 2131231870;
    // Removing this assignment or assigning the field a second time is a compile error, because a
    // blank static final must be definitely assigned exactly once by the end of static
    // initialization.
    mr_group_expand = 2131231871;
  }

  /**
   * Public no-argument constructor. An instance carries no state because every field is static,
   * and calling it runs the static block if that has not run yet. The class is final, so this
   * constructor is never reached through a subclass.
   */
  public DrawableIds() {}
}
