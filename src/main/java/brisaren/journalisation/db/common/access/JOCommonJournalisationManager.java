/*
 * Builds the SELECT used to list the rows of one journal table. The shape of the query depends on
 * the join mode held in jointureFichier. _getSql joins the results of _getFields, _getFrom,
 * _getWhere and _getOrder, and each of these switches on the same mode, so the mode and the filter
 * strings must be set before the query is built. Modes 1 to 5 (the TYPE_PAR_* constants) choose
 * the columns, how the four filters are written and the sort order. Any other value, 0 by default,
 * selects every column, uses the inherited WHERE and adds no ORDER BY. An empty filter string adds
 * no condition.
 */
package brisaren.journalisation.db.common.access;

import brisaren.globall.db.BStatement;

/**
 * 
 * Gestionnaire d'acces à la liste des entite JOXXXJOU.
 * 
 */
public abstract class JOCommonJournalisationManager extends JOCommonSimpleJournalisationManager {
    /**
     * Join modes passed to setJointureFichier; each of 1 to 5 matches one branch in _getFields,
     * _getWhere, _getOrder and _getSql.
     */
    public static int TYPE_PAR_DATE_ENVOI = 2;
    public static int TYPE_PAR_DATE_RAPPEL_ET_DATE_ENVOI = 3;
    public static int TYPE_PAR_DATE_RECEPTION_ET_DATE_ENVOI = 4;
    public static int TYPE_PAR_IMBRICATION = 1;
    public static int TYPE_PAR_UTILISATEUR_ET_DATE_ENVOI = 5;
    /**
     * Bare journal table name given to the constructor. The mode 4 column qualifiers use it as is,
     * while the mode 1 subquery and most sort keys put _getCollection() in front of it.
     */
    private String entityTableName = null;
    /**
     * The filter strings start empty, which means no condition. In modes 1 to 5, _getWhere calls
     * length() on each one, so setting a filter to null makes query building throw
     * NullPointerException.
     */
    private String forCsTypeCodeSysteme = new String();
    private String forDateRappel = new String();
    private String forDateReception = new String();
    private String forIdCleReferenceProvenance = new String();
    private String forTypeReferenceProvenance = new String();
    private String forValeurCodeSysteme = new String();
    /**
     * Join mode read by every query builder; 0 selects the default branch everywhere.
     */
    private int jointureFichier = 0;
    private String vueAffiche = new String();

    /**
     * Constructeur.
     * 
     * @param table
     *            le nom de la table a executer.
     */
    public JOCommonJournalisationManager(String table) {
        // Only the table name is set here, so a new manager stays in mode 0 (SELECT * with the
        // inherited WHERE and no ORDER BY) until setJointureFichier is called.
        entityTableName = table;
    }

