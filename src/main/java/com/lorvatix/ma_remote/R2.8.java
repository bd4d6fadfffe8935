package com.lorvatix.ma_remote;

/**
 * Every field in this class is a public static final int with a constant initializer, so each one
 * is a compile-time constant. The compiler copies the number into any class that uses it,
 * including annotation arguments and switch cases. If a value changes here, every user must be
 * recompiled, or it keeps the old number.
 */
public final class R2 {

    /**
     * The values here run from 107 to 133, one per name, in the same order as the names. No other
     * nested class in this file uses a number in that range.
     */
    public static final class attr {

        /**
         * Within each nested class the names are in sorted order and the values go up by one. Put
         * a new name in its sorted place and shift the later values, so the run stays unbroken and
         * no number repeats.
         */
        public static final int BoardCurveSize = 107;
        public static final int CheckScaleTextColor = 108;
        public static final int CheckScaleTextSize = 109;
        public static final int DashBoardColor = 110;
        public static final int PointColor = 111;
        public static final int PointSize = 112;
        public static final int QMUIButtonStyle = 113;
        public static final int QMUICommonListItemViewStyle = 114;
        public static final int QMUIGroupListSectionViewStyle = 115;
        public static final int QMUILoadingStyle = 116;
        public static final int QMUIPullLayoutStyle = 117;
        public static final int QMUIPullLoadMoreStyle = 118;
        public static final int QMUIPullRefreshLayoutStyle = 119;
        public static final int QMUIQQFaceStyle = 120;
        public static final int QMUIRadiusImageViewStyle = 121;
        public static final int QMUISeekBarStyle = 122;
        public static final int QMUISliderStyle = 123;
        public static final int QMUISliderThumbStyle = 124;
        public static final int QMUITabSegmentStyle = 125;
        public static final int QMUITipNewStyle = 126;
        public static final int QMUITipPointStyle = 127;
        public static final int QMUITopBarStyle = 128;
        public static final int Rate = 129;
        public static final int ScaleTextColor = 130;
        public static final int ScaleTextInterval = 131;
        public static final int ScaleTextSize = 132;
        public static final int ShowCheckScaleText = 133;
    }

