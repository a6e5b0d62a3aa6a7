package app.club.ui.presenter;

/**
 * Declares no methods. AlarmReplyClickListener casts it to AlarmPresenter2 before use.
 */
public interface AlarmScreenContract {
}
