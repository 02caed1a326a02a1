package com.b3g.cih.online;

/**
 * AppState under the name the page switch uses for the page postponed by the password gate.
 */
public class OnlineFlags extends AppState {
}
