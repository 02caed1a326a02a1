package app.account.menu;

import app.details.view.DialogPanel;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

/**
 * Stores only the dialog and passes it, with the event, to CardMenuPanel.closeDialog.
 */
final class RefreshAction implements b_2
{
  private final DialogPanel dialog;

  private RefreshAction( final DialogPanel dialog )
  {
    this.dialog = dialog;
  }

  public static b_2 create( final DialogPanel dialog )
  {
    return new RefreshAction( dialog );
  }

  @Override
  public void r( final a_2 event )
  {
    CardMenuPanel.closeDialog( dialog, event );
  }
}
