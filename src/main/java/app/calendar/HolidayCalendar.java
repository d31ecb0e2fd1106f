/*
 * Maps Gregorian dates to three holiday labels, and maps labels back to dates, using two
 * hard-coded switch tables keyed by Gregorian year. getHolidayName covers each year from 1951
 * through 2050 and answers with one of the three shared label fields, or with an empty string.
 * getHolidayDate covers only 2024 through 2050 and answers with a newly built month/day array, or
 * with null. The label fields are the only shared state: the forward lookup returns them, and the
 * reverse lookup matches its input against them with equals. A label obtained from getHolidayName
 * can therefore be passed straight to getHolidayDate. Neither method keeps anything between calls,
 * so they may be called in any order.
 */
package app.calendar;

/**
 * 藏曆年、酥油花燈節、薩嘎達瓦節等藏曆節日與公曆日期的對照表。
 */
public class HolidayCalendar {
    /**
     * The field is public, static and not final, so any code can reassign it. Both methods read
     * its current value on every call, so a reassignment changes what getHolidayName returns and
     * what getHolidayDate accepts in the same step. In every year block its dates fall in February
     * or March.
     */
    public static String firstLabel = "藏历年";
    /**
     * Nine years in getHolidayName have no date for this label: 1956, 1975, 1994, 2008, 2009,
     * 2018, 2028, 2037 and 2047. For the last three of those, getHolidayDate returns null for it.
     * Two years, 2000 and 2019, give it two dates each.
     */
    public static String secondLabel = "酥油花灯节";
    /**
     * Its dates fall only in May or June. 1970 and 2035 give it two dates each; only the 2035
     * entry is also held in getHolidayDate, where it becomes the one four-element array.
     */
    public static String thirdLabel = "萨嘎达瓦节";

