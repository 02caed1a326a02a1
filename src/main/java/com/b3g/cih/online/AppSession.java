package com.b3g.cih.online;

/**
 * One login session: LoginController puts a new one in AppController.notifier on every login
 * form and logout, so nothing of the previous session carries over.
 */
public class AppSession extends Notifier {
}