    /**
     * @return la requête SQL sur les champs à afficher
     */
    @Override
    protected String _getFields(BStatement statement) {
        // Returns the column list that _getSql puts after SELECT. Only modes 1 and 4 list columns,
        // and both add the computed TRIE column that their ORDER BY refers to; the other modes
        // return *.
        StringBuffer sqlFields = new StringBuffer();
        switch (getJointureFichier()) {
            // JJOUID and JGJOID are read through the alias Journalisation and the other columns
            // unqualified, so the aliases Journalisation and GroupeJournal must be defined by
            // _getFrom for this mode to run.
            case 1:
                sqlFields.append("Journalisation");
                sqlFields.append(".");
                sqlFields.append("JJOUID");
                sqlFields.append(",");
                sqlFields.append("JJOUDA");
                sqlFields.append(",");
                sqlFields.append("JJOULI");
                sqlFields.append(",");
                sqlFields.append("JJOUUT");
                sqlFields.append(",");
                sqlFields.append("JJOUTJ");
                sqlFields.append(",");
                sqlFields.append("JJOUIN");
                sqlFields.append(",");
                sqlFields.append("JJOUPR");
                sqlFields.append(",");
                sqlFields.append("JJOUSU");
                sqlFields.append(",");
                sqlFields.append("Journalisation");
                sqlFields.append(".");
                // JGJOID exists in both the journal table and the group table (the FROM clause joins
                // them on it), so it is qualified to avoid an ambiguous column.
                sqlFields.append("JGJOID");
                sqlFields.append(",");
                sqlFields.append("JGJORA");
                sqlFields.append(",");
                sqlFields.append("JGJORE");
                sqlFields.append(",");
                // TRIE is the group's JGJORE when that is non-zero; otherwise it is the earliest
                // JJOUDA among all journal rows sharing this row's JGJOID. For example, two rows
                // of a group with JGJORE 0 and JJOUDA 5 and 9 both get TRIE 5, so the group sorts
                // as one block.
                sqlFields.append("CASE WHEN ");
                sqlFields.append("GroupeJournal");
                sqlFields.append(".");
                sqlFields.append("JGJORE");
                sqlFields.append("=0");
                sqlFields.append(" THEN ");
                // The subquery reads this manager's own journal table (active or archive) by name
                // rather than through the outer aliases, so the name needs the _getCollection() prefix.
                sqlFields
                        .append("( SELECT MIN(jou.")
                        .append("JJOUDA")
                        .append(")")
                        .append(" FROM ")
                        .append(_getCollection())
                        .append(entityTableName)
                        .append(" AS jou ")
                        .append(" WHERE jou.")
                        .append("JGJOID")
                        .append(" = Journalisation.")
                        .append("JGJOID").append(") ");
                sqlFields.append(" WHEN ");
                sqlFields.append("GroupeJournal");
                sqlFields.append(".");
                sqlFields.append("JGJORE");
                sqlFields.append("<>0");
                sqlFields.append(" THEN ");
                sqlFields.append("GroupeJournal");
                sqlFields.append(".");
                sqlFields.append("JGJORE");
                sqlFields.append(" END AS TRIE ");
                break;
            // Modes 2, 3 and 5 read every column of whatever _getFrom joins, and their filter
            // clauses name columns without an alias.
            case 2:
                sqlFields.append(" * ");
                break;
            case 3:
                sqlFields.append(" * ");
                break;
            // Mode 4 qualifies JJOUID and JGJOID with the bare table name, without the
            // _getCollection() prefix used in its sort key.
            case 4:
                sqlFields.append(entityTableName);
                sqlFields.append(".");
                sqlFields.append("JJOUID");
                sqlFields.append(",");
                sqlFields.append("JJOUDA");
                sqlFields.append(",");
                sqlFields.append("JJOULI");
                sqlFields.append(",");
                sqlFields.append("JJOUTJ");
                sqlFields.append(",");
                sqlFields.append("JJOUIN");
                sqlFields.append(",");
                sqlFields.append("JJOUPR");
                sqlFields.append(",");
                sqlFields.append("JJOUSU");
                sqlFields.append(",");
                sqlFields.append("JJOUUT");
                sqlFields.append(",");
                sqlFields.append(entityTableName);
                sqlFields.append(".");
                sqlFields.append("JGJOID");
                sqlFields.append(",");
                sqlFields.append("JGJORA");
                sqlFields.append(",");
                sqlFields.append("JGJORE");
                sqlFields.append(",");
                // TRIE here depends on JJOUIN: a row with JJOUIN 3 and JGJORE 7 gets 7, and a row
                // with JJOUIN 0 gets 0. The JGJORE = 0 branch is reached only when JJOUIN is NULL.
                sqlFields.append("CASE WHEN ");
                sqlFields.append("JJOUIN");
                sqlFields.append(" <> 0 THEN ");
                sqlFields.append("JGJORE");
                sqlFields.append(" WHEN ");
                sqlFields.append("JJOUIN");
                sqlFields.append(" = 0 THEN 0 ");
                sqlFields.append(" WHEN ");
                sqlFields.append("JGJORE");
                sqlFields.append(" = 0 THEN 0 ");
                sqlFields.append("END AS TRIE");
                break;
            case 5:
                sqlFields.append(" * ");
                break;
            // Any other mode, including the default 0, reads every column.
            default:
                sqlFields.append(" * ");
        }
        return sqlFields.toString();
    }