    /**
     * 根據公曆日期返回當天屬於藏曆中什麼節日，不是節日時返回空字串。
     * @param year 公曆年
     * @param month 公曆月
     * @param date 公曆日
     */
    public static String getHolidayName(int year, int month, int date) {
        // The switch on year picks one block of date tests. Each block either returns a label or
        // breaks out to the empty-string return at the end, and a year with no case (before 1951
        // or after 2050) goes straight there. Month and date are never range-checked. An
        // impossible input such as month 13 or date 0 just matches nothing and yields the empty
        // string rather than an exception.
        switch (year) {
            // Each year block tests firstLabel, then secondLabel, then thirdLabel in one
            // if/else-if chain, so at most one label comes back per call. Within every year the
            // listed dates are distinct, so the order decides nothing now; if two labels ever
            // shared a date, the earlier test would win. Example: getHolidayName(1951, 2, 21)
            // fails the 2/7 test, passes the 2/21 test and returns secondLabel.
            case 1951:
                if (month == 2 && date == 7)
                    return firstLabel;
                else if (month == 2 && date == 21)
                    return secondLabel;
                else if (month == 5 && date == 21)
                    return thirdLabel;
                // Without this break, control would fall through into the 1952 block and test its
                // dates too, so getHolidayName(1951, 2, 26) would return firstLabel for a 1952
                // date. Every block ends with a break for the same reason.
                break;
            case 1952:
                if (month == 2 && date == 26)
                    return firstLabel;
                else if (month == 3 && date == 11)
                    return secondLabel;
                else if (month == 6 && date == 8)
                    return thirdLabel;
                break;
            case 1953:
                if (month == 2 && date == 14)
                    return firstLabel;
                else if (month == 2 && date == 28)
                    return secondLabel;
                else if (month == 5 && date == 28)
                    return thirdLabel;
                break;
            case 1954:
                if (month == 2 && date == 4)
                    return firstLabel;
                else if (month == 2 && date == 17)
                    return secondLabel;
                else if (month == 6 && date == 16)
                    return thirdLabel;
                break;
            case 1955:
                if (month == 2 && date == 23)
                    return firstLabel;
                else if (month == 3 && date == 8)
                    return secondLabel;
                else if (month == 6 && date == 5)
                    return thirdLabel;
                break;
            // With only two tests in this block, a call such as getHolidayName(1956, 2, 26)
            // matches neither. It reaches the break and gets the empty string, the same as a
            // non-holiday date.
            case 1956:
                if (month == 2 && date == 12)
                    return firstLabel;
                else if (month == 5 && date == 24)
                    return thirdLabel;
                break;
            // firstLabel moves between early February and early March from year to year: 1957 uses
            // 3/2, while 1958 uses 2/19. The month alone therefore never identifies the label, and
            // both month and date must match the block's pair exactly.
            case 1957:
                if (month == 3 && date == 2)
                    return firstLabel;
                else if (month == 3 && date == 16)
                    return secondLabel;
                else if (month == 6 && date == 12)
                    return thirdLabel;
                break;
            case 1958:
                if (month == 2 && date == 19)
                    return firstLabel;
                else if (month == 3 && date == 5)
                    return secondLabel;
                else if (month == 6 && date == 1)
                    return thirdLabel;
                break;
            case 1959:
                if (month == 2 && date == 8)
                    return firstLabel;
                else if (month == 2 && date == 23)
                    return secondLabel;
                else if (month == 5 && date == 22)
                    return thirdLabel;
                break;
            case 1960:
                if (month == 2 && date == 27)
                    return firstLabel;
                else if (month == 3 && date == 13)
                    return secondLabel;
                else if (month == 6 && date == 9)
                    return thirdLabel;
                break;
            case 1961:
                if (month == 2 && date == 16)
                    return firstLabel;
                else if (month == 3 && date == 2)
                    return secondLabel;
                else if (month == 5 && date == 30)
                    return thirdLabel;
                break;
            case 1962:
                if (month == 2 && date == 5)
                    return firstLabel;
                else if (month == 2 && date == 19)
                    return secondLabel;
                else if (month == 6 && date == 18)
                    return thirdLabel;
                break;
            case 1963:
                if (month == 2 && date == 24)
                    return firstLabel;
                else if (month == 3 && date == 10)
                    return secondLabel;
                else if (month == 6 && date == 7)
                    return thirdLabel;
                break;
            case 1964:
                if (month == 2 && date == 14)
                    return firstLabel;
                else if (month == 2 && date == 27)
                    return secondLabel;
                else if (month == 5 && date == 26)
                    return thirdLabel;
                break;
            case 1965:
                if (month == 3 && date == 4)
                    return firstLabel;
                else if (month == 3 && date == 17)
                    return secondLabel;
                else if (month == 6 && date == 13)
                    return thirdLabel;
                break;
            case 1966:
                if (month == 2 && date == 21)
                    return firstLabel;
                else if (month == 3 && date == 7)
                    return secondLabel;
                else if (month == 6 && date == 3)
                    return thirdLabel;
                break;
            case 1967:
                if (month == 2 && date == 10)
                    return firstLabel;
                else if (month == 2 && date == 24)
                    return secondLabel;
                else if (month == 5 && date == 23)
                    return thirdLabel;
                break;
            // February 29 appears only in leap years: for firstLabel here and in 2044, and for
            // secondLabel in 2048. Because dates are not checked against the calendar, passing
            // 2/29 for a non-leap year returns the empty string from whichever block it reaches.
            case 1968:
                if (month == 2 && date == 29)
                    return firstLabel;
                else if (month == 3 && date == 14)
                    return secondLabel;
                else if (month == 6 && date == 10)
                    return thirdLabel;
                break;
            case 1969:
                if (month == 2 && date == 17)
                    return firstLabel;
                else if (month == 3 && date == 4)
                    return secondLabel;
                else if (month == 5 && date == 31)
                    return thirdLabel;
                break;
            // This thirdLabel test joins two month/date pairs with ||. In Java && binds tighter
            // than ||, so the test reads as (5/21) or (6/19). Both getHolidayName(1970, 5, 21) and
            // getHolidayName(1970, 6, 19) return thirdLabel, while 5/19 returns the empty string.
            // An edit that adds a further condition must keep that grouping, using parentheses if
            // needed.
            case 1970:
                if (month == 2 && date == 7)
                    return firstLabel;
                else if (month == 2 && date == 21)
                    return secondLabel;
                else if (month == 5 && date == 21 || month == 6 && date == 19)
                    return thirdLabel;
                break;
            case 1971:
                if (month == 2 && date == 26)
                    return firstLabel;
                else if (month == 3 && date == 11)
                    return secondLabel;
                else if (month == 6 && date == 8)
                    return thirdLabel;
                break;
            case 1972:
                if (month == 2 && date == 15)
                    return firstLabel;
                else if (month == 2 && date == 28)
                    return secondLabel;
                else if (month == 5 && date == 28)
                    return thirdLabel;
                break;
            case 1973:
                if (month == 3 && date == 5)
                    return firstLabel;
                else if (month == 3 && date == 18)
                    return secondLabel;
                else if (month == 6 && date == 15)
                    return thirdLabel;
                break;
            case 1974:
                if (month == 2 && date == 22)
                    return firstLabel;
                else if (month == 3 && date == 8)
                    return secondLabel;
                else if (month == 6 && date == 5)
                    return thirdLabel;
                break;
            case 1975:
                if (month == 2 && date == 11)
                    return firstLabel;
                else if (month == 5 && date == 25)
                    return thirdLabel;
                break;
            case 1976:
                if (month == 3 && date == 1)
                    return firstLabel;
                else if (month == 3 && date == 16)
                    return secondLabel;
                else if (month == 6 && date == 12)
                    return thirdLabel;
                break;
            case 1977:
                if (month == 2 && date == 19)
                    return firstLabel;
                else if (month == 3 && date == 5)
                    return secondLabel;
                else if (month == 6 && date == 1)
                    return thirdLabel;
                break;
            case 1978:
                if (month == 2 && date == 8)
                    return firstLabel;
                else if (month == 2 && date == 22)
                    return secondLabel;
                else if (month == 5 && date == 22)
                    return thirdLabel;
                break;
            case 1979:
                if (month == 2 && date == 27)
                    return firstLabel;
                else if (month == 3 && date == 13)
                    return secondLabel;
                else if (month == 6 && date == 10)
                    return thirdLabel;
                break;
            case 1980:
                if (month == 2 && date == 17)
                    return firstLabel;
                else if (month == 3 && date == 1)
                    return secondLabel;
                else if (month == 5 && date == 29)
                    return thirdLabel;
                break;
            case 1981:
                if (month == 2 && date == 5)
                    return firstLabel;
                else if (month == 2 && date == 18)
                    return secondLabel;
                else if (month == 6 && date == 17)
                    return thirdLabel;
                break;
            case 1982:
                if (month == 2 && date == 24)
                    return firstLabel;
                else if (month == 3 && date == 9)
                    return secondLabel;
                else if (month == 6 && date == 6)
                    return thirdLabel;
                break;
            case 1983:
                if (month == 2 && date == 13)
                    return firstLabel;
                else if (month == 2 && date == 27)
                    return secondLabel;
                else if (month == 5 && date == 26)
                    return thirdLabel;
                break;
            case 1984:
                if (month == 3 && date == 3)
                    return firstLabel;
                else if (month == 3 && date == 17)
                    return secondLabel;
                else if (month == 6 && date == 13)
                    return thirdLabel;
                break;
            case 1985:
                if (month == 2 && date == 20)
                    return firstLabel;
                else if (month == 3 && date == 7)
                    return secondLabel;
                else if (month == 6 && date == 3)
                    return thirdLabel;
                break;
            case 1986:
                if (month == 2 && date == 9)
                    return firstLabel;
                else if (month == 2 && date == 24)
                    return secondLabel;
                else if (month == 5 && date == 23)
                    return thirdLabel;
                break;
            case 1987:
                if (month == 2 && date == 28)
                    return firstLabel;
                else if (month == 3 && date == 15)
                    return secondLabel;
                else if (month == 6 && date == 11)
                    return thirdLabel;
                break;
            case 1988:
                if (month == 2 && date == 18)
                    return firstLabel;
                else if (month == 3 && date == 3)
                    return secondLabel;
                else if (month == 5 && date == 31)
                    return thirdLabel;
                break;
            case 1989:
                if (month == 2 && date == 7)
                    return firstLabel;
                else if (month == 2 && date == 20)
                    return secondLabel;
                else if (month == 6 && date == 19)
                    return thirdLabel;
                break;
            case 1990:
                if (month == 2 && date == 26)
                    return firstLabel;
                else if (month == 3 && date == 11)
                    return secondLabel;
                else if (month == 6 && date == 8)
                    return thirdLabel;
                break;
            case 1991:
                if (month == 2 && date == 15)
                    return firstLabel;
                else if (month == 2 && date == 28)
                    return secondLabel;
                else if (month == 5 && date == 28)
                    return thirdLabel;
                break;
            case 1992:
                if (month == 3 && date == 5)
                    return firstLabel;
                else if (month == 3 && date == 18)
                    return secondLabel;
                else if (month == 6 && date == 15)
                    return thirdLabel;
                break;
            case 1993:
                if (month == 2 && date == 22)
                    return firstLabel;
                else if (month == 3 && date == 8)
                    return secondLabel;
                else if (month == 6 && date == 4)
                    return thirdLabel;
                break;
            case 1994:
                if (month == 2 && date == 11)
                    return firstLabel;
                else if (month == 5 && date == 25)
                    return thirdLabel;
                break;
            case 1995:
                if (month == 3 && date == 2)
                    return firstLabel;
                else if (month == 3 && date == 16)
                    return secondLabel;
                else if (month == 6 && date == 15)
                    return thirdLabel;
                break;
            case 1996:
                if (month == 2 && date == 19)
                    return firstLabel;
                else if (month == 3 && date == 5)
                    return secondLabel;
                else if (month == 6 && date == 1)
                    return thirdLabel;
                break;
            case 1997:
                if (month == 2 && date == 8)
                    return firstLabel;
                else if (month == 2 && date == 22)
                    return secondLabel;
                else if (month == 5 && date == 22)
                    return thirdLabel;
                break;
            case 1998:
                if (month == 2 && date == 27)
                    return firstLabel;
                else if (month == 3 && date == 12)
                    return secondLabel;
                else if (month == 6 && date == 10)
                    return thirdLabel;
                break;
            case 1999:
                if (month == 2 && date == 17)
                    return firstLabel;
                else if (month == 3 && date == 2)
                    return secondLabel;
                else if (month == 5 && date == 30)
                    return thirdLabel;
                break;
            // Both firstLabel and secondLabel have two dates this year: 2/6 or 3/7, and 2/19 or
            // 3/20, each pair 13 days apart. One Gregorian year can therefore produce the same
            // label twice. Code that scans a year day by day may see each of these labels on two
            // days.
            case 2000:
                if (month == 2 && date == 6 || month == 3 && date == 7)
                    return firstLabel;
                else if (month == 2 && date == 19 || month == 3 && date == 20)
                    return secondLabel;
                else if (month == 6 && date == 16)
                    return thirdLabel;
                break;
            case 2001:
                if (month == 2 && date == 24)
                    return firstLabel;
                else if (month == 3 && date == 9)
                    return secondLabel;
                else if (month == 6 && date == 6)
                    return thirdLabel;
                break;
            case 2002:
                if (month == 2 && date == 13)
                    return firstLabel;
                else if (month == 2 && date == 27)
                    return secondLabel;
                else if (month == 5 && date == 26)
                    return thirdLabel;
                break;
            case 2003:
                if (month == 3 && date == 3)
                    return firstLabel;
                else if (month == 3 && date == 18)
                    return secondLabel;
                else if (month == 6 && date == 14)
                    return thirdLabel;
                break;
            case 2004:
                if (month == 2 && date == 21)
                    return firstLabel;
                else if (month == 3 && date == 6)
                    return secondLabel;
                else if (month == 6 && date == 3)
                    return thirdLabel;
                break;
            case 2005:
                if (month == 2 && date == 9)
                    return firstLabel;
                else if (month == 2 && date == 23)
                    return secondLabel;
                else if (month == 5 && date == 23)
                    return thirdLabel;
                break;
            case 2006:
                if (month == 2 && date == 28)
                    return firstLabel;
                else if (month == 3 && date == 14)
                    return secondLabel;
                else if (month == 6 && date == 11)
                    return thirdLabel;
                break;
            case 2007:
                if (month == 2 && date == 18)
                    return firstLabel;
                else if (month == 3 && date == 3)
                    return secondLabel;
                else if (month == 5 && date == 31)
                    return thirdLabel;
                break;
            // Only firstLabel and thirdLabel are tested in 2008 and 2009. secondLabel is never
            // returned in either of these consecutive years.
            case 2008:
                if (month == 2 && date == 7)
                    return firstLabel;
                else if (month == 6 && date == 18)
                    return thirdLabel;
                break;
            case 2009:
                if (month == 2 && date == 25)
                    return firstLabel;
                else if (month == 6 && date == 7)
                    return thirdLabel;
                break;
            case 2010:
                if (month == 2 && date == 14)
                    return firstLabel;
                else if (month == 2 && date == 28)
                    return secondLabel;
                else if (month == 5 && date == 27)
                    return thirdLabel;
                break;
            case 2011:
                if (month == 3 && date == 5)
                    return firstLabel;
                else if (month == 3 && date == 19)
                    return secondLabel;
                else if (month == 6 && date == 15)
                    return thirdLabel;
                break;
            case 2012:
                if (month == 2 && date == 22)
                    return firstLabel;
                else if (month == 3 && date == 8)
                    return secondLabel;
                else if (month == 6 && date == 4)
                    return thirdLabel;
                break;
            case 2013:
                if (month == 2 && date == 11)
                    return firstLabel;
                else if (month == 2 && date == 25)
                    return secondLabel;
                else if (month == 5 && date == 25)
                    return thirdLabel;
                break;
            case 2014:
                if (month == 3 && date == 2)
                    return firstLabel;
                else if (month == 3 && date == 16)
                    return secondLabel;
                else if (month == 6 && date == 13)
                    return thirdLabel;
                break;
            case 2015:
                if (month == 2 && date == 19)
                    return firstLabel;
                else if (month == 3 && date == 5)
                    return secondLabel;
                else if (month == 6 && date == 2)
                    return thirdLabel;
                break;
            case 2016:
                if (month == 2 && date == 9)
                    return firstLabel;
                else if (month == 2 && date == 22)
                    return secondLabel;
                else if (month == 5 && date == 21)
                    return thirdLabel;
                break;
            case 2017:
                if (month == 2 && date == 27)
                    return firstLabel;
                else if (month == 3 && date == 12)
                    return secondLabel;
                else if (month == 6 && date == 9)
                    return thirdLabel;
                break;
            case 2018:
                if (month == 2 && date == 16)
                    return firstLabel;
                else if (month == 5 && date == 29)
                    return thirdLabel;
                break;
            // As in 2000, firstLabel (2/5 or 3/7) and secondLabel (2/19 or 3/21) each match two
            // dates. Both pairs are 14 days apart. getHolidayDate has no case for this year, so
            // the second dates exist only in this direction.
            case 2019:
                if (month == 2 && date == 5 || month == 3 && date == 7)
                    return firstLabel;
                else if (month == 2 && date == 19 || month == 3 && date == 21)
                    return secondLabel;
                else if (month == 6 && date == 6)
                    return thirdLabel;
                break;
            case 2020:
                if (month == 2 && date == 24)
                    return firstLabel;
                else if (month == 3 && date == 9)
                    return secondLabel;
                else if (month == 6 && date == 5)
                    return thirdLabel;
                break;
            case 2021:
                if (month == 2 && date == 12)
                    return firstLabel;
                else if (month == 2 && date == 27)
                    return secondLabel;
                else if (month == 5 && date == 26)
                    return thirdLabel;
                break;
            case 2022:
                if (month == 3 && date == 3)
                    return firstLabel;
                else if (month == 3 && date == 18)
                    return secondLabel;
                else if (month == 6 && date == 14)
                    return thirdLabel;
                break;
            case 2023:
                if (month == 2 && date == 21)
                    return firstLabel;
                else if (month == 3 && date == 7)
                    return secondLabel;
                else if (month == 6 && date == 4)
                    return thirdLabel;
                break;
            // From this year through 2050 the same dates are also held, in reverse form, by
            // getHolidayDate. An edit to any block in that range must be repeated there to keep
            // the two lookups consistent. Example: getHolidayName(2024, 5, 23) returns thirdLabel,
            // and getHolidayDate(2024, thirdLabel) returns {5, 23}.
            case 2024:
                if (month == 2 && date == 10)
                    return firstLabel;
                else if (month == 2 && date == 24)
                    return secondLabel;
                else if (month == 5 && date == 23)
                    return thirdLabel;
                break;
            case 2025:
                if (month == 2 && date == 28)
                    return firstLabel;
                else if (month == 3 && date == 14)
                    return secondLabel;
                else if (month == 6 && date == 11)
                    return thirdLabel;
                break;
            case 2026:
                if (month == 2 && date == 18)
                    return firstLabel;
                else if (month == 3 && date == 3)
                    return secondLabel;
                else if (month == 5 && date == 31)
                    return thirdLabel;
                break;
            case 2027:
                if (month == 2 && date == 7)
                    return firstLabel;
                else if (month == 2 && date == 20)
                    return secondLabel;
                else if (month == 6 && date == 18)
                    return thirdLabel;
                break;
            // This block has no secondLabel test. The 2028 case in getHolidayDate returns null for
            // secondLabel, so both directions agree that the label has no date this year.
            case 2028:
                if (month == 2 && date == 26)
                    return firstLabel;
                else if (month == 6 && date == 7)
                    return thirdLabel;
                break;
            case 2029:
                if (month == 2 && date == 14)
                    return firstLabel;
                else if (month == 2 && date == 28)
                    return secondLabel;
                else if (month == 5 && date == 27)
                    return thirdLabel;
                break;
            case 2030:
                if (month == 3 && date == 5)
                    return firstLabel;
                else if (month == 3 && date == 19)
                    return secondLabel;
                else if (month == 6 && date == 15)
                    return thirdLabel;
                break;
            case 2031:
                if (month == 2 && date == 22)
                    return firstLabel;
                else if (month == 3 && date == 8)
                    return secondLabel;
                else if (month == 6 && date == 5)
                    return thirdLabel;
                break;
            case 2032:
                if (month == 2 && date == 12)
                    return firstLabel;
                else if (month == 2 && date == 26)
                    return secondLabel;
                else if (month == 5 && date == 25)
                    return thirdLabel;
                break;
            case 2033:
                if (month == 3 && date == 2)
                    return firstLabel;
                else if (month == 3 && date == 15)
                    return secondLabel;
                else if (month == 6 && date == 12)
                    return thirdLabel;
                break;
            case 2034:
                if (month == 2 && date == 19)
                    return firstLabel;
                else if (month == 3 && date == 4)
                    return secondLabel;
                else if (month == 6 && date == 1)
                    return thirdLabel;
                break;
            // The thirdLabel test accepts 5/22 or 6/20. This is the forward form of the
            // four-element array {5, 22, 6, 20} that getHolidayDate returns for this label and
            // year.
            case 2035:
                if (month == 2 && date == 9)
                    return firstLabel;
                else if (month == 2 && date == 22)
                    return secondLabel;
                else if (month == 5 && date == 22 || month == 6 && date == 20)
                    return thirdLabel;
                break;
            case 2036:
                if (month == 2 && date == 27)
                    return firstLabel;
                else if (month == 3 && date == 12)
                    return secondLabel;
                else if (month == 6 && date == 8)
                    return thirdLabel;
                break;
            case 2037:
                if (month == 2 && date == 15)
                    return firstLabel;
                else if (month == 5 && date == 29)
                    return thirdLabel;
                break;
            case 2038:
                if (month == 3 && date == 6)
                    return firstLabel;
                else if (month == 3 && date == 21)
                    return secondLabel;
                else if (month == 6 && date == 17)
                    return thirdLabel;
                break;
            case 2039:
                if (month == 2 && date == 23)
                    return firstLabel;
                else if (month == 3 && date == 10)
                    return secondLabel;
                else if (month == 6 && date == 6)
                    return thirdLabel;
                break;
            case 2040:
                if (month == 2 && date == 13)
                    return firstLabel;
                else if (month == 2 && date == 27)
                    return secondLabel;
                else if (month == 5 && date == 26)
                    return thirdLabel;
                break;
            case 2041:
                if (month == 3 && date == 3)
                    return firstLabel;
                else if (month == 3 && date == 17)
                    return secondLabel;
                else if (month == 6 && date == 14)
                    return thirdLabel;
                break;
            case 2042:
                if (month == 2 && date == 21)
                    return firstLabel;
                else if (month == 3 && date == 6)
                    return secondLabel;
                else if (month == 6 && date == 3)
                    return thirdLabel;
                break;
            case 2043:
                if (month == 2 && date == 10)
                    return firstLabel;
                else if (month == 2 && date == 23)
                    return secondLabel;
                else if (month == 5 && date == 23)
                    return thirdLabel;
                break;
            case 2044:
                if (month == 2 && date == 29)
                    return firstLabel;
                else if (month == 3 && date == 13)
                    return secondLabel;
                else if (month == 6 && date == 10)
                    return thirdLabel;
                break;
            case 2045:
                if (month == 2 && date == 17)
                    return firstLabel;
                else if (month == 3 && date == 3)
                    return secondLabel;
                else if (month == 5 && date == 30)
                    return thirdLabel;
                break;
            case 2046:
                if (month == 2 && date == 6)
                    return firstLabel;
                else if (month == 2 && date == 20)
                    return secondLabel;
                else if (month == 6 && date == 18)
                    return thirdLabel;
                break;
            case 2047:
                if (month == 2 && date == 25)
                    return firstLabel;
                else if (month == 6 && date == 8)
                    return thirdLabel;
                break;
            // secondLabel lands on 2/29 here, 15 days after firstLabel on 2/14. It is valid
            // because 2048 is a leap year.
            case 2048:
                if (month == 2 && date == 14)
                    return firstLabel;
                else if (month == 2 && date == 29)
                    return secondLabel;
                else if (month == 5 && date == 27)
                    return thirdLabel;
                break;
            case 2049:
                if (month == 3 && date == 4)
                    return firstLabel;
                else if (month == 3 && date == 19)
                    return secondLabel;
                else if (month == 6 && date == 15)
                    return thirdLabel;
                break;
            // This is the last year in the table. getHolidayName(2051, …) has no matching case and
            // returns the empty string, so extending coverage means adding blocks after this one,
            // and matching cases in getHolidayDate.
            case 2050:
                if (month == 2 && date == 22)
                    return firstLabel;
                else if (month == 3 && date == 8)
                    return secondLabel;
                else if (month == 6 && date == 5)
                    return thirdLabel;
                break;
        }
        // Reached by every break and by any year without a case. The result is an empty string,
        // never null, so callers can call String methods on it directly. To tell "no holiday" from
        // a label, they must test isEmpty or compare with the label fields.
        return "";
    }

