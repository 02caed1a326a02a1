/*
 * Represents one mail message and also acts as the client for the mail services. Each fetch or
 * send method builds a ServiceRequest carrying CLIENT_ID, and usually SESSION_ID, sends it through
 * a new ServiceDispatcher and keeps only the first response of the returned list. The parse
 * methods turn each Hashtable in a response's paramOut into a new MailMessage. createScreen draws
 * one list row from those fields, and the handler on btnClose runs dismissMail, which reloads the
 * message into AppController.notifier.currentMessage and messageId before opening a reply or
 * detail view. showReply and showReplyForSend read that shared currentMessage, so it must be
 * loaded before either is called.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import app.login.LoginController;

public class MailMessage extends MailScreen {
    /**
     * Server id of the message: fetchThread and fetchDetail send it as UID, and dismissMail copies
     * it into notifier.messageId.
     */
    public String uid;
    /**
     * Text of the Seen field; createScreen compares it with the string "false", so any other
     * value, such as "False", counts as read.
     */
    public String  seen;
    /**
     * Formatted with the pattern dd/MM/yyyy HH:mm:ss; parseMessage, createScreen and monthName all
     * read fixed character offsets from it.
     */
    public String date;
    public String  body;
    public String  subject;
    /**
     * Both parse methods fill this with the label "Text Message 1" and the Subject as its text.
     * createScreen dereferences it, so a MailMessage built any other way must set it first.
     */
    public StringPair part;
    /**
     * From parseMessage this is the two-digit clock hour cut from date; from parseNotification it
     * is HourDiff, which createScreen treats as elapsed hours.
     */
    public String hour;
    public String minute;
    /**
     * IsThisDate text: "0" makes createScreen show the calendar date instead of the elapsed time.
     * Only parseNotification sets it.
     */
    public String isThisDate;

    /**
     * Returns the "count" entry as text. An empty Hashtable gives an empty string, but a non-empty
     * one without "count" throws on toString.
     */
    private String count(Hashtable<String, Object> jsonObject){
    	String count = "";
		
		if (jsonObject.size()> 0){ 
    		count = jsonObject.get("count").toString();
      }
    	
	return count;
}
  /**
   * Parses entries only when the status code is "000" and returns the first parsed message. Both
   * fetchThread and fetchDetail rely on it for their result.
   */
  private MailMessage parseFirst(ServiceResponse response){ 
	    	ArrayList<MailMessage> list= new ArrayList<MailMessage>();
	    	Hashtable<String, Object> jsonObject ;
			
								
	    	if(response.getStatusCode().equals("000")){
	    	
	    		// The bound size()-1 reads entries 0 to size-2, so a three-entry paramOut yields
	    		// two messages and a one-entry paramOut yields none.
	    		for(int i = 0; i < response.getParamOut().size()-1; i++) {
					jsonObject = (Hashtable<String, Object>)response.getParamOut().get(i);
	    			MailMessage mail = parseMessage(jsonObject);
	    			
	    			list.add(mail);
	    		}
	    	
	    	
	    } 
	    	return list.get(0); 
	    }
    /**
     * Builds a full message, body included, from one JSON map. Every key read here must be
     * present, because toString is called on each get result.
     */
    public MailMessage parseMessage(Hashtable<String, Object> jsonObject) { 
		MailMessage notif=new MailMessage();
		StringPair sp =new StringPair();
		sp.label="Text Message 1";
		sp.text=jsonObject.get("Subject").toString();
    	notif.seen = jsonObject.get("Seen").toString();
    	notif.date=FormatUtils.formatJsonDate(jsonObject.get("date").toString().trim(),"dd/MM/yyyy HH:mm:ss");
    	notif.uid=jsonObject.get("Uid").toString();
    	notif.body=jsonObject.get("Body").toString();
    	jsonObject.get("to").toString();
    	jsonObject.get("de").toString();
    	notif.subject = jsonObject.get("Subject").toString();


    	notif.subject = d.c.a0.n.a(notif.subject,  "RE: ", ""); 

    	// In the pattern dd/MM/yyyy HH:mm:ss, offsets 11 to 13 hold HH and 14 to 16 hold mm. Here
    	// hour and minute are therefore the clock time of the message, unlike the elapsed values
    	// parseNotification stores.
    	notif.hour=notif.date.substring(11,13);
    	notif.minute=notif.date.substring(14,16);
    	notif.part=sp;
    
		
    	return notif;
	
}
    /**
     * Reads the count from the first paramOut entry only when the status code is "000" and
     * paramOut is non-null; otherwise it returns an empty string, which fetchNewCount passes on as
     * is.
     */
    public String getCount(ServiceResponse response) {
	Hashtable<String, Object> jsonObject ;
	String c ="";
		
		if(response.getStatusCode().equals("000")){
			
			if(response.getParamOut() != null){ 
				jsonObject = (Hashtable<String, Object>)response.getParamOut().get(0);
    	    	c = count(jsonObject); 
    			}
        		
       }
    
    
    return c; 
  }
    /**
     * Checks only that paramOut is non-null, not the status code, and turns entries 0 to size-2
     * into rows. For example, four entries give three messages.
     */
    public ArrayList<MailMessage> parseMessageList(ServiceResponse response) { 
	
	ArrayList<MailMessage> list= new ArrayList<MailMessage>();
	Hashtable<String, Object> jsonObject ;
    
			if(response.getParamOut() != null){ 
		    		for(int i = 0; i < response.getParamOut().size()-1; i++) {
						jsonObject = (Hashtable<String, Object>)response.getParamOut().get(i);
		    			MailMessage mail = parseNotification(jsonObject);
		    			
		    			list.add(mail);
		    					
		    		}
				}
			
  
        return list; 
    }
