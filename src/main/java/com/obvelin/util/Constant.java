/*
 * Ad unit identifiers for the banner and interstitial ads that the activities request.
 */
package com.obvelin.util;

public class Constant {

		public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"; 		// for Banner
		
		public static final String AD_UNIT_ID_INT = "ca-app-pub-0000000000000000/1111111111"; 		// for Int
		
}
