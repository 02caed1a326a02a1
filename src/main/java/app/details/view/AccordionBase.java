/*
 * An abstract container base exposing public stepPanel, wizardPanel and footerPanel fields and a
 * list of WizardStep items, with no behavior of its own.
 */
package app.details.view;

import java.util.ArrayList;
import d.c.z.s;

public abstract class AccordionBase extends s
{

    public s stepPanel,wizardPanel,footerPanel;
    public ArrayList<WizardStep> items;

}
