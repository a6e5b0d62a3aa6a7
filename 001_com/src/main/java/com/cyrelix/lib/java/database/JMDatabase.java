/*
 * Runs SQL over one lazily opened JDBC connection and maps between database rows and Java objects.
 * Row classes declare their columns as fields that hold JMDBTableColumn objects, and each field
 * name carries flag letters and the column name; reflection reads these fields to build INSERT,
 * UPDATE and DELETE statements with one placeholder for each bound value. The nested query
 * builders assemble SQL from text fragments and arguments supplied by the caller. Results are read
 * back through setColumnValuesFromResultSet or, for plain public fields, setValuesFromResultSet.
 * Statements and result sets are tracked until close(), which commits and releases them and the
 * connection; the next call then opens a fresh connection.
 */
package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.IJMComparator;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.database.IJMDB_bigint;
import com.cyrelix.lib.core.structure.database.JMDBTableColumn;
import com.cyrelix.lib.core.structure.database.JMDBTableRow;
import com.cyrelix.lib.core.structure.database.JMDB_bigint;
import com.cyrelix.lib.core.structure.database.JMDB_bit;
import com.cyrelix.lib.core.structure.database.JMDB_char;
import com.cyrelix.lib.core.structure.database.JMDB_date;
import com.cyrelix.lib.core.structure.database.JMDB_datetime;
import com.cyrelix.lib.core.structure.database.JMDB_double;
import com.cyrelix.lib.core.structure.database.JMDB_enum;
import com.cyrelix.lib.core.structure.database.JMDB_float;
import com.cyrelix.lib.core.structure.database.JMDB_int;
import com.cyrelix.lib.core.structure.database.JMDB_longtext;
import com.cyrelix.lib.core.structure.database.JMDB_mediumblob;
import com.cyrelix.lib.core.structure.database.JMDB_smallint;
import com.cyrelix.lib.core.structure.database.JMDB_text;
import com.cyrelix.lib.core.structure.database.JMDB_timestamp;
import com.cyrelix.lib.core.structure.database.JMDB_tinyint;
import com.cyrelix.lib.core.structure.database.JMDB_varchar;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;

@Deprecated
public class JMDatabase implements Closeable {

	/**
	 * Not referred to anywhere else in this class.
	 */
	public enum TriggerType {
		Same, Count
	}

	/**
	 * Comparison operator for SelectQuery2.add3Where; mSQL carries its own surrounding spaces, so
	 * it can be placed directly between a column and a placeholder.
	 */
	public enum JMDBCondition {
		Equal(" = "), NotEqual(" <> ");

		public String mSQL;

		JMDBCondition(String v_sql) {
			mSQL = v_sql;
		}
	}

	/**
	 * Field-name convention read by getColumns: a field such as "CNP_user_id" is a column because
	 * it starts with "C", and the letters before the first "_" are its flags (N not null, P
	 * primary key, A auto increment), which gives the column name "user_id".
	 */
	public final String Prefix_Column = "C";
	public final String Prefix_NotNull = "N";
	public final String Prefix_PrimaryKey = "P";
	public final String Prefix_AutoIncrement = "A";
	public final String Prefix_Separator = "_";

	/**
	 * Builds an INSERT statement for the table named by the simple class name of mTable; mColumns
	 * and mValues are parallel lists, and mArgs holds the bound values in the order their "?"
	 * placeholders appear.
	 */
	public class InsertQuery2 {
		public Class<? extends JMDBTableRow> mTable;
		public JMVector<String> mColumns = new JMVector<String>();
		public JMVector<String> mValues = new JMVector<String>();
		public JMVector<Object> mArgs = new JMVector<Object>();
		public JMVector<String> mOnDuplicateKeys = new JMVector<String>();

		public InsertQuery2(Class<? extends JMDBTableRow> v_table) {
			mTable = v_table;
		}

		/**
		 * Adds a column whose value is bound as a parameter, so the column and its placeholder
		 * stay at the same index in both lists.
		 */
		public void add1ColAndArg(String v_col, Object v_arg) {
			mColumns.add(v_col);
			mValues.add(addArg(v_arg));
		}

		/**
		 * Adds a column whose value is raw SQL text, such as a function call, and records no
		 * argument for it.
		 */
		public void add1ColAndSQL(String v_col, String v_sql) {
			mColumns.add(v_col);
			mValues.add(v_sql);
		}

		/**
		 * Each entry is a complete assignment such as "cnt = cnt + 1"; entries are joined by
		 * commas after ON DUPLICATE KEY UPDATE.
		 */
		public void add2OnDuplicateKeys(String... v_cols) {
			for (int i = 0; i < v_cols.length; i++)
				mOnDuplicateKeys.add(v_cols[i]);
		}

		/**
		 * Records the argument and returns the placeholder that the caller embeds in its SQL text;
		 * arguments are bound in call order, so the calls must follow the order in which the
		 * placeholders appear in the final statement.
		 */
		public String addArg(Object v_arg) {
			mArgs.add(v_arg);

			return "?";
		}

		/**
		 * Builds the statement as the column list, then the VALUES list, then the optional ON
		 * DUPLICATE KEY UPDATE clause, and executes it on the enclosing JMDatabase. The last
		 * column and the last value are closed with ") ".
		 */
		public int executeUpdate() throws SQLException {

			StringBuilder v_builder = new StringBuilder();

			v_builder.append(" INSERT INTO " + mTable.getSimpleName()
					+ " ( \n");

			for (int i = 0; i < mColumns.size(); i++) {
				v_builder.append("   " + mColumns.get(i).trim());

				if (i < mColumns.size() - 1) {
					v_builder.append(", ");
				} else {
					v_builder.append(") ");
				}

				v_builder.append("\n");
			}

			v_builder.append(" VALUES ( \n");

			for (int i = 0; i < mColumns.size(); i++) {
				v_builder.append("   " + mValues.get(i));

				if (i < mColumns.size() - 1) {
					v_builder.append(", ");
				} else {
					v_builder.append(") ");
				}

				v_builder.append("\n");
			}

			if (mOnDuplicateKeys.size() > 0) {
				v_builder.append(" ON DUPLICATE KEY UPDATE \n");

				for (int i = 0; i < mOnDuplicateKeys.size(); i++) {
					v_builder.append("   " + mOnDuplicateKeys.get(i).trim());

					if (i < mOnDuplicateKeys.size() - 1) {
						v_builder.append(", ");
					}

					v_builder.append("\n");
				}
			}

			// When there are values, the collected arguments are bound through the
			// prepared-statement overload; otherwise the SQL runs as a plain Statement.
			if (mValues.size() > 0) {
				return JMDatabase.this.executeUpdate(v_builder.toString(), mArgs.toArray());
			} else {
				return JMDatabase.this.executeUpdate(v_builder.toString());
			}
		}

		public JMVector<Object> getArgs() {
			return mArgs;
		}

		public JMVector<String> getColumns() {
			return mColumns;
		}

		public JMVector<String> getOnDuplicateKeys() {
			return mOnDuplicateKeys;
		}

		public Class<? extends JMDBTableRow> getTable() {
			return mTable;
		}

		public JMVector<String> getValues() {
			return mValues;
		}
	}

	/**
	 * Builds a SELECT from fragments in the order columns, tables, wheres, extras; mArgs must hold
	 * one value for each "?" placeholder, in that same textual order.
	 */
	public class SelectQuery2 {
		public JMVector<String> mColumns = new JMVector<String>();
		public JMVector<String> mTables = new JMVector<String>();
		public JMVector<String> mWheres = new JMVector<String>();
		public JMVector<String> mExtras = new JMVector<String>();
		public JMVector<Object> mArgs = new JMVector<Object>();

