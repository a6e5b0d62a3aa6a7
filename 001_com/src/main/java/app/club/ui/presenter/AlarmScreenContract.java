package app.club.ui.presenter;

/**
 * Declares no methods. AlarmReplyClickListener casts it to AlarmActivityPresenter before use.
 */
public interface AlarmScreenContract {
}
