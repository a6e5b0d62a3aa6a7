/*
 * Holds town-action history state: the current history request, the loaded actions and the loading
 * view given at construction; actions starts empty and the request starts null.
 */
package app.my.state;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_User_TownAction_History_List;
import com.cyrerio.everysing.server.structure.SNUser_TownAction;

public class TownActionState
{
    public JMM_User_TownAction_History_List historyRequest = null;
    public JMVector<SNUser_TownAction> actions = new JMVector<>();
    public MLContent_Loading loading = null;

    public TownActionState(MLContent_Loading loading)
    {
        this.loading = loading;
    }
}
