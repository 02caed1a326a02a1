/*
 * Runs when the table's row changes from prevRow to newRow. It first updates the rows container,
 * then adjusts the controls passed in, following one of three branches chosen by columnId. The
 * same p references are cast to different types in each branch, so a caller must pass objects that
 * match its columnId. Account data for the new row comes from the panel's getAccountInfo or
 * getAccountRecord, given the s that table.K8(newRow) returns. The columnId 17 branch shares
 * panel.toggled, target and extra with the ToggleListener it registers.
 */
package app.details.view;

import d.c.z.j1.h_2;
import d.c.z.b1;
import d.c.z.j0;
import d.c.z.m1.b_2;
import d.c.z.p;
import d.c.z.s;
import d.c.z.z0;
import app.banking.items.AccountInfo;
import app.details.view.icons.IconLoader;
import com.b3g.cih.online.AppController;

class RowChangeHandler implements h_2 {
    final MenuPanel panel;
    /**
     * Mode 1 only calls o7 on the rb(rows) result; any other value runs the per-row D4 loop.
     */
    final int mode;
    final s rows;
    final z0 table;
    final int columnId;
    final p target;
    final p activateButton;
    final p extra;

    RowChangeHandler(MenuPanel panel, int mode, s rows, z0 table, int columnId,
                     p target, p activateButton, p extra) {
        this.panel = panel;
        this.mode = mode;
        this.rows = rows;
        this.table = table;
        this.columnId = columnId;
        this.target = target;
        this.activateButton = activateButton;
        this.extra = extra;
    }

    @Override
    public void a(int prevRow, int newRow) {
        if (mode == 1) {
            panel.builder.rb(rows).o7();
        } else {
            // After this loop, only index newRow has D4(true). For example, with prev 2 and new 5
            // of 7 rows, row 5 is true and rows 0-4 and 6 are false. If prevRow equals newRow, the
            // first test wins, so every row ends false.
            for (int eachRow = 0; eachRow < panel.builder.rb(rows).O6(); eachRow++) {
                if (prevRow == eachRow) {
                    panel.builder.rb(rows).M6(eachRow).D4(false);
                } else if (newRow == eachRow) {
                    panel.builder.rb(rows).M6(eachRow).D4(true);
                } else {
                    panel.builder.rb(rows).M6(eachRow).D4(false);
                }
            }
        }
        // Runs after either rows branch, whatever the columnId.
        table.j1().j1().y7();

        if (columnId == 66) {
            // A null status or lockFlag on the returned info throws on equals.
            AccountInfo accountInfo = panel.getAccountInfo((s) table.K8(newRow));
            // A status of "0" gets the Désactiver label and icon; any other value gets
            // Activer.
            if (accountInfo.status.equals("0")) {
                ((j0) target).C6("Désactiver");
                ((d.c.z.h_2) activateButton).i(IconLoader.load("/cihv3.res", "Desactivate_W.png"));
            } else {
                ((j0) target).C6("Activer");
                ((d.c.z.h_2) activateButton).i(IconLoader.load("/cihv3.res", "Activate_W.png"));
            }
            // This check is independent of the status check and sets the icon on extra: a lockFlag
            // other than "0" gets Delete.png, and "0" gets Delete_W.png.
            if (!accountInfo.lockFlag.equals("0")) {
                ((d.c.z.h_2) extra).i(IconLoader.load("/cihv3.res", "Delete.png"));
            } else {
                ((d.c.z.h_2) extra).i(IconLoader.load("/cihv3.res", "Delete_W.png"));
            }
        }

        if (columnId == 23) {
            // An exact, case-sensitive match on code "CPTCQJ11" passes false to A5 on target, and
            // any other code passes true. y7 follows in both cases.
            if (panel.getAccountRecord((s) table.K8(newRow)).code.equals("CPTCQJ11")) {
                ((s) target).A5(false);
                ((s) target).y7();
            } else {
                ((s) target).A5(true);
                ((s) target).y7();
            }
        }

        if (columnId == 17) {
            // notifGroup, styled g_cntBorderV2, becomes ToggleListener's bordered group and
            // tempBorder its placeholder. Both are created anew on every row change.
            s notifGroup = new s(new b_2(2));
            notifGroup.x5("g_cntBorderV2");
            s tempBorder = new s();

            AccountInfo accountInfo = panel.getAccountInfo((s) table.K8(newRow));
            NotificationGroup notification = new NotificationGroup("Notification");
            notification.setTitleUiid("g_lblNotif");
            notification.addOption("Notifier le bénéficiaire");
            notification.getOption("Notifier le bénéficiaire").K6(new ToggleListener(this, tempBorder, notifGroup));
            String notificationActive = accountInfo.notifyFlag;
            String adherentCode = accountInfo.type;
            // Only when notifyFlag is "0" and type is "300014" is target rebuilt: the group
            // container goes in first, then tempBorder, then extra's nested b1 gets the account
            // code. Type "300014" with any other flag only gets o7 on target; other types leave
            // target unchanged.
            if (notificationActive.equals("0") && adherentCode.equals("300014")) {
                ((s) target).o7();
                ((s) target).c6(notification.getContainer());
                notification.getOption("Notifier le bénéficiaire").n7(false);
                ((s) target).c6(tempBorder);
                ((b1) ((s) ((s) extra).M6(1)).M6(0)).l7(accountInfo.code);
                // Resetting the flag and the notifier to false makes ToggleListener's first click
                // take its add branch on this newly built target.
                panel.toggled = false;
                AppController.notifier.setNotifyBeneficiary(false);
                ((s) target).y7();
            } else if (accountInfo.type.equals("300014")) {
                ((s) target).o7();
            }
        }
    }

}
