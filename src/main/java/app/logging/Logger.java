/*
 * Static logging front end. Each static level method hands its message and arguments to one
 * broadcast tree, which forwards them to every LogTree in the current volatile snapshot array.
 * Each forwarding loop reads the array once when it starts, so assigning a new array to
 * treeSnapshot affects later calls without disturbing a loop already running.
 */
package app.logging;

import java.util.ArrayList;
import java.util.List;

public final class Logger {

    /**
     * Shared zero-length array used as the starting snapshot. Until treeSnapshot is replaced, the
     * forwarding loops run zero times instead of failing on null.
     */
    private static final LogTree[] EMPTY_TREES = new LogTree[0];
    private static final List<LogTree> TREES = new ArrayList<>();

    // Volatile snapshot of the trees that the broadcast tree forwards to.
    static volatile LogTree[] treeSnapshot = EMPTY_TREES;

    /**
     * Each override iterates over the array that treeSnapshot held when the loop began. If one
     * tree throws, the trees after it in the array do not receive that message.
     */
    private static final LogTree broadcastTree = new LogTree() {
        @Override public void verbose(String message, Object... args) {
            for (LogTree tree : treeSnapshot) {
                tree.verbose(message, args);
            }
        }
        @Override public void debug(String message, Object... args) {
            for (LogTree tree : treeSnapshot) {
                tree.debug(message, args);
            }
        }
        @Override public void info(String message, Object... args) {
            for (LogTree tree : treeSnapshot) {
                tree.info(message, args);
            }
        }
        @Override public void warn(String message, Object... args) {
            for (LogTree tree : treeSnapshot) {
                tree.warn(message, args);
            }
        }
        @Override public void error(String message, Object... args) {
            for (LogTree tree : treeSnapshot) {
                tree.error(message, args);
            }
        }
    };

    /**
     * The static methods do no filtering or formatting of their own; all forwarding happens in
     * broadcastTree.
     */
    public static void verbose(String message, Object... args) {
        broadcastTree.verbose(message, args);
    }

    public static void debug(String message, Object... args) {
        broadcastTree.debug(message, args);
    }

    public static void info(String message, Object... args) {
        broadcastTree.info(message, args);
    }

    public static void warn(String message, Object... args) {
        broadcastTree.warn(message, args);
    }

    public static void error(String message, Object... args) {
        broadcastTree.error(message, args);
    }

    /**
     * Base class for log sinks that broadcastTree can forward to. The tag ThreadLocal starts as
     * null on every thread until a value is set on that thread.
     */
    public abstract static class LogTree {
        final ThreadLocal<String> tag = new ThreadLocal<>();

        public abstract void verbose(String message, Object... args);
        public abstract void debug(String message, Object... args);
        public abstract void info(String message, Object... args);
        public abstract void warn(String message, Object... args);
        public abstract void error(String message, Object... args);
    }
}
