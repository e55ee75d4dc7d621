// Stand-in for the app's backend (not the real server): the almanac behind getCalender, computed from the date.
package server;

import com.google.gson.JsonObject;
import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * One day's almanac: Gregorian date, lunar date (ICU ChineseCalendar), 干支 of year/month/day (year and month
 * change at the solar terms 立春 / the 节, found from the sun's apparent longitude), 纳音五行 of the day, and
 * 宜/忌 looked up by the day's 建除十二神 in the table given.
 */
final class Almanac {

    static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String WEEK = "一二三四五六日";
    private static final String OFFICERS = "建除满平定执破危成收开闭";
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /** 纳音 of the 60 干支, one name per pair (甲子乙丑 海中金 …). */
    private static final String[] NAYIN = {"海中金", "炉中火", "大林木", "路旁土", "剑锋金", "山头火", "涧下水", "城头土",
            "白蜡金", "杨柳木", "泉中水", "屋上土", "霹雳火", "松柏木", "长流水", "沙中金", "山下火", "平地木", "壁上土", "金箔金",
            "覆灯火", "天河水", "大驿土", "钗钏金", "桑柘木", "大溪水", "沙中土", "天上火", "石榴木", "大海水"};

    private Almanac() {
    }

    /** The almanac of date d; table maps each officer (建…闭) to {"yi","ji"}. */
    static JsonObject of(LocalDate d, JsonObject table) {
        // Noon in China, so the day's fields do not depend on the machine's zone.
        long millis = d.atTime(12, 0).atZone(CHINA).toInstant().toEpochMilli();
        ChineseCalendar lunar = new ChineseCalendar(TimeZone.getTimeZone("Asia/Shanghai"), ULocale.CHINA);
        lunar.setTime(new Date(millis));
        int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);

        // Month index from 立春 (sun at 315°): 0 = 寅 month … 11 = 丑 month. Taken at the day's end, so the day a 节
        // falls on already belongs to the new month (and its 建除 repeats the day before, as the almanac rule has it).
        double jd = (millis + 12 * 3600000L) / 86400000.0 + 2440587.5;
        int monthIndex = (int) Math.floor(((sunLongitude(jd) - 315 + 720) % 360) / 30);
        int year = d.getYear();
        if (d.getMonthValue() <= 2 && monthIndex >= 10) {
            year--; // before 立春 the 干支 year is still the previous one
        }
        int yearCycle = Math.floorMod(year - 4, 60);
        int monthStem = (yearCycle % 10 * 2 + 2 + monthIndex) % 10;
        int monthBranch = (monthIndex + 2) % 12;
        int dayCycle = (int) Math.floorMod(d.toEpochDay() + 2440588 + 49, 60L);
        int officer = Math.floorMod(dayCycle % 12 - monthBranch, 12);
        JsonObject yiJi = table.getAsJsonObject(String.valueOf(OFFICERS.charAt(officer)));

        JsonObject o = new JsonObject();
        o.addProperty("day", d.getYear() + "年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日 星期"
                + WEEK.charAt(d.getDayOfWeek().getValue() - 1));
        o.addProperty("nongliDay", "农历" + (leap ? "闰" : "") + MONTHS[lunarMonth - 1] + "月" + dayName(lunarDay));
        o.addProperty("titleDay", ganzhi(yearCycle) + "年 " + STEMS.charAt(monthStem) + BRANCHES.charAt(monthBranch) + "月 "
                + ganzhi(dayCycle) + "日");
        o.addProperty("wuxing", NAYIN[dayCycle / 2]);
        o.addProperty("yi", yiJi.get("yi").getAsString());
        o.addProperty("ji", yiJi.get("ji").getAsString());
        return o;
    }

    private static String ganzhi(int cycle) {
        return "" + STEMS.charAt(cycle % 10) + BRANCHES.charAt(cycle % 12);
    }

    /** 初一…初十, 十一…十九, 二十, 廿一…廿九, 三十. */
    private static String dayName(int day) {
        if (day <= 10) return "初" + DIGITS[day];
        if (day < 20) return "十" + DIGITS[day - 10];
        if (day == 20) return "二十";
        if (day < 30) return "廿" + DIGITS[day - 20];
        return "三十";
    }

    /** The sun's apparent ecliptic longitude in degrees at Julian day jd (low-precision solar formula, ~0.01°). */
    private static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double lon = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
        return ((lon % 360) + 360) % 360;
    }
}
