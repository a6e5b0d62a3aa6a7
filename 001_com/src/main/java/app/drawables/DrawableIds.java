/*
 * Holds a flat table of named int constants, one value per name, so other code can refer to each
 * number by its field name instead of repeating the raw literal. Most fields are compile-time
 * constants given their values in the declaration. A smaller set are blank finals that the static
 * initializer at the bottom assigns exactly once, when the class is initialized. Nothing here
 * reads or changes the values after that, so the fields are the only state and they are fixed once
 * initialization ends. Names run in alphabetical order and the values rise with them, all
 * distinct, with gaps between some neighbours.
 */
package app.drawables;

/**
 * Being final, the class cannot be subclassed to add or shadow fields. With no declared
 * constructor, Java supplies a public no-argument one, but an instance carries no state, so
 * callers reach the fields statically, e.g. DrawableIds.abc_vector_test.
 */
public final class DrawableIds
{
    /**
     * A field given an int literal in its declaration is a constant variable. javac copies its
     * value into every class that reads it, so editing a number here reaches those readers only
     * after they are recompiled too. Such values may also serve as switch case labels and
     * annotation arguments, which the blank finals further down cannot.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    /**
     * Values need not be consecutive: abc_btn_check_material holds 2131230731 and this field holds
     * 2131230733. So code that matches a number against these fields finds no name for 2131230732.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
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
    /**
     * Another gap: abc_item_background_holo_light is 2131230769 and this field is 2131230771,
     * skipping one value. The agreement between name order and value order still holds across the
     * gap.
     */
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
     * After abc_vector_test at 2131230813 the value jumps by 30, yet name order and value order
     * still agree. Java checks neither that order nor uniqueness, so a new line with a misplaced
     * or repeated number compiles without complaint.
     */
    public static final int actionbar_bg = 2131230843;
    public static final int actionbar_bg_gradient_light = 2131230844;
    /**
     * Blank final: declared with no value, it must be definitely assigned exactly once in the
     * static initializer, or compilation fails. It is not a constant variable, so a reader in
     * another class loads the field at run time, which first triggers initialization of this
     * class. It also cannot appear as a switch case label.
     */
    public static final int album_art_placeholder;
    /**
     * Assigned 2131230849 below, one more than album_art_placeholder's 2131230848. Both slot
     * between actionbar_bg_gradient_light (2131230844) and cast_ic_notification_0 (2131231074), so
     * they keep the value order as well as the name order.
     */
    public static final int album_art_placeholder_large;
    /**
     * The three numbered entries and the connecting entry take the unbroken run 2131231074 to
     * 2131231077. cast_ic_notification_on then jumps to 2131231082, leaving four values with no
     * field.
     */
    public static final int cast_ic_notification_0 = 2131231074;
    public static final int cast_ic_notification_1 = 2131231075;
    public static final int cast_ic_notification_2 = 2131231076;
    public static final int cast_ic_notification_connecting = 2131231077;
    public static final int cast_ic_notification_on = 2131231082;
    public static final int cast_player_bg_gradient_light = 2131231096;
    public static final int cc = 2131231099;
    /**
     * These twelve fields come in three-value runs: icon_dark, its focused and its normal are
     * 2131231132 to 2131231134. Each next run starts after a small gap, e.g. icon_light at
     * 2131231137.
     */
    public static final int common_full_open_on_phone = 2131231131;
    public static final int common_google_signin_btn_icon_dark = 2131231132;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231133;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231134;
    public static final int common_google_signin_btn_icon_light = 2131231137;
    public static final int common_google_signin_btn_icon_light_focused = 2131231138;
    public static final int common_google_signin_btn_icon_light_normal = 2131231139;
    public static final int common_google_signin_btn_text_dark = 2131231141;
    public static final int common_google_signin_btn_text_dark_focused = 2131231142;
    public static final int common_google_signin_btn_text_dark_normal = 2131231143;
    public static final int common_google_signin_btn_text_light = 2131231146;
    public static final int common_google_signin_btn_text_light_focused = 2131231147;
    public static final int common_google_signin_btn_text_light_normal = 2131231148;
    /**
     * default_video stands alone between the sign-in group (ending 2131231148) and
     * ic_audiotrack_dark (2131231245). So a gap of almost a hundred values separates it from each
     * neighbour.
     */
    public static final int default_video = 2131231163;
    /**
     * From ic_audiotrack_dark to ic_av_stop_sm_light, twenty fields hold the unbroken run
     * 2131231245 to 2131231264. So each field here is exactly one above the one before it.
     */
    public static final int ic_audiotrack_dark = 2131231245;
    public static final int ic_audiotrack_light = 2131231246;
    public static final int ic_av_close_sm_dark = 2131231247;
    public static final int ic_av_pause = 2131231248;
    public static final int ic_av_pause_dark = 2131231249;
    public static final int ic_av_pause_light = 2131231250;
    public static final int ic_av_pause_over_video = 2131231251;
    public static final int ic_av_pause_over_video_large = 2131231252;
    public static final int ic_av_pause_sm_dark = 2131231253;
    public static final int ic_av_play = 2131231254;
    public static final int ic_av_play_dark = 2131231255;
    public static final int ic_av_play_light = 2131231256;
    public static final int ic_av_play_over_video = 2131231257;
    public static final int ic_av_play_over_video_large = 2131231258;
    public static final int ic_av_play_sm_dark = 2131231259;
    public static final int ic_av_stop = 2131231260;
    public static final int ic_av_stop_dark = 2131231261;
    public static final int ic_av_stop_light = 2131231262;
    public static final int ic_av_stop_sm_dark = 2131231263;
    public static final int ic_av_stop_sm_light = 2131231264;
    /**
     * The ic_clear and ic_closed_caption fields form another unbroken run of sixteen, 2131231269
     * to 2131231284. It is separated from the ic_av run by four unused values.
     */
    public static final int ic_clear_black_24dp = 2131231269;
    public static final int ic_clear_black_48dp = 2131231270;
    public static final int ic_clear_white_24dp = 2131231271;
    public static final int ic_clear_white_48dp = 2131231272;
    public static final int ic_closed_caption_blue = 2131231273;
    public static final int ic_closed_caption_googblue_24dp = 2131231274;
    public static final int ic_closed_caption_googblue_36dp = 2131231275;
    public static final int ic_closed_caption_googblue_48dp = 2131231276;
    public static final int ic_closed_caption_grey = 2131231277;
    public static final int ic_closed_caption_grey600_24dp = 2131231278;
    public static final int ic_closed_caption_grey600_36dp = 2131231279;
    public static final int ic_closed_caption_grey600_48dp = 2131231280;
    public static final int ic_closed_caption_white = 2131231281;
    public static final int ic_closed_caption_white_24dp = 2131231282;
    public static final int ic_closed_caption_white_36dp = 2131231283;
    public static final int ic_closed_caption_white_48dp = 2131231284;
    /**
     * Four fields in two adjacent pairs: 2131231290, 2131231291, then 2131231292, 2131231293. The
     * drag fields that follow skip three values to 2131231297.
     */
    public static final int ic_device_access_volume_muted = 2131231290;
    public static final int ic_device_access_volume_on = 2131231291;
    public static final int ic_dialog_close_dark = 2131231292;
    public static final int ic_dialog_close_light = 2131231293;
    public static final int ic_drag_updown_grey_24dp = 2131231297;
    public static final int ic_drag_updown_white_24dp = 2131231298;
    public static final int ic_forward_10_white_48dp = 2131231318;
    public static final int ic_forward_30_white_48dp = 2131231319;
    public static final int ic_forward_white_48dp = 2131231320;
    /**
     * Sixteen numbered fields where suffix n holds 2131231325 + n, e.g. ic_group_collapse_07 is
     * 2131231332. That relation exists only because each literal was written that way; no code
     * derives one field from another.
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
     * Continues directly from ic_group_collapse_15 (2131231340), so suffix n here holds 2131231341
     * + n. For example, ic_group_expand_15 is 2131231356.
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
     * Seven fields in the unbroken run 2131231410 to 2131231416. The next three names are blank
     * finals, so the next value visible in a declaration is 2131231424.
     */
    public static final int ic_media_pause_dark = 2131231410;
    public static final int ic_media_pause_light = 2131231411;
    public static final int ic_media_play_dark = 2131231412;
    public static final int ic_media_play_light = 2131231413;
    public static final int ic_media_route_controller_pause = 2131231414;
    public static final int ic_media_route_controller_play = 2131231415;
    public static final int ic_media_route_controller_stop = 2131231416;
    /**
     * These three blank finals receive 2131231421, 2131231422 and 2131231423 in the static
     * initializer. That fills the span between ic_media_route_controller_stop and
     * ic_mini_controller_upcoming_play in value order as well.
     */
    public static final int ic_mini_controller_pause;
    public static final int ic_mini_controller_play;
    public static final int ic_mini_controller_stop;
    public static final int ic_mini_controller_upcoming_play = 2131231424;
    public static final int ic_mini_controller_upcoming_stop = 2131231425;
    /**
     * Twenty-three suffixes, 00 to 22, each with a dark then a light field. Dark for suffix n
     * holds 2131231427 + 2n and light one more. For example, suffix 10 gives dark 2131231447 and
     * light 2131231448, and suffix 22 ends at 2131231472.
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
    /**
     * This pattern starts 17 above the last connected value, at 2131231489. Dark for suffix n is
     * 2131231489 + 2n and light one more. For example, suffix 05 gives dark 2131231499, and suffix
     * 22 ends the run at light 2131231534.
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
    /**
     * Five fields in the unbroken run 2131231551 to 2131231555. They follow a gap of sixteen
     * values after the last connecting field.
     */
    public static final int ic_mr_button_disabled_dark = 2131231551;
    public static final int ic_mr_button_disabled_light = 2131231552;
    public static final int ic_mr_button_disconnected_dark = 2131231553;
    public static final int ic_mr_button_disconnected_light = 2131231554;
    public static final int ic_mr_button_grey = 2131231555;
    /**
     * In this group only the 24dp pause, play and stop fields are constants, at 2131231572,
     * 2131231574 and 2131231583. The others are blank finals set below. Across both kinds the
     * values run unbroken from 2131231568 to 2131231584, so changing one kind into the other does
     * not disturb the numbering.
     */
    public static final int ic_notification_disconnect_24dp;
    public static final int ic_notification_forward10_48dp;
    public static final int ic_notification_forward30_48dp;
    public static final int ic_notification_forward_48dp;
    public static final int ic_notification_pause_24dp = 2131231572;
    /**
     * ic_notification_pause_24dp above is a constant variable and this 48dp field is not. A switch
     * over these numbers can use a case label for the first, but must compare against this one
     * with if/else.
     */
    public static final int ic_notification_pause_48dp;
    public static final int ic_notification_play_24dp = 2131231574;
    public static final int ic_notification_play_48dp;
    public static final int ic_notification_rewind10_48dp;
    public static final int ic_notification_rewind30_48dp;
    public static final int ic_notification_rewind_48dp;
    public static final int ic_notification_skip_next_48dp;
    public static final int ic_notification_skip_next_semi_48dp;
    public static final int ic_notification_skip_prev_48dp;
    public static final int ic_notification_skip_prev_semi_48dp;
    public static final int ic_notification_stop_24dp = 2131231583;
    public static final int ic_notification_stop_48dp;
    /**
     * Six constants run from 2131231590 to 2131231595. The blank final ic_pause_circle_white_80dp
     * takes 2131231596 in the static initializer, and the white and grey600 fields resume at
     * 2131231597.
     */
    public static final int ic_pause_black_24dp = 2131231590;
    public static final int ic_pause_black_36dp = 2131231591;
    public static final int ic_pause_black_48dp = 2131231592;
    public static final int ic_pause_circle_grey_64dp = 2131231593;
    public static final int ic_pause_circle_grey_80dp = 2131231594;
    public static final int ic_pause_circle_white_64dp = 2131231595;
    public static final int ic_pause_circle_white_80dp;
    public static final int ic_pause_grey600_24dp = 2131231597;
    public static final int ic_pause_grey600_36dp = 2131231598;
    public static final int ic_pause_grey600_48dp = 2131231599;
    public static final int ic_pause_white_24dp = 2131231600;
    public static final int ic_pause_white_48dp = 2131231601;
    /**
     * Thirteen constants run unbroken from 2131231604 to 2131231616. ic_play_circle_white_80dp, a
     * blank final, receives the next value 2131231617, and the playlist fields continue from
     * 2131231618.
     */
    public static final int ic_play_arrow_black_24dp = 2131231604;
    public static final int ic_play_arrow_black_36dp = 2131231605;
    public static final int ic_play_arrow_black_48dp = 2131231606;
    public static final int ic_play_arrow_googblue_36dp = 2131231607;
    public static final int ic_play_arrow_grey600_24dp = 2131231608;
    public static final int ic_play_arrow_grey600_36dp = 2131231609;
    public static final int ic_play_arrow_grey600_48dp = 2131231610;
    public static final int ic_play_arrow_white_24dp = 2131231611;
    public static final int ic_play_arrow_white_36dp = 2131231612;
    public static final int ic_play_arrow_white_48dp = 2131231613;
    public static final int ic_play_circle_grey_64dp = 2131231614;
    public static final int ic_play_circle_grey_80dp = 2131231615;
    public static final int ic_play_circle_white_64dp = 2131231616;
    public static final int ic_play_circle_white_80dp;
    public static final int ic_playlist_black_24dp = 2131231618;
    public static final int ic_playlist_grey_24dp = 2131231619;
    public static final int ic_playlist_white_24dp = 2131231620;
    /**
     * Eight fields hold the unbroken run 2131231632 to 2131231639. ic_remove_circle_white_24dp
     * begins it after a gap of eleven values past ic_playlist_white_24dp.
     */
    public static final int ic_remove_circle_white_24dp = 2131231632;
    public static final int ic_repeat_grey600_36dp = 2131231633;
    public static final int ic_repeat_one_grey600_36dp = 2131231634;
    public static final int ic_repeat_one_white_36dp = 2131231635;
    public static final int ic_repeat_white_36dp = 2131231636;
    public static final int ic_replay_10_white_48dp = 2131231637;
    public static final int ic_replay_30_white_48dp = 2131231638;
    public static final int ic_replay_white_48dp = 2131231639;
    public static final int ic_shuffle_grey600_36dp = 2131231642;
    public static final int ic_shuffle_white_36dp = 2131231643;
    /**
     * Ten fields hold 2131231649 to 2131231658, grey300, grey600, white and white_semi for both
     * next and previous. In value order the next names fall before the previous ones, matching
     * alphabetical order.
     */
    public static final int ic_skip_next_grey300_48dp = 2131231649;
    public static final int ic_skip_next_grey600_48dp = 2131231650;
    public static final int ic_skip_next_white_36dp = 2131231651;
    public static final int ic_skip_next_white_48dp = 2131231652;
    public static final int ic_skip_next_white_semi_48dp = 2131231653;
    public static final int ic_skip_previous_grey300_48dp = 2131231654;
    public static final int ic_skip_previous_grey600_48dp = 2131231655;
    public static final int ic_skip_previous_white_36dp = 2131231656;
    public static final int ic_skip_previous_white_48dp = 2131231657;
    public static final int ic_skip_previous_white_semi_48dp = 2131231658;
    /**
     * Three adjacent values, 2131231666 to 2131231668. The middle one belongs to a blank final
     * assigned in the static initializer, so only the outer two are constant variables.
     */
    public static final int ic_stat_action_democast = 2131231666;
    public static final int ic_stat_action_notification;
    public static final int ic_stat_content_remove = 2131231668;
    /**
     * ic_stop_black_36dp is 2131231671. The blank final ic_stop_circle_white_80dp takes 2131231672
     * in the static initializer, and the grey600 and white fields run on unbroken to 2131231679.
     */
    public static final int ic_stop_black_36dp = 2131231671;
    public static final int ic_stop_circle_white_80dp;
    public static final int ic_stop_grey600_24dp = 2131231673;
    public static final int ic_stop_grey600_36dp = 2131231674;
    public static final int ic_stop_grey600_48dp = 2131231675;
    public static final int ic_stop_white_18dp = 2131231676;
    public static final int ic_stop_white_24dp = 2131231677;
    public static final int ic_stop_white_36dp = 2131231678;
    public static final int ic_stop_white_48dp = 2131231679;
    /**
     * Six fields in the run 2131231686 to 2131231691. In each pair the dark name sorts first and
     * holds the lower value.
     */
    public static final int ic_vol_type_speaker_dark = 2131231686;
    public static final int ic_vol_type_speaker_group_dark = 2131231687;
    public static final int ic_vol_type_speaker_group_light = 2131231688;
    public static final int ic_vol_type_speaker_light = 2131231689;
    public static final int ic_vol_type_tv_dark = 2131231690;
    public static final int ic_vol_type_tv_light = 2131231691;
    /**
     * The largest gap between neighbours: from ic_vol_type_tv_light at 2131231691 to mini_bg at
     * 2131231851 is 160, so 159 values in between match no field.
     */
    public static final int mini_bg = 2131231851;
    public static final int mini_bg_shadow = 2131231852;
    public static final int mini_controller_img_placeholder = 2131231853;
    public static final int mini_gradient_light = 2131231854;
    /**
     * Sixteen fields run unbroken from 2131231860 to 2131231875. The two audiotrack fields then
     * skip two values to 2131231878.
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
    public static final int mr_group_collapse = 2131231870;
    public static final int mr_group_expand = 2131231871;
    public static final int mr_media_pause_dark = 2131231872;
    public static final int mr_media_pause_light = 2131231873;
    public static final int mr_media_play_dark = 2131231874;
    public static final int mr_media_play_light = 2131231875;
    public static final int mr_vol_type_audiotrack_dark = 2131231878;
    public static final int mr_vol_type_audiotrack_light = 2131231879;
    /**
     * Twelve fields hold the unbroken run 2131231886 to 2131231897. They are separated from
     * mr_vol_type_audiotrack_light (2131231879) by six unused values.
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
     * progress_drawable at 2131231957 sits sixty values past notify_panel_notification_icon_bg.
     */
    public static final int progress_drawable = 2131231957;
    /**
     * These last two are the largest values, 2131232089 and 2131232090. Every value lies between
     * 2131230728 and 2131232090, a spread of 1362, all positive and well below Integer.MAX_VALUE
     * (2147483647), so each fits an int without overflow.
     */
    public static final int skip_next_button = 2131232089;
    public static final int skip_previous_button = 2131232090;

