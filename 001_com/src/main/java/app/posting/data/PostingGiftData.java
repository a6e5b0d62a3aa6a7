/*
 * Plain holder of public fields, with no behavior: an MLContent_Loading, the SNItemGift items and
 * an SNCoinInfo.
 */
package app.posting.data;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNCoinInfo;
import com.cyrerio.everysing.server.structure.SNItemGift;

public class PostingGiftData {
    public MLContent_Loading loading;
    public JMVector<SNItemGift> giftItems;
    public SNCoinInfo coinInfo;
}
