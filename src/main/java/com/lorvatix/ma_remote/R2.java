package com.lorvatix.ma_remote;

/**
 * Every field here is a static final int with a constant initializer, so Java inlines each value
 * into any class that reads it. Changing a number has no effect on that class until it is
 * recompiled, and callers built against the old value keep using it. The values run from 7598 to
 * 7908 with no gaps and no repeats. Code can therefore use them as case labels in a switch, and
 * adding a duplicate value would make such a switch fail to compile with a duplicate case label.
 */
public final class R2 {
    /**
     * Fields are named as group, underscore, attribute, for example Chip plus chipIconSize. Each
     * group's entries hold a contiguous run of numbers, and the groups follow one another in name
     * order. When inserting an entry, keep every value distinct. If an entry is put in the middle,
     * every later number in the class must shift to keep the run unbroken.
     */
    public static final class styleable {
        /**
         * The first entry starts the run at 7598, and each following entry adds one. For example,
         * the CardView group starts at 7603, which is 7598 plus the five entries before it.
         */
        public static final int BubbleView_bubbleShadowColor = 7598;
        public static final int BubbleView_bubbleStrokeWidth = 7599;

        public static final int ButtonBarLayout_allowStacking = 7600;

        public static final int Capability_queryPatterns = 7601;
        public static final int Capability_shortcutMatchRequired = 7602;

        /**
         * In this group the android-prefixed entries come first, ahead of the rest, which are in
         * name order. So position within a group is not purely alphabetical, and a new entry's
         * number should not be worked out by sorting names.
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
         * This group holds 41 entries, from 7616 to 7656. The six android-prefixed ones lead, and
         * the rest follow in name order from checkedIcon to textStartPadding.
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
         * The footer and header groups share many attribute names, such as srlAccentColor. Each
         * group still gets its own number, for example 7695 here and 7713 for the header. Code
         * must use the constant from the right group, because the same attribute name does not
         * mean the same value.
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

        /**
         * This group has 22 entries, four more than the footer: srlEnableLastTime,
         * srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate are added, and
         * srlTextNothing is left out. The group therefore ends at 7734, not at 7713 plus 17.
         */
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

        /**
         * This is a separate group from the one above, even though the name starts the same way,
         * because the extra Layout segment makes the prefix CollapsingToolbarLayout_Layout. Its
         * two entries continue the run straight on from 7751.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7752;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7753;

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
         * This group lists the plain alpha attribute after the android-prefixed one, and the two
         * are distinct constants, 7775 and 7776.
         */
        public static final int ColorStateListItem_android_color = 7774;
        public static final int ColorStateListItem_android_alpha = 7775;
        public static final int ColorStateListItem_alpha = 7776;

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
         * This is the largest group shown. It runs from 7813 to 7872, which is 60 entries, and
         * starts with five android-prefixed attributes. The next group,
         * ConstraintLayout_placeholder, continues the run from 7873.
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

        public static final int ConstraintLayout_placeholder_content = 7873;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 7874;

        /**
         * There are 27 android-prefixed entries here, from 7875 to 7901, and they are not in name
         * order. The non-prefixed entries that follow, from 7902 onward, are in name order. The
         * class ends at 7908, so a new entry appended here would take 7909.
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
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 7902;
        public static final int ConstraintSet_barrierDirection = 7903;
        public static final int ConstraintSet_chainUseRtl = 7904;
        public static final int ConstraintSet_constraint_referenced_ids = 7905;
        public static final int ConstraintSet_layout_constrainedHeight = 7906;
        public static final int ConstraintSet_layout_constrainedWidth = 7907;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 7908;
    }
}
