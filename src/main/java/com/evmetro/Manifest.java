/*
 * Holds one permission name as a string constant, so it reads as Manifest.permission.C2D_MESSAGE.
 */
package com.evmetro;

public final class Manifest {

	public static final class permission {

		public static final String C2D_MESSAGE = "com.whatstools.statussaver.directchat.trendingstatus.searchprofile.permission.C2D_MESSAGE";

	}
}
