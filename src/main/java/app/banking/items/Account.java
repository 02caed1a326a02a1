/*
 * Models a bank account read from service responses and turns it into list items for several
 * screens. Accounts are fetched with a session-bound ServiceRequest sent through
 * ServiceDispatcher, and parseAccounts maps each returned Hashtable to an Account via
 * parseAccount, which also pushes several client-wide flags into AppController.AppState. The
 * account list is cached in AppState, so loadAccounts and reloadAccounts call the service only
 * when that cache is null, and both drop one excluded account through removeExcludedAccounts
 * before returning. Operations are cached per account in the operations field, which parseAccount
 * sets to null so that loadOperations fetches them on first use. createScreen picks a layout by
 * its type code and fills it from the account fields.
 */
package app.banking.items;

import app.account.menu.AccountMenuAction;
import app.client.ServiceDispatcher;
import app.account.menu.Action;
import app.details.view.ActionScreen;
import app.login.LoginController;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.ChartBuilder;
import com.b3g.tools.FormatUtils;
import com.b3g.tools.StringHelper;
import d.c.a0.n;
import d.c.z.p;
import d.c.z.s;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Each instance is either a parsed account carrying the fields below or a helper made with the
 * no-argument constructor to run parsing and service calls.
 */
public class Account extends MailScreen {
   /**
    * Filled by parseAccount from the bracketed EligibleService text, or an empty list when that
    * key is missing.
    */
   public List<String> eligibleServices;
   public String accountNumber;
   public String holderName;
   /**
    * formattedBalance is the display text; rawBalance keeps the unformatted Solde value and is the
    * one tested for a positive sign in createScreen and buildStatisticItem.
    */
   public String formattedBalance;
   public String rawBalance;
   public String legalSituation;
   public String rib;
   /**
    * After parseAccount, both dates hold at most their first 10 characters.
    */
   public String openingDate;
   public String operationsDate;
   public String currency;
   public String totalCredit;
   public String totalDebit;
   public String offerCode;
   public String canCredit;
   public String canDebit;
   public String canRequestUpdateAgency;
   /**
    * Starts empty, so loadOperations on a freshly constructed Account returns this list without
    * calling the service; parseAccount sets it to null instead.
    */
   public ArrayList<AccountOperation> operations = new ArrayList();
   public ArrayList<AccountAuthorization> authorizations = new ArrayList();
   /**
    * Keeps this empty list when a parsed record has no Beneficiaries key.
    */
   public ArrayList<AccountInfo> beneficiaries = new ArrayList();

   /**
    * The argument must be a ServiceRequest or the cast throws ClassCastException; the inherited
    * request then takes the app-wide demo setting.
    */
   public Account(Object request) {
      this.request = (ServiceRequest)request;
      this.navigator = AppController.AppState.getNavigator();
      this.request.setDemo(AppController.AppState.isDemo());
   }

   /**
    * Converts each Hashtable in the vector into an AccountInfo. ServiceId fills both type and
    * operatorCode. A missing IsNotif becomes "0", a missing PhoneNumber becomes "", and label is always "".
    */
   public static ArrayList<AccountInfo> parseBeneficiaries(Vector hs) {
      ArrayList<AccountInfo> items = new ArrayList();

      for(int i = 0; i < hs.size(); ++i) {
         AccountInfo beneficiary = new AccountInfo();
         // Each element must be a Hashtable; alias, number, names and status stay unset when their
         // key is absent.
         Hashtable data = (Hashtable)hs.get(i);
         if (data.get("ALIAS") != null) {
            beneficiary.alias = data.get("ALIAS").toString();
         }

         if (data.get("NUM_CARD") != null) {
            beneficiary.number = data.get("NUM_CARD").toString();
         }

         if (data.get("PRENOM") != null) {
            beneficiary.firstName = data.get("PRENOM").toString();
         }

         if (data.get("NOM") != null) {
            beneficiary.lastName = data.get("NOM").toString();
         }

         if (data.get("STATUS") != null) {
            beneficiary.status = data.get("STATUS").toString();
         }

         if (data.get("ServiceId") != null) {
            beneficiary.type = data.get("ServiceId").toString();
            beneficiary.operatorCode = data.get("ServiceId").toString();
         }

         if (data.get("RADICAL") != null) {
            data.get("RADICAL").toString();
         }

         if (data.get("DATE") != null) {
            data.get("DATE").toString();
         }

         if (data.get("IsNotif") != null) {
            beneficiary.notifyFlag = data.get("IsNotif").toString();
         } else {
            beneficiary.notifyFlag = "0";
         }

         if (data.get("PhoneNumber") != null) {
            beneficiary.phoneNumber = data.get("PhoneNumber").toString();
         } else {
            beneficiary.phoneNumber = "";
         }

         beneficiary.label = "";
         items.add(beneficiary);
      }

      return items;
   }