/**
 * Builds a list row rather than a full message: there is no body and no subject field, but it
 * fills IsThisDate, HourDiff and MinuteDiff, which createScreen uses for the time label.
 */
public MailMessage parseNotification(Hashtable<String, Object> jsonObject) { 
    	MailMessage notif=new MailMessage();
    	StringPair sp =new StringPair();
    	sp.label="Text Message 1";
    	sp.text=jsonObject.get("Subject").toString();
    	
    	notif.seen = jsonObject.get("Seen").toString();
    	notif.date=FormatUtils.formatJsonDate(jsonObject.get("date").toString().trim(),"dd/MM/yyyy HH:mm:ss");
    	notif.uid=jsonObject.get("Uid").toString();
    	notif.isThisDate=jsonObject.get("IsThisDate").toString();
    	notif.hour=jsonObject.get("HourDiff").toString();
    	notif.minute=jsonObject.get("MinuteDiff").toString();
    	notif.part=sp;
    	return notif;
}
/**
 * Requests service 132 for this.uid and parses the reply with parseFirst, so uid must be set
 * first. dismissMail takes this path when notifier.replying is true.
 */
public MailMessage fetchThread() {
    	MailMessage mail=new MailMessage();
        ServiceRequest serviceRequest = new ServiceRequest();
        ServiceDispatcher serviceCaller = new ServiceDispatcher();
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        params.put("SESSION_ID",AppController.notifier.getState().getUser().sessionId); 
        params.put("CLIENT_ID", AppController.notifier.getState().getUser().clientId); 
        params.put("UID",this.uid); 
        serviceRequest.setParams(params);
        serviceRequest.setServiceId(132);

        serviceRequest.setSessionId(AppController.notifier.getState().getUser().sessionId);
         // The dispatcher's result is cast to a list of ServiceResponse, and only element 0 is
         // read, as in every other request method here.
         ArrayList<ServiceResponse> responseList =  (ArrayList<ServiceResponse>)serviceCaller.send(serviceRequest);
        mail=mail.parseFirst(responseList.get(0));
        
        return mail;
        
}
    /**
     * Sends service 137 through sendDemo with only CLIENT_ID in the params; the session id travels
     * on the request itself rather than as a parameter.
     */
    public String fetchNewCount() {
    	String nc="";
        ServiceRequest serviceRequest = new ServiceRequest();
        ServiceDispatcher serviceCaller = new ServiceDispatcher();
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        params.put("CLIENT_ID", AppController.notifier.getState().getUser().clientId); 
        serviceRequest.setParams(params);
        serviceRequest.setServiceId(137);

        serviceRequest.setSessionId(AppController.notifier.getState().getUser().sessionId);
        // a count already held by the app is returned without asking the server
        if(!AppController.notifier.cachedCount.equals("")){
        	return AppController.notifier.cachedCount;
        }
        ArrayList<ServiceResponse> responseList =  (ArrayList<ServiceResponse>)serviceCaller.sendDemo(serviceRequest);
        // An empty string comes back when the status code is not "000" or when paramOut is null.
        nc=this.getCount(responseList.get(0));
        
        return nc;
    }
    /**
     * Sends this.subject and this.body as SUBJECT and BODY to service 134 and returns the first
     * response unparsed. The caller sets both fields first and reads the status from the response.
     */
    public ServiceResponse sendMessage() {
    	ServiceResponse serviceResponse= null;
        ServiceRequest serviceRequest = new ServiceRequest();
        ServiceDispatcher serviceCaller = new ServiceDispatcher();
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        params.put("SESSION_ID",AppController.notifier.getState().getUser().sessionId); 
        params.put("CLIENT_ID", AppController.notifier.getState().getUser().clientId); 
        params.put("SUBJECT", this.subject); 
        params.put("BODY", this.body); 
        serviceRequest.setParams(params);
        serviceRequest.setServiceId(134);
        serviceRequest.setSessionId(AppController.notifier.getState().getUser().sessionId);
        ArrayList<ServiceResponse> responseList =  (ArrayList<ServiceResponse>)serviceCaller.send(serviceRequest);
        
        
        serviceResponse=responseList.get(0);
        
        return serviceResponse;
}
    
    /**
     * Same request shape as fetchThread but sent to service 135. dismissMail takes this path when
     * notifier.replying is false and then shows the result through showReplyForSend or page 98.
     */
    public MailMessage fetchDetail() {
    	MailMessage mail=new MailMessage();
        ServiceRequest serviceRequest = new ServiceRequest();
        ServiceDispatcher serviceCaller = new ServiceDispatcher();
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        params.put("SESSION_ID",AppController.notifier.getState().getUser().sessionId); 
        params.put("CLIENT_ID", AppController.notifier.getState().getUser().clientId); 
        params.put("UID",this.uid); 
        serviceRequest.setParams(params);
        serviceRequest.setServiceId(135);

        serviceRequest.setSessionId(AppController.notifier.getState().getUser().sessionId);
        ArrayList<ServiceResponse> responseList =  (ArrayList<ServiceResponse>)serviceCaller.send(serviceRequest);
        mail=mail.parseFirst(responseList.get(0));
        
        return mail;
}
    /**
     * Requests service 131 through send and returns the raw first response. fetchInboxList sends
     * the same service through sendDemo and parses the result into rows.
     */
    public  ServiceResponse fetchInbox() {
        ServiceRequest serviceRequest = new ServiceRequest();
        ServiceDispatcher serviceCaller = new ServiceDispatcher();
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        params.put("CLIENT_ID", AppController.notifier.getState().getUser().clientId); 
        serviceRequest.setParams(params);
        serviceRequest.setServiceId(131);

        serviceRequest.setSessionId(AppController.notifier.getState().getUser().sessionId);
        ArrayList<ServiceResponse> responseList =  (ArrayList<ServiceResponse>)serviceCaller.send(serviceRequest);
        
        return responseList.get(0);
}
    
    /**
     * Rows come from parseMessageList, so they carry the elapsed-time fields that createScreen
     * needs.
     */
    public  ArrayList<MailMessage> fetchInboxList() {
    	ArrayList<MailMessage> nc= new ArrayList<MailMessage>();
    	
    	
        ServiceRequest serviceRequest = new ServiceRequest();
        ServiceDispatcher serviceCaller = new ServiceDispatcher();
        MailMessage mail=new MailMessage();
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        params.put("CLIENT_ID", AppController.notifier.getState().getUser().clientId); 
        serviceRequest.setParams(params);
        serviceRequest.setServiceId(131);

        serviceRequest.setSessionId(AppController.notifier.getState().getUser().sessionId);
        ArrayList<ServiceResponse> responseList =  (ArrayList<ServiceResponse>)serviceCaller.sendDemo(serviceRequest);
        nc=mail.parseMessageList(responseList.get(0));
        
        return nc;
}
/**
 * Works like sendMessage but targets service 136 and adds MESSAGEID from notifier.messageId.
 * dismissMail sets that value to the selected uid, so the reply goes to the message opened last.
 */
