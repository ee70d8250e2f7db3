// Stand-in for the outside framework (stubs/): written for this project, not the framework itself.
package brisaren.jade.log;

/**
 * Stand-in for the outside framework (stubs/): writes warnings and errors to the standard error
 * stream, prefixed with the level and the caller's class.
 */
public class JadeLogger {

    private static void log(String level, Object source, String message) {
        String name = (source == null) ? "" : (source instanceof Class ? ((Class<?>) source).getName() : source
                .getClass().getName());
        System.err.println(level + " [" + name + "] " + message);
    }

    public static void error(Object source, String message) {
        log("ERROR", source, message);
    }

    public static void warn(Object source, String message) {
        log("WARN", source, message);
    }
}