   @Override
   public s createScreen(LoginController controller, e_2 loader, int type, MailScreen listener, p popUpConnection, p popUpLoading) {
      // Any exception thrown while building an item is caught, and a new s is returned, the same
      // result as an unrecognised type code.
      try {
         // Refreshes the navigator field from AppState on every call, so the click handlers below
         // use the current navigator.
         ActionScreen screen = this.navigator = AppController.AppState.getNavigator();
         // Built once before the branch; only the type 1 and type 2 items get a handler that
         // passes it to showPage.
         final Action action = new AccountMenuAction(screen, this, 121);
         if (type == 1) {
            s item = controller.q(loader, "AccountItemV2");
            controller.getLblAccountNumbertTitleV2(item).C6(this.accountNumber);
            controller.getLblAccountNumbertValueV2(item).C6(this.holderName);
            controller.getLblBalanceValueBtn(item).C6(this.formattedBalance);
            // Only a strictly positive parsed balance gets the first style; a result of 0 or less
            // picks g_lblDashBoardbalanceR, e.g. "-12.5" or "0".
            if (FormatUtils.parseDoubleSafe(this.rawBalance) > 0.0D) {
               controller.getLblBalanceValueBtn(item).x5("g_lblDashBoardbalance");
            } else {
               controller.getLblBalanceValueBtn(item).x5("g_lblDashBoardbalanceR");
            }

            controller.getLblBalanceValueBtn(item).K6(new b_2() {
               @Override
               public void r(a_2 evt) {
                  Account.this.navigator.showPage(action);
                  evt.a();
               }
            });
            return item;
         } else if (type == 2) {
            // The full layout also shows operationsDate and uses its own pair of balance styles.
            s item = controller.q(loader, "AccountItemFV2");
            controller.getLblAccountNumberValueV2(item).C6(this.accountNumber);
            controller.getLblAccountNumberTypetValueV2(item).C6(this.holderName);
            controller.getLblBalanceeValueV2(item).C6(this.formattedBalance);
            if (FormatUtils.parseDoubleSafe(this.rawBalance) > 0.0D) {
               controller.getLblBalanceeValueV2(item).x5("g_lblBalanceValueF");
            } else {
               controller.getLblBalanceeValueV2(item).x5("g_lblBalanceValueFD");
            }

            controller.getLblAccountLastOperationDateValueV2(item).C6(this.operationsDate);
            controller.findBtnAccountDetail(item).K6(new b_2() {
               @Override
               public void r(a_2 evt) {
                  evt.a();
                  Account.this.navigator.showPage(action);
               }
            });
            return item;
         } else if (type == 3) {
            // Passes this account as both receiver and argument, so the style test in
            // buildStatisticItem reads the same rawBalance as the displayed amounts.
            return this.buildStatisticItem(controller, loader, this);
         } else {
            if (type == 16) {
               // Shows holder, RIB and balance, and hands W3 the key AccountClient together with
               // this account.
               s item = controller.q(loader, "AccountItemTransfertV2");
               controller.findAccountOwnerLabel(item).C6(this.holderName);
               controller.findAccountRibValue(item).C6(this.rib);
               controller.getBalanceValue(item).C6(this.formattedBalance);
               if (FormatUtils.parseDoubleSafe(this.rawBalance) > 0.0D) {
                  controller.getBalanceValue(item).x5("g_lblDashBoardbalance");
               } else {
                  controller.getBalanceValue(item).x5("g_lblDashBoardbalanceR");
               }

               item.W3("AccountClient", this);
               return item;
            } else if (type == 17) {
               // No balance here; the key given to W3 is beneficiary.
               s item = controller.q(loader, "AccountItemBenefTransfertV2");
               controller.findAccountOwnerLabel(item).C6(this.holderName);
               controller.findAccountRibValue(item).C6(this.rib);
               item.W3("beneficiary", this);
               return item;
            } else if (type == 23) {
               // Types 23 and 70 build the same item: the account number fills the RIB slot and
               // the key is AccountDClient.
               s item = controller.q(loader, "AccountItemBenefTransfertV2");
               controller.findAccountOwnerLabel(item).C6(this.holderName);
               controller.findAccountRibValue(item).C6(this.accountNumber);
               item.W3("AccountDClient", this);
               return item;
            } else if (type == 26) {
               // Same layout as type 23, but with the key AccountRibClient.
               s item = controller.q(loader, "AccountItemBenefTransfertV2");
               controller.findAccountOwnerLabel(item).C6(this.holderName);
               controller.findAccountRibValue(item).C6(this.accountNumber);
               item.W3("AccountRibClient", this);
               return item;
            } else if (type == 57) {
               // Types 57 and 59 build identical items; unlike type 16, the owner slot shows the
               // logged-in user's clientName instead of holderName, and the account number
               // replaces the RIB.
               s item = controller.q(loader, "AccountItemTransfertV2");
               controller.findAccountOwnerLabel(item).C6(AppController.AppState.getInstance().getUser().clientName);
               controller.findAccountRibValue(item).C6(this.accountNumber);
               controller.getBalanceValue(item).C6(this.formattedBalance);
               if (FormatUtils.parseDoubleSafe(this.rawBalance) > 0.0D) {
                  controller.getBalanceValue(item).x5("g_lblDashBoardbalance");
               } else {
                  controller.getBalanceValue(item).x5("g_lblDashBoardbalanceR");
               }

               item.W3("AccountClient", this);
               return item;
            } else if (type == 59) {
               s item = controller.q(loader, "AccountItemTransfertV2");
               controller.findAccountOwnerLabel(item).C6(AppController.AppState.getInstance().getUser().clientName);
               controller.findAccountRibValue(item).C6(this.accountNumber);
               controller.getBalanceValue(item).C6(this.formattedBalance);
               if (FormatUtils.parseDoubleSafe(this.rawBalance) > 0.0D) {
                  controller.getBalanceValue(item).x5("g_lblDashBoardbalance");
               } else {
                  controller.getBalanceValue(item).x5("g_lblDashBoardbalanceR");
               }

               item.W3("AccountClient", this);
               return item;
            } else if (type == 70) {
               s item = controller.q(loader, "AccountItemBenefTransfertV2");
               controller.findAccountOwnerLabel(item).C6(this.holderName);
               controller.findAccountRibValue(item).C6(this.accountNumber);
               item.W3("AccountDClient", this);
               return item;
            } else {
               // Unknown type codes yield a new s rather than null.
               return new s();
            }
         }
      } catch (Exception e) {
         return new s();
      }
   }