public ServiceResponse replyMessage() {
    	ServiceResponse serviceResponse= null;
        ServiceRequest serviceRequest = new ServiceRequest();
        ServiceDispatcher serviceCaller = new ServiceDispatcher();
        Hashtable<String, Object> params = new Hashtable<String, Object>();
        params.put("SESSION_ID",AppController.notifier.getState().getUser().sessionId); 
        params.put("CLIENT_ID", AppController.notifier.getState().getUser().clientId); 
        params.put("SUBJECT", this.subject); 
        params.put("BODY", this.body); 
        params.put("MESSAGEID", AppController.notifier.messageId); 
        serviceRequest.setParams(params);
        serviceRequest.setServiceId(136);
        serviceRequest.setSessionId(AppController.notifier.getState().getUser().sessionId);
        ArrayList<ServiceResponse> responseList =  (ArrayList<ServiceResponse>)serviceCaller.send(serviceRequest);
        
        
        serviceResponse=responseList.get(0);
        
        return serviceResponse;
}
/**
 * Requests service 133 with CLIENT_ID and returns the first response unparsed.
 */
public ServiceResponse fetchSummary() {
	
	
    ArrayList<ServiceResponse> serviceResponse= new ArrayList<ServiceResponse>();
    ServiceRequest serviceRequest = new ServiceRequest();
    ServiceDispatcher serviceCaller = new ServiceDispatcher();
    Hashtable<String, Object> params = new Hashtable<String, Object>();
    params.put("CLIENT_ID", AppController.notifier.getState().getUser().clientId); 
    serviceRequest.setParams(params);
    serviceRequest.setServiceId(133);
    serviceRequest.setSessionId(AppController.notifier.getState().getUser().sessionId);
    
    ArrayList<ServiceResponse> responseList =  (ArrayList<ServiceResponse>)serviceCaller.send(serviceRequest);
    
    
    return  responseList.get(0);
}

    
    /**
     * Builds a dialog from the MessagerieReponse layout that shows notifier.currentMessage, so
     * currentMessage must be set before the call. It also rewrites currentMessage.body in place.
     * The RepondreBtn handler calls dlg.s8, sets notifier.sending and shows page 97 through
     * navigator, which only createScreen assigns on this class.
     */
    public  void showReply(final LoginController view) {
		final d.c.z.u dlg = new d.c.z.u();
		
		dlg.J7(new d.c.z.m1.a_2());
    	try {
    		
				// The IOException catch covers this call and the layout load below; when one
				// fails, nothing is shown and no error reaches the caller.
				d.c.z.t1.e_2.D("/cihv3.res");
				dlg.r4(false);
		    	
		    	dlg.C4(false);
				dlg.N7(false);
				dlg.v5(false);
				dlg.w5(false);
		    	dlg.Pa().B0(255);
		    	dlg.D1().c1(0, 0, 0, 0);
		    	dlg.D1().M0(0, 0, 0, 0);
		    	dlg.Pa().c1(0, 0, 0, 0);
		    	dlg.Pa().M0(0, 0, 0, 0);
		    	dlg.y7();
	    	
    	d.c.z.t1.f_2 cl = new d.c.z.t1.f_2();
    	d.c.z.s panel = cl.s("/cihv3", "MessagerieReponse");
    	final d.c.z.j0 objLabel = (d.c.z.j0) cl.w("ObjetLbl", panel);
    	final d.c.z.s messageCtn = (d.c.z.s) cl.w("MessageCnt", panel);
    	final d.c.z.f_2 htmlPane = new d.c.z.f_2();
		// strips every HTML tag from the body
		String regex = "\\<.*?\\>";

    	// The body passes through n.a twice, first with a header fragment built from the user's
    	// clientId and then with the tag pattern, each time with an empty third argument. Read as
    	// a regex, the reluctant .*? ends each match at the nearest >, so "<b>x</b>" matches <b>
    	// and </b> separately and keeps x.
    	AppController.notifier.currentMessage.body = d.c.a0.n.a(AppController.notifier.currentMessage.body,   
		
"<p class=\"MsoNormal\"><b><span style=\"font-size:10.0pt;font-family:&quot;Tahoma&quot;,&quot;sans-serif&quot;\">De&nbsp;:</span></b><span style=\"font-size:10.0pt;font-family:&quot;Tahoma&quot;,&quot;sans-serif&quot;\"> "+AppController.notifier.getState().getUser().clientId+"@inbox.example [mailto:"+AppController.notifier.getState().getUser().clientId+"@inbox.example]", "");
    	AppController.notifier.currentMessage.body = d.c.a0.n.a(AppController.notifier.currentMessage.body,   
    			regex, "");
    	htmlPane.t8(AppController.notifier.currentMessage.body, "");
    	htmlPane.toString();
    	messageCtn.X5(htmlPane);
    	messageCtn.k5(false);
    	htmlPane.k5(false);
    	objLabel.C6(AppController.notifier.currentMessage.subject);
    	d.c.z.j0 date = (d.c.z.j0)cl.w("MessageDate", panel);
    	date.C6(AppController.notifier.currentMessage.date);
    	// The reply control comes from the layout itself, found by name, so renaming RepondreBtn
    	// in the resource breaks this cast.
    	final d.c.z.h_2 replyBtn = (d.c.z.h_2) cl.w("RepondreBtn", panel);
    	
		
		replyBtn.K6(new d.c.z.j1.b_2() {
			@Override
			public void r(d.c.z.j1.a_2 event) {
		    			dlg.s8();
		    			AppController.notifier.sending = true;
		    			navigator.showPage(97);
			}
		});

    	// tp is placed in the dialog's North slot and carries backBtn, whose handler only calls
    	// dlg.s8.
    	d.c.z.s tp = new d.c.z.s(new d.c.z.m1.a_2());
		tp.x5("margin_2_2_2_2");
		
		d.c.z.h_2 backBtn = new d.c.z.h_2("Fermer");
		backBtn.x5("ad_lblValueBlue");
		backBtn.K6(new d.c.z.j1.b_2() {
			
			@Override
			public void r(d.c.z.j1.a_2 event) {
										dlg.s8();
			
			}
		});
		tp.Y5("East", backBtn);
		tp.K7(backBtn);
    	
    			panel.Z4(d.c.z.v.b0().T());
    			panel.c5(d.c.z.v.b0().U());
    			dlg.d6("North",tp);
    			dlg.d6("Center",panel);
    			dlg.zb("Center",true);  
    			
    	} catch (IOException e) {
    	}

    
    	
}
    

    
      /**
       * Follows showReply but loads the MessagerieReponseForSend layout, and its handlers only
       * call dlg.s8. It never uses navigator, so it does not depend on createScreen having run.
       */
      public  void showReplyForSend(final LoginController view) {
  		final d.c.z.u dlg = new d.c.z.u();
  		
  		dlg.J7(new d.c.z.m1.a_2());
      	try {
      		
				d.c.z.t1.e_2.D("/cihv3.res");
				dlg.r4(false);
		    	
		    	dlg.C4(false);
				dlg.N7(false);
				dlg.v5(false);
				dlg.w5(false);
		    	dlg.Pa().B0(255);
		    	dlg.D1().c1(0, 0, 0, 0);
		    	dlg.D1().M0(0, 0, 0, 0);
		    	dlg.Pa().c1(0, 0, 0, 0);
		    	dlg.Pa().M0(0, 0, 0, 0);
		    	dlg.y7();
	    	
      	d.c.z.t1.f_2 cl = new d.c.z.t1.f_2();
      	d.c.z.s panel = cl.s("/cihv3", "MessagerieReponseForSend");
      	final d.c.z.j0 objLabel = (d.c.z.j0) cl.w("ObjetLbl", panel);
      	final d.c.z.s messageCtn = (d.c.z.s) cl.w("MessageCnt", panel);
      	final d.c.z.f_2 htmlPane = new d.c.z.f_2();
  		// strips every HTML tag from the body
  		String regex = "\\<.*?\\>";

      	// Same two n.a passes as showReply, again written back into the shared currentMessage, so
      	// opening both views for one message runs them twice on the same body.
      	AppController.notifier.currentMessage.body = d.c.a0.n.a(AppController.notifier.currentMessage.body,   
  		
  "<p class=\"MsoNormal\"><b><span style=\"font-size:10.0pt;font-family:&quot;Tahoma&quot;,&quot;sans-serif&quot;\">De&nbsp;:</span></b><span style=\"font-size:10.0pt;font-family:&quot;Tahoma&quot;,&quot;sans-serif&quot;\"> "+AppController.notifier.getState().getUser().clientId+"@inbox.example [mailto:"+AppController.notifier.getState().getUser().clientId+"@inbox.example]", "");
      	AppController.notifier.currentMessage.body = d.c.a0.n.a(AppController.notifier.currentMessage.body,   
      			regex, "");
      	htmlPane.t8(AppController.notifier.currentMessage.body, "");
      	htmlPane.toString();
      	messageCtn.X5(htmlPane);
      	messageCtn.k5(false);
      	htmlPane.k5(false);
      	objLabel.C6(AppController.notifier.currentMessage.subject);
      	d.c.z.j0 date = (d.c.z.j0)cl.w("MessageDate", panel);
      	date.C6(AppController.notifier.currentMessage.date);
      	final d.c.z.h_2 replyBtn = new d.c.z.h_2("Retour \u00e0 la liste des mesages");
      	
  		replyBtn.x5("round_border_blue");
  		
  		replyBtn.K6(new d.c.z.j1.b_2() {
  			@Override
  			public void r(d.c.z.j1.a_2 event) {
  		      			dlg.s8();
  			}
  		});

  		      			panel.Z4(d.c.z.v.b0().T());
  		      			panel.c5(d.c.z.v.b0().U()*100/100);

      	d.c.z.s tp = new d.c.z.s(new d.c.z.m1.a_2());
		tp.x5("margin_2_2_2_2");
		
		d.c.z.h_2 backBtn = new d.c.z.h_2("Fermer");
		tp.K7(backBtn);
		backBtn.x5("ad_lblValueBlue");
		backBtn.K6(new d.c.z.j1.b_2() {
			
			@Override
			public void r(d.c.z.j1.a_2 event) {
										dlg.s8();
			
			}
		});
		tp.Y5("East", backBtn);
      	
      			dlg.d6("North",tp);
      			dlg.d6("Center",panel);
      			dlg.zb("Center",true);  
      			
      	} catch (IOException e) {
      	}

   }
   

	/**
	 * Leaves request and navigator unset; the parse methods create instances this way, and
	 * createScreen assigns navigator later.
	 */
	public MailMessage() {
		super();
		
	}

