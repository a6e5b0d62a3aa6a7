package app.now.event;

import com.sm1.EverySing.GNB01_Now.dialog.DialogEvent;
import com.sm1.EverySing.GNB01_Now.dialog.DialogEvent$6;
import com.cyrerio.everysing.server.message.JMM_Event_Get_List;

/**
 * Shows one event picked at random from the reply list.
 */
public class RandomEventDialogTask implements Runnable {
    public final DialogEvent$6 eventDialog;
    public final JMM_Event_Get_List eventListMessage;

    public RandomEventDialogTask(DialogEvent$6 eventDialog, JMM_Event_Get_List eventListMessage) {
        this.eventDialog = eventDialog;
        this.eventListMessage = eventListMessage;
    }

    /**
     * Math.random() is in [0,1), so the index covers 0..size-1. With 4 events it is 0 to 3. An
     * empty list throws.
     */
    @Override
    public void run() {
        // show one randomly picked event
        new DialogEvent(eventDialog.val$a, this.eventListMessage.Reply_List_Events.get((int) (Math.random() * ((double) this.eventListMessage.Reply_List_Events.size())))).show();
    }
}
