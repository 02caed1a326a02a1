package com.b3g.cih.online;

/**
 * The declared type of AppController.notifier; everything it holds is in AppState.
 */
public class Notifier extends AppState {
}
