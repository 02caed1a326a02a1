/*
 * Abstract d.c.z.s subclass with only public fields and no methods.
 */
package app.details.view;

import java.util.ArrayList;

public abstract class WizardState extends d.c.z.s {
	public d.c.z.s container ;
	public d.c.z.s currentPanel ;
	public ArrayList<WizardItem> steps  ;
	public d.c.z.z0 stepHandler ;	
}
