/*
 * Supplies one shared UTC system clock for timestamps; its millis count from the epoch whatever
 * the device's time zone.
 */
package dp.request.util;

import java.time.Clock;

/**
 * The clock that request timestamps read.
 */
final class TimeSource {
    static final Clock current = Clock.systemUTC();
}
