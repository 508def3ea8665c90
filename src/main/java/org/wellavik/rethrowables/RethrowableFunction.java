package org.wellavik.rethrowables;

import java.util.function.Function;

@FunctionalInterface
public interface RethrowableFunction<T, R> extends Function<T, R> {
    @Override
    default R apply(T t) {
        try {
            return doApply(t);
        } catch(RuntimeException e) {
            throw e;
        } catch (Throwable th) {
            throw RethrowableFunction.<RuntimeException>rethrow$(th);
        }
    }

    /**
     * Implement this, not apply. apply returns its result, and any exception it throws escapes
     * without being wrapped.
     */
    R doApply(T t) throws Exception;

    /**
     * Throws the given throwable unchanged; the generic cast lets checked exceptions pass undeclared.
     */
    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
