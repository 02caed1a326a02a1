/*
 * Builds agency rows from service records and draws each one with a name, an address, the distance
 * from the device and an itinerary button. parseLocations passes each response element to
 * parseLocation, which stores empty text for absent strings and 0.0 for absent coordinates;
 * parseCities reads only the city of each element. createScreen passes the stored coordinates and
 * the static AppState.currentLatitude and currentLongitude to computeDistance. In kilometre mode,
 * computeDistance rounds its result through round.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppState;

import java.util.ArrayList;
import java.util.Hashtable;

public class AgencyItem extends MailScreen{

    public String city;
    public String agencyName;
    public String address,mobile,landline;
    public double longitude,latitude;
    /**
     * Set by the caller; createScreen hands it to the itinerary button as it stands.
     */
    public d.c.z.j1.b_2 itineraryListener ;
    /**
     * Unlike the no-argument constructor, this one leaves navigator untouched; the cast throws
     * ClassCastException for anything but a ServiceRequest.
     */
    public AgencyItem(Object r){
        super();
        request=(ServiceRequest)r;
        request.setDemo(AppController.AppState.isDemo());
    }

    
    public AgencyItem() {
      navigator=AppController.AppState.getNavigator();

    }


    @Override
    public d.c.z.s createScreen(final LoginController controller, d.c.z.t1.e_2 imageLoader, int deviceWith, MailScreen prevScreen,
             d.c.z.p screenContent,d.c.z.p popup) {
        
    	d.c.z.t1.f_2 loc= new d.c.z.t1.f_2();
    	d.c.z.s panel = loc.s("/cihv3","agenceItemAutour" );
           
                   
    	// The casts fix the widget type each named child of the layout must have; a different
    	// widget under one of these names throws ClassCastException.
    	d.c.z.j0 agencyNameLbl  = (d.c.z.j0) loc.w("agenceName", panel);
    	d.c.z.j0 distanceLbl  = (d.c.z.j0) loc.w("distanceLbl", panel);
    	d.c.g.m addressTextArea = (d.c.g.m)loc.w("agenceAdresse", panel);
         
        agencyNameLbl.C6(this.agencyName);
        
        addressTextArea.c8(this.address);         
        // Measured from the device location to this agency in kilometres and already rounded to two
        // places, shown as e.g. "12.35 Km". An agency without coordinates sits at 0.0, 0.0 and
        // gets its distance to that point.
        double distanceKm=computeDistance(AppState.currentLatitude, AppState.currentLongitude, this.latitude, this.longitude, 'K');
        distanceLbl.C6(distanceKm+" Km");
        d.c.z.h_2 itinerare = (d.c.z.h_2) loc.w("itineraireBtn", panel) ;
        itinerare.K6(this.itineraryListener);
         return panel;


     }
	// great-circle distance in kilometres ('K'), metres ('M') or nautical miles ('N')
	public  double computeDistance(double lat1, double lon1, double lat2,
			double lon2, char unit) {
		

			// The sum below is the cosine of the central angle between the two points (spherical
			// law of cosines); the result of d.c.a0.k.a is then taken as radians and converted to
			// degrees.
			double theta = lon1 - lon2;
			double dist = Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2))
					+ Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2))
					* Math.cos(toRadians(theta));
			dist = toDegrees(d.c.a0.k.a(dist));
			// One degree of arc is 60 nautical miles, and one nautical mile is 1.1515 statute
			// miles, so dist is now in statute miles. For example, one degree gives 69.09 miles,
			// which 'K' turns into about 111.19 km.
			dist = dist * 60 * 1.1515;
			// Only 'K' is rounded; 'N' and 'M' keep full precision, and any other unit character
			// returns statute miles.
			if (unit == 'K') {
				dist = round(dist * 1.609344,2);
			} else if (unit == 'N') {
				dist = dist * 0.8684;
			}
			else if ( unit == 'M' ) {
				dist = 1000 * (dist * 1.609344);
			}
			return (dist);
		}

	  private  double toRadians(double deg) {
		  return (deg * Math.PI / 180);
		}
	  private  double toDegrees(double rad) {
		  return (rad * 180 / Math.PI);
		}

	
	
	
	
	/**
	 * As in the other parsers, the last element of getParamOut is skipped, so 3 elements give 2
	 * agencies. The item made in the loop only serves as a receiver, because parseLocation returns
	 * a new one.
	 */
	public ArrayList<AgencyItem> parseLocations(ServiceResponse resp) {
        ArrayList<AgencyItem> completeList= new ArrayList<AgencyItem>();
        for (int i = 0; i < resp.getParamOut().size()-1; i++) {
            AgencyItem item=new AgencyItem();
            completeList.add(item.parseLocation((Hashtable) resp.getParamOut().get(i)));
        }
        return completeList;
    }
    
    public AgencyItem parseLocation(Hashtable item) {
        AgencyItem i= new AgencyItem();
        
        double id = 0;
        String codeAgence="";
        String status,openningHoursSamedi,openningHoursSunday,openningHoursWinter,openningHoursSummer;
        char flagOpenning,agencyType;
        // Each key is optional, but a coordinate or Id that is present and not a number makes
        // Double.parseDouble throw NumberFormatException.
        if(item.get("Id")!= null)
        id = Double.parseDouble(item.get("Id").toString());
        if(item.get("CodeAgence")!= null)
        codeAgence =    item.get("CodeAgence").toString();
        if(item.get("ville")!= null)
        i.city =     item.get("ville").toString();
        else 
        i.city="";
        if(item.get("AgenceName")!= null)
        i.agencyName =   item.get("AgenceName").toString();
        else 
            i.agencyName ="";
        if(item.get("adresse")!= null)
        i.address = item.get("adresse").toString();
        else
            i.address = "";
        
        if(item.get("numero_mobile")!= null)
        i.mobile  =  item.get("numero_mobile").toString();
        else i.mobile="";
        if(item.get("numero_fixe")!= null)
        i.landline  =  item.get("numero_fixe").toString();
        else i.landline="";
        if(item.get("status")!= null)
        status   =   item.get("status").toString();
        if(item.get("HoraireHiver")!= null)
        openningHoursWinter =  item.get("HoraireHiver").toString();
        if(item.get("HoraireEte")!= null)
        openningHoursSummer =  item.get("HoraireEte").toString();
        if(item.get("OuvertureSamedi")!= null)
        openningHoursSamedi =  item.get("OuvertureSamedi").toString();
        if(item.get("OuvertureDimanche")!= null)
        openningHoursSunday =  item.get("OuvertureDimanche").toString();
        if(item.get("longitude")!= null)
        i.longitude =    Double.parseDouble(item.get("longitude").toString());
        else i.longitude =0.0;
        if(item.get("latitude")!= null)
        i.latitude =     Double.parseDouble(item.get("latitude").toString());
        else i.latitude =0.0;
        if(item.get("Type")!= null && item.get("Type").toString().length() > 0)
        agencyType = item.get("Type").toString().charAt(0);
        if(item.get("flagOuverture")!= null && item.get("flagOuverture").toString().length() > 0)
        flagOpenning  =     item.get("flagOuverture").toString().charAt(0);
        
        
        return i;
    }
    
    public ArrayList<String> parseCities(ServiceResponse resp) {
        ArrayList<String> completeList= new ArrayList();
        // The last element is skipped here too; an absent ville gives an empty string, so every
        // other element still yields exactly one entry.
        for (int i = 0; i < resp.getParamOut().size()-1; i++) {
            completeList.add(parseCity((Hashtable) resp.getParamOut().get(i)));
        }
        return completeList;
    }
    
    public String parseCity(Hashtable item) {
        String ville="";
        if(item.get("ville") != null)
        ville =     item.get("ville").toString();
        return ville;
    
        
    }
    
    public double round(double value, int places) {
        // Negative places throw; otherwise the value is scaled by the factor from d.c.a0.k.m,
        // rounded to a long by Math.round and scaled back. With a factor of 100, 12.346 becomes
        // 1234.6, then 1235, then 12.35.
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) d.c.a0.k.m(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }
}
