/*
 * Parses a menu-list service response into MenuItem objects, one per response entry except the
 * last; createScreen renders nothing and returns null for every page.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.net.ServiceResponse;
import app.login.LoginController;
import com.b3g.cih.online.AppController;

import java.util.ArrayList;
import java.util.Hashtable;

public class MenuItem extends MailScreen {

    /**
     * Both constructors capture the navigator. This one also casts service to ServiceRequest and
     * applies the demo mode.
     */
    public MenuItem(Object service) {
        request = (ServiceRequest) service;
        navigator = AppController.notifier.getNavigator();
        request.setDemo(AppController.notifier.getDemoMode());
    }

    public ArrayList<MenuItem> parseMenuList(ServiceResponse serviceResponce){
        ArrayList<MenuItem> MenuList = new ArrayList<>();
        MenuItem menuItem;
        Hashtable tabAttributes;
        String code = serviceResponce.getStatusCode();
        // Only status code "000" is parsed. Any other code returns an empty list, and a null code
        // throws NullPointerException.
        if(code.equals("000")) {
            // As in the other parsers, the last paramOut element is skipped, so four elements give
            // menu items from indexes 0 to 2.
            for (int j = 0; j < serviceResponce.getParamOut().size() - 1; j++) {// Don't take the last element
                menuItem = new MenuItem();
                tabAttributes = (Hashtable) serviceResponce.getParamOut().get(j);
                MenuList.add(menuItem.parseMenu(tabAttributes));
            }
        }
        return MenuList;
    }

    /**
     * The text, pathUrl and type keys must all be present, because toString on a missing entry
     * throws NullPointerException and parseMenuList does not catch it.
     */
    public MenuItem parseMenu(Hashtable responseAttributes){
        MenuItem item = new MenuItem();
        responseAttributes.get("text").toString();
        responseAttributes.get("pathUrl").toString();
        responseAttributes.get("type").toString();

        return item;
    }
    public MenuItem(){
        navigator = AppController.notifier.getNavigator();
    }




    @Override
    public d.c.z.s createScreen(LoginController loginController, d.c.z.t1.e_2 imageLoader,
                                    int pageCode, MailScreen previousScreen, d.c.z.p parentPopupTransaction, d.c.z.p loading){
                return null;
    }

}
