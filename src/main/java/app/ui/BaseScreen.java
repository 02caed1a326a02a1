// The UI-builder base of LoginController: opens the resource, shows the first form, routes the forms' hooks and button presses, finds components by name.
package app.ui;

import d.c.g.m;
import d.c.z.a0;
import d.c.z.b1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.o;
import d.c.z.p;
import d.c.z.s;
import d.c.z.v;
import d.c.z.j1.a_2;
import d.c.z.t1.e_2;
import d.c.z.t1.f_2;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Forms: LoginV2New (initLoginWithUser before it is shown, initLoginFields after), MenuV2Form (initMainScreen
 * before, initHomeScreen after). initLoginPlain belongs to no form of the resource. Each named button of a form
 * calls the on... hook its name maps to (see handleComponentAction). The finders look the name up under root;
 * those without a root look in the current form, then in the form last built by showForm. The login form's menu
 * buttons (BtnAgences, BtnCoursChange, BtnAppel, BtnSiteWeb) go to the navigator's pre-login actions.
 */
public class BaseScreen extends f_2 {
    /** The form last built by showForm. */
    private a0 form;

    /**
     * Builds the screen in one pass: opens the named resource, hands it to onCreate, then asks for
     * LoginV2New, so by the time the constructor returns the first form has been requested with no
     * back command.
     */
    public BaseScreen(String resourceName) {
        try {
            // onCreate is called from this superclass constructor, so an override in
            // LoginController or any other subclass runs before that subclass's own field
            // initializers and constructor body; fields it reads still hold their defaults (null,
            // 0, false), and values it assigns may then be overwritten by those initializers.
            onCreate(open(resourceName));
        } catch (IOException e) {
            // Opening the resource can fail with an IOException; it is rethrown unchecked with the
            // cause attached, so callers need no throws clause, and the x0 call below is skipped,
            // so no form is shown.
            throw new UncheckedIOException(e);
        }
        // x0 is the call that showForm also wraps; the null means LoginV2New gets no back command.
        // It also runs inside the superclass constructor, so any subclass hook reached from it
        // runs before the subclass's fields are initialized, as with onCreate.
        x0("LoginV2New", null);
    }

    /**
     * Runs before a form is displayed; remembering the form here gives the finders without a root
     * something to fall back on while that form may not yet be the current one.
     */
    @Override
    protected void beforeShow(a0 f) {
        // Stored before the per-form hook is chosen, so initLoginWithUser and initMainScreen can
        // already use getTxtUser, getTabsCnt and the other lookups without a root; the next form
        // overwrites it and it is never cleared.
        form = f;
        // Dispatch compares the form's name exactly and case-sensitively; String.valueOf turns a
        // null into the text "null", which matches no case, so an unnamed form falls through to
        // default instead of making the switch throw.
        switch (String.valueOf(f.c1())) {
            case "LoginV2New": initLoginWithUser(f); break;
            case "MenuV2Form": initMainScreen(f); break;
            // Any other form gets no before-show hook but is still remembered in form above.
            default: break;
        }
    }

    /**
     * Mirrors beforeShow for the after-show hooks but leaves form alone, so the fallback the
     * finders use is whatever beforeShow last stored.
     */
    @Override
    protected void postShow(a0 f) {
        switch (String.valueOf(f.c1())) {
            case "LoginV2New": initLoginFields(f); break;
            case "MenuV2Form": initHomeScreen(f); break;
            default: break;
        }
    }

