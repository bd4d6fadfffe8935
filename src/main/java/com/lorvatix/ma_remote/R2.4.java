package com.lorvatix.ma_remote;

/**
 * Every field here is a public static final int set from a literal, so each one is a compile-time
 * constant. Java copies the value into every class that reads it, including annotation arguments
 * and switch case labels. After a value changes here, every class that uses it must be recompiled,
 * or it keeps the old number.
 */
public final class R2 {
  /**
   * The values run from 0x1a54 to 0x1bb7, but the fields are not in value order. Code must look a
   * constant up by its name. It must never compute one from a neighbour or assume the numbers
   * follow the order of the lines.
   */
  public static final class style {
    /**
     * ListViewBase_Compat (0x1a55) is listed before ListView_Compat (0x1a54), yet its value is one
     * higher. The order of the lines says nothing about the order of the values.
     */
    public static final int ListViewBase_Compat=0x1a55;
    public static final int ListView_Compat=0x1a54;
    public static final int LoaingDialogTheme=0x1a56;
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
    public static final int MyEditText=0x1a61;
    public static final int MyProgressBar=0x1a62;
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
     * QMUI takes 0x1a72, and the QMUI_ names right after it continue at 0x1a73. The
     * QMUITextAppearance names, listed first, only start at 0x1aa5. Numbering puts every "QMUI_"
     * name before every "QMUIT" name, while the lines list them the other way round.
     */
    public static final int QMUI=0x1a72;
    /**
     * QMUITextAppearance (0x1aa5) comes straight after QMUI_TopBar (0x1aa4), the last QMUI_ value.
     * So the QMUITextAppearance block continues the count after the QMUI_ names, not after QMUI.
     */
    public static final int QMUITextAppearance=0x1aa5;
    public static final int QMUITextAppearance_GridItem=0x1aa6;
    public static final int QMUITextAppearance_GridItem_Small=0x1aa7;
    public static final int QMUITextAppearance_ListItem=0x1aa8;
    public static final int QMUITextAppearance_Title=0x1aa9;
    public static final int QMUITextAppearance_Title_Gray=0x1aaa;
    public static final int QMUITextAppearance_Title_Large=0x1aab;
    /**
     * The QMUI_ run covers 0x1a73 through 0x1aa4, which is 0x1aa4 - 0x1a73 + 1 = 50 values. That
     * matches the 50 QMUI_ lines here, so no value in that range is shared or skipped.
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
     * From here to the end of the TextAppearance names, line order and value order agree again,
     * one value per line, starting at 0x1aac.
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
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x1ab5;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x1ab6;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x1ab7;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x1ab8;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x1ab9;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x1aba;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x1abb;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x1abc;
    public static final int ShapeAppearance_MaterialComponents=0x1abd;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent=0x1abe;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent=0x1abf;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent=0x1ac0;
    public static final int ShapeAppearance_MaterialComponents_Test=0x1ac1;
    public static final int ShapeAppearance_MaterialComponents_Tooltip=0x1ac2;
    /**
     * ShapeAppearanceOverlay (0x1ac3) follows ShapeAppearance_MaterialComponents_Tooltip (0x1ac2).
     * Here too, the names with an underscore after the shared prefix get their numbers before the
     * longer word that continues the prefix.
     */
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
    public static final int TabLayoutTextStyle=0x1ad2;
    public static final int TabTextAppearance=0x1ad3;
    /**
     * The Test_ names (0x1ad4 to 0x1ad8) are numbered before the TestStyle and TestTheme names
     * (0x1ad9 to 0x1ade). This follows the same underscore-first ordering seen with QMUI.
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
     * TextAppearanceBase (0x1b37) comes after every TextAppearance_ name, which end at 0x1b36.
     * This again fits the underscore-first ordering.
     */
    public static final int TextAppearanceBase=0x1b37;
    public static final int TextView_Compat=0x1b38;
    public static final int Theme_AppCompat=0x1b39;
    /**
     * Theme_AppCompat_CompactMenu is 0x1b3a, and the next field, ThemeOverlay_AppCompat, jumps to
     * 0x1b88. That is a gap of 0x1b88 - 0x1b3a = 78. No field in this class holds a value from
     * 0x1b3b to 0x1b87, so a range check over these constants must not assume the values are
     * contiguous.
     */
    public static final int Theme_AppCompat_CompactMenu=0x1b3a;
    /**
     * The ThemeOverlay_ run is contiguous again, from 0x1b88 to 0x1bb6, which is 47 values for the
     * 47 ThemeOverlay_ lines.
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
     * ThemeOverlayColorAccentRed (0x1bb7) is the highest value in the class and comes after every
     * ThemeOverlay_ name. This is the same pattern as TextAppearanceBase and QMUITextAppearance.
     */
    public static final int ThemeOverlayColorAccentRed=0x1bb7;
  }
}
