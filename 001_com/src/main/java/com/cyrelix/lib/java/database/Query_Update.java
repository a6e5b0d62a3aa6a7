/*
 * Builds an UPDATE statement and executes it through JMDatabase2. The table name is the simple
 * name of a row class. Comma-separated SET assignments, conditions joined by AND and trailing
 * clauses each come from their own list. Placeholders come from addArg, which appends to the
 * shared mArgs. Assignments print before conditions, so every SET argument must be added before
 * any WHERE argument.
 */
package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.structure.database.JMDBTableColumn;
import com.cyrelix.lib.core.structure.database.JMDBTableRow;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.sql.SQLException;

public class Query_Update {
  public final JMDatabase2 mJMDatabase2;

  public       JMVector<String> m1Sets   = new JMVector<String>();
  public       JMVector<String> m2Wheres = new JMVector<String>();
  public       JMVector<String> m3Extras = new JMVector<String>();
  public       JMVector<Object> mArgs    = new JMVector<Object>();
  public       Class<? extends JMDBTableRow> mTable;

  public Query_Update(JMDatabase2 pJMDatabase2, Class<? extends JMDBTableRow> pTable) {
    mJMDatabase2 = pJMDatabase2;
    mTable       = pTable;
  }//constructor

  /**
   * A non-null getSQL is assigned as literal SQL; otherwise the column object itself is bound
   * behind a '?'.
   */
  public void add1Set_JMDBTableColumn(JMDBTableColumn pColumnVar) {
    if (pColumnVar.getSQL() != null) {
      add1Sets(pColumnVar.vColumnName + " = " + pColumnVar.getSQL());
    } else {
      add1Sets(pColumnVar.vColumnName + " = " + addArg(pColumnVar));
    } //if
  }//method

  public void add1Sets(String ... pStrings) {
    for (int i = 0; i < pStrings.length; i++) {
      m1Sets.add(pStrings[i].trim());
    }//for
  }//method

  /**
   * Makes the same choice as add1Set_JMDBTableColumn, but the equality goes into the WHERE list.
   */
  public void add2Where_JMDBTableColumn(JMDBTableColumn pColumnVar) {
    if (pColumnVar.getSQL() != null) {
      add2Wheres(pColumnVar.vColumnName + " = " + pColumnVar.getSQL());
    } else {
      add2Wheres(pColumnVar.vColumnName + " = " + addArg(pColumnVar));
    } //if
  }//method

  public void add2Wheres(String ... pStrings) {
    for (int i = 0; i < pStrings.length; i++) {
      m2Wheres.add(pStrings[i].trim());
    }//for
  }//method

  /**
   * Unlike the other lists, extras are stored as given, without trimming.
   */
  public void add3Extras(String ... pStrings) {
    for (int i = 0; i < pStrings.length; i++) {
      m3Extras.add(pStrings[i]);
    }//for
  }//method

  public String addArg(Object pParameter) {
    mArgs.add(pParameter);
    return "?";
  }//method

  /**
   * With no arguments collected, the statement goes to the overload that takes only the text.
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
    vBuilder.append(" UPDATE " + mTable.getSimpleName() + " SET \n");
    // Example: sets 'a = ?' and 'b = NOW()' with condition 'id = ?' on class T print ' UPDATE T
    // SET ', 'a = ?, ', 'b = NOW()', '  WHERE id = ?' on successive lines, binding mArgs in that
    // order.
    for (int i = 0; i < m1Sets.size(); i++) {
      vBuilder.append("        " + m1Sets.get(i));
      if (i < (m1Sets.size() - 1)) {
        vBuilder.append(", ");
      }//if
      vBuilder.append("\n");
    }//for
    // The first condition opens the WHERE clause and later ones are joined with AND; with no
    // conditions, none is written.
    for (int i = 0; i < m2Wheres.size(); i++) {
      if (i == 0) {
        vBuilder.append("  WHERE ");
      } else {
        vBuilder.append("    AND ");
      }//if
      vBuilder.append("" + m2Wheres.get(i) + "\n");
    }//for
    for (int i = 0; i < m3Extras.size(); i++) {
      vBuilder.append(" " + m3Extras.get(i) + "\n");
    }//for
    return vBuilder.toString();
  }//method

}//class
