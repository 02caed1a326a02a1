/*
 * Lists the client's trusted devices, one collapsible Accordion each, and loads a device's details
 * only when it is opened. build keeps each device's content container and Accordion on the
 * DeviceInfo itself. The listener then hands these to showDetails. showDetails reads the open
 * state from that container. It fetches only while the content is still empty, then fills it
 * through item.
 */
package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.DeviceInfo;
import app.details.view.Accordion;
import app.net.ServiceResponse;
import com.b3g.tools.FormatUtils;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The trusted devices of page 66 ("Mes Services"): one Accordion a device (service 102, "001"),
 * whose content, filled when it is first opened, is the device's detail (service 102, "002").
 */
public class TrustedDevicesPage extends Action {

    public TrustedDevicesPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            ArrayList<DeviceInfo> devices = new DeviceInfo().fetchDevices();
            // The message is added, and the loop below then adds nothing.
            if (devices.isEmpty()) {
                panel.c6(screen.findPanel("Vous n'avez aucun appareil de confiance"));
            }
            for (final DeviceInfo device : devices) {
                s header = new s(new b_2(2));
                header.c6(new j0(device.brand + " " + device.model));
                header.c6(new j0("Confirmé le " + device.otpDate));
                device.view = new s(new b_2(2));
                device.device = new Accordion();
                device.device.setExclusive(false);
                device.device.addItem(header, device.view);
                // Starting closed defers the detail request until the user opens the device.
                device.device.setItemOpen(false, device.view);
                device.device.addListener(ev -> showDetails(device));
                panel.c6(device.device);
            }
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }

    /** Fills an opened device's content once with its detail. */
    void showDetails(DeviceInfo device) {
        device.selected = ((Accordion.AccordionItem) device.view.j1()).isOpen();
        // Closed items and already filled content return early. A failure message also counts as
        // content, so the request is not sent again.
        if (!device.selected || device.view.O6() > 0) {
            return;
        }
        ServiceResponse response = device.fetchDeviceDetails(device.deviceId);
        if (!response.getStatusCode().equals("000")) {
            device.view.c6(screen.findPanel(response.getStatusLabel()));
            return;
        }
        // Only the first entry of the reply is read.
        Hashtable detail = (Hashtable) response.getParamOut().get(0);
        item(device.view, "Identifiant : ", detail.get("DeviceId"));
        item(device.view, "Marque : ", detail.get("Brand"));
        item(device.view, "Modèle : ", detail.get("Model"));
        item(device.view, "Statut : ", detail.get("Status"));
        item(device.view, "Confirmé le : ", FormatUtils.formatTimestampDate(detail.get("OtpConfirmationDate").toString()));
    }

    private void item(s target, String title, Object value) {
        s row = screen.builder.createContainer(screen.imageLoader, "PopupItem2");
        screen.builder.findItemTitle(row).C6(title);
        // String.valueOf turns a missing key's null into the text "null".
        screen.builder.findDetailValue(row).c8(String.valueOf(value));
        target.c6(row);
    }
}
