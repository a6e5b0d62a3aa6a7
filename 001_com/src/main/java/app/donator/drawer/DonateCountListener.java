package app.donator.drawer;

/**
 * 후원 완료 시 호출
 */
public interface DonateCountListener {

    /**
     * Receives the amount given to DonatePostingCallback once its request completes.
     */
    void onDonated(int donateCount);
}
