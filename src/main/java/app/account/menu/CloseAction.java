package app.account.menu;

import d.c.z.u;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

final class CloseAction implements b_2
{
  private final u host;

  private CloseAction( final u host )
  {
    this.host = host;
  }

  public static b_2 create( final u host )
  {
    return new CloseAction( host );
  }

  @Override
  public void r( final a_2 event )
  {
    // This calls ItemHandler's closeDialog, not CardMenuPanel's method of the same name.
    ItemHandler.closeDialog( host, event );
  }
}
