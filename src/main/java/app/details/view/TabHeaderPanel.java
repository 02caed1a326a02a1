package app.details.view;

import app.ui.core.Button;
import app.ui.core.PopUp;
import app.ui.core.Panel;
import app.ui.core.geom.Dimension;
import app.ui.core.layouts.BorderLayout;
import app.ui.core.layouts.BoxLayout;

public class TabHeaderPanel extends WizardItem {

    Button titleLabel;

    @Override
    public Panel buildPanel() {
        Panel contentPane = new Panel(new BorderLayout());
        contentPane.setUIID("HeaderTabItem");

        Panel titlePanel = new Panel(new BoxLayout(2));
        titleLabel = new Button();
        titleLabel.setUIID("tabItemTitle");
        
        PopUp bottomBorder = new Panel();
        bottomBorder.setUIID("bottomBorder");
        
        titlePanel.addComponent(titleLabel);
        titlePanel.addComponent(bottomBorder);
   
        icon = new Button();
        // The zero size keeps this button from taking visible space. It still serves as the
        // panel's lead component, set below.
        icon.setPreferredSize(new Dimension(0, 0));

        icon.setUIID("BlankCnt");
        titlePanel.addComponent(icon);
        
        // Highlight selected option
        if (selected) 
        {
            // Only the bottom border's colour shows which tab is selected. The rest of the header
            // looks the same either way.
            bottomBorder.getStyle().setBgColor(0xe8530f);
        }
        else
        {
            bottomBorder.getStyle().setBgColor(0xebeae8);
        }

        titleLabel.setText(value);
        contentPane.addWithConstraint("North", titlePanel);
        contentPane.setLeadComponent(icon);
        contentPane.revalidate();
        
        return contentPane;
    }
}
