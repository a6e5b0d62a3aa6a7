/*
 * Builds an INSERT statement, with an optional ON DUPLICATE KEY UPDATE tail, and runs it through
 * JMDatabase2. The table name is the simple name of a row class. Column names and their value SQL
 * sit in two parallel lists that are filled together, and the tail's assignments sit in a third.
 * Each '?' comes from addArg, which appends its value to mArgs. Insert values print before the
 * tail, so every insert argument must be added before any tail argument, or values bind to the
 * wrong placeholders.
 */
package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.structure.database.JMDBTableColumn;
import com.cyrelix.lib.core.structure.database.JMDBTableRow;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.sql.SQLException;

public class Query_Insert {
  public final JMDatabase2                           mJMDatabase2               ;
  public       JMVector<Object>                      mArgs                     = new JMVector<Object>();
  public       JMVector<String>                      m1Insert_Columns          = new JMVector<String>();
  /**
   * Holds the value SQL at the same index as its name in m1Insert_Columns; getQuery sizes both of
   * its loops by the names list, so the two must stay equal in length.
   */
  public       JMVector<String>                      m1Insert_ColSQLs          = new JMVector<String>();
  public       JMVector<String>                      m2OnDuplicateKey_SQLs     = new JMVector<String>();
  public       Class<? extends JMDBTableRow>         mTargetTable              = null;

  public Query_Insert(JMDatabase2 pJMDatabase2, Class<? extends JMDBTableRow> pTargetTable) {
    mJMDatabase2 = pJMDatabase2;
    mTargetTable = pTargetTable;
  }//constructor

  /**
   * The value becomes a '?' placeholder, so its position in mArgs follows the order of these
   * calls.
   */
  public void add1Insert_ColAndArg(String pColumnName, Object pArg) {
    add1Insert_ColAndSQL(pColumnName, addArg(pArg));
  }//method

  /**
   * Both lists grow together here, which keeps each name paired with its value by index.
   */
  public void add1Insert_ColAndSQL(String pColumn, String pSQL) {
    m1Insert_Columns.add(pColumn.trim());
    m1Insert_ColSQLs.add(pSQL.trim());
  }//method

  /**
   * A non-null getSQL is inlined as the value text; otherwise the column object itself is bound as
   * the argument.
   */
  public void add1Insert_JMDBTableColumn(JMDBTableColumn pColumnVar) {
    if (pColumnVar.getSQL() != null) {
      add1Insert_ColAndSQL(pColumnVar.vColumnName, pColumnVar.getSQL());
    } else {
      add1Insert_ColAndArg(pColumnVar.vColumnName, pColumnVar);
    } //if
  }//method

  /**
   * The argument joins the same mArgs list as the insert values, so call this only after all
   * insert arguments are in.
   */
  public void add2OnDuplicateKey_ColAndArg(String pColumnName, Object pArg) {
    add2OnDuplicateKey_ColAndSQL(pColumnName, addArg(pArg));
  }//method

  public void add2OnDuplicateKey_ColAndSQL(String pColumn, String pSQL) {
    add2OnDuplicateKey_SQL(pColumn + " = " + pSQL);
  }//method

  public void add2OnDuplicateKey_JMDBTableColumn(JMDBTableColumn pColumnVar) {
    if (pColumnVar.getSQL() != null) {
      add2OnDuplicateKey_ColAndSQL(pColumnVar.vColumnName, pColumnVar.getSQL());
    } else {
      add2OnDuplicateKey_ColAndArg(pColumnVar.vColumnName, pColumnVar);
    } //if
  }//method

  /**
   * Entries are stored untrimmed and printed comma-separated after ON DUPLICATE KEY UPDATE.
   */
  public void add2OnDuplicateKey_SQL(String ... pStrings) {
    for (int i = 0; i < pStrings.length; i++) {
      m2OnDuplicateKey_SQLs.add(pStrings[i]);
    }//for
  }//method

  public String addArg(Object pParameter) {
    mArgs.add(pParameter);
    return "?";
  }//method

  public int executeUpdate() throws SQLException {
    int vResult = 0;
    if (mArgs.size() > 0) {
      vResult = mJMDatabase2.executeUpdate(getQuery(), mArgs.toArray());
    } else {
      vResult = mJMDatabase2.executeUpdate(getQuery());
    } //if
    return vResult;
  }//method

  public String getQuery() {
    StringBuilder vBuilder = new StringBuilder();
    vBuilder.append(" INSERT INTO " + mTargetTable.getSimpleName() + " ( \n");
    // The last name closes the list with ')' instead of a comma. Example: names a, b and values ?,
    // NOW() on class T give 'INSERT INTO T (', 'a, ', 'b) ', 'VALUES (', '?, ', 'NOW()) ' on
    // successive lines.
    for (int i = 0; i < m1Insert_Columns.size(); i++) {
      vBuilder.append("   " + m1Insert_Columns.get(i));
      if (i < (m1Insert_Columns.size() - 1)) {
        vBuilder.append(", ");
      } else {
        vBuilder.append(") ");
      }//if
      vBuilder.append("\n");
    }//for
    vBuilder.append(" VALUES ( \n");
    for (int i = 0; i < m1Insert_Columns.size(); i++) {
      vBuilder.append("   " + m1Insert_ColSQLs.get(i));
      if (i < (m1Insert_Columns.size() - 1)) {
        vBuilder.append(", ");
      } else {
        vBuilder.append(") ");
      }//if
      vBuilder.append("\n");
    }//for
    // The update clause is written only when at least one assignment was added.
    if (m2OnDuplicateKey_SQLs.size() > 0) {
      vBuilder.append(" ON DUPLICATE KEY UPDATE \n");
      for (int i = 0; i < m2OnDuplicateKey_SQLs.size(); i++) {
        vBuilder.append("   " + m2OnDuplicateKey_SQLs.get(i));
        if (i < (m2OnDuplicateKey_SQLs.size() - 1)) {
          vBuilder.append(", ");
        }//if
        vBuilder.append("\n");
      }//for
    }//if
    return vBuilder.toString();
  }//method
}//class
