package com.hrms.util;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;

public class Util {

	public static String getFormattedAmount(double amount) {
		// Uses the Indian English currency style for symbol and digit grouping.
		Format format = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
		// The format rounds the double's exact binary value to two decimals before the ".00" check
		// below.
		BigDecimal bigDecimal = new BigDecimal(amount);
		String formattedAmt =  format.format(bigDecimal);
		// Whole amounts are shown without the ".00" fraction
		if(formattedAmt.endsWith(".00")) {
			int decimalIndex = formattedAmt.lastIndexOf(".00");
			if(decimalIndex != -1) {
				formattedAmt = formattedAmt.substring(0, decimalIndex);
			}
		}
		
		return formattedAmt;
	}
	
	

	/** Closes a stream opened from the assets, if one was opened. */
	public static void closeAsset(InputStream istr) {
		try {
			if (istr != null) istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
