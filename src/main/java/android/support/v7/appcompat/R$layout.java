package android.support.v7.appcompat;

/**
 * Each value is an Android resource ID laid out as 0xPPTTEEEE: package byte, type byte, then entry
 * index. For example, 2131361792 is 0x7F0A0000, which is package 0x7F, type 0x0A, entry 0.
 */
public final class R$layout {
    /**
     * These are compile-time constants, so code compiled against them keeps the old number if a
     * value changes here.
     */
    public static final int abc_action_bar_title_item = 2131361792;
    public static final int abc_action_bar_up_container = 2131361793;
    public static final int abc_action_menu_item_layout = 2131361794;
    public static final int abc_action_menu_layout = 2131361795;
    public static final int abc_action_mode_bar = 2131361796;
    public static final int abc_action_mode_close_item_material = 2131361797;
    public static final int abc_activity_chooser_view = 2131361798;
    public static final int abc_activity_chooser_view_list_item = 2131361799;
    public static final int abc_alert_dialog_button_bar_material = 2131361800;
    public static final int abc_alert_dialog_material = 2131361801;
    public static final int abc_alert_dialog_title_material = 2131361802;
    public static final int abc_dialog_title_material = 2131361803;
    public static final int abc_expanded_menu_layout = 2131361804;
    public static final int abc_list_menu_item_checkbox = 2131361805;
    public static final int abc_list_menu_item_icon = 2131361806;
    public static final int abc_list_menu_item_layout = 2131361807;
    public static final int abc_list_menu_item_radio = 2131361808;
    public static final int abc_popup_menu_header_item_layout = 2131361809;
    public static final int abc_popup_menu_item_layout = 2131361810;
    public static final int abc_screen_content_include = 2131361811;
    public static final int abc_screen_simple = 2131361812;
    public static final int abc_screen_simple_overlay_action_mode = 2131361813;
    public static final int abc_screen_toolbar = 2131361814;
    public static final int abc_search_dropdown_item_icons_2line = 2131361815;
    public static final int abc_search_view = 2131361816;
    public static final int abc_select_dialog_material = 2131361817;
    public static final int abc_tooltip = 2131361818;
    /**
     * Entry indices jump from 26 (0x7F0A001A) to 50 (0x7F0A0032), so an ID must never be computed
     * from another by offset.
     */
    public static final int notification_action = 2131361842;
    public static final int notification_action_tombstone = 2131361843;
    public static final int notification_template_custom_big = 2131361850;
    public static final int notification_template_icon_group = 2131361851;
    public static final int notification_template_part_chronometer = 2131361855;
    public static final int notification_template_part_time = 2131361856;
    public static final int select_dialog_item_material = 2131361858;
    public static final int select_dialog_multichoice_material = 2131361859;
    public static final int select_dialog_singlechoice_material = 2131361860;
    public static final int support_simple_spinner_dropdown_item = 2131361862;

    /**
     * The private constructor stops this constants-only class from being instantiated.
     */
    private R$layout() {
    }
}
