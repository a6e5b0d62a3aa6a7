/*
 * Holds audition data: the audition list, the user's applied auditions, one applied-audition
 * detail, and the loading view it was built with. Lists start empty and detail starts null;
 * callers fill them through the public fields.
 */
package app.my.state;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNAudition;
import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied;
import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied_Detail;

public class AuditionState
{
    /**
     * audition list results
     */
    public JMVector<SNAudition> auditions = new JMVector<>();
    
    /**
     * applied audition list results
     */
    public JMVector<SNUser_Audition_Applied> applied = new JMVector<>();
    
    /**
     * detail information about an applied audition
     */
    public SNUser_Audition_Applied_Detail detail = null;
    
    /**
     * reference to loader
     */
    public MLContent_Loading loading = null;
    
    public AuditionState(MLContent_Loading loading)
    {
        this.loading = loading;
    }
    
    /**
     * Lazy singleton: the loading passed on the first call is kept, and later calls return that
     * same instance and ignore their argument, so a later screen gets the first caller's loading.
     */
    public static synchronized AuditionState getInstance(MLContent_Loading loading)
    {
        if(instance == null)
            synchronized (AuditionState.class)
            {
                if(instance == null)
                    instance = new AuditionState(loading);
            }
        return instance;
    }
    
    /**
     * Volatile so the double-checked creation publishes a fully built instance; the public
     * constructor still allows separate instances that this field never sees.
     */
    public volatile static AuditionState instance;
    
}
