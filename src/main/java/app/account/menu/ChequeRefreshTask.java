/*
 * Packages a later CardMenuPanel.addHeader call as a Runnable, holding the panel and container
 * fixed at creation so the call can be scheduled elsewhere.
 */
package app.account.menu;

import d.c.z.s;

final class ChequeRefreshTask implements Runnable {
  private final CardMenuPanel  menuPanel;
  private final s     container;

  private ChequeRefreshTask(CardMenuPanel menuPanel, s container) { this.menuPanel=menuPanel; this.container=container; }

  public static Runnable create(CardMenuPanel menuPanel, s container) { return new ChequeRefreshTask(menuPanel,container); }

  @Override
  public void run() {
    CardMenuPanel.addHeader(menuPanel,container);
  }
}
