/*
 * Holds one form's data in private fields behind plain getters and setters, plus a second set of
 * methods that read and write the same fields under other names. Setters store the list reference
 * they are given, so later changes to that list show through the getters. pages starts as an empty
 * list and status as "0", and the other fields keep Java defaults until set. getAllItems derives a
 * fresh account list from pages.
 */
package app.banking.items;

import java.util.ArrayList;

public class FormState {

	private ArrayList<AboutScreen> rows ;
	private ArrayList<Account> headerItems ;
	private ArrayList<Account> footerItems ;
	private String title ;
	private DotationState session ;
	private ArrayList<AccountInfo> extras ;
	private ArrayList<CardPage> filters ;
	private String subtitle ;
	private ArrayList<InsuranceContract> optionGroups ;
	private String caption ;
	private ArrayList<LoanItem> leftColumns ;
	private ArrayList<LoanItem> rightColumns ;
	private String label ;
	private ArrayList<Creditor> rightSections ;
	private ArrayList<Creditor> leftSections ;
	private AgencyContact layout ;
	private ArrayList<LevyOrganism> groups ;
	private String header ;
	private ArrayList<MailScreen> children ;
	private String description ;
	private ArrayList<SecurityHolding> options ;
	private String footer ;
	private boolean enabled ;
	/**
	 * Starts empty so getAllItems returns an empty list before setPages is called. After
	 * setPages(null), getAllItems throws NullPointerException.
	 */
	private ArrayList<RelationAccount> pages = new ArrayList<RelationAccount>() ;
	/**
	 * Kept apart from pages, and getAllItems does not read it.
	 */
	private ArrayList<RelationAccount> pendingPages ;
	private String status = "0";
	/**
	 * The only public field; it has no accessor and starts null.
	 */
	public ArrayList<MenuItem> records ;

	public FormState() {
		new ArrayList<Object>() ;
	}
	
	public void ignore(String status) {
	}
	
	/**
	 * False until setEnabled or setLegalSituationMj sets it.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	public void setRows(ArrayList<AboutScreen> rows) {
		this.rows = rows;
	}
	
	public void setHeaderItems(ArrayList<Account> headerItems) {
		this.headerItems = headerItems;
	}
	
	public void setFooterItems(ArrayList<Account> footerItems) {
		this.footerItems = footerItems;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setLayout(AgencyContact layout) {
		this.layout = layout;
	}
	
	public void setFilters(ArrayList<CardPage> filters) {
		this.filters = filters;
	}
	
	public void setOptionGroups(ArrayList<InsuranceContract> optionGroups) {
		this.optionGroups = optionGroups;
	}
	
	public void setCaption(String caption) {
		this.caption = caption;
	}
	
	public void setLeftColumns(ArrayList<LoanItem> leftColumns) {
		this.leftColumns = leftColumns;
	}
	
	public void setRightColumns(ArrayList<LoanItem> rightColumns) {
		this.rightColumns = rightColumns;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public void setRightSections(ArrayList<Creditor> rightSections) {
		this.rightSections = rightSections;
	}
	
	public void setLeftSections(ArrayList<Creditor> leftSections) {
		this.leftSections = leftSections;
	}
	
	public void setSession(DotationState session) {
		this.session = session;
	}
	
	public void setGroups(ArrayList<LevyOrganism> groups) {
		this.groups = groups;
	}
	
	public void setHeader(String header) {
		this.header = header;
	}
	
	public void setChildren(ArrayList<MailScreen> children) {
		this.children = children;
	}
	
	public void setOptions(ArrayList<SecurityHolding> options) {
		this.options = options;
	}
	
	public void setFooter(String footer) {
		this.footer = footer;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public void setPages(ArrayList<RelationAccount> pages) {
		this.pages = pages;
	}

	public void setPendingPages(ArrayList<RelationAccount> pendingPages) {
		this.pendingPages = pendingPages;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public ArrayList<AboutScreen> getRows() {
		return rows;
	}
	
	public ArrayList<Account> getHeaderItems() {
		return headerItems;
	}
	
	public ArrayList<Account> getFooterItems() {
		return footerItems;
	}
	
	public String getTitle() {
		return title;
	}
	
	public AgencyContact getLayout() {
		return layout;
	}
	
	public ArrayList<AccountInfo> getExtras() {
		return extras;
	}
	
	public ArrayList<CardPage> getFilters() {
		return filters;
	}

	public String getSubtitle() {
		return subtitle;
	}
	
	public ArrayList<InsuranceContract> getOptionGroups() {
		return optionGroups;
	}
	
	public String getCaption() {
		return caption;
	}
	
	public ArrayList<LoanItem> getLeftColumns() {
		return leftColumns;
	}
	
	public ArrayList<LoanItem> getRightColumns() {
		return rightColumns;
	}
	
	public String getLabel() {
		return label;
	}
	
	public ArrayList<Creditor> getRightSections() {
		return rightSections;
	}
	
	public ArrayList<Creditor> getLeftSections() {
		return leftSections;
	}
	
	public DotationState getSession() {
		return session;
	}
	
	public ArrayList<LevyOrganism> getGroups() {
		return groups;
	}
	
	public String getHeader() {
		return header;
	}
	
	public ArrayList<MailScreen> getChildren() {
		return children;
	}
	
	public String getDescription() {
		return description;
	}
	
	public ArrayList<SecurityHolding> getOptions() {
		return options;
	}
	
	public String getFooter() {
		return footer;
	}
	
	/**
	 * Builds a new list with one entry per page, in page order, each taken from getAccountDetails,
	 * so two pages give a two-element list. Changing the returned list does not change pages.
	 */
	public ArrayList<Account> getAllItems() {
		ArrayList<Account> allItems = new ArrayList<Account>() ;
		for(RelationAccount item: getPages()) {
			allItems.add(item.getAccountDetails()) ;
		}
		return allItems ;
	}
	
