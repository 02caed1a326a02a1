/*
 * Fetches a client's fiscal years from service 120 and turns each response row into a FiscalYear
 * that holds its year and its default flag.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;

import java.util.ArrayList;
import java.util.Hashtable;

public class FiscalYear {

	
	public String year,
	isDefault;
	
	/**
	 * Status, Year and IsDefault must all be present, or toString throws NullPointerException.
	 */
	public static FiscalYear fromHashtable(Hashtable h){
		FiscalYear c = new FiscalYear();
		
		String status =  h.get("Status").toString();
		c.year =  h.get("Year").toString();
		c.isDefault = h.get("IsDefault").toString();


		return c;
	}

	public ArrayList<FiscalYear> fetchYears(String agr){
		ArrayList<FiscalYear> items = new ArrayList<FiscalYear>();
		
		ServiceRequest request = new ServiceRequest();
	   	 ServiceDispatcher client = new ServiceDispatcher();
	   	 Hashtable h = new Hashtable() ;
		h.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
		
		  // agr is sent as the client id under both CLIENTID and CLIENT_ID.
		  h.put("CLIENTID", agr);
		  h.put("CLIENT_ID", agr);
		
		request.setParams(h);
		request.setServiceId(120);
		request.setSessionId( AppController.notifier.getSession().getUser().sessionId);
		ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) client.send(request);
		ServiceResponse response = responses.get(0);
		items =  parseList(response);
		
		return items ;
	}
	

	
	public ArrayList<FiscalYear> parseList(ServiceResponse response){
		ArrayList<FiscalYear> items = new ArrayList<FiscalYear>();	
		// The last paramOut entry is skipped, so three entries give two years. An empty paramOut
		// gives none, because the bound is -1.
		for(int i=0; i < response.getParamOut().size() -1  ;i++){
			items.add(fromHashtable((Hashtable)  response.getParamOut().get(i)));
		}
		return items;
	}
}
