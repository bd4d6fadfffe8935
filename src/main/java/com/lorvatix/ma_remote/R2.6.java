package com.lorvatix.ma_remote;

/**
 * Resource identifiers for layouts, menus, plurals and strings.
 */
public final class R2 {
	/**
	 * Every field here is a compile-time constant, so the compiler copies its value into each
	 * class that reads it. Changing a number here has no effect on already compiled callers until
	 * they are rebuilt as well.
	 */
	public static final class layout {
		/**
		 * The abc_, design_, mtrl_, notification_, select_dialog_, support_ and test_ names sit in
		 * the same numbered run as the app's own layouts. Each id has to stay distinct across the
		 * whole class, not just within its prefix.
		 */
		public static final int abc_action_bar_title_item = 5336;
		public static final int abc_action_bar_up_container = 5337;
		public static final int abc_action_menu_item_layout = 5338;
		public static final int abc_action_menu_layout = 5339;
		public static final int abc_action_mode_bar = 5340;
		public static final int abc_action_mode_close_item_material = 5341;
		public static final int abc_activity_chooser_view = 5342;
		public static final int abc_activity_chooser_view_list_item = 5343;
		public static final int abc_alert_dialog_button_bar_material = 5344;
		public static final int abc_alert_dialog_material = 5345;
		public static final int abc_alert_dialog_title_material = 5346;
		public static final int abc_cascading_menu_item_layout = 5347;
		public static final int abc_dialog_title_material = 5348;
		public static final int abc_expanded_menu_layout = 5349;
		public static final int abc_list_menu_item_checkbox = 5350;
		public static final int abc_list_menu_item_icon = 5351;
		public static final int abc_list_menu_item_layout = 5352;
		public static final int abc_list_menu_item_radio = 5353;
		public static final int abc_popup_menu_header_item_layout = 5354;
		public static final int abc_popup_menu_item_layout = 5355;
		public static final int abc_screen_content_include = 5356;
		public static final int abc_screen_simple = 5357;
		public static final int abc_screen_simple_overlay_action_mode = 5358;
		public static final int abc_screen_toolbar = 5359;
		public static final int abc_search_dropdown_item_icons_2line = 5360;
		public static final int abc_search_view = 5361;
		public static final int abc_select_dialog_material = 5362;
		public static final int abc_tooltip = 5363;
		public static final int activity_add_device = 5364;
		public static final int activity_add_device_list = 5365;
		public static final int activity_add_guide = 5366;
		public static final int activity_add_guide_wifi = 5367;
		public static final int activity_add_more_device = 5368;
		public static final int activity_base_detail = 5369;
		public static final int activity_capture = 5370;
		public static final int activity_direction = 5371;
		public static final int activity_download_hd_done = 5372;
		public static final int activity_ex2_add_guide = 5373;
		public static final int activity_getversion = 5374;
		public static final int activity_host_info = 5375;
		public static final int activity_hostname_menu = 5376;
		public static final int activity_input_ip = 5377;
		public static final int activity_input_wifi_pwd = 5378;
		public static final int activity_line_connect = 5379;
		public static final int activity_main = 5380;
		public static final int activity_mix_detail = 5381;
		public static final int activity_no_network_config = 5382;
		public static final int activity_no_tips = 5383;
		public static final int activity_no_wifi = 5384;
		public static final int activity_number_lock = 5385;
		public static final int activity_preview_ablum = 5386;
		public static final int activity_qobuz_slug_layout = 5387;
		public static final int activity_remote_control_custom = 5388;
		public static final int activity_search_device = 5389;
		public static final int activity_search_ip_device = 5390;
		public static final int activity_sort_popup_layout = 5391;
		public static final int activity_splash = 5392;
		public static final int activity_tidal_soft = 5393;
		public static final int activity_tips = 5394;
		public static final int activity_update_hd_done = 5395;
		public static final int activity_update_hd_fail = 5396;
		public static final int activity_update_hd_no_search = 5397;
		public static final int activity_update_no_device = 5398;
		public static final int activity_wifi_config = 5399;
		public static final int activity_wifi_connect = 5400;
		public static final int activity_wifi_sure_info = 5401;
		public static final int activity_wifi_tips = 5402;
		/**
		 * Names are spelled as they appear here, including activty_, actvity_, ablum, folfoe,
		 * folfer, musci, stroage, swith, qoubz and titile. Code refers to these fields by exact
		 * name, so correcting the spelling here alone breaks every reference.
		 */
		public static final int activty_demo = 5403;
		public static final int actvity_search_splash = 5404;
		public static final int actvity_splash_service_terms = 5405;
		public static final int album_detail_item = 5406;
		public static final int album_detail_qoubuz_item = 5407;
		public static final int album_heard_layout = 5408;
		public static final int alert_dialog = 5409;
		/**
		 * This field and x_recycler_view_load_more are separate ids. Swapping one for the other
		 * would inflate a different layout without any compile error.
		 */
		public static final int brvah_quick_view_load_more = 5410;
		public static final int common_dialog_with_progress = 5411;
		public static final int common_fragment_toolbar = 5412;
		public static final int common_home_toolbar = 5413;
		/**
		 * The numbers in common_margin_120_view and common_margin_16_view are part of the names.
		 * The ids themselves are still only sequence positions, 5414 and 5415.
		 */
		public static final int common_margin_120_view = 5414;
		public static final int common_margin_16_view = 5415;
		public static final int common_progress = 5416;
		public static final int common_toolbar = 5417;
		public static final int custom_dialog = 5418;
		public static final int custom_top_content_view_round_miles = 5419;
		public static final int design_bottom_navigation_item = 5420;
		public static final int design_bottom_sheet_dialog = 5421;
		public static final int design_layout_snackbar = 5422;
		public static final int design_layout_snackbar_include = 5423;
		public static final int design_layout_tab_icon = 5424;
		public static final int design_layout_tab_text = 5425;
		public static final int design_menu_item_action_area = 5426;
		public static final int design_navigation_item = 5427;
		public static final int design_navigation_item_header = 5428;
		public static final int design_navigation_item_separator = 5429;
		public static final int design_navigation_item_subheader = 5430;
		public static final int design_navigation_menu = 5431;
		public static final int design_navigation_menu_item = 5432;
		public static final int design_text_input_end_icon = 5433;
		public static final int design_text_input_start_icon = 5434;
		/**
		 * device_guide and device_guide02 are two separate layouts with consecutive ids 5435 and
		 * 5436, not one resource and a copy of it.
		 */
		public static final int device_guide = 5435;
		public static final int device_guide02 = 5436;
		public static final int devices_slide_item = 5437;
		public static final int dialog_check_update = 5438;
		public static final int dialog_checking = 5439;
		/**
		 * The dialog_control, dialog_control1, dialog_control_ex2 and dialog_control_ex21 suffixes
		 * keep the names unique. Alphabetical ordering is what gives them ids 5440 through 5443.
		 */
		public static final int dialog_control = 5440;
		public static final int dialog_control1 = 5441;
		public static final int dialog_control_ex2 = 5442;
		public static final int dialog_control_ex21 = 5443;
		public static final int dialog_custom_layout = 5444;
		public static final int dialog_download = 5445;
		public static final int dialog_nas_speed = 5446;
		public static final int dialog_time_layout = 5447;
		public static final int dialog_time_minus_layout = 5448;
		public static final int dialog_toast = 5449;
		public static final int dialog_update_hd = 5450;
		public static final int dialog_update_music = 5451;
		public static final int dialog_update_search = 5452;
		public static final int dialog_vol_layout = 5453;
		public static final int foot_setting_params_json = 5454;
		public static final int fragment_add_nas = 5455;
		public static final int fragment_add_playlist = 5456;
		public static final int fragment_album_detail = 5457;
		public static final int fragment_album_layout = 5458;
		public static final int fragment_artist_detail = 5459;
		public static final int fragment_config_params = 5460;
		public static final int fragment_config_params_json = 5461;
		public static final int fragment_devices = 5462;
		public static final int fragment_devices_config = 5463;
		public static final int fragment_devices_footer = 5464;
		public static final int fragment_file = 5465;
		public static final int fragment_genre_detail_tab = 5466;
		public static final int fragment_home_tidal = 5467;
		public static final int fragment_language = 5468;
		public static final int fragment_login_qobuz = 5469;
		public static final int fragment_more_dialog = 5470;
		public static final int fragment_music = 5471;
		public static final int fragment_music_dimension = 5472;
		public static final int fragment_music_radio = 5473;
		public static final int fragment_music_stream = 5474;
		public static final int fragment_music_tab_paddingtop = 5475;
		public static final int fragment_my_music = 5476;
		public static final int fragment_mymusic_tabbar = 5477;
		public static final int fragment_nas_speed_test = 5478;
		public static final int fragment_now_play = 5479;
		public static final int fragment_now_play_vertical = 5480;
		public static final int fragment_nowplay_control = 5481;
		public static final int fragment_person_tabbar = 5482;
		public static final int fragment_playlist = 5483;
		public static final int fragment_qobuz_home = 5484;
		public static final int fragment_qobuz_setting_detail = 5485;
		public static final int fragment_qoubz_album_detail = 5486;
		public static final int fragment_quboz_sifiting = 5487;
		public static final int fragment_quick_swith_net = 5488;
		public static final int fragment_radio_tabbar = 5489;
		public static final int fragment_search_radio = 5490;
		public static final int fragment_search_tab_mymusic = 5491;
		public static final int fragment_service_terms = 5492;
		public static final int fragment_setting = 5493;
		public static final int fragment_setting_about = 5494;
		public static final int fragment_setting_name = 5495;
		public static final int fragment_setting_params = 5496;
		public static final int fragment_stream_tabbar = 5497;
		public static final int fragment_stroage_detail = 5498;
		public static final int fragment_tab1 = 5499;
		public static final int fragment_tab2 = 5500;
		public static final int fragment_tab_tidal = 5501;
		public static final int fragment_theme = 5502;
		public static final int fragment_tidal_artist_detail = 5503;
		public static final int fragment_tidal_auto_login = 5504;
		public static final int fragment_tidal_genre_item = 5505;
		public static final int fragment_tidal_search = 5506;
		public static final int fragment_tidal_setting = 5507;
		public static final int fragment_tidal_setting_detail = 5508;
		public static final int fragment_tidal_track = 5509;
		public static final int fragment_track_info = 5510;
		public static final int fragment_track_info_tab = 5511;
		public static final int fragment_user_my_musci_track = 5512;
		public static final int fragment_user_tabbar = 5513;
		public static final int fragment_verify_password = 5514;
		public static final int fragment_version_info = 5515;
		public static final int fragment_video_help = 5516;
		public static final int fragment_vtuner_file = 5517;
		public static final int fragment_vtuner_folfoe = 5518;
		public static final int fragment_vtuner_multiple = 5519;
		public static final int fragment_vtuner_track = 5520;
		public static final int home_bottom_bar = 5521;
		public static final int horizontal_scroll_view_item = 5522;
		public static final int include_pickerview_topbar = 5523;
		public static final int include_play_bar = 5524;
		public static final int include_play_search_bar = 5525;
		public static final int include_play_shape_bar = 5526;
		public static final int isb_indicator = 5527;
		public static final int item_album_info = 5528;
		public static final int item_albums_img = 5529;
		public static final int item_artist = 5530;
		public static final int item_artist_detail = 5531;
		public static final int item_composer = 5532;
		public static final int item_config_params = 5533;
		public static final int item_dacinfo_layout = 5534;
		public static final int item_device = 5535;
		public static final int item_device_info = 5536;
		public static final int item_devices = 5537;
		public static final int item_genre = 5538;
		public static final int item_heard = 5539;
		public static final int item_memory_disk_title = 5540;
		public static final int item_nasinfo_layout = 5541;
		public static final int item_pcm = 5542;
		public static final int item_playlist_info = 5543;
		public static final int item_qoubz_album_info = 5544;
		public static final int item_search_history = 5545;
		public static final int item_setting_params = 5546;
		public static final int item_slide_devices = 5547;
		public static final int item_soft = 5548;
		public static final int item_tag = 5549;
		public static final int item_track_info = 5550;
		public static final int item_user_home_favorite_artist = 5551;
		public static final int item_user_home_favorites_playlist = 5552;
		public static final int item_user_vtuner = 5553;
		public static final int item_video_help = 5554;
		public static final int item_wifi_info = 5555;
		public static final int layout_basepickerview = 5556;
		public static final int layout_pop = 5557;
		public static final int layout_scale_tab = 5558;
		public static final int layout_tab = 5559;
		public static final int layout_tab_bottom = 5560;
		public static final int layout_tab_left = 5561;
		public static final int layout_tab_right = 5562;
		public static final int layout_tab_segment = 5563;
		public static final int layout_tab_top = 5564;
		public static final int list_file_item_layout = 5565;
		public static final int list_folfer_item_layout = 5566;
		public static final int listview_item_tidal_title_with_more = 5567;
		public static final int memory_dacinfo_empty_layout = 5568;
		public static final int memory_nas_add_layout = 5569;
		public static final int mtrl_alert_dialog = 5570;
		public static final int mtrl_alert_dialog_actions = 5571;
		public static final int mtrl_alert_dialog_title = 5572;
		public static final int mtrl_alert_select_dialog_item = 5573;
		public static final int mtrl_alert_select_dialog_multichoice = 5574;
		public static final int mtrl_alert_select_dialog_singlechoice = 5575;
		public static final int mtrl_calendar_day = 5576;
		public static final int mtrl_calendar_day_of_week = 5577;
		public static final int mtrl_calendar_days_of_week = 5578;
		public static final int mtrl_calendar_horizontal = 5579;
		public static final int mtrl_calendar_month = 5580;
		public static final int mtrl_calendar_month_labeled = 5581;
		public static final int mtrl_calendar_month_navigation = 5582;
		public static final int mtrl_calendar_months = 5583;
		public static final int mtrl_calendar_vertical = 5584;
		public static final int mtrl_calendar_year = 5585;
		public static final int mtrl_layout_snackbar = 5586;
		public static final int mtrl_layout_snackbar_include = 5587;
		public static final int mtrl_picker_actions = 5588;
		public static final int mtrl_picker_dialog = 5589;
		public static final int mtrl_picker_fullscreen = 5590;
		public static final int mtrl_picker_header_dialog = 5591;
		public static final int mtrl_picker_header_fullscreen = 5592;
		public static final int mtrl_picker_header_selection_text = 5593;
		public static final int mtrl_picker_header_title_text = 5594;
		public static final int mtrl_picker_header_toggle = 5595;
		public static final int mtrl_picker_text_input_date = 5596;
		public static final int mtrl_picker_text_input_date_range = 5597;
		public static final int nav_fragment_drawer = 5598;
		public static final int nav_fragment_navigation = 5599;
		public static final int nav_fragment_navigation_swipe_back = 5600;
		public static final int nav_fragment_tabbar = 5601;
		public static final int nav_tab_bar_container = 5602;
		public static final int nav_tab_bar_item = 5603;
		public static final int notification_action = 5604;
		public static final int notification_action_tombstone = 5605;
		public static final int notification_media_action = 5606;
		public static final int notification_media_cancel_action = 5607;
		public static final int notification_template_big_media = 5608;
		public static final int notification_template_big_media_custom = 5609;
		public static final int notification_template_big_media_narrow = 5610;
		public static final int notification_template_big_media_narrow_custom = 5611;
		public static final int notification_template_custom_big = 5612;
		public static final int notification_template_icon_group = 5613;
		public static final int notification_template_lines_media = 5614;
		public static final int notification_template_media = 5615;
		public static final int notification_template_media_custom = 5616;
		public static final int notification_template_part_chronometer = 5617;
		public static final int notification_template_part_time = 5618;
		public static final int params_detail_heard = 5619;
		public static final int pickerview_options = 5620;
		public static final int pickerview_time = 5621;
		public static final int playlist_item = 5622;
		public static final int playlist_list_header = 5623;
		public static final int popup_value = 5624;
		public static final int popup_view_file = 5625;
		public static final int qmui_bottom_sheet_dialog = 5626;
		public static final int qmui_common_list_item = 5627;
		public static final int qmui_empty_view = 5628;
		public static final int qmui_group_list_section_layout = 5629;
		public static final int qobuz_home_playlist_item = 5630;
		public static final int qobuz_home_sifiting_layout = 5631;
		public static final int qobuz_listview_item_genre = 5632;
		public static final int qobuz_playlist_item = 5633;
		public static final int qoubz_home_album_item = 5634;
		public static final int remote_control_custom_detail_heard = 5635;
		public static final int select_dialog_item_material = 5636;
		public static final int select_dialog_multichoice_material = 5637;
		public static final int select_dialog_singlechoice_material = 5638;
		/**
		 * The numbered shadow_ guide layouts follow name order, so guide01 always gets a lower id
		 * than guide02. Code must still not compute one guide's id from another, because an
		 * inserted name would break that arithmetic.
		 */
		public static final int shadow_control_ex2_guide01 = 5639;
		public static final int shadow_control_ex2_guide02 = 5640;
		public static final int shadow_control_ex2_guide03 = 5641;
		public static final int shadow_control_ex2_guide04 = 5642;
		public static final int shadow_control_guide01 = 5643;
		public static final int shadow_control_guide02 = 5644;
		public static final int shadow_control_guide03 = 5645;
		public static final int shadow_control_guide04 = 5646;
		public static final int shadow_custom = 5647;
		public static final int shadow_guide01 = 5648;
		public static final int shadow_guide02 = 5649;
		public static final int shadow_guide03 = 5650;
		public static final int shadow_guide04 = 5651;
		public static final int shadow_guide05 = 5652;
		public static final int shadow_guide06 = 5653;
		public static final int shadow_guide07 = 5654;
		public static final int shadow_guide08 = 5655;
		public static final int splash_terms_alert_dialog = 5656;
		public static final int srl_classics_footer = 5657;
		public static final int srl_classics_header = 5658;
		public static final int support_simple_spinner_dropdown_item = 5659;
		public static final int test_action_chip = 5660;
		public static final int test_chip_zero_corner_radius = 5661;
		public static final int test_design_checkbox = 5662;
		public static final int test_design_radiobutton = 5663;
		public static final int test_reflow_chipgroup = 5664;
		public static final int test_toolbar = 5665;
		public static final int test_toolbar_custom_background = 5666;
		public static final int test_toolbar_elevation = 5667;
		public static final int test_toolbar_surface = 5668;
		public static final int text_view_with_line_height_from_appearance = 5669;
		public static final int text_view_with_line_height_from_layout = 5670;
		public static final int text_view_with_line_height_from_style = 5671;
		public static final int text_view_with_theme_line_height = 5672;
		public static final int text_view_without_line_height = 5673;
		public static final int tidal_album_track_detail_item = 5674;
		public static final int tidal_fragment_playlist_detail = 5675;
		public static final int tidal_home_album_item = 5676;
		public static final int tidal_home_selector_item = 5677;
		public static final int tidal_home_setting_item = 5678;
		public static final int tidal_home_track_item = 5679;
		public static final int tidal_playlist_detail_item = 5680;
		public static final int tidal_qobuz_home_album_list = 5681;
		public static final int toast_custom_volume = 5682;
		public static final int toast_layout = 5683;
		public static final int user_tidal_playlist_item = 5684;
		public static final int utils_toast_view = 5685;
		public static final int view_alert_dialog = 5686;
		public static final int view_alert_edit_dialog = 5687;
		public static final int view_alert_progress_dialog = 5688;
		/**
		 * This is the last layout id, 5690. The next free value is taken by menu.menu_main.
		 */
		public static final int x_recycler_view_item = 5689;
		public static final int x_recycler_view_load_more = 5690;
	}