    /**
     * The single entry for button presses: the pressed component's name picks one hook, and both
     * the component and the event are passed on unchanged. A name with no case is silently
     * ignored, so renaming a component in the resource means renaming its case here too.
     */
    @Override
    protected void handleComponentAction(p c, a_2 ev) {
        switch (String.valueOf(c.c1())) {
            // Each digit has its own hook rather than one shared hook taking the digit, so a
            // subclass that handles all ten must override all ten.
            case "Btn0": onBtn0(c, ev); break;
            case "Btn1": onBtn1(c, ev); break;
            case "Btn2": onBtn2(c, ev); break;
            case "Btn3": onBtn3(c, ev); break;
            case "Btn4": onBtn4(c, ev); break;
            case "Btn5": onBtn5(c, ev); break;
            case "Btn6": onBtn6(c, ev); break;
            case "Btn7": onBtn7(c, ev); break;
            case "Btn8": onBtn8(c, ev); break;
            case "Btn9": onBtn9(c, ev); break;
            case "BtnBackspace": onBackspace(c, ev); break;
            case "BtnEmpty": onEmpty(c, ev); break;
            case "BtnLoginSubmit": onLoginSubmit(c, ev); break;
            case "BtnDemo": onDemoClick(c, ev); break;
            case "BtnMenu": onOpenMenu(c, ev); break;
            case "BtnBack": onBack(c, ev); break;
            case "BtnOpenHome": onOpenHome(c, ev); break;
            case "BtnDisconnect": onDisconnect(c, ev); break;
            case "BtnSelectFirstItem": onSelectFirstItem(c, ev); break;
            case "BtnShowMenu": onShowMenu(c, ev); break;
            case "BtnShowMenuIcon": onShowMenuIcon(c, ev); break;
            case "BtnShowMenuLabel": onShowMenuLabel(c, ev); break;
            case "BtnPanelBack": onPanelBack(c, ev); break;
            // These four names bypass the on... hooks and go straight to the navigator, so a
            // subclass cannot change them by overriding a hook; the numbers are passed to
            // dispatchAction as they are.
            case "BtnAgences": navigator().dispatchAction(83); break;
            // Unlike the other three, this button opens a pop-up through a static call that is
            // given the navigator, instead of dispatching a number.
            case "BtnCoursChange": app.details.view.menu.ExchangeRatePopUp.show(navigator()); break;
            case "BtnAppel": navigator().dispatchAction(88); break;
            case "BtnSiteWeb": navigator().dispatchAction(89); break;
            // Any other name, including the "null" a nameless component yields, does nothing.
            default: break;
        }
    }

    /** The login form's menu reaches the pre-login actions through the controller's navigator. */
    private app.details.view.ActionScreen navigator() {
        // The cast assumes this object is a LoginController; on any other subclass the four menu
        // buttons above fail with ClassCastException when pressed. The field is read at each
        // press, never cached here.
        return ((app.login.LoginController) this).navigator;
    }

    /**
     * Receives the resource opened in the constructor; the default ignores it and this class keeps
     * no reference, so a subclass that needs the resource later must store it itself.
     */
    protected void onCreate(e_2 res) {}

    /**
     * Empty defaults: a form whose hooks are not overridden is shown just as the resource defines
     * it.
     */
    protected void initLoginWithUser(a0 f) {}
    /**
     * Neither beforeShow nor postShow calls this hook, so an override runs only if subclass code
     * calls it directly.
     */
    protected void initLoginPlain(a0 f) {}
    protected void initLoginFields(a0 f) {}
    protected void initHomeScreen(a0 f) {}
    protected void initMainScreen(a0 f) {}

    /**
     * Empty defaults for the hooks handleComponentAction dispatches to; c is the pressed component
     * and ev its event, and a hook only runs for the names routed to it in that switch.
     */
    protected void onBack(p c, a_2 ev) {}
    protected void onBtn0(p c, a_2 ev) {}
    protected void onBtn1(p c, a_2 ev) {}
    protected void onBtn2(p c, a_2 ev) {}
    protected void onBtn3(p c, a_2 ev) {}
    protected void onBtn4(p c, a_2 ev) {}
    protected void onBtn5(p c, a_2 ev) {}
    protected void onBtn6(p c, a_2 ev) {}
    protected void onBtn7(p c, a_2 ev) {}
    protected void onBtn8(p c, a_2 ev) {}
    protected void onBtn9(p c, a_2 ev) {}
    protected void onBackspace(p c, a_2 ev) {}
    protected void onEmpty(p c, a_2 ev) {}
    protected void onDisconnect(p c, a_2 ev) {}
    protected void onSelectFirstItem(p c, a_2 ev) {}
    protected void onPanelBack(p c, a_2 ev) {}
    protected void onShowMenu(p c, a_2 ev) {}
    protected void onShowMenuIcon(p c, a_2 ev) {}
    protected void onShowMenuLabel(p c, a_2 ev) {}
    protected void onOpenHome(p c, a_2 ev) {}
    protected void onLoginSubmit(p c, a_2 ev) {}
    protected void onDemoClick(p c, a_2 ev) {}
    protected void onOpenMenu(p c, a_2 ev) {}