    /**
     * Runs once, when the class is first initialized, for example on the first read of a blank
     * final from other code. A read of a constant variable does not trigger it, because that value
     * is already compiled into the reader. This block holds the only writes to the twenty-three
     * blank finals. None of these assignments reads another field, so their order does not change
     * any result.
     */
    static
    {
        // Sets both album_art_placeholder fields to adjacent values. A second assignment to
        // either, here or anywhere else, would be rejected by the compiler.
        album_art_placeholder = 2131230848;
        album_art_placeholder_large = 2131230849;
        // The three ic_mini_controller values fill the span between 2131231416 and 2131231424 left
        // by the constants.
        ic_mini_controller_pause = 2131231421;
        ic_mini_controller_play = 2131231422;
        ic_mini_controller_stop = 2131231423;
        // Assigns the fourteen ic_notification blank finals. Together with the three 24dp
        // constants they cover 2131231568 through 2131231584 with no gap. For example,
        // ic_notification_forward_48dp at 2131231571 is one below the constant
        // ic_notification_pause_24dp at 2131231572.
        ic_notification_disconnect_24dp = 2131231568;
        ic_notification_forward10_48dp = 2131231569;
        ic_notification_forward30_48dp = 2131231570;
        ic_notification_forward_48dp = 2131231571;
        ic_notification_pause_48dp = 2131231573;
        ic_notification_play_48dp = 2131231575;
        ic_notification_rewind10_48dp = 2131231576;
        ic_notification_rewind30_48dp = 2131231577;
        ic_notification_rewind_48dp = 2131231578;
        ic_notification_skip_next_48dp = 2131231579;
        ic_notification_skip_next_semi_48dp = 2131231580;
        ic_notification_skip_prev_48dp = 2131231581;
        ic_notification_skip_prev_semi_48dp = 2131231582;
        ic_notification_stop_48dp = 2131231584;
        // Each circle_white_80dp value is one above the nearest constant in its group. For
        // example, 2131231596 follows ic_pause_circle_white_64dp at 2131231595.
        ic_pause_circle_white_80dp = 2131231596;
        ic_play_circle_white_80dp = 2131231617;
        // Takes 2131231667, the middle of the ic_stat trio.
        ic_stat_action_notification = 2131231667;
        // The last blank final assigned. Once this block finishes, every field in the class holds
        // its final value and none can be changed again.
        ic_stop_circle_white_80dp = 2131231672;
    }
}
