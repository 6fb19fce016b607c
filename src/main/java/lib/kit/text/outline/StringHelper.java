/*
 * Turns a clock's time into a decimal string in a chosen unit.
 */
package lib.kit.text.outline;

import java.time.Clock;

public final class StringHelper {
    /**
     * The clock's milliseconds divided by the unit, as text: a unit of 1000 gives seconds.
     */
    public static String toTimestamp(Clock clock, long unitMillis) {
        // Integer division truncates: 12345 ms with a unit of 1000 gives "12", and a unit of 0
        // throws ArithmeticException.
        return String.valueOf(clock.millis() / unitMillis);
    }
}
