/*
 * Holds the contact details of a client's agency and advisor, loads them from service 48, and
 * builds the display that shows them with four action buttons. fetchAgency returns the contact
 * cached in the session when there is one. Otherwise it sends a request with the session and
 * client ids, passes the first response to parseAgencies, which calls parseAgency for each entry,
 * and caches the first result in the session. createScreen reads the public fields to build a
 * profile block with four detail rows, an opening-hours text, the agency name and address, and the
 * buttons. Its captions and button listeners branch on the string returned by v.b0().g0().
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppState;
import com.b3g.tools.FormatUtils;
import d.c.a0.n;
import d.c.g.m;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.p;
import d.c.z.s;
import d.c.z.v;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.m1.d_2;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;
import app.login.LoginController;

/**
 * Contact details of the client's agency and advisor.
 * 
 */
public class AgencyContact extends MailScreen {

    /**
     * Set by parseAgency from the "Adress" entry after FormatUtils.unescapeUnicodeAccents, and
     * shown by createScreen in its own text block after the agency panel.
     */
    public String address;

    public String agencyName;

    public String email;

    public String faxNumber;

    /**
     * Holds an empty string rather than null when the response has no "MobileNumber" entry; it is
     * both the advisor call number and the SMS target.
     */
    public String mobileNumber;

    public String phoneNumber;

    public String profileName;

    /**
     * Holds the same "Name" value as profileName. The SMS listener reads this field at click time,
     * not a copy taken when the screen is built.
     */
    public String recipientName;

    /**
     * The argument must be a ServiceRequest or the cast throws ClassCastException. The demo flag
     * follows the current app mode, and navigator is not assigned here.
     */
    public AgencyContact(final Object request) {
        this.request = (ServiceRequest) request;
        this.request.setDemo(AppState.getAppMode());
    }