	/**
	 * The menu class holds a single id, 5691, right after the last layout. Both menu_main and the
	 * plurals entry depend on the layout block ending at 5690.
	 */
	public static final class menu {
		public static final int menu_main = 5691;
	}

	/**
	 * The plurals id 5692 follows the menu id directly. A plural resource is looked up with a
	 * quantity, so this id cannot be passed to a plain single-string lookup and still get the
	 * plural forms.
	 */
	public static final class plurals {
		public static final int mtrl_badge_content_description = 5692;
	}

	/**
	 * String ids start at 6422, not at 5693. The range 5693 to 6421 holds 729 values that no class
	 * here uses, so a new id in that range must not clash with anything else sharing this
	 * numbering.
	 */
	public static final class string {
		/**
		 * The streaming_qobuz_playlists_ names keep their mixed case, such as hiRes, labelStories
		 * and newReleases. Field names are case sensitive, so a lookup must match the case
		 * exactly.
		 */
		public static final int streaming_qobuz_playlists_artists = 6422;
		public static final int streaming_qobuz_playlists_auditoriums = 6423;
		public static final int streaming_qobuz_playlists_events = 6424;
		public static final int streaming_qobuz_playlists_focus = 6425;
		public static final int streaming_qobuz_playlists_hiRes = 6426;
		public static final int streaming_qobuz_playlists_labelStories = 6427;
		public static final int streaming_qobuz_playlists_listening = 6428;
		public static final int streaming_qobuz_playlists_moods = 6429;
		public static final int streaming_qobuz_playlists_newReleases = 6430;
		public static final int streaming_qobuz_playlists_topPlaylists = 6431;
		public static final int streaming_qobuz_quality_title = 6432;
		public static final int streaming_qobuz_search_place = 6433;
		public static final int streaming_qobuz_selectAll = 6434;
		public static final int streaming_qobuz_setting = 6435;
		/**
		 * These alert names differ only in a middle word and its case: QobuzNotLogin,
		 * TidalLoginedin and TidalNotLogin. Each has its own id, 6436 to 6438, and using the wrong
		 * one shows the wrong message.
		 */
		public static final int streaming_tidal_alert_QobuzNotLogin = 6436;
		public static final int streaming_tidal_alert_TidalLoginedin = 6437;
		public static final int streaming_tidal_alert_TidalNotLogin = 6438;
		public static final int streaming_tidal_login_message = 6439;
		public static final int streaming_tidal_main_genres = 6440;
		public static final int streaming_tidal_main_masterAlbums = 6441;
		public static final int streaming_tidal_main_masterPlaylists = 6442;
		public static final int streaming_tidal_main_mix = 6443;
		public static final int streaming_tidal_main_moods = 6444;
		public static final int streaming_tidal_main_newAlbums = 6445;
		public static final int streaming_tidal_main_newPlaylists = 6446;
		public static final int streaming_tidal_main_newTracks = 6447;
		public static final int streaming_tidal_main_risingAlbums = 6448;
		public static final int streaming_tidal_main_risingTracks = 6449;
		public static final int streaming_tidal_notPlay_error_message = 6450;
		public static final int streaming_tidal_quality_message = 6451;
		public static final int streaming_tidal_quality_title = 6452;
		public static final int streaming_tidal_search_place = 6453;
		public static final int streaming_tidal_setting = 6454;
		public static final int sure_net_work = 6455;
		public static final int system_exit = 6456;
		public static final int tabbar_title_myFavorites = 6457;
		public static final int tabbar_title_myMusic = 6458;
		public static final int tabbar_title_streaming = 6459;
		public static final int tabbar_title_vtuner = 6460;
		public static final int tidal_artist = 6461;
		public static final int tidal_playlist = 6462;
		public static final int tips_text = 6463;
		/**
		 * The field is named titile_ip as written. Its value, 6464, lies between tips_text at 6463
		 * and tracks at 6465.
		 */
		public static final int titile_ip = 6464;
		public static final int tracks = 6465;
		public static final int unbalanced = 6466;
		public static final int update_device = 6467;
		public static final int update_grading = 6468;
		public static final int update_grading_des = 6469;
		public static final int update_info_after = 6470;
		public static final int update_info_before = 6471;
		public static final int update_tips = 6472;
		public static final int update_to_new_version = 6473;
		public static final int username = 6474;
		public static final int ver_download_done = 6475;
		public static final int vtuner_search_place = 6476;
		public static final int wifi_config = 6477;
		public static final int wifi_config_fail = 6478;
		public static final int wifi_connect = 6479;
		/**
		 * wifi_connnecting, with three n's, is the actual field name and sorts before wifi_tips.
		 * Its id is 6480, one above wifi_connect at 6479.
		 */
		public static final int wifi_connnecting = 6480;
		public static final int wifi_tips = 6481;
		/**
		 * The x_recycler_ strings share a prefix with the x_recycler_view_ layouts. They live in
		 * different nested classes, so string.x_recycler_data_empty and
		 * layout.x_recycler_view_item cannot be used in place of each other.
		 */
		public static final int x_recycler_click_load_more = 6482;
		public static final int x_recycler_data_empty = 6483;
		public static final int x_recycler_load_error = 6484;
		public static final int x_recycler_load_more_message = 6485;
		public static final int x_recycler_more_not = 6486;
		/**
		 * This is the highest id in the class, 6487. Any string name that sorts after it would
		 * take 6488 or higher.
		 */
		public static final int zxing_app_name = 6487;
	}
}
