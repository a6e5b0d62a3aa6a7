/*
 * Holds integer resource identifier constants; one of them is assigned in a static initializer
 * instead of inline.
 */
package app.resources;

public final class ResourceIds {
    public static final int status_bar_notification_info_overflow;
    public static final int com_kakao_talk_chooser_text = 2131689717;

    public ResourceIds() {
    }

    static {
        status_bar_notification_info_overflow = 2131689978;
    }
}