		/**
		 * A table entry that starts with "(" (a subquery), or that does not contain "JOIN ",
		 * begins a new comma-separated FROM item; an entry containing "JOIN " instead continues
		 * the previous item without a comma.
		 */
		private boolean isNotJoin(String v_table) {
			if (v_table.trim().startsWith("(")) {
				return true;
			} else if (v_table.trim().contains("JOIN ")) {
				return false;
			} else {
				return true;
			}
		}

		public void add1Columns(String... v_cols) {
			for (int i = 0; i < v_cols.length; i++)
				mColumns.add(v_cols[i]);
		}

		public void add2Tables(String... v_tables) {
			for (int i = 0; i < v_tables.length; i++)
				mTables.add(v_tables[i]);
		}

		/**
		 * Produces a fragment such as "age = ?" and records the argument in the same call.
		 */
		public void add3Where(String v_col, JMDBCondition v_cond, Object v_arg) {
			mWheres.add(v_col + v_cond.mSQL + addArg(v_arg));
		}

		/**
		 * Each string is a complete condition; conditions are joined with AND, and any
		 * placeholders in them need matching addArg calls.
		 */
		public void add3Wheres(String... v_wheres) {
			for (int i = 0; i < v_wheres.length; i++)
				mWheres.add(v_wheres[i]);
		}

		/**
		 * Extras are appended verbatim after the WHERE clause, one per line, for clauses such as
		 * ORDER BY or LIMIT.
		 */
		public void add4Extras(String... v_extras) {
			for (int i = 0; i < v_extras.length; i++)
				mExtras.add(v_extras[i]);
		}

		public String addArg(Object v_arg) {
			mArgs.add(v_arg);

			return "?";
		}

		/**
		 * The resulting ResultSet stays open and is tracked in mResultSets until the enclosing
		 * JMDatabase is closed.
		 */
		public ResultSet executeQuery() throws SQLException {

			StringBuilder v_builder = new StringBuilder(" SELECT" + "\n");

			for (int i = 0; i < mColumns.size(); i++) {
				v_builder.append("        " + mColumns.get(i).trim());

				if (i < mColumns.size() - 1) {
					v_builder.append(", ");
				}

				v_builder.append("\n");
			}

			v_builder.append("   FROM");

			// Example: tables "A a", "LEFT JOIN B b ON a.id = b.aid" and "C c" produce "FROM A a",
			// then the join on its own line with no comma, then ", C c".
			for (int i = 0; i < mTables.size(); i++) {
				if (i > 0 && isNotJoin(mTables.get(i))) {
					v_builder.append(", \n");
				} else {
					v_builder.append("\n");
				}

				v_builder.append("        " + mTables.get(i).trim());
			}
			v_builder.append("\n");

			for (int i = 0; i < mWheres.size(); i++) {
				if (i == 0) {
					v_builder.append("  WHERE ");
				} else {
					v_builder.append("    AND ");
				}

				v_builder.append(mWheres.get(i).trim() + "\n");
			}

			for (int i = 0; i < mExtras.size(); i++)
				v_builder.append(" " + mExtras.get(i).trim() + "\n");

			if (mArgs.size() > 0) {
				return JMDatabase.this.executeQuery(v_builder.toString(), mArgs.toArray());
			} else {
				return JMDatabase.this.executeQuery(v_builder.toString());
			}
		}

		/**
		 * Builds the same SQL text as executeQuery without running it, then inlines the arguments
		 * for display.
		 */
		public String getQuery() {
			StringBuilder v_builder = new StringBuilder(
					" SELECT" + "\n");
			int i = 0;

			for (i = 0; i < mColumns.size(); i++) {
				v_builder.append("        " + mColumns.get(i).trim());

				if (i < mColumns.size() - 1) {
					v_builder.append(", ");
				}

				v_builder.append("\n");
			}

			v_builder.append("   FROM");

			for (i = 0; i < mTables.size(); i++) {
				if (i > 0 && isNotJoin(mTables.get(i).trim())) {
					v_builder.append(", \n");
				} else {
					v_builder.append("\n");
				}

				v_builder.append("        " + mTables.get(i).trim());
			}
			v_builder.append("\n");

			for (i = 0; i < mWheres.size(); i++) {
				if (i == 0) {
					v_builder.append("  WHERE ");
				} else {
					v_builder.append("    AND ");
				}

				v_builder.append(mWheres.get(i).trim() + "\n");
			}

			for (i = 0; i < mExtras.size(); i++)
				v_builder.append(" " + mExtras.get(i).trim() + "\n");

			// Each argument replaces the first "?" that is still in the text, using toString()
			// with no quoting; for example, args [5, "x"] turn "a = ? AND b = ?" into "a = 5 AND b
			// = x".
			for (i = 0; i < mArgs.size(); i++) {
				int v_start = v_builder.indexOf("?");

				v_builder.replace(v_start, v_start + 1, mArgs.get(i).toString());
			}

			return v_builder.toString();
		}
	}

	/**
	 * Builds an UPDATE for the table named by the simple class name of mTable; each set and where
	 * entry is a complete fragment such as "x = ?", with its argument added through addArg.
	 */
	public class UpdateQuery2 {
		public Class<? extends JMDBTableRow> mTable;
		public JMVector<String> mColumns = new JMVector<String>();
		public JMVector<String> mWheres = new JMVector<String>();
		public JMVector<String> mExtras = new JMVector<String>();
		public JMVector<Object> mArgs = new JMVector<Object>();

		public UpdateQuery2(Class<? extends JMDBTableRow> v_table) {
			mTable = v_table;
		}

		public void add1Sets(String... v_cols) {
			for (int i = 0; i < v_cols.length; i++)
				mColumns.add(v_cols[i]);
		}

		public void add2Wheres(String... v_wheres) {
			for (int i = 0; i < v_wheres.length; i++)
				mWheres.add(v_wheres[i]);
		}

		public void add3Extras(String... v_extras) {
			for (int i = 0; i < v_extras.length; i++)
				mExtras.add(v_extras[i]);
		}

		public String addArg(Object v_arg) {
			mArgs.add(v_arg);

			return "?";
		}

		/**
		 * Emits SET, then WHERE joined by AND, then any extras, and executes the result on the
		 * enclosing JMDatabase.
		 */
		public int executeUpdate() throws SQLException {

			StringBuilder v_builder = new StringBuilder();

			v_builder.append(" UPDATE " + mTable.getSimpleName() + " SET \n");

			for (int i = 0; i < mColumns.size(); i++) {
				v_builder.append("        " + mColumns.get(i).trim());

				if (i < mColumns.size() - 1) {
					v_builder.append(", ");
				}

				v_builder.append("\n");
			}

			for (int i = 0; i < mWheres.size(); i++) {
				if (i == 0) {
					v_builder.append("  WHERE ");
				} else {
					v_builder.append("    AND ");
				}

				v_builder.append(mWheres.get(i).trim() + "\n");
			}

			for (int i = 0; i < mExtras.size(); i++)
				v_builder.append(" " + mExtras.get(i).trim() + "\n");

			// With no arguments the statement runs as a plain Statement, without binding.
			if (mArgs.size() > 0) {
				return JMDatabase.this.executeUpdate(v_builder.toString(), mArgs.toArray());
			} else {
				return JMDatabase.this.executeUpdate(v_builder.toString());
			}
		}

		public JMVector<Object> getArgs() {
			return mArgs;
		}

		public JMVector<String> getColumns() {
			return mColumns;
		}

		public JMVector<String> getExtras() {
			return mExtras;
		}

