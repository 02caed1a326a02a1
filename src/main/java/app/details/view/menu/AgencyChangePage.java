/*
 * Builds the form from the first record that fetchAgencies returns, with one choice per city and
 * one per motive. Each click stores the clicked component, and send posts the session and client
 * ids together with the d6() values of the two stored choices.
 */
package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.TransferRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.s0;
import d.c.z.m1.b_2;
import java.util.Hashtable;

/**
 * The agency change form of page 13 ("Mes Demandes En Ligne"): the client's agency, the city and
 * the motive chosen from the form data (service 123), sent with service 122; page 13 then lists
 * the new request.
 */
public class AgencyChangePage extends Action {

    /**
     * Each holds the last clicked choice of its group, taken from ev.f(), and is null until a
     * click.
     */
    private s0 city, motif;

    public AgencyChangePage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            // get(0) throws on an empty list, and the catch below then shows the error counter
            // panel instead of the form.
            TransferRequest form = new TransferRequest().fetchAgencies().get(0);
            panel.c6(new j0("Agence actuelle : " + form.currentAgency));
            panel.c6(new j0("Ville demandée : "));
            for (String name : form.cities) {
                choice(name, "City").K6(ev -> city = (s0) ev.f());
            }
            panel.c6(new j0("Motif : "));
            for (String name : form.motifs) {
                choice(name, "Motif").K6(ev -> motif = (s0) ev.f());
            }
            h_2 send = new h_2("Envoyer");
            send.S4("SendAgencyChange");
            send.K6(ev -> send());
            panel.c6(send);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    private void send() {
        // Both groups need a click first; otherwise only the message is shown and nothing is sent.
        if (city == null || motif == null) {
            screen.showPopUpMessage(screen.builder, "Veuillez choisir une ville et un motif", null);
            return;
        }
        Hashtable params = new Hashtable();
        params.put("SESSION_ID", AppController.AppState.getInstance().getSession().sessionId);
        params.put("CLIENT_ID", AppController.AppState.getInstance().getSession().clientId);
        params.put("CITY", city.d6());
        params.put("MOTIF", motif.d6());
        ServiceResponse response = new TransferRequest().fetchByParams(params);
        if (response.getStatusCode().equals("000")) {
            // On "000" page 13 is shown first. The label pop-up below runs in every case, so both
            // success and failure show the server's label.
            screen.showPage(13);
        }
        screen.showPopUpMessage(screen.builder, response.getStatusLabel(), null);
    }
}
