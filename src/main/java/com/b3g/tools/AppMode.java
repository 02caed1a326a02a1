package com.b3g.tools;

/**
 * Values of AppConfig.mode. ServiceDispatcher sends over HTTP in every mode but MODE_B (no reply)
 * and MODE_C (null reply).
 */
public class AppMode {
	public static final int MODE_A = 0;
	public static final int MODE_B = 1;
	public static final int MODE_C = 2;
	public static final int MODE_D = 3;
	public static final int MODE_E = 4;
	public static final int MODE_F = 5;
}
