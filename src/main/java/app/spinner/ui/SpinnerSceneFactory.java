/*
 * An Action that stores a screen, a mail screen and a code, and builds a d.c.z.a0 holding what
 * DotationReturnPage builds for the stored screen.
 */
package app.spinner.ui;

import app.account.menu.Action;
import app.account.menu.DotationReturnPage;
import app.banking.items.MailScreen;
import app.details.view.ActionScreen;

public class SpinnerSceneFactory extends Action
{
	public SpinnerSceneFactory( Object screen , Object mailScreen , int code )
	{
		// The casts throw ClassCastException when an argument has another type; null passes
		// through.
		this.screen = (ActionScreen)screen;
		this.data = (MailScreen)mailScreen;
		this.code = code;
	}
	
	@Override
	public d.c.z.s build()
	{
		d.c.z.a0 nextPanel = new d.c.z.a0( new d.c.z.m1.d_2( 1 , 1 ));
		nextPanel.P7( false );
		nextPanel.X5( (new DotationReturnPage( screen , null , 60 )).build() );
		nextPanel.va();
		return nextPanel;
	}
}