    // builder aliases
    public s createContainer(e_2 res, String name) { return q(res, name); }
    /**
     * All five aliases make the same q(res, name) call, so choosing one over another changes
     * nothing; the name is the container's name in the resource.
     */
    public s createPanel(e_2 res, String name) { return q(res, name); }
    public s loadPanel(e_2 res, String name) { return q(res, name); }
    public s loadPopUp(e_2 res, String name) { return q(res, name); }
    public s loadView(e_2 res, String name) { return q(res, name); }
    /**
     * Returns whatever x0 returns; the form field is assigned only in beforeShow, never here.
     */
    public a0 showForm(String name, o backCommand) { return x0(name, backCommand); }

    /** A fresh, empty container for the home page's tab. */
    public s createTab(a0 f) { return new s(new d.c.z.m1.b_2(2)); }

    /**
     * Searches only under a container: a null root, or a root that is a plain component, gives
     * null without calling w, so the finders return null rather than throwing when root is
     * unsuitable or nothing matches, and casting that null to the finder's type succeeds.
     */
    private p find(String name, p root) {
        return root instanceof s ? w(name, (s) root) : null;
    }

    /**
     * Two steps: the current form reported by v.b0().N() first, then the remembered form. Before
     * beforeShow has run, form is null and the second step gives null; when both are the same
     * form, the second search just repeats the first.
     */
    private p find(String name) {
        p c = find(name, v.b0().N());
        return c != null ? c : find(name, form);
    }

    // finders

