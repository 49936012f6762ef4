/*
 * Maps each mipmap name to an int constant, and the values rise in declaration order. The first
 * thirteen run without a gap from 2131623936 to 2131623948. After that the values jump, so none
 * can be worked out by offset.
 */
package com.calmevel.common;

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
   * The value jumps 51 past dtf_read_success, to 2131623999. It then starts a run of three
   * consecutive values that ends with state_error at 2131624001.
   */
  public static final int ocr_take_photo_confirm = 2131623999;
  
  public static final int state_empty = 2131624000;
  
  public static final int state_error = 2131624001;
}
