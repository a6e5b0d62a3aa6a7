/*
 * Shows or hides a player element when asked to.
 */
package d.n.a.p.e0.player.controls;

public interface PlayerVisibility {

    void show();

    void hide();

}
