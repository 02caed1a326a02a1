/*
 * Builds the pane for one header tab by grouping a title label, bottom border and icon into a
 * title panel added with "North". The selected flag picks the border's value.
 */
package app.details.view;

import d.c.z.h_2;
import d.c.z.p;
import d.c.z.s;
import d.c.z.m1.a_2;
import d.c.z.m1.b_2;

public class TabHeaderPanel extends WizardItem {

    /**
     * Reassigned on each buildPanel call, so it refers to the label of the most recently built
     * pane.
     */
    h_2 titleLabel;

    @Override
    public s buildPanel() {
        s contentPane = new s(new a_2());
        contentPane.x5("HeaderTabItem");

        s titlePanel = new s(new b_2(2));
        titleLabel = new h_2();
        titleLabel.x5("tabItemTitle");
        
        p bottomBorder = new s();
        bottomBorder.x5("bottomBorder");
        
        titlePanel.c6(titleLabel);
        titlePanel.c6(bottomBorder);
   
        icon = new h_2();
        icon.Z4(0); icon.c5(0);

        icon.x5("BlankCnt");
        titlePanel.c6(icon);
        
        // Highlight selected option
        if (selected) 
        {
            // Only this branch and the other differ between selected and unselected tabs; the rest
            // of the build is identical.
            bottomBorder.w0().v0(0xe8530f);
        }
        else
        {
            bottomBorder.w0().v0(0xebeae8);
        }

        titleLabel.C6(value);
        contentPane.d6("North", titlePanel);
        contentPane.K7(icon);
        contentPane.y7();
        
        return contentPane;
    }
}
