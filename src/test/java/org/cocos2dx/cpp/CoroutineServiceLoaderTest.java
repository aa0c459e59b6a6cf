/*
 * Checks CoroutineServiceLoader, which hands kotlinx.coroutines its services as fixed iterators:
 * one for the main-dispatcher factory and one for the exception handler. Each iterator must yield
 * exactly one element and refuse remove, and the dispatcher built from the factory must queue work
 * on the Android main looper instead of running it at once.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CoroutineServiceLoader;

/**
 * This class does not extend GameTest, so it names the Robolectric runner itself and starts no
 * activity.
 */
@RunWith(RobolectricTestRunner.class)
public class CoroutineServiceLoaderTest {

    @Test
    public void dispatcherFactoryGivesAMainDispatcherThatRunsOnTheMainLooper() {
        Iterator<MainDispatcherFactory> factories = CoroutineServiceLoader.dispatcherFactoryIterator();
        MainCoroutineDispatcher dispatcher = factories.next().createDispatcher(Collections.emptyList());
        assertFalse(factories.hasNext());
        assertThrows(UnsupportedOperationException.class, factories::remove);

        AtomicBoolean ran = new AtomicBoolean();
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.set(true));
        // dispatch only posts the block: it has not run until the paused main looper is idled.
        assertFalse(ran.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.get());
    }

    @Test
    public void exceptionHandlerIteratorGivesTheAndroidPreHandler() {
        Iterator<CoroutineExceptionHandler> handlers = CoroutineServiceLoader.exceptionHandlerIterator();
        // The handler's class is compared by its name, so the test needs no compile-time reference
        // to that class.
        assertEquals("kotlinx.coroutines.android.AndroidExceptionPreHandler", handlers.next().getClass().getName());
        assertFalse(handlers.hasNext());
        assertThrows(UnsupportedOperationException.class, handlers::remove);
    }
}
