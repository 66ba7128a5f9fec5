package com.mivorio.dev86290.app251165;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates are kept as one sortable text, "yyyy-MM-dd HH:mm:ss" in UTC.
 */
final class DateUtils {
    private static final String[] FEED_FORMATS = {
            "EEE, d MMM yyyy HH:mm:ss Z", "EEE, d MMM yyyy HH:mm:ss zzz", // RSS (RFC 822)
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX" // Atom (ISO 8601)
    };

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    static String currentDate() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * A feed's date in the sortable form; a text in no known format is kept as it is.
     */
    static String normalizeDate(String feedDate) {
        for (String pattern : FEED_FORMATS) {
            try {
                return format("yyyy-MM-dd HH:mm:ss").format(format(pattern).parse(feedDate.trim()));
            } catch (ParseException e) {
                // try the next format
            }
        }
        return feedDate;
    }
}
