/*
 * Formatting helpers for broadcast text, plus the comparator that orders finishers by finish time.
 */
package pl.elvazo.blockshuffle;

import java.util.Comparator;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Material;

public class Utils {
    public static String FancyTime(long time) {
        // Long division runs before the conversion to double, so milliseconds are dropped, e.g.
        // 61999 becomes 61.0.
        double num = time / 1000;

        int minutes = 0;
        int seconds = 0;
        int miliseconds = 0;

        // Whole minutes, then whole seconds: 60000 ms gives "1:00", and 61000 ms gives "1:01".
        while(num >= 60) {
            num -= 60;
            minutes++;
        }
        while(num >= 1) {
            num -= 1;
            seconds++;
        }

        num *= 100;

        miliseconds = (int) Math.round(num);

        String sec = String.valueOf(seconds);
        // Seconds are padded to two digits, e.g. 5 becomes "05"; minutes are not padded.
        if(sec.length() == 1) sec = "0" + sec.charAt(0);

        return minutes + ":" + sec;
    }

    public static String FancyMaterialName(Material mat) {
        // DIAMOND_BLOCK becomes "diamond block" and then "Diamond Block".
        return WordUtils.capitalizeFully(mat.name().toLowerCase().replace("_", " "));
    }

    static class sort_by_time implements Comparator<Blockshuffle.Contestant>
    {
        @Override
        public int compare(Blockshuffle.Contestant a, Blockshuffle.Contestant b)
        {
            // Ascending finish time puts the earliest finisher at rank 1.
            return Long.compare(a.finish_time, b.finish_time);
        }
    }
}
