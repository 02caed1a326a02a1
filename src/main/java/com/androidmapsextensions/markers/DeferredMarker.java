/*
 * Delays building a map marker: when options.y() returns true the marker is built at once through
 * map.a, otherwise a copy of the options is kept with the map and listener until setVisible(true).
 * Until then getPosition and setPosition use the stored copy, and afterwards they use the marker.
 * Once the marker is built, the pending fields are cleared and only marker is read.
 */
package com.androidmapsextensions.markers;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.c_2;

public class DeferredMarker {
	
	public static interface OnMarkerCreatedListener {
		public void onMarkerCreated(DeferredMarker marker);
	}

	private c_2 marker;

	private com.google.android.gms.maps.c_2 map;
	private MarkerOptions options;
	private OnMarkerCreatedListener listener;
	
	/**
	 * Static and shared by every instance: after the first NoSuchMethodError, all later copies
	 * skip that step for the whole process and leave it unset on the copy.
	 */
	private static boolean canCopyIcon = true;
	private static boolean canCopyFlat = true;

	public DeferredMarker(com.google.android.gms.maps.c_2 map, MarkerOptions options, OnMarkerCreatedListener listener) {
		if (options.y() == true) {
			createMarker(map, options, listener);
		} else {
			this.map = map;
			this.options = copyOptions(options);
			this.listener = listener;
		}		
	}

	private static MarkerOptions copyOptions(MarkerOptions options) {
		MarkerOptions o = new MarkerOptions();
		if (canCopyIcon) {
			try {
				o.e(options.i());
			} catch (NoSuchMethodError e) {
				canCopyIcon = false;
			}
		}
		o.f(options.j(), options.k());
		o.g(options.w());
		o.h(options.x());
		o.u(options.m());
		o.v(options.n(), options.o());
		o.z(options.p());
		o.A(options.q());
		o.B(options.r());
		o.C(options.s());
		o.D(options.y());
		if (canCopyFlat) {
			try {
				o.E(options.t());
			} catch (NoSuchMethodError e) {
				canCopyFlat = false;
			}
		}
		return o;
	}
	
	/**
	 * Runs only while no marker exists; the stored fields are nulled afterwards so nothing reads
	 * them again.
	 */
	private void ensureMarker() {
		if (marker == null) {
			createMarker(map, options, listener);
			map = null;
			options = null;
			listener = null;
		}
	}

	private void createMarker(com.google.android.gms.maps.c_2 map, MarkerOptions options, OnMarkerCreatedListener listener) {
		// The field is set before the listener runs, so getMarker inside onMarkerCreated already
		// returns the new marker.
		marker = map.a(options);
		if (listener != null) {
			listener.onMarkerCreated(this);
		}
	}

	public c_2 getMarker() {
		return marker;
	}

	public LatLng getPosition() {
		if (marker != null) {
			return marker.a();
		} else {
			return options.p();
		}
	}

	public boolean isVisible() {
		return marker != null ? marker.b() : false;
	}

	public void setPosition(LatLng position) {
		if (marker != null) {
			marker.d(position);
		} else {
			options.z(position);
		}
	}

	public void setVisible(boolean visible) {
		if (marker != null) {
			marker.e(visible);
		} else if (visible) {
			options.D(true);
			ensureMarker();
		}
	}

}