   /**
    * Returns the cached list whenever operations is non-null, even when it is empty, so only
    * accounts built by parseAccount reach the service; after a fetch the field is never left null.
    */
   public ArrayList<AccountOperation> loadOperations(int serviceId) {
      if (this.operations != null) {
         return this.operations;
      } else {
         AccountOperation operation = new AccountOperation();
         ServiceRequest request = new ServiceRequest();
         ServiceDispatcher client = new ServiceDispatcher();
         Hashtable inputParams = new Hashtable();
         inputParams.put("SESSIONID", AppController.AppState.getInstance().getUser().sessionId);
         inputParams.put("CLIENT_ID", AppController.AppState.getInstance().getUser().clientId);
         inputParams.put("ACCOUNTNUMBER", this.accountNumber);
         request.setParams(inputParams);
         request.setServiceId(serviceId);
         request.setSessionId(AppController.AppState.getInstance().getUser().sessionId);
         // Only the first response object is read; an empty response list makes get(0) throw
         // IndexOutOfBoundsException.
         ArrayList responses = (ArrayList)client.send(request);
         ServiceResponse operationsResponse = (ServiceResponse)responses.get(0);
         ArrayList accountOperations = operation.parseOperationList(operationsResponse);
         // An empty parse result is replaced by a fresh list, so the cache becomes non-null and
         // later calls skip the service.
         if (accountOperations.size() > 0) {
            this.operations = accountOperations;
         } else {
            this.operations = new ArrayList();
         }

         return this.operations;
      }
   }

