package com.lorvatix.ma_remote;

/**
 * Holds int constants, one nested class per resource kind. Each field is a compile-time constant,
 * so javac copies its value into every class that reads it; changing a number here has no effect
 * on already compiled callers until they are rebuilt too.
 */
public final class R2 {
    /**
     * Drawable constants cover the contiguous range 3440 to 3694 with no value used twice. Source
     * order does not matter: the block starting at 3440 is written after the block starting at
     * 3539, and lookups go by name or value, never by position.
     */
    public static final class drawable {
        /**
         * Values from here to ic_add_element_i2 run 3539 to 3694 in steps of one. A new entry
         * needs a number not already used in this class, or two names will resolve to the same
         * resource.
         */
        public static final int bot_light=3539;
        public static final int bottom_guide_light=3540;
        public static final int bottom_light=3541;
        public static final int brvah_sample_footer_loading=3542;
        public static final int brvah_sample_footer_loading_progress=3543;
        public static final int btn_checkbox_checked_mtrl=3544;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=3545;
        public static final int btn_checkbox_unchecked_mtrl=3546;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=3547;
        public static final int btn_radio_off_mtrl=3548;
        public static final int btn_radio_off_to_on_mtrl_animation=3549;
        public static final int btn_radio_on_mtrl=3550;
        public static final int btn_radio_on_to_off_mtrl_animation=3551;
        public static final int button_bg=3552;
        public static final int button_click_aux=3553;
        public static final int button_click_coaxial=3554;
        public static final int button_click_hdmi=3555;
        public static final int button_click_iis=3556;
        public static final int button_click_network=3557;
        public static final int button_click_optical=3558;
        public static final int button_click_overlap=3559;
        public static final int button_click_phono=3560;
        public static final int button_click_streaming=3561;
        public static final int button_left_bottom=3562;
        public static final int button_left_bottom_shape_click=3563;
        public static final int button_left_bottom_shape_unclick=3564;
        public static final int button_left_up=3565;
        public static final int button_left_up_shape_click=3566;
        public static final int button_left_up_shape_unclick=3567;
        public static final int button_mid_up=3568;
        public static final int button_mid_up_shape_click=3569;
        public static final int button_mid_up_shape_unclick=3570;
        public static final int button_right_bottom=3571;
        public static final int button_right_bottom_shape_click=3572;
        public static final int button_right_bottom_shape_unclick=3573;
        public static final int button_right_up=3574;
        public static final int button_right_up_shape_click=3575;
        public static final int button_right_up_shape_unclick=3576;
        public static final int button_shape_click=3577;
        public static final int button_shape_left_click=3578;
        public static final int button_shape_left_unclick=3579;
        public static final int button_shape_right_click=3580;
        public static final int button_shape_right_unclick=3581;
        public static final int button_style=3582;
        public static final int button_style2=3583;
        public static final int button_style3=3584;
        public static final int button_style4=3585;
        public static final int cb_style=3586;
        public static final int cb_style2=3587;
        public static final int chosbox_background=3588;
        public static final int circular=3589;
        public static final int circular_progress=3590;
        public static final int circular_shadow=3591;
        public static final int circular_slider_drawable=3592;
        public static final int connect_wifi=3593;
        public static final int control_bg=3594;
        public static final int control_bg_bottom_left=3595;
        public static final int control_bg_bottom_mid=3596;
        public static final int control_bg_bottom_right=3597;
        public static final int control_bg_down_left=3598;
        public static final int control_bg_down_mid=3599;
        public static final int control_bg_down_right=3600;
        public static final int control_bg_ex2=3601;
        public static final int control_bg_left=3602;
        public static final int control_bg_mid=3603;
        public static final int control_bg_mid_left=3604;
        public static final int control_bg_mid_mid=3605;
        public static final int control_bg_mid_right=3606;
        public static final int control_bg_right=3607;
        public static final int control_bg_top_left=3608;
        public static final int control_bg_top_mid=3609;
        public static final int control_bg_top_right=3610;
        public static final int control_ex2_bg=3611;
        public static final int control_guide_bg=3612;
        public static final int control_guide_ex2_bg=3613;
        public static final int control_output_bottom_right=3614;
        public static final int control_output_left=3615;
        public static final int control_output_mid=3616;
        public static final int cover=3617;
        public static final int custom_one=3618;
        public static final int custom_two=3619;
        public static final int cy_progress=3620;
        public static final int default_scroll_handle_bottom=3621;
        public static final int default_scroll_handle_left=3622;
        public static final int default_scroll_handle_right=3623;
        public static final int default_scroll_handle_top=3624;
        public static final int design_bottom_navigation_item_background=3625;
        public static final int design_fab_background=3626;
        public static final int design_ic_visibility=3627;
        public static final int design_ic_visibility_off=3628;
        public static final int design_password_eye=3629;
        public static final int design_snackbar_background=3630;
        public static final int detail_nowplay_bg_shape=3631;
        public static final int devices_slide_left_button_bg=3632;
        public static final int devices_slide_left_right_button_bg=3633;
        public static final int devices_slide_right_button_bg=3634;
        public static final int dialog_background=3635;
        public static final int dialog_bg=3636;
        public static final int dialog_bottom_shape=3637;
        public static final int dialog_bt_left_radius=3638;
        public static final int dialog_bt_right_radius=3639;
        /**
         * The ei2, em2 and ex2 entries each come as a _cn and _en pair. Code that picks one by
         * language must keep both names present.
         */
        public static final int ei2_cn=3640;
        public static final int ei2_en=3641;
        public static final int element_i2=3642;
        public static final int element_i2_devices=3643;
        public static final int element_i_both=3644;
        public static final int element_i_devices=3645;
        public static final int element_m2=3646;
        public static final int element_m2_devices=3647;
        public static final int element_m_both=3648;
        public static final int element_m_devices=3649;
        public static final int element_one=3650;
        public static final int element_p_both=3651;
        public static final int element_p_devices=3652;
        public static final int element_x2=3653;
        public static final int element_x2_devices=3654;
        public static final int element_x_both=3655;
        public static final int element_x_devices=3656;
        public static final int em2_cn=3657;
        public static final int em2_en=3658;
        public static final int error_center_x=3659;
        public static final int error_circle=3660;
        public static final int ex2_cn=3661;
        public static final int ex2_en=3662;
        /**
         * The file_ entries are keyed by file-extension-like suffixes. Anything that builds these
         * names or maps an extension to one of these constants must match them exactly, for
         * example aif, aifc and aiff are three separate constants.
         */
        public static final int file_aac=3663;
        public static final int file_aif=3664;
        public static final int file_aifc=3665;
        public static final int file_aiff=3666;
        public static final int file_alac=3667;
        public static final int file_ape=3668;
        public static final int file_cue=3669;
        public static final int file_dff=3670;
        public static final int file_dsf=3671;
        public static final int file_dts=3672;
        public static final int file_flac=3673;
        public static final int file_m4a=3674;
        public static final int file_mp3=3675;
        public static final int file_ogg=3676;
        public static final int file_wav=3677;
        public static final int file_wma=3678;
        public static final int file_wmv=3679;
        public static final int file_wv=3680;
        public static final int gray_button_background=3681;
        public static final int guide_shape=3682;
        public static final int headset=3683;
        public static final int headset_close=3684;
        public static final int i_machine=3685;
        /**
         * ic_2ch to ic_8ch take consecutive values 3686 to 3692, but nothing here promises that
         * order. Deriving one from another by arithmetic, such as ic_2ch + 3 for ic_5ch, is only
         * valid while that numbering holds.
         */
        public static final int ic_2ch=3686;
        public static final int ic_3ch=3687;
        public static final int ic_4ch=3688;
        public static final int ic_5ch=3689;
        public static final int ic_6ch=3690;
        public static final int ic_7ch=3691;
        public static final int ic_8ch=3692;
        public static final int ic_add_element_i=3693;
        public static final int ic_add_element_i2=3694;
        /**
         * Values 3440 to 3538 come before bot_light (3539), so the two drawable blocks meet
         * without a gap or overlap.
         */
        public static final int abc_ab_share_pack_mtrl_alpha=3440;
        public static final int abc_action_bar_item_background_material=3441;
        public static final int abc_btn_borderless_material=3442;
        public static final int abc_btn_check_material=3443;
        public static final int abc_btn_check_material_anim=3444;
        public static final int abc_btn_check_to_on_mtrl_000=3445;
        public static final int abc_btn_check_to_on_mtrl_015=3446;
        public static final int abc_btn_colored_material=3447;
        public static final int abc_btn_default_mtrl_shape=3448;
        public static final int abc_btn_radio_material=3449;
        public static final int abc_btn_radio_material_anim=3450;
        public static final int abc_btn_radio_to_on_mtrl_000=3451;
        public static final int abc_btn_radio_to_on_mtrl_015=3452;
        public static final int abc_btn_switch_to_on_mtrl_00001=3453;
        public static final int abc_btn_switch_to_on_mtrl_00012=3454;
        public static final int abc_cab_background_internal_bg=3455;
        public static final int abc_cab_background_top_material=3456;
        public static final int abc_cab_background_top_mtrl_alpha=3457;
        public static final int abc_control_background_material=3458;
        public static final int abc_dialog_material_background=3459;
        public static final int abc_edit_text_material=3460;
        public static final int abc_ic_ab_back_material=3461;
        public static final int abc_ic_arrow_drop_right_black_24dp=3462;
        public static final int abc_ic_clear_material=3463;
        public static final int abc_ic_commit_search_api_mtrl_alpha=3464;
        public static final int abc_ic_go_search_api_material=3465;
        public static final int abc_ic_menu_copy_mtrl_am_alpha=3466;
        public static final int abc_ic_menu_cut_mtrl_alpha=3467;
        public static final int abc_ic_menu_overflow_material=3468;
        public static final int abc_ic_menu_paste_mtrl_am_alpha=3469;
        public static final int abc_ic_menu_selectall_mtrl_alpha=3470;
        public static final int abc_ic_menu_share_mtrl_alpha=3471;
        public static final int abc_ic_search_api_material=3472;
        public static final int abc_ic_star_black_16dp=3473;
        public static final int abc_ic_star_black_36dp=3474;
        public static final int abc_ic_star_black_48dp=3475;
        public static final int abc_ic_star_half_black_16dp=3476;
        public static final int abc_ic_star_half_black_36dp=3477;
        public static final int abc_ic_star_half_black_48dp=3478;
        public static final int abc_ic_voice_search_api_material=3479;
        public static final int abc_item_background_holo_dark=3480;
        public static final int abc_item_background_holo_light=3481;
        public static final int abc_list_divider_material=3482;
        public static final int abc_list_divider_mtrl_alpha=3483;
        public static final int abc_list_focused_holo=3484;
        public static final int abc_list_longpressed_holo=3485;
        public static final int abc_list_pressed_holo_dark=3486;
        public static final int abc_list_pressed_holo_light=3487;
        public static final int abc_list_selector_background_transition_holo_dark=3488;
        public static final int abc_list_selector_background_transition_holo_light=3489;
        public static final int abc_list_selector_disabled_holo_dark=3490;
        public static final int abc_list_selector_disabled_holo_light=3491;
        public static final int abc_list_selector_holo_dark=3492;
        public static final int abc_list_selector_holo_light=3493;
        public static final int abc_menu_hardkey_panel_mtrl_mult=3494;
        public static final int abc_popup_background_mtrl_mult=3495;
        public static final int abc_ratingbar_indicator_material=3496;
        public static final int abc_ratingbar_material=3497;
        public static final int abc_ratingbar_small_material=3498;
        public static final int abc_scrubber_control_off_mtrl_alpha=3499;
        public static final int abc_scrubber_control_to_pressed_mtrl_000=3500;
        public static final int abc_scrubber_control_to_pressed_mtrl_005=3501;
        public static final int abc_scrubber_primary_mtrl_alpha=3502;
        public static final int abc_scrubber_track_mtrl_alpha=3503;
        public static final int abc_seekbar_thumb_material=3504;
        public static final int abc_seekbar_tick_mark_material=3505;
        public static final int abc_seekbar_track_material=3506;
        public static final int abc_spinner_mtrl_am_alpha=3507;
        public static final int abc_spinner_textfield_background_material=3508;
        public static final int abc_switch_thumb_material=3509;
        public static final int abc_switch_track_mtrl_alpha=3510;
        public static final int abc_tab_indicator_material=3511;
        public static final int abc_tab_indicator_mtrl_alpha=3512;
        public static final int abc_text_cursor_material=3513;
        public static final int abc_text_select_handle_left_mtrl_dark=3514;
        public static final int abc_text_select_handle_left_mtrl_light=3515;
        public static final int abc_text_select_handle_middle_mtrl_dark=3516;
        public static final int abc_text_select_handle_middle_mtrl_light=3517;
        public static final int abc_text_select_handle_right_mtrl_dark=3518;
        public static final int abc_text_select_handle_right_mtrl_light=3519;
        public static final int abc_textfield_activated_mtrl_alpha=3520;
        public static final int abc_textfield_default_mtrl_alpha=3521;
        public static final int abc_textfield_search_activated_mtrl_alpha=3522;
        public static final int abc_textfield_search_default_mtrl_alpha=3523;
        public static final int abc_textfield_search_material=3524;
        public static final int abc_vector_test=3525;
        public static final int add_guide_i=3526;
        public static final int add_guide_m=3527;
        public static final int add_guide_x=3528;
        public static final int ani_i=3529;
        public static final int ani_m=3530;
        public static final int ani_p=3531;
        public static final int ani_x=3532;
        public static final int avd_hide_password=3533;
        public static final int avd_show_password=3534;
        public static final int bar_color=3535;
        public static final int bg_loading=3536;
        public static final int bg_toast=3537;
        public static final int blue_button_background=3538;
    }
    /**
     * View id constants span 5105 to 5310 with no repeats, so they never collide with the drawable
     * range. Because they are constants, they can be used as case labels; two equal values in one
     * switch would not compile.
     */
    public static final class id {
        public static final int textinput_helper_text=5105;
        public static final int textinput_placeholder=5106;
        public static final int textinput_prefix_text=5107;
        public static final int textinput_suffix_text=5108;
        public static final int textview1=5109;
        public static final int textview2=5110;
        public static final int textview3=5111;
        public static final int textview4=5112;
        public static final int textview5=5113;
        public static final int textview6=5114;
        public static final int textview7=5115;
        public static final int textview8=5116;
        public static final int tick=5117;
        public static final int tidal_recyclerView=5118;
        public static final int time=5119;
        public static final int time1=5120;
        public static final int timepicker=5121;
        public static final int title=5122;
        public static final int titleDividerNoCustom=5123;
        public static final int title_template=5124;
        public static final int title_text=5125;
        public static final int toast_msg=5126;
        public static final int toolbar=5127;
        public static final int toolbar_layout=5128;
        public static final int top=5129;
        public static final int topPanel=5130;
        public static final int top_to_bottom=5131;
        public static final int touch_outside=5132;
        public static final int track_col=5133;
        public static final int track_col1=5134;
        public static final int track_title=5135;
        public static final int transition_current_scene=5136;
        public static final int transition_layout_save=5137;
        public static final int transition_position=5138;
        public static final int transition_scene_layoutid_cache=5139;
        public static final int transition_transform=5140;
        public static final int tv01=5141;
        public static final int tv1=5142;
        public static final int tv2=5143;
        public static final int tvTitle=5144;
        public static final int tv_album_name=5145;
        public static final int tv_album_num=5146;
        public static final int tv_arc=5147;
        public static final int tv_artist=5148;
        public static final int tv_artist_name=5149;
        public static final int tv_auto=5150;
        public static final int tv_bal=5151;
        public static final int tv_bal_m=5152;
        public static final int tv_cancel=5153;
        /**
         * tv_cancel and tv_cancle are separate ids (5153 and 5154). Swapping them binds a
         * different view without any compile error.
         */
        public static final int tv_cancle=5154;
        public static final int tv_coaxial=5155;
        public static final int tv_composer=5156;
        public static final int tv_confirm=5157;
        public static final int tv_content=5158;
        /**
         * Named tv_countyr; callers must use this exact spelling, since it is the identifier that
         * resolves to 5159.
         */
        public static final int tv_countyr=5159;
        public static final int tv_dark=5160;
        public static final int tv_date=5161;
        public static final int tv_date_and_tracknum=5162;
        public static final int tv_date_genre=5163;
        public static final int tv_db=5164;
        public static final int tv_describe=5165;
        public static final int tv_destanks=5166;
        public static final int tv_device_ip=5167;
        public static final int tv_device_name=5168;
        public static final int tv_device_sn=5169;
        public static final int tv_device_time=5170;
        public static final int tv_empty_content=5171;
        public static final int tv_explicit=5172;
        public static final int tv_favorites=5173;
        public static final int tv_file_desc=5174;
        public static final int tv_file_name=5175;
        public static final int tv_follow_sys=5176;
        public static final int tv_genre=5177;
        public static final int tv_genre_name=5178;
        public static final int tv_high=5179;
        public static final int tv_history=5180;
        public static final int tv_iis=5181;
        public static final int tv_info=5182;
        public static final int tv_input_ssid=5183;
        public static final int tv_ip=5184;
        public static final int tv_language=5185;
        public static final int tv_light=5186;
        public static final int tv_line=5187;
        public static final int tv_lines=5188;
        public static final int tv_lines1=5189;
        public static final int tv_lines_m=5190;
        public static final int tv_load_more_message=5191;
        public static final int tv_location=5192;
        public static final int tv_low=5193;
        public static final int tv_memory=5194;
        public static final int tv_memory_name=5195;
        public static final int tv_memory_type=5196;
        public static final int tv_memory_type_name=5197;
        public static final int tv_mid=5198;
        public static final int tv_more=5199;
        public static final int tv_music_discover=5200;
        public static final int tv_mymusic=5201;
        public static final int tv_name=5202;
        public static final int tv_nas_path=5203;
        public static final int tv_nas_type=5204;
        public static final int tv_no_data=5205;
        public static final int tv_now_play_stop=5206;
        public static final int tv_num=5207;
        public static final int tv_offline=5208;
        public static final int tv_one=5209;
        public static final int tv_plat_all=5210;
        public static final int tv_play_bar_artist=5211;
        public static final int tv_play_bar_title=5212;
        public static final int tv_playlist_name=5213;
        public static final int tv_podcasts_genre=5214;
        public static final int tv_podcasts_location=5215;
        public static final int tv_prompt=5216;
        public static final int tv_quality=5217;
        public static final int tv_radio=5218;
        public static final int tv_recommended_station=5219;
        public static final int tv_remove_memory=5220;
        public static final int tv_reset_scan=5221;
        public static final int tv_scan=5222;
        public static final int tv_scan_bottom=5223;
        public static final int tv_select_all=5224;
        public static final int tv_setting=5225;
        public static final int tv_speed=5226;
        public static final int tv_stream=5227;
        public static final int tv_sw_version=5228;
        public static final int tv_tab_title=5229;
        public static final int tv_tab_title_dmg=5230;
        public static final int tv_text=5231;
        public static final int tv_tidal_acount=5232;
        public static final int tv_tidal_more_artist_name=5233;
        public static final int tv_tidal_more_name=5234;
        public static final int tv_time_value=5235;
        public static final int tv_tip=5236;
        public static final int tv_tips=5237;
        public static final int tv_title=5238;
        public static final int tv_title_name=5239;
        public static final int tv_toast_clear=5240;
        public static final int tv_track_name=5241;
        public static final int tv_track_num=5242;
        public static final int tv_track_number=5243;
        public static final int tv_two=5244;
        public static final int tv_unbal=5245;
        public static final int tv_unbal1=5246;
        public static final int tv_unit=5247;
        public static final int tv_value=5248;
        public static final int tv_version_info=5249;
        public static final int tv_volume=5250;
        public static final int tv_vtuner_num=5251;
        public static final int txt_msg=5252;
        public static final int txt_title=5253;
        public static final int type_circle=5254;
        public static final int type_rect=5255;
        public static final int unchecked=5256;
        public static final int uniform=5257;
        public static final int unlabeled=5258;
        public static final int up=5259;
        public static final int update_num=5260;
        public static final int useLogo=5261;
        public static final int utvBottomIconView=5262;
        public static final int utvLeftIconView=5263;
        public static final int utvRightIconView=5264;
        public static final int utvTopIconView=5265;
        public static final int v_item_copyright_top=5266;
        public static final int v_line=5267;
        public static final int value=5268;
        public static final int vertical=5269;
        public static final int vertical_viewpager=5270;
        public static final int video_text=5271;
        public static final int vie_line=5272;
        public static final int view=5273;
        public static final int view01=5274;
        public static final int view02=5275;
        public static final int view03=5276;
        public static final int view04=5277;
        public static final int view_arrow=5278;
        public static final int view_bg=5279;
        public static final int view_bg_bar=5280;
        public static final int view_bg_bottom=5281;
        public static final int view_bg_bottom1=5282;
        public static final int view_bg_menu=5283;
        public static final int view_iis_line=5284;
        public static final int view_left=5285;
        public static final int view_line=5286;
        public static final int view_margin=5287;
        public static final int view_margin2=5288;
        public static final int view_offset_helper=5289;
        public static final int view_pager=5290;
        public static final int viewfinder_view=5291;
        public static final int visible=5292;
        public static final int vol_value=5293;
        public static final int warning_frame=5294;
        public static final int wheel_view=5295;
        public static final int wifi_ip=5296;
        public static final int wireless_network_Name=5297;
        public static final int withText=5298;
        public static final int withinBounds=5299;
        public static final int wrap=5300;
        public static final int wrap_content=5301;
        public static final int wrap_reverse=5302;
        /**
         * x, y and z are single-letter id names with values 5303, 5305 and 5307, and
         * xpmi_linearLayout sits between x and y at 5304. The values follow alphabetical order
         * here, not any coordinate meaning.
         */
        public static final int x=5303;
        public static final int xpmi_linearLayout=5304;
        public static final int y=5305;
        public static final int year=5306;
        public static final int z=5307;
        public static final int zero_corner_chip=5308;
        public static final int zh_right=5309;
        public static final int zh_setting=5310;
    }
}
