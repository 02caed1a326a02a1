/*
 * Ties a card page and a dialog to a CardMenuPanel. create stores all three, and each r call
 * forwards them with the event to the static CardMenuPanel.onCardManagement in panel, card, dialog
 * order.
 */
package app.account.menu;

import app.banking.items.CardPage;
import app.details.view.DialogPanel;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

final class UpdateAction implements b_2
{
  private final CardMenuPanel panel;
  private final CardPage card;
  private final DialogPanel dialog;

  private UpdateAction( final CardMenuPanel panel, final CardPage card, final DialogPanel dialog )
  {
    this.panel = panel;
    this.card = card;
    this.dialog = dialog;
  }

  public static b_2 create( final CardMenuPanel panel, final CardPage card, final DialogPanel dialog )
  {
    return new UpdateAction( panel, card, dialog );
  }

  @Override
  public void r( final a_2 event )
  {
    CardMenuPanel.onCardManagement( panel, card, dialog, event );
  }
}
