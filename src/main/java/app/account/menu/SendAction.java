/*
 * Defers a ReplyWorkerD.runSend call as a b_2 handler. create captures the worker, the state,
 * three s values and a label, and r later passes them, followed by the event, in that fixed order.
 */
package app.account.menu;

import app.banking.items.DotationState;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

/**
 * Like SubmitAction but with no code value. It forwards to ReplyWorkerD.runSend, which is a
 * separate method from ReplyWorkerA's.
 */
final class SendAction implements b_2
{
  private final ReplyWorkerD worker;
  private final DotationState state;
  private final s first;
  private final s second;
  private final s third;
  private final j0 label;

  private SendAction( final ReplyWorkerD worker, final DotationState state, final s first, final s second, final s third, final j0 label )
  {
    this.worker = worker;
    this.state = state;
    this.first = first;
    this.second = second;
    this.third = third;
    this.label = label;
  }

  public static b_2 create( final ReplyWorkerD worker, final DotationState state, final s first, final s second, final s third, final j0 label )
  {
    return new SendAction( worker, state, first, second, third, label );
  }

  /**
   * Every r call reuses the same captured values, so repeated events all act on the same state and
   * label.
   */
  @Override
  public void r( final a_2 event )
  {
    ReplyWorkerD.runSend( worker, state, first, second, third, label, event );
  }
}
