/*
 * Declares a source of JDBC connections, with a second creation method alongside a boolean query.
 */
package com.cyrelix.lib.java.database;

import java.sql.Connection;
import java.sql.SQLException;

public interface IJMDBConnector {
    Connection createConnection() throws SQLException;
    boolean hasMasterDB();
    Connection createConnectionMasterDB() throws SQLException;
}
