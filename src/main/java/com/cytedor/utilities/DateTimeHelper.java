package com.cytedor.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the portal's timestamps ("yyyy-MM-dd HH:mm:ss") and formats them for display.
 */
public class DateTimeHelper {

    public static Date parseDateFormat(String timestamp) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(timestamp);
    }

    /** For example "01 Dec 2026, 10:15 AM". */
    public static String toPostDateTime(Date date) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(date);
    }
}