	public ArrayList<RelationAccount> getPages() {
		return pages;
	}

	public ArrayList<RelationAccount> getPendingPages() {
		return pendingPages;
	}

	public String getStatus() {
		return status;
	}

	// The names other files use for the accessors above.
	public ArrayList<Account> getAccounts() { return headerItems; }
	/**
	 * getAccounts and setAccounts share headerItems with getHeaderItems and setHeaderItems, so a
	 * list set through one pair is read back through the other.
	 */
	public void setAccounts(ArrayList<Account> accounts) { headerItems = accounts; }
	/**
	 * Writes title, not status, so getStatus is unaffected.
	 */
	public void setStatusLabel(String title) { setTitle(title); }
	/**
	 * Writes the same enabled flag that isEnabled reads.
	 */
	public void setLegalSituationMj(boolean enabled) { setEnabled(enabled); }
	/**
	 * Writes header, which getHeader reads back.
	 */
	public void setGroupsTitle(String header) { setHeader(header); }
	/**
	 * The cards pair shares filters with getFilters and setFilters. The pairs below map the same
	 * way onto options, optionGroups, groups and rows.
	 */
	public ArrayList<CardPage> getCards() { return filters; }
	public void setCards(ArrayList<CardPage> cards) { filters = cards; }
	public ArrayList<SecurityHolding> getHoldings() { return options; }
	public void setHoldings(ArrayList<SecurityHolding> holdings) { options = holdings; }
	public ArrayList<InsuranceContract> getInsuranceContracts() { return optionGroups; }
	public void setInsuranceContracts(ArrayList<InsuranceContract> contracts) { optionGroups = contracts; }
	public ArrayList<LevyOrganism> getOrganisms() { return groups; }
	public void setOrganisms(ArrayList<LevyOrganism> organisms) { groups = organisms; }
	public ArrayList<AboutScreen> getLegalNotices() { return rows; }
	public void setLegalNotices(ArrayList<AboutScreen> notices) { rows = notices; }
	/**
	 * The creditor pairs use two different fields. getCreditors and setCreditors use leftSections,
	 * while getCreditorList and setCreditorList use rightSections, so the two return the same list
	 * only if it was set into both.
	 */
	public ArrayList<Creditor> getCreditors() { return leftSections; }
	public void setCreditors(ArrayList<Creditor> creditors) { leftSections = creditors; }
	public ArrayList<Creditor> getCreditorList() { return rightSections; }
	public void setCreditorList(ArrayList<Creditor> creditors) { rightSections = creditors; }
	/**
	 * Shares layout with getLayout and setLayout.
	 */
	public AgencyContact getAgencyContact() { return layout; }
	public void setAgencyContact(AgencyContact contact) { layout = contact; }
	/**
	 * This getter and the six after it all return the same session object that setSession stores.
	 */
	public DotationState getProfile() { return session; }
	public DotationState getUser() { return session; }
	public DotationState getProfil() { return session; }
	public DotationState getSessionInfo() { return session; }
	public DotationState getUserInfo() { return session; }
	public DotationState user() { return session; }
	public DotationState getFees() { return session; }
	/** The string the home lists pass to createFullButton: the session's layout suffix. */
	public String relationsIcon() { return com.b3g.cih.online.AppState.getLocaleCode(); }
	/**
	 * cardsIcon, loansIcon and getUserId each return relationsIcon's result, so all four give the
	 * same string.
	 */
	public String cardsIcon() { return relationsIcon(); }
	public String loansIcon() { return relationsIcon(); }
	public String getUserId() { return relationsIcon(); }
}
