/*
 * Gives a player's control bar as a LinearLayout together with its views.
 */
package d.n.a.p.e0.player.controls;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public interface PlayerControlLayout {

    LinearLayout getControlLayout();

    List<View> getViews();

}
