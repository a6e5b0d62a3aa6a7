/*
 * Runnable that, when run, reads the hit rectangle of a given view and of the create-club screen's
 * root into local Rect objects.
 */
package app.club.listener;

import android.graphics.Rect;
import android.view.View;

import com.sm1.EverySing.GNB04_Town.CreateClubMain;

public class CreateClubHitRectCheck implements Runnable {

    public final CreateClubMain main;
    public final View view;

    public CreateClubHitRectCheck(CreateClubMain main, View view) {
        this.main = main;
        this.view = view;
    }

    @Override
    public void run() {
        Rect editTextRect = new Rect();
        Rect parentRect = new Rect();
        Rect intersectRect = new Rect();

        // getHitRect reports each rectangle in its own parent's coordinates, so the two match up
        // only when both views share a parent.
        view.getHitRect(editTextRect);
        main.getRoot().getHitRect(parentRect);
    }
}
