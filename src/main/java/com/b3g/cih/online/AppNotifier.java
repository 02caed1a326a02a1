package com.b3g.cih.online;

/**
 * AppState under the name the insurance details use.
 */
public class AppNotifier extends AppState {
}
