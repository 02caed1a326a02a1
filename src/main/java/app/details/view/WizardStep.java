/*
 * Abstract step node; the wizards set its nextStep, previousStep, completed and current fields and
 * call buildView.
 */
package app.details.view;

public abstract class WizardStep extends d.c.z.s {
	public d.c.z.s view ;
	public int index ;
	public String title ;
	public String subtitle ;
	public boolean completed ;
	public boolean current ;
	public WizardStep nextStep ;
	public WizardStep previousStep ;
	
	public abstract d.c.z.s buildView(boolean lastIndex) ;
}
