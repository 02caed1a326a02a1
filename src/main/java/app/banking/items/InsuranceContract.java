/*
 * Models an insurance contract and turns service responses into contracts for display.
 * loadContracts returns the contracts cached in the session or, on the first call, sends a request
 * with the session and client ids, passes the first response to parseContracts, caches the result
 * and makes a lone contract current. parseContracts maps each response entry except the last
 * through parseContract. parseContract copies the contract identifiers and, for each product key
 * present, calls a static parser that builds one item per Hashtable in that key's Vector.
 * createScreen renders a contract for page 10 with a button that opens its details.
 */
package app.banking.items;

import app.account.menu.Action;
import app.client.ServiceDispatcher;
import app.account.menu.ActionHandler;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import app.login.LoginController;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class InsuranceContract extends MailScreen {

    /**
     * parseContract fills these identifiers. NumContrat, NomProduit and NumContratBen are
     * required, while subContractNumber is trimmed and falls back to an empty string.
     */
    public String productName;//Nom Produit
    public String contractNumber;//Numero de contrat
    public String subContractNumber;//Numero de contrat sous
    public String beneficiaryContractNumber;//Numero de contrat ben
    /**
     * Each product list below is null when parseContract finds no matching key in the response, so
     * code that reads one must test for null before iterating.
     */
    public ArrayList<InsuranceDetailPage> retirementList;//liste bancassurance AVENIR RETRAITE
    public ArrayList<EducationRetirementDetail> educationRetirementList;//liste bancassurance EDUCATION RETRAITE
    /**
     * Built from the BancAssurancesAvenirEpargne entry by parseSavingsList.
     */
    public ArrayList<InsuranceDetail> savingsList;
    public ArrayList<InsuranceDetailScreen> savingsPlusList;//liste bancassurance Avenir Epargne Plus
    public ArrayList<InsuranceItemPage> providenceList ;//liste bancassurance Avenir Prevoyence
    public ArrayList<HimayaItem> himayaList;//liste bancassurance AVENIR HIMAYA
    /**
     * Built from the BancAssurancesAvenirHabitation entry by parseHabitationList.
     */
    public ArrayList<InsuranceItem> habitationList;
    public ArrayList<InsuranceAclItem> accountList ;//liste bancassurance AVENIR COMPTE


    /**
     * Builds one InsuranceAclItem per Hashtable in the Vector stored under name. A missing entry
     * throws NullPointerException and a non-Vector value throws ClassCastException, which is why
     * parseContract checks the key first. An empty Vector gives an empty list.
     */
    public static ArrayList<InsuranceAclItem> parseAccountList(Hashtable table, String name){

        ArrayList<InsuranceAclItem> accountList = new ArrayList<>();
        Vector accounts = (Vector) (table.get(name));
        // Items keep the order of the Vector, so index i of the result always comes from element
        // i.
        for(int i = 0; i < accounts.size(); i++){
            // The item's contract field is left unset here, and InsuranceAclItem's page 11 needs
            // it.
            InsuranceAclItem item = new InsuranceAclItem();
            Hashtable acc = (Hashtable) (accounts.get(i));
            Set accElement = acc.entrySet();

            Iterator it = accElement.iterator();
            // Keys are matched exactly and a Hashtable holds each key once, so iteration order
            // does not matter. Unlisted keys are ignored, and a field whose key is absent stays
            // null.
            while(it.hasNext()){
                Map.Entry service = (Map.Entry) it.next();
                // For example, {MON_PRI=120, CAP_ASS_MIN=1000} gives monthlyPremium "120" and
                // minCapital "1000", while maxCapital and both dates stay null.
                if(service.getKey().toString().equals("MON_PRI")){
                    item.monthlyPremium = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("DAT_ECH")){
                    // Both dates are stored after FormatUtils.formatTimestampDate.
                    // InsuranceAclItem later shows only the first ten characters of the result.
                    item.echeanceDate = (FormatUtils.formatTimestampDate(service.getValue().toString()));
                }else  if(service.getKey().toString().equals("DAT_EFF")){
                    item.effectDate = (FormatUtils.formatTimestampDate(service.getValue().toString()));
                }else  if(service.getKey().toString().equals("CAP_ASS_MAX")){
                    item.maxCapital = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("NUM_CON")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("CAP_ASS_MIN")){
                    item.minCapital = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("CON_NUM_CTE")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("PRORATA")){
                    service.getValue().toString();
                }
            }
            // The item is added even when none of its keys matched, so the list length always
            // equals the Vector size.
            accountList.add(item);
        }
        return accountList;
    }

    /**
     * Follows the same walk as parseAccountList and yields InsuranceDetail items. Only two keys
     * are kept: NUM_CON becomes detailCode and NUM_CTE becomes debitAccount.
     */
    public static ArrayList<InsuranceDetail> parseSavingsList(Hashtable table, String name){

        ArrayList<InsuranceDetail> savingsList = new ArrayList<>();
        Vector accounts = (Vector) (table.get(name));
        for(int i = 0; i < accounts.size(); i++){
            InsuranceDetail item = new InsuranceDetail();
            Hashtable acc = (Hashtable) (accounts.get(i));
            Set accElement = acc.entrySet();

            Iterator it = accElement.iterator();
            while(it.hasNext()){
                Map.Entry service = (Map.Entry) it.next();
                if(service.getKey().toString().equals("COD_PRO")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("NUM_CON")){
                    // detailCode later identifies this entry when InsuranceDetail opens its
                    // details page.
                    item.detailCode = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("MT_PRLV")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("NUM_CTE")){
                    item.debitAccount = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("DAT_SOU")){
                    FormatUtils.formatTimestampDate(service.getValue().toString());
                }else  if(service.getKey().toString().equals("PER_PRL")){
                    service.getValue().toString();
                }
            }
            savingsList.add(item);
        }
        return savingsList;
    }
    /**
     * Same walk as parseSavingsList, producing InsuranceDetailScreen items. NUM_CON is stored in
     * the code field and NUM_CTE in debitAccount.
     */
    public static ArrayList<InsuranceDetailScreen> parseSavingsPlusList(Hashtable table, String name){

        ArrayList<InsuranceDetailScreen> savingsPlusList = new ArrayList<>();
        Vector accounts = (Vector) (table.get(name));
        for(int i = 0; i < accounts.size(); i++){
            InsuranceDetailScreen item = new InsuranceDetailScreen();
            Hashtable acc = (Hashtable) (accounts.get(i));
            Set accElement = acc.entrySet();

            Iterator it = accElement.iterator();
            while(it.hasNext()){
                Map.Entry service = (Map.Entry) it.next();
                if(service.getKey().toString().equals("COD_PRO")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("NUM_CON")){
                    item.code = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("MT_PRLV")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("NUM_CTE")){
                    item.debitAccount = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("DAT_SOU")){
                    FormatUtils.formatTimestampDate(service.getValue().toString());
                }else  if(service.getKey().toString().equals("PER_PRL")){
                    service.getValue().toString();
                }
            }
            savingsPlusList.add(item);
        }
        return savingsPlusList;
    }
    /**
     * Same contract as parseAccountList. Each field is filled from the key shown beside it.
     */
    public static ArrayList<InsuranceItem> parseHabitationList(Hashtable table, String name){

        // Habitation items also keep the risk street address and the building, furniture and
        // object values, all as raw strings with no numeric parsing.
        ArrayList<InsuranceItem> habitationList = new ArrayList<>();
        Vector accounts = (Vector) (table.get(name));
        for(int i = 0; i < accounts.size(); i++){
            InsuranceItem item = new InsuranceItem();
            Hashtable acc = (Hashtable) (accounts.get(i));
            Set accElement = acc.entrySet();

            Iterator it = accElement.iterator();
            while(it.hasNext()){
                Map.Entry service = (Map.Entry) it.next();
                if(service.getKey().toString().equals("MON_PRI")){
                    item.monthlyPremium = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("DAT_ECH")){
                    item.echeanceDate = (FormatUtils.formatTimestampDate(service.getValue().toString()));
                }else  if(service.getKey().toString().equals("DAT_EFF")){
                    item.effectDate = (FormatUtils.formatTimestampDate(service.getValue().toString()));
                }else  if(service.getKey().toString().equals("RUE_RISQUE")){
                    // RUE_RISQUE is copied unchanged into riskAddress.
                    item.riskAddress = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("NUM_CON")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("NUM_CTE")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("VAL_BAT")){
                    item.buildingValue = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("VAL_MOB")){
                    item.furnitureValue = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("VAL_OBJ")){
                    item.jewelryValue = (service.getValue().toString());
                }
            }
            habitationList.add(item);
        }
        return habitationList;
    }
    /**
     * Same contract as parseAccountList. DAT_ECH and DAT_EFF go through FormatUtils.
     */
    public static ArrayList<HimayaItem> parseHimayaList(Hashtable table, String name){

        // Keys map as coded: CAP_RIS_AVH to policyNumber, DAT_ECH to startDate, DAT_EFF to
        // endDate, LIB_RIS_AVH to insuredName, PRIME to premium and TERRITORIALITE to
        // insuranceStatus.
        ArrayList<HimayaItem> himayaList = new ArrayList<>();
        Vector accounts = (Vector) (table.get(name));
        for(int i = 0; i < accounts.size(); i++){
            HimayaItem item = new HimayaItem();
            Hashtable acc = (Hashtable) (accounts.get(i));
            Set accElement = acc.entrySet();

            Iterator it = accElement.iterator();
            while(it.hasNext()){
                Map.Entry service = (Map.Entry) it.next();
                if(service.getKey().toString().equals("CAP_RIS_AVH")){
                    item.policyNumber = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("DAT_ECH")){
                    item.startDate = (FormatUtils.formatTimestampDate(service.getValue().toString()));
                }else  if(service.getKey().toString().equals("DAT_EFF")){
                    item.endDate = (FormatUtils.formatTimestampDate(service.getValue().toString()));
                }else  if(service.getKey().toString().equals("LIB_RIS_AVH")){
                    item.insuredName = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("NUM_CON")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("NUM_CTE")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("PRIME")){
                    // The premium is kept as the raw string from the response.
                    item.premium = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("PRORATA")){
                    service.getValue().toString();
                }else if(service.getKey().toString().equals("TERRITORIALITE")){
                    item.insuranceStatus = (service.getValue().toString());
                }
            }
            himayaList.add(item);
        }
        return himayaList;
    }
    /**
     * Providence items take four keys: CAP_GAR to guaranteedCapital, MT_PRIME to premiumAmount,
     * and the two dates, which are formatted. Like the other parsers, it needs name to be present
     * in table.
     */
    public static ArrayList<InsuranceItemPage> parsePrevoyanceList(Hashtable table, String name){
        ArrayList<InsuranceItemPage> providenceList = new ArrayList<>();
        Vector accounts = (Vector) (table.get(name));
        for(int i = 0; i < accounts.size(); i++){
            InsuranceItemPage item = new InsuranceItemPage();
            Hashtable acc = (Hashtable) (accounts.get(i));
            Set accElement = acc.entrySet();

            Iterator it = accElement.iterator();
            while(it.hasNext()){
                Map.Entry service = (Map.Entry) it.next();
                // Any other key in the entry is ignored, so extra response fields leave the item
                // unchanged.
                if(service.getKey().toString().equals("CAP_GAR")){
                    item.guaranteedCapital = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("DAT_ECH")){
                    item.echeanceDate = (FormatUtils.formatTimestampDate(service.getValue().toString()));
                }else  if(service.getKey().toString().equals("DAT_EFF")){
                    item.effectDate = (FormatUtils.formatTimestampDate(service.getValue().toString()));
                }else  if(service.getKey().toString().equals("MT_PRIME")){
                    item.premiumAmount = (service.getValue().toString());
                }
            }
            providenceList.add(item);
        }
        return providenceList;
    }
    /**
     * Same key handling as parseSavingsList, except that NUM_CON is stored as insuranceCode on an
     * EducationRetirementDetail.
     */
    public static ArrayList<EducationRetirementDetail> parseEducationRetirementList(Hashtable table, String name){

        ArrayList<EducationRetirementDetail> educationRetirementList = new ArrayList<>();
        Vector accounts = (Vector) (table.get(name));
        for(int i = 0; i < accounts.size(); i++){
            EducationRetirementDetail item = new EducationRetirementDetail();
            Hashtable acc = (Hashtable) (accounts.get(i));
            Set accElement = acc.entrySet();

            Iterator it = accElement.iterator();
            while(it.hasNext()){
                Map.Entry service = (Map.Entry) it.next();
                if(service.getKey().toString().equals("COD_PRO")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("NUM_CON")){
                    item.insuranceCode = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("MT_PRLV")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("NUM_CTE")){
                    item.debitAccount = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("DAT_SOU")){
                    FormatUtils.formatTimestampDate(service.getValue().toString());
                }else  if(service.getKey().toString().equals("PER_PRL")){
                    service.getValue().toString();
                }
            }
            educationRetirementList.add(item);
        }
        return educationRetirementList;
    }
    /**
     * Same walk as parseEducationRetirementList, but it yields InsuranceDetailPage items for the
     * retirement product.
     */
    public static ArrayList<InsuranceDetailPage> parseRetirementList(Hashtable table, String name){


        ArrayList<InsuranceDetailPage> retirementList = new ArrayList<>();
        Vector accounts = (Vector) (table.get(name));
        for(int i = 0; i < accounts.size(); i++){
            InsuranceDetailPage item = new InsuranceDetailPage();
            Hashtable acc = (Hashtable) (accounts.get(i));
            Set accElement = acc.entrySet();

            Iterator it = accElement.iterator();
            while(it.hasNext()){
                Map.Entry service = (Map.Entry) it.next();
                if(service.getKey().toString().equals("COD_PRO")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("NUM_CON")){
                    item.insuranceCode = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("MT_PRLV")){
                    service.getValue().toString();
                }else  if(service.getKey().toString().equals("NUM_CTE")){
                    item.debitAccount = (service.getValue().toString());
                }else  if(service.getKey().toString().equals("DAT_SOU")){
                    FormatUtils.formatTimestampDate(service.getValue().toString());
                }else  if(service.getKey().toString().equals("PER_PRL")){
                    service.getValue().toString();
                }
            }
            retirementList.add(item);
        }
        return retirementList;
    }
    /**
     * Only page 10 produces content. Any other code, and any exception thrown while building,
     * gives a new default d.c.z.s.
     */
    @Override
    public d.c.z.s createScreen(LoginController loginController, d.c.z.t1.e_2 imageLoader, int currentPage, MailScreen previousScreen, d.c.z.p parentPopupTransaction, d.c.z.p loading){
        try{
            navigator = AppController.notifier.getNavigator();
        switch (currentPage){
            case 10:
                // The action is built before the layout so the listener below can capture it. It
                // pairs navigator with this contract and the value 171, and each button press
                // passes it to showPage.
                Action action = new ActionHandler(navigator, this, 171);
                d.c.z.s insuranceContractPanel = loginController.createContainer(imageLoader, "InsuranceItemV2");
                loginController.getLblInsuranceValueV2(insuranceContractPanel).C6(productName);
                // The listener reads the navigator field when it fires, not when it is registered,
                // so a later createScreen call that replaces navigator also affects earlier
                // buttons.
                loginController.findInsuranceDetailButton(insuranceContractPanel).K6(new d.c.z.j1.b_2() {
                    @Override
                    public void r(d.c.z.j1.a_2 ev) {
                        navigator.showPage(action);
                    }
                });
                return insuranceContractPanel;
            default: return new d.c.z.s();
        }
    }catch (Exception ex){
            return new d.c.z.s();
        }
    }

    /**
     * Turns one response into contracts, and each paramOut element except the last must be a
     * Hashtable. With three elements, indexes 0 and 1 are parsed; with one or zero elements the
     * result is empty, because the bound size()-1 is 0 or -1.
     */
    public ArrayList<InsuranceContract> parseContracts(ServiceResponse serviceResponce){
        ArrayList<InsuranceContract> insuranceList = new ArrayList<>();
        InsuranceContract insuranceContract;
        Hashtable tabAttributes;
        for(int j = 0; j< serviceResponce.getParamOut().size() - 1; j++){// Don't take the last element
            // A fresh instance is made per entry only to call parseContract, which builds and
            // returns yet another new contract.
            insuranceContract = new InsuranceContract();
            tabAttributes = (Hashtable) serviceResponce.getParamOut().get(j);
            // An exception from parseContract, such as a missing required key, escapes this loop
            // and discards the contracts parsed so far.
            insuranceList.add(insuranceContract.parseContract(tabAttributes));
        }

        return insuranceList;
    }

    /**
     * Builds a new contract from one Hashtable without changing this instance. NumContrat,
     * NomProduit and NumContratBen must be present, because toString on a missing value throws
     * NullPointerException to the caller.
     */
    public InsuranceContract parseContract(Hashtable insuranceAttributes){
        InsuranceContract insuranceContract = new InsuranceContract();
        insuranceContract.contractNumber = (insuranceAttributes.get("NumContrat").toString());
        insuranceContract.productName = (insuranceAttributes.get("NomProduit").toString());
        insuranceContract.beneficiaryContractNumber = (insuranceAttributes.get("NumContratBen").toString());
        // NumContratSous is optional: a missing value becomes an empty string and a present one is
        // trimmed, so " 42 " is stored as "42".
        if (insuranceAttributes.get("NumContratSous") == null) {
            insuranceContract.subContractNumber = "";
        }else{
            insuranceContract.subContractNumber = (insuranceAttributes.get("NumContratSous").toString()).trim();
        }
        // Each product list is parsed only when its key exists, because the static parsers use the
        // Vector without a null check. Otherwise the list is set to null.
        if(insuranceAttributes.get("BancAssurancesAvenirEpargne") != null){
            insuranceContract.savingsList = (parseSavingsList(insuranceAttributes,"BancAssurancesAvenirEpargne"));
        }else{
            insuranceContract.savingsList = null;
        }
        if(insuranceAttributes.get("BancAssurancesAvenirEpargnePlus") != null){
            insuranceContract.savingsPlusList = (parseSavingsPlusList(insuranceAttributes,"BancAssurancesAvenirEpargnePlus"));
        }else{
            insuranceContract.savingsPlusList = null;
        }
        // These two branches fill the retirement and education lists only when their keys are
        // present. The checks further down supply the null case.
        if(insuranceAttributes.get("BancAssurancesAvenirRetraite") != null){
            insuranceContract.retirementList = (parseRetirementList(insuranceAttributes,"BancAssurancesAvenirRetraite"));
        }
        if(insuranceAttributes.get("BancAssurancesAvenirEducationRetraite") != null){
            insuranceContract.educationRetirementList = (parseEducationRetirementList(insuranceAttributes,"BancAssurancesAvenirEducationRetraite"));
        }
        // Together with the earlier branch, this leaves retirementList null exactly when its key
        // is missing, matching the other lists.
        if(insuranceAttributes.get("BancAssurancesAvenirRetraite") == null){
            insuranceContract.retirementList = null;
        }
        if(insuranceAttributes.get("BancAssurancesAvenirEducationRetraite") == null){
            insuranceContract.educationRetirementList = null;
        }
        if(insuranceAttributes.get("BancAssurancesAvenirPrevoyence") != null){
            insuranceContract.providenceList = (parsePrevoyanceList(insuranceAttributes,"BancAssurancesAvenirPrevoyence"));
        }else{
            insuranceContract.providenceList = null;
        }
        if(insuranceAttributes.get("BancAssurancesAvenirHimaya") != null){
            insuranceContract.himayaList = (parseHimayaList(insuranceAttributes,"BancAssurancesAvenirHimaya"));
        }else{
            insuranceContract.himayaList = null;
        }
        if(insuranceAttributes.get("BancAssurancesAvenirHabitation") != null){
            insuranceContract.habitationList = (parseHabitationList(insuranceAttributes,"BancAssurancesAvenirHabitation"));
        }else{
            insuranceContract.habitationList = null;
        }
        // The account list comes from the BancAssuranceAvenirCompte key, matched exactly as
        // written.
        if(insuranceAttributes.get("BancAssuranceAvenirCompte") != null){
            insuranceContract.accountList = (parseAccountList(insuranceAttributes,"BancAssuranceAvenirCompte"));
        }else{
            insuranceContract.accountList = null;
        }
return insuranceContract;
    }

    /**
     * This constructor casts service to ServiceRequest, so any other type throws
     * ClassCastException. navigator is left for createScreen to set.
     */
    public InsuranceContract(Object service) {
        request = (ServiceRequest) service;
        request.setDemo(AppController.notifier.getDemoMode());
    }

    /**
     * parseContracts, parseContract and loadContracts all use this form. It only captures the
     * current navigator.
     */
    public InsuranceContract() {
        navigator = AppController.notifier.getNavigator();
    }

    /**
     * Returns the session's cached contracts when present. The service is therefore called only
     * while the cached list is null.
     */
    public ArrayList<InsuranceContract> loadContracts() {
        if(AppController.notifier.getSession().getInsuranceContracts() != null){
            return AppController.notifier.getSession().getInsuranceContracts();
        }
        else{
            ArrayList<InsuranceContract> dummy = new ArrayList<InsuranceContract>();
            InsuranceContract insuranceContract = new InsuranceContract();
            ServiceRequest request = new ServiceRequest();
            ServiceDispatcher caller = new ServiceDispatcher();
            ArrayList<ServiceResponse> resultInsurance;
            Hashtable params = new Hashtable();
            // The user's session id goes out both as the SESSION_ID parameter and through
            // setSessionId, and the client id as CLIENT_ID.
            params.put("SESSION_ID", AppController.notifier.getSession().getUser().sessionId);
            params.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);

            request.setParams(params);
            request.setServiceId(900122);
            request.setSessionId(AppController.notifier.getSession().getUser().sessionId);

            // send returns directly and its result is cast to a list of responses. Only the first
            // response is parsed, so an empty result makes get(0) throw.
            resultInsurance = (ArrayList<ServiceResponse>) caller.send(request);
            ArrayList<InsuranceContract> contractList = null;
            contractList = insuranceContract.parseContracts(resultInsurance.get(0));
            // The list is cached before the single-contract check, so later calls return this same
            // list even when it is empty.
            AppController.notifier.getSession().setInsuranceContracts(contractList);
            // Exactly one contract becomes the current contract. With zero or several, the current
            // contract is left unchanged.
            if ( contractList.size() == 1 )
                AppController.notifier.setCurrentContract(contractList.get(0));
            return contractList;
        }
    }
}
