/*
 * Describes one guide entry: its UUID, title, URL, the Android and iOS version strings it targets,
 * a QA flag that defaults to true, and a timestamp.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNUserGuide extends JMStructure
{
	public long									mUserGuideUUID								= 0;
	public String								mTitle										= "";
	public String								mAndroid_Ver								= "";
	public String								miOS_Ver									= "";
	public String								mURL										= "";
	public boolean								mIsQA										= true;
	public JMDate								mDateTime									= new JMDate();
}
