/*
 * Parses Google or Apple from text, defaulting to Google, and reports each constant's declaration
 * position.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_CoinStoreType {
	Google,
	Apple;

	public static E_CoinStoreType getValue(String strValue) {
		return getValue(strValue, Google);
	}

	/**
	 * Only the exact names parse. Anything else, null included, returns eDefault without any
	 * logging.
	 */
	public static E_CoinStoreType getValue(String strValue, E_CoinStoreType eDefault) {
		E_CoinStoreType eType = eDefault;

		try {
			eType = E_CoinStoreType.valueOf(strValue);
		} catch (Throwable ex) {
		}

		return eType;
	}

	public int getIndex() {
		for (int i = 0; i < E_CoinStoreType.values().length; i++) {
			if (this.equals(E_CoinStoreType.values()[i])) {
				return i;
			}
		}

		return -1;
	}
}