    /**
     * creates and returns the screen.
     * 
     * @param loginController
     *            the login controller
     * 
     * @param resLoader
     *            the res loader
     * 
     * @param actionID
     *            the action id
     * 
     * @param previousScreen
     *            the previous screen
     * 
     * @param helpPopup
     *            the help popup
     * 
     * @param menuPopup
     *            the menu popup
     * 
     * @return the created screen
     */
    @Override
    public s createScreen(final LoginController loginController,
            final e_2 resLoader, final int actionID,
            final MailScreen previousScreen, final p helpPopup,
            final p menuPopup)
    {
        // Children are added to this at the end in a fixed order: icon and detail block, hours
        // text, agency name panel, address, then the action buttons.
        final s result = new s(new d.c.z.m1.b_2(2));

        final d.c.z.m1.a_2 borderLayout = new d.c.z.m1.a_2();
        final s agencyContactPanel = new s(borderLayout);

        // create profile icon and fill container
        final h_2 profileIcon = new h_2();
        profileIcon.x5("Container");
        profileIcon.D4(false);
        profileIcon.d(AppState.getNavigator().resources
                .n("ProfilV2.png"));
        profileIcon.i(AppState.getNavigator().resources.n("ProfilV2.png"));

        final s profilePanel = new s(new d.c.z.m1.b_2(2));
        final j0 profileNameLabel = new j0(this.profileName);
        profileNameLabel.x5("pf_lblProfileV2Name");
        profilePanel.c6(profileNameLabel);

        final s phoneRow = new s();
        // When v.b0().g0() equals "win", each row starts with a text caption styled
        // "ContactValue"; any other value gets a one-character caption styled "ContactIcon". The
        // same choice repeats for the mobile, fax and mail rows.
        if (v.b0()
                .g0().equals("win"))
        {
            final j0 caption = new j0("Fixe:");
            caption.x5("ContactValue");
            phoneRow.c6(caption);
        } else {
        final j0 caption = new j0("q");
        caption.x5("ContactIcon");
        phoneRow.c6(caption);
        }
        final j0 phoneValue = new j0(this.phoneNumber);
        phoneValue.x5("ContactValue");
        phoneRow.c6(phoneValue);

        profilePanel.c6(phoneRow);

        final s mobileRow = new s();
        if (v.b0()
                .g0().equals("win"))
        {
            final j0 caption = new j0("Mobile:");
            caption.x5("ContactValue");
            mobileRow.c6(caption);
        } else {
        final j0 caption = new j0("n");
        caption.x5("ContactIcon");
        mobileRow.c6(caption);
        }
        final j0 mobileValue = new j0(this.mobileNumber);
        mobileValue.x5("ContactValue");
        mobileRow.c6(mobileValue);

        profilePanel.c6(mobileRow);

        final s faxRow = new s();
        if (v.b0()
                .g0().equals("win"))
        {
            final j0 caption = new j0("Fax:");
            caption.x5("ContactValue");
            faxRow.c6(caption);
        } else {
        final j0 caption = new j0("p");
        caption.x5("ContactIcon");
        faxRow.c6(caption);
        }
        final j0 faxValue = new j0(this.faxNumber);
        faxValue.x5("ContactValue");
        faxRow.c6(faxValue);

        profilePanel.c6(faxRow);

        final s emailRow = new s();
        if (v.b0()
                .g0().equals("win"))
        {
            final j0 caption = new j0("Mail:");
            caption.x5("ContactValue");
            emailRow.c6(caption);
        } else {
        final j0 caption = new j0("E");
        caption.x5("ContactIcon");
        emailRow.c6(caption);
        }
        final j0 emailValue = new j0(this.email);
        emailValue.x5("ContactValue");
        emailRow.c6(emailValue);

        profilePanel.c6(emailRow);

        // The icon is added under the "West" constraint and the detail rows under "Center".
        agencyContactPanel.d6("West", profileIcon);
        agencyContactPanel.d6("Center", profilePanel);

        // These locals copy the field values when the screen is built, and the listeners below use
        // them, so changing the fields later does not change what a click dials, mails or texts.
        final String phone = this.phoneNumber;
        final String mobile = this.mobileNumber;
        final String email = this.email;

        // TEXT
        final m text = new m("Nos conseillers sont joignables du lundi au vendredi de 8h à 16h30.");
        text.d8("ContactText");

        final s agencyPanel = new s(
                d.c.z.m1.b_2.q());
        final m agencyText = new m(this.agencyName);
        agencyText.d8("ContactText");

        final j0 agencyTitle = new j0("Mon Agence:");
        agencyTitle.x5("ContactTitleLabel");
        // The title and the agency text receive identical W0 and M0 settings.
        agencyTitle.D1().W0((byte) 1, (byte) 1, (byte) 1,
                (byte) 1);
        agencyTitle.D1().M0(1, 1, 2, 0);

        agencyText.D1().W0((byte) 1, (byte) 1, (byte) 1,
                (byte) 1);
        agencyText.D1().M0(1, 1, 2, 0);

        agencyPanel.X5(agencyTitle);
        agencyPanel.X5(agencyText);

        final m addText = new m(this.address);
        addText.d8("ContactText");

        // action panel
        final s actionPanel = new s(
                new d_2(2,
                        2));
        actionPanel.D1().M0(2, 0, 0, 0);

        final h_2 callButton = new h_2(
                "Appeler Agence");
        // Inside the anonymous listeners, this refers to the listener, so the outer screen is kept
        // here to be passed to showScreenWithParams.
        final AgencyContact contact = this;
        callButton.K6(new b_2() {
            @Override
            public void r(final a_2 e)
            {
                try {
                    // On "ios" the number goes to screen 27 with call target 1 and the label
                    // "Agence". Elsewhere it is passed to v.b0().x only when v.b0().p() returns
                    // true; otherwise nothing happens.
                    if (v.b0()
                            .g0().equals("ios"))
                    {
                        String nbre = phone;
                        // When FormatUtils.splitByDelimiter(phone, "/") returns more than one
                        // element, only element 0, passed through n.a with " " and "", is used;
                        // with one element phone is used as is.
                        String[] g = FormatUtils.splitByDelimiter(phone, "/");
                        if (g.length > 1) {
                            nbre = n.a(g[0], " ", "");
                        }
                        AppState.setCallTarget(1);
                        AppState.getNavigator().showScreenWithParams(
                                27, contact,
                                loginController, contact,
                                27, nbre, "Agence");
                    } else {
                        if (v.b0()
                                .p())
                        {
                            String nbre = phone;
                            String[] g = FormatUtils.splitByDelimiter(phone, "/");
                            if (g.length > 1) {
                                nbre = n.a(g[0], " ", "");
                            } else {
                                nbre = phone;
                            }
                            v.b0().x(nbre);
                        }
                    }
                } catch (final Exception ex) {
                    // Any exception from splitting or dispatching is caught here, so the click
                    // never propagates an error out of the listener.
                    e.a();
                }
            }
        });

        final h_2 sendEmail = new h_2(
                "Envoyer Email");

        sendEmail.K6(new b_2() {
            @Override
            public void r(final a_2 e)
            {
                try {

                    // Builds a one-element recipient array from the email captured at build time;
                    // the text "Contact via Example Bank" and a callback created with an empty
                    // string are passed with it to t1.
                    final String[] to = {
                        email
                    };
                    final d.c.q.a_2 callBack = new d.c.q.a_2("");
                    v.b0().t1(to,
                            "Contact via Example Bank", callBack);
                } catch (final Exception ex) {
                    e.a();
                }
            }
        });

        final h_2 sendSMSButton = new h_2(
                "Envoyer Sms");

        sendSMSButton.K6(new b_2() {
            @Override
            public void r(final a_2 e)
            {
                try {
                    final String mailHref = new StringBuilder("sms://").append(
                            mobile).toString();
                    // On "ios", u1 is called first with the mobile and recipientName. B with the
                    // link is then called on every platform, so "ios" makes both calls.
                    if (v.b0()
                            .g0().equals("ios"))
                    {
                        v.b0().u1(mobile, recipientName);
                    }

                    v.b0().B(mailHref);
                } catch (final Exception ex) {
                    e.a();
                }
            }
        });
        final h_2 callMobile = new h_2(
                "Appeler Mobile");
        // Advisor call: like the agency call, but with call target 0 and the label "Conseiller".
        callMobile.K6(new b_2() {
            @Override
            public void r(final a_2 e)
            {

                try {
                    if (v.b0()
                            .g0().equals("ios"))
                    {
                        String nbre = mobile;
                        String[] g = FormatUtils.splitByDelimiter(mobile, "/");
                        if (g.length > 1) {
                            nbre = n.a(g[0], " ", "");
                        }
                        AppState.setCallTarget(0);
                        AppState.getNavigator().showScreenWithParams(
                                27, contact,
                                loginController, contact,
                                27, nbre, "Conseiller");
                    } else {
                        if (v.b0()
                                .p())
                        {
                            String nbre = mobile;
                            String[] g = FormatUtils.splitByDelimiter(mobile, "/");
                            if (g.length > 1) {
                                nbre = n.a(g[0], " ", "");
                            }
                            v.b0().x(nbre);
                        }
                    }
                } catch (final Exception ex) {
                    e.a();
                }
            }
        });

        callButton.x5("ContactAction");
        callButton.i(AppState.getNavigator().resources
                .n("phone1.png"));
        sendEmail.x5("ContactAction");
        sendEmail.i(AppState.getNavigator().resources.n("email.png"));
        callMobile.x5("ContactAction");
        callMobile
                .i(AppState.getNavigator().resources.n("mobile.png"));
        sendSMSButton
                .x5("ContactAction");
        sendSMSButton.i(AppState.getNavigator().resources.n("sms.png"));

        // the contact actions are disabled in application mode 1
        if (AppState.getAppMode() == 1) {
            callButton.D4(false);
            sendEmail.D4(false);
            callMobile.D4(false);
            sendSMSButton.D4(false);
        }

        actionPanel.c6(callButton);
        actionPanel.c6(sendEmail);
        actionPanel.c6(callMobile);
        actionPanel.c6(sendSMSButton);

        result.c6(agencyContactPanel);
        result.c6(text);
        result.c6(agencyPanel);
        result.c6(addText);
        result.c6(actionPanel);

        return result;
    }

