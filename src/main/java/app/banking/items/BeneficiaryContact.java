/*
 * Maps the entries of a service response to phone-and-name contacts: parseContacts walks
 * getParamOut and hands each entry to parseContact, which fills a new contact built with the
 * no-argument constructor.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;

public class BeneficiaryContact extends MailScreen{

    public String phone;
    public String name;

    public BeneficiaryContact(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }

    /**
     * getParamOut holds the entries keyed 0 to N-1 and the "root" list they come from, so the
     * bound is its size less one.
     */
    public ArrayList<BeneficiaryContact> parseContacts(ServiceResponse rep)
    {
        ArrayList<BeneficiaryContact> contactList = new ArrayList<>();
        
        for (int i = 0; i < rep.getParamOut().size()-1; i++) {
            contactList.add(parseContact((Hashtable) rep.getParamOut().get(i)));
        }
        return contactList;
    }

    public BeneficiaryContact parseContact(Hashtable h)
    {
        BeneficiaryContact contact= new BeneficiaryContact();
        // Both MobilePhone and Name must be present; if either key is missing, toString runs on
        // null and throws NullPointerException, which aborts the whole parseContacts loop.
        contact.phone = h.get("MobilePhone").toString();
        contact.name = h.get("Name").toString();


        return contact;
    }

    /**
     * Casts to ServiceRequest, throwing ClassCastException for other types, then copies the demo
     * flag from AppController onto the request.
     */
    public BeneficiaryContact(Object r)
    {
        this.request = (ServiceRequest) r;
        this.navigator = AppController.getNavigator();
        this.request.setDemo(AppController.isDemo());
    }

    public BeneficiaryContact() { this.navigator = AppController.getNavigator();}

    @Override
    public s createScreen(LoginController con, e_2 loader, int action, MailScreen mail, p bloq, p secondfa)
    {
        return null;
    }
}
