package com.b3g.tools;

/**
 * The registered implementation of MapListener.
 */
public class MapListenerImpl implements MapListener {
}
