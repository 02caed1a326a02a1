/*
 * Holds one bill payment record and the remote calls that fetch and submit such records.
 * fetchBillers and fetchBillersByType send a session-keyed ServiceRequest through
 * ServiceDispatcher and take the first ServiceResponse. parseList then turns each Hashtable entry
 * into a BillerPayment through parseBill. submitPayment sends the current object's fields back and
 * returns the status code. createScreen renders one record as a tappable row that opens a page
 * transition with the record itself. The login profile in AppState must be set before any fetch or
 * submit, since each of them reads its session id from it.
 */
package app.banking.items;

import app.account.menu.PageTransition;
import app.client.ServiceDispatcher;
import app.login.LoginController;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController.AppState;
import com.b3g.tools.FormatUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class BillerPayment extends MailScreen {
    public String billerId;
    public String billerServiceId;
    public String clientId2;
    public String debitAccountNumber;
    public String transactionAmount;
    public String referenceNumber;
    public String paymentReference;
    public String operationDate;
    public String optionalData1;
    public String optionalData2;
    public String optionalData3;
    public String formInputLabel;
    public String formInputValue;
    public String fatouratiReference;
    public String billerType;
    public String crc;
    public String displayId;
    /**
     * Starts as an empty list. parseBill replaces it with the items read from MtcImpayeList, so it
     * is not null after parsing.
     */
    public ArrayList<BillItem> unpaidItems = new ArrayList<BillItem>();
    private BillItem billItem = new BillItem();

    /**
     * The argument must be a ServiceRequest, or the cast throws ClassCastException. The demo flag
     * is copied from AppState onto the request.
     */
    public BillerPayment(Object object){
        request =  (ServiceRequest)object;
        navigator = AppState.getNavigator();
        request.setDemo(AppState.isDemo());
    }
    /**
     * Returns an empty list unless the status code is exactly "000". The loop stops at size() - 1,
     * so the last entry of getParamOut() is never parsed; with three entries, only indexes 0 and 1
     * become records.
     */
    public ArrayList<BillerPayment> parseList(ServiceResponse res){
        ArrayList<BillerPayment> out = new ArrayList<BillerPayment>();
        if (res.getStatusCode().equals("000")) {
            for (int i = 0 ; i < res.getParamOut().size()-1 ; i++){
                BillerPayment curr = new BillerPayment();
                out.add(parseBill((Hashtable)res.getParamOut().get(i)));
            }
        }
        return out;
    }
    /**
     * Each key read with a bare toString() must be present, or a NullPointerException reaches the
     * caller; this includes ApplicationId, ChannelId, FeeAmount and ServiceId. FormInputLabel and
     * FormInputValue fall back to an empty string. A missing CRC leaves crc null, because that
     * exception is swallowed.
     */
    public BillerPayment parseBill(Hashtable bill){
        BillerPayment out = new BillerPayment();
        String applicationId = bill.get("ApplicationId").toString();
        out.billerId = bill.get("BillerId").toString();
        out.billerServiceId = bill.get("BillerServiceId").toString();
        String channelId = bill.get("ChannelId").toString();
        out.clientId2 = bill.get("ClientId").toString() ;
        out.debitAccountNumber = bill.get("DebitAccountNumber").toString();
        String feeAmount = bill.get("FeeAmount").toString();
        out.optionalData1 = bill.get("OptionnalData1").toString();
        out.optionalData2 = bill.get("OptionnalData2").toString() ;
        out.optionalData3 = bill.get("OptionnalData3").toString() ;
        out.referenceNumber = bill.get("ReferenceNumber").toString();
        String serviceID = bill.get("ServiceId").toString();
        out.transactionAmount = bill.get("TransactionAmount").toString();
        if ( bill.get("FormInputLabel")!= null){ out.formInputLabel = bill.get("FormInputLabel").toString();} else{out.formInputLabel = ""; }
        if (bill.get("FormInputValue")!= null){ out.formInputValue = bill.get("FormInputValue").toString();}else{out.formInputValue = ""; }
        out.paymentReference = bill.get("PaymentReference").toString();
        out.fatouratiReference = bill.get("FatouratiReference").toString();
        out.billerType = bill.get("BillerType").toString();
        try{
        out.crc = bill.get("CRC").toString();}catch(Exception e){

        }
        // Values longer than nine characters are cut to their first ten. A 19-character timestamp
        // keeps 10 characters, while a 9-character value is kept whole.
        if ((bill.get("OperationDate").toString()).length() > 9){
            out.operationDate = (bill.get("OperationDate").toString()).substring(0,10);
        }else{
           out.operationDate = bill.get("OperationDate").toString(); 
        }
        // MtcImpayeList must be present and must be a Vector. An empty Vector gives a fresh empty
        // list instead of going through BillItem.fromVector.
        Vector unpaidList = (Vector)bill.get("MtcImpayeList");
        if(unpaidList.size()>0){
            out.unpaidItems = BillItem.fromVector(unpaidList);
        }else{
            out.unpaidItems = new ArrayList<BillItem>();
        }
        return out;
    }
    /**
     * Sends service 910065 with the biller, service, alias and type filters, and parses only the
     * first response. The int code is boxed and stored under BILLERTYPE. Exceptions from send, or
     * from an empty response list, are not caught here.
     */
    public ArrayList<BillerPayment> fetchBillers(String billerID,String billerServiceID,String alias,int code){
        ArrayList<BillerPayment> out = new ArrayList<BillerPayment>();
        BillerPayment box = new BillerPayment();
        ServiceRequest serv = new ServiceRequest();
        ServiceDispatcher client = new ServiceDispatcher();
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppState.getLoginState().getProfile().sessionId);
        params.put("CLIENT_ID", AppState.getLoginState().getProfile().clientId);
        params.put("BILLERID", billerID);
        params.put("BILLERSERVICEID", billerServiceID );
        params.put("ALIAS", alias);
        params.put("BILLERTYPE", code);
        serv.setParams(params);
        serv.setServiceId(910065);
        serv.setSessionId(AppState.getLoginState().getProfile().sessionId);
        ArrayList<ServiceResponse> resp = (ArrayList<ServiceResponse>)client.send(serv);
        out = box.parseList(resp.get(0));
        return out;
    }
    /**
     * Follows the same flow as fetchBillers, but uses service 900065 and filters only by biller
     * type.
     */
    public ArrayList<BillerPayment> fetchBillersByType(int billerType){
        ArrayList<BillerPayment> out = new ArrayList<BillerPayment>();
        BillerPayment negus = new BillerPayment();
        ServiceRequest serv = new ServiceRequest();
        ServiceDispatcher client = new ServiceDispatcher();
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppState.getLoginState().getProfile().sessionId);
        params.put("CLIENT_ID", AppState.getLoginState().getProfile().clientId);
        params.put("BILLERTYPE", billerType);
        serv.setParams(params);
        serv.setServiceId(900065);
        serv.setSessionId(AppState.getLoginState().getProfile().sessionId);
        ArrayList<ServiceResponse> resp = (ArrayList<ServiceResponse>)client.send(serv);
        out = negus.parseList(resp.get(0));
        return out;
    }

    /**
     * Unlike the fetch methods, this one catches failures in send or in reading the first response
     * and reports them as "999". Otherwise it returns the response's status code unchanged. The
     * record's clientId2 is sent under both CLIENT_ID and CLIENTID.
     */
    public String submitPayment(){
        ServiceRequest serv = new ServiceRequest();
        ServiceDispatcher client = new ServiceDispatcher();
        String statusCode = "";
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppState.getLoginState().getProfile().sessionId);
        params.put("BILLERTYPE", this.billerType);
        params.put("BILLERID", this.billerId);
        params.put("BILLERSERVICEID", this.billerServiceId );
        params.put("CLIENT_ID", this.clientId2);
        params.put("CLIENTID", this.clientId2);
        params.put("REFERENCENUMBER", this.referenceNumber);
        params.put("PAYMENTREFERENCE", this.paymentReference);
        params.put("OptionnalData1", this.optionalData1);
        params.put("OptionnalData2", this.optionalData2);
        params.put("OptionnalData3", this.optionalData3);
        params.put("FormInputLabel", this.formInputLabel);
        params.put("FormInputValue", this.formInputValue);
        params.put("FatouratiReference",this.fatouratiReference);
        serv.setParams(params);
        serv.setServiceId(900070);
        serv.setSessionId(AppState.getLoginState().getProfile().sessionId);
        ArrayList<ServiceResponse> resp = new ArrayList<>();
        ServiceResponse response;
        try{
            resp = (ArrayList<ServiceResponse>)client.send(serv);
            response = resp.get(0);
        }catch(Exception ex){
            return "999";
        }
        statusCode = response.getStatusCode();
        return statusCode;
    }

    /**
     * Used by parseBill and the fetch methods to create records without a ServiceRequest. It sets
     * only the navigator.
     */
    public BillerPayment() {
        navigator = AppState.getNavigator();
    }
    /**
     * Only schemeID 29 builds a row. Any other scheme, or any exception while the row is built,
     * falls through to an empty container.
     */
    @Override
    public d.c.z.s createScreen(final LoginController controller, final d.c.z.t1.e_2 imgLoader, final int schemeID, final MailScreen prevMS, d.c.z.p generalPopUp, final d.c.z.p openedPopUp) {
        Object formatDefaults = FormatUtils.instance;
        final BillerPayment self = this;

        if (schemeID==29){
            try{
                d.c.z.m1.b_2 mainCntLayout = new d.c.z.m1.b_2(2);
                d.c.z.s mainCnt = new d.c.z.s(mainCntLayout);
                mainCnt.G4(false);
                mainCnt.k5(false);
                mainCnt.x5("acd_AccountOperationItemV222");
                d.c.z.m1.c_2 cntGridLayout = new d.c.z.m1.c_2();
                cntGridLayout.r(1);
                cntGridLayout.t(4);
                cntGridLayout.s(true);
                d.c.z.s cnt = new d.c.z.s(cntGridLayout);
                cnt.G4(false);
                cnt.k5(false);
                cnt.x5("g_cntV2In");
                d.c.z.m1.b_2 cntFlowBoxyLayout = new d.c.z.m1.b_2(2);
                d.c.z.s cntFlowBoxy = new d.c.z.s(cntFlowBoxyLayout);
                cntFlowBoxy.G4(false);
                cntFlowBoxy.k5(false);
                cntFlowBoxy.x5("g_cntV2In");

                d.c.z.m1.c_2 cntFlowGridLayout = new d.c.z.m1.c_2();
                cntFlowGridLayout.r(1);
                cntFlowGridLayout.t(4);

                d.c.z.s cntFlow = new d.c.z.s(cntFlowGridLayout);
                cntFlow.G4(false);
                cntFlow.k5(true);
                cntFlow.x5("g_cntDebitCredit");
                String[] descriptionParts = FormatUtils.splitByDelimiter(optionalData2,";");
                if (descriptionParts.length > 1){
                    String operationDescription = descriptionParts[1];
                }
                String entitledOperation="";
                    // The row label is the operation date followed by the form input value in
                    // brackets; for formInputValue "X" the text ends in "( X)". A null field
                    // appears as "null".
                    entitledOperation = operationDate+"( "+formInputValue+")";
                d.c.z.h_2 lblOperationEntitiledValue  = new d.c.z.h_2(entitledOperation);
                lblOperationEntitiledValue.D6(1);
                lblOperationEntitiledValue.F6(4);
                lblOperationEntitiledValue.k5(false);
                lblOperationEntitiledValue.G4(false);
                lblOperationEntitiledValue.x5("ac_lblitemDetailValue");
                lblOperationEntitiledValue.K6(new d.c.z.j1.b_2() {
                    @Override
                    public void r(d.c.z.j1.a_2 evt) {
                        PageTransition pageTrans = new PageTransition(navigator, self,28);
                        navigator.showTransition(pageTrans);
                    }
                });
                cntFlow.c6(lblOperationEntitiledValue);
                d.c.z.m1.b_2 amountHeaderLayout  = new d.c.z.m1.b_2(2);
                d.c.z.s amountHeader  = new d.c.z.s(amountHeaderLayout);
                amountHeader.G4(false);
                amountHeader.k5(false);
                amountHeader.x5("g_cntV2In");
                d.c.z.m1.c_2 cntAmountDetailLayout = new d.c.z.m1.c_2();
                cntAmountDetailLayout .r(3);
                cntAmountDetailLayout .t(4);
                d.c.z.s cntAmountDetail = new d.c.z.s(cntAmountDetailLayout);
                cntAmountDetail.G4(false);
                cntAmountDetail.k5(true);
                cntAmountDetail.x5("Container");
                // The amount label shows transactionAmount as received, with " DH" appended.
                String balance = transactionAmount+ " DH";
                d.c.z.h_2 lblBalanceeValueV = new d.c.z.h_2(balance);
                lblBalanceeValueV.o6(1);
                lblBalanceeValueV.F6(4);
                lblBalanceeValueV.k5(false);
                lblBalanceeValueV.G4(false);
                lblBalanceeValueV.x5("g_lblBalanceValueF");
                cntAmountDetail.c6(lblBalanceeValueV);
                cntFlowBoxy.c6(cntFlow);
                amountHeader.c6(cntAmountDetail);
                cnt.c6(cntFlowBoxy);
                cnt.c6(amountHeader);
                mainCnt.c6(cnt);
                mainCnt.K7(lblOperationEntitiledValue);
                return mainCnt;
            }catch (Exception ex){

            }
        }
        return new d.c.z.s();
    }
}