   /**
    * On a cache hit, returns a filtered copy of AppState's accounts without calling the service or
    * changing the legal-situation flag. On a miss, it calls the service, stores the result in
    * AppState, updates the flag and filters the result.
    */
   public ArrayList<Account> loadAccounts(int serviceId) {
      if (AppController.AppState.getInstance().getAccounts() != null) {
         // Copying before removeExcludedAccounts leaves the stored list untouched, so each call
         // filters the excluded account again.
         ArrayList copy = new ArrayList();
         copy.addAll(AppController.AppState.getInstance().getAccounts());
         this.removeExcludedAccounts(copy);
         return copy;
      } else {
         ArrayList<Account> accountList = new ArrayList();
         // A fresh Account serves only to parse the response.
         Account parser = new Account();
         ServiceRequest request = new ServiceRequest();
         ServiceDispatcher client = new ServiceDispatcher();
         Hashtable inputParams = new Hashtable();
         inputParams.put("SESSIONID", AppController.AppState.getInstance().getUser().sessionId);
         request.setParams(inputParams);
         request.setServiceId(serviceId);
         request.setSessionId(AppController.AppState.getInstance().getUser().sessionId);
         ArrayList responses = (ArrayList)client.send(request);
         ServiceResponse serviceResponse = (ServiceResponse)responses.get(0);
         // Only status "000" leads to parsing; any other code stores a new empty list in AppState.
         // In both cases the service's status label is stored as well.
         if (serviceResponse.getStatusCode().equals("000")) {
            ArrayList accounts = parser.parseAccounts(serviceResponse);
            AppController.AppState.getInstance().setAccounts(accounts);
            accountList = accounts;
            AppController.AppState.getInstance().setStatusLabel(serviceResponse.getStatusLabel());
         } else {
            AppController.AppState.getInstance().setAccounts(accountList);
            AppController.AppState.getInstance().setStatusLabel(serviceResponse.getStatusLabel());
         }

         // The flag follows the first account only, and an empty list leaves it as it was. A null
         // legalSituation counts as "MJ".
         if (accountList.isEmpty()) {
            return accountList;
         }
         if (accountList.get(0).legalSituation != null) {
            if (accountList.get(0).legalSituation.equals("MJ")) {
               AppController.AppState.getInstance().setLegalSituationMj(true);
            } else {
               AppController.AppState.getInstance().setLegalSituationMj(false);
            }
         } else {
            AppController.AppState.getInstance().setLegalSituationMj(true);
         }

         // Runs after setAccounts, on the same list object that was passed to it.
         this.removeExcludedAccounts(accountList);
         return accountList;
      }
   }

   /**
    * Same flow and cache rule as loadAccounts, except that a cache miss sends the request through
    * sendDemo instead of send.
    */
   public ArrayList<Account> reloadAccounts(int serviceId) {
      if (AppController.AppState.getInstance().getAccounts() != null) {
         ArrayList copy = new ArrayList();
         copy.addAll(AppController.AppState.getInstance().getAccounts());
         this.removeExcludedAccounts(copy);
         return copy;
      } else {
         ArrayList<Account> accountList = new ArrayList();
         Account parser = new Account();
         ServiceRequest request = new ServiceRequest();
         ServiceDispatcher client = new ServiceDispatcher();
         Hashtable inputParams = new Hashtable();
         inputParams.put("SESSIONID", AppController.AppState.getInstance().getUser().sessionId);
         request.setParams(inputParams);
         request.setServiceId(serviceId);
         request.setSessionId(AppController.AppState.getInstance().getUser().sessionId);
         ArrayList responses = (ArrayList)client.sendDemo(request);
         ServiceResponse serviceResponse = (ServiceResponse)responses.get(0);
         if (serviceResponse.getStatusCode().equals("000")) {
            ArrayList accounts = parser.parseAccounts(serviceResponse);
            AppController.AppState.getInstance().setAccounts(accounts);
            accountList = accounts;
            AppController.AppState.getInstance().setStatusLabel(serviceResponse.getStatusLabel());
         } else {
            AppController.AppState.getInstance().setAccounts(accountList);
            AppController.AppState.getInstance().setStatusLabel(serviceResponse.getStatusLabel());
         }

         if (accountList.isEmpty()) {
            return accountList;
         }
         if (accountList.get(0).legalSituation != null) {
            if (accountList.get(0).legalSituation.equals("MJ")) {
               AppController.AppState.getInstance().setLegalSituationMj(true);
            } else {
               AppController.AppState.getInstance().setLegalSituationMj(false);
            }
         } else {
            AppController.AppState.getInstance().setLegalSituationMj(true);
         }

         this.removeExcludedAccounts(accountList);
         return accountList;
      }
   }

