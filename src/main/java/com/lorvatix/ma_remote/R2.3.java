package com.lorvatix.ma_remote;

/**
 * Every field here is a static final int with a constant initializer, so the compiler inlines it
 * into any class that reads it. Changing a value takes effect only after those classes are
 * recompiled. Being constants, these fields are also valid as annotation arguments and as switch
 * case labels.
 */
public final class R2 {
  /**
   * The values in this nested class run without gaps and without repeats, from 8803 up to 9120, in
   * the order of the declarations. A repeated value would make two names mean the same thing. It
   * would also stop compiling in any switch that uses both names as case labels. Keep each new
   * value unique.
   */
  public static final class styleable {
    /**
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

    /**
     * The SlidingTabLayout entries repeat many attribute names from the SlidingScaleTabLayout
     * entries above. Each has its own value, 29 higher here in the case of tl_tab_marginTop, which
     * is 8808 above and 8840 here. Because of that offset, the two groups cannot be swapped for
     * each other.
     */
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

    /**
     * Names with an android_ part after the group prefix stand beside names without it. For
     * example, View_android_theme is 9097 and View_theme is 9101. These are separate constants
     * with separate values and must not be mixed up.
     */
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

    /**
     * SmartRefreshLayout_Layout is its own group prefix, distinct from SmartRefreshLayout. Its two
     * entries follow directly after the last SmartRefreshLayout entry at 8889.
     */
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

    /**
     * This entry reaches 9000. The sequence simply continues upward by one, and no reset or
     * boundary is tied to this number.
     */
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

    /**
     * These names are kept exactly as written, including the Rage spellings. Renaming a field here
     * breaks every reference to it.
     */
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

    /**
     * The XTabLayout entries end the sequence at 9120, the highest value in the class. A new entry
     * added after this line would take the next value, 9121, to keep the run free of gaps and
     * repeats.
     */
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
