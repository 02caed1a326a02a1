package com.b3g.tools;

/**
 * Native interface registered by the Activity; the app calls none of its members.
 */
public interface MapListener {
}