    /**
     * @return la Clause ORDER BY
     */
    @Override
    protected String _getOrder(BStatement statement) {
        // Returns the text placed after ORDER BY, without the keyword. Modes 1 and 4 sort on the
        // TRIE alias that only their _getFields defines.
        StringBuffer sqlOrder = new StringBuffer();
        switch (getJointureFichier()) {
            case 1:
                // Sorts ascending on JGJORA with 0 mapped to 99999999, so rows whose JGJORA is 0
                // come after rows with, say, JGJORA 3 or 12. Ties sort by TRIE descending, then
                // group id descending, then entry id and date ascending, which keeps a group's
                // rows together.
                sqlOrder.append("CASE WHEN ").append("JGJORA")
                        .append(" = 0 THEN 99999999 ELSE ").append("JGJORA")
                        .append(" END, TRIE desc, ")
                        .append("JGJOID").append(" desc");
                sqlOrder.append(", ");
                sqlOrder.append("JJOUID");
                sqlOrder.append(", ");
                sqlOrder.append("JJOUDA");
                break;
            // Mode 2 sorts only by journal date, newest first.
            case 2:
                sqlOrder.append(_getCollection());
                sqlOrder.append(entityTableName);
                sqlOrder.append(".");
                sqlOrder.append("JJOUDA");
                sqlOrder.append(" desc");
                break;
            // Mode 3 sorts by JJOUTJ descending, then by date descending within the same JJOUTJ.
            case 3:
                sqlOrder.append(_getCollection());
                sqlOrder.append(entityTableName);
                sqlOrder.append(".");
                sqlOrder.append("JJOUTJ");
                sqlOrder.append(" desc");
                sqlOrder.append(", ");
                sqlOrder.append(entityTableName);
                sqlOrder.append(".");
                sqlOrder.append("JJOUDA");
                sqlOrder.append(" desc");
                break;
            // Rows with a larger TRIE come first, so entries with JJOUIN 0 (TRIE 0) follow those
            // carrying a positive JGJORE. Rows with equal TRIE values sort newest first.
            case 4:
                sqlOrder.append(" TRIE");
                sqlOrder.append(" desc,");
                sqlOrder.append(_getCollection());
                sqlOrder.append(entityTableName);
                sqlOrder.append(".");
                sqlOrder.append("JJOUDA");
                sqlOrder.append(" desc");
                break;
            // Sorts by the KUSER column of FWSUSRP, prefixed with _getCollection(), so the
            // statement runs only if _getFrom brings that table into the query. Ties sort newest
            // first.
            case 5:
                sqlOrder.append(_getCollection());
                sqlOrder.append("FWSUSRP.KUSER");
                sqlOrder.append(", ");
                sqlOrder.append(_getCollection());
                sqlOrder.append(entityTableName);
                sqlOrder.append(".");
                sqlOrder.append("JJOUDA");
                sqlOrder.append(" desc");
                break;
            // The default branch returns an empty order, which is why _getSql writes no ORDER BY
            // keyword in that case.
            default:
                sqlOrder.append("");
        }
        return sqlOrder.toString();
    }

    /**
     * @return la requête SQL complete (SELECT...FROM...WHERE..ORDER BY...).
     */
    @Override
    protected String _getSql(BStatement statement) {
        // Assembles SELECT, FROM, an optional WHERE and ORDER BY from the other builders. Modes 1
        // to 5 share the same shape and differ only through what those builders return.
        StringBuffer sql = new StringBuffer();
        switch (getJointureFichier()) {
            case 1:
                sql.append("SELECT ");
                sql.append(_getFields(statement));
                sql.append(" FROM ");
                sql.append(_getFrom(statement));
                // _getWhere is built twice, once to test for emptiness and once to append, so
                // WHERE is written only when at least one condition exists.
                sql.append(_getWhere(statement).length() == 0 ? "" : " WHERE ");
                sql.append(_getWhere(statement));
                sql.append(" ORDER BY ");
                sql.append(_getOrder(statement));
                break;
            case 2:
                sql.append("SELECT ");
                sql.append(_getFields(statement));
                sql.append(" FROM ");
                sql.append(_getFrom(statement));
                sql.append(_getWhere(statement).length() == 0 ? "" : " WHERE ");
                sql.append(_getWhere(statement));
                sql.append(" ORDER BY ");
                sql.append(_getOrder(statement));
                break;
            case 3:
                sql.append("SELECT ");
                sql.append(_getFields(statement));
                sql.append(" FROM ");
                sql.append(_getFrom(statement));
                sql.append(_getWhere(statement).length() == 0 ? "" : " WHERE ");
                sql.append(_getWhere(statement));
                sql.append(" ORDER BY ");
                sql.append(_getOrder(statement));
                break;
            case 4:
                sql.append("SELECT ");
                sql.append(_getFields(statement));
                sql.append(" FROM ");
                sql.append(_getFrom(statement));
                sql.append(_getWhere(statement).length() == 0 ? "" : " WHERE ");
                sql.append(_getWhere(statement));
                sql.append(" ORDER BY ");
                sql.append(_getOrder(statement));
                break;
            case 5:
                sql.append("SELECT ");
                sql.append(_getFields(statement));
                sql.append(" FROM ");
                sql.append(_getFrom(statement));
                sql.append(_getWhere(statement).length() == 0 ? "" : " WHERE ");
                sql.append(_getWhere(statement));
                sql.append(" ORDER BY ");
                sql.append(_getOrder(statement));
                break;
            // The default mode stops after WHERE because _getOrder returns an empty string there,
            // and a bare ORDER BY would be invalid SQL.
            default:
                sql.append("SELECT ");
                sql.append(_getFields(statement));
                sql.append(" FROM ");
                sql.append(_getFrom(statement));
                sql.append(_getWhere(statement).length() == 0 ? "" : " WHERE ");
                sql.append(_getWhere(statement));
        }
        return sql.toString();
    }

