package com.b3g.tools;

/**
 * The registered implementation of PlatformFeature.
 */
public class PlatformFeatureImpl implements PlatformFeature {
}
