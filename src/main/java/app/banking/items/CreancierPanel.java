/*
 * Renders one creditor row from the MTCCreancier layout, filled with the label and value given at
 * construction. Tapping its image opens a CreancierScreen with code 49 for this panel.
 */
package app.banking.items;

import app.account.menu.Action;
import app.account.menu.CreancierScreen;
import com.b3g.cih.online.AppController;
import app.login.LoginController;

public class CreancierPanel extends MailScreen {
  
  /**
   * Kept only for getCreancierName; it is not shown in the panel.
   */
  private String creancierName;
  private String value;
  private String label ;
  
  
  public CreancierPanel(String creancierName, String label, String value) {
    super();
    this.creancierName = creancierName;
    this.label = label;
    this.value = value;
  }

  @Override
  public d.c.z.s createScreen(LoginController controller, d.c.z.t1.e_2 imagesLoader,
      int nextPage, MailScreen parent, d.c.z.p previousBackPopUp,
      d.c.z.p previousHeaderPopUp) {
    navigator = AppController.AppState.getNavigator();
    // The screen is created once for each createScreen call, before any tap, and every tap on the
    // image reuses it.
    final Action creancierMenuAction = new CreancierScreen(navigator, this, 49);
    d.c.z.s creancierPanel = controller.q(imagesLoader, "MTCCreancier");
    controller.findLblCreancierNameTypeValueV2(creancierPanel).C6(label);
    controller.findLblCreancierDescriptionValueV2(creancierPanel).C6(value);
    
    controller.getBtnCreancierImage(creancierPanel).i(imagesLoader.n("tuteurmineur_w.png"));
    controller.getBtnCreancierImage(creancierPanel).K6(new d.c.z.j1.b_2() {
      @Override
      public void r(d.c.z.j1.a_2 ev) {
       
          navigator.showPage(creancierMenuAction);
      }
    });
    creancierPanel.K7(controller.getBtnCreancierImage(creancierPanel));
    return creancierPanel;
  }

  public String getCreancierName() {
    return creancierName;
  }

}
