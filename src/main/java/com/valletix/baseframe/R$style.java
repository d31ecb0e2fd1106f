/*
 * Maps style resource names to the integer ids of Android's resource table, so Java code can refer
 * to a style by a named constant rather than a raw number. Every field is a public static final
 * int. Most are compile-time constants written in hex, which javac copies into any class that
 * reads them. Three are blank finals set in the static initializer from decimal literals, so they
 * are read from this class at run time. The values share the top bytes 0x7f12, matching Android's
 * 0xPPTTEEEE id layout, with the low 16 bits as the entry index. Beyond these constants there is
 * no state, and no call order matters except that the class initializer runs before the three
 * blank finals are first read.
 */
package com.valletix.baseframe;

/**
 * Top-level final class whose name contains '$', which Java accepts in identifiers, so callers
 * write R$style.Name. It declares no constructor, so the compiler supplies a public no-argument
 * one. Nothing reads instance state, because every member is static. Each value must equal the id
 * the packaged resource table gives the style of that name. A value that matches nothing resolves
 * to no style or throws Resources.NotFoundException when looked up; a value that matches a
 * different entry silently applies the wrong style.
 */
public final class R$style {
	/** 全透明 */
	public static final int ActivityTransparent=0x7f120000;
	/**
	 * In Android's R naming, each dot in a style's XML name becomes an underscore in the Java
	 * field name, so this field stands for a style named with dots where the underscores are.
	 * Renaming a field without renaming the XML style breaks the link between the two. From here
	 * on the entry index rises by one per line, with 0x7f120001 here and 0x7f120002 on the next.
	 */
	public static final int AlertDialog_AppCompat=0x7f120001;
	public static final int AlertDialog_AppCompat_Light=0x7f120002;
	public static final int AlertDialogLight=0x7f120003;
	public static final int AlertDialogLight_Title=0x7f120004;
	public static final int AlertDialogLight_buttonBar=0x7f120005;
	/**
	 * Holds entry 0x0006, the seventh id counted from 0x7f120000. Code that needs the decimal form
	 * adds the entry to 2131886080, the decimal value of 0x7f120000, giving 2131886086 here.
	 */
	public static final int AlphaAnimation=0x7f120006;
	public static final int Animation_AppCompat_Dialog=0x7f120007;
	public static final int Animation_AppCompat_DropDownUp=0x7f120008;
	public static final int Animation_AppCompat_Tooltip=0x7f120009;
	public static final int Animation_Design_BottomSheetDialog=0x7f12000a;
	/**
	 * The group starting here runs from 0x7f12000b to 0x7f120011. As a worked conversion, AppTheme
	 * below holds 0x7f12000c, which is 2131886080 + 12 = 2131886092. That decimal number is what
	 * javac places into any class compiled against AppTheme.
	 */
	public static final int AppBaseTheme=0x7f12000b;
	public static final int AppTheme=0x7f12000c;
	public static final int AppTheme5=0x7f12000d;
	public static final int AppThemeFullscreen=0x7f12000e;
	/** fullscreen translate */
	public static final int AppTheme_fullscreen_translate=0x7f12000f;
	/**
	 * Because these are compile-time constants, a caller compiled against the old value keeps
	 * using it until that caller is recompiled. Changing a value here is therefore only seen by
	 * code rebuilt together with this class.
	 */
	public static final int AppTheme_move_action=0x7f120010;
	public static final int AppTheme_translate=0x7f120011;
	/** 半透明的 */
	public static final int AppTranslucent=0x7f120012;
	public static final int Base_AlertDialog_AppCompat=0x7f120013;
	public static final int Base_AlertDialog_AppCompat_Light=0x7f120014;
	public static final int Base_Animation_AppCompat_Dialog=0x7f120015;
	public static final int Base_Animation_AppCompat_DropDownUp=0x7f120016;
	public static final int Base_Animation_AppCompat_Tooltip=0x7f120017;
	public static final int Base_CardView=0x7f120018;
	public static final int Base_DialogWindowTitle_AppCompat=0x7f120019;
	public static final int Base_DialogWindowTitleBackground_AppCompat=0x7f12001a;
	/**
	 * The text-appearance run goes from 0x7f12001b on this line to 0x7f12004a on the Toolbar_Title
	 * line, 47 lines later. 0x1b + 0x2f (47) = 0x4a, which confirms the run has no skips. An
	 * inserted or deleted line in the middle would shift every later value by one if ids were
	 * renumbered by hand.
	 */
	public static final int Base_TextAppearance_AppCompat=0x7f12001b;
	public static final int Base_TextAppearance_AppCompat_Body1=0x7f12001c;
	public static final int Base_TextAppearance_AppCompat_Body2=0x7f12001d;
	public static final int Base_TextAppearance_AppCompat_Button=0x7f12001e;
	public static final int Base_TextAppearance_AppCompat_Caption=0x7f12001f;
	public static final int Base_TextAppearance_AppCompat_Display1=0x7f120020;
	public static final int Base_TextAppearance_AppCompat_Display2=0x7f120021;
	public static final int Base_TextAppearance_AppCompat_Display3=0x7f120022;
	public static final int Base_TextAppearance_AppCompat_Display4=0x7f120023;
	public static final int Base_TextAppearance_AppCompat_Headline=0x7f120024;
	public static final int Base_TextAppearance_AppCompat_Inverse=0x7f120025;
	public static final int Base_TextAppearance_AppCompat_Large=0x7f120026;
	public static final int Base_TextAppearance_AppCompat_Large_Inverse=0x7f120027;
	/**
	 * The Light_Widget_PopupMenu pair (0x28, 0x29) sorts under Light before Medium (0x2a). The
	 * order follows the alphabetical name, not widget families.
	 */
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f120028;
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f120029;
	public static final int Base_TextAppearance_AppCompat_Medium=0x7f12002a;
	public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0x7f12002b;
	public static final int Base_TextAppearance_AppCompat_Menu=0x7f12002c;
	public static final int Base_TextAppearance_AppCompat_SearchResult=0x7f12002d;
	public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0x7f12002e;
	public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0x7f12002f;
	public static final int Base_TextAppearance_AppCompat_Small=0x7f120030;
	public static final int Base_TextAppearance_AppCompat_Small_Inverse=0x7f120031;
	public static final int Base_TextAppearance_AppCompat_Subhead=0x7f120032;
	public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0x7f120033;
	public static final int Base_TextAppearance_AppCompat_Title=0x7f120034;
	public static final int Base_TextAppearance_AppCompat_Title_Inverse=0x7f120035;
	public static final int Base_TextAppearance_AppCompat_Tooltip=0x7f120036;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f120037;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f120038;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f120039;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f12003a;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f12003b;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f12003c;
	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f12003d;
	public static final int Base_TextAppearance_AppCompat_Widget_Button=0x7f12003e;
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x7f12003f;
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=0x7f120040;
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=0x7f120041;
	public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=0x7f120042;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=0x7f120043;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f120044;
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f120045;
	public static final int Base_TextAppearance_AppCompat_Widget_Switch=0x7f120046;
	public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x7f120047;
	public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f120048;
	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x7f120049;
	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0x7f12004a;
	public static final int Base_Theme_AppCompat=0x7f12004b;
	public static final int Base_Theme_AppCompat_CompactMenu=0x7f12004c;
	public static final int Base_Theme_AppCompat_Dialog=0x7f12004d;
	public static final int Base_Theme_AppCompat_Dialog_Alert=0x7f12004e;
	public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x7f12004f;
	public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x7f120050;
	public static final int Base_Theme_AppCompat_DialogWhenLarge=0x7f120051;
	public static final int Base_Theme_AppCompat_Light=0x7f120052;
	public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x7f120053;
	public static final int Base_Theme_AppCompat_Light_Dialog=0x7f120054;
	public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x7f120055;
	public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x7f120056;
	public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x7f120057;
	public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x7f120058;
	/**
	 * The MaterialComponents entries continue the same count: 0x59 here up to 0x69 at
	 * Light_DialogWhenLarge, which is 17 fields.
	 */
	public static final int Base_Theme_MaterialComponents=0x7f120059;
	public static final int Base_Theme_MaterialComponents_Bridge=0x7f12005a;
	public static final int Base_Theme_MaterialComponents_CompactMenu=0x7f12005b;
	public static final int Base_Theme_MaterialComponents_Dialog=0x7f12005c;
	public static final int Base_Theme_MaterialComponents_Dialog_Alert=0x7f12005d;
	public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=0x7f12005e;
	public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=0x7f12005f;
	public static final int Base_Theme_MaterialComponents_DialogWhenLarge=0x7f120060;
	public static final int Base_Theme_MaterialComponents_Light=0x7f120061;
	public static final int Base_Theme_MaterialComponents_Light_Bridge=0x7f120062;
	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=0x7f120063;
	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x7f120064;
	public static final int Base_Theme_MaterialComponents_Light_Dialog=0x7f120065;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=0x7f120066;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=0x7f120067;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=0x7f120068;
	public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=0x7f120069;
	/**
	 * The overlay entries take 0x6a through 0x72, nine consecutive ids, ending with the two
	 * MaterialComponents dialog overlays.
	 */
	public static final int Base_ThemeOverlay_AppCompat=0x7f12006a;
	public static final int Base_ThemeOverlay_AppCompat_ActionBar=0x7f12006b;
	public static final int Base_ThemeOverlay_AppCompat_Dark=0x7f12006c;
	public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0x7f12006d;
	public static final int Base_ThemeOverlay_AppCompat_Dialog=0x7f12006e;
	public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=0x7f12006f;
	public static final int Base_ThemeOverlay_AppCompat_Light=0x7f120070;
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog=0x7f120071;
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=0x7f120072;
	/**
	 * The two V14 overlay fields are declared before the V14 theme fields but hold the later ids
	 * 0x7a and 0x7b. The theme fields on the next seven lines hold 0x73 through 0x79. Declaration
	 * order and id order therefore differ here, so don't derive one field's value from the line
	 * above it in this block.
	 */
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=0x7f12007a;
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=0x7f12007b;
	/**
	 * This field restarts the V14 ids at 0x7f120073, which directly follows 0x7f120072 on the last
	 * Base_ThemeOverlay line. The seven Theme entries then fill 0x73 to 0x79 before the overlay
	 * pair above.
	 */
	public static final int Base_V14_Theme_MaterialComponents=0x7f120073;
	public static final int Base_V14_Theme_MaterialComponents_Bridge=0x7f120074;
	public static final int Base_V14_Theme_MaterialComponents_Dialog=0x7f120075;
	public static final int Base_V14_Theme_MaterialComponents_Light=0x7f120076;
	public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=0x7f120077;
	public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x7f120078;
	public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=0x7f120079;
	/**
	 * The versioned groups run V21, V22, V23, V26, V28 and then V7 in id order 0x7c through 0x91.
	 * The names sort as text, so V7 comes after V28 even though 7 is smaller than 21.
	 */
	public static final int Base_V21_Theme_AppCompat=0x7f12007c;
	public static final int Base_V21_Theme_AppCompat_Dialog=0x7f12007d;
	public static final int Base_V21_Theme_AppCompat_Light=0x7f12007e;
	public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x7f12007f;
	public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0x7f120080;
	public static final int Base_V22_Theme_AppCompat=0x7f120081;
	public static final int Base_V22_Theme_AppCompat_Light=0x7f120082;
	public static final int Base_V23_Theme_AppCompat=0x7f120083;
	public static final int Base_V23_Theme_AppCompat_Light=0x7f120084;
	public static final int Base_V26_Theme_AppCompat=0x7f120085;
	public static final int Base_V26_Theme_AppCompat_Light=0x7f120086;
	public static final int Base_V26_Widget_AppCompat_Toolbar=0x7f120087;
	public static final int Base_V28_Theme_AppCompat=0x7f120088;
	public static final int Base_V28_Theme_AppCompat_Light=0x7f120089;
	/**
	 * The V7 entries hold 0x8a to 0x91. The three V7 Widget names end at Toolbar 0x91, and the
	 * next line continues with 0x92.
	 */
	public static final int Base_V7_Theme_AppCompat=0x7f12008a;
	public static final int Base_V7_Theme_AppCompat_Dialog=0x7f12008b;
	public static final int Base_V7_Theme_AppCompat_Light=0x7f12008c;
	public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x7f12008d;
	public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x7f12008e;
	public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x7f12008f;
	public static final int Base_V7_Widget_AppCompat_EditText=0x7f120090;
	public static final int Base_V7_Widget_AppCompat_Toolbar=0x7f120091;
	/**
	 * The Base_Widget_AppCompat block spans 0x92 up to 0xcb, 58 ids for the 58 lines through
	 * Toolbar_Button_Navigation. Within it, Button_Small (0xa2) precedes ButtonBar (0xa3) because
	 * '_' sorts before 'B' in the ordering used.
	 */
	public static final int Base_Widget_AppCompat_ActionBar=0x7f120092;
	public static final int Base_Widget_AppCompat_ActionBar_Solid=0x7f120093;
	public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x7f120094;
	public static final int Base_Widget_AppCompat_ActionBar_TabText=0x7f120095;
	public static final int Base_Widget_AppCompat_ActionBar_TabView=0x7f120096;
	public static final int Base_Widget_AppCompat_ActionButton=0x7f120097;
	public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x7f120098;
	public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x7f120099;
	public static final int Base_Widget_AppCompat_ActionMode=0x7f12009a;
	public static final int Base_Widget_AppCompat_ActivityChooserView=0x7f12009b;
	public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x7f12009c;
	public static final int Base_Widget_AppCompat_Button=0x7f12009d;
	public static final int Base_Widget_AppCompat_Button_Borderless=0x7f12009e;
	public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x7f12009f;
	public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x7f1200a0;
	public static final int Base_Widget_AppCompat_Button_Colored=0x7f1200a1;
	public static final int Base_Widget_AppCompat_Button_Small=0x7f1200a2;
	public static final int Base_Widget_AppCompat_ButtonBar=0x7f1200a3;
	public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x7f1200a4;
	public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x7f1200a5;
	public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x7f1200a6;
	public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x7f1200a7;
	public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x7f1200a8;
	public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x7f1200a9;
	public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x7f1200aa;
	public static final int Base_Widget_AppCompat_EditText=0x7f1200ab;
	public static final int Base_Widget_AppCompat_ImageButton=0x7f1200ac;
	/**
	 * The Light_ variants are kept together at 0xad to 0xb4 rather than next to their non-Light
	 * counterparts. A Light field's value is not the plain field's value plus a fixed offset.
	 */
	public static final int Base_Widget_AppCompat_Light_ActionBar=0x7f1200ad;
	public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x7f1200ae;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x7f1200af;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x7f1200b0;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f1200b1;
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x7f1200b2;
	public static final int Base_Widget_AppCompat_Light_PopupMenu=0x7f1200b3;
	public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x7f1200b4;
	public static final int Base_Widget_AppCompat_ListMenuView=0x7f1200b5;
	public static final int Base_Widget_AppCompat_ListPopupWindow=0x7f1200b6;
	public static final int Base_Widget_AppCompat_ListView=0x7f1200b7;
	public static final int Base_Widget_AppCompat_ListView_DropDown=0x7f1200b8;
	public static final int Base_Widget_AppCompat_ListView_Menu=0x7f1200b9;
	public static final int Base_Widget_AppCompat_PopupMenu=0x7f1200ba;
	public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x7f1200bb;
	public static final int Base_Widget_AppCompat_PopupWindow=0x7f1200bc;
	public static final int Base_Widget_AppCompat_ProgressBar=0x7f1200bd;
	public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x7f1200be;
	public static final int Base_Widget_AppCompat_RatingBar=0x7f1200bf;
	public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x7f1200c0;
	public static final int Base_Widget_AppCompat_RatingBar_Small=0x7f1200c1;
	public static final int Base_Widget_AppCompat_SearchView=0x7f1200c2;
	public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x7f1200c3;
	public static final int Base_Widget_AppCompat_SeekBar=0x7f1200c4;
	public static final int Base_Widget_AppCompat_SeekBar_Discrete=0x7f1200c5;
	public static final int Base_Widget_AppCompat_Spinner=0x7f1200c6;
	public static final int Base_Widget_AppCompat_Spinner_Underlined=0x7f1200c7;
	public static final int Base_Widget_AppCompat_TextView=0x7f1200c8;
	public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x7f1200c9;
	public static final int Base_Widget_AppCompat_Toolbar=0x7f1200ca;
	public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x7f1200cb;
	/**
	 * The last four Base_ ids, 0xcc to 0xcf, cover the Design tab layout and three
	 * MaterialComponents widget styles. Base_Translucent at 0xd0 follows them.
	 */
	public static final int Base_Widget_Design_TabLayout=0x7f1200cc;
	public static final int Base_Widget_MaterialComponents_Chip=0x7f1200cd;
	public static final int Base_Widget_MaterialComponents_TextInputEditText=0x7f1200ce;
	public static final int Base_Widget_MaterialComponents_TextInputLayout=0x7f1200cf;
	/**
	 * The last Base_ entry. Past it the names leave the Base_ prefix and the ids still step upward
	 * but are not strictly consecutive line to line. From here on, take each value as written
	 * rather than counting.
	 */
	public static final int Base_Translucent=0x7f1200d0;
	public static final int BottomAnimation=0x7f1200d1;
	/**
	 * BottomAnimation above holds 0x7f1200d1 and this field holds 0x7f1200d3, a step of two.
	 * Compare values directly instead of assuming a step of one.
	 */
	public static final int Bullet_Bottom_Dialog_Animation=0x7f1200d3;
	public static final int CalendarAppTheme=0x7f1200d4;
	public static final int CardView=0x7f1200d5;
	public static final int CardView_Dark=0x7f1200d6;
	public static final int CardView_Light=0x7f1200d7;
	public static final int CategoryStyle=0x7f1200d8;
	/**
	 * Several dialog-related names follow (CommonDialog through DialogThemeStyle, 0xd9 to 0xe1).
	 * Each holds one id for whichever style the table lists under that name.
	 */
	public static final int CommonDialog=0x7f1200d9;
	public static final int ContentOverlay=0x7f1200da;
	public static final int Dialog_BottomSheet_Transparent=0x7f1200db;
	public static final int DialogAlertWhiteStyle=0x7f1200dc;
	public static final int DialogAnimationRight=0x7f1200dd;
	public static final int DialogAnimationUp=0x7f1200de;
	/**
	 * DialogFullScreen holds 0x7f1200df, which is 2131886080 + 223 = 2131886303 in decimal.
	 */
	public static final int DialogFullScreen=0x7f1200df;
	public static final int DialogStyle=0x7f1200e0;
	public static final int DialogThemeStyle=0x7f1200e1;
	/**
	 * The names with the EC prefix run 0xe2 to 0xe8. As with every field here, the integer is the
	 * only content, so what the style does is fixed in the resource table and not in this class.
	 */
	public static final int EC_Widget_Design_BottomSheet_Modal=0x7f1200e2;
	public static final int ECBaseDialogFragmentAnimation=0x7f1200e3;
	public static final int ECBottomInWindowAnimation=0x7f1200e4;
	public static final int ECBottomOutWindowAnimation=0x7f1200e5;
	public static final int ECHalfScreenAnchorV4Anime=0x7f1200e6;
	public static final int ECSlideInWindowAnimation=0x7f1200e7;
	public static final int ECSlideOutWindowAnimation=0x7f1200e8;
	public static final int ExpandAnimation=0x7f1200e9;
	/**
	 * The HIAD_ names, in upper case, run from 0xeb to 0xf2, and the two HiAd theme names follow
	 * at 0xf3 and 0xf4. They sort after ExpandAnimation (0xe9) because upper-case letters compare
	 * by character code.
	 */
	public static final int HIAD_App_Allow_Install_msg_text=0x7f1200eb;
	public static final int HIAD_App_Allow_Install_title_text=0x7f1200ec;
	public static final int HIAD_Permissions_child_text=0x7f1200ed;
	public static final int HIAD_Permissions_parent_text=0x7f1200ee;
	public static final int HIAD_Permissions_title_text=0x7f1200ef;
	public static final int HIAD_Video_Buffer_ProgressBar=0x7f1200f0;
	public static final int HIAD_ad_source_text=0x7f1200f1;
	public static final int HIAD_share_dialog=0x7f1200f2;
	public static final int HiAdBaseThemeNoActionBar=0x7f1200f3;
	public static final int HiAdThemeNoActionBar=0x7f1200f4;
	/**
	 * The Honor_Ads_ names run consecutively from 0xf5 to 0x116, which is 34 ids for 34 lines. A
	 * neighbour-based count therefore holds within this run.
	 */
	public static final int Honor_Ads_DownloadButton_Text=0x7f1200f5;
	public static final int Honor_Ads_DownloadButton_Text_Picture=0x7f1200f6;
	public static final int Honor_Ads_Theme_HnProgressButton=0x7f1200f7;
	public static final int Honor_Ads_Theme_Magic_HwButton=0x7f1200f8;
	public static final int Honor_Ads_Theme_Magic_HwProgressBar=0x7f1200f9;
	public static final int Honor_Ads_Theme_Magic_HwProgressButton=0x7f1200fa;
	public static final int Honor_Ads_Theme_Magic_HwTextView=0x7f1200fb;
	public static final int Honor_Ads_Theme_MarketDetailPage=0x7f1200fc;
	/**
	 * The HnProgressButton variants combine Large or Normal, an optional _Light and an optional
	 * _NoLimit. The four Large forms take 0xfd to 0x100 and the four Normal forms 0x101 to 0x104,
	 * in the same suffix order.
	 */
	public static final int Honor_Ads_Widget_HnProgressButton_Large=0x7f1200fd;
	public static final int Honor_Ads_Widget_HnProgressButton_Large_Light=0x7f1200fe;
	public static final int Honor_Ads_Widget_HnProgressButton_Large_Light_NoLimit=0x7f1200ff;
	public static final int Honor_Ads_Widget_HnProgressButton_Large_NoLimit=0x7f120100;
	public static final int Honor_Ads_Widget_HnProgressButton_Normal=0x7f120101;
	public static final int Honor_Ads_Widget_HnProgressButton_Normal_Light=0x7f120102;
	public static final int Honor_Ads_Widget_HnProgressButton_Normal_Light_NoLimit=0x7f120103;
	public static final int Honor_Ads_Widget_HnProgressButton_Normal_NoLimit=0x7f120104;
	public static final int Honor_Ads_Widget_HnProgressButton_Text=0x7f120105;
	public static final int Honor_Ads_Widget_Magic=0x7f120106;
	/**
	 * Within Magic_HwButton the base name, _Emphasize, the _Large forms and the _Small forms are
	 * ordered alphabetically, 0x107 to 0x10e. Emphasize sorts before Large, and Light after
	 * Large_Emphasize.
	 */
	public static final int Honor_Ads_Widget_Magic_HwButton=0x7f120107;
	public static final int Honor_Ads_Widget_Magic_HwButton_Emphasize=0x7f120108;
	public static final int Honor_Ads_Widget_Magic_HwButton_Large=0x7f120109;
	public static final int Honor_Ads_Widget_Magic_HwButton_Large_Emphasize=0x7f12010a;
	public static final int Honor_Ads_Widget_Magic_HwButton_Large_Emphasize_Light=0x7f12010b;
	public static final int Honor_Ads_Widget_Magic_HwButton_Large_Light=0x7f12010c;
	public static final int Honor_Ads_Widget_Magic_HwButton_Small=0x7f12010d;
	public static final int Honor_Ads_Widget_Magic_HwButton_Small_Emphasize=0x7f12010e;
	public static final int Honor_Ads_Widget_Magic_HwProgressBar=0x7f12010f;
	public static final int Honor_Ads_Widget_Magic_HwProgressButton=0x7f120110;
	public static final int Honor_Ads_Widget_Magic_HwProgressButton_Normal=0x7f120111;
	public static final int Honor_Ads_Widget_Magic_HwProgressButton_Normal_Light=0x7f120112;
	public static final int Honor_Ads_Widget_Magic_HwProgressButtonBar=0x7f120113;
	public static final int Honor_Ads_Widget_Magic_HwProgressButtonBar_Button_Small=0x7f120114;
	public static final int Honor_Ads_Widget_Magic_HwProgressButtonBar_Button_Small_Light=0x7f120115;
	public static final int Honor_Ads_Widget_Magic_HwTextView=0x7f120116;
	/**
	 * This transparent activity theme holds 0x117. The next two lines are 0x118 and then 0x11a,
	 * another step of two.
	 */
	public static final int HonorAdsInterstitialActivityTransparent=0x7f120117;
	public static final int LivePromotionNoAnimationStyle=0x7f120118;
	public static final int NoActionBar=0x7f12011a;
	public static final int NoAnimationDialog=0x7f12011b;
	/**
	 * The Platform_ names hold 0x11c to 0x129, fourteen consecutive ids. V21 and V25 each have a
	 * plain and a Light entry.
	 */
	public static final int Platform_AppCompat=0x7f12011c;
	public static final int Platform_AppCompat_Light=0x7f12011d;
	public static final int Platform_MaterialComponents=0x7f12011e;
	public static final int Platform_MaterialComponents_Dialog=0x7f12011f;
	public static final int Platform_MaterialComponents_Light=0x7f120120;
	public static final int Platform_MaterialComponents_Light_Dialog=0x7f120121;
	public static final int Platform_ThemeOverlay_AppCompat=0x7f120122;
	public static final int Platform_ThemeOverlay_AppCompat_Dark=0x7f120123;
	public static final int Platform_ThemeOverlay_AppCompat_Light=0x7f120124;
	public static final int Platform_V21_AppCompat=0x7f120125;
	public static final int Platform_V21_AppCompat_Light=0x7f120126;
	public static final int Platform_V25_AppCompat=0x7f120127;
	public static final int Platform_V25_AppCompat_Light=0x7f120128;
	public static final int Platform_Widget_AppCompat_Spinner=0x7f120129;
	public static final int PopupWindowFadeAnimationStyle=0x7f12012a;
	/**
	 * The RtlOverlay names run 0x12b to 0x139, fifteen ids. The two RtlUnderlay names that follow
	 * take 0x13a and 0x13b.
	 */
	public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x7f12012b;
	public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x7f12012c;
	public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x7f12012d;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x7f12012e;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x7f12012f;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x7f120130;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x7f120131;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x7f120132;
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x7f120133;
	/**
	 * Search_DropDown and its four suffixed forms are 0x134 to 0x138. Icon1 and Icon2 sort before
	 * Query, then Text.
	 */
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x7f120134;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x7f120135;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x7f120136;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x7f120137;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x7f120138;
	public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x7f120139;
	public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x7f12013a;
	public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x7f12013b;
	/**
	 * SKUPanelDialogAnimation holds 0x13c. SlideAnimation on the next line holds 0x13e, so values
	 * again skip by two here.
	 */
	public static final int SKUPanelDialogAnimation=0x7f12013c;
	public static final int SlideAnimation=0x7f12013e;
	public static final int StoreAppBottomSheetStyle=0x7f12013f;
	/**
	 * TableScreenTheme holds 0x141, which is 2131886080 + 321 = 2131886401.
	 */
	public static final int TableScreenTheme=0x7f120141;
	/**
	 * The public TextAppearance names start here and run without a break from 0x142 to 0x195 at
	 * Toolbar_Title. They are grouped AppCompat, Compat_Notification, Design, MaterialComponents
	 * and then Widget_AppCompat.
	 */
	public static final int TextAppearance_AppCompat=0x7f120142;
	public static final int TextAppearance_AppCompat_Body1=0x7f120143;
	public static final int TextAppearance_AppCompat_Body2=0x7f120144;
	public static final int TextAppearance_AppCompat_Button=0x7f120145;
	public static final int TextAppearance_AppCompat_Caption=0x7f120146;
	public static final int TextAppearance_AppCompat_Display1=0x7f120147;
	public static final int TextAppearance_AppCompat_Display2=0x7f120148;
	public static final int TextAppearance_AppCompat_Display3=0x7f120149;
	public static final int TextAppearance_AppCompat_Display4=0x7f12014a;
	public static final int TextAppearance_AppCompat_Headline=0x7f12014b;
	public static final int TextAppearance_AppCompat_Inverse=0x7f12014c;
	public static final int TextAppearance_AppCompat_Large=0x7f12014d;
	public static final int TextAppearance_AppCompat_Large_Inverse=0x7f12014e;
	/**
	 * The Light_ search-result and popup-menu entries (0x14f to 0x152) sort under Light before
	 * Medium. This matches the Base_ block above, where the same pattern appears.
	 */
	public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x7f12014f;
	public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x7f120150;
	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f120151;
	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f120152;
	public static final int TextAppearance_AppCompat_Medium=0x7f120153;
	public static final int TextAppearance_AppCompat_Medium_Inverse=0x7f120154;
	public static final int TextAppearance_AppCompat_Menu=0x7f120155;
	public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x7f120156;
	public static final int TextAppearance_AppCompat_SearchResult_Title=0x7f120157;
	public static final int TextAppearance_AppCompat_Small=0x7f120158;
	public static final int TextAppearance_AppCompat_Small_Inverse=0x7f120159;
	public static final int TextAppearance_AppCompat_Subhead=0x7f12015a;
	public static final int TextAppearance_AppCompat_Subhead_Inverse=0x7f12015b;
	public static final int TextAppearance_AppCompat_Title=0x7f12015c;
	public static final int TextAppearance_AppCompat_Title_Inverse=0x7f12015d;
	public static final int TextAppearance_AppCompat_Tooltip=0x7f12015e;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f12015f;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f120160;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f120161;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f120162;
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f120163;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f120164;
	/**
	 * Subtitle_Inverse and Title_Inverse for ActionMode appear here but not in the Base_ text
	 * block. The public and Base_ sets are therefore not one-to-one, so don't pair them by
	 * position.
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x7f120165;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f120166;
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x7f120167;
	public static final int TextAppearance_AppCompat_Widget_Button=0x7f120168;
	public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x7f120169;
	public static final int TextAppearance_AppCompat_Widget_Button_Colored=0x7f12016a;
	public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x7f12016b;
	public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x7f12016c;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0x7f12016d;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f12016e;
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f12016f;
	public static final int TextAppearance_AppCompat_Widget_Switch=0x7f120170;
	public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x7f120171;
	/**
	 * The Compat_Notification names run 0x172 to 0x17b. Info, Line2, Time and Title each have a
	 * _Media variant on the line after them.
	 */
	public static final int TextAppearance_Compat_Notification=0x7f120172;
	public static final int TextAppearance_Compat_Notification_Info=0x7f120173;
	public static final int TextAppearance_Compat_Notification_Info_Media=0x7f120174;
	public static final int TextAppearance_Compat_Notification_Line2=0x7f120175;
	public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f120176;
	public static final int TextAppearance_Compat_Notification_Media=0x7f120177;
	public static final int TextAppearance_Compat_Notification_Time=0x7f120178;
	public static final int TextAppearance_Compat_Notification_Time_Media=0x7f120179;
	public static final int TextAppearance_Compat_Notification_Title=0x7f12017a;
	public static final int TextAppearance_Compat_Notification_Title_Media=0x7f12017b;
	/**
	 * The Design text entries are 0x17c to 0x183. Counter and Counter_Overflow sit next to each
	 * other at 0x17d and 0x17e.
	 */
	public static final int TextAppearance_Design_CollapsingToolbar_Expanded=0x7f12017c;
	public static final int TextAppearance_Design_Counter=0x7f12017d;
	public static final int TextAppearance_Design_Counter_Overflow=0x7f12017e;
	public static final int TextAppearance_Design_Error=0x7f12017f;
	public static final int TextAppearance_Design_HelperText=0x7f120180;
	public static final int TextAppearance_Design_Hint=0x7f120181;
	public static final int TextAppearance_Design_Snackbar_Message=0x7f120182;
	public static final int TextAppearance_Design_Tab=0x7f120183;
	/**
	 * The MaterialComponents text entries run 0x184 to 0x192. Headline1 to Headline6 are 0x189 to
	 * 0x18e, so HeadlineN = 0x188 + N; for example, Headline4 gives 0x188 + 4 = 0x18c.
	 */
	public static final int TextAppearance_MaterialComponents_Body1=0x7f120184;
	public static final int TextAppearance_MaterialComponents_Body2=0x7f120185;
	public static final int TextAppearance_MaterialComponents_Button=0x7f120186;
	public static final int TextAppearance_MaterialComponents_Caption=0x7f120187;
	public static final int TextAppearance_MaterialComponents_Chip=0x7f120188;
	public static final int TextAppearance_MaterialComponents_Headline1=0x7f120189;
	public static final int TextAppearance_MaterialComponents_Headline2=0x7f12018a;
	public static final int TextAppearance_MaterialComponents_Headline3=0x7f12018b;
	public static final int TextAppearance_MaterialComponents_Headline4=0x7f12018c;
	public static final int TextAppearance_MaterialComponents_Headline5=0x7f12018d;
	public static final int TextAppearance_MaterialComponents_Headline6=0x7f12018e;
	public static final int TextAppearance_MaterialComponents_Overline=0x7f12018f;
	public static final int TextAppearance_MaterialComponents_Subtitle1=0x7f120190;
	public static final int TextAppearance_MaterialComponents_Subtitle2=0x7f120191;
	public static final int TextAppearance_MaterialComponents_Tab=0x7f120192;
	public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f120193;
	public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x7f120194;
	public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x7f120195;
	/**
	 * The Theme_ names begin at 0x196 and stay consecutive to 0x1c9 at the NoActionBar_Bridge
	 * line. After that the next value is 0x1cb.
	 */
	public static final int Theme_AdClick_NoActionBar=0x7f120196;
	public static final int Theme_AppCompat=0x7f120197;
	public static final int Theme_AppCompat_CompactMenu=0x7f120198;
	/**
	 * The DayNight variants take seven consecutive ids, 0x199 to 0x19f, between the CompactMenu
	 * and Dialog entries.
	 */
	public static final int Theme_AppCompat_DayNight=0x7f120199;
	public static final int Theme_AppCompat_DayNight_DarkActionBar=0x7f12019a;
	public static final int Theme_AppCompat_DayNight_Dialog=0x7f12019b;
	public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x7f12019c;
	public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x7f12019d;
	public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x7f12019e;
	public static final int Theme_AppCompat_DayNight_NoActionBar=0x7f12019f;
	public static final int Theme_AppCompat_Dialog=0x7f1201a0;
	public static final int Theme_AppCompat_Dialog_Alert=0x7f1201a1;
	public static final int Theme_AppCompat_Dialog_MinWidth=0x7f1201a2;
	public static final int Theme_AppCompat_DialogWhenLarge=0x7f1201a3;
	public static final int Theme_AppCompat_Empty=0x7f1201a4;
	public static final int Theme_AppCompat_Light=0x7f1201a5;
	public static final int Theme_AppCompat_Light_DarkActionBar=0x7f1201a6;
	public static final int Theme_AppCompat_Light_Dialog=0x7f1201a7;
	public static final int Theme_AppCompat_Light_Dialog_Alert=0x7f1201a8;
	public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x7f1201a9;
	public static final int Theme_AppCompat_Light_DialogWhenLarge=0x7f1201aa;
	public static final int Theme_AppCompat_Light_NoActionBar=0x7f1201ab;
	public static final int Theme_AppCompat_NoActionBar=0x7f1201ac;
	/**
	 * The two translucent themes here are 0x1ad and 0x1ae. The Design themes that follow start at
	 * 0x1af.
	 */
	public static final int Theme_AppCompat_Translucent=0x7f1201ad;
	public static final int Theme_AppStartLoadTranslucent=0x7f1201ae;
	public static final int Theme_Design=0x7f1201af;
	public static final int Theme_Design_BottomSheetDialog=0x7f1201b0;
	public static final int Theme_Design_Light=0x7f1201b1;
	public static final int Theme_Design_Light_BottomSheetDialog=0x7f1201b2;
	public static final int Theme_Design_Light_NoActionBar=0x7f1201b3;
	public static final int Theme_Design_NoActionBar=0x7f1201b4;
	/**
	 * The Theme_MaterialComponents run covers 0x1b5 to 0x1c9, 21 ids. The Light forms and their
	 * Bridge pairs are 0x1bd to 0x1c7.
	 */
	public static final int Theme_MaterialComponents=0x7f1201b5;
	public static final int Theme_MaterialComponents_BottomSheetDialog=0x7f1201b6;
	public static final int Theme_MaterialComponents_Bridge=0x7f1201b7;
	public static final int Theme_MaterialComponents_CompactMenu=0x7f1201b8;
	public static final int Theme_MaterialComponents_Dialog=0x7f1201b9;
	public static final int Theme_MaterialComponents_Dialog_Alert=0x7f1201ba;
	public static final int Theme_MaterialComponents_Dialog_MinWidth=0x7f1201bb;
	public static final int Theme_MaterialComponents_DialogWhenLarge=0x7f1201bc;
	public static final int Theme_MaterialComponents_Light=0x7f1201bd;
	public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x7f1201be;
	public static final int Theme_MaterialComponents_Light_Bridge=0x7f1201bf;
	public static final int Theme_MaterialComponents_Light_DarkActionBar=0x7f1201c0;
	public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x7f1201c1;
	public static final int Theme_MaterialComponents_Light_Dialog=0x7f1201c2;
	public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x7f1201c3;
	public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x7f1201c4;
	public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x7f1201c5;
	public static final int Theme_MaterialComponents_Light_NoActionBar=0x7f1201c6;
	public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x7f1201c7;
	public static final int Theme_MaterialComponents_NoActionBar=0x7f1201c8;
	public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x7f1201c9;
	/**
	 * These four theme names sit at 0x1cb to 0x1ce, after the MaterialComponents themes and before
	 * ThemeOverlay_ at 0x1cf.
	 */
	public static final int Theme_StartNewsMainActivity=0x7f1201cb;
	public static final int Theme_StartVideoMainActivity=0x7f1201cc;
	public static final int Theme_Tanx_Browser_Dialog=0x7f1201cd;
	public static final int Theme_UMDefault=0x7f1201ce;
	/**
	 * The ThemeOverlay names run 0x1cf to 0x1e3, 21 consecutive ids. The AppCompat ones come
	 * first, followed by MaterialComponents.
	 */
	public static final int ThemeOverlay_AppCompat=0x7f1201cf;
	public static final int ThemeOverlay_AppCompat_ActionBar=0x7f1201d0;
	public static final int ThemeOverlay_AppCompat_Dark=0x7f1201d1;
	public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x7f1201d2;
	public static final int ThemeOverlay_AppCompat_DayNight=0x7f1201d3;
	public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x7f1201d4;
	public static final int ThemeOverlay_AppCompat_Dialog=0x7f1201d5;
	public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x7f1201d6;
	public static final int ThemeOverlay_AppCompat_Light=0x7f1201d7;
	public static final int ThemeOverlay_MaterialComponents=0x7f1201d8;
	public static final int ThemeOverlay_MaterialComponents_ActionBar=0x7f1201d9;
	public static final int ThemeOverlay_MaterialComponents_Dark=0x7f1201da;
	public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x7f1201db;
	public static final int ThemeOverlay_MaterialComponents_Dialog=0x7f1201dc;
	public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x7f1201dd;
	public static final int ThemeOverlay_MaterialComponents_Light=0x7f1201de;
	/**
	 * The TextInputEditText overlays pair FilledBox and OutlinedBox with an optional _Dense. They
	 * take 0x1df to 0x1e3, with the plain TextInputEditText overlay first.
	 */
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x7f1201df;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x7f1201e0;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x7f1201e1;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x7f1201e2;
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x7f1201e3;
	/** 透明对话框 */
	public static final int Transparent_Dialog=0x7f1201e4;
	/**
	 * Widget_AppCompat_ActionBar holds 0x1e6, and Transparent_Dialog above holds 0x1e4. The
	 * Widget_ run then climbs by one per line through 0x260.
	 */
	public static final int Widget_AppCompat_ActionBar=0x7f1201e6;
	public static final int Widget_AppCompat_ActionBar_Solid=0x7f1201e7;
	public static final int Widget_AppCompat_ActionBar_TabBar=0x7f1201e8;
	public static final int Widget_AppCompat_ActionBar_TabText=0x7f1201e9;
	public static final int Widget_AppCompat_ActionBar_TabView=0x7f1201ea;
	public static final int Widget_AppCompat_ActionButton=0x7f1201eb;
	public static final int Widget_AppCompat_ActionButton_CloseMode=0x7f1201ec;
	public static final int Widget_AppCompat_ActionButton_Overflow=0x7f1201ed;
	public static final int Widget_AppCompat_ActionMode=0x7f1201ee;
	public static final int Widget_AppCompat_ActivityChooserView=0x7f1201ef;
	public static final int Widget_AppCompat_AutoCompleteTextView=0x7f1201f0;
	public static final int Widget_AppCompat_Button=0x7f1201f1;
	public static final int Widget_AppCompat_Button_Borderless=0x7f1201f2;
	public static final int Widget_AppCompat_Button_Borderless_Colored=0x7f1201f3;
	public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x7f1201f4;
	public static final int Widget_AppCompat_Button_Colored=0x7f1201f5;
	public static final int Widget_AppCompat_Button_Small=0x7f1201f6;
	public static final int Widget_AppCompat_ButtonBar=0x7f1201f7;
	public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x7f1201f8;
	public static final int Widget_AppCompat_CompoundButton_CheckBox=0x7f1201f9;
	public static final int Widget_AppCompat_CompoundButton_RadioButton=0x7f1201fa;
	public static final int Widget_AppCompat_CompoundButton_Switch=0x7f1201fb;
	public static final int Widget_AppCompat_DrawerArrowToggle=0x7f1201fc;
	public static final int Widget_AppCompat_DropDownItem_Spinner=0x7f1201fd;
	public static final int Widget_AppCompat_EditText=0x7f1201fe;
	public static final int Widget_AppCompat_ImageButton=0x7f1201ff;
	/**
	 * The Light_ widget entries take 0x200 to 0x215. Several of them have _Inverse partners
	 * directly after (for example Solid 0x201 and Solid_Inverse 0x202).
	 */
	public static final int Widget_AppCompat_Light_ActionBar=0x7f120200;
	public static final int Widget_AppCompat_Light_ActionBar_Solid=0x7f120201;
	public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x7f120202;
	public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x7f120203;
	public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x7f120204;
	public static final int Widget_AppCompat_Light_ActionBar_TabText=0x7f120205;
	public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f120206;
	public static final int Widget_AppCompat_Light_ActionBar_TabView=0x7f120207;
	public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x7f120208;
	public static final int Widget_AppCompat_Light_ActionButton=0x7f120209;
	public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x7f12020a;
	public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x7f12020b;
	public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x7f12020c;
	public static final int Widget_AppCompat_Light_ActivityChooserView=0x7f12020d;
	public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x7f12020e;
	public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x7f12020f;
	public static final int Widget_AppCompat_Light_ListPopupWindow=0x7f120210;
	public static final int Widget_AppCompat_Light_ListView_DropDown=0x7f120211;
	public static final int Widget_AppCompat_Light_PopupMenu=0x7f120212;
	public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x7f120213;
	public static final int Widget_AppCompat_Light_SearchView=0x7f120214;
	public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x7f120215;
	public static final int Widget_AppCompat_ListMenuView=0x7f120216;
	public static final int Widget_AppCompat_ListPopupWindow=0x7f120217;
	public static final int Widget_AppCompat_ListView=0x7f120218;
	public static final int Widget_AppCompat_ListView_DropDown=0x7f120219;
	public static final int Widget_AppCompat_ListView_Menu=0x7f12021a;
	public static final int Widget_AppCompat_PopupMenu=0x7f12021b;
	public static final int Widget_AppCompat_PopupMenu_Overflow=0x7f12021c;
	public static final int Widget_AppCompat_PopupWindow=0x7f12021d;
	public static final int Widget_AppCompat_ProgressBar=0x7f12021e;
	public static final int Widget_AppCompat_ProgressBar_Horizontal=0x7f12021f;
	public static final int Widget_AppCompat_RatingBar=0x7f120220;
	public static final int Widget_AppCompat_RatingBar_Indicator=0x7f120221;
	public static final int Widget_AppCompat_RatingBar_Small=0x7f120222;
	public static final int Widget_AppCompat_SearchView=0x7f120223;
	public static final int Widget_AppCompat_SearchView_ActionBar=0x7f120224;
	public static final int Widget_AppCompat_SeekBar=0x7f120225;
	public static final int Widget_AppCompat_SeekBar_Discrete=0x7f120226;
	public static final int Widget_AppCompat_Spinner=0x7f120227;
	public static final int Widget_AppCompat_Spinner_DropDown=0x7f120228;
	public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x7f120229;
	public static final int Widget_AppCompat_Spinner_Underlined=0x7f12022a;
	public static final int Widget_AppCompat_TextView=0x7f12022b;
	public static final int Widget_AppCompat_TextView_SpinnerItem=0x7f12022c;
	public static final int Widget_AppCompat_Toolbar=0x7f12022d;
	public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x7f12022e;
	/**
	 * The two Compat notification widget ids are 0x22f and 0x230. The Design widgets that follow
	 * start at 0x231.
	 */
	public static final int Widget_Compat_NotificationActionContainer=0x7f12022f;
	public static final int Widget_Compat_NotificationActionText=0x7f120230;
	/**
	 * The Design widget entries run 0x231 to 0x23a, ten ids, from AppBarLayout to TextInputLayout.
	 */
	public static final int Widget_Design_AppBarLayout=0x7f120231;
	public static final int Widget_Design_BottomNavigationView=0x7f120232;
	public static final int Widget_Design_BottomSheet_Modal=0x7f120233;
	public static final int Widget_Design_CollapsingToolbar=0x7f120234;
	public static final int Widget_Design_FloatingActionButton=0x7f120235;
	public static final int Widget_Design_NavigationView=0x7f120236;
	public static final int Widget_Design_ScrimInsetsFrameLayout=0x7f120237;
	public static final int Widget_Design_Snackbar=0x7f120238;
	public static final int Widget_Design_TabLayout=0x7f120239;
	public static final int Widget_Design_TextInputLayout=0x7f12023a;
	/**
	 * The MaterialComponents widget entries run 0x23b to 0x25e. Button variants occupy 0x240 to
	 * 0x249, and the TextInput forms 0x256 to 0x25d.
	 */
	public static final int Widget_MaterialComponents_BottomAppBar=0x7f12023b;
	public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x7f12023c;
	public static final int Widget_MaterialComponents_BottomNavigationView=0x7f12023d;
	public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x7f12023e;
	public static final int Widget_MaterialComponents_BottomSheet_Modal=0x7f12023f;
	public static final int Widget_MaterialComponents_Button=0x7f120240;
	public static final int Widget_MaterialComponents_Button_Icon=0x7f120241;
	public static final int Widget_MaterialComponents_Button_OutlinedButton=0x7f120242;
	public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x7f120243;
	public static final int Widget_MaterialComponents_Button_TextButton=0x7f120244;
	public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x7f120245;
	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x7f120246;
	public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x7f120247;
	public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x7f120248;
	public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x7f120249;
	public static final int Widget_MaterialComponents_CardView=0x7f12024a;
	/**
	 * The Chip entries are Action 0x24b, Choice 0x24c, Entry 0x24d and Filter 0x24e, with
	 * ChipGroup at 0x24f. This alphabetical order is also the id order.
	 */
	public static final int Widget_MaterialComponents_Chip_Action=0x7f12024b;
	public static final int Widget_MaterialComponents_Chip_Choice=0x7f12024c;
	public static final int Widget_MaterialComponents_Chip_Entry=0x7f12024d;
	public static final int Widget_MaterialComponents_Chip_Filter=0x7f12024e;
	public static final int Widget_MaterialComponents_ChipGroup=0x7f12024f;
	public static final int Widget_MaterialComponents_FloatingActionButton=0x7f120250;
	public static final int Widget_MaterialComponents_NavigationView=0x7f120251;
	public static final int Widget_MaterialComponents_Snackbar=0x7f120252;
	public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x7f120253;
	public static final int Widget_MaterialComponents_TabLayout=0x7f120254;
	public static final int Widget_MaterialComponents_TabLayout_Colored=0x7f120255;
	/**
	 * The TextInputEditText and TextInputLayout box variants repeat the FilledBox,
	 * FilledBox_Dense, OutlinedBox, OutlinedBox_Dense order. The EditText forms are 0x256 to 0x259
	 * and the Layout forms 0x25a to 0x25d.
	 */
	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x7f120256;
	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x7f120257;
	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x7f120258;
	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x7f120259;
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x7f12025a;
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x7f12025b;
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x7f12025c;
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x7f12025d;
	public static final int Widget_MaterialComponents_Toolbar=0x7f12025e;
	/**
	 * The last two upper-case entries are 0x25f and 0x260. From the next line on, names start with
	 * a lower-case letter, and Java treats them as separate identifiers from any similarly spelled
	 * upper-case name.
	 */
	public static final int Widget_SeekBar_Media=0x7f12025f;
	public static final int Widget_Support_CoordinatorLayout=0x7f120260;
	/**
	 * This first lower-case entry holds 0x262, and activityAnimation1 further down holds 0x261.
	 * Lower-case names are not strictly in id order, so read each value rather than counting.
	 */
	public static final int activity_test_main_item=0x7f120262;
	public static final int ad_close_styles=0x7f120263;
	public static final int ad_down=0x7f120264;
	public static final int ad_down_progresss=0x7f120265;
	/**
	 * activityAnimation1 holds 0x7f120261 but is declared after ad_down_progresss (0x7f120265).
	 * Its decimal value is 2131886080 + 609 = 2131886689.
	 */
	public static final int activityAnimation1=0x7f120261;
	/**
	 * The bd_ entries run 0x26e to 0x271, and bottom_sheet_anime continues at 0x272.
	 */
	public static final int bd_activity_dialog_theme=0x7f12026e;
	public static final int bd_custom_notification_text=0x7f12026f;
	public static final int bd_custom_notification_title=0x7f120270;
	public static final int bd_custom_progress_bar=0x7f120271;
	public static final int bottom_sheet_anime=0x7f120272;
	public static final int browserTabLayoutStyle=0x7f120273;
	public static final int btnNetSetStyle=0x7f120274;
	/**
	 * caledarTabLayoutStyle holds 0x275. The blank final on the next line receives 2131886710 in
	 * the static block, which is 0x7f120276, so the two are adjacent ids.
	 */
	public static final int caledarTabLayoutStyle=0x7f120275;
	/**
	 * A blank final with no initializer, so it is not a compile-time constant. Callers read it
	 * through the class at run time instead of having the value copied in, and it cannot serve as
	 * a switch case label or an annotation value. Java's definite-assignment rule requires the
	 * static block to assign it exactly once.
	 */
	public static final int calendar_dialog_fragment_style;
	/**
	 * Also a blank final, set in the static block to 2131886727 (0x7f120287). That places it after
	 * the tab layout style at 0x275 and two below commerce_dialog_dim_non_enter_animation at
	 * 0x289.
	 */
	public static final int calendar_mode_switch_dialog_fragment_style;
	/**
	 * Holds 0x289, which is 2131886080 + 649 = 2131886729 in decimal. That is two above the
	 * runtime value of the field before it.
	 */
	public static final int commerce_dialog_dim_non_enter_animation=0x7f120289;
	public static final int custom_dialog_style=0x7f12028b;
	public static final int custom_share_dialog_style=0x7f12028c;
	public static final int dialogWindowAnim=0x7f12028e;
	public static final int dialog_change_clarity=0x7f120290;
	/**
	 * A blank final assigned 2131886737 (0x7f120291) in the static block. That sits between
	 * dialog_change_clarity (0x290) and dialog_style_appUpdate (0x292), so the three dialog fields
	 * here form one consecutive run of ids.
	 */
	public static final int dialog_style;
	public static final int dialog_style_appUpdate=0x7f120292;
	/**
	 * ec_sku_prerender_dialog_anim holds 0x295. edit_bookmark_dialog holds 0x296 but is declared
	 * after edtDefault (0x297) and edtWheel (0x298), so the lines are not in id order.
	 */
	public static final int ec_sku_prerender_dialog_anim=0x7f120295;
	public static final int edtDefault=0x7f120297;
	public static final int edtWheel=0x7f120298;
	public static final int edit_bookmark_dialog=0x7f120296;
	/**
	 * The ordinal dialog names are not grouped by number: fifth (0x29c, 0x29d), first (0x2a0),
	 * fourth (0x2a1), second (0x2e2) and third (0x2ec) each sit where their spelling sorts.
	 */
	public static final int fifth_dialog_button=0x7f12029c;
	public static final int fifth_dialog_style=0x7f12029d;
	/**
	 * The four size-pair names fill_fill, fill_wrap, wrap_fill and wrap_wrap hold 0x29e, 0x29f,
	 * 0x311 and 0x312. The wrap_ pair is at the end of the class because of sort order.
	 */
	public static final int fill_fill=0x7f12029e;
	public static final int fill_wrap=0x7f12029f;
	public static final int first_dialog_style=0x7f1202a0;
	public static final int fourth_dialog_style=0x7f1202a1;
	public static final int give_five_star_dialog_style=0x7f1202a2;
	/**
	 * hItem_wrap holds 0x2a4 and is declared before hItem at 0x2a3. Swapping the two lines changes
	 * nothing, because each value is stated directly.
	 */
	public static final int hItem_wrap=0x7f1202a4;
	public static final int hItem=0x7f1202a3;
	/**
	 * The honor_ads_ lower-case entries run 0x2a5 to 0x2ac. The picture_text_feed names take 0x2a5
	 * to 0x2aa.
	 */
	public static final int honor_ads_picture_text_feed_brand_text=0x7f1202a5;
	public static final int honor_ads_picture_text_feed_single_line=0x7f1202a6;
	public static final int honor_ads_picture_text_feed_six_elements=0x7f1202a7;
	public static final int honor_ads_picture_text_feed_six_elements_link=0x7f1202a8;
	public static final int honor_ads_picture_text_feed_six_elements_tertiary=0x7f1202a9;
	public static final int honor_ads_picture_text_feed_title_text=0x7f1202aa;
	public static final int honor_ads_reward_dialog_style=0x7f1202ab;
	public static final int honor_adsdk_base_web_page=0x7f1202ac;
	/**
	 * The information_flow_ad entries are 0x2b0 to 0x2b2, the factor, factor_link and title forms
	 * in that order.
	 */
	public static final int information_flow_ad_factor=0x7f1202b0;
	public static final int information_flow_ad_factor_link=0x7f1202b1;
	public static final int information_flow_ad_title=0x7f1202b2;
	/**
	 * The item style names are 0x2b3 and 0x2b5 to 0x2b7. The item_ list entries that follow are
	 * 0x2b9 to 0x2bb.
	 */
	public static final int itemHolidayStyle=0x7f1202b3;
	public static final int itemStyle=0x7f1202b5;
	public static final int itemStyleCalendarSchedule=0x7f1202b6;
	public static final int itemStyleTxtSchedule=0x7f1202b7;
	public static final int item_jalsavo_list_tv_collection_style=0x7f1202b9;
	public static final int item_jalsavo_list_tv_descrip_style=0x7f1202ba;
	public static final int item_jalsavo_list_tv_play_style=0x7f1202bb;
	/**
	 * The line style names run consecutively from 0x2bc to 0x2c2. lineStyle_MarginLeft (0x2c0)
	 * comes before lineStyle_v (0x2c1) because 'M' sorts before 'v'.
	 */
	public static final int lineBottomBarStyle=0x7f1202bc;
	public static final int lineHeightDot5Style=0x7f1202bd;
	public static final int lineStyle=0x7f1202be;
	public static final int lineStyleRed=0x7f1202bf;
	public static final int lineStyle_MarginLeft=0x7f1202c0;
	public static final int lineStyle_v=0x7f1202c1;
	public static final int lineTitleStyle_v=0x7f1202c2;
	public static final int listStyle=0x7f1202c3;
	public static final int list_style=0x7f1202c4;
	/**
	 * The mini_videoplay entries are 0x2c7 to 0x2cb. The two fragment title styles after them are
	 * 0x2cc and 0x2cd, so the run is unbroken across the change of prefix.
	 */
	public static final int message_hot_dot_icon=0x7f1202c6;
	public static final int mini_videoplay_ad_descrip=0x7f1202c7;
	public static final int mini_videoplay_ad_down=0x7f1202c8;
	public static final int mini_videoplay_ad_title=0x7f1202c9;
	public static final int mini_videoplay_bottom_style=0x7f1202ca;
	public static final int mini_videoplay_side_share=0x7f1202cb;
	public static final int jalsavo_fragment_title_style_select=0x7f1202cc;
	public static final int jalsavo_fragment_title_style_un_select=0x7f1202cd;
	/**
	 * one_dp holds 0x2d7. The permission and picture_text entries continue at 0x2d8 to 0x2de.
	 */
	public static final int one_dp=0x7f1202d7;
	public static final int permission_dialog_style=0x7f1202d8;
	public static final int permission_item_imageview_style=0x7f1202d9;
	public static final int permission_item_text_style=0x7f1202da;
	public static final int picture_text_factor=0x7f1202db;
	public static final int picture_text_factor_link=0x7f1202dc;
	public static final int picture_text_factor_old=0x7f1202dd;
	public static final int picture_text_title=0x7f1202de;
	/**
	 * The three radio-button styles are consecutive at 0x2df to 0x2e1.
	 */
	public static final int radioBtnDefault=0x7f1202df;
	public static final int radioBtnRemindSet=0x7f1202e0;
	public static final int radioBtnSwithRedWht=0x7f1202e1;
	public static final int second_dialog_style=0x7f1202e2;
	public static final int setting_item=0x7f1202e3;
	public static final int share_DialogStyle=0x7f1202e4;
	public static final int sharescreenshotactivity_shar_style=0x7f1202e5;
	/**
	 * The tab layout entries are 0x2e6 and 0x2e7. The screen-ad dialog style is 0x2e8, and the two
	 * test_ entries are 0x2e9 and 0x2ea.
	 */
	public static final int tabLayoutStyle=0x7f1202e6;
	public static final int tabLayoutTextStyle=0x7f1202e7;
	public static final int table_screen_ad_dialog_style=0x7f1202e8;
	public static final int test_ad=0x7f1202e9;
	public static final int test_ad_title=0x7f1202ea;
	public static final int textNetSetStyle=0x7f1202eb;
	public static final int third_dialog_style=0x7f1202ec;
	/**
	 * translucent holds 0x2ee and translucentTheme holds 0x2ef. Java distinguishes these from the
	 * upper-case translucency themes declared earlier.
	 */
	public static final int translucent=0x7f1202ee;
	public static final int translucentTheme=0x7f1202ef;
	public static final int tv_yiji_style=0x7f1202f0;
	/**
	 * The txt style names run unbroken from 0x2f1 to 0x30a. The trailing digits in a name are part
	 * of the identifier only and take no part in computing the value.
	 */
	public static final int txtBlar18_hitem=0x7f1202f1;
	public static final int txtBlark=0x7f1202f2;
	public static final int txtBlark12=0x7f1202f3;
	public static final int txtBlark16=0x7f1202f4;
	public static final int txtBlark18=0x7f1202f5;
	public static final int txtBlark20=0x7f1202f6;
	public static final int txtBlueTint=0x7f1202f7;
	public static final int txtBlueTint12=0x7f1202f8;
	public static final int txtBlueTint20=0x7f1202f9;
	/**
	 * txtGrayColor16 holds 0x2fa, which is 2131886080 + 762 = 2131886842 in decimal.
	 */
	public static final int txtGrayColor16=0x7f1202fa;
	public static final int txtHint12=0x7f1202fb;
	public static final int txtMainTopStyle=0x7f1202fc;
	public static final int txtNormal16_hItem=0x7f1202fd;
	public static final int txtNormalColor=0x7f1202fe;
	public static final int txtNormalColor12=0x7f1202ff;
	public static final int txtNormalColor16=0x7f120300;
	public static final int txtNormalColor80=0x7f120301;
	public static final int txtRed=0x7f120302;
	public static final int txtRed16_hItem=0x7f120303;
	public static final int txtRed30=0x7f120304;
	/**
	 * The txtWhite family runs 0x305 to 0x30a. txtWhite16_vItem (0x308) falls between txtWhite16
	 * (0x307) and txtWhite20 (0x309).
	 */
	public static final int txtWhite=0x7f120305;
	public static final int txtWhite12=0x7f120306;
	public static final int txtWhite16=0x7f120307;
	public static final int txtWhite16_vItem=0x7f120308;
	public static final int txtWhite20=0x7f120309;
	public static final int txtWhite24=0x7f12030a;
	/**
	 * Holds 0x30c. The vItem pair is 0x30d and 0x30e, and the wrap_ pair 0x311 and 0x312 closes
	 * the class as its highest ids.
	 */
	public static final int umeng_socialize_popup_dialog=0x7f12030c;
	public static final int vItem=0x7f12030d;
	public static final int vItem_wrap=0x7f12030e;
	public static final int wrap_fill=0x7f120311;
	public static final int wrap_wrap=0x7f120312;

	static {
		// Runs once when the class is initialized, before the first read of any of these three
		// fields. The literal 2131886710 equals 0x7f120276, that is 2131886080 + 630, so it fits
		// the same 0x7f12 range as the hex constants above.
		calendar_dialog_fragment_style=2131886710;
		// 2131886727 equals 0x7f120287, that is 2131886080 + 647. This is the value callers get
		// for calendar_mode_switch_dialog_fragment_style at run time.
		calendar_mode_switch_dialog_fragment_style=2131886727;
		// 2131886737 equals 0x7f120291, that is 2131886080 + 657. It falls directly between
		// dialog_change_clarity (0x290) and dialog_style_appUpdate (0x292).
		dialog_style=2131886737;
	}
}
