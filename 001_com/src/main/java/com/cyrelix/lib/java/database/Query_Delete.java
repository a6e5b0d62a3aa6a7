/*
 * Builds the text of a DELETE statement and runs it through JMDatabase2. The table name is the
 * simple name of a row class. Conditions joined by AND, trailing clauses and positional arguments
 * are each kept in a list. Each '?' comes from addArg, which appends its value to mArgs, so values
 * must be added in the order their placeholders appear: conditions before extras.
 */
package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.structure.database.JMDBTableColumn;
import com.cyrelix.lib.core.structure.database.JMDBTableRow;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.sql.SQLException;

public class Query_Delete {
  public final JMDatabase2 mJMDatabase2;
  public       JMVector<String> m1Wheres = new JMVector<>();
  public       JMVector<String> m2Extras = new JMVector<>();
  public       JMVector<Object> mArgs    = new JMVector<>();
  public       Class<? extends JMDBTableRow> mTable;

  public Query_Delete(JMDatabase2 pJMDatabase2, Class<? extends JMDBTableRow> pTable) {
    mJMDatabase2 = pJMDatabase2;
    mTable       = pTable;
  }//constructor

  /**
   * A column whose getSQL is non-null is compared against that SQL text directly; otherwise the
   * column object itself is queued in mArgs behind a '?'.
   */
  public void add1Where_JMDBTableColumn(JMDBTableColumn pColumnVar) {
    if (pColumnVar.getSQL() != null) {
      add1Wheres(pColumnVar.vColumnName + " = " + pColumnVar.getSQL());
    } else {
      add1Wheres(pColumnVar.vColumnName + " = " + addArg(pColumnVar));
    } //if
  }//method

  public void add1Wheres(String ... pStrings) {
    for (int i = 0; i < pStrings.length; i++) {
      m1Wheres.add(pStrings[i].trim());
    }//for
  }//method

  public void add2Extras(String ... pStrings) {
    for (int i = 0; i < pStrings.length; i++) {
      m2Extras.add(pStrings[i].trim());
    }//for
  }//method

  public String addArg(Object pParameter) {
    mArgs.add(pParameter);
    return "?";
  }//method

  /**
   * With no arguments collected, the statement goes to the executeUpdate overload that takes only
   * the text.
   */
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
    // Example: conditions 'a = ?' and 'b = 1' with extra 'LIMIT 1' on class Foo give ' DELETE FROM
    // Foo WHERE ', 'a = ?', ' AND b = 1', ' LIMIT 1' on successive lines.
    vBuilder.append(" DELETE FROM " + mTable.getSimpleName() + " WHERE \n");
    for (int i = 0; i < m1Wheres.size(); i++) {
      if (i > 0) {
        vBuilder.append(" AND ");
      }//if
      vBuilder.append(m1Wheres.get(i));
      vBuilder.append("\n");
    }//for
    for (int i = 0; i < m2Extras.size(); i++) {
      vBuilder.append(" " + m2Extras.get(i) + "\n");
    }//for
    return vBuilder.toString();
  }//method
}//class
