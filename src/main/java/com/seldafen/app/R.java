package com.seldafen.app;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in = 2130772004;

    public static int fade_out = 2130772005;
  }

  public static final class color {
    private color() {}

    public static int bootsplashBackground = 2131099714;

    public static int iconBackground = 2131099866;

    public static int textColor = 2131100717;

    public static int textColorGrey = 2131100718;

    public static int transparent_background = 2131100723;
  }

  public static final class drawable {
    private drawable() {}

    public static int alarm = 2131230851;

    public static int alert_round = 2131230852;

    public static int alert_triangular = 2131230853;

    public static int assets_appicon = 2131230903;

    public static int battery_green = 2131230907;

    public static int battery_red = 2131230908;

    public static int battery_warn = 2131230909;

    public static int bottom_action_button = 2131231054;

    public static int bottom_later_button = 2131231055;

    public static int bottom_sheet_shape = 2131231056;

    public static int cooling = 2131231106;

    public static int danger = 2131231108;

    public static int divider = 2131231127;

    public static int node_modules_reactnativeapplovinmax_src_nativead_img_blank_icon = 2131231559;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231560;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231561;

    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231562;

    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231563;

    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231564;

    public static int notify_alarm_clock = 2131231577;

    public static int notify_antihack = 2131231578;

    public static int notify_battery = 2131231579;

    public static int notify_button_shape = 2131231580;

    public static int notify_close = 2131231581;

    public static int notify_memory = 2131231582;

    public static int notify_threats = 2131231584;

    public static int phone_full = 2131231589;

    public static int phone_junk = 2131231590;

    public static int phone_notification = 2131231591;

    public static int phone_protest = 2131231592;

    public static int phone_unhappy = 2131231593;

    public static int phone_warn = 2131231594;

    public static int rn_edit_text_material = 2131231599;

    public static int rocket = 2131231601;

    public static int security = 2131231602;

    public static int trash = 2131231608;
  }

  public static final class font {
    private font() {}

    public static int nunitosans_bold = 2131296265;

    public static int nunitosans_semibold = 2131296266;
  }

  public static final class id {
    private id() {}

    public static int alarm_button = 2131361893;

    public static int alarm_clock_container = 2131361894;

    public static int alarm_clock_icon = 2131361895;

    public static int alarm_clock_text = 2131361896;

    public static int alarm_icon = 2131361897;

    public static int alarm_later_button = 2131361898;

    public static int alarm_text = 2131361899;

    public static int alarm_time = 2131361900;

    public static int antihack_container = 2131361912;

    public static int antihack_icon = 2131361913;

    public static int antihack_text = 2131361914;

    public static int battery_container = 2131361955;

    public static int battery_icon = 2131361956;

    public static int battery_text = 2131361957;

    public static int big_button = 2131361962;

    public static int big_icon = 2131361963;

    public static int big_text = 2131361964;

    public static int bottom_activity_id = 2131362039;

    public static int center_activity_id = 2131362076;

    public static int center_icon = 2131362078;

    public static int center_text = 2131362079;

    public static int close_icon = 2131362097;

    public static int later_button = 2131362562;

    public static int memory_container = 2131362802;

    public static int memory_icon = 2131362803;

    public static int memory_text = 2131362804;

    public static int notifyButton = 2131362887;

    public static int notifyIcon = 2131362888;

    public static int notifyText = 2131362889;

    public static int ripple_button = 2131362965;

    public static int serverDescription = 2131363006;

    public static int serverIcon = 2131363007;

    public static int serverRoot = 2131363008;

    public static int serverText = 2131363009;

    public static int threats_container = 2131363106;

    public static int threats_icon = 2131363107;

    public static int threats_text = 2131363108;

    public static int unblock_icon = 2131363141;

    public static int unblock_text = 2131363142;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427413;
  }

  public static final class layout {
    private layout() {}

    public static int activity_alarm_clock = 2131558428;

    public static int activity_bottom_unblock = 2131558429;

    public static int activity_center = 2131558430;

    public static int activity_push = 2131558433;

    public static int big_content = 2131558439;

    public static int big_content_v31 = 2131558440;

    public static int big_content_v31_xi = 2131558441;

    public static int color_push = 2131558621;

    public static int simple_widget = 2131558844;

    public static int trigger_push_v31 = 2131558848;

    public static int trigger_push_v31_xi = 2131558849;

    public static int widget = 2131558850;

    public static int widget_no_close = 2131558851;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755009;

    public static int ic_launcher_round = 2131755010;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 2131886086;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131951652;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951779;

    public static int default_web_client_id = 2131951811;

    public static int facebook_app_id = 2131951895;

    public static int gcm_defaultSenderId = 2131951902;

    public static int google_api_key = 2131951903;

    public static int google_app_id = 2131951904;

    public static int google_crash_reporting_api_key = 2131951905;

    public static int google_storage_bucket = 2131951906;

    public static int project_id = 2131952140;

    public static int react_native_dev_server_ip = 2131952145;
  }

  public static final class style {
    private style() {}

    public static int AlphaAnimationActivity = 2132017155;

    public static int AppTheme = 2132017168;

    public static int AppTheme_v26 = 2132017169;

    public static int AppTheme_v29 = 2132017170;

    public static int AppTheme_v30 = 2132017171;

    public static int BootTheme = 2132017457;

    public static int FullScreenDialogTheme = 2132017515;
  }
}