    /**
     * 返回指定公曆年中藏曆節日的公曆月、日（可有兩組），沒有時返回 null。
     * @param year 公曆年
     * @param holidayName 藏曆節日名稱
     */
    public static int[] getHolidayDate(int year, String holidayName) {
        // Only years 2024 to 2050 have cases, so any other year returns null even where
        // getHolidayName knows the dates. For example, getHolidayDate(2000, firstLabel) is null,
        // although getHolidayName(2000, 2, 6) returns firstLabel. A null result can mean out of
        // range, unknown name, or no date that year, and the method does not say which.
        switch (year) {
            // Each case tests the same three labels in the same order as getHolidayName. It
            // returns the dates that getHolidayName maps to that label for that year. For any
            // non-null result r, getHolidayName(year, r[0], r[1]) gives the label back.
            case 2024:
                // The label field is the receiver of equals, so a null holidayName makes every
                // test false instead of throwing, and the case breaks to the null return. Matching
                // is exact and case-sensitive against the field's current value; any string with
                // the same characters matches, not only the field itself. Each hit creates a new
                // array of month then day, so callers may modify it without affecting later calls.
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 10};
                else if(secondLabel.equals(holidayName))
                    return new int[] {2, 24};
                else if (thirdLabel.equals(holidayName))
                    return new int[] {5, 23};
                // This break sends an unrecognised name to the final null return. Without it,
                // control would fall into the 2025 case and test the name again, returning another
                // year's dates for a valid label.
                break;
            case 2025:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 28};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 14};
                else if (thirdLabel.equals(holidayName))
                    return new int[] {6, 11};
                break;
            case 2026:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 18};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 3};
                else if (thirdLabel.equals(holidayName))
                    return new int[] {5, 31};
                break;
            case 2027:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 7};
                else if(secondLabel.equals(holidayName))
                    return new int[] {2, 20};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 18};
                break;
            // secondLabel is listed only to return null explicitly. The result is the same as for
            // an unmatched name, so callers cannot tell these two cases apart.
            case 2028:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 26};
                else if(secondLabel.equals(holidayName))
                    return null;
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 7};
                break;
            case 2029:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 14};
                else if(secondLabel.equals(holidayName))
                    return new int[] {2, 28};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {5, 27};
                break;
            case 2030:
                if (firstLabel.equals(holidayName))
                    return new int[] {3, 5};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 19};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 15};
                break;
            case 2031:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 22};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 8};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 5};
                break;
            case 2032:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 12};
                else if(secondLabel.equals(holidayName))
                    return new int[] {2, 26};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {5, 25};
                break;
            case 2033:
                if (firstLabel.equals(holidayName))
                    return new int[] {3, 2};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 15};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 12};
                break;
            case 2034:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 19};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 4};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 1};
                break;
            // For thirdLabel in this year the array has four elements: two month/day pairs in date
            // order. It is the only entry of that length. A caller that reads only indices 0 and 1
            // sees 5/22 and misses 6/20, so callers should step through the array two elements at
            // a time.
            case 2035:
                if(firstLabel.equals(holidayName))
                    return new int[] {2, 9};
                else if(secondLabel.equals(holidayName))
                    return new int[] {2, 22};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {5, 22, 6, 20};
                break;
            case 2036:
                if(firstLabel.equals(holidayName))
                    return new int[] {2, 27};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 12};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 8};
                break;
            case 2037:
                if(firstLabel.equals(holidayName))
                    return new int[] {2, 15};
                else if(secondLabel.equals(holidayName))
                    return null;
                else if(thirdLabel.equals(holidayName))
                    return new int[] {5, 29};
                break;
            case 2038:
                if (firstLabel.equals(holidayName))
                    return new int[] {3, 6};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 21};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 17};
                break;
            case 2039:
                if(firstLabel.equals(holidayName))
                    return new int[] {2, 23};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 10};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 6};
                break;
            case 2040:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 13};
                else if(secondLabel.equals(holidayName))
                    return new int[] {2, 27};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {5, 26};
                break;
            case 2041:
                if(firstLabel.equals(holidayName))
                    return new int[] {3, 3};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 17};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 14};
                break;
            case 2042:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 21};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 6};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 3};
                break;
            case 2043:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 10};
                else if(secondLabel.equals(holidayName))
                    return new int[] {2, 23};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {5, 23};
                break;
            // firstLabel maps to {2, 29}. This is a real date because 2044 is divisible by 4 and
            // is not a century year, so it is a leap year. 2048 maps secondLabel to {2, 29} for
            // the same reason.
            case 2044:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 29};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 13};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 10};
                break;
            case 2045:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 17};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 3};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {5, 30};
                break;
            case 2046:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 6};
                else if(secondLabel.equals(holidayName))
                    return new int[] {2, 20};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 18};
                break;
            // Together with 2028 and 2037, this is one of three years in the range where
            // secondLabel yields null. That matches the missing secondLabel test in the forward
            // table's 2047 block.
            case 2047:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 25};
                else if(secondLabel.equals(holidayName))
                    return null;
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 8};
                break;
            case 2048:
                if(firstLabel.equals(holidayName))
                    return new int[] {2, 14};
                else if(secondLabel.equals(holidayName))
                    return new int[] {2, 29};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {5, 27};
                break;
            case 2049:
                if(firstLabel.equals(holidayName))
                    return new int[] {3, 4};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 19};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 15};
                break;
            // This is the last covered year. Passing 2051 or later skips every case and falls past
            // the switch to the null return.
            case 2050:
                if (firstLabel.equals(holidayName))
                    return new int[] {2, 22};
                else if(secondLabel.equals(holidayName))
                    return new int[] {3, 8};
                else if(thirdLabel.equals(holidayName))
                    return new int[] {6, 5};
                break;
        }
        // Reached for years outside 2024 to 2050 and for any name that does not equal one of the
        // three labels, including null. Callers must check for null before reading the array, and
        // must also check its length, which is 2 or 4.
        return null;
    }

}
