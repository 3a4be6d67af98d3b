// A small working replacement for the common.error.handler library, written for this project.
package common.error.handler;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Installs the app's handler for errors that no RxJava 2 subscriber handles.
 */
public final class ErrorHandlerRegistry {
    private ErrorHandlerRegistry() {
    }

    public static void register(Consumer<? super Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler);
    }
}
