package com.cyrelix.lib.java;

import com.cyrelix.lib.core.IJMProject;
import com.cyrelix.lib.core.structure.message.JMM;

/**
 * A server project: handles each JMM that a client sent; Y says where it came from.
 */
public interface IJMProject_Server<Y> extends IJMProject {
	void process(Y pFrom, JMM pJMM) throws Exception;
}
