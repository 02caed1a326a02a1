/*
 * Shares one stateless Runnable whose run calls v.b0().o1(); AppController.resume passes it to
 * v.b0().m.
 */
package com.b3g.cih.online;

import d.c.z.v;

final class FlushRunnable implements Runnable {
	private static final FlushRunnable instance = new FlushRunnable();

	public static Runnable getInstance() {
		return instance;
	}

	private FlushRunnable() {
	}

	@Override
	public void run() {
		v.b0().o1();
	}
}
