/*
 * Abstract d.c.z.s subclass with public item fields; subclasses must implement buildPanel.
 */
package app.details.view;

public abstract class WizardItem extends d.c.z.s {
	public d.c.z.s panel ;
	public d.c.z.h_2 icon ;
	public String code ;
	public boolean selected ;
	public String label ;
	public String value ;
	
	public abstract d.c.z.s buildPanel() ;
}
