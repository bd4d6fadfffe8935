/*
 * Supplies a fixed table of int constants, split into nested classes by resource kind, which other
 * code reads as R2.kind.name; there are no methods, no mutable state and no call order to respect.
 * Each kind owns its own block of numbers: attr 107 to 133, bool 1689 to 1692, color 1693 to 2053,
 * dimen 3427 to 3439, drawable 3440 to 3694, id 5105 to 5310, layout 5336 to 5690, menu 5691,
 * plurals 5692, string 5693 to 5699 and 6422 to 6487, style 6740 to 7286, and styleable 7598 to
 * 7908 and 8519 to 9120. Some blocks touch end to end and others leave unused stretches between
 * them, and that decides whether a constant can be appended without renumbering the next kind.
 * None of the classes declares a constructor, so Java gives each a default public one, although
 * every member is static.
 */
package com.lorvatix.ma_remote;

/**
 * Holds int constants, one nested class per resource kind.
 * Every field here is a static final int with a constant initializer, so Java inlines each value
 * into any class that reads it. Changing a number has no effect on that class until it is
 * recompiled, and callers built against the old value keep using it. No two fields share a value,
 * even across the nested classes. Code can therefore use them as case labels in a switch, and
 * adding a duplicate value would make such a switch fail to compile with a duplicate case label.
 */
public final class R2 {

    /**
     * attr holds 27 constants, 107 to 133, the lowest numbers in R2. Counting names from zero at
     * BoardCurveSize, the name at position n holds 107 + n, so QMUIButtonStyle at position 6 is
     * 107 + 6 = 113 and ShowCheckScaleText at position 26 is 133. No field anywhere in R2 holds a
     * value from 134 to 1688, so a name sorting after ShowCheckScaleText can take 134 without
     * moving any other constant in this or any other class.
     */
    public static final class attr {

        /**
         * Within attr, bool, color and dimen the names are in sorted order and the values go up by
         * one. Put a new name in its sorted place and shift the later values, so the run stays
         * unbroken and no number repeats.
         */
        public static final int BoardCurveSize = 107;
        /**
         * CheckScaleTextColor (108) and ScaleTextColor (130) are unrelated numbers even though one
         * name ends with the other, and the same holds for CheckScaleTextSize (109) and
         * ScaleTextSize (132). The Check names sit near the start only because C sorts before S,
         * so the gap of 22 between each pair is an accident of the alphabet and changes whenever a
         * name is inserted between them.
         */
        public static final int CheckScaleTextColor = 108;
        public static final int CheckScaleTextSize = 109;
        public static final int DashBoardColor = 110;
        public static final int PointColor = 111;
        public static final int PointSize = 112;
        /**
         * The sixteen QMUI…Style names fill 113 to 128 in one stretch, one per line. Their numbers
         * have no link to the QMUI_ entries in style: QMUI_TopBar there is 0x1aa4, which is 6820,
         * while QMUITopBarStyle here is 128, so a value taken from one class never equals the
         * similarly named value in the other.
         */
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
        /**
         * Rate sits between the QMUI names and the Scale names because R follows Q and precedes S,
         * which gives it 129. A name inserted between Rate and ScaleTextColor would take 130 and
         * push ScaleTextColor through ShowCheckScaleText up by one each, to 131 through 134; since
         * 134 is held by no field, that shift stays inside attr.
         */
        public static final int Rate = 129;
        public static final int ScaleTextColor = 130;
        public static final int ScaleTextInterval = 131;
        public static final int ScaleTextSize = 132;
        public static final int ShowCheckScaleText = 133;
    }