   /**
    * Unlike loadOperations, always calls the service and overwrites the operations field, so a
    * later loadOperations returns this new list.
    */
   public ArrayList<AccountOperation> fetchOperations(int serviceId) {
      AccountOperation operation = new AccountOperation();
      ServiceRequest request = new ServiceRequest();
      ServiceDispatcher client = new ServiceDispatcher();
      Hashtable inputParams = new Hashtable();
      inputParams.put("SESSIONID", AppController.AppState.getInstance().getUser().sessionId);
      inputParams.put("CLIENT_ID", AppController.AppState.getInstance().getUser().clientId);
      inputParams.put("ACCOUNTNUMBER", this.accountNumber);
      request.setParams(inputParams);
      request.setServiceId(serviceId);
      request.setSessionId(AppController.AppState.getInstance().getUser().sessionId);
      ArrayList responses = (ArrayList)client.send(request);
      ServiceResponse operationsResponse = (ServiceResponse)responses.get(0);
      ArrayList accountOperations = operation.parseOperationList(operationsResponse);
      if (accountOperations.size() > 0) {
         this.operations = accountOperations;
      } else {
         this.operations = new ArrayList();
      }

      return this.operations;
   }

   /**
    * Parses the paramOut entries keyed 0 up to size minus 2, so the last entry is never read as an
    * account; e.g. with 4 entries, keys 0, 1 and 2 become accounts, and a size of 0 or 1 yields an
    * empty list.
    */
   public ArrayList<Account> parseAccounts(ServiceResponse response) {
      ArrayList<Account> accounts = new ArrayList();

      for(int i = 0; i < response.getParamOut().size() - 1; ++i) {
         accounts.add(this.parseAccount((Hashtable)response.getParamOut().get(Integer.valueOf(i))));
      }

      return accounts;
   }

   /**
    * Builds a new Account from one record, but also writes client-wide values (IsDemat, IsNotaire,
    * the agency flag, isPerso) into AppState, so with several accounts the last record carrying
    * each key decides them.
    */
   public Account parseAccount(Hashtable data) {
      Account value = new Account();
      if (data.get("EligibleService") != null) {
         String services = data.get("EligibleService").toString();
         // Drops the first and last characters, e.g. "[A, B]" becomes "A, B", which goes to n.d
         // with the ", " separator; a value shorter than two characters makes substring throw.
         services = services.substring(1, services.length() - 1);
         value.eligibleServices = n.d(services, ", ");
      } else {
         value.eligibleServices = new ArrayList();
      }

      // These keys, and DateOperations, DateOuverture and Autorisations below, are read without a
      // null check, so a record missing any of them throws NullPointerException.
      value.accountNumber = data.get("NumeroCompte").toString();
      value.currency = data.get("Devise").toString();
      value.holderName = StringHelper.capitalize(data.get("Intitule").toString());
      // currency is set first because formatAmount takes it as its second argument.
      value.formattedBalance = FormatUtils.formatAmount(data.get("Solde").toString(), value.currency);
      value.rawBalance = data.get("Solde").toString();
      value.rib = data.get("Rib").toString();
      value.totalCredit = data.get("TotalCredit").toString();
      value.totalDebit = data.get("TotalDebit").toString();
      if (data.get("LegalSituation") != null) {
         value.legalSituation = data.get("LegalSituation").toString();
      }

      if (data.get("CodeOffre") != null) {
         value.offerCode = data.get("CodeOffre").toString();
      }

      if (data.get("CanDebit") != null) {
         value.canDebit = data.get("CanDebit").toString();
      }

      if (data.get("CanCredit") != null) {
         value.canCredit = data.get("CanCredit").toString();
      }

      value.operationsDate = data.get("DateOperations").toString();
      // A longer value keeps only characters 0 to 9, e.g. a 19-character value is cut to its first
      // 10 characters.
      if (value.operationsDate.length() > 10) {
         value.operationsDate = value.operationsDate.substring(0, 10);
      }

      value.openingDate = data.get("DateOuverture").toString();
      if (value.openingDate.length() > 10) {
         value.openingDate = value.openingDate.substring(0, 10);
      }

      // Null rather than empty, so the first loadOperations call on this account fetches from the
      // service.
      value.operations = null;
      // Autorisations must be a Vector; an empty one gives a fresh list without calling
      // parseAuthorizations.
      Vector entries = (Vector)data.get("Autorisations");
      if (entries.size() > 0) {
         value.authorizations = AccountAuthorization.parseAuthorizations(entries);
      } else {
         value.authorizations = new ArrayList();
      }

      // Without a Beneficiaries key, the field keeps the empty list from its initializer.
      if (data.get("Beneficiaries") != null) {
         entries = (Vector)data.get("Beneficiaries");
         if (entries.size() > 0) {
            value.beneficiaries = parseBeneficiaries(entries);
         } else {
            value.beneficiaries = new ArrayList();
         }
      }

      // Written to app-wide state for every record that has the key, so the last such account
      // wins.
      if (data.get("IsDemat") != null) {
         data.get("IsDemat").toString();
         AppController.AppState.setIsDemat(data.get("IsDemat").toString());
      }

      if (data.get("IsNotaire") != null) {
         data.get("IsNotaire").toString();
         AppController.AppState.setIsNotaire(data.get("IsNotaire").toString());
      }

      // Only the exact text "False" is copied to AppState; any other value stays on this account
      // only, and a missing key leaves an empty string.
      if (data.get("IsCanRequestUpdateAgencye") != null) {
         value.canRequestUpdateAgency = data.get("IsCanRequestUpdateAgencye").toString();
         if (value.canRequestUpdateAgency.equals("False")) {
            AppController.AppState.setCanRequestUpdateAgency(data.get("IsCanRequestUpdateAgencye").toString());
         }
      } else {
         value.canRequestUpdateAgency = "";
      }

      // Reset to an empty string when a record lacks the key, so the last parsed account always
      // decides isPerso.
      if (data.get("IsPerso") != null) {
         AppController.AppState.isPerso = data.get("IsPerso").toString();
      } else {
         AppController.AppState.isPerso = "";
      }

      return value;
   }

