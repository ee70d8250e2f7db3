package brisaren.journalisation.util;

import brisaren.globall.db.BSession;
import brisaren.journalisation.db.icone.access.JOIcone;
import brisaren.journalisation.db.icone.access.JOIconeManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Classe utilitaire du module de journalisation.
 */
public abstract class JOUtil {

    // formaters
    private static final SimpleDateFormat DF_WITH_DOTS = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * getDate picks the formatter by whether a dot is present. Both formatters are lenient by
     * default, so out-of-range fields roll over: "31.02.2024" parses to 2 March 2024.
     */
    private static final SimpleDateFormat DF_WITHOUT_DOTS = new SimpleDateFormat("ddMMyyyy");

    // conteneur de mapping valeur / icône
    private static final Map ICONES = new HashMap();

    /**
     * Parse une date depuis une chaîne de caractères au format avec ou sans points, soit dd[.]MM[.]yyyy.
     * 
     * La première et deuxième instances sont utilisés selon la présence ou l'absence du caractère '.'
     * 
     * @param theDate
     *            à parser, peut être null.
     * @return la Date obtenue, null sinon.
     */
    public static synchronized Date getDate(String theDate) {
        // Null and empty input return null without parsing.
        if (theDate == null || theDate.length() == 0) {
            return null;
        }

        Date date = null;
        try {
            // Any dot selects the dotted pattern. "01.02.2024" and "01022024" both give 1 February
            // 2024.
            if (theDate.indexOf('.') >= 0) {
                date = DF_WITH_DOTS.parse(theDate);
            } else {
                date = DF_WITHOUT_DOTS.parse(theDate);
            }
        } catch (ParseException e) {
            // Unparseable input gives null, not an exception. parse(String) reads from the start
            // and may ignore trailing text, so "01.02.2024x" still parses.
            date = null;
        }

        return date;
    }

    /**
     * Retourne l'objet Icône, s'il existe, correspondant au code système passé en paramètre.
     * 
     * @param session
     *            session non null.
     * @param csIcone
     *            non null.
     * @return Icône ou null si aucune trouvée.
     * @throws Exception
     *             si une quelconque exception est lévée.
     */
    public static final synchronized JOIcone getIcone(BSession session, String csIcone) throws Exception {

        // chargement des icônes au premier appel
        if (ICONES.isEmpty()) {
            // Icons are loaded once, on the first call made while the map is empty. The session is
            // only used then. If no icon is found, the map stays empty and the load repeats on
            // every call. Once filled, the map is never reloaded.
            JOIconeManager manager = new JOIconeManager();
            manager.setSession(session);
            manager.find();

            // alimentation de la map
            for (int id = 0; id < manager.size(); id++) {
                JOIcone icone = (JOIcone) manager.get(id);
                // When several icons share a system code value, the last one read wins.
                ICONES.put(icone.getValeurCodeSysteme(), icone);
            }
        }

        return (JOIcone) ICONES.get(csIcone);
    }

    /**
     * Retourne le code ISO correspondant à la langue passée en paramètre, celui de la session si la langue n'est pas
     * reconnue.
     * 
     * @param session
     *            session
     * @param csLangue
     *            code système de la langue
     * @return "FR", "DE", "IT" ou le code ISO de la langue de la session
     */
    public static String getLangueISO(BSession session, String csLangue) {
        // Any other value, null included, falls back to the session language. The session is only
        // dereferenced in that fallback.
        if ("22000002".equals(csLangue)) {
            return "FR";
        } else if ("22000003".equals(csLangue)) {
            return "DE";
        } else if ("22000004".equals(csLangue)) {
            return "IT";
        } else {
            return session.getIdLangueISO();
        }
    }
}