    /**
     * The values here run from 1689 to 1692, which follows the attr range with a gap. They stay
     * below the first value in color.
     */
    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 1689;
        public static final int abc_allow_stacked_button_bar = 1690;
        public static final int abc_config_actionMenuItemAllCaps = 1691;
        public static final int mtrl_btn_textappearance_all_caps = 1692;
    }

    /**
     * The values here run from 1693 to 2053. That is 361 names, since 2053 - 1693 + 1 = 361. The
     * block begins right after bool ends at 1692, so adding a name here moves every later color
     * value and changes no other class.
     */
    public static final class color {

        public static final int abc_background_cache_hint_selector_material_dark = 1693;
        public static final int abc_background_cache_hint_selector_material_light = 1694;
        public static final int abc_btn_colored_borderless_text_material = 1695;
        public static final int abc_btn_colored_text_material = 1696;
        public static final int abc_color_highlight_material = 1697;
        public static final int abc_decor_view_status_guard = 1698;
        public static final int abc_decor_view_status_guard_light = 1699;
        public static final int abc_hint_foreground_material_dark = 1700;
        public static final int abc_hint_foreground_material_light = 1701;
        public static final int abc_primary_text_disable_only_material_dark = 1702;
        public static final int abc_primary_text_disable_only_material_light = 1703;
        public static final int abc_primary_text_material_dark = 1704;
        public static final int abc_primary_text_material_light = 1705;
        public static final int abc_search_url_text = 1706;
        public static final int abc_search_url_text_normal = 1707;
        public static final int abc_search_url_text_pressed = 1708;
        public static final int abc_search_url_text_selected = 1709;
        public static final int abc_secondary_text_material_dark = 1710;
        public static final int abc_secondary_text_material_light = 1711;
        public static final int abc_tint_btn_checkable = 1712;
        public static final int abc_tint_default = 1713;
        public static final int abc_tint_edittext = 1714;
        public static final int abc_tint_seek_thumb = 1715;
        public static final int abc_tint_spinner = 1716;
        public static final int abc_tint_switch_track = 1717;
        public static final int accent_material_dark = 1718;
        public static final int accent_material_light = 1719;
        public static final int acount_setting_arrow = 1720;
        public static final int androidx_core_ripple_material_light = 1721;
        public static final int androidx_core_secondary_text_default_material_light = 1722;
        /**
         * Names that differ only by a number suffix, such as auto_color, auto_color1 and
         * auto_color15, are separate constants with their own values. The suffix adds nothing to
         * the value.
         */
        public static final int auto_color = 1723;
        public static final int auto_color1 = 1724;
        public static final int auto_color15 = 1725;
        public static final int auto_un_color = 1726;
        public static final int background01 = 1727;
        public static final int background02 = 1728;
        public static final int background03 = 1729;
        public static final int background04 = 1730;
        public static final int background_floating_material_dark = 1731;
        public static final int background_floating_material_light = 1732;
        public static final int background_material_dark = 1733;
        public static final int background_material_light = 1734;
        public static final int black = 1735;
        public static final int black14 = 1736;
        public static final int black35 = 1737;
        public static final int black55 = 1738;
        public static final int black65 = 1739;
        public static final int black_modal = 1740;
        public static final int blue = 1741;
        public static final int blue_btn_bg_color = 1742;
        public static final int blue_btn_bg_pressed_color = 1743;
        public static final int bright_foreground_disabled_material_dark = 1744;
        public static final int bright_foreground_disabled_material_light = 1745;
        public static final int bright_foreground_inverse_material_dark = 1746;
        public static final int bright_foreground_inverse_material_light = 1747;
        public static final int bright_foreground_material_dark = 1748;
        public static final int bright_foreground_material_light = 1749;
        public static final int btn_filled_blue_bg_disabled = 1750;
        public static final int btn_filled_blue_bg_normal = 1751;
        public static final int btn_filled_blue_bg_pressed = 1752;
        public static final int btn_ghost_blue_border_disabled = 1753;
        public static final int btn_ghost_blue_border_normal = 1754;
        public static final int btn_ghost_blue_border_pressed = 1755;
        public static final int btn_ghost_blue_text_disabled = 1756;
        public static final int btn_ghost_blue_text_normal = 1757;
        public static final int btn_ghost_blue_text_pressed = 1758;
        public static final int button_material_dark = 1759;
        public static final int button_material_light = 1760;
        public static final int button_text_color = 1761;
        public static final int cardview_dark_background = 1762;
        public static final int cardview_light_background = 1763;
        public static final int cardview_shadow_end_color = 1764;
        public static final int cardview_shadow_start_color = 1765;
        public static final int checkbox_themeable_attribute_color = 1766;
        public static final int close_color = 1767;
        public static final int colorAccent = 1768;
        public static final int colorPrimary = 1769;
        public static final int colorPrimaryDark = 1770;
        public static final int colorStausBar = 1771;
        public static final int colors_blue = 1772;
        public static final int colors_colors_blue_lightest = 1773;
        public static final int colors_colors_cyan_lightest = 1774;
        public static final int colors_colors_red_lightest = 1775;
        public static final int colors_cyan = 1776;
        public static final int colors_edit_line = 1777;
        public static final int colors_green = 1778;
        public static final int colors_orange = 1779;
        public static final int colors_orange_lightest = 1780;
        public static final int colors_red = 1781;
        public static final int colors_special_warning = 1782;
        public static final int common_ui_blue = 1783;
        public static final int common_ui_white = 1784;
        public static final int contents_text = 1785;
        /**
         * The names are ordered case by case, so defaultColor and default_overlay_color are two
         * different constants (1786 and 1787).
         */
        public static final int defaultColor = 1786;
        public static final int default_overlay_color = 1787;
        public static final int design_bottom_navigation_shadow_color = 1788;
        public static final int design_box_stroke_color = 1789;
        public static final int design_dark_default_color_background = 1790;
        public static final int design_dark_default_color_error = 1791;
        public static final int design_dark_default_color_on_background = 1792;
        public static final int design_dark_default_color_on_error = 1793;
        public static final int design_dark_default_color_on_primary = 1794;
        public static final int design_dark_default_color_on_secondary = 1795;
        public static final int design_dark_default_color_on_surface = 1796;
        public static final int design_dark_default_color_primary = 1797;
        public static final int design_dark_default_color_primary_dark = 1798;
        public static final int design_dark_default_color_primary_variant = 1799;
        public static final int design_dark_default_color_secondary = 1800;
        public static final int design_dark_default_color_secondary_variant = 1801;
        public static final int design_dark_default_color_surface = 1802;
        public static final int design_default_color_background = 1803;
        public static final int design_default_color_error = 1804;
        public static final int design_default_color_on_background = 1805;
        public static final int design_default_color_on_error = 1806;
        public static final int design_default_color_on_primary = 1807;
        public static final int design_default_color_on_secondary = 1808;
        public static final int design_default_color_on_surface = 1809;
        public static final int design_default_color_primary = 1810;
        public static final int design_default_color_primary_dark = 1811;
        public static final int design_default_color_primary_variant = 1812;
        public static final int design_default_color_secondary = 1813;
        public static final int design_default_color_secondary_variant = 1814;
        public static final int design_default_color_surface = 1815;
        public static final int design_error = 1816;
        public static final int design_fab_shadow_end_color = 1817;
        public static final int design_fab_shadow_mid_color = 1818;
        public static final int design_fab_shadow_start_color = 1819;
        public static final int design_fab_stroke_end_inner_color = 1820;
        public static final int design_fab_stroke_end_outer_color = 1821;
        public static final int design_fab_stroke_top_inner_color = 1822;
        public static final int design_fab_stroke_top_outer_color = 1823;
        public static final int design_icon_tint = 1824;
        public static final int design_snackbar_background_color = 1825;
        public static final int detail_toolbar_back = 1826;
        public static final int dim_foreground_disabled_material_dark = 1827;
        public static final int dim_foreground_disabled_material_light = 1828;
        public static final int dim_foreground_material_dark = 1829;
        public static final int dim_foreground_material_light = 1830;
        public static final int encode_view = 1831;
        public static final int error_color_material_dark = 1832;
        public static final int error_color_material_light = 1833;
        public static final int error_stroke_color = 1834;
        public static final int float_transparent = 1835;
        public static final int foreground_material_dark = 1836;
        public static final int foreground_material_light = 1837;
        public static final int gray_btn_bg_color = 1838;
        public static final int gray_btn_bg_pressed_color = 1839;
        public static final int highlighted_text_material_dark = 1840;
        public static final int highlighted_text_material_light = 1841;
        public static final int isb_selector_tick_marks_color = 1842;
        public static final int isb_selector_tick_texts_color = 1843;
        public static final int material_blue_grey_80 = 1844;
        public static final int material_blue_grey_800 = 1845;
        public static final int material_blue_grey_90 = 1846;
        public static final int material_blue_grey_900 = 1847;
        public static final int material_blue_grey_95 = 1848;
        public static final int material_blue_grey_950 = 1849;
        public static final int material_deep_teal_20 = 1850;
        public static final int material_deep_teal_200 = 1851;
        public static final int material_deep_teal_50 = 1852;
        public static final int material_deep_teal_500 = 1853;
        public static final int material_grey_100 = 1854;
        public static final int material_grey_300 = 1855;
        public static final int material_grey_50 = 1856;
        public static final int material_grey_600 = 1857;
        public static final int material_grey_800 = 1858;
        public static final int material_grey_850 = 1859;
        public static final int material_grey_900 = 1860;
        public static final int material_on_background_disabled = 1861;
        public static final int material_on_background_emphasis_high_type = 1862;
        public static final int material_on_background_emphasis_medium = 1863;
        public static final int material_on_primary_disabled = 1864;
        public static final int material_on_primary_emphasis_high_type = 1865;
        public static final int material_on_primary_emphasis_medium = 1866;
        public static final int material_on_surface_disabled = 1867;
        public static final int material_on_surface_emphasis_high_type = 1868;
        public static final int material_on_surface_emphasis_medium = 1869;
        public static final int material_on_surface_stroke = 1870;
        public static final int material_slider_active_tick_marks_color = 1871;
        public static final int material_slider_active_track_color = 1872;
        public static final int material_slider_halo_color = 1873;
        public static final int material_slider_inactive_tick_marks_color = 1874;
        public static final int material_slider_inactive_track_color = 1875;
        public static final int material_slider_thumb_color = 1876;
        public static final int modal = 1877;
        public static final int mtrl_bottom_nav_colored_item_tint = 1878;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1879;
        public static final int mtrl_bottom_nav_item_tint = 1880;
        public static final int mtrl_bottom_nav_ripple_color = 1881;
        public static final int mtrl_btn_bg_color_selector = 1882;
        public static final int mtrl_btn_ripple_color = 1883;
        public static final int mtrl_btn_stroke_color_selector = 1884;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1885;
        public static final int mtrl_btn_text_btn_ripple_color = 1886;
        public static final int mtrl_btn_text_color_disabled = 1887;
        public static final int mtrl_btn_text_color_selector = 1888;
        public static final int mtrl_btn_transparent_bg_color = 1889;
        public static final int mtrl_calendar_item_stroke_color = 1890;
        public static final int mtrl_calendar_selected_range = 1891;
        public static final int mtrl_card_view_foreground = 1892;
        public static final int mtrl_card_view_ripple = 1893;
        public static final int mtrl_chip_background_color = 1894;
        public static final int mtrl_chip_close_icon_tint = 1895;
        public static final int mtrl_chip_ripple_color = 1896;
        public static final int mtrl_chip_surface_color = 1897;
        public static final int mtrl_chip_text_color = 1898;
        public static final int mtrl_choice_chip_background_color = 1899;
        public static final int mtrl_choice_chip_ripple_color = 1900;
        public static final int mtrl_choice_chip_text_color = 1901;
        public static final int mtrl_error = 1902;
        public static final int mtrl_fab_bg_color_selector = 1903;
        public static final int mtrl_fab_icon_text_color_selector = 1904;
        public static final int mtrl_fab_ripple_color = 1905;
        public static final int mtrl_filled_background_color = 1906;
        public static final int mtrl_filled_icon_tint = 1907;
        public static final int mtrl_filled_stroke_color = 1908;
        public static final int mtrl_indicator_text_color = 1909;
        public static final int mtrl_navigation_item_background_color = 1910;
        public static final int mtrl_navigation_item_icon_tint = 1911;
        public static final int mtrl_navigation_item_text_color = 1912;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1913;
        public static final int mtrl_outlined_icon_tint = 1914;
        public static final int mtrl_outlined_stroke_color = 1915;
        public static final int mtrl_popupmenu_overlay_color = 1916;
        public static final int mtrl_scrim_color = 1917;
        public static final int mtrl_tabs_colored_ripple_color = 1918;
        public static final int mtrl_tabs_icon_color_selector = 1919;
        public static final int mtrl_tabs_icon_color_selector_colored = 1920;
        public static final int mtrl_tabs_legacy_text_color_selector = 1921;
        public static final int mtrl_tabs_ripple_color = 1922;
        public static final int mtrl_text_btn_text_color_selector = 1923;
        public static final int mtrl_textinput_default_box_stroke_color = 1924;
        public static final int mtrl_textinput_disabled_color = 1925;
        public static final int mtrl_textinput_filled_box_default_background_color = 1926;
        public static final int mtrl_textinput_focused_box_stroke_color = 1927;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1928;
        public static final int nas_color = 1929;
        public static final int notification_action_color_filter = 1930;
        public static final int notification_icon_bg_color = 1931;
        public static final int notification_material_background_media_default_color = 1932;
        public static final int pickerview_bgColor_default = 1933;
        public static final int pickerview_bgColor_overlay = 1934;
        public static final int pickerview_bg_topbar = 1935;
        public static final int pickerview_timebtn_nor = 1936;
        public static final int pickerview_timebtn_pre = 1937;
        public static final int pickerview_topbar_title = 1938;
        public static final int pickerview_wheelview_textcolor_center = 1939;
        public static final int pickerview_wheelview_textcolor_divider = 1940;
        public static final int pickerview_wheelview_textcolor_out = 1941;
        public static final int possible_result_points = 1942;
        public static final int primary_dark_material_dark = 1943;
        public static final int primary_dark_material_light = 1944;
        public static final int primary_material_dark = 1945;
        public static final int primary_material_light = 1946;
        public static final int primary_text_default_material_dark = 1947;
        public static final int primary_text_default_material_light = 1948;
        public static final int primary_text_disabled_material_dark = 1949;
        public static final int primary_text_disabled_material_light = 1950;
        public static final int progressColor = 1951;
        public static final int progressColorBlue = 1952;
        public static final int progressColorGray = 1953;
        public static final int progressColorGreen = 1954;
        public static final int qmui_btn_blue_bg = 1955;
        public static final int qmui_btn_blue_border = 1956;
        public static final int qmui_btn_blue_text = 1957;
        public static final int qmui_config_color_10_pure_black = 1958;
        public static final int qmui_config_color_10_white = 1959;
        public static final int qmui_config_color_15_pure_black = 1960;
        public static final int qmui_config_color_15_white = 1961;
        public static final int qmui_config_color_25_pure_black = 1962;
        public static final int qmui_config_color_25_white = 1963;
        public static final int qmui_config_color_50_blue = 1964;
        public static final int qmui_config_color_50_pure_black = 1965;
        public static final int qmui_config_color_50_white = 1966;
        public static final int qmui_config_color_60_pure_black = 1967;
        public static final int qmui_config_color_75_pure_black = 1968;
        public static final int qmui_config_color_75_white = 1969;
        public static final int qmui_config_color_background = 1970;
        public static final int qmui_config_color_background_pressed = 1971;
        public static final int qmui_config_color_black = 1972;
        public static final int qmui_config_color_blue = 1973;
        public static final int qmui_config_color_gray_1 = 1974;
        public static final int qmui_config_color_gray_2 = 1975;
        public static final int qmui_config_color_gray_3 = 1976;
        public static final int qmui_config_color_gray_4 = 1977;
        public static final int qmui_config_color_gray_5 = 1978;
        public static final int qmui_config_color_gray_6 = 1979;
        public static final int qmui_config_color_gray_7 = 1980;
        public static final int qmui_config_color_gray_8 = 1981;
        public static final int qmui_config_color_gray_9 = 1982;
        public static final int qmui_config_color_link = 1983;
        public static final int qmui_config_color_pressed = 1984;
        public static final int qmui_config_color_pure_black = 1985;
        public static final int qmui_config_color_red = 1986;
        public static final int qmui_config_color_separator = 1987;
        public static final int qmui_config_color_separator_darken = 1988;
        public static final int qmui_config_color_transparent = 1989;
        public static final int qmui_config_color_white = 1990;
        public static final int qmui_drawable_color_list_pressed = 1991;
        public static final int qmui_drawable_color_list_separator = 1992;
        public static final int qmui_s_link_color = 1993;
        public static final int qmui_s_list_item_text_color = 1994;
        public static final int qmui_s_switch_text_color = 1995;
        public static final int qmui_s_transparent = 1996;
        public static final int qmui_topbar_text_color = 1997;
        public static final int radiobutton_themeable_attribute_color = 1998;
        public static final int react = 1999;
        public static final int red_btn_bg_color = 2000;
        public static final int red_btn_bg_pressed_color = 2001;
        public static final int result_minor_text = 2002;
        public static final int result_points = 2003;
        public static final int result_text = 2004;
        public static final int result_view = 2005;
        public static final int ripple_material_dark = 2006;
        public static final int ripple_material_light = 2007;
        public static final int scanLineColor = 2008;
        public static final int secondary_text_default_material_dark = 2009;
        public static final int secondary_text_default_material_light = 2010;
        public static final int secondary_text_disabled_material_dark = 2011;
        public static final int secondary_text_disabled_material_light = 2012;
        public static final int status_text = 2013;
        public static final int success_stroke_color = 2014;
        public static final int sweet_dialog_bg_color = 2015;
        public static final int switch_thumb_disabled_material_dark = 2016;
        public static final int switch_thumb_disabled_material_light = 2017;
        public static final int switch_thumb_material_dark = 2018;
        public static final int switch_thumb_material_light = 2019;
        public static final int switch_thumb_normal_material_dark = 2020;
        public static final int switch_thumb_normal_material_light = 2021;
        public static final int test_mtrl_calendar_day = 2022;
        public static final int test_mtrl_calendar_day_selected = 2023;
        /**
         * textColor (2024) and text_color (2025) differ only in the underscore. They are distinct
         * constants, and mixing them up selects a different value.
         */
        public static final int textColor = 2024;
        public static final int text_color = 2025;
        public static final int text_default = 2026;
        public static final int text_light = 2027;
        public static final int text_lighter = 2028;
        public static final int text_lightest = 2029;
        public static final int text_lightest01 = 2030;
        public static final int text_lightest02 = 2031;
        public static final int text_white = 2032;
        public static final int theme_color = 2033;
        public static final int tooltip_background_dark = 2034;
        public static final int tooltip_background_light = 2035;
        public static final int trans_success_stroke_color = 2036;
        public static final int transparent = 2037;
        public static final int ui_Lightest = 2038;
        public static final int ui_lighter = 2039;
        public static final int ui_primary = 2040;
        public static final int ui_secondary = 2041;
        public static final int ui_secondary02 = 2042;
        public static final int ui_tab_bar_select = 2043;
        public static final int ui_tab_bar_unselect = 2044;
        public static final int ui_white = 2045;
        public static final int ui_white_alpha_60 = 2046;
        public static final int viewfinder_mask = 2047;
        public static final int warning_stroke_color = 2048;
        public static final int white = 2049;
        public static final int x_recycler_color_loading_color1 = 2050;
        public static final int x_recycler_color_loading_color2 = 2051;
        public static final int x_recycler_color_loading_color3 = 2052;
        public static final int x_recycler_color_text_gray = 2053;
    }

    /**
     * The values here run from 3427 to 3439, which is 13 names. There is a large gap after color
     * ends at 2053, so new color names can be added without reaching this range.
     */
    public static final class dimen {

        /**
         * These three subtitle names take consecutive values, 3427 to 3429, so inserting a name
         * before them shifts all three.
         */
        public static final int subtitle_outline_width = 3427;
        public static final int subtitle_shadow_offset = 3428;
        public static final int subtitle_shadow_radius = 3429;
        public static final int test_mtrl_calendar_day_cornerSize = 3430;
        public static final int toolBarHeight = 3431;
        public static final int tooltip_corner_radius = 3432;
        public static final int tooltip_horizontal_padding = 3433;
        public static final int tooltip_margin = 3434;
        public static final int tooltip_precise_anchor_extra_offset = 3435;
        public static final int tooltip_precise_anchor_threshold = 3436;
        public static final int tooltip_vertical_padding = 3437;
        public static final int tooltip_y_offset_non_touch = 3438;
        public static final int tooltip_y_offset_touch = 3439;
    }
}