		public Class<? extends JMDBTableRow> getTable() {
			return mTable;
		}

		public JMVector<String> getWheres() {
			return mWheres;
		}
	}

	/**
	 * Session status counter to watch, and the largest increase allowed during a single query
	 * before it is flagged.
	 */
	public static class MySQLStatus {
		public MySQLStatus(String v_variable_name, int v_max_value) {
			mVariableName = v_variable_name;
			mMaxValue = v_max_value;
		}

		public int mMaxValue = -1;
		public String mVariableName = "";
	}

	/**
	 * Limits checked by executeQuery in debug mode; a limit of 0 means that any increase in that
	 * counter during one query is reported.
	 */
	public static final MySQLStatus[] MustCheckStatus = new MySQLStatus[] {
			new MySQLStatus("Handler_read_key", 1000),
			new MySQLStatus("Handler_read_rnd", 100),
			new MySQLStatus("Handler_read_rnd_next", 5000),
			new MySQLStatus("Select_full_join", 0),
			new MySQLStatus("Select_full_range_join", 0),
			new MySQLStatus("Select_scan", 1) };

	/**
	 * Supplies a new Connection each time getConnection finds mConn null.
	 */
	public IJMDBConnector mDBConnector = null;

	/**
	 * When null, log output goes to JMLog instead.
	 */
	public IJMDBLogger mLogger = null;

	/**
	 * Every statement and result set created through this object, kept so that closeAll can close
	 * them when close() runs.
	 */
	public JMVector<Statement> mStatements = new JMVector<Statement>();
	public JMVector<ResultSet> mResultSets = new JMVector<ResultSet>();

	/**
	 * Read when a connection is opened, and applied again by setUseTransaction: when true,
	 * auto-commit is off and commit()/rollback() act.
	 */
	public boolean mUseTransaction = false;

	// isolation level name, e.g. "READ COMMITTED"
	public String mIsolationLevel = null;

	/**
	 * In debug mode, holds the counters from before the query, which are then overwritten with the
	 * per-query differences.
	 */
	public HashMap<String, Integer> mMySQLStatus = null;

	public Connection mConn = null;

	/**
	 * Set by every query or update; once it is set, setIsolationLevel no longer has any effect.
	 */
	public boolean mHasBeenQueried = false;

	/**
	 * Set by updates, and by inserts and updates unless the caller passes v_flag_modified as
	 * false.
	 */
	public boolean mHasBeenModified = false;

	public JMDatabase(IJMDBConnector v_dbconnectior) {
		this(v_dbconnectior, null);
	}

	public JMDatabase(IJMDBConnector v_dbconnectior, IJMDBLogger v_logger) {
		super();
		mDBConnector = v_dbconnectior;
		mLogger = v_logger;
	}

	/**
	 * Closes the tracked result sets first and then their statements, skipping any already closed;
	 * a failure on one object is ignored so the rest still get closed.
	 */
	private void closeAll() {
		if (mConn == null)
			return;

		for (int i = 0; i < mResultSets.size(); i++) {
			try {
				if (!mResultSets.get(i).isClosed())
					mResultSets.get(i).close();
			} catch (SQLException e) {
			}
		}

		for (int i = 0; i < mStatements.size(); i++) {
			try {
				if (!mStatements.get(i).isClosed())
					mStatements.get(i).close();
			} catch (SQLException e) {
			}
		}
	}

	private PreparedStatement createPrepareStatement(String strSQL) throws SQLException {
		return createPrepareStatement(strSQL, -1);
	}

	private PreparedStatement createPrepareStatement(String strSQL, int autoGeneratedKeys) throws SQLException {
		return createPrepareStatement(strSQL, autoGeneratedKeys, true);
	}

	// a negative autoGeneratedKeys prepares the statement without the generated keys flag
	private PreparedStatement createPrepareStatement(String strSQL, int autoGeneratedKeys, boolean v_flag_modified)
			throws SQLException {
		log("createPreparedStatement: ");
		log(strSQL);

		// Once an isolation level has been set, a COMMIT is issued before every write statement is
		// prepared.
		if (mIsolationLevel != null) {
			executeQuery("COMMIT");
		}

		// Marks the object as used before the statement is even prepared, which blocks later
		// setIsolationLevel calls.
		mHasBeenQueried = true;
		if (v_flag_modified) {
			mHasBeenModified = true;
		}

		PreparedStatement v_ps = null;

		if (autoGeneratedKeys < 0) {
			v_ps = getConnection().prepareStatement(strSQL);
		} else {
			v_ps = getConnection().prepareStatement(strSQL,
					autoGeneratedKeys);
		}

		mStatements.add(v_ps);

		return v_ps;
	}

	/**
	 * Used only by the plain-text executeUpdate overload; it is tracked like the prepared
	 * statements.
	 */
	private Statement createStatement() throws SQLException {
		Statement v_statement = getConnection().createStatement();

		mStatements.add(v_statement);

		return v_statement;
	}

