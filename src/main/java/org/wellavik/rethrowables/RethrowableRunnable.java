package org.wellavik.rethrowables;

@FunctionalInterface
public interface RethrowableRunnable extends Runnable {
    @Override
    default void run() {
        try {
            doRun();
        } catch(RuntimeException e) {
            throw e;
        } catch (Throwable th) {
            throw RethrowableRunnable.<RuntimeException>rethrow$(th);
        }
    }

    void doRun() throws Exception;

    /**
     * Throws the given throwable unchanged; the generic cast lets checked exceptions pass undeclared.
     */
    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast is never checked at runtime and the same throwable object is
        // thrown.
        throw (T) thrown;
    }
}
