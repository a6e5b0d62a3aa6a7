package app.analytics;

import java.util.List;

/**
 * Sets the holder's purchasing flag to whether the returned purchase list is non-empty.
 */
public class HasItemsCallback implements d.b.a.a.m_2 {
    public final BillingManager holder;
    public HasItemsCallback( BillingManager billingManager)
    {
        holder = billingManager;
    }
    // 목록에 항목이 있는지 여부를 기록
    @Override
    public void a(d.b.a.a.i_2 billingResult, List<d.b.a.a.l_2> purchases) {
        if (!purchases.isEmpty()) {
            holder.purchasing = true;
        } else {
            holder.purchasing = false;
        }
    }
}
