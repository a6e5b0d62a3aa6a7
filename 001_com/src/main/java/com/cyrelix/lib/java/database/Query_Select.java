/*
 * Assembles a SELECT statement and runs it through JMDatabase2.executeQuery. It builds from four
 * ordered lists (columns, table entries, conditions joined by AND, trailing clauses) plus
 * positional arguments. Tables are given as text, so joins are passed in as table entries.
 * Placeholders from addArg append to mArgs, so arguments must be added in the order their '?'
 * marks appear in the final text.
 */
package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.structure.util.JMVector;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Query_Select {
  public final JMDatabase2  mJMDatabase;
  public       JMVector<String> mColumns = new JMVector<>();
  public       JMVector<String> mTables  = new JMVector<>();
  public       JMVector<String> mWheres  = new JMVector<>();
  public       JMVector<String> mExtras  = new JMVector<>();
  public       JMVector<Object> mArgs    = new JMVector<>();

  public Query_Select(JMDatabase2 pJMDatabase2) {
    mJMDatabase = pJMDatabase2;
  }

  /**
   * Decides the separator before a table entry: 't2' or '(SELECT ... JOIN ...) x' count as
   * separate tables and get a comma, while 'LEFT JOIN t2 ON ...' contains 'JOIN ' and follows the
   * previous entry on a new line without one.
   */
  private boolean isNotJoin(String pJoinString) {
    return pJoinString.startsWith("(") || !pJoinString.contains("JOIN ");
  }//method

  public void add1Columns(String ... pStrings) {
    for (int i = 0; i < pStrings.length; i++) {
      mColumns.add(pStrings[i].trim());
    }//for
  }//method

  public void add2Tables(String ... pStrings) {
    for (int i = 0; i < pStrings.length; i++) {
      mTables.add(pStrings[i].trim());
    }//for
  }//method

  public void add3Wheres(String ... pStrings) {
    for (int i = 0; i < pStrings.length; i++) {
      mWheres.add(pStrings[i].trim());
    }//for
  }//method

  public void add4Extras(String ... pStrings) {
    for (int i = 0; i < pStrings.length; i++) {
      mExtras.add(pStrings[i].trim());
    }//for
  }//method

  public String addArg(Object pParameter) {
    mArgs.add(pParameter);
    return "?";
  }//method

  /**
   * With no arguments collected, the query goes to the overload that takes only the text.
   */
  public ResultSet executeQuery() throws SQLException {
    ResultSet vResultSet = null;
    if (mArgs.size() > 0) {
      vResultSet = mJMDatabase.executeQuery(getQuery(), mArgs.toArray());
    } else {
      vResultSet = mJMDatabase.executeQuery(getQuery());
    } //if
    return vResultSet;
  }//method

  public String getQuery() {
    StringBuilder vQuery = new StringBuilder(" SELECT\n");
    // Columns are comma-separated, one per line, with no comma after the last.
    for (int i = 0; i < mColumns.size(); i++) {
      vQuery.append("        " + mColumns.get(i));
      if (i < (mColumns.size() - 1)) {
        vQuery.append(", ");
      }//if
      vQuery.append("\n");
    }//for
    vQuery.append("   FROM");
    for (int i = 0; i < mTables.size(); i++) {
      // The first entry never gets a comma, whatever it contains.
      if ( (i > 0) && isNotJoin(mTables.get(i)) ) {
        vQuery.append(", \n");
      } else {
        vQuery.append("\n");
      }//if
      vQuery.append("        " + mTables.get(i));
    }//for
    vQuery.append("\n");
    // The first condition opens the WHERE clause and later ones are joined with AND; with no
    // conditions, no WHERE is written.
    for (int i = 0; i < mWheres.size(); i++) {
      if (i == 0) {
        vQuery.append("  WHERE ");
      } else {
        vQuery.append("    AND ");
      }//if
      vQuery.append("" + mWheres.get(i) + "\n");
    }//for
    // Extras such as ordering or limits print after the conditions, one per line, in the order
    // added.
    for (int i = 0; i < mExtras.size(); i++) {
      vQuery.append(" " + mExtras.get(i) + "\n");
    }//for
    return vQuery.toString();
  }//method
}//class
