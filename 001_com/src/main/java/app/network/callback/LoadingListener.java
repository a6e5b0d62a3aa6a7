package app.network.callback;

/**
 * Implemented by screens that can show and hide a loading view.
 */
public interface LoadingListener {
    // 로딩뷰 시작.
    void startLoading();
    // 로딩뷰 종료.
    void stopLoading();
}
