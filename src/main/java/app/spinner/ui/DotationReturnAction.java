package app.spinner.ui;

import app.banking.items.AgencyItem;
import app.banking.items.AtmLocation;
import app.client.ServiceDispatcher;
import app.details.view.ActionScreen;
import app.net.ServiceResponse;
import com.androidmapsextensions.markers.DeferredMarker;
import com.b3g.cih.online.AppState;
import com.codename1.location.Location;
import com.codename1.location.LocationManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.v;
import d.c.z.j1.a_2;
import d.c.z.m1.b_2;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * The content of page 60, the agencies and ATM locator, also shown before login (dispatchAction 83):
 * the agencies and the ATMs nearest first from the device's position, a row of the agencies' cities
 * that filters them, and the map with one marker per place. The app names no service for these lists,
 * so the page names its own ids, sent with the session "0000000" as the exchange rates are. An agency
 * or ATM row's "Itinéraire" button, or its marker, opens the directions to it on the device.
 */
public class DotationReturnAction {
    public static final int AGENCIES_SERVICE = 900130;
    public static final int ATMS_SERVICE = 900131;

    private final com.google.android.gms.maps.c_2 map = new com.google.android.gms.maps.c_2();
    private final s mapPanel = new s(new b_2(2));
    private final s agencyPanel = new s(new b_2(2));
    private ArrayList<AgencyItem> agencies = new ArrayList<AgencyItem>();
    private final ArrayList<DeferredMarker> agencyMarkers = new ArrayList<DeferredMarker>();
    /** Each marker's button on the map. */
    private final LinkedHashMap<DeferredMarker, h_2> pins = new LinkedHashMap<DeferredMarker, h_2>();
    private ActionScreen screen;

    public d.c.z.s execute(ActionScreen screen) {
        this.screen = screen;
        s page = new s(new b_2(2));
        final d.c.z.a0 previous = v.b0().N();
        try {
            Location here = LocationManager.getLocationManager().getCurrentLocationSync(15000);
            AppState.currentLatitude = here.a();
            AppState.currentLongitude = here.b();
            ServiceResponse agencyReply = fetch(AGENCIES_SERVICE);
            agencies = new AgencyItem().parseLocations(agencyReply);
            agencies.sort(Comparator.comparingDouble(a -> a.computeDistance(AppState.currentLatitude,
                    AppState.currentLongitude, a.latitude, a.longitude, 'K')));
            ArrayList<AtmLocation> atms = new AtmLocation().parseAtms(fetch(ATMS_SERVICE));
            atms.sort(Comparator.comparingDouble(a -> a.distance(AppState.currentLatitude,
                    AppState.currentLongitude, a.latitude, a.longitude, 'K')));

            s cities = new s(b_2.q());
            cities.S4("Villes");
            cities.c6(cityButton("Toutes les villes", null));
            for (String city : new LinkedHashSet<String>(new AgencyItem().parseCities(agencyReply))) {
                cities.c6(cityButton(city, city));
            }
            page.c6(cities);
            for (AgencyItem agency : agencies) {
                agencyMarkers.add(mark(agency.agencyName, agency.latitude, agency.longitude,
                        ScrollChangeForwarder.create(this, agency)));
            }
            page.c6(new j0("Agences"));
            page.c6(agencyPanel);
            page.c6(new j0("GAB"));
            for (AtmLocation atm : atms) {
                atm.itineraryAction = PressForwarder.create(this, atm);
                page.c6(atm.createScreen(screen.builder, screen.imageLoader, 60, null, null, null));
                mark(atm.name, atm.latitude, atm.longitude, SelectionForwarder.create(this, atm));
            }
            mapPanel.S4("Carte");
            page.c6(mapPanel);
            showAgencies(null);
        } catch (Exception e) {
            page.c6(new j0("Une erreur est survenue, Veuillez réessayer plus tard."));
        }
        // Before login the page is a form of its own: its button goes back to the login form.
        if (previous != null && "LoginV2New".equals(previous.c1())) {
            h_2 back = new h_2("Retour");
            back.K6(event -> previous.va());
            page.c6(back);
        }
        return page;
    }

    private ServiceResponse fetch(int serviceId) {
        Hashtable params = new Hashtable();
        params.put("SESSION_ID", "0000000");
        params.put("CLIENT_ID", "0000000");
        return new ServiceDispatcher().sendFirst(serviceId, "0000000", params);
    }

    private h_2 cityButton(String label, final String city) {
        h_2 button = new h_2(label);
        button.K6(event -> showAgencies(city));
        return button;
    }

    /** The agencies of a city (all of them for null), nearest first; only their markers stay visible on the map. */
    private void showAgencies(String city) {
        agencyPanel.o7();
        for (int i = 0; i < agencies.size(); i++) {
            AgencyItem agency = agencies.get(i);
            boolean shown = city == null || city.equals(agency.city);
            agencyMarkers.get(i).setVisible(shown);
            if (shown) {
                agency.itineraryListener = StateChangeForwarder.create(this, agency);
                agencyPanel.c6(agency.createScreen(screen.builder, screen.imageLoader, 60, null, null, null));
            }
        }
        mapPanel.o7();
        for (DeferredMarker marker : pins.keySet()) {
            if (marker.isVisible()) {
                mapPanel.c6(pins.get(marker));
            }
        }
        agencyPanel.H6();
        mapPanel.H6();
    }

    /** A marker on the map; the map shows it as a button named after the place. */
    private DeferredMarker mark(final String title, double latitude, double longitude, final d.c.z.j1.b_2 action) {
        MarkerOptions options = new MarkerOptions().C(title);
        options.z(new LatLng(latitude, longitude));
        return new DeferredMarker(map, options, marker -> {
            h_2 pin = new h_2(title);
            pin.x5("MapMarker");
            pin.K6(action);
            pins.put(marker, pin);
        });
    }

    void openItinerary(double latitude, double longitude) {
        v.b0().B("geo:" + latitude + "," + longitude);
    }

    static void openAgencyItinerary(DotationReturnAction owner, AgencyItem agency, a_2 event) {
        owner.openItinerary(agency.latitude, agency.longitude);
    }

    static void openAgencyFromMarker(DotationReturnAction owner, AgencyItem agency, a_2 event) {
        owner.openItinerary(agency.latitude, agency.longitude);
    }

    static void openAtmFromMarker(DotationReturnAction owner, AtmLocation atm, a_2 event) {
        owner.openItinerary(atm.latitude, atm.longitude);
    }

    static void onAtmHover(DotationReturnAction owner, AtmLocation atm, a_2 event) {
        owner.openItinerary(atm.latitude, atm.longitude);
    }

    static void onAtmFocus(DotationReturnAction owner, AtmLocation atm, a_2 event) {
        owner.openItinerary(atm.latitude, atm.longitude);
    }

    static void openAtmItinerary(DotationReturnAction owner, AtmLocation atm, a_2 event) {
        owner.openItinerary(atm.latitude, atm.longitude);
    }

    /**
     * An event with no row: there is nothing to open.
     */
    static void onRedraw(DotationReturnAction owner, a_2 event) {
    }
}
