package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.LevyDetail;
import app.banking.items.LevyOrganism;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 151, a direct-debit organism's detail button: the organism's levies (LevyDetail rows, each
 * opening pop-up 7).
 */
public class ExportPage extends Action {

    public ExportPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        LevyOrganism organism = (LevyOrganism) data;
        if (organism.levies.size() > 0) {
            // Each row is its own pop-up's item: pop-up 7 reads its subtitle (the contract) from it.
            for (LevyDetail levy : organism.levies) {
                panel.c6(levy.createScreen(screen.builder, screen.imageLoader, 7, levy, null, null));
            }
        } else {
            panel.c6(screen.findPanel("Vous n'avez aucun prélèvement"));
        }
        return panel;
    }
}
