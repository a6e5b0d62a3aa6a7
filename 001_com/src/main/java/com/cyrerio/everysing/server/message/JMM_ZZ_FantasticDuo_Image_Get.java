/*
 * Message whose only field, Reply_FD, starts as a new SNFantasticDuoImage.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNFantasticDuoImage;

public class JMM_ZZ_FantasticDuo_Image_Get extends JMM____Common
{
	public SNFantasticDuoImage								Reply_FD														= new SNFantasticDuoImage();
}
