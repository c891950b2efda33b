/*
 * Formats a number with grouping separators and a fixed count of decimals; 1234.5f with 2 digits
 * gives 1,234.50 in an English locale, and a formatting error returns "0".
 */
package mivalia.ahoy;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Util {

	public static String PrintDecimal(float number) {
		return PrintDecimal(number, 0);
	}
	
	public static String PrintDecimal(float number, int digits) {
		
		String s="0";
		try {
			String forma = "###,###,###,###,##0";
			if (digits > 0)
				forma += ".";

			for (int i = 0; i < digits; i++)
				forma += "0";

			NumberFormat f = new DecimalFormat(forma);

			s = f.format(number);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return s; 
	}
	
}
