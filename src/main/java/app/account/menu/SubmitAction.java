/*
 * The captured values sit in final fields, so the references never change after create and r can
 * run any number of times. The event is the only argument that differs between calls.
 */
package app.account.menu;

import app.banking.items.DotationState;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

/**
 * Holds the values for one deferred ReplyWorkerA.runSubmit call. The order of arguments in r must
 * match that method's parameter order.
 */
final class SubmitAction implements b_2
{
  private final ReplyWorkerA worker;
  private final DotationState state;
  /**
   * code sits between state and the three s values in runSubmit's argument list, so it cannot be
   * moved in r independently.
   */
  private final String code;
  private final s first;
  private final s second;
  private final s third;
  private final j0 label;

  private SubmitAction( final ReplyWorkerA worker, final DotationState state, final String code, final s first, final s second, final s third, final j0 label )
  {
    this.worker = worker;
    this.state = state;
    this.code = code;
    this.first = first;
    this.second = second;
    this.third = third;
    this.label = label;
  }

  public static b_2 create( final ReplyWorkerA worker, final DotationState state, final String code, final s first, final s second, final s third, final j0 label )
  {
    return new SubmitAction( worker, state, code, first, second, third, label );
  }

  @Override
  public void r( final a_2 event )
  {
    ReplyWorkerA.runSubmit( worker, state, code, first, second, third, label, event );
  }
}