    /**
     * bool holds four constants, 1689 to 1692, and its last value sits directly below color's
     * first, 1693. An added bool that keeps the run unbroken therefore needs 1693, which
     * abc_background_cache_hint_selector_material_dark already holds, so every color value would
     * have to move up by one as well; that move ends at 2054, which no field holds, so it stops at
     * the end of color.
     */
    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 1689;
        public static final int abc_allow_stacked_button_bar = 1690;
        public static final int abc_config_actionMenuItemAllCaps = 1691;
        /**
         * The three abc_ names come first because a precedes m, which places
         * mtrl_btn_textappearance_all_caps at 1692, the top of the bool block and one below the
         * first color.
         */
        public static final int mtrl_btn_textappearance_all_caps = 1692;
    }

    /**
     * color has 361 constants, 1693 to 2053, since 2053 − 1693 + 1 = 361. The name at position n,
     * counting from zero at abc_background_cache_hint_selector_material_dark, holds 1693 + n;
     * accent_material_dark is at position 25 and so holds 1693 + 25 = 1718. Finding a value by
     * position only works while no name is inserted above it, because an insertion shifts every
     * later value by one.
     */
    public static final class color {

        /**
         * This is the lowest color value, one above bool's mtrl_btn_textappearance_all_caps
         * (1692). A color name sorting before this one would need 1693 and push the whole color
         * block up by one, to 2054 at the top, which no field holds.
         */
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
         * auto_color, auto_color1, auto_color15 and auto_un_color take 1723 to 1726. Names compare
         * character by character rather than as numbers, so auto_color15 follows auto_color1
         * directly. A new auto_color2 would sort after auto_color15 and before auto_un_color,
         * taking 1726 and moving auto_un_color and every later color up by one.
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
        /**
         * black (1735) is a prefix of the names after it, and a shorter prefix sorts first. The
         * digits that follow compare one at a time, so black14, black35, black55 and black65 take
         * 1736 to 1739, and the underscore of black_modal (1740) sorts after every digit, putting
         * it after black65.
         */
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
        /**
         * colorAccent, colorPrimary, colorPrimaryDark and colorStausBar (1768 to 1771) sort before
         * colors_blue (1772) because at the sixth character a capital letter has a lower code than
         * the small s. In this ordering every capital letter precedes every small letter, so
         * camel-case names come before underscore names that share their start.
         */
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
        public static final int defaultColor = 1786;
        public static final int default_overlay_color = 1787;
        public static final int design_bottom_navigation_shadow_color = 1788;
        public static final int design_box_stroke_color = 1789;
        /**
         * The thirteen design_dark_default_color_ names (1790 to 1802) come before the thirteen
         * design_default_color_ names (1803 to 1815) because a sorts before e at the ninth
         * character. Both lists carry the same suffixes in the same order, so each dark name is
         * its default counterpart minus 13, for example design_dark_default_color_error 1791 =
         * design_default_color_error 1804 − 13.
         */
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
        /**
         * material_blue_grey_80 (1844), _800 (1845), _90 (1846), _900 (1847), _95 (1848) and _950
         * (1849) show the digit rule: 80 is a prefix of 800 and sorts first, and 800 comes before
         * 90 because 8 is less than 9 at the first differing character, whatever the numeric
         * sizes.
         */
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
        /**
         * Here too digits compare as characters, so material_grey_50 (1856) sits after
         * material_grey_300 (1855) and before material_grey_600 (1857), not at the start of the
         * grey names where its numeric size would put it.
         */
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
        /**
         * The 43 qmui_ colors hold 1955 to 1997. Among the numbered config names,
         * qmui_config_color_10_pure_black (1958) precedes qmui_config_color_10_white (1959)
         * because p sorts before w, and the numbered names end at qmui_config_color_75_white
         * (1969) before the worded ones, background at 1970, because digits sort before letters.
         */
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
        /**
         * qmui_config_color_gray_1 to gray_9 hold 1974 to 1982, so each is 1973 plus its digit;
         * gray_6 = 1973 + 6 = 1979. A gray_10 would sort between gray_1 and gray_2 and break that
         * relation for gray_2 onward.
         */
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
         * textColor (2024) and text_color (2025) are separate constants one apart. A capital C
         * sorts before the underscore, which in turn sorts before every small letter, so
         * text_default, text_light and the other text_ names follow text_color from 2026 on.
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
        /**
         * ui_Lightest (2038) comes before ui_lighter (2039) because the capital L sorts before the
         * small l; both then precede ui_primary (2040), as i sorts before p.
         */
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
        /**
         * x_recycler_color_text_gray holds 2053, the top of color. The next value held by any
         * field is dimen's 3427, so 2054 to 3426, 1373 numbers, are unused, and a color name
         * sorting after this one can take 2054 without displacing anything.
         */
        public static final int x_recycler_color_text_gray = 2053;
    }

    /**
     * dimen holds 13 constants, 3427 to 3439, and ends one below drawable's lowest value, 3440. An
     * added dimen that keeps the run unbroken would need 3440, which abc_ab_share_pack_mtrl_alpha
     * holds, so every drawable value would have to move up by one; the highest would then reach
     * 3695, which no field holds.
     */
    public static final class dimen {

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
        /**
         * tooltip_y_offset_non_touch (3438) precedes tooltip_y_offset_touch (3439) because n sorts
         * before t. Any name sorting after tooltip_y_offset_touch would need 3440, a drawable
         * value, rather than a free one.
         */
        public static final int tooltip_y_offset_non_touch = 3438;
        public static final int tooltip_y_offset_touch = 3439;
    }

    /**
     * drawable covers 3440 to 3694, 255 numbers with no gap, but its lines come in two stretches.
     * The first 156 lines, bot_light through ic_add_element_i2, hold 3539 to 3694; the 99 lines
     * after them, abc_ab_share_pack_mtrl_alpha through blue_button_background, hold 3440 to 3538.
     * Read by value, the abc_ to blue_ names come first, so the numbers still follow name order
     * even though the lines do not.
     */
    public static final class drawable {
        /**
         * bot_light holds 3539, one above blue_button_background (3538), which is the last line of
         * this class. In name order blue_ precedes bot_ because l precedes o, so these two are
         * numeric neighbours even though more than 250 lines separate them.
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
        /**
         * Each button_ corner name comes with _shape_click and _shape_unclick variants on the
         * following lines, so each trio takes three consecutive values: button_left_bottom 3562,
         * its _shape_click 3563 and _shape_unclick 3564. The left_bottom, left_up, mid_up,
         * right_bottom and right_up trios run from 3562 to 3576, fifteen values in all.
         */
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
        /**
         * button_shape_click and the left and right click and unclick pairs take 3577 to 3581;
         * button_shape_ sorts after every button_right_ name because s follows r.
         */
        public static final int button_shape_click=3577;
        public static final int button_shape_left_click=3578;
        public static final int button_shape_left_unclick=3579;
        public static final int button_shape_right_click=3580;
        public static final int button_shape_right_unclick=3581;
        /**
         * button_style (3582) is followed by button_style2, button_style3 and button_style4 at
         * 3583 to 3585: the bare name, a prefix of the others, sorts first, and each suffix digit
         * adds one.
         */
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
        /**
         * control_bg holds 3594 and the sixteen names that extend it run to 3610. control_bg_ex2
         * (3601) sits between control_bg_down_right (3600) and control_bg_left (3602) because e
         * falls between d and l, and control_bg_mid (3603) precedes control_bg_mid_left (3604)
         * because the shorter name sorts first.
         */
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
        /**
         * control_ex2_bg (3611) is a different name from control_bg_ex2 (3601) and sorts after
         * every control_bg_ name because e follows b at the ninth character.
         */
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
         * ei2_cn and ei2_en (3640, 3641) come before the element_ names because i sorts before l
         * at the second character.
         */
        public static final int ei2_cn=3640;
        public static final int ei2_en=3641;
        /**
         * element_i2 (3642) precedes element_i2_devices (3643), and both precede element_i_both
         * (3644), because at the tenth character the digit 2 has a lower code than the underscore.
         * The m names at 3646 to 3649 and the x names at 3653 to 3656 follow the same pattern.
         */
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
         * The eighteen file_ names hold 3663 to 3680. file_aif (3664) precedes file_aifc (3665)
         * and file_aiff (3666) because a name that is a prefix of another sorts first; file_wma
         * (3678) and file_wmv (3679) differ in their third letter, and both precede file_wv
         * (3680), whose second letter v follows m.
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
         * ic_2ch to ic_8ch hold 3686 to 3692, so each value is 3684 plus the digit in the name,
         * for example ic_5ch = 3684 + 5 = 3689. The relation holds only while these seven names
         * stay consecutive in sort order; an inserted name between them would shift the later
         * ones.
         */
        public static final int ic_2ch=3686;
        public static final int ic_3ch=3687;
        public static final int ic_4ch=3688;
        public static final int ic_5ch=3689;
        public static final int ic_6ch=3690;
        public static final int ic_7ch=3691;
        public static final int ic_8ch=3692;
        public static final int ic_add_element_i=3693;
        /**
         * ic_add_element_i2 holds 3694, the highest drawable value, although the class continues
         * for 99 more lines at lower values. Nothing in R2 holds 3695 to 5104, 1410 numbers, so a
         * name sorting after this one can take 3695 without moving another constant.
         */
        public static final int ic_add_element_i2=3694;
        /**
         * abc_ab_share_pack_mtrl_alpha holds 3440, the lowest drawable value, exactly one above
         * dimen's tooltip_y_offset_touch (3439). A name sorting before it would need 3440 and
         * would push all 255 drawable values up by one.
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
        /**
         * abc_ic_star_black_16dp, 36dp and 48dp (3473 to 3475) precede the abc_ic_star_half_ names
         * (3476 to 3478) because b sorts before h, and within each trio the sizes order by their
         * first digit.
         */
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
        /**
         * add_guide_ covers i, m and x in three values (3526 to 3528) while ani_ covers i, m, p
         * and x in four (3529 to 3532), so the same letter sits at different offsets in the two
         * groups and cannot be used to compute one from the other.
         */
        public static final int ani_i=3529;
        public static final int ani_m=3530;
        public static final int ani_p=3531;
        public static final int ani_x=3532;
        public static final int avd_hide_password=3533;
        public static final int avd_show_password=3534;
        public static final int bar_color=3535;
        public static final int bg_loading=3536;
        public static final int bg_toast=3537;
        /**
         * blue_button_background is the last line but holds 3538, one below bot_light at the top
         * of the class. A name sorting between these two would need 3539 and push all 156 values
         * from bot_light to ic_add_element_i2 up by one, ending at 3695, which no field holds.
         */
        public static final int blue_button_background=3538;
    }

    /**
     * id holds 206 constants, 5105 to 5310. The name at position n from zero holds 5105 + n; title
     * is at position 17 and holds 5105 + 17 = 5122. Nothing in R2 holds 3695 to 5104 below this
     * block or 5311 to 5335 above it, so id can grow at either end without renumbering another
     * kind.
     */
    public static final class id {
        public static final int textinput_helper_text=5105;
        public static final int textinput_placeholder=5106;
        public static final int textinput_prefix_text=5107;
        public static final int textinput_suffix_text=5108;
        /**
         * textview1 to textview8 hold 5109 to 5116, so each is 5108 plus its digit; textview8 =
         * 5108 + 8 = 5116. A textview10 would sort between textview1 and textview2 and break that
         * relation from textview2 on.
         */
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
        /**
         * top (5129), topPanel (5130) and top_to_bottom (5131) show the three tiers used
         * throughout: the bare name first, then a name continuing with a capital letter, then one
         * continuing with the underscore.
         */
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
        /**
         * tv01 (5141) precedes tv1 (5142) because 0 sorts before 1, tv2 (5143) follows, then
         * tvTitle (5144), and the tv_ names start at 5145: digits sort before capitals, and
         * capitals before the underscore.
         */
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
        /**
         * tv_cancel (5153) and tv_cancle (5154) are separate constants with different values; they
         * share their first seven characters, and at the eighth e sorts before l, so neither can
         * stand in for the other.
         */
        public static final int tv_cancel=5153;
        public static final int tv_cancle=5154;
        public static final int tv_coaxial=5155;
        public static final int tv_composer=5156;
        public static final int tv_confirm=5157;
        public static final int tv_content=5158;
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
        /**
         * tv_line, tv_lines, tv_lines1 and tv_lines_m (5187 to 5190) follow the prefix-first rule
         * twice over, with the digit 1 ahead of the underscore.
         */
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
        /**
         * The four utv…IconView names take 5262 to 5265 in the order Bottom, Left, Right, Top, set
         * by the first letter after utv.
         */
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
        /**
         * view01 to view04 hold 5274 to 5277, each 5273 plus its two-digit suffix. view (5273)
         * itself sorts first as the shared prefix, and view_arrow (5278) follows view04 because
         * the digit 0 sorts before the underscore.
         */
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
         * The single-letter names x (5303), y (5305) and z (5307) each sort just before the longer
         * names starting with the same letter: xpmi_linearLayout (5304) and year (5306) fall
         * between them, and zero_corner_chip (5308) follows z.
         */
        public static final int x=5303;
        public static final int xpmi_linearLayout=5304;
        public static final int y=5305;
        public static final int year=5306;
        public static final int z=5307;
        public static final int zero_corner_chip=5308;
        public static final int zh_right=5309;
        /**
         * zh_setting holds 5310, the top of id. layout's first value is 5336, so 25 numbers, 5311
         * to 5335, lie free between the two kinds; up to 25 ids appended after zh_setting fit
         * without renumbering any layout constant.
         */
        public static final int zh_setting=5310;
    }

	/**
	 * layout holds 355 constants, 5336 to 5690; the name at position n from zero holds 5336 + n,
	 * so activity_main at position 44 holds 5380. Its top value 5690 is followed directly by
	 * menu_main (5691), mtrl_badge_content_description (5692) and App_date_content (5693), so a
	 * layout appended with the next number would need 5691 and collide with menu.
	 */
	public static final class layout {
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
		/**
		 * The 39 activity_ names hold 5364 to 5402. At the sixth character i sorts before t,
		 * placing activty_demo (5403) after every activity_ name, and at the fourth character i
		 * sorts before v, placing the two actvity_ names (5404, 5405) after that.
		 */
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
		public static final int activty_demo = 5403;
		public static final int actvity_search_splash = 5404;
		public static final int actvity_splash_service_terms = 5405;
		public static final int album_detail_item = 5406;
		public static final int album_detail_qoubuz_item = 5407;
		public static final int album_heard_layout = 5408;
		public static final int alert_dialog = 5409;
		public static final int brvah_quick_view_load_more = 5410;
		public static final int common_dialog_with_progress = 5411;
		public static final int common_fragment_toolbar = 5412;
		public static final int common_home_toolbar = 5413;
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
		public static final int device_guide = 5435;
		public static final int device_guide02 = 5436;
		public static final int devices_slide_item = 5437;
		public static final int dialog_check_update = 5438;
		public static final int dialog_checking = 5439;
		/**
		 * dialog_control, dialog_control1, dialog_control_ex2 and dialog_control_ex21 hold 5440 to
		 * 5443: the bare name first, the digit 1 before the underscore, and ex21 after ex2 as its
		 * extension.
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
		/**
		 * fragment_tab1 (5499) and fragment_tab2 (5500) precede fragment_tab_tidal (5501) because
		 * digits sort before the underscore.
		 */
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
		 * The shadow_ names hold 5639 to 5655. shadow_control_ex2_guide01 to 04 (5639 to 5642)
		 * come before shadow_control_guide01 to 04 (5643 to 5646) because e sorts before g;
		 * shadow_custom is 5647, and shadow_guide01 to 08 are 5647 plus their number, so
		 * shadow_guide05 = 5652.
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
		public static final int x_recycler_view_item = 5689;
		/**
		 * x_recycler_view_load_more holds 5690, the top of layout. Names with the same start in
		 * other classes hold unrelated numbers, such as the color x_recycler_color_loading_color1
		 * at 2050 and the string x_recycler_load_more_message at 6485, so a bare int only
		 * identifies a constant together with the class it came from.
		 */
		public static final int x_recycler_view_load_more = 5690;
	}

	/**
	 * menu holds a single constant, menu_main, at 5691: one above the last layout and one below
	 * plurals. With no free number on either side, a second menu constant needs either an unused
	 * number elsewhere or a shift of the plurals and string values that follow.
	 */
	public static final class menu {
		public static final int menu_main = 5691;
	}

	/**
	 * plurals holds mtrl_badge_content_description at 5692, between menu_main (5691) and
	 * App_date_content (5693). Moving it up by one would collide with the first string unless the
	 * seven strings in the first block also move; the last of them would then land on 5700, which
	 * no field holds.
	 */
	public static final class plurals {
		public static final int mtrl_badge_content_description = 5692;
	}

    /**
     * String ids lie in two blocks, 5693 to 5699 and 6422 to 6487, and do not overlap the style
     * ids. Because of that, a plain int from either group can be told apart by its range alone.
     * The range 5700 to 6421 holds 722 values that no class here uses, so a new id in that range
     * must not clash with anything else sharing this numbering.
     */
    public static final class string {
        /**
         * All seven names in the first string block begin with a capital letter, and capitals sort
         * before small letters, so they precede streaming_qobuz_playlists_artists, which opens the
         * second block at 6422. Name order therefore runs on across the gap between the two blocks
         * without a break.
         */
        public static final int App_date_content = 5693;
        public static final int App_date_right = 5694;
        public static final int App_date_title = 5695;
        public static final int LOADING = 5696;
        public static final int Setup_wireless_connection = 5697;
        public static final int TIDAL_AddToPlaylistDuplicate_AlbumMessage = 5698;
        public static final int TIDAL_AddToPlaylistDuplicate_PlaylistMessage = 5699;
		/**
		 * The second string block holds 66 constants, 6422 to 6487; the name at position n from
		 * zero holds 6422 + n, so wifi_config at position 55 holds 6477. Several names here differ
		 * only in the service word, such as streaming_qobuz_setting (6435) and
		 * streaming_tidal_setting (6454), and they hold different values.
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
		 * streaming_tidal_alert_QobuzNotLogin (6436) sorts before the two Tidal alert names (6437,
		 * 6438) because Q precedes T, and of those two, TidalLoginedin comes first because L sorts
		 * before N.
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
		/**
		 * The four tabbar_title_ names hold 6457 to 6460; myFavorites precedes myMusic because F
		 * sorts before M, and both precede streaming and vtuner because small m sorts before s and
		 * v.
		 */
		public static final int tabbar_title_myFavorites = 6457;
		public static final int tabbar_title_myMusic = 6458;
		public static final int tabbar_title_streaming = 6459;
		public static final int tabbar_title_vtuner = 6460;
		public static final int tidal_artist = 6461;
		public static final int tidal_playlist = 6462;
		public static final int tips_text = 6463;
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
		public static final int wifi_connnecting = 6480;
		public static final int wifi_tips = 6481;
		public static final int x_recycler_click_load_more = 6482;
		public static final int x_recycler_data_empty = 6483;
		public static final int x_recycler_load_error = 6484;
		public static final int x_recycler_load_more_message = 6485;
		public static final int x_recycler_more_not = 6486;
		/**
		 * zxing_app_name holds 6487, the top of string. The lowest style value is
		 * ListView_Compat's 0x1a54, which is 6740, so 6488 to 6739, 252 numbers, are held by no
		 * field, and a string appended after this name can take 6488 without touching style.
		 */
		public static final int zxing_app_name = 6487;
    }

  /**
   * The values run from 0x1a54 to 0x1c76 with no gaps, but the fields are not in value order. Code
   * must look a constant up by its name. It must never compute one from a neighbour or assume the
   * numbers follow the order of the lines.
   */
  public static final class style {
    /**
     * ListViewBase_Compat is declared first but holds 0x1a55 (6741), while ListView_Compat on the
     * next line holds 0x1a54 (6740), the lowest style value. The numbers rank ListView_Compat
     * first, treating the underscore as lower than the capital B, while the lines put the B name
     * first.
     */
    public static final int ListViewBase_Compat=0x1a55;
    public static final int ListView_Compat=0x1a54;
    public static final int LoaingDialogTheme=0x1a56;
    /**
     * The ten MaterialAlertDialog_ names hold 0x1a57 to 0x1a60, which is 6743 to 6752, one per
     * line. A hex literal differs from a decimal one only in how it is written, so 0x1a60 and 6752
     * are the same int and compare equal.
     */
    public static final int MaterialAlertDialog_MaterialComponents=0x1a57;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text=0x1a58;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=0x1a59;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=0x1a5a;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=0x1a5b;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=0x1a5c;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=0x1a5d;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=0x1a5e;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text=0x1a5f;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=0x1a60;
    /**
     * MyEditText (0x1a61, 6753) and MyProgressBar (0x1a62, 6754) follow the MaterialAlertDialog_
     * names because y sorts after a at the second character.
     */
    public static final int MyEditText=0x1a61;
    public static final int MyProgressBar=0x1a62;
    /**
     * The fourteen Platform_ names hold 0x1a63 to 0x1a70 (6755 to 6768) in line order.
     * Platform_ThemeOverlay_ names precede Platform_V21_ because T sorts before V, and
     * Platform_V21_ precedes Platform_V25_ by its second digit.
     */
    public static final int Platform_AppCompat=0x1a63;
    public static final int Platform_AppCompat_Light=0x1a64;
    public static final int Platform_MaterialComponents=0x1a65;
    public static final int Platform_MaterialComponents_Dialog=0x1a66;
    public static final int Platform_MaterialComponents_Light=0x1a67;
    public static final int Platform_MaterialComponents_Light_Dialog=0x1a68;
    public static final int Platform_ThemeOverlay_AppCompat=0x1a69;
    public static final int Platform_ThemeOverlay_AppCompat_Dark=0x1a6a;
    public static final int Platform_ThemeOverlay_AppCompat_Light=0x1a6b;
    public static final int Platform_V21_AppCompat=0x1a6c;
    public static final int Platform_V21_AppCompat_Light=0x1a6d;
    public static final int Platform_V25_AppCompat=0x1a6e;
    public static final int Platform_V25_AppCompat_Light=0x1a6f;
    public static final int Platform_Widget_AppCompat_Spinner=0x1a70;
    public static final int PopupAnimation=0x1a71;
    /**
     * QMUI, at 0x1a72 (6770), is the bare prefix of every QMUI name and so holds the lowest QMUI
     * number. The value after it, 0x1a73, belongs to QMUI_Animation further down, not to the
     * QMUITextAppearance line that comes next in the text.
     */
    public static final int QMUI=0x1a72;
    /**
     * These seven QMUITextAppearance names sit directly under QMUI in the text but hold 0x1aa5 to
     * 0x1aab (6821 to 6827), above all fifty QMUI_ names below, which hold 0x1a73 to 0x1aa4 (6771
     * to 6820). The numbers rank QMUI_ before QMUITextAppearance, treating the underscore as lower
     * than T, while the lines put them the other way round, so a new QMUITextAppearance_ entry
     * belongs numerically next to 0x1aab.
     */
    public static final int QMUITextAppearance=0x1aa5;
    public static final int QMUITextAppearance_GridItem=0x1aa6;
    public static final int QMUITextAppearance_GridItem_Small=0x1aa7;
    public static final int QMUITextAppearance_ListItem=0x1aa8;
    public static final int QMUITextAppearance_Title=0x1aa9;
    public static final int QMUITextAppearance_Title_Gray=0x1aaa;
    public static final int QMUITextAppearance_Title_Large=0x1aab;
    /**
     * QMUI_Animation holds 0x1a73 (6771), one above QMUI (0x1a72), even though seven lines lie
     * between them. From here the fifty QMUI_ names count up by one per line to QMUI_TopBar at
     * 0x1aa4 (6820), and the next number, 0x1aa5, is the QMUITextAppearance line above.
     */
    public static final int QMUI_Animation=0x1a73;
    public static final int QMUI_Animation_PopDownMenu=0x1a74;
    public static final int QMUI_Animation_PopDownMenu_Center=0x1a75;
    public static final int QMUI_Animation_PopDownMenu_Left=0x1a76;
    public static final int QMUI_Animation_PopDownMenu_Right=0x1a77;
    public static final int QMUI_Animation_PopUpMenu=0x1a78;
    public static final int QMUI_Animation_PopUpMenu_Center=0x1a79;
    public static final int QMUI_Animation_PopUpMenu_Left=0x1a7a;
    public static final int QMUI_Animation_PopUpMenu_Right=0x1a7b;
    public static final int QMUI_Animation_Scale=0x1a7c;
    public static final int QMUI_BaseDialog=0x1a7d;
    public static final int QMUI_BottomSheet=0x1a7e;
    public static final int QMUI_BottomSheet_Cancel=0x1a7f;
    public static final int QMUI_BottomSheet_Grid=0x1a80;
    public static final int QMUI_BottomSheet_Grid_Text=0x1a81;
    public static final int QMUI_BottomSheet_List=0x1a82;
    public static final int QMUI_BottomSheet_List_Text=0x1a83;
    public static final int QMUI_BottomSheet_Title=0x1a84;
    public static final int QMUI_CollapsingTopBarLayoutCollapsed=0x1a85;
    public static final int QMUI_CollapsingTopBarLayoutExpanded=0x1a86;
    public static final int QMUI_CommonListItemView=0x1a87;
    public static final int QMUI_Compat=0x1a88;
    public static final int QMUI_Compat_NoActionBar=0x1a89;
    public static final int QMUI_Dialog=0x1a8a;
    public static final int QMUI_Dialog_Action=0x1a8b;
    public static final int QMUI_Dialog_ActionContainer=0x1a8c;
    public static final int QMUI_Dialog_EditContent=0x1a8d;
    public static final int QMUI_Dialog_MenuContainer=0x1a8e;
    public static final int QMUI_Dialog_MenuItem=0x1a8f;
    public static final int QMUI_Dialog_MessageContent=0x1a90;
    public static final int QMUI_Dialog_Title=0x1a91;
    public static final int QMUI_GroupListSectionView=0x1a92;
    public static final int QMUI_Loading=0x1a93;
    public static final int QMUI_Loading_White=0x1a94;
    public static final int QMUI_NoActionBar=0x1a95;
    public static final int QMUI_PullLayout=0x1a96;
    public static final int QMUI_PullLoadMore=0x1a97;
    public static final int QMUI_PullRefreshLayout=0x1a98;
    public static final int QMUI_QQFaceView=0x1a99;
    public static final int QMUI_RadiusImageView=0x1a9a;
    public static final int QMUI_RoundButton=0x1a9b;
    public static final int QMUI_SeekBar=0x1a9c;
    public static final int QMUI_Slider=0x1a9d;
    public static final int QMUI_SliderThumb=0x1a9e;
    public static final int QMUI_TabSegment=0x1a9f;
    public static final int QMUI_TabSegment_SignCount=0x1aa0;
    public static final int QMUI_TipDialog=0x1aa1;
    public static final int QMUI_TipNew=0x1aa2;
    public static final int QMUI_TipPoint=0x1aa3;
    public static final int QMUI_TopBar=0x1aa4;
    /**
     * The fifteen RtlOverlay_ names hold 0x1aac to 0x1aba (6828 to 6842), continuing straight
     * after QMUITextAppearance_Title_Large at 0x1aab. The two RtlUnderlay_ names follow at 0x1abb
     * and 0x1abc because O sorts before U.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x1aac;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x1aad;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x1aae;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x1aaf;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x1ab0;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x1ab1;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x1ab2;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x1ab3;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x1ab4;
    /**
     * The five Search_DropDown names (0x1ab5 to 0x1ab9) come before SearchView_MagIcon (0x1aba);
     * here the underscore ranks below the capital V in both the lines and the numbers.
     */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x1ab5;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x1ab6;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x1ab7;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x1ab8;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x1ab9;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x1aba;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x1abb;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x1abc;
    /**
     * The six ShapeAppearance_MaterialComponents names hold 0x1abd to 0x1ac2 (6845 to 6850); the
     * bare ShapeAppearanceOverlay follows at 0x1ac3 (6851) and its fourteen underscore names run
     * to 0x1ad1 (6865). These style numbers are separate from the styleable ShapeAppearance_
     * attributes at 8754 to 8763, which share only the prefix.
     */
    public static final int ShapeAppearance_MaterialComponents=0x1abd;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent=0x1abe;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent=0x1abf;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent=0x1ac0;
    public static final int ShapeAppearance_MaterialComponents_Test=0x1ac1;
    public static final int ShapeAppearance_MaterialComponents_Tooltip=0x1ac2;
    public static final int ShapeAppearanceOverlay=0x1ac3;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=0x1ac4;
    public static final int ShapeAppearanceOverlay_BottomRightCut=0x1ac5;
    public static final int ShapeAppearanceOverlay_Cut=0x1ac6;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize=0x1ac7;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=0x1ac8;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=0x1ac9;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=0x1aca;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=0x1acb;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x1acc;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=0x1acd;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=0x1ace;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=0x1acf;
    public static final int ShapeAppearanceOverlay_TopLeftCut=0x1ad0;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=0x1ad1;
    /**
     * TabLayoutTextStyle (0x1ad2, 6866) precedes TabTextAppearance (0x1ad3, 6867) because L sorts
     * before T at the fourth character.
     */
    public static final int TabLayoutTextStyle=0x1ad2;
    public static final int TabTextAppearance=0x1ad3;
    /**
     * The five Test_ names (0x1ad4 to 0x1ad8, 6868 to 6872) come before the six TestStyle and
     * TestTheme names (0x1ad9 to 0x1ade), so in the numbering the underscore ranks below the
     * capital letters S and T here as well.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x1ad4;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar=0x1ad5;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar=0x1ad6;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=0x1ad7;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x1ad8;
    public static final int TestStyleWithLineHeight=0x1ad9;
    public static final int TestStyleWithLineHeightAppearance=0x1ada;
    public static final int TestStyleWithThemeLineHeightAttribute=0x1adb;
    public static final int TestStyleWithoutLineHeight=0x1adc;
    public static final int TestThemeWithLineHeight=0x1add;
    public static final int TestThemeWithLineHeightDisabled=0x1ade;
    /**
     * The 88 TextAppearance_ names hold 0x1adf to 0x1b36 (6879 to 6966) in line order. Within them
     * the AppCompat names come first, then Compat, Design, MaterialComponents and Widget, which is
     * the alphabetical order of the second word.
     */
    public static final int TextAppearance_AppCompat=0x1adf;
    public static final int TextAppearance_AppCompat_Body1=0x1ae0;
    public static final int TextAppearance_AppCompat_Body2=0x1ae1;
    public static final int TextAppearance_AppCompat_Button=0x1ae2;
    public static final int TextAppearance_AppCompat_Caption=0x1ae3;
    public static final int TextAppearance_AppCompat_Display1=0x1ae4;
    public static final int TextAppearance_AppCompat_Display2=0x1ae5;
    public static final int TextAppearance_AppCompat_Display3=0x1ae6;
    public static final int TextAppearance_AppCompat_Display4=0x1ae7;
    public static final int TextAppearance_AppCompat_Headline=0x1ae8;
    public static final int TextAppearance_AppCompat_Inverse=0x1ae9;
    public static final int TextAppearance_AppCompat_Large=0x1aea;
    public static final int TextAppearance_AppCompat_Large_Inverse=0x1aeb;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x1aec;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x1aed;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x1aee;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x1aef;
    public static final int TextAppearance_AppCompat_Medium=0x1af0;
    public static final int TextAppearance_AppCompat_Medium_Inverse=0x1af1;
    public static final int TextAppearance_AppCompat_Menu=0x1af2;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x1af3;
    public static final int TextAppearance_AppCompat_SearchResult_Title=0x1af4;
    public static final int TextAppearance_AppCompat_Small=0x1af5;
    public static final int TextAppearance_AppCompat_Small_Inverse=0x1af6;
    public static final int TextAppearance_AppCompat_Subhead=0x1af7;
    public static final int TextAppearance_AppCompat_Subhead_Inverse=0x1af8;
    public static final int TextAppearance_AppCompat_Title=0x1af9;
    public static final int TextAppearance_AppCompat_Title_Inverse=0x1afa;
    public static final int TextAppearance_AppCompat_Tooltip=0x1afb;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x1afc;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x1afd;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x1afe;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x1aff;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x1b00;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x1b01;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x1b02;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x1b03;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x1b04;
    public static final int TextAppearance_AppCompat_Widget_Button=0x1b05;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x1b06;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored=0x1b07;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x1b08;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x1b09;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0x1b0a;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x1b0b;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x1b0c;
    public static final int TextAppearance_AppCompat_Widget_Switch=0x1b0d;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x1b0e;
    public static final int TextAppearance_Compat_Notification=0x1b0f;
    public static final int TextAppearance_Compat_Notification_Info=0x1b10;
    public static final int TextAppearance_Compat_Notification_Info_Media=0x1b11;
    public static final int TextAppearance_Compat_Notification_Line2=0x1b12;
    public static final int TextAppearance_Compat_Notification_Line2_Media=0x1b13;
    public static final int TextAppearance_Compat_Notification_Media=0x1b14;
    public static final int TextAppearance_Compat_Notification_Time=0x1b15;
    public static final int TextAppearance_Compat_Notification_Time_Media=0x1b16;
    public static final int TextAppearance_Compat_Notification_Title=0x1b17;
    public static final int TextAppearance_Compat_Notification_Title_Media=0x1b18;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=0x1b19;
    public static final int TextAppearance_Design_Counter=0x1b1a;
    public static final int TextAppearance_Design_Counter_Overflow=0x1b1b;
    public static final int TextAppearance_Design_Error=0x1b1c;
    public static final int TextAppearance_Design_HelperText=0x1b1d;
    public static final int TextAppearance_Design_Hint=0x1b1e;
    public static final int TextAppearance_Design_Placeholder=0x1b1f;
    public static final int TextAppearance_Design_Prefix=0x1b20;
    public static final int TextAppearance_Design_Snackbar_Message=0x1b21;
    public static final int TextAppearance_Design_Suffix=0x1b22;
    public static final int TextAppearance_Design_Tab=0x1b23;
    public static final int TextAppearance_MaterialComponents_Badge=0x1b24;
    public static final int TextAppearance_MaterialComponents_Body1=0x1b25;
    public static final int TextAppearance_MaterialComponents_Body2=0x1b26;
    public static final int TextAppearance_MaterialComponents_Button=0x1b27;
    public static final int TextAppearance_MaterialComponents_Caption=0x1b28;
    public static final int TextAppearance_MaterialComponents_Chip=0x1b29;
    /**
     * Headline1 to Headline6 hold 0x1b2a to 0x1b2f, so each is 0x1b29 plus its digit; in decimal
     * 0x1b29 is 6953, and Headline4 is 6953 + 4 = 6957.
     */
    public static final int TextAppearance_MaterialComponents_Headline1=0x1b2a;
    public static final int TextAppearance_MaterialComponents_Headline2=0x1b2b;
    public static final int TextAppearance_MaterialComponents_Headline3=0x1b2c;
    public static final int TextAppearance_MaterialComponents_Headline4=0x1b2d;
    public static final int TextAppearance_MaterialComponents_Headline5=0x1b2e;
    public static final int TextAppearance_MaterialComponents_Headline6=0x1b2f;
    public static final int TextAppearance_MaterialComponents_Overline=0x1b30;
    public static final int TextAppearance_MaterialComponents_Subtitle1=0x1b31;
    public static final int TextAppearance_MaterialComponents_Subtitle2=0x1b32;
    public static final int TextAppearance_MaterialComponents_Tooltip=0x1b33;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x1b34;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x1b35;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x1b36;
    /**
     * TextAppearanceBase holds 0x1b37 (6967), one above the last TextAppearance_ name, and
     * TextView_Compat follows at 0x1b38 (6968) because A sorts before V after the shared Text
     * prefix.
     */
    public static final int TextAppearanceBase=0x1b37;
    public static final int TextView_Compat=0x1b38;
    /**
     * Theme_AppCompat holds 0x1b39 (6969), the first of the Theme_ numbers, which run to
     * Theme_Nav_FullScreenDialog at 7047: 79 values over 79 lines.
     */
    public static final int Theme_AppCompat=0x1b39;
    /**
     * Theme_AppCompat_CompactMenu is 0x1b3a, that is 6970. The Theme_ names after it are written
     * in decimal and continue the run from 6971.
     */
    public static final int Theme_AppCompat_CompactMenu=0x1b3a;
        public static final int Theme_AppCompat_DayNight = 6971;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 6972;
        public static final int Theme_AppCompat_DayNight_Dialog = 6973;
        /**
         * Theme_AppCompat_DayNight_DialogWhenLarge is declared before Dialog_Alert and
         * Dialog_MinWidth but holds 6976, above their 6974 and 6975. The numbers rank the
         * underscore below the capital W, so both Dialog_ names come first; the same holds for
         * Theme_AppCompat_DialogWhenLarge (6981) and Theme_AppCompat_Light_DialogWhenLarge (6988).
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 6976;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 6974;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 6975;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 6977;
        public static final int Theme_AppCompat_Dialog = 6978;
        public static final int Theme_AppCompat_DialogWhenLarge = 6981;
        public static final int Theme_AppCompat_Dialog_Alert = 6979;
        public static final int Theme_AppCompat_Dialog_MinWidth = 6980;
        public static final int Theme_AppCompat_Empty = 6982;
        public static final int Theme_AppCompat_Light = 6983;
        public static final int Theme_AppCompat_Light_DarkActionBar = 6984;
        public static final int Theme_AppCompat_Light_Dialog = 6985;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 6988;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 6986;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 6987;
        public static final int Theme_AppCompat_Light_NoActionBar = 6989;
        public static final int Theme_AppCompat_NoActionBar = 6990;
        public static final int Theme_Design = 6991;
        public static final int Theme_Design_BottomSheetDialog = 6992;
        public static final int Theme_Design_Light = 6993;
        public static final int Theme_Design_Light_BottomSheetDialog = 6994;
        public static final int Theme_Design_Light_NoActionBar = 6995;
        public static final int Theme_Design_NoActionBar = 6996;
        /**
         * Theme_Ma_remote2 holds 6997, between Theme_Design_NoActionBar (6996) and
         * Theme_MaterialComponents (6998). At the third character after Theme_ the underscore
         * sorts before the small t, which places it ahead of every Theme_MaterialComponents name.
         */
        public static final int Theme_Ma_remote2 = 6997;
        public static final int Theme_MaterialComponents = 6998;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 6999;
        public static final int Theme_MaterialComponents_Bridge = 7000;
        public static final int Theme_MaterialComponents_CompactMenu = 7001;
        public static final int Theme_MaterialComponents_DayNight = 7002;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 7003;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 7004;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 7005;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 7006;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 7007;
        /**
         * Theme_MaterialComponents_DayNight_DialogWhenLarge holds 7015, above the seven Dialog_
         * names on the lines after it (7008 to 7014). The same holds for
         * Theme_MaterialComponents_DialogWhenLarge at 7026 against 7019 to 7025 and for the Light
         * variant at 7041 against 7034 to 7040.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 7015;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 7008;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 7009;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 7010;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 7011;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 7012;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 7013;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 7014;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 7016;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 7017;
        public static final int Theme_MaterialComponents_Dialog = 7018;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 7026;
        public static final int Theme_MaterialComponents_Dialog_Alert = 7019;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 7020;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 7021;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 7022;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 7023;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 7024;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 7025;
        public static final int Theme_MaterialComponents_Light = 7027;
        public static final int Theme_MaterialComponents_Light_BarSize = 7028;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 7029;
        public static final int Theme_MaterialComponents_Light_Bridge = 7030;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 7031;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 7032;
        public static final int Theme_MaterialComponents_Light_Dialog = 7033;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 7041;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 7034;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 7035;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 7036;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 7037;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 7038;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 7039;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 7040;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 7042;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 7043;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 7044;
        public static final int Theme_MaterialComponents_NoActionBar = 7045;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 7046;
        public static final int Theme_Nav_FullScreenDialog = 7047;
    /**
     * The ThemeOverlay_ run follows Theme_Nav_FullScreenDialog (7047) and is contiguous, from
     * 0x1b88 to 0x1bb6, which is 47 values for the 47 ThemeOverlay_ lines.
     */
    public static final int ThemeOverlay_AppCompat=0x1b88;
    public static final int ThemeOverlay_AppCompat_ActionBar=0x1b89;
    public static final int ThemeOverlay_AppCompat_Dark=0x1b8a;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x1b8b;
    public static final int ThemeOverlay_AppCompat_DayNight=0x1b8c;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x1b8d;
    public static final int ThemeOverlay_AppCompat_Dialog=0x1b8e;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x1b8f;
    public static final int ThemeOverlay_AppCompat_Light=0x1b90;
    /**
     * Within ThemeOverlay_, the nine AppCompat names take 0x1b88 to 0x1b90,
     * ThemeOverlay_Design_TextInputEditText takes 0x1b91, and the 37 MaterialComponents names take
     * 0x1b92 to 0x1bb6, grouped by the second word in alphabetical order.
     */
    public static final int ThemeOverlay_Design_TextInputEditText=0x1b91;
    public static final int ThemeOverlay_MaterialComponents=0x1b92;
    public static final int ThemeOverlay_MaterialComponents_ActionBar=0x1b93;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=0x1b94;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=0x1b95;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=0x1b96;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=0x1b97;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x1b98;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x1b99;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x1b9a;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=0x1b9b;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=0x1b9c;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=0x1b9d;
    public static final int ThemeOverlay_MaterialComponents_Dark=0x1b9e;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x1b9f;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=0x1ba0;
    public static final int ThemeOverlay_MaterialComponents_Dialog=0x1ba1;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x1ba2;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x1ba3;
    public static final int ThemeOverlay_MaterialComponents_Light=0x1ba4;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=0x1ba5;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x1ba6;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x1ba7;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=0x1ba8;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=0x1ba9;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=0x1baa;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=0x1bab;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=0x1bac;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=0x1bad;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=0x1bae;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=0x1baf;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x1bb0;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x1bb1;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x1bb2;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x1bb3;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x1bb4;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=0x1bb5;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=0x1bb6;
    /**
     * ThemeOverlayColorAccentRed (0x1bb7) comes after every ThemeOverlay_ name. This is the same
     * pattern as TextAppearanceBase and QMUITextAppearance.
     */
    public static final int ThemeOverlayColorAccentRed=0x1bb7;
        /**
         * Widget_AppCompat_ActionBar, 7096, continues the run after ThemeOverlayColorAccentRed
         * (0x1bb7, that is 7095).
         */
        public static final int Widget_AppCompat_ActionBar = 7096;
        public static final int Widget_AppCompat_ActionBar_Solid = 7097;
        public static final int Widget_AppCompat_ActionBar_TabBar = 7098;
        public static final int Widget_AppCompat_ActionBar_TabText = 7099;
        public static final int Widget_AppCompat_ActionBar_TabView = 7100;
        public static final int Widget_AppCompat_ActionButton = 7101;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 7102;
        public static final int Widget_AppCompat_ActionButton_Overflow = 7103;
        public static final int Widget_AppCompat_ActionMode = 7104;
        public static final int Widget_AppCompat_ActivityChooserView = 7105;
        public static final int Widget_AppCompat_AutoCompleteTextView = 7106;
        /**
         * Widget_AppCompat_Button holds 7107, and its five underscore variants, 7108 to 7112, sit
         * on the lines after Widget_AppCompat_ButtonBar and ButtonBar_AlertDialog, which hold 7113
         * and 7114. As with the DialogWhenLarge names, the numbers place Button_ ahead of
         * ButtonBar.
         */
        public static final int Widget_AppCompat_Button = 7107;
        public static final int Widget_AppCompat_ButtonBar = 7113;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 7114;
        public static final int Widget_AppCompat_Button_Borderless = 7108;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 7109;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 7110;
        public static final int Widget_AppCompat_Button_Colored = 7111;
        public static final int Widget_AppCompat_Button_Small = 7112;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 7115;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 7116;
        public static final int Widget_AppCompat_CompoundButton_Switch = 7117;
        public static final int Widget_AppCompat_DrawerArrowToggle = 7118;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 7119;
        public static final int Widget_AppCompat_EditText = 7120;
        public static final int Widget_AppCompat_ImageButton = 7121;
        /**
         * The 22 Widget_AppCompat_Light_ names hold 7122 to 7143, between
         * Widget_AppCompat_ImageButton (7121) and Widget_AppCompat_ListMenuView (7144); Light
         * precedes List because g sorts before s.
         */
        public static final int Widget_AppCompat_Light_ActionBar = 7122;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 7123;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 7124;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 7125;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 7126;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 7127;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 7128;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 7129;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 7130;
        public static final int Widget_AppCompat_Light_ActionButton = 7131;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 7132;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 7133;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 7134;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 7135;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 7136;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 7137;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 7138;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 7139;
        public static final int Widget_AppCompat_Light_PopupMenu = 7140;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 7141;
        public static final int Widget_AppCompat_Light_SearchView = 7142;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 7143;
        public static final int Widget_AppCompat_ListMenuView = 7144;
        public static final int Widget_AppCompat_ListPopupWindow = 7145;
        public static final int Widget_AppCompat_ListView = 7146;
        public static final int Widget_AppCompat_ListView_DropDown = 7147;
        public static final int Widget_AppCompat_ListView_Menu = 7148;
        public static final int Widget_AppCompat_PopupMenu = 7149;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 7150;
        public static final int Widget_AppCompat_PopupWindow = 7151;
        public static final int Widget_AppCompat_ProgressBar = 7152;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 7153;
        public static final int Widget_AppCompat_RatingBar = 7154;
        public static final int Widget_AppCompat_RatingBar_Indicator = 7155;
        public static final int Widget_AppCompat_RatingBar_Small = 7156;
        public static final int Widget_AppCompat_SearchView = 7157;
        public static final int Widget_AppCompat_SearchView_ActionBar = 7158;
        public static final int Widget_AppCompat_SeekBar = 7159;
        public static final int Widget_AppCompat_SeekBar_Discrete = 7160;
        public static final int Widget_AppCompat_Spinner = 7161;
        public static final int Widget_AppCompat_Spinner_DropDown = 7162;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 7163;
        public static final int Widget_AppCompat_Spinner_Underlined = 7164;
        public static final int Widget_AppCompat_TextView = 7165;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 7166;
        public static final int Widget_AppCompat_Toolbar = 7167;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 7168;
        /**
         * Widget_Compat_ (7169, 7170) and the eleven Widget_Design_ names (7171 to 7181) sit
         * between Widget_AppCompat_ and Widget_MaterialComponents_ in the alphabetical order of
         * the second word.
         */
        public static final int Widget_Compat_NotificationActionContainer = 7169;
        public static final int Widget_Compat_NotificationActionText = 7170;
        public static final int Widget_Design_AppBarLayout = 7171;
        public static final int Widget_Design_BottomNavigationView = 7172;
        public static final int Widget_Design_BottomSheet_Modal = 7173;
        public static final int Widget_Design_CollapsingToolbar = 7174;
        public static final int Widget_Design_FloatingActionButton = 7175;
        public static final int Widget_Design_NavigationView = 7176;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 7177;
        public static final int Widget_Design_Snackbar = 7178;
        public static final int Widget_Design_TabLayout = 7179;
        public static final int Widget_Design_TextInputEditText = 7180;
        public static final int Widget_Design_TextInputLayout = 7181;
        /**
         * The 96 Widget_MaterialComponents_ names hold 7182 to 7277. Up to the
         * MaterialCalendar_Day names, position n from zero holds 7182 + n, so
         * Widget_MaterialComponents_Button at position 20 holds 7202.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary = 7182;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 7183;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 7184;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 7185;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 7186;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 7187;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 7188;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 7189;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 7190;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 7191;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 7192;
        public static final int Widget_MaterialComponents_Badge = 7193;
        public static final int Widget_MaterialComponents_BottomAppBar = 7194;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 7195;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 7196;
        public static final int Widget_MaterialComponents_BottomNavigationView = 7197;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 7198;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 7199;
        public static final int Widget_MaterialComponents_BottomSheet = 7200;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 7201;
        public static final int Widget_MaterialComponents_Button = 7202;
        public static final int Widget_MaterialComponents_Button_Icon = 7203;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 7204;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 7205;
        public static final int Widget_MaterialComponents_Button_TextButton = 7206;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 7207;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 7208;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 7209;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 7210;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 7211;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 7212;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 7213;
        public static final int Widget_MaterialComponents_CardView = 7214;
        public static final int Widget_MaterialComponents_CheckedTextView = 7215;
        public static final int Widget_MaterialComponents_Chip_Action = 7216;
        public static final int Widget_MaterialComponents_Chip_Choice = 7217;
        public static final int Widget_MaterialComponents_Chip_Entry = 7218;
        public static final int Widget_MaterialComponents_Chip_Filter = 7219;
        public static final int Widget_MaterialComponents_ChipGroup = 7220;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 7221;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 7222;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 7223;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 7224;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 7225;
        public static final int Widget_MaterialComponents_FloatingActionButton = 7226;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 7227;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 7228;
        public static final int Widget_MaterialComponents_MaterialCalendar = 7229;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 7230;
        /**
         * Widget_MaterialComponents_MaterialCalendar_DayTextView is declared before the three Day_
         * names but holds 7234, above their 7231 to 7233; the numbering puts the underscore ahead
         * of the capital T.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 7234;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 7231;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 7232;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 7233;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 7235;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 7236;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 7237;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 7238;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 7239;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 7240;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 7241;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 7242;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 7243;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 7244;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 7245;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 7246;
        public static final int Widget_MaterialComponents_NavigationView = 7247;
        public static final int Widget_MaterialComponents_PopupMenu = 7248;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 7249;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 7250;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 7251;
        public static final int Widget_MaterialComponents_ShapeableImageView = 7252;
        public static final int Widget_MaterialComponents_Slider = 7253;
        public static final int Widget_MaterialComponents_Snackbar = 7254;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 7255;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 7256;
        public static final int Widget_MaterialComponents_TabLayout = 7257;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 7258;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 7259;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 7260;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 7261;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 7262;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 7263;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 7264;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 7265;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 7266;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 7267;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 7268;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 7269;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 7270;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 7271;
        public static final int Widget_MaterialComponents_TextView = 7272;
        public static final int Widget_MaterialComponents_Toolbar = 7273;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 7274;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 7275;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 7276;
        public static final int Widget_MaterialComponents_Tooltip = 7277;
        public static final int Widget_Support_CoordinatorLayout = 7278;
        public static final int ZxingTheme = 7279;
        /**
         * The seven names starting with a small letter take 7280 to 7286, after ZxingTheme (7279),
         * because every capital letter sorts before every small one. style's alert_dialog (7280)
         * and layout's alert_dialog (5409) share a name but not a value, so the class in front of
         * the name decides which number is meant.
         */
        public static final int alert_dialog = 7280;
        public static final int custom_dialog2 = 7281;
        public static final int dialog_blue_button = 7282;
        public static final int main_menu_animStyle = 7283;
        public static final int myTransparent = 7284;
        public static final int picker_view_scale_anim = 7285;
        /**
         * picker_view_slide_anim holds 7286, which is 0x1c76 and the top of style. The lowest
         * styleable value is 7598, so 7287 to 7597, 311 numbers, are held by no field, and style
         * can grow at its end into that range without colliding.
         */
        public static final int picker_view_slide_anim = 7286;
  }

    /**
     * Fields are named as group, underscore, attribute, for example Chip plus chipIconSize. Each
     * group's entries hold a contiguous run of numbers, and the groups follow one another in name
     * order. When inserting an entry, keep every value distinct. If an entry is put in the middle,
     * every later number in its run must shift to keep the run unbroken.
     *
     * This lowercase nested class name is used as written, so callers refer to the fields as
     * R2.styleable.NAME.
     */
    public static final class styleable {
        /**
         * The first entry starts the run at 7598, and each following entry adds one, up to 7908.
         * For example, the CardView group starts at 7603, which is 7598 plus the five entries
         * before it.
         */
        public static final int BubbleView_bubbleShadowColor = 7598;
        public static final int BubbleView_bubbleStrokeWidth = 7599;

        public static final int ButtonBarLayout_allowStacking = 7600;

        public static final int Capability_queryPatterns = 7601;
        public static final int Capability_shortcutMatchRequired = 7602;

        /**
         * The two android_ entries take the group's first numbers, 7603 and 7604, and are not in
         * name order, since minWidth comes before minHeight. The remaining CardView entries start
         * at 7605 and are in name order. Many groups below share this layout, with android_
         * entries first, so an entry's number cannot be found from name order alone.
         */
        public static final int CardView_android_minWidth = 7603;
        public static final int CardView_android_minHeight = 7604;
        public static final int CardView_cardBackgroundColor = 7605;
        public static final int CardView_cardCornerRadius = 7606;
        public static final int CardView_cardElevation = 7607;
        public static final int CardView_cardMaxElevation = 7608;
        public static final int CardView_cardPreventCornerOverlap = 7609;
        public static final int CardView_cardUseCompatPadding = 7610;
        public static final int CardView_contentPadding = 7611;
        public static final int CardView_contentPaddingBottom = 7612;
        public static final int CardView_contentPaddingLeft = 7613;
        public static final int CardView_contentPaddingRight = 7614;
        public static final int CardView_contentPaddingTop = 7615;

        /**
         * Chip has 41 entries, 7616 to 7656: six android_ entries first (7616 to 7621), then 35
         * others in name order from checkedIcon at 7622. Chip_closeIcon (7640) and
         * Chip_shapeAppearance (7652) share attribute names with other groups, such as
         * SearchView_closeIcon at 8717, but each group's constant has its own number.
         */
        public static final int Chip_android_textAppearance = 7616;
        public static final int Chip_android_textColor = 7617;
        public static final int Chip_android_ellipsize = 7618;
        public static final int Chip_android_maxWidth = 7619;
        public static final int Chip_android_text = 7620;
        public static final int Chip_android_checkable = 7621;
        public static final int Chip_checkedIcon = 7622;
        public static final int Chip_checkedIconEnabled = 7623;
        public static final int Chip_checkedIconTint = 7624;
        public static final int Chip_checkedIconVisible = 7625;
        public static final int Chip_chipBackgroundColor = 7626;
        public static final int Chip_chipCornerRadius = 7627;
        public static final int Chip_chipEndPadding = 7628;
        public static final int Chip_chipIcon = 7629;
        public static final int Chip_chipIconEnabled = 7630;
        public static final int Chip_chipIconSize = 7631;
        public static final int Chip_chipIconTint = 7632;
        public static final int Chip_chipIconVisible = 7633;
        public static final int Chip_chipMinHeight = 7634;
        public static final int Chip_chipMinTouchTargetSize = 7635;
        public static final int Chip_chipStartPadding = 7636;
        public static final int Chip_chipStrokeColor = 7637;
        public static final int Chip_chipStrokeWidth = 7638;
        public static final int Chip_chipSurfaceColor = 7639;
        public static final int Chip_closeIcon = 7640;
        public static final int Chip_closeIconEnabled = 7641;
        public static final int Chip_closeIconEndPadding = 7642;
        public static final int Chip_closeIconSize = 7643;
        public static final int Chip_closeIconStartPadding = 7644;
        public static final int Chip_closeIconTint = 7645;
        public static final int Chip_closeIconVisible = 7646;
        public static final int Chip_ensureMinTouchTargetSize = 7647;
        public static final int Chip_hideMotionSpec = 7648;
        public static final int Chip_iconEndPadding = 7649;
        public static final int Chip_iconStartPadding = 7650;
        public static final int Chip_rippleColor = 7651;
        public static final int Chip_shapeAppearance = 7652;
        public static final int Chip_shapeAppearanceOverlay = 7653;
        public static final int Chip_showMotionSpec = 7654;
        public static final int Chip_textEndPadding = 7655;
        public static final int Chip_textStartPadding = 7656;

        /**
         * ChipGroup follows Chip because a group name that is a prefix of another comes first; its
         * seven entries hold 7657 to 7663, directly after Chip_textStartPadding (7656).
         */
        public static final int ChipGroup_checkedChip = 7657;
        public static final int ChipGroup_chipSpacing = 7658;
        public static final int ChipGroup_chipSpacingHorizontal = 7659;
        public static final int ChipGroup_chipSpacingVertical = 7660;
        public static final int ChipGroup_selectionRequired = 7661;
        public static final int ChipGroup_singleLine = 7662;
        public static final int ChipGroup_singleSelection = 7663;

        public static final int CircleImageView_civ_border_color = 7664;
        public static final int CircleImageView_civ_border_overlay = 7665;
        public static final int CircleImageView_civ_border_width = 7666;
        public static final int CircleImageView_civ_circle_background_color = 7667;
        public static final int CircleImageView_civ_fill_color = 7668;

        /**
         * CircularRing's ten entries hold 7669 to 7678. circle_sweep_angle (7677) follows
         * circleWidth (7676) because the capital W sorts before the underscore, and roundColor
         * (7678) comes last because r follows c.
         */
        public static final int CircularRing_circleColor1 = 7669;
        public static final int CircularRing_circleColor2 = 7670;
        public static final int CircularRing_circleColor3 = 7671;
        public static final int CircularRing_circleNumber = 7672;
        public static final int CircularRing_circleRoundWidth = 7673;
        public static final int CircularRing_circleTextColor = 7674;
        public static final int CircularRing_circleTextSize = 7675;
        public static final int CircularRing_circleWidth = 7676;
        public static final int CircularRing_circle_sweep_angle = 7677;
        public static final int CircularRing_roundColor = 7678;

        /**
         * CircularSeekBar's fifteen entries hold 7679 to 7693, and the one-entry group
         * CircularSeekBarStyle follows at 7694: groups are ordered by group name, and the shorter
         * name comes first.
         */
        public static final int CircularSeekBar_arcColor = 7679;
        public static final int CircularSeekBar_arcWidth = 7680;
        public static final int CircularSeekBar_clockwise = 7681;
        public static final int CircularSeekBar_enabled = 7682;
        public static final int CircularSeekBar_maxValue = 7683;
        public static final int CircularSeekBar_progressColor = 7684;
        public static final int CircularSeekBar_progressWidth = 7685;
        public static final int CircularSeekBar_rotation = 7686;
        public static final int CircularSeekBar_roundEdges = 7687;
        public static final int CircularSeekBar_seekProgress = 7688;
        public static final int CircularSeekBar_startAngle = 7689;
        public static final int CircularSeekBar_sweepAngle = 7690;
        public static final int CircularSeekBar_thumb = 7691;
        public static final int CircularSeekBar_thumbOffset = 7692;
        public static final int CircularSeekBar_touchInside = 7693;

        public static final int CircularSeekBarStyle_circularSeekBarStyle = 7694;

        /**
         * ClassicsFooter (7695 to 7712, 18 entries) and ClassicsHeader (7713 to 7734, 22 entries)
         * share most attribute names but not their offsets. srlFinishDuration is the ninth footer
         * entry, 7695 + 8 = 7703, but the tenth header entry, 7713 + 9 = 7722, because
         * srlEnableLastTime sorts before it only in the header. The two srlFinishDuration
         * constants therefore differ by 19, not by the 18 that separates the groups' first
         * entries.
         */
        public static final int ClassicsFooter_srlAccentColor = 7695;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 7696;
        public static final int ClassicsFooter_srlDrawableArrow = 7697;
        public static final int ClassicsFooter_srlDrawableArrowSize = 7698;
        public static final int ClassicsFooter_srlDrawableMarginRight = 7699;
        public static final int ClassicsFooter_srlDrawableProgress = 7700;
        public static final int ClassicsFooter_srlDrawableProgressSize = 7701;
        public static final int ClassicsFooter_srlDrawableSize = 7702;
        public static final int ClassicsFooter_srlFinishDuration = 7703;
        public static final int ClassicsFooter_srlPrimaryColor = 7704;
        public static final int ClassicsFooter_srlTextFailed = 7705;
        public static final int ClassicsFooter_srlTextFinish = 7706;
        public static final int ClassicsFooter_srlTextLoading = 7707;
        public static final int ClassicsFooter_srlTextNothing = 7708;
        public static final int ClassicsFooter_srlTextPulling = 7709;
        public static final int ClassicsFooter_srlTextRefreshing = 7710;
        public static final int ClassicsFooter_srlTextRelease = 7711;
        public static final int ClassicsFooter_srlTextSizeTitle = 7712;

        public static final int ClassicsHeader_srlAccentColor = 7713;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 7714;
        public static final int ClassicsHeader_srlDrawableArrow = 7715;
        public static final int ClassicsHeader_srlDrawableArrowSize = 7716;
        public static final int ClassicsHeader_srlDrawableMarginRight = 7717;
        public static final int ClassicsHeader_srlDrawableProgress = 7718;
        public static final int ClassicsHeader_srlDrawableProgressSize = 7719;
        public static final int ClassicsHeader_srlDrawableSize = 7720;
        public static final int ClassicsHeader_srlEnableLastTime = 7721;
        public static final int ClassicsHeader_srlFinishDuration = 7722;
        public static final int ClassicsHeader_srlPrimaryColor = 7723;
        public static final int ClassicsHeader_srlTextFailed = 7724;
        public static final int ClassicsHeader_srlTextFinish = 7725;
        public static final int ClassicsHeader_srlTextLoading = 7726;
        public static final int ClassicsHeader_srlTextPulling = 7727;
        public static final int ClassicsHeader_srlTextRefreshing = 7728;
        public static final int ClassicsHeader_srlTextRelease = 7729;
        public static final int ClassicsHeader_srlTextSecondary = 7730;
        public static final int ClassicsHeader_srlTextSizeTime = 7731;
        public static final int ClassicsHeader_srlTextSizeTitle = 7732;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 7733;
        public static final int ClassicsHeader_srlTextUpdate = 7734;

        /**
         * CollapsingToolbarLayout holds seventeen entries, 7735 to 7751, and the separate group
         * CollapsingToolbarLayout_Layout follows at 7752 and 7753. Because group and attribute are
         * both joined by underscores, a name such as
         * CollapsingToolbarLayout_Layout_layout_collapseMode does not show by itself where the
         * group part ends; the blank line before it marks the new group.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 7735;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7736;
        public static final int CollapsingToolbarLayout_contentScrim = 7737;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 7738;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 7739;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 7740;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 7741;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 7742;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 7743;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 7744;
        public static final int CollapsingToolbarLayout_maxLines = 7745;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 7746;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 7747;
        public static final int CollapsingToolbarLayout_statusBarScrim = 7748;
        public static final int CollapsingToolbarLayout_title = 7749;
        public static final int CollapsingToolbarLayout_titleEnabled = 7750;
        public static final int CollapsingToolbarLayout_toolbarId = 7751;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7752;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7753;

        /**
         * ColorArcProgressBar's twenty entries hold 7754 to 7773. Its thumb (7772) and thumbOffset
         * (7773) entries share names with CircularSeekBar_thumb (7691) and
         * CircularSeekBar_thumbOffset (7692) but not numbers.
         */
        public static final int ColorArcProgressBar_bg_arc_color = 7754;
        public static final int ColorArcProgressBar_bg_arc_width = 7755;
        public static final int ColorArcProgressBar_current_value = 7756;
        public static final int ColorArcProgressBar_degree_color = 7757;
        public static final int ColorArcProgressBar_front_color1 = 7758;
        public static final int ColorArcProgressBar_front_color2 = 7759;
        public static final int ColorArcProgressBar_front_color3 = 7760;
        public static final int ColorArcProgressBar_front_width = 7761;
        public static final int ColorArcProgressBar_hint_color = 7762;
        public static final int ColorArcProgressBar_is_need_content = 7763;
        public static final int ColorArcProgressBar_is_need_dial = 7764;
        public static final int ColorArcProgressBar_is_need_title = 7765;
        public static final int ColorArcProgressBar_is_need_unit = 7766;
        public static final int ColorArcProgressBar_is_seek_enable = 7767;
        public static final int ColorArcProgressBar_max_value = 7768;
        public static final int ColorArcProgressBar_string_title = 7769;
        public static final int ColorArcProgressBar_string_unit = 7770;
        public static final int ColorArcProgressBar_sweep_angle = 7771;
        public static final int ColorArcProgressBar_thumb = 7772;
        public static final int ColorArcProgressBar_thumbOffset = 7773;

        /**
         * ColorStateListItem_android_alpha (7775) and ColorStateListItem_alpha (7776) are
         * different constants, since the android_ prefix is part of the name. The android_ entries
         * take the group's lowest numbers, with android_color (7774) before android_alpha although
         * a sorts before c.
         */
        public static final int ColorStateListItem_android_color = 7774;
        public static final int ColorStateListItem_android_alpha = 7775;
        public static final int ColorStateListItem_alpha = 7776;

        /**
         * CommonTabLayout's 32 entries hold 7777 to 7808. Its tl_ attribute names recur in
         * SegmentTabLayout, SlidingScaleTabLayout and SlidingTabLayout with other numbers;
         * tl_divider_color, for instance, is 7777 here and 8733, 8788 and 8824 in those groups.
         */
        public static final int CommonTabLayout_tl_divider_color = 7777;
        public static final int CommonTabLayout_tl_divider_padding = 7778;
        public static final int CommonTabLayout_tl_divider_width = 7779;
        public static final int CommonTabLayout_tl_iconGravity = 7780;
        public static final int CommonTabLayout_tl_iconHeight = 7781;
        public static final int CommonTabLayout_tl_iconMargin = 7782;
        public static final int CommonTabLayout_tl_iconVisible = 7783;
        public static final int CommonTabLayout_tl_iconWidth = 7784;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 7785;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 7786;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 7787;
        public static final int CommonTabLayout_tl_indicator_color = 7788;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 7789;
        public static final int CommonTabLayout_tl_indicator_gravity = 7790;
        public static final int CommonTabLayout_tl_indicator_height = 7791;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 7792;
        public static final int CommonTabLayout_tl_indicator_margin_left = 7793;
        public static final int CommonTabLayout_tl_indicator_margin_right = 7794;
        public static final int CommonTabLayout_tl_indicator_margin_top = 7795;
        public static final int CommonTabLayout_tl_indicator_style = 7796;
        public static final int CommonTabLayout_tl_indicator_width = 7797;
        public static final int CommonTabLayout_tl_tab_padding = 7798;
        public static final int CommonTabLayout_tl_tab_space_equal = 7799;
        public static final int CommonTabLayout_tl_tab_width = 7800;
        public static final int CommonTabLayout_tl_textAllCaps = 7801;
        public static final int CommonTabLayout_tl_textBold = 7802;
        public static final int CommonTabLayout_tl_textSelectColor = 7803;
        public static final int CommonTabLayout_tl_textSize = 7804;
        public static final int CommonTabLayout_tl_textUnSelectColor = 7805;
        public static final int CommonTabLayout_tl_underline_color = 7806;
        public static final int CommonTabLayout_tl_underline_gravity = 7807;
        public static final int CommonTabLayout_tl_underline_height = 7808;

        public static final int CompoundButton_android_button = 7809;
        public static final int CompoundButton_buttonCompat = 7810;
        public static final int CompoundButton_buttonTint = 7811;
        public static final int CompoundButton_buttonTintMode = 7812;

        /**
         * ConstraintLayout_Layout has 60 entries, 7813 to 7872: five android_ entries in the order
         * orientation, maxWidth, maxHeight, minWidth, minHeight, then 55 others in name order from
         * barrierAllowsGoneWidgets at 7818. An entry past the android_ ones holds 7818 plus its
         * place among the 55, so chainUseRtl, third, is 7818 + 2 = 7820.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 7813;
        public static final int ConstraintLayout_Layout_android_maxWidth = 7814;
        public static final int ConstraintLayout_Layout_android_maxHeight = 7815;
        public static final int ConstraintLayout_Layout_android_minWidth = 7816;
        public static final int ConstraintLayout_Layout_android_minHeight = 7817;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 7818;
        public static final int ConstraintLayout_Layout_barrierDirection = 7819;
        public static final int ConstraintLayout_Layout_chainUseRtl = 7820;
        public static final int ConstraintLayout_Layout_constraintSet = 7821;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 7822;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 7823;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 7824;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 7825;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 7826;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 7827;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 7828;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 7829;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 7830;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 7831;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 7832;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 7833;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 7834;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 7835;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 7836;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 7837;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 7838;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 7839;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 7840;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 7841;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 7842;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 7843;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 7844;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 7845;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 7846;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 7847;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 7848;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 7849;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 7850;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 7851;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 7852;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 7853;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 7854;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 7855;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 7856;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 7857;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 7858;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 7859;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 7860;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 7861;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 7862;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 7863;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 7864;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 7865;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 7866;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 7867;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 7868;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 7869;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 7870;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 7871;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 7872;

        /**
         * ConstraintLayout_placeholder is its own two-entry group, 7873 and 7874; it follows
         * ConstraintLayout_Layout because the capital L sorts before the small p.
         */
        public static final int ConstraintLayout_placeholder_content = 7873;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 7874;

        /**
         * There are 27 android-prefixed entries here, from 7875 to 7901, and they are not in name
         * order. The non-prefixed entries that follow, from 7902 onward, are in name order. This
         * run ends at 7908. The next entry, at 8519, starts a new run after a gap.
         */
        public static final int ConstraintSet_android_orientation = 7875;
        public static final int ConstraintSet_android_id = 7876;
        public static final int ConstraintSet_android_visibility = 7877;
        public static final int ConstraintSet_android_layout_width = 7878;
        public static final int ConstraintSet_android_layout_height = 7879;
        public static final int ConstraintSet_android_layout_marginLeft = 7880;
        public static final int ConstraintSet_android_layout_marginTop = 7881;
        public static final int ConstraintSet_android_layout_marginRight = 7882;
        public static final int ConstraintSet_android_layout_marginBottom = 7883;
        public static final int ConstraintSet_android_maxWidth = 7884;
        public static final int ConstraintSet_android_maxHeight = 7885;
        public static final int ConstraintSet_android_minWidth = 7886;
        public static final int ConstraintSet_android_minHeight = 7887;
        public static final int ConstraintSet_android_alpha = 7888;
        public static final int ConstraintSet_android_transformPivotX = 7889;
        public static final int ConstraintSet_android_transformPivotY = 7890;
        public static final int ConstraintSet_android_translationX = 7891;
        public static final int ConstraintSet_android_translationY = 7892;
        public static final int ConstraintSet_android_scaleX = 7893;
        public static final int ConstraintSet_android_scaleY = 7894;
        public static final int ConstraintSet_android_rotation = 7895;
        public static final int ConstraintSet_android_rotationX = 7896;
        public static final int ConstraintSet_android_rotationY = 7897;
        public static final int ConstraintSet_android_layout_marginStart = 7898;
        public static final int ConstraintSet_android_layout_marginEnd = 7899;
        public static final int ConstraintSet_android_translationZ = 7900;
        public static final int ConstraintSet_android_elevation = 7901;
        /**
         * ConstraintSet_barrierAllowsGoneWidgets (7902) and
         * ConstraintLayout_Layout_barrierAllowsGoneWidgets (7818) name the same attribute in two
         * groups. They are 84 apart, and their offsets inside their groups differ, 27 here against
         * 5 there, because of the android_ entries that come first.
         */
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 7902;
        public static final int ConstraintSet_barrierDirection = 7903;
        public static final int ConstraintSet_chainUseRtl = 7904;
        public static final int ConstraintSet_constraint_referenced_ids = 7905;
        public static final int ConstraintSet_layout_constrainedHeight = 7906;
        public static final int ConstraintSet_layout_constrainedWidth = 7907;
        /**
         * This holds 7908, the last value of the first styleable run. Nothing in R2 holds 7909 to
         * 8518, 610 numbers, so entries appended here can use that range without moving the
         * QMUIPullLoadMoreView constants that begin at 8519.
         */
        public static final int ConstraintSet_layout_constraintBaseline_creator = 7908;
        /**
         * From here the values run without a gap from 8519 to 9120; no two fields share a value.
         * Because they are constants, they can appear in switch case labels and annotation
         * arguments. Two fields with the same value used as labels in one switch would not
         * compile.
         */
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_release_text = 8519;
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_text_size = 8520;
        public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_arrow_tint_color = 8521;
        public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_bg_color = 8522;
        public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_loading_tint_color = 8523;
        public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_text_color = 8524;
        /**
         * QMUIPullRefreshLayout's seven entries hold 8525 to 8531 in name order: the two
         * auto_calculate_ entries, then equal_target_, then the refresh_ pair, then the target_
         * pair.
         */
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 8525;
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 8526;
        public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 8527;
        public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 8528;
        public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 8529;
        public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 8530;
        public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 8531;
        /**
         * The eight android_ lines of QMUIQQFaceView are written in name order but numbered
         * otherwise: textSize 8532, textColor 8533, ellipsize 8534, maxWidth 8535, text 8536,
         * maxLines 8537, singleLine 8538 and lineSpacingExtra 8539. So the first line here is
         * 8534, not 8532; the qmui_ entries after them resume plain order at 8540.
         */
        public static final int QMUIQQFaceView_android_ellipsize = 8534;
        public static final int QMUIQQFaceView_android_lineSpacingExtra = 8539;
        public static final int QMUIQQFaceView_android_maxLines = 8537;
        public static final int QMUIQQFaceView_android_maxWidth = 8535;
        public static final int QMUIQQFaceView_android_singleLine = 8538;
        public static final int QMUIQQFaceView_android_text = 8536;
        public static final int QMUIQQFaceView_android_textColor = 8533;
        public static final int QMUIQQFaceView_android_textSize = 8532;
        public static final int QMUIQQFaceView_qmui_more_action_bg_color = 8540;
        public static final int QMUIQQFaceView_qmui_more_action_color = 8541;
        public static final int QMUIQQFaceView_qmui_more_action_text = 8542;
        public static final int QMUIQQFaceView_qmui_special_drawable_padding = 8543;
        /**
         * QMUIRadiusImageView (8544 to 8552, nine entries) and QMUIRadiusImageView2 (8553 to 8560,
         * eight entries) repeat most attribute names, but qmui_is_oval appears only in the first.
         * From qmui_is_touch_select_mode_enabled on, the offsets differ by one: 8549 is the sixth
         * entry of the first group and 8557 the fifth of the second.
         */
        public static final int QMUIRadiusImageView_qmui_border_color = 8544;
        public static final int QMUIRadiusImageView_qmui_border_width = 8545;
        public static final int QMUIRadiusImageView_qmui_corner_radius = 8546;
        public static final int QMUIRadiusImageView_qmui_is_circle = 8547;
        public static final int QMUIRadiusImageView_qmui_is_oval = 8548;
        public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 8549;
        public static final int QMUIRadiusImageView_qmui_selected_border_color = 8550;
        public static final int QMUIRadiusImageView_qmui_selected_border_width = 8551;
        public static final int QMUIRadiusImageView_qmui_selected_mask_color = 8552;
        public static final int QMUIRadiusImageView2_qmui_border_color = 8553;
        public static final int QMUIRadiusImageView2_qmui_border_width = 8554;
        public static final int QMUIRadiusImageView2_qmui_corner_radius = 8555;
        public static final int QMUIRadiusImageView2_qmui_is_circle = 8556;
        public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled = 8557;
        public static final int QMUIRadiusImageView2_qmui_selected_border_color = 8558;
        public static final int QMUIRadiusImageView2_qmui_selected_border_width = 8559;
        public static final int QMUIRadiusImageView2_qmui_selected_mask_color = 8560;
        /**
         * QMUIRoundButton, QMUIRoundFrameLayout, QMUIRoundLinearLayout and QMUIRoundRelativeLayout
         * each hold the same nine attributes in the same order, in consecutive blocks from 8561 to
         * 8596. Attribute k (from zero) in block g (from zero, in that group order) is 8561 + 9g +
         * k; QMUIRoundLinearLayout_qmui_radius, with g = 2 and k = 4, is 8561 + 18 + 4 = 8583.
         */
        public static final int QMUIRoundButton_qmui_backgroundColor = 8561;
        public static final int QMUIRoundButton_qmui_borderColor = 8562;
        public static final int QMUIRoundButton_qmui_borderWidth = 8563;
        public static final int QMUIRoundButton_qmui_isRadiusAdjustBounds = 8564;
        public static final int QMUIRoundButton_qmui_radius = 8565;
        public static final int QMUIRoundButton_qmui_radiusBottomLeft = 8566;
        public static final int QMUIRoundButton_qmui_radiusBottomRight = 8567;
        public static final int QMUIRoundButton_qmui_radiusTopLeft = 8568;
        public static final int QMUIRoundButton_qmui_radiusTopRight = 8569;
        public static final int QMUIRoundFrameLayout_qmui_backgroundColor = 8570;
        public static final int QMUIRoundFrameLayout_qmui_borderColor = 8571;
        public static final int QMUIRoundFrameLayout_qmui_borderWidth = 8572;
        public static final int QMUIRoundFrameLayout_qmui_isRadiusAdjustBounds = 8573;
        public static final int QMUIRoundFrameLayout_qmui_radius = 8574;
        public static final int QMUIRoundFrameLayout_qmui_radiusBottomLeft = 8575;
        public static final int QMUIRoundFrameLayout_qmui_radiusBottomRight = 8576;
        public static final int QMUIRoundFrameLayout_qmui_radiusTopLeft = 8577;
        public static final int QMUIRoundFrameLayout_qmui_radiusTopRight = 8578;
        public static final int QMUIRoundLinearLayout_qmui_backgroundColor = 8579;
        public static final int QMUIRoundLinearLayout_qmui_borderColor = 8580;
        public static final int QMUIRoundLinearLayout_qmui_borderWidth = 8581;
        public static final int QMUIRoundLinearLayout_qmui_isRadiusAdjustBounds = 8582;
        public static final int QMUIRoundLinearLayout_qmui_radius = 8583;
        public static final int QMUIRoundLinearLayout_qmui_radiusBottomLeft = 8584;
        public static final int QMUIRoundLinearLayout_qmui_radiusBottomRight = 8585;
        public static final int QMUIRoundLinearLayout_qmui_radiusTopLeft = 8586;
        public static final int QMUIRoundLinearLayout_qmui_radiusTopRight = 8587;
        public static final int QMUIRoundRelativeLayout_qmui_backgroundColor = 8588;
        public static final int QMUIRoundRelativeLayout_qmui_borderColor = 8589;
        public static final int QMUIRoundRelativeLayout_qmui_borderWidth = 8590;
        public static final int QMUIRoundRelativeLayout_qmui_isRadiusAdjustBounds = 8591;
        public static final int QMUIRoundRelativeLayout_qmui_radius = 8592;
        public static final int QMUIRoundRelativeLayout_qmui_radiusBottomLeft = 8593;
        public static final int QMUIRoundRelativeLayout_qmui_radiusBottomRight = 8594;
        public static final int QMUIRoundRelativeLayout_qmui_radiusTopLeft = 8595;
        public static final int QMUIRoundRelativeLayout_qmui_radiusTopRight = 8596;
        public static final int QMUISeekBar_qmui_seek_bar_tick_height = 8597;
        public static final int QMUISeekBar_qmui_seek_bar_tick_width = 8598;
        /**
         * QMUISkinDef's 22 entries hold 8599 to 8620 in name order. The four separator_ entries
         * and the four text_compound_src_ entries each run bottom, left, right, top, which is
         * simply alphabetical.
         */
        public static final int QMUISkinDef_qmui_skin_alpha = 8599;
        public static final int QMUISkinDef_qmui_skin_background = 8600;
        public static final int QMUISkinDef_qmui_skin_bg_tint_color = 8601;
        public static final int QMUISkinDef_qmui_skin_border = 8602;
        public static final int QMUISkinDef_qmui_skin_hint_color = 8603;
        public static final int QMUISkinDef_qmui_skin_more_bg_color = 8604;
        public static final int QMUISkinDef_qmui_skin_more_text_color = 8605;
        public static final int QMUISkinDef_qmui_skin_progress_color = 8606;
        public static final int QMUISkinDef_qmui_skin_second_text_color = 8607;
        public static final int QMUISkinDef_qmui_skin_separator_bottom = 8608;
        public static final int QMUISkinDef_qmui_skin_separator_left = 8609;
        public static final int QMUISkinDef_qmui_skin_separator_right = 8610;
        public static final int QMUISkinDef_qmui_skin_separator_top = 8611;
        public static final int QMUISkinDef_qmui_skin_src = 8612;
        public static final int QMUISkinDef_qmui_skin_text_color = 8613;
        public static final int QMUISkinDef_qmui_skin_text_compound_src_bottom = 8614;
        public static final int QMUISkinDef_qmui_skin_text_compound_src_left = 8615;
        public static final int QMUISkinDef_qmui_skin_text_compound_src_right = 8616;
        public static final int QMUISkinDef_qmui_skin_text_compound_src_top = 8617;
        public static final int QMUISkinDef_qmui_skin_text_compound_tint_color = 8618;
        public static final int QMUISkinDef_qmui_skin_tint_color = 8619;
        public static final int QMUISkinDef_qmui_skin_underline = 8620;
        /**
         * QMUISlider's eleven entries hold 8621 to 8631; all share the qmui_slider_bar_ stem, so
         * their order is set by what follows it.
         */
        public static final int QMUISlider_qmui_slider_bar_constraint_thumb_in_moving = 8621;
        public static final int QMUISlider_qmui_slider_bar_height = 8622;
        public static final int QMUISlider_qmui_slider_bar_normal_color = 8623;
        public static final int QMUISlider_qmui_slider_bar_padding_hor_for_thumb_shadow = 8624;
        public static final int QMUISlider_qmui_slider_bar_padding_ver_for_thumb_shadow = 8625;
        public static final int QMUISlider_qmui_slider_bar_progress_color = 8626;
        public static final int QMUISlider_qmui_slider_bar_record_progress_color = 8627;
        public static final int QMUISlider_qmui_slider_bar_thumb_size = 8628;
        public static final int QMUISlider_qmui_slider_bar_thumb_style_attr = 8629;
        public static final int QMUISlider_qmui_slider_bar_tick_count = 8630;
        public static final int QMUISlider_qmui_slider_bar_use_clip_children_by_developer = 8631;
        /**
         * QMUITabSegment holds eleven entries, 8632 to 8642, with its single android_ entry,
         * textSize, first. QMUITabSegment_android_textSize (8632) and
         * QMUITabSegment_qmui_tab_normal_text_size (8639) are distinct constants.
         */
        public static final int QMUITabSegment_android_textSize = 8632;
        public static final int QMUITabSegment_qmui_tab_has_indicator = 8633;
        public static final int QMUITabSegment_qmui_tab_icon_position = 8634;
        public static final int QMUITabSegment_qmui_tab_indicator_height = 8635;
        public static final int QMUITabSegment_qmui_tab_indicator_top = 8636;
        public static final int QMUITabSegment_qmui_tab_indicator_with_follow_content = 8637;
        public static final int QMUITabSegment_qmui_tab_mode = 8638;
        public static final int QMUITabSegment_qmui_tab_normal_text_size = 8639;
        public static final int QMUITabSegment_qmui_tab_select_no_animation = 8640;
        public static final int QMUITabSegment_qmui_tab_selected_text_size = 8641;
        public static final int QMUITabSegment_qmui_tab_space = 8642;
        /**
         * QMUITextAppearance's lines are in name order but its numbers are not: textSize 8643,
         * typeface 8644, textStyle 8645, textColor 8646, textColorHint 8647, the four shadow
         * entries 8648 to 8651, and textAllCaps 8652. The first line, shadowColor, is 8648, while
         * textSize, the lowest, is the seventh line. These styleable constants are separate from
         * the style QMUITextAppearance at 0x1aa5 (6821).
         */
        public static final int QMUITextAppearance_android_shadowColor = 8648;
        public static final int QMUITextAppearance_android_shadowDx = 8649;
        public static final int QMUITextAppearance_android_shadowDy = 8650;
        public static final int QMUITextAppearance_android_shadowRadius = 8651;
        public static final int QMUITextAppearance_android_textColor = 8646;
        public static final int QMUITextAppearance_android_textColorHint = 8647;
        public static final int QMUITextAppearance_android_textSize = 8643;
        public static final int QMUITextAppearance_android_textStyle = 8645;
        public static final int QMUITextAppearance_android_typeface = 8644;
        public static final int QMUITextAppearance_textAllCaps = 8652;
        /**
         * QMUITextCommonStyleDef holds 8653 to 8667, fifteen android_ entries numbered in an order
         * different from the lines: textSize 8653, textStyle 8654, textColor 8655, textColorHint
         * 8656, ellipsize 8657, gravity 8658, background 8659, the four paddings 8660 to 8663 as
         * left, top, right, bottom, maxLines 8664, singleLine 8665, drawablePadding 8666 and
         * lineSpacingExtra 8667.
         */
        public static final int QMUITextCommonStyleDef_android_background = 8659;
        public static final int QMUITextCommonStyleDef_android_drawablePadding = 8666;
        public static final int QMUITextCommonStyleDef_android_ellipsize = 8657;
        public static final int QMUITextCommonStyleDef_android_gravity = 8658;
        public static final int QMUITextCommonStyleDef_android_lineSpacingExtra = 8667;
        public static final int QMUITextCommonStyleDef_android_maxLines = 8664;
        public static final int QMUITextCommonStyleDef_android_paddingBottom = 8663;
        public static final int QMUITextCommonStyleDef_android_paddingLeft = 8660;
        public static final int QMUITextCommonStyleDef_android_paddingRight = 8662;
        public static final int QMUITextCommonStyleDef_android_paddingTop = 8661;
        public static final int QMUITextCommonStyleDef_android_singleLine = 8665;
        public static final int QMUITextCommonStyleDef_android_textColor = 8655;
        public static final int QMUITextCommonStyleDef_android_textColorHint = 8656;
        public static final int QMUITextCommonStyleDef_android_textSize = 8653;
        public static final int QMUITextCommonStyleDef_android_textStyle = 8654;
        /**
         * QMUITopBar's eighteen entries hold 8668 to 8685, android_ellipsize first. The
         * qmui_topbar_ names then follow in name order, so the image_btn_, left_back_, subtitle_,
         * text_btn_ and title_ entries sit in contiguous blocks.
         */
        public static final int QMUITopBar_android_ellipsize = 8668;
        public static final int QMUITopBar_qmui_topbar_image_btn_height = 8669;
        public static final int QMUITopBar_qmui_topbar_image_btn_width = 8670;
        public static final int QMUITopBar_qmui_topbar_left_back_drawable_id = 8671;
        public static final int QMUITopBar_qmui_topbar_subtitle_bold = 8672;
        public static final int QMUITopBar_qmui_topbar_subtitle_color = 8673;
        public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 8674;
        public static final int QMUITopBar_qmui_topbar_text_btn_bold = 8675;
        public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list = 8676;
        public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal = 8677;
        public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 8678;
        public static final int QMUITopBar_qmui_topbar_title_bold = 8679;
        public static final int QMUITopBar_qmui_topbar_title_color = 8680;
        public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal = 8681;
        public static final int QMUITopBar_qmui_topbar_title_gravity = 8682;
        public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside = 8683;
        public static final int QMUITopBar_qmui_topbar_title_text_size = 8684;
        public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle = 8685;
        public static final int RangeSlider_values = 8686;
        /**
         * RecycleListView (8687, 8688) sorts before RecyclerView because the capital L sorts
         * before the small r at the eighth character.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 8687;
        public static final int RecycleListView_paddingTopNoTitle = 8688;
        /**
         * RecyclerView's three android_ entries hold 8689 to 8691 with orientation lowest at 8689,
         * although it is written third; clipToPadding is 8690 and descendantFocusability 8691. The
         * nine others run in name order from fastScrollEnabled at 8692 to stackFromEnd at 8700.
         */
        public static final int RecyclerView_android_clipToPadding = 8690;
        public static final int RecyclerView_android_descendantFocusability = 8691;
        public static final int RecyclerView_android_orientation = 8689;
        public static final int RecyclerView_fastScrollEnabled = 8692;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 8693;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 8694;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 8695;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8696;
        public static final int RecyclerView_layoutManager = 8697;
        public static final int RecyclerView_reverseLayout = 8698;
        public static final int RecyclerView_spanCount = 8699;
        public static final int RecyclerView_stackFromEnd = 8700;
        public static final int Rotate3dAnimation_fromDeg = 8701;
        public static final int Rotate3dAnimation_pivotX = 8702;
        public static final int Rotate3dAnimation_pivotY = 8703;
        public static final int Rotate3dAnimation_rollType = 8704;
        public static final int Rotate3dAnimation_toDeg = 8705;
        public static final int RoundImageView_borderRadius = 8706;
        public static final int ScrimInsetsFrameLayout_insetForeground = 8707;
        public static final int ScrollBar_sb_handlerColor = 8708;
        public static final int ScrollBar_sb_horizontal = 8709;
        public static final int ScrollBar_sb_indicatorColor = 8710;
        public static final int ScrollBar_sb_indicatorTextColor = 8711;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8712;
        /**
         * SearchView's four android_ entries are numbered focusable 8713, maxWidth 8714, inputType
         * 8715, imeOptions 8716, which differs from line order. The thirteen other entries,
         * closeIcon at 8717 to voiceIcon at 8729, are in name order.
         */
        public static final int SearchView_android_focusable = 8713;
        public static final int SearchView_android_imeOptions = 8716;
        public static final int SearchView_android_inputType = 8715;
        public static final int SearchView_android_maxWidth = 8714;
        public static final int SearchView_closeIcon = 8717;
        public static final int SearchView_commitIcon = 8718;
        public static final int SearchView_defaultQueryHint = 8719;
        public static final int SearchView_goIcon = 8720;
        public static final int SearchView_iconifiedByDefault = 8721;
        public static final int SearchView_layout = 8722;
        public static final int SearchView_queryBackground = 8723;
        public static final int SearchView_queryHint = 8724;
        public static final int SearchView_searchHintIcon = 8725;
        public static final int SearchView_searchIcon = 8726;
        public static final int SearchView_submitBackground = 8727;
        public static final int SearchView_suggestionRowLayout = 8728;
        public static final int SearchView_voiceIcon = 8729;
        /**
         * SegmentTabLayout's 24 entries hold 8730 to 8753. Its first three, tl_bar_color,
         * tl_bar_stroke_color and tl_bar_stroke_width, have no counterpart in CommonTabLayout, so
         * the shared tl_ names sit at different offsets from the group start, such as
         * tl_divider_color at offset 3 here against 0 there.
         */
        public static final int SegmentTabLayout_tl_bar_color = 8730;
        public static final int SegmentTabLayout_tl_bar_stroke_color = 8731;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 8732;
        public static final int SegmentTabLayout_tl_divider_color = 8733;
        public static final int SegmentTabLayout_tl_divider_padding = 8734;
        public static final int SegmentTabLayout_tl_divider_width = 8735;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 8736;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 8737;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 8738;
        public static final int SegmentTabLayout_tl_indicator_color = 8739;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 8740;
        public static final int SegmentTabLayout_tl_indicator_height = 8741;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 8742;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 8743;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 8744;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 8745;
        public static final int SegmentTabLayout_tl_tab_padding = 8746;
        public static final int SegmentTabLayout_tl_tab_space_equal = 8747;
        public static final int SegmentTabLayout_tl_tab_width = 8748;
        public static final int SegmentTabLayout_tl_textAllCaps = 8749;
        public static final int SegmentTabLayout_tl_textBold = 8750;
        public static final int SegmentTabLayout_tl_textSelectColor = 8751;
        public static final int SegmentTabLayout_tl_textSize = 8752;
        public static final int SegmentTabLayout_tl_textUnSelectColor = 8753;
        public static final int ShapeAppearance_cornerFamily = 8754;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 8755;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 8756;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 8757;
        public static final int ShapeAppearance_cornerFamilyTopRight = 8758;
        public static final int ShapeAppearance_cornerSize = 8759;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 8760;
        public static final int ShapeAppearance_cornerSizeBottomRight = 8761;
        public static final int ShapeAppearance_cornerSizeTopLeft = 8762;
        public static final int ShapeAppearance_cornerSizeTopRight = 8763;
        public static final int ShapeableImageView_shapeAppearance = 8764;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 8765;
        public static final int ShapeableImageView_strokeColor = 8766;
        public static final int ShapeableImageView_strokeWidth = 8767;
        public static final int SliderLayout_slider_pic = 8787;
        public static final int Slider_android_enabled = 8768;
        public static final int Slider_android_stepSize = 8770;
        public static final int Slider_android_value = 8769;
        public static final int Slider_android_valueFrom = 8771;
        public static final int Slider_android_valueTo = 8772;
        public static final int Slider_haloColor = 8773;
        public static final int Slider_haloRadius = 8774;
        public static final int Slider_labelBehavior = 8775;
        public static final int Slider_labelStyle = 8776;
        public static final int Slider_thumbColor = 8777;
        public static final int Slider_thumbElevation = 8778;
        public static final int Slider_thumbRadius = 8779;
        public static final int Slider_tickColor = 8780;
        public static final int Slider_tickColorActive = 8781;
        public static final int Slider_tickColorInactive = 8782;
        public static final int Slider_trackColor = 8783;
        public static final int Slider_trackColorActive = 8784;
        public static final int Slider_trackColorInactive = 8785;
        public static final int Slider_trackHeight = 8786;
        /**
         * This group continues directly after SliderLayout_slider_pic at 8788 and runs on to 8823,
         * all in name order.
         */
        public static final int SlidingScaleTabLayout_tl_divider_color = 8788;
        public static final int SlidingScaleTabLayout_tl_divider_padding = 8789;
        public static final int SlidingScaleTabLayout_tl_divider_width = 8790;
        public static final int SlidingScaleTabLayout_tl_indicator_color = 8791;
        public static final int SlidingScaleTabLayout_tl_indicator_corner_radius = 8792;
        public static final int SlidingScaleTabLayout_tl_indicator_gravity = 8793;
        public static final int SlidingScaleTabLayout_tl_indicator_height = 8794;
        public static final int SlidingScaleTabLayout_tl_indicator_margin_bottom = 8795;
        public static final int SlidingScaleTabLayout_tl_indicator_margin_left = 8796;
        public static final int SlidingScaleTabLayout_tl_indicator_margin_right = 8797;
        public static final int SlidingScaleTabLayout_tl_indicator_margin_top = 8798;
        public static final int SlidingScaleTabLayout_tl_indicator_style = 8799;
        public static final int SlidingScaleTabLayout_tl_indicator_width = 8800;
        public static final int SlidingScaleTabLayout_tl_indicator_width_equal_title = 8801;
        public static final int SlidingScaleTabLayout_tl_openTextDmg = 8802;
    /**
     * From here the values run without gaps and without repeats, from 8803 up to 9120, in
     * the order of the declarations. A repeated value would make two names mean the same thing. It
     * would also stop compiling in any switch that uses both names as case labels. Keep each new
     * value unique.
     *
     * Each name joins a group prefix and an attribute name with an underscore, for example
     * SlidingScaleTabLayout and tl_tab_background. Several attributes appear under more than one
     * group with different values, such as tl_tab_padding at 8811 and 8841. Code must use the
     * constant for the group it is reading.
     */
    public static final int SlidingScaleTabLayout_tl_tab_background = 8803;

    public static final int SlidingScaleTabLayout_tl_tab_dot_marginRight = 8804;

    public static final int SlidingScaleTabLayout_tl_tab_dot_marginTop = 8805;

    public static final int SlidingScaleTabLayout_tl_tab_horizontal_gravity = 8806;

    public static final int SlidingScaleTabLayout_tl_tab_marginBottom = 8807;

    public static final int SlidingScaleTabLayout_tl_tab_marginTop = 8808;

    public static final int SlidingScaleTabLayout_tl_tab_msg_marginRight = 8809;

    public static final int SlidingScaleTabLayout_tl_tab_msg_marginTop = 8810;

    public static final int SlidingScaleTabLayout_tl_tab_padding = 8811;

    public static final int SlidingScaleTabLayout_tl_tab_space_equal = 8812;

    public static final int SlidingScaleTabLayout_tl_tab_vertical_gravity = 8813;

    public static final int SlidingScaleTabLayout_tl_tab_width = 8814;

    public static final int SlidingScaleTabLayout_tl_textAllCaps = 8815;

    public static final int SlidingScaleTabLayout_tl_textBold = 8816;

    public static final int SlidingScaleTabLayout_tl_textSelectColor = 8817;

    public static final int SlidingScaleTabLayout_tl_textSelectSize = 8818;

    public static final int SlidingScaleTabLayout_tl_textUnSelectColor = 8819;

    public static final int SlidingScaleTabLayout_tl_textUnSelectSize = 8820;

    public static final int SlidingScaleTabLayout_tl_underline_color = 8821;

    public static final int SlidingScaleTabLayout_tl_underline_gravity = 8822;

    public static final int SlidingScaleTabLayout_tl_underline_height = 8823;

    public static final int SlidingTabLayout_tl_divider_color = 8824;

    public static final int SlidingTabLayout_tl_divider_padding = 8825;

    public static final int SlidingTabLayout_tl_divider_width = 8826;

    public static final int SlidingTabLayout_tl_indicator_color = 8827;

    public static final int SlidingTabLayout_tl_indicator_corner_radius = 8828;

    public static final int SlidingTabLayout_tl_indicator_gravity = 8829;

    public static final int SlidingTabLayout_tl_indicator_height = 8830;

    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 8831;

    public static final int SlidingTabLayout_tl_indicator_margin_left = 8832;

    public static final int SlidingTabLayout_tl_indicator_margin_right = 8833;

    public static final int SlidingTabLayout_tl_indicator_margin_top = 8834;

    public static final int SlidingTabLayout_tl_indicator_style = 8835;

    public static final int SlidingTabLayout_tl_indicator_width = 8836;

    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 8837;

    public static final int SlidingTabLayout_tl_tab_gravity = 8838;

    public static final int SlidingTabLayout_tl_tab_marginBottom = 8839;

    public static final int SlidingTabLayout_tl_tab_marginTop = 8840;

    public static final int SlidingTabLayout_tl_tab_padding = 8841;

    public static final int SlidingTabLayout_tl_tab_space_equal = 8842;

    public static final int SlidingTabLayout_tl_tab_width = 8843;

    public static final int SlidingTabLayout_tl_textAllCaps = 8844;

    public static final int SlidingTabLayout_tl_textBold = 8845;

    public static final int SlidingTabLayout_tl_textSelectColor = 8846;

    public static final int SlidingTabLayout_tl_textSelectSize = 8847;

    public static final int SlidingTabLayout_tl_textUnSelectColor = 8848;

    public static final int SlidingTabLayout_tl_textUnSelectSize = 8849;

    public static final int SlidingTabLayout_tl_underline_color = 8850;

    public static final int SlidingTabLayout_tl_underline_gravity = 8851;

    public static final int SlidingTabLayout_tl_underline_height = 8852;

    public static final int SmartRefreshLayout_android_clipChildren = 8853;

    public static final int SmartRefreshLayout_android_clipToPadding = 8854;

    public static final int SmartRefreshLayout_srlAccentColor = 8855;

    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 8856;

    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 8857;

    public static final int SmartRefreshLayout_srlDragRate = 8858;

    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 8859;

    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 8860;

    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 8861;

    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 8862;

    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 8863;

    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 8864;

    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 8865;

    public static final int SmartRefreshLayout_srlEnableLoadMore = 8866;

    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 8867;

    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 8868;

    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 8869;

    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 8870;

    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 8871;

    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 8872;

    public static final int SmartRefreshLayout_srlEnableRefresh = 8873;

    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 8874;

    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 8875;

    public static final int SmartRefreshLayout_srlFixedFooterViewId = 8876;

    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 8877;

    public static final int SmartRefreshLayout_srlFooterHeight = 8878;

    public static final int SmartRefreshLayout_srlFooterInsetStart = 8879;

    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 8880;

    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 8881;

    public static final int SmartRefreshLayout_srlFooterTriggerRate = 8882;

    public static final int SmartRefreshLayout_srlHeaderHeight = 8883;

    public static final int SmartRefreshLayout_srlHeaderInsetStart = 8884;

    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 8885;

    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 8886;

    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 8887;

    public static final int SmartRefreshLayout_srlPrimaryColor = 8888;

    public static final int SmartRefreshLayout_srlReboundDuration = 8889;

    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 8890;

    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 8891;

    public static final int Snackbar_snackbarButtonStyle = 8892;

    public static final int Snackbar_snackbarStyle = 8893;

    public static final int Snackbar_snackbarTextViewStyle = 8894;

    public static final int SnackbarLayout_android_maxWidth = 8895;

    public static final int SnackbarLayout_actionTextColorAlpha = 8896;

    public static final int SnackbarLayout_animationMode = 8897;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8898;

    public static final int SnackbarLayout_backgroundTint = 8899;

    public static final int SnackbarLayout_backgroundTintMode = 8900;

    public static final int SnackbarLayout_elevation = 8901;

    public static final int SnackbarLayout_maxActionInlineWidth = 8902;

    public static final int Spinner_android_entries = 8903;

    public static final int Spinner_android_popupBackground = 8904;

    public static final int Spinner_android_prompt = 8905;

    public static final int Spinner_android_dropDownWidth = 8906;

    public static final int Spinner_popupTheme = 8907;

    public static final int StateListDrawable_android_dither = 8908;

    public static final int StateListDrawable_android_visible = 8909;

    public static final int StateListDrawable_android_variablePadding = 8910;

    public static final int StateListDrawable_android_constantSize = 8911;

    public static final int StateListDrawable_android_enterFadeDuration = 8912;

    public static final int StateListDrawable_android_exitFadeDuration = 8913;

    public static final int StateListDrawableItem_android_drawable = 8914;

    public static final int SwipeMenuLayout_contentViewId = 8915;

    public static final int SwipeMenuLayout_leftViewId = 8916;

    public static final int SwipeMenuLayout_rightViewId = 8917;

    public static final int SwitchCompat_android_textOn = 8918;

    public static final int SwitchCompat_android_textOff = 8919;

    public static final int SwitchCompat_android_thumb = 8920;

    public static final int SwitchCompat_showText = 8921;

    public static final int SwitchCompat_splitTrack = 8922;

    public static final int SwitchCompat_switchMinWidth = 8923;

    public static final int SwitchCompat_switchPadding = 8924;

    public static final int SwitchCompat_switchTextAppearance = 8925;

    public static final int SwitchCompat_thumbTextPadding = 8926;

    public static final int SwitchCompat_thumbTint = 8927;

    public static final int SwitchCompat_thumbTintMode = 8928;

    public static final int SwitchCompat_track = 8929;

    public static final int SwitchCompat_trackTint = 8930;

    public static final int SwitchCompat_trackTintMode = 8931;

    public static final int SwitchMaterial_useMaterialThemeColors = 8932;

    public static final int TabItem_android_icon = 8933;

    public static final int TabItem_android_layout = 8934;

    public static final int TabItem_android_text = 8935;

    public static final int TabLayout_tabBackground = 8936;

    public static final int TabLayout_tabContentStart = 8937;

    public static final int TabLayout_tabGravity = 8938;

    public static final int TabLayout_tabIconTint = 8939;

    public static final int TabLayout_tabIconTintMode = 8940;

    public static final int TabLayout_tabIndicator = 8941;

    public static final int TabLayout_tabIndicatorAnimationDuration = 8942;

    public static final int TabLayout_tabIndicatorColor = 8943;

    public static final int TabLayout_tabIndicatorFullWidth = 8944;

    public static final int TabLayout_tabIndicatorGravity = 8945;

    public static final int TabLayout_tabIndicatorHeight = 8946;

    public static final int TabLayout_tabInlineLabel = 8947;

    public static final int TabLayout_tabMaxWidth = 8948;

    public static final int TabLayout_tabMinWidth = 8949;

    public static final int TabLayout_tabMode = 8950;

    public static final int TabLayout_tabPadding = 8951;

    public static final int TabLayout_tabPaddingBottom = 8952;

    public static final int TabLayout_tabPaddingEnd = 8953;

    public static final int TabLayout_tabPaddingStart = 8954;

    public static final int TabLayout_tabPaddingTop = 8955;

    public static final int TabLayout_tabRippleColor = 8956;

    public static final int TabLayout_tabSelectedTextColor = 8957;

    public static final int TabLayout_tabTextAppearance = 8958;

    public static final int TabLayout_tabTextColor = 8959;

    public static final int TabLayout_tabUnboundedRipple = 8960;

    public static final int TagsLayout_maxLines = 8961;

    public static final int TagsLayout_tagBackground = 8962;

    public static final int TagsLayout_tagHorizontalSpace = 8963;

    public static final int TagsLayout_tagMinWidth = 8964;

    public static final int TagsLayout_tagResId = 8965;

    public static final int TagsLayout_tagSelectMode = 8966;

    public static final int TagsLayout_tagTextColor = 8967;

    public static final int TagsLayout_tagTextHorizontalPadding = 8968;

    public static final int TagsLayout_tagTextSize = 8969;

    public static final int TagsLayout_tagTextVerticalPadding = 8970;

    public static final int TagsLayout_tagVerticalSpace = 8971;

    public static final int TextAppearance_android_textSize = 8972;

    public static final int TextAppearance_android_typeface = 8973;

    public static final int TextAppearance_android_textStyle = 8974;

    public static final int TextAppearance_android_textColor = 8975;

    public static final int TextAppearance_android_textColorHint = 8976;

    public static final int TextAppearance_android_textColorLink = 8977;

    public static final int TextAppearance_android_shadowColor = 8978;

    public static final int TextAppearance_android_shadowDx = 8979;

    public static final int TextAppearance_android_shadowDy = 8980;

    public static final int TextAppearance_android_shadowRadius = 8981;

    public static final int TextAppearance_android_fontFamily = 8982;

    public static final int TextAppearance_android_textFontWeight = 8983;

    public static final int TextAppearance_fontFamily = 8984;

    public static final int TextAppearance_fontVariationSettings = 8985;

    public static final int TextAppearance_textAllCaps = 8986;

    public static final int TextAppearance_textLocale = 8987;

    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 8988;

    public static final int TextInputLayout_android_enabled = 8989;

    public static final int TextInputLayout_android_textColorHint = 8990;

    public static final int TextInputLayout_android_hint = 8991;

    public static final int TextInputLayout_boxBackgroundColor = 8992;

    public static final int TextInputLayout_boxBackgroundMode = 8993;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 8994;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 8995;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 8996;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 8997;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 8998;

    public static final int TextInputLayout_boxStrokeColor = 8999;

    public static final int TextInputLayout_boxStrokeErrorColor = 9000;

    public static final int TextInputLayout_boxStrokeWidth = 9001;

    public static final int TextInputLayout_boxStrokeWidthFocused = 9002;

    public static final int TextInputLayout_counterEnabled = 9003;

    public static final int TextInputLayout_counterMaxLength = 9004;

    public static final int TextInputLayout_counterOverflowTextAppearance = 9005;

    public static final int TextInputLayout_counterOverflowTextColor = 9006;

    public static final int TextInputLayout_counterTextAppearance = 9007;

    public static final int TextInputLayout_counterTextColor = 9008;

    public static final int TextInputLayout_endIconCheckable = 9009;

    public static final int TextInputLayout_endIconContentDescription = 9010;

    public static final int TextInputLayout_endIconDrawable = 9011;

    public static final int TextInputLayout_endIconMode = 9012;

    public static final int TextInputLayout_endIconTint = 9013;

    public static final int TextInputLayout_endIconTintMode = 9014;

    public static final int TextInputLayout_errorContentDescription = 9015;

    public static final int TextInputLayout_errorEnabled = 9016;

    public static final int TextInputLayout_errorIconDrawable = 9017;

    public static final int TextInputLayout_errorIconTint = 9018;

    public static final int TextInputLayout_errorIconTintMode = 9019;

    public static final int TextInputLayout_errorTextAppearance = 9020;

    public static final int TextInputLayout_errorTextColor = 9021;

    public static final int TextInputLayout_helperText = 9022;

    public static final int TextInputLayout_helperTextEnabled = 9023;

    public static final int TextInputLayout_helperTextTextAppearance = 9024;

    public static final int TextInputLayout_helperTextTextColor = 9025;

    public static final int TextInputLayout_hintAnimationEnabled = 9026;

    public static final int TextInputLayout_hintEnabled = 9027;

    public static final int TextInputLayout_hintTextAppearance = 9028;

    public static final int TextInputLayout_hintTextColor = 9029;

    public static final int TextInputLayout_passwordToggleContentDescription = 9030;

    public static final int TextInputLayout_passwordToggleDrawable = 9031;

    public static final int TextInputLayout_passwordToggleEnabled = 9032;

    public static final int TextInputLayout_passwordToggleTint = 9033;

    public static final int TextInputLayout_passwordToggleTintMode = 9034;

    public static final int TextInputLayout_placeholderText = 9035;

    public static final int TextInputLayout_placeholderTextAppearance = 9036;

    public static final int TextInputLayout_placeholderTextColor = 9037;

    public static final int TextInputLayout_prefixText = 9038;

    public static final int TextInputLayout_prefixTextAppearance = 9039;

    public static final int TextInputLayout_prefixTextColor = 9040;

    public static final int TextInputLayout_shapeAppearance = 9041;

    public static final int TextInputLayout_shapeAppearanceOverlay = 9042;

    public static final int TextInputLayout_startIconCheckable = 9043;

    public static final int TextInputLayout_startIconContentDescription = 9044;

    public static final int TextInputLayout_startIconDrawable = 9045;

    public static final int TextInputLayout_startIconTint = 9046;

    public static final int TextInputLayout_startIconTintMode = 9047;

    public static final int TextInputLayout_suffixText = 9048;

    public static final int TextInputLayout_suffixTextAppearance = 9049;

    public static final int TextInputLayout_suffixTextColor = 9050;

    public static final int ThemeEnforcement_android_textAppearance = 9051;

    public static final int ThemeEnforcement_enforceMaterialTheme = 9052;

    public static final int ThemeEnforcement_enforceTextAppearance = 9053;

    public static final int Toolbar_android_gravity = 9054;

    public static final int Toolbar_android_minHeight = 9055;

    public static final int Toolbar_buttonGravity = 9056;

    public static final int Toolbar_collapseContentDescription = 9057;

    public static final int Toolbar_collapseIcon = 9058;

    public static final int Toolbar_contentInsetEnd = 9059;

    public static final int Toolbar_contentInsetEndWithActions = 9060;

    public static final int Toolbar_contentInsetLeft = 9061;

    public static final int Toolbar_contentInsetRight = 9062;

    public static final int Toolbar_contentInsetStart = 9063;

    public static final int Toolbar_contentInsetStartWithNavigation = 9064;

    public static final int Toolbar_logo = 9065;

    public static final int Toolbar_logoDescription = 9066;

    public static final int Toolbar_maxButtonHeight = 9067;

    public static final int Toolbar_menu = 9068;

    public static final int Toolbar_navigationContentDescription = 9069;

    public static final int Toolbar_navigationIcon = 9070;

    public static final int Toolbar_popupTheme = 9071;

    public static final int Toolbar_subtitle = 9072;

    public static final int Toolbar_subtitleTextAppearance = 9073;

    public static final int Toolbar_subtitleTextColor = 9074;

    public static final int Toolbar_title = 9075;

    public static final int Toolbar_titleMargin = 9076;

    public static final int Toolbar_titleMarginBottom = 9077;

    public static final int Toolbar_titleMarginEnd = 9078;

    public static final int Toolbar_titleMarginStart = 9079;

    public static final int Toolbar_titleMarginTop = 9080;

    public static final int Toolbar_titleMargins = 9081;

    public static final int Toolbar_titleTextAppearance = 9082;

    public static final int Toolbar_titleTextColor = 9083;

    public static final int Tooltip_android_textAppearance = 9084;

    public static final int Tooltip_android_padding = 9085;

    public static final int Tooltip_android_layout_margin = 9086;

    public static final int Tooltip_android_minWidth = 9087;

    public static final int Tooltip_android_minHeight = 9088;

    public static final int Tooltip_android_text = 9089;

    public static final int Tooltip_backgroundTint = 9090;

    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 9091;

    public static final int TwoLevelHeader_srlEnableTwoLevel = 9092;

    public static final int TwoLevelHeader_srlFloorDuration = 9093;

    public static final int TwoLevelHeader_srlFloorRage = 9094;

    public static final int TwoLevelHeader_srlMaxRage = 9095;

    public static final int TwoLevelHeader_srlRefreshRage = 9096;

    public static final int View_android_theme = 9097;

    public static final int View_android_focusable = 9098;

    public static final int View_paddingEnd = 9099;

    public static final int View_paddingStart = 9100;

    public static final int View_theme = 9101;

    public static final int ViewBackgroundHelper_android_background = 9102;

    public static final int ViewBackgroundHelper_backgroundTint = 9103;

    public static final int ViewBackgroundHelper_backgroundTintMode = 9104;

    public static final int ViewPager2_android_orientation = 9105;

    public static final int ViewStubCompat_android_id = 9106;

    public static final int ViewStubCompat_android_layout = 9107;

    public static final int ViewStubCompat_android_inflatedId = 9108;

    public static final int XTabLayout_xTabBackgroundColor = 9109;

    public static final int XTabLayout_xTabContentStart = 9110;

    public static final int XTabLayout_xTabDisplayNum = 9111;

    public static final int XTabLayout_xTabDividerColor = 9112;

    public static final int XTabLayout_xTabDividerGravity = 9113;

    public static final int XTabLayout_xTabDividerHeight = 9114;

    public static final int XTabLayout_xTabDividerWidth = 9115;

    public static final int XTabLayout_xTabDividerWidthWidthText = 9116;

    public static final int XTabLayout_xTabGravity = 9117;

    public static final int XTabLayout_xTabIndicatorColor = 9118;

    public static final int XTabLayout_xTabIndicatorHeight = 9119;

    public static final int XTabLayout_xTabIndicatorWidth = 9120;
    }
}
