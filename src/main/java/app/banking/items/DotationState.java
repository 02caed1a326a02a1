/*
 * Holds the client's profile, flags and fee settings copied out of one service reply. readFrom
 * takes the Hashtable fetched from getParamOut with key 0 and routes each field through text,
 * which yields a string or null. The two boolean flags go through a case-insensitive "true" test.
 * Nothing else fills the fields, so readFrom must run before any of them are read.
 */
package app.banking.items;

import app.net.ServiceResponse;

import java.util.Hashtable;

/**
 * The client's profile from the login reply (service 10), read by readFrom from the first element
 * of ParamOut's root. A key the reply leaves out leaves its field null (false for the flags).
 */
public class DotationState {

	public String resultCode;
	public String statusCode;
	public String accountProfile;
	public String clientLabel;
	public String clientSex;
	public String locale;
	public String sessionId;
	public String clientId;
	public String clientName;
	public String firstName;
	public String lastName;
	public String email;
	public String passwordStatus;
	public boolean accessAllowed;
	public String customerFolder;
	public String photoName;
	public String storedLogin;
	public boolean welcomeShown;
	public String noticeStatus;
	public String topupFee;
	public String sameBankTransferFee;
	public String otherBankTransferFee;
	public String debitCardFee;
	public String defaultFee;
	/**
	 * Fee text with "%" where the amount goes.
	 */
	public String feeTemplate;

	/**
	 * The element at 0 must be a Hashtable, or the cast throws ClassCastException. Each call
	 * overwrites every field, so a key missing from a later reply resets its field to null even if
	 * an earlier reply set it.
	 */
	public void readFrom(ServiceResponse response) {
		Hashtable data = (Hashtable) response.getParamOut().get(Integer.valueOf(0));
		resultCode = text(data, "ResultCode");
		statusCode = text(data, "ClientStatus");
		accountProfile = text(data, "AccountProfile");
		clientLabel = text(data, "ClientLabel");
		clientSex = text(data, "ClientSex");
		locale = text(data, "Locale");
		sessionId = text(data, "SessionId");
		clientId = text(data, "ClientId");
		clientName = text(data, "ClientName");
		firstName = text(data, "FirstName");
		lastName = text(data, "LastName");
		email = text(data, "Email");
		passwordStatus = text(data, "PasswordStatus");
		// Only the text "true" in any case, such as "TRUE", sets the flag; "1", "yes" or an absent
		// key all give false.
		accessAllowed = "true".equalsIgnoreCase(text(data, "AccessAllowed"));
		customerFolder = text(data, "CustomerFolder");
		photoName = text(data, "PhotoName");
		storedLogin = text(data, "StoredLogin");
		welcomeShown = "true".equalsIgnoreCase(text(data, "WelcomeShown"));
		noticeStatus = text(data, "NoticeStatus");
		topupFee = text(data, "TopupFee");
		sameBankTransferFee = text(data, "SameBankTransferFee");
		otherBankTransferFee = text(data, "OtherBankTransferFee");
		debitCardFee = text(data, "DebitCardFee");
		defaultFee = text(data, "DefaultFee");
		feeTemplate = text(data, "FeeTemplate");
	}

	/**
	 * The key is looked up twice: once for the null test and once for toString. A stored Integer
	 * 25 comes back as "25", and an absent key gives null, never "".
	 */
	private static String text(Hashtable data, String key) {
		return data.get(key) == null ? null : data.get(key).toString();
	}
}
