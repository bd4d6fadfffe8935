package com.lorvatix.ma_remote;

// Resource id constants for the style and string groups.
public final class R2 {

    /**
     * Every field here is a static final int initialised with a literal, so the Java compiler
     * copies the value into each class that reads it. Changing a number has no effect on those
     * classes until they are recompiled too.
     */
    public static final class style {
        public static final int Theme_AppCompat_DayNight = 6971;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 6972;
        public static final int Theme_AppCompat_DayNight_Dialog = 6973;
        /**
         * DialogWhenLarge is 6976, above the Dialog_Alert and Dialog_MinWidth entries declared
         * after it. A loop over 6973..6976 would cover all four DayNight dialog themes, but not in
         * the order they are listed.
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
         * Here too DialogWhenLarge (7015) comes after every DayNight Dialog_* id (7007 to 7014)
         * even though it is declared before them.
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
        /**
         * The ids jump from 7047 to 7096 here. The group is not one unbroken range, so a value
         * between the two may belong to no constant in this class.
         */
        public static final int Theme_Nav_FullScreenDialog = 7047;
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
        public static final int Widget_AppCompat_Button = 7107;
        /**
         * ButtonBar takes 7113 while the Button_* variants declared below it take 7107 to 7112.
         * Ids follow that numeric order, not the order written here.
         */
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
         * DayTextView is 7234, after the Day_Invalid, Day_Selected and Day_Today ids (7231 to
         * 7233) declared below it.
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
        /**
         * The last entries use lower-case or mixed-case names. They still continue the same rising
         * sequence, 7279 to 7286, with no gap.
         */
        public static final int ZxingTheme = 7279;
        public static final int alert_dialog = 7280;
        public static final int custom_dialog2 = 7281;
        public static final int dialog_blue_button = 7282;
        public static final int main_menu_animStyle = 7283;
        public static final int myTransparent = 7284;
        public static final int picker_view_scale_anim = 7285;
        public static final int picker_view_slide_anim = 7286;
    }

    /**
     * String ids lie in a separate block from 5693 to 5699 and do not overlap the style ids.
     * Because of that, a plain int from either group can be told apart by its range alone.
     */
    public static final class string {
        public static final int App_date_content = 5693;
        public static final int App_date_right = 5694;
        public static final int App_date_title = 5695;
        public static final int LOADING = 5696;
        public static final int Setup_wireless_connection = 5697;
        /**
         * The two TIDAL ids are consecutive, 5698 and 5699. Each name maps to exactly one value,
         * so neither may be reused for the other message.
         */
        public static final int TIDAL_AddToPlaylistDuplicate_AlbumMessage = 5698;
        public static final int TIDAL_AddToPlaylistDuplicate_PlaylistMessage = 5699;
    }
}
