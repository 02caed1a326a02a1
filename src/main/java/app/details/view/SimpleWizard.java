/*
 * Runs a wizard over WizardStep objects that the constructor links into a two-way chain.
 * buildWizard shows the view of the step at currIndex. advance marks the next step completed and
 * current, swaps the views and raises currIndex by one. buildWizard must run before advance,
 * because it assigns the stepPanel that advance uses.
 */
package app.details.view;

import java.util.ArrayList;

public class SimpleWizard extends AccordionBase {
	public int currIndex = 0 ;
	
	/**
	 * An empty list throws at itms.get(0). A one-step list gets no links, and that step starts
	 * completed and current.
	 */
	public SimpleWizard(ArrayList<WizardStep> itms) {
		super() ;
		
		wizardPanel = new d.c.z.s(new d.c.z.m1.a_2()) ;
		
		items = itms ;
		
		// link every step to the one after it
		for(int i=0;i<(items.size()-1);i++) {
			items.get(i).nextStep = items.get(i+1) ;
		}
		
		// link every step to the one before it
		for(int i=1;i<items.size();i++) {
			items.get(i).previousStep = items.get(i-1) ;
		}
		
		itms.get(0).completed = true ;
		itms.get(0).current = true ;
	}
	
	public void transitionTo(d.c.z.s parent, d.c.z.s from, d.c.z.s to, boolean bTransition) {
		parent.s7(from,to,d.c.z.i1.d_2.t(0, bTransition,300));
		parent.y7() ;
		d.c.z.v.b0().P1(from) ;
	}
	
	public d.c.z.s buildStepPanel(String title, int bgColor, int right) {
		d.c.z.s stepMainPanel = new d.c.z.s(new d.c.z.m1.b_2(2)) ;
		
		stepMainPanel.w0().M0(1,0,0,0) ;
		
		stepMainPanel.w0().W0((byte) 2,(byte) 2,(byte) 2,(byte) 2) ;
		
		d.c.z.s titlePanel = new StepFactory().createPanel(title,"", bgColor, right) ;
		
		d.c.z.s stepIndicatorPanel = new d.c.z.s(new d.c.z.m1.a_2()) ;
		
		d.c.z.m1.c_2 flowLayout = new d.c.z.m1.c_2(1,4) ;
		
		flowLayout.s(true) ;
		
		d.c.z.s buttonPanel = new d.c.z.s(flowLayout) ;
		
		for(int i=0;i<items.size()-1;i++) {
			buttonPanel.c6(items.get(i).buildView(false)) ;
		}
		
		stepIndicatorPanel.d6("East",items.get(items.size()-1).buildView(true)) ;
		
		stepIndicatorPanel.d6("Center",buttonPanel) ;
		
		stepIndicatorPanel.w0().c1(1,0,2,0) ;
		
		stepIndicatorPanel.w0().m1((byte) 2,(byte) 2,(byte) 2,(byte) 2) ;
		
		stepMainPanel.c6(titlePanel) ;
		
		stepMainPanel.c6(stepIndicatorPanel) ;
		
		return stepMainPanel ;
	}
	
	public d.c.z.s buildWizard(String titleLine,int bgColor,int rightAgencyWidth) {
		// stepPanel is assigned before getStep, because markStepsDone calls y7 on it.
		stepPanel = new d.c.z.s() ;
		
		footerPanel = getStep(currIndex).view ;
		
		wizardPanel.d6("Center",footerPanel) ;
		
		// Only i = currIndex - 1 can match, so this runs for currIndex 1 to size-1. With four
		// steps and currIndex 2, i = 1 marks step 2 completed and current and puts a newly built
		// indicator North. Nothing here clears current on step 0.
		for(int i=0;i<(items.size()-1);i++) {
			if(currIndex == (i+1)) {
				stepPanel.o7() ;
				
				items.get(i).nextStep.completed = true ;
				
				items.get(i).nextStep.current = true ;
					
				stepPanel = buildStepPanel(titleLine,bgColor,rightAgencyWidth) ;
				
				stepPanel.y7() ;
				
				wizardPanel.d6("North",stepPanel) ;
			}
		}
		
		wizardPanel.P7(true) ;
		
		wizardPanel.k5(false) ;
		
		return wizardPanel ;
	}
	
	/**
	 * A currIdx equal to the step count marks every step completed and returns null. A larger one
	 * throws inside markStepsDone.
	 */
	public WizardStep getStep(int currIdx) {
		markStepsDone(currIdx) ;
		
		for(int i=0;i<items.size();i++) {
			if(i==currIdx) {
				return items.get(i) ;
			}
		}
		
		return null ;
	}
	
	/**
	 * Unlike the other wizards, this does not rebuild the step panel and only swaps the views.
	 * step must not be the last step.
	 */
	public void advance(WizardStep step, String titleLine,int bgColor,int height) {
		stepPanel.o7() ;
			
		step.nextStep.completed = true ;
		
		for(int i=0;i<items.size();i++) {
			if(items.get(i).index == step.nextStep.index) {
				items.get(i).current = true ;
			}
			else {
				items.get(i).current = false ;
			}
		}
		
		transitionTo(wizardPanel,step.view,step.nextStep.view,true) ;
		
		wizardPanel.y7() ;
		
		currIndex = currIndex + 1 ;
	}
	
	/**
	 * currIdx of 0 marks step 0. currIdx of n marks steps 0 to n-1.
	 */
	public void markStepsDone(int currIdx) {
		if(currIdx==0) {
			items.get(0).completed = true ;
			
			stepPanel.y7() ;
		}
		else {
			for(int i=0;i<currIdx;i++) {
				items.get(i).completed = true ;
				
				stepPanel.y7() ;
			}
		}
	}
}
