/*
 * Wraps a deferred call so that, when run, CardMenuPanel.setBackgroundImage receives the result
 * and context captured at creation time.
 */
package app.account.menu;

import d.c.z.e0;
import d.c.z.s;

final class ChequeListTask implements Runnable {
  private final s  result;
  private final e0 context;

  private ChequeListTask(s result, e0 context) { this.result=result; this.context=context; }

  public static Runnable create(s result, e0 context) { return new ChequeListTask(result,context); }

  @Override
  public void run() {
    CardMenuPanel.setBackgroundImage(result,context);
  }
}
