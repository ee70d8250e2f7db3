// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.globall.db;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the outside framework (stubs/): one statement of a transaction. An entity writes
 * its key and fields into it as SQL literals, or reads its columns from the current row. A column
 * that the row does not hold reads as empty.
 */
public class BStatement {
    private final Map fields = new LinkedHashMap();
    private final Map keys = new LinkedHashMap();
    private ResultSet resultSet = null;
    private final BTransaction transaction;

    BStatement(BTransaction transaction) {
        this.transaction = transaction;
    }

    BStatement(BTransaction transaction, ResultSet resultSet) {
        this(transaction);
        this.resultSet = resultSet;
    }

    private Object read(String column) throws SQLException {
        try {
            resultSet.findColumn(column);
        } catch (SQLException e) {
            return null;
        }
        return resultSet.getObject(column);
    }

    /** A boolean column; null when the column is null. */
    public Boolean dbReadBoolean(String column) throws SQLException {
        Object value = read(column);
        return (value == null) ? null : Boolean.valueOf("TRUE".equalsIgnoreCase(value.toString())
                || "1".equals(value.toString()));
    }

    /** A yyyymmdd number as "dd.MM.yyyy"; 0 gives "". */
    public String dbReadDateAMJ(String column) throws SQLException {
        String amj = dbReadNumeric(column);
        if ((amj.length() != 8)) {
            return "";
        }
        return amj.substring(6, 8) + "." + amj.substring(4, 6) + "." + amj.substring(0, 4);
    }

    /** A number as its text: "0" for zero, "" for null. */
    public String dbReadNumeric(String column) throws SQLException {
        Object value = read(column);
        if (value == null) {
            return "";
        }
        BigDecimal number = new BigDecimal(value.toString().trim());
        return (number.signum() == 0) ? "0" : number.stripTrailingZeros().toPlainString();
    }

    /** A string, trimmed: "" for null. */
    public String dbReadString(String column) throws SQLException {
        Object value = read(column);
        return (value == null) ? "" : value.toString().trim();
    }

    /** A hhmmss number as "hh:mm:ss". */
    public String dbReadTime(String column) throws SQLException {
        String hms = dbReadNumeric(column);
        if (hms.length() == 0) {
            return "";
        }
        hms = "000000".substring(Math.min(6, hms.length())) + hms;
        return hms.substring(0, 2) + ":" + hms.substring(2, 4) + ":" + hms.substring(4, 6);
    }

    Map getFields() {
        return fields;
    }

    Map getKeys() {
        return keys;
    }

    public BTransaction getTransaction() {
        return transaction;
    }

    public void writeField(String column, String literal) {
        fields.put(column, literal);
    }

    public void writeKey(String column, String literal) {
        keys.put(column, literal);
    }
}
