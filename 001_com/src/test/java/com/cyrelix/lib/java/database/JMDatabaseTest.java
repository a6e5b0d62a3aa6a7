/*
 * Checks that an SQLException from commit reaches the caller of JMDatabase and JMDatabase2 when
 * transactions are on, using a connection proxy that fails only at commit.
 */
package com.cyrelix.lib.java.database;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;

// A transaction whose commit fails reaches the caller as an error.
public class JMDatabaseTest {
	// a connection that the database drops at commit
	static Connection droppedAtCommit() {
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				(pProxy, pMethod, pArgs) -> {
					if (pMethod.getName().equals("commit"))
						throw new SQLException("connection lost");
					// Every other call is a no-op answering false for boolean returns and null for
					// the rest.
					return pMethod.getReturnType() == boolean.class ? Boolean.FALSE : null;
				});
	}

	static IJMDBConnector connector() {
		return new IJMDBConnector() {
			public Connection createConnection() { return droppedAtCommit(); }
			// No master database, and both kinds of connection fail the same way, so the test
			// holds whichever one the class opens.
			public boolean hasMasterDB() { return false; }
			public Connection createConnectionMasterDB() { return droppedAtCommit(); }
		};
	}

	@Test(expected = SQLException.class)
	public void failedCommitIsThrown() throws SQLException {
		JMDatabase lDB = new JMDatabase(connector());
		lDB.setUseTransaction(true);
		lDB.getConnection();
		lDB.commit();
	}

	@Test(expected = SQLException.class)
	public void failedCommitIsThrownByJMDatabase2() throws SQLException {
		JMDatabase2 lDB = new JMDatabase2(connector());
		lDB.setUseTransaction(true);
		lDB.getConnection(false);
		lDB.commit();
	}
}
