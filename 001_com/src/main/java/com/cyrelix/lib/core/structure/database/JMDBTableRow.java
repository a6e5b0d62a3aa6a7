package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.structure.JMStructure;

import java.io.IOException;

public abstract class JMDBTableRow	extends JMStructure {

	/**
	 * Rows pass the suffix "C" as excluded in both directions, where the base class passes none.
	 */
	@Override
	public void fromJSON(String json) throws IOException {
		fromJSON(json,	new	String[]{"C"});
	}
	
	@Override
	public String toJSON() throws IOException {
		return	toJSON(new	String[]{"C"}, -1);
	}

	/** Which database the row's table stands in; a project's rows override it with their own type. */
	public Object getDatabseType() {
		return null;
	}


}