    public j0 findAccountNumberLabel(p root) { return (j0) find("AccountNumberLabel", root); }
    /**
     * Each finder passes its literal name to the rooted search and casts the result to the class
     * the component has in the resource; if a component of that name has another class, the cast
     * throws ClassCastException instead of returning null.
     */
    public j0 findAccountOwnerLabel(p root) { return (j0) find("AccountOwnerLabel", root); }
    public j0 findAccountRibValue(p root) { return (j0) find("AccountRibValue", root); }
    public j0 findAccountSubscriptionValue(p root) { return (j0) find("AccountSubscriptionValue", root); }
    public j0 findAddressInsureValue(p root) { return (j0) find("AddressInsureValue", root); }
    public h_2 findAmountButton(p root) { return (h_2) find("AmountButton", root); }
    public j0 findAmountLabel(p root) { return (j0) find("AmountLabel", root); }
    public j0 findAmountValue(p root) { return (j0) find("AmountValue", root); }
    public j0 findAnnualPremiumValue(p root) { return (j0) find("AnnualPremiumValue", root); }
    public j0 findBalanceLabel(p root) { return (j0) find("BalanceLabel", root); }
    public j0 findBeneficiaryContractLabel(p root) { return (j0) find("BeneficiaryContractLabel", root); }
    public j0 findBeneficiaryLabel(p root) { return (j0) find("BeneficiaryLabel", root); }
    public s findBodyContainer(p root) { return (s) find("BodyContainer", root); }
    /**
     * The rooted digit finders search only the given root; getBtn0 and the others further down
     * search the current form and then the remembered one.
     */
    public h_2 findBtn0(p root) { return (h_2) find("Btn0", root); }
    public h_2 findBtn1(p root) { return (h_2) find("Btn1", root); }
    public h_2 findBtn2(p root) { return (h_2) find("Btn2", root); }
    public h_2 findBtn3(p root) { return (h_2) find("Btn3", root); }
    public h_2 findBtn4(p root) { return (h_2) find("Btn4", root); }
    public h_2 findBtn5(p root) { return (h_2) find("Btn5", root); }
    public h_2 findBtn6(p root) { return (h_2) find("Btn6", root); }
    public h_2 findBtn7(p root) { return (h_2) find("Btn7", root); }
    /**
     * Looks up a component named "Btn7Default", not "Btn7", and takes no root, so it uses the
     * current-form-then-remembered-form search.
     */
    public h_2 findBtn7Default() { return (h_2) find("Btn7Default"); }
    public h_2 findBtn8(p root) { return (h_2) find("Btn8", root); }
    public h_2 findBtn8Default() { return (h_2) find("Btn8Default"); }
    public h_2 findBtn9(p root) { return (h_2) find("Btn9", root); }
    public h_2 findBtnAccountDetail(p root) { return (h_2) find("BtnAccountDetail", root); }
    public h_2 findBtnProfileV2(p root) { return (h_2) find("BtnProfileV2", root); }
    public h_2 findBtnProfileV2Icon(p root) { return (h_2) find("BtnProfileV2Icon", root); }
    /**
     * The name must match the component's name in the resource character for character; changing
     * the spelling here without changing the resource makes this finder return null.
     */
    public h_2 findBtnReccuringDetail(p root) { return (h_2) find("BtnReccuringDetail", root); }
    public h_2 findBtnRecurringDateValueV2(p root) { return (h_2) find("BtnRecurringDateValueV2", root); }
    public h_2 findBtnSimulate1(p root) { return (h_2) find("BtnSimulate1", root); }
    public h_2 findBtnTitreQuantityTitleV2(p root) { return (h_2) find("BtnTitreQuantityTitleV2", root); }
    public h_2 findBtnTitreQuantityValueV2(p root) { return (h_2) find("BtnTitreQuantityValueV2", root); }
    public h_2 findBtnYest(p root) { return (h_2) find("BtnYest", root); }
    public h_2 findBtnYestIcon(p root) { return (h_2) find("BtnYestIcon", root); }
    /**
     * Container finders cast to s, so their result can serve as the root of further finder calls,
     * which then search only inside that container.
     */
    public s findCardPorteurNameCnt(p root) { return (s) find("CardPorteurNameCnt", root); }
    public s findCenterCnt(p root) { return (s) find("CenterCnt", root); }
    public j0 findCheckNumberLabel(p root) { return (j0) find("CheckNumberLabel", root); }
    public h_2 findCloseButton(p root) { return (h_2) find("CloseButton", root); }
    public s findCntUserPassLogo(p root) { return (s) find("CntUserPassLogo", root); }
    public s findCntV2InGlobalRight(p root) { return (s) find("CntV2InGlobalRight", root); }
    public s findCntWalletLeftBloc(p root) { return (s) find("CntWalletLeftBloc", root); }
    public s findContent(p root) { return (s) find("Content", root); }
    public j0 findContractLabel(p root) { return (j0) find("ContractLabel", root); }
    public h_2 findDemandAccountNumberButton(p root) { return (h_2) find("DemandAccountNumberButton", root); }
    public j0 findDetail(p root) { return (j0) find("Detail", root); }
    public s findDetailsContainer(p root) { return (s) find("DetailsContainer", root); }
    /**
     * DetailValue is cast to m while Detail above is cast to j0; similar names in one layout do
     * not imply the same class.
     */
    public m findDetailValue(p root) { return (m) find("DetailValue", root); }
    public j0 findEndDateLabel(p root) { return (j0) find("EndDateLabel", root); }
    public s findExecutionsContainer(p root) { return (s) find("ExecutionsContainer", root); }
    public h_2 findExitButton(p root) { return (h_2) find("ExitButton", root); }
    public j0 findFirstValue(p root) { return (j0) find("FirstValue", root); }
    public j0 findFrequencyLabel(p root) { return (j0) find("FrequencyLabel", root); }
    public h_2 findImageButton(p root) { return (h_2) find("ImageButton", root); }
    public j0 findInitialAmountLabel(p root) { return (j0) find("InitialAmountLabel", root); }
    public j0 findInitialAmountTitleLabel(p root) { return (j0) find("InitialAmountTitleLabel", root); }
    public h_2 findInsuranceDetailButton(p root) { return (h_2) find("InsuranceDetailButton", root); }
    public j0 findInsuranceStatusLabel(p root) { return (j0) find("InsuranceStatusLabel", root); }
    public j0 findInsuredNameLabel(p root) { return (j0) find("InsuredNameLabel", root); }
    public j0 findInternationalEcomLabel(p root) { return (j0) find("InternationalEcomLabel", root); }
    public j0 findInternationalPaymentLabel(p root) { return (j0) find("InternationalPaymentLabel", root); }
    public j0 findInternationalRetrieveLabel(p root) { return (j0) find("InternationalRetrieveLabel", root); }
    public h_2 findItemButton(p root) { return (h_2) find("ItemButton", root); }
    public j0 findItemSubtitle(p root) { return (j0) find("ItemSubtitle", root); }
    public m findItemText(p root) { return (m) find("ItemText", root); }
    public j0 findItemTitle(p root) { return (j0) find("ItemTitle", root); }
    public m findItemValue(p root) { return (m) find("ItemValue", root); }
    public j0 findLastValue(p root) { return (j0) find("LastValue", root); }
    public j0 findLblCardEntitiled(p root) { return (j0) find("LblCardEntitiled", root); }
    public j0 findLblCardExpirationDateValueV2(p root) { return (j0) find("LblCardExpirationDateValueV2", root); }
    public j0 findLblCardNumberTypeValueV2(p root) { return (j0) find("LblCardNumberTypeValueV2", root); }
    public j0 findLblCardNumberValue(p root) { return (j0) find("LblCardNumberValue", root); }
    public j0 findLblCardNumberValueV2(p root) { return (j0) find("LblCardNumberValueV2", root); }
    public j0 findLblCardStatusValueV2(p root) { return (j0) find("LblCardStatusValueV2", root); }
    public j0 findLblContractValueV2(p root) { return (j0) find("LblContractValueV2", root); }
    public j0 findLblCourDateValueV2(p root) { return (j0) find("LblCourDateValueV2", root); }
    public j0 findLblCreancierDescriptionValueV2(p root) { return (j0) find("LblCreancierDescriptionValueV2", root); }
    public j0 findLblCreancierNameTypeValueV2(p root) { return (j0) find("LblCreancierNameTypeValueV2", root); }
    public j0 findLblEffectDateValue(p root) { return (j0) find("LblEffectDateValue", root); }
    public j0 findLblProfileV2Name(p root) { return (j0) find("LblProfileV2Name", root); }
    public j0 findLblRecurringOrganisationValueV2(p root) { return (j0) find("LblRecurringOrganisationValueV2", root); }
    public j0 findLblRefValueV2(p root) { return (j0) find("LblRefValueV2", root); }
    public j0 findLblStatusCardValue(p root) { return (j0) find("LblStatusCardValue", root); }
    public j0 findLblStatusValueV2(p root) { return (j0) find("LblStatusValueV2", root); }
    public j0 findLblTermeDateValue(p root) { return (j0) find("LblTermeDateValue", root); }
    public j0 findLblTitreAccountTitleV2(p root) { return (j0) find("LblTitreAccountTitleV2", root); }
    public j0 findLblTotalCostValueV2(p root) { return (j0) find("LblTotalCostValueV2", root); }
    public j0 findLblTotalUnrealizedGainValueV2(p root) { return (j0) find("LblTotalUnrealizedGainValueV2", root); }
    public j0 findLblTotaValuationValueV2(p root) { return (j0) find("LblTotaValuationValueV2", root); }
    public j0 findLblValorisationValueV2(p root) { return (j0) find("LblValorisationValueV2", root); }
    public s findMainContainer(p root) { return (s) find("MainContainer", root); }
    public j0 findMaxCapInsureValue(p root) { return (j0) find("MaxCapInsureValue", root); }
    /**
     * Message is cast to m here, as NoticeHelper.showMessage does, and PopupMessage below to j0,
     * as showUpdateNotice does; both places depend on those components keeping these classes.
     */
    public m findMessage(p root) { return (m) find("Message", root); }
    public m findMessageLabel1(p root) { return (m) find("MessageLabel1", root); }
    public j0 findMiddleText(p root) { return (j0) find("MiddleText", root); }
    public j0 findMinCapInsureValue(p root) { return (j0) find("MinCapInsureValue", root); }
    public j0 findMotiveLabel(p root) { return (j0) find("MotiveLabel", root); }
    public j0 findMotiveTitleLabel(p root) { return (j0) find("MotiveTitleLabel", root); }
    public h_2 findMtcNextIconButton(p root) { return (h_2) find("MtcNextIconButton", root); }
    public j0 findNameLabel(p root) { return (j0) find("NameLabel", root); }
    public j0 findNationalEcomLabel(p root) { return (j0) find("NationalEcomLabel", root); }
    public j0 findNationalPaymentLabel(p root) { return (j0) find("NationalPaymentLabel", root); }
    public j0 findNationalRetrieveLabel(p root) { return (j0) find("NationalRetrieveLabel", root); }
    public j0 findNextDateLabel(p root) { return (j0) find("NextDateLabel", root); }
    public j0 findPolicyNumberLabel(p root) { return (j0) find("PolicyNumberLabel", root); }
    /**
     * PopupBody and PopUpBody on the next line are two different names: the search is
     * case-sensitive, so each finder only finds its own spelling.
     */
    public s findPopupBody(p root) { return (s) find("PopupBody", root); }
    /**
     * getPopUpBody further down looks up this same name with the same cast, so the two return the
     * same component for the same root.
     */
    public s findPopUpBody(p root) { return (s) find("PopUpBody", root); }
    public s findPopupContent(p root) { return (s) find("PopupContent", root); }
    public s findPopUpHeader(p root) { return (s) find("PopUpHeader", root); }
    public j0 findPopupMessage(p root) { return (j0) find("PopupMessage", root); }
    public j0 findPopUpSubtitle(p root) { return (j0) find("PopUpSubtitle", root); }
    /**
     * With a pop-up built by NoticeHelper.showMessage as root, this reaches the same component
     * that method fills; PopUpTitle on the next line is a different name.
     */
    public m findPopupTitle(p root) { return (m) find("PopupTitle", root); }
    public m findPopUpTitle(p root) { return (m) find("PopUpTitle", root); }
    public j0 findPremiumLabel(p root) { return (j0) find("PremiumLabel", root); }
    public j0 findProductLabel(p root) { return (j0) find("ProductLabel", root); }
    public h_2 findRetryButton(p root) { return (h_2) find("RetryButton", root); }
    public h_2 findSendButton(p root) { return (h_2) find("SendButton", root); }
    public s findSpacerContainer(p root) { return (s) find("SpacerContainer", root); }
    public j0 findStartDateLabel(p root) { return (j0) find("StartDateLabel", root); }
    public m findStatusLabel(p root) { return (m) find("StatusLabel", root); }
    public j0 findSubContractLabel(p root) { return (j0) find("SubContractLabel", root); }
    public j0 findSubtitle(p root) { return (j0) find("Subtitle", root); }
    public s findTabsCnt(p root) { return (s) find("TabsCnt", root); }
    public m findTitle(p root) { return (m) find("Title", root); }
    /**
     * TitleLabel is cast to j0 here but to m by getTitleLabel; the class the component really has
     * decides which of the two can be used without a ClassCastException.
     */
    public j0 findTitleLabel(p root) { return (j0) find("TitleLabel", root); }
    public s findTopCnt(p root) { return (s) find("TopCnt", root); }
    public s findTopCnt1(p root) { return (s) find("TopCnt1", root); }
    /**
     * The rooted text-field finders here and getTxtUser and getTxtUserPass at the end look up the
     * same names with the same b1 cast; only the search differs.
     */
    public b1 findTxtUser(p root) { return (b1) find("TxtUser", root); }
    public b1 findTxtUserPass(p root) { return (b1) find("TxtUserPass", root); }
    public h_2 findUpdateButton(p root) { return (h_2) find("UpdateButton", root); }
    public j0 findValueLabel(p root) { return (j0) find("ValueLabel", root); }
    /**
     * The get... finders follow the same rule as the find... ones; whether a root is searched is
     * shown by the parameter list, not by the prefix.
     */
    public j0 getAutorisationBalanceValue(p root) { return (j0) find("AutorisationBalanceValue", root); }
    public j0 getBalanceTitle(p root) { return (j0) find("BalanceTitle", root); }
    public j0 getBalanceValue(p root) { return (j0) find("BalanceValue", root); }
    /**
     * Without a root: the current form first, then the remembered form; returns null if neither is
     * a container holding Btn0.
     */
    public h_2 getBtn0() { return (h_2) find("Btn0"); }
    public h_2 getBtn1() { return (h_2) find("Btn1"); }
    public h_2 getBtn2() { return (h_2) find("Btn2"); }
    public h_2 getBtn3() { return (h_2) find("Btn3"); }
    public h_2 getBtn4() { return (h_2) find("Btn4"); }
    public h_2 getBtn5() { return (h_2) find("Btn5"); }
    public h_2 getBtn6() { return (h_2) find("Btn6"); }
    /**
     * The getters without a root cover digits 0 to 6 and 9 only; for 7 and 8 the nearest are
     * findBtn7Default and findBtn8Default, which look up other names.
     */
    public h_2 getBtn9() { return (h_2) find("Btn9"); }
    public h_2 getBtnAvis1(p root) { return (h_2) find("BtnAvis1", root); }
    public h_2 getBtnBankLink(p root) { return (h_2) find("BtnBankLink", root); }
    /**
     * The name starts with Btn but the cast is to j0; the component's class in the resource
     * decides, not the prefix.
     */
    public j0 getBtnBeneficaryNameValueV2(p root) { return (j0) find("BtnBeneficaryNameValueV2", root); }
    public h_2 getBtnCardImage(p root) { return (h_2) find("BtnCardImage", root); }
    public h_2 getBtnCardImageIcon(p root) { return (h_2) find("BtnCardImageIcon", root); }
    public h_2 getBtnClose(p root) { return (h_2) find("BtnClose", root); }
    public h_2 getBtnCreancierImage(p root) { return (h_2) find("BtnCreancierImage", root); }
    public h_2 getBtnMTCCreanceEntitiledValueV2(p root) { return (h_2) find("BtnMTCCreanceEntitiledValueV2", root); }
    public h_2 getBtnNo(p root) { return (h_2) find("BtnNo", root); }
    public h_2 getBtnNoIcon(p root) { return (h_2) find("BtnNoIcon", root); }
    public h_2 getBtnOperationEntitiledValueV2(p root) { return (h_2) find("BtnOperationEntitiledValueV2", root); }
    public h_2 getBtnVendorLink(p root) { return (h_2) find("BtnVendorLink", root); }
    public s getCntChartBloc(p root) { return (s) find("CntChartBloc", root); }
    public s getCntClientIdLayeredLayout(p root) { return (s) find("CntClientIdLayeredLayout", root); }
    public s getCntClientIdLayeredLayout1(p root) { return (s) find("CntClientIdLayeredLayout1", root); }
    public s getCntFooterV2(p root) { return (s) find("CntFooterV2", root); }
    public s getCntPassLayeredLayout(p root) { return (s) find("CntPassLayeredLayout", root); }
    /**
     * getCntUserLogo and getCntUserPassLogo search without a root; findCntUserPassLogo above takes
     * a root and looks up the same name there.
     */
    public s getCntUserLogo() { return (s) find("CntUserLogo"); }
    public s getCntUserPassLogo() { return (s) find("CntUserPassLogo"); }
    public s getFooter(p root) { return (s) find("Footer", root); }
    public j0 getLblAboutOneBlocTitle(p root) { return (j0) find("LblAboutOneBlocTitle", root); }
    public j0 getLblAccountBenefValueV2(p root) { return (j0) find("LblAccountBenefValueV2", root); }
    public j0 getLblAccountDebitValue(p root) { return (j0) find("LblAccountDebitValue", root); }
    public j0 getLblAccountHolderValueFV2(p root) { return (j0) find("LblAccountHolderValueFV2", root); }
    public j0 getLblAccountLastOperationDateValueV2(p root) { return (j0) find("LblAccountLastOperationDateValueV2", root); }
    public j0 getLblAccountLastOperationgDateV2(p root) { return (j0) find("LblAccountLastOperationgDateV2", root); }
    public j0 getLblAccountNumbertTitleV2(p root) { return (j0) find("LblAccountNumbertTitleV2", root); }
    public j0 getLblAccountNumbertValueV2(p root) { return (j0) find("LblAccountNumbertValueV2", root); }
    public j0 getLblAccountNumberTypetValueV2(p root) { return (j0) find("LblAccountNumberTypetValueV2", root); }
    public j0 getLblAccountNumberValueV2(p root) { return (j0) find("LblAccountNumberValueV2", root); }
    public j0 getLblBalanceeValueV2(p root) { return (j0) find("LblBalanceeValueV2", root); }
    /**
     * The name starts with Lbl but the cast is to h_2, as for getLblDashBoardBalanceV2 below;
     * callers get these as h_2.
     */
    public h_2 getLblBalanceValueBtn(p root) { return (h_2) find("LblBalanceValueBtn", root); }
    public j0 getLblBalanceValueV2(p root) { return (j0) find("LblBalanceValueV2", root); }
    public j0 getLblBatValue(p root) { return (j0) find("LblBatValue", root); }
    public j0 getLblBeneficaryOrderValueV2(p root) { return (j0) find("LblBeneficaryOrderValueV2", root); }
    public j0 getLblBenefRib(p root) { return (j0) find("LblBenefRib", root); }
    public j0 getLblBtnEffectDateV2Value(p root) { return (j0) find("LblBtnEffectDateV2Value", root); }
    public j0 getLblCreditValueV2(p root) { return (j0) find("LblCreditValueV2", root); }
    public h_2 getLblDashBoardBalanceV2(p root) { return (h_2) find("LblDashBoardBalanceV2", root); }
    public j0 getLblDebitValueV2(p root) { return (j0) find("LblDebitValueV2", root); }
    public j0 getLblEmail(p root) { return (j0) find("LblEmail", root); }
    public j0 getLblEventsGrantiedValue(p root) { return (j0) find("LblEventsGrantiedValue", root); }
    public j0 getLblImobValue(p root) { return (j0) find("LblImobValue", root); }
    public j0 getLblInsuranceValueV2(p root) { return (j0) find("LblInsuranceValueV2", root); }
    public j0 getLblJewelryValue(p root) { return (j0) find("LblJewelryValue", root); }
    public j0 getLblProfilePhoneNumber(p root) { return (j0) find("LblProfilePhoneNumber", root); }
    public s getLeftPanel(p root) { return (s) find("LeftPanel", root); }
    public s getMainPanel(p root) { return (s) find("MainPanel", root); }
    public s getPopUpBody(p root) { return (s) find("PopUpBody", root); }
    public s getRightPanel(p root) { return (s) find("RightPanel", root); }
    public s getSection(p root) { return (s) find("Section", root); }
    public m getSpAboutOneBlocValue(p root) { return (m) find("SpAboutOneBlocValue", root); }
    public j0 getSubtitleLabel(p root) { return (j0) find("SubtitleLabel", root); }
    /**
     * Finds the tab container of the current or remembered form; createTab only builds a new empty
     * container and adds it nowhere, so placing it is up to the caller.
     */
    public s getTabsCnt() { return (s) find("TabsCnt"); }
    /**
     * Same name as findTitleLabel but cast to m; see the note there on which cast can work.
     */
    public m getTitleLabel(p root) { return (m) find("TitleLabel", root); }
    public s getTopCnt1() { return (s) find("TopCnt1"); }
    /**
     * Returns null when the current form has no TxtUser and no form has yet been remembered, for
     * example if called from onCreate before any form has been shown.
     */
    public b1 getTxtUser() { return (b1) find("TxtUser"); }
    /**
     * Same search for the password field; like getTxtUser, the b1 cast only suits a component of
     * that class.
     */
    public b1 getTxtUserPass() { return (b1) find("TxtUserPass"); }
}
