/*
 * Maps drawable names to fixed int IDs, one public static final field per name. Fields are
 * declared in name order, and their values rise in that same order. Most get a literal in their
 * declaration and so are compile-time constants. Six are blank finals that the static block at the
 * end fills when the class is first initialized. There are no methods: all state is these
 * immutable ints, which any code can read without an instance.
 */
package com.google.android.material;

/**
 * Declared final so it cannot be subclassed. With no constructor shown, the implicit public one
 * still allows an instance, though nothing here needs one because every member is static.
 */
public final class R$drawable {
    /**
     * Every value in this table shares the high part 0x7f07 and differs only in the low 16 bits.
     * Values strictly increase down the list, so no two names share an ID. Constant fields like
     * this one are copied into callers when those callers are compiled, so a changed value here
     * reaches existing callers only after they are recompiled.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public final static int abc_action_bar_item_background_material = 0x7f070007;
    public final static int abc_btn_borderless_material = 0x7f070008;
    public final static int abc_btn_check_material = 0x7f070009;
    public final static int abc_btn_check_material_anim = 0x7f07000a;
    public final static int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public final static int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public final static int abc_btn_colored_material = 0x7f07000d;
    public final static int abc_btn_default_mtrl_shape = 0x7f07000e;
    public final static int abc_btn_radio_material = 0x7f07000f;
    public final static int abc_btn_radio_material_anim = 0x7f070010;
    public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public final static int abc_cab_background_internal_bg = 0x7f070015;
    public final static int abc_cab_background_top_material = 0x7f070016;
    public final static int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public final static int abc_control_background_material = 0x7f070018;
    public final static int abc_dialog_material_background = 0x7f070019;
    public final static int abc_edit_text_material = 0x7f07001a;
    public final static int abc_ic_ab_back_material = 0x7f07001b;
    public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public final static int abc_ic_clear_material = 0x7f07001d;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public final static int abc_ic_go_search_api_material = 0x7f07001f;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public final static int abc_ic_menu_overflow_material = 0x7f070022;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public final static int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public final static int abc_ic_search_api_material = 0x7f070026;
    public final static int abc_ic_star_black_16dp = 0x7f070027;
    public final static int abc_ic_star_black_36dp = 0x7f070028;
    public final static int abc_ic_star_black_48dp = 0x7f070029;
    public final static int abc_ic_star_half_black_16dp = 0x7f07002a;
    public final static int abc_ic_star_half_black_36dp = 0x7f07002b;
    public final static int abc_ic_star_half_black_48dp = 0x7f07002c;
    public final static int abc_ic_voice_search_api_material = 0x7f07002d;
    public final static int abc_item_background_holo_dark = 0x7f07002e;
    public final static int abc_item_background_holo_light = 0x7f07002f;
    public final static int abc_list_divider_material = 0x7f070030;
    public final static int abc_list_divider_mtrl_alpha = 0x7f070031;
    public final static int abc_list_focused_holo = 0x7f070032;
    public final static int abc_list_longpressed_holo = 0x7f070033;
    public final static int abc_list_pressed_holo_dark = 0x7f070034;
    public final static int abc_list_pressed_holo_light = 0x7f070035;
    public final static int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public final static int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public final static int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public final static int abc_list_selector_disabled_holo_light = 0x7f070039;
    public final static int abc_list_selector_holo_dark = 0x7f07003a;
    public final static int abc_list_selector_holo_light = 0x7f07003b;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public final static int abc_popup_background_mtrl_mult = 0x7f07003d;
    public final static int abc_ratingbar_indicator_material = 0x7f07003e;
    public final static int abc_ratingbar_material = 0x7f07003f;
    public final static int abc_ratingbar_small_material = 0x7f070040;
    public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    public final static int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    public final static int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    public final static int abc_seekbar_thumb_material = 0x7f070046;
    public final static int abc_seekbar_tick_mark_material = 0x7f070047;
    public final static int abc_seekbar_track_material = 0x7f070048;
    public final static int abc_spinner_mtrl_am_alpha = 0x7f070049;
    public final static int abc_spinner_textfield_background_material = 0x7f07004a;
    public final static int abc_switch_thumb_material = 0x7f07004b;
    public final static int abc_switch_track_mtrl_alpha = 0x7f07004c;
    public final static int abc_tab_indicator_material = 0x7f07004d;
    public final static int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public final static int abc_text_cursor_material = 0x7f07004f;
    public final static int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
    public final static int abc_text_select_handle_left_mtrl_light = 0x7f070051;
    public final static int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    public final static int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    public final static int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    public final static int abc_text_select_handle_right_mtrl_light = 0x7f070055;
    public final static int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    public final static int abc_textfield_default_mtrl_alpha = 0x7f070057;
    public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
    public final static int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    public final static int abc_textfield_search_material = 0x7f07005a;
    public final static int abc_vector_test = 0x7f07005b;
    /**
     * IDs are not contiguous. abc_vector_test is 0x7f07005b, but the next entry is 0x7f070087,
     * which skips 43 values. An ID therefore can't be found by adding an offset to a neighbour; it
     * must be read by name.
     */
    public final static int avd_hide_password = 0x7f070087;
    public final static int avd_show_password = 0x7f070088;
    /**
     * These eight entries take the consecutive values 0x7f0700ab through 0x7f0700b2 with no gap
     * between them.
     */
    public final static int btn_checkbox_checked_mtrl = 0x7f0700ab;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700ac;
    public final static int btn_checkbox_unchecked_mtrl = 0x7f0700ad;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700ae;
    public final static int btn_radio_off_mtrl = 0x7f0700af;
    public final static int btn_radio_off_to_on_mtrl_animation = 0x7f0700b0;
    public final static int btn_radio_on_mtrl = 0x7f0700b1;
    public final static int btn_radio_on_to_off_mtrl_animation = 0x7f0700b2;
    public final static int design_bottom_navigation_item_background = 0x7f070117;
    public final static int design_fab_background = 0x7f070118;
    public final static int design_ic_visibility = 0x7f070119;
    public final static int design_ic_visibility_off = 0x7f07011a;
    /**
     * Blank final with no initializer, so the compiler requires the static block to assign it
     * exactly once. Its value there, 0x7f07011b, falls between design_ic_visibility_off
     * (0x7f07011a) and design_snackbar_background (0x7f07011c), keeping the rising order.
     */
    public final static int design_password_eye;
    public final static int design_snackbar_background = 0x7f07011c;
    /**
     * Values jump here from 0x7f07011c to 0x7f070168, another stretch with no entry in this table.
     */
    public final static int ic_clock_black_24dp = 0x7f070168;
    public final static int ic_keyboard_black_24dp = 0x7f070169;
    public final static int ic_mtrl_checked_circle = 0x7f07016c;
    public final static int ic_mtrl_chip_checked_black = 0x7f07016d;
    public final static int ic_mtrl_chip_checked_circle = 0x7f07016e;
    public final static int ic_mtrl_chip_close_circle = 0x7f07016f;
    public final static int material_cursor_drawable = 0x7f070448;
    /**
     * Another blank final. It gets 0x7f070449 in the static block, which sits between
     * material_cursor_drawable (0x7f070448) and material_ic_clear_black_24dp (0x7f07044a).
     */
    public final static int material_ic_calendar_black_24dp;
    public final static int material_ic_clear_black_24dp = 0x7f07044a;
    /**
     * Set to 0x7f07044b in the static block, so the material_ic run from 0x7f070449 to 0x7f070451
     * stays unbroken across constant and non-constant fields alike.
     */
    public final static int material_ic_edit_black_24dp;
    public final static int material_ic_keyboard_arrow_left_black_24dp = 0x7f07044c;
    public final static int material_ic_keyboard_arrow_next_black_24dp = 0x7f07044d;
    public final static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07044e;
    public final static int material_ic_keyboard_arrow_right_black_24dp = 0x7f07044f;
    public final static int material_ic_menu_arrow_down_black_24dp = 0x7f070450;
    public final static int material_ic_menu_arrow_up_black_24dp = 0x7f070451;
    public final static int mtrl_dialog_background = 0x7f070462;
    /**
     * Not a compile-time constant, so it cannot appear as a case label in a switch. Code that
     * compares an ID against it needs an if chain or a lookup instead.
     */
    public final static int mtrl_dropdown_arrow;
    public final static int mtrl_ic_arrow_drop_down = 0x7f070464;
    public final static int mtrl_ic_arrow_drop_up = 0x7f070465;
    /**
     * Gets 0x7f070466 in the static block, between mtrl_ic_arrow_drop_up (0x7f070465) and
     * mtrl_ic_error (0x7f070467).
     */
    public final static int mtrl_ic_cancel;
    public final static int mtrl_ic_error = 0x7f070467;
    public final static int mtrl_popupmenu_background = 0x7f070468;
    public final static int mtrl_popupmenu_background_dark = 0x7f070469;
    public final static int mtrl_tabs_default_indicator = 0x7f07046a;
    /**
     * Gets 0x7f07046c in the static block. The entry before it, mtrl_tabs_default_indicator, is
     * 0x7f07046a, so 0x7f07046b belongs to no field here.
     */
    public final static int navigation_empty_icon;
    /**
     * The notification run spans 0x7f070477 to 0x7f070483 but skips 0x7f07047f, between
     * notification_icon_background and notification_template_icon_bg.
     */
    public final static int notification_action_background = 0x7f070477;
    public final static int notification_bg = 0x7f070478;
    public final static int notification_bg_low = 0x7f070479;
    public final static int notification_bg_low_normal = 0x7f07047a;
    public final static int notification_bg_low_pressed = 0x7f07047b;
    public final static int notification_bg_normal = 0x7f07047c;
    public final static int notification_bg_normal_pressed = 0x7f07047d;
    public final static int notification_icon_background = 0x7f07047e;
    public final static int notification_template_icon_bg = 0x7f070480;
    public final static int notification_template_icon_low_bg = 0x7f070481;
    public final static int notification_tile_bg = 0x7f070482;
    public final static int notify_panel_notification_icon_bg = 0x7f070483;
    /**
     * Values jump from 0x7f070483 to 0x7f0704f7 here, then continue with 0x7f070504 and 0x7f070505
     * for the two entries that follow.
     */
    public final static int test_custom_background = 0x7f0704f7;
    public final static int tooltip_frame_dark = 0x7f070504;
    public final static int tooltip_frame_light = 0x7f070505;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Reading one of the constant fields elsewhere does not initialize this class. The first
        // read of any of these six does, and it runs this block before the read returns, so code
        // in other classes gets the assigned value rather than the default 0. Each of the six must
        // be assigned exactly once here; a missing or repeated assignment is a compile error.
        design_password_eye = 0x7f07011b;
        material_ic_calendar_black_24dp = 0x7f070449;
        material_ic_edit_black_24dp = 0x7f07044b;
        mtrl_dropdown_arrow = 0x7f070463;
        mtrl_ic_cancel = 0x7f070466;
        navigation_empty_icon = 0x7f07046c;
    }
}