    /**
     * @return la Clause WHERE
     */
    @Override
    protected String _getWhere(BStatement statement) {
        // Returns the conditions joined by AND, without the WHERE keyword. In modes 1 to 5, each
        // non-empty filter adds one condition. For example, with only the provenance type and the
        // system code value set, the result is the JREPTY condition, AND, then the JCJOVA
        // condition; with no filter set, it is empty.
        StringBuffer sqlWhere = new StringBuffer();
        switch (getJointureFichier()) {
            // Mode 1 qualifies the provenance columns with the alias Provenance and the code
            // system columns with ComplementJournal, both of which _getFrom must define for this
            // mode.
            case 1:
                if (getForTypeReferenceProvenance().length() != 0) {
                    // This emptiness check writes AND only between conditions, never before the
                    // first one.
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("Provenance")
                            .append(".")
                            .append("JREPTY")
                            .append("=")
                            .append(_dbWriteString(statement.getTransaction(), getForTypeReferenceProvenance()));
                }
                if (getForIdCleReferenceProvenance().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("Provenance")
                            .append(".")
                            .append("JREPIP")
                            .append("=")
                            .append(_dbWriteString(statement.getTransaction(), getForIdCleReferenceProvenance()));
                }
                if (getForCsTypeCodeSysteme().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    // The code system type and value are written with _dbWriteNumeric, while the
                    // provenance filters use _dbWriteString, so these two filters are expected to
                    // hold numbers.
                    sqlWhere.append("ComplementJournal")
                            .append(".")
                            .append("JCJOTY")
                            .append("=")
                            .append(_dbWriteNumeric(statement.getTransaction(), getForCsTypeCodeSysteme()));
                }
                if (getForValeurCodeSysteme().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("ComplementJournal")
                            .append(".")
                            .append("JCJOVA")
                            .append("=")
                            .append(_dbWriteNumeric(statement.getTransaction(), getForValeurCodeSysteme()));
                }
                break;
            // Modes 2 to 5 apply the same four filters with unqualified column names.
            case 2:
                if (getForTypeReferenceProvenance().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JREPTY")
                            .append("=")
                            .append(_dbWriteString(statement.getTransaction(), getForTypeReferenceProvenance()));
                }
                if (getForIdCleReferenceProvenance().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JREPIP")
                            .append("=")
                            .append(_dbWriteString(statement.getTransaction(), getForIdCleReferenceProvenance()));
                }
                if (getForCsTypeCodeSysteme().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JCJOTY")
                            .append("=")
                            .append(_dbWriteNumeric(statement.getTransaction(), getForCsTypeCodeSysteme()));
                }
                if (getForValeurCodeSysteme().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JCJOVA")
                            .append("=")
                            .append(_dbWriteNumeric(statement.getTransaction(), getForValeurCodeSysteme()));
                }
                break;
            case 3:
                if (getForTypeReferenceProvenance().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JREPTY")
                            .append("=")
                            .append(_dbWriteString(statement.getTransaction(), getForTypeReferenceProvenance()));
                }
                if (getForIdCleReferenceProvenance().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JREPIP")
                            .append("=")
                            .append(_dbWriteString(statement.getTransaction(), getForIdCleReferenceProvenance()));
                }
                if (getForCsTypeCodeSysteme().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JCJOTY")
                            .append("=")
                            .append(_dbWriteNumeric(statement.getTransaction(), getForCsTypeCodeSysteme()));
                }
                if (getForValeurCodeSysteme().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JCJOVA")
                            .append("=")
                            .append(_dbWriteNumeric(statement.getTransaction(), getForValeurCodeSysteme()));
                }
                break;
            case 4:
                if (getForTypeReferenceProvenance().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JREPTY")
                            .append("=")
                            .append(_dbWriteString(statement.getTransaction(), getForTypeReferenceProvenance()));
                }
                if (getForIdCleReferenceProvenance().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JREPIP")
                            .append("=")
                            .append(_dbWriteString(statement.getTransaction(), getForIdCleReferenceProvenance()));
                }
                if (getForCsTypeCodeSysteme().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JCJOTY")
                            .append("=")
                            .append(_dbWriteNumeric(statement.getTransaction(), getForCsTypeCodeSysteme()));
                }
                if (getForValeurCodeSysteme().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JCJOVA")
                            .append("=")
                            .append(_dbWriteNumeric(statement.getTransaction(), getForValeurCodeSysteme()));
                }
                break;
            case 5:
                if (getForTypeReferenceProvenance().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JREPTY")
                            .append("=")
                            .append(_dbWriteString(statement.getTransaction(), getForTypeReferenceProvenance()));
                }
                if (getForIdCleReferenceProvenance().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JREPIP")
                            .append("=")
                            .append(_dbWriteString(statement.getTransaction(), getForIdCleReferenceProvenance()));
                }
                if (getForCsTypeCodeSysteme().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JCJOTY")
                            .append("=")
                            .append(_dbWriteNumeric(statement.getTransaction(), getForCsTypeCodeSysteme()));
                }
                if (getForValeurCodeSysteme().length() != 0) {
                    if (!sqlWhere.toString().isEmpty()) {
                        sqlWhere.append(" AND ");
                    }
                    sqlWhere.append("JCJOVA")
                            .append("=")
                            .append(_dbWriteNumeric(statement.getTransaction(), getForValeurCodeSysteme()));
                }
                break;
            // Only the default mode uses the inherited WHERE. In modes 1 to 5 the inherited
            // conditions are not added, and in the default mode the four filters above are not
            // applied.
            default:
                sqlWhere.append(super._getWhere(statement));
        }
        return sqlWhere.toString();
    }

