package com.cyrelix.lib.core.structure.message;

/**
 * Told when a sent JMM comes back (or fails: then its Reply_ZZ_ResultCode is not 0).
 */
public interface OnJMMResultListener<T extends JMM>
{
	void onResult(T pJMM);
}
