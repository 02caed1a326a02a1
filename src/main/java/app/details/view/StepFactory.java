package app.details.view;

import com.b3g.cih.online.core.ResourceHelper;

public class StepFactory extends EmptyBase {
	/**
	 * Only bgColor is applied to the panel, and the title sits in the center with the icon to its
	 * east.
	 */
	public d.c.z.s createPanel(String title,String icon,int bgColor,int right) {
		d.c.z.s stepPanel = new d.c.z.s(new d.c.z.m1.a_2()) ;
		
		stepPanel.w0().v0(bgColor) ;
		
		stepPanel.w0().B0(255) ;
		
		stepPanel.w0().m1((byte) 2,(byte) 2,(byte) 2,(byte) 2) ;
		
		stepPanel.w0().c1(1,1,1,1) ;
		
		// The icon is looked up by name through ResourceHelper.
		d.c.z.h_2 stepIcon = new d.c.z.h_2(ResourceHelper.get(icon)) ;
		
		stepIcon.x5("Container") ;
		
		d.c.z.h_2 stepTitle = new d.c.z.h_2(title) ;
		
		stepTitle.x5("lbl_regular_bold_center") ;
		
		d.c.z.s floatPanel = new d.c.z.s(new d.c.z.m1.a_2()) ;
		
		floatPanel.d6("Center",stepTitle) ;
		
		floatPanel.d6("East",stepIcon) ;
		
		stepPanel.d6("North",floatPanel) ;
		
		return stepPanel ;
	}
}
