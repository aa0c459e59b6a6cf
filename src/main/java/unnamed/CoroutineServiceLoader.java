/*
 * Returns single-element iterators over an Android coroutine exception pre-handler and an Android
 * main dispatcher factory, each created fresh on every call, and rethrows any failure during
 * creation as a ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class CoroutineServiceLoader {
    public static Iterator<CoroutineExceptionHandler> exceptionHandlerIterator() {
        try {
            return asIterator(new AndroidExceptionPreHandler());
        } catch (Throwable t) {
            // Any Throwable is caught, errors included, and wrapped with its message and cause
            // kept.
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    // uses AndroidDispatcherFactory
    public static Iterator<MainDispatcherFactory> dispatcherFactoryIterator() {
        try {
            return asIterator(new AndroidDispatcherFactory());
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * The iterator comes from a fixed-size list backed by the varargs array, so its remove throws
     * UnsupportedOperationException; with one argument it yields that element once, then hasNext
     * is false.
     */
    private static <S> Iterator<S> asIterator(S... members) {
        return Arrays.asList(members).iterator();
    }
}
