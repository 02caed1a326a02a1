/*
 * Fetches and models agency change requests. fetchTransfers and fetchAgencies send services 121
 * and 123 with the session and client ids, while fetchByParams sends 122 with parameters the
 * caller builds. parseTransfers passes request rows to parseTransfer, which stores a status id and
 * its padded text from statusLabel. parseAgencies passes form rows to parseAgency, which fills the
 * city and reason arrays. createScreen draws one request as a row, styles its status through
 * applyStatusStyle and opens pop-up 88 for it on click.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class TransferRequest extends MailScreen{

	public TransferRequest() {
		
	}
	
	/**
	 * parseTransfer fills the agencies, status, status id, date and city; parseAgency fills the
	 * codes, mail, status code and label, and the arrays; both fill currentAgency.
	 */
	public String oldAgency,newAgency,status,statusId,requestDate,city,agencyCode,currentAgency,mailAgency,statusLabel,statusCode;
	public String[] cities,motifs;
	@Override
	public d.c.z.s createScreen(final LoginController controller, d.c.z.t1.e_2 imageLoader, int deviceWith,final MailScreen prevScreen,
			d.c.z.p screenContent,d.c.z.p popup) {
		
		// Any exception while building the row is swallowed, and a newly constructed d.c.z.s is
		// returned in place of the filled container.
		try {
			
			d.c.z.s panel = controller.createContainer(imageLoader,"TransferHistoric");
			
			// The row text joins both agency names with two spaces on each side of the arrow, e.g.
			// "A  >  B".
			controller.getBtnOperationEntitiledValueV2(panel).C6(this.oldAgency + "  >  " + this.newAgency);
			// set the status label
			applyStatusStyle(controller.getLblBalanceeValueV2(panel),this.statusId);
			final TransferRequest transfer=this;
			controller.getBtnOperationEntitiledValueV2(panel).K6(new d.c.z.j1.b_2() {

				@Override
				public void r(d.c.z.j1.a_2 ev) {
					AppController.AppState.getNavigator().showInfoPopUp(88,transfer,controller,null);
				}

			});
			return panel;
		}
		catch (Exception ex) {

			return new d.c.z.s();
		}
	
	}
	/**
	 * Sends service 123 with session and client ids and reads the first response through
	 * parseAgencies: the agency change form.
	 */
	public ArrayList<TransferRequest> fetchAgencies(){
		ArrayList<ServiceResponse> respList = new ArrayList<ServiceResponse>();
		TransferRequest transferParser = new TransferRequest();
	
		ServiceRequest r = new ServiceRequest();
        ServiceDispatcher sc = new ServiceDispatcher();
				
        Hashtable<String, String> params = new Hashtable<String, String>();
        // The key is spelled SESSION_ID here and in fetchTransfers, while loadAccounts in
        // AccountItem uses SESSIONID.
        params.put("SESSION_ID",AppController.AppState.getInstance().getSession().sessionId);
        params.put("CLIENT_ID",AppController.AppState.getInstance().getSession().clientId);
        r.setParams(params);
        r.setServiceId(123);
        r.setSessionId(AppController.AppState.getInstance().getSession().sessionId);
        // An empty response list throws IndexOutOfBoundsException at get(0), and a non-ArrayList
        // result from send throws ClassCastException.
        respList =(ArrayList<ServiceResponse>)sc.send(r); 
        
		return transferParser.parseAgencies(respList.get(0));
	
		
	}
	public TransferRequest parseTransfer(Hashtable item){
        // Every key read below is required, since toString on an absent one throws
        // NullPointerException. Status_Id stays as text, so a Double 3.0 gives "3.0", which
        // statusLabel matches. An integer 3 would give "3" and fall to the default.
        TransferRequest transfert = new TransferRequest();
        // The pop-ups of a request show the old agency as the current one.
        transfert.oldAgency  =  transfert.currentAgency  =  item.get("Old_Agence").toString();
        transfert.newAgency    =  item.get("New_agence").toString();
        transfert.statusId = item.get("Status_Id").toString();
        transfert.status = statusLabel(transfert.statusId);
        transfert.requestDate    =  FormatUtils.formatTimestampDate(item.get("Request_Date").toString());
        transfert.city   =  item.get("City").toString();
        
        return transfert;
     }
    
    public ArrayList<TransferRequest> parseTransfers(ServiceResponse resp){
        ArrayList<TransferRequest> completeLs = new ArrayList<TransferRequest>();
        // Rows are read only under status code "000"; any other code gives an empty list, and a
        // null code throws NullPointerException. The loop skips the last element, so 5 elements
        // give 4 requests.
        if((resp.getStatusCode()).equals("000")){
             for (int i = 0; i < resp.getParamOut().size()-1; i++) {
                  completeLs.add(parseTransfer((Hashtable) resp.getParamOut().get(i)));
             }
        }
        return completeLs;
    }
    
    public ArrayList<TransferRequest> parseAgencies(ServiceResponse resp){
        ArrayList<TransferRequest> completeLs = new ArrayList<TransferRequest>();
        // Same rule as parseTransfers: the code must be "000", and the last element is skipped.
        if((resp.getStatusCode()).equals("000")){
             for (int i = 0; i < resp.getParamOut().size()-1; i++) {
                  completeLs.add(parseAgency((Hashtable) resp.getParamOut().get(i)));
             }
        }
        return completeLs;
    }

	public TransferRequest parseAgency(Hashtable item) {
		TransferRequest t=new TransferRequest();
		
		// An absent mail, current agency or agency code becomes a single space, not null;
		// statusCode and statusLabel below have no fallback and throw NullPointerException when
		// absent.
		if(item.get("mail_agence") != null)
			t.mailAgency    =  item.get("mail_agence").toString();
		else
			t.mailAgency    = " ";
		
		if(item.get("current_agency") != null)
			t.currentAgency    =  item.get("current_agency").toString();
		else
			t.currentAgency    = " ";

		if(item.get("codeAgence") != null)
			t.agencyCode    =  item.get("codeAgence").toString();
		else
			t.agencyCode    = " ";
		
		t.statusCode    =  item.get("statusCode").toString();
		t.statusLabel    =  item.get("statusLabel").toString();
		
		 // An absent or empty villeList gives a zero-length array, so cities is never null after
		 // parsing.
		 Vector citiesList = (Vector) item.get("villeList");
		 if(citiesList != null && citiesList.size()>0){
		 t.cities=new String[citiesList.size()];
		 t.cities[0]="Séléctionner";
		 for(int i=0;i<citiesList.size();i++){
			 t.cities[i]= citiesList.get(i).toString();
		 	}
		 }
		 else{
			 t.cities=new String[0];
		 }
		 
		 // Each motif entry must be a Hashtable whose Label is a String, or the casts throw
		 // ClassCastException; an absent or empty list gives a zero-length array.
		 Vector motifList = (Vector) item.get("motifList");
		 Hashtable  motif = new Hashtable();
		 if(motifList != null && motifList.size()>0){
			 t.motifs=new String[motifList.size()];
			 t.motifs[0]="Séléctionner";
			 for(int i=0;i<motifList.size();i++){
				 motif = (Hashtable) motifList.get(i);
				 t.motifs[i]=(String)motif.get("Label");
			 }
			 }
		 	else{
		 		t.motifs=new String[0];
		 	}
		
		
		return t;
	}

	public void applyStatusStyle(d.c.z.j0 statusLbl,String statusId) {
		
		// Matches the id text exactly, ".0" included, so "3" or " 3.0" falls to the default blank
		// label; a null id throws NullPointerException. The 1.0 and default branches call w0().F0
		// with a number, and the others call x5 with a style name.
		switch(statusId){
        
        case "1.0":
              statusLbl.C6("En attente");
              statusLbl.w0().F0(16757291);
              break;
        case "2.0":
              statusLbl.C6("En cours");
              statusLbl.x5("g_lblBalanceValueFD");
              break;
        case "3.0":
              statusLbl.C6("Rejeté");
              statusLbl.x5("g_lblBalanceValueFD");
              break;
        case "4.0":
              statusLbl.C6(" Traité "); 
              statusLbl.x5("g_lblBalanceValueF");
              break;
        case "5.0":
              statusLbl.C6("Non Traité"); 
              statusLbl.x5("g_lblBalanceValueFD");
              break;
        case "6.0":
              statusLbl.C6("Relation Transférée");
              statusLbl.x5("g_lblBalanceValueF");
              break;
        case "8.0":
              statusLbl.C6("Dossier Reçu");
              statusLbl.x5("g_lblBalanceValueF");
              break;
        case "9.0":
              statusLbl.C6("Dossier Inexistant");
              statusLbl.x5("g_lblBalanceValueFD");
              break;
        case "10.0":
              statusLbl.C6("Dossier Incomplet");
              statusLbl.x5("g_lblBalanceValueFD");
              break;
        case "11.0":
              statusLbl.C6("Dossier Valide");
              statusLbl.x5("g_lblBalanceValueF");
              break;
        case "12.0":
              statusLbl.C6("Dossier Transmis");
              statusLbl.x5("g_lblBalanceValueF");
              break;
        case "13.0":
              statusLbl.C6("Client injoignable");
              statusLbl.x5("g_lblBalanceValueFD");
              break;
        case "14.0":
              statusLbl.C6("Client Contacté");
              statusLbl.x5("g_lblBalanceValueF");
              break;
        default:
        	statusLbl.C6(" ");
        	statusLbl.w0().F0(0xf15d22);
              break;
        
  	}

		
	}
	/**
	 * Sends service 121 and reads the first response through parseTransfers: the agency change
	 * requests.
	 */
	public ArrayList<TransferRequest> fetchTransfers() {
		ArrayList<ServiceResponse> respList = new ArrayList<ServiceResponse>();
		TransferRequest transferParser = new TransferRequest();
	
		ServiceRequest r = new ServiceRequest();
        ServiceDispatcher sc = new ServiceDispatcher();
				
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("SESSION_ID",AppController.AppState.getInstance().getSession().sessionId);
        params.put("CLIENT_ID",AppController.AppState.getInstance().getSession().clientId);
        r.setServiceId(121);
		       r.setParams(params);
		        r.setSessionId(AppController.AppState.getInstance().getSession().sessionId);
 
        respList =(ArrayList<ServiceResponse>)sc.send(r); 
        
        // A failed call with a status code other than 000 therefore comes back as an empty list
        // rather than an exception.
        ArrayList<TransferRequest> completeList = transferParser.parseTransfers(respList.get(0));
		return completeList;
	}
	public String statusLabel(String statusId) {
		
		// Uses the same ids as applyStatusStyle, but each label is padded with a space on both
		// sides, e.g. "3.0" gives " Rejeté ", and an unknown id gives a single space.
		switch(statusId){
        
        case "1.0":
              return " En attente ";
        case "2.0":
              return " En cours ";
        case "3.0":
              return " Rejeté ";
        case "4.0":
              return " Traité ";
        case "5.0":
              return " Non Traité ";
        case "6.0":
              return " Relation Transférée ";
        case "8.0":
              return " Dossier Reçu ";
        case "9.0":
              return " Dossier Inexistant ";
        case "10.0":
              return " Dossier Incomplet ";
        case "11.0":
              return " Dossier Valide ";
        case "12.0":
              return " Dossier Transmis ";
        case "13.0":
              return " Client injoignable ";
        case "14.0":
              return " Client Contacté ";
        default:
        	return " ";
	}
	}
	/**
	 * The caller builds the whole parameter table; only the request's own session id comes from
	 * AppState, and the first response is returned without its status code being checked.
	 */
	public ServiceResponse fetchByParams(Hashtable params){
		
		ServiceRequest r = new ServiceRequest();
        ServiceDispatcher sc = new ServiceDispatcher();
        ArrayList<ServiceResponse> respList;
			
        // we get the transfers from the service
        r.setParams(params);
        r.setServiceId(122);
        r.setSessionId(AppController.AppState.getInstance().getSession().sessionId);

        respList =(ArrayList<ServiceResponse>)sc.send(r);
        
        return respList.get(0);
	}
	
}
