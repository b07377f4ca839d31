// Stand-in for the host (teach-pendant UI): asks the user to confirm an action.
package com.ur.swing.dialog;

import javax.swing.JOptionPane;

/**
 * Shows a modal confirmation dialog.
 */
public class ConfirmationDialogCreator {

    /** Shows the dialog; true when the user chose confirmText. */
    public boolean confirm(String title, String message, String confirmText, String cancelText) {
        Object[] options = {confirmText, cancelText};
        int choice = JOptionPane.showOptionDialog(null, message, title, JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, options, cancelText);
        return choice == 0;
    }
}
