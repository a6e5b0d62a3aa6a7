/*
 * Holds tambourine screen state: the item-list request, the tambourine info, the item list and the
 * loading view. items starts as an empty list, listRequest and info start null, and loading comes
 * from the constructor.
 */
package app.my.state;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Item_List_Get;
import com.cyrerio.everysing.server.structure.SNTambourineInfo;
import com.cyrerio.everysing.server.structure.SNTambourineItemInfo;

public class TambourineState
{
    public JMM_User_Tambourine_Item_List_Get listRequest;
    public SNTambourineInfo info;
    public JMVector<SNTambourineItemInfo> items = new JMVector<>();
    public MLContent_Loading loading = null;

    public TambourineState(MLContent_Loading loading)
    {
        this.loading = loading;
    }
}
