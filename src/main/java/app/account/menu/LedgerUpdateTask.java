/*
 * Captures the eight arguments of a LedgerScreen.runUpdate call as final fields and replays them,
 * in the same order, when run is invoked, so the update can be handed over as a Runnable.
 */
package app.account.menu;

import d.c.z.s;
import d.c.z.u;
import d.c.z.t1.f_2;

final class LedgerUpdateTask implements Runnable {
  private final LedgerScreen  ledger;
  private final f_2 detail;
  private final s       view;
  private final u session;
  private final s type;
  private final LedgerScreen.FilterKind    filter;
  private final s actionPanel;
  private final s context;

  private LedgerUpdateTask(LedgerScreen ledger, f_2 detail, s view, u session, s type, LedgerScreen.FilterKind filter, s actionPanel, s context) {
    this.ledger = ledger;
    this.detail = detail;
    this.view = view;
    this.session = session;
    this.type = type;
    this.filter = filter;
    this.actionPanel = actionPanel;
    this.context = context;
  }

  public static Runnable create(LedgerScreen ledger, f_2 detail, s view, u session, s type, LedgerScreen.FilterKind filter, s actionPanel, s context) {
    return new LedgerUpdateTask(ledger, detail, view, session, type, filter, actionPanel, context);
  }

  @Override
  public void run() {
    // The argument order must match LedgerScreen.runUpdate. view, type, actionPanel and context
    // share one type, so a swap would still compile.
    LedgerScreen.runUpdate(ledger,detail,view, session, type, filter, actionPanel, context);
  }
}
