package org.wellavik.rethrowables;

import java.util.concurrent.Callable;

@FunctionalInterface
public interface RethrowableCallable<R> extends Callable<R> {
    @Override
    default R call() {
        try {
            return doCall();
        } catch(RuntimeException e) {
            throw e;
        } catch (Throwable th) {
            // RuntimeException as T makes the throws clause unchecked, so checked exceptions leave
            // call() unwrapped. rethrow$ never returns; the throw keyword only satisfies the
            // compiler.
            throw RethrowableCallable.<RuntimeException>rethrow$(th);
        }
    }

    R doCall() throws Exception;

    /**
     * Throws the given throwable unchanged; the generic cast lets checked exceptions pass undeclared.
     */
    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
