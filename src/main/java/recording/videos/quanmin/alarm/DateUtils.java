package recording.videos.quanmin.alarm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Static helpers for random ints and for formatting the current time.
 */
public class DateUtils {
    public static int randomInt(int start,int end){
        // Returns a value in [start, end); end must exceed start.
        return new Random().nextInt(end - start) + start;
    }

    public static String formatNow(String pattern){
        return  new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis()));
    }
}
