/*
 * Async result handler that ignores its input and returns the value held in ConfigHolder.config at
 * the moment apply runs.
 */
package wifi.app.startup;

import app.ad.common.support.function.AsyncResultHandler;
import app.ad.runtime.data.config.ConfigHolder;

public final class ApplicationInfoHandler implements AsyncResultHandler {
    public static final ApplicationInfoHandler INSTANCE;

    static {
        INSTANCE = new ApplicationInfoHandler();
    }

    @Override
    public final Object apply(Object input) {
        return ConfigHolder.config.value;
    }
}
