package com.lorvatix.ma_remote;

/**
 * Every field is a static final int with a literal value, so it is a compile-time constant that
 * javac copies into each class that reads it. Changing a value here has no effect on classes
 * already compiled against the old value until they are recompiled too.
 */
public final class R2 {
    /**
     * This lowercase nested class name is used as written, so callers refer to the fields as
     * R2.styleable.NAME.
     */
    public static final class styleable {
        /**
         * The shown values run without a gap from 8519 to 8802, and no two fields share a value.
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
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 8525;
        public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 8526;
        public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 8527;
        public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 8528;
        public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 8529;
        public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 8530;
        public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 8531;
        /**
         * In this group, declaration order is by name but the values are not. The lowest value,
         * 8532, is android_textSize and comes last among the android_ entries. The highest
         * android_ value, 8539, is lineSpacingExtra. Anything that relies on order must compare
         * the numbers, not the position of the line.
         */
        public static final int QMUIQQFaceView_android_ellipsize = 8534;
        public static final int QMUIQQFaceView_android_lineSpacingExtra = 8539;
        public static final int QMUIQQFaceView_android_maxLines = 8537;
        public static final int QMUIQQFaceView_android_maxWidth = 8535;
        public static final int QMUIQQFaceView_android_singleLine = 8538;
        public static final int QMUIQQFaceView_android_text = 8536;
        public static final int QMUIQQFaceView_android_textColor = 8533;
        public static final int QMUIQQFaceView_android_textSize = 8532;
        /**
         * The qmui_ entries of this group come after all the android_ entries by value, at 8540 to
         * 8543. Within the qmui_ entries, the order by name and by value is the same.
         */
        public static final int QMUIQQFaceView_qmui_more_action_bg_color = 8540;
        public static final int QMUIQQFaceView_qmui_more_action_color = 8541;
        public static final int QMUIQQFaceView_qmui_more_action_text = 8542;
        public static final int QMUIQQFaceView_qmui_special_drawable_padding = 8543;
        public static final int QMUIRadiusImageView_qmui_border_color = 8544;
        public static final int QMUIRadiusImageView_qmui_border_width = 8545;
        public static final int QMUIRadiusImageView_qmui_corner_radius = 8546;
        public static final int QMUIRadiusImageView_qmui_is_circle = 8547;
        public static final int QMUIRadiusImageView_qmui_is_oval = 8548;
        public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 8549;
        public static final int QMUIRadiusImageView_qmui_selected_border_color = 8550;
        public static final int QMUIRadiusImageView_qmui_selected_border_width = 8551;
        public static final int QMUIRadiusImageView_qmui_selected_mask_color = 8552;
        /**
         * This group has no is_oval entry, unlike QMUIRadiusImageView above. Its eight values
         * therefore do not pair one-for-one with the nine entries of that group. For example,
         * is_circle is 8547 there but 8556 here, an offset of 9 that does not hold for every name.
         */
        public static final int QMUIRadiusImageView2_qmui_border_color = 8553;
        public static final int QMUIRadiusImageView2_qmui_border_width = 8554;
        public static final int QMUIRadiusImageView2_qmui_corner_radius = 8555;
        public static final int QMUIRadiusImageView2_qmui_is_circle = 8556;
        public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled = 8557;
        public static final int QMUIRadiusImageView2_qmui_selected_border_color = 8558;
        public static final int QMUIRadiusImageView2_qmui_selected_border_width = 8559;
        public static final int QMUIRadiusImageView2_qmui_selected_mask_color = 8560;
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
         * The single android_ entry of this group, 8632, is the lowest value in the group. It is
         * also the first by name, so order by name and by value match here.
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
         * The values in this group are again not in name order. android_textSize is 8643, the
         * lowest, and android_shadowColor is 8648 although it is listed first. textAllCaps, at
         * 8652, is the highest and the only entry without the android_ prefix.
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
         * This group also departs from name order. android_textSize is 8653, the lowest, while
         * android_background, listed first, is 8659. android_lineSpacingExtra is 8667, the
         * highest. Adding or removing a name here can shift values across the whole block, not
         * just at the point of the change.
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
         * The single android_ entry, 8668, comes first in both name and value. The qmui_topbar_
         * entries then follow in name order from 8669 to 8685.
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
        public static final int RecycleListView_paddingBottomNoButtons = 8687;
        public static final int RecycleListView_paddingTopNoTitle = 8688;
        /**
         * android_orientation, at 8689, has the lowest value in this group even though it is
         * declared third. clipToPadding and descendantFocusability follow at 8690 and 8691.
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
         * Within the android_ entries, focusable is 8713, maxWidth 8714, inputType 8715 and
         * imeOptions 8716. This matches neither name order nor declaration order. The remaining
         * entries follow name order from 8717.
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
        /**
         * SliderLayout_slider_pic is declared before the Slider_ entries, but its value, 8787, is
         * one above Slider_trackHeight at 8786. Declaration order sorts it ahead by name, while
         * its value places it after the whole Slider_ group.
         */
        public static final int SliderLayout_slider_pic = 8787;
        /**
         * The android_ entries of this group do not follow name order either. enabled is 8768,
         * value 8769, stepSize 8770, valueFrom 8771 and valueTo 8772. The unprefixed entries that
         * follow are in name order from 8773.
         */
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
         * This group continues directly after SliderLayout_slider_pic at 8788 and ends the shown
         * block at 8802, all in name order.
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
    }
}
