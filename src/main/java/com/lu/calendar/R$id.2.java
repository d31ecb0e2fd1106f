package com.lu.calendar;

/**
 * Holds only compile-time int constants and nothing else, so it never needs an instance. Because
 * every field is static final with a literal value, javac copies the number into each class that
 * reads it. If a value changes, every caller must be recompiled, or it keeps the old number. The
 * constants can also be used as case labels in a switch.
 */
public final class R$id {
    /**
     * Android resource ids split as 0xPPTTEEEE. For 0x7f090d29 that is package 0x7f, type 0x09 and
     * entry 0x0d29. Every field in this class shares the 0x7f09 prefix, so only the entry part
     * tells them apart.
     */
    public static final int tv_content_acHistoryDetail=0x7f090d29;
    public static final int tv_content_adRain=0x7f090d2a;
    public static final int tv_content_des=0x7f090d2b;
    public static final int tv_content_dialogAgreement=0x7f090d2c;
    public static final int tv_content_dialogFifth=0x7f090d2d;
    public static final int tv_content_dialog_sixth=0x7f090d2e;
    public static final int tv_content_ll=0x7f090d2f;
    public static final int tv_content_notepad=0x7f090d30;
    public static final int tv_count=0x7f090d31;
    public static final int tv_count_down_tim=0x7f090d32;
    public static final int tv_csj_desc=0x7f090d33;
    public static final int tv_current_tem=0x7f090d34;
    public static final int tv_current_tem_range=0x7f090d35;
    public static final int tv_currentcity=0x7f090d36;
    public static final int tv_currenttem=0x7f090d37;
    public static final int tv_currentweather=0x7f090d38;
    public static final int tv_date=0x7f090d39;
    public static final int tv_date1_select=0x7f090d3a;
    public static final int tv_date2_select=0x7f090d3b;
    public static final int tv_date_cyclical=0x7f090d3c;
    public static final int tv_date_day=0x7f090d3d;
    public static final int tv_date_detail=0x7f090d3e;
    public static final int tv_date_itemBacklog=0x7f090d3f;
    public static final int tv_date_lunarSolar=0x7f090d40;
    public static final int tv_date_lunar_week=0x7f090d41;
    public static final int tv_date_month=0x7f090d42;
    public static final int tv_date_schemeTag=0x7f090d43;
    public static final int tv_date_solar=0x7f090d44;
    public static final int tv_date_week=0x7f090d45;
    public static final int tv_day=0x7f090d46;
    public static final int tv_dayNum=0x7f090d47;
    public static final int tv_dayNum_itemNotepad=0x7f090d48;
    public static final int tv_day_important=0x7f090d49;
    public static final int tv_day_international=0x7f090d4a;
    public static final int tv_day_minority_nationality=0x7f090d4b;
    public static final int tv_day_night=0x7f090d4c;
    public static final int tv_day_ordinary=0x7f090d4d;
    public static final int tv_day_solar_term=0x7f090d4e;
    public static final int tv_daysIntervalResult=0x7f090d4f;
    public static final int tv_daysOverYear=0x7f090d50;
    public static final int tv_default=0x7f090d51;
    public static final int tv_defaultColor=0x7f090d52;
    public static final int tv_des=0x7f090d53;
    public static final int tv_desc=0x7f090d54;
    public static final int tv_desc_air_quality=0x7f090d55;
    public static final int tv_describe=0x7f090d56;
    public static final int tv_describtion=0x7f090d57;
    public static final int tv_describtion_wide=0x7f090d58;
    public static final int tv_desscrip=0x7f090d59;
    public static final int tv_detail=0x7f090d5a;
    public static final int tv_details=0x7f090d5b;
    public static final int tv_details_title_content=0x7f090d5c;
    public static final int tv_disagree_dialogAgreement=0x7f090d5d;
    public static final int tv_discuss=0x7f090d5e;
    public static final int tv_discuss_content=0x7f090d5f;
    public static final int tv_display_mode_switch=0x7f090d60;
    public static final int tv_display_un_done=0x7f090d61;
    public static final int tv_diss_count=0x7f090d62;
    public static final int tv_down=0x7f090d63;
    public static final int tv_download_dialog=0x7f090d64;
    public static final int tv_download_now=0x7f090d65;
    public static final int tv_download_now_ad=0x7f090d66;
    public static final int tv_edit_listview_item_set=0x7f090d67;
    public static final int tv_empty_title=0x7f090d68;
    public static final int tv_event=0x7f090d69;
    /**
     * tv_event0 to tv_event7 run from 0x7f090d6a to 0x7f090d71. Single-digit suffixes keep numeric
     * order here, so tv_event0 + N holds for N from 0 to 7. tv_event itself sits one below, at
     * 0x7f090d69.
     */
    public static final int tv_event0=0x7f090d6a;
    public static final int tv_event1=0x7f090d6b;
    public static final int tv_event2=0x7f090d6c;
    public static final int tv_event3=0x7f090d6d;
    public static final int tv_event4=0x7f090d6e;
    public static final int tv_event5=0x7f090d6f;
    public static final int tv_event6=0x7f090d70;
    public static final int tv_event7=0x7f090d71;
    /**
     * The three-member groups tv_event_content_, tv_event_type_ and the tv_festival_ pairs are
     * grouped by field name, not by index. tv_event_content_0 and tv_event_type_0 are four apart,
     * with tv_event_empty between them.
     */
    public static final int tv_event_content_0=0x7f090d72;
    public static final int tv_event_content_1=0x7f090d73;
    public static final int tv_event_content_2=0x7f090d74;
    public static final int tv_event_empty=0x7f090d75;
    public static final int tv_event_type_0=0x7f090d76;
    public static final int tv_event_type_1=0x7f090d77;
    public static final int tv_event_type_2=0x7f090d78;
    public static final int tv_exit=0x7f090d79;
    public static final int tv_exit_app=0x7f090d7a;
    public static final int tv_feedback_send=0x7f090d7b;
    /**
     * tv_festival_date_0 and tv_festival_days_0 differ by 2, not 1, because both _1 entries of the
     * first field come in between. Stepping from one field to the next for the same index needs
     * the group size, not a fixed +1.
     */
    public static final int tv_festival_date_0=0x7f090d7c;
    public static final int tv_festival_date_1=0x7f090d7d;
    public static final int tv_festival_days_0=0x7f090d7e;
    public static final int tv_festival_days_1=0x7f090d7f;
    public static final int tv_festival_name_0=0x7f090d80;
    public static final int tv_festival_name_1=0x7f090d81;
    public static final int tv_festival_title=0x7f090d82;
    public static final int tv_filing_number=0x7f090d83;
    public static final int tv_first=0x7f090d84;
    public static final int tv_flag=0x7f090d85;
    public static final int tv_font_set=0x7f090d86;
    public static final int tv_fu_shen=0x7f090d87;
    /**
     * The tv_gRC ids run in one unbroken sequence of 42 values, seven per row with the digit C
     * from 0 to 6. So tv_gRC equals tv_g00 plus R*7 plus C. For tv_g56 that is 0x7f090d88 + 41 =
     * 0x7f090db1, which matches the value shown. The formula holds only while the ids stay
     * contiguous in this numbering.
     */
    public static final int tv_g00=0x7f090d88;
    public static final int tv_g01=0x7f090d89;
    public static final int tv_g02=0x7f090d8a;
    public static final int tv_g03=0x7f090d8b;
    public static final int tv_g04=0x7f090d8c;
    public static final int tv_g05=0x7f090d8d;
    public static final int tv_g06=0x7f090d8e;
    /**
     * The name jumps from 06 to 10 but the value steps by only one: 0x7f090d8e is followed by
     * 0x7f090d8f. Row boundaries leave no gap in the ids.
     */
    public static final int tv_g10=0x7f090d8f;
    public static final int tv_g11=0x7f090d90;
    public static final int tv_g12=0x7f090d91;
    public static final int tv_g13=0x7f090d92;
    public static final int tv_g14=0x7f090d93;
    public static final int tv_g15=0x7f090d94;
    public static final int tv_g16=0x7f090d95;
    public static final int tv_g20=0x7f090d96;
    public static final int tv_g21=0x7f090d97;
    public static final int tv_g22=0x7f090d98;
    public static final int tv_g23=0x7f090d99;
    public static final int tv_g24=0x7f090d9a;
    public static final int tv_g25=0x7f090d9b;
    public static final int tv_g26=0x7f090d9c;
    public static final int tv_g30=0x7f090d9d;
    public static final int tv_g31=0x7f090d9e;
    public static final int tv_g32=0x7f090d9f;
    public static final int tv_g33=0x7f090da0;
    public static final int tv_g34=0x7f090da1;
    public static final int tv_g35=0x7f090da2;
    public static final int tv_g36=0x7f090da3;
    public static final int tv_g40=0x7f090da4;
    public static final int tv_g41=0x7f090da5;
    public static final int tv_g42=0x7f090da6;
    public static final int tv_g43=0x7f090da7;
    public static final int tv_g44=0x7f090da8;
    public static final int tv_g45=0x7f090da9;
    public static final int tv_g46=0x7f090daa;
    public static final int tv_g50=0x7f090dab;
    public static final int tv_g51=0x7f090dac;
    public static final int tv_g52=0x7f090dad;
    public static final int tv_g53=0x7f090dae;
    public static final int tv_g54=0x7f090daf;
    public static final int tv_g55=0x7f090db0;
    public static final int tv_g56=0x7f090db1;
    public static final int tv_g_calendar=0x7f090db2;
    public static final int tv_gdt_desc=0x7f090db3;
    public static final int tv_god_dirct=0x7f090db4;
    public static final int tv_goldenColor=0x7f090db5;
    public static final int tv_grayColor=0x7f090db6;
    public static final int tv_greenColor=0x7f090db7;
    public static final int tv_guide_title=0x7f090db8;
    public static final int tv_header=0x7f090db9;
    public static final int tv_header_left=0x7f090dba;
    public static final int tv_header_right=0x7f090dbb;
    public static final int tv_health_fortune=0x7f090dbc;
    public static final int tv_history_toady_title=0x7f090dbd;
    public static final int tv_holiday_exchange=0x7f090dbe;
    public static final int tv_holiday_num=0x7f090dbf;
    public static final int tv_holiday_rest=0x7f090dc0;
    public static final int tv_holiday_time=0x7f090dc1;
    public static final int tv_holiday_work=0x7f090dc2;
    public static final int tv_hot=0x7f090dc3;
    public static final int tv_hw_location=0x7f090dc4;
    public static final int tv_important_festival=0x7f090dc5;
    public static final int tv_important_text_color=0x7f090dc6;
    public static final int tv_index=0x7f090dc7;
    public static final int tv_international_festival=0x7f090dc8;
    public static final int tv_international_text_color=0x7f090dc9;
    public static final int tv_item_describe=0x7f090dca;
    public static final int tv_item_search_history=0x7f090dcb;
    public static final int tv_item_search_history_gird=0x7f090dcc;
    public static final int tv_item_title=0x7f090dcd;
    public static final int tv_ji=0x7f090dce;
    public static final int tv_ji_content=0x7f090dcf;
    public static final int tv_ji_tag=0x7f090dd0;
    public static final int tv_ji_xiong=0x7f090dd1;
    public static final int tv_jiri_search=0x7f090dd2;
    public static final int tv_jishen=0x7f090dd3;
    public static final int tv_jishen_tag=0x7f090dd4;
    public static final int tv_jump=0x7f090dd5;
    public static final int tv_lappwidget_date=0x7f090dd6;
    public static final int tv_lappwidget_lunar_calendar=0x7f090dd7;
    public static final int tv_lappwidget_solar_calendar=0x7f090dd8;
    public static final int tv_lappwidget_time=0x7f090dd9;
    public static final int tv_lappwidget_timeandweek=0x7f090dda;
    public static final int tv_lappwidget_week=0x7f090ddb;
    public static final int tv_left=0x7f090ddc;
    public static final int tv_left_weather=0x7f090ddd;
    public static final int tv_level=0x7f090dde;
    public static final int tv_libe_timer=0x7f090ddf;
    public static final int tv_list=0x7f090de0;
    public static final int tv_listview_item_delete=0x7f090de1;
    public static final int tv_listview_item_set=0x7f090de2;
    public static final int tv_load_below_selectcity=0x7f090de3;
    public static final int tv_load_top=0x7f090de4;
    public static final int tv_loading=0x7f090de5;
    public static final int tv_loading_news=0x7f090de6;
    public static final int tv_location_describe=0x7f090de7;
    public static final int tv_love_fortune=0x7f090de8;
    public static final int tv_lunar=0x7f090de9;
    /**
     * The suffixed entries are numbered in string order of their names, not numeric order. So
     * tv_lunar_10 through tv_lunar_19 sit between tv_lunar_1 and tv_lunar_2. An id cannot be found
     * as tv_lunar_0 + N. Map from index to id through an explicit array of these constants
     * instead.
     */
    public static final int tv_lunar_0=0x7f090dea;
    public static final int tv_lunar_1=0x7f090deb;
    /**
     * This is the third entry of the run despite its suffix: tv_lunar_0 + 2 = 0x7f090dec.
     */
    public static final int tv_lunar_10=0x7f090dec;
    public static final int tv_lunar_11=0x7f090ded;
    public static final int tv_lunar_12=0x7f090dee;
    public static final int tv_lunar_13=0x7f090def;
    public static final int tv_lunar_14=0x7f090df0;
    public static final int tv_lunar_15=0x7f090df1;
    public static final int tv_lunar_16=0x7f090df2;
    public static final int tv_lunar_17=0x7f090df3;
    public static final int tv_lunar_18=0x7f090df4;
    public static final int tv_lunar_19=0x7f090df5;
    public static final int tv_lunar_2=0x7f090df6;
    public static final int tv_lunar_20=0x7f090df7;
    public static final int tv_lunar_21=0x7f090df8;
    public static final int tv_lunar_22=0x7f090df9;
    public static final int tv_lunar_23=0x7f090dfa;
    public static final int tv_lunar_24=0x7f090dfb;
    public static final int tv_lunar_25=0x7f090dfc;
    public static final int tv_lunar_26=0x7f090dfd;
    public static final int tv_lunar_27=0x7f090dfe;
    public static final int tv_lunar_28=0x7f090dff;
    /**
     * The entry part carries from 0x0dff to 0x0e00 here. Code that compares only the low byte of
     * an id would see a wrap.
     */
    public static final int tv_lunar_29=0x7f090e00;
    public static final int tv_lunar_3=0x7f090e01;
    public static final int tv_lunar_30=0x7f090e02;
    public static final int tv_lunar_31=0x7f090e03;
    public static final int tv_lunar_32=0x7f090e04;
    public static final int tv_lunar_33=0x7f090e05;
    public static final int tv_lunar_34=0x7f090e06;
    public static final int tv_lunar_35=0x7f090e07;
    public static final int tv_lunar_36=0x7f090e08;
    public static final int tv_lunar_37=0x7f090e09;
    public static final int tv_lunar_38=0x7f090e0a;
    public static final int tv_lunar_39=0x7f090e0b;
    /**
     * Resumes the single-digit suffixes after the run of 30s ends at tv_lunar_39. That again
     * follows from string order, where "4" sorts after "39".
     */
    public static final int tv_lunar_4=0x7f090e0c;
    public static final int tv_lunar_40=0x7f090e0d;
    public static final int tv_lunar_41=0x7f090e0e;
    /**
     * The tv_lunar_ run has 42 ids, from 0x7f090dea to 0x7f090e13. It ends at tv_lunar_9 and not
     * tv_lunar_41.
     */
    public static final int tv_lunar_5=0x7f090e0f;
    public static final int tv_lunar_6=0x7f090e10;
    public static final int tv_lunar_7=0x7f090e11;
    public static final int tv_lunar_8=0x7f090e12;
    public static final int tv_lunar_9=0x7f090e13;
    public static final int tv_lunar_desc=0x7f090e14;
    public static final int tv_lunar_md=0x7f090e15;
    public static final int tv_lunar_month_day=0x7f090e16;
    public static final int tv_lunar_text=0x7f090e17;
    public static final int tv_mappwidget_date=0x7f090e18;
    public static final int tv_mappwidget_tem_range=0x7f090e19;
    public static final int tv_mappwidget_time=0x7f090e1a;
    public static final int tv_mappwidget_week=0x7f090e1b;
    public static final int tv_meteoro_content=0x7f090e1c;
    public static final int tv_meteoro_more=0x7f090e1d;
    public static final int tv_meteoro_name=0x7f090e1e;
    public static final int tv_minority_festival=0x7f090e1f;
    public static final int tv_minority_text_color=0x7f090e20;
    public static final int tv_money=0x7f090e21;
    public static final int tv_month=0x7f090e22;
    public static final int tv_mostBeautifulApp=0x7f090e23;
    public static final int tv_msg=0x7f090e24;
    /**
     * tv_msg1 to tv_msg8 are consecutive, from 0x7f090e25 to 0x7f090e2c, with tv_msg just before
     * at 0x7f090e24. So tv_msg + N gives tv_msgN for N from 1 to 8.
     */
    public static final int tv_msg1=0x7f090e25;
    public static final int tv_msg2=0x7f090e26;
    public static final int tv_msg3=0x7f090e27;
    public static final int tv_msg4=0x7f090e28;
    public static final int tv_msg5=0x7f090e29;
    public static final int tv_msg6=0x7f090e2a;
    public static final int tv_msg7=0x7f090e2b;
    public static final int tv_msg8=0x7f090e2c;
    public static final int tv_n_calendar=0x7f090e2d;
    public static final int tv_name=0x7f090e2e;
    public static final int tv_name_birthday=0x7f090e2f;
    public static final int tv_network_setting=0x7f090e30;
    public static final int tv_news_title=0x7f090e31;
    public static final int tv_notation=0x7f090e32;
    public static final int tv_notepad_color=0x7f090e33;
    public static final int tv_num=0x7f090e34;
    public static final int tv_num_air_quality=0x7f090e35;
    public static final int tv_oaid_equals=0x7f090e36;
    public static final int tv_oaid_sdk=0x7f090e37;
    public static final int tv_oaid_self=0x7f090e38;
    public static final int tv_ok=0x7f090e39;
    public static final int tv_open=0x7f090e3a;
    public static final int tv_open_forty_weather=0x7f090e3b;
    public static final int tv_open_location_permission=0x7f090e3c;
    public static final int tv_open_view=0x7f090e3d;
    public static final int tv_ordinary_festival=0x7f090e3e;
    public static final int tv_ordinary_text_color=0x7f090e3f;
    public static final int tv_partners_info=0x7f090e40;
    public static final int tv_pengzu=0x7f090e41;
    public static final int tv_pengzu_tag=0x7f090e42;
    public static final int tv_permission_cancel=0x7f090e43;
    public static final int tv_permission_ok=0x7f090e44;
    public static final int tv_phone_state_describe=0x7f090e45;
    public static final int tv_play_count=0x7f090e46;
    public static final int tv_pm_am=0x7f090e47;
    public static final int tv_poor_content=0x7f090e48;
    public static final int tv_preguid=0x7f090e49;
    public static final int tv_product_eye=0x7f090e4a;
    public static final int tv_purpleColor=0x7f090e4b;
    public static final int tv_purpose=0x7f090e4c;
    public static final int tv_purpose_des=0x7f090e4d;
    public static final int tv_purpose_ll=0x7f090e4e;
    public static final int tv_qq=0x7f090e4f;
    public static final int tv_qq_circle=0x7f090e50;
    public static final int tv_receiver_content=0x7f090e51;
    public static final int tv_recommend=0x7f090e52;
    public static final int tv_redColor=0x7f090e53;
    public static final int tv_refreshTime=0x7f090e54;
    public static final int tv_rest_text_color=0x7f090e55;
    public static final int tv_reward_count_down=0x7f090e56;
    public static final int tv_reward_count_down_prefix_txt=0x7f090e57;
    public static final int tv_reward_count_down_txt=0x7f090e58;
    public static final int tv_reward_video_feed_back=0x7f090e59;
    public static final int tv_right=0x7f090e5a;
    public static final int tv_scene=0x7f090e5b;
    public static final int tv_scene_des=0x7f090e5c;
    public static final int tv_scene_ll=0x7f090e5d;
    public static final int tv_script=0x7f090e5e;
    public static final int tv_scrollview_content=0x7f090e5f;
    public static final int tv_sdk_version=0x7f090e60;
    public static final int tv_second=0x7f090e61;
    public static final int tv_seek_current_progress=0x7f090e62;
    public static final int tv_seek_duration=0x7f090e63;
    public static final int tv_select=0x7f090e64;
    public static final int tv_selectResult=0x7f090e65;
    public static final int tv_send=0x7f090e66;
    public static final int tv_send_content=0x7f090e67;
    public static final int tv_service_agreement=0x7f090e68;
    public static final int tv_service_agreement_dialogAgreement=0x7f090e69;
    public static final int tv_set_text_title=0x7f090e6a;
    public static final int tv_setf_temorc_tem=0x7f090e6b;
    public static final int tv_settings=0x7f090e6c;
    public static final int tv_shake=0x7f090e6d;
    public static final int tv_shake_jump=0x7f090e6e;
    public static final int tv_shake_phone=0x7f090e6f;
    public static final int tv_share_count=0x7f090e70;
    public static final int tv_share_title=0x7f090e71;
    public static final int tv_shi_er_shen=0x7f090e72;
    public static final int tv_shi_er_shen_tag=0x7f090e73;
    public static final int tv_show_more=0x7f090e74;
    /**
     * Same layout as tv_lunar_: 42 ids in string order, from 0x7f090e75 (tv_solar_0) to 0x7f090e9e
     * (tv_solar_9). The offset from tv_solar_0 is not the numeric suffix. For example, tv_solar_2
     * is tv_solar_0 + 12.
     */
    public static final int tv_solar_0=0x7f090e75;
    public static final int tv_solar_1=0x7f090e76;
    public static final int tv_solar_10=0x7f090e77;
    public static final int tv_solar_11=0x7f090e78;
    public static final int tv_solar_12=0x7f090e79;
    public static final int tv_solar_13=0x7f090e7a;
    public static final int tv_solar_14=0x7f090e7b;
    public static final int tv_solar_15=0x7f090e7c;
    public static final int tv_solar_16=0x7f090e7d;
    public static final int tv_solar_17=0x7f090e7e;
    public static final int tv_solar_18=0x7f090e7f;
    public static final int tv_solar_19=0x7f090e80;
    public static final int tv_solar_2=0x7f090e81;
    public static final int tv_solar_20=0x7f090e82;
    public static final int tv_solar_21=0x7f090e83;
    public static final int tv_solar_22=0x7f090e84;
    public static final int tv_solar_23=0x7f090e85;
    public static final int tv_solar_24=0x7f090e86;
    public static final int tv_solar_25=0x7f090e87;
    public static final int tv_solar_26=0x7f090e88;
    public static final int tv_solar_27=0x7f090e89;
    public static final int tv_solar_28=0x7f090e8a;
    public static final int tv_solar_29=0x7f090e8b;
    public static final int tv_solar_3=0x7f090e8c;
    public static final int tv_solar_30=0x7f090e8d;
    public static final int tv_solar_31=0x7f090e8e;
    public static final int tv_solar_32=0x7f090e8f;
    public static final int tv_solar_33=0x7f090e90;
    public static final int tv_solar_34=0x7f090e91;
    public static final int tv_solar_35=0x7f090e92;
    public static final int tv_solar_36=0x7f090e93;
    public static final int tv_solar_37=0x7f090e94;
    public static final int tv_solar_38=0x7f090e95;
    public static final int tv_solar_39=0x7f090e96;
    public static final int tv_solar_4=0x7f090e97;
    public static final int tv_solar_40=0x7f090e98;
    public static final int tv_solar_41=0x7f090e99;
    public static final int tv_solar_5=0x7f090e9a;
    public static final int tv_solar_6=0x7f090e9b;
    public static final int tv_solar_7=0x7f090e9c;
    public static final int tv_solar_8=0x7f090e9d;
    public static final int tv_solar_9=0x7f090e9e;
    public static final int tv_solar_calendar=0x7f090e9f;
    public static final int tv_solar_month=0x7f090ea0;
    public static final int tv_solar_term=0x7f090ea1;
    public static final int tv_solar_term_text_color=0x7f090ea2;
    /**
     * tv_solar_w0 to tv_solar_w6 are seven consecutive ids, 0x7f090ea3 to 0x7f090ea9. With single
     * digits, string order and numeric order agree, so tv_solar_w0 + N gives tv_solar_wN for N
     * from 0 to 6.
     */
    public static final int tv_solar_w0=0x7f090ea3;
    public static final int tv_solar_w1=0x7f090ea4;
    public static final int tv_solar_w2=0x7f090ea5;
    public static final int tv_solar_w3=0x7f090ea6;
    public static final int tv_solar_w4=0x7f090ea7;
    public static final int tv_solar_w5=0x7f090ea8;
    public static final int tv_solar_w6=0x7f090ea9;
    public static final int tv_solar_year_month=0x7f090eaa;
    public static final int tv_solor_day=0x7f090eab;
    public static final int tv_source_name=0x7f090eac;
    public static final int tv_splash_ad=0x7f090ead;
    public static final int tv_startDay_select=0x7f090eae;
    public static final int tv_storage_describe=0x7f090eaf;
    public static final int tv_submit=0x7f090eb0;
    public static final int tv_suggest=0x7f090eb1;
    public static final int tv_sun_down=0x7f090eb2;
    public static final int tv_sun_up=0x7f090eb3;
    public static final int tv_sunrise_title_content=0x7f090eb4;
    public static final int tv_sure=0x7f090eb5;
    public static final int tv_sure_exit=0x7f090eb6;
    public static final int tv_symbol=0x7f090eb7;
    public static final int tv_taishen=0x7f090eb8;
    public static final int tv_taishen_tag=0x7f090eb9;
    public static final int tv_tem_range=0x7f090eba;
    public static final int tv_tem_range_1=0x7f090ebb;
    public static final int tv_tem_range_2=0x7f090ebc;
    public static final int tv_tem_range_3=0x7f090ebd;
    public static final int tv_tem_range_4=0x7f090ebe;
    public static final int tv_tem_range_5=0x7f090ebf;
    public static final int tv_tem_unit=0x7f090ec0;
    public static final int tv_temp=0x7f090ec1;
    public static final int tv_temperature_trend=0x7f090ec2;
    public static final int tv_temperature_trend_title=0x7f090ec3;
    public static final int tv_text_content=0x7f090ec4;
    public static final int tv_text_head=0x7f090ec5;
    /**
     * This is the highest id in the class, 0x7f090ec6. The values are one unbroken run from
     * 0x7f090d29, so each field's value is distinct within this class.
     */
    public static final int tv_text_title=0x7f090ec6;
}
