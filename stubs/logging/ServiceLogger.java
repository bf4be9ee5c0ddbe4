// Stand-in for the Play in-app review library's internal logger (not served under this name):
// it formats its arguments and writes to Log under its tag.
package logging;

import android.util.Log;

import java.util.Locale;

public class ServiceLogger {
    private final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }
}
