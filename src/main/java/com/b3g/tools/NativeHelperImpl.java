package com.b3g.tools;

/**
 * The registered implementation of NativeHelper.
 */
public class NativeHelperImpl implements NativeHelper {
}
