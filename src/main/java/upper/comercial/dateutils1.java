/*
 * Splits the span between two millisecond timestamps into calendar fields by stepping a Calendar
 * forward: whole months first, then whole days, then the leftover milliseconds.
 */
package upper.comercial;

import anywheresoftware.b4a.BA;

/**
 * Code module DateUtils1: the period between two moments.
 */
public class dateutils1 {
private static dateutils1 mostCurrent = new dateutils1();
public static Object getObject() {
    return dateutils1.class;
}

public anywheresoftware.b4a.keywords.Common __c = null;

public static String  _process_globals() throws Exception{
return "";
}
/**
 * Period from start to endtime in calendar years, months and days, then hours, minutes and seconds of
 * the rest. 09:15:00 to 11:40:30 of the same day gives 2 hours, 25 minutes, 30 seconds. When endtime is
 * before start every field is negative.
 */
public static b4a.example.dateutils._period  _periodbetween(anywheresoftware.b4a.BA _ba,long _start,long _endtime) throws Exception{
b4a.example.dateutils._period _p = null;
java.util.Calendar _c = null;
long _de = 0L;
long _ate = 0L;
long _base = 0L;
long _resto = 0L;
int _meses = 0;
int _dias = 0;
int _sinal = 0;
_p = new b4a.example.dateutils._period();
// The sign is applied to each field at the end, and the endpoints are swapped so that both loops
// always step forward.
_sinal = 1;
_de = _start;
_ate = _endtime;
if (_endtime<_start) { 
_sinal = -1;
_de = _endtime;
_ate = _start;
 };
// Calendar.getInstance uses the device's default time zone, so month and day steps follow local
// dates.
_c = java.util.Calendar.getInstance();
// Whole months first, each counted from the start so that month lengths are respected.
while (true) {
// Jan 31 10:00 to Mar 1 10:00 in a non-leap year: adding 1 month clamps to Feb 28 10:00, which is
// not past the end, so meses = 1. Adding 2 months gives Mar 31, which is past the end, so the loop
// stops.
_c.setTimeInMillis(_de);
_c.add(java.util.Calendar.MONTH,_meses+1);
if (_c.getTimeInMillis()>_ate) { 
break;};
_meses = _meses+1;
}
_c.setTimeInMillis(_de);
_c.add(java.util.Calendar.MONTH,_meses);
_base = _c.getTimeInMillis();
// From base Feb 28 10:00, one day reaches Mar 1 10:00 and two days pass the end, so dias = 1 and
// the result is 1 month, 1 day.
while (true) {
_c.setTimeInMillis(_base);
_c.add(java.util.Calendar.DAY_OF_MONTH,_dias+1);
if (_c.getTimeInMillis()>_ate) { 
break;};
_dias = _dias+1;
}
_c.setTimeInMillis(_base);
_c.add(java.util.Calendar.DAY_OF_MONTH,_dias);
_resto = _ate-_c.getTimeInMillis();
// For example, 14 whole months give 1 year and 2 months.
_p.Years = _sinal*(_meses/12);
_p.Months = _sinal*(_meses%12);
_p.Days = _sinal*_dias;
_p.Hours = (int) (_sinal*(_resto/3600000L));
_p.Minutes = (int) (_sinal*((_resto%3600000L)/60000L));
_p.Seconds = (int) (_sinal*((_resto%60000L)/1000L));
return _p;
}
}
