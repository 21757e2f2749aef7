// Stands in for the Play services measurement host (not served on Maven Central), as far as
// app.delegate.DelegatingHandler names it: its optional error log and its worker.
package c9;

public class h6_2 {
    public Leaf s;
    private final Worker worker = new Worker();

    public Worker g() {
        return worker;
    }

    public static class Leaf {
        private final Log log = new Log();

        public Log e() {
            return log;
        }
    }

    public static class Log {
        public final Level n = new Level();
    }

    public static class Level {
        public void b(String message, Object value) {
            android.util.Log.e("Measurement", message + " " + value);
        }
    }

    public static class Worker {
        public void x(Runnable task) {
            task.run();
        }
    }
}