/**
 * Draws one list row from this message and uses none of its parameters. part, seen, date, hour,
 * minute and isThisDate must be non-null, so the message has to come from parseNotification,
 * because parseMessage leaves isThisDate null.
 */
@Override
public d.c.z.s createScreen(LoginController view, d.c.z.t1.e_2 rootImages,
		int screenId, MailScreen screen, d.c.z.p dialog, d.c.z.p lastDialog) {
		
		navigator = AppController.notifier.getNavigator();
		d.c.z.s msgNotfPan = new d.c.z.s();
		d.c.z.h_2 btnClose = new d.c.z.h_2("");
		msgNotfPan.J7(new d.c.z.m1.a_2());
		
		d.c.z.s titlePanel = new d.c.z.s(new d.c.z.m1.a_2());
		d.c.g.m mailContent = new d.c.g.m();
		d.c.z.j0 object = new d.c.z.j0("Acme Finance");
		object.x5("lbl_black_small_messgs");
		
		d.c.z.j0 mailTitle  = new d.c.z.j0();
		mailTitle.x5("lbl_black_small_messgs");
		
		mailContent.c8(this.part.label);
		mailTitle.C6(this.part.text);
		mailContent.d8("lbl_black_very_small");
		d.c.z.s centerP  =  new d.c.z.s(new d.c.z.m1.b_2(2));
		
		centerP.x5("SV_padding_0_0_2_2");
		centerP.P7(false);
		mailContent.P7(false);
		centerP.X5(object);
		centerP.X5(mailTitle);
		d.c.z.s pause = new d.c.z.s();
		// unread messages get the orange marker
		if (this.seen.equals("false")){
			pause.x5("Notification_left_org");
		}
		
		d.c.z.s timePan = new d.c.z.s();
		d.c.z.s postTimePan = new d.c.z.s(d.c.z.m1.b_2.r());
		postTimePan.P7(false);
		postTimePan.x5("SV_padding_2_2_0_0");
	
		d.c.z.s timePan2 = new d.c.z.s(new d.c.z.m1.c_2());
		d.c.z.j0 hour = new d.c.z.j0();
		d.c.z.j0 min = new d.c.z.j0();
		d.c.z.j0 time = new d.c.z.j0();
		// older messages show day, month and year; recent ones the elapsed hours or minutes
		if (this.isThisDate.equals("0")){
			
			// In dd/MM/yyyy, offsets 0 to 2 hold the day and 6 to 10 the four-digit year;
			// monthName reads offsets 3 to 5.
			hour.C6(this.date.substring(0,2));
			min.C6(monthName(this.date));
			time.C6(this.date.substring(6,10));
		}else{
			// An HourDiff of "3" shows 3 with " heures", "1" takes the singular label, and "0"
			// falls through to MinuteDiff, so "12" shows 12 with " min". Any value other than "0"
			// or "1", even a non-number, takes the first branch.
			if (!this.hour.equals("0") && !this.hour.equals("1")){
				hour.C6(this.hour);
				min.C6(" heures");
			}else{ if(this.hour.equals("1")){
				hour.C6(this.hour);
				min.C6(" heure");
			}else{
				hour.C6(this.minute);
				min.C6(" min");
			}
			}
		}
		
		hour.x5("Notification_lbl_regular_blue_bold");
		min.x5("SV_lbl_small_blue");
		
		d.c.z.p.h5(hour, min);
		
		d.c.z.s timePan3 = d.c.z.s.C6(new d.c.z.m1.c_2(2,2), timePan2);
		timePan3.X5(hour);
		timePan3.X5(min);
		timePan3.x5("Notification_lbl");
		timePan3.H6();
		
		time.x5("SV_lbl_medium_blue");
	
		postTimePan.X5(timePan3);
		postTimePan.X5(time);
		
		d.c.z.s simpP = d.c.z.s.C6(new d.c.z.m1.c_2(4,4), postTimePan);
		
		titlePanel.Y5("West", pause);
		
		
		titlePanel.Y5("Center", simpP);
		
		msgNotfPan.d6("West",titlePanel);
		msgNotfPan.d6("Center",centerP);
		msgNotfPan.d6("East",btnClose);
		msgNotfPan.K7(btnClose);
		// The handler runs dismissMail on this row's instance, so this.uid selects the message to
		// load.
		btnClose.K6(new d.c.z.j1.b_2() {
			@Override
			public void r(d.c.z.j1.a_2 event) {
				dismissMail();
								
			}
			});
		msgNotfPan.H6();
	return msgNotfPan;
	}	
	
	/**
	 * Clears notifier.currentMessage and messageId and resets sending, then sets messageId to
	 * this.uid and reloads currentMessage: through fetchThread when notifier.replying is true,
	 * otherwise through fetchDetail. Each branch opens a dialog when b0().g0() returns "ios",
	 * passing the navigator's builder as the LoginController, and otherwise shows page 95 or 98.
	 */
	private void dismissMail(){
		
		if (AppController.notifier.currentMessage!=null) {
			AppController.notifier.currentMessage=null;
    	}
		
    	if (AppController.notifier.messageId!=null) {
    	      
    		AppController.notifier.messageId=null;
    	}
    	AppController.notifier.sending = false;
    	if (AppController.notifier.replying){
    		AppController.notifier.messageId = this.uid;
    		AppController.notifier.currentMessage=fetchThread();
    		// Only the thread path runs the header-fragment pass here; showReply then runs it
    		// again together with the tag pass.
    		AppController.notifier.currentMessage.body=d.c.a0.n.a( AppController.notifier.currentMessage.body,   
    				"<p class=\"MsoNormal\"><b><span style=\"font-size:10.0pt;font-family:&quot;Tahoma&quot;,&quot;sans-serif&quot;\">De&nbsp;:</span></b><span style=\"font-size:10.0pt;font-family:&quot;Tahoma&quot;,&quot;sans-serif&quot;\"> "+AppController.notifier.getState().getUser().clientId+"@inbox.example [mailto:"+AppController.notifier.getState().getUser().clientId+"@inbox.example]", "");		    		
    		if (d.c.z.v.b0().g0().equals("ios")){
      			showReply(AppController.notifier.getNavigator().builder);
      		}else{
    	    			
      			navigator.showPage(95);
      		}
    	}
    	else {
    		AppController.notifier.messageId = this.uid;
    		AppController.notifier.currentMessage=fetchDetail();
    		if (d.c.z.v.b0().g0().equals("ios")){
    			    			
      			showReplyForSend(AppController.notifier.getNavigator().builder);
      		}else{
      			navigator.showPage(98);
      		}
    	}
	}
	
	/**
	 * Maps offsets 3 to 5 of a dd/MM/yyyy date to a short month name, so "03" gives "mars". Any
	 * other two characters leave month null, and createScreen passes that null on as is.
	 */
	private String monthName(String ds){
		String month = null;
		
		switch (ds.substring(3,5)){
		case "01":
			month="janv";
			break;
		case "02":
			month="f\u00e9vr";
			break;
		case "03":
			month="mars";
			break;
		case "04":
			month="avr";
			break;
		case "05":
			month="mai";
			break;
		case "06":
			month="juin";
			break;
		case "07":
			month="juil";
			break;
		case "08":
			month="aout";
			break;
		case "09":
			month="sep";
			break;
		case "10":
			month="oct";
			break;
		case "11":
			month="nov";
			break;
		case "12":
			month="d\u00e9c";
			break;
			
	
		}
		
		return month;
	}
}
