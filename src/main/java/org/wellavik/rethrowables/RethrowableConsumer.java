package org.wellavik.rethrowables;

import java.util.function.Consumer;

@FunctionalInterface
public interface RethrowableConsumer<T> extends Consumer<T> {
    @Override
    default void accept(T t) {
        try {
            doAccept(t);
        } catch(RuntimeException e) {
            // Unchecked exceptions pass through as they are. Errors and checked exceptions go to
            // the branch below, and they also leave unwrapped.
            throw e;
        } catch (Throwable th) {
            throw RethrowableConsumer.<RuntimeException>rethrow$(th);
        }
    }

    void doAccept(T t) throws Exception;

    /**
     * Throws the given throwable unchanged; the generic cast lets checked exceptions pass undeclared.
     */
    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