	/**
	 * Returns the column objects held in the row's fields, with each one's name, flags and owning
	 * row filled in. The list is sorted by column name, which fixes the order of columns and
	 * placeholders in every statement built from it, since getDeclaredFields gives no guaranteed
	 * order.
	 */
	private JMVector<JMDBTableColumn> getColumns(JMDBTableRow v_table) {

		JMVector<JMDBTableColumn> v_res = new JMVector<JMDBTableColumn>();

		try {

			Field[] v_table_fields = v_table.getClass().getDeclaredFields();

			for (Field v_table_field : v_table_fields) {
				if (!isJMTableColumn(v_table, v_table_field)) {
					continue;
				}

				// A column field that is null is rejected, so every column field in a row must be
				// initialised before the row is used here.
				if (v_table_field.get(v_table) == null) {
					throw new IllegalArgumentException("Cannot be null");
				}

				JMDBTableColumn v_column
						= (JMDBTableColumn) (v_table_field.get(v_table));

				v_column.vRow = v_table;
				// Everything after the first "_" becomes the column name, so "CP_user_id" gives
				// "user_id".
				v_column.vColumnName
						= v_table_field.getName().substring(
								v_table_field.getName().indexOf(
										Prefix_Separator) + 1);

				// the part before the separator holds the column flags
				String v_annotations = v_table_field.getName().substring(0,
						v_table_field.getName().indexOf(Prefix_Separator));

				// The flag checks use contains, so letter order does not matter: "CPA_id" and
				// "CAP_id" both mark an auto-increment primary key.
				v_column.vIsAutoIncrement = v_annotations.contains(
						Prefix_AutoIncrement);

				v_column.vIsNotNull = v_annotations.contains(
						Prefix_NotNull);

				v_column.vIsPrimaryKey = v_annotations.contains(
						Prefix_PrimaryKey);

				v_res.add(v_column);
			}

			v_res.sort(new IJMComparator<JMDBTableColumn>() {

				@Override
				public int compare(JMDBTableColumn v_cmp1, JMDBTableColumn v_cmp2) {
					return v_cmp1.vColumnName.compareTo(v_cmp2.vColumnName);
				}
			});

			return v_res;
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Returns epoch milliseconds, or 0 for SQL NULL; the caller then checks wasNull to mark the
	 * column as null.
	 */
	private long getDateTime(ResultSet resultSet, String v_column_name)
			throws SQLException
	{
		Timestamp v_value = resultSet.getTimestamp(v_column_name);

		if (v_value != null) {
			return v_value.getTime();
		} else {
			return 0;
		}
	}

	/**
	 * Collects the public, non-static, non-final fields of the structure, including inherited
	 * ones, for setValuesFromResultSet; the synthetic "this$" reference to an enclosing instance
	 * is skipped.
	 */
	private JMVector<Field> getFields(JMStructure v_structure) {

		JMVector<Field> v_table_fields = new JMVector<Field>();

		for (Field v_structure_field : v_structure.getClass().getFields()) {

			if (v_structure_field.getName().startsWith("this$"))
				continue;

			if (Modifier.isFinal(v_structure_field.getModifiers())
					|| Modifier.isStatic(v_structure_field.getModifiers())) {
				continue;
			}

			if (!Modifier.isPublic(v_structure_field.getModifiers())) {
				continue;
			}

			v_table_fields.add(v_structure_field);
		}

		return v_table_fields;
	}

	private String getTableName(JMDBTableRow v_table) {
		return v_table.getClass().getSimpleName();
	}

	/**
	 * Same conversion as getDateTime: epoch milliseconds, or 0 when the value is NULL.
	 */
	private long getTimeStamp(ResultSet resultSet, String v_column_name)
			throws SQLException {
		Timestamp v_value = resultSet.getTimestamp(v_column_name);

		if (v_value != null) {
			return v_value.getTime();
		} else {
			return 0;
		}
	}

	/**
	 * Compares against column labels, so a name given with AS in the query matches; the comparison
	 * is exact and case-sensitive.
	 */
	private boolean isExistColumn(ResultSet v_resultSet, String v_column_name)
			throws SQLException {
		ResultSetMetaData v_resultsetMetaData = v_resultSet.getMetaData();

		int v_count_column = v_resultsetMetaData.getColumnCount();

		for (int i = 1; i < (v_count_column + 1); i++) {
			if (v_resultsetMetaData.getColumnLabel(i).compareTo(v_column_name) == 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * A field counts as a column only when it is not primitive, its current value is a
	 * JMDBTableColumn, and its name starts with "C"; a field that cannot be read is treated as not
	 * a column.
	 */
	private boolean isJMTableColumn(JMDBTableRow v_table, Field v_table_field) {
		if (v_table_field.getType().isPrimitive()) {
			return false;
		}

		try {

			if (v_table_field.get(v_table) instanceof JMDBTableColumn
					&& v_table_field.getName()
							.startsWith(Prefix_Column)) {
				return true;
			}

		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}

		return false;
	}

	/**
	 * Keeps only the text after the first ":" of the statement's toString(), trimmed.
	 */
	private void log(PreparedStatement preparedStatement) {
		String v_log = preparedStatement.toString();
		log(v_log.substring(v_log.indexOf(":") + 1).trim());
	}

	private void log(String str) {

		if (mLogger == null) {
			JMLog.lib(str);
		} else {
			mLogger.log(str);
		}
	}

	/**
	 * With a logger present, the logger is also told the run went badly, and the exception still
	 * goes to JMLog.
	 */
	private void log(Throwable e) {

		if (mLogger == null) {
			JMLog.ex(e);
		} else {
			mLogger.log(e);

			mLogger.setBadStatus(true);

			JMLog.ex(e, null);
		}
	}

	// characters longer than 3 UTF-8 bytes are replaced by a single square
	private String replaceUTF84BytesTo1Byte(String str) throws SQLException {
		// Walks the UTF-8 bytes and uses each lead byte to find the length of its sequence;
		// sequences of up to three bytes are decoded back unchanged. For example, "a" followed by
		// a character encoded as F0 9F 98 80 becomes "a□".
		StringBuilder sb = new StringBuilder();

		try {
			byte[] bytes = str.getBytes("UTF-8");

			for (int i = 0; i < bytes.length;) {
				int len = 0;
				int b = bytes[i];

				if ((b & 0x80) == 0x00) {
					// 1 byte
					len = 1;
				} else if ((b & 0xE0) == 0xC0) {
					// 2 byte
					len = 2;
				} else if ((b & 0xF0) == 0xE0) {
					// 3 byte
					len = 3;
				} else if ((b & 0xF8) == 0xF0) {
					// 4 byte
					len = 4;
				} else if ((b & 0xFC) == 0xF8) {
					// 5 byte
					len = 5;
				} else if ((b & 0xFE) == 0xFC) {
					// 6 byte
					len = 6;
				} else {
					len = 7;
				}

				if (len > 3) {
					sb.append("\u25a1");
				} else {
					sb.append(new String(bytes, i, len, "UTF-8"));
				}

				// Jumps to the next lead byte, so continuation bytes are never examined as lead
				// bytes.
				i += len;
			}
		} catch (UnsupportedEncodingException e) {
			throw new SQLException(e);
		}

		return sb.toString();
	}

	/**
	 * Binds arguments by exact runtime class at 1-based JDBC indexes, so argument 0 fills the
	 * first "?". JMDate is bound as a Timestamp of its milliseconds, and any enum as its name().
	 */
	private void setArgs(PreparedStatement v_ps, Object... v_args) throws SQLException {

		for (int i = 0; i < v_args.length; i++) {
			if (v_args[i].getClass().equals(Boolean.class)) {
				v_ps.setBoolean(i + 1, (Boolean) v_args[i]);
			} else if (v_args[i].getClass().equals(Byte.class)) {
				v_ps.setByte(i + 1, (Byte) v_args[i]);
			} else if (v_args[i].getClass().equals(Short.class)) {
				v_ps.setShort(i + 1, (Short) v_args[i]);
			} else if (v_args[i].getClass().equals(Integer.class)) {
				v_ps.setInt(i + 1, (Integer) v_args[i]);
			} else if (v_args[i].getClass().equals(Long.class)) {
				v_ps.setLong(i + 1, (Long) v_args[i]);
			} else if (v_args[i].getClass().equals(Double.class)) {
				v_ps.setDouble(i + 1, (Double) v_args[i]);
			} else if (v_args[i].getClass().equals(String.class)) {
				v_ps.setString(i + 1, (String) v_args[i]);
			} else if (v_args[i].getClass().equals(JMDate.class)) {
				v_ps.setTimestamp(i + 1, new Timestamp(((JMDate) v_args[i]).getTime()));
			} else if (v_args[i].getClass().isEnum()) {
				v_ps.setString(i + 1, ((Enum<?>) v_args[i]).name());
			}
		}
	}

	/**
	 * Binds one column at JDBC index i according to its concrete column type; a null or
	 * NULL-marked column is bound with setNull using SQL type code 0.
	 */
	private void setPreparedStatementValue(JMDBTableColumn v_column, int i, PreparedStatement v_ps) throws SQLException {

		if (v_column == null || v_column.isNull()) {
			v_ps.setNull(i, 0);

		} else if (v_column instanceof JMDB_bigint) {
			v_ps.setLong(i, ((JMDB_bigint) v_column).get());

		} else if (v_column instanceof JMDB_bit) {
			v_ps.setBoolean(i, ((JMDB_bit) v_column).get());

		} else if (v_column instanceof JMDB_char) {
			// Text-like columns (char, text, longtext, varchar) pass through
			// replaceUTF84BytesTo1Byte, so characters longer than three UTF-8 bytes are stored as
			// a square.
			v_ps.setString(i, replaceUTF84BytesTo1Byte(((JMDB_char) v_column).get()));

		} else if (v_column instanceof JMDB_date) {
			v_ps.setDate(i, new Date(((JMDB_date) v_column).get().getTime()));

		} else if (v_column instanceof JMDB_datetime) {
			v_ps.setTimestamp(i, new Timestamp(((JMDB_datetime) v_column).get().getTime()));

		} else if (v_column instanceof JMDB_double) {
			v_ps.setDouble(i, ((JMDB_double) v_column).get());

		} else if (v_column instanceof JMDB_enum<?>) {
			v_ps.setString(i, ((JMDB_enum<?>) v_column).get().name());

		} else if (v_column instanceof JMDB_float) {
			v_ps.setFloat(i, ((JMDB_float) v_column).get());

		} else if (v_column instanceof JMDB_int) {
			v_ps.setInt(i, ((JMDB_int) v_column).get());

		} else if (v_column instanceof JMDB_smallint) {
			v_ps.setInt(i, ((JMDB_smallint) v_column).get());

		} else if (v_column instanceof JMDB_text) {
			v_ps.setString(i, replaceUTF84BytesTo1Byte(((JMDB_text) v_column).get()));

		} else if (v_column instanceof JMDB_longtext) {
			v_ps.setString(i, replaceUTF84BytesTo1Byte(((JMDB_longtext) v_column).get()));

		} else if (v_column instanceof JMDB_timestamp) {
			v_ps.setTimestamp(i, new Timestamp(((JMDB_datetime) v_column).get()
					.getTime()));

		} else if (v_column instanceof JMDB_tinyint) {
			v_ps.setInt(i, ((JMDB_tinyint) v_column).get());

		} else if (v_column instanceof JMDB_varchar) {
			v_ps.setString(i, replaceUTF84BytesTo1Byte(((JMDB_varchar) v_column).get()));

		} else if (v_column instanceof JMDB_mediumblob) {
			v_ps.setBytes(i, ((JMDB_mediumblob) v_column).get());

		} else {
			throw new SQLException("Unknown column");
		}
	}

	/**
	 * Copies the first column of a generated-keys row into the auto-increment column; only
	 * JMDB_bigint columns are accepted here.
	 */
	private void setValueFromResultSetWithAutoIncrement(
			JMDBTableColumn v_column, ResultSet v_resultSet) throws SQLException {
		if (v_column == null) {
			throw new SQLException("Unknown column");

		} else if (v_column instanceof JMDB_bigint) {
			((JMDB_bigint) v_column).set(v_resultSet.getLong(1));

		} else {
			throw new SQLException("Unknown column");
		}
	}

	/**
	 * Errors are logged, not thrown, and the finally block always closes the connection and clears
	 * mConn, so the next call through getConnection opens a new connection.
	 */
	@Override
	public void close() {

		if (mConn == null)
			return;

		try {

			log("JMDatabase close " + mIsolationLevel);

			// With an isolation level set, a COMMIT is issued first; commit() then acts only when
			// transactions are on.
			if (mIsolationLevel != null) {
				executeQuery("COMMIT");
			}

			commit();

			closeAll();

			// Auto-commit is switched back on before the connection is closed.
			if (mConn != null) {
				mConn.setAutoCommit(true);
				if (!mConn.isClosed()) {
					mConn.close();
				}
			}

		} catch (SQLException e) {
			log(e);
		} finally {
			try {
				if (mConn != null && !mConn.isClosed()) {
					mConn.close();
				}
			} catch (SQLException e) {
				log(e);
			}
			mConn = null;
		}
	}

	public void commit() throws SQLException {

		if (mConn == null)
			return;

		// Without transactions each statement is already committed, so this does nothing. Errors
		// are logged and thrown, so the caller knows the writes were not kept.
		if (mUseTransaction) {
			try {
				mConn.commit();
			} catch (SQLException e) {
				JMLog.ex(e);
				throw e;
			}
		}
	}

	/**
	 * Builder objects hold a reference to this JMDatabase and execute through it; creating one
	 * touches no connection.
	 */
	public InsertQuery2 createInsertQuery2(Class<? extends JMDBTableRow> v_table_class) throws SQLException {

		return new InsertQuery2(v_table_class);
	}

	public SelectQuery2 createSelectQuery2() throws SQLException {

		return new SelectQuery2();
	}

	public UpdateQuery2 createUpdateQuery2(Class<? extends JMDBTableRow> v_table_class) throws SQLException {

		return new UpdateQuery2(v_table_class);
	}

	/**
	 * Deletes rows matching the row's Where-flagged columns and returns the JDBC update count; it
	 * throws IllegalArgumentException when the row has no columns or no Where-flagged column. A
	 * column whose getSQL() is non-null is compared against that raw SQL instead of a bound value.
	 */
	public int deleteFromTable(JMDBTableRow v_row) throws SQLException {

		JMVector<JMDBTableColumn> v_columns = getColumns(v_row);

		if (v_columns.size() <= 0) {
			throw new IllegalArgumentException(getTableName(v_row) + " Illegal Columns");
		}

		JMVector<JMDBTableColumn> v_where_columns = new JMVector<JMDBTableColumn>();

		for (JMDBTableColumn v_column : v_columns) {

			if (!v_column.getFlag_Where()) {
				continue;
			}

			v_where_columns.add(v_column);
		}

		if (v_where_columns.size() <= 0) {
			throw new IllegalArgumentException(getTableName(v_row) + " Illegal Columns ");
		}

		StringBuilder v_builder = new StringBuilder(" DELETE FROM ");

		v_builder.append(getTableName(v_row));

		v_builder.append(" WHERE ");

		for (int i = 0; i < v_where_columns.size(); i++) {
			if (i > 0) {
				v_builder.append(" AND ");
			}

			v_builder.append(v_where_columns.get(i).vColumnName);

			if (v_where_columns.get(i).getSQL() == null) {
				v_builder.append(" = ? ");
			} else {
				v_builder.append(" = " + v_where_columns.get(i).getSQL() + " ");
			}
		}

		PreparedStatement v_ps = createPrepareStatement(v_builder.toString());

		// v_index counts only real placeholders. Example: Where columns a, b (SQL "NOW()"), c give
		// "a = ? AND b = NOW() AND c = ?", with a bound at 1 and c at 2.
		int v_index = 1;
		for (int i = 0; i < v_where_columns.size(); i++) {

			if (v_where_columns.get(i).getSQL() == null) {
				setPreparedStatementValue(v_where_columns.get(i), v_index++, v_ps);
			}
		}

		log(v_ps);

		return v_ps.executeUpdate();
	}

	/**
	 * Runs a prepared query with setArgs binding and returns its open ResultSet; the statement and
	 * result set stay tracked until close(). This path does not set mHasBeenModified and does not
	 * issue the isolation COMMIT.
	 */
	public ResultSet executeQuery(String v_query, Object... v_args) throws SQLException {
		ResultSet v_res = null;
		log("executeQuery: ");

		mHasBeenQueried = true;

		// in debug mode the session status is sampled before and after the query
		if (JMLog.isDebugging()) {
			mMySQLStatus = new HashMap<String, Integer>();

			PreparedStatement v_ps = getConnection().prepareStatement(" SHOW SESSION STATUS;");

			mStatements.add(v_ps);

			v_res = v_ps.executeQuery();

			mResultSets.add(v_res);

			// Only counters named in MustCheckStatus are kept, as integers truncated from the
			// second column.
			while (v_res.next()) {
				String v_str = v_res.getString(1);

				for (MySQLStatus s : MustCheckStatus) {
					if (v_str.compareTo(s.mVariableName) == 0) {
						mMySQLStatus.put(v_str, (int) v_res.getDouble(2));
						break;
					}
				}
			}
		}

		PreparedStatement v_ps = getConnection().prepareStatement(v_query);
		mStatements.add(v_ps);
		setArgs(v_ps, v_args);
		log(v_ps);
		v_res = v_ps.executeQuery();
		mResultSets.add(v_res);

		// Takes a second snapshot and replaces each stored value with the difference. For example,
		// Select_scan rising from 10 to 12 gives 2, which exceeds its limit of 1, so it is flagged
		// and the logger's bad status is set.
		if (mMySQLStatus != null && JMLog.isDebugging()) {
			v_ps = getConnection().prepareStatement(" SHOW SESSION STATUS ");
			mStatements.add(v_ps);
			ResultSet v_res_session_status = v_ps.executeQuery();
			mResultSets.add(v_res_session_status);

			double v_var_num;
			log(" -- Result MySQL Session Status");
			while (v_res_session_status.next()) {
				String v_variable_name = v_res_session_status.getString(1);
				for (MySQLStatus s : MustCheckStatus) {
					if (v_variable_name.compareTo(s.mVariableName) == 0) {
						v_var_num = (v_res_session_status.getDouble(2) - mMySQLStatus.get(v_variable_name).doubleValue());
						mMySQLStatus.put(v_variable_name, (int) v_var_num);

						if (mMySQLStatus.get(v_variable_name).intValue() > s.mMaxValue) {
							log("\t" + v_variable_name + ": " + String.valueOf(mMySQLStatus.get(v_variable_name)) + " > " + s.mMaxValue + " !!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

							if (mLogger != null)
								mLogger.setBadStatus(true);
						} else {
							log("\t" + v_variable_name + ": " + String.valueOf(mMySQLStatus.get(v_variable_name)));
						}

						break;
					}
				}
			}
		}

		return v_res;
	}

	/**
	 * Runs raw SQL on a new tracked Statement with nothing bound; the text is executed exactly as
	 * given.
	 */
	public int executeUpdate(String v_sql) throws SQLException {
		log("executeUpdate: ");
		log(v_sql);

		if (mIsolationLevel != null) {
			executeQuery("COMMIT");
		}

		mHasBeenQueried = true;

		mHasBeenModified = true;

		return createStatement().executeUpdate(v_sql);
	}

	/**
	 * Same as the plain overload, but binds v_args through setArgs.
	 */
	public int executeUpdate(String v_query, Object... v_args) throws SQLException {

		log("executeUpdate: ");

		if (mIsolationLevel != null) {
			executeQuery("COMMIT");
		}

		mHasBeenQueried = true;

		mHasBeenModified = true;

		PreparedStatement v_ps = getConnection().prepareStatement(v_query);

		mStatements.add(v_ps);

		setArgs(v_ps, v_args);

		log(v_ps);

		return v_ps.executeUpdate();
	}

	/**
	 * Opens the connection on first use; whether auto-commit is turned off depends on
	 * mUseTransaction at that moment.
	 */
	public Connection getConnection() throws SQLException {
		if (mConn == null) {
			mConn = mDBConnector.createConnection();

			if (mUseTransaction) {
				mConn.setAutoCommit(false);
			}
		}

		return mConn;
	}

	public boolean hasBeenModified() {
		return mHasBeenModified;
	}

	public boolean hasBeenQueried() {
		return mHasBeenQueried;
	}

	/**
	 * Overloads default to no ON DUPLICATE KEY UPDATE clause and to marking the object as
	 * modified.
	 */
	public int insertToTable(JMDBTableRow v_row) throws SQLException {

		return insertToTable(v_row, false);
	}

	public int insertToTable(JMDBTableRow v_row, boolean v_duplicate) throws SQLException {

		return insertToTable(v_row, v_duplicate, true);
	}

	/**
	 * Inserts the row's columns and returns the JDBC update count. Auto-increment columns are left
	 * out unless v_duplicate is set; in every case, one auto-increment column receives the
	 * generated key afterwards. With v_duplicate, Flag_OnDuplicateUpdate columns that are not
	 * primary keys form an ON DUPLICATE KEY UPDATE clause. Example: columns a, b, auto-increment
	 * id and duplicate column b produce "(a , b , id) VALUES (? , ? , ?) ON DUPLICATE KEY UPDATE b
	 * = ?", bound at 1, 2, 3 and 4.
	 */
	public int insertToTable(JMDBTableRow v_row, boolean v_duplicate, boolean v_flag_modified) throws SQLException {

		JMVector<JMDBTableColumn> v_aics = new JMVector<JMDBTableColumn>();
		JMVector<JMDBTableColumn> v_cols = new JMVector<JMDBTableColumn>();

		for (JMDBTableColumn v_column : getColumns(v_row)) {

			if (v_column.vIsAutoIncrement) {
				v_aics.add(v_column);
			} else {
				v_cols.add(v_column);
			}
		}

		// At least one non-auto-increment column is required, because the column list starts from
		// v_cols.get(0).
		if (v_cols.size() <= 0) {
			throw new IllegalArgumentException(getTableName(v_row) + " Illegal Columns");
		}

		StringBuilder v_builder = new StringBuilder(" INSERT INTO ");

		v_builder.append(getTableName(v_row));

		v_builder.append(" ( ");

		v_builder.append(v_cols.get(0).vColumnName);

		for (int i = 1; i < v_cols.size(); i++) {
			v_builder.append(" , ");
			v_builder.append(v_cols.get(i).vColumnName);
		}

		if (v_duplicate) {
			for (int i = 0; i < v_aics.size(); i++) {
				v_builder.append(" , ");
				v_builder.append(v_aics.get(i).vColumnName);
			}
		}

		v_builder.append(" ) VALUES ( ");

		// The o flag adds commas before every value but the first. A column with raw SQL keeps its
		// name in the list already written, but is removed from v_cols so that v_cols holds only
		// bound columns; index i+1 then lines up with the placeholders.
		for (int i = 0, o = 0; i < v_cols.size(); i++) {
			if (o == 0) {
				o = 1;
			} else {
				v_builder.append(" , ");
			}

			if (v_cols.get(i).getSQL() == null) {
				v_builder.append(" ? ");
			} else {
				v_builder.append(" " + v_cols.get(i).getSQL() + " ");

				// Example: a, b (SQL "NOW()") and c give "? , NOW() , ?", and v_cols becomes a and
				// c, bound at 1 and 2.
				v_cols.remove(i);
				i--;
			}
		}

		if (v_duplicate) {
			for (int i = 0; i < v_aics.size(); i++) {
				if (v_aics.get(i).getSQL() == null) {
					v_builder.append(" , ? ");
				} else {
					v_builder.append(" , " + v_aics.get(i).getSQL() + " ");

					v_aics.remove(i);
					i--;
				}
			}
		}

		v_builder.append(" ) ");

		JMVector<JMDBTableColumn> v_duplicate_cols = null;

		if (v_duplicate) {
			v_duplicate_cols = new JMVector<JMDBTableColumn>();

			for (JMDBTableColumn v_column : getColumns(v_row)) {
				// getColumns runs again here and returns the same column objects, read from the
				// row's fields.
				if (!v_column.vIsPrimaryKey && v_column.getFlag_OnDuplicateUpdate()) {
					v_duplicate_cols.add(v_column);
				}
			}

			if (v_duplicate_cols.size() > 0) {
				v_builder.append(" ON DUPLICATE KEY UPDATE " + v_duplicate_cols.get(0).vColumnName + " = ");

				int v_start = 1;

				if (v_duplicate_cols.get(0).getSQL() == null) {
					v_builder.append(" ? ");
				} else {
					v_builder.append(" " + v_duplicate_cols.get(0).getSQL() + " ");

					v_duplicate_cols.remove(0);
					// the next column has moved to index 0
					v_start = 0;
				}

				for (int i = v_start; i < v_duplicate_cols.size(); i++) {
					v_builder.append(", " + v_duplicate_cols.get(i).vColumnName + " = ");

					if (v_duplicate_cols.get(i).getSQL() == null) {
						v_builder.append(" ? ");
					} else {
						v_builder.append(" " + v_duplicate_cols.get(i).getSQL() + " ");

						v_duplicate_cols.remove(i);
						i--;
					}
				}
			}
		}

		log("insertToTable aics size:" + v_aics.size());

		PreparedStatement v_ps = null;
		// Generated keys are requested whenever the table has an auto-increment column, even when
		// v_duplicate leaves that column out of the INSERT.
		if (v_aics.size() > 0) {
			v_ps = createPrepareStatement(v_builder.toString(),
					PreparedStatement.RETURN_GENERATED_KEYS, v_flag_modified);
		} else {
			v_ps = createPrepareStatement(v_builder.toString(),
					-1, v_flag_modified);
		}

		String args = "";
		// After the earlier removals, only bound columns remain, so the getSQL check here always
		// passes; the args string is used only for logging.
		for (int i = 0; i < v_cols.size(); i++) {
			if (v_cols.get(i).getSQL() == null) {
				setPreparedStatementValue(v_cols.get(i), i + 1, v_ps);
			}

			args += (i + 1) + ": " + v_cols.get(i).toString() + ", ";
		}

		// Auto-increment values are bound after the regular columns, and only when they were
		// placed in the statement.
		for (int i = 0; i < v_aics.size(); i++) {
			if (v_duplicate) {
				setPreparedStatementValue(v_aics.get(i), v_cols.size() + i + 1,
						v_ps);
			}
		}

		// Duplicate-update values come last, after the regular and auto-increment placeholders.
		if (v_duplicate) {
			for (int i = 0; i < v_duplicate_cols.size(); i++)
				setPreparedStatementValue(v_duplicate_cols.get(i), v_cols.size() + v_aics.size() + i + 1, v_ps);
		}

		log("argslog:" + args);

		log("ps: " + v_ps.toString());

		int v_res = v_ps.executeUpdate();

		ResultSet v_generated_keys = null;

		if (v_aics.size() > 0) {
			// This check runs after executeUpdate, so the statement has already been executed when
			// it throws.
			if (v_aics.size() > 1)
				throw new SQLException("Auto Increment columns is more than 1");

			try {
				v_generated_keys = v_ps.getGeneratedKeys();
				v_generated_keys.next();

				setValueFromResultSetWithAutoIncrement(v_aics.get(0), v_generated_keys);
			} catch (SQLException e) {
				log(e);
				throw e;
			} finally {
				if (v_generated_keys != null) {
					v_generated_keys.close();
				}
			}
		}

		return v_res;
	}

	/**
	 * Unlike commit(), a failed rollback is only logged and does not propagate; it does nothing
	 * without a connection or when transactions are off.
	 */
	public void rollback() {

		if (mConn == null)
			return;

		if (mUseTransaction) {
			try {
				mConn.rollback();
			} catch (SQLException e) {
				JMLog.ex(e);
			}
		}
	}

	/**
	 * Fills each column of the row that appears in the result set's metadata column names, reading
	 * the current row with the getter that matches the column type; columns absent from the result
	 * are left unchanged.
	 */
	public void setColumnValuesFromResultSet(JMDBTableRow v_row, ResultSet v_resultSet) throws SQLException {

		ResultSetMetaData metaData = v_resultSet.getMetaData();

		int v_columnCount = metaData.getColumnCount();

		HashSet<String> v_column_set = new HashSet<String>();

		for (int i = 1; i < (v_columnCount + 1); i++) {
			v_column_set.add(metaData.getColumnName(i));
		}

		for (JMDBTableColumn v_column : getColumns(v_row)) {

			if (!v_column_set.contains(v_column.vColumnName)) {
				continue;
			}

			if (v_column instanceof JMDB_bigint) {
				((JMDB_bigint) v_column).set(v_resultSet
						.getLong(v_column.vColumnName));

			} else if (v_column instanceof JMDB_bit) {
				((JMDB_bit) v_column).set(
						v_resultSet.getBoolean(v_column.vColumnName));

			} else if (v_column instanceof JMDB_char) {
				((JMDB_char) v_column).setFromDB(
						v_resultSet.getString(v_column.vColumnName));

			} else if (v_column instanceof JMDB_date) {
				((JMDB_date) v_column).set(
						getDateTime(v_resultSet, v_column.vColumnName));

			} else if (v_column instanceof JMDB_datetime) {
				((JMDB_datetime) v_column).set(
						getDateTime(v_resultSet, v_column.vColumnName));

			} else if (v_column instanceof JMDB_double) {
				((JMDB_double) v_column).set(
						v_resultSet.getDouble(v_column.vColumnName));

			} else if (v_column instanceof JMDB_enum<?>) {
				((JMDB_enum<?>) v_column).setFromDB(
						v_resultSet.getString(v_column.vColumnName));

			} else if (v_column instanceof JMDB_float) {
				((JMDB_float) v_column).set(
						v_resultSet.getFloat(v_column.vColumnName));

			} else if (v_column instanceof JMDB_int) {
				((JMDB_int) v_column).set(
						v_resultSet.getInt(v_column.vColumnName));

			} else if (v_column instanceof JMDB_smallint) {
				((JMDB_smallint) v_column).set(
						v_resultSet.getShort(v_column.vColumnName));

			} else if (v_column instanceof JMDB_text) {
				((JMDB_text) v_column).setFromDB(
						v_resultSet.getString(v_column.vColumnName));

			} else if (v_column instanceof JMDB_longtext) {
				((JMDB_longtext) v_column).setFromDB(
						v_resultSet.getString(v_column.vColumnName));

			} else if (v_column instanceof JMDB_timestamp) {
				((JMDB_timestamp) v_column).set(
						getTimeStamp(v_resultSet, v_column.vColumnName));

			} else if (v_column instanceof JMDB_tinyint) {
				((JMDB_tinyint) v_column).set(
						v_resultSet.getByte(v_column.vColumnName));

			} else if (v_column instanceof JMDB_varchar) {
				((JMDB_varchar) v_column).setFromDB(
						v_resultSet.getString(v_column.vColumnName));

			} else if (v_column instanceof JMDB_mediumblob) {
				((JMDB_mediumblob) v_column).set(
						v_resultSet.getBytes(v_column.vColumnName));

			} else {
				throw new SQLException("unknown col " + v_column);
			}

			// The getters return 0, false or null for SQL NULL, so wasNull, checked right after
			// each read, turns those defaults into a NULL column value.
			if (v_resultSet.wasNull()) {
				v_column.setNull();
			}
		}
	}

	// v_Isolation_Level is a level name such as "READ COMMITTED" or "READ UNCOMMITTED"
	public void setIsolationLevel(
			String v_Isolation_Level
	) throws SQLException
	{
		// Ignored once anything has been queried or modified on this object. The SET statement
		// below runs through executeQuery, which sets mHasBeenQueried, so only the first call on a
		// fresh object takes effect.
		if (mHasBeenQueried || mHasBeenModified) {
			return;
		}

		mIsolationLevel = v_Isolation_Level;

		executeQuery("SET TRANSACTION ISOLATION LEVEL " + mIsolationLevel);
	}

	/**
	 * Applies to an open connection at once; otherwise getConnection applies it when it opens one.
	 */
	public void setUseTransaction(boolean mUseTransaction) throws SQLException {
		this.mUseTransaction = mUseTransaction;
		log("setUserTransaction " + this.mUseTransaction);

		if (mConn != null) {
			mConn.setAutoCommit(!this.mUseTransaction);
		}
	}

	public void setValuesFromResultSet(JMStructure v_row, ResultSet v_resultSet)
			throws SQLException {

		setValuesFromResultSet(v_row, "", v_resultSet);
	}

	/**
	 * Fills public fields of a plain structure by column label: the field name minus its first
	 * character, after v_prefix. For example, field "mUserId" with prefix "u_" reads column
	 * "u_UserId". Fields without a matching column are skipped.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void setValuesFromResultSet(
			JMStructure v_row, String v_prefix, ResultSet v_resultSet)
			throws SQLException {

		JMVector<Field> v_fields = getFields(v_row);

		for (Field v_field : v_fields) {
			if (!isExistColumn(v_resultSet,
					v_prefix + v_field.getName().substring(1))) {
				continue;
			}

			try {
				// For object-typed fields (JMDate, String, enum), a NULL value leaves the field
				// unchanged instead of overwriting it.
				if (JMDate.class.isAssignableFrom(v_field.getType())) {
					Timestamp v_timestamp = v_resultSet
							.getTimestamp(v_prefix + v_field.getName().substring(1));

					if (v_timestamp != null) {
						v_field.set(v_row, new JMDate(v_timestamp.getTime()));
					}
				} else if (String.class.isAssignableFrom(v_field.getType())) {
					String v_value = v_resultSet
							.getString(v_prefix + v_field.getName().substring(1));

					if (v_value != null) {
						v_field.set(v_row, v_value);
					}
				} else if (IJMDB_bigint.class.isAssignableFrom(
						v_field.getType())) {

					// A bigint-wrapper field is filled in place through setJMDB_bigint, and only
					// when the field already holds an instance.
					IJMDB_bigint v_jdb_bigint = (IJMDB_bigint) v_field.get(v_row);

					if (v_jdb_bigint != null) {
						v_jdb_bigint.setJMDB_bigint(
								v_resultSet.getLong(
										v_prefix + v_field
												.getName().substring(1)
								));
					}
				} else if (v_field.getType().isEnum()) {
					String v_enum_name = v_resultSet
							.getString(v_prefix + v_field.getName().substring(1));

					if (v_enum_name != null) {
						v_field.set(v_row, Enum.valueOf(
								(Class) v_field.getType(), v_enum_name));
					}
				} else {

					// Primitive fields take the getter's default (0 or false) for NULL; field
					// types not listed here are left unchanged.
					if (v_field.getType().equals(boolean.class)) {

						v_field.setBoolean(v_row, v_resultSet.getBoolean(

								v_prefix + v_field.getName().substring(1)));

					} else if (v_field.getType().equals(byte.class)) {

						v_field.setByte(v_row, v_resultSet.getByte(

								v_prefix + v_field.getName().substring(1)));

					} else if (v_field.getType().equals(short.class)) {

						v_field.setShort(v_row, v_resultSet.getShort(

								v_prefix + v_field.getName().substring(1)));

					} else if (v_field.getType().equals(int.class)) {

						v_field.setInt(v_row, v_resultSet.getInt(

								v_prefix + v_field.getName().substring(1)));

					} else if (v_field.getType().equals(long.class)) {

						v_field.setLong(v_row, v_resultSet.getLong(

								v_prefix + v_field.getName().substring(1)));

					} else if (v_field.getType().equals(float.class)) {

						v_field.setFloat(v_row, v_resultSet.getFloat(

								v_prefix + v_field.getName().substring(1)));

					} else if (v_field.getType().equals(double.class)) {

						v_field.setDouble(v_row, v_resultSet.getDouble(

								v_prefix + v_field.getName().substring(1)));

					}
				}
			} catch (Throwable v_e) {
				// Any reflection or conversion failure is rethrown unchecked, with the failing
				// field named in the message.
				throw new IllegalStateException("Field " + v_field, v_e);
			}
		}
	}

	/**
	 * A limit of -1 means the update has no LIMIT clause.
	 */
	public int updateToTable(JMDBTableRow v_row)
			throws SQLException {

		return updateToTable(v_row, -1);
	}

	public int updateToTable(JMDBTableRow v_row, int v_limitCount)
			throws SQLException {

		return updateToTable(v_row, v_limitCount, true);
	}

	/**
	 * Updates rows matching the Where-flagged columns with the Set-flagged columns, and returns
	 * the update count. A column carrying both flags, or a row without at least one of each,
	 * causes an SQLException before any SQL is run.
	 */
	public int updateToTable(JMDBTableRow v_row, int v_limitCount, boolean v_flag_modified)
			throws SQLException {

		JMVector<JMDBTableColumn> v_columns = getColumns(v_row);

		if (v_columns.size() <= 0) {
			throw new IllegalArgumentException(getTableName(v_row) + " Illegal Columns ");
		}

		JMVector<JMDBTableColumn> v_set_columns = new JMVector<JMDBTableColumn>();
		JMVector<JMDBTableColumn> v_where_columns = new JMVector<JMDBTableColumn>();

		for (JMDBTableColumn v_column : v_columns) {
			if (v_column.getFlag_Set()
					&& v_column.getFlag_Where()) {
				throw new SQLException(getTableName(v_row) + "."
						+ v_column.vColumnName + " can't use both Flags ");
			}

			if (v_column.getFlag_Set()) {
				v_set_columns.add(v_column);
			}

			if (v_column.getFlag_Where()) {
				v_where_columns.add(v_column);
			}
		}

		if (v_set_columns.size() <= 0
				|| v_where_columns.size() <= 0) {
			throw new SQLException(getTableName(v_row) + " Illegal Columns ");
		}

		StringBuilder v_builder = new StringBuilder(" UPDATE ");

		v_builder.append(getTableName(v_row));

		v_builder.append(" SET ");

		// As in insertToTable, raw-SQL columns are written inline and then removed from the list,
		// so the remaining list matches the placeholders in order.
		for (int i = 0, o = 1; i < v_set_columns.size(); i++) {
			if (o == 0) {
				v_builder.append(" , ");
			}

			v_builder.append(v_set_columns.get(i).vColumnName);

			if (v_set_columns.get(i).getSQL() == null) {
				v_builder.append(" = ? ");
			} else {
				v_builder.append(" = " + v_set_columns.get(i).getSQL() + " ");

				v_set_columns.remove(i);
				i--;
			}

			o = 0;
		}

		v_builder.append(" WHERE ");

		for (int i = 0, o = 1; i < v_where_columns.size(); i++) {
			if (o == 0) {
				v_builder.append(" AND ");
			}

			v_builder.append(v_where_columns.get(i).vColumnName);

			if (v_where_columns.get(i).getSQL() == null) {
				v_builder.append(" = ? ");
			} else {
				v_builder.append(" = " + v_where_columns.get(i).getSQL() + " ");

				v_where_columns.remove(i);
				i--;
			}

			o = 0;
		}

		// Example: Set columns x and y (SQL "y + 1") with Where column id and a limit of 1 produce
		// "SET x = ? , y = y + 1 WHERE id = ? LIMIT 1".
		if (v_limitCount > 0) {
			v_builder.append(" LIMIT " + v_limitCount);
		}

		PreparedStatement v_ps = createPrepareStatement(v_builder.toString(),
				-1, v_flag_modified);

		for (int i = 0; i < v_set_columns.size(); i++) {

			setPreparedStatementValue(v_set_columns.get(i), i + 1, v_ps);
		}

		// Where values are bound after all Set values, so in the example id is bound at index 2.
		for (int i = 0; i < v_where_columns.size(); i++) {

			setPreparedStatementValue(v_where_columns.get(i),
					v_set_columns.size() + i + 1, v_ps);
		}

		log(v_ps);

		return v_ps.executeUpdate();
	}

}
