/*
 * Adapts the two-int callback f to ChequeView.notifyDataChanged, forwarding type and index
 * unchanged together with the view and container fixed when create was called.
 */
package app.account.menu;

import d.c.z.s;
import d.c.z.j1.e_2;

final class ProgressCallbackAdapter implements e_2 {
  private final ChequeView chequeView;
  private final s container;

  private ProgressCallbackAdapter(ChequeView chequeView, s container) { this.chequeView=chequeView; this.container=container; }

  public static e_2 create(ChequeView chequeView, s container) { return new ProgressCallbackAdapter(chequeView,container); }

  @Override
  public void f(int type, int index) {
    ChequeView.notifyDataChanged(chequeView,container,type,index);
  }
} /* end ProgressCallbackAdapter */
