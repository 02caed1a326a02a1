/*
 * Holds a vehicle tax payment record that is filled from one of two Hashtable shapes and shown as
 * a row. fillFromTaxData reads the full tax breakdown and converts the fuel code to its display
 * name. fillFromAccountData reads a shorter record with a date and an account number. fuelToCode
 * and codeToFuel convert fuelType in place between two-letter codes and names. createScreen fills
 * a controller-built row with the registration and total, and opens screen 73 on tap.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceRequest;
import com.b3g.cih.online.AppController.AppState;

import java.util.Hashtable;

public class VehicleTaxPayment extends MailScreen {
    public String registration;
    public String fuelType;
    public String fiscalPower;
    public String vehicleBrand;
    public String year;
    public String vignetteAmount;
    public String penaltyAmount;
    public String lateFee;
    public String totalTax;
    public String serviceFees;
    public String stampAmount;
    public String totalTtc;
    public String refNumber;
    public String auditNumber;
    public String accountNumber;
    public String operationDate;
    public String vat;
    public String status;

    public VehicleTaxPayment(Object object){
        request =  (ServiceRequest)object;
        navigator = AppState.getNavigator();
        request.setDemo(AppState.isDemo());
    }

    /**
     * Leaves navigator and request unset. createScreen does not rely on the navigator field,
     * because it reads the navigator from AppState.
     */
    public VehicleTaxPayment() {

    }

    /**
     * The controller creates the row and gives access to its label and balance widgets. The
     * balance shows totalTtc as stored, with no currency suffix.
     */
    @Override
    public d.c.z.s createScreen(final LoginController controller, final d.c.z.t1.e_2 imgLoader, final int schemeID, final MailScreen prevMS, d.c.z.p generalPopUp, final d.c.z.p openedPopUp) {
        d.c.z.s pn = controller.createContainer(imgLoader,"AccountOperationItemV22");
        final VehicleTaxPayment self = this;
        controller.getBtnOperationEntitiledValueV2(pn).C6(registration);
        controller.getLblBalanceeValueV2(pn).x5("g_lblBalanceValueF");
        controller.getLblBalanceeValueV2(pn).C6(totalTtc);
        controller.getLblBalanceeValueV2(pn).E6(false);
        controller.getBtnOperationEntitiledValueV2(pn).K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 evt) {
                AppState.getNavigator().openScreen(73,self,controller,prevMS);
            }
        });
        return pn;
    }
    /**
     * Every key except tva must be present, or a NullPointerException stops the fill part way and
     * leaves the earlier fields set. codeToFuel runs last, so after this call fuelType holds a
     * name such as "Diesel" rather than "DI".
     */
    public void fillFromTaxData(Hashtable params){
        year = params.get("annee").toString();
        registration = params.get("matricule").toString();
        fuelType = params.get("carburantType").toString();
        fiscalPower = params.get("puisanceFiscal").toString();
        vehicleBrand = params.get("marqueVehicule").toString();
        vignetteAmount = params.get("montantVignette").toString();
        penaltyAmount = params.get("montantPenalite").toString();
        lateFee = params.get("majorationRetard").toString();
        totalTax  = params.get("totalTaxe").toString();
        serviceFees = params.get("fraisServices").toString();
        stampAmount = params.get("montantTimbre").toString();
        totalTtc = params.get("totalTTC").toString();
        refNumber = params.get("refNumber").toString();
        auditNumber = params.get("auditNumber").toString();
        if (params.get("tva") != null){vat = params.get("tva").toString();} else{vat = "";}
        codeToFuel();
    }
    /**
     * Keeps fuelType as received, without calling codeToFuel. The tax breakdown fields are left
     * untouched.
     */
    public void fillFromAccountData(Hashtable params){
        registration = (params.get("matricule").toString());
        fuelType = (params.get("carburantType").toString());
        fiscalPower = (params.get("puisanceFiscal").toString());
        vehicleBrand = (params.get("marqueVehicule").toString());
        operationDate = (params.get("operationDate").toString());
        totalTtc = (params.get("totalTTC").toString());
        refNumber = (params.get("refNumber").toString());
        accountNumber = (params.get("accountNumber").toString());
        if (params.get("tva") != null){vat = params.get("tva").toString();} else{vat = "";}
    }
    /**
     * The checks run one after another rather than as else-if, and no code equals a later name. So
     * "Diesel" becomes "DI", and every remaining test then fails. Unknown values are left as they
     * are, and a null fuelType throws NullPointerException.
     */
    public void fuelToCode(){
        if (fuelType.equals("Essence")){
            fuelType = "ES";
        }if (fuelType.equals("Diesel")){
            fuelType = "DI";
        }if (fuelType.equals("Electrique")){
            fuelType = "EL";
        }if (fuelType.equals("Hybrid")){
            fuelType = "HY";
        }if (fuelType.equals("GPL")){
            fuelType = "GP";
        }
    }
    /**
     * Does the reverse of fuelToCode, with the same sequential checks. For example, "GP" becomes
     * "GPL", and values that are already names pass through unchanged.
     */
    public void codeToFuel(){
        if (fuelType.equals("ES")){
            fuelType = "Essence";
        }if (fuelType.equals("DI")){
        fuelType = "Diesel";
        }if (fuelType.equals("EL")){
        fuelType = "Electrique";
        }if (fuelType.equals("HY")){
        fuelType = "Hybrid";
        }if (fuelType.equals("GP")){
        fuelType ="GPL";
        }
    }

}
