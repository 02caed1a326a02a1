/*
 * Turns service entries into ATM records and draws one as a row with its distance from the user.
 * parseAtms passes each entry of getParamOut except the last to parseAtm, which fills a fresh
 * AtmLocation and uses "" or 0 for missing keys. createScreen reads the current position from
 * AppState and passes it, with the ATM's coordinates, to distance. distance converts through
 * toRadians and toDegrees and calls round only for the kilometre case.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppState;
import com.b3g.cih.online.AppController;
import d.c.a0.k;
import d.c.g.m;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.p;
import d.c.z.s;
import d.c.z.j1.b_2;
import d.c.z.t1.e_2;
import d.c.z.t1.f_2;
import java.util.ArrayList;
import java.util.Hashtable;

public class AtmLocation extends MailScreen {

    public String name;
    public String address;
    public AgencyItem terminal;
    public String status;
    public String ticket;
    public double latitude;
    public double longitude;
    public b_2 itineraryAction;

    /**
     * Casts the argument to ServiceRequest, so any other type throws ClassCastException; unlike
     * the no-argument constructor, this one leaves navigator unset.
     */
    public AtmLocation(Object request){
        this.request = (ServiceRequest) request;
        this.request.setDemo(AppController.isDemo());
    }


    public double distance(double lat1, double lon1, double lat2, double lon2, char unit) {
        // Calcul de la distance d'un cercle
        // qui nécessite des radians, pas des degrés
        double sineLat1 = Math.sin(toRadians(lat1));
        double sineLat2 = Math.sin(toRadians(lat2));
        double cosLat1 = Math.cos(toRadians(lat1));
        double cosLat2 = Math.cos(toRadians(lat2));
        double cosDiffLong = Math.cos(toRadians(lon1 - lon2));
        // Combines both latitudes and the longitude gap into one value; the result of k.a on it is
        // turned into degrees and scaled by 60 and 1.1515 to give the base distance.
        double cosArc = (sineLat1 * sineLat2) + (cosLat1 * cosLat2 * cosDiffLong);
        double dist = k.a(cosArc);
        double degress = toDegrees(dist);
        double distance = degress * 60 * 1.1515;

        // Example with a base of 10: 'K' gives 16.09, 'N' gives 8.684 and 'M' gives 16093.44. Any
        // other unit char returns the base unchanged, and only 'K' is rounded.
        switch (unit) {
            case 'K':
                distance = round((distance * 1.609344), 2);
                break;
            case 'N':
                distance = distance * 0.8684;
                break;
            case 'M':
                distance = (distance * 1.609344 * 1000);
                break;
        }

        return (distance);
    }

    private double toRadians(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double toDegrees(double rad) {
        return (180.0 * rad / Math.PI);
    }

    @Override
    public s createScreen(LoginController con, e_2 loader, int action, MailScreen mailScreen, p bloq, p secondfa)
    {
        f_2 locator = new f_2();
        s mPanel = locator.s("/cihv3", "agenceItemAutour");

        j0 agenceNameLabel = (j0) locator.w("agenceName", mPanel);
        j0 distanceLabel = (j0) locator.w("distanceLbl", mPanel);

        m addressArea = (m) locator.w("agenceAdresse", mPanel);

        agenceNameLabel.C6(name);
        addressArea.c8(address);

        // Missing coordinates were stored as 0 by parseAtm, so the distance for such an ATM is
        // measured to latitude 0, longitude 0.
        String distanceKm = distance(AppState.currentLatitude, AppState.currentLongitude, latitude, longitude, 'K') + " Km";
        distanceLabel.C6(distanceKm);

        ((h_2) (locator.w("itineraireBtn", mPanel))).K6(itineraryAction);

        return mPanel;
    }

    public ArrayList<AtmLocation> parseAtms(ServiceResponse rep) {
        ArrayList<AtmLocation> terminalList = new ArrayList<>();
        for (int i = 0; i < rep.getParamOut().size() - 1; i++) {
            terminalList.add(parseAtm((Hashtable) rep.getParamOut().get(i)));
        }
        return terminalList;
    }

    public AtmLocation parseAtm(Hashtable h) {
        // Each parsed ATM is built with the no-argument constructor, so it gets the navigator but
        // no request.
        AtmLocation atm = new AtmLocation();

        AgencyItem item = new AgencyItem();

        atm.terminal = null;

        if (h.get("ATM_ACRONYM") != null) {
            atm.name = h.get("ATM_ACRONYM").toString();
        } else {
            atm.name = "";
        }

        if (h.get("MANAGER_ADDRESS1") != null) {
            atm.address = h.get("MANAGER_ADDRESS1").toString();
        } else {
            atm.address = "";
        }

        if (h.get("STATUS_ATM") != null) {
            atm.status = h.get("STATUS_ATM").toString();
        } else {
            atm.status = "";
        }

        if (h.get("TERMINAL_ATM_NUMBER") != null) {
            String TERMINAL_AGENCY_NUMBER = h.get("TERMINAL_ATM_NUMBER").toString();
        }

        if (h.get("TICKET_ATM") != null) {
            atm.ticket = h.get("TICKET_ATM").toString();
        } else {
            atm.ticket = "";
        }

        // A LATITUDE or LONGITUDE that is present but not numeric makes Double.parseDouble throw
        // NumberFormatException, which ends the whole parseAtms call.
        if (h.get("LATITUDE") != null) {
            atm.latitude = Double.parseDouble(h.get("LATITUDE").toString());
        } else {
            atm.latitude = 0;
        }

        if (h.get("LONGITUDE") != null) {
            atm.longitude = Double.parseDouble(h.get("LONGITUDE").toString());
        } else {
            atm.longitude = 0;
        }

        if (h.get("TYPE_ATM") != null) {
            String TYPE_ATM = h.get("TYPE_ATM").toString();
        }

        return atm;

    }

    // Rounds value to the given number of decimal places
    public double round(double value, int places) {
        // A negative places throws; otherwise the value is scaled by the factor, rounded to a long
        // by Math.round and divided back. For example, with a factor of 100, 16.09344 becomes
        // 1609.344, rounds to 1609 and returns 16.09.
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) k.m(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    public AtmLocation(){ this.navigator = AppController.getNavigator();}
}
