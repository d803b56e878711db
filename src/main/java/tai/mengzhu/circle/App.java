/*
 * Keeps the Application instance in a static field set in onCreate, so code without a context can
 * reach it; until then getContext returns null.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * The application context, for code such as the DAOs that has no context of its own.
     */
    public static Context getContext() {
        return context;
    }
}