    /**
     * Fetch agency.
     * 
     * @return the agency contact
     */
    public static AgencyContact fetchAgency()
    {
        // A contact already stored in the session is returned without any request, so once a
        // contact is found the service is not queried again in that session.
        if (AppState.getSession().getAgencyContact() != null) {
            return AppState.getSession().getAgencyContact();
        }
        final AgencyContact contact = new AgencyContact();
        final ArrayList<AgencyContact> result = new ArrayList<AgencyContact>();
        final ServiceRequest request = new ServiceRequest();
        final ArrayList<ServiceResponse> resArrayList = new ArrayList<ServiceResponse>();
        final ServiceDispatcher caller = new ServiceDispatcher();

        // Hashtable rejects null values, so a null sessionId or clientId throws
        // NullPointerException here before anything is sent.
        final Hashtable hashtable = new Hashtable();
        hashtable.put("SESSIONID", AppState.getSession().getUser().sessionId);
        hashtable.put("CLIENT_ID", AppState.getSession().getUser().clientId);
        request.setParams(hashtable);
        request.setServiceId(48);
        request.setSessionId(AppState.getSession().getUser().sessionId);

        // The dispatcher's result is cast to a list of responses, and only the first one is
        // parsed.
        final ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) caller
                .send(request);

        if (responses.size() > 0) {
            final ArrayList<AgencyContact> contacts = contact
                    .parseAgencies(responses.get(0));
            if (contacts.size() > 0) {
                // Only the first parsed contact is cached and returned, even when the response
                // holds several.
                AppState.getSession().setAgencyContact(contacts.get(0));
                return contacts.get(0);
            }
        }
        // With no response or no parsed entry, an empty contact is returned and nothing is cached,
        // so the next call sends the request again.
        return new AgencyContact();
    }

    /**
     * Parses the input data to build an agency contact object.
     * 
     * @param data
     *            the data
     * 
     * @return the agency contact
     */
    public AgencyContact parseAgency(final Hashtable data)
    {
        // Builds and returns a new contact and leaves this instance unchanged. "Adress", "Agence",
        // "Email", "Fax", "Name" and "PhoneNumber" must all be present: a missing key makes get
        // return null, and toString then throws NullPointerException.
        final AgencyContact contact = new AgencyContact();
        contact.address = FormatUtils.unescapeUnicodeAccents(
                data.get("Adress").toString());
        contact.agencyName = FormatUtils.unescapeUnicodeAccents(
                data.get("Agence").toString());
        contact.email = data.get("Email").toString();
        contact.faxNumber = data.get("Fax").toString();
        // "Name" fills both profileName and recipientName. Only the address, agency, name and
        // mobile pass through unescapeUnicodeAccents; email, fax and phone are kept as received.
        contact.profileName = (FormatUtils.unescapeUnicodeAccents(
                data.get("Name").toString()));
        contact.recipientName = (FormatUtils.unescapeUnicodeAccents(
                data.get("Name").toString()));
        contact.phoneNumber = data.get("PhoneNumber").toString();
        if (data.get("MobileNumber") != null) {
            contact.mobileNumber = (FormatUtils.unescapeUnicodeAccents(
                    data.get("MobileNumber").toString()));
        } else {
            contact.mobileNumber = "";
        }

        return contact;
    }

    /**
     * Parses an input service response to build a list of agencies.
     * 
     * @param parentResponse
     *            the parsed response
     * 
     * @return the agency contact list
     */
    public ArrayList<AgencyContact> parseAgencies(
            final ServiceResponse parentResponse)
    {
        final ArrayList<AgencyContact> result = new ArrayList<AgencyContact>();
        // Any status other than "000" yields an empty list, which fetchAgency treats the same as
        // no response.
        if (parentResponse.getStatusCode().equals("000")) {
            // Entries are keyed by Integer from 0, and the map also holds the "root" list they come
            // from, so its size is one more than the entries.
            int size = parentResponse.getParamOut().size() - 1;
            // With three map entries, size is 2 and keys 0 and 1 are read; an empty map gives size
            // -1 and the loop does not run. Each value must be a Hashtable or the cast throws.
            for (int i = 0; i < size; i++) {
                final AgencyContact contact = new AgencyContact();
                final Hashtable data = (Hashtable) parentResponse.getParamOut()
                        .get(new Integer(i));
                result.add(contact.parseAgency(data));
            }
        } else {
            return result;
        }
        return result;

    }

    /**
     * Used by fetchAgency and the parsers; it assigns navigator and leaves request unset.
     */
    public AgencyContact()
    {
        navigator = AppState.getNavigator();
    }

}
