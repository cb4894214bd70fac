/*
 * Helpers for "yyyy-MM-dd" date strings: comparing two dates, formatting today, stepping a date
 * one day back or forward, counting the days between dates and picking a random date in a range.
 * The two step helpers use compare_date and return the marker "tomorrow" instead of a date when
 * the stepped day is before 2014-01-01 or after today.
 */
package com.mitebex.Tools;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理工具
 */
@SuppressLint("SimpleDateFormat")
public class DateTestUtil {

	/**
	 * 比较时间大小
	 */
	public static boolean compare_date(String DATE1, String DATE2) {
		// The result is true only when DATE1 is strictly later than DATE2; equal dates, an earlier
		// DATE1 or unparsable input all give false.
		boolean bool = false;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			if (dt1.getTime() > dt2.getTime()) {
				System.out.println("dt1 在dt2前");
				bool = true;
			} else if (dt1.getTime() < dt2.getTime()) {
				System.out.println("dt1在dt2后");
				bool = false;
			} else {
				bool = false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return bool;
	}

	/**
	 * 当日时间格式化yyyy-MM-dd
	 */
	public static String FormatTime() {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return sDateFormat.format(new Date());
	}

	/**
	 * 一点网时间格式转换
	 */
	public static String Datetimeyidian(String data) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date temp_date = null;
		String date = "";
		try {
			Date d = format.parse(data);
			Calendar c = Calendar.getInstance();
			c.setTime(d);
			// Calendar rolls across month boundaries, so "2014-03-01" becomes "2014-02-28".
			c.add(Calendar.DAY_OF_MONTH, -1);
			temp_date = c.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is true when the previous day is before 2014-01-01; for example, input "2014-01-01"
		// steps to "2013-12-31" and returns "tomorrow".
		boolean bool = compare_date("2014-1-1", format.format(temp_date));
		if (bool) {
			date = "tomorrow";
		} else
			date = format.format(temp_date);
		return date;
	}

	/**
	 * 一点网时间格式转换(加)
	 */
	public static String Datetimeyidianjia(String data) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date temp_date = null;
		String date = "";
		try {
			Date d = format.parse(data);
			Calendar c = Calendar.getInstance();
			c.setTime(d);
			c.add(Calendar.DAY_OF_MONTH, 1);
			temp_date = c.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is true only when the next day is later than today, so stepping forward from
		// today's date returns "tomorrow".
		boolean bool = compare_date(format.format(temp_date), FormatTime());
		if (bool) {
			date = "tomorrow";
		} else
			date = format.format(temp_date);
		return date;
	}

	/**
	 * 计算两个日期相差天数
	 */
	public static int getDateDays(String date1, String date2) {
		// Only the text before the first space is parsed, so "2014-05-03 10:00" is read as its
		// date alone.
		String d1 = date1.split(" ")[0];
		String d2 = date2.split(" ")[0];
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		int days = 0;
		try {
			Date date = sdf.parse(d1);
			Date dateBegin = sdf.parse(d2);
			// Milliseconds are divided down to whole days and truncated toward zero; 2014-05-03
			// minus 2014-05-01 gives 2, and an earlier date1 gives a negative count.
			days = (int) ((date.getTime() - dateBegin.getTime()) / 1000 / 60
					/ 60 / 24);

		} catch (Exception e) {
			// A parse failure returns 0, which is the same value as for equal dates.
			days = 0;
		}
		return days;
	}

	/**
	 * 获取随机日期
	 * 
	 * @param beginDate
	 *            起始日期，格式为：yyyy-MM-dd
	 * @param endDate
	 *            结束日期，格式为：yyyy-MM-dd
	 */
	public static String randomDate(String beginDate, String endDate) {
		String randomdate = "";
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date start = format.parse(beginDate);
			Date end = format.parse(endDate);

			// If start is not before end, the empty string is returned.
			if (start.getTime() < end.getTime()) {
				long date = random(start.getTime(), end.getTime());
				randomdate = format.format(new Date(date));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return randomdate;
	}

	/**
	 * 获取随机数
	 */
	public static long random(long begin, long end) {
		// Math.random lies in [0,1), so rtn falls in [begin, end); a draw equal to begin is
		// redrawn by the recursive call.
		long rtn = begin + (long) (Math.random() * (end - begin));
		if (rtn == begin || rtn == end) {
			return random(begin, end);
		}
		return rtn;
	}
}
