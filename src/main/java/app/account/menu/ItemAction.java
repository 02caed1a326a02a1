/*
 * Wraps a deferred call to ItemHandler.dataChanged as an e_2 handler. create captures eight values
 * once, and each later call to f passes them along, so one instance can be invoked any number of
 * times with the same captured values.
 */
package app.account.menu;

import java.util.ArrayList;

import d.c.z.b1;
import d.c.z.s;
import d.c.z.u;
import d.c.z.j1.e_2;

final class ItemAction implements e_2
{
  private final ItemHandler handler;
  private final b1 model;
  private final ArrayList items;
  private final ItemHandler.ItemState state;
  private final s first;
  private final u host;
  private final s second;
  private final s third;

  private ItemAction( final ItemHandler handler, final b1 model, final ArrayList items, final ItemHandler.ItemState state, final s first, final u host, final s second, final s third )
  {
    this.handler = handler;
    this.model = model;
    this.items = items;
    this.state = state;
    this.first = first;
    this.host = host;
    this.second = second;
    this.third = third;
  }

  /**
   * The constructor is private, so create is the only way to build one, and callers see only the
   * e_2 type.
   */
  public static e_2 create( final ItemHandler handler, final b1 model, final ArrayList items, final ItemHandler.ItemState state, final s first, final u host, final s second, final s third )
  {
    return new ItemAction( handler, model, items, state, first, host, second, third );
  }

  @Override
  public void f( final int code, final int length )
  {
    // The two ints from f go after the eight captured values. The first, host, second, third order
    // must stay aligned with dataChanged.
    ItemHandler.dataChanged( handler, model, items, state, first, host, second, third, code, length );
  }
}
