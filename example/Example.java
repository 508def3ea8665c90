/*
 * Parses each batch of strings into integers through a stream and prints either the list or the
 * exception that ended the batch. parsePositive throws a checked IOException, yet it is used as a
 * stream mapping function via RethrowableFunction, so the catch in main must take Exception.
 */
import java.io.IOException;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.wellavik.rethrowables.RethrowableFunction;

public class Example {
    /**
     * Zero passes; non-numeric text throws NumberFormatException from parseInt, not IOException.
     */
    static int parsePositive(String text) throws IOException {
        int value = Integer.parseInt(text);
        if (value < 0) {
            throw new IOException("negative input: " + text);
        }
        return value;
    }

    public static void main(String[] args) {
        RethrowableFunction<String, Integer> parse = Example::parsePositive;
        // The first batch prints parsed [1, 2, 3]; the second stops at "-5" inside collect, so
        // nothing is printed for 4 or 6.
        for (String[] inputs : new String[][] {{"1", "2", "3"}, {"4", "-5", "6"}}) {
            try {
                System.out.println("parsed " + Stream.of(inputs).map(parse).collect(Collectors.toList()));
            } catch (Exception e) {
                System.out.println("caught unwrapped " + e);
            }
        }
    }
}
