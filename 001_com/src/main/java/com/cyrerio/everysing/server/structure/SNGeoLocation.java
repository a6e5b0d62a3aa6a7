/*
 * Stores a latitude and longitude with a flag saying whether the position is known. The
 * coordinates default to zero.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNGeoLocation extends JMStructure
{
    public boolean mGeoLocation_Known    = false;
    public double  mGeoLocation_Latitude   = 0;
    public double  mGeoLocation_Longtitude = 0;
    
    /**
     * Both branches return super.equals(another), so the comparison is exactly that of
     * JMStructure, whatever the argument's type.
     */
    @Override
    public boolean equals(Object another)
    {
        if(another instanceof SNGeoLocation==true)
        {
            return super.equals(another);
        }
        return super.equals(another);
    }
    
}
