/*
 * Checks that each Rethrowable type works where its standard counterpart (Callable, Consumer,
 * Function, Runnable) is expected: normal calls return or apply as usual, and a thrown exception
 * reaches the caller as the identical instance, checked or not. The tests share two fixed
 * exception instances, so assertSame can prove the exception was not wrapped or copied on the way
 * out.
 */
package org.wellavik.rethrowables;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Stream;
import org.junit.Test;

public class RethrowablesTest {
    /**
     * Single instances, not fresh ones per throw, so identity rather than type alone shows the
     * exception escaped unchanged.
     */
    private final IOException checked = new IOException();
    private final IllegalStateException unchecked = new IllegalStateException();

    @Test
    public void callableReturnsValueAndRethrowsChecked() throws Exception {
        Callable<String> ok = (RethrowableCallable<String>) () -> "value";
        assertEquals("value", ok.call());
        Callable<String> failing = (RethrowableCallable<String>) () -> { throw checked; };
        assertSame(checked, assertThrows(IOException.class, failing::call));
    }

    @Test
    public void consumerHandsOnArgumentAndRethrowsChecked() {
        List<String> seen = new ArrayList<>();
        // The cast turns the method reference into a RethrowableConsumer, which Iterable.forEach
        // accepts as a Consumer.
        asList("a", "b").forEach((RethrowableConsumer<String>) seen::add);
        assertEquals(asList("a", "b"), seen);
        RethrowableConsumer<String> failing = s -> { throw checked; };
        // seen now holds "a" and "b"; the throw on the first element ends forEach and must surface
        // as the same IOException.
        assertSame(checked, assertThrows(IOException.class, () -> seen.forEach(failing)));
    }

    @Test
    public void functionReturnsResultAndRethrowsChecked() {
        RethrowableFunction<String, Integer> length = String::length;
        assertEquals(asList(1, 3), Stream.of("a", "abc").map(length).collect(toList()));
        RethrowableFunction<String, Integer> failing = s -> { throw checked; };
        // map is lazy, so the function first runs, and throws, inside collect, which therefore has
        // to stay within the assertThrows lambda.
        assertSame(checked, assertThrows(IOException.class, () -> Stream.of("a").map(failing).collect(toList())));
    }

    @Test
    public void runnableRunsAndRethrowsChecked() {
        // A one-element array gives the lambda a mutable counter, since captured locals must be
        // effectively final.
        int[] runs = {0};
        Runnable ok = (RethrowableRunnable) () -> runs[0]++;
        ok.run();
        assertEquals(1, runs[0]);
        Runnable failing = (RethrowableRunnable) () -> { throw checked; };
        assertSame(checked, assertThrows(IOException.class, failing::run));
    }

    @Test
    public void runtimeExceptionsPassThroughUnchanged() {
        // Runtime exceptions thrown through all four types must come out unchanged too.
        Callable<?> callable = (RethrowableCallable<?>) () -> { throw unchecked; };
        Consumer<String> consumer = (RethrowableConsumer<String>) s -> { throw unchecked; };
        Function<String, ?> function = (RethrowableFunction<String, ?>) s -> { throw unchecked; };
        Runnable runnable = (RethrowableRunnable) () -> { throw unchecked; };
        assertSame(unchecked, assertThrows(IllegalStateException.class, callable::call));
        assertSame(unchecked, assertThrows(IllegalStateException.class, () -> consumer.accept("a")));
        assertSame(unchecked, assertThrows(IllegalStateException.class, () -> function.apply("a")));
        assertSame(unchecked, assertThrows(IllegalStateException.class, runnable::run));
    }
}
