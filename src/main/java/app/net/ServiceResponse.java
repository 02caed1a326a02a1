/*
 * Turns parsed JSON replies into ServiceResponse records and applies them to the model held by
 * AppController.notifier. parseJson turns raw text into a table. parseRecords builds one record
 * per entry of the table's "root" list, filling defaults for missing fields. dispatch then
 * switches on each record's service id, builds domain lists and writes them to the model. Records
 * are applied in list order, and a service 10 record replaces the whole model, so any later
 * records in the same list write into the new one.
 */
package app.net;

import app.banking.items.Account;
import app.banking.items.RelationAccount;
import app.banking.items.DotationState;
import app.banking.items.FormState;
import app.banking.items.InsuranceContract;
import app.banking.items.LevyOrganism;
import app.banking.items.LoanItem;
import app.banking.items.MenuItem;
import app.banking.items.Notification;
import app.banking.items.SecurityHolding;

import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;

import d.c.n.n;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class ServiceResponse {
	private String statusCode;
	private String statusLabel;
	private String serviceId;
	private Hashtable paramOut;
	/**
	 * One parser instance is shared by every call and every instance.
	 */
	private static n jsonParser = new n();

	public static Hashtable parseJson(String rawjson) {
		Hashtable response = new Hashtable();
		// A null string, or exactly the quoted text "010", returns an empty table without parsing.
		if (rawjson != null && !rawjson.equals("\"010\"")) {
			// Both getBytes and the reader use the platform default charset.
			ByteArrayInputStream inputStream = new ByteArrayInputStream(rawjson.getBytes());
			InputStreamReader reader = new InputStreamReader(inputStream);
			try {
				// If parsing throws IOException, the empty table created above is returned.
				response = jsonParser.q(reader);
				// Each non-null root element is also stored under its Integer index, so a
				// two-element root adds keys 0 and 1 beside "root".
				if (response.get("root") != null) {
					Vector<Hashtable> elements = (Vector<Hashtable>) response.get("root");
					for (int i = 0; i < elements.size(); i++) {
						if (elements.get(i) != null) {
							response.put(i, elements.get(i));
						}
					}
				}
			} catch (IOException ioe) {
			}
		}
		return response;
	}

	public ArrayList<ServiceResponse> parseRecords(Hashtable response) {
		Vector<Hashtable> responseRecords = (Vector<Hashtable>) response.get("root");
		ArrayList<ServiceResponse> serviceResponses = new ArrayList<ServiceResponse>();
		// A table without "root" yields an empty list.
		for (int i = 0; responseRecords != null && i < responseRecords.size(); i++) {
			Hashtable record = responseRecords.get(i);
			ServiceResponse myServiceResponse = new ServiceResponse();
			// A missing ServiceId becomes "0", which matches no case in dispatch. A missing
			// StatusCode or StatusLabel becomes an empty string, so those getters return non-null
			// for records built here.
			if (record.get("ServiceId") != null) {
				myServiceResponse.setServiceId(record.get("ServiceId").toString());
			} else {
				myServiceResponse.setServiceId("0");
			}
			if (record.get("SessionId") != null) {
				myServiceResponse.setSessionId(record.get("SessionId").toString());
			}
			if (record.get("StatusCode") == null) {
				myServiceResponse.setStatusCode("");
			} else {
				myServiceResponse.setStatusCode(record.get("StatusCode").toString());
			}
			if (record.get("StatusLabel") == null) {
				myServiceResponse.setStatusLabel("");
			} else {
				myServiceResponse.setStatusLabel(FormatUtils.unescapeUnicodeAccents(record.get("StatusLabel").toString()));
			}
			// When the status is anything but "000", only service 10 keeps ParamOut; every other
			// service gets a null paramOut even if ParamOut was sent.
			if (!myServiceResponse.getStatusCode().equals("000")) {
				if (myServiceResponse.getServiceId().equals("10") && record.get("ParamOut") != null) {
					myServiceResponse.setParamOut(parseJson(record.get("ParamOut").toString()));
				} else {
					myServiceResponse.setParamOut(null);
				}
			} else {
				// ParamOut is turned into a string with toString and parsed again by parseJson, so
				// it must hold JSON text. Any other exception is swallowed and leaves paramOut
				// null.
				if (record.get("ParamOut") != null) {
					try {
						myServiceResponse.setParamOut(parseJson(record.get("ParamOut").toString()));
					} catch (Exception e) {
					}
				}
			}
			serviceResponses.add(myServiceResponse);
		}
		return serviceResponses;
	}

	public void dispatch(ArrayList<ServiceResponse> serviceResponses) {
		for (int i = 0; i < serviceResponses.size(); i++) {
			// A non-numeric serviceId throws NumberFormatException and ends the loop, and records
			// before it stay applied.
			int serviceId = Integer.parseInt(serviceResponses.get(i).serviceId);
			// Each service id feeds its own part of the shared model
			switch (serviceId) {
				case 10: {
					// Builds a new FormState around the session state and installs it as the
					// model, then takes the locale from its profile and sets the status to "0".
					DotationState sessionState = new DotationState();
					sessionState.readFrom(serviceResponses.get(i));
					FormState formState = new FormState();
					formState.setSession(sessionState);
					AppController.notifier.setModel(formState);
					AppController.currentLocale = AppController.notifier.getModel().getProfile().locale;
					AppController.notifier.getModel().setStatus("0");
					// parseRecords turns a missing label into "", so this check passes and an
					// empty label reaches showStatusLabel.
					if (serviceResponses.get(i).statusLabel != null) {
						AppController.notifier.showStatusLabel(serviceResponses.get(i).statusLabel);
					}
					break;
				}
				case 11: {
					Account account = new Account();
					ArrayList<Account> header = new ArrayList<Account>();
					// Header and footer come from two separate parseAccounts calls on the same
					// record. On any other status, only an empty header and the title are set.
					if (serviceResponses.get(i).statusCode.equals("000")) {
						header = account.parseAccounts(serviceResponses.get(i));
						ArrayList<Account> footer = account.parseAccounts(serviceResponses.get(i));
						AppController.notifier.getModel().setFooterItems(footer);
						AppController.notifier.getModel().ignore(serviceResponses.get(i).getStatusLabel());
						AppController.notifier.getModel().setHeaderItems(header);
						AppController.notifier.getModel().setTitle(serviceResponses.get(i).getStatusLabel());
					} else {
						AppController.notifier.getModel().setHeaderItems(header);
						AppController.notifier.getModel().setTitle(serviceResponses.get(i).getStatusLabel());
					}
					// Enabled changes only when the header has entries: it becomes true if the
					// first account's legalSituation is null or "MJ", and false otherwise.
					if (!header.isEmpty()) {
						if (header.get(0).legalSituation != null) {
							if (header.get(0).legalSituation.equals("MJ")) {
								AppController.notifier.getModel().setEnabled(true);
							} else {
								AppController.notifier.getModel().setEnabled(false);
							}
						} else {
							AppController.notifier.getModel().setEnabled(true);
						}
					}
					break;
				}
				// Cases 12, 19, 20, 63 and 900122 each parse their list from the record and set it
				// on the model; all but 63 also set the status label.
				case 12: {
					LoanItem loanItem = new LoanItem();
					ArrayList<LoanItem> loanList = new ArrayList<LoanItem>();
					loanList = loanItem.parseList(serviceResponses.get(i));
					AppController.notifier.getModel().setLeftColumns(loanList);
					AppController.notifier.getModel().setLabel(serviceResponses.get(i).getStatusLabel());
					break;
				}
				case 19: {
					LevyOrganism organism = new LevyOrganism();
					ArrayList<LevyOrganism> organisms = new ArrayList<LevyOrganism>();
					organisms = organism.parseOrganisms(serviceResponses.get(i));
					AppController.notifier.getModel().setGroups(organisms);
					AppController.notifier.getModel().setGroupsTitle(serviceResponses.get(i).getStatusLabel());
					break;
				}
				case 20: {
					SecurityHolding securityHolding = new SecurityHolding();
					ArrayList<SecurityHolding> options = new ArrayList<SecurityHolding>();
					options = securityHolding.parseList(serviceResponses.get(i));
					AppController.notifier.getModel().setOptions(options);
					AppController.notifier.getModel().setFooter(serviceResponses.get(i).getStatusLabel());
					break;
				}
				case 118: {
					Notification notification = new Notification();
					// Counts are stored only while the notifier's state code is 0.
					if (AppController.notifier.getStateCode() == 0) {
						notification.storeCounts(serviceResponses.get(i));
					}
					break;
				}
				case 63: {
					MenuItem menuItem = new MenuItem();
					ArrayList<MenuItem> menu = new ArrayList<MenuItem>();
					menu = menuItem.parseMenuList(serviceResponses.get(i));
					AppController.notifier.getModel().records = menu;
					break;
				}
				case 199: {
					// Only sets the model status to "1"; nothing in the record is read.
					AppController.notifier.getModel().setStatus("1");
					break;
				}
				case 900122: {
					InsuranceContract insuranceContract = new InsuranceContract();
					ArrayList<InsuranceContract> options = new ArrayList<InsuranceContract>();
					options = insuranceContract.parseContracts(serviceResponses.get(i));
					AppController.notifier.getModel().setOptionGroups(options);
					AppController.notifier.getModel().setCaption(serviceResponses.get(i).getStatusLabel());
					break;
				}
				case 900126: {
					RelationAccount debitCardHolding = new RelationAccount();
					ArrayList<RelationAccount> cards = new ArrayList<RelationAccount>();
					// Cards are set only on status "000", and when exactly one card is returned it
					// is selected at once.
					if (serviceResponses.get(i).statusCode.equals("000")) {
						cards = debitCardHolding.parseAccounts(serviceResponses.get(i));
						AppController.notifier.getModel().setPages(cards);
						if (cards.size() == 1) {
							AppController.notifier.selectCardAccount(cards.get(0));
						}
					}
				}
			}
		}
	}

	public Hashtable getParamOut() {
		return paramOut;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getStatusLabel() {
		return statusLabel;
	}

	public void setParamOut(Hashtable paramOut) {
		this.paramOut = paramOut;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setSessionId(String sessionId) {
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatusLabel(String statusLabel) {
		this.statusLabel = statusLabel;
	}
}