   /**
    * Fills a StatisticItem with the debit and credit totals in the account currency, the formatted
    * balance, and a chart built from the two totals.
    */
   public s buildStatisticItem(LoginController controller, e_2 loader, Account account) {
      ChartBuilder chartBuilder = new ChartBuilder();
      Float debit = FormatUtils.parseFloatLenient(account.totalDebit);
      Float credit = FormatUtils.parseFloatLenient(account.totalCredit);
      s item = controller.q(loader, "StatisticItem");
      // Appending "0" to the Float text pads one-decimal values, e.g. 1250.5 gives "1250.50"
      // before formatAmountWithSpaces.
      controller.getLblDebitValueV2(item).C6(FormatUtils.formatAmountWithSpaces(debit.toString() + "0") + " " + account.currency);
      controller.getLblCreditValueV2(item).C6(FormatUtils.formatAmountWithSpaces(credit.toString() + "0") + " " + account.currency);
      controller.getLblBalanceValueV2(item).C6("" + account.formattedBalance);
      // Tests this object's rawBalance, not the argument's; createScreen passes this for both.
      if (FormatUtils.parseDoubleSafe(this.rawBalance) > 0.0D) {
         controller.getLblBalanceValueV2(item).x5("g_lblBalanceValueFStat");
      } else {
         controller.getLblBalanceValueV2(item).x5("g_lblBalanceValueFDStat");
      }

      controller.getCntChartBloc(item).c6(chartBuilder.buildChart(debit.floatValue(), credit.floatValue()));
      controller.getCntChartBloc(item).h6(300);
      return item;
   }

   // Removes the first account whose RIB has "2310" at positions 13-16
   public void removeExcludedAccounts(ArrayList<Account> accounts) {
      boolean continueSearch = true;

      // Stopping right after a removal means the element that shifts into index i is never
      // examined.
      for(int i = 0; i < accounts.size() && continueSearch; ++i) {
         // Indices are zero-based; a null rib throws NullPointerException, and one shorter than 17
         // characters throws StringIndexOutOfBoundsException.
         if (accounts.get(i).rib.substring(13, 17).equals("2310")) {
            accounts.remove(i);
            continueSearch = false;
         }
      }

   }

   /**
    * Leaves request unset; instances made here act as parsers or hold parse results.
    */
   public Account() {
      this.navigator = AppController.AppState.getNavigator();
   }
}
