/*
 * Shows an event dialog for one entry picked at random from a reply's event list, packaged as a
 * Runnable that can be run later.
 */
package app.now.event;

import com.sm1.EverySing.GNB01_Now.dialog.DialogEvent;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.everysing.server.message.JMM_Event_Get_List;

public class RandomEventDialogTask implements Runnable {
    public final MLContent mlContent;
    public final JMM_Event_Get_List eventListMessage;

    public RandomEventDialogTask(MLContent mlContent, JMM_Event_Get_List eventListMessage) {
        this.mlContent = mlContent;
        this.eventListMessage = eventListMessage;
    }

    @Override
    public void run() {
        // show one randomly picked event
        new DialogEvent(mlContent, this.eventListMessage.Reply_List_Events.get((int) (Math.random() * ((double) this.eventListMessage.Reply_List_Events.size())))).show();
    }
}
