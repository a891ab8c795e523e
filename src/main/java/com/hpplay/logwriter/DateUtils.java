package com.hpplay.logwriter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The current time as a file-name part, down to the millisecond, for example
     * 20240501-134502-123.
     */
    public static String formatCurrentTime() {
        return new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
    }
}