    /**
     * @return forCsTypeCodeSysteme
     */
    public String getForCsTypeCodeSysteme() {
        return forCsTypeCodeSysteme;
    }

    public String getForDateRappel() {
        return forDateRappel;
    }

    public String getForDateReception() {
        return forDateReception;
    }

    public String getForIdCleReferenceProvenance() {
        return forIdCleReferenceProvenance;
    }

    public String getForTypeReferenceProvenance() {
        return forTypeReferenceProvenance;
    }

    /**
     * @return forValeurCodeSysteme
     */
    public String getForValeurCodeSysteme() {
        return forValeurCodeSysteme;
    }

    public int getJointureFichier() {
        return jointureFichier;
    }

    public String getVueAffiche() {
        return vueAffiche;
    }

    public void setForCsTypeCodeSysteme(String forCsTypeCodeSysteme) {
        this.forCsTypeCodeSysteme = forCsTypeCodeSysteme;
    }

    public void setForDateRappel(String forDateRappel) {
        this.forDateRappel = forDateRappel;
    }

    public void setForDateReception(String forDateReception) {
        this.forDateReception = forDateReception;
    }

    public void setForIdCleReferenceProvenance(String forIdCleReferenceProvenance) {
        this.forIdCleReferenceProvenance = forIdCleReferenceProvenance;
    }

    public void setForTypeReferenceProvenance(String forTypeReferenceProvenance) {
        this.forTypeReferenceProvenance = forTypeReferenceProvenance;
    }

    public void setForValeurCodeSysteme(String forValeurCodeSysteme) {
        this.forValeurCodeSysteme = forValeurCodeSysteme;
    }

    /**
     * No range check is made: any int is stored, and values outside 1 to 5 fall into each
     * builder's default branch.
     */
    public void setJointureFichier(int newJointureFichier) {
        jointureFichier = newJointureFichier;
    }

    /**
     * Valeur non numerique: jointure par defaut (0).
     */
    public void setJointureFichier(String jointureFichier) {
        // Integer.parseInt also throws NumberFormatException for null or for text with spaces, so
        // "4" gives mode 4 while null, "" or " 4" give 0.
        try {
            this.jointureFichier = Integer.parseInt(jointureFichier);
        } catch (NumberFormatException e) {
            this.jointureFichier = 0;
        }

    }

    public void setVueAffiche(String vueAffiche) {
        this.vueAffiche = vueAffiche;
    }

}
