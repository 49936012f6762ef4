/*
 * Maps mipmap resource names to int IDs, sorted by name, with values rising from 2131623936 to
 * 2131624001.
 */
package com.calmevel.zhwmodule;

public final class R$mipmap {
    public static final int comm_stage_finish_icon = 2131623936;
    public static final int comm_stage_icon = 2131623937;
    public static final int dtf_audio_off = 2131623938;
    public static final int dtf_audio_on = 2131623939;
    public static final int dtf_back_arrow = 2131623940;
    public static final int dtf_face_black_close = 2131623941;
    public static final int dtf_face_nothing = 2131623942;
    public static final int dtf_finger = 2131623943;
    public static final int dtf_idcard = 2131623944;
    public static final int dtf_nfc_reading_bg = 2131623945;
    public static final int dtf_ocr_icon_notice = 2131623946;
    public static final int dtf_read_error = 2131623947;
    public static final int dtf_read_success = 2131623948;
    /**
     * Unlike its neighbours, this field gets its value in the static block, so it is not a
     * compile-time constant. Readers load it when the class initializes, and it cannot be used as
     * a switch case label.
     */
    public static final int module_zhw_ic_round_app_icon;
    public static final int module_zhw_scheme_icon = 2131623997;
    public static final int ocr_take_photo_confirm = 2131623999;
    public static final int state_empty = 2131624000;
    public static final int state_error = 2131624001;

    static {
        // Set to 2131623996, one below module_zhw_scheme_icon, which keeps the values in name
        // order.
        module_zhw_ic_round_app_icon = 2131623996;
    }
}
