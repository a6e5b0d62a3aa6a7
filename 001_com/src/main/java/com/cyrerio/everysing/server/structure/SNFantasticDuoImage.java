/*
 * Describes an image entry for a duo: its id, a country code, a description, the top image's width
 * and height, and the associated user.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNFantasticDuoImage extends JMStructure
{
    public long mDuoUUID                = 0;
    public String mCountryISO           = "";
    public String mDescription          = "";
    public int mWidth_TopImage          = 0;
    public int mHeight_TopImage          = 0;
    public SNUser mUser                  = new SNUser();

}
